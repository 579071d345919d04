/*
 * Creates, reads, updates and deletes Function entities, bracketing each call with startEMF and
 * stopEMF on the shared Session field. The write methods run inside a transaction and return null
 * or false after printing any exception. findFunction lets exceptions reach its caller without
 * calling stopEMF.
 */
package com.jpa.service;

import com.jpa.model.Function;
import com.jpa.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Function implements Serializable {

	private static final long serialVersionUID = 1L;
	private Session s = new Session();

	/**
	 * A failed FunctionListAll query leaves the result null rather than an empty list.
	 */
	public List<Function> getAll() {
		List<Function> listFunctions = null;
		try {
			s.startEMF();
			TypedQuery<Function> q = s.getEm().createNamedQuery("FunctionListAll", Function.class);
			listFunctions = q.getResultList();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos las funciones " + e);
			s.stopEMF();
		}
		return listFunctions;
	}

	/**
	 * Without an explicit flush, the insert is written during commit, so a database error surfaces
	 * from commit and still ends in null.
	 */
	public Function createFunction(Function function) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			s.getEm().persist(function);
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return function;
		} catch (Exception e) {
			System.out.println("No fue posible insertar la funcionalidad " + e);
			s.stopEMF();
		}
		return null;
	}

	public Function findFunction(Long id) {
		s.startEMF();
		Function function = s.getEm().find(Function.class, id);
		s.stopEMF();
		return function;
	}

	/**
	 * An id with no row makes find return null, so setFunction_name throws and the method returns
	 * false.
	 */
	public boolean updateFunction(long id, String name) {
		Function function = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			function = s.getEm().find(Function.class, id);
			function.setFunction_name(name);
			s.getEm().persist(function);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible actualizar la funcionalidad" + e);
			s.stopEMF();
		}
		return false;
	}

	public boolean removeFunction(Long id) {
		Function function = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			function = s.getEm().find(Function.class, id);
			s.getEm().remove(function);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible eliminar la funcionalidad " + e);
			s.stopEMF();
		}
		return false;
	}

}
