/*
 * Reads and writes rows of the CHARTERCACHECONFIG table through Spring's SimpleJdbcTemplate, and
 * each row is identified by its GATEWAY and DESTINATION pair. Lookups by pair, by one column or
 * for the whole table all build their results with the shared row mapper, while store adds a pair
 * only when it is absent. delete and updateLastRefreshDate check their keys first and throw a
 * CacheSystemException built from the INVALID_CHARTER_CONFIG_DATA message before any SQL runs.
 */
package com.brilalin.cache.data.dao;

import com.brilalin.cache.framework.dao.CacheDBDaoBase;
import com.brilalin.cache.framework.dto.CharterCacheConfig;
import com.brilalin.cache.framework.env.CacheTier;
import com.brilalin.cache.framework.errorhandling.exception.CacheSystemError;
import com.brilalin.cache.framework.errorhandling.exception.CacheSystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.simple.ParameterizedRowMapper;

/**
 * <p/>
 * Provides database implementations for method declared in {@link com.brilalin.cache.data.dao.CharterCacheConfigDao} to persist and retrieve,
 * update, delete data to/from database.
 * 
 */
public class CharterCacheConfigDBDaoImpl extends CacheDBDaoBase implements CharterCacheConfigDao {

	/**
	 * Inner class for row mapper; maps GATEWAY and DESTINATION
	 * 
	 */
	private static final class JdbcCharterCacheConfigRowMapper implements ParameterizedRowMapper<CharterCacheConfig> {

		/**
		 * Only the two key columns are read, so configs loaded through SELECT * carry no other
		 * column, such as LASTREFRESHDATE.
		 */
		@Override
		public CharterCacheConfig mapRow(ResultSet rs, int rownum) throws SQLException {
			CharterCacheConfig configObj = new CharterCacheConfig();
			configObj.setGateway(rs.getString("GATEWAY"));
			configObj.setDestination(rs.getString("DESTINATION"));
			return configObj;
		}
	}

	/**
	 * Returns the number of rows removed, which is 0 when the pair is not stored.
	 */
	public int delete(CharterCacheConfig config) throws DataAccessException {
		if (config == null || config.getGateway() == null || config.getDestination() == null) {
			// The message source is asked for this code with no arguments and a null locale.
			CacheSystemError systemError = new CacheSystemError("INVALID_CHARTER_CONFIG_DATA", getMessageSource().getMessage("INVALID_CHARTER_CONFIG_DATA", null, null));
			throw new CacheSystemException(systemError, CacheTier.DATA, "");
		}
		String deleteSQL = "DELETE FROM CHARTERCACHECONFIG WHERE GATEWAY = ? AND DESTINATION = ?";

		return getSimpleJdbcTemplate().update(deleteSQL, new Object[] { config.getGateway(), config.getDestination() });
	}

	public List<CharterCacheConfig> getAll() throws DataAccessException {
		String getAllQuery = "SELECT * FROM CHARTERCACHECONFIG";
		return getSimpleJdbcTemplate().query(getAllQuery, new JdbcCharterCacheConfigRowMapper(), new Object[] {});
	}

	public CharterCacheConfig getCharterCacheConfig(String gateway, String destination) throws DataAccessException {
		String getQuery = "SELECT * FROM CHARTERCACHECONFIG WHERE GATEWAY = ? AND DESTINATION = ?";
		// queryForObject needs exactly one row: Spring throws EmptyResultDataAccessException when
		// the pair is absent and IncorrectResultSizeDataAccessException when it occurs more than
		// once.
		return getSimpleJdbcTemplate().queryForObject(getQuery, new JdbcCharterCacheConfigRowMapper(), new Object[] { gateway, destination });
	}

	public List<CharterCacheConfig> getCharterCacheConfigByDestination(String destination) throws DataAccessException {
		String getQuery = "SELECT * FROM CHARTERCACHECONFIG WHERE DESTINATION = ?";
		return getSimpleJdbcTemplate().query(getQuery, new JdbcCharterCacheConfigRowMapper(), new Object[] { destination });
	}

	public List<CharterCacheConfig> getCharterCacheConfigByGateway(String gateway) throws DataAccessException {
		String getQuery = "SELECT * FROM CHARTERCACHECONFIG WHERE GATEWAY = ?";
		return getSimpleJdbcTemplate().query(getQuery, new JdbcCharterCacheConfigRowMapper(), new Object[] { gateway });
	}

	public int store(CharterCacheConfig config) {
		// The NOT EXISTS guard makes the insert do nothing for a stored pair, so the result is 1
		// for a new pair and 0 for a repeat; gateway and destination are bound twice, once for the
		// SELECT list and once for the subquery.
		String insertSQL = "INSERT INTO CHARTERCACHECONFIG (GATEWAY, DESTINATION) SELECT ?, ? FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM CHARTERCACHECONFIG WHERE GATEWAY = ? AND DESTINATION = ?)";

		return getSimpleJdbcTemplate().update(insertSQL, new Object[] { config.getGateway(), config.getDestination(), config.getGateway(), config.getDestination() });
	}

	public int updateLastRefreshDate(String gateway, String destination) throws DataAccessException {
		if (gateway == null || destination == null) {
			CacheSystemError systemError = new CacheSystemError("INVALID_CHARTER_CONFIG_DATA", getMessageSource().getMessage("INVALID_CHARTER_CONFIG_DATA", null, null));
			throw new CacheSystemException(systemError, CacheTier.DATA, "");
		}
		String updateSQL = "UPDATE CHARTERCACHECONFIG SET LASTREFRESHDATE = ? WHERE GATEWAY = ? AND DESTINATION = ?";

		// Stamps the refresh date with the current JVM time and returns 0 when no row has this
		// pair.
		return getSimpleJdbcTemplate().update(updateSQL, new Object[] { new Date(), gateway, destination });
	}
}
