/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid;

/**
 * Thrown when a session asks for a map that the grid does not define.
 */
public class UndefinedMapException extends ObjectGridException {

	private static final long serialVersionUID = 1L;

	public UndefinedMapException(String mapName) {
		super("Map " + mapName + " is not defined in the grid");
	}
}
