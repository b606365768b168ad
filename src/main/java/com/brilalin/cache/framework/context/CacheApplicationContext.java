package com.brilalin.cache.framework.context;

import com.brilalin.cache.framework.audit.CacheAuditable;

import java.io.Serializable;

/**
 * {@link CacheApplicationContext} provides the context for the product,
 * holding the request context information.
 */
public interface CacheApplicationContext extends CacheAuditable, Serializable {

    /**
     * Returns the application context request information.
     * 
     */
    public CacheRequestContext getRequestContext();

    /**
     * Sets the request context information.
     * 
     */
    public void setRequestContext(CacheRequestContext requestContext);

}
