/*
 * A pair of callbacks that receive the location state event when a geofence is entered or exited.
 */
package com.prinedex.indoornow.proximity.service.geo;

import com.prinedex.msi2.statefinder.location.MsiLocationStateEvent;

public abstract interface GeofencingListener {
	public abstract void onGeoEnter(MsiLocationStateEvent event);

	public abstract void onGeoExit(MsiLocationStateEvent event);
}
