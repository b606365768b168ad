/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid;

import com.ibm.websphere.objectgrid.query.ObjectQuery;

/**
 * A session on a grid, giving access to its maps and to object queries over their entities.
 */
public class Session {

	private final ObjectGrid objectGrid;

	public Session(ObjectGrid objectGrid) {
		this.objectGrid = objectGrid;
	}

	public ObjectGrid getObjectGrid() {
		return objectGrid;
	}

	public ObjectMap getMap(String mapName) throws UndefinedMapException {
		return new ObjectMap(this, objectGrid.getEntries(mapName));
	}

	/**
	 * A query over the entities of the map named after the query's entity.
	 */
	public ObjectQuery createObjectQuery(String query) {
		return new ObjectQuery(this, query);
	}
}
