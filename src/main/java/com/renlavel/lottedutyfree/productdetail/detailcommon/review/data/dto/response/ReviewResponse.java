package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.data.dto.ExchrtRate;
import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.CommonInfo;
import com.renlavel.lottedutyfree.productdetail.unused.data.DepartList;
import com.renlavel.lottedutyfree.productdetail.unused.data.HeaderLogoImg;
import com.renlavel.lottedutyfree.productdetail.unused.data.LanguageList;
import com.renlavel.lottedutyfree.productdetail.unused.data.MainInfo;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * Response for the review screen. Reviews come in three PrdAs lists: bestList, prdasList and
 * prdasPvList. The first two are set to null up front and may stay null, so check them before
 * iterating.
 */
public class ReviewResponse {

    @a_2
    @c_2("bestList")
    public List<PrdAs> bestList = null;

    @a_2
    @c_2("commonInfo")
    public CommonInfo commonInfo;

    @a_2
    @c_2("cookieCntryCd")
    public String cookieCntryCd;

    @a_2
    @c_2("cookieCntryNm")
    public String cookieCntryNm;

    @a_2
    @c_2("cookieDispLangCd")
    public String cookieDispLangCd;

    @a_2
    @c_2("cookieDprtCd")
    public String cookieDprtCd;

    @a_2
    @c_2("cookieDprtNm")
    public String cookieDprtNm;

    @a_2
    @c_2("cookieLangCd")
    public String cookieLangCd;

    @a_2
    @c_2("cookieLangNm")
    public String cookieLangNm;

    @a_2
    @c_2("departList")
    public DepartList departList;

    @a_2
    @c_2("exchrtRate")
    public ExchrtRate exchrtRate;

    @a_2
    @c_2("externalYn")
    public String externalYn;

    @a_2
    @c_2("footerHtml")
    public String footerHtml;

    @a_2
    @c_2("headerLogoImg")
    public HeaderLogoImg headerLogoImg;

    @a_2
    @c_2("html_title")
    public String htmlTitle;

    @a_2
    @c_2("language")
    public String language;

    @a_2
    @c_2("languageList")
    public LanguageList languageList;

    /**
     * loginYn, mbrNo and myMbrNo are typed Object, so callers must check the runtime type before
     * casting or comparing them.
     */
    @a_2
    @c_2("loginYn")
    public Object loginYn;

    @a_2
    @c_2("mainInfo")
    public MainInfo mainInfo;

    @a_2
    @c_2("mbrNo")
    public Object mbrNo;

    @a_2
    @c_2("myMbrNo")
    public Object myMbrNo;

    @a_2
    @c_2("prdOptYnChk")
    public String prdOptYnChk;

    @a_2
    @c_2("prdasList")
    public List<PrdAs> prdasList = null;

    @a_2
    @c_2("prdasQryCondResDTO")
    public PrdasQryCondResDTO prdasQryCondResDTO;

    @a_2
    @c_2("resPrdas")
    public ResPrdas resPrdas;

    @a_2
    @c_2("schPrdasInfo")
    public SchPrdasInfo schPrdasInfo;

    @a_2
    @c_2("staticDate")
    public String staticDate;
    @a_2
    @c_2("baseUrl")
    public String baseUrl;
    @a_2
    @c_2("LPOINT_SID")
    public String lPOINTSID;
    @a_2
    @c_2("LPOINT_URL")
    public String lPOINTURL;
    @a_2
    @c_2("location")
    public String location;
    @a_2
    @c_2("locationSecure")
    public String locationSecure;
    @a_2
    @c_2("sns_desc")
    public String snsDesc;
    @a_2
    @c_2("sns_image")
    public String snsImage;
    @a_2
    @c_2("sns_title")
    public String snsTitle;
    @a_2
    @c_2("sns_url")
    public String snsUrl;
    @a_2
    @c_2("baseDomain")
    public String baseDomain;
    @a_2
    @c_2("pImgUrl")
    public String pImgUrl;
    @a_2
    @c_2("dispImgUrl")
    public String dispImgUrl;
    @a_2
    @c_2("previewImgUrl")
    public String previewImgUrl;
    @a_2
    @c_2("commonLocale")
    public CommonLocale commonLocale;
    @a_2
    @c_2("cntryCdChk")
    public String cntryCdChk;

    @a_2
    @c_2("frontPcKoKrUrl")
    public String frontPcKoKrUrl;

    @a_2
    @c_2("frontPcEnKrUrl")
    public String frontPcEnKrUrl;

    @a_2
    @c_2("frontPcJaKrUrl")
    public String frontPcJaKrUrl;

    @a_2
    @c_2("frontPcTwKrUrl")
    public String frontPcTwKrUrl;

    @a_2
    @c_2("frontPcZhKrUrl")
    public String frontPcZhKrUrl;

    @a_2
    @c_2("frontMoKoKrUrl")
    public String frontMoKoKrUrl;

    @a_2
    @c_2("frontMoEnKrUrl")
    public String frontMoEnKrUrl;

    @a_2
    @c_2("frontMoJaKrUrl")
    public String frontMoJaKrUrl;

    @a_2
    @c_2("frontMoTwKrUrl")
    public String frontMoTwKrUrl;

    @a_2
    @c_2("frontMoZhKrUrl")
    public String frontMoZhKrUrl;

    @a_2
    @c_2("frontMoJaJpUrl")
    public String frontMoJaJpUrl;

    @a_2
    @c_2("frontMoTwJpUrl")
    public String frontMoTwJpUrl;

    @a_2
    @c_2("recobellCuid")
    public String recobellCuid;

    /**
     * This uses the review-specific PrdasPagingInfo type, unlike SchPrdasInfo.pagingInfo, which
     * uses the common PagingInfo.
     */
    @a_2
    @c_2("prdasPagingInfo")
    public PrdasPagingInfo prdasPagingInfo;

    @a_2
    @c_2("userName")
    public String userName;

    /**
     * The three counts are primitive ints, so they read 0 when never assigned. A 0 cannot tell
     * "absent" from "none".
     */
    @a_2
    @c_2("prdasTotCnt")
    public int prdasTotCnt;

    @a_2
    @c_2("prdasNoFilterAtchTotCnt")
    public int prdasNoFilterAtchTotCnt;

    @a_2
    @c_2("prdChocOptCnt")
    public int prdChocOptCnt;

    @a_2
    @c_2("shortcutIcon")
    public String shortcutIcon;

    @a_2
    @c_2("prdasPvList")
    public List<PrdAs> prdasPvList;
    /**
     * True only for "Y" in either case. null, "N" or any other value gives false, because
     * equalsIgnoreCase on the literal accepts a null argument.
     */
    public boolean isPrdOptYnChk() {
        return "Y".equalsIgnoreCase(this.prdOptYnChk);
    }
}
