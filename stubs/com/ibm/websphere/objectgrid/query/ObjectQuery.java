/*
 * Stand-in for the IBM WebSphere eXtreme Scale client, which no package registry serves: a small
 * in-memory grid that runs in this JVM. Only the members that the application calls exist.
 */
package com.ibm.websphere.objectgrid.query;

import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.UndefinedMapException;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An object query of the form "SELECT o FROM Entity o WHERE c AND c ...", each condition being
 * "o.property op ?n" with op one of =, <, >, <=, >=, or "o.property IN(?n)" with a collection
 * bound to ?n. It runs over the entities of the map named after the entity; a condition on a
 * null value or parameter matches nothing.
 */
public class ObjectQuery {

	private static final Pattern QUERY = Pattern.compile("\\s*SELECT\\s+(\\w+)\\s+FROM\\s+(\\w+)\\s+(\\w+)\\s+WHERE\\s+(.+)", Pattern.CASE_INSENSITIVE);

	private static final Pattern CONDITION = Pattern.compile("(\\w+)\\.(\\w+)\\s*(<=|>=|<|>|=|IN)\\s*(\\(?)\\s*\\?(\\d+)\\s*(\\)?)", Pattern.CASE_INSENSITIVE);

	private final Session session;

	private final String query;

	private final Map<Integer, Object> parameters = new HashMap<Integer, Object>();

	public ObjectQuery(Session session, String query) {
		this.session = session;
		this.query = query;
	}

	public ObjectQuery setParameter(int index, Object value) {
		parameters.put(index, value);
		return this;
	}

	/**
	 * The matching entities, read when this is called.
	 */
	@SuppressWarnings("rawtypes")
	public Iterator getResultIterator() {
		Matcher matcher = QUERY.matcher(query);
		if (!matcher.matches() || !matcher.group(1).equals(matcher.group(3))) {
			throw new ObjectQueryException("Unsupported query: " + query);
		}
		String[] conditions = matcher.group(4).trim().split("(?i)\\s+AND\\s+");
		Collection<Object> entities;
		try {
			entities = session.getObjectGrid().getEntries(matcher.group(2)).values();
		} catch (UndefinedMapException e) {
			throw new ObjectQueryException(e.getMessage());
		}
		List<Object> results = new ArrayList<Object>();
		for (Object entity : entities) {
			boolean matches = true;
			for (int i = 0; matches && i < conditions.length; i++) {
				matches = matches(entity, matcher.group(1), conditions[i]);
			}
			if (matches) {
				results.add(entity);
			}
		}
		return results.iterator();
	}

	private boolean matches(Object entity, String alias, String condition) {
		Matcher matcher = CONDITION.matcher(condition.trim());
		boolean in = matcher.matches() && "IN".equalsIgnoreCase(matcher.group(3));
		if (!matcher.matches() || !matcher.group(1).equals(alias) || in != (matcher.group(4).length() > 0)
				|| matcher.group(4).length() != matcher.group(6).length()) {
			throw new ObjectQueryException("Unsupported condition: " + condition);
		}
		Integer index = Integer.valueOf(matcher.group(5));
		if (!parameters.containsKey(index)) {
			throw new ObjectQueryException("Parameter ?" + index + " is not set in: " + query);
		}
		Object value = property(entity, matcher.group(2));
		Object parameter = parameters.get(index);
		if (value == null || parameter == null) {
			return false;
		}
		if (in) {
			for (Object element : (Collection<?>) parameter) {
				if (element != null && compare(value, element) == 0) {
					return true;
				}
			}
			return false;
		}
		int comparison = compare(value, parameter);
		String operator = matcher.group(3);
		if ("=".equals(operator)) {
			return comparison == 0;
		} else if ("<".equals(operator)) {
			return comparison < 0;
		} else if (">".equals(operator)) {
			return comparison > 0;
		} else if ("<=".equals(operator)) {
			return comparison <= 0;
		}
		return comparison >= 0;
	}

	private Object property(Object entity, String name) {
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				Method getter = entity.getClass().getMethod(prefix + suffix);
				return getter.invoke(entity);
			} catch (NoSuchMethodException e) {
				// try the next form of getter
			} catch (Exception e) {
				throw new ObjectQueryException("Cannot read " + name + ": " + e);
			}
		}
		throw new ObjectQueryException("No property " + name + " on " + entity.getClass().getName());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compare(Object value, Object parameter) {
		if (value instanceof Number && parameter instanceof Number) {
			return new BigDecimal(value.toString()).compareTo(new BigDecimal(parameter.toString()));
		}
		if (value instanceof Comparable && (value.getClass().isInstance(parameter) || parameter.getClass().isInstance(value))) {
			return ((Comparable) value).compareTo(parameter);
		}
		throw new ObjectQueryException("Cannot compare " + value + " with " + parameter);
	}
}
