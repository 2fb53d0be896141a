package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.proximity.service.callback.IAppProfileCallback;

/**
 * The app profile of a sync has arrived: scanning, geofencing and the virtual beacon service
 * follow it, and the sync is finished once the zone list is in too.
 */
final class AppProfileUpdateHandler implements IAppProfileCallback {
	private final DataService dataService;
	private final boolean force;
	private final ServerSyncListener listener;

	AppProfileUpdateHandler(DataService dataService, boolean force, ServerSyncListener listener) {
		this.dataService = dataService;
		this.force = force;
		this.listener = listener;
	}

	@Override
	public void onResponse(ApplicationProfile appProfile) {
		dataService.applyAppProfile();
		dataService.pendingMap.put(SyncHandler.APP_PROFILE, true);
		dataService.checkUpdateFinished(force, listener);
	}

	@Override
	public void onError(int errorcode) {
		listener.onSyncFailed(errorcode);
	}
}
