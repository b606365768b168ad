/*
 * Deletes every TripFlight entry whose gateway code matches the gateway field and returns the
 * deleted entities mapped to their material batch.
 */
package com.brilalin.cache.data.dao;

import com.ibm.websphere.objectgrid.ObjectGridException;
import com.ibm.websphere.objectgrid.ObjectMap;
import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.datagrid.EntityAgentMixin;
import com.ibm.websphere.objectgrid.datagrid.MapGridAgent;
import com.ibm.websphere.objectgrid.query.ObjectQuery;
import com.brilalin.cache.data.dto.TripFlight;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NDSDeleteAgent implements MapGridAgent, EntityAgentMixin {

	private static final long serialVersionUID = 541706934486203072L;

	public String gateway;
	public String destination;
	public Date startDate;
	public Date endDate;
	public int duration;

	@SuppressWarnings("rawtypes")
	public Object process(Session s, ObjectMap map, Object key) {
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<TripFlight, String> processAllEntries(Session session, ObjectMap map) {
		Map<TripFlight, String> results = new HashMap<TripFlight, String>();
		// A blank gateway or destination is turned into null before the query is built.
		if(gateway!=null && gateway.equalsIgnoreCase("")){
			gateway = null;
		}
		if(destination!=null && destination.equalsIgnoreCase("")){
			destination = null;
		}

		String getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode=?1";
		ObjectQuery query = session.createObjectQuery(getQuery);
		query.setParameter(1, gateway);
		// Query exceptions are not caught here and leave the method.
		Iterator<TripFlight> result = query.getResultIterator();

		while (result.hasNext()) {
			TripFlight tripFlight = result.next();
			// The entry is recorded before it is removed. If the removal fails, the error is
			// printed, the loop goes on, and the entity still appears in the returned map.
			results.put(tripFlight, tripFlight.getMaterialBatch());
			try {
				map.remove(tripFlight.getMaterialBatch());
			} catch (ObjectGridException e) {
				e.printStackTrace();
			}
		}

		return results;
	}

	public Class getClassForEntity() {
		return TripFlight.class;
	}

}
