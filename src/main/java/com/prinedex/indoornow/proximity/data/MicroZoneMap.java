/*
 * Indexes MicroZone objects parsed from a JSON array by zone number in an Android SparseArray, so
 * zones are looked up by number rather than by position.
 */
package com.prinedex.indoornow.proximity.data;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MicroZoneMap {

	private SparseArray zoneMap;
	
	
	public MicroZoneMap(JSONArray jsonArr) throws JSONException {
		zoneMap = new SparseArray();
		
		for(int i=0; i<jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			MicroZone zone = new MicroZone(jsonObj);
			// A repeated zone number replaces the earlier zone, so the count can be lower than the
			// array length.
			zoneMap.put(zone.getZoneNo(), zone);
		}
	}
	
	
	public MicroZone get(int zoneNo) {
		// Returns null when no zone has this number.
		return (MicroZone) zoneMap.get(zoneNo);
	}
	
	public int getZoneCount() {
		return zoneMap.size();
	}
	
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("[ ");
		
		for(int i=0; i<zoneMap.size(); i++) {
			if(i != 0){
				sb.append(", ");
			}
			sb.append(zoneMap.keyAt(i));			
		}
		
		sb.append(" ]");
		
		return sb.toString();
	}
	
}
