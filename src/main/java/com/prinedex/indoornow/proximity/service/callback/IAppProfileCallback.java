package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import com.prinedex.indoornow.proximity.service.db.ApplicationProfile;

/**
 * The application profile, read from the saved file or downloaded. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface IAppProfileCallback extends OnErrorListener {
	void onResponse(ApplicationProfile appProfile);
}
