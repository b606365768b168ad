/*
 * Request bean for Z_Api_Air_Charter_Avl_Nds: callers fill aval_Para with the search parameters
 * and set tax_Calc_Req before execution, and only aval_Para can be read back.
 */
package com.brilalin.cache.bapi;

/**
 * Input of the SAP function Z_Api_Air_Charter_Avl_Nds.
 */
public class Z_Api_Air_Charter_Avl_Nds_Input implements java.io.Serializable {

	private static final long serialVersionUID = 38349254191L;

	private Zachr_Avl_NdsType aval_Para;

	private String tax_Calc_Req;

	public Zachr_Avl_NdsType getAval_Para() {
		return aval_Para;
	}

	public void setAval_Para(Zachr_Avl_NdsType aval_Para) {
		this.aval_Para = aval_Para;
	}

	public void setTax_Calc_Req(String tax_Calc_Req) {
		this.tax_Calc_Req = tax_Calc_Req;
	}
}
