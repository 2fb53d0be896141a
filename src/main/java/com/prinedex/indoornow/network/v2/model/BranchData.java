/*
 * Copies a branch JSON object into final fields once, in the constructor. The keys read with get*
 * (branch_no, company_no, name, gps_lat, gps_lng, radius) are required and throw JSONException
 * when missing or of the wrong type, while the opt* keys fall back to 0 or an empty string. Nested
 * geo zones become GeoZone objects.
 */
package com.prinedex.indoornow.network.v2.model;

import com.prinedex.indoornow.proximity.data.GeoZone;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A branch as the server's branch list sends it (the same keys Branch(JSONObject) reads).
 */
public class BranchData {
	private final int no;
	private final int companyNo;
	private final String name;
	private final int beaconMajor;
	private final double gpsLat;
	private final double gpsLng;
	private final double radius;
	private final String address;
	private final String description;
	private final String code;
	private final List geoZoneList = new ArrayList();

	public BranchData(JSONObject json) throws JSONException {
		no = json.getInt("branch_no");
		companyNo = json.getInt("company_no");
		name = json.getString("name");
		beaconMajor = json.optInt("beacon_major");
		gpsLat = json.getDouble("gps_lat");
		gpsLng = json.getDouble("gps_lng");
		radius = json.getDouble("radius");
		address = json.optString("address");
		description = json.optString("description");
		code = json.optString("code");
		// "geo_zone_list" is optional: a missing or non-array value leaves the list empty, which
		// is why the loop also tests zones != null. An element that is not an object makes
		// getJSONObject throw and fails the whole branch.
		JSONArray zones = json.optJSONArray("geo_zone_list");
		for (int i = 0; zones != null && i < zones.length(); i++) {
			geoZoneList.add(new GeoZone(zones.getJSONObject(i)));
		}
	}

	public int getNo() { return no; }
	public int getCompanyNo() { return companyNo; }
	public String getName() { return name; }
	public int getBeaconMajor() { return beaconMajor; }
	public double getGpsLat() { return gpsLat; }
	public double getGpsLng() { return gpsLng; }
	public double getRadius() { return radius; }
	public String getAddress() { return address; }
	public String getDescription() { return description; }
	public String getCode() { return code; }
	/** GeoZone objects, in the order the server sent them. */
	public List getGeoZoneList() { return geoZoneList; }
}
