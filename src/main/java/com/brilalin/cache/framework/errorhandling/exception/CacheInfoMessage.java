package com.brilalin.cache.framework.errorhandling.exception;

/**
 * Application info level messages (not to be confused with error level
 * messages).
 */
public class CacheInfoMessage extends CacheError {

    private static final long serialVersionUID = -8699205184285610319L;

    public CacheInfoMessage() {
        super();
    }

    /**
     * Info messages reuse the code and message form of CacheError.
     */
    public CacheInfoMessage(String code, String message) {
        super(code, message);
    }
}
