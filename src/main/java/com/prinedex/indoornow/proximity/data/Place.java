/*
 * Holds one place record read from a JSON object: its number, branch number, name, map URL, width,
 * height and description.
 */
package com.prinedex.indoornow.proximity.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Place {
	
	private int mNo;
	private int mBranchNo;	
	private String mName;
	private String mMapUrl;
	private int mWidth;
	private int mHeight;
	private String mDescription;
	
	public Place(JSONObject jsonObj) throws JSONException{
		
		// Every key is required; a missing key, or a value that cannot be read as the field's
		// type, throws JSONException, and no partly filled Place is returned.
		mNo = jsonObj.getInt("no");
		mBranchNo = jsonObj.getInt("branch_no");		
		mName = jsonObj.getString("name");
		mMapUrl = jsonObj.getString("map_url");
		mWidth = jsonObj.getInt("width");
		mHeight = jsonObj.getInt("height");
		mDescription = jsonObj.getString("description");
	}

	public int getNo() {
		return mNo;
	}

	public int getBranchNo() {
		return mBranchNo;
	}

	public String getName() {
		return mName;
	}

	public String getMapUrl() {
		return mMapUrl;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public String getDescription() {
		return mDescription;
	}
	
}
