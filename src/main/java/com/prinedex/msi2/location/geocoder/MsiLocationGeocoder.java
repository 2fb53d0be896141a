/*
 * Wraps Android's Geocoder for reverse lookup and name search. Each platform lookup runs on a new
 * thread, and its listener callback is made from that thread. Platform Address results are
 * converted into MsiLocationAddress by makeMsiLocationAddress, whose field mapping depends on the
 * SDK level. When a reverse lookup throws IOException, it falls back to
 * _prvGeocoder.reverseGeocode and applies the same conversion. Place searches are handed to
 * _prvMsiPlaceSearch, and getDistance gives the distance in meters between two points.
 */
package com.prinedex.msi2.location.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.util.Log;

import com.prinedex.msi2.location.core.MsiLocationGeoPoint;
import com.prinedex.msi2.location.download.GeoCoderResultListener;
import com.prinedex.msi2.location.download._prvGeocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class MsiLocationGeocoder {

	/**
	 * Status codes passed as iStatus to the listener. 0 means a result was produced. 1 means the
	 * lookup failed, and for getAddress it also means nothing was found.
	 */
	public static final int LOCATION_SERVICE_RET_OK = 0;
	public static final int LOCATION_SERVICE_RET_ERR = 1;
	private static final String TAG = "MsiLocationService";

	/**
	 * Asks for at most one address for the point, and the callback never arrives on the caller's
	 * thread. With a null stListener the lookup still runs, but its result is dropped.
	 */
	public static void getAddress(final MsiLocationGeoPoint myLocation,
			Context context, final MsiLocationGeocoderListener stListener) {
		// The Geocoder is built on the caller's thread with the default locale, so address text is
		// requested in the device's default language.
		final Geocoder geo = new Geocoder(context, Locale.getDefault());
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					List<Address> addrList = geo.getFromLocation(
							myLocation.getLatitude(), myLocation.getLongitude(),
							1);
					// An empty list counts as failure here, unlike searchFromLocation, which
					// reports OK with an empty list.
					if (addrList.size() > 0) {
						MsiLocationAddress msi_address = new MsiLocationAddress();
						msi_address = makeMsiLocationAddress(addrList.get(0));

						if (stListener != null) {
							stListener.onResultGetAddress(LOCATION_SERVICE_RET_OK,
									msi_address);
						}
					} else if (stListener != null) {
						stListener.onResultGetAddress(LOCATION_SERVICE_RET_ERR,
								null);
					}
				} catch (IOException e) {
					e.printStackTrace();
					// fall back to the internal reverse geocoder
					if (myLocation != null) {
						// Only the first address from the fallback is converted, and a null or
						// empty list reports RET_ERR with a null address.
						_prvGeocoder.reverseGeocode(myLocation,
								new GeoCoderResultListener() {
									@Override
									public void onReceivedAddress(
											ArrayList<Address> address) {
										if (address != null
												&& address.size() > 0) {
											MsiLocationAddress msi_address = new MsiLocationAddress();

											Address addr = address.get(0);

											Log.d(TAG, "address = "
													+ addr.getAddressLine(0));

											msi_address = makeMsiLocationAddress(addr);

											if (stListener != null) {
												Log.d(TAG,
														"msi_address = "
																+ msi_address
																		.toAddrString());
												stListener
														.onResultGetAddress(
																LOCATION_SERVICE_RET_OK,
																msi_address);
											}

										} else if (stListener != null) {
											stListener
													.onResultGetAddress(
															LOCATION_SERVICE_RET_ERR,
															null);
										}
									}
								});
					}

				}
			}
		};
		// Each request starts its own unpooled thread. Nothing joins or cancels it, so the
		// callback can arrive at any later time.
		Thread t = new Thread(r);
		t.start();
	}

	/**
	 * Forward search for strSearch that returns up to maxResults addresses. The bounding box is
	 * applied only when both corners are given: llLoc is the lower-left corner and urLoc the
	 * upper-right, matching Geocoder's argument order.
	 */
	public static void searchFromLocation(final String strSearch,
			final MsiLocationGeoPoint llLoc, final MsiLocationGeoPoint urLoc,
			Context context, final MsiLocationGeocoderListener stListener,
			final int maxResults) {

		final Geocoder geo = new Geocoder(context, Locale.getDefault());
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {
					List<Address> addrList = null;
					ArrayList<MsiLocationAddress> msiLocationAddress = new ArrayList<MsiLocationAddress>();
					if (llLoc != null && urLoc != null) {
						addrList = geo.getFromLocationName(strSearch,
								maxResults, llLoc.getLatitude(),
								llLoc.getLongitude(), urLoc.getLatitude(),
								urLoc.getLongitude());
					} else {
						addrList = geo.getFromLocationName(strSearch,
								maxResults);
					}
					// Every returned address is converted in order. An empty result still reports
					// RET_OK with an empty list, so callers must check its size.
					if (addrList.size() > 0) {
						for (int i = 0; i < addrList.size(); i++) {
							msiLocationAddress.add(makeMsiLocationAddress(addrList
									.get(i)));
						}
					}
					if (stListener != null) {
						stListener.onResultSearchLocation(LOCATION_SERVICE_RET_OK,
								msiLocationAddress);
					}
				} catch (IOException e) {
					// Only IOException is mapped to RET_ERR, and it comes with a null list rather
					// than an empty one.
					e.printStackTrace();
					if (stListener != null) {
						stListener.onResultSearchLocation(LOCATION_SERVICE_RET_ERR,
								null);
					}
				}
			}
		};
		Thread t = new Thread(r);
		t.start();
	}

	/**
	 * Searches places around the given point.
	 * 
	 * @param listener
	 * @param radius
	 * @param latitude
	 * @param longitude
	 * @param near
	 * @param languageCode
	 */
	public static void searchFromPlacePoint(
			MsiLocationGeocoderListener listener, int radius, double latitude,
			double longitude, String near, String languageCode) {
		// Delegates to _prvMsiPlaceSearch, which decides how and when the listener is called.
		_prvMsiPlaceSearch pls = new _prvMsiPlaceSearch(listener, radius,
				latitude, longitude, near, languageCode);
		pls.searchPlacePoint();
	}

	public static void searchFromPlaceName(
			MsiLocationGeocoderListener listener, String near,
			String languageCode) {
		_prvMsiPlaceSearch pls = new _prvMsiPlaceSearch(listener, near,
				languageCode);
		pls.searchPlaceName();
	}
	
	public static void searchFromPlacePosition(
			MsiLocationGeocoderListener listener,  String languageCode, MsiLocationGeoPoint point) {
		_prvMsiPlaceSearch pls = new _prvMsiPlaceSearch(listener, languageCode, point);
		// Uses the point-based constructor but runs the same searchPlaceName as
		// searchFromPlaceName.
		pls.searchPlaceName();
	}

	/**
	 * On SDK levels above 8, the structured fields are copied directly. On older levels, addr2 to
	 * addr4 are cut from the joined address lines instead, while addr1 still comes from
	 * getLocality.
	 */
	private static MsiLocationAddress makeMsiLocationAddress(Address addr) {
		MsiLocationAddress msi_address = new MsiLocationAddress();
		StringBuilder builder = new StringBuilder();

		if (Build.VERSION.SDK_INT > 8) {
			// getMaxAddressLineIndex is -1 when there are no lines, so etc ends up empty.
			// Otherwise each line is followed by ", ", so lines A and B give "A, B, ".
			for (int i = 0; i <= addr.getMaxAddressLineIndex(); i++) {
				builder.append(addr.getAddressLine(i));
				builder.append(", ");
			}
			msi_address.etc = builder.toString();
			msi_address.country = addr.getCountryName();
			msi_address.postalcode = addr.getPostalCode();
			msi_address.addr1 = addr.getLocality();
			msi_address.addr2 = addr.getSubLocality();
			msi_address.addr3 = addr.getThoroughfare();
			msi_address.addr4 = addr.getFeatureName();
			msi_address.phone = addr.getPhone();
			msi_address.url = addr.getUrl();
			msi_address.latitude = addr.getLatitude();
			msi_address.longitude = addr.getLongitude();
		} else {
			for (int i = 0; i < (addr.getMaxAddressLineIndex() + 1); i++) {
				builder.append(addr.getAddressLine(i));
				builder.append(" ");
			}
			String str_address = builder.toString();

			// older platforms: take addr2..addr4 from the address tokens after the first two
			StringTokenizer st = new StringTokenizer(str_address, " ");
			String addr2 = null;
			String addr3 = null;
			String addr4 = null;
			// Tokens are used only when there are more than three: the first two are skipped and
			// up to three more are taken. For "A B C D E F" this gives C, D and E. With exactly
			// four tokens addr4 stays null, and with three or fewer all three stay null.
			if (st.countTokens() > 3) {
				for (int i = 0; i < 2; i++) {
					st.nextToken();
				}
				addr2 = st.hasMoreTokens() ? st.nextToken() : null;
				addr3 = st.hasMoreTokens() ? st.nextToken() : null;
				addr4 = st.hasMoreTokens() ? st.nextToken() : null;
			}

			// In this branch etc joins the lines with single spaces, not commas.
			msi_address.etc = builder.toString();
			msi_address.country = addr.getCountryName();
			msi_address.postalcode = addr.getPostalCode();
			msi_address.addr1 = addr.getLocality();
			msi_address.addr2 = addr2;
			msi_address.addr3 = addr3;
			msi_address.addr4 = addr4;
			msi_address.phone = addr.getPhone();
			msi_address.url = addr.getUrl();
			msi_address.latitude = addr.getLatitude();
			msi_address.longitude = addr.getLongitude();
		}
		return msi_address;

	}

	/**
	 * Returns the distance in meters from Location.distanceBetween. The other two array slots
	 * receive the initial and final bearings, which are ignored.
	 */
	public static float getDistance(MsiLocationGeoPoint myLocation,
			MsiLocationGeoPoint poi) {
		float[] distance = new float[3];
		Location.distanceBetween(myLocation.getLatitude(),
				myLocation.getLongitude(), poi.getLatitude(),
				poi.getLongitude(), distance);

		return distance[0];
	}

}
