/*
 * Gathers the stored API logs and private logs for each day from a start date up to today, sends
 * them to the "collectLog.m" endpoint, and deletes the sent days from the local database once the
 * server answers "000". getParam reads the database through mDB day by day, request posts its
 * result, and requiredResultProc then clears the same day range. That range is taken from the
 * stored "yesterday" key and moved forward to today. getMaxTime and setHashMapDate track, per
 * hour, which private-log value lasted longest.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.database.Cursor;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.Logs;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectLog extends BaseRequest {

	public CollectLog(Context context) {
		super(context);
	}

	/**
	 * Returns { apiLogs: {date: [...]}, privateLogs: {date: {...}} }, with one key per day from
	 * yesterday onward, or null when no row was read or JSON building failed. Pass i=0 queries
	 * flag "A" rows, and pass i=1 queries flag "P" rows.
	 */
	public JSONObject getParam(String yesterday) {
		JSONObject result = null;
		try {

			HashMap<String, Long> mapTime = new HashMap<String, Long>();
			String startLog = yesterday; // 시작일
			String betweendate = DateUtil.getNowDateMo(); // 시작일 - 오늘
			long requestDays = DateUtil.diffOfDate(yesterday, betweendate); // 집계 기간
			// Set to true as soon as any cursor yields a row, across both passes and all days.
			Boolean empty = false;
			result = new JSONObject();
			/*
			 * result = { apiLogs : {}, privateLogs : {} }
			 */
			String className = "";
			Cursor c = null;
			for (int i = 0; i < 2; i++) {

				yesterday = startLog;

				JSONObject logJSON = new JSONObject();

				JSONObject privateLogObj = new JSONObject();
				JSONArray apiLogArray = new JSONArray();

				StringBuilder tmpSb = new StringBuilder(1024);

				StringBuilder ET = new StringBuilder(1024);

				String oldStarTime = "000000";
				String tmpHH = "00";
				String privateLog = "-1";

				int count = 0;
				// Each day starts with a fresh hour bucket, buffer and duration map, so nothing
				// carries over from the previous day.
				for (int j = 0; j < requestDays; j++) {

					tmpSb.setLength(0);
					ET.setLength(0);
					mapTime.clear();
					oldStarTime = "000000";
					tmpHH = "00";
					privateLog = "-1";
					count = 0;

					if (i == 0) {
						c = mDB.selectLog("A", yesterday);
						className = "apiLogs";
					} else if (i == 1) {
						c = mDB.selectLog("P", yesterday);
						className = "privateLogs";
					}

					while (c.moveToNext()) {
						empty = true;
						Logs reqLog = new Logs(c);
						// A row is exported only while the matching collect flag stored by
						// DeviceCert is "Y"; otherwise it is read but skipped.
						if ("A".equals(reqLog.logFlag) && "Y".equals(DataKeyUtil.getDBKey(mContext, "api_log_flag"))) {
							// Log_param
							privateLogObj.put("time", reqLog.time);
							privateLogObj.put("api", reqLog.api);
							privateLogObj.put("param", reqLog.param);
							privateLogObj.put("result", reqLog.result);
							apiLogArray.put(privateLogObj);
							privateLogObj = new JSONObject();
						} else if ("P".equals(reqLog.logFlag) && "Y".equals(DataKeyUtil.getDBKey(mContext, "private_log_flag"))) {

							String newStartTime = reqLog.time; // 새로운
							String psTime = newStartTime.substring(0, 2);

							// Gap between the previous row's start and this row's start, which is
							// credited to the previous row's privateLog value. The first row of a
							// day measures from "000000".
							long diffTime = DateUtil.diffOfTime(oldStarTime, newStartTime, yesterday);

							// hour bucket the previous entries belong to
							String oldHH = tmpHH;
							oldStarTime = newStartTime;

							// For example, rows at 09:00 "a", 09:10 "b" and 10:05 "c" put "ab"
							// under key "09", since both 09 rows share that bucket. Key "10" is
							// written with "c" only by the last-row step below.
							if (psTime.equals(oldHH)) {

								tmpSb.append(reqLog.privateLog); // privateLog

								tmpHH = psTime;

								if (!privateLog.equals("-1")) {
									setHashMapDate(mapTime, diffTime, privateLog);
								}

							} else {
								tmpHH = psTime;

								String tString = tmpSb.toString();

								// Only the last 10 characters of an hour's concatenated values are
								// kept.
								if (tString.length() >= 10) {
									tString = tString.substring(tString.length() - 10, tString.length());
								}

								if (!privateLog.equals("-1")) {
									setHashMapDate(mapTime, diffTime, privateLog);

									privateLogObj.put(oldHH, tString);
								}

								tmpSb.delete(0, tmpSb.length());
								tmpSb.append(reqLog.privateLog);

								if (!privateLog.equals("-1")) {
									ET.append(getMaxTime(mapTime) + "|");
								}

								mapTime.clear();
							}

							// On the day's last row the still-open hour is flushed, and "S" gets
							// the per-hour longest-lasting values joined by "|", without the
							// trailing separator.
							if (c.getCount() - 1 == count) {

								String tString = tmpSb.toString();

								if (tString.length() >= 10) {
									tString = tString.substring(tString.length() - 10, tString.length());
								}

								ET.append(getMaxTime(mapTime) + "|");

								privateLogObj.put(tmpHH, tString);
								privateLogObj.put("S", ET.toString().substring(0, ET.length() - 1));
							}
							privateLog = reqLog.privateLog;
							count++;

						}
					}

					c.close();

					if (i == 0) {
						logJSON.put(yesterday, apiLogArray);
						yesterday = DateUtil.getTomorrowDate(yesterday);
					} else if (i == 1) {
						logJSON.put(yesterday, privateLogObj);
						privateLogObj = new JSONObject();
						yesterday = DateUtil.getTomorrowDate(yesterday);
					}

				}
				result.put(className, logJSON);
			}

			// No rows at all, including when requestDays is zero or less, yields null, so request
			// sends nothing.
			if (!empty) {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return result;
	}

	public void request(final String yesterday, final APIManager.APICallback apiCallback) {

		try {

			JSONObject param = getParam(yesterday);

			// Nothing is sent and the callback is not invoked when there is nothing to report.
			if (param == null)
				return;

			apiManager.call("collectLog.m", param, new APIManager.APICallback() {
				@Override
				public void response(String code, JSONObject data) {
					if ("000".equals(code)) {
						// Deleting the sent logs happens only on "000"; on any other code the logs
						// stay and are collected again next time.
						requiredResultProc(data);
					}

					if (apiCallback != null)
						apiCallback.response(code, data);
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean requiredResultProc(JSONObject data) {

		try {

			String betweendate = DateUtil.getNowDateMo(); // 시작일 - 오늘

			// The deleted range starts at the stored key, not at request's parameter, so the two
			// should agree.
			String yesterday = DataKeyUtil.getDBKey(mContext, "yesterday");

			long requestDays = DateUtil.diffOfDate(yesterday, betweendate); // 집계
																			// 기간

			for (int j = 0; j < requestDays; j++) {

				mDB.deleteLog(yesterday);
				yesterday = DateUtil.getTomorrowDate(yesterday);
			}

			// The next range starts today, and oneday_log "Y" marks the finished upload.
			DataKeyUtil.setDBKey(mContext, "yesterday", DateUtil.getNowDateMo());
			DataKeyUtil.setDBKey(mContext, "oneday_log", "Y");

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Returns the key with the largest value, or "" for an empty map. With "<=", a tie goes to the
	 * key iterated later, and values below zero are never chosen.
	 */
	private String getMaxTime(HashMap<String, Long> map) {

		String maxKey = "";
		long tempValue = 0L;

		Set<String> keys = map.keySet();

		for (String key : keys) {

			long value = map.get(key);
			if (tempValue <= value) {
				maxKey = key;
				tempValue = value;
			}
		}
		return maxKey;
	}

	/**
	 * Keeps the maximum value seen for each key, so a value only ever grows.
	 */
	private void setHashMapDate(HashMap<String, Long> map, long value, String key) {

		if (map.containsKey(key)) {
			long oValue = Long.valueOf(map.get(key));
			if (value < oValue) {
				value = oValue;
			}
		}
		map.put(key, value);
	}

}
