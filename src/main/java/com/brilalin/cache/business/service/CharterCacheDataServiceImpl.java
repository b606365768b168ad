package com.brilalin.cache.business.service;

import com.brilalin.cache.data.dao.CharterCacheDataDao;
import com.brilalin.cache.data.dto.Flight;
import com.brilalin.cache.data.dto.Material;
import com.brilalin.cache.data.dto.Price;
import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.dto.CharterCacheData;
import com.brilalin.cache.framework.env.CacheTier;
import com.brilalin.cache.framework.errorhandling.exception.CacheBusinessError;
import com.brilalin.cache.framework.errorhandling.exception.CacheBusinessException;
import com.brilalin.cache.framework.service.CacheServiceBase;
import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @description The data accessor for the Charter cache <br/>
 *  All these services will be used by the consumer application to retrieve the cached data
 *
 */
public class CharterCacheDataServiceImpl extends CacheServiceBase implements CharterCacheDataService
{

	private CharterCacheDataDao charterCacheDataDao;
	/**
	 * @return the charterCacheDataDao
	 */
	public CharterCacheDataDao getCharterCacheDataDao()
	{
		return charterCacheDataDao;
	}
	/**
	 * @param charterCacheDataDao the charterCacheDataDao to set
	 */
	public void setCharterCacheDataDao(CharterCacheDataDao charterCacheDataDao)
	{
		this.charterCacheDataDao = charterCacheDataDao;
	}
	/**
	 * Picks the DAO query according to which of gateway and destination are non-empty. It then
	 * flattens every cached record's flights into one list.
	 */
	@Override
	public List<TripFlight> retrieveFlights(SearchCriteria searchCriteria)
	{
		// A search where both values are null or empty is rejected; an empty gateway leads to the
		// destination-only branch below.
		if((searchCriteria.getGateway() == null || "".equals(searchCriteria.getGateway())) && (searchCriteria.getDestination()== null || "".equals(searchCriteria.getDestination()))) 
		{
			//Return with the Business error as Gateway or Destination are mandatory
			CacheBusinessError businessError = new CacheBusinessError("GATEWAY_OR_DESTINATION_MANDATORY",getMessageSource().getMessage("GATEWAY_OR_DESTINATION_MANDATORY", null, null));
			 ArrayList<CacheBusinessError> errorList = new ArrayList<CacheBusinessError>();
			 errorList.add(businessError);
			throw new CacheBusinessException(CacheTier.BUSINESS,errorList,null);
		}
		List<CharterCacheData> dataObjList = new ArrayList<CharterCacheData>();
		/**
		 * If the Gateway is specified then the search should be on the Gateway and module of the destination
		 */
		if(searchCriteria.getGateway() != null && (!"".equals(searchCriteria.getGateway())))
		{
			// Both gateway and destination are present, so the query filters on the gateway list
			// and the destination list together.
			if(searchCriteria.getDestination() != null && (!"".equals(searchCriteria.getDestination())))
			{
				List<String> gatewayList = new ArrayList<String>();
				gatewayList.add(searchCriteria.getGateway());
				// Nearby airports are added only when the flag is set and the list is non-null.
				// The requested airport always stays first in the list.
				if(searchCriteria.isNearByAirports() && searchCriteria.getNearByGateways() != null)
				{
					gatewayList.addAll(searchCriteria.getNearByGateways());
				}
				
				List<String> destinationsList = new ArrayList<String>();
				destinationsList.add(searchCriteria.getDestination());
				if(searchCriteria.isNearByAirports() && searchCriteria.getNearByDestinations() != null)
				{
					destinationsList.addAll(searchCriteria.getNearByDestinations());
				}
				//Setting the departure date range in fields
				if(searchCriteria.getDaysBehind() == 0 && searchCriteria.getDaysAhead() == 0)
				{
					// With no day window, the departure date is passed as given. Duration is
					// passed even when it is 0.
					dataObjList = charterCacheDataDao.getAllCharterCacheData(gatewayList,
																							destinationsList,
																							searchCriteria.getDepartureDate(),
																							searchCriteria.getDuration());
				}else
				{
					// The window runs from departure minus daysBehind to departure plus daysAhead.
					// For example, departure day D with daysBehind 2 and daysAhead 3 gives D-2 to
					// D+3. Calendar carries the shift across month and year ends. A null departure
					// date throws here.
					Calendar travelDate =Calendar.getInstance();
					travelDate.setTime(searchCriteria.getDepartureDate());
					//TODO: Don't go back behind today's date
					
					//Subtracting/Before Date
					travelDate.add(Calendar.DAY_OF_MONTH, -searchCriteria.getDaysBehind());
					// fromDate is read before the calendar is reset to the departure date, so
					// daysAhead counts from departure and not from fromDate.
					Date fromDate = travelDate.getTime();
					
					//Adding/After Date
					travelDate.setTime(searchCriteria.getDepartureDate());
					travelDate.add(Calendar.DAY_OF_MONTH, searchCriteria.getDaysAhead());
					Date toDate = travelDate.getTime();
					// A duration of 0 selects the overload without a duration argument.
					if(searchCriteria.getDuration() ==0)
					{
						dataObjList = charterCacheDataDao.getAllCharterCacheData(gatewayList,
								destinationsList,
								fromDate,
								toDate);
					}else
					{
						dataObjList = charterCacheDataDao.getAllCharterCacheData(gatewayList,
								destinationsList,
								fromDate,
								toDate,
								searchCriteria.getDuration());
					}					
				}	
				
			}else
			{
				//Fetch the Data based on the <b>gateway</b> and all the <b>destinations</b> matching the <b>Search criteria</b>
				List<String> gatewayList = new ArrayList<String>();
				// Gateway only: destination is null or empty, so no destination filter is passed
				// to the query.
				gatewayList.add(searchCriteria.getGateway());
				if(searchCriteria.isNearByAirports() && searchCriteria.getNearByGateways() != null)
				{
					gatewayList.addAll(searchCriteria.getNearByGateways());
				}
				
				//Setting the departure date range in fields
				if(searchCriteria.getDaysBehind() == 0 && searchCriteria.getDaysAhead() == 0)
				{
					dataObjList = charterCacheDataDao.getAllChaterCacheDataByGateway(gatewayList,
																							searchCriteria.getDepartureDate(),
																							searchCriteria.getDuration());
				}else
				{
					Calendar travelDate =Calendar.getInstance();
					travelDate.setTime(searchCriteria.getDepartureDate());
					//Subtracting/Before Date
					travelDate.add(Calendar.DAY_OF_MONTH, -searchCriteria.getDaysBehind());
					Date fromDate = travelDate.getTime();
					
					//Adding/After Date
					travelDate.setTime(searchCriteria.getDepartureDate());
					travelDate.add(Calendar.DAY_OF_MONTH, searchCriteria.getDaysAhead());
					Date toDate = travelDate.getTime();					
					if(searchCriteria.getDuration() ==0)
					{
						dataObjList = charterCacheDataDao.getAllChaterCacheDataByGateway(gatewayList,
								fromDate,
								toDate);
					}else
					{
						dataObjList = charterCacheDataDao.getAllChaterCacheDataByGateway(gatewayList,
								fromDate,
								toDate,
								searchCriteria.getDuration());
					}
					
				}				
			}
		}else
		{
			//The search should contain only the destination, thus fetch the data bound by the destination and
			//the date range
			List<String> destinationsList = new ArrayList<String>();
			// Reached when gateway is null or empty; destination is then set, as checked above.
			destinationsList.add(searchCriteria.getDestination());
			if(searchCriteria.isNearByAirports() && searchCriteria.getNearByDestinations() != null)
			{
				destinationsList.addAll(searchCriteria.getNearByDestinations());
			}

			//Setting the departure date range in fields

			if(searchCriteria.getDaysBehind() == 0 && searchCriteria.getDaysAhead() == 0)
			{
				dataObjList = charterCacheDataDao.getAllChaterCacheDataByDestination(destinationsList,
						searchCriteria.getDepartureDate(),
						searchCriteria.getDuration());
			}else
			{
				Calendar travelDate =Calendar.getInstance();
				travelDate.setTime(searchCriteria.getDepartureDate());
				//Subtracting/Before Date
				travelDate.add(Calendar.DAY_OF_MONTH, -searchCriteria.getDaysBehind());
				Date fromDate = travelDate.getTime();

				//Adding/After Date
				travelDate.setTime(searchCriteria.getDepartureDate());
				travelDate.add(Calendar.DAY_OF_MONTH, searchCriteria.getDaysAhead());
				Date toDate = travelDate.getTime();
				if(searchCriteria.getDuration() ==0)
				{
					dataObjList = charterCacheDataDao.getAllChaterCacheDataByDestination(destinationsList,
							fromDate,
							toDate);
				}else
				{
					dataObjList = charterCacheDataDao.getAllChaterCacheDataByDestination(destinationsList,
							fromDate,
							toDate,
							searchCriteria.getDuration());
				}				
			}	
		
		}
		// A null DAO result returns null to the caller. An empty result returns an empty list.
		if(dataObjList != null)
		{
			List<TripFlight> flightsList = new ArrayList<TripFlight>();
			for(CharterCacheData data : dataObjList)
			{
				// Each record's flights list has to be non-null, because addAll throws on null.
				List<TripFlight> flights = data.getFlights();
				flightsList.addAll(flights);
			}
			return flightsList;
		}
		return null;
	}
	
	
	/**
	 * @Description Invokes the deserializing logic to convert the <b>Serialized XML </b> message 
	 * to actual <b>Flights List</b>
	 * @param flights
	 * @return
	 */
	private List<TripFlight> deserializeFlights(String flights)
	{
		XStream xStream = new XStream();
		// The aliases map short XML element names to these classes. A root element named Flights
		// is read as an ArrayList, and the cast to List<TripFlight> is unchecked.
		xStream.alias("Flights", ArrayList.class);
		xStream.alias("TripFlight", TripFlight.class);
		xStream.alias("Flight", Flight.class);
		xStream.alias("Material", Material.class);
		xStream.alias("Price", Price.class);
		return (List<TripFlight>)xStream.fromXML(flights);
	}

}
