package com.renlavel.lottedutyfree;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.service.callback.IAppProfileCallback;
import com.prinedex.indoornow.proximity.service.db.ApplicationProfile;

/**
 * The app profile BeaconScanService asked for on start: with it the zone list is loaded next;
 * without it the service has nothing to scan for and stops.
 */
final class AppProfileCallback implements IAppProfileCallback {
	private final BeaconScanService service;

	AppProfileCallback(BeaconScanService service) {
		this.service = service;
	}

	@Override
	public void onResponse(ApplicationProfile appProfile) {
		LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: appProfile " + appProfile.getNo());
		BeaconScanService.requestZoneList(service);
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_BeaconScanService", "BeaconScanService :: get appProfile fail " + errorcode);
		service.stopSelf();
	}
}
