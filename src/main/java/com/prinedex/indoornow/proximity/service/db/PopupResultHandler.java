package com.prinedex.indoornow.proximity.service.db;

import android.util.SparseBooleanArray;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.proximity.service.callback.ICouponCallback;
import com.prinedex.indoornow.proximity.service.callback.ISuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One pop-up of a triggerEvent round. popupResults (shared by the round) marks each answered
 * event; a failed pop-up leaves the round. When every pop-up has answered, the coupons that popped
 * up go to the IndoorNowListener at once and the caller is answered.
 */
final class PopupResultHandler implements ICouponCallback {
	private final DataService dataService;
	private final List events;
	private final BeaconCoupon coupon;
	private final SparseBooleanArray popupResults;
	private final List popupList;
	private final ISuccessCallback callback;

	PopupResultHandler(DataService dataService, List events, BeaconCoupon coupon, SparseBooleanArray popupResults,
			List popupList, ISuccessCallback callback) {
		this.dataService = dataService;
		this.events = events;
		this.coupon = coupon;
		this.popupResults = popupResults;
		this.popupList = popupList;
		this.callback = callback;
	}

	@Override
	public void onResponse(CouponInfo[] coupons) {
		synchronized (popupResults) {
			popupResults.put(coupon.getEventNo(), true);
			finishIfAllAnswered();
		}
	}

	@Override
	public void onError(int errorcode) {
		LogUtil.e("IndoorNow_DataService", "pop-up of event " + coupon.getEventNo() + " failed: " + errorcode);
		synchronized (popupResults) {
			popupResults.delete(coupon.getEventNo());
			popupList.remove(coupon);
			finishIfAllAnswered();
		}
	}

	private void finishIfAllAnswered() {
		for (int i = 0; i < popupResults.size(); i++) {
			if (!popupResults.valueAt(i)) {
				return;
			}
		}
		List<CouponInfo> popped = new ArrayList<CouponInfo>();
		for (Object o : popupList) {
			popped.add((CouponInfo) o);
		}
		if (!popped.isEmpty() && dataService.listener != null) {
			dataService.listener.onBeaconPopup(popped.toArray(new CouponInfo[popped.size()]));
		}
		popupList.clear();
		if (callback != null) {
			callback.onResponse();
		}
	}
}
