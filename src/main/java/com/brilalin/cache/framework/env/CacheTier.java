package com.brilalin.cache.framework.env;

/**
 * The tier of the application at which an error is raised and handled.
 */
public enum CacheTier {
	BUSINESS, DATA
}
