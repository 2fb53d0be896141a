/*
 * Path criterion for location finders: a copy of the route points, with null giving an empty
 * route, plus a radius. getPoints returns the internal list, so changes made through it alter the
 * config.
 */
package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;

/**
 * 
 * 이동 경로를 기준으로 상태판단을 할때의 기준값
 * 
 *
 */
public class MsiPathConfig extends MsiLocationStateConfig {
	
	private ArrayList<MsiLocation> mPoints = new ArrayList<MsiLocation>();
	private long mRadius;
	
	
	public MsiPathConfig(ArrayList<MsiLocation> path, long radius) {
		super();
		if (path != null) {
			mPoints.addAll(path);
		}
		mRadius = radius;
	}
	
	public long getRadius() {
		return mRadius;
	}
	
	public ArrayList<MsiLocation> getPoints() {
		return mPoints;
	}
}
