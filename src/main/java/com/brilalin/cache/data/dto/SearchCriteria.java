/*
 * Holds the parameters of one search as a mutable, serializable bean: gateway and destination
 * strings, a departure date with day windows ahead and behind, a duration, a seat count, channel
 * and area strings, flags, and lists for nearby alternatives. Every accessor reads or writes its
 * field directly with no checks, so callers fill it through setters and read it back through
 * getters.
 */
package com.brilalin.cache.data.dto;

import com.brilalin.cache.framework.dto.CacheDto;

import java.util.Date;
import java.util.List;

public class SearchCriteria implements CacheDto {

	/**
	 * The fixed version id keeps serialized copies readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -6392343962544757226L;

	private String gateway;

	private String destination;

	private Date departureDate;

	private int daysAhead;

	private int daysBehind;

	/**
	 * Stored as a byte, so only -128 to 127 fits; a caller passing (byte) 200 stores -56.
	 */
	private byte duration;

	private String distributionChannel;

	private String salesArea;

	private byte noOfSeats;

	private boolean showAllFlights;

	private long timeStamp;
	
    private boolean nearByAirports; 

    /**
     * The list reference is kept as given and returned as is by the getter, so changes made
     * through either side show up in this object.
     */
    private List<String> nearByGateways;
    
    private List<String> nearByDestinations;
    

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

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this object's departure
	 * date.
	 */
	public Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(Date departureDate) {
		this.departureDate = departureDate;
	}

	public int getDaysAhead() {
		return daysAhead;
	}

	public void setDaysAhead(int daysAhead) {
		this.daysAhead = daysAhead;
	}

	public int getDaysBehind() {
		return daysBehind;
	}

	public void setDaysBehind(int daysBehind) {
		this.daysBehind = daysBehind;
	}

	public byte getDuration() {
		return duration;
	}

	public void setDuration(byte duration) {
		this.duration = duration;
	}

	public String getDistributionChannel() {
		return distributionChannel;
	}

	public void setDistributionChannel(String distributionChannel) {
		this.distributionChannel = distributionChannel;
	}

	public String getSalesArea() {
		return salesArea;
	}

	public void setSalesArea(String salesArea) {
		this.salesArea = salesArea;
	}

	public byte getNoOfSeats() {
		return noOfSeats;
	}

	public void setNoOfSeats(byte noOfSeats) {
		this.noOfSeats = noOfSeats;
	}

	public boolean isShowAllFlights() {
		return showAllFlights;
	}

	public void setShowAllFlights(boolean showAllFlights) {
		this.showAllFlights = showAllFlights;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	public boolean isNearByAirports() {
		return nearByAirports;
	}

	public void setNearByAirports(boolean nearByAirports) {
		this.nearByAirports = nearByAirports;
	}

	public List<String> getNearByGateways() {
		return nearByGateways;
	}

	public void setNearByGateways(List<String> nearByGateways) {
		this.nearByGateways = nearByGateways;
	}

	public List<String> getNearByDestinations() {
		return nearByDestinations;
	}

	public void setNearByDestinations(List<String> nearByDestinations) {
		this.nearByDestinations = nearByDestinations;
	}
}
