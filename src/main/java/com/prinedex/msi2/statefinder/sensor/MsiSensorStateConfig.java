/*
 * Carries one threshold value for a sensor finder. MsiFallFinder reads it as the count of
 * consecutive low readings to exceed, so FALL_HIGH needs a longer run than FALL_LOW.
 */
package com.prinedex.msi2.statefinder.sensor;

public class MsiSensorStateConfig {
	private float mThresHold = 0;
	public final static float FALL_LOW = 2.f;
	public final static float FALL_MEDIUM = 4.f;
	public final static float FALL_HIGH = 6.f;
	public MsiSensorStateConfig(float thresHold) {
		mThresHold = thresHold;
	}
	
	public float getThresHold() {
		return mThresHold;
	}
	
	public final static float LOW = 22.5f;
	public final static float MEDIUM = 10.0f;
	public final static float HIGH = 4.44f;
	public final static float VERY_LOW = 33.75f;
	public final static float VERY_HIGH = 2.96f;
	public final static float EXTRA_LOW = 50.62f;
	public final static float EXTRA_HIGH = 1.97f;
	public final static float LOWER = 15.0f;
	public final static float HIGHER = 6.66f;

	
	
}
