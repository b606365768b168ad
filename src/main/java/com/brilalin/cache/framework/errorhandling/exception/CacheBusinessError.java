package com.brilalin.cache.framework.errorhandling.exception;

/**
 * Error capturing business errors.
 */
public class CacheBusinessError extends CacheError {

    /**
     * Keep fixed so already serialized business errors still deserialize.
     */
    private static final long serialVersionUID = -5547170358034598643L;

    /**
     * No-arg constructor.
     */
    public CacheBusinessError() {
    }

    /**
     * Creates a business error with the given code and description.
     * 
     * @param errorCode
     * @param errorDescription
     */
    public CacheBusinessError(String errorCode, String errorDescription) {
        // Code and description go unchanged to CacheError. Null or empty values are not checked.
        super(errorCode, errorDescription);
    }
}
