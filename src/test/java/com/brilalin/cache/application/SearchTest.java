/*
 * Integration test that writes five trips to a temporary CSV, starts the web application context
 * once for the whole class and waits until the cache holds all five trips. It then queries the
 * cache three ways: CacheController returning serialized CharteredFlight arrays, ViewNDSXML
 * returning XML or a serialized TripFlight list, and CharterCacheDataService called directly.
 * Every search uses dates relative to today, so the expected keys hold on whatever day the test
 * runs. The tests share the loaded context and only read from it.
 */
package com.brilalin.cache.application;

import static com.brilalin.cache.NDSWebTestSupport.awaitLoaded;
import static com.brilalin.cache.NDSWebTestSupport.day;
import static com.brilalin.cache.NDSWebTestSupport.key;
import static com.brilalin.cache.NDSWebTestSupport.start;
import static com.brilalin.cache.NDSWebTestSupport.trip;
import static com.brilalin.cache.NDSWebTestSupport.writeTrips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilalin.cache.application.servlet.CacheController;
import com.brilalin.cache.application.servlet.ViewNDSXML;
import com.brilalin.cache.business.service.CharterCacheDataService;
import com.brilalin.cache.data.dto.SearchCriteria;
import com.brilalin.cache.data.dto.TripFlight;
import com.cylelio.tour.CharteredFlight;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.sql.Date;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServlet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Jobs 4 and 5: the servlets answer from the loaded cache.
 */
public class SearchTest {

	/**
	 * A class-level rule: the folder lasts for all the tests and is removed after the class
	 * finishes.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static XmlWebApplicationContext context;

	@BeforeClass
	public static void load() throws Exception {
		// Days and durations are chosen around a window of day 10 plus or minus five days: days 10
		// and 12 fall inside it and day 30 falls outside, while the PUJ and YYZ trips exercise the
		// pair filters.
		File trips = writeTrips(folder.newFile(), trip("YUL", "CUN", 10, 7), trip("YUL", "CUN", 12, 14), trip("YUL", "CUN", 30, 7),
				trip("YUL", "PUJ", 11, 7), trip("YYZ", "PUJ", 10, 7));
		context = start(trips, true);
		// Waits for every key and for the scheduler to go idle; otherwise the tests could read a
		// half-loaded grid.
		awaitLoaded(context, key("YUL", "CUN", 10), key("YUL", "CUN", 12), key("YUL", "CUN", 30), key("YUL", "PUJ", 11), key("YYZ", "PUJ", 10));
	}

	@AfterClass
	public static void close() {
		context.close();
	}

	@Test
	public void cacheControllerAnswersTheTripsOfThePairInTheWindow() throws Exception {
		// A window of day 10 plus or minus 5 covers days 5 to 15, so of the YUL-CUN trips only
		// days 10 and 12 match; day 30 and the other pairs drop out.
		CharteredFlight[] flights = (CharteredFlight[]) read(get(new CacheController(), "leavingFromCode", "YUL", "goingToCode", "CUN", "departureDate",
				date(10), "API", "CBE", "daysAhead", "5", "daysBehind", "5"));
		Set<String> keys = new HashSet<String>();
		for (CharteredFlight flight : flights) {
			keys.add(flight.getFlightMaterial().getCode() + flight.getFlightMaterial().getBatch());
		}
		assertEquals(new HashSet<String>(Arrays.asList(key("YUL", "CUN", 10), key("YUL", "CUN", 12))), keys);

		// The two results have durations 7 and 14, so this picks the 7-day trip whatever order the
		// servlet returns them in.
		CharteredFlight flight = flights[0].getDuration() == 7 ? flights[0] : flights[1];
		assertEquals("YUL", flight.getGateway());
		assertEquals("CUN", flight.getDestination());
		// The outbound leg's 07:00:00 departure on day 10, read in the JVM's zone.
		assertEquals(java.util.Date.from(day(10).atTime(7, 0).atZone(ZoneId.systemDefault()).toInstant()), flight.getFromDate());
		assertEquals(999.0, flight.getPrice().getPriceComponent()[0].getPriceAmount(), 0);
		CharteredFlight inFlight = flight.getInFlight();
		assertEquals("CUN", inFlight.getOrigin());
		assertEquals("YUL", inFlight.getDestination());
		// The inbound batch is the return date: day 10 plus 7 days gives day 17.
		assertEquals(day(17).format(DateTimeFormatter.BASIC_ISO_DATE), inFlight.getFlightMaterial().getBatch());

		// Adding a duration of 14 leaves only the day-12 trip.
		flights = (CharteredFlight[]) read(get(new CacheController(), "leavingFromCode", "YUL", "goingToCode", "CUN", "departureDate", date(10), "API",
				"CBE", "daysAhead", "5", "daysBehind", "5", "duration", "14"));
		assertEquals(1, flights.length);
		assertEquals(14, flights[0].getDuration());

		// Without departureDate the controller answers 400 Bad Request.
		assertEquals(400, get(new CacheController(), "leavingFromCode", "YUL", "goingToCode", "CUN", "API", "CBE", "daysAhead", "5", "daysBehind", "5")
				.getStatus());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void viewNDSXMLAnswersXmlOrASerializedList() throws Exception {
		// An xmlData parameter, even an empty one, makes the servlet answer with XML.
		String xml = get(new ViewNDSXML(), "xmlData", "", "leavingFromCode", "YUL", "goingToCode", "CUN", "departureDate", date(10), "API", "CBE",
				"daysAhead", "5", "daysBehind", "5").getContentAsString();
		// Counts occurrences: n tags split the text into n + 1 parts, and the limit of -1 keeps a
		// trailing empty part, so a tag at the very end still counts.
		assertEquals(2, xml.split("<TripFlight>", -1).length - 1);
		assertTrue(xml.contains("<materialBatch>" + key("YUL", "CUN", 10) + "</materialBatch>"));
		assertTrue(xml.contains("<materialBatch>" + key("YUL", "CUN", 12) + "</materialBatch>"));

		List<TripFlight> flights = (List<TripFlight>) read(get(new ViewNDSXML(), "leavingFromCode", "YUL", "goingToCode", "CUN", "departureDate",
				date(10), "API", "CBE", "daysAhead", "5", "daysBehind", "5"));
		assertEquals(new HashSet<String>(Arrays.asList(key("YUL", "CUN", 10), key("YUL", "CUN", 12))), keys(flights));

		// With no gateway or destination given, no trip is returned.
		xml = get(new ViewNDSXML(), "xmlData", "", "departureDate", date(10)).getContentAsString();
		assertFalse(xml.contains("TripFlight"));
	}

	@Test
	public void dataServiceSearchesAnExactDateOrAGatewayOrADestinationOnly() {
		CharterCacheDataService service = context.getBean(CharterCacheDataService.class);
		SearchCriteria exact = new SearchCriteria();
		exact.setGateway("YUL");
		exact.setDestination("CUN");
		exact.setDepartureDate(Date.valueOf(day(10)));
		// No window is set, so only the trip on day 10 itself comes back.
		assertEquals(new HashSet<String>(Arrays.asList(key("YUL", "CUN", 10))), keys(service.retrieveFlights(exact)));

		SearchCriteria gatewayOnly = new SearchCriteria();
		gatewayOnly.setGateway("YUL");
		gatewayOnly.setDepartureDate(Date.valueOf(day(10)));
		gatewayOnly.setDaysAhead(5);
		gatewayOnly.setDaysBehind(5);
		// No destination is given, so every YUL trip in days 5 to 15 comes back, here CUN 10, CUN
		// 12 and PUJ 11; YYZ is left out.
		assertEquals(new HashSet<String>(Arrays.asList(key("YUL", "CUN", 10), key("YUL", "CUN", 12), key("YUL", "PUJ", 11))),
				keys(service.retrieveFlights(gatewayOnly)));

		SearchCriteria destinationOnly = new SearchCriteria();
		// An empty gateway acts as no gateway, which gives both PUJ trips, the one from YUL and
		// the one from YYZ.
		destinationOnly.setGateway("");
		destinationOnly.setDestination("PUJ");
		destinationOnly.setDepartureDate(Date.valueOf(day(10)));
		destinationOnly.setDaysAhead(5);
		destinationOnly.setDaysBehind(5);
		assertEquals(new HashSet<String>(Arrays.asList(key("YUL", "PUJ", 11), key("YYZ", "PUJ", 10))), keys(service.retrieveFlights(destinationOnly)));

		gatewayOnly.setDaysAhead(0);
		gatewayOnly.setDaysBehind(0);
		gatewayOnly.setDuration((byte) 7);
		// A zero window and a duration of 7 leave only the YUL trips leaving on exactly day 10 for
		// 7 days, which is CUN 10 alone.
		assertEquals(new HashSet<String>(Arrays.asList(key("YUL", "CUN", 10))), keys(service.retrieveFlights(gatewayOnly)));
	}

	private static String date(int daysFromToday) {
		// The servlets take departureDate as MM/dd/yyyy text.
		return day(daysFromToday).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
	}

	private static Set<String> keys(List<TripFlight> flights) {
		Set<String> keys = new HashSet<String>();
		for (TripFlight flight : flights) {
			keys.add(flight.getMaterialBatch());
		}
		return keys;
	}

	private static MockHttpServletResponse get(HttpServlet servlet, String... parameters) throws Exception {
		// The servlet config points at the context's servlet context, where start stored the root
		// web application context for the servlet to find.
		servlet.init(new MockServletConfig(context.getServletContext()));
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/");
		// Parameters come as name, value pairs; an odd count would throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < parameters.length; i += 2) {
			request.setParameter(parameters[i], parameters[i + 1]);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}

	private static Object read(MockHttpServletResponse response) throws Exception {
		// Reads the body as one Java-serialized object, so the reader needs the answer's classes
		// with matching serialVersionUIDs.
		return new ObjectInputStream(new ByteArrayInputStream(response.getContentAsByteArray())).readObject();
	}
}
