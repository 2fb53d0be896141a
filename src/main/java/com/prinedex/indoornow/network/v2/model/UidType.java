package com.prinedex.indoornow.network.v2.model;

/**
 * How an app profile identifies its users ("uid_type" of the profile): by the SDK's own user number,
 * by the app's account id, or by the device.
 */
public enum UidType {
	USER_NO(0), ACCOUNT(1), DEVICE(2);

	private final int value;

	UidType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Unknown values count as USER_NO. */
	public static UidType fromValue(int value) {
		for (UidType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return USER_NO;
	}
}
