/*
 * Wraps a list of GeoZone objects parsed from a JSON array, or a caller's list, with indexed
 * access, a count and a printout of zone numbers.
 */
package com.prinedex.indoornow.proximity.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoZoneList	{

	private List zoneList;
	
	public GeoZoneList(JSONArray jsonArr) throws JSONException {
		zoneList = new ArrayList();
		
		for(int i=0; i<jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			zoneList.add(new GeoZone(jsonObj));
		}
	}
	
	/**
	 * Keeps the caller's list itself, so later changes to it show here.
	 */
	public GeoZoneList(List list) {
		zoneList = list;
	}
	
	/**
	 * Picked when the argument's static type is ArrayList; the shallow clone shares the zones but
	 * not the list.
	 */
	public GeoZoneList(ArrayList list) { 
		zoneList = (ArrayList) list.clone();
	}
	
	public List getZoneList() {
		return zoneList;
	}
	
	public GeoZone get(int i) {
		return (GeoZone) zoneList.get(i);
	}
	
	public int getZoneCount() {
		
		return zoneList.size();
	}
	
	@Override
	public String toString() {
		
		String temp ="[ ";
		
		for(int i=0; i<getZoneCount(); ) {
			temp += get(i).getGeoNo();
			
			i++;
			
			if(i < getZoneCount()) {
				temp += ", ";
			}
		}
		
		temp += " ]";
		
		return temp;
	}
	
}
