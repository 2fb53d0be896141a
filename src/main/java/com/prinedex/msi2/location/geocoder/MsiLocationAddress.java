/*
 * Address record that MsiLocationGeocoder fills from platform Address results; latitude and
 * longitude default to 0 until set.
 */
package com.prinedex.msi2.location.geocoder;

public class MsiLocationAddress {
	public double latitude = 0;
	public double longitude = 0;

	public String country;
	public String addr1;
	public String addr2;
	public String addr3;
	public String addr4;
	public String etc;
	public String postalcode;
	public String phone;
	public String url;

	public MsiLocationAddress() {

	}

	/**
	 * Joins the non-empty values of country and addr1 to addr4, each followed by a space, and
	 * skips null or empty parts. For example, country A and addr1 B give "A B " with a trailing
	 * space, and with all parts empty the result is an empty string.
	 */
	public String toAddrString() {
		StringBuilder builder = new StringBuilder();
		if (country != null && country.length() > 0) {
			builder.append(country + " ");
		}
		if (addr1 != null && addr1.length() > 0) {
			builder.append(addr1 + " ");
		}
		if (addr2 != null && addr2.length() > 0) {
			builder.append(addr2 + " ");
		}
		if (addr3 != null && addr3.length() > 0) {
			builder.append(addr3 + " ");
		}
		if (addr4 != null && addr4.length() > 0) {
			builder.append(addr4 + " ");
		}
		return builder.toString();
	}
}
