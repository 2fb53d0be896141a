/*
 * Turns the zone_list.json read result into the file manager's zoneList and reports it to an
 * optional callback. A failed parse leaves the earlier zoneList as it was.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.service.callback.IZoneListCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The zone list read from zone_list.json; an unreadable file is reported as a parsing error.
 */
final class ZoneListLoadCallback implements IReadJSONFileCallback {
	private final FileManager fileManager;
	private final IZoneListCallback callback;

	ZoneListLoadCallback(FileManager fileManager, IZoneListCallback callback) {
		this.fileManager = fileManager;
		this.callback = callback;
	}

	@Override
	public void onReadFinished(JSONObject jsonObject) {
		try {
			// A null object means the file could not be read. It is thrown as a JSONException, so
			// the catch below treats a missing file and bad content the same way.
			if (jsonObject == null) {
				throw new JSONException("unreadable " + FileManager.ZONE_LIST_JSON);
			}
			fileManager.zoneList = fileManager.parseZoneList(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			}
			return;
		}
		if (callback != null) {
			callback.onResponse(fileManager.zoneList);
		}
	}
}
