/*
 * Holds a product-detail response that Gson fills from JSON keys named in each @SerializedName,
 * and turns its raw values into answers for the screen. Y/N strings become booleans: only a
 * case-insensitive "Y" counts as true, and null or empty gives false. Display corners in
 * dispConrInfoRsltList are found by corner id or template number, and the eBtq checks build on
 * those lookups. The sold-out, AR and offline-exclusive checks choose between package and
 * single-product data from the product type, so prd must be deserialized before they are called.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OffShopUseGdncItem;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.common.data.display_corner.CommDispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.ga.data.dto.Ga;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.home.data.sub_data.CommonLocale;
import com.renlavel.lottedutyfree.home.data.sub_data.ExchrtRate;

import java.io.Serializable;
import java.util.List;

import app.link.AdultCheckParams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, so Java serialization succeeds only if every non-transient object
 * reachable from these fields is itself serializable; a new field of a non-serializable type would
 * make writing this object throw.
 */
public class ProductDetail implements Serializable{

    @SerializedName("procRslt")
    public ProcRslt procRslt;

    /**
     * Returns the first corner whose conrId equals the argument, or null when the list is missing
     * or nothing matches; conrId must be non-null because equals is called on it.
     */
    @Nullable
    public DispConrInfo getDispConrInfoRsltListId(String conrId) {
        DispConrInfo result = null;
        if (dispConrInfoRsltList != null) {
            for (DispConrInfoRsltListItem obj : dispConrInfoRsltList) {
                if(obj.dispConrInfo != null && conrId.equals(obj.dispConrInfo.conrId)) {
                    // A match already has a non-null dispConrInfo, so the inner check always
                    // passes and the loop stops at the first match, keeping the earliest
                    // duplicate.
                    result = obj.dispConrInfo; if (result != null) {break;}
                }
            }
        }
        return result;
    }

    /**
     * Reads product values from prd, so prd and prd.saleUntPrc must be non-null or this throws
     * NullPointerException. It posts an AdultCheckParams event and ends by returning null, so
     * callers must handle a null Intent.
     */
    public Intent getArIntent(Context context, boolean isRequestApproval) {
        String imageUrl = getDispImgUrl();
        String serviceItemId = prd.arSvcCatItemCd;
        String prdNo = prd.prdNo;
        String name = prd.prdNm;
        String price = prd.saleUntPrc.toString();
        String prdOptNo = prd.getPrdOptNo();
        String brndNo = prd.brndNo;
        String brandName = prd.brndNmGlbl;
        String erpPrdNo = prd.erpPrdNo;

        // Product type "02" selects the package sold-out flag; every other code, null included,
        // selects the option flag, the same rule isOptSoldOut applies.
        if ("02".equals(prd.prdTpSctCd)) {   // 패키지 상품
            isPkgBtnSoYn();
        } else {
            isOptBtnSoYn();
        }

        // Posts synchronously to the default EventBus with the product and option numbers and
        // false, so subscribers on the posting thread run before this method returns.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AdultCheckParams(prdNo, prdOptNo, false));

        String thumbnail = prd.thumbnailUrl;
        String screenImage = prd.vfResourceUrl;
        String mainContentType = prd.brndcNm;

        return null;
    }

    /**
     * The Boolean is unboxed by the if, so passing null throws NullPointerException; true gives
     * "eBtqAcLqrPrdEvent" and false gives "eBtqPrdEvent".
     */
    public String getEBtqEventId(Boolean isRequestApproval) {
        if (isRequestApproval) {
            return "eBtqAcLqrPrdEvent";
        } else {
            return "eBtqPrdEvent";
        }
    }

    public boolean isOptBtnSoYn() {
        // "Y" or "y" gives true; null, "", "N" or any other text gives false.
        return !TextUtils.isEmpty(optBtnSoYn) && "Y".equalsIgnoreCase(optBtnSoYn);
    }

    public boolean isPkgBtnSoYn() {
        return !TextUtils.isEmpty(pkgBtnSoYn) && "Y".equalsIgnoreCase(pkgBtnSoYn);
    }

    public boolean isPrdSoYn() {
        return !TextUtils.isEmpty(prdSoYn) && "Y".equalsIgnoreCase(prdSoYn);
    }

    /**
     * 품절 여부
     * 일반 옵션 또는 패키지 품절여부 중 해당 하는 값을 반환 param : prdTpSctCd
     */
    public boolean isOptSoldOut() {
        // Needs prd non-null; reading prdTpSctCd from a null prd throws.
        if("02".equals(prd.prdTpSctCd)) {   // 패키지 상품
            return isPkgBtnSoYn();
        } else {
            return isOptBtnSoYn();
        }
    }

    public boolean isPrdSoYnForDeal() {
        // Calling equalsIgnoreCase on the literal keeps this null-safe, so a missing
        // prdSoYnForDeal reads as false.
        return "Y".equalsIgnoreCase(prdSoYnForDeal);
    }


    @SerializedName("loginYn")
    @Expose
    private String loginYn; //로그인 여부 flag

    @SerializedName("commonLocale")
    @Expose
    private CommonLocale commonLocale;

    /**
     * The JSON key is snake_case while the field is camelCase, so renaming the field is harmless
     * but changing the annotation breaks the mapping.
     */
    @SerializedName("html_title")
    @Expose
    private String htmlTitle;

    @SerializedName("sns_url")
    @Expose
    private String snsUrl;

    @SerializedName("sns_title")
    @Expose
    private String snsTitle;

    @SerializedName("sns_image")
    @Expose
    private String snsImage;

    @SerializedName("sns_desc")
    @Expose
    private String snsDesc;


    @SerializedName("previewImgUrl")
    @Expose
    private String previewImgUrl;

    @SerializedName("shortcutIcon")
    @Expose
    private String shortcutIcon;

    @SerializedName("recobellCuid")
    @Expose
    private String recobellCuid;

    @SerializedName("mbrNo")
    @Expose
    private String mbrNo;

    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("clientCountry")
    @Expose
    public String clientCountry;

    @SerializedName("mainInfo")
    @Expose
    private MainInfo mainInfo;

    @SerializedName("commonInfo")
    @Expose
    private CommonInfo commonInfo;

    @SerializedName("dispImgUrl")
    @Expose
    private String dispImgUrl;

    @SerializedName("dispShopInfo")
    @Expose
    private DispShopInfo dispShopInfo;

    @SerializedName("staticDate")
    @Expose
    private String staticDate;

    @SerializedName("exchrtRate")
    @Expose
    private ExchrtRate exchrtRate;

    @SerializedName("languageList")
    @Expose
    private LanguageList languageList;

    @SerializedName("departList")
    @Expose
    private DepartList departList;

    @SerializedName("qckPayInfo")
    @Expose
    public QckPayInfo qckPayInfo;

    @SerializedName("qckPayDispYn")
    @Expose
    private String qckPayDispYn;

    @SerializedName("offShopUseGdnc")
    @Expose
    public OffShopUseGdncItem offShopUseGdnc;

    @SerializedName("onOff")
    @Expose
    private String onOff;

    @SerializedName("selBrchNm")
    @Expose
    private String selBrchNm;

    @SerializedName("selBrchNo")
    @Expose
    private String selBrchNo;

    /**
     * The upper-case JSON key LPOINT_URL binds to lPOINTURL only through this annotation, and
     * LPOINT_SID below works the same way.
     */
    @SerializedName("LPOINT_URL")
    @Expose
    private String lPOINTURL;

    @SerializedName("LPOINT_SID")
    @Expose
    private String lPOINTSID;

    /**
     * Searched only by getCommDispConrInfoRsltListItem, which matches on each item's own template
     * number.
     */
    @SerializedName("commDispConrInfoRsltList")
    @Expose
    public List<CommDispConrInfoRsltListItem> commDispConrInfoRsltList;

    /**
     * Searched by the corner-id lookups and by getDispConrInfoRsltListItem; entries whose
     * dispConrInfo is null are skipped by all of them.
     */
    @SerializedName("dispConrInfoRsltList")
    @Expose
    public List<DispConrInfoRsltListItem> dispConrInfoRsltList;

    @SerializedName("headerLogoImg")
    @Expose
    private HeaderLogoImg headerLogoImg;

    @SerializedName("cookieDispLangCd")
    @Expose
    private String cookieDispLangCd;

    @SerializedName("cookieDprtCd")
    @Expose
    private String cookieDprtCd;

    @SerializedName("cookieDprtNm")
    @Expose
    private String cookieDprtNm;

    @SerializedName("cookieCntryCd")
    @Expose
    private String cookieCntryCd;

    @SerializedName("cookieCntryNm")
    @Expose
    private String cookieCntryNm;

    @SerializedName("cookieLangCd")
    @Expose
    private String cookieLangCd;

    @SerializedName("cookieLangNm")
    @Expose
    private String cookieLangNm;

    @SerializedName("grdDscntExpYn")
    @Expose
    private String grdDscntExpYn;

    @SerializedName("grdDscntInfoList")
    @Expose
    private List<GrdDscntInfoList> grdDscntInfoList;

    /**
     * 예상판매가 버튼 Y,N
     */
    @SerializedName("expectedPrcBtn")
    @Expose
    public String expectedPrcBtn;

    @SerializedName("esteeLauderProductInfo")
    @Expose
    private CommonInfo esteeLauderProductInfo;

    @SerializedName("macProductInfo")
    @Expose
    private CommonInfo macProductInfo;

    @SerializedName("jomaloneProductInfo")
    @Expose
    private CommonInfo jomaloneProductInfo;

    @SerializedName("productInfo")
    @Expose
    private CommonInfo productInfo;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("locationSecure")
    @Expose
    private String locationSecure;

    @SerializedName("frontPcKoKrUrl")
    @Expose
    private String frontPcKoKrUrl;

    @SerializedName("frontPcEnKrUrl")
    @Expose
    private String frontPcEnKrUrl;

    @SerializedName("frontPcJaKrUrl")
    @Expose
    private String frontPcJaKrUrl;

    @SerializedName("frontPcTwKrUrl")
    @Expose
    private String frontPcTwKrUrl;

    @SerializedName("frontPcZhKrUrl")
    @Expose
    private String frontPcZhKrUrl;

    @SerializedName("frontMoKoKrUrl")
    @Expose
    private String frontMoKoKrUrl;

    @SerializedName("frontMoEnKrUrl")
    @Expose
    private String frontMoEnKrUrl;

    @SerializedName("frontMoJaKrUrl")
    @Expose
    private String frontMoJaKrUrl;

    @SerializedName("frontMoTwKrUrl")
    @Expose
    private String frontMoTwKrUrl;

    @SerializedName("frontMoZhKrUrl")
    @Expose
    private String frontMoZhKrUrl;

    @SerializedName("frontMoJaJpUrl")
    @Expose
    private String frontMoJaJpUrl;

    @SerializedName("frontMoTwJpUrl")
    @Expose
    private String frontMoTwJpUrl;

    @SerializedName("ga")
    @Expose
    private Ga ga;

    /**
     * Many methods here dereference prd without a null check, so a response lacking "prd" makes
     * isOptSoldOut, getArIntent and isOfflineExclsvPrdYn throw.
     */
    @SerializedName("prd")
    @Expose
    public Prd prd;

    @SerializedName("nintClaimDscntList1")
    @Expose
    public List<NintClaimDscntList> nintClaimDscntList1 = null;

    /**
     * Kept as raw strings and read only through the boolean helpers above, which treat null and
     * empty as not sold out.
     */
    @SerializedName("optBtnSoYn")
    @Expose
    protected String optBtnSoYn;

    @SerializedName("pkgBtnSoYn")
    @Expose
    protected String pkgBtnSoYn;

    @SerializedName("prdSoYn")
    @Expose
    protected String prdSoYn;

    @SerializedName("pcsPrdOptList")
    @Expose
    private List<PcsPrdOptList> pcsPrdOptList;

    @SerializedName("pcsDscntPrdInfoList")
    @Expose
    public List<Object> pcsDscntPrdInfoList;

    @SerializedName("adltPrdYn")
    @Expose
    public String adltPrdYn;

    @SerializedName("addPrdList")
    @Expose
    public List<WithPrd> addPrdList = null;

    @SerializedName("baseUrl")
    @Expose
    private String baseUrl;

    @SerializedName("baseDomain")
    @Expose
    private String baseDomain;

    @SerializedName("externalYn")
    @Expose
    private String externalYn;

    /**
     * A primitive int, so a response without this key leaves it at 0 rather than null; the same
     * holds for minQty.
     */
    @SerializedName("minBuyQty")
    @Expose
    private int minBuyQty;

    @SerializedName("minQty")
    @Expose
    private int minQty;

    /**
     * The underscore key "_prdNm" is distinct from the product's own name in prd, and getPrdNm
     * returns this top-level value.
     */
    @SerializedName("_prdNm")
    @Expose
    private String prdNm;

    @SerializedName("_brandNm")
    @Expose
    private String brandNm;

    @SerializedName("_categoryPathNm")
    @Expose
    private String categoryPathNm;

    @SerializedName("_categoryPathNo")
    @Expose
    private String categoryPathNo;

    @SerializedName("pImgUrl")
    @Expose
    private String pImgUrl;

    @SerializedName("nintClaimDscntList3")
    @Expose
    public List<NintClaimDscntList> nintClaimDscntList3 = null;

    @SerializedName("nintClaimDscntList4")
    @Expose
    public List<NintClaimDscntList> nintClaimDscntList4 = null;

    /**
     * Walked by isOfflineExclsvPrdYn when the product is a package.
     */
    @SerializedName("pkgPrdList")
    @Expose
    public List<PkgPrdInfo> pkgPrdList;

    @SerializedName("prdSoYnForDeal")
    @Expose
    private String prdSoYnForDeal;

    @SerializedName("prdDtl")
    @Expose
    public PrdDtl prdDtl;

    @SerializedName("isMfArExp")
    public boolean isMfArExp = false;

    @SerializedName("mfArUrl")
    public String mfArUrl = "";

    @SerializedName("ebtqYn")
    public String ebtqYn = "";

    public static final String TODAY_PAY_POINT = "pbTodayPayPnt";
    public static final String TODAY_PARTNERSHIP_POINT = "pbTodayPartnershipPnt";
    public static final String CARD_REWARD_POINT = "pbCardRewardPnt";
    public static final String CARD_LONG_TREM_INSTALLMENT = "pbCardLongtermIp";

    @SerializedName("prdInfoUseGdnc152")
    public PrdInfoUseGdnc prdInfoUseGdnc152;
    @SerializedName("prdInfoUseGdnc153")
    public PrdInfoUseGdnc prdInfoUseGdnc153;
    @SerializedName("prdInfoUseGdnc154")
    public PrdInfoUseGdnc prdInfoUseGdnc154;
    @SerializedName("prdInfoUseGdnc155")
    public PrdInfoUseGdnc prdInfoUseGdnc155;
    @SerializedName("prdInfoUseGdnc268")
    public PrdInfoUseGdnc prdInfoUseGdnc268;
    @SerializedName("prdInfoUseGdnc269")
    public PrdInfoUseGdnc prdInfoUseGdnc269;
    @SerializedName("prdInfoUseGdnc157")
    public PrdInfoUseGdnc prdInfoUseGdnc157;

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

    public String getBrandNm() {
        return brandNm;
    }

    public String getExternalYn() {
        return externalYn;
    }

    /**
     * For a package, returns true as soon as any package item reports offline-exclusive for its
     * own option number, and false for a null or empty list; each item's prdChocOpt must be
     * non-null. For a single product, it asks prd.prdChocOpt with the product's option number and
     * returns false when that object is null.
     */
    public boolean isOfflineExclsvPrdYn() {
        if(prd.isPackagePrd()) {
            if(pkgPrdList != null && !pkgPrdList.isEmpty()) {
                for (PkgPrdInfo pkgPrdInfo : pkgPrdList) {
                    if(pkgPrdInfo.prdChocOpt.isOfflineExclsvPrdYn(pkgPrdInfo.prdOptNo)) {
                        return true;
                    }
                }
            }
        } else {
            if(prd.prdChocOpt != null) {
                return prd.prdChocOpt.isOfflineExclsvPrdYn(prd.getPrdOptNo());
            }
        }
        return false;
    }

    public void setExternalYn(String externalYn) {
        this.externalYn = externalYn;
    }

    public int getMinBuyQty() {
        return minBuyQty;
    }

    public int getMinQty() {
        return minQty;
    }

    public Boolean isStyleAr() {
        // The && binds tighter than ?:, so a null prd yields Boolean.FALSE without calling
        // isStyleArService.
        return prd != null && prd.isStyleArService() ? Boolean.TRUE : Boolean.FALSE;
    }

    public String getSnsUrl() {
        return snsUrl;
    }

    public void setSnsUrl(String snsUrl) {
        this.snsUrl = snsUrl;
    }

    public String getSnsTitle() {
        return snsTitle;
    }

    public void setSnsTitle(String snsTitle) {
        this.snsTitle = snsTitle;
    }

    public String getSnsImage() {
        return snsImage;
    }

    public void setSnsImage(String snsImage) {
        this.snsImage = snsImage;
    }

    public String getSnsDesc() {
        return snsDesc;
    }

    public void setSnsDesc(String snsDesc) {
        this.snsDesc = snsDesc;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseDomain() {
        return baseDomain;
    }

    public void setBaseDomain(String baseDomain) {
        this.baseDomain = baseDomain;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public String getShortcutIcon() {
        return shortcutIcon;
    }

    public void setShortcutIcon(String shortcutIcon) {
        this.shortcutIcon = shortcutIcon;
    }

    public String getRecobellCuid() {
        return recobellCuid;
    }

    public void setRecobellCuid(String recobellCuid) {
        this.recobellCuid = recobellCuid;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public MainInfo getMainInfo() {
        return mainInfo;
    }

    public void setMainInfo(MainInfo mainInfo) {
        this.mainInfo = mainInfo;
    }

    public String getDispImgUrl() {
        return dispImgUrl;
    }

    public void setDispImgUrl(String dispImgUrl) {
        this.dispImgUrl = dispImgUrl;
    }

    public DispShopInfo getDispShopInfo() {
        return dispShopInfo;
    }

    public String getStaticDate() {
        return staticDate;
    }

    public void setStaticDate(String staticDate) {
        this.staticDate = staticDate;
    }

    public DepartList getDepartList() {
        return departList;
    }

    public void setDepartList(DepartList departList) {
        this.departList = departList;
    }

    public String getOnOff() {
        // Normalizes null or empty to "", so callers always get a non-null string; the two branch
        // getters below do the same.
        return !TextUtils.isEmpty(onOff) ? onOff : "";
    }

    public String getSelBrchNm() {
        return TextUtils.isEmpty(selBrchNm) ? "" : selBrchNm;
    }

    public String getSelBrchNo() {
        return TextUtils.isEmpty(selBrchNo) ? "" : selBrchNo;
    }

    public String getLPOINTURL() {
        return lPOINTURL;
    }

    public void setLPOINTURL(String lPOINTURL) {
        this.lPOINTURL = lPOINTURL;
    }

    public String getLPOINTSID() {
        return lPOINTSID;
    }

    public void setLPOINTSID(String lPOINTSID) {
        this.lPOINTSID = lPOINTSID;
    }

    public boolean isOffShopUseGdnc() {
        // True only when the guidance object exists and its HTML content is non-empty; an object
        // with empty content counts as absent.
        return offShopUseGdnc != null && !TextUtils.isEmpty(offShopUseGdnc.getHtmlCont());
    }

    public String getQckPayDispYn() {
        return qckPayDispYn;
    }

    public void setQckPayDispYn(String qckPayDispYn) {
        this.qckPayDispYn = qckPayDispYn;
    }

    public HeaderLogoImg getHeaderLogoImg() {
        return headerLogoImg;
    }

    public void setHeaderLogoImg(HeaderLogoImg headerLogoImg) {
        this.headerLogoImg = headerLogoImg;
    }

    public ExchrtRate getExchrtRate() {
        return exchrtRate;
    }

    public void setExchrtRate(ExchrtRate exchrtRate) {
        this.exchrtRate = exchrtRate;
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

    public List<GrdDscntInfoList> getGrdDscntInfoList() {
        return grdDscntInfoList;
    }

    public boolean getGrdDscntExpYn() {
        // Despite the get prefix this returns a boolean: null, empty or anything but "Y" in any
        // case gives false.
        return "Y".equalsIgnoreCase(grdDscntExpYn);
    }

    /**
     * 예상판매가 버튼
     */
    public boolean isExpectedPrcBtn() {
        // "Y" or "y" gives true; a missing value gives false.
        return "Y".equalsIgnoreCase(expectedPrcBtn);
    }

    public CommonInfo getEsteeLauderProductInfo() {
        return esteeLauderProductInfo;
    }

    public void setEsteeLauderProductInfo(CommonInfo esteeLauderProductInfo) {
        this.esteeLauderProductInfo = esteeLauderProductInfo;
    }

    public CommonInfo getMacProductInfo() {
        return macProductInfo;
    }

    public void setMacProductInfo(CommonInfo macProductInfo) {
        this.macProductInfo = macProductInfo;
    }

    public CommonInfo getJomaloneProductInfo() {
        return jomaloneProductInfo;
    }

    public void setJomaloneProductInfo(CommonInfo jomaloneProductInfo) {
        this.jomaloneProductInfo = jomaloneProductInfo;
    }

    public CommonInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(CommonInfo productInfo) {
        this.productInfo = productInfo;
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

    public String getHtmlTitle() {
        return htmlTitle;
    }

    public void setHtmlTitle(String htmlTitle) {
        this.htmlTitle = htmlTitle;
    }

    public String getLoginYn() {
        return loginYn;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public Ga getGa() {
        return ga;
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

    public String getPImgUrl() {
        return pImgUrl;
    }

    public void setPImgUrl(String pImgUrl) {
        this.pImgUrl = pImgUrl;
    }

    public String getFrontPcKoKrUrl() {
        return frontPcKoKrUrl;
    }

    public void setFrontPcKoKrUrl(String frontPcKoKrUrl) {
        this.frontPcKoKrUrl = frontPcKoKrUrl;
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

    public String getFrontMoKoKrUrl() {
        return frontMoKoKrUrl;
    }

    public void setFrontMoKoKrUrl(String frontMoKoKrUrl) {
        this.frontMoKoKrUrl = frontMoKoKrUrl;
    }

    public String getFrontMoEnKrUrl() {
        return frontMoEnKrUrl;
    }

    public void setFrontMoEnKrUrl(String frontMoEnKrUrl) {
        this.frontMoEnKrUrl = frontMoEnKrUrl;
    }

    public String getFrontMoJaKrUrl() {
        return frontMoJaKrUrl;
    }

    public void setFrontMoJaKrUrl(String frontMoJaKrUrl) {
        this.frontMoJaKrUrl = frontMoJaKrUrl;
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

    public String getFrontMoJaJpUrl() {
        return frontMoJaJpUrl;
    }

    public void setFrontMoJaJpUrl(String frontMoJaJpUrl) {
        this.frontMoJaJpUrl = frontMoJaJpUrl;
    }

    public String getFrontMoTwJpUrl() {
        return frontMoTwJpUrl;
    }

    public void setFrontMoTwJpUrl(String frontMoTwJpUrl) {
        this.frontMoTwJpUrl = frontMoTwJpUrl;
    }


    public boolean isPcsDscntPrdInfoList() {
        // True only for a non-null list with at least one element; the element type is Object, so
        // the contents are not examined.
        return pcsDscntPrdInfoList != null && pcsDscntPrdInfoList.size() > 0;
    }

    public List<PcsPrdOptList> getPcsPrdOptList() {
        return pcsPrdOptList;
    }

    public boolean isNotEmptyPcsPrdOptList() {
        // Calls the getter twice; short-circuit && guarantees size() is reached only when the list
        // is non-null.
        return getPcsPrdOptList() != null && getPcsPrdOptList().size() > 0;
    }

    /**
     * @param conrId 코너 아이디
     */
    public boolean isHaveDispConrInfoRsltListId(String conrId) {
        // Same matching rule as getDispConrInfoRsltListId but answers only whether a match exists;
        // conrId must be non-null.
        if (dispConrInfoRsltList == null) {
            return false;
        }
        for (DispConrInfoRsltListItem obj : dispConrInfoRsltList) {
            if(obj.dispConrInfo != null && conrId.equals(obj.dispConrInfo.conrId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isHaveEBtqPrdPayment() {
        // Looks up the corner with id "eBtqPrdPayment" through the first-match search.
        DispConrInfo obj = getDispConrInfoRsltListId("eBtqPrdPayment");

        if (obj == null) {return false;}
        // Only the first content entry is examined: with two entries where the first has an empty
        // HTML list and the second has one item, the result is false. dispConrContInfoLst and that
        // first entry's HTML list must be non-null, or size() throws.
        if(obj.dispConrContInfoLst.size() > 0 && obj.dispConrContInfoLst.get(0).dispConrContHtmlInfoList.size() > 0) {
            return true;
        }
        return false;
    }

    public boolean isHaveEBtqPrdEvent(Boolean isRequestApproval) {

        // The corner id depends on the flag, as chosen by getEBtqEventId; a null flag throws there
        // during unboxing.
        DispConrInfo obj = getDispConrInfoRsltListId(getEBtqEventId(isRequestApproval));

        if (obj == null) {return false;}
        // Mirrors the payment check but counts text items instead of HTML items, again looking
        // only at the first content entry.
        if(obj.dispConrContInfoLst.size() > 0 && obj.dispConrContInfoLst.get(0).dispConrContTxtInfoList.size() > 0 ) {
            return true;
        }
        return false;
    }

    /**
     * 특정 코너 정보 얻기
     * @param dispConrTmplNo
     * @return DispConrInfoRsltListItem
     */
    public DispConrInfoRsltListItem getDispConrInfoRsltListItem(String dispConrTmplNo) {
        // Matches on dispConrTmplNo rather than conrId and returns the whole list item, not its
        // nested info; the first match wins and the argument must be non-null.
        if (dispConrInfoRsltList == null) {
            return null;
        }
        for(DispConrInfoRsltListItem obj : dispConrInfoRsltList) {
            if(obj.dispConrInfo != null && dispConrTmplNo.equals(obj.dispConrInfo.dispConrTmplNo)) {
                return obj;
            }
        }
        return null;
    }

    /**
     * 특정 코너 정보 얻기
     * @param dispConrTmplNo
     * @return CommDispConrInfoRsltListItem
     */
    public CommDispConrInfoRsltListItem getCommDispConrInfoRsltListItem(String dispConrTmplNo) {
        // Reads the template number directly from each item, since these items have no nested info
        // object; a null argument throws once the list is non-empty.
        if(commDispConrInfoRsltList == null) {
            return null;
        }
        for(CommDispConrInfoRsltListItem obj : commDispConrInfoRsltList) {
            if(dispConrTmplNo.equals(obj.dispConrTmplNo)) {
                return obj;
            }
        }
        return null;
    }
}
