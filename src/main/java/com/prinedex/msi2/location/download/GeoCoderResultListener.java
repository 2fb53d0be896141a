/*
 * Callback that receives reverse-geocoding results as a list of Address objects.
 */
package com.prinedex.msi2.location.download;

import android.location.Address;

import java.util.ArrayList;

public interface GeoCoderResultListener {
	void onReceivedAddress(ArrayList<Address> addrList);
}
