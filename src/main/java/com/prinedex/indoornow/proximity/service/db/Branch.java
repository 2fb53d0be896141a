/*
 * Holds one branch of a company and implements BranchInfo. A branch can be built from a network
 * BranchData model, from a JSON object in which every key is required, or by copying another
 * BranchInfo and picking one of its geo-zones as the event trigger. Only the copying constructor
 * sets geoZoneEventTrigger, so with the other two it stays null.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.model.BranchData;
import com.prinedex.indoornow.proximity.data.GeoZone;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Branch implements BranchInfo {
	private int no;
	private int companyNo;
	private String name;
	private String beaconMajor;
	private double gpsLat;
	private double gpsLng;
	private int radius;
	private String address;
	private String description;
	private String code;
	private GeoZone[] geoZoneArr;
	private GeoZone geoZoneEventTrigger;
	
	/**
	 * The beacon major arrives as an int and is kept as its decimal string, so 1234 becomes
	 * "1234". The geo-zone list is copied into an array in list order.
	 */
	public Branch(BranchData b)
	{
		no = b.getNo();
		companyNo = b.getCompanyNo();
		name = b.getName();
		beaconMajor = Integer.toString(b.getBeaconMajor());
		gpsLat = b.getGpsLat();
		gpsLng = b.getGpsLng();
		radius = (int)b.getRadius();
		address = b.getAddress();
		description = b.getDescription();
		code = b.getCode();
		List geozones = b.getGeoZoneList();
		geoZoneArr = (GeoZone[]) geozones.toArray(new GeoZone[geozones.size()]);
	}
	
	/**
	 * Copies only what BranchInfo exposes, so beaconMajor, the GPS coordinates and radius keep
	 * their defaults of null, 0.0 and 0. geoZoneEventTriggerNo must be a valid index into the
	 * source's geo-zone array, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public Branch(BranchInfo branch, int geoZoneEventTriggerNo) {
		no = branch.getNo();
		companyNo = branch.getCompanyNo();
		name = branch.getName();
		address = branch.getAddress();
		description = branch.getDescription();
		code = branch.getCode();
		geoZoneArr = branch.getGeoZoneArr();
		geoZoneEventTrigger = branch.getGeoZoneArr()[geoZoneEventTriggerNo];
	}
	
	/**
	 * Each getInt, getString or getDouble throws JSONException on a missing key. Geo zones keep
	 * the order of geo_zone_list, and an empty list gives an empty array.
	 */
	public Branch(JSONObject branchJson) throws JSONException
	{
		no = branchJson.getInt("branch_no");
		companyNo = branchJson.getInt("company_no");
		name = branchJson.getString("name");
		beaconMajor = branchJson.getString("beacon_major");
		gpsLat = branchJson.getDouble("gps_lat");
		gpsLng = branchJson.getDouble("gps_lng");
		radius = branchJson.getInt("radius");
		address = branchJson.getString("address");
		description = branchJson.getString("description");
		code = branchJson.getString("code");

		JSONArray geoZoneArray = branchJson.getJSONArray("geo_zone_list");
		geoZoneArr = new GeoZone[geoZoneArray.length()];
		for (int j = 0; j < geoZoneArray.length(); ++j)
		{
			geoZoneArr[j] = new GeoZone(geoZoneArray.getJSONObject(j));
		}
	}

	@Override
	public int getNo() {
		return no;
	}

	@Override
	public int getCompanyNo() {
		return companyNo;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getBeaconUuid() {
		return beaconMajor;
	}

	public double getGpsLat() {
		return gpsLat;
	}

	public double getGpsLng() {
		return gpsLng;
	}

	public int getRadius() {
		return radius;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public GeoZone[] getGeoZoneArr()
	{
		return geoZoneArr;
	}
	
	@Override
	public GeoZone getGeoZoneEventTrigger()
	{
		return geoZoneEventTrigger;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Branch [mNo=");
		sb.append(no);
		sb.append(", mCompanyNo=");
		sb.append(companyNo);
		sb.append(", mName=");
		sb.append(name);
		sb.append(", mBeaconUuid=");
		sb.append(beaconMajor);
		sb.append(", mGpsLat=");
		sb.append(gpsLat);
		sb.append(", mGpsLng=");
		sb.append(gpsLng);
		sb.append(", mRadius=");
		sb.append(radius);
		sb.append(", mAddress=");
		sb.append(address);
		sb.append(", mDescription=");
		sb.append(description);
		sb.append(", mCode=");
		sb.append(code);
		sb.append(", mGeoZone=");
		sb.append(Arrays.toString(geoZoneArr));
		sb.append(", mTrrigerGeoZone=");
		sb.append(geoZoneEventTrigger);
		sb.append("]");
		return sb.toString();
	}
}
