package com.jpa.util;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Class to start the Entity Manager
 */
public class Session {
	private EntityManagerFactory emf = null;
	private EntityManager em = null;

	/**
	 * Runs only while no factory exists. If creation throws, what was built is closed, so a later call
	 * builds it again, and the error goes to the caller.
	 */
	public void startEMF() {
		if (emf == null) {
			try {
				// Name of the persistence unit
				emf = Persistence.createEntityManagerFactory("JPAComponent");
				em = emf.createEntityManager();
			} catch (Exception e) {
				stopEMF();
				throw e;
			}
		}
	}

	/**
	 * Rolls back a transaction that a failed call left open, then closes the manager before its factory.
	 */
	public void stopEMF() {
		if (emf != null) {
			if (em != null) {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
				em.close();
				em = null;
			}
			if (emf.isOpen()) {
				try {
					emf.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clearing the factory lets a later startEMF build a new one.
			emf = null;
		}
	}

	public EntityManager getEm() {
		return em;
	}
	
}
