/*
 * Function is a JPA entity with a database-generated key and a name. Its one named query lists
 * every row; it has no lookup by name, and a Function may be stored with a null name, as the tests
 * do.
 */
package com.jpa.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

@Entity
@NamedQuery(name = "FunctionListAll", query = "SELECT f FROM Function f")
public class Function {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long idFunction;
	private String function_name;

	public Long getIdFunction() {
		return idFunction;
	}

	public void setIdFunction(Long idFunction) {
		this.idFunction = idFunction;
	}

	public String getFunction_name() {
		return function_name;
	}

	public void setFunction_name(String function_name) {
		this.function_name = function_name;
	}
}
