/*
 * Wraps a list of TripFlight results together with the messages CacheResponse keeps; the setter
 * stores the given list as is and the getter returns it.
 */
package com.brilalin.cache.business.response;

import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.response.CacheResponse;

import java.util.List;

public class FlightsResponse extends CacheResponse
{
	private static final long serialVersionUID = 5956909211126293987L;
	/**
	 * Null until setFlightsList is called.
	 */
	private List<TripFlight> flightsList;
	/**
	 * @return the flights
	 */
	public List<TripFlight> getFlightsList()
	{
		return flightsList;
	}
	/**
	 * @param flights the flights to set
	 */
	public void setFlightsList(List<TripFlight> flights)
	{
		this.flightsList = flights;
	}
	
}
