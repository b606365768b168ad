/*
 * Price bean of a trip, held by TripFlight, with a base price, an airport fee and three taxes
 * stored as double. Only basePrice can be read back. In the test trips these values are 999.00,
 * 10.00, 20.00, 0.00 and 30.00.
 */
package com.brilalin.cache.data.dto;

import com.brilalin.cache.framework.dto.CacheDto;

/**
 * The price of a charter trip with its fees and taxes.
 */
public class Price implements CacheDto {

	private static final long serialVersionUID = -6066287046436409178L;

	private double basePrice;

	private double airportFee;

	private double foreignTax;

	private double usTax;

	private double totalTax;

	public double getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(double basePrice) {
		this.basePrice = basePrice;
	}

	public void setAirportFee(double airportFee) {
		this.airportFee = airportFee;
	}

	public void setForeignTax(double foreignTax) {
		this.foreignTax = foreignTax;
	}

	public void setUsTax(double usTax) {
		this.usTax = usTax;
	}

	public void setTotalTax(double totalTax) {
		this.totalTax = totalTax;
	}
}
