/*
 * Handles the server's answer to a coupon use: on success the coupon is written to the local
 * database and handed back to the caller, and on failure the error code is passed on and nothing
 * is stored.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponUseCallback;

import org.json.JSONObject;

/**
 * The server took the use: the coupon's new status is stored.
 */
final class UseCouponHandler implements ICommunicationCallback {
	private final DataService dataService;
	private final BeaconCoupon coupon;
	private final ICouponUseCallback callback;

	UseCouponHandler(DataService dataService, BeaconCoupon coupon, ICouponUseCallback callback) {
		this.dataService = dataService;
		this.coupon = coupon;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		DatabaseManager db = dataService.databaseManager;
		// The database is opened only for this one write and closed before the callback runs. The
		// coupon is stored under its event number.
		db.open();
		db.updateCoupon(coupon.getEventNo(), coupon);
		db.close();
		callback.onResponse(coupon);
	}

	@Override
	public void onError(int errorcode) {
		callback.onError(errorcode);
	}
}
