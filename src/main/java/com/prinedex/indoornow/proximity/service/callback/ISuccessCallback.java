package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;

/**
 * The request finished without a result to hand back. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface ISuccessCallback extends OnErrorListener {
	void onResponse();
}
