package com.prinedex.msi2.statefinder.tracker;

/**
 * 
 * <code>MsiTrackerInclineStateConfig</code>을 설정해주는 클래스이다.<br>
 *
 */
public class MsiTrackerInclineStateConfig extends MsiTrackerStateConfig {

	/**
	 * <code>MsiTrackerInclineStateConfig</code>의 생성자이다.<br>
	 * 
	 * @param threshold
	 *            경사 변화량 임계치.
	 */
	public MsiTrackerInclineStateConfig(float threshold) {
		// There is no default constructor, so the threshold must always be given.
		super(threshold);
	}
}
