package com.brilalin.cache.business.service.factory;

import org.quartz.JobDetail;
import org.springframework.scheduling.quartz.SimpleTriggerBean;

/**
 * Define the service factory (client-side objects retrieval) methods
 */
public interface ServiceFactory {
	/**
	 * Returns the cache triggerBean
	 * 
	 * @return <SimpleTriggerBean> The service client entity
	 */
	public SimpleTriggerBean getCacheTriggerBean();

	/**
	 * Returns the cache job
	 * 
	 * @return <JobDetail> The service client entity
	 */
	public JobDetail getCacheJob();
}
