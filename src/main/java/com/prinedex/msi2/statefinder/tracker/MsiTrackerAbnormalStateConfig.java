package com.prinedex.msi2.statefinder.tracker;

/**
 * 
 * <code>MsiTrackerAbnormalStateConfig</code>을 정의하는 클래스이다.<br>
 * 이 클래스는 <code>MsiTrackerStateConfig</code>를 상속받은 클래스이다.<br>
 * 
 */
public class MsiTrackerAbnormalStateConfig extends MsiTrackerStateConfig {
	
	/**
	 * <code>MsiTrackerAbnormalStateConfig</code>의 생성자이다.<br>
	 * 
	 * @param threshold
	 * 			Abnormal 이벤트를 발생시킬 이동변화량의 임계치를 지정<br>
	 */
	public MsiTrackerAbnormalStateConfig(float threshold) {
		super(threshold);
	}

	/**
	 * <code>MsiTrackerAbnormalStateConfig</code>의 생성자이다.<br>
	 * 디폴트로 1.5f로 지정.
	 */
	public MsiTrackerAbnormalStateConfig() {
		// Default used when no threshold is given. It is compared with the averaged per-event
		// change computed by MsiTrackerAbnormalStateFinder.
		super(1.5f);
	}
}
