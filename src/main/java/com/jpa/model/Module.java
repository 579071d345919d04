/*
 * Module is a JPA entity that, besides its generated key and name, owns three many-to-many sets:
 * roles, applications and functionalities. With no mappedBy, each set is kept in its own join
 * table named by the JPA defaults, such as Module_Function keyed by Module_idModule. Its named
 * queries list every module or match module_name exactly.
 */
package com.jpa.model;

import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
	@NamedQuery(name = "ModuleListAll", query = "SELECT m FROM Module m"),
	@NamedQuery(name = "VerifyExistsModule", query = "SELECT m FROM Module m WHERE m.module_name = :module_name")
})
public class Module {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idModule;
	private String module_name;
	// Every service call closes its EntityManager, so the assignments are loaded with the module.
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Rol> roles;
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Application> applications;
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Function> functionalities;

	public Long getIdModule() {
		return idModule;
	}

	public void setIdModule(Long idModule) {
		this.idModule = idModule;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public Set<Rol> getRoles() {
		return roles;
	}

	// Setters keep the given set itself, so later changes to that set show through the module; a
	// new Module has null sets until a setter or the provider fills them.
	public void setRoles(Set<Rol> roles) {
		this.roles = roles;
	}

	public Set<Application> getApplications() {
		return applications;
	}

	public void setApplications(Set<Application> applications) {
		this.applications = applications;
	}

	public Set<Function> getFunctionalities() {
		return functionalities;
	}

	public void setFunctionalities(Set<Function> functionalities) {
		this.functionalities = functionalities;
	}
}
