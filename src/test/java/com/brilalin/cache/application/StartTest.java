/*
 * Starts the application on a temporary trips file and checks what ends up in the grid. The first
 * test waits for the load that starts by itself and checks that trips outside the load window stay
 * out. The second rewrites the file, then reloads one city pair directly and checks that its
 * dropped trip is removed while the other pairs keep theirs.
 */
package com.brilalin.cache.application;

import static com.brilalin.cache.NDSWebTestSupport.awaitLoaded;
import static com.brilalin.cache.NDSWebTestSupport.grid;
import static com.brilalin.cache.NDSWebTestSupport.key;
import static com.brilalin.cache.NDSWebTestSupport.start;
import static com.brilalin.cache.NDSWebTestSupport.trip;
import static com.brilalin.cache.NDSWebTestSupport.writeTrips;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brilalin.cache.business.service.job.FlightsJobBean;
import com.ibm.websphere.objectgrid.ObjectMap;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Jobs 1 to 3: the refresh schedules the city pairs job, whose pair jobs load the flights.
 */
public class StartTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void refreshLoadsTheTripsOfTheLoadWindowOnly() throws Exception {
		// The trips at -5 and 400 are the ones the test expects to fall outside the load window;
		// YYZ/PUJ adds a second city pair.
		File trips = writeTrips(folder.newFile(), trip("YUL", "CUN", 10, 7), trip("YUL", "CUN", 40, 14), trip("YUL", "CUN", -5, 7),
				trip("YUL", "CUN", 400, 7), trip("YYZ", "PUJ", 20, 7));
		// With true the load starts with no call from the test, which only waits for it below.
		XmlWebApplicationContext context = start(trips, true);
		try {
			// The wait comes first because checking for absent keys before the load ends would
			// pass even if those trips were loaded later.
			awaitLoaded(context, key("YUL", "CUN", 10), key("YUL", "CUN", 40), key("YYZ", "PUJ", 20));
			ObjectMap grid = grid(context);
			assertNull(grid.get(key("YUL", "CUN", -5)));
			assertNull(grid.get(key("YUL", "CUN", 400)));
		} finally {
			context.close();
		}
	}

	@Test
	public void nextLoadOfAPairDropsTheTripsItNoLongerReturns() throws Exception {
		File trips = writeTrips(folder.newFile(), trip("YUL", "CUN", 10, 7), trip("YUL", "CUN", 40, 14), trip("YUL", "PUJ", 11, 7),
				trip("YYZ", "PUJ", 20, 7));
		XmlWebApplicationContext context = start(trips, true);
		try {
			awaitLoaded(context, key("YUL", "CUN", 10), key("YUL", "CUN", 40), key("YUL", "PUJ", 11), key("YYZ", "PUJ", 20));
			// Drops only the YUL/CUN trip at 10, since the trips file is read again at each SAP
			// call.
			writeTrips(trips, trip("YUL", "CUN", 40, 14), trip("YUL", "PUJ", 11, 7), trip("YYZ", "PUJ", 20, 7));
			// Runs on the test thread, so the reload is over when it returns and the checks below
			// need no wait; YUL/PUJ shares the gateway but must keep its trip.
			context.getBean(FlightsJobBean.class).cacheFlightsData("YUL", "CUN", "retrieveFlights");
			ObjectMap grid = grid(context);
			assertNull(grid.get(key("YUL", "CUN", 10)));
			assertNotNull(grid.get(key("YUL", "CUN", 40)));
			assertNotNull(grid.get(key("YUL", "PUJ", 11)));
			assertNotNull(grid.get(key("YYZ", "PUJ", 20)));
		} finally {
			context.close();
		}
	}
}
