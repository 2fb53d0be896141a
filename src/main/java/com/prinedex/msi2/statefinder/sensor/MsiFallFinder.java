/*
 * Detects a fall from accelerometer samples, using the latest orientation angles to combine the
 * three axes into one acceleration value. Orientation events only update the stored angles. Each
 * accelerometer event extends or resets a run of low readings, and a run longer than the threshold
 * sends FALL once, until a normal reading ends the run.
 */
package com.prinedex.msi2.statefinder.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.prinedex.msi2.core.MsiSensorEvent;

public class MsiFallFinder extends MsiSensorStateFinder {
	private static final String TAG = "MsiFallFinder";
	// 방향 센서에서 받은 각도 (degree)
	private float mXdegree = 0.f;
	private float mYdegree = 0.f;
	private float mZdegree = 0.f;
	
	private int mFreeFallCount = 0;
	private int mFallBegin = 0;
	
	/**
	 * This is the number of consecutive low readings that must be exceeded; setConfig replaces it,
	 * and it defaults to FALL_MEDIUM.
	 */
	private float mFreeFallThreshold = MsiSensorStateConfig.FALL_MEDIUM;

	public MsiFallFinder(String eventname, MsiSensorStateListener listener) {
		super(eventname, listener);
	}

	@Override
	void processState(MsiSensorEvent sensorEvent) {
		if( sensorEvent.getType() == Sensor.TYPE_ORIENTATION ) {
			mXdegree = (float)sensorEvent.values[0];
			mYdegree = (float)sensorEvent.values[1];
			mZdegree = (float)sensorEvent.values[2];
		}
		final boolean accel = (sensorEvent.getType() == Sensor.TYPE_ACCELEROMETER) ? true : false;
		if (accel == true) {
			final float ax = (float)sensorEvent.values[0];
			final float ay = (float)sensorEvent.values[1];
			final float az = (float)sensorEvent.values[2];
            
            // 카운팅을 위한 파라미터
            double dAcc = Math.sqrt((ax*ax+ay*ay+az*az));
    		// The angles are stored in degrees and converted to radians here; dividing by standard
    		// gravity afterwards makes 1.0 about one g.
    		double dXogAccel = ax*Math.sin(mZdegree*Math.PI/180.0)+ay*Math.sin(mYdegree*Math.PI/180.0)-az*Math.cos(mYdegree*Math.PI/180.0)*Math.cos(mZdegree*Math.PI/180.0);
    		dXogAccel = Math.abs(dXogAccel)/SensorManager.GRAVITY_EARTH;
    		
    		// A reading below 0.15 g counts as free fall, and any other reading resets the run and
    		// rearms detection.
    		if(dXogAccel < 0.15)
    		{
    			mFreeFallCount++;
    		} else {
    			mFreeFallCount = 0;
    			mFallBegin = 0;
    		}
            
    		// 카운트가 threshold를 넘으면 낙하로 판단
    		if(mFreeFallCount>mFreeFallThreshold && mFallBegin==0)
    		{
    			// mFallBegin latches so that one long run sends FALL only once; with threshold 4,
    			// the fifth consecutive low reading fires.
    			mFallBegin = 1;
    			sendStateEvent(MsiSensorStateManager.FALL);
    		}
		}
	}

	private void sendStateEvent(final String stateMsg) {
		if( mListener != null ) {
			final MsiSensorStateEvent event = new MsiSensorStateEvent(mEventName, stateMsg);
			mListener.onSensorStateChanged(event);
		}
	}
	
	public void setConfig(MsiSensorStateConfig config) {
		MsiSensorStateConfig sensorConfig = config;
		setSensitivity(sensorConfig.getThresHold());
	}

	private void setSensitivity(float thresHold) {
		mFreeFallThreshold = thresHold;
	}
}
