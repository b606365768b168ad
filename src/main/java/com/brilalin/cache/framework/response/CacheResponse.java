/*
 * Response base that gathers info messages, warnings and business errors in three lists created
 * with the object. Entries are only ever added, never removed, and the getters return the live
 * lists, so callers can change them.
 */
package com.brilalin.cache.framework.response;

import com.brilalin.cache.framework.errorhandling.exception.CacheBusinessError;
import com.brilalin.cache.framework.errorhandling.exception.CacheInfoMessage;
import com.brilalin.cache.framework.errorhandling.exception.CacheWarning;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the service responses: the info messages, warnings and business errors saved on it.
 */
public class CacheResponse implements Serializable {

	private static final long serialVersionUID = -3095012938410482470L;

	private final List<CacheInfoMessage> infoMessages = new ArrayList<CacheInfoMessage>();

	private final List<CacheWarning> warnings = new ArrayList<CacheWarning>();

	private final List<CacheBusinessError> businessErrors = new ArrayList<CacheBusinessError>();

	public void saveInfoMessage(CacheInfoMessage infoMessage) {
		infoMessages.add(infoMessage);
	}

	/**
	 * A null argument is stored too, and it makes isBusinessErrorOccurred return true.
	 */
	public void saveBusinessError(CacheBusinessError businessError) {
		businessErrors.add(businessError);
	}

	/**
	 * Copies the messages of another response into this one.
	 */
	public void processResponse(CacheResponse response) {
		// Appends without removing duplicates: merging the same response twice adds its messages
		// twice, and a null response throws NullPointerException.
		infoMessages.addAll(response.infoMessages);
		warnings.addAll(response.warnings);
		businessErrors.addAll(response.businessErrors);
	}

	/**
	 * True once at least one business error has been saved or merged in.
	 */
	public boolean isBusinessErrorOccurred() {
		return !businessErrors.isEmpty();
	}

	public List<CacheBusinessError> getBusinessErrors() {
		return businessErrors;
	}

	public boolean isWarningOccurred() {
		return !warnings.isEmpty();
	}

	public List<CacheWarning> getWarnings() {
		return warnings;
	}

	public List<CacheInfoMessage> getInfoMessages() {
		return infoMessages;
	}
}
