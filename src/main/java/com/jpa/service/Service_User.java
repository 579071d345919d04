/*
 * Creates, reads, updates and deletes User entities, and adds two single-row lookups that run
 * named queries by email and by id. Every call runs between startEMF and stopEMF on the shared
 * Session field. The write methods use a transaction with flush before commit. Except for
 * findUser, each method catches any exception, prints it, calls stopEMF and returns null or false.
 */
package com.jpa.service;

import com.jpa.model.User;
import com.jpa.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_User implements Serializable {
	private static final long serialVersionUID = 1L;
	private Session s = new Session();

	/**
	 * The UserListAll result stays null if the query throws.
	 */
	public List<User> getAll() {
		List<User> listUsers = null;
		try {
			s.startEMF();
			TypedQuery<User> q = s.getEm().createNamedQuery("UserListAll", User.class);
			listUsers = q.getResultList();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos los usuarios " + e);
			s.stopEMF();
		}
		return listUsers;
	}

	public User createUser(User user) {
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			s.getEm().persist(user);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return user;
		} catch (Exception e) {
			System.out.println("No fue posible insertar el usuario " + e);
			s.stopEMF();
		}
		return null;
	}

	public User findUser(Long id) {
		s.startEMF();
		User user = s.getEm().find(User.class, id);
		s.stopEMF();
		return user;
	}

	/**
	 * Every field is overwritten with the matching argument, so a caller who wants a field
	 * unchanged must pass its current value. An id with no row makes find return null, the first
	 * setter throws, and the method returns false.
	 */
	public boolean updateUser(long id, String name, String lastname, String username, String password, String status) {
		User user = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			user = s.getEm().find(User.class, id);
			user.setName(name);
			user.setLastname(lastname);
			user.setUser_name(username);
			user.setPassword(password);
			user.setStatus(status);
			s.getEm().persist(user);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible actualizar el usuario " + e);
			s.stopEMF();
		}
		return false;
	}

	public boolean removeUser(Long id) {
		User user = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			user = s.getEm().find(User.class, id);
			s.getEm().remove(user);
			s.getEm().flush();
			s.getEm().getTransaction().commit();
			s.stopEMF();
			return true;
		} catch (Exception e) {
			System.out.println("No fue posible eliminar el usuario " + e);
			s.stopEMF();
		}
		return false;
	}

	/**
	 * Binds email to the email parameter of VerifyExistsUser. Returns the first matching user, or
	 * null when none matched or the query threw.
	 */
	public User verifyExists(String email) {
		List<User> listUsers = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<User> q = s.getEm().createNamedQuery("VerifyExistsUser",User.class);
			listUsers =q.setParameter("email", email).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos los usuarios " + e);
			s.stopEMF();
		}
		return listUsers == null || listUsers.isEmpty() ? null : listUsers.get(0);
	}
	
	/**
	 * Unlike findUser, this loads the user through the VerifyId named query with idUser bound to
	 * id. It returns the first row, or null when none matched or the query failed.
	 */
	public User verifyId(long id) {
		List<User> listUsers = null;
		try {
			s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<User> q = s.getEm().createNamedQuery("VerifyId",User.class);
			listUsers =q.setParameter("idUser", id).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos los usuarios " + e);
			s.stopEMF();
		}
		return listUsers == null || listUsers.isEmpty() ? null : listUsers.get(0);
	}

}
