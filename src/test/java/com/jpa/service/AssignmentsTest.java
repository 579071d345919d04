/*
 * Tests each Assignments method against the database. Helpers create fresh rows through the
 * services and return their generated ids; after each assignment the owner's eager set must hold
 * the linked id. A last test passes -1 as an id no row holds. It checks that every call answers
 * false, the user and module counts stay put, and the count of open MariaDB connections is
 * unchanged.
 */
package com.jpa.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jpa.model.Application;
import com.jpa.model.Function;
import com.jpa.model.Module;
import com.jpa.model.Rol;
import com.jpa.model.User;
import com.jpa.tester.TesterTest;
import com.jpa.util.Session;

import java.util.UUID;

import javax.persistence.EntityManager;

import org.junit.Test;

/**
 * Each assignment links records that the test creates, and the owner found again holds the other.
 */
public class AssignmentsTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own tag and its names
	 * do not collide with earlier runs.
	 */
	private final String tag = UUID.randomUUID().toString();
	private Assignments assignments = new Assignments();
	private Service_User serviceU = new Service_User();
	private Service_Module serviceM = new Service_Module();

	private long newUser() {
		User user = new User();
		user.setUser_name("u-" + tag);
		return serviceU.createUser(user).getIdUser();
	}

	private long newRol() {
		// The role is stored with a null name; only its id is used.
		return new Service_Rol().createRol(new Rol()).getIdRol();
	}

	private long newApp() {
		Application app = new Application();
		app.setApplication_name("a-" + tag);
		return new Service_Application().createApplication(app).getIdApp();
	}

	private long newModule() {
		return serviceM.createModule(new Module()).getIdModule();
	}

	@Test
	public void addUserRol() {
		long idUser = newUser();
		long idRol = newRol();
		assignments.addUserRol(idUser, idRol);
		// getIdRol returns a Long, which == unboxes against the long idRol, so ids compare by
		// value.
		assertTrue(serviceU.findUser(idUser).getRoles().stream().anyMatch(r -> r.getIdRol() == idRol));
	}

	@Test
	public void addAppUser() {
		long idUser = newUser();
		long idApp = newApp();
		// Output is captured while the assignment runs; its confirmation must carry both tagged
		// names.
		String printed = TesterTest.printed(() -> assignments.addAppUser(idUser, idApp));
		assertTrue(serviceU.findUser(idUser).getApplications().stream().anyMatch(a -> a.getIdApp() == idApp));
		assertTrue(printed.contains("Se asignó al usuario: u-" + tag + " la aplicación: a-" + tag));
	}

	@Test
	public void addModuleRol() {
		long idModule = newModule();
		long idRol = newRol();
		assignments.addModuleRol(idModule, idRol);
		assertTrue(serviceM.findModule(idModule).getRoles().stream().anyMatch(r -> r.getIdRol() == idRol));
	}

	@Test
	public void addModuleApp() {
		long idModule = newModule();
		long idApp = newApp();
		assignments.addModuleApp(idModule, idApp);
		assertTrue(serviceM.findModule(idModule).getApplications().stream().anyMatch(a -> a.getIdApp() == idApp));
	}

	@Test
	public void addModuleFunction() {
		long idModule = newModule();
		long idFunction = new Service_Function().createFunction(new Function()).getIdFunction();
		assignments.addModuleFunction(idModule, idFunction);
		assertTrue(serviceM.findModule(idModule).getFunctionalities().stream()
				.anyMatch(f -> f.getIdFunction() == idFunction));
	}

	/** How many connections MariaDB holds open, once those being closed are gone. */
	private static long connections(EntityManager em) throws InterruptedException {
		// now starts at -1, which no count can equal, so the loop reads at least twice; it stops
		// when two reads 100 ms apart agree, e.g. 7, 6, 6 gives 6.
		long before, now = -1;
		do {
			before = now;
			Thread.sleep(100);
			// SHOW STATUS answers a name and value row; the value at index 1 is parsed through its
			// string form.
			Object[] row = (Object[]) em.createNativeQuery("SHOW STATUS LIKE 'Threads_connected'").getSingleResult();
			now = Long.parseLong(row[1].toString());
		} while (now != before);
		return now;
	}

	/**
	 * Each assignment to an id that nothing holds answers false, changes nothing and leaves no connection open.
	 */
	@Test
	public void assignmentToAMissingIdFailsAndChangesNothing() throws InterruptedException {
		long idUser = newUser();
		long idRol = newRol();
		long idApp = newApp();
		int users = serviceU.getAll().size();
		int modules = serviceM.getAll().size();
		Session s = new Session();
		s.startEMF();
		// The session stays open across both counts, so its own connection is in each and cancels
		// out.
		long open = connections(s.getEm());
		assertFalse(assignments.addUserRol(-1L, idRol));
		assertFalse(assignments.addAppUser(-1L, idApp));
		assertFalse(assignments.addAppUser(idUser, -1L));
		assertFalse(assignments.addModuleRol(-1L, idRol));
		assertFalse(assignments.addModuleApp(-1L, idApp));
		// Module -1 is missing whatever function 1 is, so this call must fail.
		assertFalse(assignments.addModuleFunction(-1L, 1L));
		assertEquals(open, connections(s.getEm()));
		s.stopEMF();
		assertEquals(users, serviceU.getAll().size());
		assertEquals(modules, serviceM.getAll().size());
		// addAppUser(idUser, -1) must not have linked anything to the real user.
		assertTrue(serviceU.findUser(idUser).getApplications().isEmpty());
	}
}
