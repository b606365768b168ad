/*
 * Starts the flight cache's background work when the Spring web context first finishes refreshing.
 * On the first ContextRefreshedEvent it reads the servlet context's display name. Only when that
 * name is "NDSWeb" and writeToGrid is true does it call flightsService.startFlightCacheService().
 */
package com.brilalin.cache.application.listener;

import com.brilalin.cache.business.service.FlightsService;
import com.brilalin.cache.framework.logging.CacheLogger;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.web.context.support.XmlWebApplicationContext;

public class CacheApplicationListener implements ApplicationListener
{
	CacheLogger	cacheLogger	= CacheLogger.getLogger(CacheApplicationListener.class);

	private String writeToGrid = "false";
	
	private FlightsService flightsService;
	/**
	 * @return the writeToGrid
	 */
	public String getWriteToGrid()
	{
		return writeToGrid;
	}

	/**
	 * @param writeToGrid the writeToGrid to set
	 */
	public void setWriteToGrid(String writeToGrid)
	{
		this.writeToGrid = writeToGrid;
	}

	private boolean refreshed = false;

	public FlightsService getFlightsService()
	{
		return flightsService;
	}

	public void setFlightsService(FlightsService flightsService)
	{
		this.flightsService = flightsService;
	}

	/**
	 * Handle an application event.
	 * @param aEvent the event to respond to
	 */
	public void onApplicationEvent(ApplicationEvent aEvent) 
	{
		if(aEvent instanceof ContextRefreshedEvent)
		{
			if (!refreshed)
			{
				// The event source must be an XmlWebApplicationContext; any other source makes
				// this cast throw ClassCastException.
				String context = ((XmlWebApplicationContext)aEvent.getSource()).getServletContext().getServletContextName();
				if(context.equalsIgnoreCase("NDSWeb"))
				{
					// The match is case-insensitive, so "TRUE" also starts the service, while the
					// default "false" or any other text skips it.
					if( Boolean.TRUE.toString().equalsIgnoreCase(this.writeToGrid))
					{
						cacheLogger.info("::: Cache Application Context Started :::");
						flightsService.startFlightCacheService();
						cacheLogger.info("Cache Application background threads started.");
					}

				}
				// This is set even when the name or flag did not match, so only the first refresh
				// event is ever examined.
				refreshed = true;
			}
		}
	}
}
