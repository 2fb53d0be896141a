package com.prinedex.msi2.statefinder.tracker;

public class MsiTrackerRotateStateConfig extends MsiTrackerStateConfig {
	
	/**
	 * <code>MsiTrackerRotateStateConfig</code> 의 생성자이다.<br>
	 * 
	 * @param threshold
	 * 			  이벤트 발생을 위해 판단할 임계치가 될 Gyro Sensor 의 x 각속도값.
	 */
	public MsiTrackerRotateStateConfig(float threshold) {
		super(threshold);
	}
	
	/**
	 * <code>MsiTrackerRotateStateConfig</code> 의 생성자이다.<br>
	 * 디폴트로 0.12 를 임계치로 지정한다.
	 */
	public MsiTrackerRotateStateConfig() {
		// Default used when no threshold is given. It is compared with averaged x-axis gyro
		// values.
		super(0.12f);
	}

}
