/*
 * Records a named state change together with its location and creation time, and renders it as XML
 * whose inner element is named after the state.
 */
package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

public class MsiLocationStateEvent {
	
	public String mEventName;
	public String mEventState;
	public MsiLocation mLocation;
	public long mTimeStamp = System.currentTimeMillis();
	
	
	public MsiLocationStateEvent(String eventName, String state, MsiLocation location) {
		super();
		this.mEventName = eventName;
		this.mEventState = state;
		this.mLocation = location;
	}
	
	/**
	 * For name E, state IN and timestamp 1000, this gives a STATEDATA element with
	 * timestamp="1000" that wraps <IN><VALUE data="E" state="IN"/></IN>, with each line ending in
	 * a newline.
	 */
	public String getXml() {
		String strXML = "";
		
		strXML += "<STATEDATA findertype=\"LOCATION_STATE\" timestamp=\""
					+ mTimeStamp + "\">" + "\n";
		
		strXML += "\t<" + mEventState + ">";
		strXML += "<VALUE data=\"" + mEventName + "\" state=\"" + mEventState + "\"/>";
		strXML +="</" + mEventState + ">" + "\n";
		strXML += "</STATEDATA>"+ "\n";
		return strXML;
	}
	
}
