/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid;

/**
 * A failure of a grid operation.
 */
public class ObjectGridException extends Exception {

	private static final long serialVersionUID = 1L;

	public ObjectGridException(String message) {
		super(message);
	}
}
