/*
 * Geometry helpers for location state checks: distance in meters, circle containment, and whether
 * a target lies within a radius of the path between two consecutive fixes. The path test converts
 * points to Cartesian vectors and projects the target onto the great circle through the two fixes.
 * If that projection falls off the segment, it uses the distances to the endpoints instead. The
 * class also parses a course of points from JSON and formats a location as text.
 */
package com.prinedex.msi2.statefinder.location;

import android.location.Location;
import android.util.Log;

import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsiLocationUtils {

	/**
	 * EARTH_R is the sphere radius used by toCartsian and fromCartsian. The asin in fromCartsian
	 * needs the vector's length to equal EARTH_R, which normalize followed by multiplyByScalar
	 * ensures. PRECISION is the tolerance, in meters, used by onSegment.
	 */
	private static double EARTH_R, PRECISION;

	static {
		EARTH_R = 63781370.0;
		PRECISION = 20f;
	}

	public static float getDistance(MsiLocation loc1, MsiLocation loc2) {
		float[] distance = new float[3];
		// loc2 is passed first. The distance does not depend on the order; only the ignored
		// bearing slots would.
		Location.distanceBetween(loc2.getLatitude(), loc2.getLongitude(),
				loc1.getLatitude(), loc1.getLongitude(), distance);

		return distance[0];
	}

	// distance from aPoint to the great-circle segment lineA-lineB
	private static double getDistancePointToLine(MsiLocation aPoint,
			MsiLocation lineA, MsiLocation lineB) {
		double a[] = toCartsian(lineA);
		double b[] = toCartsian(lineB);
		double p[] = toCartsian(aPoint);
		// n is normal to the plane of the great circle through lineA and lineB. n × (p × n) is the
		// part of p lying in that plane, and its direction gives the nearest point on the circle
		// to aPoint.
		double n[] = vectorProduct(a, b);
		double pn[] = vectorProduct(n, vectorProduct(p, n));
		MsiLocation pp1 = fromCartsian(multiplyByScalar(normalize(pn), EARTH_R));
		// If the projected point lies outside the segment, the nearest point is one of the two
		// endpoints.
		if (onSegment(lineA, lineB, pp1))
			return getDistance(pp1, aPoint);
		return Math.min(getDistance(lineA, aPoint), getDistance(lineB, aPoint));
	}

	private static boolean onSegment(MsiLocation a, MsiLocation b,
			MsiLocation medium) {
		// medium counts as on the segment when the route a→medium→b is within PRECISION of a→b.
		// For example, 1000 m against 400 + 605 m differs by 5 m, so the test passes.
		return Math.abs(getDistance(a, b) - getDistance(a, medium)
				- getDistance(b, medium)) < PRECISION;
	}

	private static double[] multiplyByScalar(double a[], double b) {
		return new double[] { a[0] * b, a[1] * b, a[2] * b };
	}

	private static double[] toCartsian(MsiLocation location) {
		double res[] = new double[3];
		double x = Math.toRadians(location.getLatitude());
		double y = Math.toRadians(location.getLongitude());
		res[0] = EARTH_R * Math.cos(x) * Math.cos(y);
		res[1] = EARTH_R * Math.cos(x) * Math.sin(y);
		res[2] = EARTH_R * Math.sin(x);
		return res;
	}

	private static MsiLocation fromCartsian(double a[]) {
		// Latitude comes from the asin of the z share and longitude from atan2, both converted to
		// degrees.
		double rhs = a[2] / EARTH_R;
		double x = Math.asin(rhs);
		double y = Math.atan2(a[1], a[0]);
		x = Math.toDegrees(x);
		y = Math.toDegrees(y);
		return new MsiLocation(x, y);
	}

	private static double[] normalize(double a[]) {
		double res[] = new double[3];
		double m = Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
		res[0] = a[0] / m;
		res[1] = a[1] / m;
		res[2] = a[2] / m;
		return res;
	}

	private static double[] vectorProduct(double u[], double v[]) {
		return new double[] { u[1] * v[2] - u[2] * v[1],
				u[2] * v[0] - u[0] * v[2], u[0] * v[1] - u[1] * v[0] };
	}

	public static boolean isInnerRadius(MsiLocation center,
			MsiLocation point, long radius) {
		
		// Strict comparison: a point exactly radius meters away is outside, unlike the inclusive
		// endpoint checks in isInnerTwoPointsPath.
		float len = getDistance(center, point);
		
		// circle logic
		if ( len < radius ) { // inside circle.
			return true;
		}
		
		return false;
	}

	public static boolean isInnerTwoPointsPath(MsiLocation location,
			MsiLocation prvLocation, MsiLocation bestLocation, long radius) {
		
		// bestLocation is the target tested against the path from prvLocation to location. Without
		// a previous fix, only the circle test is possible.
		if (location == null || bestLocation == null) {
			return false;
		}
		
		if (prvLocation == null) {
			return isInnerRadius(location, bestLocation, radius);
		}
		
		float light = getDistance(location, bestLocation);
		float nextLight = getDistance(prvLocation, bestLocation);
		
		// The cheap endpoint checks run first. The segment projection runs only when both fixes
		// are farther than radius, which catches a target passed between two sparse fixes.
		if (light <= radius || nextLight <= radius) {
			
			return true;
		} else {
			// 두 위치를 잇는 선분과의 거리를 확인한다.
			if (getDistancePointToLine(bestLocation, location, prvLocation) <= radius) {
				return true;
			}
		}
		
		return false;
	}

	
	/**
	 * A null location gives "(0,0)" with parentheses, while a real one gives "lat,lng" without
	 * them.
	 */
	public static String LocationToString(MsiLocation loc) {
		String strMsg;
		if (loc != null)
			strMsg = (loc.getLatitude() + "," + loc.getLongitude());
		else
			strMsg = "(0,0)";
		return strMsg;
	}

	/**
	 * Reads objects[0]["Path info"] and takes the path of the last entry whose category matches.
	 * No match gives an empty list, and so does a JSONException, because points are added only
	 * after all JSON lookups succeed.
	 */
	public static ArrayList<MsiLocation> _prvCourceListParser(
			JSONObject jsonObj, String category) {
		ArrayList<MsiLocation> cl = new ArrayList<MsiLocation>();
		try {
			JSONArray subArray = jsonObj.getJSONArray("objects");
			JSONObject all_json = subArray.getJSONObject(0);

			JSONArray PathInfolist = all_json.getJSONArray("Path info");
			String path = null;
			for (int i = 0; i < PathInfolist.length(); i++) {
				JSONObject obj = PathInfolist.getJSONObject(i);
				if (obj.get("category").equals(category)) {
					path = obj.get("path").toString().trim();
				}
			}
			if (path != null) {
				Log.e("test", path);
				// The path text has the form "(a,b),(c,d)". The outer parentheses are dropped and
				// the pairs are split on "),(".
				CharSequence cs = path.subSequence(1, path.length() - 1);
				String pathList[] = cs.toString().split("\\)\\,\\(");
				for (int i = 0; i < pathList.length; i++) {
					String totalLatLng = pathList[i];
					String xy[] = totalLatLng.split(",");
					// A latitude cannot exceed 90, so a first value above 90 is treated as
					// longitude and the pair is swapped. For example, "127.0,37.5" becomes
					// latitude 37.5 and longitude 127.0.
					if (Float.valueOf(xy[0]) > 90) {// 1번 자리가 더 크니까
						cl.add(new MsiLocation(Float.valueOf(xy[1]), Float
								.valueOf(xy[0])));
					} else {
						cl.add(new MsiLocation(Float.valueOf(xy[0]), Float
								.valueOf(xy[1])));
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cl;
	}

}
