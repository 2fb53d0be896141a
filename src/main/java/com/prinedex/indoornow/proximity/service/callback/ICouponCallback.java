package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import com.prinedex.indoornow.proximity.service.db.CouponInfo;

/**
 * Coupons of a list or pop-up request; an empty array when there are none. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface ICouponCallback extends OnErrorListener {
	void onResponse(CouponInfo[] coupons);
}
