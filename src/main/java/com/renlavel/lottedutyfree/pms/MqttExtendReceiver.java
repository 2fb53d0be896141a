/*
 * Receiver that records the broadcast intent's category and asks the TMS SDK for messages after
 * the highest stored user message id. On reply code "000" each entry becomes a Msg whose expiry is
 * compared with the current Asia date; other codes are ignored. Exceptions are logged to
 * Crashlytics, not rethrown.
 */
package com.renlavel.lottedutyfree.pms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.NewMsg;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DateUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Set;

public class MqttExtendReceiver extends BroadcastReceiver {
	private final String TAG = getClass().getSimpleName();
	String packageName = null;
	@Override
	public void onReceive(final Context context, Intent intent) {
		// Locks on this receiver instance so calls on the same instance do not interleave while
		// updating packageName.
		synchronized (this) {
			CLog.i("MqttExtendReceiver ...");

			try {
				if(intent != null) {
					Set<String> categories = intent.getCategories();
					Iterator<String> iterator = categories.iterator();
					while (iterator.hasNext()) {
						String category = iterator.next();
						if(category == null )continue;
						// Each non-null category overwrites the previous one, so packageName ends
						// as the last non-null category the iterator yields.
						packageName = category;
					}
				}
				final String userMsgId = TMS.getInstance(context).getMaxUserMsgId();
				new NewMsg(context).request("N", userMsgId, "-1", "1", "1", new APIManager.APICallback() {
					@Override
					public void response(String code, JSONObject response) {
						if ("000".equals(code)) {
							try {
								JSONArray jArr = response.getJSONArray("msgs");
								int count = jArr.length();
								if (count < 1) {
									CLog.i("not NewMsgs");
								} else {
									for (int i = 0; i < count; i++) {
										JSONObject msgResult = jArr.getJSONObject(i);
										Msg msg = new Msg(msgResult);
										// Integer division by 1000000 drops the last six digits of
										// both values, e.g. 123456789012 becomes 123456, so only
										// the leading part is compared.
										long expired = Long.parseLong(msg.expireDate) / 1000000;
										long now = Long.parseLong(DateUtil.getAsiaNowDate()) / 1000000;

										if(expired < now){
											//기간이 만료된 메세지
										}else if(expired == now){
											//기간이 오늘까지 유효한 메세지
										}else if(expired > now){
											//기간이 남아 있는 메세지
										}
									}
								}
							} catch (JSONException e) {
								Crashlytics.logException(e);
							}
						}
					}
				});
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}
}
