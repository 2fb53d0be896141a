package com.prinedex.msi2.statefinder.tracker;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.location.core.MsiLocation;

public class MsiTrackerTiltStateFinder extends MsiTrackerStateFinder {

	/** 이벤트가 발생하지 않았음을 나타내는 플래그. */
	public static final String EVENT_NOTHING = "Nothing";

	/** 기기가 위로 살짝 기울어졌음을 나타내는 플래그. */
	public static final String EVENT_START_UP = "START_UP";

	/** 기기가 아래로 살짝 기울어졌음을 나타내는 플래그. */
	public static final String EVENT_START_DOWN = "START_DOWN";

	/** 기기가 원래 위치로 되돌아왔음을 나타내는 플래그. */
	public static final String EVENT_END_UP = "END_UP";

	/** 기기가 원래 위치로 되돌아왔음을 나타내는 플래그. */
	public static final String EVENT_END_DOWN = "END_DOWN";

	private MsiTrackerTiltStateConfig mConfig;

	/**
	 * Initial state. Only a status different from the last reported one is sent.
	 */
	private String mStatus = EVENT_NOTHING;

	private _prvTrackTiltDetector mTiltDetector = new _prvTrackTiltDetector(
			20);

	/**
	 * <code>MsiTrackerTiltStateFinder</code> 클래스의 생성자이다.<br>
	 * 
	 * @param eventName
	 *            MsiTrackerStateFinder에서 필요로 하는 이름 때문에 만들어 놓은 변수이다.<br>
	 * @param listener
	 *            변화량이 검출되면 어느 리스너에 전달 해야하는 지를 지정하기 위한 listener객체이다.<br>
	 * 
	 */
	public MsiTrackerTiltStateFinder(String eventName,
			MsiTrackerStateListener listener) {
		super(eventName, listener);
	}

	/**
	 * 기울임이벤트에 해당하는 자이로 센서 값을 분석하여, 이벤트를 발생시키는 함수.
	 * @param sensorEvent 감지된 자이로 센서 정보.
	 * 
	 */
	@Override
	void processState(MsiSensorEvent sensorEvent) {
		// 센서 타입 4 : 자이로 센서
		if (sensorEvent.getType() != 4)
			return;

		// Every gyro event reaches the detector before the check, including events that produce no
		// state change.
		mTiltDetector.addEvent(sensorEvent);
		// setConfig must be called before the first gyro event, because the threshold is read here
		// each time.
		if (mTiltDetector.checkThresHold(mConfig.getThreshold()) == true) {
			String status = mTiltDetector.getEvent();

			if (!status.equals(mStatus)) {
				mStatus = status;
				sendStateEvent(mStatus);
			}
		}
	}

	private void sendStateEvent(String status) {
		if (mListener != null) {
			MsiTrackerStateEvent trackerEvent = new MsiTrackerStateEvent(mEventName, status);
			mListener.onTrackerStateChanged(trackerEvent);
		}
	}

	/**
	 * The cast throws ClassCastException for any config that is not a MsiTrackerTiltStateConfig.
	 */
	@Override
	public void setConfig(MsiTrackerStateConfig config) {
		mConfig = (MsiTrackerTiltStateConfig) config;
	}

	/**
	 * Gps 좌표를 분석하여 이벤트를 발생시키는 기능이 없음으로 아무런 작업을 하지 않는 함수.
	 * MsiTrackerStateFinder 클래스에 선언된 processState(MsiLocation location)를 오버라이드하기 위해 구현된 함수.
	 */
	@Override
	public void processState(MsiLocation location) {
	}

}
