package com.prinedex.msi2.statefinder.sensor;

import com.prinedex.msi2.core.MsiSensorEvent;

/**
 * Detects a shake from accelerometer samples. A magnitude above the magnitude threshold arms
 * detection. After that, each time a rise turns into a fall, the direction of that peak is
 * compared with the previous peak's direction.
 */
public class MsiShakeFinder extends MsiSensorStateFinder {

	private final static int	STATE_DECREASE = -1;
	private final static int	STATE_NONE = 0;
	private final static int	STATE_INCREASE = 1;

	private final static double HALF_PI = Math.PI/2; 

	private double mAccelerationMagnitudeThreshold = 3.0; // 단위 - m/sec^2
	/**
	 * Kept in radians. The setter and getter take and return degrees, so this default equals 90
	 * degrees.
	 */
	private double mAngularChangeThreshold = HALF_PI;
	
	private int		mStep = 0;
	private int		mState = STATE_NONE;
	private int		mIdleStep = 0;
	
	private double mDiff = 0;
	private double mPrevDiff = 0;
	
	// 가속도 변화가 일정한 크기 이상 되어야 흔들기로 인식하기 위한 플래그
	private boolean		mInitiated = false; 
	
	private double[]	mCurrentAcceleration = new double[]{0, 0, 0};
	
	// 한번의 흔들기 동작 중 최대값. 흔들기 종료후 새로운 흔들기 시작 지점을 찾기 위해서도 필요함.
	private double mMaxMagnitude = -1;
	private double[] mMaxAcceleration = new double[]{0, 0, 0};
	
	// 한번의 흔들기 동작 중 최소값.
	private double mMinMagnitude = -1;
	private double[] mMinAcceleration = new double[]{0, 0, 0};
	
	// 이전 시점, 이전 흔들기 동작의 최대치. 그래프 상 피크점이라고 이해하면 됨.
	private double mRefMagnitude = -1;
	private double[] mRefAcceleration = new double[]{0, 0, 0};
	
	// 이전 시점의 가속도 크기
	private double mPrevMagnitude = 0;
	
	public MsiShakeFinder(String name, MsiSensorStateListener listener) {
		super(name, listener);
	}

	@Override
	void processState(MsiSensorEvent e) {
		// Only the first three values are read, so the event must carry at least three.
		System.arraycopy(e.values, 0, mCurrentAcceleration, 0, 3);
		double currentMagnitude = getMagnitude(mCurrentAcceleration);
		
		if (!mInitiated) {
			if (currentMagnitude > mAccelerationMagnitudeThreshold) {
				mInitiated = true;
				mMaxMagnitude = currentMagnitude;
				mIdleStep = 0;
				System.out.println("ShakeInitiated = " + mInitiated);
			}
		} else {
			mDiff = currentMagnitude - mPrevMagnitude; 
			// Quiet means below half the threshold, which is 1.5 m/s^2 with the default 3.0. The
			// sixth consecutive quiet sample disarms and clears the peak state. Any louder sample
			// restarts that count.
			if (currentMagnitude < (mAccelerationMagnitudeThreshold * 0.5)) {
				mIdleStep++;
				
				// 이제 새로운 흔들기 여부를 결정하기 위해서는 다음번 그래프의 피크가 나타나는 시간(즉, 방향이 변화하는 시점)
				// 을 기다려야 하므로 조금 대기한다. 대기 시간은 그래프에서는 스텝으로 표시되는 n_smp 횟수로 만들면 된다.
				// 대기 시간이 끝나면 각 변수 초기화 후 다음 신호를 기다린다.
				if (mIdleStep > 5) { 
					mIdleStep = 0;
					mInitiated = false;
					
					mDiff = 0;
					mMaxMagnitude = -1;
					mMinMagnitude = -1;
					mPrevMagnitude = -1;
					mRefMagnitude = -1;
					mState = STATE_NONE;
					System.out.println("ShakeInitiated = " + mInitiated);
					return;
				} 
			} else {
				mIdleStep = 0;
			}
			
			if (mDiff * mPrevDiff < 0) {
				mStep = 0;
				System.out.println("oscillating");
			} 
			
			// A zero difference takes the falling branch.
			if (mDiff > 0) {
				mStep++;
				System.out.println("step up");
				
				// 처음에 값이 일정한 값 이상이 되면 흔들기 동작 시작으로 판단하기 위해서 정자로 상승하는 것으로 판단하기.
				// 이를 위한 조건으로, mStep > 1는 정상적인 플로우에서는 별 의미가 없이 한번 이상 증가하면 된다는 의미.
				// 그리고 STATE_NONE 상태의 경우는 한번의 스텝 증가만으로 그 상태가 바뀐다.
				// 이는 흔들기 동작의 시작점이 반드시 감소상태여야 하면 아래의 감소 시 처리에서 STATE_NONE 상태 판단이
				// 먼저 이루어지므로 동작 시작을 놓친다.
				// 목적은 한번의 상승, 하강 사이클이 끝나야 흔들기 여부를 판별해야 하는데 흔들기 동작의 시작점이 감소점일 수도, 증가점일 수도 있으므로 처리를 위한 추가 로직이다.
				if (mStep > 1 || mState == STATE_NONE ) {
					mState = STATE_INCREASE;
					System.out.println("STATE_INCREASE");
					
					// 한번의 스텝 증가에 대한 최대값 저장
					mMaxMagnitude = currentMagnitude;
					System.arraycopy(mCurrentAcceleration, 0, mMaxAcceleration, 0, 3);
				}
			} else {
				mStep--;
				System.out.println("step down");
				
				// 이제 한번의 사이클(증가-감소-증가)이 완료되었으므로, 이때 흔들기가 있었는지에 대한 판별 알고리즘을 돌린다. 
				if (mStep < -1 ) {
					if (mState == STATE_INCREASE) { // 이전 상태가 증가이면...
						// -1 means there is no earlier peak, so the first completed peak only
						// becomes the reference.
						if (mRefMagnitude > 0) {
							// If either vector is zero, the division gives NaN, the comparison is
							// false and no event is sent.
							if (getAngle(mMaxAcceleration, mRefAcceleration) > mAngularChangeThreshold) {
								System.out.println("Shake!!!");
								// The event carries the previous peak, not the one just finished.
								sendStateEvent("SHAKE", mRefAcceleration, mRefMagnitude);
							}   
						}
						
						mRefMagnitude = mMaxMagnitude;
						System.arraycopy(mMaxAcceleration, 0, mRefAcceleration, 0, 3);
					}
					
					// 감소 상태로 바꾸고 현재 값을 최소값(mMinAcceleration)으로 넣어둔다.
					mState = STATE_DECREASE;
					mMinMagnitude = currentMagnitude;
					System.arraycopy(mCurrentAcceleration, 0, mMinAcceleration, 0, 3);
					System.out.println("STATE_DECREASE");
				} 
				 
			}
			
			mPrevDiff = mDiff;
			
			mPrevMagnitude = currentMagnitude;
		} 
		 
	}
	
	public void setAccelerationMagnitudeThreshold(double threshold) {
		this.mAccelerationMagnitudeThreshold= threshold;
	}
	
	/**
	 * Sets angular change threshold in degree.
	 * @param threshold
	 */
	public void setAngularChangeThreshold(double threshold) {
		// Converts degrees to radians, e.g. 90 becomes PI/2.
		mAngularChangeThreshold = threshold * (Math.PI / 180.0);
	}
	
	public double getAccelerationMagnitudeThreshold() {
		return mAccelerationMagnitudeThreshold;
	}
	
	public double getAngularChangeThreshold() {
		return mAngularChangeThreshold * 180.0 / Math.PI;
	}
	
	private double getMagnitude(double[] v) {
		return Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
	}
	
	private double getDotProduct(double[] v1, double[] v2) {
		return v1[0] * v2[0] + v1[1] * v2[1] + v1[2] * v2[2];
	}
	
	private double getAngle(double[] v1, double[] v2) {
		double m1 = getMagnitude(v1);
		double m2 = getMagnitude(v2);
		double dotp = getDotProduct(v1, v2);
		return Math.acos(dotp / (m1 * m2));
	}
	
	private void sendStateEvent(String event, double[] accel, double magnitude) {
		if (mListener != null) {
			MsiSensorStateShakeEvent e = new MsiSensorStateShakeEvent(mEventName, event, accel, magnitude);
			mListener.onSensorStateChanged(e);
		}
	}

	@Override
	void setConfig(MsiSensorStateConfig config) {
	}

}
