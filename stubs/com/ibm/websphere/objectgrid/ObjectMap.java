/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid;

import com.ibm.websphere.objectgrid.datagrid.AgentManager;

import java.util.concurrent.ConcurrentMap;

/**
 * A named map of the grid, seen through a session.
 */
public class ObjectMap {

	private final Session session;

	private final ConcurrentMap<Object, Object> entries;

	ObjectMap(Session session, ConcurrentMap<Object, Object> entries) {
		this.session = session;
		this.entries = entries;
	}

	public Object get(Object key) throws ObjectGridException {
		return entries.get(key);
	}

	/**
	 * Fails when the key is already in the map.
	 */
	public void insert(Object key, Object value) throws ObjectGridException {
		if (entries.putIfAbsent(key, value) != null) {
			throw new ObjectGridException("Duplicate key " + key);
		}
	}

	/**
	 * Fails when the key is not in the map.
	 */
	public void update(Object key, Object value) throws ObjectGridException {
		if (entries.replace(key, value) == null) {
			throw new ObjectGridException("No entry for key " + key);
		}
	}

	/**
	 * @return the value removed, or null when the key was not in the map
	 */
	public Object remove(Object key) throws ObjectGridException {
		return entries.remove(key);
	}

	public AgentManager getAgentManager() {
		return new AgentManager(session, this);
	}
}
