/*
 * Keeps the proximity service's local data and turns zone, geofence and coupon actions into server
 * requests. Coupons, companies and popped-up event times live in DatabaseManager tables; the app
 * profile, zone, branch and company lists come from FileManager; requests go out through
 * ObjectPool.APIManager() with a handler object that receives each reply. Most coupon readers and
 * coupon actions first run updateCouponAvailability, so expiry and daily resets are written before
 * a query or status check. Geofence transitions come back from GeofencingService into onGeoEnter
 * and onGeoExit, and zone events reach the app through the IndoorNowListener. The last seen
 * calendar day is kept in preferences under currentYear, currentMonth and currentDay, and both
 * updateCouponAvailability and updateHistory write it.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseBooleanArray;

import com.renlavel.lottedutyfree.BeaconScanService;
import com.prinedex.indoornow.beacon.sdk.util.BluetoothUtil;
import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.network.v2.data.CouponHistory;
import com.prinedex.indoornow.network.v2.data.CouponHistoryItem;
import com.prinedex.indoornow.network.v2.data.EventDetail;
import com.prinedex.indoornow.proximity.IndoorNowProximityLibrary;
import com.prinedex.indoornow.proximity.data.Event;
import com.prinedex.indoornow.proximity.data.EventList;
import com.prinedex.indoornow.proximity.data.GeoZoneExt;
import com.prinedex.indoornow.proximity.data.MicroZone;
import com.prinedex.indoornow.proximity.service.IProximityServiceManager;
import com.prinedex.indoornow.proximity.service.IndoorNowListener;
import com.prinedex.indoornow.proximity.service.ObjectPool;
import com.prinedex.indoornow.proximity.service.ble.ServiceUtil;
import com.prinedex.indoornow.proximity.service.ble.ServiceWatcher;
import com.prinedex.indoornow.proximity.service.callback.IAppProfileCallback;
import com.prinedex.indoornow.proximity.service.callback.IBranchListCallback;
import com.prinedex.indoornow.proximity.service.callback.ICompanyCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponUseCallback;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;
import com.prinedex.indoornow.proximity.service.callback.IZoneListCallback;
import com.prinedex.indoornow.proximity.service.geo.GeofencingListener;
import com.prinedex.indoornow.proximity.service.geo.GeofencingService;
import com.prinedex.indoornow.proximity.service.util.SystemUtil;
import com.prinedex.msi2.statefinder.location.MsiLocationStateEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements GeofencingListener because the constructor hands this object to GeofencingService,
 * which then calls onGeoEnter and onGeoExit on it.
 */
public class DataService implements GeofencingListener {
	private static final String TAG = "IndoorNow_DataService";
    
    /**
     * Only instance; volatile so a thread that reads it outside the lock sees a fully built
     * object.
     */
    private static volatile DataService instance;
    
    /**
     * Context from the first getInstance call; the contexts passed to later calls are not used.
     */
    Context context;
    
    FileManager fileManager;
    
    /**
     * Every read or write opens the manager first and closes it (often together with the cursor)
     * before returning.
     */
    DatabaseManager databaseManager;

    HashMap syncStatusMap;

    /**
     * Read in checkUpdateFinished as String keys mapped to Boolean values; any false value means
     * an update is still pending.
     */
    HashMap pendingMap;
    
    /**
     * Gets zone and geofence callbacks; while it is null those callbacks are skipped with an error
     * log, and triggerEvent returns at once.
     */
    IndoorNowListener listener = null;
    
    private GeofencingService geofencingService = null;
    
	/**
	 * The first call builds the instance with its context; every later call returns that same
	 * object.
	 */
	public static synchronized DataService getInstance(Context context) {
        if(instance == null) {
            synchronized(DataService.class) {
            	if(instance == null) instance = new DataService(context);
            }
        }
        
        return instance;
    }
	
    /**
     * Field initialisers run before this body, so microZoneByBeaconCallback at the end of the
     * class already exists when it is registered below.
     */
    private DataService(Context context) {
        this.context = context;

		// Runs first because the last step reads ObjectPool.ProximityLibrary(), and the other
		// members use ObjectPool too.
		ObjectPool.Init(this.context);
        fileManager = new FileManager(context);
        
        databaseManager = new DatabaseManager(context);
        
        // Passing this makes geofence enter and exit events come back to onGeoEnter and onGeoExit.
        geofencingService = new GeofencingService(context, this);
        
        // Set IMicroZoneByBeacon callback
    	ObjectPool.ProximityLibrary().setIMicroZoneByBeacon(microZoneByBeaconCallback);
	}
    
    public ApplicationProfile getAppProfile() {
    	return fileManager.getAppProfile();
    }
    
    public List getUuidList() {
    	return fileManager.getUuidList();
    }
    
    public void getAppProfile(String uuid, IAppProfileCallback callback) {
    	// Passes false in the first slot; updateAppProfile passes the server's updated flag in the
    	// same slot.
    	fileManager.getAppProfile(false, uuid, callback);
    }

    public void getBranchList(IBranchListCallback callback) {
    	fileManager.getBranchList(false, callback);
    }

    public void getZoneList(IZoneListCallback callback) {
    	fileManager.getZoneList(false, callback);
    }
    
	// ------------------------------
    // Data Access Object.

    /** Marks expired coupons and, when the date has changed, resets daily-refresh coupons. */
    public synchronized void updateCouponAvailability() {
    	// Calendar.MONTH is zero-based; the value is stored and compared in that form, so
    	// comparisons stay consistent.
    	int currentYear, currentMonth, currentDay;
    	{
	    	Calendar cal = Calendar.getInstance();
	    	currentYear = cal.get(Calendar.YEAR);
	    	currentMonth = cal.get(Calendar.MONTH);
	    	currentDay = cal.get(Calendar.DATE);
    	}
    	
    	boolean isTimeChanged = false;
    	
    	int savedYear, savedMonth, savedDay;
    	{
	    	savedYear = PreferenceManager.getIntValue(context, "currentYear");
	    	savedMonth = PreferenceManager.getIntValue(context, "currentMonth");
	    	savedDay = PreferenceManager.getIntValue(context, "currentDay");
	    	
	    	// Any field that differs counts as a new day. Example: saved day 14 and current day 15
	    	// with the same year and month gives true.
	    	isTimeChanged = (currentYear != savedYear) || (currentMonth != savedMonth) || (currentDay != savedDay);
    	}
    	
    	// Today is saved before the scan, so a second call on the same day finds no change and
    	// daily-refresh coupons are reset at most once per day.
    	if(isTimeChanged) {
	    	savedYear = currentYear;
	    	savedMonth = currentMonth;
	    	savedDay = currentDay;

	    	PreferenceManager.addIntData(context, "currentYear", savedYear);
	    	PreferenceManager.addIntData(context, "currentMonth", savedMonth);
	    	PreferenceManager.addIntData(context, "currentDay", savedDay);
    	}
    	
    	databaseManager.open();
    	
    	Cursor c = databaseManager.readAllCoupons();
    	
        // The do-while reads the row under the cursor before moving on, so it depends on
        // readAllCoupons returning a cursor already on its first row; an empty cursor skips the
        // loop.
        if(c.getCount() > 0) {
        	do {
	            BeaconCoupon info = new BeaconCoupon(c);
	            
	            // A coupon that is not yet valid or already past its end counts as expired; the
	            // change is written to the database at once.
	            if(isCouponExpired(info)) {
	            	info.expired();
	            	
	                // Update db
	            	databaseManager.updateCoupon(info.getEventNo(), info);
	            }
	            
	            // Both checks act on the same object, so an expired daily-refresh coupon on a new
	            // day is written twice, and the state after dailyReset is the one stored last.
	            if(isTimeChanged && info.isDailyRefresh()) {
	            	info.dailyReset();
	            	
	                // Update db
	            	databaseManager.updateCoupon(info.getEventNo(), info);
	            }
        	} while(c.moveToNext() && (false == c.isAfterLast()));
        }
        
        // Closes the cursor along with the manager.
        databaseManager.close(c);
    }
    
    /**
     * Expired means the current time is before the valid start or after the valid end plus one day
     * (86,400,000 ms). Example: with the end stored as midnight at the start of its last day, noon
     * that day leaves 12 hours before the end, so the coupon is still valid.
     */
    private static boolean isCouponExpired(BeaconCoupon coupon) {
    	try {
	    	long current = System.currentTimeMillis(),
	    		start = coupon.getValidStartDate().getTime(),
	    		end = coupon.getValidEndDate().getTime() + 86400000L;
	    	
	    	if(current < start || end < current) {
				return true;
	        }
    	} catch (RuntimeException e) {
    		// Unchecked exceptions pass to the caller; a checked one is printed and the coupon
    		// counts as not expired.
    		throw e;
    	} catch (Exception pe) {
    		// the coupon's date getters rethrow their ParseException unchecked
    		pe.printStackTrace();
    	}
    	
    	return false;
    }
    
    /** Deletes all stored events and coupons and stores the coupons of the given history. */
    public synchronized void updateHistory(CouponHistory response) {
    	// Replaces rather than merges: events are cleared too, so afterwards isPopupAllowed finds
    	// no popped-up time and allows every event.
    	databaseManager.open();
    	databaseManager.deleteAllEvent();
    	databaseManager.deleteAllCoupon();

    	List<CouponHistoryItem> history = (List<CouponHistoryItem>) response.getList();
        // Each history item becomes a stored coupon with the status the server reports, after the
        // mapping in convertToCouponInfo.
        for(CouponHistoryItem data : history) {
            BeaconCoupon coupon = convertToCouponInfo(data);
            if(coupon != null) {
                databaseManager.createCoupon(coupon);
            }
        }
    	
    	databaseManager.close();

    	// Update the saved current time in Preference
    	Calendar c = Calendar.getInstance();
    	
    	int currentYear = c.get(Calendar.YEAR),
    		currentMonth = c.get(Calendar.MONTH),
    		currentDate = c.get(Calendar.DATE);

    	PreferenceManager.addIntData(context, "currentYear", currentYear);
    	PreferenceManager.addIntData(context, "currentMonth", currentMonth);
    	PreferenceManager.addIntData(context, "currentDay", currentDate);
    }
    
    /** Get all coupons. */
    public synchronized List getAllCoupons() {
    	databaseManager.open();
    	
    	// Writes expiry and daily-reset changes before the query, so the rows read next reflect
    	// them; the same order is used by every coupon reader below.
    	updateCouponAvailability();
    	
        Cursor c = databaseManager.readAllCoupons();
        
        databaseManager.close();
        
        // toCouponList reads every row into a list and closes the cursor.
        return toCouponList(c);
    }
    
    /** Get a coupon info with event no. */
    public synchronized CouponInfo getCouponWithEventNo(int eventNo) {
    	databaseManager.open();
    	
    	updateCouponAvailability();
    	
        Cursor c = databaseManager.readCoupon(eventNo);
        
        databaseManager.close();
        
        BeaconCoupon coupon;
        
        // Only the first row is used; with no row for the event number the result is null.
        if(c.getCount() > 0) {
        	coupon = new BeaconCoupon(c);
        } else {
        	coupon = null;
        }
        
        c.close();
        
        return coupon;
    }
    
    /** Get all coupons with the given status. */
    public synchronized List getCouponWithStatus(int status) {
    	databaseManager.open();
    	
    	updateCouponAvailability();
    	
        // Same read pattern as getAllCoupons, filtered by one status.
        Cursor c = databaseManager.readCouponWithStatus(status, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }
    
    /**
     * Matches one event type together with one status.
     */
    public synchronized List getCouponWithEventTypeAndStatus(int eventType, int status) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithEventTypeAndStatus(eventType, status, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }

    public synchronized List getCouponWithTwoEventTypesAndStatus(int eventType1, int eventType2, int status) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithTwoEventTypesAndStatus(eventType1, eventType2, status, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }

    /**
     * Matches either of two event types together with either of two statuses.
     */
    public synchronized List getCouponWithTwoEventTypesAndTwoStatus(int eventType1, int eventType2, int status1, int status2) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithTwoEventTypesAndTwoStatus(eventType1, eventType2, status1, status2, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }

    /**
     * Takes arrays of event types and statuses; the overload below adds a start and end date
     * string to the same query.
     */
    public synchronized List getCouponWithEventTypesAndStatus(int[] multiEventTypes, int[] multiStatus) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithEventTypesAndStatus(multiEventTypes, multiStatus, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }

    public synchronized List getCouponWithEventTypesAndStatus(int[] multiEventTypes, int[] multiStatus, String startDate, String endDate) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithEventTypesAndStatus(multiEventTypes, multiStatus, startDate, endDate, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }

    public synchronized List getCouponWithTwoStatus(int status1, int status2) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithTwoStatus(status1, status2, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }

    /**
     * Date-bounded form of getCouponWithTwoStatus; the date strings go to the query unchanged.
     */
    public synchronized List getCouponWithTwoStatus(int status1, int status2, String startDate, String endDate) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithTwoStatus(status1, status2, startDate, endDate, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }
    
    /** Get all coupons from a certain company. */
    public synchronized List getCompanyCoupons(int companyNo)
    {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	// Filters by the company number stored in each coupon row, which triggerEvent and
    	// downloadCoupon can change.
    	Cursor c = databaseManager.readCouponWithCompanyNo(companyNo, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }
    
    /** Get all coupons with a specific event type */
    public synchronized List getSpecificTypeCoupons(int type) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithEventType(type,  null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }
    
    /** Get all coupons with one of two specific event types */
    public synchronized List getSpecificTypeCoupons(int type1, int type2) {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	// Rows whose event type is either of the two values.
    	Cursor c = databaseManager.readCouponWithTwoEventTypes(type1, type2, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }
    
    /** Get all coupons from a certain company with a specific event type. */
    public synchronized List getSpecificTypeCompanyCoupons(int type, int companyNo)
    {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	Cursor c = databaseManager.readCouponWithCompanyNoAndEventType(companyNo, type, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }
    
    /** Get all coupons from a certain company with one of two specific event types. */
    public synchronized List getSpecificTypeCompanyCoupons(int type1, int type2, int companyNo)
    {
    	databaseManager.open();
    	
    	updateCouponAvailability();

    	// Company filter combined with either of two event types.
    	Cursor c = databaseManager.readCouponWithCompanyNoAndTwoEventTypes(companyNo, type1, type2, null);
        
        databaseManager.close();
        
        return toCouponList(c);
    }
    
    /**
     * Always returns a list, empty when the cursor has no rows, and always closes the cursor, so
     * callers must not use it afterwards.
     */
    private static List toCouponList(Cursor c) {
    	List<CouponInfo> coupons = new ArrayList<CouponInfo>();
    	
    	if(c.getCount() > 0) {
    		do {
	            BeaconCoupon coupon = new BeaconCoupon(c);
	            
	            coupons.add(coupon);
    		} while(c.moveToNext() && (false == c.isAfterLast()));
        }
    	
    	c.close();
    	
    	return coupons;
    }
    
    /**
     * Clears coupons and popped-up event times but not the saved day.
     */
    public void resetAllCouponStatus() {
    	databaseManager.open();
    	
    	databaseManager.deleteAllEvent();
    	databaseManager.deleteAllCoupon();

		databaseManager.close();
	}

	/**
	 * Updates only a coupon already stored under the event number; an event with no stored coupon
	 * is left out, and triggerEvent then builds the coupon from the event instead.
	 */
	public void updateCouponByEvent(BeaconCoupon coupon) {
    	databaseManager.open();
    	
    	int eventNo = coupon.getEventNo();
    	
    	Cursor cursor = databaseManager.readCoupon(eventNo);
    	
   		if(cursor.getCount() > 0) {
   			databaseManager.updateCouponByEvent(coupon.getEventNo(), coupon);
   		}

		databaseManager.close(cursor);
	}
    
    // ------------------------------
    // Others
    
    public synchronized CompanyInfo getCompanyInfo(int companyNo) {
    	databaseManager.open();
    	
        Cursor c = databaseManager.readCompany(companyNo);
        
        Company company;
        
        // Returns null when no company row has that number.
        if(c.getCount() > 0) {
        	company = new Company(c);
        } else {
        	company = null;
        }
        
        databaseManager.close(c);
        
        return company;
    }
    
    /**
     * Builds one Company per row of the local table, in cursor order; an empty table gives an
     * empty list.
     */
    public synchronized List getCompanyList() {
    	databaseManager.open();
    	
    	List list = new ArrayList();
    	
        Cursor c = databaseManager.readAllCompanys();
        
        if(c.getCount() > 0) {
	        do {
		        Company data = new Company(c);
		        
		        list.add(data);
	        } while(c.moveToNext() && (false == c.isAfterLast()));
        }

		databaseManager.close(c);
		
        return list;
    }
    
    public int getCompanyNo() {
    	// Relies on a loaded app profile; the number is sent as the company in several server
    	// requests.
    	return getAppProfile().getCompanyNo();
    }
    
    public List getCompanyListFromFileManager() {
    	return fileManager.getCompanyList();
    }
    
    /**
     * Asynchronous: the list arrives through CompanyListHandler, not as a return value.
     */
    public void getCompanyList(ICompanyCallback callback) {
    	LogUtil.d(TAG, ">> Download company list from the server");
    	
    	int companyNo = getCompanyNo();
		
		ObjectPool.APIManager().requestCompanyList(companyNo, new CompanyListHandler(this, callback));
	}

	/**
	 * Replaces the company table; duplicate numbers keep only the first entry. Example: companies
	 * numbered 7, 9, 7 store 7 and 9, and the second 7 is skipped.
	 */
	public void updateCompanyDatabase(List companyList) {
		databaseManager.open();

		databaseManager.deleteAllCompany();

        List<Integer> companyNoList = new ArrayList<Integer>();
        
		for (Iterator i = companyList.iterator(); i.hasNext();) {
			Company company = (Company) i.next();
			
			if (!companyNoList.contains(company.getNo())) {
                databaseManager.createCompany(company);
                companyNoList.add(company.getNo());
			}
		}

		databaseManager.close();
	}
    
	/**
	 * Condition 1 calls onEnterZone and 2 calls onExitZone; other values notify neither. The
	 * zone-event request is sent in every case, even without a listener.
	 */
	public synchronized void triggerZoneEventWithCondition(MicroZone zone, int condition, ISuccessCallback callback) {
		// Call Event callback function
    	if(listener != null) {
			String zoneName = (zone.getName() != null) ? zone.getName() : "NULL";
    		
			if(condition == 1) {
				listener.onEnterZone(zone);
			} else if(condition == 2) {
				listener.onExitZone(zone);
			}
		} else {
			LogUtil.e(TAG, "triggerZoneEventWithCondition - IndoorNowListener is NULL.");
		}

		int companyNo = fileManager.getAppProfile().getCompanyNo();
		
		// The condition, zone and callback go to ZoneEventHandler with the request so the reply
		// can be matched to this trigger.
		ObjectPool.APIManager().requestZoneEvents(zone.getZoneNo(), companyNo, new ZoneEventHandler(this, condition, zone, callback) );
	}
	
	// ------------------------------
	// Geofencing
	
	@Override
	public synchronized void onGeoEnter(MsiLocationStateEvent e) {
		LogUtil.i(TAG, "onGeoEnter :: ");
		
		if(listener != null) {
			// The event name carries the geo number as decimal text; Integer.parseInt throws
			// NumberFormatException for any other text.
			int geoNo = Integer.parseInt(e.mEventName);
			
			// Can be null when no known geo zone has this number; the listener then gets null, and
			// logGeofenceEvent skips the server calls.
			GeoZoneExt geoZoneExt = findGeoZoneExt(geoNo);
			
			listener.onGeofencingEnter(geoZoneExt);
			
			logGeofenceEvent(e.mLocation.getLatitude(), e.mLocation.getLongitude(),
    				GeofencingService.GEOFENCE_ENTER, geoZoneExt, geoNo);
		} else {
			LogUtil.e(TAG, "onGeoEnter - IndoorNowListener is NULL.");
		}

		// Runs whether or not a listener is set. In automatic mode Bluetooth is switched on if it
		// is off; in event mode nothing is done here.
		if(fileManager.getAppProfile() != null && fileManager.getAppProfile().isUseBeacon()) {
			switch(this.getGeoHandleType()) {
			case GEOFENCE_AUTO:
				if(BluetoothUtil.isBluetoothEnabled() == false) {
					// Enable Bluetooth
					BluetoothUtil.enableBluetooth();
				}

				break;
			case GEOFENCE_EVENT:
				break;
			// getGeoHandleType returns only the two values above, so the shown code never reaches
			// this branch.
			default:
				throw new RuntimeException();
			}
		}
   }
   
	@Override
    public synchronized void onGeoExit(MsiLocationStateEvent e) {
    	LogUtil.i(TAG, "onGeoExit :: ");
    	
    	if(listener != null) {
			int geoNo = Integer.parseInt(e.mEventName);

			GeoZoneExt geoZoneExt = findGeoZoneExt(geoNo);

			listener.onGeofencingExit(geoZoneExt);

			logGeofenceEvent(e.mLocation.getLatitude(), e.mLocation.getLongitude(),
					GeofencingService.GEOFENCE_EXIT, geoZoneExt, geoNo);
		} else {
			LogUtil.e(TAG, "onGeoExit - IndoorNowListener is NULL.");
		}
    }
    
    /**
     * Returns early without ObjectPool, FileManager or an app profile, and does nothing for a null
     * zone. Otherwise it sends two requests: branch events for the zone's branch, with -1 as the
     * second argument, and a geofence log with the position and app profile number.
     */
    private void logGeofenceEvent(final double lat, final double lon, final int eventType, final GeoZoneExt zone, final int geoNo) {
    	if(ObjectPool.Instance() == null || fileManager == null || fileManager.getAppProfile() == null)
    		return;

    	if(zone != null)
    	{
	    	String eventInfo = (zone.getCompanyNo() + " " + zone.getGeoNo() + " " + lat + " " + lon
	    			+ " " + fileManager.getAppProfile().getNo());
	    	
	    	// eventType only selects the log text; both requests below carry it unchanged.
	    	if(eventType == GeofencingService.GEOFENCE_ENTER) {
	    		LogUtil.i(TAG, "GeofenceEnter is " + eventInfo);
	    	} else if(eventType == GeofencingService.GEOFENCE_EXIT) {
	    		LogUtil.i(TAG, "GeofenceExit is " + eventInfo);
			}
	    	
			ObjectPool.APIManager().requestBranchEvents(getCompanyNo(), -1, zone.getBranchNo(), new GeofenceEventHandler(this, eventType, zone));
			
	    	ObjectPool.APIManager().sendGeofenceLog(zone.getCompanyNo(), zone.getBranchNo(),
	    			geoNo, eventType, lat, lon, fileManager.getAppProfile().getNo(),
	    			new GeofenceLogHandler(this));
    	}
    }
    
    /**
     * With no stored event row the popup is allowed. Otherwise refreshTime sets the wait after the
     * last popup: 2 is 1 day, 3 is 3 hours, 4 is 6 hours, 5 is 12 hours, 99 allows it at once.
     * Other values keep Long.MAX_VALUE, so an event with one of them pops up only once. Example:
     * refreshTime 3 with last popup 1,000,000 ms allows it again from 11,800,000 ms.
     */
    boolean isPopupAllowed(Event event) {
    	boolean popupAllowed = true;

        databaseManager.open();
        
        Cursor c = databaseManager.readEvent(event.getEventNo());
        
        if(c.getCount() > 0) {
        	// Already event history exist.
        	long lastPoppedUp = c.getLong(c.getColumnIndex("popped_up_time"));
        	
        	LogUtil.i(TAG, "Event no = " + event.getEventNo() + " / Last popped-up time = " + lastPoppedUp);
        	
        	long allowedTime = Long.MAX_VALUE;
        	
        	int refreshTime = event.getRefreshTime();
        	
        	switch(refreshTime) {
        	case 2:
        		// Allow after 1 day
        		allowedTime = lastPoppedUp + 86400000;
        		break;
        	case 3:
        		// Allow after 3 hours
        		allowedTime = lastPoppedUp + 10800000;
        		break;
        	case 4:
        		// Allow after 6 hours
        		allowedTime = lastPoppedUp + 21600000;
        		break;
        	case 5:
        		// Allow after 12 hours
        		allowedTime = lastPoppedUp + 43200000;
        		break;
        	case 99:
        		// Allow at all times
        		allowedTime = 0;
        		break;
        	default:	
        		break;
        	}
        	
        	long currentTime = System.currentTimeMillis();
        	
        	if(currentTime < allowedTime) {
	        	popupAllowed = false;
        	}
        }
        
        databaseManager.close(c);
        
        return popupAllowed;
    }
    
    private synchronized boolean isEventAvailable(Event event) {
    	// Passes the current time so availability is judged at the moment of the call.
    	return Event.isEventAvailableNow(event, System.currentTimeMillis());
    }
    
    /**
     * Statuses 0, 1 and 2 always pass; status 3 passes only with content type 2 or 4. && binds
     * tighter than ||, so each status-3 test is paired with its content type. Example: status 3
     * with content type 5 fails.
     */
    private static boolean isCouponUsable(BeaconCoupon info) {
    	return  info.getStatus() == 0 ||
    			info.getStatus() == 1 ||
    			info.getStatus() == 2 ||
    			info.getStatus() == 3 && info.getContentType() == 2 ||
    			info.getStatus() == 3 && info.getContentType() == 4;
    }
    
    /**
     * Builds an unstored coupon from an event. A null zone puts -1 in the company, branch, place
     * and zone numbers. The URL getters must not return null, since equals is called on each
     * value.
     */
    public static BeaconCoupon convertToCouponInfo(MicroZone zone, Event event)
	{
		int eventNo = event.getEventNo();
		
		int companyNo = (zone == null) ? -1 : zone.getCompanyNo(),
			branchNo = (zone == null) ? -1 : zone.getBranchNo(),
			placeNo = (zone == null) ? -1 : zone.getPlaceNo(),
			zoneNo = (zone == null) ? -1 : zone.getZoneNo();

		String eventTitle = event.getTitle();
		String eventMessage = event.getMessage();
		String description = event.getDesc();
		int eventType = event.getType();
		int contentType = event.getContentType();
		int condition = event.getCondition();
		
		// image url
		String imageUrl = event.getImageUrl();
		if(!imageUrl.equals("") && !imageUrl.contains("http://") && !imageUrl.contains("https://")) {
			String baseUrl = "https://smartindoorapi.example";
			imageUrl = baseUrl + imageUrl;
		}
		
		// thumbnail image url
		String thumbNailUrl = event.getThumbnailImgUrl();
		if(!thumbNailUrl.equals("") && !thumbNailUrl.contains("http://") && !thumbNailUrl.contains("https://")) {
			String baseUrl = "https://smartindoorapi.example";
			thumbNailUrl = baseUrl + thumbNailUrl;
		}
		
		// barcode image url
		String barcodeUrl = event.getBarcodeImgUrl();
		if(!barcodeUrl.equals("") && !barcodeUrl.contains("http://") && !barcodeUrl.contains("https://")) {
			String baseUrl = "https://smartindoorapi.example";
			barcodeUrl = baseUrl + barcodeUrl;
		}
		
		// video url
		String videoUrl = event.getVideoUrl();
		if(!videoUrl.equals("") && !videoUrl.contains("http://") && !videoUrl.contains("https://")) {
			String baseUrl = "https://smartindoorapi.example";
			videoUrl = baseUrl + videoUrl;
		}
		
		// site url
		String siteUrl = event.getUrl();
		if(!siteUrl.equals("") && !siteUrl.contains("http://") && !siteUrl.contains("https://")) {
			String baseUrl = "https://smartindoorapi.example";
			siteUrl = baseUrl + siteUrl;
		}
		
		String serialNoStr = event.getSerialNo();

		String startDate = event.getStartDateString(),
				endDate = event.getEndDateString(),
				validStartDate = event.getValidStartDateString(),
				validEndDate = event.getValidEndDateString();
		
		String placeName = event.getPlaceUsed();
		
		int repetition = event.getRepetition();
		
		// Starts at status 0 with an empty update date; the flag argument is true only for content
		// type 5, and the event's extras are passed through.
		BeaconCoupon info = new BeaconCoupon(
				0,
				eventNo, companyNo, branchNo, placeNo, zoneNo,
				eventTitle, eventMessage, description, 
				eventType, contentType, condition,
				imageUrl, thumbNailUrl, barcodeUrl, videoUrl,
				serialNoStr, 
				startDate, endDate, validStartDate, validEndDate,
				0, // default status
				"",
				placeName, repetition,
				contentType == 5, event.getExtra(),
				siteUrl);
		
	    return info;
	}
    
    /**
     * Builds a coupon from a server history item, using the item's location numbers, status and
     * update date, and the event detail's content and dates.
     */
    public static BeaconCoupon convertToCouponInfo(CouponHistoryItem data) {
    	EventDetail detail = data.getEventDetail();

        int eventNo = detail.getEventNo();
        
        int companyNo = data.getCompanyNo(),
        	branchNo = data.getBranchNo(),
        	placeNo = data.getPlaceNo(),
        	zoneNo = data.getZoneNo();
        
        String eventTitle = detail.getTitle();
        
        String eventMessage = detail.getMessage();
        String description = detail.getDesc();
        
        int eventType = detail.getType();
        int contentType = detail.getContentType();
        int condition = detail.getCondition();
        
        // image url
        String imageUrl = detail.getImageUrl();
        if(!imageUrl.equals("") && !imageUrl.contains("http://") && !imageUrl.contains("https://")) {
            String baseUrl = "https://smartindoorapi.example";
            imageUrl = baseUrl + imageUrl;
        }

        // thumbnail image url
        String thumbNailUrl = detail.getThumbnailImgUrl();
        if(!thumbNailUrl.equals("") && !thumbNailUrl.contains("http://") && !thumbNailUrl.contains("https://")) {
            String baseUrl = "https://smartindoorapi.example";
            thumbNailUrl = baseUrl + thumbNailUrl;
        }

        // barcode image url
        String barcodeUrl = detail.getBarcodeImgUrl();
        if(!barcodeUrl.equals("") && !barcodeUrl.contains("http://") && !barcodeUrl.contains("https://")) {
            String baseUrl = "https://smartindoorapi.example";
            barcodeUrl = baseUrl + barcodeUrl;
        }

        // video url
        String videoUrl = detail.getVideoUrl();
        if(!videoUrl.equals("") && !videoUrl.contains("http://") && !videoUrl.contains("https://")) {
            String baseUrl = "https://smartindoorapi.example";
            videoUrl = baseUrl + videoUrl;
        }
        
        // site url
        String siteUrl = detail.getUrl();
        if(!siteUrl.equals("") && !siteUrl.contains("http://") && !siteUrl.contains("https://")) {
            String baseUrl = "https://smartindoorapi.example";
            siteUrl = baseUrl + siteUrl;
        }

        String serialNoStr = detail.getSerialNo();
        
        // valid date
        String startDate = detail.getStartDate(),
        		endDate = detail.getEndDate(),
        		validStartDate = detail.getValidStartDate(),
        		validEndDate = detail.getValidEndDate();
        
        int status = data.getStatus(),
        	repetition = detail.getRepetition();
        
        String dateStr = data.getUpdateDate();
        String placeName = detail.getPlaceUsed();
        
        // A coupon with repetition 1 and status 3 is stored as status 2. Example: repetition 1,
        // status 3 becomes 2, which useCoupon accepts.
        if(repetition == 1 && status == 3) {
        	status = 2;
        }

    	// The ten extra fields go in as an array in order, extra1 first.
    	BeaconCoupon info = new BeaconCoupon(
				0,
                eventNo, companyNo, branchNo, placeNo, zoneNo,
                eventTitle, eventMessage, description,
                eventType, contentType, condition,
                imageUrl, thumbNailUrl, barcodeUrl, videoUrl,
                serialNoStr,
    			startDate, endDate, validStartDate, validEndDate,
    			status, dateStr, placeName, repetition,
    			contentType == 5, new String[]{ detail.getExtra1(), detail.getExtra2(), detail.getExtra3(), detail.getExtra4(),
				detail.getExtra5(), detail.getExtra6(), detail.getExtra7(), detail.getExtra8(), detail.getExtra9(), detail.getExtra10() }, siteUrl);

    	return info;
    }
    
    /** 
     * @param geoNo : GeoNo
     * Search for GeoZone by geo no from GeoZoneExt array */
    private GeoZoneExt findGeoZoneExt(int geoNo) {
        GeoZoneExt geoZoneExt = null;
        
    	if(geofencingService.getGeoZoneExtArray() != null) {
	    	for(int i=0; i<geofencingService.getGeoZoneExtArray().length; i++) {
	    		if(geoNo == geofencingService.getGeoZoneExtArray()[i].getGeoNo()) {
	    			geoZoneExt = geofencingService.getGeoZoneExtArray()[i];
	    			break;
	    		}
	    	}
    	}

    	return geoZoneExt;
    }

    /**
     * When the campaign id is not empty and useLmms is true, the coupon goes straight to the
     * callback with no status change and no request. Otherwise a usable coupon is marked popped up
     * and a popup request is sent; an unusable one gets error 1601.
     */
    public synchronized void popupCoupon(BeaconCoupon coupon, boolean useLmms, ICouponCallback callback) {
    	updateCouponAvailability();

    	if(coupon.getCampaignId().length() > 0 && useLmms == true) {
    		// LMMS coupon, requires Internal usage
    		
    		LogUtil.i(TAG, "Internal popupCoupon :: LMMS coupon");
    		
    		callback.onResponse(new CouponInfo[] { coupon });
    	} else {
        	if(isCouponUsable(coupon)) {
        		coupon.poppedUp();
        		
        		String userId = PreferenceManager.getValue(context, "packagename");
        		
        		// Any number that is zero or below is sent as 0. Example: a coupon built from a
        		// null zone has zone number -1 and is sent with 0.
        		int companyNo = (coupon.getCompanyNo() > 0) ? coupon.getCompanyNo() : 0,
        			branchNo = (coupon.getBranchNo() > 0) ? coupon.getBranchNo() : 0,
        			placeNo = (coupon.getPlaceNo() > 0) ? coupon.getPlaceNo() : 0,
        			zoneNo = (coupon.getZoneNo() > 0) ? coupon.getZoneNo() : 0,
        			eventNo = (coupon.getEventNo() > 0) ? coupon.getEventNo() : 0;
        		
    	    	// The result reaches the caller through PopupCouponHandler, which holds the coupon
    	    	// and the callback.
    	    	ObjectPool.APIManager().requestCouponPopup(companyNo, branchNo, placeNo, zoneNo, eventNo,
    	    			userId, fileManager.getAppProfile().getNo(), new PopupCouponHandler(this, coupon, callback));
        	} else {
    			callback.onError(1601);
    		}
    	}
    }
    
    /**
     * Action type 1 clears the location numbers and then goes on as type 2; any other value does
     * nothing, and the callback is never called.
     */
    public synchronized void downloadCoupon(BeaconCoupon coupon, int actionType, ICouponUseCallback callback) {
    	switch(actionType) {
    	case 1:
    		coupon.setCompanyNo(0);
    		coupon.setBranchNo(0);
    		coupon.setPlaceNo(0);
    		coupon.setZoneNo(0);
    		
    		// Falls through to case 2
    	case 2:
    		downloadCoupon(coupon, callback);
    		
    		break;
		default: break;
    	}
    }
    
    /**
     * Only statuses 0, 1 and 2 can be downloaded. The coupon is changed by download() before the
     * request is sent, and others get error 1601.
     */
    public synchronized void downloadCoupon(BeaconCoupon coupon, ICouponUseCallback callback) {
    	updateCouponAvailability();

    	if(coupon.getStatus() == 0 ||
    			coupon.getStatus() == 1 ||
    			coupon.getStatus() == 2) {
    		coupon.download();
    		
    		String userId = PreferenceManager.getValue(context, "packagename");
    		
    		int companyNo = (coupon.getCompanyNo() > 0) ? coupon.getCompanyNo() : 0,
    			branchNo = (coupon.getBranchNo() > 0) ? coupon.getBranchNo() : 0,
    			placeNo = (coupon.getPlaceNo() > 0) ? coupon.getPlaceNo() : 0,
    			zoneNo = (coupon.getZoneNo() > 0) ? coupon.getZoneNo() : 0,
    			eventNo = (coupon.getEventNo() > 0) ? coupon.getEventNo() : 0;
    		
	    	ObjectPool.APIManager().requestCouponDownload(companyNo, branchNo, placeNo, zoneNo, eventNo,
	    			userId, fileManager.getAppProfile().getNo(), new DownloadCouponHandler(this, coupon, callback));
    	} else {
			callback.onError(1601);
		}
    }
    
    /**
     * The coupon is reloaded from the database by event number, so the caller's object is replaced
     * and only the stored state counts. Exactly one stored row is required, otherwise error 2001;
     * the stored coupon must then have status 2, otherwise error 1601.
     */
    public synchronized void useCoupon(BeaconCoupon coupon, ICouponUseCallback callback) {
    	updateCouponAvailability();

    	databaseManager.open();
    	
    	Cursor c = databaseManager.readCoupon(coupon.getEventNo());
    	
    	if(c.getCount() == 1) {
    		coupon = new BeaconCoupon(c);
    	} else {
    		databaseManager.close(c);
    		
    		callback.onError(2001);
    		
    		return;
    	}
    	
    	databaseManager.close(c);
    	
    	if(coupon.getStatus() == 2) {
    		coupon.use();
    		
    		String userId = PreferenceManager.getValue(context, "packagename");
    		
    		int companyNo = (coupon.getCompanyNo() > 0) ? coupon.getCompanyNo() : 0,
    			branchNo = (coupon.getBranchNo() > 0) ? coupon.getBranchNo() : 0,
    			placeNo = (coupon.getPlaceNo() > 0) ? coupon.getPlaceNo() : 0,
    			zoneNo = (coupon.getZoneNo() > 0) ? coupon.getZoneNo() : 0,
    			eventNo = (coupon.getEventNo() > 0) ? coupon.getEventNo() : 0;
    		
	    	ObjectPool.APIManager().requestCouponUse(companyNo, branchNo, placeNo, zoneNo, eventNo,
	    			userId, fileManager.getAppProfile().getNo(), new UseCouponHandler(this, coupon, callback));
    	} else {
			callback.onError(1601);
		}
    }
    
    /**
     * The argument is cast to BeaconCoupon, so any other CouponInfo type throws
     * ClassCastException. Only statuses 2, 3 and 5 may be deleted, otherwise error 2001. No local
     * row is changed here; the request goes out with DeleteCouponHandler.
     */
    public synchronized void deleteCoupon(CouponInfo couponInfo, ICouponUseCallback callback) {
    	updateCouponAvailability();

    	BeaconCoupon coupon = (BeaconCoupon)couponInfo;
    	
    	if(!(coupon.getStatus() == 2 || coupon.getStatus() == 3 || coupon.getStatus() == 5)) {
    		callback.onError(2001);
    		
    		return;
    	}
    	
		String userId = PreferenceManager.getValue(context, "packagename");

		int companyNo = (coupon.getCompanyNo() > 0) ? coupon.getCompanyNo() : 0,
			branchNo = (coupon.getBranchNo() > 0) ? coupon.getBranchNo() : 0,
			placeNo = (coupon.getPlaceNo() > 0) ? coupon.getPlaceNo() : 0,
			zoneNo = (coupon.getZoneNo() > 0) ? coupon.getZoneNo() : 0,
			eventNo = (coupon.getEventNo() > 0) ? coupon.getEventNo() : 0;
		
    	ObjectPool.APIManager().requestCouponDelete(companyNo, branchNo, placeNo, zoneNo, eventNo,
    			userId, fileManager.getAppProfile().getNo(), new DeleteCouponHandler(this, coupon, callback));
    }
    
    // ------------------------------
    // Server sync
    
    public synchronized void syncWithServer(boolean force, ServerSyncListener listener)
    {
    	LogUtil.d(TAG, ">> SYNC WITH SERVER");
    	
    	if(listener != null) {
    		listener.onSyncStarted();
    		
    		LogUtil.i(TAG, "appProfile down time : " + getAppProfileDownTime() + " / zone down time : " + getZoneDownTime());

    		ObjectPool.APIManager().requestSync(getAppProfileDownTime(), getZoneDownTime(), new SyncHandler(this, listener, force));
    	} else {
    		LogUtil.d(TAG, "syncWithServer() listener is NULL !!!");
    	}
    }
    
    /**
     * Returns an empty string when there is no FileManager.
     */
    private String getAppProfileDownTime() {
    	if(fileManager != null) {
    		return fileManager.getAppProfileDownTime();
    	} else {
    		return "";
    	}
    }
    
    private String getZoneDownTime() {
    	if(fileManager != null) {
    		return fileManager.getZoneDownTime();
    	} else {
    		return "";
    	}
    }
    
    // ------------------------------
    // Getter/Setter
    
    public IProximityServiceManager.GeofenceHandleType getGeoHandleType() {
    	// A stored value of -1 or 2 means event mode; any other value means automatic mode.
    	// setGeoHandleType writes 2 or 1, so each mode written there is read back as the same
    	// mode.
    	final int geoHandleType = PreferenceManager.getIntValue(context, "geoHandleType");
    	
		if(geoHandleType == -1 || 
				geoHandleType == 2) {
			return IProximityServiceManager.GeofenceHandleType.GEOFENCE_EVENT;
		} else {
			return IProximityServiceManager.GeofenceHandleType.GEOFENCE_AUTO;
		}
    }
    
    public void setGeoHandleType(IProximityServiceManager.GeofenceHandleType type) {
    	if(type == IProximityServiceManager.GeofenceHandleType.GEOFENCE_EVENT) {
    		PreferenceManager.addIntData(context, "geoHandleType", 2);
    	} else {
    		PreferenceManager.addIntData(context, "geoHandleType", 1);
    	}
    }
    
	public synchronized void setServerSyncListener(ServerSyncListener serverSyncListener) {
	}
	
	public synchronized void setGeofenceType(IProximityServiceManager.GeofenceHandleType type) {
		setGeoHandleType(type);
	}

	/**
	 * Branches are updated before start so that start works with the new array.
	 */
	public void startGeofencing(Branch[] branchArray) {
		geofencingService.updateBranchArray(branchArray);
		geofencingService.start();
	}
	
	public void startGeofencing() {
		geofencingService.start();
	}
	
	public void stopGeofencing() {
		geofencingService.stop();
	}
	
	public void resetGeoPreference() {
		geofencingService.resetGeoPreference();
	}
	
	public boolean useGeofence() {
		return fileManager.getAppProfile().isUseGeofencing();
	}
	
	/**
	 * The values are passed to GeofencingService unchanged.
	 */
	public void setFilterCondition(double distance, double realistic, int zone) {
		geofencingService.setFilterCondition(distance, realistic, zone);
	}
	
	public synchronized void setIndoorNowListener(IndoorNowListener listener) {
		this.listener = listener;
	}

	// ------------------------------
	// Helpers used by the response handlers

	/** Returns the events whose condition matches the given one or applies to both enter and exit (3). */
	static List filterEventsByCondition(int condition, EventList eventList) {
		List events = new ArrayList();

		for(Event event : eventList.list()) {
			if(event.getCondition() == 3) {
				events.add(event);
			} else if(event.getCondition() == condition) {
				events.add(event);
			}
		}

		return events;
	}

	/**
	 * For each event that is available now: the stored coupon is refreshed from the event; if a
	 * popup is allowed, the stored coupon (or one built from the event) is checked for expiry and
	 * usability; usable ones are collected. Popups are sent only after the loop, so all database
	 * work is done first.
	 */
	void triggerEvent(MicroZone zone, List events, ISuccessCallback callback) {
		LogUtil.i(TAG, "triggerEvent(zone no= " + (zone != null ? String.valueOf(zone.getZoneNo()) : "null")
				+ ", # of event= " + events.size() + ")");

		if(listener == null) {
			LogUtil.i(TAG, "mIndoorNowListener is NULL !!!");
			return;
		}

		List<BeaconCoupon> popupList = new ArrayList<BeaconCoupon>();
		SparseBooleanArray popupResults = new SparseBooleanArray();

		for(Event event : (List<Event>) events) {
			if(!isEventAvailable(event)) {
				LogUtil.i(TAG, "Event no = " + event.getEventNo() + " is NOT available now.");
				continue;
			}

			// Writes the event's current fields before the read below, so that read sees them.
			updateCouponByEvent(convertToCouponInfo(zone, event));

			if(isPopupAllowed(event)) {
				databaseManager.open();

				Cursor cursor = databaseManager.readCoupon(event.getEventNo());

				BeaconCoupon coupon;

				if(cursor.getCount() > 0) {
					coupon = new BeaconCoupon(cursor);

					// Puts the current zone's location numbers on the loaded coupon, replacing the
					// stored ones.
					if(zone != null) {
						coupon.setCompanyNo(zone.getCompanyNo());
						coupon.setBranchNo(zone.getBranchNo());
						coupon.setPlaceNo(zone.getPlaceNo());
						coupon.setZoneNo(zone.getZoneNo());
					}
				} else {
					coupon = convertToCouponInfo(zone, event);
				}

				databaseManager.close(cursor);

				if(isCouponExpired(coupon)) {
					LogUtil.i(TAG, "Event no = " + event.getEventNo() + " is EXPIRED.");
					continue;
				}

				if(isCouponUsable(coupon)) {
					popupList.add(coupon);
					// Each popup starts as false under its event number; a second event with the
					// same number overwrites the same key.
					popupResults.put(event.getEventNo(), false);
				}
			}
		}

		for(BeaconCoupon coupon : popupList) {
			LogUtil.i(TAG, "Trigger pop-up: " + coupon.getTitle());

			// Passes true as useLmms, so a coupon with a campaign id is handed back at once
			// instead of being requested. Every handler shares the same events, popupResults and
			// popupList.
			popupCoupon(coupon, true, new PopupResultHandler(this, events, coupon, popupResults, popupList, callback));
		}
	}

	MicroZone createMicroZone(int companyNo, int branchNo) {
		// Place and zone numbers are -1 and the remaining fields null, so the zone carries only a
		// company and a branch.
		return new MicroZone(companyNo, branchNo, -1, -1, null, null, null);
	}

	/** Stores or refreshes the time the coupon's event was last popped up. */
	void recordPoppedUpTime(BeaconCoupon coupon) {
		// isPopupAllowed reads the time stored here; an existing row gets the current time, and a
		// missing one is created by createEvent.
		databaseManager.open();

		Cursor cursor = databaseManager.readEvent(coupon.getEventNo());

		if(cursor.getCount() > 0) {
			LogUtil.i(TAG, "Popped-up time updated. " + coupon.getTitle());
			databaseManager.updateEvent(coupon.getEventNo(), System.currentTimeMillis());
		} else {
			LogUtil.i(TAG, "Popped-up time recorded. " + coupon.getTitle());
			databaseManager.createEvent(coupon.getEventNo());
		}

		databaseManager.close(cursor);
	}

	void updateAppProfile(boolean force, boolean updated, ServerSyncListener listener) {
		// Does nothing unless a forced sync or a server-reported change asks for it; updated goes
		// on as the first argument of getAppProfile.
		if(force || updated) {
			LogUtil.d(TAG, ">> SYNC WITH SERVER :: updateAppProfile");

			String packageName = PreferenceManager.getValue(context, "packagename");

			fileManager.getAppProfile(updated, packageName, new AppProfileUpdateHandler(this, force, listener));
		}
	}

	/**
	 * Same rule as updateAppProfile, for the zone list.
	 */
	void updateZoneList(boolean force, boolean updated, ServerSyncListener listener) {
		if(force || updated) {
			LogUtil.d(TAG, ">> SYNC WITH SERVER :: updateZoneList");

			fileManager.getZoneList(updated, new ZoneListUpdateHandler(this, force, listener));
		}
	}

	/** Starts or stops beacon scanning, geofencing and the virtual beacon service as the app profile says. */
	void applyAppProfile() {
		// Does nothing without an app profile. Beacon scanning starts only when the scan service
		// is running, LE scanning is available and Bluetooth is on; when beacons are off, it is
		// stopped only if LE scanning is available.
		if(fileManager.getAppProfile() != null) {
			if(fileManager.getAppProfile().isUseBeacon()) {
				if(ServiceUtil.isServiceRunning(context, BeaconScanService.class.getCanonicalName())
						&& SystemUtil.isLeScanAvailable() && BluetoothUtil.isBluetoothEnabled()) {
					ObjectPool.ProximityLibrary().startBeaconScan(100);
				}
			} else if(SystemUtil.isLeScanAvailable()) {
				ObjectPool.ProximityLibrary().resetAndStopBeaconScan();
			}

			// Geofencing follows the profile flag directly.
			if(fileManager.getAppProfile().isUseGeofencing()) {
				startGeofencing();
			} else {
				stopGeofencing();
			}

			// The virtual beacon service starts only while the scan service is running, and stops
			// whenever the hybrid flag is off.
			if(fileManager.getAppProfile().isUseHybrid()) {
				if(ServiceUtil.isServiceRunning(context, BeaconScanService.class.getCanonicalName())) {
					ObjectPool.ProximityLibrary().startVirtualBeaconService();
				}
			} else {
				ObjectPool.ProximityLibrary().stopVirtualBeaconService();
			}
		}
	}

	/**
	 * Finished means no false value in pendingMap; only a forced sync reports the end to the
	 * listener and sets the next alarm.
	 */
	void checkUpdateFinished(boolean force, ServerSyncListener listener) {
		boolean allFinished = true;

		for(Iterator iterator = pendingMap.keySet().iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();

			LogUtil.i(TAG, "SyncWithServer checkUpdateFinished : " + key + ", " + pendingMap.get(key));

			if(!(Boolean) pendingMap.get(key)) {
				allFinished = false;
				break;
			}
		}

		if(force && allFinished) {
			listener.onSyncFinished();

			// The update cycle is in minutes and is turned into milliseconds. Example: a cycle of
			// 30 gives 30 × 60 × 1000 = 1,800,000 ms.
			long interval = fileManager.getAppProfile().getUpdateCycle() * 60 * 1000;

			ServiceWatcher.setSyncSignalAlarm(context, interval);
		}
	}
    
    /**
     * Set up before the constructor body runs, which registers it with the proximity library; it
     * receives this object.
     */
    private IndoorNowProximityLibrary.IMicroZoneByBeacon microZoneByBeaconCallback = new MicroZoneByBeaconHandler(this);
}
