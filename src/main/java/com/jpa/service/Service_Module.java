/*
 * Creates, reads, updates and deletes Module entities and looks them up by name, working through
 * the entity manager from getEm between startEMF and stopEMF. Each write method begins a
 * transaction, flushes, then commits. On any exception the methods in try blocks print it, call
 * stopEMF and return null or false. findModule has no try block, so a failure there reaches the
 * caller.
 */
package com.jpa.service;

import com.jpa.model.Module;
import com.jpa.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Module implements Serializable {
	private static final long serialVersionUID = 1L;
	private Session s = new Session();

	/**
	 * The ModuleListAll result stays null when the query throws, so callers must check for null as
	 * well as emptiness.
	 */
	public List<Module> getAll() {
		List<Module> listModules = null;
		try {
			s.startEMF();
			TypedQuery<Module> q = s.getEm().createNamedQuery("ModuleListAll", Module.class);
			listModules = q.getResultList();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos los módulos " + e);
			s.stopEMF();
		}
		return listModules;
	}

	public Module createModule(Module module) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			s.getEm().persist(module);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return module;
		} catch (Exception e) {
			System.out.println("No fue posible insertar el módulo " + e);
			s.stopEMF();
		}
		return null;
	}

	public Module findModule(Long id) {
		s.startEMF();
		Module module = s.getEm().find(Module.class, id);
		s.stopEMF();
		return module;
	}

	/**
	 * The name is changed on the managed entity that find returns, and flush writes it. An unknown
	 * id gives null, setModule_name throws, and the method returns false.
	 */
	public boolean updateModule(long id, String name) {
		Module module = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			module = s.getEm().find(Module.class, id);
			module.setModule_name(name);
			s.getEm().persist(module);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible actualizar el módulo " + e);
			s.stopEMF();
		}
		return false;
	}

	public boolean removeModule(Long id) {
		Module module = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			module = s.getEm().find(Module.class, id);
			s.getEm().remove(module);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible actualizar el módulo" + e);
			s.stopEMF();
		}
		return false;
	}

	/**
	 * Binds name to module_name in the VerifyExistsModule query. Returns the first match, or null
	 * both when no row matched and when the query threw.
	 */
	public Module verifyExists(String name) {
		List<Module> listModules = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<Module> q = s.getEm().createNamedQuery("VerifyExistsModule",Module.class);
			listModules =q.setParameter("module_name", name).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos las aplicaciones " + e);
			s.stopEMF();
		}
		return listModules == null || listModules.isEmpty() ? null : listModules.get(0);
	}
}
