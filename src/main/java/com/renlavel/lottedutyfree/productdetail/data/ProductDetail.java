/*
 * Holds one JSON payload that Gson fills field by field, using the keys named in each
 * @SerializedName. Most values are reached through plain getters and setters. The display-corner
 * lists, product objects and package lists are public fields that callers read directly. Two
 * lookup methods scan those corner lists for the first entry with a given template number. The
 * base and display-image URL getters add an "http:" scheme when it is missing and store the result
 * back in the field. The two Y/N button fields are exposed only as booleans.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtl;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.ga.data.dto.Ga;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;
import com.renlavel.lottedutyfree.home.data.ExchrtRate;
import com.renlavel.lottedutyfree.home.gnbmenu.model.GnbList;

import java.util.List;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DepartList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.HeaderLogoImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.LanguageList;

/**
 * Gson builds this class through the implicit no-argument constructor, so field initializers run
 * first. Any key missing from the JSON leaves its field at that default: null for object fields
 * and 0 for the int quantities.
 */
public class ProductDetail {

	/**
	 * The field and accessor names keep the upper-case spelling of the JSON key, as getLPOINTSID
	 * and setLPOINTSID, so searches must use that spelling.
	 */
	@Expose
	@SerializedName("LPOINT_SID")
	private String lPOINTSID;

	@Expose
	@SerializedName("LPOINT_URL")
	private String lPOINTURL;

	@Expose
	@SerializedName("_brandNm")
	private String brandNm;

	@Expose
	@SerializedName("_categoryPathNm")
	private String categoryPathNm;

	@Expose
	@SerializedName("_categoryPathNo")
	private String categoryPathNo;

	@Expose
	@SerializedName("_prdNm")
	private String prdNm;

	@Expose
	@SerializedName("baseDomain")
	private String baseDomain;

	@Expose
	@SerializedName("baseUrl")
	private String baseUrl;

	@Expose
	@SerializedName("commonInfo")
	private CommonInfo commonInfo;

	@Expose
	@SerializedName("commonLocale")
	private CommonLocale commonLocale;

	@Expose
	@SerializedName("cookieCntryCd")
	private String cookieCntryCd;

	@Expose
	@SerializedName("cookieCntryNm")
	private String cookieCntryNm;

	@Expose
	@SerializedName("cookieDispLangCd")
	private String cookieDispLangCd;

	@Expose
	@SerializedName("cookieDprtCd")
	private String cookieDprtCd;

	@Expose
	@SerializedName("cookieDprtNm")
	private String cookieDprtNm;

	@Expose
	@SerializedName("cookieLangCd")
	private String cookieLangCd;

	@Expose
	@SerializedName("cookieLangNm")
	private String cookieLangNm;

	@Expose
	@SerializedName("departList")
	private DepartList departList;

	@Expose
	@SerializedName("dispImgUrl")
	private String dispImgUrl;

	/**
	 * Four CommonInfo fields are filled from four separate keys, here and at jomaloneProductInfo,
	 * macProductInfo and productInfo. Each key yields its own object, or null when that key is
	 * absent.
	 */
	@Expose
	@SerializedName("esteeLauderProductInfo")
	private CommonInfo esteeLauderProductInfo;

	@Expose
	@SerializedName("exchrtRate")
	private ExchrtRate exchrtRate;

	@Expose
	@SerializedName("externalYn")
	private String externalYn;

	@Expose
	@SerializedName("frontMoEnKrUrl")
	private String frontMoEnKrUrl;

	@Expose
	@SerializedName("frontMoJaJpUrl")
	private String frontMoJaJpUrl;

	@Expose
	@SerializedName("frontMoJaKrUrl")
	private String frontMoJaKrUrl;

	@Expose
	@SerializedName("frontMoKoKrUrl")
	private String frontMoKoKrUrl;

	@Expose
	@SerializedName("frontMoTwJpUrl")
	private String frontMoTwJpUrl;

	@Expose
	@SerializedName("frontMoTwKrUrl")
	private String frontMoTwKrUrl;

	@Expose
	@SerializedName("frontMoZhKrUrl")
	private String frontMoZhKrUrl;

	@Expose
	@SerializedName("frontPcEnKrUrl")
	private String frontPcEnKrUrl;

	@Expose
	@SerializedName("frontPcJaKrUrl")
	private String frontPcJaKrUrl;

	@Expose
	@SerializedName("frontPcKoKrUrl")
	private String frontPcKoKrUrl;

	@Expose
	@SerializedName("frontPcTwKrUrl")
	private String frontPcTwKrUrl;

	@Expose
	@SerializedName("frontPcZhKrUrl")
	private String frontPcZhKrUrl;

	/**
	 * The explicit null matches the default; a payload without "gnbList" leaves getGnbList
	 * returning null, not an empty list.
	 */
	@Expose
	@SerializedName("gnbList")
	private List<GnbList> gnbList = null;

	@Expose
	@SerializedName("gnbText")
	private String gnbText;

	@Expose
	@SerializedName("headerLogoImg")
	private HeaderLogoImg headerLogoImg;

	@Expose
	@SerializedName("html_title")
	private String htmlTitle;

	@Expose
	@SerializedName("jomaloneProductInfo")
	private CommonInfo jomaloneProductInfo;

	@Expose
	@SerializedName("language")
	private String language;

	@Expose
	@SerializedName("languageList")
	private LanguageList languageList;

	@Expose
	@SerializedName("location")
	private String location;

	@Expose
	@SerializedName("locationSecure")
	private String locationSecure;

	@Expose
	@SerializedName("loginYn")
	private String loginYn;

	@Expose
	@SerializedName("macProductInfo")
	private CommonInfo macProductInfo;

	@Expose
	@SerializedName("mainInfo")
	private MainInfo mainInfo;

	@Expose
	@SerializedName("mbrNo")
	private String mbrNo;

	/**
	 * Public, with no accessor, so callers read prd directly and must check it for null
	 * themselves.
	 */
	@Expose
	@SerializedName("prd")
	public Prd prd;

	/**
	 * Unlike dispImgUrl, this image URL is returned by getPImgUrl exactly as received, with no
	 * scheme added; the same holds for previewImgUrl and snsImage.
	 */
	@Expose
	@SerializedName("pImgUrl")
	private String pImgUrl;

	@Expose
	@SerializedName("previewImgUrl")
	private String previewImgUrl;

	@Expose
	@SerializedName("productInfo")
	private CommonInfo productInfo;

	@Expose
	@SerializedName("recobellCuid")
	private String recobellCuid;

	@Expose
	@SerializedName("shortcutIcon")
	private String shortcutIcon;

	@Expose
	@SerializedName("sns_desc")
	private String snsDesc;

	@Expose
	@SerializedName("sns_image")
	private String snsImage;


	/**
	 * Returns the first item in dispConrInfoRsltList whose nested dispConrInfo.dispConrTmplNo
	 * equals displayType, or null when nothing matches. For example, with items whose template
	 * numbers are "A", "B" and "B", the call with "B" returns the second item and the third is
	 * never reached.
	 */
	public DispConrInfoRsltListItem getDispConrInfoRsltListItem(String displayType) {
		// Guards the case where the payload had no "dispConrInfoRsltList" key; an empty list also
		// ends in null, through the loop below.
		if (dispConrInfoRsltList == null) {
			return null;
		}

		for (DispConrInfoRsltListItem d : dispConrInfoRsltList) {
			// Items whose dispConrInfo is null are skipped rather than failing. displayType.equals
			// is called on the argument, so a null displayType throws NullPointerException as soon
			// as an item with non-null dispConrInfo is reached.
			if (d.dispConrInfo != null && displayType.equals(d.dispConrInfo.dispConrTmplNo)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * Same first-match search as getDispConrInfoRsltListItem, but over commDispConrInfoRsltList,
	 * and the template number is read from the item itself, not from a nested object.
	 */
	public CommDispConrInfoRsltListItem getCommDispConrInfoRsltListItem(String dispConenerType) {
		if (commDispConrInfoRsltList == null) {
			return null;
		}

		for (CommDispConrInfoRsltListItem d : commDispConrInfoRsltList) {
			// No per-item null check here: a null entry in the list throws NullPointerException,
			// and so does a null argument once any entry is reached.
			if (dispConenerType.equals(d.dispConrTmplNo)) {
				return d;
			}
		}

		// Reached for an empty list or when no item has the requested template number; callers
		// must handle null.
		return null;
	}

	/**
	 * Public so that code outside this class can read it directly; the lookup methods above also
	 * scan it, which gives a second way to the same items.
	 */
	@Expose
	@SerializedName("commDispConrInfoRsltList")
	public List<CommDispConrInfoRsltListItem> commDispConrInfoRsltList;
	@Expose
	@SerializedName("dispConrInfoRsltList")
	public List<DispConrInfoRsltListItem> dispConrInfoRsltList;

	@Expose
	@SerializedName("sns_title")
	private String snsTitle;
	@Expose
	@SerializedName("sns_url")
	private String snsUrl;
	@Expose
	@SerializedName("staticDate")
	private String staticDate;
	@Expose
	@SerializedName("userName")
	private String userName;

	/**
	 * addPrdList, the three discount lists and pkgPrdList are public and have no accessors. Each
	 * stays null when its key is absent, so callers must check before iterating.
	 */
	@Expose
	@SerializedName("addPrdList")
	public List<WithPrd> addPrdList = null;

	/**
	 * Three lists of the same element type come from the keys ending in 1, 3 and 4; no key ending
	 * in 2 is mapped, so such a key in the JSON is ignored.
	 */
	@Expose
	@SerializedName("nintClaimDscntList1")
	public List<NintClaimDscntList> nintClaimDscntList1 = null;

	@Expose
	@SerializedName("nintClaimDscntList3")
	public List<NintClaimDscntList> nintClaimDscntList3 = null;

	@Expose
	@SerializedName("nintClaimDscntList4")
	public List<NintClaimDscntList> nintClaimDscntList4 = null;

	@Expose
	@SerializedName("pkgPrdList")
	public List<PkgPrdInfo> pkgPrdList;

	@SerializedName("procRslt")
	public ProcRslt procRslt;

	@Expose
	@SerializedName("prdDtl")
	public PrdDtl prdDtl;

	@Expose
	@SerializedName("ga")
	private Ga ga;

	/**
	 * Protected and without a getter for the raw string; isOptBtnSoYn below is the only public
	 * view, and it reduces the value to a boolean.
	 */
	@Expose
	@SerializedName("optBtnSoYn")
	protected String optBtnSoYn;
	@Expose
	@SerializedName("pkgBtnSoYn")
	protected String pkgBtnSoYn;
	/**
	 * minQty and minBuyQty are read-only ints. A missing key or a JSON null leaves 0, so 0 cannot
	 * tell "absent" apart from an explicit zero.
	 */
	@Expose
	@SerializedName("minQty")
	private int minQty;
	@Expose
	@SerializedName("minBuyQty")
	private int minBuyQty;
	@Expose
	@SerializedName("adltPrdYn")
	public String adltPrdYn;

	public String getLPOINTSID() {
		return lPOINTSID;
	}

	public void setLPOINTSID(String lPOINTSID) {
		this.lPOINTSID = lPOINTSID;
	}

	public String getLPOINTURL() {
		return lPOINTURL;
	}

	public void setLPOINTURL(String lPOINTURL) {
		this.lPOINTURL = lPOINTURL;
	}

	/**
	 * brandNm has no setter; its only source is deserialization.
	 */
	public String getBrandNm() {
		return brandNm;
	}

	public String getCategoryPathNm() {
		return categoryPathNm;
	}

	public void setCategoryPathNm(String categoryPathNm) {
		this.categoryPathNm = categoryPathNm;
	}

	public String getCategoryPathNo() {
		return categoryPathNo;
	}

	public void setCategoryPathNo(String categoryPathNo) {
		this.categoryPathNo = categoryPathNo;
	}

	public String getPrdNm() {
		return prdNm;
	}

	public void setPrdNm(String prdNm) {
		this.prdNm = prdNm;
	}

	public String getBaseDomain() {
		return baseDomain;
	}

	public void setBaseDomain(String baseDomain) {
		this.baseDomain = baseDomain;
	}

	/**
	 * Prefixes "http:" to a non-empty value that does not already start with "http:" or "https:", so a value
	 * beginning with "//" becomes a full URL. The prefixed value is written back into the field,
	 * so later calls return it unchanged and never prefix twice. Null or empty values are returned
	 * as they are. Calling setBaseUrl replaces the stored value again.
	 */
	public String getBaseUrl() {
		// TextUtils.isEmpty is tested first so startsWith is never called on null. The two
		// startsWith checks keep values that already carry either scheme unchanged.
		if(!TextUtils.isEmpty(baseUrl) && !baseUrl.startsWith("http:") && !baseUrl.startsWith("https:")){
			baseUrl = "http:"+baseUrl;
		}
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public CommonInfo getCommonInfo() {
		return commonInfo;
	}

	public void setCommonInfo(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public CommonLocale getCommonLocale() {
		return commonLocale;
	}

	public void setCommonLocale(CommonLocale commonLocale) {
		this.commonLocale = commonLocale;
	}

	public String getCookieCntryCd() {
		return cookieCntryCd;
	}

	public void setCookieCntryCd(String cookieCntryCd) {
		this.cookieCntryCd = cookieCntryCd;
	}

	public String getCookieCntryNm() {
		return cookieCntryNm;
	}

	public void setCookieCntryNm(String cookieCntryNm) {
		this.cookieCntryNm = cookieCntryNm;
	}

	public String getCookieDispLangCd() {
		return cookieDispLangCd;
	}

	public void setCookieDispLangCd(String cookieDispLangCd) {
		this.cookieDispLangCd = cookieDispLangCd;
	}

	public String getCookieDprtCd() {
		return cookieDprtCd;
	}

	public void setCookieDprtCd(String cookieDprtCd) {
		this.cookieDprtCd = cookieDprtCd;
	}

	public String getCookieDprtNm() {
		return cookieDprtNm;
	}

	public void setCookieDprtNm(String cookieDprtNm) {
		this.cookieDprtNm = cookieDprtNm;
	}

	public String getCookieLangCd() {
		return cookieLangCd;
	}

	public void setCookieLangCd(String cookieLangCd) {
		this.cookieLangCd = cookieLangCd;
	}

	public String getCookieLangNm() {
		return cookieLangNm;
	}

	public void setCookieLangNm(String cookieLangNm) {
		this.cookieLangNm = cookieLangNm;
	}

	public DepartList getDepartList() {
		return departList;
	}

	public void setDepartList(DepartList departList) {
		this.departList = departList;
	}

	/**
	 * Uses the same rule as getBaseUrl. A non-empty value without a leading "http:" or "https:" gets
	 * the "http:" prefix, and the field is overwritten on the first call. Null or empty values are returned as
	 * they are.
	 */
	public String getDispImgUrl() {
		// Unlike snsImage and previewImgUrl, this is the only image URL in the class that passes
		// through this normalization.
		if(!TextUtils.isEmpty(dispImgUrl) && !dispImgUrl.startsWith("http:") && !dispImgUrl.startsWith("https:")){
			dispImgUrl = "http:"+dispImgUrl;
		}
		return dispImgUrl;
	}

	public void setDispImgUrl(String dispImgUrl) {
		this.dispImgUrl = dispImgUrl;
	}

	public CommonInfo getEsteeLauderProductInfo() {
		return esteeLauderProductInfo;
	}

	public void setEsteeLauderProductInfo(CommonInfo esteeLauderProductInfo) {
		this.esteeLauderProductInfo = esteeLauderProductInfo;
	}

	public ExchrtRate getExchrtRate() {
		return exchrtRate;
	}

	public void setExchrtRate(ExchrtRate exchrtRate) {
		this.exchrtRate = exchrtRate;
	}

	public String getExternalYn() {
		return externalYn;
	}

	public void setExternalYn(String externalYn) {
		this.externalYn = externalYn;
	}

	public String getFrontMoEnKrUrl() {
		return frontMoEnKrUrl;
	}

	public void setFrontMoEnKrUrl(String frontMoEnKrUrl) {
		this.frontMoEnKrUrl = frontMoEnKrUrl;
	}

	public String getFrontMoJaJpUrl() {
		return frontMoJaJpUrl;
	}

	public void setFrontMoJaJpUrl(String frontMoJaJpUrl) {
		this.frontMoJaJpUrl = frontMoJaJpUrl;
	}

	public String getFrontMoJaKrUrl() {
		return frontMoJaKrUrl;
	}

	public void setFrontMoJaKrUrl(String frontMoJaKrUrl) {
		this.frontMoJaKrUrl = frontMoJaKrUrl;
	}

	public String getFrontMoKoKrUrl() {
		return frontMoKoKrUrl;
	}

	public void setFrontMoKoKrUrl(String frontMoKoKrUrl) {
		this.frontMoKoKrUrl = frontMoKoKrUrl;
	}

	public String getFrontMoTwJpUrl() {
		return frontMoTwJpUrl;
	}

	public void setFrontMoTwJpUrl(String frontMoTwJpUrl) {
		this.frontMoTwJpUrl = frontMoTwJpUrl;
	}

	public String getFrontMoTwKrUrl() {
		return frontMoTwKrUrl;
	}

	public void setFrontMoTwKrUrl(String frontMoTwKrUrl) {
		this.frontMoTwKrUrl = frontMoTwKrUrl;
	}

	public String getFrontMoZhKrUrl() {
		return frontMoZhKrUrl;
	}

	public void setFrontMoZhKrUrl(String frontMoZhKrUrl) {
		this.frontMoZhKrUrl = frontMoZhKrUrl;
	}

	public String getFrontPcEnKrUrl() {
		return frontPcEnKrUrl;
	}

	public void setFrontPcEnKrUrl(String frontPcEnKrUrl) {
		this.frontPcEnKrUrl = frontPcEnKrUrl;
	}

	public String getFrontPcJaKrUrl() {
		return frontPcJaKrUrl;
	}

	public void setFrontPcJaKrUrl(String frontPcJaKrUrl) {
		this.frontPcJaKrUrl = frontPcJaKrUrl;
	}

	public String getFrontPcKoKrUrl() {
		return frontPcKoKrUrl;
	}

	public void setFrontPcKoKrUrl(String frontPcKoKrUrl) {
		this.frontPcKoKrUrl = frontPcKoKrUrl;
	}

	public String getFrontPcTwKrUrl() {
		return frontPcTwKrUrl;
	}

	public void setFrontPcTwKrUrl(String frontPcTwKrUrl) {
		this.frontPcTwKrUrl = frontPcTwKrUrl;
	}

	public String getFrontPcZhKrUrl() {
		return frontPcZhKrUrl;
	}

	public void setFrontPcZhKrUrl(String frontPcZhKrUrl) {
		this.frontPcZhKrUrl = frontPcZhKrUrl;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it change this object's data
	 * too.
	 */
	public List<GnbList> getGnbList() {
		return gnbList;
	}

	public void setGnbList(List<GnbList> gnbList) {
		this.gnbList = gnbList;
	}

	public String getGnbText() {
		return gnbText;
	}

	public void setGnbText(String gnbText) {
		this.gnbText = gnbText;
	}

	public HeaderLogoImg getHeaderLogoImg() {
		return headerLogoImg;
	}

	public void setHeaderLogoImg(HeaderLogoImg headerLogoImg) {
		this.headerLogoImg = headerLogoImg;
	}

	public String getHtmlTitle() {
		return htmlTitle;
	}

	public void setHtmlTitle(String htmlTitle) {
		this.htmlTitle = htmlTitle;
	}

	public CommonInfo getJomaloneProductInfo() {
		return jomaloneProductInfo;
	}

	public void setJomaloneProductInfo(CommonInfo jomaloneProductInfo) {
		this.jomaloneProductInfo = jomaloneProductInfo;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public LanguageList getLanguageList() {
		return languageList;
	}

	public void setLanguageList(LanguageList languageList) {
		this.languageList = languageList;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocationSecure() {
		return locationSecure;
	}

	public void setLocationSecure(String locationSecure) {
		this.locationSecure = locationSecure;
	}

	public String getLoginYn() {
		return loginYn;
	}

	public void setLoginYn(String loginYn) {
		this.loginYn = loginYn;
	}

	public CommonInfo getMacProductInfo() {
		return macProductInfo;
	}

	public void setMacProductInfo(CommonInfo macProductInfo) {
		this.macProductInfo = macProductInfo;
	}

	/**
	 * MainInfo sits in this class's own package, unlike the sub_data types imported above.
	 */
	public MainInfo getMainInfo() {
		return mainInfo;
	}

	public void setMainInfo(MainInfo mainInfo) {
		this.mainInfo = mainInfo;
	}


	public String getMbrNo() {
		return mbrNo;
	}

	public void setMbrNo(String mbrNo) {
		this.mbrNo = mbrNo;
	}

	public String getPImgUrl() {
		return pImgUrl;
	}

	public void setPImgUrl(String pImgUrl) {
		this.pImgUrl = pImgUrl;
	}

	public String getPreviewImgUrl() {
		return previewImgUrl;
	}

	public void setPreviewImgUrl(String previewImgUrl) {
		this.previewImgUrl = previewImgUrl;
	}

	public CommonInfo getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(CommonInfo productInfo) {
		this.productInfo = productInfo;
	}

	public String getRecobellCuid() {
		return recobellCuid;
	}

	public void setRecobellCuid(String recobellCuid) {
		this.recobellCuid = recobellCuid;
	}

	public String getShortcutIcon() {
		return shortcutIcon;
	}

	public void setShortcutIcon(String shortcutIcon) {
		this.shortcutIcon = shortcutIcon;
	}

	public String getSnsDesc() {
		return snsDesc;
	}

	public void setSnsDesc(String snsDesc) {
		this.snsDesc = snsDesc;
	}

	public String getSnsImage() {
		return snsImage;
	}

	public void setSnsImage(String snsImage) {
		this.snsImage = snsImage;
	}

	public String getSnsTitle() {
		return snsTitle;
	}

	public void setSnsTitle(String snsTitle) {
		this.snsTitle = snsTitle;
	}

	public String getSnsUrl() {
		return snsUrl;
	}

	public void setSnsUrl(String snsUrl) {
		this.snsUrl = snsUrl;
	}

	public String getStaticDate() {
		return staticDate;
	}

	public void setStaticDate(String staticDate) {
		this.staticDate = staticDate;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * ga has no setter; it is set only through deserialization and is null when the payload lacks
	 * "ga".
	 */
	public Ga getGa() {
		return ga;
	}

	/**
	 * True only for "Y" in any letter case. For example, "Y" and "y" give true, while "N", "",
	 * null and "Yes" give false. The empty check keeps null and "" on the false path before the
	 * comparison.
	 */
	public boolean isOptBtnSoYn() {
		return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
	}

	/**
	 * Same rule as isOptBtnSoYn, applied to pkgBtnSoYn.
	 */
	public boolean isPkgBtnSoYn() {
		return !TextUtils.isEmpty(pkgBtnSoYn) && "Y".equalsIgnoreCase(pkgBtnSoYn);
	}

	/**
	 * Returns the raw deserialized count; no lower bound is applied here, so 0 or negative values
	 * pass through.
	 */
	public int getMinQty() {
		return minQty;
	}

	/**
	 * Independent of minQty. The two are read from separate keys and neither getter falls back to
	 * the other when one is 0.
	 */
	public int getMinBuyQty() {
		return minBuyQty;
	}
}
