/*
 * Read-only accessors for a company's number, name, texts and image URLs, plus a Parcelable form
 * of it.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.os.Parcelable;

public interface CompanyInfo
{
	int getNo();
	String getName();
	String getUrl();
	String getCouponPassword();
	String getDescription1();
	String getDescription2();
	String getCiImageUrl();
	String getCiThumbnailImageUrl();
	Parcelable getParcelable();
}
