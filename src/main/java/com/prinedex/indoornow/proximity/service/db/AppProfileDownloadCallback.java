/*
 * Handles the server reply for the application profile in a fixed order: it applies the JSON to
 * the FileManager, stamps the download time, writes the raw reply to disk, and then notifies the
 * caller. A reply that fails to parse stops before the timestamp and the file write, so the saved
 * file and the time are left as they were.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.service.callback.IAppProfileCallback;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The downloaded app profile: parsed into the file manager (profile, companies, beacon UUIDs),
 * saved as app_profile.json with its download time, and handed to the caller (which may be null).
 */
final class AppProfileDownloadCallback implements ICommunicationCallback {
	private final FileManager fileManager;
	private final IAppProfileCallback callback;

	AppProfileDownloadCallback(FileManager fileManager, IAppProfileCallback callback) {
		this.fileManager = fileManager;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			AppProfileLoadCallback.apply(fileManager, response);
		} catch (JSONException e) {
			e.printStackTrace();
			// Parsing failures go through this class's own onError, so the caller sees
			// ERROR_JSON_PARSING_NO_VALUE the same way it sees a network error code.
			onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			return;
		} catch (InvalidParameterException e) {
			onError(INReturnCode.API_RESPONSE.ERROR_WRONG_PARAMETER);
			return;
		}
		// The timestamp is set before saving, so it changes even when the write below fails. A
		// write failure is only logged, and the caller still gets the profile held in memory.
		fileManager.appProfileDownTime = fileManager.dateFormat.format(new Date());
		try {
			fileManager.saveJsonAsFile(response, FileManager.APP_PROFILE_JSON);
		} catch (IOException e) {
			LogUtil.e("IndoorNow_FileManager", "app profile not saved: " + e);
		}
		if (callback != null) {
			callback.onResponse(fileManager.appProfile);
		}
	}

	@Override
	public void onError(int errorcode) {
		if (callback != null) {
			callback.onError(errorcode);
		}
	}
}
