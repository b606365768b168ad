/*
 * Answers a flight search either as XStream XML or as a Java-serialized list, built from the same
 * request parameters CacheController reads. Unlike that servlet, a missing departureDate means the
 * current time. getTripFlights builds the criteria and runs the search, returning null on any
 * failure. doPost turns a null result into 400 and otherwise picks the format from the xmlData
 * parameter.
 */
package com.brilalin.cache.application.servlet;

import com.brilalin.cache.business.service.CharterCacheDataService;
import com.brilalin.cache.data.dto.Flight;
import com.brilalin.cache.data.dto.Material;
import com.brilalin.cache.data.dto.Price;
import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ViewNDSXML extends HttpServlet
{
	private static final long	   serialVersionUID	  = 1L;

	private CharterCacheDataService charterCacheDataService;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		doPost(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
					IOException
	{
		// The stream is fetched before the search, and the serialization branch asks the response
		// for the same stream again.
		ServletOutputStream outputStream = response.getOutputStream();

		try
		{
			List<TripFlight> flights = getTripFlights(request);
			if (flights == null)
			{
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
			// Any xmlData value, even an empty one, selects XML. Without it, the Java-serialized
			// form is sent under a text/html content type.
			if (request.getParameter("xmlData") != null)
			{
				response.setContentType("text/xml");
				outputStream.print(transformToXML(flights));
				outputStream.close();
			}
			else
			{
				response.setContentType("text/html");
				ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream());
				// getTripFlights is called again here, so the search runs a second time, and it is
				// that second result, not flights, that gets written.
				out.writeObject(getTripFlights(request));
				response.flushBuffer();
				out.flush();
				out.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns null, not an empty list, when any step fails, for example an unparsable date or a
	 * missing CBE day count; doPost then answers 400 Bad Request.
	 */
	public List<TripFlight> getTripFlights(HttpServletRequest request)
	{
		try
		{
			WebApplicationContext webContext = WebApplicationContextUtils.getWebApplicationContext(this.getServletContext());
			// The service field is looked up again and overwritten on every call, so its value is
			// whatever the latest request fetched.
			charterCacheDataService = (CharterCacheDataService) webContext.getBean("charterCacheDataService");
			SearchCriteria searchCriteria = new SearchCriteria();
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date fromDate = new Date();
			if (request.getParameter("departureDate") != null)
				fromDate = dateFormat.parse(request.getParameter("departureDate"));
			searchCriteria.setDepartureDate(fromDate);
			searchCriteria.setGateway(request.getParameter("leavingFromCode"));
			searchCriteria.setDestination(request.getParameter("goingToCode"));

			String duration = request.getParameter("duration");
			if (duration != null)
			{
				searchCriteria.setDuration(Byte.parseByte("0" + duration));
			}

			String API = request.getParameter("API");
			byte daysAhead = 7;
			byte daysBehind = 7;
			if (API != null && API.equalsIgnoreCase("CBE"))
			{
				daysAhead = Byte.parseByte(request.getParameter("daysAhead"));
				daysBehind = Byte.parseByte(request.getParameter("daysBehind"));
			}
			searchCriteria.setDaysAhead(daysAhead);
			searchCriteria.setDaysBehind(daysBehind);
			return charterCacheDataService.retrieveFlights(searchCriteria);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The aliases shorten element names: an ArrayList root becomes "Flights" and each DTO is named
	 * after its class. A list of another concrete type keeps its full class name as the root.
	 */
	private String transformToXML(List<TripFlight> flights)
	{
		XStream xStream = new XStream();
		xStream.alias("Flights", ArrayList.class);
		xStream.alias("TripFlight", TripFlight.class);
		xStream.alias("Flight", Flight.class);
		xStream.alias("Material", Material.class);
		xStream.alias("Price", Price.class);

		return xStream.toXML(flights);
	}
}
