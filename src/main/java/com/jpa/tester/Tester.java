/*
 * Exercises the persistence services by hand: main only lists users through the user service, and
 * the other static methods, which main never calls, each either fill one shared entity and pass it
 * to its service or link records by fixed numeric ids. The entity objects are built once when the
 * class loads, so calling a create method twice hands the same object over again.
 */
package com.jpa.tester;

import com.jpa.model.Application;
import com.jpa.model.Function;
import com.jpa.model.Module;
import com.jpa.model.Rol;
import com.jpa.model.User;
import com.jpa.service.Assignments;
import com.jpa.service.Service_Application;
import com.jpa.service.Service_Function;
import com.jpa.service.Service_Module;
import com.jpa.service.Service_Rol;
import com.jpa.service.Service_User;

public class Tester {
	/**
	 * One instance per entity type is shared by every call, and each create method sets fields on
	 * it before passing it on.
	 */
	private static User user = new User();
	private static Rol rol = new Rol();
	private static Application app = new Application();
	private static Module module = new Module();
	private static Function function = new Function();
	private static Assignments assignments = new Assignments();
		
	//Services
	private static Service_User serviceU = new Service_User();
	private static Service_Rol serviceR = new Service_Rol();
	private static Service_Application serviceA = new Service_Application();
	private static Service_Module serviceM = new Service_Module();
	private static Service_Function serviceF = new Service_Function();

	/**
	 * Only the user listing runs; the create and assign steps below run only if called from here.
	 */
	public static void main(String[] args) {
		serviceU.getAll();
	}
	
	public static void createUser() {
		user.setUser_name("TESTER");
		user.setPassword("PASSWORD");
		user.setEmail("TESTER@mail.example");
		serviceU.createUser(user);
	}
	
	public static void createRol() {
		rol.setRol_name("VISITOR");
		serviceR.createRol(rol);
	}
	
	public static void createApp() {
		app.setApplication_name("Ann");
		serviceA.createApplication(app);
	}
	
	public static void createModule() {
		module.setModule_name("LUGARES");
		serviceM.createModule(module);
	}
	
	public static void createFunction() {
		// This class sets no fields on the function entity before passing it.
		serviceF.createFunction(function);
	}
	
	public static void assignRol() {
		assignments.addUserRol(1L, 3L);
	}
	
	public static void assignApp() {
		assignments.addAppUser(1L, 2L);
		assignments.addAppUser(1L, 3L);
	}
	
	public static void assignFunction() {	
		assignments.addModuleFunction(1L, 1L);
		assignments.addModuleFunction(1L, 2L);
		assignments.addModuleFunction(1L, 3L);
		assignments.addModuleFunction(1L, 4L);
	}

}
