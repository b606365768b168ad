/*
 * Search-parameter bean carried in Z_Api_Air_Charter_Avl_Nds_Input as aval_Para. Every value is
 * plain text except dep_Date, which is a java.sql.Date, so counts such as days_Ahead and
 * days_Behind are strings and nothing here checks them. distr_Ch and sales_Org can only be
 * written, and the other fields have both getters and setters.
 */
package com.brilalin.cache.bapi;

import java.sql.Date;

/**
 * The search parameters of the SAP function Z_Api_Air_Charter_Avl_Nds.
 */
public class Zachr_Avl_NdsType implements java.io.Serializable {

	private static final long serialVersionUID = 23411238167110L;

	private String gate;

	private String dest;

	/**
	 * Stored as text exactly as given: a value like "5" stays "5", and null stays null.
	 */
	private String days_Ahead;

	private String days_Behind;

	private Date dep_Date;

	private String duration;

	private String distr_Ch;

	private String sales_Org;

	public String getGate() {
		return gate;
	}

	public void setGate(String gate) {
		this.gate = gate;
	}

	public String getDest() {
		return dest;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	public String getDays_Ahead() {
		return days_Ahead;
	}

	public void setDays_Ahead(String days_Ahead) {
		this.days_Ahead = days_Ahead;
	}

	public String getDays_Behind() {
		return days_Behind;
	}

	public void setDays_Behind(String days_Behind) {
		this.days_Behind = days_Behind;
	}

	public Date getDep_Date() {
		return dep_Date;
	}

	public void setDep_Date(Date dep_Date) {
		this.dep_Date = dep_Date;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setDistr_Ch(String distr_Ch) {
		this.distr_Ch = distr_Ch;
	}

	public void setSales_Org(String sales_Org) {
		this.sales_Org = sales_Org;
	}
}
