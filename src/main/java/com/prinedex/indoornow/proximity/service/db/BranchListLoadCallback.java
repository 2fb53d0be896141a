/*
 * Turns the JSON read from branch.json into FileManager.branchArray and reports the result to an
 * optional caller.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.service.callback.IBranchListCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The branch list read from branch.json; an unreadable file is reported as a parsing error.
 */
final class BranchListLoadCallback implements IReadJSONFileCallback {
	private final FileManager fileManager;
	private final IBranchListCallback callback;

	BranchListLoadCallback(FileManager fileManager, IBranchListCallback callback) {
		this.fileManager = fileManager;
		this.callback = callback;
	}

	@Override
	public void onReadFinished(JSONObject jsonObject) {
		try {
			// A null object from the reader is turned into a JSONException so that it takes the
			// same error path as a parse failure.
			if (jsonObject == null) {
				throw new JSONException("unreadable " + FileManager.BRANCH_JSON);
			}
			// On any failure branchArray keeps its previous value, and the caller gets
			// ERROR_JSON_PARSING_NO_VALUE instead of onResponse.
			fileManager.branchArray = fileManager.parseBranchArray(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			}
			return;
		}
		if (callback != null) {
			callback.onResponse(fileManager.branchArray);
		}
	}
}
