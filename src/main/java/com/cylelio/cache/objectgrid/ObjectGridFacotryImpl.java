/*
 * Acts as a Spring FactoryBean that exposes itself as the singleton ObjectGridFactory bean.
 * getOGSession binds the injected ObjectGrid to the calling thread on the SpringLocalTxManager,
 * then returns that manager's session. Both transactionManager and objectGrid must be set before
 * getOGSession is called.
 */
package com.cylelio.cache.objectgrid;

import com.ibm.websphere.objectgrid.ObjectGrid;
import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.spring.SpringLocalTxManager;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.context.MessageSource;

public class ObjectGridFacotryImpl implements ObjectGridFactory, FactoryBean
{
	private static final long	  serialVersionUID	  = -7809397273807799981L;
	
	private MessageSource	  messageSource;
	private SpringLocalTxManager transactionManager; 
	private ObjectGrid objectGrid;
	
	/**
	 * @return the transactionManager
	 */
	public SpringLocalTxManager getTransactionManager()
	{
		return transactionManager;
	}

	/**
	 * @param transactionManager the transactionManager to set
	 */
	public void setTransactionManager(SpringLocalTxManager transactionManager)
	{
		this.transactionManager = transactionManager;
	}

	public ObjectGrid getObjectGrid()
	{
		return objectGrid;
	}

	public void setObjectGrid(ObjectGrid objectGrid)
	{
		this.objectGrid = objectGrid;
	}

	public Session getOGSession()
	{
		// The grid must be bound to this thread first, so that getSession returns a session for
		// this grid.
		transactionManager.setObjectGridForThread(objectGrid);
		return transactionManager.getSession();
	}


	public Class<? extends ObjectGridFactory> getObjectType()
	{
		return ObjectGridFactory.class;
	}

	public void setMessageSource(MessageSource messageSource)
	{
		this.messageSource = messageSource;
	}


	/**
	 * Returning this means the bean Spring exposes is the factory itself, and isSingleton lets
	 * Spring keep that one instance.
	 */
	@Override
	public ObjectGridFactory getObject() throws Exception
	{
		return this;
	}


	@Override
	public boolean isSingleton()
	{
		return true;
	}

	
}
