package com.prinedex.msi2.statefinder.sensor;

/**
 * Called on the thread that called MsiSensorStateManager.findState, while the finder list is
 * locked.
 */
public interface MsiSensorStateListener {
	/** 센서 상태 변경 이벤트를 전달받는다. */
	void onSensorStateChanged(final MsiSensorStateEvent event);
}
