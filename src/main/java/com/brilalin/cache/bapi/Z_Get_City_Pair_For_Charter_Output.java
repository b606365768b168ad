package com.brilalin.cache.bapi;

import com.brilalin.cache.bapi.util.Zcharter_CityType_List;

/**
 * Output of the SAP function Z_Get_City_Pair_For_Charter: the open gateway/destination pairs.
 */
public class Z_Get_City_Pair_For_Charter_Output implements java.io.Serializable {

	private static final long serialVersionUID = -2410771335166010151L;

	private final Zcharter_CityType_List listIt_Chrtr_Out = new Zcharter_CityType_List();

	public Zcharter_CityType_List get_as_listIt_Chrtr_Out() {
		return listIt_Chrtr_Out;
	}
}
