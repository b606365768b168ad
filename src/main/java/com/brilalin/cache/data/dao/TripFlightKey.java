/*
 * Key holding a material batch string; ibmGetPartition returns that string, so entries that share
 * a material batch are placed in the same partition.
 */
package com.brilalin.cache.data.dao;

import com.ibm.websphere.objectgrid.plugins.PartitionableKey;

public class TripFlightKey implements PartitionableKey {

	public String materialBatch;

	public String getMaterialBatch() {
		return materialBatch;
	}

	public void setMaterialBatch(String materialBatch) {
		this.materialBatch = materialBatch;
	}

	public Object ibmGetPartition() {
		return materialBatch;
	}

}
