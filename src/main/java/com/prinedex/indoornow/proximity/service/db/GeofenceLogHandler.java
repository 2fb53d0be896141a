/*
 * Receives the server reply to a geofence log upload and only writes a log line; nothing is
 * retried or stored.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;

import org.json.JSONObject;

/**
 * The answer to a geofence log; only logged.
 */
final class GeofenceLogHandler implements ICommunicationCallback {
	private final DataService dataService;

	GeofenceLogHandler(DataService dataService) {
		this.dataService = dataService;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The reply body is ignored; success is known only from this callback being reached.
		LogUtil.i("IndoorNow_DataService", "geofence log sent");
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_DataService", "geofence log failed: " + errorcode);
	}
}
