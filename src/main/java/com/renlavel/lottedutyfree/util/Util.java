/*
 * Static helpers with no instance state, covering several areas: telling tablets from phones,
 * storing values in a private "Deviceinfo" SharedPreferences file, checking connectivity, encoding
 * images as Base64 JPEG, turning content URIs into file paths by reading the "_data" column, and
 * setting the app language. The preferences file is the shared state: getUUID and
 * requestDeviceInfo read keys from it. genLanguageCode writes the application-wide LANGUAGE_CODE,
 * and setAppLanguage and isNotiTime read it, so genLanguageCode must run before setAppLanguage;
 * isNotiTime calls it itself when the code is empty. Other helpers build JavaScript callback URLs
 * for a WebView, test time windows, format relative times and delete picture directories.
 */
package com.renlavel.lottedutyfree.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.CloseUrlInfo;
import com.renlavel.lottedutyfree.home.data.noti.Noti;
import com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.pms.TmsSetting;
import com.renlavel.lottedutyfree.tablet.webview.LotteWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	private static final String TAG = "Util";
	
	// 일시, 시분초
	public static String getCurrentDateAndTime(long time) {
		// Formats epoch milliseconds as zero-padded "yyyy-MM-dd HH:mm:ss" on a 24-hour clock, in
		// the default locale and time zone; a new formatter per call means no SimpleDateFormat
		// instance is shared between threads.
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	// 테블릿, 휴대폰 구분
	public static boolean isTableDevice(Context ctx) {
		// Both SDK branches call the same two checks, so the result is true only when the
		// screen-size check and the build-property check both pass.
		int sdk = Build.VERSION.SDK_INT;
		if(sdk >= 19) {
			if(checkTabletDeviceWithScreenSize(ctx) && checkTabletDeviceWithProperties()) {
				return true;
			} else {
				return false;
			}
		} else {
			if(checkTabletDeviceWithScreenSize(ctx) && checkTabletDeviceWithProperties()) {
				return true;
			} else {
				return false;
			}
		}
	}

	private static boolean checkTabletDeviceWithProperties() {

		try {
			// Runs getprop and treats the device as a tablet when the lowercased output contains
			// "tablet"; any failure, including a missing command, is printed and yields false.
			Process process = Runtime.getRuntime().exec("getprop ro.build.characteristics");
			InputStream is = process.getInputStream();

			byte[] bt = new byte[1024];
			// A single read of at most 1024 bytes; unread bytes stay zero and become NUL
			// characters in the string, which do not affect the contains test.
			is.read( bt );
			is.close();

			String characteristics = new String(bt).toLowerCase();

			if( characteristics.contains("tablet") ) return true;
		} catch( Throwable t ) {
			t.printStackTrace();
		}

		return false;
	}

	private static boolean checkTabletDeviceWithScreenSize(Context ctx) {

		// Masking keeps only the size bits, so LARGE and XLARGE both pass; the density must then
		// be one of the listed buckets, e.g. a large screen at xxhdpi returns false. Precondition:
		// ctx must be an Activity, because of the cast, whenever the screen is large.
		if( ((ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) ) {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager)((Activity) ctx).getWindowManager();
			Display disp = wm.getDefaultDisplay();
			disp.getMetrics(metrics);

			if( metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM ||
					metrics.densityDpi == DisplayMetrics.DENSITY_HIGH ||
					metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM ||
					metrics.densityDpi == DisplayMetrics.DENSITY_TV ||
					metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH ) {
				return true;
			}
		}

		return false;
	}

	@Deprecated
	@SuppressWarnings("unused")
	private static boolean checkTabletDeviceWithUserAgent(Context ctx) {

		// Builds a throwaway WebView just to read its default user agent, so it must run on the UI
		// thread; no "Mobile Safari" token means tablet.
		WebView tmpWebView = new WebView(ctx);
		return !tmpWebView.getSettings().getUserAgentString().contains("Mobile Safari");
	}

	// UUID
	public static String getUUID(Context ctx) {
		// A cached value under "deviceinfo_uuid" wins; otherwise a name-based UUID (version 3,
		// MD5) is derived from ANDROID_ID, so the same ID always yields the same UUID. The derived
		// value is returned without being written back, so it is recomputed on each call unless
		// another caller stores it under that key.
		String uuid_key = "deviceinfo_uuid";
		if(getDeviceData(ctx, uuid_key).equals("")) {
			final String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

			UUID uuid = null;
			try {
				// An ANDROID_ID equal to this fixed value leaves uuid null, and the method then
				// returns "".
				if (!"9774d56d682e549c".equals(androidId)) {
					uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
				}
			} catch (UnsupportedEncodingException e) {
				// "utf8" is a charset alias every Java platform must support, so this wrap only
				// turns the checked exception into an unchecked one.
				throw new RuntimeException(e);
			}
			if(uuid == null){
				return "";
			}else{
				TraceLog.WW(TAG, "UUID : " + uuid.toString());
				return uuid.toString();
			}
		} else {
			return getDeviceData(ctx, uuid_key);
		}
	}

	// 디바이스 데이터 세팅 
	public static void setDeviceData(Context ctx, String key, String value) {
		// Every setter in this group writes to the same private "Deviceinfo" file that the getters
		// read; commit writes synchronously and blocks the calling thread until the write
		// finishes.
		SharedPreferences sp = ctx.getSharedPreferences("Deviceinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();

		ed.putString(key, value);
		ed.commit();
	}

	public static void setDeviceDataInt(Context ctx, String key, int value) {
		SharedPreferences sp = ctx.getSharedPreferences("Deviceinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();

		ed.putInt(key, value);
		ed.commit();
	}

	public static void setDeviceDataLong(Context ctx, String key, long value) {
		SharedPreferences sp = ctx.getSharedPreferences("Deviceinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();

		ed.putLong(key, value);
		ed.commit();
	}

	/**
	 * After removal, getDeviceData returns "" for the key and the numeric getters return their
	 * default.
	 */
	public static void setDeviceDataDelete(Context ctx, String key) {
		SharedPreferences sp = ctx.getSharedPreferences("Deviceinfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();

		ed.remove(key);
		ed.commit();
	}

	// 디바이스 데이터 가져오기 
	public static String getDeviceData(Context ctx, String key) {
		// A missing key yields "", never null, which is why getUUID can call equals on the result
		// directly.
		SharedPreferences sp = ctx.getSharedPreferences("Deviceinfo", Context.MODE_PRIVATE);
		String rtn = sp.getString(key, "");

		return rtn;
	}

	public static int getDeviceDataInt(Context ctx, String key) {
		// Defaults to 0 when the key is absent.
		return getDeviceDataInt(ctx, key, 0);
	}

	public static int getDeviceDataInt(Context ctx, String key, int defVal) {
		SharedPreferences sp = ctx.getSharedPreferences("Deviceinfo", Context.MODE_PRIVATE);
		int rtn = sp.getInt(key, defVal);

		return rtn;
	}

	/**
	 * The int default is widened to long; reading a key stored with a different type throws
	 * ClassCastException from SharedPreferences.
	 */
	public static long getDeviceDataLong(Context ctx, String key, int defVal ) {
		SharedPreferences sp = ctx.getSharedPreferences("Deviceinfo", Context.MODE_PRIVATE);
		long rtn = sp.getLong(key, defVal);

		return rtn;
	}

	//user Agent Get
	public static String getUserAgent(WebView webview){
		return webview.getSettings().getUserAgentString();
	}

	//user Agent Set
	public static void setUserAgent(WebView webview, String myUserAgent){
		// Appends the suffix with no separator, so the caller must supply any leading space;
		// calling twice appends the suffix twice.
		webview.getSettings().setUserAgentString(getUserAgent(webview) + myUserAgent);
	}

	public static String getSchemeFromKey(String url, String key) {
		// Returns the decoded value of the first matching query parameter, or null when the key is
		// absent.
		return Uri.parse(url).getQueryParameter(key);
	}

	//루팅 디바이스 확인
	public static boolean checkRootingDevice(Context context) {
		// Rooting detection is delegated to GPRoot; any exception it throws is printed and
		// reported as not rooted.
		boolean isRooted = false;
		try {
			GPRoot gpRoot = new GPRoot();
			isRooted = gpRoot.isDeviceRooted( context );
		} catch(Exception e) {
			e.printStackTrace();
		}

		return isRooted;
	}
	
	//루팅기기 확인을 위한 모바일 경로.
	@SuppressWarnings("unused")
	private static boolean checkRootingFiles(String filePaths[]) {
	    // True at the first path that exists as a regular file; directories do not count, and an
	    // empty array gives false.
	    File file = null;
	    for (String path : filePaths) {
	        file = new File(path);
	        if (file.exists() && file.isFile()) {
	            return true;
	        }
	    }
	    return false;
	}
	

	// Network 확인 
	public static boolean isEnableNetwork(Context context) {
		// Looks only at the active network: true when it is Wi-Fi or mobile and connected or
		// connecting; any other type, or no active network, gives false.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
		NetworkInfo info = manager.getActiveNetworkInfo();

		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnectedOrConnecting()) {
				return true;
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnectedOrConnecting()) {
				return true;
			} else {
			    return false;
	        }
		} else {
		    return false;
	    }
	}
	
	/**
	 * Unlike isEnableNetwork, this checks the Wi-Fi and mobile NetworkInfo objects separately,
	 * whether or not they are active; either one being both available and connected or connecting
	 * is enough.
	 */
	public static Boolean isNetWork(Context context){
        Boolean isWifiAvail = false;
        Boolean isWifiConn = false;
        Boolean isMobileAvail = false;
        Boolean isMobileConn = false;
         
        ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
         
        if(conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null){
            isWifiAvail = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isAvailable();
            isWifiConn = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        }
         
        if(conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null){
            isMobileAvail = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isAvailable();
            isMobileConn = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        }
 
        if((isMobileAvail == true && isMobileConn == true) || (isWifiAvail == true && isWifiConn == true)){
            return true;
        }else{
            return false;
        }
    }

    //이미지 Base64인코딩.
    @SuppressWarnings("deprecation")
	public static String imageToBase64Encoding(String resourceImage){
        // Precondition: the path must decode to a bitmap, otherwise bitmap is null and compress
        // throws. Output is JPEG at quality 80, and flag 0 (Base64.DEFAULT) inserts line breaks
        // into the encoded text.
        Bitmap bitmap = BitmapFactory.decodeFile(resourceImage);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        return Base64.encodeToString(bos.toByteArray(), 0);
    }

    //이미지 Base64인코딩.
    public static String imageToBase64Encoding(Context context, Uri resourceImage){
        Bitmap bitmap = null;
		try {
			// Unlike the path overload, a read failure is logged and the method returns "" instead
			// of throwing.
			bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), resourceImage);
		} catch (IOException e) {
			Crashlytics.logException(e);
		}
		if (bitmap == null) {
			return "";
		}

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        return Base64.encodeToString(bos.toByteArray(), 0);
    }
    
    //기본 Locale 기준 언어코드 생성.
    public static void genLanguageCode(){
    	// Matches substrings of Locale.toString(), such as "ko_KR", in a fixed order: "ja_JP"
    	// gives "ja", "zh_TW" gives "tw", and an unlisted one such as "zh_HK" falls through to
    	// "en".
    	String defaultLocaleLanguagePair = Locale.getDefault().toString();
    	TraceLog.WW(TAG, "default Locale language string: " + defaultLocaleLanguagePair);
    	if(defaultLocaleLanguagePair.contains("ko")){
    		LotteApplication.LANGUAGE_CODE = "ko";
    	}else if(defaultLocaleLanguagePair.contains("en")){
    		LotteApplication.LANGUAGE_CODE = "en";
    	}else if(defaultLocaleLanguagePair.contains("ja")){
    		LotteApplication.LANGUAGE_CODE = "ja";
    	}else if(defaultLocaleLanguagePair.contains("zh_CN")){
    		LotteApplication.LANGUAGE_CODE = "zh";
    	}else if(defaultLocaleLanguagePair.contains("zh_TW")){
    		LotteApplication.LANGUAGE_CODE = "tw";
		}else {
			// 그외 지원하지 않는 언어는 모두 영문 처리
			LotteApplication.LANGUAGE_CODE = "en";
		}
    }

    public static void setAppLanguage(Context context){
		// The locale is rebuilt from its language and country only, dropping any variant. It
		// becomes the JVM default and is pushed into the resources configuration, so strings
		// loaded afterwards use it. Precondition: LANGUAGE_CODE is already set, e.g. by
		// genLanguageCode.
		Locale targetLocale = LocaleManager.getLocaleFromLanguageCode(LotteApplication.LANGUAGE_CODE);
		String languageCode = targetLocale.getCountry();
		targetLocale = new Locale(targetLocale.getLanguage(), languageCode);
		TraceLog.WW(TAG, "setAppLanguage before language : " + targetLocale.getLanguage() + ", country : " + targetLocale.getCountry() + ", locale : " + targetLocale);
		Locale.setDefault(targetLocale);
		Locale locale = Locale.getDefault();
		Configuration config = context.getResources().getConfiguration();
		config.locale = locale;
		TraceLog.WW(TAG, "setAppLanguage after language : " + locale.getLanguage() + ", country : " + locale.getCountry() + ", locale : " + locale);
		context.getResources().updateConfiguration(config,context.getResources().getDisplayMetrics());
	}


	/**
	 * 갤러리에서 사진 체크후 해당 사진을 "/storage/emulated/0/Picture/E ~" 로 형식으로 변경시켜주는 함수
	 * @param context
	 * @param uri
	 * @return
	 */
	public static String getFileSchemeToUriScheme(Context context, Uri uri) {
		// Queries every column, moves to the first row and reads "_data". A null cursor, an empty
		// result or a missing column throws inside the try, is logged, and leaves the result as
		// "".
		String fullPath = "";
		Cursor cursor = null;

		try {
			String[] projection = null;
			cursor = context.getContentResolver().query(uri, projection, null, null, null);
			cursor.moveToNext();
			String id = cursor.getString(cursor.getColumnIndex("_data"));
			// Full path of the image

			fullPath = id;
			TraceLog.WW(TAG, "File path : " + fullPath);

		} catch (Exception e) {
			Crashlytics.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return fullPath;
	}

	/**
	 * uri -> filpath 로 변경
	 * @param context
	 * @param contentUri
	 * @return
	 */
	public static String getUriSchemeToFilePath(Context context, Uri contentUri) {
		// loadInBackground is called directly, so the query runs on the calling thread; a null
		// cursor gives a null path.
		String[] proj = { MediaStore.Images.Media.DATA };
		CursorLoader loader = new CursorLoader(context, contentUri, proj, null, null, null);
		Cursor cursor = loader.loadInBackground();
		String path = null;

		if (cursor != null) {
			try {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				path = cursor.getString(column_index);
			} finally {
				cursor.close();
			}
		}
		return path;
	}


	// 외부 저장장치 파일
	public static boolean isExternalStorageDocument(Uri uri) {
		// Comparing against the constant makes a null authority return false; the two checks below
		// work the same way.
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	// 다운로드 파일
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	// 갤러리에서 가져올때.
	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}



	/**
	 * 갤러리에서 가져온 uri -> 파일로 변환
	 * @param context
	 * @param uri
	 * @param selection
	 * @param selectionArgs
	 * @return
	 */
	public static String getDataColumn(Context context, Uri uri, String selection,
									   String[] selectionArgs) {
		// Returns the first row's "_data" value, or null when there is no cursor or no row. The
		// finally block closes the cursor even on the early return, and getColumnIndexOrThrow lets
		// IllegalArgumentException escape when the column is absent.
		Cursor cursor = null;
		String column = "_data";
		String[] projection = {column};

		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(column);
					return cursor.getString(index);
			}
		}finally {
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	public static String getGalleryUriSchemeToFilePath(Context context, Uri contentUri) throws Exception {

		// On API 23 and later the URI is dispatched by document-provider authority; an
		// unrecognised authority returns "".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String filePath = "";

			if (isExternalStorageDocument(contentUri)) {
				// ExternalStorageProvider
				String docId = DocumentsContract.getDocumentId(contentUri);
				// A document ID such as "primary:DCIM/a.jpg" gives type "primary" and the path
				// external-storage-root + "/DCIM/a.jpg"; other volumes leave the path "".
				String[] split = docId.split(":");
				String type = split[0];

				if ("primary".equalsIgnoreCase(type)) {
					filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			}
			// 다운로드 파일
			else if (isDownloadsDocument(contentUri)) {

				// The document ID is parsed as a long, so a non-numeric ID throws
				// NumberFormatException, which the throws clause passes to the caller.
				String id = DocumentsContract.getDocumentId(contentUri);
				Uri contentUri2 = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

				filePath = getDataColumn(context, contentUri2, null, null);
			}

			// 갤러리에서 가져올때
			else if (isMediaDocument(contentUri)) {
				// An ID such as "image:42" selects the image table and queries it with _id = "42";
				// "video" and "audio" map to their own tables in the same way.
				final String docId = DocumentsContract.getDocumentId(contentUri);
				final String[] split = docId.split(":");
				final String type = split[0];

				Uri contentUri2 = null;
				if ("image".equals(type)) {
					contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				final String selection = "_id=?";
				final String[] selectionArgs = new String[] { split[1] };

				filePath = getDataColumn(context, contentUri2, selection, selectionArgs);

			}
			return filePath;
		} else {
			// Before API 23, any URI whose text contains "providers" is looked up by document ID
			// in the external images table.
			String[] projection = { MediaStore.Images.Media.DATA };
			String imagePath = "";
			int sdkVersion = Build.VERSION.SDK_INT;

			if (contentUri.toString().contains("providers")) {

				String document_id = null;

				if ( sdkVersion >= 19) {
					document_id = DocumentsContract.getDocumentId(contentUri);
				}

				String[] split = document_id.split(":");
				String imageId = split[1];
				String selector = MediaStore.Images.Media._ID + "=?";
				Cursor cursor = context.getContentResolver()
						.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
								selector, new String[] { imageId }, null);

				int column_index = cursor.getColumnIndex(projection[0]);
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(column_index);
				}
				cursor.close();

			} else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
				imagePath = getDataColumn(context, contentUri, null, null);
			} else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
				imagePath = contentUri.getPath();
			}

			return imagePath;
		}
	}


	// 전화 사용 여부
	@SuppressLint("MissingPermission")
	public static boolean isCallPhone(Context applicationContext) {
		// The phone number result is discarded; the answer depends only on phone type, so any type
		// but PHONE_TYPE_NONE counts as able to call.
		TelephonyManager tManager = (TelephonyManager)applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
		tManager.getLine1Number();
		int nPhoneType = tManager.getPhoneType();
		boolean isCall = true ;
		if (nPhoneType == TelephonyManager.PHONE_TYPE_NONE)
			isCall = false;
		return isCall;
	}
	// 전화 사용 여부
	public static boolean isCallPhone2(Context applicationContext){
		// Lists the activities that answer ACTION_CALL for "tel:". The result is true when the
		// last match has a non-empty package name, and an empty list gives false.
		final PackageManager packageManager = applicationContext.getPackageManager();
		Uri uri = Uri.parse("tel:");
		final Intent testIntent = new Intent(Intent.ACTION_CALL, uri);
		final List<ResolveInfo> list = packageManager.queryIntentActivities(testIntent, 0);

		List<ActivityInfo> packges = new ArrayList<>();

		String packageNamed = "";
		for(int i=0,c=list.size(); i<c; i++){
			packageNamed = list.get(i).activityInfo.applicationInfo.packageName;
			packges.add(list.get(i).activityInfo);
		}
		if( packageNamed != null && !packageNamed.equals("") ){
			return true;
		}
		return false;
	}

	//해당 패키지가 설치되어 있는지 체크
	public static boolean isInstalledPackge(Context context,String _packageNamed){
		// GET_META_DATA only widens what is fetched; installation is decided solely by whether
		// NameNotFoundException is thrown.
		final PackageManager packageManager = context.getPackageManager();
		boolean isInstalled = false;
		try {
			packageManager.getPackageInfo(_packageNamed, PackageManager.GET_META_DATA);
			isInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			isInstalled = false;
		}
		return isInstalled;
	}
	//해당 패키지 구글플레이로 이동.
	public static void goGoogleMakert(Context context,String _packageNamed){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id="+_packageNamed));
		context.startActivity(intent);
	}
	public static String getAppVersion(Context context) {
		String appVersionName = "";
		try {
			// Returns the version name of this app's own package; on lookup failure the error is
			// logged and "" is returned.
			appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Crashlytics.logException(e);
		}
		return appVersionName;
	}

	public static boolean isFileSizeUnder10M(String fileName) {
		// File.length returns 0 for a missing file, so a missing file counts as under the limit.
		return isFileSizeUnder10M(new File(fileName));
	}

	public static boolean isFileSizeUnder10M(File file) {
		long fileSize = getFileSize(file);
		// 10 MiB is 10,485,760 bytes, and a file of exactly that size still passes because the
		// comparison is inclusive.
		final long max = 10 * 1024 * 1024;
		return fileSize <= max;
	}

	public static long getFileSize(File file) {
		long size = 0;
		if(file != null) {
			size = file.length();
		}
		return size;
	}

	/**
	 * Unit boundaries used by formatTimeString: 60 seconds, 60 minutes, 24 hours, and a 7-day
	 * cutoff beyond which no text is produced.
	 */
	public static class TIME_MAXIMUM {
		public static final int SEC = 60;
		public static final int MIN = 60;
		public static final int HOUR = 24;
		public static final int DAY = 7;
	}

	public static String getSchmeCallbackString(JSONObject resultJSON, String funcName) {
		// Builds a javascript: URL, e.g. funcName "share" with {"status":"1"} gives
		// javascript:lotte.callbackSuccess("share",{"status":"1"}); the JSON text first goes
		// through Html.fromHtml, which decodes HTML entities and strips tags.
		return "javascript:lotte.callbackSuccess(\"" + funcName + "\"," + android.text.Html.fromHtml(resultJSON.toString()).toString() + ");";
	}

	public static JSONObject getSchmeCallbackJson(String code, Object message) {
		// put fails only on invalid keys or non-finite numbers; such a failure is logged and the
		// partly filled object is still returned.
		JSONObject resultJSON = new JSONObject();
		try {
			resultJSON.put("status", code);
			resultJSON.put("message", message);
		} catch (JSONException e) {
			Crashlytics.logException(e);
		}
		return resultJSON;
	}

	public static JSONObject getSchmeCallbackJson(boolean flag, Object message) {
		// Status code "1" means success and "9" failure.
		String code = "9";
		if (flag) {
			code = "1";
		}
		return getSchmeCallbackJson(code, message);
	}
	
	public static void showToastMessage (Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		// Shows the toast at the bottom centre, lifted by 25 dp, which SizeUtil converts to pixels
		// for this device.
		toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, SizeUtil.dpToPx(context, 25));
		toast.show();
	}

	/**
	 * 카메라 하드웨이 탑재 여부
	 * @param context
	 * @return
	 */
	public static boolean checkCameraHardware(Context context) {
		//카메라 하드웨어 있음/없음
        PackageManager pm = context.getPackageManager();
        
        // FEATURE_CAMERA covers a back-facing camera, so a device with only a front camera reports
        // false.
        if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)){
        	// 카메라 장착
        	return true;
        }else{
        	// 카메라 미장착
        	return false;
        }
    }

	/**
	 * 웹뷰에 단말 정보 전달
	 * @param context
	 */
	public static void requestDeviceInfo(Context context, LotteWebView myWebView) {
		try {
			// Builds a setMbrMblMachInfo call with, in order: the UUID, "01" for mobile or "02"
			// otherwise, a fixed "01", the OS release, the app version name, the stored
			// "deviceinfo_lpot" value, "Y", and the marketing flag from TmsSetting. Values are
			// inserted into single quotes as they are. Any failure is logged and nothing is
			// loaded.
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			TmsSetting setting = new TmsSetting(context);
			String strUrl = "";
			strUrl = "javascript:setMbrMblMachInfo('"+ Util.getUUID(context) +"', '"+ (LotteApplication.getIsMobile()? "01" : "02") +"', '01' ,'"
					+ Build.VERSION.RELEASE + "', '"+ pinfo.versionName +"', '"+Util.getDeviceData(context, "deviceinfo_lpot")+"', 'Y', '"+setting.getMktFlag()+"')";
			TraceLog.WW(TAG, "requestDeviceInfo script : " + strUrl);
			myWebView.loadUrl(strUrl);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}


	/**
	 * Get's width of display.
	 *
	 * @param context Context
	 * @param isByPixel true for pixels, false for dp
	 * @return width
	 */
	public static int getScreenWidth(Context context, boolean isByPixel) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(metrics);
		// dp is pixels divided by density, rounded: 1080 px at density 3.0 gives 360.
		return isByPixel ? metrics.widthPixels : Math.round(metrics.widthPixels / metrics.density);
	}

	/**
	 * Get's height of display.
	 *
	 * @param context Context
	 * @param isByPixel true for pixels, false for dp
	 * @return height
	 */
	public static int getScreenHeight(Context context, boolean isByPixel) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(metrics);
		// Same conversion as getScreenWidth, applied to the height.
		return isByPixel ? metrics.heightPixels : Math.round(metrics.heightPixels / metrics.density);
	}

	/**
	 * 문자열 읽어오기
	 * @param context
	 * @param filePath
	 * @return
	 */
	public static String readStringFromAsset(Context context, String filePath) {
		AssetManager assetManager = context.getResources().getAssets();
		String readString = null;
		InputStream inputStream = null;
		try {
			inputStream = assetManager.open(filePath);
			// available() is taken as the whole asset size and filled by a single read; the bytes
			// are decoded with the platform default charset. An empty asset returns null, as does
			// a missing one, whose exception is logged.
			int size = inputStream.available();
			if (size > 0) {
				byte[] buffer = new byte[size];
				inputStream.read(buffer);
				readString = new String(buffer);
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					// Do Nothing
				}
			}
		}
		return readString;
	}

	/**
	 * 점검 메시지 시간 체크
	 *
	 * @param info
	 * @return
	 */
	public static boolean isNotiTime(NotiAndSplashInfo info) {
		// Null info or noti, or both times empty, means no notice. If only one time is empty,
		// parsing it fails and the method returns false.
		if (info == null || info.getNoti() == null) {
			return false;
		}

		Noti noti = info.getNoti();
		final String startTime = noti.getStartTime();
		final String endTime = noti.getEndTime();

		if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
			return false;
		}

		Date now = new Date();
		boolean isDisplay = false;

		// Times are 14-digit "yyyyMMddHHmmss" strings read in the device's time zone, and both
		// window bounds are exclusive.
		DateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
		Date startDate, endDate;

		try {
			startDate = sf.parse(startTime);
			endDate = sf.parse(endTime);
			if (now.after(startDate) && now.before(endDate)) {

				// LANGUAGE_CODE is filled in lazily, then the matching per-language "Y" flag
				// decides. An unknown code leaves the result false.
				if (TextUtils.isEmpty(LotteApplication.LANGUAGE_CODE)) {
					genLanguageCode();
				}

				if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ko")) {
					isDisplay = "Y".equalsIgnoreCase(noti.getKoNt());
				} else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("ja")) {
					isDisplay = "Y".equalsIgnoreCase(noti.getJaNt());
				} else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {
					isDisplay = "Y".equalsIgnoreCase(noti.getEnNt());
				} else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("zh")) {
					isDisplay = "Y".equalsIgnoreCase(noti.getZhNt());
				} else if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("tw")) {
					isDisplay = "Y".equalsIgnoreCase(noti.getTwNt());
				}
			}
		} catch (ParseException e) {
			Crashlytics.logException(e);
		}

		return isDisplay;
	}

	/**
	 * 앱 종료 URL 이벤트 시간 체크
	 *
	 * @param info
	 * @return
	 */
	public static boolean isAppCloseEventTime(CloseUrlInfo info) {
		// Both dates must be present. They use "yyyy-MM-dd HH:mm" in the device's time zone,
		// bounds are exclusive, and any parse failure yields false.
		if (info == null || info.getEndDate() == null || info.getStartDate() == null) {
			return false;
		}
		final String startDate = info.getStartDate();
		final String endDate = info.getEndDate();
		Date now = new Date();
		boolean isAppCloseEvent = false;

		DateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

		Date startDateInstance;
		Date endDateInstance;

		try {
			startDateInstance = sf.parse(startDate);
			endDateInstance = sf.parse(endDate);
			isAppCloseEvent = now.after(startDateInstance) && now.before(endDateInstance);
		} catch (Exception e) {
			// Do Nothing
		}
		return isAppCloseEvent;
	}


	public static String formatTimeString(Date date, Context context) {
		// Differences under 60 s give the "just before" text, which also covers future dates since
		// their difference is negative. Otherwise 5400 s gives 90 min and 1 hour, which shows the
		// hours text with 1. At 7 days or more nothing matches and null is returned.
		long diffInMillis = System.currentTimeMillis() - date.getTime();
		long diffInSecs = diffInMillis / 1000;

		String showText = null;

		if (diffInSecs < TIME_MAXIMUM.SEC) {
			showText = context.getString(R.string.triptalk_just_before);
		} else {
			final long diffInMins = diffInSecs / TIME_MAXIMUM.SEC;
			final long diffInHours = diffInMins / TIME_MAXIMUM.MIN;
			final long diffInDays = diffInHours / TIME_MAXIMUM.HOUR;

			if (diffInMins < TIME_MAXIMUM.MIN) {
				showText = String.format(context.getString(R.string.triptalk_minutes_ago), diffInMins);
			} else if (diffInHours < TIME_MAXIMUM.HOUR) {
				showText = String.format(context.getString(R.string.triptalk_hours_ago), diffInHours);
			} else if (diffInDays < TIME_MAXIMUM.DAY) {
				showText = String.format(context.getString(R.string.triptalk_day_ago), diffInDays);
			}
		}

		return showText;

	}

	public static void setDirEmpty(Context context,String dirName){
		// dirName is appended to the Pictures directory with no separator, so it should begin with
		// one, e.g. "/album". A missing directory makes listFiles return null, and the method
		// returns before the loop reaches it.
		String targetFileStr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + dirName;

		try {
			File file = new File(targetFileStr);
			File[] childFileList = file.listFiles();
			if(!file.exists()){ // 디렉토리가 없으면
				return; // 삭제 중단
			}else { // 디렉토리가 있으면
				for(File childFile : childFileList)
				{
					if(childFile != null){
						if(childFile.isDirectory()) {
							// 하위 디렉토리 (Pictures 기준 상대 경로)
							setDirEmpty(context, dirName + File.separator + childFile.getName());
						}
						else {
							childFile.delete(); // 하위 파일
						}
					}
				}
				// Deleting the root last matters, because File.delete fails on a directory that
				// still has entries.
				file.delete(); // root 삭제
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String toNumFormat(String str) {
		// Accepts only an int literal; anything else throws NumberFormatException. "1234567" gives
		// "1,234,567", with the grouping symbol taken from the default locale.
		int num = Integer.parseInt(str);
		DecimalFormat formatter = new DecimalFormat("#,###");
		double formatNum = num;
		return formatter.format(formatNum);
	}

	/**
	 * 단말의 IP Address 출력
	 * @return
	 */
	public static String getLocalIpAddress() {
		try {
			// Returns the first non-loopback IPv4 address in interface enumeration order, so a
			// device with several interfaces may report any of them. If none is found, or a
			// SocketException occurs, it returns "".
			for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				final NetworkInterface intf = en.nextElement();
				for (final Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					final InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (final SocketException ex) {
			ex.printStackTrace();
		}
		return "";
	}
}
