package com.brilalin.cache.framework.service;

import com.brilalin.cache.framework.context.CacheApplicationContextFactory;

import org.springframework.context.MessageSource;

/**
 * Base class for all spring-managed service objects.
 * 
 */
public abstract class CacheServiceBase implements CacheService {

	// <spring-managed dependencies>
	private CacheApplicationContextFactory applicationContextFactory;

	private MessageSource messageSource;

	// </spring-managed dependencies>

	/**
	 * Returns the application context factory set by spring on this base
	 * object.
	 */
	public CacheApplicationContextFactory getApplicationContextFactory() {
		return applicationContextFactory;
	}

	/**
	 * Set by Spring; getApplicationContextFactory returns null until this setter has run.
	 */
	public void setApplicationContextFactory(CacheApplicationContextFactory applicationContextFactory) {
		this.applicationContextFactory = applicationContextFactory;
	}

	/**
	 * Spring calls this through MessageSourceAware; getMessageSource returns null before that.
	 */
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	public MessageSource getMessageSource() {
		return messageSource;
	}
}
