/*
 * Thin wrapper over a commons-logging Log for the given class. Each getLogger call builds a new
 * wrapper, and debug, info and error pass the message through unchanged.
 */
package com.brilalin.cache.framework.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The product's logger, writing through commons-logging.
 */
public class CacheLogger {

	private final Log log;

	private CacheLogger(Class<?> clazz) {
		this.log = LogFactory.getLog(clazz);
	}

	public static CacheLogger getLogger(Class<?> clazz) {
		return new CacheLogger(clazz);
	}

	public void debug(Object message) {
		log.debug(message);
	}

	public void info(Object message) {
		log.info(message);
	}

	public void error(Object message) {
		log.error(message);
	}
}
