package com.brilalin.cache.framework.util;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Date helpers.
 */
public final class DateUtils {

	private DateUtils() {
	}

	/**
	 * The time between a departure and an arrival, each given as the wall-clock time (read in the
	 * JVM's zone) at its own airport.
	 * 
	 * @return the difference in minutes
	 */
	public static long timeDifference(Date departure, String departureZoneId, Date arrival, String arrivalZoneId) {
		ZoneId local = ZoneId.systemDefault();
		LocalDateTime departs = LocalDateTime.ofInstant(departure.toInstant(), local);
		LocalDateTime arrives = LocalDateTime.ofInstant(arrival.toInstant(), local);
		return Duration.between(departs.atZone(ZoneId.of(departureZoneId)), arrives.atZone(ZoneId.of(arrivalZoneId))).toMinutes();
	}
}
