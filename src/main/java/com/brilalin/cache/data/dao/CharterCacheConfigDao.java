package com.brilalin.cache.data.dao;

import com.brilalin.cache.framework.dao.CacheDao;

/**
 * <p/>
 * Defines the methods to persist and retrieve, update, delete data to/from database
 * 
 */
public interface CharterCacheConfigDao extends CacheDao {
}
