/*
 * Cache bean for a single flight leg, held by TripFlight as its outbound or inbound flight and
 * serialized with it, both into the grid and into the servlet's binary answer. Fields are set one
 * at a time. The dates are java.util.Date values that include the time of day, and the material is
 * a separate Material whose values cannot change.
 */
package com.brilalin.cache.data.dto;

import com.brilalin.cache.framework.dto.CacheDto;

import java.util.Date;

/**
 * One leg of a charter trip.
 */
public class Flight implements CacheDto {

	/**
	 * Must stay fixed so that serialized TripFlight values can be read back; a mismatch throws
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1385297409215374470L;

	private String gateway;

	private String destination;

	private Date departureDate;

	private Date arrivalDate;

	/**
	 * When never set this is char 0, not a space; the test trips use Y.
	 */
	private char classOfService;

	/**
	 * A primitive, so an unset count reads as 0 and cannot be told apart from a leg with no seats.
	 */
	private int availableSeats;

	private String flightNumber;

	private String airlineCode;

	private char rotation;

	private int noOfStops;

	/**
	 * Stored by reference; Material has no setters, so its values cannot change after
	 * construction.
	 */
	private Material material;

	/**
	 * In minutes; 0 when an airport's time zone is unknown.
	 */
	private long flightAirTime;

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

	public Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}

	public Date getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public char getClassOfService() {
		return classOfService;
	}

	public void setClassOfService(char classOfService) {
		this.classOfService = classOfService;
	}

	public int getAvailableSeats() {
		return availableSeats;
	}

	public void setAvailableSeats(int availableSeats) {
		this.availableSeats = availableSeats;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public char getRotation() {
		return rotation;
	}

	public void setRotation(char rotation) {
		this.rotation = rotation;
	}

	public void setNoOfStops(int noOfStops) {
		this.noOfStops = noOfStops;
	}

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	public long getFlightAirTime() {
		return flightAirTime;
	}

	public void setFlightAirTime(long flightAirTime) {
		this.flightAirTime = flightAirTime;
	}
}
