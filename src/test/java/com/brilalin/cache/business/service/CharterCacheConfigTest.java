/*
 * Drives the cache configuration service, the scheduler, the publish request handler, the
 * configuration table DAO and the grid delete agent against one context started from three city
 * pairs. A new context is started before each test and closed after it. Nothing loads until a test
 * adds, refreshes or publishes a pair, so every grid check shows only what that test asked for.
 * Pairs are compared as gateway and destination joined, such as YULCUN, which is also the name and
 * group of a pair's scheduled job.
 */
package com.brilalin.cache.business.service;

import static com.brilalin.cache.NDSWebTestSupport.await;
import static com.brilalin.cache.NDSWebTestSupport.awaitLoaded;
import static com.brilalin.cache.NDSWebTestSupport.grid;
import static com.brilalin.cache.NDSWebTestSupport.key;
import static com.brilalin.cache.NDSWebTestSupport.start;
import static com.brilalin.cache.NDSWebTestSupport.trip;
import static com.brilalin.cache.NDSWebTestSupport.writeTrips;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brilalin.cache.business.response.CharterCacheConfigResponse;
import com.brilalin.cache.data.dao.CharterCacheConfigDBDaoImpl;
import com.brilalin.cache.data.dao.NDSDeleteAgent;
import com.brilalin.cache.framework.dto.CharterCacheConfig;
import com.brilalin.cache.framework.errorhandling.exception.CacheSystemException;
import com.brilalin.cache.framework.util.NDSPublishManager;
import com.ibm.websphere.objectgrid.ObjectMap;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * Jobs 6 to 9: the cache configuration actions, the publish page, the configuration table and
 * the grid delete agent. The context is not named NDSWeb, so nothing loads until asked.
 */
public class CharterCacheConfigTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private XmlWebApplicationContext context;

	private CharterCacheConfigService service;

	private Scheduler scheduler;

	@Before
	public void startContext() throws Exception {
		context = start(writeTrips(folder.newFile(), trip("YUL", "CUN", 10, 7), trip("YYZ", "PUJ", 20, 7), trip("YVR", "PVR", 30, 7)), false);
		service = context.getBean(CharterCacheConfigService.class);
		// The bean name is looked up as spelled in the context.
		scheduler = (Scheduler) context.getBean("schedularFactoryBean");
	}

	@After
	public void closeContext() {
		context.close();
	}

	@Test
	public void addListsAndLoadsThePairAndDeleteDropsItsRowAndJob() throws Exception {
		// Holds triggers back so the added pair's job can be seen and deleted before it runs and
		// loads anything.
		scheduler.standby();
		CharterCacheConfigResponse added = service.addCharterCacheConfig(pair("YUL", "CUN"));
		assertEquals("The charter cache configuration was added.", added.getInfoMessages().get(0).getErrorDescription());
		assertEquals(Arrays.asList("YULCUN"), pairs(service.getAll().getCacheConfigList()));
		assertNotNull(scheduler.getJobDetail("YULCUN", "YULCUN"));

		CharterCacheConfigResponse deleted = service.deleteCharterCacheConfig(pair("YUL", "CUN"));
		assertFalse(deleted.isBusinessErrorOccurred());
		assertTrue(deleted.getCacheConfigList().isEmpty());
		// Deleting the configuration also removes the job that adding it scheduled.
		assertNull(scheduler.getJobDetail("YULCUN", "YULCUN"));

		service.addCharterCacheConfig(pair("YUL", "CUN"));
		// Only now can the job added again fire, so the load below comes from it alone and YYZ/PUJ
		// stays out of the grid.
		scheduler.start();
		awaitLoaded(context, key("YUL", "CUN", 10));
		assertNull(grid(context).get(key("YYZ", "PUJ", 20)));

		// A pair that is already configured gives a business error rather than a second row.
		assertEquals("UNABLE_TO_ADD_CHARTER_CACHE_CONFIG", service.addCharterCacheConfig(pair("YUL", "CUN")).getBusinessErrors().get(0).getErrorCode());
		CharterCacheConfigResponse notThere = service.deleteCharterCacheConfig(pair("YVR", "PVR"));
		assertEquals("UNABLE_TO_DELETE_CHARTER_CACHE_CONFIG", notThere.getBusinessErrors().get(0).getErrorCode());
		// A failed delete still returns the current list.
		assertEquals(Arrays.asList("YULCUN"), pairs(notThere.getCacheConfigList()));
	}

	@Test
	public void refreshCacheLoadsThePairAtOnce() throws Exception {
		// The load is done when refreshCache returns, as the grid is read with no wait; only the
		// pair asked for is loaded.
		CharterCacheConfigResponse refreshed = service.refreshCache(pair("YYZ", "PUJ"));
		assertEquals("The charter cache was refreshed.", refreshed.getInfoMessages().get(0).getErrorDescription());
		assertNotNull(grid(context).get(key("YYZ", "PUJ", 20)));
		assertNull(grid(context).get(key("YUL", "CUN", 10)));
	}

	/**
	 * Holds its worker until released, standing for a pair's load that is still running.
	 */
	public static class BlockingJob implements Job {

		/**
		 * Static because Quartz builds a new job instance for each run; once counted down it stays
		 * open.
		 */
		static final CountDownLatch RELEASE = new CountDownLatch(1);

		public void execute(JobExecutionContext jobContext) {
			try {
				RELEASE.await();
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the scheduler's thread can still see it.
				Thread.currentThread().interrupt();
			}
		}
	}

	@Test
	public void publishReschedulesAPairUnlessItsJobIsRunningAndListsTheRunningJobs() throws Exception {
		// Uses the pair's own job name and group, so publish takes it for a YVR/PVR load that is
		// still running; the trigger fires at once.
		scheduler.scheduleJob(new JobDetail("YVRPVR", "YVRPVR", BlockingJob.class), new SimpleTrigger("blocker", "YVRPVR", new Date()));
		// Publishing before the job runs would find nothing running.
		await(() -> !scheduler.getCurrentlyExecutingJobs().isEmpty());
		List<String> running = Arrays.asList("Running Job For -->YVRPVR");
		assertEquals(running, publish("YVR", "PVR"));
		// With no gateway or destination the answer still lists the running job.
		assertEquals(running, publish(null, null));
		BlockingJob.RELEASE.countDown();
		await(() -> scheduler.getCurrentlyExecutingJobs().isEmpty());
		// Publishing while the job ran scheduled nothing, and the blocking job loads nothing, so
		// the pair's flights are absent.
		assertNull(grid(context).get(key("YVR", "PVR", 30)));

		assertEquals(Collections.emptyList(), publish(null, null));
		publish("YVR", "PVR");
		// With no job running, publishing the pair loads its flights.
		awaitLoaded(context, key("YVR", "PVR", 30));
	}

	@Test
	public void configTableFindsUpdatesAndRejectsMissingKeys() {
		CharterCacheConfigDBDaoImpl dao = context.getBean(CharterCacheConfigDBDaoImpl.class);
		dao.store(pair("YUL", "CUN"));
		dao.store(pair("YUL", "PUJ"));
		dao.store(pair("YYZ", "PUJ"));
		assertEquals(Arrays.asList("YULPUJ"), pairs(Arrays.asList(dao.getCharterCacheConfig("YUL", "PUJ"))));
		// Order is not checked, so the results are compared as sets.
		assertEquals(new HashSet<String>(Arrays.asList("YULCUN", "YULPUJ")), new HashSet<String>(pairs(dao.getCharterCacheConfigByGateway("YUL"))));
		assertEquals(new HashSet<String>(Arrays.asList("YULPUJ", "YYZPUJ")), new HashSet<String>(pairs(dao.getCharterCacheConfigByDestination("PUJ"))));

		// The test expects 1, for the one stored YUL/CUN row.
		assertEquals(1, dao.updateLastRefreshDate("YUL", "CUN"));
		JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));
		String refreshed = "SELECT LASTREFRESHDATE FROM CHARTERCACHECONFIG WHERE GATEWAY = ? AND DESTINATION = ?";
		assertNotNull(jdbc.queryForObject(refreshed, Timestamp.class, "YUL", "CUN"));
		// The other rows keep a null refresh date.
		assertNull(jdbc.queryForObject(refreshed, Timestamp.class, "YUL", "PUJ"));

		try {
			dao.delete(pair(null, "CUN"));
			// fail() throws an AssertionError, which the catch below does not take, so the test
			// fails if no CacheSystemException comes.
			fail();
		} catch (CacheSystemException expected) {
		}
		try {
			dao.updateLastRefreshDate(null, "CUN");
			fail();
		} catch (CacheSystemException expected) {
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void deleteAgentRemovesAndReturnsTheGatewaysFlights() throws Exception {
		service.refreshCache(pair("YUL", "CUN"));
		service.refreshCache(pair("YYZ", "PUJ"));
		ObjectMap grid = grid(context);
		NDSDeleteAgent agent = new NDSDeleteAgent();
		agent.gateway = "YUL";
		// The returned map's values are the keys of the removed entries; only the YUL trip is
		// expected.
		Map<Object, String> removed = grid.getAgentManager().callMapAgent(agent);
		assertEquals(Arrays.asList(key("YUL", "CUN", 10)), new ArrayList<String>(removed.values()));
		assertNull(grid.get(key("YUL", "CUN", 10)));
		assertNotNull(grid.get(key("YYZ", "PUJ", 20)));
	}

	/**
	 * Sends both codes as request parameters to a new NDSPublishManager with the context's servlet
	 * context and returns the running-job lines it reports.
	 */
	private List<String> publish(String gatewayCode, String destinationCode) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("gatewayCode", gatewayCode);
		request.addParameter("destinationCode", destinationCode);
		return new NDSPublishManager().processRequest(context.getServletContext(), request);
	}

	private static CharterCacheConfig pair(String gateway, String destination) {
		CharterCacheConfig config = new CharterCacheConfig();
		config.setGateway(gateway);
		config.setDestination(destination);
		return config;
	}

	private static List<String> pairs(List<CharterCacheConfig> configs) {
		List<String> pairs = new ArrayList<String>();
		for (CharterCacheConfig config : configs) {
			// For example YUL and CUN give YULCUN.
			pairs.add(config.getGateway() + config.getDestination());
		}
		return pairs;
	}
}
