package com.brilalin.cache.framework.dao;

import com.brilalin.cache.framework.context.CacheApplicationContextAware;

import org.springframework.context.MessageSourceAware;

/**
 * This is a tagged interface (all the product DAOs are expected to be derived
 * from this interface.) This currently derives from
 * {@link CacheApplicationContextAware} and {@link MessageSourceAware}.
 * The product implementers are expected derive from this interface to
 * include "persistence" specifics (ex. ORM, JDBC, etc.).
 * 
 */
public interface CacheDao extends CacheApplicationContextAware, MessageSourceAware {

}
