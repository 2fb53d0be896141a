package com.renlavel.lottedutyfree;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;

/**
 * The end of the events a zone exit triggered (their coupons went to the IndoorNowListener); only logged.
 */
final class ZoneExitTriggerCallback implements ISuccessCallback {
	private final BeaconScanService service;

	ZoneExitTriggerCallback(BeaconScanService service) {
		this.service = service;
	}

	@Override
	public void onResponse() {
		LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: zone exit trigger done");
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_BeaconScanService", "BeaconScanService :: zone exit trigger fail " + errorcode);
	}
}
