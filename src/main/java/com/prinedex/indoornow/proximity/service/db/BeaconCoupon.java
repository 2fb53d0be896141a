/*
 * Represents one coupon as plain fields and keeps every date as a string. A coupon can be built
 * from a database Cursor row, from explicit values, or from a Parcel. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order, and the Cursor constructor
 * depends on column order rather than column names. Date getters parse the stored strings on
 * demand through two static SimpleDateFormat instances shared by all coupons, each locked while in
 * use. Status changes go through small mutators such as download and use, which set the CouponInfo
 * status codes.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BeaconCoupon implements Parcelable, CouponInfo {
	private int eventNo;
	private int companyNo;
	private int branchNo;
	private int placeNo;
	private int zoneNo;
	private String title;
	private String message;
	private String description;
	private int type;
	private int contentType;
	private int condition;
	private String imgUrl;
	private String thumbnailImgUrl;
	private String barcodeImgUrl;
	private String videoUrl;
	private String serialNo;
	private String startDateString;
	private String endDateString;
	private String validStartDateString;
	private String validEndDateString;
	private int status;
	private String downloadedDateString;
	private String placeUsed;
	private int repetition;
	/**
	 * Stored as 1 for true and 0 for false in both the Parcel and the Cursor row. When read back,
	 * any value other than 1 counts as false.
	 */
	private boolean dailyRefresh;
	/**
	 * These ten strings are the coupon's extra fields. They are filled from extraFieldArr indices
	 * 0 to 9 and are also returned, in the same order, by getExtraField1 to getExtraField10.
	 */
	private String countingUnit;
	private String countingMax;
	private String giftGivingDescription;
	private String stampSetId;
	private String companyNoOfMembersEvent;
	private String externalCouponNo;
	private String couponCategory;
	private String campaignId;
	private String displayPriority;
	private String extraField10;
	private String url;
	
	
	/**
	 * Lets Android rebuild a coupon from a Parcel by delegating to the Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator(){

		@Override
		public BeaconCoupon createFromParcel(Parcel in) {
			return new BeaconCoupon(in);
		}

		@Override
		public BeaconCoupon[] newArray(int size) {
			return new BeaconCoupon[size];
		}
	};
	/**
	 * Static and shared by all instances. SimpleDateFormat is not thread-safe, so every parse and
	 * format below synchronizes on the instance it uses. dateFormat handles date-only strings, and
	 * dateTimeFormat handles the downloaded timestamp.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	
	/**
	 * Reads columns strictly by position, 0 to 35, so the query behind this cursor must select its
	 * columns in exactly this order; moving one column shifts every later field. The cursor must
	 * already be positioned on a row.
	 */
	public BeaconCoupon(Cursor cursor)
	{
		int idx = 0;
		eventNo = cursor.getInt(idx++);
		companyNo = cursor.getInt(idx++);
		branchNo = cursor.getInt(idx++);
		placeNo = cursor.getInt(idx++);
		zoneNo = cursor.getInt(idx++);
		title = cursor.getString(idx++);
		message = cursor.getString(idx++);
		description = cursor.getString(idx++);
		type = cursor.getInt(idx++);
		contentType = cursor.getInt(idx++);
		condition = cursor.getInt(idx++);
		imgUrl = cursor.getString(idx++);
		thumbnailImgUrl = cursor.getString(idx++);
		barcodeImgUrl = cursor.getString(idx++);
		videoUrl = cursor.getString(idx++);
		serialNo = cursor.getString(idx++);
		startDateString = cursor.getString(idx++);
		endDateString = cursor.getString(idx++);
		validStartDateString = cursor.getString(idx++);
		validEndDateString = cursor.getString(idx++);
		status = cursor.getInt(idx++);
		downloadedDateString = cursor.getString(idx++);
		placeUsed = cursor.getString(idx++);
		repetition = cursor.getInt(idx++);
		dailyRefresh = (cursor.getInt(idx++) == 1) ? true : false;
		countingUnit = cursor.getString(idx++);
		countingMax = cursor.getString(idx++);
		giftGivingDescription = cursor.getString(idx++);
		stampSetId = cursor.getString(idx++);
		companyNoOfMembersEvent = cursor.getString(idx++);
		externalCouponNo = cursor.getString(idx++);
		couponCategory = cursor.getString(idx++);
		campaignId = cursor.getString(idx++);
		displayPriority = cursor.getString(idx++);
		extraField10 = cursor.getString(idx++);
		url = cursor.getString(idx++);
	}

	public String getStartDateString() {
		return startDateString;
	}

	public String getEndDateString() {
		return endDateString;
	}

	public String getValidStartDateString() {
		return validStartDateString;
	}

	public String getValidEndDateString() {
		return validEndDateString;
	}

	public String getDownloadedDateString() {
		return downloadedDateString;
	}

	/**
	 * extraFieldArr must hold at least ten entries; otherwise an ArrayIndexOutOfBoundsException is
	 * thrown partway through and no coupon is produced. Entries beyond the tenth are ignored.
	 */
	public BeaconCoupon(int no, int eventNo, int companyNo, int branchNo,
			int placeNo, int zoneNo, String title, String message,
			String description, int type, int contentType, int condition,
			String imgUrl, String thumbnailImgUrl, String barcodeImgUrl, String videoUrl, String serialNo,
			String startDateString, String endDateString, String validStartDateString,
			String validEndDateString, int status, String downloadedDateString,
			String placeUsed, int repetition, boolean dailyRefresh,
			String[] extraFieldArr, String url) {
		super();
		this.eventNo = eventNo;
		this.companyNo = companyNo;
		this.branchNo = branchNo;
		this.placeNo = placeNo;
		this.zoneNo = zoneNo;
		this.title = title;
		this.message = message;
		this.description = description;
		this.type = type;
		this.contentType = contentType;
		this.condition = condition;
		this.imgUrl = imgUrl;
		this.thumbnailImgUrl = thumbnailImgUrl;
		this.barcodeImgUrl = barcodeImgUrl;
		this.videoUrl = videoUrl;
		this.serialNo = serialNo;
		this.startDateString = startDateString;
		this.endDateString = endDateString;
		this.validStartDateString = validStartDateString;
		this.validEndDateString = validEndDateString;
		this.status = status;
		this.downloadedDateString = downloadedDateString;
		this.placeUsed = placeUsed;
		this.repetition = repetition;
		this.dailyRefresh = dailyRefresh;
		this.countingUnit = extraFieldArr[0];
		this.countingMax = extraFieldArr[1];
		this.giftGivingDescription = extraFieldArr[2];
		this.stampSetId = extraFieldArr[3];
		this.companyNoOfMembersEvent = extraFieldArr[4];
		this.externalCouponNo = extraFieldArr[5];
		this.couponCategory = extraFieldArr[6];
		this.campaignId = extraFieldArr[7];
		this.displayPriority = extraFieldArr[8];
		this.extraField10 = extraFieldArr[9];
		this.url = url;
	}
	
	/**
	 * Reads fields in the exact order writeToParcel writes them. The two must change together, or
	 * every later field is read from the wrong slot.
	 */
	public BeaconCoupon(Parcel in)
	{
		eventNo = in.readInt();
		companyNo = in.readInt();
		branchNo = in.readInt();
		placeNo = in.readInt();
		zoneNo = in.readInt();
		title = in.readString();
		message = in.readString();
		description = in.readString();
		type = in.readInt();
		contentType = in.readInt();
		condition = in.readInt();
		imgUrl = in.readString();
		thumbnailImgUrl = in.readString();
		barcodeImgUrl = in.readString();
		videoUrl = in.readString();
		serialNo = in.readString();
		startDateString = in.readString();
		endDateString = in.readString();
		validStartDateString = in.readString();
		validEndDateString = in.readString();
		status = in.readInt();
		downloadedDateString = in.readString();
		placeUsed = in.readString();
		repetition = in.readInt();
		dailyRefresh = (in.readInt() == 1) ? true : false;
		countingUnit = in.readString();
		countingMax = in.readString();
		giftGivingDescription = in.readString();
		stampSetId = in.readString();
		companyNoOfMembersEvent = in.readString();
		externalCouponNo = in.readString();
		couponCategory = in.readString();
		campaignId = in.readString();
		displayPriority = in.readString();
		extraField10 = in.readString();
		url = in.readString();
	}

	@Override
	public int getEventNo() {
		return eventNo;
	}

	@Override
	public int getCompanyNo() {
		return companyNo;
	}

	@Override
	public int getBranchNo() {
		return branchNo;
	}

	@Override
	public int getPlaceNo() {
		return placeNo;
	}

	public int getZoneNo() {
		return zoneNo;
	}
	/**
	 * Location numbers can be reassigned after construction, and the new values also appear in
	 * writeToParcel and toString.
	 */
	public void setCompanyNo(int no)
	{
		this.companyNo = no;
	}
	
	public void setBranchNo(int no)
	{
		this.branchNo = no;
	}
	
	public void setPlaceNo(int no)
	{
		this.placeNo = no;
	}
	
	public void setZoneNo(int no)
	{
		this.zoneNo = no;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public int getContentType() {
		return contentType;
	}

	@Override
	public int getCondition() {
		return condition;
	}

	@Override
	public String getImgUrl() {
		return imgUrl;
	}

	@Override
	public String getThumbnailImgUrl() {
		return thumbnailImgUrl;
	}

	@Override
	public String getBarcodeImgUrl() {
		return barcodeImgUrl;
	}

	/**
	 * Replaces the barcode image URL. Like setSerialNo, it changes a value that was otherwise
	 * fixed when the coupon was built.
	 */
	public void setBarcodeImgUrl(String barcodeImgUrl)
	{
		this.barcodeImgUrl = barcodeImgUrl;
	}
	
	@Override
	public String getVideoUrl() {
		return videoUrl;
	}

	@Override
	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * Parses startDateString with the yyyy-MM-dd pattern under the shared lock. The interface
	 * method declares no checked exception, so a malformed string's ParseException is rethrown
	 * unchanged through sneakyThrow and reaches callers unchecked.
	 */
	@Override
	public Date getStartDate() {
		try {
			synchronized (dateFormat) { return dateFormat.parse(startDateString); }
		} catch (ParseException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Uses the same parse and rethrow path as getStartDate, applied to endDateString.
	 */
	@Override
	public Date getEndDate() {
		try {
			synchronized (dateFormat) { return dateFormat.parse(endDateString); }
		} catch (ParseException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Uses the same parse and rethrow path as getStartDate, applied to validStartDateString.
	 */
	@Override
	public Date getValidStartDate() {
		try {
			synchronized (dateFormat) { return dateFormat.parse(validStartDateString); }
		} catch (ParseException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Uses the same parse and rethrow path as getStartDate, applied to validEndDateString.
	 */
	@Override
	public Date getValidEndDate() {
		try {
			synchronized (dateFormat) { return dateFormat.parse(validEndDateString); }
		} catch (ParseException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public int getStatus() {
		return status;
	}

	/**
	 * An empty string means the coupon has not been downloaded and yields null. Otherwise the
	 * value is parsed as yyyy-MM-dd HH:mm:ss, and a bad value surfaces as the declared
	 * ParseException, not through the unchecked rethrow the other date getters use.
	 */
	@Override
	public Date getDownloadedDate() throws ParseException {
		if (!downloadedDateString.equals("")) {
			synchronized (dateTimeFormat) { return dateTimeFormat.parse(downloadedDateString); }
		}
		else {
			return null;
		}
	}

	@Override
	public String getPlaceUsed() {
		return placeUsed;
	}

	@Override
	public int getRepetition() {
		return repetition;
	}

	@Override
	public boolean isDailyRefresh() {
		return dailyRefresh;
	}

	@Override
	public String getCountingUnit() {
		return countingUnit;
	}
	@Override
	public String getCountingMax() {
		return countingMax;
	}
	@Override
	public String getGiftGivingDescription() {
		return giftGivingDescription;
	}
	@Override
	public String getStampSetId() {
		return stampSetId;
	}
	@Override
	public String getCompanyNoOfMembersEvent() {
		return companyNoOfMembersEvent;
	}
	@Override
	public String getExternalCouponNo() {
		return externalCouponNo;
	}
	@Override
	public String getCouponCategory() {
		return couponCategory;
	}
	@Override
	public String getCampaignId() {
		return campaignId;
	}
	@Override
	public String getDisplayPriority() {
		return displayPriority;
	}
	/**
	 * getExtraField1 to getExtraField9 return the same values as the named getters above, in the
	 * order countingUnit, countingMax, giftGivingDescription, stampSetId, companyNoOfMembersEvent,
	 * externalCouponNo, couponCategory, campaignId and displayPriority. Only getExtraField10 has
	 * no named twin.
	 */
	@Override
	public String getExtraField1() {
		return countingUnit;
	}
	@Override
	public String getExtraField2() {
		return countingMax;
	}
	@Override
	public String getExtraField3() {
		return giftGivingDescription;
	}
	@Override
	public String getExtraField4() {
		return stampSetId;
	}
	@Override
	public String getExtraField5() {
		return companyNoOfMembersEvent;
	}
	@Override
	public String getExtraField6() {
		return externalCouponNo;
	}
	@Override
	public String getExtraField7() {
		return couponCategory;
	}
	@Override
	public String getExtraField8() {
		return campaignId;
	}
	@Override
	public String getExtraField9() {
		return displayPriority;
	}
	@Override
	public String getExtraField10() {
		return extraField10;
	}

	/**
	 * Returns 0 because the Parcel carries only ints and strings, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 36 values in the same sequence the Parcel constructor reads them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(eventNo);
		dest.writeInt(companyNo);
		dest.writeInt(branchNo);
		dest.writeInt(placeNo);
		dest.writeInt(zoneNo);
		dest.writeString(title);
		dest.writeString(message);
		dest.writeString(description);
		dest.writeInt(type);
		dest.writeInt(contentType);
		dest.writeInt(condition);
		dest.writeString(imgUrl);
		dest.writeString(thumbnailImgUrl);
		dest.writeString(barcodeImgUrl);
		dest.writeString(videoUrl);
		dest.writeString(serialNo);
		dest.writeString(startDateString);
		dest.writeString(endDateString);
		dest.writeString(validStartDateString);
		dest.writeString(validEndDateString);
		dest.writeInt(status);
		dest.writeString(downloadedDateString);
		dest.writeString(placeUsed);
		dest.writeInt(repetition);
		dest.writeInt(dailyRefresh ? 1 : 0);
		dest.writeString(countingUnit);
		dest.writeString(countingMax);
		dest.writeString(giftGivingDescription);
		dest.writeString(stampSetId);
		dest.writeString(companyNoOfMembersEvent);
		dest.writeString(externalCouponNo);
		dest.writeString(couponCategory);
		dest.writeString(campaignId);
		dest.writeString(displayPriority);
		dest.writeString(extraField10);
		dest.writeString(url);
	}
	
	/**
	 * The ten extra fields are printed under the labels extraField1 to extraField10 rather than
	 * their field names. Date fields show their raw strings without parsing, so toString never
	 * throws on a malformed date.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("BeaconCoupon{");
		sb.append("eventNo=").append(eventNo);
		sb.append(", companyNo=").append(companyNo);
		sb.append(", branchNo=").append(branchNo);
		sb.append(", placeNo=").append(placeNo);
		sb.append(", zoneNo=").append(zoneNo);
		sb.append(", title='").append(title).append('\'');
		sb.append(", message='").append(message).append('\'');
		sb.append(", description='").append(description).append('\'');
		sb.append(", type=").append(type);
		sb.append(", content_type=").append(contentType);
		sb.append(", condition=").append(condition);
		sb.append(", imgUrl='").append(imgUrl).append('\'');
		sb.append(", thumbnailImgUrl='").append(thumbnailImgUrl).append('\'');
		sb.append(", barcodeImgUrl='").append(barcodeImgUrl).append('\'');
		sb.append(", videoUrl='").append(videoUrl).append('\'');
		sb.append(", serialNo='").append(serialNo).append('\'');
		sb.append(", startDate='").append(startDateString).append('\'');
		sb.append(", endDate='").append(endDateString).append('\'');
		sb.append(", validStartDate='").append(validStartDateString).append('\'');
		sb.append(", validEndDate='").append(validEndDateString).append('\'');
		sb.append(", status=").append(status);
		sb.append(", downloadedDate='").append(downloadedDateString).append('\'');
		sb.append(", placeUsed='").append(placeUsed).append('\'');
		sb.append(", repetition=").append(repetition);
		sb.append(", dailyRefresh=").append(dailyRefresh);
		sb.append(", extraField1='").append(countingUnit).append('\'');
		sb.append(", extraField2='").append(countingMax).append('\'');
		sb.append(", extraField3='").append(giftGivingDescription).append('\'');
		sb.append(", extraField4='").append(stampSetId).append('\'');
		sb.append(", extraField5='").append(companyNoOfMembersEvent).append('\'');
		sb.append(", extraField6='").append(externalCouponNo).append('\'');
		sb.append(", extraField7='").append(couponCategory).append('\'');
		sb.append(", extraField8='").append(campaignId).append('\'');
		sb.append(", extraField9='").append(displayPriority).append('\'');
		sb.append(", extraField10='").append(extraField10).append('\'');
		sb.append(", url='").append(url).append('\'');
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Sets any status value directly, bypassing the transition methods below, and does not check
	 * it against the COUPON_STATUS codes.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Sets COUPON_STATUS_POPPED_UP (1) unconditionally, even over a downloaded or used status.
	 */
	public void poppedUp() {
		status = COUPON_STATUS_POPPED_UP;
	}

	/**
	 * Stamps the current time as a yyyy-MM-dd HH:mm:ss string under the shared lock, then marks
	 * the coupon downloaded. From then on, getDownloadedDate returns a non-null Date.
	 */
	public void download() {
		synchronized (dateTimeFormat) { this.downloadedDateString = dateTimeFormat.format(new Date()); }
		status = COUPON_STATUS_DOWNLOADED;
	}

	/**
	 * Only a coupon whose repetition is COUPON_REPETITION_DISABLE (2) moves to COUPON_STATUS_USED.
	 * A repeatable coupon (1), or any other value, keeps its current status and so stays usable.
	 */
	public void use() {
		if (repetition == COUPON_REPETITION_DISABLE) {
			status = COUPON_STATUS_USED;
		}
	}

	public void delete() {
		status = COUPON_STATUS_DELETED;
	}

	public void expired() {
		status = COUPON_STATUS_EXPIRED;
	}

	/**
	 * Returns the coupon to COUPON_STATUS_NONE (0) whatever its prior status, including used or
	 * deleted. downloadedDateString is left unchanged.
	 */
	public void dailyReset() {
		status = COUPON_STATUS_NONE;
	}

	/**
	 * The coupon is itself Parcelable, so this returns the coupon rather than a separate wrapper.
	 */
	@Override
	public Parcelable getParcelable() {
		return this;
	}

	@Override
	public String getUrl() {
		return url;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased at runtime, so the original exception is thrown as is. At
		// call sites T is inferred as an unchecked type, which lets callers write throw
		// sneakyThrow(e) without declaring it. The method never returns.
		throw (T) thrown;
	}
}
