package com.brilalin.cache.framework.dao;

/**
 * Base class for the DAOs reading from SAP through a {@link BapiExecutionManager}.
 */
public class CacheSAPDaoBase extends CacheDaoBase {

	private BapiExecutionManager bapiExecutionManager;

	public BapiExecutionManager getBapiExecutionManager() {
		return bapiExecutionManager;
	}

	public void setBapiExecutionManager(BapiExecutionManager bapiExecutionManager) {
		this.bapiExecutionManager = bapiExecutionManager;
	}
}
