package com.prinedex.msi2.statefinder.tracker;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;

/**
 * 센서 정보를 바탕으로 <code>MsiTrackerAbnormalState</code>를 추출하는 StateFinder.<br>
 * 이 클래스는 <code>MsiTrackerStateFinder</code>를 상속받은 클래스이다.<br>
 * 
 */
public class MsiTrackerAbnormalStateFinder extends MsiTrackerStateFinder {
	@SuppressWarnings("unused")
	private static final String TAG = "MsiTrackerAbnormalStateFinder";
	
	/** Event가 발생하지 않았음을 나타내는 플래그.*/
	public static final String EVENT_NOTHING = "Nothing";
	
	/** 비정상 시작 Event 이름.*/
	public static final String EVENT_START_ABNORMAL = "START_ABNORMAL";
	
	/** 비정상 종료 Event 이름.*/
	public static final String EVENT_END_ABNORMAL = "END_ABNORMAL";
	
	/**
	 * Number of most recent accelerometer events kept; the buffer never grows past this size.
	 */
	private static final int CHECK_SIZE = 8;
	
	
	private MsiTrackerAbnormalStateConfig mConfig;
	private ArrayList<MsiSensorEvent> mArraySensor = new ArrayList<MsiSensorEvent>();
	/**
	 * Starts as END_ABNORMAL, so a first reading below the threshold sends nothing. Only a change
	 * of state is reported.
	 */
	private String mStatus = EVENT_END_ABNORMAL;

	/**
	 * <code>MsiTrackerAbnormalStateFinder</code>의 생성자이다.<br>
	 * 
	 * @param eventName
	 *            State를 구분하기 위한 이름<br>
	 * @param listener
	 *            State 변경 이벤트를 받기 위한 리스너<br>
	 * 
	 */
	public MsiTrackerAbnormalStateFinder(String eventName, MsiTrackerStateListener listener) {
		super(eventName, listener);
	}

	/**
	 * 이동변화량을 기반으로 하는 예외상황을 판단하여 해당되는 Event를 발생시키는 함수.
	 * @param sensorEvent 감지된 센서정보.
	 * 
	 */
	@Override
	void processState(MsiSensorEvent sensorEvent) {
		// 센서 타입 1 : 가속도 센서
		if (sensorEvent.getType() != 1)
			return;

		addSensorData(sensorEvent);
		
		float[] data = getSumDeltaValue();

		// Example: axis change sums of 32, 16 and 16 over a full buffer of 8 become 4, 2 and 2
		// after getSumDeltaValue. Then (4+2+2)/8 = 1.0, which is below the 1.5 default.
		float sumValue = (data[0] + data[1] + data[2]) / CHECK_SIZE;

		// setConfig must be called before the first accelerometer event, because mConfig is read
		// here.
		if (sumValue > mConfig.getThreshold()) {
			if (!mStatus.equals(EVENT_START_ABNORMAL)) {
				mStatus = EVENT_START_ABNORMAL;
				sendStateEvent(mStatus);
			}
		} else {
			if (!mStatus.equals(EVENT_END_ABNORMAL)) {
				mStatus = EVENT_END_ABNORMAL;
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
	 * Sensor 정보를 저장하는 버퍼에 센서 데이터를 저장한다.<br>
	 * 
	 * @param event
	 *            센서 데이터<br>
	 */
	private void addSensorData(MsiSensorEvent event) {
		if (mArraySensor.size() == CHECK_SIZE)
			mArraySensor.remove(0);

		mArraySensor.add(event);
	}

	/**
	 * Sums the absolute changes between consecutive buffered events per axis, then divides by the
	 * event count, not the gap count. A single buffered event yields zeros.
	 */
	private float[] getSumDeltaValue() {
		float[] sumData = { 0f, 0f, 0f };

		int size = mArraySensor.size();

		if (size <= 0)
			return sumData;

		float[] oldData = new float[3];
		float[] newData = new float[3];

		oldData[0] = (float) mArraySensor.get(0).values[0];
		oldData[1] = (float) mArraySensor.get(0).values[1];
		oldData[2] = (float) mArraySensor.get(0).values[2];

		for (int i = 1; i < size; i++) {
			for (int j = 0; j < newData.length; j++) {
				newData[j] = (float) mArraySensor.get(i).values[j];
				sumData[j] += diffValue(oldData[j], newData[j]);
				oldData[j] = newData[j];
			}
		}

		sumData[0] /= size;
		sumData[1] /= size;
		sumData[2] /= size;

		return sumData;
	}

	@Override
	public void setConfig(MsiTrackerStateConfig config) {
		mConfig = (MsiTrackerAbnormalStateConfig) config;
	}

	private float diffValue(float d1, float d2) {
		return (d1 > d2) ? (d1 - d2) : (d2 - d1);
	}

	/**
	 * 이 함수는 쓰이지 않는다.<br>
	 * 
	 * @param location
	 *            위치정보.<br>
	 * 
	 */
	@Override
	public void processState(MsiLocation location) {
	}

}
