package com.brilalin.cache.bapi.util;

import com.brilalin.cache.bapi.Zcharter_CityType;

import java.util.ArrayList;

/**
 * The rows of a Zcharter_CityType table.
 */
public class Zcharter_CityType_List extends ArrayList<Zcharter_CityType> {

	private static final long serialVersionUID = 4457716203386045337L;
}
