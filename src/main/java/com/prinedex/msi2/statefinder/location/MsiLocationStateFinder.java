/*
 * Base for finders that detect on/off-style state changes from location updates. The manager
 * identifies each finder by its getEventName value and calls processState on every update.
 * Subclasses hold mListener so they can report changes.
 */
package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

/**
 * MsiLocationStateFinder
 * On/Off 처럼 상태가 구분되는 event 에 대해서 상태 변환을 감지
 * 
 */
public abstract class MsiLocationStateFinder {

	protected String mEventName;

	protected String mStatus;

	protected MsiLocationStateListener mListener;

	public MsiLocationStateFinder(String name, MsiLocationStateListener listener) {
		super();
		this.mEventName = name;
		this.mListener = listener;

	}
	
	public abstract void setConfig(final MsiLocationStateConfig config);
	
	public abstract void setFinderState(String state);

	public abstract void processState(MsiLocation location);

	public String getEventName() {
		return mEventName;
	}

}
