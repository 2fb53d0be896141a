/*
 * Routes a broadcast whose string extra "BUNDLE" names a push operation to the matching
 * ResultCallback method or PushService2 call. PushHandler and PushService2 are initialized first,
 * and a broadcast without a bundle only starts the service. For most operations an anonymous
 * ResultCallback answers with an intent whose action is the package name plus ".ACTION_COMPLETED",
 * with API_TYPE "UPNS", the bundle name with its "UPNS_" part dropped, and the result map as a
 * string. The callbacks read the context from an instance field that each onReceive call
 * overwrites. Any exception raised during dispatch is caught and logged, and then no reply is
 * sent.
 */
package m.client.push.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.push.PushHandler;

import common.DebugLog;
import common.ErrorLog;
import core.MessageInfo;
import common.PushInfo;

import service.PushService2;
import service.ResultCallback;

import util.AppPrefs;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpnsActionReceiver extends BroadcastReceiver {
	private final static String TAG = "UpnsActionReceiver";
	/**
	 * Written at the start of every onReceive, so a callback that fires later reads whatever
	 * context the most recent call on this instance stored.
	 */
	private Context context;

	@Override
	public void onReceive(final Context context, final Intent data) {
		this.context = context;
		try {
			// Both singletons are initialized before the bundle is checked, so even the
			// empty-bundle path below works with initialized objects.
			PushHandler.getInstance().init(context);
			PushService2.getInstance().initialize();

			// The bundle is matched with exact equals, so the leading dot and the case matter:
			// ".UPNS_REG_USER" reaches the user registration branch, while "UPNS_REG_USER" falls
			// through to the unsupported-action log.
			final String bundle = data.getStringExtra("BUNDLE");
			if (bundle == null) {
				ErrorLog.info("[UpnsActionReceiver] Empty Bundle !!");

				// A broadcast with no bundle is treated as a plain start request, and it returns
				// before LOCAL_BROADCAST is read or any reply is built.
				PushService2.getInstance().start(context);
				return;
			}

			// Set on every call that carries a bundle, so a broadcast without the LOCAL_BROADCAST
			// extra passes null here.
			ErrorLog.setLocalBroadcast(data.getStringExtra("LOCAL_BROADCAST"));

			// A null action would throw here, and the outer catch only logs it. The extras are
			// non-null at this point because BUNDLE was read from them.
			ErrorLog.info(data.getAction().toString());
			ErrorLog.info(data.getExtras().toString());

			// The action is only logged when it does not match; handling continues either way
			if (data.getAction().equals(context.getPackageName() + ".ACTION_UPNS") == false) {
				ErrorLog.info("[UpnsActionReceiver] Not Support Action : " + context.getPackageName() + ".ACTION_UPNS");
			}

			// 등록 여부 확인
			if (bundle.equals(".UPNS_IS_REGISTERED_SERVICE")) {
				// A missing or differently typed extra gives null or a ClassCastException, and the
				// outer catch handles the latter.
				PushInfo pushInfo = (PushInfo) data.getSerializableExtra("upns_checkon_info");

				// The operation is started on the new callback object itself, and its onResult
				// builds the reply broadcast from the result map.
				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						ErrorLog.verbose(result.toString());
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						i.putExtra("BUNDLE", ".IS_REGISTERED_SERVICE");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.checkRegisteredService(context, pushInfo);

			} else if (bundle.equals(".UPNS_REG_PUSHSERVICE")) {
				PushInfo pushInfo = (PushInfo) data.getSerializableExtra("regist_push_info");

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");

						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_REG_PUSHSERVICE task Completed! taskNo: " + result.toString());

						i.putExtra("BUNDLE", ".REG_PUSHSERVICE");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.registerPushService(context, pushInfo);

			} else if (bundle.equals(".UPNS_UNREG_PUSHSERVICE")) {
				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_UNREG_PUSHSERVICE task Completed! taskNo: " + result.toString());

						i.putExtra("BUNDLE", ".UNREG_PUSHSERVICE");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.unregisterPushService(context);

			} else if (bundle.equals(".UPNS_UNREG_PUSHSERVICE_FOR_CHANGE")) {
				// This variant only logs the result and sends no completion broadcast, unlike the
				// plain unregister branch above.
				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						DebugLog.log(TAG, "[" + TAG + "] ACTION_UNREG_PUSHSERVICE task Completed! taskNo: " + result.toString());
					}
				}.unregisterPushService(context);

			} else if (bundle.equals(".UPNS_REG_SERVICE_AND_USER")) {
				PushInfo pushInfo = (PushInfo) data.getSerializableExtra("regist_push_info");

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_UPNS_REG_SERVICE_AND_USER task Completed! taskNo: " + result.toString());
						i.putExtra("BUNDLE", ".REG_SERVICE_AND_USER");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.registerServiceAndUser(context, pushInfo);

			} else if (bundle.equals(".UPNS_REG_SERVICE_AND_USER_FOR_CHANGE")) {
				// This branch runs the same registerServiceAndUser call as the branch above but
				// replies with ".REG_SERVICE_AND_USER_FOR_CHANGE", so a listener can tell the two
				// requests apart.
				final PushInfo pushInfo = (PushInfo) data.getSerializableExtra("regist_push_info");

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_UPNS_REG_SERVICE_AND_USER task Completed! taskNo: " + result.toString());
						i.putExtra("BUNDLE", ".REG_SERVICE_AND_USER_FOR_CHANGE");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.registerServiceAndUser(context, pushInfo);

			} else if (bundle.equals(".UPNS_REG_USER")) {
				final PushInfo pushInfo = (PushInfo) data.getSerializableExtra("regist_push_info");

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						// This log line leaves out the result, but the reply below still carries
						// it.
						DebugLog.log(TAG, "[" + TAG + "] ACTION_REG_USER task Completed! package Name: ");
						i.putExtra("BUNDLE", ".REG_USER");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.registerUser(context, pushInfo);

			} else if (bundle.equals(".UPNS_UNREG_USER")) {
				final PushInfo pushInfo = (PushInfo) data.getSerializableExtra("regist_push_info");

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_UNREG_USER task Completed! taskNo: " + result.toString());
						i.putExtra("BUNDLE", ".UNREG_USER");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.unregisterUser(context, pushInfo);

			} else if (bundle.equals(".UPNS_SEND_MESSAGE")) {
				final MessageInfo sendMessageInfo = (MessageInfo) data.getSerializableExtra("send_msg_info");
				debug.ErrorLogger.log(sendMessageInfo);

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_SEND_MESSAGE task Completed! taskNo: " + result.toString());
						i.putExtra("BUNDLE", ".SEND_MESSAGE");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.sendMessage(context, sendMessageInfo);

			} else if (bundle.equals(".UPNS_READ_CONFIRM")) {
				final MessageInfo messageInfo = (MessageInfo) data.getSerializableExtra("read_msg_info");

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");

						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_READ_CONFIRM task Completed! taskNo: " + result.toString());
						i.putExtra("BUNDLE", ".READ_CONFIRM");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.readConfirm(context, messageInfo);

			} else if (bundle.equals(".UPNS_RECEIVE_CONFIRM")) {
				final MessageInfo messageInfo = (MessageInfo) data.getSerializableExtra("receive_msg_info");

				// A flag of "1" is handed to PushService2 with only the message id and gets no
				// completion broadcast. Any other flag, null included, goes through
				// receiveConfirm. A missing message info throws here, and the outer catch logs it.
				if ("1".equals(messageInfo.getFlag())) {
					PushService2.getInstance().handleReceiveConfirm(context, messageInfo.getMessageId());

				} else {
					new ResultCallback() {
						@Override
						public void onResult(Map result) {
							Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
							i.putExtra("API_TYPE", "UPNS");
							DebugLog.log(TAG, "[" + TAG + "] ACTION_UPNS_RECEIVE_CONFIRM task Completed! taskNo: " + result.toString());
							i.putExtra("BUNDLE", ".RECEIVE_CONFIRM");
							i.putExtra("RESULT", result.toString());
							AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
						}
					}.receiveConfirm(context, messageInfo);

				}
			} else if (bundle.equals(".UPNS_REG_GROUP")) {
				// The group info is passed on as the raw string extra, with no parsing.
				String groupInfo = data.getStringExtra("group_info");
				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_READ_CONFIRM task Completed! taskNo: " + result.toString());
						i.putExtra("BUNDLE", ".REG_GROUP");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.registerGroup(context, groupInfo);

			} else if (bundle.equals(".UPNS_UNREG_GROUP")) {
				final String groupInfo = data.getStringExtra("group_info");
				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[" + TAG + "] ACTION_READ_CONFIRM task Completed! taskNo: " + result.toString());
						i.putExtra("BUNDLE", ".UNREG_GROUP");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.unregisterGroup(context, groupInfo);

			} else if (bundle.equals(".UPNS_SUBSCRIBE")) {
				// UPNS_STOP is cleared before the service starts, and this branch sends no
				// completion broadcast.
				AppPrefs.putBoolean("UPNS_STOP", false, context);
				PushService2.getInstance().start(UpnsActionReceiver.this.context);

			} else if (bundle.equals(".UPNS_INITBADGENO")) {

				JSONObject badgeInfo = null;
				try {
					// If badge_info fails to parse, handling ends here: initBadgeNo is not called
					// and no reply is broadcast.
					badgeInfo = new JSONObject(data.getStringExtra("badge_info"));
				} catch (JSONException e) {
					ErrorLog.error(e);
					return;
				}

				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						Intent i = new Intent(UpnsActionReceiver.this.context.getPackageName() + ".ACTION_COMPLETED");
						i.putExtra("API_TYPE", "UPNS");
						DebugLog.log(TAG, "[GcmActionReceiver] ACTION_INITBADGE_COMPLETED task Completed! result.toString(): " + result.toString());
						i.putExtra("BUNDLE", ".INITBADGENO");
						i.putExtra("RESULT", result.toString());
						AppPrefs.sendBroadcast(UpnsActionReceiver.this.context, i);
					}
				}.initBadgeNo(context, badgeInfo);

			} else if (bundle.equals(".UPNS_APPALIVE")) {
				JSONObject appAliveInfo = null;
				try {
					// Unlike the badge branch, a parse failure here only prints the stack trace,
					// so appAlive is still called, with a null appAliveInfo.
					appAliveInfo = new JSONObject(data.getStringExtra("app_alive_info"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				new ResultCallback() {
					@Override
					public void onResult(Map result) {
						ErrorLog.debug("[" + TAG + "] " + "ACTION_UPNS_APPALIVE task Completed! taskNo: " + result.toString());
						// Instead of a reply broadcast, completion is recorded as an update mark
						// under "UPNS_APPALIVE_UPDATE". It uses the onReceive parameter rather
						// than the field.
						AppPrefs.markUpdated(context, "UPNS_APPALIVE_UPDATE");
					}
				}.appAlive(context, appAliveInfo);

			} else if (bundle.equals(".ALARM_ON")) {
				// The screen is switched on only when it is reported off, so an alarm that arrives
				// while it is already on does not set it again.
				if (PushService2.getInstance().isScreenOn() == false) {
					PushService2.getInstance().setScreenOn(true, context);
					ErrorLog.info("SCREEN ON");
				}
				// Turn the screen back off after one second
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						// The state is checked again because it may have changed during the
						// one-second delay. The off call is made only while the screen is still
						// reported on.
						if (PushService2.getInstance().isScreenOn()) {
							PushService2.getInstance().setScreenOn(false, context);
							ErrorLog.info("SCREEN OFF");
						}
					}
				}, 1000);

			} else {
				// An unknown bundle gets only this log line and no completion broadcast, so a
				// listener waiting for a reply receives none.
				DebugLog.log(TAG, "[" + TAG + "] Not supported UPNS action!");
			}
		} catch (Exception e) {
			// This catch covers wrong extra types, null extras and failures inside the service
			// calls. The exception is logged and not rethrown, and the branch that failed sends no
			// reply.
			ErrorLog.error(e);
		}
	}
}
