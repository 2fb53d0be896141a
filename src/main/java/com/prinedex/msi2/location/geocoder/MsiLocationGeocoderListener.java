/*
 * Result callbacks for MsiLocationGeocoder. getAddress and searchFromLocation pass RET_OK or
 * RET_ERR as iStatus, with a null payload on error.
 */
package com.prinedex.msi2.location.geocoder;

import java.util.ArrayList;

public interface MsiLocationGeocoderListener {
	public void onResultSearchPlace(int iStatus, ArrayList<MsiPlaceData> lst);
	public void onResultGetAddress(int iStatus, MsiLocationAddress address);
	public void onResultSearchLocation(int iStatus, ArrayList<MsiLocationAddress> addr);

}
