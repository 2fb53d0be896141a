package com.prinedex.indoornow.beacon.sdk.util;

import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;
import com.prinedex.indoornow.internal.sensor.SensorReader;

import java.util.List;

/**
 * Collects the answers of one sensor read (light, temperature, humidity, then the poll that gives
 * the battery level) and hands them to the caller's callback with the scan they belong to.
 */
final class SensorDataHandler implements SensorReader.Listener {
	private final List samples;
	private final BeaconUtil.Callback callback;
	private final BeaconScanInfo scanInfo;

	SensorDataHandler(List samples, BeaconUtil.Callback callback, BeaconScanInfo scanInfo) {
		this.samples = samples;
		this.callback = callback;
		this.scanInfo = scanInfo;
	}

	/** values holds one answer per sample, in the order of samples. */
	@Override
	public void onRead(short[] values) {
		if (values == null || values.length < samples.size()) {
			callback.onFail(scanInfo);
			return;
		}
		callback.onComplete(scanInfo, values[0], values[1], values[2], values[3]);
	}

	@Override
	public void onFail() {
		callback.onFail(scanInfo);
	}
}
