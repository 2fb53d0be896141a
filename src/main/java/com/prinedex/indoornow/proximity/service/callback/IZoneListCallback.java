package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import com.prinedex.indoornow.proximity.data.MicroZoneList;

/**
 * The company's zone list, read from the saved file or downloaded. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface IZoneListCallback extends OnErrorListener {
	void onResponse(MicroZoneList zoneList);
}
