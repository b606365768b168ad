package com.brilalin.cache.data.dao;

import com.cylelio.cache.objectgrid.ObjectGridFactory;
import com.brilalin.cache.framework.dao.CacheDaoBase;
import com.brilalin.cache.framework.util.CacheConstants;

/**
 * Base class for all other CacheDaos. This class holds the commonly needed components.
 */
public class ObjectGridDAOBase extends CacheDaoBase implements CacheConstants {

	/**
	 * Set through the setter and null until then.
	 */
	private ObjectGridFactory objectGridFactory;

	public ObjectGridFactory getObjectGridFactory() {
		return objectGridFactory;
	}

	public void setObjectGridFactory(ObjectGridFactory objectGridFactory) {
		this.objectGridFactory = objectGridFactory;
	}
}
