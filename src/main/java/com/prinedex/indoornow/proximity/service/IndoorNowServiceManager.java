/*
 * Serves as the app-facing entry point of the proximity SDK, passing each request either to the
 * DataService singleton (locally held coupons, companies and sync) or to the shared ApiManager
 * held by ObjectPool (server requests). Server replies arrive through small callback classes that
 * receive this manager and the caller's callback. Constructing a manager initialises logging,
 * DataService and ObjectPool before anything else, so every later APIManager call finds an
 * instance. Sign-in, service and log state is shared across calls through PreferenceManager keys
 * such as "apikey", "userno", "packagename" and "isRunningService".
 */
package com.prinedex.indoornow.proximity.service;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.widget.ListView;

import com.renlavel.lottedutyfree.BeaconScanService;
import com.prinedex.indoornow.beacon.sdk.util.BluetoothUtil;
import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.proximity.data.EventList;
import com.prinedex.indoornow.proximity.service.ble.ServiceUtil;
import com.prinedex.indoornow.proximity.service.ble.ServiceWatcher;
import com.prinedex.indoornow.proximity.service.callback.IBranchListCallback;
import com.prinedex.indoornow.proximity.service.callback.ICategoryListCallback;
import com.prinedex.indoornow.proximity.service.callback.ICompanyCallback;
import com.prinedex.indoornow.proximity.service.callback.ICompanyCountMapCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponUseCallback;
import com.prinedex.indoornow.proximity.service.callback.IGeoZoneExtListCallback;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;
import com.prinedex.indoornow.proximity.service.db.BeaconCoupon;
import com.prinedex.indoornow.proximity.service.db.Branch;
import com.prinedex.indoornow.proximity.service.db.CompanyInfo;
import com.prinedex.indoornow.proximity.service.db.CouponInfo;
import com.prinedex.indoornow.proximity.service.db.DataService;
import com.prinedex.indoornow.proximity.service.db.UserInfo;
import com.prinedex.indoornow.proximity.service.db.UserSettingInfo;
import com.prinedex.indoornow.proximity.service.util.SystemUtil;
import com.virtualbeacon.utils.DLog;

import java.text.ParseException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Bluetooth state listener; the constructor registers it, though its four state
 * callbacks do nothing.
 */
public class IndoorNowServiceManager implements BluetoothStateChangedListener, IProximityServiceManager {
    public static final boolean FEATURE_BEACON_AVAILABLE = true;
    public static final boolean FEATURE_COORDISPACE_AVAILABLE = true;
    public static final boolean FEATURE_GEOFENCING_AVAILABLE = true;

    /**
     * Bit set tested by hasFeature; 7 has the low three bits set, so any mix of 1, 2 and 4 passes.
     */
    public static final int FEATURES = 7;

    /**
     * Context given at construction; stopService, setMasterAppServiceName and showLog use it
     * instead of taking one as a parameter.
     */
    Context context;
    DataService dataService;
    String masterAppServiceName;

    /**
     * Several methods still take a Context argument and use that one, not this field.
     */
    public IndoorNowServiceManager(Context context) {
        this.context = context;

        LogUtil.init(context);
        dataService = DataService.getInstance(context);
        // Must run before any ObjectPool.APIManager() call below; ObjectPool ignores repeat calls,
        // so later managers reuse the first ApiManager.
        ObjectPool.Init(context);
        // Passes itself as the listener, so state changes reach this manager's empty callbacks.
        registerBluetoothStateChangedReceiver(context, this);
    }

    public void getAppProfile(String packageName, ISuccessCallback callback) {
        // The wrapper callback receives the package name as well, so it can act on the profile
        // before the caller's callback is reached.
        dataService.getAppProfile(packageName, new AppProfileCallback2(this, callback, packageName));
    }

    public void setIndoorNowListener(IndoorNowListener listener) {
        dataService.setIndoorNowListener(listener);
    }

    public void signIn(Context context, String userId, String password, ISuccessCallback callback) {
        // Shorthand for an existing-user sign-in (newUser false).
        signIn(context, userId, password, false, callback);
    }

    public void signIn(Context context, String userId, String password, boolean newUser, ISuccessCallback callback) {
        // The password also goes to SignInCallback, which can use it once the server replies.
        ObjectPool.APIManager().requestSignIn(context, userId, password, newUser, new SignInCallback(this, callback, context, password));
    }

    public boolean isSignedIn(Context context) {
        String apikey = PreferenceManager.getValue(context, "apikey");
        int userNo = PreferenceManager.getIntValue(context, "userno");
        // Counts as signed in only when both checks pass: the stored apikey differs from that
        // marker string and the stored user number is positive; a userno of 0 fails.
        if (apikey.equals("no!da^ta") == false && userNo > 0)
            return true;
        else
            return false;
    }

    public boolean signOut(Context context) {
        // The stop result is only logged; preferences are cleared even when stopping fails.
        if(ServiceWatcher.stop(context)) {
            LogUtil.i("IndoorNow_IndoorNowServiceManager", "SignOut - Service stopped successfully.");
        } else {
            LogUtil.e("IndoorNow_IndoorNowServiceManager", "SignOut - Stop service failed.");
        }
        // Read before clearAllData so the package name can outlive sign-out.
        String pkgname = PreferenceManager.getValue(context, "packagename");
        if (PreferenceManager.clearAllData(context)) {
            LogUtil.i("IndoorNow_IndoorNowServiceManager", "SignOut - Preference data cleared successfully.");
            // Writes the package name back after the wipe; the return value reflects only whether
            // clearing succeeded.
            PreferenceManager.addData(context, "packagename", pkgname);
            return true;
        } else {
            LogUtil.e("IndoorNow_IndoorNowServiceManager", "SignOut - Clearing preference data failed.");
            return false;
        }
    }

    public UserInfo getUserInfo(Context context) {
        UserInfo userInfo = null;
        // Returns null when not signed in, so callers must check for null.
        if (isSignedIn(context)) {
            int userNo = PreferenceManager.getIntValue(context, "userno");
            int loginType = PreferenceManager.getIntValue(context, "loginType");
            userInfo = new UserInfo(userNo, loginType);
        }
        return userInfo;
    }

    public UserSettingInfo getUserSettingInfo(ContextWrapper context) {
        // Built fresh on each call from current device, permission, GPS and scan state; nothing is
        // cached.
        UserSettingInfo uinfo = new UserSettingInfo(
                SystemUtil.getDeviceInfo(),
                SystemUtil.isLocationPermission(context),
                SystemUtil.isGPSAvailable(context),
                SystemUtil.isScanAlwaysAvailable(context));
        return uinfo;
    }

    public void startService(ISuccessCallback callback) {
        // Uses a running time of 10000 when none is given.
        startService(10000L, callback);
    }

    public void startService(long timeOfRunning, ISuccessCallback callback) {
        // Does not start anything itself: it syncs with the server first, and StartServiceCallback
        // receives timeOfRunning to continue once the sync answers.
        dataService.syncWithServer(true, new StartServiceCallback(this, callback, timeOfRunning));
    }

    public boolean stopService() {
        // Geofence preferences and the "isRunningService" flag change only when the stop succeeds;
        // on failure they stay as they were.
        if(ServiceWatcher.stop(context)) {
            if(dataService.useGeofence()) {
                dataService.resetGeoPreference();
            }
            PreferenceManager.addData(context, "isRunningService", "false");
            return true;
        } else {
            return false;
        }
    }

    public boolean isServiceRunning(Context context) {
        // Checks only for BeaconScanService, by its canonical class name; isOtherServiceRunning
        // takes any class name.
        return ServiceUtil.isServiceRunning(context, BeaconScanService.class.getCanonicalName());
    }

    public boolean isOtherServiceRunning(Context context, String serviceClassName) {
        return ServiceUtil.isServiceRunning(context, serviceClassName);
    }

    public void setMasterAppServiceName(String name) {
        // A null name is ignored and leaves both the stored value and the field unchanged.
        if (name != null) {
            PreferenceManager.addData(context, "masterAppServiceName", name);
            masterAppServiceName = name;
        }
    }

    public boolean checkBluetoothEnableDevice(Context context) {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // True whenever the device has a default adapter, whether Bluetooth is on or off;
        // isBluetoothEnabled reports the on/off state.
        if (btAdapter != null) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * One receiver per manager, created with this manager; the same object must be passed to
     * unregister.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BluetoothStateReceiver(this);

    BluetoothStateChangedListener bluetoothListener;

    public boolean registerBluetoothStateChangedReceiver(Context context, BluetoothStateChangedListener listener) {
        LogUtil.i("IndoorNow_IndoorNowServiceManager", "BluetoothStateChangedReceiver is registered.");

        // Replaces any listener stored earlier; the constructor passes this manager.
        bluetoothListener = listener;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the application context so it is not bound to the lifetime of an Activity
        // passed in.
        context.getApplicationContext().registerReceiver(bluetoothStateReceiver, filter);
        return true;
    }

    public void unregisterBluetoothStateChangedReceiver(Context context) {
        try {
            // Must use the application context that registration used; calling this when not
            // registered throws IllegalArgumentException, which is caught and logged.
            context.getApplicationContext().unregisterReceiver(bluetoothStateReceiver);
            LogUtil.i("IndoorNow_IndoorNowServiceManager", "BluetoothStateChangedReceiver is unregistered.");
        } catch(IllegalArgumentException e) {
            LogUtil.e("IndoorNow_IndoorNowServiceManager", "BluetoothStateChangedReceiver was not registered.");
        }
    }

    public void onBluetoothTurningOn() {}
    public void onBluetoothOn() {}
    public void onBluetoothTurningOff() {}
    public void onBluetoothOff() {}

    public boolean isBluetoothEnabled(Context context) {
        return BluetoothUtil.isBluetoothEnabled();
    }

    public boolean enableBluetooth(Context context) {
    	return BluetoothUtil.enableBluetooth();
    }

    public boolean disableBluetooth(Context context) {
        return BluetoothUtil.disableBluetooth();
    }

    public List getAllCoupons() {
        return dataService.getAllCoupons();
    }

    public CouponInfo getCoupon(int eventNo) {
        return dataService.getCouponWithEventNo(eventNo);
    }

    public List getDownloadedCoupons() {
        // Asks for event types 1, 2 and 3 with status 2; the used and expired variants below
        // change only the status code, to 3 and 5.
        int[] etypes = {1, 2, 3};
        int[] status = {2};
        return dataService.getCouponWithEventTypesAndStatus(etypes, status);
    }

    /**
     * Date strings go straight to DataService with no parsing here.
     */
    public List getDownloadedCoupons(String beginDate, String endDate) {
        int[] etypes = {1, 2, 3};
        int[] status = {2};
        return dataService.getCouponWithEventTypesAndStatus(etypes, status, beginDate, endDate);
    }

    public List getUsedCoupons() {
        int[] etypes = {1, 2, 3};
        int[] status = {3};
        return dataService.getCouponWithEventTypesAndStatus(etypes, status);
    }

    public List getUsedCoupons(String beginDate, String endDate) {
        int[] etypes = {1, 2, 3};
        int[] status = {3};
        return dataService.getCouponWithEventTypesAndStatus(etypes, status, beginDate, endDate);
    }

    public List getExpiredCoupons() {
        int[] etypes = {1, 2, 3};
        int[] status = {5};
        return dataService.getCouponWithEventTypesAndStatus(etypes, status);
    }

    public List getExpiredCoupons(String beginDate, String endDate) {
        int[] etypes = {1, 2, 3};
        int[] status = {5};
        return dataService.getCouponWithEventTypesAndStatus(etypes, status, beginDate, endDate);
    }

    public List getCoupons(int[] etypes, int[] state, String beginDate, String endDate) {
        return dataService.getCouponWithEventTypesAndStatus(etypes, state, beginDate, endDate);
    }

    /**
     * Matches coupons in either of the two given states.
     */
    public List getCouponsWithTwoStatus(int state1, int state2) {
        return dataService.getCouponWithTwoStatus(state1, state2);
    }

    public List getCouponsWithTwoStatus(int state1, int state2, String beginDate, String endDate) {
        return dataService.getCouponWithTwoStatus(state1, state2, beginDate, endDate);
    }

    public List getCompanyCoupons(int companyNo) {
        return dataService.getCompanyCoupons(companyNo);
    }

    public void resetAllCouponStatus() {
        dataService.resetAllCouponStatus();
    }

    public void getCouponList(ICouponCallback callback) {
        // The company number is always taken from DataService rather than from the caller.
        ObjectPool.APIManager().requestEventList(dataService.getCompanyNo(), new CouponListCallback(this, callback));
    }

    public void getMarkedStampList(ICouponCallback callback) {
        // Runs synchronously from local data: the callback fires on the calling thread before this
        // method returns, and no match gives an empty array rather than an error.
        List couponList = dataService.getCouponWithEventTypeAndStatus(5, 2);
        CouponInfo[] list = new CouponInfo[couponList.size()];
        couponList.toArray(list);
        callback.onResponse(list);
    }

    public void getSpecificTypeCoupons(int type, int offset, int count, ICouponCallback callback) {
        int[] etypes = {type};
        // Passes -1 where the company variants pass a company number, and a fixed 1 where the
        // array overloads take recentDays or mode.
        ObjectPool.APIManager().requestTypedEventList(dataService.getCompanyNo(), -1, etypes, 1, offset, count, new SingleTypeCouponCallback(this, callback));
    }

    public void getSpecificTypeCoupons(int type1, int type2, int offset, int count, ICouponCallback callback) {
        int[] etypes = {type1 ,type2};
        ObjectPool.APIManager().requestTypedEventList(dataService.getCompanyNo(), -1, etypes, 1, offset, count, new DoubleTypeCouponCallback(this, callback));
    }

    public void getSpecificTypeCoupons(int[] etypes, int offset, int count, ICouponCallback callback) {
        ObjectPool.APIManager().requestTypedEventList(dataService.getCompanyNo(), -1, etypes, 1, offset, count, new TypeArrayCouponCallback(this, callback));
    }

    public void getSpecificTypeCoupons(int[] etypes, int recentDays, int offset, int count, ICouponCallback callback) {
        ObjectPool.APIManager().requestTypedEventList(dataService.getCompanyNo(), -1, etypes, recentDays, offset, count, new TypeArrayDaysCouponCallback(this, callback));
    }

    public void getSpecificTypeCoupons(int[] types, int mode, String beginDate, String endDate, int offset, int count, ICouponCallback callback) {
        ObjectPool.APIManager().requestTypedEventListInPeriod(dataService.getCompanyNo(), -1, types, mode, beginDate, endDate, offset, count, new TypeArrayTextCouponCallback(this, callback));
    }

    public void getSpecificTypeCompanyCoupons(int type, int companyNo, int offset, int count, ICouponCallback callback) {
        int[] etypes = {type};
        // The own company number still comes from DataService; the caller's companyNo goes in the
        // second slot.
        ObjectPool.APIManager().requestTypedEventList(dataService.getCompanyNo(), companyNo, etypes, 1, offset, count, new CompanySingleTypeCouponCallback(this, callback));
    }

    public void getSpecificTypeCompanyCoupons(int type1, int type2, int companyNo, int offset, int count, ICouponCallback callback) {
        int[] etypes = {type1 ,type2};
        ObjectPool.APIManager().requestTypedEventList(dataService.getCompanyNo(), companyNo, etypes, 1, offset, count, new CompanyDoubleTypeCouponCallback(this, callback));
    }

    public void getSpecificTypeCompanyCoupons(int[] types, int mode, int companyNo, int offset, int count, ICouponCallback callback) {
        // Passes the caller's mode where the single and double type overloads pass a fixed 1.
        ObjectPool.APIManager().requestTypedEventList(dataService.getCompanyNo(), companyNo, types, mode, offset, count, new CompanyTypeArrayCouponCallback(this, callback));
    }

    public void getSpecificTypeCompanyCoupons(int[] types, int mode, int companyNo, String beginDate, String endDate, int offset, int count, ICouponCallback callback) {
        ObjectPool.APIManager().requestTypedEventListInPeriod(dataService.getCompanyNo(), companyNo, types, mode, beginDate, endDate, offset, count, new CompanyTypeArrayTextCouponCallback(this, callback));
    }

    public CompanyInfo getCompanyInfo(int companyNo) {
        return dataService.getCompanyInfo(companyNo);
    }

    public List getCompanyList() {
        return dataService.getCompanyList();
    }

    public void getCompanyList(ICompanyCallback callback) {
        dataService.getCompanyList(callback);
    }

    public void getCompanyEventCountMap(ICompanyCountMapCallback callback) {
        int[] etypes = {1, 3};
        // Default query counts event types 1 and 3 with 1 in the recentDays slot.
        ObjectPool.APIManager().requestCompanyEventCount(etypes, 1, dataService.getCompanyNo(), new CompanyEventCountCallback(this, callback));
    }

    public void getCompanyEventCountMap(int[] etypes, int recentDays, ICompanyCountMapCallback callback) {
        ObjectPool.APIManager().requestCompanyEventCount(etypes, recentDays, dataService.getCompanyNo(), new CompanyEventCountArrayCallback(this, callback));
    }

    public void getCompanyEventCountMap(int[] etypes, int mode, String beginDate, String endDate, ICompanyCountMapCallback callback) {
        ObjectPool.APIManager().requestCompanyEventCountInPeriod(etypes, mode, dataService.getCompanyNo(), beginDate, endDate, new CompanyEventCountTextCallback(this, callback));
    }

    public void getBranchList(IBranchListCallback callback) {
        ObjectPool.APIManager().requestBranchList(dataService.getCompanyNo(), new BranchListCallback(this, callback));
    }

    public void popupCoupon(CouponInfo coupon, ICouponCallback callback) {

        // The cast throws ClassCastException if the CouponInfo is not a BeaconCoupon; the download
        // and use methods below cast the same way.
        dataService.popupCoupon((BeaconCoupon) coupon, false, callback);
    }

    public void downloadCoupon(CouponInfo coupon, int companyNo, ICouponUseCallback callback) {
        dataService.downloadCoupon((BeaconCoupon) coupon, companyNo, callback);
    }

    public void downloadCoupon(CouponInfo coupon, ICouponUseCallback callback) {
        dataService.downloadCoupon((BeaconCoupon) coupon, callback);
    }

    public void useCoupon(CouponInfo coupon, ICouponUseCallback callback) {
        dataService.useCoupon((BeaconCoupon) coupon, callback);
    }

    public void deleteCoupon(CouponInfo coupon, ICouponUseCallback callback) {
        // Unlike popup, download and use, passes the CouponInfo without casting.
        dataService.deleteCoupon(coupon, callback);
    }

    public void getGeoZoneList(int cateNo, double lat, double lng, int mode, int page, int count, IGeoZoneExtListCallback callback) {
        ObjectPool.APIManager().requestGeoZoneList(cateNo, lat, lng, mode, page, count, new GeoZoneListCallback(this, callback));

    }

    public void getCategoryList(int mode, ICategoryListCallback callback) {
        ObjectPool.APIManager().requestCategoryList(mode, new CategoryListCallback(this, callback));
    }

    public void setGeofenceType(GeofenceHandleType type) { dataService.setGeofenceType(type); }

    public void showLog(boolean enable) {
        // Stored as the text "true" or "false", then the same flag is applied to LogUtil, the
        // virtual beacon config and DLog.
        PreferenceManager.addData(context, "showLog", enable ? "true" : "false");
        LogUtil.showLog(enable);
        com.virtualbeacon.vbconfig.Config.setReleaseLog(enable);
        DLog.isDebug = enable;
    }

    public void lockScroll(boolean enable) {
        LogUtil.lockScroll(enable);
    }

    public void setFilteringText(String text) {
        LogUtil.setFilteringText(text);
    }

    public void addLogListView(ListView logListView) {
        LogUtil.addLogListView(logListView);
    }

    public void setLimitLine(int lines) {
        LogUtil.setLimitLine(lines);
    }

    // Converts the "event_list" of a server response into coupons; parse failures report error 1701.
    static void handleEventListResponse(IndoorNowServiceManager manager, JSONObject response, ICouponCallback callback) {
        // A missing or non-array "event_list" reports 1701 and returns, so onResponse is never
        // called.
        JSONArray jsonArray;
        try {
            jsonArray = response.getJSONArray("event_list");
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1701);
            return;
        }
        EventList eventList;
        try {
            // Both JSONException and ParseException from EventList lead to the same 1701 error.
            eventList = new EventList(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(1701);
            return;
        } catch (ParseException e) {
            e.printStackTrace();
            callback.onError(1701);
            return;
        }
        // Array sized from the parsed list, so an empty "event_list" gives an empty array, not an
        // error.
        CouponInfo[] list = new CouponInfo[eventList.length()];
        for (int i = 0; i < eventList.length(); i++) {
            // Passes null as the first argument of convertToCouponInfo for every entry.
            list[i] = DataService.convertToCouponInfo(null, eventList.at(i));
        }
        callback.onResponse(list);
    }

    /**
     * Unlike the event list handler, errors are not turned into a code: a missing "branch_list" or
     * a non-object entry throws JSONException to the caller, and an empty array gives an empty
     * result.
     */
    static Branch[] parseBranchList(IndoorNowServiceManager manager, JSONObject response) throws JSONException {
        JSONArray jsonArray = response.getJSONArray("branch_list");
        Branch[] branches = new Branch[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            branches[i] = new Branch(jsonArray.getJSONObject(i));
        }
        return branches;
    }

    public boolean hasFeature(int feature) {
        // Passes only if every bit asked for is in FEATURES: 5 gives 5 & 7 = 5, true; 8 gives 8 &
        // 7 = 0, false; 0 always passes.
        if ((feature & FEATURES) == feature)
            return true;
        else
            return false;
    }

    public boolean isServiceAvailable() {
        return false;
    }
}
