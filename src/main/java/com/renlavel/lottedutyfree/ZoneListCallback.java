package com.renlavel.lottedutyfree;

import com.prinedex.indoornow.beacon.sdk.util.BluetoothUtil;
import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.IndoorNowProximityLibrary;
import com.prinedex.indoornow.proximity.data.MicroZoneList;
import com.prinedex.indoornow.proximity.service.ObjectPool;
import com.prinedex.indoornow.proximity.service.callback.IZoneListCallback;
import com.prinedex.indoornow.proximity.service.db.ApplicationProfile;
import com.prinedex.indoornow.proximity.service.util.SystemUtil;

/**
 * The zone list BeaconScanService loads after the app profile: the proximity library is set up
 * with the service as its listener, the profile's beacon UUIDs and the zones, and then what the
 * profile uses is started (the counterpart of what onDestroy stops): periodic beacon scanning where
 * LE scanning is available and Bluetooth is on, geofencing, and the virtual beacon service.
 */
final class ZoneListCallback implements IZoneListCallback {
	private final BeaconScanService service;

	ZoneListCallback(BeaconScanService service) {
		this.service = service;
	}

	@Override
	public void onResponse(MicroZoneList zoneList) {
		LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: zoneList " + zoneList);
		IndoorNowProximityLibrary library = ObjectPool.ProximityLibrary();
		library.init(service, service);
		library.initBeaconScanner(service);
		library.updatedUuidList(service.dataService.getUuidList());
		library.updateZoneList(zoneList);

		ApplicationProfile profile = service.dataService.getAppProfile();
		if (profile.isUseBeacon() && SystemUtil.isLeScanAvailable() && BluetoothUtil.isBluetoothEnabled()) {
			library.startBeaconScan(IndoorNowProximityLibrary.MODE_PERIODIC_SCAN);
		}
		if (service.dataService.useGeofence()) {
			service.dataService.startGeofencing();
		}
		if (profile.isUseHybrid()) {
			library.startVirtualBeaconService();
		}
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_BeaconScanService", "BeaconScanService :: get zoneList fail " + errorcode);
	}
}
