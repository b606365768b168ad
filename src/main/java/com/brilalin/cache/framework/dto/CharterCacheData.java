/*
 * Cached group of TripFlight values for one gateway, destination, travel date and duration.
 * setFlights keeps the given list itself rather than a copy, so later changes made by the caller
 * show through getFlights.
 */
package com.brilalin.cache.framework.dto;

import com.brilalin.cache.data.dto.TripFlight;

import java.util.Date;
import java.util.List;

/**
 * A group of cached flights of a gateway and destination.
 */
public class CharterCacheData implements CacheDto {

	private static final long serialVersionUID = -2764158035873218542L;

	private String gateway;

	private String destination;

	private List<TripFlight> flights;

	/**
	 * A byte, so durations above 127 days cannot be held; a 14-day trip fits as (byte) 14.
	 */
	private byte duration;

	private Date travelDate;

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public List<TripFlight> getFlights() {
		return flights;
	}

	public void setFlights(List<TripFlight> flights) {
		this.flights = flights;
	}

	public byte getDuration() {
		return duration;
	}

	public void setDuration(byte duration) {
		this.duration = duration;
	}

	public Date getTravelDate() {
		return travelDate;
	}

	public void setTravelDate(Date travelDate) {
		this.travelDate = travelDate;
	}
}
