/*
 * Holds one block of text codes and a single flag that Gson reads from or writes to JSON, with one
 * field per key and a plain getter and setter pair for each. Gson fills the private fields
 * directly by reflection, using the key named in each @SerializedName. The accessors serve the
 * rest of the program, and nothing here validates, converts or links one field to another.
 * Instances share no state beyond their own fields and need no call order.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson gets the implicit no-argument one. Adding only a
 * constructor with parameters would change how Gson creates instances.
 */
public class CommonInfo {

	@Expose
	@SerializedName("dvcCd")
	private String dvcCd;

	@Expose
	@SerializedName("langCd")
	private String langCd;

	@Expose
	@SerializedName("cntryCd")
	private String cntryCd;

	@Expose
	@SerializedName("brndNo")
	private String brndNo;

	/**
	 * baseDomain is a boxed Boolean, so it stays null, not false, when the key is absent from the
	 * JSON. Unboxing it into a boolean in that case throws a NullPointerException.
	 */
	@Expose
	@SerializedName("baseDomain")
	private Boolean baseDomain;

	@Expose
	@SerializedName("gateCntryCd")
	private String gateCntryCd;

	@Expose
	@SerializedName("gateLangCd")
	private String gateLangCd;

	/**
	 * The conrNo fields run in text order (1, 10, 11 ... 19, 2, 20 ...) rather than numeric order.
	 * Gson matches keys by name, so this order does not affect which values are read.
	 */
	@Expose
	@SerializedName("conrNo1")
	private String conrNo1;

	@Expose
	@SerializedName("conrNo10")
	private String conrNo10;

	@Expose
	@SerializedName("conrNo11")
	private String conrNo11;

	@Expose
	@SerializedName("conrNo12")
	private String conrNo12;

	@Expose
	@SerializedName("conrNo13")
	private String conrNo13;

	@Expose
	@SerializedName("conrNo14")
	private String conrNo14;

	@Expose
	@SerializedName("conrNo15")
	private String conrNo15;

	@Expose
	@SerializedName("conrNo16")
	private String conrNo16;

	@Expose
	@SerializedName("conrNo17")
	private String conrNo17;

	@Expose
	@SerializedName("conrNo18")
	private String conrNo18;

	@Expose
	@SerializedName("conrNo19")
	private String conrNo19;

	@Expose
	@SerializedName("conrNo2")
	private String conrNo2;

	@Expose
	@SerializedName("conrNo20")
	private String conrNo20;

	@Expose
	@SerializedName("conrNo21")
	private String conrNo21;

	@Expose
	@SerializedName("conrNo22")
	private String conrNo22;

	@Expose
	@SerializedName("conrNo23")
	private String conrNo23;

	@Expose
	@SerializedName("conrNo24")
	private String conrNo24;

	@Expose
	@SerializedName("conrNo25")
	private String conrNo25;

	@Expose
	@SerializedName("conrNo3")
	private String conrNo3;

	@Expose
	@SerializedName("conrNo4")
	private String conrNo4;

	@Expose
	@SerializedName("conrNo5")
	private String conrNo5;

	@Expose
	@SerializedName("conrNo6")
	private String conrNo6;

	@Expose
	@SerializedName("conrNo7")
	private String conrNo7;

	@Expose
	@SerializedName("conrNo8")
	private String conrNo8;

	@Expose
	@SerializedName("conrNo9")
	private String conrNo9;

	/**
	 * shopNo has no number suffix and is a separate key beside shopNo1 to shopNo5. No code here
	 * ties any of these fields to another.
	 */
	@Expose
	@SerializedName("shopNo")
	private String shopNo;

	@Expose
	@SerializedName("shopNo1")
	private String shopNo1;

	@Expose
	@SerializedName("shopNo2")
	private String shopNo2;

	@Expose
	@SerializedName("shopNo3")
	private String shopNo3;

	@Expose
	@SerializedName("shopNo4")
	private String shopNo4;

	@Expose
	@SerializedName("shopNo5")
	private String shopNo5;

	/**
	 * Getters return the stored reference as it is, which is null for any key missing from the
	 * parsed JSON. None of them falls back to a default.
	 */
	public String getDvcCd() {
		return dvcCd;
	}

	/**
	 * Setters store whatever they are given, null included, with no checks, so a later
	 * serialization writes that value out. Under Gson's default settings, null fields are left out
	 * of the output.
	 */
	public void setDvcCd(String dvcCd) {
		this.dvcCd = dvcCd;
	}

	public String getLangCd() {
		return langCd;
	}

	public void setLangCd(String langCd) {
		this.langCd = langCd;
	}

	public String getCntryCd() {
		return cntryCd;
	}

	public void setCntryCd(String cntryCd) {
		this.cntryCd = cntryCd;
	}

	public String getBrndNo() {
		return brndNo;
	}

	public void setBrndNo(String brndNo) {
		this.brndNo = brndNo;
	}

	public Boolean getBaseDomain() {
		return baseDomain;
	}

	public void setBaseDomain(Boolean baseDomain) {
		this.baseDomain = baseDomain;
	}

	public String getGateCntryCd() {
		return gateCntryCd;
	}

	public void setGateCntryCd(String gateCntryCd) {
		this.gateCntryCd = gateCntryCd;
	}

	public String getGateLangCd() {
		return gateLangCd;
	}

	public void setGateLangCd(String gateLangCd) {
		this.gateLangCd = gateLangCd;
	}

	/**
	 * The conrNo accessors follow the same text order as the fields, so the conrNo2 pair comes
	 * after the conrNo19 pair; find them by name rather than by position.
	 */
	public String getConrNo1() {
		return conrNo1;
	}

	public void setConrNo1(String conrNo1) {
		this.conrNo1 = conrNo1;
	}

	public String getConrNo10() {
		return conrNo10;
	}

	public void setConrNo10(String conrNo10) {
		this.conrNo10 = conrNo10;
	}

	public String getConrNo11() {
		return conrNo11;
	}

	public void setConrNo11(String conrNo11) {
		this.conrNo11 = conrNo11;
	}

	public String getConrNo12() {
		return conrNo12;
	}

	public void setConrNo12(String conrNo12) {
		this.conrNo12 = conrNo12;
	}

	public String getConrNo13() {
		return conrNo13;
	}

	public void setConrNo13(String conrNo13) {
		this.conrNo13 = conrNo13;
	}

	public String getConrNo14() {
		return conrNo14;
	}

	public void setConrNo14(String conrNo14) {
		this.conrNo14 = conrNo14;
	}

	public String getConrNo15() {
		return conrNo15;
	}

	public void setConrNo15(String conrNo15) {
		this.conrNo15 = conrNo15;
	}

	public String getConrNo16() {
		return conrNo16;
	}

	public void setConrNo16(String conrNo16) {
		this.conrNo16 = conrNo16;
	}

	public String getConrNo17() {
		return conrNo17;
	}

	public void setConrNo17(String conrNo17) {
		this.conrNo17 = conrNo17;
	}

	public String getConrNo18() {
		return conrNo18;
	}

	public void setConrNo18(String conrNo18) {
		this.conrNo18 = conrNo18;
	}

	public String getConrNo19() {
		return conrNo19;
	}

	public void setConrNo19(String conrNo19) {
		this.conrNo19 = conrNo19;
	}

	public String getConrNo2() {
		return conrNo2;
	}

	public void setConrNo2(String conrNo2) {
		this.conrNo2 = conrNo2;
	}

	public String getConrNo20() {
		return conrNo20;
	}

	public void setConrNo20(String conrNo20) {
		this.conrNo20 = conrNo20;
	}

	public String getConrNo21() {
		return conrNo21;
	}

	public void setConrNo21(String conrNo21) {
		this.conrNo21 = conrNo21;
	}

	public String getConrNo22() {
		return conrNo22;
	}

	public void setConrNo22(String conrNo22) {
		this.conrNo22 = conrNo22;
	}

	public String getConrNo23() {
		return conrNo23;
	}

	public void setConrNo23(String conrNo23) {
		this.conrNo23 = conrNo23;
	}

	public String getConrNo24() {
		return conrNo24;
	}

	public void setConrNo24(String conrNo24) {
		this.conrNo24 = conrNo24;
	}

	public String getConrNo25() {
		return conrNo25;
	}

	public void setConrNo25(String conrNo25) {
		this.conrNo25 = conrNo25;
	}

	public String getConrNo3() {
		return conrNo3;
	}

	public void setConrNo3(String conrNo3) {
		this.conrNo3 = conrNo3;
	}

	public String getConrNo4() {
		return conrNo4;
	}

	public void setConrNo4(String conrNo4) {
		this.conrNo4 = conrNo4;
	}

	public String getConrNo5() {
		return conrNo5;
	}

	public void setConrNo5(String conrNo5) {
		this.conrNo5 = conrNo5;
	}

	public String getConrNo6() {
		return conrNo6;
	}

	public void setConrNo6(String conrNo6) {
		this.conrNo6 = conrNo6;
	}

	public String getConrNo7() {
		return conrNo7;
	}

	public void setConrNo7(String conrNo7) {
		this.conrNo7 = conrNo7;
	}

	public String getConrNo8() {
		return conrNo8;
	}

	public void setConrNo8(String conrNo8) {
		this.conrNo8 = conrNo8;
	}

	public String getConrNo9() {
		return conrNo9;
	}

	public void setConrNo9(String conrNo9) {
		this.conrNo9 = conrNo9;
	}

	/**
	 * From shopNo on, each setter is placed before its getter, the reverse of the pairs above.
	 * This order exists only in the source and changes nothing at run time.
	 */
	public void setShopNo(String shopNo) {
		this.shopNo = shopNo;
	}

	public String getShopNo() {
		return shopNo;
	}

	public void setShopNo1(String shopNo1) {
		this.shopNo1 = shopNo1;
	}

	public String getShopNo1() {
		return shopNo1;
	}

	public void setShopNo2(String shopNo2) {
		this.shopNo2 = shopNo2;
	}

	public String getShopNo2() {
		return shopNo2;
	}

	public void setShopNo3(String shopNo3) {
		this.shopNo3 = shopNo3;
	}

	public String getShopNo3() {
		return shopNo3;
	}

	public void setShopNo4(String shopNo4) {
		this.shopNo4 = shopNo4;
	}

	public String getShopNo4() {
		return shopNo4;
	}

	public void setShopNo5(String shopNo5) {
		this.shopNo5 = shopNo5;
	}

	/**
	 * Like every getter here, this returns null until shopNo5 is set or parsed from JSON that
	 * carries the "shopNo5" key.
	 */
	public String getShopNo5() {
		return shopNo5;
	}
}
