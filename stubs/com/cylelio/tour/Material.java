/*
 * Stand-in for the booking client's DTO library, which no package registry serves: plain
 * serializable classes with the members that CacheController sets and a test reads back.
 */
package com.cylelio.tour;

import java.io.Serializable;

/**
 * The material and batch that book a flight.
 */
public class Material implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private String batch;

	private String plant;

	private String storageLocation;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public void setPlant(String plant) {
		this.plant = plant;
	}

	public void setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
	}
}
