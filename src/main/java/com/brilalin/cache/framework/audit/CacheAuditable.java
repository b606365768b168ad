package com.brilalin.cache.framework.audit;

/**
 * To support auditing.
 */
public interface CacheAuditable {

	/**
	 * Returns the audit text.
	 * 
	 * @return the audit text.
	 */
	public String getAuditText();
}
