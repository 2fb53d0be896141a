/*
 * Wraps each server endpoint as a path, with a query string or a JSON body, and funnels every call
 * through send. send resolves the path against baseUrl on the calling thread and runs the HTTP
 * exchange on one background thread, so requests execute one at a time in the order issued. A
 * status other than HTTP_STATUS.OK, an "r_cde" other than RESP_SUCCESS, or a timeout, I/O or JSON
 * failure becomes an INReturnCode error. Results and errors reach the callback through
 * mainHandler, including errors found while building a body before any request is made.
 */
package com.prinedex.indoornow.network.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.network.v2.error.INReturnCode;
import com.prinedex.indoornow.network.v2.error.INReturnCodeInner;
import com.prinedex.indoornow.proximity.data.EventReport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's calls to its server. Each request runs off the main thread; the answer (a JSON object
 * whose "r_cde" is 0 on success) or an INReturnCode error is handed to the callback on the main
 * thread. The system property lotte.server.url points the calls at another server (the stand-in
 * server of the tests), under the path segment of the API host.
 */
public class ApiManager {
	private static final String TAG = "IndoorNow_ApiManager";
	static final String API_HOST = "smartindoorapi.example";
	static final String SERVER_PROPERTY = "lotte.server.url";
	/**
	 * Applied separately to connecting and to each read, so a slow request can wait longer than 15
	 * seconds in total before it times out.
	 */
	private static final int TIMEOUT_MILLIS = 15000;

	private final Context context;
	/**
	 * Bound to the main looper, so deliver and deliverError run callbacks on the main thread
	 * whichever thread posts them.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public ApiManager(Context context) {
		this.context = context;
	}

	String baseUrl() {
		// The property is read on every call, so setting or clearing it changes where later
		// requests go without a new ApiManager. Its value is prefixed verbatim before API_HOST, so
		// it needs its own trailing slash; when it is unset the base is https, API_HOST and a
		// slash.
		String server = System.getProperty(SERVER_PROPERTY);
		return server != null ? server + API_HOST + "/" : "https://" + API_HOST + "/";
	}

	// ------------------------------
	// Profile, zones and branches

	public void requestAppProfile(String packageName, ICommunicationCallback callback) throws UnsupportedEncodingException {
		get("v2/appprofile?package_name=" + URLEncoder.encode(packageName, "UTF-8"), callback);
	}

	public void requestZoneList(int companyNo, ICommunicationCallback callback) {
		get("v2/zones?company_no=" + companyNo, callback);
	}

	public void requestBranchList(int companyNo, ICommunicationCallback callback) {
		get("v2/branches?company_no=" + companyNo, callback);
	}

	public void requestCompanyList(int companyNo, ICommunicationCallback callback) {
		get("v2/companies?company_no=" + companyNo, callback);
	}

	/**
	 * Only uuid is URL-encoded; major and minor go in raw and must already be query-safe. An
	 * encoding failure is reported through onError as ERROR_ENCODING rather than thrown, unlike
	 * requestAppProfile, which lets UnsupportedEncodingException reach its caller.
	 */
	public void requestMicroZoneByBeacon(String uuid, String major, String minor, ICommunicationCallback callback) {
		try {
			get("v2/zones/beacon?uuid=" + URLEncoder.encode(uuid, "UTF-8") + "&major=" + major + "&minor=" + minor, callback);
		} catch (UnsupportedEncodingException e) {
			deliverError(callback, INReturnCodeInner.ENCODING_INNER.ERROR_ENCODING);
		}
	}

	/**
	 * Coordinates use Java's default double formatting, so very small or very large magnitudes
	 * come out in exponent form, such as 1.0E-4.
	 */
	public void requestNearbyGeoZones(int companyNo, double lat, double lng, int count, int cateNo, int userNo,
			ICommunicationCallback callback) {
		get("v2/geozones?company_no=" + companyNo + "&lat=" + lat + "&lng=" + lng + "&count=" + count
				+ "&cate_no=" + cateNo + "&user_no=" + userNo, callback);
	}

	/**
	 * Both down times are URL-encoded, so a space becomes "+" and a colon becomes "%3A".
	 */
	public void requestSync(String appProfileDownTime, String zoneDownTime, ICommunicationCallback callback) {
		try {
			get("v2/sync?appprofile_down_time=" + URLEncoder.encode(appProfileDownTime, "UTF-8")
					+ "&zone_down_time=" + URLEncoder.encode(zoneDownTime, "UTF-8"), callback);
		} catch (UnsupportedEncodingException e) {
			deliverError(callback, INReturnCodeInner.ENCODING_INNER.ERROR_ENCODING);
		}
	}

	// ------------------------------
	// Events

	/** The events of a zone (companyNo: the app profile's company). */
	public void requestZoneEvents(int zoneNo, int companyNo, ICommunicationCallback callback) {
		get("v2/zones/" + zoneNo + "/events?company_no=" + companyNo, callback);
	}

	/** The events of a branch; companyNo -1 for events of every company. */
	public void requestBranchEvents(int appCompanyNo, int companyNo, int branchNo, ICommunicationCallback callback) {
		get("v2/branches/" + branchNo + "/events?app_company_no=" + appCompanyNo + "&company_no=" + companyNo, callback);
	}

	/** Reports a zone entry (eventType 1) or exit (2). */
	public void sendZoneEventReport(EventReport report, int eventType, ICommunicationCallback callback) {
		JSONObject body = new JSONObject();
		try {
			body.put("company_no", report.getCompany());
			body.put("branch_no", report.getBranch());
			body.put("place_no", report.getPlace());
			body.put("zone_no", report.getZone());
			body.put("event_no", report.getEvent());
			body.put("user_no", report.getUser());
			body.put("package_name", report.getPackageName());
			body.put("appprofile_no", report.getAppProfileNo());
			body.put("event_type", eventType);
			body.put("event_time", report.getDate().getTime());
		} catch (JSONException e) {
			// The error is posted and the method returns, so no request is queued for a body that
			// could not be built.
			deliverError(callback, INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			return;
		}
		post("v2/logs/zone", body, callback);
	}

	public void sendGeofenceLog(int companyNo, int branchNo, int geoNo, int eventType, double lat, double lon,
			int appProfileNo, ICommunicationCallback callback) {
		JSONObject body = new JSONObject();
		try {
			body.put("company_no", companyNo);
			body.put("branch_no", branchNo);
			body.put("geo_zone_no", geoNo);
			body.put("event_type", eventType);
			// JSONObject.put rejects NaN and infinite doubles with a JSONException, so such a
			// position ends as ERROR_JSON_PARSING_NO_VALUE and no request is sent.
			body.put("lat", lat);
			// The lon argument is sent under the key "lng", matching the query parameter of
			// requestNearbyGeoZones.
			body.put("lng", lon);
			body.put("appprofile_no", appProfileNo);
		} catch (JSONException e) {
			deliverError(callback, INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			return;
		}
		post("v2/logs/geofence", body, callback);
	}

	// ------------------------------
	// Coupons

	public void requestCouponPopup(int companyNo, int branchNo, int placeNo, int zoneNo, int eventNo, String userId,
			int appProfileNo, ICommunicationCallback callback) {
		// The four coupon calls share one body and differ only in the last path segment; for
		// example, requestCouponUse posts to v2/coupons/use.
		couponAction("popup", companyNo, branchNo, placeNo, zoneNo, eventNo, userId, appProfileNo, callback);
	}

	public void requestCouponDownload(int companyNo, int branchNo, int placeNo, int zoneNo, int eventNo, String userId,
			int appProfileNo, ICommunicationCallback callback) {
		couponAction("download", companyNo, branchNo, placeNo, zoneNo, eventNo, userId, appProfileNo, callback);
	}

	public void requestCouponUse(int companyNo, int branchNo, int placeNo, int zoneNo, int eventNo, String userId,
			int appProfileNo, ICommunicationCallback callback) {
		couponAction("use", companyNo, branchNo, placeNo, zoneNo, eventNo, userId, appProfileNo, callback);
	}

	public void requestCouponDelete(int companyNo, int branchNo, int placeNo, int zoneNo, int eventNo, String userId,
			int appProfileNo, ICommunicationCallback callback) {
		couponAction("delete", companyNo, branchNo, placeNo, zoneNo, eventNo, userId, appProfileNo, callback);
	}

	private void couponAction(String action, int companyNo, int branchNo, int placeNo, int zoneNo, int eventNo,
			String userId, int appProfileNo, ICommunicationCallback callback) {
		JSONObject body = new JSONObject();
		try {
			body.put("company_no", companyNo);
			body.put("branch_no", branchNo);
			body.put("place_no", placeNo);
			body.put("zone_no", zoneNo);
			body.put("event_no", eventNo);
			// org.json's put with a null value removes the key, so a null userId leaves user_id
			// out of the body instead of failing.
			body.put("user_id", userId);
			body.put("appprofile_no", appProfileNo);
		} catch (JSONException e) {
			deliverError(callback, INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
			return;
		}
		post("v2/coupons/" + action, body, callback);
	}

	// ------------------------------
	// Transport

	void get(String path, ICommunicationCallback callback) {
		send("GET", path, null, callback);
	}

	void post(String path, JSONObject body, ICommunicationCallback callback) {
		send("POST", path, body, callback);
	}

	private void send(final String method, final String path, final JSONObject body, final ICommunicationCallback callback) {
		// The URL is built and logged on the calling thread before the request is queued;
		// everything inside the runnable runs on the executor.
		final String url = baseUrl() + path;
		LogUtil.d(TAG, method + " " + url);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					connection.setConnectTimeout(TIMEOUT_MILLIS);
					connection.setReadTimeout(TIMEOUT_MILLIS);
					connection.setRequestProperty("Accept", "application/json");
					// Only POST carries a body; a GET sends no Content-Type and opens no output
					// stream. The body is written before getResponseCode, which is where the
					// response is awaited.
					if (body != null) {
						connection.setDoOutput(true);
						connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
						OutputStream out = connection.getOutputStream();
						out.write(body.toString().getBytes("UTF-8"));
						out.close();
					}
					int status = connection.getResponseCode();
					// For a status other than OK the response body is never read, and
					// errorOfStatus maps the status alone.
					if (status != INReturnCodeInner.HTTP_STATUS.OK) {
						deliverError(callback, errorOfStatus(status));
						return;
					}
					JSONObject response = new JSONObject(read(connection.getInputStream()));
					// A response with no "r_cde", or with one that is not a number, counts as
					// success because optInt falls back to RESP_SUCCESS.
					int resultCode = response.optInt("r_cde", INReturnCodeInner.API_RESPONSE_INNER.RESP_SUCCESS);
					if (resultCode != INReturnCodeInner.API_RESPONSE_INNER.RESP_SUCCESS) {
						deliverError(callback, errorOfResult(resultCode));
						return;
					}
					deliver(callback, response);
				} catch (SocketTimeoutException e) {
					deliverError(callback, INReturnCode.API_RESPONSE.ERROR_REQUEST_TIMEOUT);
				} catch (IOException e) {
					LogUtil.e(TAG, method + " " + url + " failed: " + e);
					deliverError(callback, INReturnCode.API_RESPONSE.ERROR_CLIENT_NETWORK_UNAVAILABLE);
				} catch (JSONException e) {
					deliverError(callback, INReturnCode.API_RESPONSE.ERROR_JSON_PARSING_NO_VALUE);
				} finally {
					// Runs on every exit, including the early returns after an error is delivered,
					// so each path releases the connection.
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		});
	}

	/**
	 * Collects every byte before decoding, so a UTF-8 character split across two 4096-byte reads
	 * still decodes correctly.
	 */
	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	/**
	 * The named client statuses are tested before the 500 check. Any other status of 500 or more,
	 * such as 502, gives ERROR_SERVER_PROBLEM, and any other status below 500 gives
	 * ERROR_REQUEST_FAILED.
	 */
	static int errorOfStatus(int status) {
		if (status == INReturnCodeInner.HTTP_STATUS.CLIENT.UNAUTHORIZED
				|| status == INReturnCodeInner.HTTP_STATUS.CLIENT.FORBIDDEN) {
			return INReturnCode.API_RESPONSE.ERROR_UNAUTHORIZED;
		} else if (status == INReturnCodeInner.HTTP_STATUS.CLIENT.REQUEST_TIMEOUT) {
			return INReturnCode.API_RESPONSE.ERROR_REQUEST_TIMEOUT;
		} else if (status == INReturnCodeInner.HTTP_STATUS.CLIENT.BAD_REQUEST
				|| status == INReturnCodeInner.HTTP_STATUS.CLIENT.UNPROCESSABLE_ENTITY) {
			return INReturnCode.API_RESPONSE.ERROR_WRONG_PARAMETER;
		} else if (status >= 500) {
			return INReturnCode.API_RESPONSE.ERROR_SERVER_PROBLEM;
		}
		return INReturnCode.API_RESPONSE.ERROR_REQUEST_FAILED;
	}

	/**
	 * The case labels must be compile-time constants. Any result code not listed here becomes
	 * ERROR_SERVER_PROBLEM.
	 */
	static int errorOfResult(int resultCode) {
		switch (resultCode) {
		case INReturnCodeInner.API_RESPONSE_INNER.RESP_UNAUTHORIZED:
			return INReturnCode.API_RESPONSE.ERROR_UNAUTHORIZED;
		case INReturnCodeInner.API_RESPONSE_INNER.RESP_PARAMETER_ERROR:
			return INReturnCode.API_RESPONSE.ERROR_WRONG_PARAMETER;
		case INReturnCodeInner.API_RESPONSE_INNER.RESP_COUPON_ALREADY_USED:
			return INReturnCode.API_RESPONSE.ERROR_COUPON_ALREADY_USED;
		case INReturnCodeInner.API_RESPONSE_INNER.RESP_EXTERNAL_COUPON_SOLDOUT:
			return INReturnCode.API_RESPONSE.ERROR_EXTERNAL_COUPON_SOLDOUT;
		case INReturnCodeInner.API_RESPONSE_INNER.RESP_EXTERNAL_COUPON_ALREADY_PUBLISH:
			return INReturnCode.API_RESPONSE.ERROR_EXTERNAL_COUPON_ALREADY_PUBLISH;
		default:
			return INReturnCode.API_RESPONSE.ERROR_SERVER_PROBLEM;
		}
	}

	private void deliver(final ICommunicationCallback callback, final JSONObject response) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(response);
			}
		});
	}

	/**
	 * Also used before any request is queued, for encoding and body errors, so even those errors
	 * arrive after the calling method has returned.
	 */
	private void deliverError(final ICommunicationCallback callback, final int code) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(code);
			}
		});
	}
}
