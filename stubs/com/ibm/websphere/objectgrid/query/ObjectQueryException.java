/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid.query;

/**
 * A query that can't be parsed or run.
 */
public class ObjectQueryException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ObjectQueryException(String message) {
		super(message);
	}
}
