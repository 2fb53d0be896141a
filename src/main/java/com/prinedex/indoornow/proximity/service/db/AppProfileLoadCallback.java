package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.service.callback.IAppProfileCallback;

import java.io.File;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app profile read from app_profile.json. A file that could not be read (null) or parsed is
 * reported as a parsing error; the caller (which may be null) otherwise gets the profile.
 */
final class AppProfileLoadCallback implements IReadJSONFileCallback {
	private final FileManager fileManager;
	private final IAppProfileCallback callback;

	AppProfileLoadCallback(FileManager fileManager, IAppProfileCallback callback) {
		this.fileManager = fileManager;
		this.callback = callback;
	}

	/** Puts the parsed profile, its companies and beacon UUIDs into the file manager. */
	static void apply(FileManager fileManager, JSONObject json) throws JSONException {
		AppProfileParser parser = new AppProfileParser();
		parser.parse(json);
		fileManager.appProfile = parser.getAppProfile();
		fileManager.companyList = parser.getCompanyList();
		fileManager.uuidList = parser.getUuidList();
	}

	@Override
	public void onReadFinished(JSONObject jsonObject) {
		try {
			if (jsonObject == null) {
				throw new JSONException("unreadable " + FileManager.APP_PROFILE_JSON);
			}
			apply(fileManager, jsonObject);
			fileManager.appProfileDownTime = fileManager.dateFormat.format(new java.util.Date(
					new File(fileManager.context.getApplicationContext().getFilesDir(), FileManager.APP_PROFILE_JSON).lastModified()));
		} catch (JSONException | InvalidParameterException e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			}
			return;
		}
		if (callback != null) {
			callback.onResponse(fileManager.appProfile);
		}
	}
}
