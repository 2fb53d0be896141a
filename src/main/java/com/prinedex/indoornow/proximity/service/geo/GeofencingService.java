/*
 * Turns device location fixes into geofence enter and exit events for a GeofencingListener. start
 * registers this object for automatic updates; each raw fix goes to the MsiLocationStateManager,
 * whose place finders report transitions back through onLocationStateChanged. Each filtered fix
 * drops all finders and requests nearby zones from the server, and updateGeoZoneArray or
 * updateBranchArray build one finder per geo number. Each zone's last state is kept in preferences
 * under "giono" plus its geo number, so it survives finder rebuilds.
 */
package com.prinedex.indoornow.proximity.service.geo;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.proximity.data.GeoZone;
import com.prinedex.indoornow.proximity.data.GeoZoneExt;
import com.prinedex.indoornow.proximity.service.ObjectPool;
import com.prinedex.indoornow.proximity.service.db.BranchInfo;
import com.prinedex.indoornow.proximity.service.db.DataService;
import com.prinedex.indoornow.proximity.service.util.SystemUtil;
import com.prinedex.msi2.location.core.MsiLocation;
import com.prinedex.msi2.location.core.MsiLocationGpsStatus;
import com.prinedex.msi2.location.core.MsiLocationListener;
import com.prinedex.msi2.location.core.MsiLocationManager;
import com.prinedex.msi2.statefinder.location.MsiLocationStateEvent;
import com.prinedex.msi2.statefinder.location.MsiLocationStateFinder;
import com.prinedex.msi2.statefinder.location.MsiLocationStateListener;
import com.prinedex.msi2.statefinder.location.MsiLocationStateManager;
import com.prinedex.msi2.statefinder.location.MsiPlaceConfig;
import com.prinedex.msi2.statefinder.location.MsiPlaceStateFinder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeofencingService implements MsiLocationListener,
		MsiLocationStateListener {
	public static int GEOFENCE_ENTER = 1;
	public static int GEOFENCE_EXIT = 2;

	private Context context;
	private GeofencingListener listener;
	private MsiLocationStateManager stateManager;
	MsiLocationManager locationManager;

	// event names (geo numbers) of the zones the user is currently in
	private List arraysuser;
	GeoZoneExt[] geoZoneExts;
	/**
	 * Defaults are 50 zones, 5.0 time and 2.0 distance. Time and distance reach the location
	 * manager only through setFilterCondition, while the count is sent with every nearby-zone
	 * request.
	 */
	private int filterCount = 50;
	private double filterTime = 5.0D;
	private double filterDistance = 2.0D;

	public GeofencingService(Context context, GeofencingListener listener) {
		this.context = context;
		this.listener = listener;

		this.locationManager = new MsiLocationManager(context,
				"YOUR-LICENSE-KEY");

		this.locationManager.setUsingSensor(true);
		this.locationManager.setInvalidLocationFilter(true);
		this.stateManager = new MsiLocationStateManager();

		this.arraysuser = new ArrayList();
	}

	public void setFilterCondition(double filterTime, double filterDistance,
			int filterCount) {
		this.filterCount = filterCount;
		this.filterTime = filterTime;
		this.filterDistance = filterDistance;

		// Only time and distance are forwarded to the location manager; the count is just stored
		// for the next nearby-zone request.
		if (this.locationManager != null) {
			this.locationManager.setFilterCondition(this.filterTime,
					this.filterDistance);

			LogUtil.i("IndoorNow_GeofencingService",
					"setFilterCondition :: time : " + this.filterTime
							+ " / distance : " + filterDistance + " / count : "
							+ filterCount);
		} else
			LogUtil.w("IndoorNow_GeofencingService",
					"setFilterCondition :: mLocationManager is null");
	}

	public void start() {
		if (this.stateManager == null) {
			LogUtil.e("IndoorNow_GeofencingService",
					"Cannot start Geofencing.");
			return;
		}

		// A running auto manager means updates are already registered, so a second start only logs
		// a warning instead of registering twice.
		if (this.locationManager.isAliveAutoManager())
			LogUtil.w("IndoorNow_GeofencingService",
					"Geofencing aleardy started");
		else {
			this.locationManager.requestAutoLocationUpdates(this,
					MsiLocationManager.AUTO_UPDATE_MODE_ALL,
					MsiLocationManager.LOCATION_POLLING_PERIOD_NORMAL);

			LogUtil.i("IndoorNow_GeofencingService", "Geofencing start");
		}
	}

	public void stop() {
		// Only unregisters updates; finders, the in-zone list and stored zone states are kept.
		this.locationManager.removeAutoLocationUpdates(this);
		LogUtil.d("IndoorNow_GeofencingService", "Geofencing Stop");
	}

	public void resetGeoPreference() {
		// Marks each zone in the in-zone list as EXIT_OUT in preferences and empties the list. It
		// neither notifies the listener nor changes any finder, so only finders built later by
		// createFinder start from EXIT_OUT. With an empty list nothing is written.
		if ((this.arraysuser != null) && (this.arraysuser.size() > 0)) {
			for (Iterator it = this.arraysuser.iterator(); it.hasNext();) {
				String strgeono = (String) it.next();
				PreferenceManager.addData(this.context, "giono" + strgeono,
						"EXIT_OUT");
			}
			this.arraysuser.clear();
		}
	}

	public void onLocationChanged(MsiLocation location) {
		String curText = "";
		if (SystemUtil.isAppIsInBackground(this.context))
			curText = "Background";
		else {
			curText = "Foreground";
		}

		LogUtil.i("IndoorNow_GeofencingService", "onLocationChanged :: "
				+ curText + " -> " + location.getLatitude() + " "
				+ location.getLongitude());

		if (LogUtil.isShowLog())
			saveLogData(this.context, "onLocationChanged :: " + curText
					+ " -> " + location.getXml());
		if (this.stateManager == null) {
			LogUtil.i("IndoorNow_GeofencingService", "mFinderManager is null");
			return;
		}

		LogUtil.i("IndoorNow_GeofencingService", "Finder count"
				+ this.stateManager.getFinderCount());

		// Every raw fix is checked against the current finders; createFinder registers this object
		// as each finder's listener.
		this.stateManager.findState(location);
	}

	public void onFilteredLocationChanged(MsiLocation location) {
		LogUtil.i("IndoorNow_GeofencingService",
				"onFilteredLocationChanged :: " + location.getProvider() + " "
						+ location.getLatitude() + " "
						+ location.getLongitude());

		if (LogUtil.isShowLog())
			saveLogData(this.context, "onFilteredLocationChanged "
					+ location.getXml());

		// Finders are dropped before the request, so raw fixes match no zone until new finders are
		// added. Zone states survive because they stay in preferences and createFinder restores
		// them.
		this.stateManager.removeAllFinder();

		int userno = PreferenceManager.getIntValue(this.context, "userno");

		// The request is centered on the filtered fix and carries the company number, filterCount
		// and the stored user number. Its reply goes to a GeoZoneCallback holding this service.
		ObjectPool
				.APIManager()
				.requestNearbyGeoZones(DataService.getInstance(this.context).getCompanyNo(),
						location.getLatitude(), location.getLongitude(),
						this.filterCount, -1, userno,
						new GeoZoneCallback(this));
	}

	public void onLocationStateChanged(MsiLocationStateEvent event) {
		LogUtil.i("IndoorNow_GeofencingService", "onLocationStateChanged :: "
				+ event.mEventName + "'s state is " + event.mEventState);

		if (LogUtil.isShowLog()) {
			saveLogData(this.context, "onLocationStateChanged"
					+ event.getXml());
			saveLogData(this.context, "onLocationStateChanged"
					+ event.mLocation.getXml());
		}

		if (this.listener == null) {
			LogUtil.i("IndoorNow_GeofencingService", "mListener is null");
		}
		// The state is stored for every event, even without a listener, so a rebuilt finder can
		// restore it.
		PreferenceManager.addData(this.context, "giono" + event.mEventName,
				event.mEventState);

		// START_IN and ENTER_IN add the zone to the in-zone list once; START_OUT and EXIT_OUT
		// remove it.
		if ((this.arraysuser != null)
				&& ((event.mEventState.equals("START_IN")) || (event.mEventState
						.equals("ENTER_IN")))
				&& (!this.arraysuser.contains(event.mEventName))) {
			this.arraysuser.add(event.mEventName);
		}

		if ((this.arraysuser != null)
				&& (event.mEventState.equals("START_OUT"))
				|| (event.mEventState.equals("EXIT_OUT"))) {
			this.arraysuser.remove(event.mEventName);
		}

		// Both in-states call onGeoEnter, but only EXIT_OUT calls onGeoExit. A START_OUT event
		// updates preferences and the list with no callback.
		if ((event.mEventState.equals("START_IN"))
				|| (event.mEventState.equals("ENTER_IN"))) {
			if (this.listener == null) {
				return;
			}
			this.listener.onGeoEnter(event);
		} else if (!event.mEventState.equals("START_OUT")
				&& event.mEventState.equals("EXIT_OUT")) {
			if (this.listener == null) {
				return;
			}
			this.listener.onGeoExit(event);
		}
	}

	public void onStatusChanged(String provider, int status,
			Bundle extras) {
	}

	protected static GeoZoneExt[] parseGeoZones(JSONObject jsonObject)
			throws JSONException {
		// getJSONArray throws JSONException when "geo_zone_list" is missing. An empty list yields
		// a zero-length array; otherwise there is one GeoZoneExt per element, in order.
		JSONArray jarr = jsonObject.getJSONArray("geo_zone_list");
		GeoZoneExt[] results = new GeoZoneExt[jarr.length()];
		for (int i = 0; i < jarr.length(); i++) {
			results[i] = new GeoZoneExt(jarr.getJSONObject(i));
		}
		return results;
	}

	public GeoZoneExt[] getGeoZoneExtArray() {
		return this.geoZoneExts;
	}

	public void onProviderEnabled(String provider) {
	}

	public void onProviderDisabled(String provider) {
	}

	public void onGpsStatus(MsiLocationGpsStatus status) {
	}

	public void onProviderChanged(String provider) {
	}

	public void updateGeoZoneArray(GeoZoneExt[] geoZone) {
		if (this.stateManager == null) {
			this.stateManager = new MsiLocationStateManager();
		}

		// The array must not be null. Each zone's geo number, as a string, is compared with every
		// finder's event name. A match is replaced through updateFinder; otherwise a new finder is
		// added. A geo number repeated within the array is added once, then updated.
		int geoZoneLength = geoZone.length;
		GeoZone gZone;
		for (int i = 0; i < geoZoneLength; i++) {
			gZone = geoZone[i];

			if (LogUtil.isShowLog()) {
				saveLogData(this.context,
						"geoZone info " + gZone.getGeoNo() + " "
								+ gZone.getGpsLat() + " " + gZone.getGpsLng()
								+ " " + gZone.getRadius());
			}

			// a finder is added only if none exists yet for this geo number
			boolean isNew = true;
			for (MsiLocationStateFinder finder : this.stateManager
					.getFinderList()) {
				if (finder.getEventName()
						.equals(String.valueOf(gZone.getGeoNo()))) {
					isNew = false;
					break;
				}

			}

			if (isNew)
				this.stateManager.addFinder(createFinder(gZone));
			else
				this.stateManager.updateFinder(createFinder(gZone));
		}
	}

	public void updateBranchArray(BranchInfo[] branch) {
		if (this.stateManager == null) {
			this.stateManager = new MsiLocationStateManager();
		}

		for (BranchInfo b : branch) {
			// Same add-or-update rule as updateGeoZoneArray, applied to every zone of every branch
			// in order; here each zone is also always logged.
			GeoZone[] geoZone = b.getGeoZoneArr();

			for (GeoZone gZone : geoZone) {

				LogUtil.i("IndoorNow_GeofencingService", "geoZone info "
						+ gZone.getGeoNo() + " " + gZone.getGpsLat() + " "
						+ gZone.getGpsLng() + " " + gZone.getRadius());

				if (LogUtil.isShowLog()) {
					saveLogData(this.context,
							"geoZone info " + gZone.getGeoNo() + " "
									+ gZone.getGpsLat() + " "
									+ gZone.getGpsLng() + " "
									+ gZone.getRadius());
				}

				boolean isNew = true;
				for (MsiLocationStateFinder finder : this.stateManager
						.getFinderList()) {
					if (finder.getEventName()
							.equals(String.valueOf(gZone.getGeoNo()))) {
						isNew = false;
						break;
					}

				}

				if (isNew) {
					this.stateManager.addFinder(createFinder(gZone));
				} else {
					this.stateManager.updateFinder(createFinder(gZone));
				}
			}
		}
	}

	private MsiLocationStateFinder createFinder(GeoZone zone) {
		// The event name is the geo number as a string, the same value the update methods match
		// and the suffix of the preference key.
		MsiLocationStateFinder mainFinder = new MsiPlaceStateFinder(
				String.valueOf(zone.getGeoNo()), this);

		MsiLocation centerPoint = new MsiLocation(zone.getGpsLat(),
				zone.getGpsLng());

		MsiPlaceConfig config = new MsiPlaceConfig(centerPoint, zone.getRadius());

		mainFinder.setConfig(config);

		// restore the last known state of this zone, if one was stored
		String geo_no = PreferenceManager.getValue(this.context, "giono"
				+ String.valueOf(zone.getGeoNo()));

		LogUtil.i("IndoorNow_GeofencingService", "updateGeoZoneArray "
				+ zone.getName() + " " + zone.getGeoNo() + " " + geo_no);

		// Any stored value other than the marker string compared here becomes the finder's
		// starting state; with the marker, the finder keeps its own initial state.
		if (!geo_no.equals("no!da^ta")) {
			mainFinder.setFinderState(geo_no);
		}

		return mainFinder;
	}

	public static void saveLogData(Context context, String data) {
		// There is one file per day, named with a six-digit year-month-day prefix plus
		// "_IndoorNow.txt". It sits in an IndoorNow folder under external storage, which is
		// created when missing.
		String fileName = DateFormat.format("yyMMdd",
				Calendar.getInstance()).toString() + "_IndoorNow" + ".txt";
		File logDir = new File(Environment.getExternalStorageDirectory(),
				"IndoorNow");
		if (!logDir.exists()) {
			logDir.mkdirs();
		}
		File logFile = new File(logDir.getAbsolutePath(), fileName);
		try {
			// The file is opened in append mode and closed after the write, so each call adds one
			// line and keeps no handle.
			FileOutputStream fos = new FileOutputStream(logFile, true);
			Charset ch = Charset.forName("EUC-KR");

			String szCurr = DateFormat.format("yyMMddHHmmss",
					Calendar.getInstance()).toString();
			// Each line is a twelve-digit timestamp to the second, then ", Log  : " and the data,
			// encoded as EUC-KR.
			String contents = szCurr + ", " + "Log " + " : " + data + "\n";
			try {
				fos.write(contents.getBytes(ch));
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
