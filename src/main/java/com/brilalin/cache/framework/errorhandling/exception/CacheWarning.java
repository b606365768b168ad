package com.brilalin.cache.framework.errorhandling.exception;

/**
 * Exception to capture warnings (other than validation errors) - instantiable.
 * 
 */
public class CacheWarning extends CacheError {

    /**
     * Only the implicit no-arg constructor exists, so no code or message can be set here.
     */
    private static final long serialVersionUID = -4587817444062895888L;
}
