/*
 * Wraps a list of GeoZoneExt zones parsed from a JSON array, or a list the caller supplies, with
 * indexed access, a count and a printout of zone numbers.
 */
package com.prinedex.indoornow.proximity.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoZoneExtList {

	private List zoneList;
	
	public GeoZoneExtList(JSONArray jsonArr) throws JSONException {
		zoneList = new ArrayList();
		
		for(int i=0; i<jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			zoneList.add(new GeoZoneExt(jsonObj));
		}
	}
	
	public GeoZoneExtList(List list) {
		zoneList = list;
	}
	
	/**
	 * Chosen over the List overload when the argument's static type is ArrayList; the shallow
	 * clone keeps later adds or removes on the caller's list out of this one.
	 */
	public GeoZoneExtList(ArrayList list) { 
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
		
		// For zone numbers 3 and 7 this yields "[ 3, 7 ]"; the comma is added only while the
		// advanced i is still below the count.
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
