// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// the automatic location updates (network and GPS polling by level, sensors, proximity list). The engine
// can't be had: start and stop only mark the state, and no position is produced.
package com.prinedex.msi2.location.core;

import android.content.Context;
import android.location.LocationManager;

import com.prinedex.msi2.location.auto.state._prvPollingLevelManager;

import java.util.ArrayList;

public class _prvAutoLocationManager {
	public final _prvPollingLevelManager levelManager = new _prvPollingLevelManager();

	private MsiLocationListener listener;
	private boolean useSensor;
	private boolean started;
	private ArrayList<MsiLocation> proximityList;

	public _prvAutoLocationManager(Context context, MsiLocationManager manager, LocationManager netManager,
			LocationManager gpsManager) {
	}

	public void setListener(MsiLocationListener listener) {
		this.listener = listener;
	}

	public void useSensor(boolean useSensor) {
		this.useSensor = useSensor;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public void setProximityList(ArrayList<MsiLocation> proximityList) {
		this.proximityList = proximityList;
	}
}
