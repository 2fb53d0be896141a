/*
 * Adapts the IMicroZoneByBeacon interface, which the proximity library calls, to the API manager.
 * It forwards each request and relays both outcomes unchanged.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.IndoorNowProximityLibrary;
import com.prinedex.indoornow.proximity.service.ObjectPool;

import org.json.JSONObject;

/**
 * Asks the server for the zone of a beacon that no loaded zone lists; the answer carries
 * "zone_info".
 */
final class MicroZoneByBeaconHandler implements IndoorNowProximityLibrary.IMicroZoneByBeacon {
	private final DataService dataService;

	MicroZoneByBeaconHandler(DataService dataService) {
		this.dataService = dataService;
	}

	@Override
	public void getMicroZoneByBeacon(String uuid, String major, String minor,
			final IndoorNowProximityLibrary.IResponseCallback listener) {
		// uuid, major and minor are passed as strings exactly as received. The reply and the error
		// code go straight to the library's listener without any parsing here.
		ObjectPool.APIManager().requestMicroZoneByBeacon(uuid, major, minor, new ICommunicationCallback() {
			@Override
			public void onResponse(JSONObject response) {
				listener.onResponse(response);
			}

			@Override
			public void onError(int errorcode) {
				listener.onError(errorcode);
			}
		});
	}
}
