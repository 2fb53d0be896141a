/*
 * Keeps the app profile, zone list and branch array that come from JSON files in the app's
 * internal files directory, or from the server through ObjectPool.APIManager() when a refresh is
 * forced or the file is absent. File reads run in ReadJSONFileAsyncTask with version "2.2", and
 * results go to load callbacks that receive this manager. saveJsonAsFile writes that same version
 * as a header line, so files it writes pass the reader's check. Branch and zone downloads need
 * appProfile first, because they send its company number. The constructor starts the profile and
 * zone loads without waiting for them, so those fields are still null right after construction.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.content.Context;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.data.MicroZoneList;
import com.prinedex.indoornow.proximity.service.ObjectPool;
import com.prinedex.indoornow.proximity.service.callback.IAppProfileCallback;
import com.prinedex.indoornow.proximity.service.callback.IBranchListCallback;
import com.prinedex.indoornow.proximity.service.callback.IZoneListCallback;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h>FileManager</h>
 * 
 * Managed read/write for json file.
 * 
 *
 */
public class FileManager {
	public static final String BRANCH_JSON = "branch.json";
	public static final String ZONE_LIST_JSON = "zone_list.json";
	public static final String APP_PROFILE_JSON = "app_profile.json";
	
	public static final int NOT_UPDATED = 1;
	public static final int TO_BE_UPDATED = 2;
	
	Context context;
	
	Branch[] branchArray;
	MicroZoneList zoneList;
	ApplicationProfile appProfile;
	List companyList;
	List uuidList;
	/**
	 * Locale.US keeps the formatted digits and separators independent of the device language.
	 */
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	/**
	 * Both download-time fields start as empty strings rather than null, so a caller can use them
	 * before any download has run.
	 */
	String appProfileDownTime = "";
	String zoneDownTime = "";
	
	public FileManager(Context context) {
		this.context = context;
		
		// Passes a null callback, so these startup loads report to no listener. Both loads run
		// asynchronously, and their completion order is not fixed by this code.
		if (isFileExist(APP_PROFILE_JSON)) {
			loadAppProfileFromFile(null);
		}
		
		if (isFileExist(ZONE_LIST_JSON)) {
			loadZoneListFromFile(null);
		}
	}
	
	public ApplicationProfile getAppProfile() {
		return appProfile;
	}
	
	public Branch[] getBranchArray() {
		return branchArray;
	}
	
	public MicroZoneList getZoneList() {
		return zoneList;
	}
	
	public List getCompanyList() {
		return companyList;
	}
	
	public List getUuidList() {
		return uuidList;
	}
	
	public String getAppProfileDownTime() {
		return appProfileDownTime;
	}
	
	public String getZoneDownTime() {
		return zoneDownTime;
	}
	
	/**
	 * isForced=true skips the cache and always downloads. If requestAppProfile throws
	 * UnsupportedEncodingException, only the stack trace is printed and the callback is never
	 * called.
	 */
	public void getAppProfile(boolean isForced, String uri, IAppProfileCallback callback) {
		if (isForced == false && isFileExist(APP_PROFILE_JSON)) {
			loadAppProfileFromFile(callback);
		} else {
			LogUtil.i("IndoorNow_FileManager", "--------------- Download app profile from the server ---------------");
			
			try {
				ObjectPool.APIManager().requestAppProfile(uri, new AppProfileDownloadCallback(this, callback));
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void loadAppProfileFromFile(IAppProfileCallback callback) {
		LogUtil.i("IndoorNow_FileManager", "--------------- Load app profile from the file ---------------");
		
		// The version string must equal the first line written by saveJsonAsFile. If it does not
		// match, the task delivers null to the load callback.
		new ReadJSONFileAsyncTask("2.2", new AppProfileLoadCallback(this, callback)).
								execute(context.getApplicationContext().getFilesDir().getAbsolutePath(), APP_PROFILE_JSON);
	}
	
	public void getBranchList(boolean isForced, IBranchListCallback callback) {
		if (isForced == false && isFileExist(BRANCH_JSON)) {
			LogUtil.i("IndoorNow_FileManager", "--------------- Load branch list from the file ---------------");
			
			new ReadJSONFileAsyncTask("2.2", new BranchListLoadCallback(this, callback)).
									execute(context.getApplicationContext().getFilesDir().getAbsolutePath(), BRANCH_JSON);
		} else {
			LogUtil.i("IndoorNow_FileManager", "--------------- Download branch list from the server ---------------");
			
			// The branch request is keyed by the profile's company number, so it can only be
			// downloaded once appProfile is set.
			if (appProfile != null) {
				ObjectPool.APIManager().requestBranchList(appProfile.getCompanyNo(), new BranchListDownloadCallback(this, callback));
			} else {
				LogUtil.e("IndoorNow_FileManager", "FileManager :: appProfile is null");
				
				// The callback can be null, as on the constructor path, so it is checked before
				// error code 1601 is reported.
				if (callback != null) {
					callback.onError(1601);
				}
			}
		}
	}
	
	public void getZoneList(boolean isForced, IZoneListCallback callback) {
		if (isForced == false && isFileExist(ZONE_LIST_JSON)) {
			loadZoneListFromFile(callback);
		} else {
			LogUtil.i("IndoorNow_FileManager", "--------------- Download zone list from the server ---------------");
			
			if (appProfile != null) {
				ObjectPool.APIManager().requestZoneList(appProfile.getCompanyNo(), new ZoneListDownloadCallback(this, callback));
			} else {
				LogUtil.e("IndoorNow_FileManager", "FileManager :: appProfile is null");
				
				if (callback != null) {
					callback.onError(1601);
				}
			}
		}
	}
	
	private void loadZoneListFromFile(IZoneListCallback callback) {
		LogUtil.i("IndoorNow_FileManager", "--------------- Load zone list from the file ---------------");
		
		new ReadJSONFileAsyncTask("2.2", new ZoneListLoadCallback(this, callback)).
								execute(context.getApplicationContext().getFilesDir().getAbsolutePath(), ZONE_LIST_JSON);
	}
	
	/**
	 * filePath is resolved relative to the app's private files directory, the same base every
	 * read, save and delete uses.
	 */
	public boolean isFileExist(String filePath) {
		File jsonFile = new File(context.getApplicationContext().getFilesDir().getAbsolutePath(), filePath);
		
		return jsonFile.exists();
	}
	
	/**
	 * Output is the line "2.2", a newline, then the whole JSON on one line. FileWriter replaces
	 * any existing file. The writer is closed in finally even when a write throws, and the
	 * IOException still reaches the caller.
	 */
	public void saveJsonAsFile(JSONObject jsonObject, String filePath) throws IOException {
		File file = new File(context.getApplicationContext().getFilesDir().getAbsolutePath(), filePath);
		
		FileWriter fileWriter = new FileWriter(file);
		try {
			fileWriter.write("2.2");
			fileWriter.write("\n");
			fileWriter.write(jsonObject.toString());
		} finally {
			fileWriter.close();
		}
	}
	
	public void deleteFile(String filePath) {
		File deleteFile = new File(context.getApplicationContext().getFilesDir().getAbsolutePath(), filePath);
		
		// The log line below is written whether or not a file was actually there to delete.
		deleteFile.delete();
		
		LogUtil.i("IndoorNow_FileManager", "--------------- Delete " + filePath + " from the file ---------------");
	}
	
	/** Builds the branch array from the "branch_list" array of the given JSON. */
	Branch[] parseBranchArray(JSONObject jsonObject) throws JSONException {
		// getJSONArray throws JSONException when "branch_list" is missing or is not an array. An
		// empty array gives a zero-length Branch[].
		JSONArray jsonArray = jsonObject.getJSONArray("branch_list");
		Branch[] branches = new Branch[jsonArray.length()];
		
		for (int i = 0; i < jsonArray.length(); i++) {
			branches[i] = new Branch(jsonArray.getJSONObject(i));
		}
		
		return branches;
	}
	
	/** Builds the zone list from the "zone_list" array of the given JSON. */
	MicroZoneList parseZoneList(JSONObject jsonObject) throws JSONException {
		// Throws JSONException when "zone_list" is absent. MicroZoneList receives the raw array.
		JSONArray jsonArray = jsonObject.getJSONArray("zone_list");
		
		return new MicroZoneList(jsonArray);
	}
}
