package com.prinedex.msi2.statefinder.location;

/**
 * MsiLocationStateConfig
 * State Finder 가 상태를 비교할 기준 값
 *  기준 값이 변경될때는 State Finder 를 Update시켜서 값을 변경하여야 한다.
 *
 */
public class MsiLocationStateConfig {

	/**
	 * Empty base class. MsiPathConfig carries the actual criteria.
	 */
	public MsiLocationStateConfig() {
		super();
	}

}
