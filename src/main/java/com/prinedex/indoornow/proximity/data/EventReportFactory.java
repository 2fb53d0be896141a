/*
 * Builds EventReport objects from the numbers this factory holds, always passing an empty package
 * name; each create call returns a new report stamped with its own creation time.
 */
package com.prinedex.indoornow.proximity.data;

/**
 * 실내 공간이벤트 모듈로 보고할 EventReport 엔티티 팩토리
 * 
 */
public class EventReportFactory {

	private int mCompanyNo = 0;

	private int mBranchNo = 0;

	private int mPlaceNo = 0;

	private int mZoneNo = 0;

	private int mEventNo = 0;

	private int mUserNo = 0;
	
	private int mAppProfileNo = 0;

	public EventReportFactory() {
	}

	public EventReport create() {
		
		// The argument order must match EventReport's constructor: company, branch, place, zone,
		// event, user, package name, app profile.
		return new EventReport(mCompanyNo, mBranchNo, mPlaceNo, mZoneNo, mEventNo,
				mUserNo, "", mAppProfileNo);
	}
	
	public int getCompanyNo() {
		return mCompanyNo;
	}
	
	public int getBranchNo() {
		return mBranchNo;
	}
	
	public int getPlaceNo() {
		return mPlaceNo;
	}
	
	public int getZoneNo() {
		return mZoneNo;
	}
	
	public int getEventNo() {
		return mEventNo;
	}
	
	public int getUserNo() {
		return mUserNo;
	}

}
