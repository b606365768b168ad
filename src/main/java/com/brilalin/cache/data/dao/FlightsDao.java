package com.brilalin.cache.data.dao;

import com.brilalin.cache.business.response.FlightsResponse;
import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.framework.dao.CacheDao;
import com.brilalin.cache.framework.dto.CharterCacheConfig;

import java.util.List;

/**
 * <p/>
 * Defines the methods to persist and retrieve data to/from database
 * 
 */

public interface FlightsDao extends CacheDao {
	/**
	 * The response carries business errors and warnings as well as the flight list.
	 */
	public FlightsResponse retrieveFlights(SearchCriteria searchCriteria);

	/**
	 * The job gives each returned pair a refresh time and saves it.
	 */
	public List<CharterCacheConfig> retrieveValidCityPair();
}
