/*
 * Gson model for a list of member notice banners, each with a background colour and image info
 * made of an image path, a stored file name and a link URL.
 */
package com.renlavel.lottedutyfree.home.data.topbannerevent;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MbrNtcTntfInfoList {

	/**
	 * Stays null when the response lacks this key, so getMbrNtcTntfInfoLst can return null rather
	 * than an empty list.
	 */
	@SerializedName("mbrNtcTntfInfoList")
	@Expose
	public List<MbrNtcTntfInfoLst> mbrNtcTntfInfoLst = null;

	public List<MbrNtcTntfInfoLst> getMbrNtcTntfInfoLst() {
		return mbrNtcTntfInfoLst;
	}

	public class MbrNtcTntfInfoLst{

		@SerializedName("bgColor")
		@Expose
		public String bgColor;

		@SerializedName("dispImgInfo")
		@Expose
		public DispImgInfo dispImgInfo;

		public class DispImgInfo{

			@SerializedName("imgPath")
			@Expose
			public String imgPath;

			@SerializedName("imgSysFileNm")
			@Expose
			public String imgSysFileNm;

			@SerializedName("linkUrl")
			@Expose
			public String linkUrl;
		}
	}
}
