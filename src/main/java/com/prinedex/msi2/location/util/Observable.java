/*
 * Subject contract for the observer pattern; NotifyManager implements it for locations.
 */
package com.prinedex.msi2.location.util;

public interface Observable {
	public void addObserver(Observer o);

	public void deleteObserver(Observer o);
	
	public void notifyObservers();

}
