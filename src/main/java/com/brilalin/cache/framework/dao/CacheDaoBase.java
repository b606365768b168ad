package com.brilalin.cache.framework.dao;

import com.brilalin.cache.framework.context.CacheApplicationContextFactory;

import org.springframework.context.MessageSource;

/**
 * Base class for product DAO implementations, providing application context
 * factory and message source injection support. It contains no persistence
 * solution specific extensions.
 */
public class CacheDaoBase implements CacheDao {

    /**
     * Package-private and null until setApplicationContextFactory runs. Code outside this package
     * must use the getter.
     */
    CacheApplicationContextFactory applicationContextFactory;

    public CacheApplicationContextFactory getApplicationContextFactory() {
        return applicationContextFactory;
    }

    public void setApplicationContextFactory(CacheApplicationContextFactory applicationContextFactory) {
        this.applicationContextFactory = applicationContextFactory;
    }
    
    public void setMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }
    
    public MessageSource getMessageSource() {
        return messageSource;
    }
    

    /**
     * Injected through MessageSourceAware. It has no default, so it is null until set.
     */
    private MessageSource messageSource;
}
