package com.brilalin.cache.business.service;

import com.brilalin.cache.business.service.factory.ServiceFactory;
import com.brilalin.cache.data.dao.CharterCacheConfigDao;
import com.brilalin.cache.data.dao.FlightsDao;
import com.brilalin.cache.framework.logging.CacheLogger;
import com.brilalin.cache.framework.service.CacheServiceBase;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.springframework.scheduling.quartz.SimpleTriggerBean;
import org.springframework.util.MethodInvoker;

/**
 * @description The service that schedules the recurring job caching the flights of the city pairs.
 *
 */
public class FlightsServiceImpl extends CacheServiceBase implements FlightsService
{
	CacheLogger cacheLogger = CacheLogger.getLogger(FlightsServiceImpl.class);
	private Scheduler schedular;
	private ServiceFactory cacheServiceFactory;
	private CharterCacheConfigDao charterCacheConfigDao;
	private FlightsDao flightsDao;
	/**
	 * Minutes between runs of the city pairs job. It is converted to milliseconds when the trigger
	 * is built.
	 */
	private int repeatIntervalMinutes = 60;
	
	/**
	 * @return the repeatIntervalMinutes
	 */
	public int getRepeatIntervalMinutes() {
		return repeatIntervalMinutes;
	}

	/**
	 * @param repeatIntervalMinutes the repeatIntervalMinutes to set
	 */
	public void setRepeatIntervalMinutes(int repeatIntervalMinutes) {
		this.repeatIntervalMinutes = repeatIntervalMinutes;
	}

	/**
	 * @return the flightsDao
	 */
	public FlightsDao getFlightsDao()
	{
		return flightsDao;
	}

	/**
	 * @param flightsDao the flightsDao to set
	 */
	public void setFlightsDao(FlightsDao flightsDao)
	{
		this.flightsDao = flightsDao;
	}

	/**
	 * @return the schedular
	 */
	public Scheduler getSchedular()
	{
		return schedular;
	}

	/**
	 * @param schedular the schedular to set
	 */
	public void setSchedular(Scheduler schedular)
	{
		this.schedular = schedular;
	}

	/**
	 * @return the cacheServiceFactory
	 */
	public ServiceFactory getCacheServiceFactory()
	{
		return cacheServiceFactory;
	}

	/**
	 * @param cacheServiceFactory the cacheServiceFactory to set
	 */
	public void setCacheServiceFactory(ServiceFactory cacheServiceFactory)
	{
		this.cacheServiceFactory = cacheServiceFactory;
	}

	/**
	 * @return the charterCacheConfigDao
	 */
	public CharterCacheConfigDao getCharterCacheConfigDao()
	{
		return charterCacheConfigDao;
	}

	/**
	 * @param cacheConfigDao the charterCacheConfigDao to set
	 */
	public void setCharterCacheConfigDao(CharterCacheConfigDao cacheConfigDao)
	{
		charterCacheConfigDao = cacheConfigDao;
	}

	/**
	 * Schedules one recurring job named scheduleCityPairs. A second call makes scheduleJob fail
	 * because the name and group already exist; that SchedulerException is only logged.
	 */
	@Override
	public void startFlightCacheService()
	{
		cacheLogger.info(":::Cache Service is Starting:::");
		//Create SimpleTriggerBean
        SimpleTriggerBean triggerBean = cacheServiceFactory.getCacheTriggerBean();
        
        //Create JobDetailBean and set the job class
        JobDetail jobDetail = cacheServiceFactory.getCacheJob();
        
        String name = "scheduleCityPairs";
        jobDetail.setName(name);
        jobDetail.setGroup(name);
        
        //Set the SimpleTrigger properties
        triggerBean.setName(name);
        // Unlike the per-pair triggers, this trigger also gets a group.
        triggerBean.setGroup(name);
        
        //Repeat indefinitely at the configured interval
        triggerBean.setRepeatCount(-1);
        // Converts minutes to milliseconds: 60 gives 3,600,000. The int product stays in range
        // only up to 35,791 minutes.
        triggerBean.setRepeatInterval(repeatIntervalMinutes*60000);
        
        //Configure the JobDataMap with the jobinvoker
        MethodInvoker methodInvoker = (MethodInvoker)jobDetail.getJobDataMap().get("methodInvoker");
        
        // Gateway and destination are empty here. The third slot, which per-pair jobs fill with
        // retrieveFlights, carries scheduleCityPairs.
        methodInvoker.setArguments(new String[]{"","",name});
        
        //Schedule a job
        try
		{
        	cacheLogger.debug("About to schedule the City Pairs");
			schedular.scheduleJob(jobDetail, triggerBean);
			cacheLogger.debug("Schedule the City Pairs");
		} catch (SchedulerException e)
		{
			cacheLogger.error(new StringBuilder("Unable to schedule the City Pairs:\n\nException stacktrace::").append(e.getMessage()).toString());
		}
		cacheLogger.info(":::Cache Service scheduling is completed:::");
	}
	
}
