package com.brilalin.cache.business.service.job;

import com.brilalin.cache.business.response.FlightsResponse;
import com.brilalin.cache.business.service.CharterCacheConfigService;
import com.brilalin.cache.data.dao.CharterCacheConfigDao;
import com.brilalin.cache.data.dao.CharterCacheDataDao;
import com.brilalin.cache.data.dao.FlightsDao;
import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.dto.CharterCacheConfig;
import com.brilalin.cache.framework.dto.CharterCacheData;
import com.brilalin.cache.framework.errorhandling.exception.CacheBusinessError;
import com.brilalin.cache.framework.errorhandling.exception.CacheWarning;
import com.brilalin.cache.framework.logging.CacheLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * <p/>
 * Job bean class for quartz
 * 
 */
public class FlightsJobBean {

	/**
	 * The logger instance.
	 */
	CacheLogger cacheLogger = CacheLogger.getLogger(FlightsJobBean.class);

	/**
	 * Charter Cache Flights Dao for inner query and retrieve from database
	 */
	private FlightsDao flightsDao;

	/**
	 * Charter Cache Data Dao for store data
	 */
	private CharterCacheDataDao charterCacheDataDao;

	/**
	 * Charter Cache Config Dao for inner config info
	 */
	private CharterCacheConfigDao charterCacheConfigDao;

	/**
	 * CHARTER CACHE CONFIGSERVICE
	 */
	private CharterCacheConfigService charterCacheConfigService;

	/**
	 * Batch settings for the retrieveFlights command: noOfDays is split into windows of daysBehind
	 * + daysAhead + 1 days each.
	 */
	private int noOfDays, daysAhead, daysBehind;
	private String distributionChannel, salesArea;

	public CharterCacheConfigService getCharterCacheConfigService() {
		return charterCacheConfigService;
	}

	public void setCharterCacheConfigService(CharterCacheConfigService charterCacheConfigService) {
		this.charterCacheConfigService = charterCacheConfigService;
	}

	private HashMap<String, String> processLastBatchOnly = new HashMap<String, String>();

	/**
	 * To get the instance of Flights Dao.
	 * 
	 * @return the flightsDao
	 */
	public FlightsDao getFlightsDao() {
		return flightsDao;
	}

	/**
	 * To set the instance of Flights Dao.
	 * 
	 * @param flightsDao
	 *            the flightsDao to set
	 */
	public void setFlightsDao(FlightsDao flightsDao) {
		this.flightsDao = flightsDao;
	}

	/**
	 * To get the instance of CharterCacheData Dao.
	 * 
	 * @return the charterCacheDataDao
	 */
	public CharterCacheDataDao getCharterCacheDataDao() {
		return charterCacheDataDao;
	}

	/**
	 * To set the instance of CharterCacheData Dao.
	 * 
	 * @param charterCacheDataDao
	 *            the charterCacheDataDao to set
	 */
	public void setCharterCacheDataDao(CharterCacheDataDao charterCacheDataDao) {
		this.charterCacheDataDao = charterCacheDataDao;
	}

	/**
	 * To get the instance of CharterCacheConfig Dao.
	 * 
	 * @return the charterCacheConfigDao
	 */
	public CharterCacheConfigDao getCharterCacheConfigDao() {
		return charterCacheConfigDao;
	}

	/**
	 * To set the instance of CharterCacheConfig Dao.
	 * 
	 * @param charterCacheConfigDao
	 *            the charterCacheConfigDao to set
	 */
	public void setCharterCacheConfigDao(CharterCacheConfigDao charterCacheConfigDao) {
		this.charterCacheConfigDao = charterCacheConfigDao;
	}

	/**
	 * Gets no of days.
	 * 
	 * @return the no of days
	 */
	public int getNoOfDays() {
		return noOfDays;
	}

	/**
	 * Sets no of days.
	 * 
	 * @param noOfDays
	 *            the no of days
	 */
	public void setNoOfDays(int noOfDays) {
		this.noOfDays = noOfDays;
	}

	/**
	 * Gets days ahead.
	 * 
	 * @return the days ahead
	 */
	public int getDaysAhead() {
		return daysAhead;
	}

	/**
	 * Sets days ahead.
	 * 
	 * @param daysAhead
	 *            the days ahead
	 */
	public void setDaysAhead(int daysAhead) {
		this.daysAhead = daysAhead;
	}

	/**
	 * Gets days behind.
	 * 
	 * @return the days behind
	 */
	public int getDaysBehind() {
		return daysBehind;
	}

	/**
	 * Sets days behind.
	 * 
	 * @param daysBehind
	 *            the days behind
	 */
	public void setDaysBehind(int daysBehind) {
		this.daysBehind = daysBehind;
	}

	/**
	 * Gets distribution channel.
	 * 
	 * @return the distribution channel
	 */
	public String getDistributionChannel() {
		return distributionChannel;
	}

	/**
	 * Sets distribution channel.
	 * 
	 * @param distributionChannel
	 *            the distribution channel
	 */
	public void setDistributionChannel(String distributionChannel) {
		this.distributionChannel = distributionChannel;
	}

	/**
	 * Gets sales area.
	 * 
	 * @return the sales area
	 */
	public String getSalesArea() {
		return salesArea;
	}

	/**
	 * Sets sales area.
	 * 
	 * @param salesArea
	 *            the sales area
	 */
	public void setSalesArea(String salesArea) {
		this.salesArea = salesArea;
	}

	/**
	 * Flights save to Cache
	 * 
	 * @param gateway
	 *            the gateway
	 * @param destination
	 *            the destination
	 * @param command
	 *            the command
	 */
	public void cacheFlightsData(String gateway, String destination, String command) {
		// Only two commands do anything, compared ignoring case; any other value does nothing, and
		// a null command throws NullPointerException.
		if (command.equalsIgnoreCase("scheduleCityPairs")) {
			List<CharterCacheConfig> cacheConfigList = flightsDao.retrieveValidCityPair();
			for (CharterCacheConfig cacheConfig : cacheConfigList) {
				// Every valid city pair gets a refresh time of 1000 and is written back through
				// the config service, one update per pair.
				cacheConfig.setRefreshTime(1000L);
				charterCacheConfigService.updateCharterCacheConfig(cacheConfig);
			}

		} else if (command.equalsIgnoreCase("retrieveFlights")) {
			// One timestamp is taken per run and used by every batch and by the cleanup below.
			long timeStamp = new Date().getTime();
			// Example: daysAhead 3, daysBehind 3 gives batchSize 7; noOfDays 30 gives noOfBatches
			// 4.
			int batchSize = daysAhead + daysBehind + 1;
			int noOfBatches = noOfDays / (batchSize);
			Calendar cal = Calendar.getInstance();
			// One criteria object is reused for every batch; only the departure date changes
			// between calls.
			SearchCriteria searchCriteria = new SearchCriteria();
			searchCriteria.setGateway(gateway);
			searchCriteria.setDestination(destination);
			searchCriteria.setDaysAhead(daysAhead);
			searchCriteria.setDaysBehind(daysBehind);
			searchCriteria.setDuration((byte) 0);
			searchCriteria.setDistributionChannel(distributionChannel);
			searchCriteria.setSalesArea(salesArea);
			searchCriteria.setTimeStamp(timeStamp);
			// The bound is inclusive, so noOfBatches + 1 requests are made. With the numbers above
			// that is 5 requests covering 35 days, so a remainder of noOfDays is still fetched.
			for (int batchCount = 0; batchCount <= noOfBatches; batchCount++) {
				try {
					// The first departure date is today + daysBehind, and each later date is
					// batchSize days after the previous one. If the search reaches daysBehind
					// before and daysAhead after each date, the windows join with no gap and no
					// overlap: days 0-6, then 7-13.
					cal.add(Calendar.DATE, daysBehind);
					searchCriteria.setDepartureDate(cal.getTime());
					FlightsResponse flightsResponse = flightsDao.retrieveFlights(searchCriteria);
					// Business errors and warnings are only logged. The flight list is still
					// stored after them.
					processResponse(flightsResponse);
					List<TripFlight> flightsList = flightsResponse.getFlightsList();
					charterCacheDataDao.batchUpdate(flightsList);
				} catch (Exception ex) {
					cacheLogger.error(new StringBuilder("Error while executing the Job with gateway:").append(gateway)
							.append(" destination:").append(destination).append("\n Error Message:").append(ex.getMessage()).toString());
				}
				// This step is outside the try block, so the calendar still moves forward after a
				// failed batch.
				cal.add(Calendar.DATE, daysAhead + 1);
			}
			// This runs even if every batch failed. It drops this pair's flights stamped before
			// this run.
			charterCacheDataDao.removeInvalidFlights(gateway, destination, timeStamp);
			cacheLogger.debug(new StringBuilder("Flights job with Gateway:").append(gateway).append(" and destination:")
					.append(destination).append(" completed execution!").toString());
		}
		CharterCacheConfig cacheConfig = new CharterCacheConfig();
		cacheConfig.setGateway(gateway);
		cacheConfig.setDestination(destination);
	}

	/**
	 * Process response.
	 * 
	 * @param flightsResponse
	 *            the flights response
	 */
	private void processResponse(FlightsResponse flightsResponse) {
		// Only logs the response; it never throws or changes the response.
		if (flightsResponse.isBusinessErrorOccurred()) {
			List<CacheBusinessError> businessErrorsList = flightsResponse.getBusinessErrors();
			for (CacheBusinessError error : businessErrorsList) {
				cacheLogger.error(error.toString());
			}
		}
		if (flightsResponse.isWarningOccurred()) {
			List<CacheWarning> warningsList = flightsResponse.getWarnings();
			for (CacheWarning warning : warningsList) {
				cacheLogger.info(warning.toString());
			}
		}
	}

	/**
	 * Process flights data for populate into CharterCacheData Object
	 * 
	 * @param gateway
	 *            the gateway
	 * @param destination
	 *            the destination
	 * @param flightsList
	 *            the flights list
	 * @return <List<CharterCacheData>> the cached data list
	 */
	private List<CharterCacheData> processFlightsForCache(String gateway, String destination, List<TripFlight> flightsList) {
		// A null list gives null, not an empty list.
		if(flightsList==null) {
			return null;
		}
		// The formatter is created on each call and used both to build the keys and to parse them
		// back.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		Map<String, List<TripFlight>> flightsMap = new HashMap<String, List<TripFlight>>();
		/**
		 * Group the flights list based on date and duration
		 */
		for (TripFlight flight : flightsList) {
			// The key is the departure date as yyyyMMdd, a colon, then the duration. Flights
			// sharing both values end up in one group.
			String key = new StringBuilder(dateFormat.format(flight.getDepartureDate())).append(":").append(flight.getDuration()).toString();
			List<TripFlight> list = flightsMap.get(key);
			if (list == null) {
				list = new ArrayList<TripFlight>();
				flightsMap.put(key, list);
			}
			list.add(flight);
		}
		/**
		 * Fill CharterCacheData with the groups of flights list data
		 * 
		 */
		Set<String> keys = flightsMap.keySet();
		List<CharterCacheData> cacheList = new ArrayList<CharterCacheData>();
		// HashMap iteration order is unspecified, so the output order does not follow the input
		// order.
		for (String key : keys) {
			List<TripFlight> list = flightsMap.get(key);
			CharterCacheData data = new CharterCacheData();
			data.setGateway(gateway);
			data.setDestination(destination);
			data.setFlights(list);
			StringTokenizer stringTokenizer = new StringTokenizer(key, ":");
			String date = stringTokenizer.nextToken();
			String duration = stringTokenizer.nextToken();
			// The duration must fit in a byte (-128 to 127), or NumberFormatException is thrown.
			data.setDuration(Byte.parseByte(duration));
			try {
				data.setTravelDate(dateFormat.parse(date));
			} catch (ParseException e) {
				// A date that fails to parse is only logged at debug level, and the entry is still
				// added with no travel date.
				cacheLogger.debug(e.getMessage());
			}
			cacheList.add(data);
		}

		return cacheList;
	}

}
