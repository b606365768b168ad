/*
 * Trip bean stored as one grid entry: materialBatch is its key, outboundFlight and inboundFlight
 * are the two legs, and price holds the fares. gatewayCode, destination, departureDate and
 * duration repeat trip-level values that the searches in the tests select by. In the tests, a YUL
 * to CUN trip leaving on day 10 for 7 days has the key CH-YULCUN followed by that day as yyyyMMdd,
 * and its inbound leg's batch is day 17.
 */
package com.brilalin.cache.data.dto;

import com.brilalin.cache.framework.dto.CacheDto;

import java.util.Date;

/**
 * A charter trip: its outbound and inbound flights and price, kept in the grid map "TripFlight"
 * under its material batch.
 */
public class TripFlight implements CacheDto {

	private static final long serialVersionUID = 3021749562307412745L;

	/**
	 * The key the trip is kept under; the tests build it as the material code followed by the
	 * batch.
	 */
	private String materialBatch;

	private long timeStamp;

	private String gatewayCode;

	private String destination;

	private Date departureDate;

	/**
	 * Days between the outbound and inbound legs: a 7-day trip leaving on day 10 returns on day
	 * 17.
	 */
	private int duration;

	private Flight outboundFlight;

	private Flight inboundFlight;

	private Price price;

	public String getMaterialBatch() {
		return materialBatch;
	}

	public void setMaterialBatch(String materialBatch) {
		this.materialBatch = materialBatch;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getGatewayCode() {
		return gatewayCode;
	}

	public void setGatewayCode(String gatewayCode) {
		this.gatewayCode = gatewayCode;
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

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public Flight getOutboundFlight() {
		return outboundFlight;
	}

	public void setOutboundFlight(Flight outboundFlight) {
		this.outboundFlight = outboundFlight;
	}

	public Flight getInboundFlight() {
		return inboundFlight;
	}

	public void setInboundFlight(Flight inboundFlight) {
		this.inboundFlight = inboundFlight;
	}

	public Price getPrice() {
		return price;
	}

	public void setPrice(Price price) {
		this.price = price;
	}
}
