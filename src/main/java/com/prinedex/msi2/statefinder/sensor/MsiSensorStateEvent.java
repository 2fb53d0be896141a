/*
 * Records one sensor state change, stamped with the wall-clock time of construction in
 * milliseconds, and renders it as XML. getXml uses the state as the element name and the event
 * name as the data attribute, for example <FALL><VALUE data="name"/></FALL> inside STATEDATA.
 */
package com.prinedex.msi2.statefinder.sensor;

public class MsiSensorStateEvent {
	/** 타임 스탬프 생성 된 시간 */
	public long mTimeStamp;
	
	public String mEventName;
	public String mEventState;
	
	public MsiSensorStateEvent(String eventname, String eventState) {
		mTimeStamp = System.currentTimeMillis();
		mEventName = eventname;
		mEventState = eventState;
	}

	/** 이벤트를 XML 문자열로 반환 */
	public String getXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<STATEDATA findertype=\"SENSOR_STATE\" timestamp=\"" + mTimeStamp +"\">\n")
		.append("\t<" + mEventState +">")
		.append("<VALUE data=\"" + mEventName + "\"/>")
		.append("</" + mEventState + ">\n")
		.append("</STATEDATA>\n");
		return sb.toString();
	}
}
