package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 헤더 로고 이미지
 * */
public class HeaderLogoImg {

	/** 이미지 파일명 */
	@Expose
	@SerializedName("imgFileNm")
	private String imgFileNm;
	/** 이미지 파일 경로명 */
	@Expose
	@SerializedName("imgFilePathNm")
	private String imgFilePathNm;
	/** 이미지 시스템 파일명 */
	@Expose
	@SerializedName("imgSysFileNm")
	private String imgSysFileNm;

	/**
	 * 
	 * @return
	 * {@link #imgFileNm}
	 */
	public String getImgFileNm() {
		// Returns null until set; no fallback name is applied.
		return imgFileNm;
	}

	/**
	 * 
	 * @param imgFileNm
	 * {@link #imgFileNm}
	 */
	public void setImgFileNm(String imgFileNm) {
		this.imgFileNm = imgFileNm;
	}

	/**
	 * 
	 * @return
	 * {@link #imgFilePathNm}
	 */
	public String getImgFilePathNm() {
		// This class never joins the path and file name; each is kept and returned separately.
		return imgFilePathNm;
	}

	/**
	 * 
	 * @param imgFilePathNm
	 * {@link #imgFilePathNm}
	 */
	public void setImgFilePathNm(String imgFilePathNm) {
		this.imgFilePathNm = imgFilePathNm;
	}

	/**
	 * 
	 * @return
	 * {@link #imgSysFileNm}
	 */
	public String getImgSysFileNm() {
		return imgSysFileNm;
	}

	/**
	 * 
	 * @param imgSysFileNm
	 * {@link #imgSysFileNm}
	 */
	public void setImgSysFileNm(String imgSysFileNm) {
		this.imgSysFileNm = imgSysFileNm;
	}

}
