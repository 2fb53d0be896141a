package com.prinedex.indoornow.proximity.service;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ListView;

import com.prinedex.indoornow.proximity.service.callback.IBranchListCallback;
import com.prinedex.indoornow.proximity.service.callback.ICategoryListCallback;
import com.prinedex.indoornow.proximity.service.callback.ICompanyCallback;
import com.prinedex.indoornow.proximity.service.callback.ICompanyCountMapCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponUseCallback;
import com.prinedex.indoornow.proximity.service.callback.IGeoZoneExtListCallback;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;
import com.prinedex.indoornow.proximity.service.db.CompanyInfo;
import com.prinedex.indoornow.proximity.service.db.CouponInfo;
import com.prinedex.indoornow.proximity.service.db.UserInfo;
import com.prinedex.indoornow.proximity.service.db.UserSettingInfo;

import java.util.List;

/**
 * Methods taking a callback report their result asynchronously, while those returning a value
 * answer directly. The List results are raw types, so callers cast the elements themselves.
 */
public abstract interface IProximityServiceManager
{
  /**
   * The feature values are distinct single bits, so OR-ing them into one mask keeps each feature
   * separately testable.
   */
  public static final int FEATURE_BEACON = 1;
  public static final int FEATURE_GEOFENCE = 2;
  public static final int FEATURE_COORDISPACE = 4;
  
  public abstract boolean isServiceAvailable();
  
  /**
   * Takes one of the FEATURE_ values. A new feature needs the next free bit, 8, so that existing
   * masks keep their meaning.
   */
  public abstract boolean hasFeature(int paramInt);
  
  /**
   * Takes one of the GeofenceHandleType values declared at the end of this interface.
   */
  public abstract void setGeofenceType(GeofenceHandleType paramGeofenceHandleType);
  
  public abstract boolean enableBluetooth(Context paramContext);
  
  public abstract boolean disableBluetooth(Context paramContext);
  
  public abstract boolean isBluetoothEnabled(Context paramContext);
  
  public abstract void getCompanyList(ICompanyCallback paramICompanyCallback);
  
  public abstract void getBranchList(IBranchListCallback paramIBranchListCallback);
  
  public abstract void getGeoZoneList(int paramInt1, double paramDouble1, double paramDouble2, int paramInt2, int paramInt3, int paramInt4, IGeoZoneExtListCallback paramIGeoZoneExtListCallback);
  
  /**
   * Returns directly, unlike getCompanyList, which answers through a callback.
   */
  public abstract CompanyInfo getCompanyInfo(int paramInt);
  
  public abstract void getCompanyEventCountMap(ICompanyCountMapCallback paramICompanyCountMapCallback);
  
  /**
   * The shorter overloads below drop the two string arguments, or both those and the id array with
   * its int.
   */
  public abstract void getCompanyEventCountMap(int[] paramArrayOfInt, int paramInt, String paramString1, String paramString2, ICompanyCountMapCallback paramICompanyCountMapCallback);
  
  public abstract void getCompanyEventCountMap(int[] paramArrayOfInt, int paramInt, ICompanyCountMapCallback paramICompanyCountMapCallback);
  
  public abstract void getCouponList(ICouponCallback paramICouponCallback);
  
  public abstract void getMarkedStampList(ICouponCallback paramICouponCallback);
  
  /**
   * The no-argument forms of this and the following coupon lists drop the two string arguments
   * that their overloads take.
   */
  public abstract List getDownloadedCoupons();
  
  public abstract List getDownloadedCoupons(String paramString1, String paramString2);
  
  public abstract List getExpiredCoupons();
  
  public abstract List getExpiredCoupons(String paramString1, String paramString2);
  
  public abstract List getUsedCoupons();
  
  public abstract List getUsedCoupons(String paramString1, String paramString2);
  
  public abstract List getCouponsWithTwoStatus(int paramInt1, int paramInt2, String paramString1, String paramString2);
  
  public abstract List getCouponsWithTwoStatus(int paramInt1, int paramInt2);
  
  public abstract CouponInfo getCoupon(int paramInt);
  
  public abstract void popupCoupon(CouponInfo paramCouponInfo, ICouponCallback paramICouponCallback);
  
  public abstract void downloadCoupon(CouponInfo paramCouponInfo, ICouponUseCallback paramICouponUseCallback);
  
  public abstract void downloadCoupon(CouponInfo paramCouponInfo, int paramInt, ICouponUseCallback paramICouponUseCallback);
  
  public abstract void deleteCoupon(CouponInfo paramCouponInfo, ICouponUseCallback paramICouponUseCallback);
  
  public abstract void useCoupon(CouponInfo paramCouponInfo, ICouponUseCallback paramICouponUseCallback);
  
  public abstract void resetAllCouponStatus();
  
  /**
   * The outcome arrives through the callback. The overload below also takes a boolean flag.
   */
  public abstract void signIn(Context paramContext, String paramString1, String paramString2, ISuccessCallback paramISuccessCallback);
  
  public abstract void signIn(Context paramContext, String paramString1, String paramString2, boolean paramBoolean, ISuccessCallback paramISuccessCallback);
  
  /**
   * Unlike signIn, sign-out reports its result as a return value.
   */
  public abstract boolean signOut(Context paramContext);
  
  public abstract boolean isSignedIn(Context paramContext);
  
  public abstract UserInfo getUserInfo(Context paramContext);
  
  /**
   * Requires a ContextWrapper, where getUserInfo accepts any Context.
   */
  public abstract UserSettingInfo getUserSettingInfo(ContextWrapper paramContextWrapper);
  
  public abstract void getCategoryList(int paramInt, ICategoryListCallback paramICategoryListCallback);
  
  public abstract void getSpecificTypeCoupons(int paramInt1, int paramInt2, int paramInt3, int paramInt4, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCoupons(int[] paramArrayOfInt1, int paramInt1, int paramInt2, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCoupons(int paramInt1, int paramInt2, int paramInt3, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCoupons(int[] paramArrayOfInt1, int paramInt1, String paramString1, String paramString2, int paramInt2, int paramInt3, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCoupons(int[] paramArrayOfInt1, int paramInt1, int paramInt2, int paramInt3, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCompanyCoupons(int paramInt1, int paramInt2, int paramInt3, int paramInt4, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCompanyCoupons(int[] paramArrayOfInt1, int paramInt1, int paramInt2, String paramString1, String paramString2, int paramInt3, int paramInt4, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCompanyCoupons(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, ICouponCallback paramICouponCallback);
  
  public abstract void getSpecificTypeCompanyCoupons(int[] paramArrayOfInt, int paramInt1, int paramInt2, int paramInt3, int paramInt4, ICouponCallback paramICouponCallback);
  
  public abstract List getAllCoupons();
  
  public abstract List getCompanyCoupons(int paramInt);
  
  public abstract List getCompanyList();
  
  public abstract List getCoupons(int[] paramArrayOfInt1, int[] paramArrayOfInt2, String paramString1, String paramString2);
  
  public abstract boolean checkBluetoothEnableDevice(Context paramContext);
  
  public abstract void setLimitLine(int paramInt);
  
  /**
   * The unregister method takes only a Context and no listener. A registration can therefore be
   * removed only by its Context.
   */
  public abstract boolean registerBluetoothStateChangedReceiver(Context paramContext, BluetoothStateChangedListener paramBluetoothStateChangedListener);
  
  public abstract void unregisterBluetoothStateChangedReceiver(Context paramContext);
  
  public abstract void setMasterAppServiceName(String paramString);
  
  public abstract void setFilteringText(String paramString);
  
  public abstract void lockScroll(boolean paramBoolean);
  
  public abstract void showLog(boolean paramBoolean);
  
  public abstract void addLogListView(ListView paramListView);
  
  public abstract void setIndoorNowListener(IndoorNowListener paramIndoorNowListener);
  
  /**
   * One overload takes an extra long. Both report through the callback, while stopService returns
   * its result directly.
   */
  public abstract void startService(long paramLong, ISuccessCallback paramISuccessCallback);
  
  public abstract void startService(ISuccessCallback paramISuccessCallback);
  
  public abstract boolean stopService();
  
  public abstract boolean isOtherServiceRunning(Context paramContext, String paramString);
  
  public abstract boolean isServiceRunning(Context paramContext);
  
  /**
   * Argument type for setGeofenceType.
   */
  public static enum GeofenceHandleType
  {
    GEOFENCE_AUTO, 
    GEOFENCE_EVENT;
  }
}
