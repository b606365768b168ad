package com.brilalin.cache.business.service;

import com.brilalin.cache.framework.service.CacheService;

/**
 * @description The service responsible for the following
 * 	<ul>
 * 		<li>Starts the Caching mechanism for the available Cities</li>
 *      <li>Schedules the job for the gatewaycity-destinationcity pairs</li>
 * 	</ul>
 *
 */
public interface FlightsService extends CacheService
{
	/**
	 * Starts the caching mechanism by scheduling the recurring city pairs job
	 * 
	 */
	void startFlightCacheService();
}
