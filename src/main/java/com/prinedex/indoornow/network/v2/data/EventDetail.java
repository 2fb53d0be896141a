/*
 * Wraps the event JSON and reads each field only when its getter is called, using optInt or
 * optString, so a missing key never throws: numbers come back as 0 and strings as empty. optInt
 * also converts a numeric string, so "no": "12" gives 12, while a value that is not numeric gives
 * 0.
 */
package com.prinedex.indoornow.network.v2.data;

import org.json.JSONObject;

/**
 * The event of a coupon-history item ("event_detail"), with the keys of an event (see Event).
 */
public class EventDetail {
	private final JSONObject json;

	public EventDetail(JSONObject json) {
		this.json = json;
	}

	/**
	 * Several keys differ from their getter names: getDesc reads "description", getThumbnailImgUrl
	 * reads "thumbnail_url" and getSerialNo reads "coupon_serial_no". Check the key, not the
	 * method name, when matching the server's fields.
	 */
	public int getEventNo() { return json.optInt("no"); }
	public String getTitle() { return json.optString("title"); }
	public String getMessage() { return json.optString("message"); }
	public String getDesc() { return json.optString("description"); }
	public int getType() { return json.optInt("type"); }
	public int getContentType() { return json.optInt("content_type"); }
	public int getCondition() { return json.optInt("condition"); }
	public String getImageUrl() { return json.optString("image_url"); }
	public String getThumbnailImgUrl() { return json.optString("thumbnail_url"); }
	public String getBarcodeImgUrl() { return json.optString("barcode_image_url"); }
	public String getVideoUrl() { return json.optString("video_url"); }
	public String getUrl() { return json.optString("url"); }
	public String getSerialNo() { return json.optString("coupon_serial_no"); }
	/**
	 * Dates are returned exactly as the server wrote them. Nothing here parses or compares them,
	 * so the caller must interpret their format.
	 */
	public String getStartDate() { return json.optString("start_date"); }
	public String getEndDate() { return json.optString("end_date"); }
	public String getValidStartDate() { return json.optString("coupon_valid_start"); }
	public String getValidEndDate() { return json.optString("coupon_valid_end"); }
	public int getRepetition() { return json.optInt("repetition"); }
	public String getPlaceUsed() { return json.optString("coupon_place_used"); }
	/**
	 * The ten extra getters map one to one onto "extra_value_1" through "extra_value_10"; this
	 * class gives their contents no meaning.
	 */
	public String getExtra1() { return json.optString("extra_value_1"); }
	public String getExtra2() { return json.optString("extra_value_2"); }
	public String getExtra3() { return json.optString("extra_value_3"); }
	public String getExtra4() { return json.optString("extra_value_4"); }
	public String getExtra5() { return json.optString("extra_value_5"); }
	public String getExtra6() { return json.optString("extra_value_6"); }
	public String getExtra7() { return json.optString("extra_value_7"); }
	public String getExtra8() { return json.optString("extra_value_8"); }
	public String getExtra9() { return json.optString("extra_value_9"); }
	public String getExtra10() { return json.optString("extra_value_10"); }
}
