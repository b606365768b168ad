package com.brilalin.cache.bapi;

/**
 * Input of the SAP function Z_Get_City_Pair_For_Charter, which takes no parameters.
 */
public class Z_Get_City_Pair_For_Charter_Input implements java.io.Serializable {

	private static final long serialVersionUID = 1950660369157L;
}
