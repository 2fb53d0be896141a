/*
 * Holds the duration and radius that MsiStayStateFinder uses; the duration is compared against
 * differences between location timestamps.
 */
package com.prinedex.msi2.statefinder.location;

public class MsiStayStateConfig extends MsiLocationStateConfig {
	private long mTime = 0;
	private long mRadius = 0;
	
	public MsiStayStateConfig(long time, long radius) {
		mTime = time;
		mRadius = radius;
	}
	
	public long getTime() {
		return mTime;
	}
	
	public long getRadius() {
		return mRadius;
	}
}
