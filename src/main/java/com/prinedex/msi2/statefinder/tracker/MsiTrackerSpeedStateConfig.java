package com.prinedex.msi2.statefinder.tracker;

public class MsiTrackerSpeedStateConfig extends MsiTrackerStateConfig {

	private double mUpperThreshold;
	private double mLowerThreshold;
	
	/**
	 * <code>MsiTrackerSpeedStateConfig</code>의 생성자이다.<br>
	 * 위 아래라는 인자명이 쓰였지만 급감속과의 상관관계는 없다.
	 * 
	 * @param up
	 *            급감속을 판단하기 위한 상부임계치<br>
	 * @param down
	 *            급감속 판단을 위하기 위한 하부임계치<br>
	 */
	public MsiTrackerSpeedStateConfig(float up , float down){
		// The base threshold is not used for speed. The finder reads the upper and lower values
		// instead, widened to double.
		super(0.0f);
		mUpperThreshold = up;
		mLowerThreshold = down;
	}
	
	public double getUpperThresHold(){
		return mUpperThreshold;
	}
	
	public double getLowerThresHold(){
		return mLowerThreshold;
	}

}
