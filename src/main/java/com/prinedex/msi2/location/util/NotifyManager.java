/*
 * Single-observer notifier for locations. addObserver replaces any earlier observer, and
 * setLocation stores the location and then pushes it to that observer, which must be registered
 * first.
 */
package com.prinedex.msi2.location.util;

import android.location.Location;

public class NotifyManager implements Observable {

	private Observer observer = null;
	private Location location = null;

	@Override
	public void addObserver(Observer o) {
		this.observer = o;
	}

	@Override
	public void deleteObserver(Observer o) {

	}

	@Override
	public void notifyObservers() {
		this.observer.update(this.location);
	}

	/**
	 * 위치를 저장하고 observer 에 통보한다.
	 * 
	 * @param location
	 */
	public void setLocation(Location location) {
		this.location = location;
		this.notifyObservers();
	}

}
