/*
 * Adds company number, branch number and distance to a GeoZone, read from the same JSON object
 * after the base keys; all three are required, so a missing one throws JSONException.
 */
package com.prinedex.indoornow.proximity.data;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoZoneExt extends GeoZone {

	private int mCompanyNo;
	private int mBranchNo;

	private double mDistance;	
	
	public GeoZoneExt(JSONObject obj) throws JSONException {
		super(obj);
		mCompanyNo = obj.getInt("company_no");
		mBranchNo = obj.getInt("branch_no");
		mDistance = obj.getDouble("distance");		
	}

	public int getCompanyNo() {
		return mCompanyNo;
	}

	public int getBranchNo() {
		return mBranchNo;
	}

	public double getDistance() {
		return mDistance;
	}

}
