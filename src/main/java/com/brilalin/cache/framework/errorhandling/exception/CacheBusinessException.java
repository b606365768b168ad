/*
 * Unchecked exception tagged with the CacheTier that raised it. Its message is String.valueOf of
 * the error list, so a null list gives the message "null" instead of failing. The list is kept as
 * given, not copied.
 */
package com.brilalin.cache.framework.errorhandling.exception;

import com.brilalin.cache.framework.env.CacheTier;

import java.util.List;

/**
 * Unchecked exception carrying the business errors that stopped a request.
 */
public class CacheBusinessException extends RuntimeException implements CacheThrowable {

	private static final long serialVersionUID = -1830545327385446432L;

	private final CacheTier tier;

	private final List<CacheBusinessError> businessErrors;

	public CacheBusinessException(CacheTier tier, List<CacheBusinessError> businessErrors, Throwable cause) {
		super(String.valueOf(businessErrors), cause);
		this.tier = tier;
		this.businessErrors = businessErrors;
	}

	@Override
	public CacheTier getTier() {
		return tier;
	}

	public List<CacheBusinessError> getBusinessErrors() {
		return businessErrors;
	}
}
