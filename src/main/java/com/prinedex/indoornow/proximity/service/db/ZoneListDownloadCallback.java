/*
 * Handles a fresh zone-list download. The response is parsed into the file manager's in-memory
 * zoneList, its download time is stamped, the raw JSON is written to disk, and then the caller
 * gets the parsed list.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.service.callback.IZoneListCallback;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The downloaded zone list: kept by the file manager, saved as zone_list.json with its download
 * time, and handed to the caller (which may be null).
 */
final class ZoneListDownloadCallback implements ICommunicationCallback {
	private final FileManager fileManager;
	private final IZoneListCallback callback;

	ZoneListDownloadCallback(FileManager fileManager, IZoneListCallback callback) {
		this.fileManager = fileManager;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// Parsing comes first. A malformed response then leaves the previous zoneList and
			// zoneDownTime unchanged.
			fileManager.zoneList = fileManager.parseZoneList(response);
		} catch (JSONException e) {
			e.printStackTrace();
			// The error goes through this class's own onError, so a null callback is handled in
			// one place.
			onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			return;
		}
		// The time is stamped only after a successful parse and formatted with the file manager's
		// shared dateFormat.
		fileManager.zoneDownTime = fileManager.dateFormat.format(new Date());
		try {
			fileManager.saveJsonAsFile(response, FileManager.ZONE_LIST_JSON);
		} catch (IOException e) {
			LogUtil.e("IndoorNow_FileManager", "zone list not saved: " + e);
		}
		if (callback != null) {
			callback.onResponse(fileManager.zoneList);
		}
	}

	@Override
	public void onError(int errorcode) {
		if (callback != null) {
			callback.onError(errorcode);
		}
	}
}
