package com.prinedex.msi2.statefinder.tracker;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.location.core.MsiLocation;

public class MsiTrackerSpeedStateFinder extends MsiTrackerStateFinder {

	/** 급감속 급가속 Event가 감지 되지 않음을 나타내는 플래그.*/
	public static final String EVENT_NOTHING = "Nothing";

	/** 급가속 Event 시작을 나타내는 플래그.*/
	public static final String EVENT_START_QUICK = "START_QUICK";

	/** 급감속 Event 시작을 나타내는 플래그.*/
	public static final String EVENT_START_BRAKE = "START_BRAKE";

	/** 급가속 Event 종료를 나타내는 플래그.*/
	public static final String EVENT_END_QUICK = "END_QUICK";

	/** 급감속 Event 종료를 나타내는 플래그.*/
	public static final String EVENT_END_BRAKE = "END_BRAKE";

	private MsiTrackerSpeedStateConfig mConfig;

	/**
	 * Initial state. Any detector result other than Nothing on the first update is reported.
	 */
	private String mStatus = EVENT_NOTHING;

	private _prvTrackSpeedDetector mSpeedDetector = new _prvTrackSpeedDetector();

	/**
	 * <code>MsiTrackerSpeedStateFinder</code>의 생성자이다.<br>
	 * 
	 * @param eventName
	 *            State를 구분하기 위한 이름<br>
	 * @param listener
	 *            State 변경 이벤트를 받기 위한 리스너<br>
	 * 
	 */
	public MsiTrackerSpeedStateFinder(String eventName, MsiTrackerStateListener listener) {
		super(eventName, listener);
	}

	/**
	 * Sensor events are ignored; speed comes only from location updates.
	 */
	@Override
	void processState(MsiSensorEvent sensorEvent) {
		return;
	}

	@Override
	public void setConfig(MsiTrackerStateConfig config) {
		mConfig = (MsiTrackerSpeedStateConfig) config;
	}

	private void sendStateEvent(String status) {
		if (mListener != null) {
			MsiTrackerStateEvent trackerEvent = new MsiTrackerStateEvent(mEventName, status);
			mListener.onTrackerStateChanged(trackerEvent);
		}
	}

	/**
	 * 위치 정보를 받아서 급감속 이벤트인지를 판단해주는 함수이다.<br>
	 * 
	 * @param locEvent
	 *            감지된 위치데이터<br>
	 */
	@Override
	public void processState(MsiLocation locEvent) {
		// 기본 단위 : km/h로 함.
		// 위치정보의 기본단위는 m/s이기 때문.
		mSpeedDetector.addSpeed(locEvent.getSpeed() * 3.6, locEvent.timeStamp);

		// setConfig must be called before the first location update, because both thresholds are
		// read here on every call.
		String status = mSpeedDetector.checkThresHold(mConfig.getUpperThresHold(), mConfig.getLowerThresHold());

		// Every change of the returned status is reported, including a return to Nothing.
		if (!status.equals(mStatus)) {
			mStatus = status;
			sendStateEvent(mStatus);
		}

	}

}
