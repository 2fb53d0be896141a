package com.prinedex.indoornow.proximity;

import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;
import com.prinedex.indoornow.beacon.sdk.util.BeaconUtil;

/**
 * Ends the extractor's pending selection; sensor values that arrived are put into the scan and
 * passed on as new beacon state.
 */
final class SensorDataListener implements BeaconUtil.Callback {
	private final NewBeaconStateExtractor extractor;

	SensorDataListener(NewBeaconStateExtractor extractor) {
		this.extractor = extractor;
	}

	@Override
	public void onComplete(BeaconScanInfo info, short light, short temperature, short humidity, int battery) {
		extractor.selectionPending = false;
		info.updateSensorData(light, temperature, humidity, battery);
		extractor.callback.onNewData(info);
	}

	@Override
	public void onFail(BeaconScanInfo info) {
		extractor.selectionPending = false;
	}
}
