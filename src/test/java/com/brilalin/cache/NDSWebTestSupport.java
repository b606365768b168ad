package com.brilalin.cache;

import com.cylelio.cache.objectgrid.ObjectGridFactory;
import com.ibm.websphere.objectgrid.ObjectMap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.quartz.Scheduler;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Starts the application's own context on trips that a test writes, dated from today.
 */
public final class NDSWebTestSupport {

	private static final String HEADER = "gateway,destination,duration,price,airport_fee,foreign_tax,us_tax,total_tax,class,seats,stops,rotation,plant,"
			+ "storage_location,out_date,out_departs,out_arrives,out_airline,out_flight,out_material,out_batch,"
			+ "in_date,in_departs,in_arrives,in_airline,in_flight,in_material,in_batch";

	private NDSWebTestSupport() {
	}

	public static LocalDate day(int daysFromToday) {
		return LocalDate.now().plusDays(daysFromToday);
	}

	/**
	 * A trip leaving the gateway daysFromToday from now and coming back duration days later.
	 */
	public static String trip(String gateway, String destination, int daysFromToday, int duration) {
		LocalDate out = day(daysFromToday);
		LocalDate in = out.plusDays(duration);
		return String.join(",", gateway, destination, String.valueOf(duration), "999.00", "10.00", "20.00", "0.00", "30.00", "Y", "40", "0", "A", "P100",
				"S001", out.toString(), "07:00:00", "11:15:00", "TS", "TS250", "CH-" + gateway + destination, batch(out), in.toString(), "12:30:00",
				"17:05:00", "TS", "TS251", "CH-" + destination + gateway, batch(in));
	}

	/**
	 * The grid key (material batch) of the trip written by {@link #trip}.
	 */
	public static String key(String gateway, String destination, int daysFromToday) {
		return "CH-" + gateway + destination + batch(day(daysFromToday));
	}

	private static String batch(LocalDate date) {
		return date.format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	public static File writeTrips(File file, String... trips) throws Exception {
		String[] lines = Arrays.copyOf(new String[] { HEADER }, trips.length + 1);
		System.arraycopy(trips, 0, lines, 1, trips.length);
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file;
	}

	/**
	 * Refreshes the real applicationContext.xml on the given trips. Named "NDSWeb", the context
	 * starts the flight cache as the web application does.
	 */
	public static XmlWebApplicationContext start(File trips, boolean named) {
		System.setProperty("nds.sap.dataFile", trips.getPath());
		MockServletContext servletContext = new MockServletContext("file:src/main/webapp");
		if (named) {
			servletContext.setServletContextName("NDSWeb");
		}
		XmlWebApplicationContext context = new XmlWebApplicationContext();
		context.setServletContext(servletContext);
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
		context.refresh();
		return context;
	}

	public static ObjectMap grid(ApplicationContext context) throws Exception {
		return ((ObjectGridFactory) context.getBean("objectGridFactory")).getOGSession().getMap("TripFlight");
	}

	/**
	 * Waits up to 20 seconds until the given keys are in the grid and no job is running.
	 */
	public static void awaitLoaded(ApplicationContext context, String... keys) throws Exception {
		ObjectMap grid = grid(context);
		Scheduler scheduler = (Scheduler) context.getBean("schedularFactoryBean");
		for (String key : keys) {
			await(() -> grid.get(key) != null);
		}
		await(() -> scheduler.getCurrentlyExecutingJobs().isEmpty());
	}

	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}
}
