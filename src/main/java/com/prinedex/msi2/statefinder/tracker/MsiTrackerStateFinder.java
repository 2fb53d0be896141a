package com.prinedex.msi2.statefinder.tracker;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.location.core.MsiLocation;

/**
 * 각종 변화량들을 감지하고 이벤트를 발생시키는 StateFinder들의 부모 클래스.<br>
 * 
 * StateFinder는 하나의 이벤트(or State)를 담당한다.<br>
 * StateFinder는 MsiSensorEvent 또는 MsiLocation을 입력으로 이용하여 State의 정보를 알아낸다.<br>
 * StateFinder는 listener를 이용에 State 정보를 전달한다.<br>
 * 
 */
public abstract class MsiTrackerStateFinder {
	/**
	 * The event name identifies a finder. MsiTrackerStateManager keeps at most one finder per
	 * name.
	 */
	protected String mEventName;
	/**
	 * May be null; the subclasses shown check for null before notifying.
	 */
	protected MsiTrackerStateListener mListener;

	/**
	 * <code>StateFinder</code> 클래스의 생성자<br>.
	 * 
	 * @param eventName
	 *            이벤트 구분이름<br>
	 * @param listener
	 *            StateEvent 전달을 위한 이벤트 리스너<br>
	 */
	public MsiTrackerStateFinder(String eventName, MsiTrackerStateListener listener) {
		mEventName = eventName;
		mListener = listener;
	}

	/**
	 * 이벤트 이름을 불러올 수 있도록 해주는 함수.<br>
	 * @return 이 핀너애서 감지하는 이벤트의 이름.
	 */
	public String getEventName() {
		return mEventName;
	}

	/**
	 * 이 핀너가 실제로 변화량을 검출해내는 기능을 하는 함수.<br>
	 * @param sensorEvent 입력받은 센서 정보.
	 */
	abstract void processState(MsiSensorEvent sensorEvent);

	/**
	 * 이 핀너가 실제로 변화량을 검출해내는 기능을 하는 함수.<br>
	 * @param location 입력받은 위치 정보.
	 */
	abstract void processState(MsiLocation location);
	
	/**
	 * 핀너의 Config정보를 넣어주는 함수이다.<br>
	 * @param config 핀너에서 쓰일 Config 객체
	 */
	abstract void setConfig(MsiTrackerStateConfig config);
}
