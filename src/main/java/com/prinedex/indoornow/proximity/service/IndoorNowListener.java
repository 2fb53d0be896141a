package com.prinedex.indoornow.proximity.service;

import com.prinedex.indoornow.proximity.data.GeoZoneExt;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.service.db.CouponInfo;

/**
 * onBeaconPopup receives an array, so a single event can carry several coupons at once.
 */
public abstract interface IndoorNowListener
{
  public abstract void onBeaconPopup(CouponInfo[] paramArrayOfCouponInfo);
  
  public abstract void onGeofencingEnter(GeoZoneExt paramGeoZoneExt);
  
  public abstract void onGeofencingExit(GeoZoneExt paramGeoZoneExt);
  
  public abstract void onEnterZone(MicroZone paramMicroZone);
  
  public abstract void onExitZone(MicroZone paramMicroZone);
}
