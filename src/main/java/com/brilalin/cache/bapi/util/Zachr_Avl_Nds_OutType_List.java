package com.brilalin.cache.bapi.util;

import com.brilalin.cache.bapi.Zachr_Avl_Nds_OutType;

import java.util.ArrayList;

/**
 * The rows of a Zachr_Avl_Nds_OutType table.
 */
public class Zachr_Avl_Nds_OutType_List extends ArrayList<Zachr_Avl_Nds_OutType> {

	private static final long serialVersionUID = -6921950315612204837L;
}
