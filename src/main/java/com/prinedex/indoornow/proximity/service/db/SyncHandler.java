package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.ICommunicationCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The server's answer to a sync: whether the app profile ("appprofile_updated") and the zone list
 * ("zone_updated") changed since the saved download times. Each part that is fetched again stays
 * pending in DataService.pendingMap until it has arrived; the parts not fetched are done at once.
 */
final class SyncHandler implements ICommunicationCallback {
	static final String APP_PROFILE = "appProfile";
	static final String ZONE_LIST = "zoneList";

	private final DataService dataService;
	private final ServerSyncListener listener;
	private final boolean force;

	SyncHandler(DataService dataService, ServerSyncListener listener, boolean force) {
		this.dataService = dataService;
		this.listener = listener;
		this.force = force;
	}

	@Override
	public void onResponse(JSONObject response) {
		boolean appProfileUpdated = response.optBoolean("appprofile_updated");
		boolean zoneUpdated = response.optBoolean("zone_updated");

		dataService.pendingMap = new HashMap();
		dataService.pendingMap.put(APP_PROFILE, !(force || appProfileUpdated));
		dataService.pendingMap.put(ZONE_LIST, !(force || zoneUpdated));

		dataService.updateAppProfile(force, appProfileUpdated, listener);
		dataService.updateZoneList(force, zoneUpdated, listener);
		dataService.checkUpdateFinished(force, listener);
	}

	@Override
	public void onError(int errorcode) {
		listener.onSyncFailed(errorcode);
	}
}
