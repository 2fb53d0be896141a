/*
 * Handles a zone's event list for an entry or exit. The list is parsed, then filtered by
 * DataService.filterEventsByCondition, and any matches go to DataService.triggerEvent. The
 * callback is optional everywhere, so every answer checks it for null.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.data.EventList;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * The zone's events from the server: those whose condition matches the entry (1) or exit (2) are
 * triggered; with none to trigger the caller is answered at once.
 */
final class ZoneEventHandler implements ICommunicationCallback {
	private final DataService dataService;
	private final int condition;
	private final MicroZone zone;
	private final ISuccessCallback callback;

	ZoneEventHandler(DataService dataService, int condition, MicroZone zone, ISuccessCallback callback) {
		this.dataService = dataService;
		this.condition = condition;
		this.zone = zone;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		List events;
		try {
			// getJSONArray throws if "event_list" is missing or not an array. That, or any
			// exception from building or filtering the list, ends here as a JSON parsing error,
			// and nothing is triggered.
			events = DataService.filterEventsByCondition(condition, new EventList(response.getJSONArray("event_list")));
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			}
			return;
		}
		LogUtil.i("IndoorNow_DataService", "zone " + zone.getZoneNo() + " condition " + condition + ": " + events.size() + " event(s)");
		// When no event matches the condition, the request still counts as a success. The caller
		// gets onResponse without any event being triggered.
		if (events.isEmpty()) {
			if (callback != null) {
				callback.onResponse();
			}
			return;
		}
		// From here triggerEvent owns the callback and answers it. This handler does not answer
		// again.
		dataService.triggerEvent(zone, events, callback);
	}

	@Override
	public void onError(int errorcode) {
		if (callback != null) {
			callback.onError(errorcode);
		}
	}
}
