/*
 * Links existing rows through their collection associations: a user to a role or an application,
 * and a module to a role, an application or a function. Every method runs the same sequence:
 * startEMF, begin a transaction, load both entities by id with find, add the second entity to the
 * first one's collection, write the owner back, flush, commit, then stopEMF. All calls on an
 * instance share the one Session field. A method returns true once the commit has run; after any
 * exception it prints the trace, calls stopEMF and returns false.
 */
package com.jpa.service;

import com.jpa.model.Application;
import com.jpa.model.Function;
import com.jpa.model.Module;
import com.jpa.model.Rol;
import com.jpa.model.User;
import com.jpa.util.Session;

import java.util.HashSet;

public class Assignments {
	private Session s = new Session();

	/**
	 * If idUser has no row, find returns null and user.getRoles() throws, so the method returns
	 * false.
	 */
	public boolean addUserRol(long idUser, long idRol) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();

			User user = new User();
			user.setRoles(new HashSet<>());
			user = s.getEm().find(User.class, idUser);

			Rol rol = new Rol();
			rol = s.getEm().find(Rol.class, idRol);

			user.getRoles().add(rol);

			// merge writes back the loaded user's changed role set, and flush sends the change to
			// the database before commit.
			s.getEm().merge(user);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			s.stopEMF();
		}
		return false;
	}

	public boolean addAppUser(long idUser, long idApp) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();

			User user = new User();
			user.setApplications(new HashSet<>());
			user = s.getEm().find(User.class, idUser);

			Application app = new Application();
			app = s.getEm().find(Application.class, idApp);

			user.getApplications().add(app);

			s.getEm().merge(user);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			// The message is printed only after the commit succeeds, and it uses names read from
			// the two loaded entities.
			System.out.println("Se asignó al usuario: " + user.getUser_name() + " la aplicación: " + app.getApplication_name());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			s.stopEMF();
		}
		return false;
	}

	public boolean addModuleRol(long idModule, long idRol) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();

			Module module = new Module();
			module.setRoles(new HashSet<>());

			module = s.getEm().find(Module.class, idModule);

			Rol rol = new Rol();
			rol = s.getEm().find(Rol.class, idRol);

			module.getRoles().add(rol);

			s.getEm().merge(module);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			s.stopEMF();
		}
		return false;
	}

	public boolean addModuleApp(long idModule, long idApp) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();

			Module module = new Module();
			module.setApplications(new HashSet<>());
			module = s.getEm().find(Module.class, idModule);

			Application app = new Application();
			app = s.getEm().find(Application.class, idApp);

			module.getApplications().add(app);

			s.getEm().merge(module);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			s.stopEMF();
		}
		return false;
	}

	public boolean addModuleFunction(long idModule, long idFunction) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();

			Module module = new Module();
			module.setApplications(new HashSet<>());
			module = s.getEm().find(Module.class, idModule);

			Function function = new Function();
			function = s.getEm().find(Function.class, idFunction);

			// The link is recorded in the module's functionalities collection, which makes the
			// module the side that holds it.
			module.getFunctionalities().add(function);

			// Here the module goes to persist rather than merge; after find it is already managed
			// in this entity manager, so the added link is written at flush.
			s.getEm().persist(module);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			s.stopEMF();
		}
		return false;
	}
}
