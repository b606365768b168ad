package com.brilalin.cache.framework.errorhandling.exception;

import com.brilalin.cache.framework.env.CacheTier;

/**
 * 
 * CacheThrowable is a base interface for the object that can be
 * passed to a throw statement.
 * 
 */
public interface CacheThrowable {
    
    /**
     * Returns the {@link CacheTier} at which this error should be handled.
     * @return the tier
     */
    public CacheTier getTier();


}
