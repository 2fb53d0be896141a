/*
 * Keeps the ten most recent time intervals for each beacon key and derives their mean, mean square
 * and standard deviation. One lazily created instance holds a map from key to a fixed-size float
 * array. updateInterval shifts values into that array and the statistics methods read it.
 * removeInterval and reset drop the history for one key or for all keys.
 */
package com.prinedex.indoornow.proximity.util;

import java.util.HashMap;

public class BeaconIntervalLog {
	private static final int INTERVALS_LENGTH = 10;

	private static BeaconIntervalLog instance = null;
	/**
	 * Maps a beacon key to a float array of length INTERVALS_LENGTH; slots holding -1 have not
	 * been filled yet.
	 */
	private HashMap intervals = new HashMap();

	public static BeaconIntervalLog getInstance() {
		if (instance == null) {
			instance = new BeaconIntervalLog();
		}
		return instance;
	}

	public double getAverage(String beaconIdentifyCode) {
		float[] beaconIntervals = (float[]) intervals.get(beaconIdentifyCode);

		if (beaconIntervals == null)
			return 0;

		double average = 0;
		int count = 0;

		// Skips negative slots, so unfilled entries and any negative value passed in are not
		// counted. If none are left, the result is 0.
		for (float interval : beaconIntervals) {
			if (interval < 0)
				continue;
			count++;
			average += interval;
		}
		
		if (count == 0)
			return 0;

		average /= count;

		return average;
	}

	public double getSquareAverage(String beaconIdentifyCode) {
		float[] beaconIntervals = (float[]) intervals.get(beaconIdentifyCode);

		if (beaconIntervals == null)
			return 0;

		double average = 0;
		int count = 0;

		for (float interval : beaconIntervals) {
			if (interval < 0)
				continue;
			count++;
			average += (double) interval * interval;
		}

		if (count == 0)
			return 0;

		average /= count;

		return average;
	}

	public double getStdev(String beaconIdentifyCode) {
		// Computes variance as the mean of squares minus the square of the mean, clamped at 0
		// against rounding. For intervals 1 and 3, the mean is 2, the mean square is 5, the
		// variance is 1 and the result is 1.
		return Math.sqrt(Math.max(0, getSquareAverage(beaconIdentifyCode)
				- Math.pow(getAverage(beaconIdentifyCode), 2)));
	}


	public void updateInterval(String beaconIdentifyCode, float timeinterval) {
		if (!intervals.containsKey(beaconIdentifyCode)) {
			float[] beaconIntervals = new float[INTERVALS_LENGTH];
			for (int i = 0; i < INTERVALS_LENGTH; i++) {
				beaconIntervals[i] = -1.0f;
			}
			intervals.put(beaconIdentifyCode, beaconIntervals);
		}

		float[] beaconIntervals = (float[]) intervals.get(beaconIdentifyCode);

		// Shifts every slot one place toward the end and drops the oldest, so index 0 always holds
		// the newest value. After eleven updates, the first value is gone.
		for (int i = INTERVALS_LENGTH - 1; i > 0; i--) {
			beaconIntervals[i] = beaconIntervals[i - 1];
		}
		beaconIntervals[0] = timeinterval;
	}

	public void removeInterval(String beaconIdentifyCode) {
		if (intervals.containsKey(beaconIdentifyCode)) {
			intervals.remove(beaconIdentifyCode);
		}
	}

	public void reset() {
		intervals.clear();
	}
}
