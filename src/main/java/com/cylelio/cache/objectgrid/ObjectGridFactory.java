package com.cylelio.cache.objectgrid;

import com.ibm.websphere.objectgrid.Session;

import java.io.Serializable;

import org.springframework.context.MessageSourceAware;

/**
 * Interface to hide ObjectGrid functionality
 * 
 */
public interface ObjectGridFactory extends Serializable, MessageSourceAware
{
	/**
	 * @return obtain ObjectGrid Session
	 */
	Session getOGSession();
}
