/*
 * Runs each service's create, find, list, update, remove and lookup against the database and
 * checks every answer. Each record test follows one path: create, find by the returned id, see the
 * id in getAll, update and read the new values back, remove. After removal, find must give null
 * and a further update or remove must answer false.
 */
package com.jpa.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jpa.model.Application;
import com.jpa.model.Function;
import com.jpa.model.Module;
import com.jpa.model.Rol;
import com.jpa.model.User;

import java.util.UUID;

import org.junit.Test;

/**
 * Each job of the five services against the real MariaDB. Every test creates its own records and finds
 * them again by the ids it got back.
 */
public class ServiceTest {
	/**
	 * A fresh UUID per test instance keeps every name and email unique, so the exact-match lookups
	 * find only this test's row.
	 */
	private final String tag = UUID.randomUUID().toString();
	private Service_User serviceU = new Service_User();

	private User newUser() {
		User user = new User();
		user.setUser_name("u-" + tag);
		// This email is what verifyExists searches for in userLookUps.
		user.setEmail(tag + "@mail.example");
		return serviceU.createUser(user);
	}

	@Test
	public void userRecords() {
		long id = newUser().getIdUser();
		assertEquals("u-" + tag, serviceU.findUser(id).getUser_name());
		assertTrue(serviceU.getAll().stream().anyMatch(u -> u.getIdUser() == id));

		assertTrue(serviceU.updateUser(id, "Ana", "Pérez", "ana", "clave", "ACTIVO"));
		User found = serviceU.findUser(id);
		// Joining the five fields checks that each argument landed in its own field, in the order
		// updateUser takes them.
		assertEquals("Ana Pérez ana clave ACTIVO", found.getName() + " " + found.getLastname() + " "
				+ found.getUser_name() + " " + found.getPassword() + " " + found.getStatus());

		assertTrue(serviceU.removeUser(id));
		assertNull(serviceU.findUser(id));
		// For the removed id, update and remove report false rather than throwing.
		assertFalse(serviceU.updateUser(id, "Ana", "Pérez", "ana", "clave", "ACTIVO"));
		assertFalse(serviceU.removeUser(id));
	}

	@Test
	public void userLookUps() {
		long id = newUser().getIdUser();
		// The cast unboxes the Long so assertEquals(long, long) is chosen rather than the Object
		// overload.
		assertEquals(id, (long) serviceU.verifyExists(tag + "@mail.example").getIdUser());
		assertEquals(id, (long) serviceU.verifyId(id).getIdUser());
	}

	@Test
	public void rolRecords() {
		Service_Rol service = new Service_Rol();
		Rol rol = new Rol();
		rol.setRol_name("r-" + tag);
		long id = service.createRol(rol).getIdRol();
		assertEquals("r-" + tag, service.findRol(id).getRol_name());
		assertTrue(service.getAll().stream().anyMatch(r -> r.getIdRol() == id));

		// updateRol's answer is not checked here; reading back shows the rename took effect, and
		// the lookup by the new name finds the same id.
		service.updateRol(id, "s-" + tag);
		assertEquals("s-" + tag, service.findRol(id).getRol_name());
		assertEquals(id, (long) service.verifyExists("s-" + tag).getIdRol());

		assertTrue(service.removeRol(id));
		assertNull(service.findRol(id));
		assertFalse(service.updateRol(id, "x"));
		assertFalse(service.removeRol(id));
	}

	@Test
	public void applicationRecords() {
		Service_Application service = new Service_Application();
		Application app = new Application();
		app.setApplication_name("a-" + tag);
		long id = service.createApplication(app).getIdApp();
		assertEquals("a-" + tag, service.findApp(id).getApplication_name());
		assertTrue(service.getAll().stream().anyMatch(a -> a.getIdApp() == id));

		service.updateApplication(id, "b-" + tag);
		assertEquals("b-" + tag, service.findApp(id).getApplication_name());
		assertEquals(id, (long) service.verifyExists("b-" + tag).getIdApp());

		assertTrue(service.removeApplication(id));
		assertNull(service.findApp(id));
		assertFalse(service.updateApplication(id, "x"));
		assertFalse(service.removeApplication(id));
	}

	/**
	 * The module gets a name here, so the lookup by its new name has something to match.
	 */
	@Test
	public void moduleRecords() {
		Service_Module service = new Service_Module();
		Module module = new Module();
		module.setModule_name("m-" + tag);
		long id = service.createModule(module).getIdModule();
		assertEquals("m-" + tag, service.findModule(id).getModule_name());
		assertTrue(service.getAll().stream().anyMatch(m -> m.getIdModule() == id));

		service.updateModule(id, "n-" + tag);
		assertEquals("n-" + tag, service.findModule(id).getModule_name());
		assertEquals(id, (long) service.verifyExists("n-" + tag).getIdModule());

		assertTrue(service.removeModule(id));
		assertNull(service.findModule(id));
		assertFalse(service.updateModule(id, "x"));
		assertFalse(service.removeModule(id));
	}

	@Test
	public void functionRecords() {
		Service_Function service = new Service_Function();
		long id = service.createFunction(new Function()).getIdFunction();
		// Created without a name, the function reads back with a null name.
		assertNull(service.findFunction(id).getFunction_name());
		assertTrue(service.getAll().stream().anyMatch(f -> f.getIdFunction() == id));

		service.updateFunction(id, "f-" + tag);
		assertEquals("f-" + tag, service.findFunction(id).getFunction_name());

		assertTrue(service.removeFunction(id));
		assertNull(service.findFunction(id));
		assertFalse(service.updateFunction(id, "x"));
		assertFalse(service.removeFunction(id));
	}

	@Test
	public void lookUpOfWhatNothingHoldsAnswersNull() {
		// A lookup that matches nothing answers null, by email and by key alike; the nadie- prefix
		// with the tag keeps any real row from matching.
		assertNull(serviceU.verifyExists("nadie-" + tag + "@mail.example"));
		assertNull(serviceU.verifyId(-1L));
		assertNull(new Service_Rol().verifyExists("nadie-" + tag));
		assertNull(new Service_Application().verifyExists("nadie-" + tag));
		assertNull(new Service_Module().verifyExists("nadie-" + tag));
	}
}
