package com.prinedex.msi2.statefinder.tracker;

import android.util.Log;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;

/**
 * 감지된 데이터를 여러 State를 위해 등록된 StateFinder에 전달하기 위한 클래스이다.<br>
 * 
 * Sensor데이터를 이벤트에 맞게 구성되어 전달받는다.<br>
 * 이벤트 객체는 Listener를 가지고 있어 생성시 등록된다.<br>
 * 적절한 시점에 Sensor를 사용할 이벤트만을 모은다. <br>
 * 그리고 StateFinder들에게 센서정보를 전달하고 올라온 이벤트 정보를 Listener를 통해 전달받는다.<br>
 * 
 */
public class MsiTrackerStateManager {

	private static final String TAG = "MsiTrackerStateManager";
	
	private ArrayList<MsiTrackerStateFinder> mFinderList;

	/**
	 * <code>StateManager</code> 클래스의 생성자.<br>.
	 * 
	 */
	public MsiTrackerStateManager() {
		mFinderList = new ArrayList<MsiTrackerStateFinder>();
	}

	/**
	 * StateFinder를 추가하기 위한 메소드<br>
	 * 
	 * @param finder
	 *            State를 판별할 StateFinder<br>
	 */
	public void addFinder(MsiTrackerStateFinder finder) {
		Log.d(TAG,"addFinder");
		// Finders are matched by event name. A second finder with a name already present is
		// silently ignored, and the first one stays.
		synchronized (mFinderList) {
			for (int i = 0; i < mFinderList.size(); i++) {
				if (mFinderList.get(i).getEventName()
						.equals(finder.getEventName()))
					return;
			}

			mFinderList.add(finder);
		}

	}

	/**
	 * StateFinder를 삭제하기 위한 메소드<br>
	 * 
	 * @param finder
	 *            State를 구하기 위해 등록된 StateFinder<br>
	 */
	public void removeFinder(MsiTrackerStateFinder finder) {
		Log.d(TAG,"removeFinder");
		synchronized (mFinderList) {
			// Removal also matches by event name, not identity, so any finder with the same name
			// removes the registered one.
			for (int i = 0; i < mFinderList.size(); i++) {
				if (mFinderList.get(i).getEventName()
						.equals(finder.getEventName())) {
					mFinderList.remove(i);
					return;
				}
			}
		}
	}

	/**
	 * 감지된 센서 정보를 받아서 해당 이벤트에 대한 상태 변화를 탐지하는 함수.
	 * @param sensorEvent 감지된 센서 데이터.
	 */
	public void findState(MsiSensorEvent sensorEvent) {
		// Each input goes through the pre, main and post steps in that order; only the main step
		// does work.
		preProcessing(sensorEvent);
		processing(sensorEvent);
		postProcessing(sensorEvent);
	}

	/**
	 * 위치정보를 받아서 해당 이벤트에 대한 상태 변화를 탐지하는 함수
	 * @param location 위치를 감지하는 MsiLocation 데이터.
	 */
	public void findState(MsiLocation location) {
		preProcessing(location);
		processing(location);
		postProcessing(location);
	}

	private void preProcessing(MsiSensorEvent sensorEvent) {
		
	}

	/**
	 * 각 변화량이 연결된 StateFinder에 데이터를 전달하는 역할을 한다.<br>
	 * @param sensorEvent MsiSensorEvent 데이터.
	 * 센서 데이터를 인자로 받아 연결된 모든 핀너들안의 해당되는 이벤트 로직을 실행한다.
	 * 
	 */
	private void processing(MsiSensorEvent sensorEvent) {
		// The list stays locked while every finder runs. Listener callbacks therefore run while
		// the lock is held, and add or remove calls from other threads wait.
		synchronized (mFinderList) {
			for (MsiTrackerStateFinder finder : mFinderList) {
				finder.processState(sensorEvent);
			}
		}
	}

	private void postProcessing(MsiSensorEvent sensorEvent) {

	}

	private void preProcessing(MsiLocation location) {

	}

	/**
	 * Gps 좌표를 StateFinder에서 사용할 수 있도록 전달하는 메소드.
	 * @param location 사용자의 위치를 감지하는 LocationProvider가 전달하는 위치값.
	 */
	private void processing(MsiLocation location) {
		synchronized (mFinderList) {
			for (MsiTrackerStateFinder finder : mFinderList) {
				finder.processState(location);
			}
		}
	}

	private void postProcessing(MsiLocation location) {

	}

	/**
	 * 해당 객체에 추가된 Finder들을 반환한다.<br>
	 * @return 등록된 Finder List.
	 */
	public ArrayList<MsiTrackerStateFinder> getFinderList() {
		// Returns the internal list itself. Iterate it only while synchronized on it, as this
		// class does.
		return mFinderList;
	}

}
