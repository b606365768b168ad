/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid.plugins;

/**
 * A map key that names the partition its entry belongs to.
 */
public interface PartitionableKey {

	Object ibmGetPartition();
}
