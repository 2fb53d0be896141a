/*
 * A failed report is logged with the library's error code and is neither retried nor passed back
 * to the service.
 */
package com.renlavel.lottedutyfree;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.ICommunicationCallback;

import org.json.JSONObject;

/**
 * The server's answer to a zone exit report; only logged.
 */
final class ZoneExitReportCallback implements ICommunicationCallback {
	private final BeaconScanService service;

	ZoneExitReportCallback(BeaconScanService service) {
		this.service = service;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The response JSON is not read; only the success is logged.
		LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: zone exit report done");
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_BeaconScanService", "BeaconScanService :: zone exit report fail " + errorcode);
	}
}
