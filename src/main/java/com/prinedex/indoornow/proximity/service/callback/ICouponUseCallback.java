package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import com.prinedex.indoornow.proximity.service.db.CouponInfo;

/**
 * The coupon after a download, use or delete, with its new status. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface ICouponUseCallback extends OnErrorListener {
	void onResponse(CouponInfo coupon);
}
