/*
 * After the server accepts a coupon pop-up, records when the event popped up and answers the
 * caller with that one coupon.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponCallback;

import org.json.JSONObject;

/**
 * The server took the pop-up: the event's pop-up time is recorded and the coupon handed on.
 */
final class PopupCouponHandler implements ICommunicationCallback {
	private final DataService dataService;
	private final BeaconCoupon coupon;
	private final ICouponCallback callback;

	PopupCouponHandler(DataService dataService, BeaconCoupon coupon, ICouponCallback callback) {
		this.dataService = dataService;
		this.coupon = coupon;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The time is stored only when the server has accepted the pop-up; onError passes the code
		// on without recording anything.
		dataService.recordPoppedUpTime(coupon);
		// The single coupon is wrapped in an array to fit ICouponCallback, which also serves list
		// requests.
		callback.onResponse(new CouponInfo[] { coupon });
	}

	@Override
	public void onError(int errorcode) {
		callback.onError(errorcode);
	}
}
