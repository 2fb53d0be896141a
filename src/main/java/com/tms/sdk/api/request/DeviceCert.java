/*
 * Registers the device with the "deviceCert.m" endpoint and applies the server's answer to local
 * settings, services and pending uploads. request starts a DeviceCertHandler thread that steps
 * through Play Services and push-token checks by sending itself messages, then calls the endpoint
 * in onCert and quits its looper. On code "000", requiredResultProc stores the user id, key,
 * license and log flags. It then resends queued read and click reports, stops or keeps MQTTService
 * depending on the returned flags, and may start a CollectLog upload through setCollectLog.
 */
package com.tms.sdk.api.request;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.PhoneState;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.TokenFetchTask;
import com.tms.sdk.push.mqtt.MQTTService;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCert extends BaseRequest {

	public DeviceCert(Context context) {
		super(context);
	}

	public JSONObject getParam() {
		JSONObject result = null;

		try {

			result = new JSONObject();
			result.put("appKey", TMSUtil.getApplicationKey(mContext));
			result.put("uuid", TMSUtil.getUUID(mContext));
			result.put("pushToken", TMSUtil.getGCMToken(mContext));
			result.put("appVer", PhoneState.getAppVersion(mContext));
			result.put("custId", TMSUtil.getCustId(mContext));
			result.put("sdkVer", "3.0.7");
			result.put("os", "A");
			result.put("osVer", PhoneState.getOsVersion());
			result.put("device", PhoneState.getDeviceName());
			result.put("sessCnt", "1");
			result.put("naCode", PhoneState.getCountry(mContext));
			result.put("langCode", PhoneState.getLanguage(mContext));

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	/**
	 * initLooper must run before reqDeviceCert, because the handler is bound to the thread's
	 * looper.
	 */
	public void request(final APIManager.APICallback apiCallback) {
		DeviceCertHandler thread = new DeviceCertHandler("DeviceCert:request", apiCallback);
		thread.initLooper();
		thread.reqDeviceCert();
	}

	@SuppressLint("DefaultLocale")
	private boolean requiredResultProc(JSONObject data) {

		try {
			// appUserId, encKey and the two collect-log flags are required; if one is missing,
			// getString throws and the method returns false, skipping every later step.
			TMSUtil.setAppUserId(mContext, data.getString("appUserId"));
			TMSUtil.setEncKey(mContext, data.getString("encKey"));

			if (data.has("license")) {
				TMSUtil.setLicenseFlag(mContext, data.getString("license"));

				// License values "E" and "P", like sdkHalt "Y" below, stop the MQTT service.
				if ("E".equals(TMSUtil.getLicenseFlag(mContext)) || "P".equals(TMSUtil.getLicenseFlag(mContext))) {
					mContext.stopService(new Intent(mContext, MQTTService.class));
				}
			}

			if (data.has("sdkHalt")) {
				TMSUtil.setSDKLockFlag(mContext, data.getString("sdkHalt"));

				if ("Y".equals(TMSUtil.getSDKLockFlag(mContext))) {
					mContext.stopService(new Intent(mContext, MQTTService.class));
				}
			}

			DataKeyUtil.setDBKey(mContext, "api_log_flag", data.getString("collectApiLogFlag"));
			DataKeyUtil.setDBKey(mContext, "private_log_flag", data.getString("collectPrivateLogFlag"));

 			 // The id stored here is what onCert compares against on the next certification to
 			 // decide whether to wipe the database.
 			 if (!StringUtil.isEmpty(TMSUtil.getCustId(mContext))) {

				 DataKeyUtil.setDBKey(mContext, "logined_cust_id",
						 TMSUtil.getCustId(mContext));

			 } else {
				 DataKeyUtil.setDBKey(mContext, "logined_cust_id", "");
			 }

			// A missing notiFlag or mktFlag is logged and treated as "N".
			String reNoti = "N";
			String reMkt = "N";

			try {
				reNoti = data.getString("notiFlag");
			} catch (JSONException e) {
				CLog.e(e.getMessage());
			}

			try {
				reMkt = data.getString("mktFlag");
			} catch (JSONException e) {
				CLog.e(e.getMessage());
			}

			// The server value is adopted only when nothing is stored yet; after that the local
			// value wins and is pushed back through SetConfig.
			if (StringUtil.isEmpty(DataKeyUtil.getDBKey(mContext, "noti_flag"))) {
				DataKeyUtil.setDBKey(mContext, "noti_flag", reNoti);
			}

			if (StringUtil.isEmpty(DataKeyUtil.getDBKey(mContext, "mkt_flag"))) {
				DataKeyUtil.setDBKey(mContext, "mkt_flag", reMkt);
			}

			// When a stored flag differs from the server's, the stored values are sent through
			// SetConfig.
			if (!DataKeyUtil.getDBKey(mContext, "noti_flag").equals(reNoti)
					|| !DataKeyUtil.getDBKey(mContext, "mkt_flag").equals(reMkt)) {
				SetConfig setConfig = new SetConfig(mContext);
				setConfig.request(DataKeyUtil.getDBKey(mContext, "noti_flag"), DataKeyUtil.getDBKey(mContext, "mkt_flag"), (APIManager.APICallback) null);
			}

			final JSONArray readArray = TMSUtil.arrayFromPrefs(mContext, "read_list");
			if (readArray.length() > 0) {
				new ReadMsg(mContext).request(readArray, new APIManager.APICallback() {

					@Override
					public void response(String code, JSONObject data) {
						if ("000".equals(code)) {
							Prefs prefs = new Prefs(mContext);
							prefs.putString("read_list", "");
						}

						// On "104", plain string entries are converted with getReadParam and the
						// whole list is sent once more.
						if ("104".equals(code)) {

							for (int i = 0; i < readArray.length(); i++) {
								try {
									if (!(readArray.get(i) instanceof JSONObject)) {
										readArray.put(i, TMSUtil.getReadParam(readArray.getString(i)));
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							new ReadMsg(mContext).request(readArray, new APIManager.APICallback() {

								@Override
								public void response(String code, JSONObject data) {
									if ("000".equals(code)) {
										new Prefs(mContext).putString("read_list", "");
									}

								}

							});
						}
					}

				});
			} else {
				CLog.i("readArray is null");
			}

			final JSONArray clickArray = TMSUtil.arrayFromPrefs(mContext, "click_list");
			if (clickArray.length() > 0) {
				new ClickMsg(mContext).request(clickArray, new APIManager.APICallback() {

					@Override
					public void response(String code, JSONObject data) {
						if ("000".equals(code)) {
							// Only the sent clicks are removed; one stored meanwhile stays for the next send.
							TMSUtil.removeFromPrefs(mContext, "click_list", clickArray);
						}
					}
				});
			} else {
				CLog.i("clickArray is null");
			}

			CLog.d("getMQTTFlag : " + TMSUtil.getMQTTFlag(mContext));

			// privateFlag is required only while the MQTT flag is "Y"; when it is missing, the
			// JSONException ends the method here.
			if ("Y".equals(TMSUtil.getMQTTFlag(mContext))) {

				String privateFlag = data.getString("privateFlag");
				DataKeyUtil.setDBKey(mContext, "private_flag", privateFlag);

				CLog.d("privateFlag : " + privateFlag);

				if ("Y".equals(privateFlag)) {

					String rePrivateProtocol = data.getString("privateProtocol");

					String ws = "";

					URI uri;

					try {

						uri = new URI(TMSUtil.getMQTTServerUrl(mContext));

						// "T" maps to scheme "tcp" and "S" to "ssl"; any other protocol leaves ws
						// empty, so it never matches the URL scheme.
						if (rePrivateProtocol.equals("T")) {
							ws = rePrivateProtocol.toLowerCase() + "cp";
						} else {
							if (rePrivateProtocol.equals("S")) {
								ws = rePrivateProtocol.toLowerCase() + "sl";
							}
						}

						if (uri.getScheme().equals(ws)) {
							// 프로토콜이 다르지않는 경우는 저장만함
							DataKeyUtil.setDBKey(mContext, "private_protocol", rePrivateProtocol);
						} else {

							// Only stopping the service is done here; the new protocol is stored
							// for whoever starts it again.
							Intent mqttService = new Intent(mContext, MQTTService.class);
							DataKeyUtil.setDBKey(mContext, "private_protocol", rePrivateProtocol);
							mContext.stopService(mqttService);
						}

					} catch (NullPointerException e) {
						// A URL without a scheme, or no URL at all, ends up here, and only the
						// protocol is stored.
						DataKeyUtil.setDBKey(mContext, "private_protocol", rePrivateProtocol);
					}

				} else {
					try {
						Intent mqttService = new Intent(mContext, MQTTService.class);
						mContext.stopService(mqttService);
					} catch (Exception e) {

					}
				}
			}

			// The upload is skipped only when both flags are "N"; any other pair, including unset
			// ones, proceeds.
			boolean nullLog = "N".equals(DataKeyUtil.getDBKey(mContext, "api_log_flag"))
					&& "N".equals(DataKeyUtil.getDBKey(mContext, "private_log_flag"));
			if (!nullLog) {
				setCollectLog();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Starts a CollectLog upload unless oneday_log is "N".
	 */
	private void setCollectLog() {
		String yesterday = DataKeyUtil.getDBKey(mContext, "yesterday");

		String betweendate = DateUtil.getNowDateMo(); // 시작일 - 오늘
		boolean after = false;
		try {
			after = DateUtil.isDateAfter(yesterday, betweendate);
		} catch (Exception e) {

		}

		// When isDateAfter holds or throws, the outcome differs: if it holds, oneday_log becomes
		// "N" and no upload follows; an exception leaves after false.
		if (after) {
			DataKeyUtil.setDBKey(mContext, "oneday_log", "N");
		}
		String oneday_log = DataKeyUtil.getDBKey(mContext, "oneday_log");

		if (!"N".equals(oneday_log)) {

			// On the first run the range start is initialized to today.
			if (yesterday.equals("")) {
				yesterday = DateUtil.getNowDateMo();
				DataKeyUtil.setDBKey(mContext, "yesterday", yesterday);
			}
			new CollectLog(mContext).request(yesterday, null);
		}
	}

	/**
	 * Each message handler returns the next message to send to itself. The chain is
	 * CHECK_PLAY_SERVICES, then CHECK_TOKEN when Play Services are available, then NEXT_CERT,
	 * which ends with EXIT_AND_ERRORLOG.
	 */
	private class DeviceCertHandler extends HandlerThread implements Handler.Callback {

		private static final int CHECK_PERMESSION = 0;

		private static final int CHECK_TOKEN = 1;

		private static final int CHECK_PLAY_SERVICES = 6;

		private Handler mHandler;

		private static final int CHECK_MAX_COUNT = 1;

		private static final int NEXT_CERT = 3;

		private static final int NEXT_ADID = 5;

		private static final int CHECK_ADID = 2;

		private static final int EXIT_AND_ERRORLOG = 4;

		/**
		 * Called without a null check in onCert, so request needs a non-null callback.
		 */
		private final APIManager.APICallback API_CALL_BACK;

		public DeviceCertHandler(String name, APIManager.APICallback apiCallback) {
			super(name);
			this.API_CALL_BACK = apiCallback;
			// The thread is started here so that getLooper in initLooper has a looper to return.
			start();
		}

		@Override
		public boolean handleMessage(Message msg) {
			Message resultShot = new Message();

			switch (msg.what) {
			case CHECK_PLAY_SERVICES:
				resultShot = onCheckPlayService();
				break;
			case CHECK_PERMESSION:
				resultShot = onCheckPermission();
				break;
			case CHECK_TOKEN:
				resultShot = onToken();
				break;
			case NEXT_CERT:
				resultShot = onCert();
				break;
			default:
				// An unknown message code ends the chain.
				if (resultShot.obj != null) {
					CLog.e(resultShot.obj.toString());
				}
				resultShot.what = EXIT_AND_ERRORLOG;
				break;
			}

			// Any message other than EXIT_AND_ERRORLOG is dispatched again on this same thread,
			// which continues the chain.
			if (resultShot.what == EXIT_AND_ERRORLOG || resultShot == null) {
				deposeLooper();
			} else {
				mHandler.sendMessage(resultShot);
			}
			return false;
		}

		/**
		 * Missing or failing Play Services skip the token wait and go straight to certification.
		 */
		private Message onCheckPlayService(){
			Message tempMsg = new Message();
			tempMsg.what = NEXT_CERT;
			tempMsg.obj = "";

			try {

				int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext.getApplicationContext());
				CLog.i("GooglePlayServices -> " + isAvailable);
				if (isAvailable != ConnectionResult.SUCCESS) {
					if (GoogleApiAvailability.getInstance().isUserResolvableError(isAvailable)) {
						CLog.e("GooglePlayServices Error -> " + GoogleApiAvailability.getInstance().getErrorString(isAvailable));
					} else {
						// 사용자가 디바이스에 구글 플레이 서비스를 설치할 수 없습니다.
						// 오류 처리해주시길 바랍니다.
						CLog.e("This device is not supported.");
					}

					return tempMsg;
				}
			} catch (NoClassDefFoundError e) {

				CLog.e(e.getMessage());

				return tempMsg;

			}catch (Exception e) {

				CLog.e(e.getMessage());

				return tempMsg;
			}

			tempMsg.what = CHECK_TOKEN;
			return tempMsg;
		}

		/**
		 * Starts one step earlier, at the permission check; mContext must be an Activity for that
		 * step's cast.
		 */
		public void reqDeviceCertWithPermssion() {
			mHandler.obtainMessage(CHECK_PERMESSION).sendToTarget();
		}

		public void reqDeviceCert() {
			mHandler.obtainMessage(CHECK_PLAY_SERVICES).sendToTarget();
		}

		/**
		 * The returned message is always EXIT_AND_ERRORLOG, so the looper quits right after the
		 * call is issued, while the endpoint answers through its own callback.
		 */
		private Message onCert() {
			final Message tempMsg = new Message();

			tempMsg.what = EXIT_AND_ERRORLOG;

			// A customer id differing from the last certified one wipes all stored database data
			// before registering.
			if (!TMSUtil.getCustId(mContext).equals(DataKeyUtil.getDBKey(mContext, "logined_cust_id"))) {

				CLog.i("DeviceCert:new user");
				mDB.deleteAll();
			}

			// With no usable token, "noToken" is stored and a fetch is started, but certification
			// proceeds without waiting for it.
			if (StringUtil.isEmpty(TMSUtil.getGCMToken(mContext)) || "noToken".equals(TMSUtil.getGCMToken(mContext))) {
				CLog.i("DeviceCert:no push token");
				DataKeyUtil.setDBKey(mContext, "registration_id", "noToken");
				TokenFetchTask reqToken = new TokenFetchTask(mContext, TMSUtil.getGCMProjectId(mContext), new TokenFetchTask.TokenCallback() {

					@Override
					public void callback(boolean isRequest, String message) {
						CLog.i("requestToken? " + isRequest + " message : " + message);
					}
				});
				reqToken.execute();
			}

			try {
				apiManager.call("deviceCert.m", getParam(), new APIManager.APICallback() {

					@Override
					public void response(String code, JSONObject data) {
						if ("000".equals(code)) {
							TMSUtil.setDeviceCertStatus(mContext, "devicecert_complete");
							requiredResultProc(data);
						}
						API_CALL_BACK.response(code, data);
					}
				});
			} catch (Exception e) {
				tempMsg.obj = e.getMessage();
				return tempMsg;
			}
			tempMsg.obj = "";
			return tempMsg;
		}

		private Message onCheckPermission() {
			Message tempMsg = new Message();
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
				if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions((Activity) mContext, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, CHECK_PERMESSION);
				}
			}
			tempMsg.what = CHECK_PLAY_SERVICES;
			return tempMsg;
		}

		/**
		 * Waits at most CHECK_MAX_COUNT times 2 seconds, which is 2 seconds, for a token; it then
		 * proceeds to NEXT_CERT either way.
		 */
		private Message onToken() {
			Message tempMsg = new Message();
			CLog.d("checking token...");
			for (int i = 0; i < CHECK_MAX_COUNT; i++) {
				if (StringUtil.isEmpty(TMSUtil.getGCMToken(mContext)) || "noToken".equals(TMSUtil.getGCMToken(mContext))) {
					tempMsg = delay(tempMsg);
				} else {
					break;
				}
			}
			tempMsg.what = NEXT_CERT;
			return tempMsg;
		}

		private Message delay(Message msg) {
			try {
				Thread.sleep(2000);
				CLog.d(".");
			} catch (InterruptedException e) {
				msg.obj = e.getMessage();
				msg.what = EXIT_AND_ERRORLOG;
			}
			return msg;
		}

		public void initLooper() {
			mHandler = new Handler(getLooper(), this);
		}

		/**
		 * Quitting the looper ends this thread; messages sent after this point are not handled.
		 */
		private void deposeLooper() {
			mHandler.removeCallbacks(this);
			mHandler.getLooper().quit();
		}

	}
}
