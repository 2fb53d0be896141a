package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.data.EventList;
import com.prinedex.indoornow.proximity.data.GeoZoneExt;
import com.prinedex.indoornow.proximity.service.geo.GeofencingService;

import java.util.List;

import org.json.JSONObject;

/**
 * The events of the branch a geofence belongs to: entering the geofence triggers the entry events
 * (condition 1), leaving it the exit events (2), at the branch with no zone known.
 */
final class GeofenceEventHandler implements ICommunicationCallback {
	private final DataService dataService;
	private final int eventType;
	private final GeoZoneExt zone;

	GeofenceEventHandler(DataService dataService, int eventType, GeoZoneExt zone) {
		this.dataService = dataService;
		this.eventType = eventType;
		this.zone = zone;
	}

	@Override
	public void onResponse(JSONObject response) {
		int condition = eventType == GeofencingService.GEOFENCE_ENTER ? 1 : 2;
		List events;
		try {
			events = DataService.filterEventsByCondition(condition, new EventList(response.getJSONArray("event_list")));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (!events.isEmpty()) {
			dataService.triggerEvent(dataService.createMicroZone(zone.getCompanyNo(), zone.getBranchNo()), events, null);
		}
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_DataService", "branch events of geo zone " + zone.getGeoNo() + " failed: " + errorcode);
	}
}
