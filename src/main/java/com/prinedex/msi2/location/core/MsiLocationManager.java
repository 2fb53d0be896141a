/*
 * Wraps Android's LocationManager so an app can get fixes three ways: manual requests through one
 * internal listener per provider that forwards to the caller's MsiLocationListener, an automatic
 * mode handed to _prvAutoLocationManager, and a simulator server. Manual and automatic requests
 * share the two system-manager fields and the two internal listeners; a mode-restricted automatic
 * request nulls one pair, and later requests on this instance see that null. A simulator started
 * before an automatic request stops that request from starting its manager. The invalid-location
 * filter list, the cached last fixes and the filter settings are stored here for the listeners and
 * the automatic manager to read.
 */
package com.prinedex.msi2.location.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.prinedex.msi2.location.auto.state._prvPollingLevelManager;
import com.prinedex.msi2.location.util.ObjectPool;
import com.prinedex.msi2.location.util._prvMsiLocationJniUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class MsiLocationManager {
	///////////////////////Static Veriables //////////////////////////
	static final String TAG = "MsiLocationManager";
	
	/**
	 * Public and non-final, so any caller can reassign these; the request methods compare against
	 * LocationManager's own constants, not these fields.
	 */
	public static String GPS_PROVIDER = LocationManager.GPS_PROVIDER;
	public static String NETWORK_PROVIDER = LocationManager.NETWORK_PROVIDER;
	
	/**
	 * Left at the int default of 0, which makes OUTDOOR 1 and ALL 2; the mode checks in the
	 * automatic requests compare against these values.
	 */
	public static int AUTO_UPDATE_MODE_INDOOR;   
	public static int AUTO_UPDATE_MODE_OUTDOOR = AUTO_UPDATE_MODE_INDOOR+1;   
	public static int AUTO_UPDATE_MODE_ALL = AUTO_UPDATE_MODE_INDOOR+2;   
		
	/**
	 * SLOW 0, NORMAL 1, FAST 2; setLocationPollingPeriod maps each to a level pair in
	 * _prvPollingLevelManager.
	 */
	public static int LOCATION_POLLING_PERIOD_SLOW = 0;   
	public static int LOCATION_POLLING_PERIOD_NORMAL = LOCATION_POLLING_PERIOD_SLOW+1;   
	public static int LOCATION_POLLING_PERIOD_FAST = LOCATION_POLLING_PERIOD_SLOW+2;   
	  
	public static int LOG_XML	= 0;
	public static int LOG_KML	= 1;
	
	Looper mMainLooper ;
	
	///////////////////////Member Veriables //////////////////////////	
	private LocationManager mNetManager;
	/**
	 * Both manager fields come from the same system service, but a mode-restricted automatic
	 * request nulls only one of them, so they are kept apart.
	 */
	private LocationManager mGpsManager;
	/**
	 * Passed as the minimum interval and distance on every continuous request; the defaults of
	 * 1000 ms and 0 m ask for an update at most once a second, however little the device moved.
	 */
	private long minTime = (long)1000;
	private long minDistance =0;
	/**
	 * Shared by every request method, so the most recent request decides which callback receives
	 * fixes.
	 */
	private MsiLocationListener mLocationListener = null;
	private ArrayList<MsiLocation> mLocationList;
	private _prvDefaultLocationListener mGpsListener;
	private _prvDefaultLocationListener mNetListener;
	private _prvAutoLocationManager mAutoManager;
	/**
	 * Cache used by getLastLocation when the system has no last-known fix; setLastLocation writes
	 * both fields.
	 */
	private MsiLocation mLastGpsLocation = null;
	private MsiLocation mLastNetworkLocation= null;
	private Handler mMainHandler;
	private _prvInvalidLocationFilter invalidFilter;
	private boolean invalidLocationFlag = false;
	/////////////////add for Simulation///////////////////////
	private _prvLocationSimulatorServer mSimServer = null;
	/**
	 * Checked only when an automatic request is about to start its manager; toggling it later does
	 * not start or stop a manager that already exists.
	 */
	private boolean mbSimulation = false; 
	////////////////////Auto Location Mode/////////////////////////
	public int nMode = AUTO_UPDATE_MODE_ALL;
	private Context ctx;
	private boolean bUseSensor = true;
	private boolean bFilteredLocationFlag = false;
	/**
	 * Set only by setFilterCondition; they keep their zero defaults until that is called.
	 */
	private double nFilteredTimeDuration; //mSec
	private double nFilteredDistance; //Meter
	private ArrayList<_prvLocationFilter> mLocationFilterList;
	private boolean LICENSE_CHECK=false;
	
	
	
	/**
	 * A callback whose every method does nothing, for places that need a non-null listener.
	 */
	private class autoDummyListener implements MsiLocationListener{
		public void onLocationChanged(MsiLocation location) {}
		public void onFilteredLocationChanged(MsiLocation location){}
		public void onProviderChanged(String provider){}
		public void onStatusChanged(String provider, int status, Bundle extras){}
		public void onGpsStatus(MsiLocationGpsStatus GpsStatus){}
		public void onProviderEnabled(String provider){}
		public void onProviderDisabled(String provider){}
	}
	
	public MsiLocationManager(Context ctx){
		this.ctx = ctx;

		// Apps whose package lacks the library's own prefix must use the serial-key constructor;
		// for any other app, this one logs and ends the process before any initialization.
		if(!ctx.getPackageName().startsWith("com.prinedex")){
			Log.e("LICENSE_ERROR", String.format("The package '%s' requires a serial key", ctx.getPackageName()));
			System.exit(0);
			return;
		}

		ObjectPool.Init();
		_prvInitLocationManager();
	}

	/**
	 * Sets up the object pool and managers the same way as the one-argument constructor, without
	 * the package-prefix gate.
	 */
	public MsiLocationManager(Context ctx, String serialkey){
		this.ctx = ctx;

		ObjectPool.Init();
		_prvInitLocationManager();
}
	//////////////////////////////////////////////////////////////////////////////
	/////////////////////////Init Function     Start  //////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	/*************************************************************************************
	 * Check the license of the host package with its serial key
	 *************************************************************************************/
	private boolean _prvCheckLicense(Context ctx, String serialkey){
		
		// Packages containing the hard-coded name pass at once; all others go through context
		// verification in native code and then the serial-key comparison.
		Log.e(TAG,"_prvCheckLicense package name is "+ctx.getPackageName());
		if(ctx.getPackageName().contains("com.tmon"))
			return true;
		
		//CHECK CONTEXT
		_prvMsiLocationJniUtils.verifyContext(ctx);
		//CHECK SERIAL KEY
		if(!_prvCheckSerialKey(ctx, serialkey))
		{
			Log.e("LICENSE_ERROR", String.format("Invalid serial key for the package '%s'", ctx.getPackageName()));
			return false;
		}
		return true;
	}
	
	private void _prvInitLocationManager(){	
		// The handler is bound to the main looper, so work posted through _prvgetMainHandler runs
		// on the UI thread whatever thread built this object.
		mMainLooper = this.ctx.getMainLooper();
		mMainHandler = new Handler(mMainLooper);
		mNetManager = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE); 
		mGpsManager  = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);		
		// Each listener keeps a reference back to this manager, giving it access to the filter
		// list and the other getters.
		mGpsListener = new _prvDefaultLocationListener(this);
		mNetListener = new _prvDefaultLocationListener(this);		
		mLocationFilterList = new ArrayList<_prvLocationFilter>();
	}
	/**
	 * Repeats the field setup only when both location permissions are granted, so with either
	 * missing every field keeps its earlier value; its Handler() binds to the calling thread's
	 * looper rather than the main one.
	 */
	private boolean checkPermission(){
		boolean	perLocation = checkLocationPermission();
		if(perLocation){
			mMainLooper = this.ctx.getMainLooper();
			mMainHandler = new Handler();
			mNetManager = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE); 
			mGpsManager  = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);		
			mGpsListener = new _prvDefaultLocationListener(this);
			mNetListener = new _prvDefaultLocationListener(this);		
			mLocationFilterList = new ArrayList<_prvLocationFilter>();
		}
		return perLocation;
	}
	
	protected LocationManager _prvgetGpsLocationManager(){
		return mGpsManager;
	}

	protected Handler _prvgetMainHandler(){
		return mMainHandler;
	}

	private boolean checkLocationPermission(){ 
		// Only the coarse and fine location results decide the return value; the other permissions
		// are checked just so they can be logged, and the GET_ACCOUNTS result is discarded.
		int perLocationCoarse = ctx.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);  
		int perLocationFine = ctx.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
		ctx.checkCallingOrSelfPermission(android.Manifest.permission.GET_ACCOUNTS);
		int perExtraStorage = ctx.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int perNetwork = ctx.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE);
		int perVibrate = ctx.checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE);
		int perWakeLock = ctx.checkCallingOrSelfPermission(android.Manifest.permission.WAKE_LOCK);
		int perInternet = ctx.checkCallingOrSelfPermission(android.Manifest.permission.INTERNET);
		int perBluetooth = ctx.checkCallingOrSelfPermission(android.Manifest.permission.BLUETOOTH);
		int perBluetoothAdmin = ctx.checkCallingOrSelfPermission(android.Manifest.permission.BLUETOOTH_ADMIN);
		
		if(perLocationCoarse != PackageManager.PERMISSION_GRANTED){
			Log.e(TAG,"check android.permission.ACCESS_COARSE_LOCATION ");
		}
		if(perLocationFine != PackageManager.PERMISSION_GRANTED){
			Log.e(TAG,"check android.permission.ACCESS_FINE_LOCATION ");
		}
		
		Log.e(TAG,"extrastorage "+perExtraStorage+"network "+perNetwork+"vibrate "+perVibrate
				+"wakelock "+perWakeLock+"perInternet "+perInternet+"perBluetooth "+perBluetooth+"perBluetoothAdmin "+perBluetoothAdmin);
		if (perLocationCoarse != PackageManager.PERMISSION_GRANTED ||
				perLocationFine != PackageManager.PERMISSION_GRANTED) {
			return false;
		} else
			return true;

	}
	
	//////////////////////////////////////////////////////////////////////////////
	/////////////////////////Init Function     END //////////////////////////////
	//////////////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////////
	/////////////////////Filter Function     Start /////////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	/*************************************************************************************
	 * Array of LocationFilter 
	 *************************************************************************************/
	protected ArrayList<_prvLocationFilter> _prvgetLocationFilterList(){
		// Returns the live list, not a copy; listeners that read it see adds and removes from
		// setInvalidLocationFilter at once.
		return mLocationFilterList;
	}
	
	/*************************************************************************************
	 * Set/Get method of invalid location filter
	 *************************************************************************************/
	public void setInvalidLocationFilter(boolean invalid){
		//to track the current filter state.  
		if (invalid==invalidLocationFlag)
			return;
		
		// The early return above makes repeated calls with the same value harmless: calling true
		// twice adds one filter, not two.
		invalidLocationFlag = invalid;
		if(mLocationFilterList==null){
			mLocationFilterList = new ArrayList<_prvLocationFilter>();
		}
		if(invalidLocationFlag){
			// A new instance is made on each enable, and removal is by reference to the latest
			// one; that is why the flag guard must stay ahead of this code.
			invalidFilter = new _prvInvalidLocationFilter();
			mLocationFilterList.add(invalidFilter);
		}
		else
			mLocationFilterList.remove(invalidFilter);
	}
	
	public boolean getInvalidLocationFilter(){
		return invalidLocationFlag;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	////////////////////////Filter Function     END  /////////////////////////////
	//////////////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////////
	//////////////Request Location update     Start//////////////////////////////
	//////////////////////////////////////////////////////////////////////////////

	/*************************************************************************************
	 * Register the listener with the Location Service for receiving location
	 *************************************************************************************/

	public void requestLocationUpdates(MsiLocationListener listener, String provider){  
		// Provider strings other than the network and GPS constants fall through both branches and
		// register nothing.
		if(provider.compareTo(LocationManager.NETWORK_PROVIDER) == 0)  	{
			if (mNetManager != null){
				mLocationListener = listener;
				// The caller's listener is attached to the internal listener, which is the object
				// the system actually calls.
				mNetListener.setMsiLocationListener(mLocationListener);
				mNetManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, getMinTime(), getMinDistance(),
						mNetListener,Looper.getMainLooper());
			}
		}else if(provider.compareTo(LocationManager.GPS_PROVIDER) == 0)  	{
			mLocationListener = listener;
			mGpsListener.setMsiLocationListener(mLocationListener);
			mGpsManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, getMinTime(), getMinDistance(),							
					mGpsListener,Looper.getMainLooper());			
			// The GPS listener also gets satellite status, which the network path does not
			// register for.
			mGpsManager.addGpsStatusListener(mGpsListener);
		}
	}
	
	/**
	 * One-shot request on the main looper; a provider whose manager was nulled by a
	 * mode-restricted automatic request is skipped silently.
	 */
	public void requestSingleUpdate(MsiLocationListener listener, String provider) {
		if(provider.compareTo(LocationManager.NETWORK_PROVIDER) == 0)  	{
			if (mNetManager != null){
				mLocationListener = listener;
				mNetListener.setMsiLocationListener(mLocationListener);
				mNetManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
						mNetListener,Looper.getMainLooper());
			}
		}else  if(provider.compareTo(LocationManager.GPS_PROVIDER) == 0)  	{
			if(mGpsManager != null){
				mLocationListener = listener;
				mGpsListener.setMsiLocationListener(mLocationListener);
				mGpsManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mGpsListener,
						Looper.getMainLooper());
			}
		}
	}
	
	/**
	 * One-shot request that always uses the network provider.
	 */
	public void requestSingleUpdate(MsiLocationListener listener){
		if (mNetManager != null){
			mLocationListener = listener;
			mNetListener.setMsiLocationListener(mLocationListener);
			mNetManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
					mNetListener,Looper.getMainLooper());
		}
	}
	
	/*************************************************************************************
	 * Removes location updates for a listener
	 *************************************************************************************/	
	public void removeUpdates(MsiLocationListener listener){	
		// Both providers are detached whatever listener is passed, and each internal listener is
		// swapped for a fresh one so the old forwarding target is dropped; a later request must be
		// made to get fixes again.
		if (mNetManager != null){
			mNetManager.removeUpdates(mNetListener);
			mNetListener = new _prvDefaultLocationListener(this);
		}	
		if (mGpsManager != null){
			mGpsManager.removeUpdates(mGpsListener);
			mGpsManager.removeGpsStatusListener(mGpsListener);
			mGpsListener = new _prvDefaultLocationListener(this);
		}
	}


	public void requestAutoLocationUpdates(MsiLocationListener listener){
		// Any earlier automatic manager is stopped before being replaced, so only one runs at a
		// time.
		if (mAutoManager != null)
			mAutoManager.stop();
		// The automatic manager gets the current manager fields, which may already be null from an
		// earlier mode-restricted request.
		mAutoManager = new _prvAutoLocationManager(ctx, this, mNetManager, mGpsManager);		
		mAutoManager.setListener(listener);	
		mAutoManager.useSensor(bUseSensor);
		// While the simulator is on, the manager is built and configured but not started.
		if (!mbSimulation)
			mAutoManager.start();
	}

	public void requestAutoLocationUpdates(MsiLocationListener listener,int nMode, int pollingPeriod){
		if (mAutoManager != null)
			mAutoManager.stop();
		this.nMode = nMode;

		// OUTDOOR drops the network pair and INDOOR drops the GPS pair, and ALL keeps both. None
		// of the request methods reassign these fields, so after OUTDOOR a later ALL request is
		// still built with no network manager.
		if(nMode == AUTO_UPDATE_MODE_OUTDOOR){
			if (mNetManager != null && mNetListener != null)
				mNetManager.removeUpdates(mNetListener);
			mNetManager = null;
			mNetListener = null;			
		}
		if(nMode == AUTO_UPDATE_MODE_INDOOR){
			if (mGpsManager != null && mGpsListener != null){
				mGpsManager.removeUpdates(mGpsListener);
				mGpsManager.removeGpsStatusListener(mGpsListener);
			}
			mGpsManager = null;
			mGpsListener = null;
		}
		mAutoManager = new _prvAutoLocationManager(ctx, this, mNetManager, mGpsManager);		
		mAutoManager.setListener(listener);
		mAutoManager.useSensor(bUseSensor);
		// Applied before start so the first polling cycle already uses the chosen level.
		setLocationPollingPeriod(mAutoManager,pollingPeriod);
		if (!mbSimulation)
			mAutoManager.start();
	}

	/**
	 * Same as the one-argument form, but the automatic manager also gets a proximity list.
	 */
	public void requestAutoLocationUpdates(MsiLocationListener listener,ArrayList<MsiLocation> ProximityList){
		if (mAutoManager != null)
			mAutoManager.stop();
		mAutoManager = new _prvAutoLocationManager(ctx, this, mNetManager, mGpsManager);		
		mAutoManager.setListener(listener);
		mAutoManager.useSensor(bUseSensor);
		mAutoManager.setProximityList(ProximityList);
		if (!mbSimulation)
			mAutoManager.start();
		
	}

	/**
	 * Combines mode restriction, polling period and proximity list; the same stop, null, build,
	 * configure and start order as the three-argument form applies.
	 */
	public void requestAutoLocationUpdates(MsiLocationListener listener,int nMode, int pollingPeriod, ArrayList<MsiLocation> ProximityList){
		if (mAutoManager != null)
			mAutoManager.stop();
		this.nMode = nMode;
		if(nMode == AUTO_UPDATE_MODE_OUTDOOR){
			if (mNetManager != null && mNetListener != null)
				mNetManager.removeUpdates(mNetListener);
			mNetManager = null;
			mNetListener = null;			
		}
		if(nMode == AUTO_UPDATE_MODE_INDOOR){
			if (mGpsManager != null && mGpsListener != null){
				mGpsManager.removeUpdates(mGpsListener);
				mGpsManager.removeGpsStatusListener(mGpsListener);
			}
			mGpsManager = null;
			mGpsListener = null;
			
		}
		
		mAutoManager = new _prvAutoLocationManager(ctx, this, mNetManager, mGpsManager);		
		mAutoManager.setListener(listener);
		mAutoManager.useSensor(bUseSensor);
		setLocationPollingPeriod(mAutoManager,pollingPeriod);
		mAutoManager.setProximityList(ProximityList);
		if (!mbSimulation)
			mAutoManager.start();		
	}

	public void removeAutoLocationUpdates(MsiLocationListener listener) {
		ObjectPool.LogManager().writeLog(TAG,"removeAutoLocationUpdates");				
		// Nulling the field is what makes isAliveAutoManager return false and updateProximityList
		// refuse afterwards.
		if(mAutoManager != null){
			mAutoManager.stop();
			mAutoManager = null;
		}
	}
	
	/**
	 * Returns false with no effect when no automatic manager exists, so the list is not kept for a
	 * later request.
	 */
	public boolean updateProximityList(MsiLocationListener listener,ArrayList<MsiLocation> proximityList) {
		if(mAutoManager != null){
			mAutoManager.setProximityList(proximityList);
			return true;
		}else
			return false;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	////////////////////////Request Location update     END  //////////////////////
	//////////////////////////////////////////////////////////////////////////////
	
	//////////////////////////////////////////////////////////////////////////////
	////////////////////Preconfig Start  //////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	
	private Criteria createCoarseCriteria() {
		// Coarse accuracy with no power limit.
		Criteria c = new Criteria();
		c.setAccuracy(Criteria.ACCURACY_COARSE);
		c.setPowerRequirement(Criteria.NO_REQUIREMENT);
		return c;
	}

	private Criteria createFineCriteria() {
		Criteria c = new Criteria();
		c.setAccuracy(Criteria.ACCURACY_FINE);
		c.setPowerRequirement(Criteria.NO_REQUIREMENT);
		return c;
	}

	//////////////////////////////////////////////////////////////////////////////
	//////////////////////// Detail configuration    ///////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	
	/*************************************************************************************
	 * Count the visible satellites and those used in the fix,
	 * and store both counts in the given status object
	 *************************************************************************************/
	protected static void _prvMsiSetGpsStatus(LocationManager lm, MsiLocationGpsStatus status){
		// Passing null makes the system return a new GpsStatus rather than fill an existing one.
		GpsStatus mStatus = lm.getGpsStatus(null);
		Iterable<GpsSatellite> mIter = mStatus.getSatellites();
		int nSatelliteCount = 0;	
		int nFixedSatelliteCount = 0;
		GpsSatellite mSat;
		Iterator<GpsSatellite> mItr = mIter.iterator();
		// Every listed satellite adds to the visible count, and those used in the fix add to the
		// second count as well; with 9 listed and 6 used, the status holds 9 and 6.
		while (mItr.hasNext()){						
			mSat = mItr.next();
			nSatelliteCount++;
			if(mSat.usedInFix()){
				nFixedSatelliteCount++;
			}
		}
		status.satelliteCount = nSatelliteCount;
		status.fixedSatelliteCount = nFixedSatelliteCount;
	}
	/*************************************************************************************
	 * The minimum time interval for notifications from Location Service
	 *************************************************************************************/
	public void setMinTime(long msec){
		// Takes effect only on later continuous requests; registrations already made keep their
		// old interval.
		minTime = msec;
	}

	public long getMinTime(){
		return minTime;
	}
	/*************************************************************************************
	 * The minimum distance interval for notifications from Location Service
	 *************************************************************************************/
	public void setMinDistance(long m){
		// Like setMinTime, read only when a continuous request is registered.
		minDistance = m;
	}

	public long getMinDistance(){
		return minDistance;
	}
	
	
	//////////////////////////////////////////////////////////////////////////////
	////////////////////Simulation      Start  //////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////
	
	@Deprecated
	public boolean _prvSetSimulator(boolean on_off){
		// Delegates to startSimulator or stopSimulator and returns true in both cases.
		if (on_off == true){
			startSimulator();
			
		}			
		else if(on_off == false){
			stopSimulator();			
		}		
		return true;
	}
	
	public boolean startSimulator(){

		mbSimulation = true;
		Log.d(TAG,"start simulator");
		// The server is created once and reused; each call tells it to listen again.
		if (mSimServer == null){
			mSimServer = new _prvLocationSimulatorServer(ctx,this);
			mSimServer.listen();
		}else
			mSimServer.listen();		
		return true;
	}
	
	public boolean stopSimulator(){
		mbSimulation = false;
		// The server is closed and dropped, so the next start creates a new one.
		if (mSimServer != null){
			mSimServer.close();
			mSimServer =null;
		}
		
		return true;
	}
	
	///////////////////////// Simulation    End      //////////////////////////////////////////

	public MsiLocation getLastLocation(){
	    // Tries, in order: the system's last GPS fix, its last network fix, the cached GPS fix,
	    // the cached network fix, then (0.0, 0.0). With no system GPS fix but a network fix at
	    // (37.5, 127.0), the network cache is refreshed and that point returned; only the system
	    // fixes refresh the caches.
	    Location   mLocation = mGpsManager != null ? mGpsManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		if(mLocation != null)		{
			mLastGpsLocation = new MsiLocation(mLocation.getLatitude(), mLocation.getLongitude());
			return mLastGpsLocation;
		}
		else
		{
			mLocation = mNetManager != null ? mNetManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
			if (mLocation != null){
				mLastNetworkLocation = new MsiLocation(mLocation.getLatitude(), mLocation.getLongitude());
				return  mLastNetworkLocation;
			}
			else
			{
				if(mLastGpsLocation != null)
					return mLastGpsLocation;
				else{
					if (mLastNetworkLocation != null)
						return mLastNetworkLocation;
					else
						return new MsiLocation(0.0, 0.0);
				}
			}
		}
	}

	public void setLastLocation(MsiLocation location){
		// Writing both caches makes this location the answer whenever the system has no last-known
		// fix from either provider.
		mLastGpsLocation = location;
		mLastNetworkLocation = location;
	}
	
	public _prvDefaultLocationListener _prvgetLocationListener(String provider){
		// Returns null for any other provider string, and also when a mode-restricted request has
		// nulled that listener.
		if (provider.equals(LocationManager.GPS_PROVIDER))
			return mGpsListener;

		if (provider.equals(LocationManager.NETWORK_PROVIDER))
			return mNetListener;

		return null;
	}
	
	private boolean _prvCheckSerialKey(Context context, String serial_key) 
	{
		
		// Packages with the library's own prefix pass without any key.
		if(context.getPackageName().startsWith("com.prinedex")){
			return true;
		}
		
		String serialKey = serial_key;
		// Normalizes the key: dashes and spaces are stripped, it is cut to 16 characters and
		// upper-cased, so "abcd-efgh ijkl-mnop-qr" becomes "ABCDEFGHIJKLMNOP" before the
		// comparison.
		serialKey = serialKey.replace("-", "");
		serialKey = serialKey.replace(" ", "");

		if (serialKey.length() > 16)
			serialKey = serialKey.substring(0, 16);

		serialKey = serialKey.toUpperCase(Locale.ENGLISH);

		MessageDigest md5;
		try 
		{
			md5 = MessageDigest.getInstance("MD5");
			md5.update("unlimit-devel.license".getBytes());
			// A 16-byte MD5 digest encodes to 24 Base64 characters plus the newline that flag 0
			// appends; trim removes the newline, and the first 16 characters are kept.
			byte[] results = Base64.encode(md5.digest(), 0);

			String m_szUniqueID = _prvConvertBytesToString(results).trim().substring(0, 16);		
			// The two Base64 symbols outside letters and digits are replaced, so the expected key
			// holds only letters and digits, matching what a user can type.
			m_szUniqueID = m_szUniqueID.replace('+', 'A');
			m_szUniqueID = m_szUniqueID.replace('/', 'Z');
			m_szUniqueID = m_szUniqueID.toUpperCase();	


			if(m_szUniqueID.equals(serialKey))
				return true;
			else
				return false;
		} 
		catch (NoSuchAlgorithmException e) 
		{
			// Without an MD5 implementation no key can match, so the check fails rather than
			// throwing.
			e.printStackTrace();

			Log.e("LICENSE_ERROR", "Invalid Serial Key !!!");
			return false;
		}
	}
	
	private String _prvConvertBytesToString(byte[] bytes) 
	{
		// Each byte becomes one char, which is exact here because Base64 output is ASCII.
		StringBuilder stringBuffer = new StringBuilder();
		for( int i = 0; i < bytes.length; i++ ) {
			stringBuffer.append( (char)bytes[i] );
		}
		return stringBuffer.toString();
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//////////////////////// Getter /////////////////////////////
	//////////////////////////////////////////////////////////////////////////////

	private void setAutoUpdatesMode(int nMode){
		// Records the mode the way the mode-taking requests do, but without dropping either
		// provider.
		this.nMode = nMode;
	}
	
	public int getAutoUpdatesMode(){
		return nMode;
	}
	
	public boolean getLocationEnabled(){
        // Asks the system service directly rather than using the fields, so the answer holds even
        // after a mode-restricted request nulled one of them.
        LocationManager lm = (LocationManager)ctx
                .getSystemService(Context.LOCATION_SERVICE);	        		

        boolean gps_enabled = false;
        boolean network_enabled = false;

        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		
		// True if either provider is enabled; both must be off for false.
		return gps_enabled || network_enabled; 
	}
	
	private void setLocationPollingPeriod(_prvAutoLocationManager autoManager, int period){

		
		// Each constant selects the next slower level pair: FAST uses the NORMAL levels, NORMAL
		// uses SLOW and SLOW uses VERYSLOW. Any other value leaves the manager's levels as they
		// were.
		if(period == LOCATION_POLLING_PERIOD_FAST)		
		{
			autoManager.levelManager.setPollingLevel(
					_prvPollingLevelManager.NET_POLLING_LEVEL_NORMAL, _prvPollingLevelManager.GPS_POLLING_LEVEL_NORMAL);
		}
		else if(period == LOCATION_POLLING_PERIOD_NORMAL)	{
			
			autoManager.levelManager.setPollingLevel(
					_prvPollingLevelManager.NET_POLLING_LEVEL_SLOW, _prvPollingLevelManager.GPS_POLLING_LEVEL_SLOW);
			
		}
		else if(period == LOCATION_POLLING_PERIOD_SLOW){
			autoManager.levelManager.setPollingLevel(
					_prvPollingLevelManager.NET_POLLING_LEVEL_VERYSLOW, _prvPollingLevelManager.GPS_POLLING_LEVEL_VERYSLOW);
			
		}
	}

	//should be called before requestAutoLocationUpdates();
	public void setUsingSensor(boolean useSensor){
		// Read only when an automatic manager is built, so it changes nothing for a manager that
		// is already running.
		this.bUseSensor = useSensor;
	}
	
	public void setFilterCondition(double nMinute,double nDistanceKM){
		// Converts to the stored units: 5 minutes and 0.5 km become 300000 ms and 500 m. Once set,
		// the flag is never cleared in this class.
		bFilteredLocationFlag = true;
		nFilteredTimeDuration = nMinute*60*1000;//mSec
		nFilteredDistance = nDistanceKM*1000;//Meter
		
	}
	
	public boolean getLocationFilterMode(){
		return bFilteredLocationFlag;
	}
	
	public double getLocationFilteringTimeDuration(){
		return nFilteredTimeDuration;
	}
	
	public double getLoctionFilteringDistance(){
		return nFilteredDistance;
	}
	
	public boolean isAliveAutoManager(){
		// True exactly from an automatic request until removeAutoLocationUpdates.
		if(mAutoManager == null)
			return false;
		else
		return true;
	}
	
	/**
	 * May return null when no automatic request is active.
	 */
	public _prvAutoLocationManager getAutoLocationManager(){
		return mAutoManager;
	}
	
	public void showLog(boolean isShowLog){
		// One switch turns both file and logcat output of the shared log manager on or off.
		ObjectPool.LogManager().setFileLogOn(isShowLog);
		ObjectPool.LogManager().setLogCatOn(isShowLog);
	}
}
