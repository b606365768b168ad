package com.brilalin.cache.framework.errorhandling.exception;

/**
 * Exception to capture system errors (other than validation errors) -
 * instantiable.
 * 
 */
public class CacheSystemError extends CacheError {

    private static final long serialVersionUID = 4461309839093484854L;

    /**
     * Constructor to capture all possible system errors.
     * 
     * @param errorCode
     * @param errorDescription
     */
    public CacheSystemError(String errorCode, String errorDescription) {
        // This is the only constructor, so every system error carries a code and a description,
        // passed unchanged.
        super(errorCode, errorDescription);
    }
}
