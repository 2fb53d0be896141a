package com.prinedex.msi2.statefinder.location;

/**
 * LocationStateEvent 가 발생했을때 통보받을 수 있는 Callback class.
 * 
 */
public interface MsiLocationStateListener {
	/**
	 * Receives the events raised by a finder.
	 */
	public void onLocationStateChanged(MsiLocationStateEvent event);
}
