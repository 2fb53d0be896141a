package com.prinedex.indoornow.proximity;

import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;
import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.data.MicroZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The zone the server gave for a beacon outside the loaded zones: it is kept in the single-zone
 * maps and the scan that asked is handled as a zone event. A beacon the server has no zone for is
 * remembered in failBeaconMap and not asked again.
 */
final class MicroZoneResponseCallback implements IndoorNowProximityLibrary.IResponseCallback {
	private final IndoorNowProximityLibrary library;
	private final BeaconScanInfo scanInfo;
	private final String beaconKey;
	private final BeaconScanInfo.BeaconType beaconType;

	MicroZoneResponseCallback(IndoorNowProximityLibrary library, BeaconScanInfo scanInfo, String beaconKey,
			BeaconScanInfo.BeaconType beaconType) {
		this.library = library;
		this.scanInfo = scanInfo;
		this.beaconKey = beaconKey;
		this.beaconType = beaconType;
	}

	@Override
	public void onResponse(JSONObject response) {
		library.failBeaconKeys.remove(beaconKey);
		MicroZone zone;
		try {
			zone = IndoorNowProximityLibrary.parseMicroZone(response);
		} catch (JSONException e) {
			library.failBeaconMap.put(beaconKey, scanInfo);
			return;
		}
		synchronized (library) {
			library.singleZoneMap.put(zone.getZoneNo(), zone);
			library.singleBeaconZoneNoMap.put(beaconKey, zone.getZoneNo());
			library.handleZoneEvent(scanInfo, zone.getZoneNo(), beaconKey, beaconType);
		}
	}

	@Override
	public void onError(int errorCode) {
		LogUtil.d("IndoorNow_ProximityLibrary", "no zone for " + beaconKey + ": " + errorCode);
		library.failBeaconKeys.remove(beaconKey);
		library.failBeaconMap.put(beaconKey, scanInfo);
	}
}
