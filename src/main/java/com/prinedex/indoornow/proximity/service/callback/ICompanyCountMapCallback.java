package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import java.util.Map;

/**
 * Event counts by company number. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface ICompanyCountMapCallback extends OnErrorListener {
	void onResponse(Map countMap);
}
