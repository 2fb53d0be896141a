/*
 * Gson-mapped JSON response for a product review page. It carries the review lists (best, regular
 * and a third list, all of element type PrdAs), their query conditions, paging and counts. Around
 * these it holds page-wide data: cookie locale codes, exchange rate, header and footer content,
 * SNS share fields, image base URLs and per-language front URLs. @SerializedName binds each field
 * to its JSON key, which differs from the Java name in several places (html_title, LPOINT_SID,
 * sns_*). @Expose only has an effect when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. The one method turns the option flag string into a
 * boolean.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.ExchrtRate;
import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DepartList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.HeaderLogoImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.LanguageList;
import com.renlavel.lottedutyfree.productdetail.unused.data.MainInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasQryCondResDTO;

public class ReviewResponse {

    /**
     * Left null when the key is absent from the JSON, so callers must null-check before iterating;
     * the same holds for prdasList and prdasPvList.
     */
    @Expose
    @SerializedName("bestList")
    public List<PrdAs> bestList = null;

    @Expose
    @SerializedName("commonInfo")
    public CommonInfo commonInfo;

    @Expose
    @SerializedName("cookieCntryCd")
    public String cookieCntryCd;

    @Expose
    @SerializedName("cookieCntryNm")
    public String cookieCntryNm;

    @Expose
    @SerializedName("cookieDispLangCd")
    public String cookieDispLangCd;

    @Expose
    @SerializedName("cookieDprtCd")
    public String cookieDprtCd;

    @Expose
    @SerializedName("cookieDprtNm")
    public String cookieDprtNm;

    @Expose
    @SerializedName("cookieLangCd")
    public String cookieLangCd;

    @Expose
    @SerializedName("cookieLangNm")
    public String cookieLangNm;

    @Expose
    @SerializedName("departList")
    public DepartList departList;

    @Expose
    @SerializedName("exchrtRate")
    public ExchrtRate exchrtRate;

    @Expose
    @SerializedName("externalYn")
    public String externalYn;

    @Expose
    @SerializedName("footerHtml")
    public String footerHtml;

    @Expose
    @SerializedName("headerLogoImg")
    public HeaderLogoImg headerLogoImg;

    /**
     * The JSON key uses an underscore while the field is camel case, so renaming the field is safe
     * but changing the annotation value is not.
     */
    @Expose
    @SerializedName("html_title")
    public String htmlTitle;

    @Expose
    @SerializedName("language")
    public String language;

    @Expose
    @SerializedName("languageList")
    public LanguageList languageList;

    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a
     * number becomes a Double, an object becomes a map. Callers must check the runtime type before
     * casting; the same applies to mbrNo and myMbrNo.
     */
    @Expose
    @SerializedName("loginYn")
    public Object loginYn;

    @Expose
    @SerializedName("mainInfo")
    public MainInfo mainInfo;

    @Expose
    @SerializedName("mbrNo")
    public Object mbrNo;

    @Expose
    @SerializedName("myMbrNo")
    public Object myMbrNo;

    /**
     * Raw flag string; read it through isPrdOptYnChk rather than comparing it directly.
     */
    @Expose
    @SerializedName("prdOptYnChk")
    public String prdOptYnChk;

    @Expose
    @SerializedName("prdasList")
    public List<PrdAs> prdasList = null;

    @Expose
    @SerializedName("prdasQryCondResDTO")
    public PrdasQryCondResDTO prdasQryCondResDTO;

    @Expose
    @SerializedName("resPrdas")
    public ResPrdas resPrdas;

    @Expose
    @SerializedName("schPrdasInfo")
    public SchPrdasInfo schPrdasInfo;

    @Expose
    @SerializedName("staticDate")
    public String staticDate;
    @Expose
    @SerializedName("baseUrl")
    public String baseUrl;
    /**
     * Bound to the upper-case JSON key LPOINT_SID; the field name is kept as it stands.
     */
    @Expose
    @SerializedName("LPOINT_SID")
    public String lPOINTSID;
    @Expose
    @SerializedName("LPOINT_URL")
    public String lPOINTURL;
    @Expose
    @SerializedName("location")
    public String location;
    @Expose
    @SerializedName("locationSecure")
    public String locationSecure;
    @Expose
    @SerializedName("sns_desc")
    public String snsDesc;
    @Expose
    @SerializedName("sns_image")
    public String snsImage;
    @Expose
    @SerializedName("sns_title")
    public String snsTitle;
    @Expose
    @SerializedName("sns_url")
    public String snsUrl;
    @Expose
    @SerializedName("baseDomain")
    public String baseDomain;
    @Expose
    @SerializedName("pImgUrl")
    public String pImgUrl;
    @Expose
    @SerializedName("dispImgUrl")
    public String dispImgUrl;
    @Expose
    @SerializedName("previewImgUrl")
    public String previewImgUrl;
    @Expose
    @SerializedName("commonLocale")
    public CommonLocale commonLocale;
    @Expose
    @SerializedName("cntryCdChk")
    public String cntryCdChk;

    /**
     * Each of these PC and mobile URL fields maps to its own JSON key and is never derived from
     * another field; a missing key leaves that one field null.
     */
    @Expose
    @SerializedName("frontPcKoKrUrl")
    public String frontPcKoKrUrl;

    @Expose
    @SerializedName("frontPcEnKrUrl")
    public String frontPcEnKrUrl;

    @Expose
    @SerializedName("frontPcJaKrUrl")
    public String frontPcJaKrUrl;

    @Expose
    @SerializedName("frontPcTwKrUrl")
    public String frontPcTwKrUrl;

    @Expose
    @SerializedName("frontPcZhKrUrl")
    public String frontPcZhKrUrl;

    @Expose
    @SerializedName("frontMoKoKrUrl")
    public String frontMoKoKrUrl;

    @Expose
    @SerializedName("frontMoEnKrUrl")
    public String frontMoEnKrUrl;

    @Expose
    @SerializedName("frontMoJaKrUrl")
    public String frontMoJaKrUrl;

    @Expose
    @SerializedName("frontMoTwKrUrl")
    public String frontMoTwKrUrl;

    @Expose
    @SerializedName("frontMoZhKrUrl")
    public String frontMoZhKrUrl;

    @Expose
    @SerializedName("frontMoJaJpUrl")
    public String frontMoJaJpUrl;

    @Expose
    @SerializedName("frontMoTwJpUrl")
    public String frontMoTwJpUrl;

    @Expose
    @SerializedName("recobellCuid")
    public String recobellCuid;

    @Expose
    @SerializedName("prdasPagingInfo")
    public PrdasPagingInfo prdasPagingInfo;

    @Expose
    @SerializedName("userName")
    public String userName;

    /**
     * Primitive int, so a missing key leaves 0 and an absent count cannot be told apart from a
     * real zero; the same holds for the next two counts.
     */
    @Expose
    @SerializedName("prdasTotCnt")
    public int prdasTotCnt;

    @Expose
    @SerializedName("prdasNoFilterAtchTotCnt")
    public int prdasNoFilterAtchTotCnt;

    @Expose
    @SerializedName("prdChocOptCnt")
    public int prdChocOptCnt;

    @Expose
    @SerializedName("shortcutIcon")
    public String shortcutIcon;

    @Expose
    @SerializedName("prdasPvList")
    public List<PrdAs> prdasPvList;
    /**
     * Compares with the literal first, so a null flag gives false instead of throwing; "Y" or "y"
     * gives true, and "N", "" or null give false.
     */
    public boolean isPrdOptYnChk() {
        return "Y".equalsIgnoreCase(this.prdOptYnChk);
    }
}
