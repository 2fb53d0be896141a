/*
 * Keeps the item's JSON object and reads each field from it on demand, except the event detail,
 * which is wrapped once at construction.
 */
package com.prinedex.indoornow.network.v2.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One coupon of the user's history: where it was received, its status and its event.
 */
public class CouponHistoryItem {
	private final JSONObject json;
	private final EventDetail eventDetail;

	public CouponHistoryItem(JSONObject json) throws JSONException {
		this.json = json;
		this.eventDetail = new EventDetail(json.getJSONObject("event_detail"));
	}

	public EventDetail getEventDetail() { return eventDetail; }
	/**
	 * optInt gives 0 and optString gives an empty string when a key is missing, so absent fields
	 * read as defaults instead of failing.
	 */
	public int getCompanyNo() { return json.optInt("company_no"); }
	public int getBranchNo() { return json.optInt("branch_no"); }
	public int getPlaceNo() { return json.optInt("place_no"); }
	public int getZoneNo() { return json.optInt("zone_no"); }
	public int getStatus() { return json.optInt("status"); }
	public String getUpdateDate() { return json.optString("update_date"); }
}
