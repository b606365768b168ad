package com.brilalin.cache.business.service;

import com.brilalin.cache.business.response.CharterCacheConfigResponse;
import com.brilalin.cache.business.service.factory.ServiceFactory;
import com.brilalin.cache.business.service.job.FlightsJobBean;
import com.brilalin.cache.data.dao.CharterCacheConfigDao;
import com.brilalin.cache.framework.dto.CharterCacheConfig;
import com.brilalin.cache.framework.errorhandling.exception.CacheBusinessError;
import com.brilalin.cache.framework.errorhandling.exception.CacheInfoMessage;
import com.brilalin.cache.framework.logging.CacheLogger;
import com.brilalin.cache.framework.service.CacheServiceBase;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.springframework.scheduling.quartz.SimpleTriggerBean;
import org.springframework.util.MethodInvoker;

/**
 * @description Provides the actions related to the Cache Configuration screen on the cache monitor application 
 *
 */
public class CharterCacheConfigServiceImpl extends CacheServiceBase implements CharterCacheConfigService
{
	CacheLogger cacheLogger = CacheLogger.getLogger(CharterCacheConfigServiceImpl.class);
	private CharterCacheConfigDao charterCacheConfigDao;
	private FlightsJobBean flightsJobBean;
	/**
	 * Per-pair jobs use gateway followed by destination as both their name and group. Scheduling
	 * and removal depend on building that key the same way.
	 */
	private Scheduler schedular;
	private ServiceFactory cacheServiceFactory;


	/**
	 * @return the charterCacheConfigDao
	 */
	public CharterCacheConfigDao getCharterCacheConfigDao() {
		return charterCacheConfigDao;
	}
	/**
	 * @param charterCacheConfigDao the charterCacheConfigDao to set
	 */
	public void setCharterCacheConfigDao(CharterCacheConfigDao charterCacheConfigDao) {
		this.charterCacheConfigDao = charterCacheConfigDao;
	}
	
	
	
	/**
	 * @return the flightsJobBean
	 */
	public FlightsJobBean getFlightsJobBean() {
		return flightsJobBean;
	}
	/**
	 * @param flightsJobBean the flightsJobBean to set
	 */
	public void setFlightsJobBean(FlightsJobBean flightsJobBean) {
		this.flightsJobBean = flightsJobBean;
	}
	/**
	 * @return the schedular
	 */
	public Scheduler getSchedular() {
		return schedular;
	}
	/**
	 * @param schedular the schedular to set
	 */
	public void setSchedular(Scheduler schedular) {
		this.schedular = schedular;
	}
	
	/**
	 * @return the cacheServiceFactory
	 */
	public ServiceFactory getCacheServiceFactory() {
		return cacheServiceFactory;
	}
	/**
	 * @param cacheServiceFactory the cacheServiceFactory to set
	 */
	public void setCacheServiceFactory(ServiceFactory cacheServiceFactory) {
		this.cacheServiceFactory = cacheServiceFactory;
	}
	
	
	
	/**
	 * Schedules a single fetch for the gateway and destination pair. It then hands the getAll
	 * response to processResponse and copies its configuration list into the returned response.
	 */
	@Override
	public CharterCacheConfigResponse addCharterCacheConfig(CharterCacheConfig cacheConfig)
	{
		CharterCacheConfigResponse response = new CharterCacheConfigResponse();
		int count = charterCacheConfigDao.store(cacheConfig);
		//Schedules the job to fetch the data 
		if(count == 1 && scheduleJob(cacheConfig,false)) 
		{
			CacheInfoMessage infoMessage = new CacheInfoMessage("CHARTER_CACHE_CONFIG_ADDEED_SUCCESSFULLY", getMessageSource().getMessage("CHARTER_CACHE_CONFIG_ADDEED_SUCCESSFULLY", null, null));
			response.saveInfoMessage(infoMessage);
		}else
		{
			CacheBusinessError businessError = new CacheBusinessError("UNABLE_TO_ADD_CHARTER_CACHE_CONFIG", getMessageSource().getMessage("UNABLE_TO_ADD_CHARTER_CACHE_CONFIG", null, null)); 
			response.saveBusinessError(businessError);
		}
		CharterCacheConfigResponse cacheResponse = getAll();
		response.processResponse(cacheResponse);
		response.setCacheConfigList(cacheResponse.getCacheConfigList());
		return response;
	}
	

	/**
	 * The job is removed before any message is built. Removal failures are only logged, so the
	 * info message is added whether or not a job existed.
	 */
	@Override
	public CharterCacheConfigResponse deleteCharterCacheConfig(CharterCacheConfig cacheConfig)
	{
		CharterCacheConfigResponse response = new CharterCacheConfigResponse();
		//Remove the scheduled Job 
		removeScheduledJob(cacheConfig);
		
		int count = charterCacheConfigDao.delete(cacheConfig);
		if(count == 1) 
		{
			
			CacheInfoMessage infoMessage = new CacheInfoMessage("CHARTER_CACHE_CONFIG_DELETED_SUCCESSFULLY", getMessageSource().getMessage("CHARTER_CACHE_CONFIG_DELETED_SUCCESSFULLY", null, null));
			response.saveInfoMessage(infoMessage);
		}else
		{
			CacheBusinessError businessError = new CacheBusinessError("UNABLE_TO_DELETE_CHARTER_CACHE_CONFIG", getMessageSource().getMessage("UNABLE_TO_DELETE_CHARTER_CACHE_CONFIG", null, null)); 
			response.saveBusinessError(businessError);
		}
		CharterCacheConfigResponse cacheResponse = getAll();
		response.processResponse(cacheResponse);
		response.setCacheConfigList(cacheResponse.getCacheConfigList());
		return response;
	}

	@Override
	public CharterCacheConfigResponse getAll()
	{
		CharterCacheConfigResponse response = new CharterCacheConfigResponse();
		response.setCacheConfigList(charterCacheConfigDao.getAll());
		return response;
	}
	
	/**
	 * Calls cacheFlightsData directly instead of going through the scheduler. The argument order
	 * (gateway, destination, then retrieveFlights) is the same one scheduleJob gives the job's
	 * method invoker.
	 */
	@Override
	public CharterCacheConfigResponse refreshCache(CharterCacheConfig cacheConfig)
	{
		//Invoke the flightsJobBean to get the data
		//of the specified Gateway& Destination
		
		flightsJobBean.cacheFlightsData(cacheConfig.getGateway(), cacheConfig.getDestination(), "retrieveFlights");
		
		CharterCacheConfigResponse response =  new CharterCacheConfigResponse();
		CacheInfoMessage infoMessage = new CacheInfoMessage("CHARTER_CACHE_CONFIG_REFRESHED_SUCCESSFULLY", getMessageSource().getMessage("CHARTER_CACHE_CONFIG_REFRESHED_SUCCESSFULLY", null, null));
		response.saveInfoMessage(infoMessage);
		
		CharterCacheConfigResponse cResponse = getAll();
		response.processResponse(cResponse);
		response.setCacheConfigList(cResponse.getCacheConfigList());
		return response;
	}
		
	/**
	 * 
	 * Describes the action to update an existing charter cache configuration
	 * 
	 * @param cacheConfig
	 * @return {@link CharterCacheConfigResponse}
	 */
	@Override
	public CharterCacheConfigResponse updateCharterCacheConfig(CharterCacheConfig cacheConfig)
	{
		//TODO: Use the Persistence to update the configuration
		CharterCacheConfigResponse response = new CharterCacheConfigResponse();
		// Update passes update=true so the existing job with the same name and group is deleted
		// first. Unlike add and delete, this response does not get the configuration list
		// attached.
		int count = 1;
		//Schedules the job to fetch the data 
		if(count == 1 && scheduleJob(cacheConfig, true)) 
		{
			CacheInfoMessage infoMessage = new CacheInfoMessage("CHARTER_CACHE_CONFIG_UPDATED_SUCCESSFULLY", getMessageSource().getMessage("CHARTER_CACHE_CONFIG_UPDATED_SUCCESSFULLY", null, null));
			response.saveInfoMessage(infoMessage);
		}else
		{
			CacheBusinessError businessError = new CacheBusinessError("UNABLE_TO_UPDATE_CHARTER_CACHE_CONFIG", getMessageSource().getMessage("UNABLE_TO_UPDATE_CHARTER_CACHE_CONFIG", null, null)); 
			response.saveBusinessError(businessError);
		}
		//TODO : Use the persisted value(s) in the data service
		return response;
	}
	
	
	/**
	 * private helper method to write a jobs for the cache 
	 * the jobs get configured from the application context
	 * @param cacheConfig
	 * @param update whether an existing job has to be removed first
	 * @return whether the scheduler took the job
	 */
	private boolean scheduleJob(CharterCacheConfig cacheConfig, boolean update)
	{
		// The key is gateway followed by destination. For example, ABC and XYZ give ABCXYZ. A null
		// part is appended as the text null.
		String jobName = new StringBuilder().append(cacheConfig.getGateway()).append(cacheConfig.getDestination()).toString();
		if(update)
		{
			// Quartz rejects scheduleJob when a job with the same name and group already exists,
			// so an update has to delete the old job first.
			removeScheduledJob(cacheConfig);
		}
		
        //Create SimpleTriggerBean
        SimpleTriggerBean triggerBean = cacheServiceFactory.getCacheTriggerBean();
        
        //Create JobDetailBean and set the job class
        JobDetail jobDetail = cacheServiceFactory.getCacheJob();
        // Name and group both use the key, so that deleteJob(jobName, jobName) in
        // removeScheduledJob finds this job.
        jobDetail.setName(jobName);
        jobDetail.setGroup(jobName);
        
        //Set the SimpleTrigger properties
        triggerBean.setName(jobName);
        // A repeat count of 0 fires the trigger once. The one-second interval has no effect when
        // there are no repeats.
        triggerBean.setRepeatCount(0);
        triggerBean.setRepeatInterval(1000);//One second
        //Configure the JobDataMap with the jobinvoker
        MethodInvoker methodInvoker = (MethodInvoker)jobDetail.getJobDataMap().get("methodInvoker");
        
        // These become the arguments of the method the job invokes: gateway, destination, then the
        // action name retrieveFlights.
        methodInvoker.setArguments(new String[]{cacheConfig.getGateway(),cacheConfig.getDestination(),"retrieveFlights"});
        
        //Schedule a job
        try
		{
			// A SchedulerException is logged and answered as false, so callers add their error
			// message.
			schedular.scheduleJob(jobDetail, triggerBean);
			cacheLogger.debug(new StringBuilder("The Flights job for the gateway:").append(cacheConfig.getGateway()).append(" and destination:").append(cacheConfig.getDestination()).append(" scheduled successfully").toString());
			return true;
		} catch (SchedulerException e)
		{
			cacheLogger.error(new StringBuilder("Unable to schedule the job for the gateway:").append(cacheConfig.getGateway()).append(" and destination:").append(cacheConfig.getDestination()).append("\n\nException stacktrace::").append(e.getMessage()).toString());
			return false;
		}
	}
	
	/**
	 * private helper method to remove a scheduled jobs for the cache 
	 * this method will be explicitly called when a delete action is 
	 * performed on the existing cache configuration
	 * @param cacheConfig
	 */
	private void removeScheduledJob(CharterCacheConfig cacheConfig)
	{
		String jobName = new StringBuilder().append(cacheConfig.getGateway()).append(cacheConfig.getDestination()).toString();
		try
		{
			// deleteJob returns false when no job has this name and group. That case is silent,
			// which lets delete and update proceed for pairs that were never scheduled.
			boolean status = schedular.deleteJob(jobName, jobName);
			if(status)
			{
				cacheLogger.debug(new StringBuilder("-->Flight job for the gateway:").append(cacheConfig.getGateway()).append(" and destination:").append(cacheConfig.getDestination()).append(" deleted successfully").toString());
			}
		} catch (SchedulerException e)
		{
			cacheLogger.error(new StringBuilder("Unable to remove the job for the gateway:").append(cacheConfig.getGateway()).append(" and destination:").append(cacheConfig.getDestination()).append("\n\nException stacktrace::").append(e.getMessage()).toString());
		}
		
	}
}
