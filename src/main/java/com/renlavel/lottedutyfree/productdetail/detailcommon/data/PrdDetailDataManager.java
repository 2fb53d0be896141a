/*
 * Holds the state of one product detail screen: the product model and promotion info, review and
 * Q&A lists with their totals and paging, interest flags and counts, selected package options, and
 * two lazily built web views for the description pages. setPrdDetailNative spreads a native
 * response into setPrdDetail, promotion info, the gift event list and several flags, and
 * setPrdDetail works out review and Q&A visibility and the on/off flag from the product. Reviews
 * arrive through setReview, which replaces the lists, and then addReview, which appends pages. Q&A
 * arrives through setQnaResponse. Type checks such as isNeckTie, isPackage and
 * isOnOffConversionMode read prdDetail.prd directly, so setPrdDetail must first store a detail
 * that has a product. clear() destroys the web views.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailDuration;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDscntItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPagingInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPvListResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ResPrdas;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInqTpList;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.PrdQna;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaPagingInfo;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaResponse;

import app.res.ResourceIds3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.webview3.LottePageWebView;
import app.webview3.SizeWebView;

import app.event.CmpsPrdOpt2;

import pcs.PcsDiscountEvent;

import app.analytics2.DurationSender;

public class PrdDetailDataManager {

    /**
     * 페이징 갯수
     */
    public static final int CNT_PER_PAGE = 10;

    /**
     * 리뷰 옵션에서 사용할 값
     */
    public static final PrdChocOptItem REVIEW_OPTION_ALL = new PrdChocOptItem();

    /**
     * QNA 타입에서 사용할 값
     */
    public static final PrdInqTpList QNA_TYPE_ALL = new PrdInqTpList();

    /**
     * QNA 옵션에서 사용할 값
     */
    public static final PrdChocOptItem QNA_OPTION_ALL = new PrdChocOptItem();

    /**
     * 탭 선택할 인덱스 저장
     */
    public int selectedTabIndex = 0;

    /**
     * 관심
     */
    private String intrstYn = "N";
    /**
     * "Y"/"N" flags and counts for interest. The setters store whatever they are given, with no
     * checks.
     */
    private String intrstBrandYn = "N";
    private int intrstCnt = 0;
    private int intrstBrandCnt = 0;
    /**
     * 리뷰,QNA 노출 유무
     */
    private boolean isShowReview = false;
    /**
     * Set only through setIsShowQnA. It needs a Q&A flag of "Y" and an adult flag of "N".
     */
    private boolean isShowQnA = false;

    public List<PrdDscntItem> pcsPrdDscntItemList = null;
    /**
     * When this is null, isPcsTooltip returns false.
     */
    public PcsDiscountEvent pcsDiscountRate;

    /**
     * 계산기 사용여부
     */
    public boolean isPcsCalculator = true;

    /**
     * setRankedPrdList ignores null and empty lists, so a previous non-empty ranking stays in
     * place.
     */
    public ArrayList<DispPlrtyPrdList> rankedPrdList = null;

    /**
     * 술 여부 (True / False)
     */
    public Boolean isAlcohol = false;

    /**
     * 주류 최대 구매 수량
     */
    public int alcoholMaxQty = 0;

    /**
     * On/Off 상품 여부 (True / False)
     */
    public Boolean isOnOffPrd = false;
    /**
     * 지점 변경 옵션박스 변경 여부
     */
    public Boolean isChangedBranchOptionBox = false;
    /**
     * Ospc 상품 여부
     */
    private boolean isOspcPrd = false;
    /**
     * Ospc 이벤트 만료 여부
     */
    private boolean isOspcEvtExpired = false;

    /**
     * Copied from the native response in setPrdDetailNative.
     */
    private boolean isParlImp = false;

    public String maxBenefitOfrSum;
    public String maxBenefitGlblPrc;
    public String maxBenefitSrpPrc;

    /**
     * 선택된 이종 옵션상품
     */
    public String cmpsPrdNo = ""; //이종옵션 select box 에서 선택된 이종상품 번호
    public String cmpsPrdOptNo = "";  //이종옵션 select box 에서 선택된 이종상품 옵션번호

    /**
     * 이종패키지 상품 보유한 상품옵션여부관련
     */
    public HashMap<String, CmpsPrdOpt2> cmpsPrdOpts = new HashMap<>();

    public int reviewFilterTabOffsetHeight;
    private List<BrandGwpEventList> brandGwpEventList = null;
    //Review

    public ArrayList<PrdAs> bestReviewList = new ArrayList<>();
    /**
     * setReview replaces this list, addReview appends pages to it, and resetReviewList empties it
     * in place.
     */
    private ArrayList<PrdAs> reviewList = new ArrayList<>();
    /**
     * Filled only by setReview, from the response's photo/video list.
     */
    private ArrayList<PrdAs> prdasPvList = new ArrayList<>();
    private PrdasPagingInfo prdasPagingInfo = null;
    private ResPrdas resPrdas; // 리뷰 건수, 작성률 등 Get
    /**
     * Public, so it can be null when assigned directly. The setter turns null into 0.
     */
    public Integer rvFilterSelectedPosition;
    /**
     * Unfiltered total, from setTotalReviewCount. The filtered total below comes from the paging
     * info of setReview.
     */
    private int totalReviewCount = 0;
    private int totalFilterReviewCount = 0;
    private List<PrdChocOptItem> reviewPrdOpt2Items;

    //Qna
    private int totalQnaCount = 0;
    /**
     * Filtered Q&A total, from setQnaResponse. The unfiltered total above comes from
     * setTotalQnaCount.
     */
    private int totalFilterQnaCount = 0;
    private ArrayList<PrdQna> qnaList = new ArrayList<>();
    public QnaPagingInfo qnaPagingInfo;
    private List<PrdChocOptItem> qnaPrdOpt2Items;

    // AX 상품상세 전시영역
    public boolean isOpenDetailWebview = false;
    /**
     * The getter turns null into "N".
     */
    private String prdDescContsTpCd = "N";
    /**
     * setPrdReViewList refills this same list instance, so callers that hold the reference see the
     * new contents.
     */
    public List<PrdAs> prdReviewList = new ArrayList<>(); // 리뷰전시
    private PrdAsReviewStatusResponse prdAsReviewStatusResponse; // 리뷰전시 상품 리뷰
    /**
     * setPrdQnaList swaps in the caller's list, so this reference changes with each set.
     */
    public List<PrdQna> prdQnaList = new ArrayList<>(); // qna 전시


    /**
     * Only its paging info is read, by getPvListPage.
     */
    private PrdasPvListResponse pvListResponse; // 리뷰 포토 & 동영상 존재 관련 페이징 사용하기 위해서 추가

    public LinearLayoutManager manager;

    public int screenY=0;
    public int screenX=0;


    private QnaHeaderResponse qnaHeaderResponse;
    private ReviewHeaderResponse reviewHeaderResponse;
    private ReviewResponse reviewResponse;

    private QnaResponse qnaResponse;
    private RequestCanceler requestCanceler;
    /**
     * Built lazily by loadDetailInfoWeb and destroyed by clear(). resetLoadDetailInfoWeb only
     * drops the reference, so the next load builds a new view.
     */
    SizeWebView detailInfoWebView;

    LottePageWebView detailInfoGdncWebView;


    private ProductDetail prdDetail;
    private PrdDtlPromInfo prdDtlPromInfo;
    private PrdDetailInfoAjax prdDetailInfoAjax;
    private ArrayList<PrdAs> pnmList = new ArrayList<>();
    /**
     * Created once by initDuration and reused after that. A later initDuration restamps it.
     */
    private PrdDetailDuration detailDuration;

    public String channelCd;

    /**
     * 생성자
     */
    public PrdDetailDataManager(RequestCanceler rc, Context context) {
        // The three ALL items are static, so each construction relabels the same shared objects
        // for every instance, with strings from the latest context.
        requestCanceler = rc;
        //콘텍스트 타고 들어가야 한다.
        QNA_TYPE_ALL.comCdTrns = context.getString(ResourceIds3.total);
        QNA_TYPE_ALL.comCd = "";

        //콘텍스트 타고 들어가야 한다.
        QNA_OPTION_ALL.prdChocOptNm = context.getString(ResourceIds3.total_option);
        QNA_OPTION_ALL.addInptVal = "";

        //콘텍스트 타고 들어가야 한다.
        REVIEW_OPTION_ALL.prdChocOptNm = context.getString(ResourceIds3.filter_all_option);
        REVIEW_OPTION_ALL.addInptVal = "";
        REVIEW_OPTION_ALL.setIsAllOption(true);

    }

    /**
     * 쿠키에 채널코드 저장
     */
    public void saveChannelCdCookie() {
        // A null or empty channel code writes no cookie. Otherwise the code is stored as
        // "inChannelCd" on the static domain.
        if(!TextUtils.isEmpty(channelCd)) {
            CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "inChannelCd", channelCd);
        }
    }

    // 리뷰
    public void addReview(ReviewResponse response) {

        // The summary and paging are overwritten with this page's values even when the page has no
        // list. The filtered total is left unchanged. For example, setReview with 10 items
        // followed by addReview with 10 more gives 20 items, with paging from the second page.
        resPrdas = response.resPrdas;
        prdasPagingInfo = response.prdasPagingInfo;

        List<PrdAs> list = response.prdasList;
        if (list == null) return;

        reviewList.addAll(list);
    }

    public void initDuration(String prdNo) {
        // Reuses any existing duration object, then stamps the entry time and the product number.
        if (detailDuration == null) detailDuration = new PrdDetailDuration();
        detailDuration.setInStamp();
        detailDuration.setPrdNo(prdNo);
    }

    public void sendDuration(boolean isLogin) {
        // Sends only after initDuration and only for a logged-in user. The member number is read
        // from the login session at send time, before the exit stamp is taken.
        if (detailDuration != null && isLogin) {
            detailDuration.setMbrNo(LotteApplication.getInstance().getLoginSession().getMbrNo());
            detailDuration.setOutStamp();
            DurationSender.send(detailDuration);
        }
    }

    /**
     * After this, the load methods build fresh web views, because both references are null.
     */
    public void clear() {
        manager = null;

        if (detailInfoWebView != null ) {
            detailInfoWebView.destroy();

            detailInfoWebView = null;
        }

        if (detailInfoGdncWebView != null)
        {
            detailInfoGdncWebView.destroy();

            detailInfoGdncWebView = null;
        }
    }

    public void cancelOnDestroy(DataFetcher<?> fetch) {
        // Without a canceler, the fetch is not registered.
        if (requestCanceler != null) requestCanceler.cancelOnDestroy(fetch);

    }

    //온오프 변환 모드일 경우 
    public boolean isOnOffConversionMode() {
        // Needs a stored detail with a product. Returns true only when the on/off flag is set and
        // the product is neither a 7dd-shop-use product nor a package.
        Prd prd = prdDetail.prd;
        return isOnOffPrd && !prd.is7ddShopUse() && !prd.isPackagePrd();
    }

    //넥타이
    public boolean isNeckTie() {
        Prd prd = prdDetail.prd;
        // Calling equals on the literal makes a null code give false rather than throw. A stored
        // detail is still required.
        String prdTpSctCd = prd.prdTpSctCd;
        return "04".equals(prdTpSctCd);
    }


    public boolean isParlImp() {
        return isParlImp;
    }

    public void setParlImp(boolean parlImp) {
        isParlImp = parlImp;
    }

    /**
     * 패키지 상품
     *
     */
    public boolean isPackage() {
        Prd prd = prdDetail.prd;
        // This is the same "02" test that isSoYn uses to pick the package sold-out flag.
        String prdTpSctCd = prd.prdTpSctCd;
        return "02".equals(prdTpSctCd);
    }

    public boolean isCountryKr() {
        // Returns false only for a non-null country other than "kr", compared case-insensitively.
        // For example, "KR" gives true, "jp" gives false, and a null country or no detail gives
        // true.
        if(prdDetail != null)
        {
            String clientCountry = prdDetail.clientCountry;
            if (clientCountry != null && !"kr".equalsIgnoreCase(clientCountry)) return false;
        }

        return true;
    }

    public String getPrdDescContsTpCd() { return (prdDescContsTpCd == null) ? "N" : prdDescContsTpCd;}
    public void setPrdDescContsTpCd(String prdDescContsTpCd) {
        this.prdDescContsTpCd = prdDescContsTpCd;
    }



    public PrdAsReviewStatusResponse getPrdReviewData() {
        return prdAsReviewStatusResponse;
    }
    public void setPrdReviewData(PrdAsReviewStatusResponse prdAsReviewStatusResponse) {
        this.prdAsReviewStatusResponse = prdAsReviewStatusResponse;
    }

    public QnaResponse getQnaResponse() {
        return qnaResponse;
    }

    public List<PrdAs> getPrdReviewList() {
        return prdReviewList;
    }
    public void setPrdReViewList(List<PrdAs> prdReviewList) {
        // The argument must be non-null because addAll is called on it. The old contents are
        // discarded before the copy.
        if(this.prdReviewList.size() > 0){
            this.prdReviewList.clear();
        }

        this.prdReviewList.addAll(prdReviewList);
    }

    public List<PrdQna> getPrdQnaList() {
        return prdQnaList;
    }
    public void setPrdQnaList(List<PrdQna> prdQnaList) {
        // The old list is emptied before the reference is replaced, so anyone still holding the
        // previous list sees it empty.
        if(this.prdQnaList.size() > 0){
            this.prdQnaList.clear();
        }

        this.prdQnaList = prdQnaList;
    }


    // 리뷰 작성률, 작성 정보 get
    public ResPrdas getResPrdas() {
        return resPrdas;
    }


    public PrdAs getReviewItem(int pos) {
        // An out-of-range index, such as -1 or the list size, returns null instead of throwing.
        // The same holds for the two lookups below.
        return (pos > -1 && pos < reviewList.size()) ? reviewList.get(pos) : null;
    }

    public PrdAs getBestReviewItem(int pos) {
        return (pos > -1 && pos < bestReviewList.size()) ? bestReviewList.get(pos) : null;
    }

    public PrdQna getQnaItem(int pos) {
        return (pos > -1 && pos < qnaList.size()) ? qnaList.get(pos) : null;
    }



    public void setQnaResponse(QnaResponse qnaResponse) {
        this.qnaResponse = qnaResponse;

        // A fresh list, so lists handed out earlier keep the old items.
        qnaList = new ArrayList<>();

        List<PrdQna> list = qnaResponse.prdQnaList;

        // Paging and the filtered total are updated only when the response has a list. Otherwise
        // the previous paging stays. Paging info must be present whenever a list is.
        if (list != null) {
            qnaList.addAll(list);
            qnaPagingInfo = qnaResponse.qnaPagingInfo;
            totalFilterQnaCount = qnaPagingInfo.totCnt;
        }
    }


    // 리뷰
    public void setReview(ReviewResponse response) {
        reviewResponse = response;

        // Fresh lists, so references handed out earlier keep the previous contents.
        bestReviewList = new ArrayList<>();
        reviewList = new ArrayList<>();
        prdasPvList = new ArrayList<>();

        List<PrdAs> list = response.bestList;
        if (list != null) bestReviewList.addAll(list);

        list = response.prdasPvList;
        if (list != null) {
            prdasPvList.addAll(list);
        }

        list = response.prdasList;

        // Without a main list, the summary, paging and filtered total keep their earlier values,
        // while the best and photo/video lists are already refreshed.
        if (list == null) return;

        // Replaces the list made above with a copy of the response list.
        reviewList = new ArrayList<>(response.prdasList);

        resPrdas = response.resPrdas;
        prdasPagingInfo = response.prdasPagingInfo;
        totalFilterReviewCount = prdasPagingInfo.totCnt;
    }


    public void clearReviews() {
        // Swaps in new lists and resets counts and header data. The photo/video list and its
        // paging response are kept.
        bestReviewList = new ArrayList<>();
        reviewList = new ArrayList<>();

        reviewPrdOpt2Items = null;
        reviewHeaderResponse = null;
        reviewResponse = null;
        resPrdas = null;
        prdAsReviewStatusResponse=null;
        prdasPagingInfo = null;
        totalReviewCount = 0;
        totalFilterReviewCount = 0;
    }

    public void clearQnas() {
        qnaHeaderResponse = null;
        qnaResponse = null;

        qnaPagingInfo = null;
        totalQnaCount = 0;
        totalFilterQnaCount = 0;
        qnaList = new ArrayList<>();

        qnaPrdOpt2Items = null;
    }

    public void resetReviewList() {
        // Empties in place, so totals and paging stay as they are. clearReviews, by contrast,
        // resets them.
        bestReviewList.clear();
        reviewList.clear();
    }

    public void resetQnaList() {
        qnaList.clear();
    }

    public void resetLoadDetailInfoWeb() {
        detailInfoWebView = null;
    }

    public WebView getDetailInfoWebView() {
        return detailInfoWebView;
    }

    public void loadDetailInfoWeb(Context context, String url) {
        // Built once and reused. Later calls only load the new URL. The context must be an
        // Activity because of the cast.
        if (detailInfoWebView == null) {
            detailInfoWebView = new SizeWebView(context);

            detailInfoWebView.setWebviewSettings((Activity) context);
        }
        Logger.d("LDF_WEB", "loadUrl(상품 설명): " + url, true);
        detailInfoWebView.loadUrl(url);
    }

    public void loadDetailInfoGdncWeb(Context context, String url) {
        // Same lazy creation as loadDetailInfoWeb, but for the usage guide page, on its own view.
        if (detailInfoGdncWebView == null) {
            detailInfoGdncWebView = new LottePageWebView(context);

            detailInfoGdncWebView.setWebviewSettings((Activity) context);
        }
        Logger.d("LDF_WEB", "loadUrl(상품 설명 이용안내): " + url, true);
        detailInfoGdncWebView.loadUrl(url);
    }


    public WebView getDetailInfoGdncWebView() {
        return detailInfoGdncWebView;
    }

    /**
     * 이종패키지 옵션상품 중 앱에서 선택된 옵션을 웹뷰에 전달
     */
    public void sendChangePkgPrdOptInfo() {
        // Without the description web view nothing is sent, and the flags stay pending for a later
        // call.
        if (getDetailInfoWebView() != null) {
            for (Map.Entry<String, CmpsPrdOpt2> entry : cmpsPrdOpts.entrySet()) {
                String key = entry.getKey();
                CmpsPrdOpt2 opt = entry.getValue();
                if (opt.isAppToWeb()) {
                    Logger.log("LP25-437 이종패키지 옵션상품 옵션선택", "===> isAppToWeb key : " + key + "opNo: " + opt.optNo);
                    // Calls the page's changePkgPrdOptInfo with the package product key and the
                    // option number, each inside single quotes.
                    getDetailInfoWebView().evaluateJavascript("javascript:changePkgPrdOptInfo('" + key + "','" + opt.optNo + "')", null);
                    // Clearing the flag means each pending selection is sent only once.
                    opt.setAppToWeb(false);
                    // Putting back an existing key only replaces its value, which is not a
                    // structural change, so the loop over entrySet does not fail.
                    cmpsPrdOpts.put(key, opt);
                }
            }
        }
    }


    @NonNull
    public ArrayList<PrdAs> getReviewList() {
        // Recreates and stores an empty list when the field is null, so the result is never null.
        return (reviewList == null) ? reviewList = new ArrayList<>() : reviewList;
    }

    @NonNull
    public ArrayList<PrdAs> getBestReviewList() {
        if(bestReviewList == null) bestReviewList = new ArrayList<>();
        return bestReviewList;
    }


    public ArrayList<PrdQna> getQnaList() {
        return (qnaList == null) ? qnaList = new ArrayList<>() : qnaList;
    }

    public int getQnaLoadCnt() {
        // This is the number of Q&A items loaded so far, not the server total.
        return qnaList.size();
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public int getTotalFilterReviewCount() {
        return totalFilterReviewCount;
    }

    public Integer getRvFilterSelectedPosition() {
        return rvFilterSelectedPosition;
    }

    public void setRvFilterSelectedPosition(Integer rvFilterSelectedPosition) {
        if(rvFilterSelectedPosition != null)
        {
            this.rvFilterSelectedPosition = rvFilterSelectedPosition;
        }
        else
        {
            // Null is stored as 0, so the getter returns null only when the public field is
            // assigned directly.
            this.rvFilterSelectedPosition = 0;
        }
    }

    public List<PrdChocOptItem> getReviewPrdOpt2List() {
        // When unset, a new empty list is returned each call and not stored, so anything added to
        // it is lost.
        return (reviewPrdOpt2Items == null) ? new ArrayList<>() : reviewPrdOpt2Items;
    }

    public void setReviewPrdOpt2List(List<PrdChocOptItem> items) {
        this.reviewPrdOpt2Items = items;
    }

    public void setTotalQnaCount(QnaResponse response) {
        QnaPagingInfo qnaPagingInfo = response.qnaPagingInfo;
        // Without paging info, the previous unfiltered total is kept.
        if (qnaPagingInfo != null) totalQnaCount = qnaPagingInfo.totCnt;
    }

    public void setTotalReviewCount(ReviewResponse response) {
        PrdasPagingInfo prdsPagingInfo = response.prdasPagingInfo;
        if (prdsPagingInfo != null) totalReviewCount = prdsPagingInfo.totCnt;
    }

    public int getTotalQnaCount() {
        return totalQnaCount;
    }

    public int getTotalFilterQnaCount() {
        return totalFilterQnaCount;
    }

    public List<PrdChocOptItem> getQnaPrdOpt2List() {
        return (qnaPrdOpt2Items == null) ? new ArrayList<>() : qnaPrdOpt2Items;
    }

    public void setQnaPrdOpt2List(List<PrdChocOptItem> items) {
        this.qnaPrdOpt2Items = items;
    }

    public void setRankedPrdList(ArrayList<DispPlrtyPrdList> rankPrdList) {
        // Only a non-null, non-empty ranking replaces the stored one.
        if (rankPrdList != null && rankPrdList.size() > 0 ) {
            this.rankedPrdList = rankPrdList;
        }
    }

    public void setEbtqAlcoholData(PrdDetailNative plNative) {
        // Both values are copied from the native response.
        this.isAlcohol = plNative.isCateAlcoholYn();
        this.alcoholMaxQty = plNative.alcoholMaxQty();
    }

    public void setIsOnOffPrd(@Nullable Prd prd) {
        // A null product leaves the flag unchanged. The value is read from the stored detail's
        // product, which is the same object when called from setPrdDetail.
        if (prd != null) {
            this.isOnOffPrd = "Y".equalsIgnoreCase(prdDetail.prd.dtlPageChovrYn);
        }
    }

    public void setPrdDetail(ProductDetail productDetailPLT) {
        this.prdDetail = productDetailPLT;

        Prd prd;
        // A null detail is stored as is, and the flag setters below then skip, so the previous
        // visibility flags remain.
        if (productDetailPLT != null) prd = productDetailPLT.prd;
        else prd = null;

        setIsShowReview(prd);
        setIsShowQnA(prd);
        setIsOnOffPrd(prd);
    }

    public void setPrdDetailNative(PrdDetailNative plNative) {
        // setPrdDetail accepts the native response as a ProductDetail, and runs first so the
        // visibility flags come from this product. plNative must be non-null.
        setPrdDetail(plNative);
        setPrdDtlPromInfo(plNative);
        setBrandGwpEventList(plNative.getBrandGwpEventList());
        setOspcPrd(plNative.isOspcPrd());
        setOspcEvtExpired(plNative.isOspcEvtExpired());
        setParlImp(plNative.isParlImp());
    }

    public void setPrdDtlPromInfo(PrdDtlPromInfo prdDtlInfo) {
        this.prdDtlPromInfo = prdDtlInfo;
    }

    private void setPrdDtlPromInfo(PrdDetailNative plNative) {
        // Builds promotion info from the native response. Calls with a PrdDetailNative argument
        // resolve to this overload rather than the public one.
        this.prdDtlPromInfo = new PrdDtlPromInfo(plNative);
    }

    public void clearBrandGwpEventList()
    {
        brandGwpEventList = null;
    }

    public void setBrandGwpEventList(List<BrandGwpEventList> plNative)
    {
        brandGwpEventList = plNative;
    }


    public List<BrandGwpEventList> getBrandGwpEventList()
    {
        return brandGwpEventList;
    }

    /**
     * pv 리뷰
     */
    @NonNull
    public ArrayList<PrdAs> getPrdasPvList() {
        // Recreates an empty list when the field is null, so the result is never null.
        if(prdasPvList == null) prdasPvList = new ArrayList<>();
        return prdasPvList;
    }

    public int getPvListCount() {
        // Unfiltered photo/video attachment total from the last setReview. It is 0 before any
        // review response is stored.
        if (reviewResponse != null) return reviewResponse.prdasNoFilterAtchTotCnt;
        return 0;
    }

    public Long getPvListPage() {
        // Current photo/video page number. It falls back to 1 when no response or paging is
        // stored.
        if (pvListResponse != null && pvListResponse.getPrdasPvPagingInfo() != null) {
            return pvListResponse.getPrdasPvPagingInfo().curPageNo;
        }
        return 1L;
    }

    public void setPvListResponse(PrdasPvListResponse pvListResponse) {
        this.pvListResponse = pvListResponse;
    }


    public ProductDetail getPrdDetail()
    {
        return prdDetail;
    }

    public String getCmpsPrdNo()
    {
        return cmpsPrdNo;
    }

    public void setCmpsPrdNo(String cmpsPrdNo)
    {
        this.cmpsPrdNo = cmpsPrdNo;
    }

    public void setintrstCnt(int i) {
        intrstCnt  = i;
    }

    public void setIntrstBrandCnt(int bCnt) {
        intrstBrandCnt = bCnt;
    }

    public void setIntrstBrandYn(String yn) {
        intrstBrandYn = yn;
    }

    public void setintrstYn(String yn) {
        intrstYn = yn;
    }

    public String getIntrstBrandYn() {
        return intrstBrandYn;
    }

    public int getintrstCnt() {
        return intrstCnt;
    }

    public int getIntrstBrandCnt() {
        return intrstBrandCnt;
    }

    public String getintrstYn() {
        return intrstYn;
    }

    /**
     * 프로모션 정보 가져오기
     */
    public PrdDtlPromInfo getPrdDtlPromInfo() {
        return prdDtlPromInfo;
    }



    public ArrayList<PrdAs> getPnmList() {
        return pnmList;
    }
    public void setPnmList(ArrayList<PrdAs> pnmList) {
        this.pnmList = pnmList;
    }

    public boolean isEmptyCheckPcsPrdOptList(){
        // Returns true only when a detail is stored and its option list has at least one entry.
        if( (getPrdDetail() == null) || (getPrdDetail().getPcsPrdOptList() == null) || (getPrdDetail().getPcsPrdOptList().size() <= 0) ) return false;

        return true;
    }

    public boolean isEmptyResPrdas(){
        // True when no review summary is stored, either before a review response arrives or after
        // clearReviews.
        if(getResPrdas() == null) return true;

        return false;

    }


    public PrdDetailInfoAjax getPrdDetailInfoAjax() {
        return prdDetailInfoAjax;
    }

    public void setDetailInfoAjax(PrdDetailInfoAjax prdDetailInfoAjax) {
        this.prdDetailInfoAjax = prdDetailInfoAjax;
    }


    public boolean isShowReview() {
        return isShowReview;
    }

    public boolean isShowQnA() {
        return isShowQnA;
    }


    public LinearLayoutManager getManager() {
        return manager;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.manager = manager;
    }

    public ReviewHeaderResponse getReviewHeaderResponse() {
        return reviewHeaderResponse;
    }

    public void setReviewHeaderResponse(ReviewHeaderResponse reviewHeaderResponse) {
        this.reviewHeaderResponse = reviewHeaderResponse;
    }

    public QnaHeaderResponse getQnaHeaderResponse() {
        return qnaHeaderResponse;
    }

    public void setQnaHeaderResponse(QnaHeaderResponse qnaHeaderResponse) {
        this.qnaHeaderResponse = qnaHeaderResponse;
    }

    public ReviewResponse getReview() {
        return reviewResponse;
    }

    public PrdasPagingInfo getPrdasPagingInfo() {
        return prdasPagingInfo;
    }



    private boolean isHaveList() {
        // Requires the product's shop list to be non-null.
        return prdDetail.prd.oflShopInfoList.size() > 0;

    }

    private boolean isSoYn() {
        boolean result;
        // Type "02" uses the package sold-out flag. Every other type uses the product flag.
        if ("02".equals(prdDetail.prd.prdTpSctCd)){
            result = getPrdDetail().isPkgBtnSoYn();
        }else{
            result = getPrdDetail().isPrdSoYn();
        }

        return result;
    }

    public boolean isOflStockExpYn(int viewPos){
        if (prdDetail == null || prdDetail.prd == null) return false;

        // Positions 1003 and 1004 replace the sold-out test with the "04" type exclusion. For
        // example, with the stock flag set, two shops and type "04", position 1003 gives false. At
        // position 5 with the product sold-out flag set, the result is true.
        if (viewPos == 1003 || viewPos == 1004){
            return prdDetail.prd.isOflStockExpYn() && isHaveList() && !(isNeckTie());
        }
        return prdDetail.prd.isOflStockExpYn()
                && isHaveList()
                && isSoYn();
    }


    private void setIsShowReview(@Nullable Prd prd) {
        if (prd != null) {
            // Only "Y", compared case-insensitively, shows reviews. Any other value, including
            // null, hides them.
            this.isShowReview = "Y".equalsIgnoreCase(prd.prdasYn); // 리뷰 유무
        }
    }

    private void setIsShowQnA(@Nullable Prd prd) {
        if (prd != null) {
            // A null or "Y" adult flag hides Q&A. For example, a Q&A flag of "Y" with an adult
            // flag of "n" shows it.
            final boolean isShowAdltDisp = "N".equalsIgnoreCase(prd.adltPrdYn); // 성인 상품이 아닌 경우

            this.isShowQnA = "Y".equalsIgnoreCase(prd.prdQnAYn) // QNA 유무
                    && isShowAdltDisp;
        }
    }


    public boolean isPcsTooltip() {

        // A null discount event counts as no tooltip.
        if (pcsDiscountRate == null) return false;

        return pcsDiscountRate.isTooltip;
    }


    public boolean isOspcPrd() {
        return isOspcPrd;
    }

    /**
     * Set from the native response in setPrdDetailNative.
     */
    public void setOspcPrd(boolean ospcPrd) {
        isOspcPrd = ospcPrd;
    }

    public boolean isOspcEvtExpired() {
        return isOspcEvtExpired;
    }

    /**
     * Set from the native response in setPrdDetailNative, alongside the Ospc product flag.
     */
    public void setOspcEvtExpired(boolean ospcEvtExpired) {
        isOspcEvtExpired = ospcEvtExpired;
    }

}
