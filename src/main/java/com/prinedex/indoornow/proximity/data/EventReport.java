/*
 * Record of one indoor-event report holding company, branch, place, zone, event and user numbers,
 * a package name and an app profile number, stamped with the time it was built. There are no
 * setters, so values are fixed in the constructor and only read back.
 */
package com.prinedex.indoornow.proximity.data;

import java.util.Date;

/**
 * 실내 공간이벤트 모듈로 보고할 EventReport 엔티티
 *
 */
public class EventReport {

	private int mCompanyNo = 0;

	private int mBranchNo = 0;

	private int mPlaceNo = 0;

	private int mZoneNo = 0;

	private int mEventNo = 0;

	private int mUserNo = 0;

	private String mPackageName;
	
	private int mAppProfileNo = 0;
		
	private Date mDate = null;

	public EventReport(int companyNo, int branchNo, int placeNo, int zoneNo,
			int eventNo, int userNo, String packageName, int appProfileNo) {
		mCompanyNo = companyNo;
		mBranchNo = branchNo;
		mPlaceNo = placeNo;
		mZoneNo = zoneNo;
		mEventNo = eventNo;
		mUserNo = userNo;
		mPackageName = packageName;
		mAppProfileNo = appProfileNo;
		// The time is taken here, so it marks when this object was built; a report built later for
		// the same event gets a later time.
		mDate = new Date(System.currentTimeMillis());		
	}

	public int getCompany() {
		return mCompanyNo;
	}

	public int getBranch() {
		return mBranchNo;
	}

	public int getPlace() {
		return mPlaceNo;
	}

	public int getZone() {
		return mZoneNo;
	}

	public int getEvent() {
		return mEventNo;
	}

	public int getUser() {
		return mUserNo;
	}

	public String getPackageName() {
		return mPackageName;
	}
	
	public int getAppProfileNo() {
		return mAppProfileNo;
	}

	/**
	 * Returns the stored Date object itself, not a copy.
	 */
	public Date getDate() {
		return mDate;
	}
}
