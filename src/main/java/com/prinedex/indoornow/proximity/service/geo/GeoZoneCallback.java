/*
 * Takes the nearby geo-zone response, parses it with GeofencingService.parseGeoZones, and stores
 * the zones on the service before it rebuilds its zone array. Failures are only logged or printed.
 */
package com.prinedex.indoornow.proximity.service.geo;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.data.GeoZoneExt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The geo zones near the filtered position: they become the geofencing service's zones and
 * finders.
 */
final class GeoZoneCallback implements ICommunicationCallback {
	private final GeofencingService service;

	GeoZoneCallback(GeofencingService service) {
		this.service = service;
	}

	@Override
	public void onResponse(JSONObject response) {
		GeoZoneExt[] zones;
		try {
			zones = GeofencingService.parseGeoZones(response);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// The field is set before updateGeoZoneArray runs, so the service already holds the new
		// zones during that update.
		service.geoZoneExts = zones;
		service.updateGeoZoneArray(zones);
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_GeofencingService", "nearby geo zones failed: " + errorcode);
	}
}
