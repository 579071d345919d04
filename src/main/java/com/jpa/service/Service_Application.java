/*
 * Creates, reads, updates and deletes Application entities and looks them up by name, working
 * through the entity manager returned by getEm between startEMF and stopEMF. The write methods run
 * inside a transaction. On any exception they print it, call stopEMF and return null or false.
 * findApp has no try block, so an exception there reaches the caller and skips stopEMF.
 */
package com.jpa.service;

import com.jpa.model.Application;
import com.jpa.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Application implements Serializable {
	private static final long serialVersionUID = 1L;
	private Session s = new Session();

	/**
	 * Runs the named query AppListAll. If anything throws, the result stays null, so callers must
	 * handle null as well as an empty list.
	 */
	public List<Application> getAll() {
		List<Application> listApplications = null;
		try {
			s.startEMF();
			TypedQuery<Application> q = s.getEm().createNamedQuery("AppListAll", Application.class);
			listApplications = q.getResultList();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos las aplicaciones " + e);
			s.stopEMF();
		}
		return listApplications;
	}

	public Application createApplication(Application application) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			s.getEm().persist(application);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return application;
		} catch (Exception e) {
			System.out.println("No fue posible insertar la aplicacion " + e);
			s.stopEMF();
		}
		return null;
	}

	public Application findApp(Long id) {
		s.startEMF();
		Application app = s.getEm().find(Application.class, id);
		s.stopEMF();
		return app;
	}

	/**
	 * find returns a managed entity, so the setter's change is what flush writes. An id with no
	 * row makes find return null, the setter throws, and the method returns false.
	 */
	public boolean updateApplication(long id, String name) {
		Application app = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			app = s.getEm().find(Application.class, id);
			app.setApplication_name(name);
			s.getEm().persist(app);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible actualizar la aplicacion " + e);
			s.stopEMF();
		}
		return false;
	}

	public boolean removeApplication(Long id) {
		Application app = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			app = s.getEm().find(Application.class, id);
			s.getEm().remove(app);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
			
		} catch (Exception e) {
			System.out.println("No fue posible actualizar la aplicacion " + e);
			s.stopEMF();
		}
		return false;
	}
	
	/**
	 * Binds name to application_name in the VerifyExistsApp query. Returns the first match, or
	 * null when nothing matched or the query threw, and callers cannot tell those two cases apart.
	 */
	public Application verifyExists(String name) {
		List<Application> listApplications = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<Application> q = s.getEm().createNamedQuery("VerifyExistsApp",Application.class);
			listApplications =q.setParameter("application_name", name).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos las aplicaciones " + e);
			s.stopEMF();
		}
		return listApplications == null || listApplications.isEmpty() ? null : listApplications.get(0);
	}
}
