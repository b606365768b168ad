/*
 * Returns the charter cache configurations along with the info and error messages CacheResponse
 * keeps; the service's add, delete and refresh each refill the list from getAll.
 */
package com.brilalin.cache.business.response;

import com.brilalin.cache.framework.dto.CharterCacheConfig;
import com.brilalin.cache.framework.response.CacheResponse;

import java.util.List;

public class CharterCacheConfigResponse extends CacheResponse
{
	private static final long serialVersionUID = 6418652379967977994L;
	/**
	 * Stays null until the setter runs.
	 */
	private List<CharterCacheConfig> cacheConfigList;
	/**
	 * @return the cacheConfigList
	 */
	public List<CharterCacheConfig> getCacheConfigList()
	{
		return cacheConfigList;
	}
	/**
	 * @param cacheConfigList the cacheConfigList to set
	 */
	public void setCacheConfigList(List<CharterCacheConfig> cacheConfigList)
	{
		this.cacheConfigList = cacheConfigList;
	}
	
}
