package com.brilalin.cache.business.service;

import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.service.CacheService;

import java.util.List;

/**
 * @description The data accessor for the Charter cache <br/>
 *  All these services will be used by the consumer application to retrieve the cached data
 *
 */
public interface CharterCacheDataService extends CacheService
{
	/**
	 * @description Retrieves the flights information which bounded by the given search criteria
	 * @param searchCriteria
	 * @return the matching flights
	 */
	List<TripFlight> retrieveFlights(SearchCriteria searchCriteria);
}
