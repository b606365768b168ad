package com.brilalin.cache.business.service;

import com.brilalin.cache.business.response.CharterCacheConfigResponse;
import com.brilalin.cache.framework.dto.CharterCacheConfig;
import com.brilalin.cache.framework.service.CacheService;

/**
 * @description Provides the actions related to the Cache Configuration screen on the cache monitor application 
 *
 */
public interface CharterCacheConfigService extends CacheService
{
	/**
	 * 
	 * Describes the action to get all the Charter cache configurations
	 * 
	 * @return {@link CharterCacheConfigResponse}
	 */
	CharterCacheConfigResponse getAll();
	
	/**
	 * 
	 * Describes the action to add a new charter cache configuration
	 * 
	 * @param cacheConfig
	 * @return {@link CharterCacheConfigResponse}
	 */
	CharterCacheConfigResponse addCharterCacheConfig(CharterCacheConfig cacheConfig);
	
	/**
	 * 
	 * Describes the action to update an existing charter cache configuration
	 * 
	 * @param cacheConfig
	 * @return {@link CharterCacheConfigResponse}
	 */
	CharterCacheConfigResponse updateCharterCacheConfig(CharterCacheConfig cacheConfig);

	/**
	 * 
	 * Describes the action to delete an existing charter cache configuration
	 * 
	 * @param cacheConfig
	 * @return {@link CharterCacheConfigResponse}
	 */
	CharterCacheConfigResponse deleteCharterCacheConfig(CharterCacheConfig cacheConfig);

	/**
	 * 
	 * Describes the action to refresh the charter cache configuration 
	 * using the details passed to this method
	 * 
	 * @param cacheConfig
	 * @return {@link CharterCacheConfigResponse}
	 */
	CharterCacheConfigResponse refreshCache(CharterCacheConfig cacheConfig);

}
