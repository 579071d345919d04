/*
 * Creates, reads, updates and deletes Rol entities and looks them up by name, each call placed
 * between startEMF and stopEMF on the shared Session field. The write methods use a transaction
 * with flush before commit. Except for findRol, each method catches any exception, prints it,
 * calls stopEMF and returns null or false.
 */
package com.jpa.service;

import com.jpa.model.Rol;
import com.jpa.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Rol implements Serializable {
	private static final long serialVersionUID = 1L;
	private Session s = new Session();

	/**
	 * The RolListAll result stays null if the query throws.
	 */
	public List<Rol> getAll() {
		List<Rol> listRols = null;
		try {
			s.startEMF();
			TypedQuery<Rol> q = s.getEm().createNamedQuery("RolListAll", Rol.class);
			listRols = q.getResultList();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos los roles " + e);
			s.stopEMF();
		}
		return listRols;
	}

	public Rol createRol(Rol rol) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			s.getEm().persist(rol);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return rol;
		} catch (Exception e) {
			System.out.println("No fue posible insertar el rol " + e);
			s.stopEMF();
		}
		return null;
	}

	public Rol findRol(Long id) {
		s.startEMF();
		Rol rol = s.getEm().find(Rol.class, id);
		s.stopEMF();
		return rol;
	}

	/**
	 * An id with no row makes find return null, so setRol_name throws and the method returns
	 * false. Otherwise the managed entity's new name is written at flush.
	 */
	public boolean updateRol(long id, String name) {
		Rol rol = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			rol = s.getEm().find(Rol.class, id);
			rol.setRol_name(name);
			s.getEm().persist(rol);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible actualizar los roles " + e);
			s.stopEMF();
		}
		return false;
	}

	public boolean removeRol(Long id) {
		Rol rol = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			rol = s.getEm().find(Rol.class, id);
			s.getEm().remove(rol);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible actualizar los roles " + e);
			s.stopEMF();
		}
		return false;
	}
	
	/**
	 * Binds name to rol_name in the VerifyExistsRol query. Returns the first match, or null when
	 * nothing matched or the query threw.
	 */
	public Rol verifyExists(String name) {
		List<Rol> listRols = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<Rol> q = s.getEm().createNamedQuery("VerifyExistsRol",Rol.class);
			listRols =q.setParameter("rol_name", name).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos los roles " + e);
			s.stopEMF();
		}
		return listRols == null || listRols.isEmpty() ? null : listRols.get(0);
	}
}
