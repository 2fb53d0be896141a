/*
 * Holds finders that are unique by event name and runs processState on each of them for every
 * location passed to findState. Changes to the list and the processing pass both synchronize on
 * the list, so other threads can add or remove finders between passes.
 */
package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * FinderManager 각각의 Finder 를 관리한다.
 * 
 * Location 이 Update 되면 각각의 Finder 에 이 사실을 전송하면
 * Finder 연산을 실행한다.
 *
 */
public class MsiLocationStateManager {
	
	private ArrayList<MsiLocationStateFinder> mFinderList
		= new ArrayList<MsiLocationStateFinder>();
	
	public MsiLocationStateManager() {
		super();
	}
	
	/**
	 * A finder whose name is already registered is ignored even if it is a different object;
	 * updateFinder replaces it instead.
	 */
	public void addFinder(MsiLocationStateFinder finder) {
		synchronized (mFinderList) {
			// skip if the name is already registered
			for (int i=0; i<mFinderList.size(); ++i) {
				if (mFinderList.get(i).getEventName().equals(finder.getEventName())) {
					return;
				}
			}
			mFinderList.add(finder);
		}
	}
	
	/**
	 * Matching is by event name, not identity, so any finder with the same name removes the
	 * registered one.
	 */
	public void removeFinder(MsiLocationStateFinder finder) {
		synchronized (mFinderList) {
			for (int i=0; i<mFinderList.size(); ++i) {
				if (mFinderList.get(i).getEventName().equals(finder.getEventName())) {
					mFinderList.remove(i);
					break;
				}
			}
		}		
	}
	
	public void removeAllFinder() {
		synchronized (mFinderList) {
			mFinderList.clear();
		}
	}
	
	public void updateFinder(MsiLocationStateFinder finder) {
		synchronized (mFinderList) {
			for (int i=0; i<mFinderList.size(); ++i) {
				if (mFinderList.get(i).getEventName().equals(finder.getEventName())) {
					mFinderList.set(i, finder);
					break;
				}
			}
		}
	}
	
	public int getFinderCount() {
		return mFinderList.size();
	}
	
	public void findState(MsiLocation location) {		
		preProcessing(location);
		
		processing(location);
		
		postProcessing(location);
	}
	
	/**
	 * Runs one final pass with the given location before clearing the list.
	 */
	public void removeAllFinder(MsiLocation location) {		
		findState(location);
		removeAllFinder();
	}
	
	private void preProcessing(MsiLocation location) {
		
	}
	
	private void processing(MsiLocation location) {
		synchronized (mFinderList) {
			Iterator<MsiLocationStateFinder> it = mFinderList.iterator();
			
			// processState runs while the lock is held, so a finder must not add or remove finders
			// from inside it. Doing so would change the list under the iterator.
			while(it.hasNext()) {
				MsiLocationStateFinder finder = it.next();
				finder.processState(location);
			}
		}
	}
	
	private void postProcessing(MsiLocation location) {
		
	}
	
	/**
	 * Returns the internal list itself, so edits made through it bypass both the name check and
	 * the lock.
	 */
	public ArrayList<MsiLocationStateFinder> getFinderList() {
		return mFinderList;
	}

	
}
