/*
 * Describes one beacon zone: its zone, company, branch and place numbers, a name, a beacon UUID, a
 * state code and an array of Beacon objects. It is built either from a JSON object, where only the
 * UUID, state and beacon list are optional, or from explicit values. toString prints every field,
 * including each beacon through Arrays.toString.
 */
package com.prinedex.indoornow.proximity.data;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MicroZone	{
	
	public static final int STATE_NORMAL = 1;

	public static final int STATE_DELETED = 9;

	private int mZoneNo;
	
	private int mCompanyNo;
	
	private int mBranchNo;
	
	private int mPlaceNo;
	
	private String mBeaconUuid;
	
	private String mName;
	
	private Beacon[] mBeaconArr;	
	
	private int mState;
	
	public MicroZone(JSONObject obj) throws JSONException {
		mZoneNo = obj.getInt("zone_no");
		mCompanyNo = obj.getInt("company_no");
		mBranchNo = obj.getInt("branch_no");
		mPlaceNo = obj.getInt("place_no");
        mName = obj.getString("name");
        // Must run before beacon_list is read, because each Beacon is given this UUID; when the
        // key is absent, null is passed instead.
        if(obj.has("beacon_uuid")){
            mBeaconUuid = obj.getString("beacon_uuid");
        }
        // When state is absent, mState stays 0, which matches neither STATE_NORMAL nor
        // STATE_DELETED; the explicit-value constructor also leaves it 0.
        if(obj.has("state")){
            mState = obj.getInt("state");
        }
        // Without beacon_list the array stays null, and toString then prints mBeaconArr=null.
        if(obj.has("beacon_list")){
            JSONArray jsonArr = obj.getJSONArray("beacon_list");
            
            mBeaconArr = new Beacon[jsonArr.length()];
            
            for(int i=0; i<jsonArr.length(); i++) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                mBeaconArr[i] = new Beacon(mBeaconUuid, jsonObj);
            }
        }        
	}

	@Override
	public String toString() {
		return "MicroZone [mZoneNo=" + mZoneNo + ", mCompanyNo=" + mCompanyNo
				+ ", mBranchNo=" + mBranchNo + ", mPlaceNo=" + mPlaceNo
				+ ", mBeaconUuid=" + mBeaconUuid + ", mName=" + mName
				+ ", mState=" + mState
				+ ", mBeaconArr=" + Arrays.toString(mBeaconArr) + "]";
	}

	public MicroZone(int companyNo, int branchNo, int zoneNo, int place,
			String beaconUuid, String name, Beacon[] beaconArr) {
		super();
		mZoneNo = zoneNo;
		mCompanyNo = companyNo;
		mBranchNo = branchNo;
		mPlaceNo = place;
		mBeaconUuid = beaconUuid;
		mName = name;
		mBeaconArr = beaconArr;
	}

	public int getZoneNo() {
		return mZoneNo;
	}

	public int getPlaceNo() {
		return mPlaceNo;
	}

	public int getBranchNo() {
		return mBranchNo;
	}

	public int getCompanyNo() {
		return mCompanyNo;
	}

	public String getBeaconUuid() {
		return mBeaconUuid;
	}

	public String getName() {
		return mName;
	}

	public Beacon[] getBeaconArr() {
		return mBeaconArr;
	}

	public void setBeaconArr(Beacon[] beaconList) {
		this.mBeaconArr = beaconList;		
	}		
	
}
