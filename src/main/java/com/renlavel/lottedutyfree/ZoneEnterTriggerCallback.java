package com.renlavel.lottedutyfree;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;

/**
 * The end of the events a zone entry triggered (their coupons went to the IndoorNowListener); only logged.
 */
final class ZoneEnterTriggerCallback implements ISuccessCallback {
	private final BeaconScanService service;

	ZoneEnterTriggerCallback(BeaconScanService service) {
		this.service = service;
	}

	@Override
	public void onResponse() {
		LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: zone enter trigger done");
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_BeaconScanService", "BeaconScanService :: zone enter trigger fail " + errorcode);
	}
}
