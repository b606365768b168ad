/*
 * Serves flight searches over HTTP, treating GET and POST the same. It reads the search fields
 * from request parameters into a SearchCriteria and asks the charterCacheDataService bean for
 * matching TripFlight records. Each record becomes one CharteredFlight describing the outbound
 * leg, with the inbound leg nested inside it. When an API parameter is present, the resulting
 * array is written back as a Java-serialized object stream. Failures while reading the request
 * answer 400 Bad Request, and later ones answer 500.
 */
package com.brilalin.cache.application.servlet;

import com.cylelio.checkout.PriceComponent;
import com.cylelio.checkout.PriceSet;
import com.cylelio.tour.CharteredFlight;
import com.cylelio.tour.FlightClass;
import com.cylelio.tour.Material;
import com.brilalin.cache.business.service.CharterCacheDataService;
import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;
import com.brilalin.cache.framework.errorhandling.exception.CacheBusinessException;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;
import org.springframework.web.servlet.HttpServletBean;

public class CacheController extends HttpServletBean {

	private static final long serialVersionUID = -6538455656728129365L;
	private static final String CHARTER_CACHE_DATA_SERVICE="charterCacheDataService";

	public void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		
		// Until the request is read, a failure is a missing or bad field; after that, it is the
		// search's or the response's own.
		int failureStatus = HttpServletResponse.SC_BAD_REQUEST;
		try {

		// The service is looked up by bean name on every request, so the Spring web context must
		// be started and must define charterCacheDataService.
		WebApplicationContext wac = WebApplicationContextUtils
				.getWebApplicationContext(this.getServletContext());
		CharterCacheDataService cacheService =  (CharterCacheDataService) wac
		.getBean(CHARTER_CACHE_DATA_SERVICE);

		SearchCriteria searchCriteria = new SearchCriteria();
		// A new formatter is built for each request, so concurrent requests never share one
		// instance.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		// A missing or unparsable departureDate throws, and the catch below then answers an error.
		Date fromDate = dateFormat.parse(req.getParameter("departureDate"));
		
		searchCriteria.setDepartureDate(fromDate);
		searchCriteria.setGateway(req.getParameter("leavingFromCode"));
		searchCriteria.setDestination(req.getParameter("goingToCode"));
		
		String duration = req.getParameter("duration");
		if (duration != null) {
			// The leading "0" lets an empty value parse as 0. For example, "7" becomes "07" and
			// parses as 7, but "200" exceeds 127 and "-3" becomes "0-3"; both throw and answer
			// 400.
			searchCriteria.setDuration(Byte.parseByte("0"+duration));
		}
		
		String API = req.getParameter("API");
		// The window is 7 days on each side, unless API is "CBE" in any case. Then both daysAhead
		// and daysBehind are required, because a missing one makes parseByte throw and the request
		// gets 400.
		byte daysAhead = 7;
		byte daysBehind = 7;
		if( API != null && API.equalsIgnoreCase("CBE") ){
		daysAhead = Byte.parseByte(req.getParameter("daysAhead"));
		daysBehind = Byte.parseByte(req.getParameter("daysBehind"));
		}
		searchCriteria.setDaysAhead(daysAhead);
		searchCriteria.setDaysBehind(daysBehind);
		failureStatus = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
		// A null list, the grid's failure, throws in convertFlights.
		List<TripFlight> flights = cacheService.retrieveFlights(searchCriteria);
		CharteredFlight[] charterFlights = convertFlights(flights);
		// The array is written only when API is present. Without API the search still runs, but
		// the response carries no body.
		if(API != null) {
			ObjectOutputStream out = new ObjectOutputStream(resp.getOutputStream());
			out.writeObject(charterFlights);
			resp.flushBuffer();
			out.flush();
			out.close();
		}
		}catch(CacheBusinessException ex) {
			this.logger.error("Request Does not contail all the required fields", ex);
			resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
		}catch(Exception ex) {
			// The logger inherited from HttpServletBean records the exception, with a message
			// chosen by the stage recorded in failureStatus.
			this.logger.error(failureStatus == HttpServletResponse.SC_BAD_REQUEST ? "Request Does not contail all the required fields" : "The flight search failed", ex);
			resp.sendError(failureStatus);
		}

 	}

	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		this.doPost(req, resp);
	}

	/**
	 * The result has one entry per TripFlight, in list order, and an empty list gives an empty
	 * array. The outbound fields go on the outer flight, and gateway and origin both take the
	 * outbound gateway.
	 */
	private CharteredFlight[] convertFlights(List<TripFlight> flights) {

		List<CharteredFlight> flightsList = new ArrayList<CharteredFlight>();
		for (TripFlight tripFlight : flights) {

			CharteredFlight flight = new CharteredFlight();
			flight.setGateway(tripFlight.getOutboundFlight().getGateway());
			flight.setOrigin(tripFlight.getOutboundFlight().getGateway());
			flight.setDestination(tripFlight.getOutboundFlight()
					.getDestination());
			flight.setFromDate(tripFlight.getOutboundFlight()
					.getDepartureDate());
			flight
					.setToDate(tripFlight.getOutboundFlight().getArrivalDate());
			flight.setAvailQty(tripFlight.getOutboundFlight()
					.getAvailableSeats());
			FlightClass[] fltClass = new FlightClass[1];
			// Each leg gets one FlightClass whose code is the class of service turned into text
			// and whose seat count is the leg's available seats.
			fltClass[0] = new FlightClass(""
					+ tripFlight.getOutboundFlight().getClassOfService(),
					tripFlight.getOutboundFlight().getAvailableSeats());
			flight.setFlightClass(fltClass);
			Material material = new Material();
			material.setCode(tripFlight.getOutboundFlight().getMaterial()
					.getMaterialNo());
			material.setBatch(tripFlight.getOutboundFlight().getMaterial()
					.getBatchNo());
			material.setPlant(tripFlight.getOutboundFlight().getMaterial()
					.getPlant());
			material.setStorageLocation(tripFlight.getOutboundFlight()
					.getMaterial().getStorageLocation());
			flight.setFlightMaterial(material);

			PriceComponent pc[] = new PriceComponent[1];
			pc[0] = new PriceComponent();
			// The amount is the trip's base price; the inbound leg below receives the same amount.
			pc[0].setPriceAmount(tripFlight.getPrice().getBasePrice());
			PriceSet ps = new PriceSet();
			ps.setPriceComponent(pc);
			flight.setPrice(ps);
			flight.setFlightNumber(tripFlight.getOutboundFlight()
					.getFlightNumber());
			flight.setCarrier(tripFlight.getOutboundFlight().getAirlineCode());
			flight.setDuration(tripFlight.getDuration());
			flight.setRotation(tripFlight.getOutboundFlight().getRotation()
					+ "");


			// Set Inbound Flight
			CharteredFlight inFlight = new CharteredFlight();
			inFlight.setCarrier(tripFlight.getInboundFlight().getAirlineCode());
			inFlight.setFromDate(tripFlight.getInboundFlight()
					.getDepartureDate());
			inFlight.setToDate(tripFlight.getInboundFlight().getArrivalDate());
			inFlight.setOrigin(tripFlight.getInboundFlight().getGateway());
			inFlight.setDestination(tripFlight.getInboundFlight()
					.getDestination());
			// Only the outer flight carries the trip duration; the nested inbound flight is always
			// given 0.
			inFlight.setDuration(0);
		
			material = new Material();
			material.setCode(tripFlight.getInboundFlight().getMaterial()
					.getMaterialNo());
			material.setBatch(tripFlight.getInboundFlight().getMaterial()
					.getBatchNo());
			material.setPlant(tripFlight.getInboundFlight().getMaterial()
					.getPlant());
			material.setStorageLocation(tripFlight.getInboundFlight()
					.getMaterial().getStorageLocation());
			inFlight.setFlightMaterial(material);
			fltClass = new FlightClass[1];
			fltClass[0] = new FlightClass(""
					+ tripFlight.getInboundFlight().getClassOfService(),
					tripFlight.getInboundFlight().getAvailableSeats());
			inFlight.setFlightClass(fltClass);

			PriceComponent inboundPc[] = new PriceComponent[1];
			inboundPc[0] = new PriceComponent();
			inboundPc[0].setPriceAmount(tripFlight.getPrice().getBasePrice());
			PriceSet inboundPs = new PriceSet();
			inboundPs.setPriceComponent(inboundPc);
			inFlight.setPrice(inboundPs);
			

			flight.setInFlight(inFlight);
			flightsList.add(flight);
		}
		return flightsList.toArray(new CharteredFlight[0]);
	}

}
