/*
 * Defines four one-letter String constants for the BAPI return types info, warning, error and
 * abort.
 */
package com.brilalin.cache.framework.util;

public interface CacheConstants {

	public static final String BAPI_RETURN_TYPE_INFO = "I";

	public static final String BAPI_RETURN_TYPE_WARNING = "W";

	public static final String BAPI_RETURN_TYPE_ERROR = "E";

	public static final String BAPI_RETURN_TYPE_ABORT = "A";
}
