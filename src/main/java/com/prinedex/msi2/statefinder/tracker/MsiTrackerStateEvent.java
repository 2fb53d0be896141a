package com.prinedex.msi2.statefinder.tracker;

/**
 * 감지된 이동에 대해서 이벤트를 전달해주는 클래스이다.<br>
 * 
 */
public class MsiTrackerStateEvent {

	public long mTimeStamp;
	public String mEventName;
	public String mEventState;

	/**
	 * <code>MsiTrackerStateEvent</code> class 생성자.<br>
	 * 
	 * @param eventName
	 *            이벤트 이름<br>
	 * @param eventState 
	 * 			  이벤트 상태
	 */
	public MsiTrackerStateEvent(String eventName,
			String eventState) {
		// Time the event object is created, in milliseconds, not the time of the sensor or
		// location sample.
		mTimeStamp = System.currentTimeMillis();
		mEventName = eventName;
		mEventState = eventState;
	}

	/**
	 * 핀너에서 추출한 이벤트 정보의 상태와 이름을 xml형태로 만들어 주는 함수.<br>
	 * 
	 * @return "STATEDATA" 태그 내부에 핀너의 이벤트 정보를 삽입한 xml.
	 */
	public String getXml() {
		String rlt = "";

		rlt += "<" + "STATEDATA" + 
			   " findertype=\"TRACKER_STATE\"" + 
			   " timestamp=\"" + mTimeStamp +
			   "\">\n";
		// The state string becomes the element name, so it must be a valid XML name such as
		// START_UP.
		rlt += "\t<" + mEventState + ">";
		rlt += "<VALUE data=\"" + mEventName + 
			   "\"/>";
		rlt += "</" + mEventState + ">\n";
		rlt += "</" + "STATEDATA" + ">\n";

		return rlt;
	}
}
