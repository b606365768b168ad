/*
 * Stand-in for the SAP system, which can't be reached here: it answers the two BAPI functions
 * that the application calls from a CSV file of charter trips.
 */
package com.brilalin.cache.sap;

import com.brilalin.cache.bapi.Z_Api_Air_Charter_Avl_Nds_Input;
import com.brilalin.cache.bapi.Z_Api_Air_Charter_Avl_Nds_Output;
import com.brilalin.cache.bapi.Z_Get_City_Pair_For_Charter_Output;
import com.brilalin.cache.bapi.Zachr_Avl_NdsType;
import com.brilalin.cache.bapi.Zachr_Avl_Nds_OutType;
import com.brilalin.cache.bapi.Zcharter_CityType;
import com.brilalin.cache.framework.dao.BapiExecutionManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Date;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers Z_Get_City_Pair_For_Charter with the distinct gateway/destination pairs of the trips,
 * and Z_Api_Air_Charter_Avl_Nds with the trips of the gateway and destination asked for that
 * depart from dep_date minus days_behind to dep_date plus days_ahead, of the duration asked for
 * unless it is 0. The file is read at each call. Its first line is a header; the columns are, in
 * order: gateway, destination, duration, price, airport_fee, foreign_tax, us_tax, total_tax,
 * class, seats, stops, rotation, plant, storage_location, then for the outbound leg and the
 * inbound leg each: date (yyyy-MM-dd), departs and arrives (HH:mm:ss), airline, flight,
 * material, batch.
 */
public class CsvBapiExecutionManager implements BapiExecutionManager {

	private String dataFile;

	public void setDataFile(String dataFile) {
		this.dataFile = dataFile;
	}

	@Override
	public Object executeBAPI(String functionName, Object input) {
		List<String[]> trips = readTrips();
		if ("Z_Get_City_Pair_For_Charter".equals(functionName)) {
			Z_Get_City_Pair_For_Charter_Output output = new Z_Get_City_Pair_For_Charter_Output();
			Set<String> pairs = new HashSet<String>();
			for (String[] trip : trips) {
				if (pairs.add(trip[0] + "/" + trip[1])) {
					Zcharter_CityType pair = new Zcharter_CityType();
					pair.setZgateway(trip[0]);
					pair.setZdestination(trip[1]);
					output.get_as_listIt_Chrtr_Out().add(pair);
				}
			}
			return output;
		}
		if ("Z_Api_Air_Charter_Avl_Nds".equals(functionName)) {
			Zachr_Avl_NdsType para = ((Z_Api_Air_Charter_Avl_Nds_Input) input).getAval_Para();
			LocalDate departure = para.getDep_Date().toLocalDate();
			LocalDate from = departure.minusDays(Integer.parseInt(para.getDays_Behind()));
			LocalDate to = departure.plusDays(Integer.parseInt(para.getDays_Ahead()));
			int duration = Integer.parseInt(para.getDuration());
			Z_Api_Air_Charter_Avl_Nds_Output output = new Z_Api_Air_Charter_Avl_Nds_Output();
			for (String[] trip : trips) {
				LocalDate date = LocalDate.parse(trip[14]);
				if (trip[0].equals(para.getGate()) && trip[1].equals(para.getDest()) && !date.isBefore(from) && !date.isAfter(to)
						&& (duration == 0 || duration == Integer.parseInt(trip[2]))) {
					output.get_as_listCharter_Data().add(toRow(trip));
				}
			}
			return output;
		}
		throw new IllegalArgumentException("Unknown SAP function " + functionName);
	}

	private List<String[]> readTrips() {
		try {
			List<String> lines = Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8);
			List<String[]> trips = new ArrayList<String[]>();
			for (String line : lines.subList(1, lines.size())) {
				if (line.trim().length() > 0) {
					String[] trip = line.split(",", -1);
					for (int i = 0; i < trip.length; i++) {
						trip[i] = trip[i].trim();
					}
					trips.add(trip);
				}
			}
			return trips;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Zachr_Avl_Nds_OutType toRow(String[] trip) {
		Zachr_Avl_Nds_OutType row = new Zachr_Avl_Nds_OutType();
		row.setZzfeo_Durtn(trip[2]);
		row.setZzprice_A1(new BigDecimal(trip[3]));
		row.setAirport_Fee(new BigDecimal(trip[4]));
		row.setForeign_Tax(new BigDecimal(trip[5]));
		row.setUs_Tax(new BigDecimal(trip[6]));
		row.setTotal_Tax(new BigDecimal(trip[7]));
		row.setZzfeo_Clsr(trip[8]);
		row.setZzfei_Clsr(trip[8]);
		row.setZzfeo_Flavl(trip[9]);
		row.setStops_Out(trip[10]);
		row.setStops_In(trip[10]);
		row.setZzrotation(trip[11]);
		row.setZzfei_Rotation(trip[11]);
		row.setZzwerks_O(trip[12]);
		row.setZzwerks_I(trip[12]);
		row.setZzlgort_O(trip[13]);
		row.setZzlgort_I(trip[13]);
		row.setZzdepdate_O(Date.valueOf(trip[14]));
		row.setZzfeo_Dptime(trip[15]);
		row.setZzfeo_Artime(trip[16]);
		row.setOaircode(trip[17]);
		row.setOfltno(trip[18]);
		row.setZzfeo_Flmat(trip[19]);
		row.setZzfeo_Flbat(trip[20]);
		row.setZzdepdate_I(Date.valueOf(trip[21]));
		row.setZzfei_Dptime(trip[22]);
		row.setZzfei_Artime(trip[23]);
		row.setIaircode(trip[24]);
		row.setIfltno(trip[25]);
		row.setZzfei_Flmat(trip[26]);
		row.setZzfei_Flbat(trip[27]);
		return row;
	}
}
