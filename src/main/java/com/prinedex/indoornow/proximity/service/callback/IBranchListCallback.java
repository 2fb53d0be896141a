package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import com.prinedex.indoornow.proximity.service.db.Branch;

/**
 * The company's branches, read from the saved file or downloaded. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface IBranchListCallback extends OnErrorListener {
	void onResponse(Branch[] branches);
}
