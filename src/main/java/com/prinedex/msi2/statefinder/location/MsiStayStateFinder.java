/*
 * Decides whether the device is staying or moving by anchoring a base location and time. A fix
 * outside the radius of the anchor moves the anchor to that fix and sets MOVING. A fix inside it,
 * more than the configured time after the anchor was set, sets STAYING. Events are sent only when
 * the status changes.
 */
package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

public class MsiStayStateFinder extends MsiLocationStateFinder {
	// 현재 상태
	public String mStatus= IS_STAYING;
	
	private final static long DEFAULT_TIME = 10*60*1000; // 10 min
	private final static long DEFAULT_RADIUS = 500; // 500 m
	
	// 정지 시 최초 위치
	private MsiLocation mBaseLocation = new MsiLocation(0.0, 0.0);
	// 정지 시 최초 시간
	private long mBaseTime = 0;
	public final static String IS_STAYING = "STAYING";
	public final static String IS_MOVING = "MOVING";
	private MsiStayStateConfig mConfig;
	
	/**
	 * The defaults apply until setConfig replaces them, and setConfig keeps the anchor and the
	 * status.
	 */
	public MsiStayStateFinder(String eventname, MsiLocationStateListener listener) {
		super(eventname, listener);
		mConfig = new MsiStayStateConfig(DEFAULT_TIME, DEFAULT_RADIUS);
	}

	@Override
	public void processState(MsiLocation location) {
		if( MsiLocationUtils.isInnerRadius(mBaseLocation, location, mConfig.getRadius())) {
			// With the defaults, an anchor at time 0 and fixes within 500 m switch to STAYING at
			// the first fix whose time is above 600000, in the same units as getTime.
			if( location.getTime() - mBaseTime > mConfig.getTime()) {
				if( mStatus.equals(IS_MOVING)) {
					sendStateEvent(IS_STAYING, location);
					mStatus = IS_STAYING;
				}
			}
		} else {
			// The status starts as STAYING with the anchor at 0,0 and time 0, so the first fix
			// outside that radius sends MOVING.
			if( mStatus.equals(IS_STAYING)) {
				sendStateEvent(IS_MOVING, location);
			}
			mStatus = IS_MOVING;
			updateTime(location);
		}
	}

	private void sendStateEvent(final String stateMsg, final MsiLocation location) {
		if( mListener != null ) {
			final MsiLocationStateEvent event = new MsiLocationStateEvent(mEventName, stateMsg, location);
			mListener.onLocationStateChanged(event);
		}
	}
	
	public void setConfig(MsiLocationStateConfig config) {
		mConfig = (MsiStayStateConfig) config;
	}
	
	private void updateTime(MsiLocation currentLocation) {
		mBaseTime = currentLocation.getTime();
		mBaseLocation = currentLocation;
	}
	
	public void setFinderState(String state) {
		mStatus = state;
	}
}
