package com.brilalin.cache.framework.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

/**
 * The flight air time is read from wall-clock times in each airport's own time zone.
 */
public class DateUtilsTest {

	@Test
	public void timeDifferenceFollowsEachAirportsZoneAndDaylightSaving() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Montreal and Cancun share UTC-5 in winter; in summer Montreal is UTC-4.
		assertEquals(255, DateUtils.timeDifference(format.parse("2027-01-09 07:00:00"), "America/Toronto", format.parse("2027-01-09 11:15:00"), "America/Cancun"));
		assertEquals(315, DateUtils.timeDifference(format.parse("2027-07-10 07:00:00"), "America/Toronto", format.parse("2027-07-10 11:15:00"), "America/Cancun"));
	}
}
