/*
 * Receives the zone-list part of a sync. The list is handed to the proximity library, this part is
 * marked done in DataService.pendingMap, and then DataService checks whether the whole sync has
 * finished.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.proximity.data.MicroZoneList;
import com.prinedex.indoornow.proximity.service.ObjectPool;
import com.prinedex.indoornow.proximity.service.callback.IZoneListCallback;

/**
 * The zone list of a sync has arrived: the proximity library matches scans against it from now on.
 */
final class ZoneListUpdateHandler implements IZoneListCallback {
	private final DataService dataService;
	private final boolean force;
	private final ServerSyncListener listener;

	ZoneListUpdateHandler(DataService dataService, boolean force, ServerSyncListener listener) {
		this.dataService = dataService;
		this.force = force;
		this.listener = listener;
	}

	@Override
	public void onResponse(MicroZoneList zoneList) {
		ObjectPool.ProximityLibrary().updateZoneList(zoneList);
		// Setting ZONE_LIST to true means the zone list is no longer pending. checkUpdateFinished
		// reads pendingMap to decide whether the whole sync has finished.
		dataService.pendingMap.put(SyncHandler.ZONE_LIST, true);
		dataService.checkUpdateFinished(force, listener);
	}

	@Override
	public void onError(int errorcode) {
		// On error the zone part stays pending and the sync listener is told it failed.
		listener.onSyncFailed(errorcode);
	}
}
