/*
 * Base for sensor finders: it holds the event name, which MsiSensorStateManager uses as each
 * finder's identity, and the listener that subclasses notify.
 */
package com.prinedex.msi2.statefinder.sensor;

import com.prinedex.msi2.core.MsiSensorEvent;

public abstract class MsiSensorStateFinder {
	protected String mEventName;
	protected MsiSensorStateListener mListener;
	
	public MsiSensorStateFinder(String eventname, MsiSensorStateListener listener) {
		mEventName = eventname;
		mListener = listener;
	}
	
	public String getEventName() {
		return mEventName;
	}
	
	abstract void processState(MsiSensorEvent event);
	abstract void setConfig(MsiSensorStateConfig config);
}
