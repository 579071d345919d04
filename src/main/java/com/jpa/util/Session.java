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
	 * Runs only while no factory exists. If creation throws, the error is only printed and getEm
	 * returns null.
	 */
	public void startEMF() {
		if (emf == null) {
			try {
				// Name of the persistence unit
				emf = Persistence.createEntityManagerFactory("JPAComponent");
				em = emf.createEntityManager();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void stopEMF() {
		if (emf != null) {
			if (emf.isOpen()) {
				try {
					emf.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			em.close();
			// Clearing the factory lets a later startEMF build a new one.
			emf = null;
		}
	}

	public EntityManager getEm() {
		return em;
	}
	
}
