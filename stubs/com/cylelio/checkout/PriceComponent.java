/*
 * Stand-in for the booking client's DTO library, which no package registry serves: plain
 * serializable classes with the members that CacheController sets and a test reads back.
 */
package com.cylelio.checkout;

import java.io.Serializable;

/**
 * An amount of a price.
 */
public class PriceComponent implements Serializable {

	private static final long serialVersionUID = 1L;

	private double priceAmount;

	public double getPriceAmount() {
		return priceAmount;
	}

	public void setPriceAmount(double priceAmount) {
		this.priceAmount = priceAmount;
	}
}
