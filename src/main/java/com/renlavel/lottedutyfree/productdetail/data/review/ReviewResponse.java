package com.renlavel.lottedutyfree.productdetail.data.review;

import com.renlavel.lottedutyfree.home.data.sub_data.CommonLocale;
import com.renlavel.lottedutyfree.home.data.sub_data.ExchrtRate;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DepartList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.HeaderLogoImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.LanguageList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.MainInfo;

import java.util.List;

import json.ExposedField;
import json.JsonFieldName;

public class ReviewResponse {

    @JsonFieldName("cookieDispLangCd")
    @ExposedField
    public String cookieDispLangCd;

    @JsonFieldName("dispImgUrl")
    @ExposedField
    public String dispImgUrl;

    @JsonFieldName("baseUrl")
    @ExposedField
    public String baseUrl;

    @JsonFieldName("pImgUrl")
    @ExposedField
    public String pImgUrl;

    @JsonFieldName("baseDomain")
    @ExposedField
    public String baseDomain;

    @JsonFieldName("frontMoEnKrUrl")
    @ExposedField
    public String frontMoEnKrUrl;

    @JsonFieldName("frontMoKoKrUrl")
    @ExposedField
    public String frontMoKoKrUrl;

    @JsonFieldName("frontMoJaKrUrl")
    @ExposedField
    public String frontMoJaKrUrl;

    @JsonFieldName("frontMoZhKrUrl")
    @ExposedField
    public String frontMoZhKrUrl;

    @JsonFieldName("frontMoTwKrUrl")
    @ExposedField
    public String frontMoTwKrUrl;

    @JsonFieldName("frontMoJaJpUrl")
    @ExposedField
    public String frontMoJaJpUrl;

    @JsonFieldName("frontMoTwJpUrl")
    @ExposedField
    public String frontMoTwJpUrl;

    @JsonFieldName("frontPcEnKrUrl")
    @ExposedField
    public String frontPcEnKrUrl;

    @JsonFieldName("frontPcKoKrUrl")
    @ExposedField
    public String frontPcKoKrUrl;

    @JsonFieldName("frontPcJaKrUrl")
    @ExposedField
    public String frontPcJaKrUrl;

    @JsonFieldName("frontPcZhKrUrl")
    @ExposedField
    public String frontPcZhKrUrl;

    @JsonFieldName("frontPcTwKrUrl")
    @ExposedField
    public String frontPcTwKrUrl;

    @JsonFieldName("exchrtRate")
    @ExposedField
    public ExchrtRate exchrtRate;

    @JsonFieldName("cntryCdChk")
    @ExposedField
    public String cntryCdChk;

    @JsonFieldName("externalYn")
    @ExposedField
    public String externalYn;

    @JsonFieldName("staticDate")
    @ExposedField
    public String staticDate;

    @JsonFieldName("cookieCntryCd")
    @ExposedField
    public String cookieCntryCd;

    @JsonFieldName("cookieCntryNm")
    @ExposedField
    public String cookieCntryNm;

    @JsonFieldName("cookieDprtCd")
    @ExposedField
    public String cookieDprtCd;

    @JsonFieldName("cookieDprtNm")
    @ExposedField
    public String cookieDprtNm;

    @JsonFieldName("cookieLangCd")
    @ExposedField
    public String cookieLangCd;

    @JsonFieldName("cookieLangNm")
    @ExposedField
    public String cookieLangNm;

    @JsonFieldName("languageList")
    @ExposedField
    public LanguageList languageList;

    @JsonFieldName("commonInfo")
    @ExposedField
    public CommonInfo commonInfo;

    @JsonFieldName("departList")
    @ExposedField
    public DepartList departList;

    @JsonFieldName("language")
    @ExposedField
    public String language;

    @JsonFieldName("location")
    @ExposedField
    public String location;

    @JsonFieldName("locationSecure")
    @ExposedField
    public String locationSecure;

    /**
     * The JSON key uses an underscore, so renaming the Java field does not change the binding.
     */
    @JsonFieldName("html_title")
    @ExposedField
    public String htmlTitle;

    @JsonFieldName("shortcutIcon")
    @ExposedField
    public String shortcutIcon;

    @JsonFieldName("sns_desc")
    @ExposedField
    public String snsDesc;

    @JsonFieldName("sns_image")
    @ExposedField
    public String snsImage;

    @JsonFieldName("sns_title")
    @ExposedField
    public String snsTitle;

    @JsonFieldName("sns_url")
    @ExposedField
    public String snsUrl;

    @JsonFieldName("headerLogoImg")
    @ExposedField
    public HeaderLogoImg headerLogoImg;

    @JsonFieldName("userName")
    @ExposedField
    public String userName;

    /**
     * Typed Object so any JSON value type is accepted here. Callers must check the runtime type
     * before casting.
     */
    @JsonFieldName("myMbrNo")
    @ExposedField
    public Object myMbrNo;

    @JsonFieldName("mbrNo")
    @ExposedField
    public Object mbrNo;

    /**
     * Typed Object rather than a "Y"/"N" string like prdOptYnChk, so no Y/N helper applies.
     */
    @JsonFieldName("loginYn")
    @ExposedField
    public Object loginYn;

    @JsonFieldName("commonLocale")
    @ExposedField
    public CommonLocale commonLocale;

    @JsonFieldName("previewImgUrl")
    @ExposedField
    public String previewImgUrl;

    @JsonFieldName("mainInfo")
    @ExposedField
    public MainInfo mainInfo;

    @JsonFieldName("footerHtml")
    @ExposedField
    public String footerHtml;

    @JsonFieldName("recobellCuid")
    @ExposedField
    public String recobellCuid;

    @JsonFieldName("LPOINT_SID")
    @ExposedField
    public String lPOINTSID;

    @JsonFieldName("LPOINT_URL")
    @ExposedField
    public String lPOINTURL;

    @JsonFieldName("prdOptYnChk")
    @ExposedField
    public String prdOptYnChk;

    /**
     * Primitive counts read as 0 when the parser never assigns them, so 0 cannot be told apart
     * from a missing value.
     */
    @JsonFieldName("prdChocOptCnt")
    @ExposedField
    public int prdChocOptCnt;

    @JsonFieldName("prdasNoFilterAtchTotCnt")
    @ExposedField
    public int prdasNoFilterAtchTotCnt;

    @JsonFieldName("prdasTotCnt")
    @ExposedField
    public int prdasTotCnt;

    /**
     * Both review lists start as null. Callers must check for null before iterating.
     */
    @JsonFieldName("bestList")
    @ExposedField
    public List<PrdAs> bestList = null;

    @JsonFieldName("prdasList")
    @ExposedField
    public List<PrdAs> prdasList = null;

    @JsonFieldName("prdasQryCondResDTO")
    @ExposedField
    public PrdasQryCondResDTO prdasQryCondResDTO;

    @JsonFieldName("prdasPagingInfo")
    @ExposedField
    public PrdasPagingInfo prdasPagingInfo;

    @JsonFieldName("resPrdas")
    @ExposedField
    public ResPrdas resPrdas;

    @JsonFieldName("schPrdasInfo")
    @ExposedField
    public SchPrdasInfo schPrdasInfo;

    /**
     * Unlike the lists above it, this one has no initializer, but it is still null by Java
     * default.
     */
    @JsonFieldName("prdasPvList")
    @ExposedField
    public List<PrdAs> prdasPvList;

    /**
     * Only "Y" in either case gives true. Null or any other value gives false without throwing,
     * because the literal is the receiver.
     */
    public boolean isPrdOptYnChk() {
        return "Y".equalsIgnoreCase(prdOptYnChk);
    }
}
