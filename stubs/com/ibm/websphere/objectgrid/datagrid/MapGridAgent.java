/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid.datagrid;

import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;

import java.io.Serializable;
import java.util.Map;

/**
 * An agent that the grid runs on a map's entries.
 */
public interface MapGridAgent extends Serializable {

	Object process(Session session, ObjectMap map, Object key);

	@SuppressWarnings("rawtypes")
	Map processAllEntries(Session session, ObjectMap map);
}
