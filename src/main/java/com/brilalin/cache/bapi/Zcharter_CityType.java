/*
 * Row bean of the city-pair result, collected in Zcharter_CityType_List; zgateway and zdestination
 * are plain strings, null until set, and nothing checks that they differ.
 */
package com.brilalin.cache.bapi;

/**
 * A row of Z_Get_City_Pair_For_Charter: an open gateway/destination pair.
 */
public class Zcharter_CityType implements java.io.Serializable {

	private static final long serialVersionUID = 14737836809835L;

	private String zgateway;

	private String zdestination;

	public String getZgateway() {
		return zgateway;
	}

	public void setZgateway(String zgateway) {
		this.zgateway = zgateway;
	}

	public String getZdestination() {
		return zdestination;
	}

	public void setZdestination(String zdestination) {
		this.zdestination = zdestination;
	}
}
