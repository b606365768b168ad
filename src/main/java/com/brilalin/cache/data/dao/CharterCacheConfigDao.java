package com.brilalin.cache.data.dao;

import com.brilalin.cache.framework.dao.CacheDao;
import com.brilalin.cache.framework.dto.CharterCacheConfig;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * <p/>
 * Defines the methods to persist and retrieve, update, delete data to/from database
 * 
 */
public interface CharterCacheConfigDao extends CacheDao {

	public List<CharterCacheConfig> getAll() throws DataAccessException;

	/**
	 * Returns the number of rows stored, 0 when the pair is already stored.
	 */
	public int store(CharterCacheConfig config);

	public int delete(CharterCacheConfig config) throws DataAccessException;
}
