/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid.datagrid;

/**
 * Marks an agent that works on entities of the given class.
 */
public interface EntityAgentMixin {

	@SuppressWarnings("rawtypes")
	Class getClassForEntity();
}
