package com.prinedex.msi2.statefinder.tracker;

/**
 * 현재 이동의 상태를 알아내기 위해 설정을 담당하고 있는 클래스이다. 설정 내용을 하위 클래스에서 정의 할 수 있게 하기
 * 위해 이런 구조로 쓰였다.<br>
 * 임계값을 설정을 받고 값을 호출하는 메소드만 가지고 있다.
 * <br>
 * <code>MsiTrackerStateConfig</code> 는 
 * MsiTrackerRotateStateConfig, MsiTrackerTiltStateConfig 등이 각각 상속받아서 만들어지는 클래스이다.
 * 
 */
public class MsiTrackerStateConfig {

	/**
	 * Fixed at construction and has no setter. Changing it means passing a new config to
	 * setConfig.
	 */
	private float mThreshold;

	/**
	 * <code>MsiTrackerStateConfig</code> class의 생성자이다.<br>
	 * 
	 * @param thresHold
	 *            임계값
	 * 
	 */
	public MsiTrackerStateConfig(float thresHold) {

		mThreshold = thresHold;
	}

	/**
	 * 이벤트 결정을 위한 임계값을 반환하는 함수이다.<br>
	 * @return 임계값.
	 */
	public float getThreshold() {
		return mThreshold;
	}
}
