package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

public class MsiPlaceConfig extends MsiLocationStateConfig {
	private long mRadius;
	private long mEnterRadius;
	private long mExitRadius;
	private MsiLocation mPlace;
	
	/**
	 * 가운데 위치를 중심으로 한 개의 반경을 설정한다.
	 * 들어오는 반경은 radius, 나가는 반경은 radius의 1.2배로 설정된다.
	 * @param place
	 * @param radius
	 */
	public MsiPlaceConfig(MsiLocation place, long radius) {
		// The exit radius is overwritten with 1.2 times radius, truncated by the cast. For
		// example, 100 gives 120 and 7 gives 8.
		this(place, radius, radius);
		mRadius = radius;
		mEnterRadius = radius;
		// FIXME 나가는 반경의 경우 추가적으로 변경 해야할 수 있음.
		mExitRadius = (long) (radius * 1.2);
	}
	
	/**
	 * mRadius is only set by the two-argument constructor. With this constructor getRadius returns
	 * 0.
	 */
	public MsiPlaceConfig(MsiLocation place, long enterRadius, long exitRadius) {
		mPlace = place;
		mEnterRadius = enterRadius;
		mExitRadius = exitRadius;
	}
	
	public MsiLocation getPlace() {
		return mPlace;
	}
	
	public long getRadius() {
		return mRadius;
	}
	
	public long getEnterRadius() {
		return mEnterRadius;
	}
	
	public long getExitRadius() {
		return mExitRadius;
	}
}
