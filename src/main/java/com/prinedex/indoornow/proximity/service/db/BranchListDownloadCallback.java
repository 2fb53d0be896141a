/*
 * Handles the server reply for the branch list: it parses the reply into FileManager.branchArray,
 * saves the raw JSON, and then notifies the caller. Parsing comes before saving, so a reply that
 * cannot be parsed is never written to branch.json, and the previous file stays in place for the
 * next load.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.service.callback.IBranchListCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The downloaded branch list: kept by the file manager, saved as branch.json, and handed to the
 * caller (which may be null).
 */
final class BranchListDownloadCallback implements ICommunicationCallback {
	private final FileManager fileManager;
	private final IBranchListCallback callback;

	BranchListDownloadCallback(FileManager fileManager, IBranchListCallback callback) {
		this.fileManager = fileManager;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// branchArray is replaced only when parsing succeeds; if it throws, the assignment
			// never happens and the previous array is kept.
			fileManager.branchArray = fileManager.parseBranchArray(response);
		} catch (JSONException e) {
			e.printStackTrace();
			onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			return;
		}
		try {
			// A failed write is logged but not reported, and the caller still receives the parsed
			// branches.
			fileManager.saveJsonAsFile(response, FileManager.BRANCH_JSON);
		} catch (IOException e) {
			LogUtil.e("IndoorNow_FileManager", "branch list not saved: " + e);
		}
		if (callback != null) {
			callback.onResponse(fileManager.branchArray);
		}
	}

	@Override
	public void onError(int errorcode) {
		if (callback != null) {
			callback.onError(errorcode);
		}
	}
}
