/*
 * Declares access to cached charter flight data: reads filtered by gateway list, destination list,
 * a single travel date or a date range, with or without a duration, plus batch writes and cleanup.
 * FlightsJobBean writes through batchUpdate once per date batch and then calls
 * removeInvalidFlights once for the city pair.
 */
package com.brilalin.cache.data.dao;

import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.dao.CacheDao;
import com.brilalin.cache.framework.dto.CharterCacheData;

import java.util.Date;
import java.util.List;

/**
 * <p/>
 * Defines the methods to persist and retrieve, update, delete data to/from database
 * 
 */
public interface CharterCacheDataDao extends CacheDao {

	public int store(CharterCacheData charterCacheData);

	public int delete(CharterCacheData charterCacheData);

	public List<CharterCacheData> getAll();

	/**
	 * Takes both key lists, unlike the ByGateway and ByDestination forms, which filter on one side
	 * only.
	 */
	public List<CharterCacheData> getChaterCacheDataByPK(List<String> gatewayList, List<String> destinationList, Date fromDate, byte duration);

	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date travelDate);

	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date travelDate, byte duration);

	/**
	 * Range forms take a start and an end date, while the single-date forms pass no end date to
	 * the grid query.
	 */
	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date fromDate, Date toDate);

	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date fromDate, Date toDate, byte duration);

	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date travelDate, byte duration);

	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date travelDate, Date returnDate, byte duration);

	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date travelDate);

	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date travelDate, Date returnDate);

	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date travelDate, byte duration);

	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date fromDate, Date toDate, byte duration);

	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date travelDate);

	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date fromDate, Date toDate);

	/**
	 * Inserts or updates each flight under its material batch, and any exception reaches the
	 * caller, which in FlightsJobBean is logged so the next batch still runs.
	 */
	public void batchUpdate(List<TripFlight> tripFlightList) throws Exception;

	/**
	 * Called once per job run with the gateway, the destination and the run's timestamp; it does
	 * not report failure.
	 */
	public void removeInvalidFlights(String gateway, String destination, long timeStamp);

}
