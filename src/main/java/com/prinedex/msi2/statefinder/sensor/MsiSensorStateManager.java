/*
 * Keeps a list of sensor finders and hands each sensor event to all of them in registration order.
 * Finders are identified by event name, so adding a finder whose name is already present does
 * nothing. Removing drops the first registered finder with that name, even a different instance.
 * The list is guarded by synchronizing on itself.
 */
package com.prinedex.msi2.statefinder.sensor;

import android.util.Log;

import com.prinedex.msi2.core.MsiSensorEvent;

import java.util.ArrayList;

public class MsiSensorStateManager {
	private final static String TAG = "MsiSensorStateManager";
	
	public final static String STEP = "STEP";
	public final static String STEP_PEAK = "STEP_PEAK";
	public final static String SHAKE = "SHAKE";
	public final static String FALL = "FALL";
	
	private ArrayList<MsiSensorStateFinder> mFinderList;
	
	public MsiSensorStateManager() {
		mFinderList = new ArrayList<MsiSensorStateFinder>();
	}
	
	public void addFinder(MsiSensorStateFinder finder) {
		Log.d(TAG, "addFinder");
		synchronized (mFinderList) {
			for (int i = 0; i < mFinderList.size(); i++) {
				if( mFinderList.get(i).getEventName().equals(finder.getEventName())) {
					// 이미 등록된 이벤트 리스너라면 무시. (기존 이벤트 리스너 그대로 사용)
					return;
				}
			}
			mFinderList.add(finder);
		}
	}
	
	public void removeFinder(MsiSensorStateFinder finder) {
		Log.d(TAG, "removeFinder");
		synchronized (mFinderList) {
			for (int i = 0; i < mFinderList.size(); i++) {
				if( mFinderList.get(i).getEventName().equals(finder.getEventName())) {
					mFinderList.remove(i);
					break;
				}
			}
		}
	}
	
	/**
	 * 등록된 각 finder에 센서 이벤트를 전달하여 상태를 확인한다.
	 */
	public void findState(MsiSensorEvent event) {
		// The pre and post steps are empty, so only processing has an effect.
		preProcessing(event);
		processing(event);
		postProcessing(event);
	}
	
	private void preProcessing(MsiSensorEvent event) {
		
	}
	
	private void processing(MsiSensorEvent event) {
		synchronized (mFinderList) {
			// Finders run while the lock is held, so listener callbacks made from processState
			// also run under it.
			for (MsiSensorStateFinder finder : mFinderList) {
				finder.processState(event);
			}
		}
		
	}
	
	private void postProcessing(MsiSensorEvent event) {
		
	}

	/**
	 * Returns the live list itself, not a copy.
	 */
	public ArrayList<MsiSensorStateFinder> getFinderList() {
		return mFinderList;
	}
}
