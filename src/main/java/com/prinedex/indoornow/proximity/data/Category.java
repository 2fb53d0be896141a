/*
 * A category read from a JSON object, holding its number, type and name.
 */
package com.prinedex.indoornow.proximity.data;

import org.json.JSONException;
import org.json.JSONObject;

public class Category {
	private int mCategoryNo; // '카테고리 번호' 
	private int mType; // '쿠폰 : 1 / 커스텀 : 2'
	private String mName; // '카테고리 이름'

	public static final int CATEGORY_TYPE_COUPON = 1;
	public static final int CATEGORY_TYPE_CUSTOM = 2;

	/**
	 * All three keys are required; a missing key or an unconvertible value throws JSONException.
	 * The type is stored as given, even if it matches neither constant.
	 */
	public Category(final JSONObject json) throws JSONException {
		mCategoryNo = json.getInt("category_no");
		mType = json.getInt("type");
		mName = json.getString("name");
	}
	
	public int getCategoryNo() {
		return mCategoryNo;
	}

	public int getType() {
		return mType;
	}

	public String getName() {
		return mName;
	}
	
	public String toString() {
		return "<Category Name: " + mName + " No: " + Integer.toString(mCategoryNo) + " Type: " + Integer.toString(mType);
	}
}
