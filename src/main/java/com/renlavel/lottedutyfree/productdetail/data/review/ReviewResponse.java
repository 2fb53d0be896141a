/*
 * Holds one decoded review response as public fields, which Gson fills by matching each JSON key
 * to the field's @SerializedName value. Page-wide values (locale cookies, many URL strings,
 * header, footer and sharing text, member fields) sit beside the review lists and their counts.
 * The review part also carries nested PrdasQryCondResDTO, PrdasPagingInfo, ResPrdas and
 * SchPrdasInfo objects. The class does no parsing or network work itself. Its only behaviour is
 * isPrdOptYnChk, which reads prdOptYnChk once decoding is done.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.home.data.sub_data.CommonLocale;
import com.renlavel.lottedutyfree.home.data.sub_data.ExchrtRate;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DepartList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.HeaderLogoImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.LanguageList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.MainInfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPagingInfo;

public class ReviewResponse {

    /**
     * JSON keys are matched exactly and case-sensitively, and a key that is missing from the JSON
     * leaves its field null.
     */
    @SerializedName("cookieDispLangCd")
    @Expose
    public String cookieDispLangCd;

    @SerializedName("dispImgUrl")
    @Expose
    public String dispImgUrl;

    @SerializedName("baseUrl")
    @Expose
    public String baseUrl;

    @SerializedName("pImgUrl")
    @Expose
    public String pImgUrl;

    @SerializedName("baseDomain")
    @Expose
    public String baseDomain;

    /**
     * Each key fills its own URL string and nothing here chooses between them, so a caller must
     * pick the variant it needs and handle null when the server omits it.
     */
    @SerializedName("frontMoEnKrUrl")
    @Expose
    public String frontMoEnKrUrl;

    @SerializedName("frontMoKoKrUrl")
    @Expose
    public String frontMoKoKrUrl;

    @SerializedName("frontMoJaKrUrl")
    @Expose
    public String frontMoJaKrUrl;

    @SerializedName("frontMoZhKrUrl")
    @Expose
    public String frontMoZhKrUrl;

    @SerializedName("frontMoTwKrUrl")
    @Expose
    public String frontMoTwKrUrl;

    @SerializedName("frontMoJaJpUrl")
    @Expose
    public String frontMoJaJpUrl;

    @SerializedName("frontMoTwJpUrl")
    @Expose
    public String frontMoTwJpUrl;

    @SerializedName("frontPcEnKrUrl")
    @Expose
    public String frontPcEnKrUrl;

    @SerializedName("frontPcKoKrUrl")
    @Expose
    public String frontPcKoKrUrl;

    @SerializedName("frontPcJaKrUrl")
    @Expose
    public String frontPcJaKrUrl;

    @SerializedName("frontPcZhKrUrl")
    @Expose
    public String frontPcZhKrUrl;

    @SerializedName("frontPcTwKrUrl")
    @Expose
    public String frontPcTwKrUrl;

    @SerializedName("exchrtRate")
    @Expose
    public ExchrtRate exchrtRate;

    @SerializedName("cntryCdChk")
    @Expose
    public String cntryCdChk;

    @SerializedName("externalYn")
    @Expose
    public String externalYn;

    @SerializedName("staticDate")
    @Expose
    public String staticDate;

    @SerializedName("cookieCntryCd")
    @Expose
    public String cookieCntryCd;

    @SerializedName("cookieCntryNm")
    @Expose
    public String cookieCntryNm;

    @SerializedName("cookieDprtCd")
    @Expose
    public String cookieDprtCd;

    @SerializedName("cookieDprtNm")
    @Expose
    public String cookieDprtNm;

    @SerializedName("cookieLangCd")
    @Expose
    public String cookieLangCd;

    @SerializedName("cookieLangNm")
    @Expose
    public String cookieLangNm;

    @SerializedName("languageList")
    @Expose
    public LanguageList languageList;

    @SerializedName("commonInfo")
    @Expose
    public CommonInfo commonInfo;

    @SerializedName("departList")
    @Expose
    public DepartList departList;

    @SerializedName("language")
    @Expose
    public String language;

    @SerializedName("location")
    @Expose
    public String location;

    @SerializedName("locationSecure")
    @Expose
    public String locationSecure;

    /**
     * From here the Java names differ from the snake_case JSON keys, so trace a key by the
     * annotation value rather than by the field name.
     */
    @SerializedName("html_title")
    @Expose
    public String htmlTitle;

    @SerializedName("shortcutIcon")
    @Expose
    public String shortcutIcon;

    @SerializedName("sns_desc")
    @Expose
    public String snsDesc;

    @SerializedName("sns_image")
    @Expose
    public String snsImage;

    @SerializedName("sns_title")
    @Expose
    public String snsTitle;

    @SerializedName("sns_url")
    @Expose
    public String snsUrl;

    @SerializedName("headerLogoImg")
    @Expose
    public HeaderLogoImg headerLogoImg;

    @SerializedName("userName")
    @Expose
    public String userName;

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double (5 becomes 5.0), a boolean a Boolean, and an object a map. Callers must
     * check the type before casting.
     */
    @SerializedName("myMbrNo")
    @Expose
    public Object myMbrNo;

    @SerializedName("mbrNo")
    @Expose
    public Object mbrNo;

    @SerializedName("loginYn")
    @Expose
    public Object loginYn;

    @SerializedName("commonLocale")
    @Expose
    public CommonLocale commonLocale;

    @SerializedName("previewImgUrl")
    @Expose
    public String previewImgUrl;

    @SerializedName("mainInfo")
    @Expose
    public MainInfo mainInfo;

    @SerializedName("footerHtml")
    @Expose
    public String footerHtml;

    @SerializedName("recobellCuid")
    @Expose
    public String recobellCuid;

    /**
     * The uppercase keys map to lower-camel field names, for example LPOINT_SID to lPOINTSID.
     */
    @SerializedName("LPOINT_SID")
    @Expose
    public String lPOINTSID;

    @SerializedName("LPOINT_URL")
    @Expose
    public String lPOINTURL;

    @SerializedName("prdOptYnChk")
    @Expose
    public String prdOptYnChk;

    /**
     * Primitive ints cannot hold null, so an absent key or a JSON null both leave 0, and 0 cannot
     * tell a missing count from a real zero.
     */
    @SerializedName("prdChocOptCnt")
    @Expose
    public int prdChocOptCnt;

    @SerializedName("prdasNoFilterAtchTotCnt")
    @Expose
    public int prdasNoFilterAtchTotCnt;

    @SerializedName("prdasTotCnt")
    @Expose
    public int prdasTotCnt;

    /**
     * The explicit null is the same as the default, and an absent key leaves the list null rather
     * than empty, so check for null before iterating.
     */
    @SerializedName("bestList")
    @Expose
    public List<PrdAs> bestList = null;

    @SerializedName("prdasList")
    @Expose
    public List<PrdAs> prdasList = null;

    @SerializedName("prdasQryCondResDTO")
    @Expose
    public PrdasQryCondResDTO prdasQryCondResDTO;

    @SerializedName("prdasPagingInfo")
    @Expose
    public PrdasPagingInfo prdasPagingInfo;

    @SerializedName("resPrdas")
    @Expose
    public ResPrdas resPrdas;

    @SerializedName("schPrdasInfo")
    @Expose
    public SchPrdasInfo schPrdasInfo;

    /**
     * This list has the same element type as the two above but no initializer, which behaves the
     * same way.
     */
    @SerializedName("prdasPvList")
    @Expose
    public List<PrdAs> prdasPvList;

    /**
     * equalsIgnoreCase makes "Y" or "y" true; any other value, including null from an absent key,
     * gives false.
     */
    public boolean isPrdOptYnChk() {
        return "Y".equalsIgnoreCase(prdOptYnChk);
    }
}
