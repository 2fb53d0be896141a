/*
 * Turns beacon scans into zone enter and exit events for an IProximityListener. Scans whose UUID
 * is whitelisted take one of two paths. Beacons of a configured zone are smoothed into a
 * recent-scan map and a 25-entry history, from which ProximityUtil picks a zone that ZoneNoHistory
 * confirms. Other beacons are resolved one at a time through an IMicroZoneByBeacon lookup. An
 * entered zone gets a one-shot exit Timer, and each further sighting replaces it, so the exit task
 * runs 15 s (45 s for COORDISPACE) after the last sighting. init and updatedUuidList must run
 * before any scan is delivered.
 */
package com.prinedex.indoornow.proximity;

import android.content.Context;

import com.prinedex.indoornow.beacon.sdk.ble.IBeaconListener;
import com.prinedex.indoornow.beacon.sdk.ble.IndoorNowBeaconScanner;
import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;
import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo.BeaconType;
import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.data.Beacon;
import com.prinedex.indoornow.proximity.data.BeaconScan;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.data.MicroZoneList;
import com.prinedex.indoornow.proximity.service.virtual.VirtualBeaconService;
import com.prinedex.indoornow.proximity.util.BeaconIntervalLog;
import com.prinedex.indoornow.proximity.util.BeaconKeyGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class IndoorNowProximityLibrary implements IBeaconListener, NewBeaconStateExtractor.Callback{
	/**
	 * Delay in ms before the first PeriodicScanTask run.
	 */
	public static final long SCAN_DELAY_TIME = 500;
	
	/**
	 * Period in ms between PeriodicScanTask runs.
	 */
	public static final long BEACON_SCAN_PERIOD = 6000;
	/**
	 * A beacon whose last scan is more than 10000 ms older than the newest scan is dropped from
	 * beaconScanMap.
	 */
	public static final long BEACON_REMOVE_TIME_THRESHOLD = 10000;
	
	/**
	 * Timeout for zone event
	 */
	public static final long EXIT_ZONE_DELAY_TIME = 15000;
	/**
	 * Exit delay for COORDISPACE beacons, three times the 15000 ms used for other types.
	 */
	public static final long EXIT_ZONE_DELAY_TIME_VIRTUAL = 45000;
	
	private VirtualBeaconService virtualBeaconService;
	/**
	 * A matching non-COORDISPACE scan moves periodic mode to full mode, and setPeriodicScanMode
	 * moves it back.
	 */
	public static final int MODE_PERIODIC_SCAN = 100;
	public static final int MODE_FULL_SCAN = 200;
	
	
	int scanMode;
	
	/**
	 * UUID whitelist: only the keys matter, and every value is true. It stays null until
	 * updatedUuidList runs.
	 */
	private HashMap uuidMap;
	/**
	 * Zone number to MicroZone, for zones loaded by updateZoneList.
	 */
	HashMap zoneMap;
	
	/**
	 * Map of zone information in per beacon.
	 */
	private HashMap beaconZoneNoMap;
	/**
	 * Map of zone information in per zone.
	 */
	HashMap singleZoneMap;
	/**
	 * Map of zone information in per beacon.
	 */
	HashMap singleBeaconZoneNoMap;
	IProximityListener proximityListener;

	/**
	 * Scan state flag for internal using.
	 */
	boolean scanning;

	/**
	 * Recent beacon scans, at most 25.
	 */
	private List scanHistory;

	/**
	 * Scan info map. It will be filled when onBeaconScanned called.
	 */
	private HashMap beaconScanMap;
	private BeaconIntervalLog intervalLog;
	private List beaconStateList;
	private List beaconStateKeys;
	private ZoneNoHistory zoneNoHistory;
	private IndoorNowBeaconScanner beaconScanner;
	private Timer scanTimer;
	/**
	 * One pending exit Timer per zone number. A key being present makes a further sighting restart
	 * the exit instead of firing didEnterZone again.
	 */
	HashMap exitTimers;

	/**
	 * startBeaconScan(), stopBeaconScan() and isBeaconScanStarted do nothing until this has run.
	 */
	public void initBeaconScanner(Context context){
		beaconScanner = new IndoorNowBeaconScanner(context, this);
	}
	private IMicroZoneByBeacon microZoneByBeacon;
	private NewBeaconStateExtractor stateExtractor;
	/**
	 * Allocates all per-session state. If creating VirtualBeaconService fails, the error is logged
	 * and the service stays null, so the virtual start and stop methods only warn.
	 */
	public void init(Context context, IProximityListener proximityListener) {
		stateExtractor = new NewBeaconStateExtractor(context, this);
		this.proximityListener = proximityListener;
		this.scanHistory = new ArrayList();
		this.beaconScanMap = new HashMap();
		this.intervalLog = BeaconIntervalLog.getInstance();
		this.beaconStateList = new ArrayList();
		this.beaconStateKeys = new ArrayList();
		this.zoneNoHistory = new ZoneNoHistory();
		this.exitTimers = new HashMap();
		this.scanning = false;
		this.failBeaconMap = new HashMap();
		this.failBeaconKeys = new HashSet();
		try {
			this.virtualBeaconService = new VirtualBeaconService(context, this);
		} catch (Exception e) {
			LogUtil.e(TAG, "ProximitiyLibrary :: new VirtualBeaconService failed");
			e.printStackTrace();
		}
	}	
	
	public void setIMicroZoneByBeacon(IMicroZoneByBeacon microZoneByBeacon) {
		this.microZoneByBeacon = microZoneByBeacon;
	}
	private static final String TAG = "IndoorNow_ProximityLibrary";

	/**
	 * Replaces the whole whitelist, so UUIDs left out of the new list stop being processed.
	 */
	public void updatedUuidList(List uuidList){
		LogUtil.d(TAG, "ProximitiyLibrary :: update uuidList");
		uuidMap = new HashMap();
		for (Object o : uuidList) {
			String uuid = (String) o;
			LogUtil.i(TAG, "ProximitiyLibrary :: update uuid="+uuid);
			uuidMap.put(uuid, true);
		}
	}

	/**
	 * Rebuilds all four zone maps from scratch, including the single maps filled by lookups. Zones
	 * with no UUID or no beacon array, and repeated zone numbers, are skipped, so the first zone
	 * with a given number wins. A beacon listed in several zones maps to the last of them.
	 */
	public void updateZoneList(MicroZoneList zones) {
		LogUtil.d(TAG, "ProximitiyLibrary :: update ZoneList");
		zoneMap = new HashMap();
		beaconZoneNoMap = new HashMap();
		singleZoneMap = new HashMap();
		singleBeaconZoneNoMap = new HashMap();
		List<MicroZone> zoneList = zones.getZoneList();
		for(MicroZone zone : zoneList) {
			if(zone.getBeaconUuid() == null || zone.getBeaconArr() == null || zoneMap.containsKey(zone.getZoneNo())){
				continue;
			}
			zoneMap.put(zone.getZoneNo(), zone);
			Beacon[] beaconArr = zone.getBeaconArr();
			for (Beacon beacon: beaconArr) {
				String beaconKey = BeaconKeyGenerator.generateBeaconKey(beacon.getUuid(), beacon.getMajor(), beacon.getMinor());
				beaconZoneNoMap.put(beaconKey, zone.getZoneNo());
			}
		}
	}

	/**
	 * Synchronized, like handleZoneEvent and exitZone, so zone state changes one event at a time.
	 * Scans whose UUID is not in the whitelist are ignored.
	 */
	@Override
	public synchronized void onBeaconScanned(BeaconScanInfo beaconScanInfo) {
		if(uuidMap.containsKey(beaconScanInfo.getUuid())){
			LogUtil.d(TAG, "Beacon discovered.");
			// COORDISPACE scans skip the scan-mode switch and the battery-state path but still
			// reach zone detection.
			if(beaconScanInfo.getBeaconType() != BeaconScanInfo.BeaconType.COORDISPACE) {
				if(scanMode == MODE_PERIODIC_SCAN) {
					LogUtil.d(TAG, "Change scan mode to MODE_FULL_SCAN");
					scanMode = MODE_FULL_SCAN;
				}
				// Old-format beacons go straight into the state list; new-format ones go through
				// stateExtractor, whose onNewData callback below also feeds that list.
				if(beaconScanInfo.getBeaconType() == BeaconType.INOW_OLD) {
					this.pushBeaconForBeaconState(beaconScanInfo);
				} else if(beaconScanInfo.getBeaconType() == BeaconType.INOW_NEW) {
					this.stateExtractor.updateScanInfo(beaconScanInfo);
					this.stateExtractor.tick();
				}
			}
			// Any exception below is printed and that scan is dropped without affecting later
			// ones.
			try {
				String uuid = beaconScanInfo.getUuid();
				int major = beaconScanInfo.getMajor();
				int minor = beaconScanInfo.getMinor();
				int rssi = beaconScanInfo.getRssi();
				long time = beaconScanInfo.getScannedTimeInMillis();
				BeaconType beaconType = beaconScanInfo.getBeaconType();

				String beaconKey = BeaconKeyGenerator.generateBeaconKey(uuid, major, minor);

				if(beaconZoneNoMap.containsKey(beaconKey)){
					// Iterates over a copy of the keys so entries can be removed during the loop.
					// For a scan at 30000 ms, an entry from 19000 is dropped (11000 > 10000) and
					// one from 20000 is kept (exactly 10000).
					Set beaconMapKeys = new HashMap(beaconScanMap).keySet();
					Iterator it = beaconMapKeys.iterator();
					while(it.hasNext()) {
						String key = (String) it.next();
						BeaconScan b = (BeaconScan) beaconScanMap.get(key);
						long diff = time - b.getDiscoveredTime();
						if(diff > BEACON_REMOVE_TIME_THRESHOLD){
							beaconScanMap.remove(key);
						}
					}

					// A first sighting stores the raw RSSI and logs an interval of 0.
					if(!beaconScanMap.containsKey(beaconKey)){
						BeaconScan beaconScan = new BeaconScan(uuid, major, minor, rssi, time);
						addScan(beaconKey, beaconScan);
						intervalLog.updateInterval(beaconKey, 0);
					}else{
						BeaconScan beaconScan1 = (BeaconScan) beaconScanMap.get(beaconKey);
						// Exponential average weighted 0.8 on the previous value: a previous -70
						// and a new -80 give -56 + -16 = -72.
						float moving_average_rssi = (0.8f*beaconScan1.getRssi()) + ((1 - 0.8f)*rssi);

						BeaconScan beaconScan = new BeaconScan(uuid, major, minor, moving_average_rssi, time);
						addScan(beaconKey, beaconScan);
						//interval
						intervalLog.updateInterval(beaconKey, (time - beaconScan1.getDiscoveredTime()));
					}

					// Sensitivity comes from the 25-scan history and is used both to choose the
					// zone and to confirm entry.
					float deviceSensitivity = ProximityUtil.calculateDeviceSensitivity(scanHistory);
					int zoneNo = ProximityUtil.findBeaconEventZone(zoneMap, beaconZoneNoMap, beaconScanMap, deviceSensitivity);
					// Events follow ZoneNoHistory's current zone, not this single scan's pick.
					zoneNoHistory.add(zoneNo);
					int currentZone = zoneNoHistory.getCurrentZoneNo();
					LogUtil.d(TAG, uuid+" / "+major+" / "+minor+" / "+rssi+ " --> Zone no : " + currentZone);
					// Zero or a negative number means no zone, and nothing changes.
					if(currentZone > 0){
						//current zone no change event check.
						int originalZoneNo = (Integer)beaconZoneNoMap.get(beaconKey);
						if(currentZone != originalZoneNo){
							//zone change.
							if(exitTimers.containsKey(originalZoneNo)){
								Timer t = (Timer)exitTimers.get(originalZoneNo);
								// A cancelled Timer cannot take new tasks, so scheduleZoneExit
								// creates a fresh one and replaces the map entry.
								t.cancel();
								t.purge();
								scheduleZoneExit(originalZoneNo, beaconType);
							}
						}
						// An already entered zone only has its exit timer restarted. Otherwise
						// didEnterZone fires only when ZoneNoHistory confirms entry at this
						// sensitivity.
						if(exitTimers.containsKey(currentZone)){
							Timer t = (Timer)exitTimers.get(currentZone);
							t.cancel();
							t.purge();
							scheduleZoneExit(currentZone, beaconType);
						}else{
							if(zoneNoHistory.isEnterCurrentZone(deviceSensitivity)){
								proximityListener.didEnterZone((MicroZone)zoneMap.get(currentZone));
								scheduleZoneExit(currentZone, beaconType);
							}
						}
					}
				}else{
					// Each single-beacon cache is wiped in one go once it passes 100 entries,
					// which bounds its size.
					if(singleZoneMap.size() > 100){
						singleZoneMap.clear();
					}
					if(singleBeaconZoneNoMap.size() > 100){
						singleBeaconZoneNoMap.clear();
					}
					if(singleBeaconZoneNoMap.containsKey(beaconKey)) {
						LogUtil.d(TAG, "singleMap contain");
						handleZoneEvent(beaconScanInfo, (Integer)singleBeaconZoneNoMap.get(beaconKey), beaconKey, beaconType);
					} else if(failBeaconKeys.add(beaconKey) && !failBeaconMap.containsKey(beaconKey)) {
						LogUtil.d(TAG, "singleMap not contain");
						int temp = pendingZoneNo;
						if(microZoneByBeacon != null) {
							// The lookup result returns through MicroZoneResponseCallback, which
							// carries this library, the scan and its key.
							microZoneByBeacon.getMicroZoneByBeacon(
									beaconScanInfo.getUuid(),
									Integer.toString(beaconScanInfo.getMajor()),
									Integer.toString(beaconScanInfo.getMinor()),
									new MicroZoneResponseCallback(this, beaconScanInfo, beaconKey, beaconType));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Single-beacon counterpart of the zone logic in onBeaconScanned, without ZoneNoHistory
	 * confirmation. A positive zone fires didEnterZone at once unless an exit timer is pending, in
	 * which case that timer is restarted. beaconKey must already be in singleBeaconZoneNoMap,
	 * because its entry is unboxed.
	 */
	final synchronized void handleZoneEvent(BeaconScanInfo beaconScanInfo, int zoneNo, String beaconKey,
			BeaconType beaconType) {
		String uuid = beaconScanInfo.getUuid();
		int major = beaconScanInfo.getMajor();
		int minor = beaconScanInfo.getMinor();
		int rssi = beaconScanInfo.getRssi();
		LogUtil.d(TAG, uuid+" / "+major+" / "+minor+" / "+rssi+ " --> Zone no : " + zoneNo);
		if(zoneNo > 0){
			int originalZoneNo = (Integer)singleBeaconZoneNoMap.get(beaconKey);
			if(zoneNo != originalZoneNo){
				//zone change.
				if(exitTimers.containsKey(originalZoneNo)){
					Timer t = (Timer) exitTimers.get(originalZoneNo);
					t.cancel();
					t.purge();
					scheduleZoneExit(originalZoneNo, beaconType);
				}
			}
			if(exitTimers.containsKey(zoneNo)){
				Timer t = (Timer) exitTimers.get(zoneNo);
				t.cancel();
				t.purge();
				scheduleZoneExit(zoneNo, beaconType);
			}else{
				proximityListener.didEnterZone((MicroZone)singleZoneMap.get(zoneNo));
				scheduleZoneExit(zoneNo, beaconType);
			}
		}
	}

	/**
	 * Keeps scanHistory as a sliding window of the 25 newest scans, dropping the oldest first.
	 * beaconScanMap holds only the latest scan per key.
	 */
	private void addScan(String key, BeaconScan beaconScan) {
		scanHistory.add(beaconScan);
		if (scanHistory.size() > 25) {
			scanHistory.remove(0);
		}
		beaconScanMap.put(key, beaconScan);
	}

	/**
	 * getJSONObject throws JSONException when "zone_info" is absent or is not an object.
	 */
	protected static MicroZone parseMicroZone(JSONObject json) throws JSONException {
		JSONObject itemJsonObj = json.getJSONObject("zone_info");
		MicroZone data = new MicroZone(itemJsonObj);
		return data;
	}

	/**
	 * A timer left by an earlier start is cancelled first, so one periodic scan task runs at a time.
	 */
	public void startBeaconScan(int scanModeType) {
		LogUtil.d(TAG, "startBeaconScan - scanMode : " + scanModeType);
		scanMode = scanModeType;
		if(scanTimer != null) {
			scanTimer.cancel();
			scanTimer.purge();
		}
		// The first run comes 500 ms after scheduling and then every 6000 ms.
		scanTimer = new Timer();
		scanTimer.scheduleAtFixedRate(new PeriodicScanTask(this), SCAN_DELAY_TIME, BEACON_SCAN_PERIOD);
		scanning = true;
	}

	public void stopBeaconScan(int scanModeType) {
		LogUtil.d(TAG, "stopBeaconScan - scanMode : " + scanModeType);
		// In periodic mode the scanner is stopped only if a periodic timer exists. Unknown modes
		// change nothing but still clear scanning.
		switch (scanModeType) {
		case MODE_PERIODIC_SCAN :
			if(scanTimer != null) {
				scanTimer.cancel();
				stopBeaconScan();
			}
			break;
		case MODE_FULL_SCAN :
			stopBeaconScan();
			break;
		default :
			break;
		}
		scanning = false;
	}

	public int getCurrentScanMode() {
		return scanMode;
	}

	public void startBeaconScan(){
		if(beaconScanner != null){
			beaconScanner.startBeaconScan();
			LogUtil.d(TAG, "Beacon scan started");
		}
	}

	public void stopBeaconScan(){
		if(beaconScanner != null){
			beaconScanner.stopBeaconScan();
			LogUtil.d(TAG, "Beacon scan stopped.");
		}
	}

	public void startVirtualBeaconService() {
		if(virtualBeaconService != null)
			this.virtualBeaconService.start();
		else
			LogUtil.w(TAG, "virtualBeaconService is NULL");
	}

	public void stopVirtualBeaconService() {
		if(virtualBeaconService != null)
			this.virtualBeaconService.stop();
		else
			LogUtil.w(TAG, "virtualBeaconService is NULL");
	}

	public boolean isBeaconScanStarted(){
		boolean started = false;
		if(beaconScanner != null){
			started = beaconScanner.isBeaconScanStarted();
		}
		return started;
	}

	/**
	 * Always makes a new Timer and overwrites the map entry; every caller here cancels any earlier
	 * timer for the zone first. Non-COORDISPACE beacons get ExitZoneTask after 15000 ms, and
	 * COORDISPACE beacons get VirtualExitZoneTask after 45000 ms.
	 */
	private void scheduleZoneExit(int zoneNo, BeaconType beaconType) {
		Timer exitTimer = new Timer();
		if(beaconType != BeaconType.COORDISPACE) {
			exitTimer.schedule(new ExitZoneTask(this, zoneNo), EXIT_ZONE_DELAY_TIME);
		} else if(beaconType == BeaconType.COORDISPACE) {
			exitTimer.schedule(new VirtualExitZoneTask(this, zoneNo), EXIT_ZONE_DELAY_TIME_VIRTUAL);
		}
		exitTimers.put(zoneNo, exitTimer);
	}

	/**
	 * Returns early if init has not run. Clears scans and histories and cancels every exit timer
	 * without firing didExitZone. The cancelled timers stay in exitTimers until
	 * resetAndStopBeaconScan clears them.
	 */
	public void reset() {
		if(scanHistory == null || beaconScanMap == null || intervalLog == null || zoneNoHistory == null || exitTimers == null)
			return;
		scanHistory.clear();
		beaconScanMap.clear();
		intervalLog.reset();
		zoneNoHistory.reset();

		Collection sets = exitTimers.values();
		for (Iterator it = sets.iterator(); it.hasNext();) {
			Timer o = (Timer) it.next();
			o.cancel();
			o.purge();
		}
	}

	/**
	 * Stops both scan modes and resets state. It then sets the current zone to -1 and drops the
	 * cancelled timers, so the next sighting can raise didEnterZone again.
	 */
	public void resetAndStopBeaconScan(){
		if(scanTimer != null) {
			scanTimer.cancel();
			scanTimer.purge();
		}
		stopBeaconScan(MODE_PERIODIC_SCAN);
		stopBeaconScan(MODE_FULL_SCAN);
		reset();
		if(zoneNoHistory == null || exitTimers == null)
			return;
		zoneNoHistory.setCurrentZoneNO(-1);
		exitTimers.clear();
	}

	HashMap failBeaconMap;
	HashSet failBeaconKeys;
	int pendingZoneNo = -1;
	/**
	 * Clears only failBeaconMap; failBeaconKeys still blocks repeat lookups.
	 */
	public void resetFailBeaconMap() {
		if(failBeaconMap != null)
			failBeaconMap.clear();
	}

	/**
	 * Keeps at most 10 battery-reporting beacons, one per key, in two lists whose indices stay
	 * aligned. A known key moves to the end with fresh data. A new key on a full list evicts index
	 * 0, the least recently inserted or refreshed. Scans with a battery level of 0 or below are
	 * ignored.
	 */
	public void pushBeaconForBeaconState(BeaconScanInfo _info) {
		BeaconScanInfo info = _info;
		if(_info.getBatteryLevel() > 0) {
			
			String beaconKey = BeaconKeyGenerator.generateBeaconKey(
					_info.getUuid(), 
					_info.getMajor(), 
					_info.getMinor());
			if(!beaconStateKeys.contains(beaconKey)) {
				if(beaconStateList.size() == 10) {
					this.replaceBeaconState(0, info, beaconKey);
				} else {
					this.beaconStateList.add(info);
					this.beaconStateKeys.add(beaconKey);
				}
			} else {
				this.replaceBeaconState(this.beaconStateKeys.indexOf(beaconKey), info, beaconKey);
			}
		}
	}
	/**
	 * Removes from both lists at the same index before appending, which keeps data and keys in
	 * step.
	 */
	private void replaceBeaconState(int index, BeaconScanInfo data, String beaconKey) {
		this.beaconStateList.remove(index);
		this.beaconStateKeys.remove(index);
		this.beaconStateList.add(data);
		this.beaconStateKeys.add(beaconKey);
	}
	/**
	 * Returns the live list, so callers see later changes and clears.
	 */
	public List getBeaconScanInfoList() {
		return this.beaconStateList;
	}
	
	public void StateDataClear() {
		this.beaconStateList.clear();
		this.beaconStateKeys.clear();
	}
	@Override
	public void onNewData(BeaconScanInfo data) {
		pushBeaconForBeaconState(data);
	}

	// the given mode is not used; the scan mode always falls back to periodic scanning
	static void setPeriodicScanMode(IndoorNowProximityLibrary library, int scanModeType) {
		library.scanMode = MODE_PERIODIC_SCAN;
	}

	/**
	 * Locks the library as onBeaconScanned does. It fires didExitZone from whichever map knows the
	 * zone, checking full zones first, then removes and cancels the timer so a later sighting
	 * counts as a new entry.
	 */
	static void exitZone(IndoorNowProximityLibrary library, int zoneNo) {
		synchronized (library) {
			if(library.zoneMap.containsKey(zoneNo)) {
				library.proximityListener.didExitZone((MicroZone) library.zoneMap.get(zoneNo));
			} else if(library.singleZoneMap.containsKey(zoneNo)) {
				library.proximityListener.didExitZone((MicroZone) library.singleZoneMap.get(zoneNo));
			}
			Timer t = (Timer) library.exitTimers.remove(Integer.valueOf(zoneNo));
			if(t != null) {
				t.cancel();
			}
		}
	}
	
	/**
	 * Result channel for IMicroZoneByBeacon lookups: either a JSON response or an integer error
	 * code.
	 */
	public interface IResponseCallback {
		void onResponse(JSONObject response);
		void onError(int errorCode);
	}
	/**
	 * Set through setIMicroZoneByBeacon; major and minor arrive as decimal strings.
	 */
	public interface IMicroZoneByBeacon {
		public void getMicroZoneByBeacon(String uuid, 
				String major, String minor, IResponseCallback listener);
	}
}
