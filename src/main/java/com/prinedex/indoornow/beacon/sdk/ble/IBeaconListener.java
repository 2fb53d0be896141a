package com.prinedex.indoornow.beacon.sdk.ble;

import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;

/**
 * 비콘이 검색되었을때 비콘 정보를 전달합니다.
 */
public interface IBeaconListener {
	/**
	 * Called only for packets whose parsed type is not NOT_BEACON.
	 */
	public void onBeaconScanned(BeaconScanInfo beacon);
}
