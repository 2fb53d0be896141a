package com.prinedex.msi2.statefinder.sensor;

/** 쉐이크 방향벡터를 추가한 이벤트 */
public class MsiSensorStateShakeEvent extends MsiSensorStateEvent {
	// 움직임 방향과 세기를 추가로 전달할 필요가 있어 아예 상속을 받아버림.
	private double[] mDirection = {0,0,0};
	private double mMagnitude = 0;
	
	public MsiSensorStateShakeEvent(String eventname, String eventState, double[] direction, double magnitude) {
		super(eventname, eventState);
		// Exactly three elements are copied, so direction must have length of at least 3.
		System.arraycopy(direction, 0, mDirection, 0, 3);
		mMagnitude = magnitude;
	}
	
	/**
	 * The caller supplies an array of length at least 3 to receive the copy.
	 */
	public void getDirection(double[] direction) {
		System.arraycopy(mDirection, 0, direction, 0, 3);
	}
	
	public double getMagnitude() {
		return mMagnitude;
	}
}
