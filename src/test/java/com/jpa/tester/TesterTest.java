/*
 * Exercises Tester's main and its static helpers against the database, running the methods in name
 * order, a to d. printed swaps System.out for a buffer to capture messages, and assertStoresOne
 * checks that a create helper adds exactly one row. The assign test first uses native SQL to put
 * fixed-id rows in place and clear their old links, then checks the exact sets the helpers
 * produce.
 */
package com.jpa.tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jpa.model.Application;
import com.jpa.model.Function;
import com.jpa.model.Module;
import com.jpa.model.Rol;
import com.jpa.service.Service_Application;
import com.jpa.service.Service_Function;
import com.jpa.service.Service_Module;
import com.jpa.service.Service_Rol;
import com.jpa.service.Service_User;
import com.jpa.util.Session;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Tester's entity objects are static and shared, so its create helpers are tested before a second call
 * hands them to the services again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TesterTest {

	/** What the action prints on System.out. */
	public static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush sends each println to the buffer at once; the finally restores the real stream
		// even if the action throws.
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static void sql(EntityManager em, String sql, long id) {
		em.createNativeQuery(sql).setParameter(1, id).executeUpdate();
	}

	private static void assertStoresOne(Supplier<Integer> count, Runnable create) {
		int before = count.get();
		create.run();
		// Counts are read through the service before and after, so a helper that stores no row or
		// two rows fails.
		assertEquals(before + 1, (int) count.get());
	}

	@Test
	public void a_mainListsTheUsers() {
		// Passes when the output lacks No fue posible, the text a failed insert prints, as d_
		// shows.
		assertFalse(printed(() -> Tester.main(new String[0])).contains("No fue posible"));
	}

	@Test
	public void b_createHelpersStoreTheirRow() {
		assertStoresOne(() -> new Service_User().getAll().size(), Tester::createUser);
		assertStoresOne(() -> new Service_Rol().getAll().size(), Tester::createRol);
		assertStoresOne(() -> new Service_Application().getAll().size(), Tester::createApp);
		assertStoresOne(() -> new Service_Module().getAll().size(), Tester::createModule);
		assertStoresOne(() -> new Service_Function().getAll().size(), Tester::createFunction);
	}

	@Test
	public void c_assignHelpersLinkTheirFixedIds() {
		// The rows that the fixed ids name, with none of their links left from an earlier run.
		Session s = new Session();
		s.startEMF();
		EntityManager em = s.getEm();
		em.getTransaction().begin();
		// Links from an earlier run are cleared first, so the sets checked below hold only what
		// the helpers add now.
		sql(em, "DELETE FROM User_Rol WHERE User_idUser = ?1", 1L);
		sql(em, "DELETE FROM User_Application WHERE User_idUser = ?1", 1L);
		sql(em, "DELETE FROM Module_Function WHERE Module_idModule = ?1", 1L);
		// INSERT IGNORE adds each fixed-id row only when that key is free, leaving rows from
		// earlier runs as they are.
		sql(em, "INSERT IGNORE INTO User (idUser) VALUES (?1)", 1L);
		sql(em, "INSERT IGNORE INTO Rol (idRol) VALUES (?1)", 3L);
		sql(em, "INSERT IGNORE INTO Module (idModule) VALUES (?1)", 1L);
		for (long id = 1; id <= 4; id++) {
			sql(em, "INSERT IGNORE INTO Application (idApp) VALUES (?1)", id);
			sql(em, "INSERT IGNORE INTO Function (idFunction) VALUES (?1)", id);
		}
		// Committing before the helpers run lets their own sessions see these rows.
		em.getTransaction().commit();
		s.stopEMF();

		Tester.assignRol();
		Tester.assignApp();
		Tester.assignFunction();
		Service_User serviceU = new Service_User();
		assertEquals(Set.of(3L), serviceU.findUser(1L).getRoles().stream().map(Rol::getIdRol)
				.collect(Collectors.toSet()));
		// Sets of ids compare in any order; user 1 must end with exactly applications 2 and 3 of
		// the four prepared.
		assertEquals(Set.of(2L, 3L), serviceU.findUser(1L).getApplications().stream().map(Application::getIdApp)
				.collect(Collectors.toSet()));
		Module module = new Service_Module().findModule(1L);
		assertEquals(Set.of(1L, 2L, 3L, 4L), module.getFunctionalities().stream().map(Function::getIdFunction)
				.collect(Collectors.toSet()));
	}

	@Test
	public void d_secondCreateOfTheSameInstanceFails() {
		// The count is taken after this call, so only the next call on the same shared instance is
		// measured.
		Tester.createRol();
		int before = new Service_Rol().getAll().size();
		String printed = printed(Tester::createRol);
		assertTrue(printed.contains("No fue posible insertar el rol"));
		// The failed create leaves the role count unchanged.
		assertEquals(before, new Service_Rol().getAll().size());
	}
}
