package com.prinedex.msi2.statefinder.tracker;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.location.core.MsiLocation;

public class MsiTrackerInclineStateFinder extends MsiTrackerStateFinder {

	/** 이벤트 시작에 대한 상태 값 UP. */
	public static final String EVENT_START_UP = "START_UP";

	/** 이벤트 종료에 대한 상태 값 UP. */
	public static final String EVENT_END_UP = "END_UP";

	/** 이벤트 시작에 대한 상태 값 DOWN. */
	public static final String EVENT_START_DOWN = "START_DOWN";

	/** 이벤트 종료에 대한 상태 값 DOWN. */
	public static final String EVENT_END_DOWN = "END_DOWN";

	/** 이벤트가 발생하지 않았을 경우에 대한 상태 값. */
	public static final String EVENT_NOTHING = "Nothing";

	/**
	 * Initial state. A detector result equal to the current state sends no event.
	 */
	private String mStatus = EVENT_NOTHING;

	private _prvTrackInclineDetector mInclineDetector = new _prvTrackInclineDetector(
			10);
	private MsiTrackerInclineStateConfig mConfig;

	/**
	 * <code>MsiTrackerInclineStateFinder</code> 블록의 생성자이다.<br>
	 * 
	 * @param eventName
	 *            이벤트에 대한 구분 이름 <br>
	 * @param listener
	 *            이벤트 상태 변화시 데이터를 전달받기 위한 리스너객체 <br>
	 */
	public MsiTrackerInclineStateFinder(String eventName, MsiTrackerStateListener listener) {
		super(eventName, listener);
	}

	/**
	 * Sensor events are ignored; this finder reacts only to location altitude.
	 */
	@Override
	void processState(MsiSensorEvent sensorEvent) {
	}

	private void sendStateEvent(String status) {
		if (mListener != null) {
			MsiTrackerStateEvent trackerEvent = new MsiTrackerStateEvent(mEventName, status);
			mListener.onTrackerStateChanged(trackerEvent);
		}
	}

	@Override
	public void setConfig(MsiTrackerStateConfig config) {
		mConfig = (MsiTrackerInclineStateConfig) config;
	}

	/**
	 * 위치 정보를 분석하여 고도 변화량을 검출하는 함수.
	 * @param locEvent 감지된 위치정보.
	 */
	@Override
	public void processState(MsiLocation locEvent) {
		// Every location is fed to the detector, even when no event follows.
		mInclineDetector.addAltitude(locEvent.getAltitude());

		// The listener hears only of a new status reported after the detector passes its check.
		// Repeats of the same status are dropped.
		if (mInclineDetector.checkThresHold() == true) {
			String status = mInclineDetector.getEvent();

			if (!status.equals(mStatus)) {
				mStatus = status;
				sendStateEvent(mStatus);
			}

		}
	}
}
