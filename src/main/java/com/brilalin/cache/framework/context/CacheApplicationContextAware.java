package com.brilalin.cache.framework.context;

/**
 * Allows for a {@link CacheApplicationContextFactory} to be provided to a component.
 * The factory can be used to access the {@link CacheApplicationContext}.
 * 
 * @see CacheApplicationContextFactory
 */
public interface CacheApplicationContextAware {
    /**
     * @return the {@link CacheApplicationContextFactory}.
     */
    public CacheApplicationContextFactory getApplicationContextFactory();

    /**
     * Injects the {@link CacheApplicationContextFactory} into a
     * {@link CacheApplicationContextAware} implementor.
     */
    public void setApplicationContextFactory(CacheApplicationContextFactory applicationContextFactory);
}
