/*
 * Binds to a remote beacon service hosted by a package whose name is read from preferences, then
 * later unbinds and tells that service to stop running. The constructor builds the connection and
 * event handler objects and passes this instance to both. start() binds once, guarded by the bound
 * flag. stop() unbinds and uses the stored binder if one has been set. The bound flag, listener
 * and binder fields are package-private.
 */
package com.prinedex.indoornow.proximity.service.virtual;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.prinedex.indoornow.beacon.sdk.ble.IBeaconListener;
import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.common.util.PreferenceManager;
import com.virtualbeacon.listener.BeaconEventListener;
import com.virtualbeacon.listener.BeaconService;

public class VirtualBeaconService {
	
	private Context context;
	IBeaconListener listener;
	
	BeaconService beaconService;
	BeaconEventListener eventListener;
	
	private ServiceConnection serviceConnection;
	private Intent serviceIntent;
	boolean bound;
	
	public VirtualBeaconService(Context context, IBeaconListener listener) {	
		LogUtil.d("IndoorNow_VirtualBeacon", "VirtualBeaconService :: CTR");
		this.context = context;
		this.listener = listener;
		this.serviceConnection = new BeaconServiceConnection(this);
		this.eventListener = new BeaconEventHandler(this);
		
		this.bound = false;
	}
	
	public void start() {
		if(!this.bound) {
			// The stored package name sets both the target package and the action
			// "<package>.REMOTE_SERVICE". When it equals the sentinel checked below, no bind is
			// attempted.
			String packageName = PreferenceManager.getValue(context, "packagename");
			if(packageName.equals("no!da^ta")) {
				LogUtil.w("IndoorNow_VirtualBeacon", "VirtualBeaconService :: start fail");				
				return;
			}
			
			String actionName = packageName + ".REMOTE_SERVICE";
			
			serviceIntent = new Intent(actionName);
			// Since Android 5, bindService rejects implicit intents, so resolution is limited to
			// the stored package that hosts the remote service.
			serviceIntent.setPackage(packageName);
			// BIND_AUTO_CREATE starts the remote service if it is not running. A true result only
			// means the bind request was accepted, and bound is not changed here.
			boolean success = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
			if(success)
				LogUtil.d("IndoorNow_VirtualBeacon", "VirtualBeaconService :: start");
			else
				LogUtil.w("IndoorNow_VirtualBeacon", "VirtualBeaconService :: start fail");
		}
		else {
			LogUtil.w("IndoorNow_VirtualBeacon", "The service was bounded already.");
		}
	}

	public void stop() {
		if(this.bound) {
			try {
				// Unbinds before messaging the service, so the stop call relies on the binder
				// reference kept in this object.
				context.unbindService(serviceConnection);
				if(this.binder != null) {
					BeaconService service = BeaconService.Stub.asInterface(this.binder);
					try {
						// A failure of the remote call is logged and still lets the flag be
						// cleared below.
						service.setServiceRunning(false); // finish the beacon service
					} catch (RemoteException e) {
						e.printStackTrace();
						LogUtil.e("IndoorNow_VirtualBeacon", "The virtual beacon service stop fail");
					}	
				}

				this.bound = false;

				LogUtil.d("IndoorNow_VirtualBeacon", "VirtualBeaconService :: stop");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		else {
			LogUtil.w("IndoorNow_VirtualBeacon", "The virtual beacon service was NOT bound");
		}
	}

	IBinder binder;
	
}
