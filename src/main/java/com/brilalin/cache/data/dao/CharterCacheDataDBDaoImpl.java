/*
 * Serves charter flight reads and writes from the "TripFlight" map of an ObjectGrid session rather
 * than through SQL. Every filtered query overload goes to getNDSTripFlights, which runs an
 * NDSAgent over the map and wraps the flights it returns in one CharterCacheData. batchUpdate
 * inserts or updates flights keyed by material batch, and removeInvalidFlights runs an
 * NDSCleanAgent for one gateway, destination and timestamp.
 */
package com.brilalin.cache.data.dao;

import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.datagrid.AgentManager;
import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.dto.CharterCacheData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CharterCacheDataDBDaoImpl extends ObjectGridDAOBase implements CharterCacheDataDao {

	@Override
	public int delete(CharterCacheData charterCacheData) {

		return 0;
	}

	@Override
	public List<CharterCacheData> getAll() {
		return null;
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date date, byte duration) {
		// Overloads without a duration pass 0 and those without a range pass a null end date; a
		// null list for the unused key side is replaced by an empty list in getNDSTripFlights.
		return getNDSTripFlights(null, destinationList, date, null, duration);
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date date) {
		return getNDSTripFlights(null, destinationList, date, null, 0);
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date date, byte duration) {
		return getNDSTripFlights(gatewayList, null, date, null, duration);
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date date) {
		return getNDSTripFlights(gatewayList, null, date, null, 0);
	}

	@Override
	public List<CharterCacheData> getChaterCacheDataByPK(List<String> gatewayList, List<String> destinationList, Date date, byte duration) {
		return getNDSTripFlights(gatewayList, destinationList, date, null, duration);
	}

	@Override
	public int store(CharterCacheData charterCacheData) {

		return 0;
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date fromDate, Date toDate, byte duration) {
		return getNDSTripFlights(null, destinationList, fromDate, toDate, duration);
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByDestination(List<String> destinationList, Date fromDate, Date toDate) {
		return getNDSTripFlights(null, destinationList, fromDate, toDate, 0);
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date fromDate, Date toDate, byte duration) {
		return getNDSTripFlights(gatewayList, null, fromDate, toDate, duration);
	}

	@Override
	public List<CharterCacheData> getAllChaterCacheDataByGateway(List<String> gatewayList, Date fromDate, Date toDate) {
		return getNDSTripFlights(gatewayList, null, fromDate, toDate, 0);
	}

	@Override
	public void batchUpdate(List<TripFlight> tripFlightList) throws Exception {

		// Each call takes a session from the grid factory, and any exception from the session or
		// map reaches the caller; FlightsJobBean logs it per batch so later batches still run.
		Session session = getObjectGridFactory().getOGSession();

		ObjectMap map = session.getMap("TripFlight");

		// A null list throws NullPointerException here, while an empty list leaves the map
		// unchanged.
		for (Iterator<TripFlight> iterator = tripFlightList.iterator(); iterator.hasNext();) {
			TripFlight tripFlightDetails = iterator.next();

			// Checking for the key first sends new material batches to insert and known ones to
			// update, so a flight fetched again replaces the entry under its material batch.
			if (map.get(tripFlightDetails.getMaterialBatch()) == null) {
				map.insert(tripFlightDetails.getMaterialBatch(), tripFlightDetails);
			} else {
				map.update(tripFlightDetails.getMaterialBatch(), tripFlightDetails);
			}
		}

	}

	@Override
	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date travelDate) {
		return getNDSTripFlights(gatewayList, destinationList, travelDate, null, 0);
	}

	@Override
	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date travelDate, byte duration) {
		return getNDSTripFlights(gatewayList, destinationList, travelDate, null, duration);
	}

	@Override
	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date fromDate, Date toDate) {
		return getNDSTripFlights(gatewayList, destinationList, fromDate, toDate, 0);
	}

	@Override
	public List<CharterCacheData> getAllCharterCacheData(List<String> gatewayList, List<String> destinationList, Date fromDate, Date toDate, byte duration) {
		return getNDSTripFlights(gatewayList, destinationList, fromDate, toDate, duration);
	}

	@Override
	public void removeInvalidFlights(String gateway, String destination, long timeStamp) {
		try {
			Session session = getObjectGridFactory().getOGSession();
			ObjectMap map = session.getMap("TripFlight");
			// The cleanup runs as a map agent on the grid and its result is not read;
			// FlightsJobBean passes the run's start time, the same value it set on the search
			// criteria.
			AgentManager amgr = map.getAgentManager();
			NDSCleanAgent ndsAgent = new NDSCleanAgent();
			ndsAgent.gateway = gateway;
			ndsAgent.destination = destination;
			ndsAgent.timeStamp = timeStamp;
			amgr.callMapAgent(ndsAgent);

		} catch (Exception oe) {
			// failures of the cleanup are ignored
		}
	}

	public List<CharterCacheData> getNDSTripFlights(List<String> gatewayList, List<String> destinationList, Date startDate, Date endDate, int duration) {
		try {
			Session session = getObjectGridFactory().getOGSession();
			List<TripFlight> tripFlights = new ArrayList<TripFlight>();
			// Null filter lists become empty lists, so the agent always receives non-null lists.
			if (destinationList == null) {
				destinationList = new ArrayList<String>();
			}
			if (gatewayList == null) {
				gatewayList = new ArrayList<String>();
			}

			ObjectMap map = session.getMap("TripFlight");
			AgentManager amgr = map.getAgentManager();
			NDSAgent ndsAgent = new NDSAgent();
			ndsAgent.gatewayList = gatewayList;
			ndsAgent.destinationList = destinationList;
			ndsAgent.startDate = startDate;
			ndsAgent.endDate = endDate;
			ndsAgent.duration = duration;

			// The agent's result map carries the flights as keys; the String values are dropped
			// and the flights are gathered in key-set order.
			Map<TripFlight, String> resultMap = amgr.callMapAgent(ndsAgent);
			Set<TripFlight> keyset = resultMap.keySet();
			Iterator<TripFlight> iterator = keyset.iterator();

			while (iterator.hasNext()) {
				TripFlight eachTripFlight = iterator.next();

				tripFlights.add(eachTripFlight);
			}

			List<CharterCacheData> charterCacheDataList = new ArrayList<CharterCacheData>();

			// On success the list holds exactly one CharterCacheData whose only set field is the
			// flight list; gateway, destination, date and duration are not set here, even when one
			// pair was asked for.
			CharterCacheData charterCacheData = new CharterCacheData();
			charterCacheData.setFlights(tripFlights);
			charterCacheDataList.add(charterCacheData);

			return charterCacheDataList;

		} catch (Exception oe) {
		}

		// Reached only when a step above throws, so callers get null instead of an exception.
		return null;
	}

}
