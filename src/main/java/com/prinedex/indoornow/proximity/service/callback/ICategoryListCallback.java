package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import com.prinedex.indoornow.proximity.data.CategoryList;

/**
 * The categories of places. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface ICategoryListCallback extends OnErrorListener {
	void onResponse(CategoryList categoryList);
}
