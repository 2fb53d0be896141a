/*
 * After the server confirms a coupon download, upserts the coupon into the local coupon table by
 * its event number and returns it to the caller.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.database.Cursor;

import com.prinedex.indoornow.network.v2.ICommunicationCallback;
import com.prinedex.indoornow.proximity.service.callback.ICouponUseCallback;

import org.json.JSONObject;

/**
 * The server took the download: the coupon (now downloaded) is stored, as a new row or over its old one.
 */
final class DownloadCouponHandler implements ICommunicationCallback {
	private final DataService dataService;
	private final BeaconCoupon coupon;
	private final ICouponUseCallback callback;

	DownloadCouponHandler(DataService dataService, BeaconCoupon coupon, ICouponUseCallback callback) {
		this.dataService = dataService;
		this.coupon = coupon;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		DatabaseManager db = dataService.databaseManager;
		db.open();
		// Whether a row with this event number already exists decides between update and insert,
		// so downloading the same coupon twice leaves one row, not two.
		Cursor c = db.readCoupon(coupon.getEventNo());
		boolean stored = c.getCount() > 0;
		// The cursor is closed before the write, so it is not held open while the table changes.
		c.close();
		if (stored) {
			db.updateCoupon(coupon.getEventNo(), coupon);
		} else {
			db.createCoupon(coupon);
		}
		db.close();
		callback.onResponse(coupon);
	}

	@Override
	public void onError(int errorcode) {
		callback.onError(errorcode);
	}
}
