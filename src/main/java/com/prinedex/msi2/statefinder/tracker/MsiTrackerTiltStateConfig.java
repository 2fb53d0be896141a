package com.prinedex.msi2.statefinder.tracker;

/**
 *
 * <code>MsiTrackerTiltStateConfig</code> 를 정의하는 클래스이다.<br>
 * 이 클래스는 <code>MsiTrackerStateConfig</code> 를 상속받은 클래스이다.<br>
 * 
 */
public class MsiTrackerTiltStateConfig extends MsiTrackerStateConfig {

	/**
	 * <code>MsiTrackerTiltStateConfig</code> 의 생성자이다.<br>
	 * 
	 * @param threshold
	 *            기기가 기울어진 상태로 판단하기 위한 임계값.
	 */
	public MsiTrackerTiltStateConfig(float threshold) {
		super(threshold);
	}

	/**
	 * <code>MsiTrackerTiltStateConfig</code> 의 생성자이다.<br>
	 * 디폴트로 0.12 를 임계값으로 지정한다.
	 */
	public MsiTrackerTiltStateConfig() {
		// Default used when no threshold is given. It is passed to the tilt detector on every gyro
		// event.
		super(0.12f);
	}

}
