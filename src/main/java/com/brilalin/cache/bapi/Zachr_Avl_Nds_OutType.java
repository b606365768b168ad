/*
 * Row bean of the availability result, collected in Zachr_Avl_Nds_OutType_List inside the
 * function's output; each field starts as null and is filled through its setter. Outbound and
 * inbound values mostly come in matching pairs: zzfeo_* with zzfei_*, ofltno with ifltno, oaircode
 * with iaircode, zzrotation with zzfei_Rotation, stops_Out with stops_In, and the *_O fields with
 * the *_I fields. zzfeo_Flavl and zzfeo_Durtn have no inbound counterpart. Money is BigDecimal and
 * dates are java.sql.Date; everything else, times and counts included, is String.
 */
package com.brilalin.cache.bapi;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * A row of Z_Api_Air_Charter_Avl_Nds: a charter trip, its outbound (O) and inbound (I) legs and its price. Dates are yyyy-MM-dd, times HH:mm:ss.
 */
public class Zachr_Avl_Nds_OutType implements java.io.Serializable {

	/**
	 * Serialization compares this value, so changing it makes rows serialized with the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = 32073125084572L;

	private String zzfeo_Flmat;

	private String zzfeo_Flbat;

	/**
	 * A java.sql.Date, whose text form is yyyy-MM-dd; Date.valueOf parses that form back.
	 */
	private Date zzdepdate_O;

	/**
	 * Kept as text such as 07:00:00, so it must be parsed before any arithmetic; zero-padded
	 * values still sort correctly as strings.
	 */
	private String zzfeo_Dptime;

	private String zzfeo_Artime;

	/**
	 * A String here, while Flight holds its class of service as a single char.
	 */
	private String zzfeo_Clsr;

	private String zzfeo_Flavl;

	private String ofltno;

	private String oaircode;

	private String zzrotation;

	/**
	 * Stops are text here while Flight keeps noOfStops as an int, so any reader converting them
	 * has to handle null or non-numeric values.
	 */
	private String stops_Out;

	private String zzwerks_O;

	private String zzlgort_O;

	private String zzfei_Flmat;

	private String zzfei_Flbat;

	private Date zzdepdate_I;

	private String zzfei_Dptime;

	private String zzfei_Artime;

	private String zzfei_Clsr;

	private String ifltno;

	private String iaircode;

	private String zzfei_Rotation;

	private String stops_In;

	private String zzwerks_I;

	private String zzlgort_I;

	/**
	 * Amounts are exact BigDecimal values, while Price keeps double, so a conversion can lose
	 * precision for amounts like 0.1.
	 */
	private BigDecimal zzprice_A1;

	private BigDecimal airport_Fee;

	private BigDecimal foreign_Tax;

	private BigDecimal us_Tax;

	/**
	 * Stored as given, with no check here that it equals the fee and taxes added up; in the test
	 * trips, 10.00 + 20.00 + 0.00 gives a total of 30.00.
	 */
	private BigDecimal total_Tax;

	/**
	 * Text, while TripFlight holds duration as an int and CharterCacheData holds it as a byte.
	 */
	private String zzfeo_Durtn;

	public String getZzfeo_Flmat() {
		return zzfeo_Flmat;
	}

	public void setZzfeo_Flmat(String zzfeo_Flmat) {
		this.zzfeo_Flmat = zzfeo_Flmat;
	}

	public String getZzfeo_Flbat() {
		return zzfeo_Flbat;
	}

	public void setZzfeo_Flbat(String zzfeo_Flbat) {
		this.zzfeo_Flbat = zzfeo_Flbat;
	}

	public Date getZzdepdate_O() {
		return zzdepdate_O;
	}

	public void setZzdepdate_O(Date zzdepdate_O) {
		this.zzdepdate_O = zzdepdate_O;
	}

	public String getZzfeo_Dptime() {
		return zzfeo_Dptime;
	}

	public void setZzfeo_Dptime(String zzfeo_Dptime) {
		this.zzfeo_Dptime = zzfeo_Dptime;
	}

	public String getZzfeo_Artime() {
		return zzfeo_Artime;
	}

	public void setZzfeo_Artime(String zzfeo_Artime) {
		this.zzfeo_Artime = zzfeo_Artime;
	}

	public String getZzfeo_Clsr() {
		return zzfeo_Clsr;
	}

	public void setZzfeo_Clsr(String zzfeo_Clsr) {
		this.zzfeo_Clsr = zzfeo_Clsr;
	}

	public String getZzfeo_Flavl() {
		return zzfeo_Flavl;
	}

	public void setZzfeo_Flavl(String zzfeo_Flavl) {
		this.zzfeo_Flavl = zzfeo_Flavl;
	}

	public String getOfltno() {
		return ofltno;
	}

	public void setOfltno(String ofltno) {
		this.ofltno = ofltno;
	}

	public String getOaircode() {
		return oaircode;
	}

	public void setOaircode(String oaircode) {
		this.oaircode = oaircode;
	}

	public String getZzrotation() {
		return zzrotation;
	}

	public void setZzrotation(String zzrotation) {
		this.zzrotation = zzrotation;
	}

	public String getStops_Out() {
		return stops_Out;
	}

	public void setStops_Out(String stops_Out) {
		this.stops_Out = stops_Out;
	}

	public String getZzwerks_O() {
		return zzwerks_O;
	}

	public void setZzwerks_O(String zzwerks_O) {
		this.zzwerks_O = zzwerks_O;
	}

	public String getZzlgort_O() {
		return zzlgort_O;
	}

	public void setZzlgort_O(String zzlgort_O) {
		this.zzlgort_O = zzlgort_O;
	}

	public String getZzfei_Flmat() {
		return zzfei_Flmat;
	}

	public void setZzfei_Flmat(String zzfei_Flmat) {
		this.zzfei_Flmat = zzfei_Flmat;
	}

	public String getZzfei_Flbat() {
		return zzfei_Flbat;
	}

	public void setZzfei_Flbat(String zzfei_Flbat) {
		this.zzfei_Flbat = zzfei_Flbat;
	}

	public Date getZzdepdate_I() {
		return zzdepdate_I;
	}

	public void setZzdepdate_I(Date zzdepdate_I) {
		this.zzdepdate_I = zzdepdate_I;
	}

	public String getZzfei_Dptime() {
		return zzfei_Dptime;
	}

	public void setZzfei_Dptime(String zzfei_Dptime) {
		this.zzfei_Dptime = zzfei_Dptime;
	}

	public String getZzfei_Artime() {
		return zzfei_Artime;
	}

	public void setZzfei_Artime(String zzfei_Artime) {
		this.zzfei_Artime = zzfei_Artime;
	}

	public String getZzfei_Clsr() {
		return zzfei_Clsr;
	}

	public void setZzfei_Clsr(String zzfei_Clsr) {
		this.zzfei_Clsr = zzfei_Clsr;
	}

	public String getIfltno() {
		return ifltno;
	}

	public void setIfltno(String ifltno) {
		this.ifltno = ifltno;
	}

	public String getIaircode() {
		return iaircode;
	}

	public void setIaircode(String iaircode) {
		this.iaircode = iaircode;
	}

	public String getZzfei_Rotation() {
		return zzfei_Rotation;
	}

	public void setZzfei_Rotation(String zzfei_Rotation) {
		this.zzfei_Rotation = zzfei_Rotation;
	}

	public String getStops_In() {
		return stops_In;
	}

	public void setStops_In(String stops_In) {
		this.stops_In = stops_In;
	}

	public String getZzwerks_I() {
		return zzwerks_I;
	}

	public void setZzwerks_I(String zzwerks_I) {
		this.zzwerks_I = zzwerks_I;
	}

	public String getZzlgort_I() {
		return zzlgort_I;
	}

	public void setZzlgort_I(String zzlgort_I) {
		this.zzlgort_I = zzlgort_I;
	}

	public BigDecimal getZzprice_A1() {
		return zzprice_A1;
	}

	public void setZzprice_A1(BigDecimal zzprice_A1) {
		this.zzprice_A1 = zzprice_A1;
	}

	public BigDecimal getAirport_Fee() {
		return airport_Fee;
	}

	public void setAirport_Fee(BigDecimal airport_Fee) {
		this.airport_Fee = airport_Fee;
	}

	public BigDecimal getForeign_Tax() {
		return foreign_Tax;
	}

	public void setForeign_Tax(BigDecimal foreign_Tax) {
		this.foreign_Tax = foreign_Tax;
	}

	public BigDecimal getUs_Tax() {
		return us_Tax;
	}

	public void setUs_Tax(BigDecimal us_Tax) {
		this.us_Tax = us_Tax;
	}

	public BigDecimal getTotal_Tax() {
		return total_Tax;
	}

	public void setTotal_Tax(BigDecimal total_Tax) {
		this.total_Tax = total_Tax;
	}

	public String getZzfeo_Durtn() {
		return zzfeo_Durtn;
	}

	public void setZzfeo_Durtn(String zzfeo_Durtn) {
		this.zzfeo_Durtn = zzfeo_Durtn;
	}
}
