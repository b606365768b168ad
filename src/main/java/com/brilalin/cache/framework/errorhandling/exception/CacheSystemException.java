/*
 * Unchecked exception pairing a CacheSystemError with the tier that raised it. One constructor
 * keeps a cause and uses the error's text as the message; the other takes no cause and appends a
 * detail text instead.
 */
package com.brilalin.cache.framework.errorhandling.exception;

import com.brilalin.cache.framework.env.CacheTier;

/**
 * Unchecked exception carrying the system error that stopped a request, with its cause or a
 * detail text.
 */
public class CacheSystemException extends RuntimeException implements CacheThrowable {

	private static final long serialVersionUID = 3317476962155917316L;

	private final CacheSystemError systemError;

	private final CacheTier tier;

	public CacheSystemException(CacheSystemError systemError, CacheTier tier, Throwable cause) {
		super(String.valueOf(systemError), cause);
		this.systemError = systemError;
		this.tier = tier;
	}

	public CacheSystemException(CacheSystemError systemError, CacheTier tier, String detail) {
		// Built by string concatenation: a null error with the detail "timeout" gives the message
		// "null timeout".
		super(systemError + " " + detail);
		this.systemError = systemError;
		this.tier = tier;
	}

	@Override
	public CacheTier getTier() {
		return tier;
	}

	public CacheSystemError getSystemError() {
		return systemError;
	}
}
