/*
 * Handles a publish request from a servlet by looking up the config service and the Quartz
 * scheduler in the Spring web application context. When both the gatewayCode and destinationCode
 * parameters are non-empty, it builds a config for that pair and passes it to
 * updateCharterCacheConfig, unless a job whose name is the gateway followed by the destination is
 * already executing. It then returns the names of all currently executing jobs. The service and
 * scheduler are stored in fields on each call rather than injected.
 */
package com.brilalin.cache.framework.util;

import com.brilalin.cache.business.service.CharterCacheConfigService;
import com.brilalin.cache.business.service.CharterCacheDataService;
import com.brilalin.cache.framework.dto.CharterCacheConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class NDSPublishManager {
	private CharterCacheConfigService charterCacheConfigService;
	private CharterCacheDataService charterCacheDataService;
	private Scheduler schedular;
	
	/**
	 * Returns one line per executing job; for example, a job named ABCXYZ gives "Running Job For
	 * -->ABCXYZ". Any failure is wrapped in an IllegalStateException.
	 */
	public List<String> processRequest(ServletContext servletContext, HttpServletRequest httpServletRequest) {
		
		List<String> runningJobList = new ArrayList<String>();
		try {
			WebApplicationContext applicationContext = WebApplicationContextUtils.getWebApplicationContext(servletContext);
			charterCacheConfigService = (CharterCacheConfigService) applicationContext.getBean("charterCacheConfigService");
			schedular = (Scheduler) applicationContext.getBean("schedularFactoryBean");
			String gateWayId=null;String destination=null;
			if(httpServletRequest.getParameter("gatewayCode")!=null ){
				gateWayId = httpServletRequest.getParameter("gatewayCode");
			}
			if(httpServletRequest.getParameter("destinationCode")!=null ){
				destination = httpServletRequest.getParameter("destinationCode");
			}
			// Both codes must be present and non-empty; otherwise no update is made and only the
			// job list is built.
			if(gateWayId!=null&&destination!=null&&gateWayId.length()>0&&destination.length()>0){
				CharterCacheConfig charterCacheConfig = new CharterCacheConfig();
				charterCacheConfig.setGateway(gateWayId);
				charterCacheConfig.setDestination(destination);
				charterCacheConfig.setRefreshTime(1000l);
				// Used only as a set of executing job names; the values are empty strings that are
				// never read.
				HashMap<String,String> runningJobsHashMap= new HashMap<String,String>();
				List<JobExecutionContext> runningJobs = schedular.getCurrentlyExecutingJobs();
				for (Iterator<JobExecutionContext> iterator = runningJobs.iterator(); iterator.hasNext();) {
					JobExecutionContext jobExecutionContext = iterator.next();
					runningJobsHashMap.put(jobExecutionContext.getJobDetail().getName(),"");
				}
				// only refresh when no job for this gateway/destination pair is running
				if(!runningJobsHashMap.containsKey(gateWayId+destination)){
					charterCacheConfigService.updateCharterCacheConfig(charterCacheConfig);
				}
			}
			
			// The scheduler is queried again here, so the list reflects the jobs executing after
			// any update call, not the earlier snapshot.
			List<JobExecutionContext> runningJobs = schedular.getCurrentlyExecutingJobs();
			for (Iterator<JobExecutionContext> iterator = runningJobs.iterator(); iterator.hasNext();) {
				JobExecutionContext jobExecutionContext = iterator.next();
				runningJobList.add("Running Job For -->"+jobExecutionContext.getJobDetail().getName());
			}
			
		} catch (Exception e) {
			// Errors are printed and thrown on, so the page shows that the request failed.
			e.printStackTrace();
			throw new IllegalStateException("The publish request failed", e);
		}

		return runningJobList;
	}
}
