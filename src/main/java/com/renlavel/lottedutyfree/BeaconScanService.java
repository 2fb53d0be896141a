/*
 * Runs as an Android service that links the proximity library's zone callbacks to the data and
 * network layers. onCreate sets up logging, DataService and ObjectPool, then builds the zone
 * reporter and API requester from ObjectPool.APIManager(), so ObjectPool.Init must run before
 * anything reads from the pool. onStartCommand broadcasts an initialize action and, when a package
 * name is stored, asks DataService for the app profile through AppProfileCallback. Zone enter and
 * exit each trigger a conditional event and report the zone, and onDestroy stops geofencing,
 * beacon scans and the virtual beacon service before resetting the library.
 */
package com.renlavel.lottedutyfree;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.proximity.IProximityListener;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.service.ObjectPool;
import com.prinedex.indoornow.proximity.service.db.DataService;
import com.prinedex.indoornow.proximity.service.geo.GeofencingService;
import com.prinedex.indoornow.proximity.service.util.SystemUtil;

public class BeaconScanService extends Service implements IProximityListener {

	DataService dataService;
	/**
	 * Set to the service itself in onCreate, so it is null until onCreate runs.
	 */
	Context context;
    private com.prinedex.indoornow.network.v2.request.ZoneEventReporter zoneEventReporter; 
    private Notification notification;
    com.prinedex.indoornow.network.v2.request.ApiRequester apiService;
	private final int notificationId = 1111;


	@Override
	public void onCreate() {
	
		super.onCreate();
		
		context = this;
		LogUtil.init(context);
		LogUtil.showLog(PreferenceManager.getValue(context, "showLog").equals("true"));
		LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService: onCreate()");
		if (LogUtil.isShowLog()) 
    		GeofencingService.saveLogData(context, "BeaconScanService: onCreate()");

		dataService = DataService.getInstance(this);
		ObjectPool.Init(context);

		// The O-level Notification.Builder needs a channel id, which ObjectPool only supplies
		// after ObjectPool.Init above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, ObjectPool.Instance().getChannelId())
                    .setContentTitle("ExampleVendor")
                    .setContentText("IndoorNowSDK")
                    .setSmallIcon(android.R.drawable.ic_lock_power_off)
                    .setAutoCancel(true).build();
            // The service enters the foreground with this notification and at once leaves it, and
            // STOP_FOREGROUND_REMOVE also removes the notification.
            startForeground(notificationId, notification);
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        }


    	// Records in preferences that the service is running; onDestroy here does not reset the
    	// flag.
    	PreferenceManager.addData(context, "isRunningService", "true");

		zoneEventReporter = new com.prinedex.indoornow.network.v2.request.ZoneEventReporter(context, ObjectPool.APIManager());
		apiService = new com.prinedex.indoornow.network.v2.request.ApiRequester(context, ObjectPool.APIManager());
	};

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

		Log.i("IndoorNow_BeaconScanService", "SmartIndoor SDK version 3.2.16");
    	LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: onStartCommand(), startId= " + startId);
    	
    	Bundle bundle = intent.getExtras();
    	if(bundle != null){
			LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: Called by startForeground!!! : " + bundle);
    	}
    	
    	Intent intentInitialize = new Intent("indoornow.intent.action.INITIALIZE");
    	// FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach apps that are in the stopped
    	// state.
    	intentInitialize.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
    		SystemUtil.sendImplicitBroadcast(context, intentInitialize);
		}else {
            sendBroadcast(intentInitialize);
        }
		LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService :: sendBroadcast!!-> " + intentInitialize.getAction().toString());

    	try {

			LogUtil.d("IndoorNow_BeaconScanService", ">> BeaconScanService :: getAppProfile");
    		String bundleId = PreferenceManager.getValue(context, "packagename");
    		// Requests the profile only when the stored package name differs from the literal
    		// compared here; any exception on this path stops the service.
    		if (!bundleId.equals("no!da^ta") && bundleId != null) {
	    		dataService.getAppProfile(bundleId, new AppProfileCallback(this));
    		}
    		
    	} catch (Exception e) {
    		LogUtil.e("IndoorNow_BeaconScanService", "BeaconScanService :: get appProfile, branchList, zoneList fail");
    		e.printStackTrace();
    		stopSelf();
    	}

        // START_NOT_STICKY means the system does not recreate the service on its own after killing
        // it.
        return Service.START_NOT_STICKY;
    }
	
	
	@Override
	public void didEnterZone(MicroZone zone) {
    	LogUtil.i("IndoorNow_BeaconScanService", "didEnterZone(Zone no= " + zone.getZoneNo() + ")");

    	// Enter passes 1 and exit passes 2 to both the conditional trigger and the reporter, each
    	// with its own callback object.
    	dataService.triggerZoneEventWithCondition(zone, 1, new ZoneEnterTriggerCallback(this));
    	zoneEventReporter.reportZoneEvent(zone, 1, new ZoneEnterReportCallback(this));
	}

	@Override
	public void didExitZone(MicroZone zone) {
    	LogUtil.i("IndoorNow_BeaconScanService", "didExitZone(Zone no= " + zone.getZoneNo() + ")");
    	dataService.triggerZoneEventWithCondition(zone, 2, new ZoneExitTriggerCallback(this));
    	zoneEventReporter.reportZoneEvent(zone, 2, new ZoneExitReportCallback(this));
	}

	
	@Override
	public IBinder onBind(Intent intent) {
    	LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService: onBind()");
		return null;
	}

	@Override
	public void onDestroy() {
    	LogUtil.i("IndoorNow_BeaconScanService", "BeaconScanService: onDestroy()");
    	if (LogUtil.isShowLog()) 
    		GeofencingService.saveLogData(context, "BeaconScanService: onDestroy()");

    	// Geofencing is stopped only when a profile is loaded and it enables geofences.
    	if (dataService.getAppProfile() != null) {
    		if (dataService.useGeofence()) {
    			dataService.stopGeofencing();
    		}
    	}
    	// Both scans are stopped only when LE scanning is available; the virtual beacon service
    	// and the reset below run in every case.
    	if (SystemUtil.isLeScanAvailable()) {
    		ObjectPool.ProximityLibrary().stopBeaconScan(100);
    		ObjectPool.ProximityLibrary().stopBeaconScan(200);
    	}
    	ObjectPool.ProximityLibrary().stopVirtualBeaconService();
    	ObjectPool.ProximityLibrary().reset();
    	
        super.onDestroy();
	}

	// Requests the zone list; called once the app profile has been acquired.
	static void requestZoneList(BeaconScanService service) {
		LogUtil.d("IndoorNow_BeaconScanService", ">> BeaconScanService :: getZoneList");
		service.dataService.getZoneList(new ZoneListCallback(service));
	}

}
