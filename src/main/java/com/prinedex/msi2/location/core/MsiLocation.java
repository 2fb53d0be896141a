/*
 * Extends the platform Location with a millisecond timestamp, an invalid flag, and stored
 * calculated-speed and distance values, and writes a fix out as an XML or KML fragment.
 * Constructors copy or set the location fields, stamp the current wall-clock time unless a
 * timestamp is given, and mark the fix valid. The protected setters let subclasses and this
 * package adjust the extra fields afterwards.
 */
package com.prinedex.msi2.location.core;

import android.location.Location;

public class MsiLocation extends Location {
	/**
	 * Wall-clock milliseconds, kept apart from Location's own time field; this is the value
	 * written by getXml and getKml.
	 */
	public long timeStamp;

	private boolean invalid;

	public MsiLocation(Location loc) {
		super(loc);

		timeStamp = System.currentTimeMillis();
		_prvsetInvalid(false);
	}
	
	public MsiLocation(double latitude, double longitude) {
		// Starts from an empty-provider Location, so only the fields set below differ from the
		// defaults.
		super(new Location(""));

		super.setLatitude(latitude);
		super.setLongitude(longitude);
		
		timeStamp = System.currentTimeMillis();
		_prvsetInvalid(false);
	}

	public MsiLocation(double latitude, double longitude, float speed,
			float accuracy, double altitude, float bearing, String provider, long timestamp) {
		super(new Location(""));

		super.setLatitude(latitude);
		super.setLongitude(longitude);
		super.setSpeed(speed);
		super.setAltitude(altitude);
		super.setBearing(bearing);
		super.setProvider(provider);
		super.setAccuracy(accuracy);
		
		timeStamp = timestamp;
		_prvsetInvalid(false);
	}
	
	private float calcSpeed;

	protected float _prvgetCalcSpeed() {
		return calcSpeed;
	}

	protected void _prvsetCalcSpeed(float calcSpeed) {
		this.calcSpeed = calcSpeed;
	}
	
	private float distance;

	protected float _prvgetDistance() {
		return distance;
	}

	protected void _prvsetDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * Delegates to Location.distanceBetween, which writes the distance in metres into the first
	 * array slot.
	 */
	public static float getDistance(MsiLocation start, MsiLocation end) {
		float results[] = new float[1];
		distanceBetween(start.getLatitude(), start.getLongitude(),
				end.getLatitude(), end.getLongitude(), results);
		return results[0];
	}

	public String getXml() {
		StringBuffer buf = new StringBuffer();

		// Writes one DATA element whose attributes hold the fix fields, wrapped together with the
		// timestamp in a GPSDATA element.
		buf.append("<GPSDATA>")
				.append("<TIMESTAMP>" + timeStamp + "</TIMESTAMP>")
				.append("<DATA ")
				.append("LAT=\"" + getLatitude() + "\" ")
				.append("LON=\"" + getLongitude() + "\" ")
				.append("SPD=\"" + getSpeed() + "\" ")
				.append("BEA=\"" + getBearing() + "\" ")
				.append("ALT=\"" + getAltitude() + "\" ")
				.append("PRO=\"" + getProvider() + "\" ")
				.append("ACC=\"" + getAccuracy() + "\" ").append("/>")
				.append("</GPSDATA>");

		return buf.toString();
	}
	
	public String getKml() {
		StringBuffer buf = new StringBuffer();

		buf.append("<Placemark>")
				.append("<name>" + timeStamp + "</name>")
				.append("<Point>")
				.append("<coordinates>" + getLongitude() + "," + getLatitude()
						+ "</coordinates>")
				.append("</Point>")
				.append("<description>" + getProvider() + ",invalid="
						+ isInvalid() + "</description>").append("</Placemark>");

		return buf.toString();
	}

	public boolean isInvalid() {
		return invalid;
	}

	protected void _prvsetInvalid(boolean invalid) {
		this.invalid = invalid;
	}
}
