/*
 * Record of one geofence report holding company and branch numbers, a type code, a latitude and
 * longitude stored as float, user and app profile numbers, and the time the object was built.
 * Values are fixed in the constructor and read through getters.
 */
package com.prinedex.indoornow.proximity.data;

import java.util.Date;

/**
 * 지오펜싱 이벤트를 위한 리포트 엔티티
 *
 */
public class GeofenceReport {

	private int mCompanyNo = 0;

	private int mBranchNo = 0;

	private int mType = 0;

	private float mLatitude = 0;
	
	private float mLongitude = 0;
	
	private int mUserNo = 0;
	
	private int mAppProfileNo = 0;	
		
	private Date mTimestamp = new Date();

	public GeofenceReport(int companyNo, int branchNo, int type, float latitude,
			float longitude, int userNo, int appProfileNo) {
		mCompanyNo = companyNo;
		mBranchNo = branchNo;
		mType = type;
		mLatitude = latitude;
		mLongitude = longitude;
		mUserNo = userNo;
		mAppProfileNo = appProfileNo;
		// This replaces the Date set by the field initializer, so the stored time is the one taken
		// here in the constructor.
		mTimestamp = new Date(System.currentTimeMillis());		
	}

	public int getCompanyNo() {
		return mCompanyNo;
	}

	public int getBranchNo() {
		return mBranchNo;
	}

	public int getType() {
		return mType;
	}

	public float getLatitude() {
		return mLatitude;
	}

	public float getLongitude() {
		return mLongitude;
	}

	public int getUserNo() {
		return mUserNo;
	}

	public int getAppProfileNo() {
		return mAppProfileNo;
	}

	public Date getTimestamp() {
		return mTimestamp;
	}
}
