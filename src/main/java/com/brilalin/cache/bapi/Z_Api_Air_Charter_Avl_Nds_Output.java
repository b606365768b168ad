package com.brilalin.cache.bapi;

import com.brilalin.cache.bapi.util.Zachr_Avl_Nds_OutType_List;

/**
 * Output of the SAP function Z_Api_Air_Charter_Avl_Nds: the available charter trips.
 */
public class Z_Api_Air_Charter_Avl_Nds_Output implements java.io.Serializable {

	private static final long serialVersionUID = 5873409927148845306L;

	private final Zachr_Avl_Nds_OutType_List listCharter_Data = new Zachr_Avl_Nds_OutType_List();

	public Zachr_Avl_Nds_OutType_List get_as_listCharter_Data() {
		return listCharter_Data;
	}
}
