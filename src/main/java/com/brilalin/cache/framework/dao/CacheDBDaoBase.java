/*
 * Abstract base for JDBC data access objects: Spring's SimpleJdbcDaoSupport supplies the JDBC
 * template support, and this class adds setter-injected holders for the application context
 * factory and message source that CacheDao requires.
 */
package com.brilalin.cache.framework.dao;

import com.brilalin.cache.framework.context.CacheApplicationContextFactory;

import org.springframework.context.MessageSource;
import org.springframework.jdbc.core.simple.SimpleJdbcDaoSupport;

/**
 * This is just a {@link SimpleJdbcDaoSupport} implementation for {@link CacheDao}.
 */
public abstract class CacheDBDaoBase extends SimpleJdbcDaoSupport implements CacheDao {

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
     * Stays null until setMessageSource is called; Spring calls it on MessageSourceAware beans
     * during setup.
     */
    private MessageSource messageSource;
}
