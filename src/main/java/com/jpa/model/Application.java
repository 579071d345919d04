/*
 * Application is a JPA entity with a database-generated key and a name. Its named queries list
 * every row or find rows whose application_name equals the parameter exactly; JPQL names the Java
 * field here, not a column.
 */
package com.jpa.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
	@NamedQuery(name = "AppListAll", query = "SELECT a FROM Application a"),
	@NamedQuery(name = "VerifyExistsApp", query = "SELECT a FROM Application a WHERE a.application_name = :application_name")
})
public class Application {
	// IDENTITY leaves the key null until the insert runs, so callers read the id back from the
	// stored object.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idApp;
	private String application_name;

	public Long getIdApp() {
		return idApp;
	}

	public void setIdApp(Long idApp) {
		this.idApp = idApp;
	}

	public String getApplication_name() {
		return application_name;
	}

	public void setApplication_name(String application_name) {
		this.application_name = application_name;
	}
}
