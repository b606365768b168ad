package com.brilalin.cache.framework.dao;

/**
 * Executes the SAP BAPI functions.
 */
public interface BapiExecutionManager {

	/**
	 * Executes the named function with its input bean.
	 * 
	 * @return the function's output bean
	 */
	Object executeBAPI(String functionName, Object input);
}
