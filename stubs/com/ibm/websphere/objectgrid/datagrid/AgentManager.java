/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid.datagrid;

import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;

import java.util.Map;

/**
 * Runs agents on a map. The grid lives in this JVM, so the agent runs here on the whole map.
 */
public class AgentManager {

	private final Session session;

	private final ObjectMap map;

	public AgentManager(Session session, ObjectMap map) {
		this.session = session;
		this.map = map;
	}

	/**
	 * @return the result of the agent's processAllEntries
	 */
	@SuppressWarnings("rawtypes")
	public Map callMapAgent(MapGridAgent agent) {
		return agent.processAllEntries(session, map);
	}
}
