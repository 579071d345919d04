/*
 * User is a JPA entity for an account: a generated key, six text fields and two owned many-to-many
 * sets, roles and applications. These sets are kept in the default join tables User_Rol and
 * User_Application, keyed by User_idUser. Its named queries list every user, match email exactly,
 * or match idUser.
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
	@NamedQuery(name = "UserListAll", query = "SELECT u FROM User u"),
	@NamedQuery(name = "VerifyExistsUser", query = "SELECT u FROM User u WHERE u.email = :email"),
	@NamedQuery(name = "VerifyId", query = "SELECT u FROM User u WHERE u.idUser = :idUser")
})
public class User {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idUser;
	// name, lastname, user_name, password and status are the five fields Service_User.updateUser
	// replaces in one call, in that order, as ServiceTest checks.
	private String name;
	private String lastname;
	private String user_name;
	private String password;
	private String email;
	// status is free text with no check on its values; the tests store ACTIVO.
	private String status;
	// Every service call closes its EntityManager, so the assignments are loaded with the user.
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Rol> roles;
	@ManyToMany(fetch = FetchType.EAGER)
	private Set<Application> applications;

	public Long getIdUser() {
		return idUser;
	}

	public void setIdUser(Long idUser) {
		this.idUser = idUser;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Set<Rol> getRoles() {
		return roles;
	}

	public void setRoles(Set<Rol> roles) {
		this.roles = roles;
	}

	public Set<Application> getApplications() {
		return applications;
	}

	public void setApplications(Set<Application> applications) {
		this.applications = applications;
	}
}
