/*
 * Rol is a JPA entity with a database-generated key and a name. Its named queries list every role
 * or find those whose rol_name equals the parameter exactly; a Rol may be stored with a null name.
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
	@NamedQuery(name = "RolListAll", query = "SELECT r FROM Rol r"),
	@NamedQuery(name = "VerifyExistsRol", query = "SELECT r FROM Rol r WHERE r.rol_name = :rol_name")
})
public class Rol {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idRol;
	private String rol_name;

	public Long getIdRol() {
		return idRol;
	}

	public void setIdRol(Long idRol) {
		this.idRol = idRol;
	}

	public String getRol_name() {
		return rol_name;
	}

	public void setRol_name(String rol_name) {
		this.rol_name = rol_name;
	}
}
