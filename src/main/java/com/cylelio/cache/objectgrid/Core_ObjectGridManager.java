/*
 * Marker interface without methods; Spring hands implementations a MessageSource.
 */
package com.cylelio.cache.objectgrid;

import org.springframework.context.MessageSourceAware;

public interface Core_ObjectGridManager extends MessageSourceAware
{
}
