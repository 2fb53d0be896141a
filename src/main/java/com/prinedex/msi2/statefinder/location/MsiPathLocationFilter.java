package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;

public class MsiPathLocationFilter {

	/**
	 * path input
	 * 수신받은 좌표 코스에서 일정한 거리를 가는 거리만 반환한다.
	 * 좌표 몇개를 무시한다.
	 */
	public ArrayList<MsiLocation> radiusFilter(ArrayList<MsiLocation> path, long radius) {
		// Keeps the first and last points, plus each point more than 2 x radius metres from the
		// last kept one. Example with radius 50 and points 30 m apart: every fourth point is kept
		// (120 m > 100 m).
		ArrayList<MsiLocation> result = new ArrayList<MsiLocation>();
		if (path == null) {
			return result;
		}
		
		// Paths of two or fewer points are returned unchanged as a copy.
		if (path.size() <= 2) {
			result.addAll(path);
			return result;
		}
			
		int size = path.size();

		result.add(path.get(0));
		
		MsiLocation prev = result.get(0);
		
		for (int i=1; i<size-1; ++i) {
			MsiLocation cur = path.get(i);
			
			if (MsiLocationUtils.getDistance(prev, cur) > (radius * 2 )) {
				result.add(cur);	
				prev = result.get(result.size()-1);
			}
			// else nop
		}
		
		// The last point is always kept, even within 2 x radius of the previous kept point.
		result.add(path.get(size-1));
		return result;
	}
	
	/**
	 * path input
	 * 바라보고 있는 방향이 일정 량이상 틀어져있으면 반환.
	 */
	public ArrayList<MsiLocation> bearingFilter(ArrayList<MsiLocation> path, double bearing) {
		// Keeps the first two points, the last point, and each point whose bearing from the last
		// kept point differs by more than bearing degrees from the reference. Each kept point's
		// bearing becomes the new reference.
		ArrayList<MsiLocation> result = new ArrayList<MsiLocation>();
		if (path == null) {
			return result;
		}
		if (path.size() <= 2) {
			result.addAll(path);
			return result;
		}
			
		int size = path.size();

		result.add(path.get(0));
		result.add(path.get(1));
		double basicBearing = bearingP1toP2(path.get(0), path.get(1)); 
		
		for (int i=2; i<size-1; ++i) {
			MsiLocation cur = path.get(i);
			// Bearings are measured from the last kept point, not from the previous input point.
			MsiLocation prev = result.get(result.size()-1);
			
			double curBearing = bearingP1toP2(prev, cur);
			
			double difAngle = diffAngle(basicBearing, curBearing); 
			
			if (difAngle > bearing) {
				result.add(cur);	
				basicBearing = curBearing;
			}
			// else nop
		}
		
		result.add(path.get(size-1));
		return result;
	}

	
	/**
	 * Both bearings are mapped to -180..180 before subtracting. Example: 350 and 10 become -10 and
	 * 10, giving 20 instead of 340.
	 */
	private double diffAngle(double bearing1, double bearing2) {
		
		// revise 0~360 -> -180~180
		if (bearing1 > 180.0) {
			bearing1 -= 360.0;
		}
		
		if (bearing2 > 180.0) {
			bearing2 -= 360.0;
		}
		
		double ret = Math.abs(bearing1-bearing2);
		if (ret > 180.0) {
			ret = 360.0 - ret;
		}
		return ret;
	}
	
	/**
	 * Initial great-circle bearing from p1 to p2 in degrees, 0..360 clockwise from north.
	 * Coincident points give 0/0 and a NaN result.
	 */
	private double bearingP1toP2(MsiLocation p1, MsiLocation p2) {
		// 현재 위치 : 위도나 경도는 지구 중심을 기반으로 하는 각도이기 때문에 라디안으로 변환한다.
		double Cur_Lat_radian = Math.toRadians(p1.getLatitude());
		double Cur_Lon_radian = Math.toRadians(p1.getLongitude());

		// 목표 위치 : 위도나 경도는 지구 중심을 기반으로 하는 각도이기 때문에 라디안으로 변환한다.
		double Dest_Lat_radian = Math.toRadians(p2.getLatitude());
		double Dest_Lon_radian = Math.toRadians(p2.getLongitude());

		// radian distance
		double radian_distance = 0;
		radian_distance = Math.acos(Math.sin(Cur_Lat_radian) * Math.sin(Dest_Lat_radian) + Math.cos(Cur_Lat_radian)
				* Math.cos(Dest_Lat_radian) * Math.cos(Cur_Lon_radian - Dest_Lon_radian));

		// 목적지 이동 방향을 구한다.(현재 좌표에서 다음 좌표로 이동하기 위해서는 방향을 계산해야 한다.
		// 라디안값이다.
		double radian_bearing = Math.acos((Math.sin(Dest_Lat_radian) - Math.sin(Cur_Lat_radian) * Math.cos(radian_distance))
				/ (Math.cos(Cur_Lat_radian) * Math.sin(radian_distance)));

		double true_bearing = 0;
		// acos yields only 0..180, so a westward destination (negative sine of the longitude
		// difference) is mirrored to 360 minus the angle.
		if (Math.sin(Dest_Lon_radian - Cur_Lon_radian) < 0) {
			true_bearing = Math.toDegrees(radian_bearing);
			true_bearing = 360 - true_bearing;
		} else {
			true_bearing = Math.toDegrees(radian_bearing);
		}
		
		return true_bearing;
	}
}
