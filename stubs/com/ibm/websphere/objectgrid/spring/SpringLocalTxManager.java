/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid.spring;

import com.ibm.websphere.objectgrid.ObjectGrid;
import com.ibm.websphere.objectgrid.Session;

/**
 * Hands each thread a session on the grid bound to that thread.
 */
public class SpringLocalTxManager {

	private final ThreadLocal<Session> sessions = new ThreadLocal<Session>();

	public void setObjectGridForThread(ObjectGrid objectGrid) {
		Session session = sessions.get();
		if (session == null || session.getObjectGrid() != objectGrid) {
			sessions.set(new Session(objectGrid));
		}
	}

	public Session getSession() {
		return sessions.get();
	}
}
