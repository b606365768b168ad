/*
 * Contract for retrieving the trip flights that match a SearchCriteria; implementations must also
 * be Serializable.
 */
package com.brilalin.cache.application.service;

import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;

import java.io.Serializable;
import java.util.List;

public interface CacheFlightsService extends Serializable {
	public List<TripFlight> retrieveFlights(SearchCriteria searchCriteria);
}
