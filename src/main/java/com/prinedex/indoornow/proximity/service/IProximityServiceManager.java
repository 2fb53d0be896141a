/*
 * Declares the interface an app uses to drive the proximity service: feature checks, Bluetooth
 * control and state listening, company, branch, geo-zone and category lookups, coupon and stamp
 * queries and actions, sign-in, and starting and stopping the service. Methods come in two forms:
 * those that take a callback object return void and hand their result to that object, while the
 * others return a List, an info object or a boolean directly. The List return types are raw, so
 * the interface does not fix their element types.
 */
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

public abstract interface IProximityServiceManager
{
  /**
   * Feature codes for hasFeature. The values 1, 2 and 4 each occupy one distinct bit, so a bitwise
   * OR such as 1 | 4 = 5 can still be tested for each code separately with &.
   */
  public static final int FEATURE_BEACON = 1;
  public static final int FEATURE_GEOFENCE = 2;
  public static final int FEATURE_COORDISPACE = 4;
  
  public abstract boolean isServiceAvailable();
  
  public abstract boolean hasFeature(int feature);
  
  public abstract void setGeofenceType(GeofenceHandleType type);
  
  /**
   * Each Bluetooth method takes a Context and reports its outcome as a boolean rather than through
   * a callback.
   */
  public abstract boolean enableBluetooth(Context context);
  
  public abstract boolean disableBluetooth(Context context);
  
  public abstract boolean isBluetoothEnabled(Context context);
  
  public abstract void getCompanyList(ICompanyCallback callback);
  
  public abstract void getBranchList(IBranchListCallback callback);
  
  public abstract void getGeoZoneList(int cateNo, double lat, double lng, int mode, int page, int count, IGeoZoneExtListCallback callback);
  
  public abstract CompanyInfo getCompanyInfo(int companyNo);
  
  public abstract void getCompanyEventCountMap(ICompanyCountMapCallback callback);
  
  /**
   * These overloads differ in their filter. The first has none, the second takes an event-type
   * array with a mode and a begin/end date pair, and the third replaces the dates with a count of
   * recent days.
   */
  public abstract void getCompanyEventCountMap(int[] etypes, int mode, String beginDate, String endDate, ICompanyCountMapCallback callback);
  
  public abstract void getCompanyEventCountMap(int[] etypes, int recentDays, ICompanyCountMapCallback callback);
  
  public abstract void getCouponList(ICouponCallback callback);
  
  public abstract void getMarkedStampList(ICouponCallback callback);
  
  /**
   * The coupon-status getters come in pairs: one without bounds and one limited by a begin and end
   * date given as strings. The interface does not fix the date format.
   */
  public abstract List getDownloadedCoupons();
  
  public abstract List getDownloadedCoupons(String beginDate, String endDate);
  
  public abstract List getExpiredCoupons();
  
  public abstract List getExpiredCoupons(String beginDate, String endDate);
  
  public abstract List getUsedCoupons();
  
  public abstract List getUsedCoupons(String beginDate, String endDate);
  
  /**
   * Takes two status codes, so one call can cover coupons in either of two states. The next
   * overload drops the date range.
   */
  public abstract List getCouponsWithTwoStatus(int state1, int state2, String beginDate, String endDate);
  
  public abstract List getCouponsWithTwoStatus(int state1, int state2);
  
  public abstract CouponInfo getCoupon(int eventNo);
  
  public abstract void popupCoupon(CouponInfo coupon, ICouponCallback callback);
  
  /**
   * The coupon actions report through ICouponUseCallback, while popupCoupon above reports through
   * ICouponCallback.
   */
  public abstract void downloadCoupon(CouponInfo coupon, ICouponUseCallback callback);
  
  public abstract void downloadCoupon(CouponInfo coupon, int companyNo, ICouponUseCallback callback);
  
  public abstract void deleteCoupon(CouponInfo coupon, ICouponUseCallback callback);
  
  public abstract void useCoupon(CouponInfo coupon, ICouponUseCallback callback);
  
  public abstract void resetAllCouponStatus();
  
  public abstract void signIn(Context context, String userId, String password, ISuccessCallback callback);
  
  /**
   * The newUser flag is the only difference from the overload above. signOut and isSignedIn answer
   * directly with a boolean.
   */
  public abstract void signIn(Context context, String userId, String password, boolean newUser, ISuccessCallback callback);
  
  public abstract boolean signOut(Context context);
  
  public abstract boolean isSignedIn(Context context);
  
  public abstract UserInfo getUserInfo(Context context);
  
  /**
   * Unlike its neighbours, this takes a ContextWrapper, so a Context that is not a wrapper cannot
   * be passed.
   */
  public abstract UserSettingInfo getUserSettingInfo(ContextWrapper context);
  
  public abstract void getCategoryList(int mode, ICategoryListCallback callback);
  
  /**
   * These are paged coupon queries: offset and count select the slice. The type filter is one
   * type, two types or an array; one overload adds a mode and a date range, another a recent-days
   * count.
   */
  public abstract void getSpecificTypeCoupons(int type1, int type2, int offset, int count, ICouponCallback callback);
  
  public abstract void getSpecificTypeCoupons(int[] etypes, int offset, int count, ICouponCallback callback);
  
  public abstract void getSpecificTypeCoupons(int type, int offset, int count, ICouponCallback callback);
  
  public abstract void getSpecificTypeCoupons(int[] types, int mode, String beginDate, String endDate, int offset, int count, ICouponCallback callback);
  
  public abstract void getSpecificTypeCoupons(int[] etypes, int recentDays, int offset, int count, ICouponCallback callback);
  
  /**
   * The same paging as above, restricted to one companyNo.
   */
  public abstract void getSpecificTypeCompanyCoupons(int type, int companyNo, int offset, int count, ICouponCallback callback);
  
  public abstract void getSpecificTypeCompanyCoupons(int[] types, int mode, int companyNo, String beginDate, String endDate, int offset, int count, ICouponCallback callback);
  
  public abstract void getSpecificTypeCompanyCoupons(int type1, int type2, int companyNo, int offset, int count, ICouponCallback callback);
  
  public abstract void getSpecificTypeCompanyCoupons(int[] types, int mode, int companyNo, int offset, int count, ICouponCallback callback);
  
  public abstract List getAllCoupons();
  
  public abstract List getCompanyCoupons(int companyNo);
  
  public abstract List getCompanyList();
  
  /**
   * Filters on event types and states within a date range, with no paging and no callback.
   */
  public abstract List getCoupons(int[] etypes, int[] state, String beginDate, String endDate);
  
  public abstract boolean checkBluetoothEnableDevice(Context context);
  
  public abstract void setLimitLine(int lines);
  
  /**
   * Returns a boolean for whether registration took effect. The matching unregister call takes
   * only the Context, with no listener argument.
   */
  public abstract boolean registerBluetoothStateChangedReceiver(Context context, BluetoothStateChangedListener listener);
  
  public abstract void unregisterBluetoothStateChangedReceiver(Context context);
  
  public abstract void setMasterAppServiceName(String name);
  
  public abstract void setFilteringText(String text);
  
  public abstract void lockScroll(boolean enable);
  
  public abstract void showLog(boolean enable);
  
  public abstract void addLogListView(ListView logListView);
  
  public abstract void setIndoorNowListener(IndoorNowListener listener);
  
  /**
   * Both start overloads report through ISuccessCallback, the first also taking a timeOfRunning
   * value, while stopService returns a boolean directly.
   */
  public abstract void startService(long timeOfRunning, ISuccessCallback callback);
  
  public abstract void startService(ISuccessCallback callback);
  
  public abstract boolean stopService();
  
  public abstract boolean isOtherServiceRunning(Context context, String serviceClassName);
  
  public abstract boolean isServiceRunning(Context context);
  
  /**
   * The two modes accepted by setGeofenceType.
   */
  public static enum GeofenceHandleType
  {
    GEOFENCE_AUTO, 
    GEOFENCE_EVENT;
  }
}
