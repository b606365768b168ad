package com.brilalin.cache.framework.context;

/**
 * Default {@link CacheApplicationContext}, holding the request context.
 */
public class CacheApplicationContextImpl implements CacheApplicationContext {

	private static final long serialVersionUID = -4381540921683287265L;

	private CacheRequestContext requestContext;

	@Override
	public CacheRequestContext getRequestContext() {
		return requestContext;
	}

	@Override
	public void setRequestContext(CacheRequestContext requestContext) {
		this.requestContext = requestContext;
	}

	/**
	 * The audit text of the request context, if one is set.
	 */
	@Override
	public String getAuditText() {
		return requestContext == null ? "" : requestContext.getAuditText();
	}
}
