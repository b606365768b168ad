/*
 * Settings bean for one gateway/destination pair of the flight cache. refreshTime is a long whose
 * unit this class does not fix. All three fields are set one at a time and start as null or 0.
 */
package com.brilalin.cache.framework.dto;

/**
 * A gateway/destination pair whose flights are cached, with its refresh time.
 */
public class CharterCacheConfig implements CacheDto {

	private static final long serialVersionUID = 8296547421470652311L;

	private String gateway;

	private String destination;

	private long refreshTime;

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

	public long getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}
}
