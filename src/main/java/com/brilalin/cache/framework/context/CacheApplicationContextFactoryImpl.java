/*
 * Keeps one application context per thread in a static ThreadLocal. create binds a new or given
 * context to the calling thread, getApplicationContext reads it back, and delete clears it.
 * createWithoutSetThreadLocal only builds a context, so a context stays bound until delete runs on
 * that same thread.
 */
package com.brilalin.cache.framework.context;

/**
 * Default {@link CacheApplicationContextFactory} keeping the application
 * context in a thread local.
 */

public class CacheApplicationContextFactoryImpl implements CacheApplicationContextFactory {

    /**
     * Static, so every factory instance shares it, while each thread still sees only its own
     * value.
     */
    private static ThreadLocal<CacheApplicationContext> contextThreadLocal = new ThreadLocal<CacheApplicationContext>();

    public void setApplicationContext(CacheApplicationContext ctx) {
        // A null context is ignored, so create(null) leaves any earlier binding in place and
        // returns null.
        if (ctx != null) {
            contextThreadLocal.set(ctx);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CacheApplicationContext create() {
        CacheApplicationContext applicationContext = new CacheApplicationContextImpl();
        setApplicationContext(applicationContext);
        return applicationContext;
    }

    @Override
    public CacheApplicationContext createWithoutSetThreadLocal() {
        return new CacheApplicationContextImpl();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public CacheApplicationContext create(CacheApplicationContext ctx) {
        setApplicationContext(ctx);
        return ctx;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete() {
        CacheApplicationContext applicationContext = getApplicationContext();
        if (applicationContext != null) {
            contextThreadLocal.set(null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CacheApplicationContext getApplicationContext() {
        return contextThreadLocal.get();
    }
}
