/*
 * Receives the parsed file contents, or null when the read fails.
 */
package com.prinedex.indoornow.proximity.service.db;

import org.json.JSONObject;

public interface IReadJSONFileCallback {
	public void onReadFinished(JSONObject jsonObject);
}
