package com.brilalin.cache.framework.dto;

import java.io.Serializable;

/**
 * <p>
 * This dto interface exists as a tag interface to the product dto objects. The
 * methods on this class (or products that extend this class) <b>are not
 * expected to contain any business logic</b>.
 * </p>
 * 
 * Serializable interface is provided to allow object transport within-process
 * or outside the VM.
 * 
 */
public interface CacheDto extends Serializable {

}
