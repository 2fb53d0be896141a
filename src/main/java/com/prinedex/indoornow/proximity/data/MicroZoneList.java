/*
 * Parses a JSON array into MicroZone objects kept in array order, or copies a caller's ArrayList,
 * and gives indexed access, a count and a printout of zone numbers.
 */
package com.prinedex.indoornow.proximity.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MicroZoneList	{

	private List zoneList;
	
	
	public MicroZoneList(JSONArray jsonArr) throws JSONException {
		zoneList = new ArrayList();
		
		for(int i=0; i<jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			zoneList.add(new MicroZone(jsonObj));
		}
	}
	
	public MicroZoneList(ArrayList list) {
		// Shallow copy: the MicroZone objects are shared, but adding to or removing from the
		// caller's list does not change this one.
		zoneList = (ArrayList) list.clone();
	}
	
	
	public List getZoneList() {
		return zoneList;
	}
	
	public MicroZone get(int i) {
		return (MicroZone) zoneList.get(i);
	}
	
	public int getZoneCount() {
		
		return zoneList.size();
	}
	
	@Override
	public String toString() {
		
		String temp = "[ ";
		
		// An empty list prints "[  ]", with two spaces.
		for(int i=0; i<getZoneCount(); ) {
			temp += get(i).getZoneNo();
			
			i++;
			
			if(i < getZoneCount()) {
				temp += ", ";
			}
		}
		
		temp += " ]";
		
		return temp;
	}
	
}
