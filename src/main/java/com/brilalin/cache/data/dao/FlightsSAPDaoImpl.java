/*
 * Calls two BAPI functions by name through the inherited execution manager and maps their rows
 * into cache objects. retrieveValidCityPair turns each city row into a gateway and destination
 * pair. retrieveFlights sends the search criteria and builds one TripFlight per returned row, with
 * an outbound leg, a reversed inbound leg and a price. Each leg's air time comes from
 * computeFlightAirTime, which reads the injected airport time zone properties, so those must be
 * set before flights are retrieved. A failing city row is skipped, while a failing flight row
 * aborts the whole search with a CacheSystemException.
 */
package com.brilalin.cache.data.dao;

import com.brilalin.cache.bapi.Z_Api_Air_Charter_Avl_Nds_Input;
import com.brilalin.cache.bapi.Z_Api_Air_Charter_Avl_Nds_Output;
import com.brilalin.cache.bapi.Z_Get_City_Pair_For_Charter_Input;
import com.brilalin.cache.bapi.Z_Get_City_Pair_For_Charter_Output;
import com.brilalin.cache.bapi.Zachr_Avl_NdsType;
import com.brilalin.cache.bapi.Zachr_Avl_Nds_OutType;
import com.brilalin.cache.bapi.Zcharter_CityType;
import com.brilalin.cache.bapi.util.Zachr_Avl_Nds_OutType_List;
import com.brilalin.cache.bapi.util.Zcharter_CityType_List;
import com.brilalin.cache.business.response.FlightsResponse;
import com.brilalin.cache.data.dto.Flight;
import com.brilalin.cache.data.dto.Material;
import com.brilalin.cache.data.dto.Price;
import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.dao.CacheSAPDaoBase;
import com.brilalin.cache.framework.dto.CharterCacheConfig;
import com.brilalin.cache.framework.env.CacheTier;
import com.brilalin.cache.framework.errorhandling.exception.CacheSystemError;
import com.brilalin.cache.framework.errorhandling.exception.CacheSystemException;
import com.brilalin.cache.framework.util.DateUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class FlightsSAPDaoImpl extends CacheSAPDaoBase implements FlightsDao {

	/**
	 * Maps airport codes to time zone identifiers; computeFlightAirTime looks up both airports of
	 * each leg here. If the property set is null, every flight row throws and the search fails.
	 */
	private Properties aiportsTimeZones;
	
	public Properties getAiportsTimeZones() {
		return aiportsTimeZones;
	}

	public void setAiportsTimeZones(Properties aiportsTimeZones) {
		this.aiportsTimeZones = aiportsTimeZones;
	}

	/**
	 * DAO Method to retrieve all supported open gateway - destination pairs
	 */
	@Override
	public List<CharterCacheConfig> retrieveValidCityPair() {

		List<CharterCacheConfig> validCityPair =  new ArrayList<CharterCacheConfig>();
		Z_Get_City_Pair_For_Charter_Input bapiInput = new Z_Get_City_Pair_For_Charter_Input();
		// The city-pair function is sent an empty input object, and the result is cast to the
		// matching output type.
		Z_Get_City_Pair_For_Charter_Output bapiOutput = (Z_Get_City_Pair_For_Charter_Output)getBapiExecutionManager().executeBAPI("Z_Get_City_Pair_For_Charter", bapiInput);
		Zcharter_CityType_List cityList = bapiOutput.get_as_listIt_Chrtr_Out();

		Iterator<Zcharter_CityType> iterator = cityList.iterator();
		while (iterator.hasNext()) {
			// A row whose reading throws is dropped without trace, so the returned list can be
			// shorter than the function's output, or empty.
			try {
				Zcharter_CityType eachPair = iterator.next();
				CharterCacheConfig charterCacheConfig = new CharterCacheConfig();
				charterCacheConfig.setGateway(eachPair.getZgateway());
				charterCacheConfig.setDestination(eachPair.getZdestination());
				validCityPair.add(charterCacheConfig);
			}catch(Exception e) {
			}
		}
		return validCityPair;
	}
	
	
	/**
	 * DAO Method to retrieve flights based on criteria
	 */
	@Override
	public FlightsResponse retrieveFlights(SearchCriteria searchCriteria) {

		// Kept local to the call because SimpleDateFormat holds mutable parse state and is not
		// safe to share between threads.
		SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Z_Api_Air_Charter_Avl_Nds_Input bapiInput = new Z_Api_Air_Charter_Avl_Nds_Input();
		Zachr_Avl_NdsType ndsType = new Zachr_Avl_NdsType();
		ndsType.setGate(searchCriteria.getGateway());
		ndsType.setDest(searchCriteria.getDestination());
		// Counts are sent in their string form, so 3 becomes "3".
		ndsType.setDays_Ahead(searchCriteria.getDaysAhead() + "");
		ndsType.setDays_Behind(searchCriteria.getDaysBehind() + "");
		// The function field takes a java.sql.Date, built from the millisecond value of the
		// criteria date.
		ndsType.setDep_Date(new Date(searchCriteria.getDepartureDate().getTime()));
		ndsType.setDuration(searchCriteria.getDuration() + "");
		ndsType.setDistr_Ch(searchCriteria.getDistributionChannel());
		ndsType.setSales_Org(searchCriteria.getSalesArea());

		bapiInput.setAval_Para(ndsType);
		bapiInput.setTax_Calc_Req("X");

		Z_Api_Air_Charter_Avl_Nds_Output bapiOutput = (Z_Api_Air_Charter_Avl_Nds_Output)getBapiExecutionManager().executeBAPI("Z_Api_Air_Charter_Avl_Nds", bapiInput);
		Zachr_Avl_Nds_OutType_List list = bapiOutput.get_as_listCharter_Data();

		Iterator<Zachr_Avl_Nds_OutType> iterator = list.iterator();
		ArrayList<TripFlight> flightsList = new ArrayList<TripFlight>();

		while (iterator.hasNext()) {
			try {
				Zachr_Avl_Nds_OutType obj = iterator.next();
				TripFlight tripFlight = new TripFlight();
				Flight outboundFlight = new Flight();
				// Material and batch are joined with no separator, so "M1" and "B7" give "M1B7".
				// The grid agents use this string as the flight's key when they remove entries.
				String flightKey = obj.getZzfeo_Flmat() + obj.getZzfeo_Flbat();
				tripFlight.setMaterialBatch(flightKey);
				// Every row gets the search's timestamp. NDSCleanAgent compares against this value
				// to remove entries stamped earlier.
				tripFlight.setTimeStamp(searchCriteria.getTimeStamp());
				tripFlight.setGatewayCode(searchCriteria.getGateway());
				tripFlight.setDestination(searchCriteria.getDestination());
				outboundFlight.setGateway(searchCriteria.getGateway());
				outboundFlight.setDestination(searchCriteria.getDestination());
				
				//Set outbound details
				outboundFlight.setDepartureDate(sdfDateTime.parse(obj.getZzdepdate_O() + " " + obj.getZzfeo_Dptime()));
				// The date field and the time field are joined with a space and must match
				// yyyy-MM-dd HH:mm:ss; a ParseException fails the whole call through the catch
				// below.
				outboundFlight.setArrivalDate(sdfDateTime.parse(obj.getZzdepdate_O() + " " + obj.getZzfeo_Artime()));
				// Only the first character of the class code is kept; a null or empty code leaves
				// the default.
				if(obj.getZzfeo_Clsr() != null && obj.getZzfeo_Clsr().length() > 0) {
					outboundFlight.setClassOfService(obj.getZzfeo_Clsr().charAt(0));
				}
				// Prefixing "0" lets an empty or blank field parse as 0, and " 12 " trims to "12",
				// becomes "012" and gives 12. A null field, or non-digits such as "-3" (which
				// becomes "0-3"), throws and fails the call.
				outboundFlight.setAvailableSeats(Integer.parseInt("0" + obj.getZzfeo_Flavl().trim()));
				outboundFlight.setFlightNumber(obj.getOfltno());
				outboundFlight.setAirlineCode(obj.getOaircode());
				if(obj.getZzrotation() != null && obj.getZzrotation().length() > 0) {
					outboundFlight.setRotation(obj.getZzrotation().charAt(0));
				}
				outboundFlight.setNoOfStops(Integer.parseInt("0" + obj.getStops_Out().trim()));
				Material material = new Material(obj.getZzfeo_Flmat(), obj.getZzfeo_Flbat(), obj.getZzwerks_O(), obj.getZzlgort_O());
				outboundFlight.setMaterial(material);
				// This call comes only after gateway, destination and both dates are set on the
				// leg, since computeFlightAirTime reads all four.
				outboundFlight.setFlightAirTime(computeFlightAirTime(outboundFlight));
				tripFlight.setOutboundFlight(outboundFlight);
				
				//Set inbound details
				Flight inboundFlight = new Flight();
				// The inbound leg runs the other way, so gateway and destination are swapped.
				inboundFlight.setGateway(searchCriteria.getDestination());
				inboundFlight.setDestination(searchCriteria.getGateway());
				inboundFlight.setDepartureDate(sdfDateTime.parse(obj.getZzdepdate_I() + " " + obj.getZzfei_Dptime()));
				inboundFlight.setArrivalDate(sdfDateTime.parse(obj.getZzdepdate_I() + " " + obj.getZzfei_Artime()));
				if(obj.getZzfei_Clsr() != null && obj.getZzfei_Clsr().length() > 0) {
					inboundFlight.setClassOfService(obj.getZzfei_Clsr().charAt(0));
				}
				inboundFlight.setAvailableSeats(Integer.parseInt("0" + obj.getZzfeo_Flavl().trim()));
				inboundFlight.setFlightNumber(obj.getIfltno());
				inboundFlight.setAirlineCode(obj.getIaircode());
				if(obj.getZzfei_Rotation() != null && obj.getZzfei_Rotation().length() > 0) {
					inboundFlight.setRotation(obj.getZzfei_Rotation().charAt(0));
				}
				inboundFlight.setNoOfStops(Integer.parseInt("0" + obj.getStops_In().trim()));
				material = new Material(obj.getZzfei_Flmat(), obj.getZzfei_Flbat(), obj.getZzwerks_I(), obj.getZzlgort_I());
				inboundFlight.setMaterial(material);
				inboundFlight.setFlightAirTime(computeFlightAirTime(inboundFlight));
				tripFlight.setInboundFlight(inboundFlight);

				//set price details
				Price price = new Price();
				
				// Each amount is converted with doubleValue(); a null amount throws and fails the
				// whole search.
				price.setBasePrice(obj.getZzprice_A1().doubleValue());
				
				price.setAirportFee(obj.getAirport_Fee().doubleValue());
				price.setForeignTax(obj.getForeign_Tax().doubleValue());
				price.setUsTax(obj.getUs_Tax().doubleValue());
				price.setTotalTax(obj.getTotal_Tax().doubleValue());
				tripFlight.setPrice(price);

				// Duration is parsed only when present, with the same "0" prefix; otherwise the
				// TripFlight keeps its default.
				if(obj.getZzfeo_Durtn() != null && obj.getZzfeo_Durtn().length() > 0) {
					tripFlight.setDuration(Integer.parseInt("0" + obj.getZzfeo_Durtn().trim()));
				}

				// The outbound date string is stored as it came back, not the parsed Date.
				tripFlight.setDepartureDate(obj.getZzdepdate_O());
				flightsList.add(tripFlight);
				
				
			}catch(Exception e) {
				// A failure in any one row aborts the search. The message for key
				// RETRIEVE_FLIGHTS_ERROR is looked up with no arguments and no locale, and the
				// cause is wrapped as a data-tier CacheSystemException.
				CacheSystemError systemError = new CacheSystemError("RETRIEVE_FLIGHTS_ERROR", getMessageSource().getMessage("RETRIEVE_FLIGHTS_ERROR", null, null));
				throw new CacheSystemException(systemError, CacheTier.DATA, e);
			}
		}

		FlightsResponse response = new FlightsResponse();
		response.setFlightsList(flightsList);
		return response;
	}
	
	/**
	 * Method to compute flight air time from the airports' time zones,
	 * or 0 when either time zone is unknown.
	 */
	private long computeFlightAirTime(Flight flight) {
		// A code missing from the properties gives null, which takes the 0 branch. Each time is
		// passed together with its own airport's zone.
		String gatewayTimeZone = aiportsTimeZones.getProperty(flight.getGateway());
		String destinationTimeZone = aiportsTimeZones.getProperty(flight.getDestination());
		if(gatewayTimeZone != null && destinationTimeZone != null) {
			return DateUtils.timeDifference(flight.getDepartureDate(), gatewayTimeZone, flight.getArrivalDate(), destinationTimeZone);
		}else {
			return 0;
		}
	}

}
