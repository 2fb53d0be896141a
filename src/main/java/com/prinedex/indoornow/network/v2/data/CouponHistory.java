/*
 * Parses the "coupon_history_list" array in the constructor, wrapping each element in a
 * CouponHistoryItem in array order. A missing array, or an item without "event_detail", makes the
 * constructor throw JSONException.
 */
package com.prinedex.indoornow.network.v2.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's coupon history ("coupon_history_list" of the response).
 */
public class CouponHistory {
	private final List list = new ArrayList();

	public CouponHistory(JSONObject response) throws JSONException {
		JSONArray items = response.getJSONArray("coupon_history_list");
		for (int i = 0; i < items.length(); i++) {
			list.add(new CouponHistoryItem(items.getJSONObject(i)));
		}
	}

	/** CouponHistoryItem objects. */
	public List getList() {
		return list;
	}
}
