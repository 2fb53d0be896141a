package com.prinedex.indoornow.proximity.service.db;

/**
 * Holds a user number and a login type. The no-argument constructor leaves both at 0, and 0
 * matches none of the LOGIN_TYPE values.
 */
public class UserInfo {
	/** Login with a random user number. */
	public static final int LOGIN_TYPE_RANDOM = 1;
	
	/** Login with the device MAC address. */
	public static final int LOGIN_TYPE_MAC_ADDRESS = 2;
	
	/** Login with a user account. */
	public static final int LOGIN_TYPE_ACCOUNT = 3;
	
	private int userNo;
	private int loginType;
	
	public UserInfo() {}
	
	public UserInfo(int userNo, int loginType) {
		this.userNo = userNo;
		this.loginType = loginType;
	}

	public int getUserNo() {
		return userNo;
	}

	public int getLoginType() {
		return loginType;
	}

	@Override
	public String toString() {
		return "UserInfo [userNo=" + userNo + ", loginType=" + loginType + "]";
	}
}
