/*
 * Parses the server's company_list array into Company objects, writes them to the company table
 * through DataService, and then gives the same list to the caller.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.proximity.service.callback.ICompanyCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the downloaded "company_list" in the company table and hands it to the caller.
 */
final class CompanyListHandler implements ICommunicationCallback {
	private final DataService dataService;
	private final ICompanyCallback callback;

	CompanyListHandler(DataService dataService, ICompanyCallback callback) {
		this.dataService = dataService;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		List companies = new ArrayList();
		try {
			// A missing array or any bad entry fails the whole reply: nothing is written to the
			// database, and the caller gets ERROR_JSON_PARSING_NO_VALUE. An empty array still runs
			// the database update, with an empty list.
			JSONArray array = response.getJSONArray("company_list");
			for (int i = 0; i < array.length(); i++) {
				companies.add(new Company(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError(INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			return;
		}
		// The database is updated before the caller is answered, so a caller that reads the table
		// inside onResponse sees the new companies.
		dataService.updateCompanyDatabase(companies);
		callback.onResponse(companies);
	}

	@Override
	public void onError(int errorcode) {
		callback.onError(errorcode);
	}
}
