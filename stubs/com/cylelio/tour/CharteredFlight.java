/*
 * Stand-in for the booking client's DTO library, which no package registry serves: plain
 * serializable classes with the members that CacheController sets and a test reads back.
 */
package com.cylelio.tour;

import com.cylelio.checkout.PriceSet;
import java.util.Date;
import java.io.Serializable;

/**
 * A charter flight offered to the booking client; the outbound flight carries its inbound flight.
 */
public class CharteredFlight implements Serializable {

	private static final long serialVersionUID = 1L;

	private String gateway;

	private String origin;

	private String destination;

	private Date fromDate;

	private Date toDate;

	private int availQty;

	private FlightClass[] flightClass;

	private Material flightMaterial;

	private PriceSet price;

	private String flightNumber;

	private String carrier;

	private int duration;

	private String rotation;

	private CharteredFlight inFlight;

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setAvailQty(int availQty) {
		this.availQty = availQty;
	}

	public void setFlightClass(FlightClass[] flightClass) {
		this.flightClass = flightClass;
	}

	public Material getFlightMaterial() {
		return flightMaterial;
	}

	public void setFlightMaterial(Material flightMaterial) {
		this.flightMaterial = flightMaterial;
	}

	public PriceSet getPrice() {
		return price;
	}

	public void setPrice(PriceSet price) {
		this.price = price;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setRotation(String rotation) {
		this.rotation = rotation;
	}

	public CharteredFlight getInFlight() {
		return inFlight;
	}

	public void setInFlight(CharteredFlight inFlight) {
		this.inFlight = inFlight;
	}
}
