package com.prinedex.msi2.statefinder.tracker;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;

public class MsiTrackerRotateStateFinder extends MsiTrackerStateFinder {
	
	/** Event가 발생하지 않았음을 나타내는 플래그.*/
	public static final String EVENT_NOTHING = "Nothing";
	
	/** 왼쪽으로 회전하는 이벤트가 시작됨을 나타내는 플래그.*/
	public static final String EVENT_START_LEFT = "START_LEFT";
	
	/** 왼쪽으로 회전하는 이벤트가 종료됨을 나타내는 플래그.*/
	public static final String EVENT_END_LEFT = "END_LEFT";
	
	/** 오른쪽으로 회전하는 이벤트가 시작됨을 나타내는 플래그.*/
	public static final String EVENT_START_RIGHT = "START_RIGHT";
	
	/** 오른쪽으로 회전하는 이벤트가 종료됨을 나타내는 플래그.*/
	public static final String EVENT_END_RIGHT = "END_RIGHT";
	
	/**
	 * Size of both buffers: the last 30 gyro events and the last 30 moving averages of their x
	 * values.
	 */
	private static final int CHECK_SIZE = 30;
	
	private MsiTrackerRotateStateConfig mConfig;
	private ArrayList<MsiSensorEvent> mArraySensor = new ArrayList<MsiSensorEvent>();
	private ArrayList<Float> mAverageValueList = new ArrayList<Float>();
	private String mStatus = EVENT_NOTHING;

	/**
	 * <code>MsiTrackerRotateStateFinder</code> 의 생성자이다.<br>
	 * 
	 * @param eventName
	 *            State를 구분하기 위한 이름<br>
	 * @param listener
	 *            State 변경 이벤트를 받기 위한 리스너<br>
	 * 
	 */
	public MsiTrackerRotateStateFinder(String eventName, MsiTrackerStateListener listener) {
		super(eventName, listener);
	}

	/**
	 * 회전이벤트에 해당하는 자이로 센서의 각속도 데이터를 분석하여, 이벤트를 발생시키는 함수.
	 * @param sensorEvent 감지된 자이로 센서 정보.
	 * 
	 */
	@Override
	void processState(MsiSensorEvent sensorEvent) {
		// 센서 타입 4 : 자이로 센서
		if (sensorEvent.getType() != 4)
			return;

		addSensorData(sensorEvent);
		addAverageValueList();

		float max = getAbsMaxValue();

		// START states are entered only from NOTHING. END_LEFT or END_RIGHT falls back to NOTHING
		// on the next gyro event without notifying, so a new start needs at least one more event.
		if (mStatus.equals(EVENT_NOTHING)) {
			// A positive extreme starts LEFT only while the averages rise. A negative extreme
			// starts RIGHT only while they fall.
			if (max > mConfig.getThreshold()) {
				if (isIncreaseState()) {
					mStatus = EVENT_START_LEFT;
					sendStateEvent(mStatus);
				}
			} else if (max < -mConfig.getThreshold()) {
				if (!isIncreaseState()) {
					mStatus = EVENT_START_RIGHT;
					sendStateEvent(mStatus);
				}
			}
		} else if (mStatus.equals(EVENT_START_LEFT)) {
			if (!isIncreaseState()) {
				mStatus = EVENT_END_LEFT;
				sendStateEvent(mStatus);
			}
		} else if (mStatus.equals(EVENT_START_RIGHT)) {
			if (isIncreaseState()) {
				mStatus = EVENT_END_RIGHT;
				sendStateEvent(mStatus);
			}
		} else if (mStatus.equals(EVENT_END_LEFT) || mStatus.equals(EVENT_END_RIGHT)) {
			mStatus = EVENT_NOTHING;
		}
	}

	/**
	 * Returns the signed average with the largest magnitude; on a tie the earliest one is kept.
	 * Example: [0.05, -0.2, 0.15] gives -0.2.
	 */
	private float getAbsMaxValue() {
		if (mAverageValueList.size() == 0)
			return 0f;

		float max = mAverageValueList.get(0).floatValue();
		float maxABS = Math.abs(max);
		int maxIndex = 0;

		for (int i = 1; i < mAverageValueList.size(); i++) {
			float value = mAverageValueList.get(i).floatValue();
			float ABSvalue = Math.abs(value);

			if (ABSvalue > maxABS) {
				maxABS = ABSvalue;
				maxIndex = i;
			}
		}

		max = mAverageValueList.get(maxIndex);

		return max;
	}

	/**
	 * Compares the sums of the first and second halves. With an odd count the second half is one
	 * longer. Example: [1, 2, 3, 4, 5] gives 3 < 12, so true.
	 */
	private boolean isIncreaseState() {
		int startIndex = 0;
		int lastIndex = mAverageValueList.size() / 2;
		float sum = 0;
		float sum2 = 0;

		for (int i = startIndex; i < lastIndex; i++) {
			float value = mAverageValueList.get(i).floatValue();
			sum += value;
		}

		for (int i = lastIndex; i < mAverageValueList.size(); i++) {
			float value = mAverageValueList.get(i).floatValue();
			sum2 += value;
		}

		if (sum < sum2)
			return true;

		return false;
	}

	/**
	 * Appends the mean x value of the current event buffer, so each entry smooths up to 30 events.
	 */
	private void addAverageValueList() {
		if (mArraySensor.size() == 0)
			return;

		float max = 0;

		for (MsiSensorEvent sensorEvent : mArraySensor) {
			max += (float) sensorEvent.values[0];
		}

		max /= mArraySensor.size();

		if (mAverageValueList.size() == CHECK_SIZE)
			mAverageValueList.remove(0);

		mAverageValueList.add(max);
	}

	/**
	 * Sensor 정보를 저장하는 버퍼에 센서 데이터를 저장한다.<br>
	 * 
	 * @param sensorEvent
	 *            센서 데이터<br>
	 */
	private void addSensorData(MsiSensorEvent sensorEvent) {
		if (mArraySensor.size() == CHECK_SIZE)
			mArraySensor.remove(0);

		mArraySensor.add(sensorEvent);

	}

	private void sendStateEvent(String status) {
		if (mListener != null) {
			MsiTrackerStateEvent trackerEvent = new MsiTrackerStateEvent(mEventName, status);
			mListener.onTrackerStateChanged(trackerEvent);
		}
	}

	/**
	 * 핀너의 Config정보를 넣어주는 함수이다.<br>
	 * @param config 핀너에서 쓰일 Config 객체
	 */
	@Override
	public void setConfig(MsiTrackerStateConfig config) {
		mConfig = (MsiTrackerRotateStateConfig) config;
	}

	/**
	 * Gps 좌표를 분석하여 이벤트를 발생시키는 기능이 없음으로 아무런 작업을 하지 않는 함수.
	 * MsiTrackerStateFinder 클래스에 선언된 processState(MsiLocation location)를 오버라이드하기 위해 구현된 함수.
	 */
	@Override
	public void processState(MsiLocation location) {
	}

}
