package com.renlavel.lottedutyfree.home.data.topbannerevent;

import java.util.List;

import q7.a_2;
import q7.c_2;

public class MbrNtcTntfInfoList {

	@c_2("mbrNtcTntfInfoList")
	@a_2
	public List<MbrNtcTntfInfoLst> mbrNtcTntfInfoLst = null;

	public List<MbrNtcTntfInfoLst> getMbrNtcTntfInfoLst() {
		return mbrNtcTntfInfoLst;
	}

	public class MbrNtcTntfInfoLst{

		@c_2("bgColor")
		@a_2
		public String bgColor;

		@c_2("dispImgInfo")
		@a_2
		public DispImgInfo dispImgInfo;

		public class DispImgInfo{

			@c_2("imgPath")
			@a_2
			public String imgPath;

			@c_2("imgSysFileNm")
			@a_2
			public String imgSysFileNm;

			@c_2("linkUrl")
			@a_2
			public String linkUrl;
		}
	}
}
