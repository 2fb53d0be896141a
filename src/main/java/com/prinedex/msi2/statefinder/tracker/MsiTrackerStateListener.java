package com.prinedex.msi2.statefinder.tracker;

/**
 * State값의 변화를 알림받기 위한 Listener를 정의하는 클래스이다.<br>
 * 
 */
public interface MsiTrackerStateListener {
	/**
	 * State상태에 변화가 생긴 경우 발생하는 콜백함수이다.<br>
	 * 
	 * @param event
	 *            State상태의 정보<br>
	 */
	public void onTrackerStateChanged(MsiTrackerStateEvent event);
}
