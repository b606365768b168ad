package com.brilalin.cache.framework.context;

/**
 * To provide thread local scoped access for {@link CacheApplicationContext} to
 * the product. Applications are expected to get the
 * {@link CacheApplicationContext} from this interface.
 * 
 */
public interface CacheApplicationContextFactory {

    /**
     * Should create a new application context and not throw exception if one
     * already exists.
     * 
     */
    public CacheApplicationContext create();
    
    /**
     * Creates a new application context without binding it to the current thread.
     */
    public CacheApplicationContext createWithoutSetThreadLocal();
    /**
     * Should use the passed application context as the current one and not
     * throw exception if one already exists.
     * 
     */
    public CacheApplicationContext create(CacheApplicationContext appContext);

    /**
     * Returns the application context of the current thread.
     */
    public CacheApplicationContext getApplicationContext();

    /**
     * Removes the current application context.
     */
    public void delete();
}
