package com.prinedex.indoornow.proximity.data;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoZone	{

	public static final int SEARCH_TYPE_ALL = -1;
	public static final int SEARCH_TYPE_MAJOR = 1;
	
	protected int mGeoNo;
	
	protected String mName;
	
	protected String mCode;
	
	protected int mMajor;
	
	protected double mGpsLat;
	
	protected double mGpsLng;
	
	protected int mRadius;	
	
	
	/**
	 * Every key but geo_zone_major is required (a missing major leaves it 0). A missing key, or a
	 * value that cannot be read as the field's type, throws JSONException.
	 */
	public GeoZone(JSONObject obj) throws JSONException {
		mGeoNo = obj.getInt("geo_zone_no");
        mName = obj.getString("geo_zone_name");
        mCode = obj.getString("geo_zone_code");
        mMajor = obj.optInt("geo_zone_major");
        mGpsLat = obj.getDouble("geo_zone_lat");
        mGpsLng = obj.getDouble("geo_zone_lng");        
        mRadius = obj.getInt("geo_zone_radius");        
	}

	public int getGeoNo() {
		return mGeoNo;
	}

	public String getName() {
		return mName;
	}

	public String getCode() {
		return mCode;
	}

	public int getMajor() {
		return mMajor;
	}

	public double getGpsLat() {
		return mGpsLat;
	}

	public double getGpsLng() {
		return mGpsLng;
	}

	public int getRadius() {
		return mRadius;
	}

	
	
}
