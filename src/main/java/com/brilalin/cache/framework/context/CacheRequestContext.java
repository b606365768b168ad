package com.brilalin.cache.framework.context;

import com.brilalin.cache.framework.audit.CacheAuditable;
import com.brilalin.cache.framework.env.CacheTier;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * {@link CacheRequestContext} holds the request details: request id, tier
 * and time.
 * 
 */
public interface CacheRequestContext extends Serializable, CacheAuditable {
    /**
     * Returns the requestId associated with the this context.
     * 
     * @return the requestId.
     */
    public String getRequestId();

    /**
     * To get the requestTier for this context.
     */
    public CacheTier getRequestTier();

    /**
     * To set the requestTier for this context.
     */
    public void setRequestTier(CacheTier cacheTier);

    /**
     * To get the requestTime for this context.
     */
    public Date getRequestTime();

    /**
     * To set the requestTime for this context.
     */
    public void setRequestTime(Date requestTime);


    /**
     * To set the requestId for this context.
     */
    public void setRequestId(String requestId);
}
