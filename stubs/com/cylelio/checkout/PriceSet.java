/*
 * Stand-in for the booking client's DTO library, which no package registry serves: plain
 * serializable classes with the members that CacheController sets and a test reads back.
 */
package com.cylelio.checkout;

import java.io.Serializable;

/**
 * The components of a price.
 */
public class PriceSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private PriceComponent[] priceComponent;

	public PriceComponent[] getPriceComponent() {
		return priceComponent;
	}

	public void setPriceComponent(PriceComponent[] priceComponent) {
		this.priceComponent = priceComponent;
	}
}
