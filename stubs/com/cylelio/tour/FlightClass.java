/*
 * Stand-in for the booking client's DTO library, which no package registry serves: plain
 * serializable classes with the members that CacheController sets and a test reads back.
 */
package com.cylelio.tour;

import java.io.Serializable;

/**
 * A class of service and its available seats.
 */
public class FlightClass implements Serializable {

	private static final long serialVersionUID = 1L;

	private String classOfService;

	private int availableSeats;

	public FlightClass(String classOfService, int availableSeats) {
		this.classOfService = classOfService;
		this.availableSeats = availableSeats;
	}
}
