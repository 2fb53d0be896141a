/*
 * Holds one application profile read from a JSON object in which every key is required. org.json's
 * getInt and getString throw JSONException on a missing key, so construction either fills every
 * field or fails. Three on/off flags arrive as integer codes and become booleans, uid_type is
 * passed through UidType, and geozone_distance is scaled down. Once built, the object exposes only
 * getters, so its values never change.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.model.UidType;

import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationProfile
{
	/**
	 * Code 2 maps to true and code 1 to false. The constructor applies this same pair to the
	 * geofence, beacon and hybrid keys alike.
	 */
	public static final int USE_GEOFENCING = 2;
	public static final int DO_NOT_USE_GEOFENCING = 1;
	public static final int GEOFENCING_CYCLE_FAST = 1;
	public static final int GEOFENCING_CYCLE_NORMAL = 2;
	/**
	 * These are cycle codes 1 to 3; the constructor stores geofence_cycle as read, without
	 * checking it against them.
	 */
	public static final int GEOFENCING_CYCLE_SLOW = 3;
	private int no;
	private int companyNo;
	private String beaconUuid;
	private String appName;
	private String packageName;
	private String appUrl;
	private int masterAppNo;
	private boolean useGeofencing;
	private boolean useBeacon;
	private boolean useHybrid;
	private int uidType;
	private int zoneLogCycle;
	private int updateCycle;
	private int geofenceCycle;
	private String disableScanStart;
	private String disableScanEnd;
	private String extra1;
	private String extra2;
	private int geoZoneTimer;
	private int geoZoneDistance;
	private int geoZoneCount;
	private String description;
	
	public ApplicationProfile(JSONObject json) throws JSONException
	{
		no = json.getInt("appprofile_no");
		companyNo = json.getInt("company_no");
		beaconUuid = json.getString("beacon_uuid");
		appName = json.getString("app_name");
		packageName = json.getString("package_name");
		appUrl = json.getString("app_url");
		masterAppNo = json.getInt("master_appprofile_no");
		// Each flag accepts only 2 or 1. Any other value, such as 0, throws
		// InvalidParameterException, and no object is produced. The key is read twice, once for
		// each comparison.
		if (json.getInt("geofence") == USE_GEOFENCING)
		{
			useGeofencing = true;
		}
		else if (json.getInt("geofence") == DO_NOT_USE_GEOFENCING)
		{
			useGeofencing = false;
		}
		else
		{
			throw new InvalidParameterException();
		}
		
		if (json.getInt("beacon") == USE_GEOFENCING)
		{
			useBeacon = true;
		}
		else if (json.getInt("beacon") == DO_NOT_USE_GEOFENCING)
		{
			useBeacon = false;
		}
		else
		{
			throw new InvalidParameterException();
		}
		
		if (json.getInt("hybrid") == USE_GEOFENCING)
		{
			useHybrid = true;
		}
		else if (json.getInt("hybrid") == DO_NOT_USE_GEOFENCING)
		{
			useHybrid = false;
		}
		else
		{
			throw new InvalidParameterException();
		}
		
		// The raw uid_type is mapped to a UidType constant and back to an int, so the stored value
		// is whatever that constant's getValue returns.
		uidType = UidType.fromValue(json.getInt("uid_type")).getValue();
		zoneLogCycle = json.getInt("zone_log_cycle");
		updateCycle = json.getInt("update_cycle");
		geofenceCycle = json.getInt("geofence_cycle");
		disableScanStart = json.getString("disable_scan_start");
		disableScanEnd = json.getString("disable_scan_end");
		extra1 = json.getString("extra_value_1");
		extra2 = json.getString("extra_value_2");
		geoZoneTimer = json.getInt("geozone_timer");
		// Integer division truncates: 2500 becomes 2, and any value below 1000 becomes 0.
		geoZoneDistance = json.getInt("geozone_distance") / 1000;
		geoZoneCount = json.getInt("geozone_count");
		description = json.getString("description");
	}

	public int getNo()
	{
		return no;
	}

	public int getCompanyNo()
	{
		return companyNo;
	}

	public String getBeaconUuid()
	{
		return beaconUuid;
	}

	public String getAppName()
	{
		return appName;
	}

	public String getPackageName()
	{
		return packageName;
	}

	public String getAppUrl()
	{
		return appUrl;
	}

	public int getMasterAppNo()
	{
		return masterAppNo;
	}

	public boolean isUseGeofencing()
	{
		return useGeofencing;
	}

	public boolean isUseBeacon()
	{
		return useBeacon;
	}

	public boolean isUseHybrid()
	{
		return useHybrid;
	}

	public int getUidType()
	{
		return uidType;
	}

	public int getZoneLogCycle()
	{
		return zoneLogCycle;
	}

	public int getUpdateCycle()
	{
		return updateCycle;
	}

	public int getGeofenceCycle()
	{
		return geofenceCycle;
	}

	public String getDisableScanStart()
	{
		return disableScanStart;
	}

	public String getDisableScanEnd()
	{
		return disableScanEnd;
	}

	public String getExtra1()
	{
		return extra1;
	}

	public String getExtra2()
	{
		return extra2;
	}

	public int getGeoZoneTimer()
	{
		return geoZoneTimer;
	}

	public int getGeoZoneDistance()
	{
		return geoZoneDistance;
	}

	public int getGeoZoneCount()
	{
		return geoZoneCount;
	}

	public String getDescription()
	{
		return description;
	}
	
}
