/*
 * Tracks whether successive locations are inside a circle around one configured place, and reports
 * changes to the listener. Nothing happens until setConfig supplies an MsiPlaceConfig. The first
 * location after that, or after setFinderState resets the status to EVENT_NOTHING, yields START_IN
 * or START_OUT. After that, only a crossing yields EXIT_OUT or ENTER_IN, so repeated fixes on the
 * same side send nothing.
 */
package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

/**
 * 
 * 한 개의 좌표 안에 들어왔는지 확인하는 Class
 * 최초 좌표가 들어왔을 때 모두 반경 내외 START_IN / START_OUT 처리 한다.
 * START_IN -> EXIT_OUT if (location.distance() >= radius)
 * START_OUT -> ENTER_IN if (location.distance() <= radius)
 *
 * config
 *     좌표
 *     좌표의 반경
 * event
 *     START_IN,
 *     START_OUT,
 *     ENTER_IN,
 *     EXIT_OUT
 *     
 */
public class MsiPlaceStateFinder extends MsiLocationStateFinder {
	public final static String EVENT_START_IN = "START_IN";
	public final static String EVENT_START_OUT = "START_OUT";
	public final static String EVENT_ENTER_IN = "ENTER_IN";
	public final static String EVENT_EXIT_OUT = "EXIT_OUT";
	public final static String EVENT_NOTHING = "Nothing";
	private final static String TAG = "MsiPlaceStateFinder";
	private MsiPlaceConfig mConfig;
	/** 초기 상태 값 */
	public MsiPlaceStateFinder(String eventName, MsiLocationStateListener listener) {
		super(eventName, listener);
		// EVENT_NOTHING makes the next processed location send a START event.
		mStatus = EVENT_NOTHING;
		mConfig = null;
	}

	@Override
	public void processState(MsiLocation location) {
		if( mConfig == null ) {
			return;
		}
		if( mStatus.equals(EVENT_NOTHING)) {
			if( MsiLocationUtils.isInnerRadius(mConfig.getPlace(), location, mConfig.getEnterRadius())) {
				if( !mStatus.equals(EVENT_START_IN)) {
					mStatus = EVENT_START_IN;
					sendStateEvent(mStatus, location);
				}
			} else {
				if( !mStatus.equals(EVENT_START_OUT)) {
					mStatus = EVENT_START_OUT;
					sendStateEvent(mStatus, location);
				}
			}
		} else if( mStatus.equals(EVENT_START_IN) || mStatus.equals(EVENT_ENTER_IN)) {
			// Staying inside is tested against the exit radius, but entering is tested against the
			// enter radius. With MsiPlaceConfig(place, 100) these are 100 and 120, so a fix 110
			// away keeps an inside status inside and an outside status outside. A fix that wobbles
			// near the edge therefore does not fire events each time.
			if( !MsiLocationUtils.isInnerRadius(mConfig.getPlace(), location, mConfig.getExitRadius())) {
				mStatus = EVENT_EXIT_OUT;
				sendStateEvent(mStatus, location);
			}
		} else if( mStatus.equals(EVENT_START_OUT) || mStatus.equals(EVENT_EXIT_OUT) ) {
			if( MsiLocationUtils.isInnerRadius(mConfig.getPlace(), location, mConfig.getEnterRadius())) {
				mStatus = EVENT_ENTER_IN;
				sendStateEvent(mStatus, location);
			} 
		}
	}

	private void sendStateEvent(final String stateMsg, final MsiLocation location) {
		if( mListener != null ) {
			final MsiLocationStateEvent event = new MsiLocationStateEvent(mEventName, stateMsg, location);
			mListener.onLocationStateChanged(event);
		}
	}
	
	/**
	 * The cast means a config of another MsiLocationStateConfig subclass throws
	 * ClassCastException; the current status is kept.
	 */
	@Override
	public void setConfig(MsiLocationStateConfig config) {
		mConfig = (MsiPlaceConfig) config;
	}

	public MsiPlaceConfig getConfig() {
		return mConfig;
	}

	/**
	 * Any string other than the five status constants makes processState ignore all later
	 * locations, while EVENT_NOTHING restarts the initial classification.
	 */
	@Override
	public void setFinderState(String state) {
		mStatus = state;
	}
}
