/*
 * Receives proximity events: a batch of coupons from a beacon popup, entry into and exit from a
 * geofenced GeoZoneExt, and entry into and exit from a MicroZone.
 */
package com.prinedex.indoornow.proximity.service;

import com.prinedex.indoornow.proximity.data.GeoZoneExt;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.service.db.CouponInfo;

public abstract interface IndoorNowListener
{
  public abstract void onBeaconPopup(CouponInfo[] coupons);
  
  public abstract void onGeofencingEnter(GeoZoneExt geoZone);
  
  public abstract void onGeofencingExit(GeoZoneExt geoZone);
  
  public abstract void onEnterZone(MicroZone microZone);
  
  public abstract void onExitZone(MicroZone microZone);
}
