package com.cylelio.cache.objectgrid;

import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.UndefinedMapException;

import org.springframework.context.MessageSource;

public class Core_ObjectGridManagerImpl implements Core_ObjectGridManager
{
	private ObjectGridFactory objectGridFactory;

	private MessageSource	  messageSource;

	public void setMessageSource(MessageSource messageSource)
	{
		this.messageSource = messageSource;
	}

	/**
	 * @param session the ObjectGrid session to read the map from
	 * @return the specials map, or null if it is not defined
	 */
	private ObjectMap getObjectMap(Session session)
	{
		ObjectMap specialsMap = null;
		try
		{
			// The map name must match a map defined for the grid session. If no such map exists,
			// UndefinedMapException is printed and the caller gets null, which it must check for.
			specialsMap = session.getMap("ApplevacationSpecials");
		}
		catch (UndefinedMapException e)
		{
			e.printStackTrace();
			return null;
		}
		return specialsMap;
	}

}
