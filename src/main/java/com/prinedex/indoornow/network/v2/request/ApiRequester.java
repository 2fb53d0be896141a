package com.prinedex.indoornow.network.v2.request;

import android.content.Context;

import com.prinedex.indoornow.network.v2.ApiManager;

/**
 * Holds the context and the shared ApiManager for requests made on behalf of the scan service.
 */
public class ApiRequester {
	private final Context context;
	private final ApiManager apiManager;

	public ApiRequester(Context context, ApiManager apiManager) {
		this.context = context;
		this.apiManager = apiManager;
	}
}
