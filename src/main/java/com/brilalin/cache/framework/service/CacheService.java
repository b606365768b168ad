package com.brilalin.cache.framework.service;

import com.brilalin.cache.framework.context.CacheApplicationContextAware;

import org.springframework.context.MessageSourceAware;

/**
 * Abstraction of a Cache service.
 * 
 */
public interface CacheService extends CacheApplicationContextAware, MessageSourceAware {

}
