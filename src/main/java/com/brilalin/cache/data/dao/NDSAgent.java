/*
 * Grid agent that runs one object query over the TripFlight entities and returns each match as a
 * map key, with its material batch as the value. The caller fills the public fields first.
 * processAllEntries then picks a query by which lists are non-empty, whether endDate is set and
 * whether duration is positive, and binds the fields as numbered parameters. Single-key processing
 * returns null, so the agent does its work only when run over all entries.
 */
package com.brilalin.cache.data.dao;

import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.datagrid.EntityAgentMixin;
import com.ibm.websphere.objectgrid.datagrid.MapGridAgent;
import com.ibm.websphere.objectgrid.query.ObjectQuery;
import com.ibm.websphere.objectgrid.query.ObjectQueryException;
import com.brilalin.cache.data.dto.TripFlight;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NDSAgent implements MapGridAgent, EntityAgentMixin {

	private static final long serialVersionUID = 541706934486203072L;

	/**
	 * Both lists must be non-null, because the first condition calls size() on each; an empty list
	 * leaves that field unfiltered.
	 */
	public List<String> gatewayList;
	public List<String> destinationList;
	/**
	 * Every branch requires startDate. With endDate null it is matched exactly; otherwise the two
	 * dates bound an inclusive range.
	 */
	public Date startDate;
	public Date endDate;
	/**
	 * A value of 0 means no duration filter, and a positive value must equal the entity's
	 * duration. A negative value fits no branch.
	 */
	public int duration;

	@SuppressWarnings("rawtypes")
	public Object process(Session s, ObjectMap map, Object key) {
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<TripFlight, String> processAllEntries(Session session, ObjectMap map) {
		Map<TripFlight, String> results = new HashMap<TripFlight, String>();
		try {
			// Stays null unless a branch matches, which the check after the branches relies on.
			ObjectQuery query = null;
			String getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode=?1";
			// With both lists empty, only a date range with no duration is supported. An exact
			// date, a duration, or a missing endDate with empty lists matches nothing.
			if(gatewayList.size() == 0 && destinationList.size() == 0 && startDate!= null && endDate != null && duration == 0){
				getQuery = "SELECT o FROM TripFlight o WHERE  o.departureDate >=?1 AND o.departureDate<=?2";
				query = session.createObjectQuery(getQuery);
				// The dates are bound as java.util.Date values and compared with the entity's
				// departureDate.
				query.setParameter(1, startDate);
				query.setParameter(2, endDate);
			}else if(gatewayList.size() > 0 && destinationList.size() == 0 && startDate!= null && endDate == null && duration == 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode IN(?1) AND o.departureDate =?2";
				query = session.createObjectQuery(getQuery);
				// The whole list is bound to the single IN parameter.
				query.setParameter(1, gatewayList);
				query.setParameter(2, startDate);
			}else if(gatewayList.size() > 0 && destinationList.size() > 0 && startDate!= null && endDate == null && duration == 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode  IN(?1) AND o.destination  IN(?2) AND o.departureDate =?3";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, destinationList);
				query.setParameter(3, startDate);
			}else if(gatewayList.size() > 0 && destinationList.size() > 0 && startDate!= null && endDate == null && duration > 0){
				// A positive duration is matched against the entity's duration field.
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode  IN(?1) AND o.destination  IN(?2) AND o.departureDate =?3 AND o.duration=?4";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, destinationList);
				query.setParameter(3, startDate);
				query.setParameter(4, duration);
			}else if(gatewayList.size() > 0 && destinationList.size() > 0 && startDate!= null && endDate != null && duration == 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode  IN(?1) AND o.destination  IN(?2) AND o.departureDate >=?3 AND o.departureDate<=?4";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, destinationList);
				query.setParameter(3, startDate);
				// Range bounds are inclusive at both ends (>= and <=).
				query.setParameter(4, endDate);
			}else if(gatewayList.size() > 0 && destinationList.size() > 0 && startDate!= null && endDate != null && duration > 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode  IN(?1) AND o.destination  IN(?2) AND o.departureDate >=?3 AND o.departureDate<=?4 AND o.duration=?5";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, destinationList);
				query.setParameter(3, startDate);
				query.setParameter(4, endDate);
				query.setParameter(5, duration);
			}else if(gatewayList.size() > 0 && destinationList.size() > 0 && startDate!= null && endDate != null && duration == 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode IN(?1) AND o.departureDate >=?2 AND o.departureDate<=?3";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, startDate);
				query.setParameter(3, endDate);
			}else if(gatewayList.size() > 0 && destinationList.size() == 0 && startDate!= null && endDate != null && duration > 0){
				// Gateway-only range search with a duration filter; destinationList must be empty
				// to reach it.
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode IN (?1) AND o.departureDate >=?2 AND o.departureDate<=?3 AND o.duration=?4";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, startDate);
				query.setParameter(3, endDate);
				query.setParameter(4, duration);
			}else if(gatewayList.size() > 0 && destinationList.size() == 0 && startDate!= null && endDate != null && duration == 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode IN (?1) AND o.departureDate >=?2 AND o.departureDate<=?3";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, startDate);
				query.setParameter(3, endDate);
			}else if(gatewayList.size() > 0 && destinationList.size() == 0 && startDate!= null && endDate == null && duration > 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode IN(?1) AND o.departureDate =?2 AND o.duration=?3";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, gatewayList);
				query.setParameter(2, startDate);
				// For example, gateways ["A","B"], no destinations, a startDate, no endDate and
				// duration 7 reach this branch and match entries from A or B on that date with
				// duration 7.
				query.setParameter(3, duration);
			}else if(gatewayList.size() == 0 && destinationList.size() > 0 && startDate!= null && endDate == null && duration == 0){
				// An empty gateway list is not set, so the destination branches match any gateway.
				getQuery = "SELECT o FROM TripFlight o WHERE o.destination IN(?1) AND o.departureDate =?2";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, destinationList);
				query.setParameter(2, startDate);
			}else if(gatewayList.size() == 0 && destinationList.size() > 0 && startDate!= null && endDate == null && duration > 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.destination IN(?1) AND o.departureDate =?2 AND o.duration=?3";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, destinationList);
				query.setParameter(2, startDate);
				query.setParameter(3, duration);
			}else if(gatewayList.size() == 0 && destinationList.size() > 0 && startDate!= null && endDate != null && duration == 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.destination IN(?1) AND o.departureDate >=?2 AND o.departureDate<=?3";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, destinationList);
				query.setParameter(2, startDate);
				query.setParameter(3, endDate);
			}else if(gatewayList.size() == 0 && destinationList.size() > 0 && startDate!= null && endDate != null && duration > 0){
				getQuery = "SELECT o FROM TripFlight o WHERE o.destination IN(?1) AND o.departureDate >=?2 AND o.departureDate<=?3 AND o.duration=?4";
				query = session.createObjectQuery(getQuery);
				query.setParameter(1, destinationList);
				query.setParameter(2, startDate);
				query.setParameter(3, endDate);
				query.setParameter(4, duration);
			}
			// Criteria that fit no branch above match no entries.
			if(query == null){
				return results;
			}
			// An ObjectQueryException is printed and thrown on, so a failed search is not taken
			// for an empty one.
			Iterator<TripFlight> result = query.getResultIterator();
			while (result.hasNext()) {
				TripFlight tripFlight = result.next();
				// Each matched entity becomes a key, mapped to its material batch, which is the
				// same key the delete agents remove by.
				results.put(tripFlight, tripFlight.getMaterialBatch());
			}
		} catch (ObjectQueryException e1) {
			e1.printStackTrace();
			throw e1;
		}
		return results;
	}

	/**
	 * Names TripFlight as the entity the agent works on, the same class the queries select.
	 */
	public Class getClassForEntity() {
		return TripFlight.class;
	}

}
