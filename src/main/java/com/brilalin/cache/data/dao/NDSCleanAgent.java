/*
 * Builds one fixed object query from its string fields and deletes each match from the agent's map
 * inside the grid; the caller gets nothing useful back.
 */
package com.brilalin.cache.data.dao;

import com.ibm.websphere.objectgrid.ObjectGridException;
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
import java.util.Map;

/**
 * Grid agent that removes a gateway and destination's TripFlight entries stamped before
 * timeStamp. Only gateway, destination and timeStamp are read.
 */
public class NDSCleanAgent implements MapGridAgent, EntityAgentMixin {

	private static final long serialVersionUID = 541706934486203072L;

	public String gateway;
	public String destination;
	public Date startDate;
	public Date endDate;
	public int duration;
	/**
	 * Compared with a strict less-than, so with timeStamp 100 an entry stamped 99 is removed and
	 * one stamped 100 is kept.
	 */
	public long timeStamp;

	@SuppressWarnings("rawtypes")
	public Object process(Session s, ObjectMap map, Object key) {
		return null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<TripFlight, String> processAllEntries(Session session, ObjectMap map) {
		Map<TripFlight, String> results = new HashMap<TripFlight, String>();
		try {
			String getQuery = "SELECT o FROM TripFlight o WHERE o.gatewayCode=?1 AND o.destination=?2 AND o.timeStamp <?3";
			// gateway and destination are bound exactly as given, with no blank-to-null step.
			ObjectQuery query = session.createObjectQuery(getQuery);
			query.setParameter(1, gateway);
			query.setParameter(2, destination);
			query.setParameter(3, timeStamp);

			Iterator<TripFlight> result = query.getResultIterator();
			// Each matched flight is removed by its key, the material batch.
			while (result.hasNext()) {
				map.remove(result.next().getMaterialBatch());
			}

		} catch (ObjectQueryException e1) {
			// Query errors are printed and grid errors are dropped. Either one ends the loop
			// early, and the method still returns normally.
			e1.printStackTrace();
		} catch (ObjectGridException e) {
		}
		// Nothing is put into results, so the returned map is always empty.
		return results;
	}

	public Class getClassForEntity() {
		return TripFlight.class;
	}

}
