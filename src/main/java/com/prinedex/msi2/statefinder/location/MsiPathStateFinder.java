package com.prinedex.msi2.statefinder.location;

import com.prinedex.msi2.location.core.MsiLocation;

import java.util.ArrayList;

/**
 * 
 * Path 안에 들어왔는지 확인하는 Class
 * 좌표의 시작 인덱스를 찾은 후 시작 인덱스가 포함된 선과 인접한 두 선을 체크  
 * 바로 인접한 두 선중 안에 있는 점이 하나 이상이면 모두 안에 있는 것 처리
 * 
 * config
 *     좌표 리스트로 이루어진 path,
 *     좌표의 반경
 * event
 *     START_PATH_IN,
 *     START_PATH_OUT,
 *     EVENT_PATH_ENTER,
 *     EVENT_PATH_EXIT
 *     
 */
public class MsiPathStateFinder extends MsiLocationStateFinder {

	/** PATH를 초기에 확인 했을 때의 상태 */
	public final static String START_PATH_IN = "START_PATH_IN";
	public final static String START_PATH_OUT = "START_PATH_OUT";
	/** PATH 안에 들어왔을 때의 상태 */
	public final static String EVENT_PATH_ENTER = "EVENT_PATH_ENTER";
	/** PATH 밖에 나갔을 때의 상태 */
	public final static String EVENT_PATH_EXIT = "EVENT_PATH_EXIT";
	/** PATH 초기 상태로 수신된 Location에 따라 In 과 Out으로 바뀌게 됨  */
	public final static String EVENT_PATH_INIT = "EVENT_PATH_INIT";
	/**
	 * The first location after setConfig always sends one START event. After that, an event is
	 * sent only when the in/out result flips.
	 */
	private String mStatus = EVENT_PATH_INIT;
	
	/** 기준 인덱스 값이 설정되면 체크 카운트 만큼 좌표를 탐색 */
	private int mBaseIndex = -1;
	/** 기준 인덱스 주변을 체크하는 개수 */
	private int mCheckCount = 3;
	
	/** Path 정보와 반경 정보로  이루어진 Config */
	private MsiPathConfig mConfig;
	/** 현재 Path를 2D 좌표로 표시한 리스트 */
	private ArrayList<MsiLocation> mPathPoints;
	
	
	public MsiPathStateFinder(String eventname, MsiLocationStateListener listener) {
		super(eventname, listener);
	}

	@Override
	public void processState(MsiLocation location) {
		if( mConfig == null ) {
			return;
		}
		// mStatus starts at INIT, so this branch runs once and always sends either START_PATH_IN
		// or START_PATH_OUT.
		if( mStatus.equals(EVENT_PATH_INIT)) {
			if( checkPathIn(location) ) {
				mStatus = START_PATH_IN;
				sendStateEvent(mStatus, location);
			} else {
				mStatus = START_PATH_OUT;
				sendStateEvent(mStatus, location);
			}
		} else if( mStatus.equals(EVENT_PATH_ENTER) || mStatus.equals(START_PATH_IN) ) {
			if( !checkPathIn(location) ) {
				mStatus = EVENT_PATH_EXIT;
				sendStateEvent(mStatus, location);
			}
		} else if( mStatus.equals(EVENT_PATH_EXIT) || mStatus.equals(START_PATH_OUT)) {
			if( checkPathIn(location) ) {
				mStatus = EVENT_PATH_ENTER;
				sendStateEvent(mStatus, location);
			}
		}
	}
	
	/** False 이면 Path에서 벗어난 것으로 처리 */
	private boolean checkPathIn(final MsiLocation location) {
		// The whole path is searched while the base index is -1. After that, only segments near
		// the base index are tested, and a miss sets it back to -1.
		if( mBaseIndex == -1 ) {
			mBaseIndex = findBaseIndex(location);
			if( mBaseIndex == -1 ) {
				return false;
			}
		}
		final MsiLocation pos = getPosition(mBaseIndex);
		if( pos == null) {
			return false;
		}
		// The search fans out from the base index. At step i, the segment (base+i, base+i+1) is
		// tried before (base-i-1, base-i). With mCheckCount 3, that covers segments up to three
		// points away on each side.
		for (int i = 0; i < mCheckCount; i++) {
			if( checkNextIndex(mBaseIndex + i, location)) {
				return true;
			} else if(checkPrevIndex(mBaseIndex - i, location)) {
				return true;
			}
		}
		mBaseIndex = -1;
		return false;
	}

	/** 
	 * 다음 라인과 비교해서 
	 * 인접 라인 내부에 있으면 
	 * distance 비교해서 짧은 distance 이면 현재 위치로 처리, 긴 distance 이면 다음 위치로 처리
	 */
	private boolean checkNextIndex(int index, final MsiLocation location) {
		final MsiLocation centerPos = getPosition(index);
		final MsiLocation nextPos = getPosition(index + 1);
		// getPosition returns null past either end of the path. If the test passes with nextPos
		// null, the base index is left as it is.
		if( MsiLocationUtils.isInnerTwoPointsPath(centerPos, nextPos, location, mConfig.getRadius()) ) {
			if( nextPos != null ) {
				// 두 좌표 거리가 모두 반경 내로 확인됨
				// 좌표 두개면 거리를 재서 어디로 들어갈지 결정
				final boolean isIn = isShortDistance(centerPos, nextPos, location);
				// The base index moves to whichever segment end is nearer. On a tie it stays on
				// index.
				if( isIn ) {
					mBaseIndex = index;
				} else {
					mBaseIndex = index + 1;
				}
			}
			return true;
		}
		return false;
	}
	
	/** 이전 인덱스에 포함되면 해당 인덱스로 이동해서 true return */
	private boolean checkPrevIndex(int index, final MsiLocation location) {
		final MsiLocation centerPos = getPosition(index);
		final MsiLocation prevPos = getPosition(index - 1);
		if( MsiLocationUtils.isInnerTwoPointsPath(centerPos, prevPos, location, mConfig.getRadius()) ) {
			if( prevPos != null ) {
				// 두 좌표 거리가 모두 반경 내로 확인됨
				// 좌표 두개면 거리를 재서 어디로 들어갈지 결정
				final boolean isIn = isShortDistance(centerPos, prevPos, location);
				if( isIn) {
					mBaseIndex = index;
				} else {
					mBaseIndex = index - 1;
				}
			}
			return true;
		}
		return false;
	}
	
	/** 기준이 되는 두 좌표 중에 내 좌표와 거리 값이 더 짧은 좌표를 선택 */
	private boolean isShortDistance(final MsiLocation p0, final MsiLocation p1, final MsiLocation location) {
		// Equal distances return true, so ties favour p0.
		if( MsiLocationUtils.getDistance(p0, location) <= MsiLocationUtils.getDistance(p1, location)) {
			return true;
		}
		return false;
	}
	
	private void sendStateEvent(final String stateMsg, final MsiLocation location) {
		if( mListener != null ) {
			final MsiLocationStateEvent event = new MsiLocationStateEvent(mEventName, stateMsg, location);
			mListener.onLocationStateChanged(event);
		}
	}
	
	/** 현재 위치와 가장 가까운 좌표의 인덱스를 시작 인덱스로 설정 */
	private int findBaseIndex(final MsiLocation location) {
		// minDist of -1 means no point has been seen yet. An empty path returns -1, and
		// checkPathIn then reports out.
		int minIndex = -1;
		float minDist = -1;
		final ArrayList<MsiLocation> points = mPathPoints;
		for (int i = 0; i < points.size(); i++) {
			final MsiLocation point = points.get(i);
			final float dist = MsiLocationUtils.getDistance(point, location);
			if( minDist == -1) {
				minDist = dist;
				minIndex = i;
			} else if(minDist > dist) {
				minDist = dist;
				minIndex = i;
			}
		}
		
		/**
		 * FIXME
		 * minDist 도 반경 안에 들어가야 하나?
		 * 아니면 들어가지 않더라도 결과 값 전달?
		 */
		return minIndex;
	}
	
	public void setConfig(MsiLocationStateConfig config) {
		mConfig = (MsiPathConfig) config;
		mBaseIndex = -1;
		// The configured points go through radiusFilter with the same radius, and the result
		// replaces the path list.
		final MsiPathLocationFilter filter = new MsiPathLocationFilter();
		if( mPathPoints != null && mPathPoints.size() > 0 ) {
			mPathPoints.clear();
		}
		mPathPoints = filter.radiusFilter(mConfig.getPoints(), mConfig.getRadius());
	}
	
	/**
	 * Returns null instead of throwing, so callers can probe index-1 and index+1 at the ends of
	 * the path.
	 */
	private MsiLocation getPosition(int index) {
		if( (index < 0) || (index >= mPathPoints.size() ) ) {
			return null;
		}
		return mPathPoints.get(index);
	}
	
	@Override
	public void setFinderState(String state) {
		mStatus = state;
	}
}
