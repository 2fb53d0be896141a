package com.prinedex.indoornow.proximity.service.callback;

import com.prinedex.indoornow.common.error.OnErrorListener;
import com.prinedex.indoornow.proximity.data.GeoZoneExtList;

/**
 * Geo zones near a position. Failures arrive through the inherited onError with an INReturnCode value.
 */
public interface IGeoZoneExtListCallback extends OnErrorListener {
	void onResponse(GeoZoneExtList geoZoneList);
}
