/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The grid: its named maps, each safe for concurrent threads.
 */
public class ObjectGrid {

	private final ConcurrentMap<String, ConcurrentMap<Object, Object>> maps = new ConcurrentHashMap<String, ConcurrentMap<Object, Object>>();

	/**
	 * Defines the grid's maps.
	 */
	public void setMapNames(String[] mapNames) {
		for (String mapName : mapNames) {
			maps.putIfAbsent(mapName, new ConcurrentHashMap<Object, Object>());
		}
	}

	public ConcurrentMap<Object, Object> getEntries(String mapName) throws UndefinedMapException {
		ConcurrentMap<Object, Object> entries = maps.get(mapName);
		if (entries == null) {
			throw new UndefinedMapException(mapName);
		}
		return entries;
	}
}
