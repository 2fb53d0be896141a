/*
 * Common contract for coupons, defining the integer codes that BeaconCoupon's status mutators and
 * repetition check rely on. Start, end and validity dates come back as parsed Date values. Among
 * the getters, only getDownloadedDate declares ParseException.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.os.Parcelable;

import java.text.ParseException;
import java.util.Date;

public interface CouponInfo {

	/**
	 * Status codes 0 to 5, stored as the coupon's status. BeaconCoupon's poppedUp, download, use,
	 * delete, expired and dailyReset each set one of them.
	 */
	int COUPON_STATUS_NONE = 0;
	int COUPON_STATUS_POPPED_UP = 1;
	int COUPON_STATUS_DOWNLOADED = 2;
	int COUPON_STATUS_USED = 3;
	int COUPON_STATUS_DELETED = 4;
	int COUPON_STATUS_EXPIRED = 5;
	int DOWNLOAD_TYPE_DIRECTLY = 1;
	int DOWNLOAD_TYPE_POPUP = 2;
	/**
	 * Only COUPON_REPETITION_DISABLE (2) lets BeaconCoupon.use mark a coupon used.
	 */
	int COUPON_REPETITION_ENABLE = 1;
	int COUPON_REPETITION_DISABLE = 2;
	
	int getEventNo();
	int getCompanyNo();
	int getBranchNo();
	int getPlaceNo();
	String getTitle();
	String getMessage();
	String getDescription();
	int getType();
	int getContentType();
	int getCondition();
	String getImgUrl();
	String getThumbnailImgUrl();
	String getBarcodeImgUrl();
	String getVideoUrl();
	String getSerialNo();
	Date getStartDate();
	Date getEndDate();
	Date getValidStartDate();
	Date getValidEndDate();
	int getStatus();
	Date getDownloadedDate() throws ParseException;
	String getPlaceUsed();
	int getRepetition();
	boolean isDailyRefresh();
	String getCountingUnit();
	String getCountingMax();
	String getGiftGivingDescription();
	String getStampSetId();
	String getCompanyNoOfMembersEvent();
	String getExternalCouponNo();
	String getCouponCategory();
	String getCampaignId();
	String getDisplayPriority();
	String getExtraField1();
	String getExtraField2();
	String getExtraField3();
	String getExtraField4();
	String getExtraField5();
	String getExtraField6();
	String getExtraField7();
	String getExtraField8();
	String getExtraField9();
	String getExtraField10();
	Parcelable getParcelable();
	String getUrl();
}
