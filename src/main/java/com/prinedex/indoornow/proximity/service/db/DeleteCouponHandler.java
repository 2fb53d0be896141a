/*
 * After the server confirms a coupon delete, marks the coupon object as deleted and removes its
 * stored row, keyed by event number.
 */
package com.prinedex.indoornow.proximity.service.db;

import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponUseCallback;

import org.json.JSONObject;

/**
 * The server took the delete: the coupon is marked deleted and its row removed.
 */
final class DeleteCouponHandler implements ICommunicationCallback {
	private final DataService dataService;
	private final BeaconCoupon coupon;
	private final ICouponUseCallback callback;

	DeleteCouponHandler(DataService dataService, BeaconCoupon coupon, ICouponUseCallback callback) {
		this.dataService = dataService;
		this.coupon = coupon;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		DatabaseManager db = dataService.databaseManager;
		// The database is opened only for this step and closed before the caller is answered. The
		// response body is not read.
		db.open();
		// The object is marked first, so the coupon passed to onResponse already carries the
		// deleted status.
		coupon.delete();
		db.deleteCoupon(coupon.getEventNo());
		db.close();
		callback.onResponse(coupon);
	}

	@Override
	public void onError(int errorcode) {
		callback.onError(errorcode);
	}
}
