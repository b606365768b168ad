/*
 * Material, batch, plant and storage location of a leg, fixed once through the constructor. In the
 * test trips, a leg's material is CH- followed by its two airport codes, and its batch is the
 * leg's date in yyyyMMdd form.
 */
package com.brilalin.cache.data.dto;

import com.brilalin.cache.framework.dto.CacheDto;

/**
 * The SAP material and batch of a flight leg, with its plant and storage location.
 */
public class Material implements CacheDto {

	private static final long serialVersionUID = 7052372838150512364L;

	private final String materialNo;

	private final String batchNo;

	private final String plant;

	private final String storageLocation;

	public Material(String materialNo, String batchNo, String plant, String storageLocation) {
		this.materialNo = materialNo;
		this.batchNo = batchNo;
		this.plant = plant;
		this.storageLocation = storageLocation;
	}

	public String getMaterialNo() {
		return materialNo;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public String getPlant() {
		return plant;
	}

	public String getStorageLocation() {
		return storageLocation;
	}
}
