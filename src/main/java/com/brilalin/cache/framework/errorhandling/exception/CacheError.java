package com.brilalin.cache.framework.errorhandling.exception;

import java.io.Serializable;

/**
 * Base of the errors and messages carried by responses and exceptions: a code and a description.
 */
public class CacheError implements Serializable {

	private static final long serialVersionUID = 2393505812473305346L;

	private String errorCode;

	private String errorDescription;

	public CacheError() {
	}

	public CacheError(String errorCode, String errorDescription) {
		this.errorCode = errorCode;
		this.errorDescription = errorDescription;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * The code and the description, as written to the logs.
	 */
	@Override
	public String toString() {
		return new StringBuilder(getClass().getSimpleName()).append("[").append(errorCode).append(": ").append(errorDescription).append("]").toString();
	}
}
