/*
 * Holds one company's display data and can be built in three ways: from a server JSON object, from
 * a database cursor row, or from a Parcel. All three fill the same eight fields. writeToParcel
 * writes them in the order the Parcel constructor reads them, so a Company can be passed between
 * Android components. getParcelable returns the object itself for that purpose.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A company of the app profile ("company_info"), or a row of the company table (the columns
 * DatabaseManager writes in createCompany).
 */
public class Company implements Parcelable, CompanyInfo {
	private int no;
	private String name;
	private String url;
	private String ciImageUrl;
	private String ciThumbnailImageUrl;
	private String description1;
	private String description2;
	private String couponPassword;

	/**
	 * Android uses this to rebuild Company objects, and arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Company createFromParcel(Parcel in) {
			return new Company(in);
		}

		@Override
		public Company[] newArray(int size) {
			return new Company[size];
		}
	};

	/** company_no and name are required; the others are empty when absent. */
	public Company(JSONObject json) throws JSONException {
		// A missing company_no or name makes the constructor throw JSONException. optString
		// returns an empty string rather than null, so a JSON-built company never holds null text
		// fields, while a cursor-built one takes whatever its column holds.
		no = json.getInt("company_no");
		name = json.getString("name");
		url = json.optString("url");
		ciImageUrl = json.optString("ci_image_url");
		ciThumbnailImageUrl = json.optString("ci_thumbnail_image_url");
		description1 = json.optString("description_1");
		description2 = json.optString("description_2");
		couponPassword = json.optString("coupon_password");
	}

	/** Reads the row the cursor stands on. */
	public Company(Cursor c) {
		// getColumnIndex returns -1 for a column the query did not select, so the cursor's query
		// must include every company column that DatabaseManager defines.
		no = c.getInt(c.getColumnIndex(DatabaseManager.COMPANY_ID));
		name = c.getString(c.getColumnIndex(DatabaseManager.COMPANY_NAME));
		url = c.getString(c.getColumnIndex(DatabaseManager.COMPANY_URL));
		ciImageUrl = c.getString(c.getColumnIndex(DatabaseManager.COMPANY_CI_IMG_URL));
		ciThumbnailImageUrl = c.getString(c.getColumnIndex(DatabaseManager.COMPANY_CI_THUMBNAIL_IMG_URL));
		description1 = c.getString(c.getColumnIndex(DatabaseManager.COMPANY_DESCRIPTION_1));
		description2 = c.getString(c.getColumnIndex(DatabaseManager.COMPANY_DESCRIPTION_2));
		couponPassword = c.getString(c.getColumnIndex(DatabaseManager.COMPANY_COUPON_PASSWORD));
	}

	/** Values in the order writeToParcel writes them. */
	public Company(Parcel in) {
		// Field order here must stay identical to writeToParcel. A new field has to be added at
		// the same position in both methods, or every later value is read into the wrong field.
		no = in.readInt();
		name = in.readString();
		url = in.readString();
		ciImageUrl = in.readString();
		ciThumbnailImageUrl = in.readString();
		description1 = in.readString();
		description2 = in.readString();
		couponPassword = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The flags argument is not used; the values go out in the same order the Parcel
		// constructor reads them back.
		out.writeInt(no);
		out.writeString(name);
		out.writeString(url);
		out.writeString(ciImageUrl);
		out.writeString(ciThumbnailImageUrl);
		out.writeString(description1);
		out.writeString(description2);
		out.writeString(couponPassword);
	}

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors or other special content.
		return 0;
	}

	@Override public int getNo() { return no; }
	@Override public String getName() { return name; }
	@Override public String getUrl() { return url; }
	@Override public String getCouponPassword() { return couponPassword; }
	@Override public String getDescription1() { return description1; }
	@Override public String getDescription2() { return description2; }
	@Override public String getCiImageUrl() { return ciImageUrl; }
	@Override public String getCiThumbnailImageUrl() { return ciThumbnailImageUrl; }
	/**
	 * The object is its own Parcelable, so code that only holds a CompanyInfo can still parcel it.
	 */
	@Override public Parcelable getParcelable() { return this; }
}
