/*
 * Holds the state of a product detail screen: product, promotion, deal and personal data, paged
 * review and Q&A lists with their totals, and two lazily built web views. Network results are
 * pushed in through setters such as setPrdDetailNative, setReview/addReview and setQnaResponse,
 * and the many derived flags (deal type, group buy, show review/Q&A, offline stock end) are then
 * read from that stored data. Pending requests are handed to the injected RequestCanceler. clear
 * must be called when the screen goes away so both web views are destroyed and the layout manager
 * is released.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.DomainProvider;
import com.renlavel.lottedutyfree.common.data.sub_data.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventList;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInqTpList;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdQna;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaPagingInfo;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPagingInfo;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasPvListResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ResPrdas;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PersonalAjax;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailDuration;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDscntItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.util.ApiUtils;
import com.renlavel.lottedutyfree.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lb.LotteryPopupDialog;

import n9.AnalyticsTracker;

import ob.GdncWebView;
import ob.DetailInfoWebView;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import app.event.CmpsPrdOpt2;
import pcs.PcsDiscountEvent;

public class PrdDetailDataManager {

    /**
     * Page size exposed to callers for review and Q&A paging requests.
     */
    public static final int CNT_PER_PAGE = 10;
    /**
     * These three "all" placeholders are static, so every construction of this class overwrites
     * their labels with strings from the given context, and all instances share them.
     */
    public static final PrdChocOptItem REVIEW_OPTION_ALL = new PrdChocOptItem();
    public static final PrdInqTpList QNA_TYPE_ALL = new PrdInqTpList();
    public static final PrdChocOptItem QNA_OPTION_ALL = new PrdChocOptItem();
    /**
     * Read by saveChannelCdCookie, which writes it only when it is non-empty.
     */
    public String channelCd;

    private RequestCanceler requestCanceler;

    /**
     * Index of the currently selected tab; it is only stored here.
     */
    public int selectedTabIndex = 0;

    /**
     * Fills the shared "all" placeholders with localized labels and an empty code or input value,
     * so that selecting one means no filter. Only the review placeholder is marked as an all
     * option.
     */
    public PrdDetailDataManager(RequestCanceler requestCanceler, Context context) {
        this.requestCanceler = requestCanceler;

        QNA_TYPE_ALL.comCdTrns = context.getString(StringRes.qna_type_all);
        QNA_TYPE_ALL.comCd = "";

        QNA_OPTION_ALL.prdChocOptNm = context.getString(StringRes.qna_option_all);
        QNA_OPTION_ALL.addInptVal = "";

        REVIEW_OPTION_ALL.prdChocOptNm = context.getString(StringRes.review_option_all);
        REVIEW_OPTION_ALL.addInptVal = "";
        REVIEW_OPTION_ALL.setIsAllOption(true);
    }

    /**
     * Registers the call with the canceler so it can be cancelled with the screen; if the canceler
     * is null the call is simply not tracked.
     */
    public void cancelOnDestroy(DataFetcher call) {
        RequestCanceler requestCanceler = this.requestCanceler;
        if (requestCanceler != null) {
            requestCanceler.register(call);
        }
    }

    public String maxBenefitGlblPrc;        // 최대 혜택가
    public String maxBenefitSrpPrc;         // 최대 혜택 원화
    public String maxBenefitOfrSum;         // 최대 혜택가 앞에 오는 문구
    public PcsDiscountEvent pcsDiscountRate; // PCS 할인율
    /**
     * Left null until assigned; readers must handle a null list.
     */
    public List<PrdDscntItem> pcsPrdDscntItemList = null;

    public boolean isPcsCalculator = true;
    /**
     * Stays null until setRankedPrdList receives a non-empty list.
     */
    public ArrayList<DispPlrtyPrdList> rankedPrdList = null;

    private DealInfo dealInfo;
    private PersonalAjax personalAjax;
    private ProductDetail prdDetail;
    private PrdDtlPromInfo prdDtlPromInfo;
    private PrdDetailInfoAjax prdDetailInfoAjax;
    /**
     * getTabSelectedGroup returns the inverse of this flag, so false means the group-buy tab is
     * treated as selected.
     */
    public boolean isPrdBuy;       // 구매/ 예약 전환이 되었나 여부

    public boolean isReSet;
    public boolean isReserveReset;

    public Boolean isAlcohol      = false;
    public int     alcoholMaxQty  = 0;

    public  Boolean isOnOffPrd = false;
    public  Boolean isChangedBranchOptionBox = false;

    private String intrstYn = "N";
    private String intrstBrandYn = "N";
    private boolean isOspcPrd = false; // end of the supply point only goods
    private boolean isOspcEvtExpired = false; // end of the supply point only goods event
    private boolean isParlImp = false;

    public String cmpsPrdNo = "";
    public String cmpsPrdOptNo = "";
    public int reviewFilterTabOffsetHeight = 0;
    /**
     * Options for packaged component products, keyed by the value that sendChangePkgPrdOptInfo
     * passes to the web page as the first argument.
     */
    public HashMap<String, CmpsPrdOpt2> cmpsPrdOpts = new HashMap<>();

    private int intrstCnt = 0;
    private int intrstBrandCnt = 0;

    /**
     * Both web views are created on first load and reused; clear destroys them.
     */
    GdncWebView detailInfoGdncWebView = null;
    DetailInfoWebView detailInfoWebView = null;

    private boolean isShowReview = false;
    private boolean isShowQnA = false;

    private List<BrandGwpEventList> brandGwpEventList = null;

    /* Review */
    // 상단 FULL ASPECT의 포토/동영상 후기
    public ArrayList<PrdAs> bestReviewList = new ArrayList<>();
    private PrdAsReviewStatusResponse prdAsReviewStatusResponse;
    private ReviewHeaderResponse reviewHeaderResponse;
    private ReviewResponse reviewResponse;
    private ArrayList<PrdAs> reviewList = new ArrayList<>();
    /**
     * Null until set; the setter maps null to 0.
     */
    public Integer rvFilterSelectedPosition;
    private ArrayList<PrdAs> prdasPvList = new ArrayList<>();
    private ResPrdas resPrdas;
    /**
     * Null until setReview or addReview stores paging info from a response.
     */
    private PrdasPagingInfo prdasPagingInfo = null;
    private PrdasPvListResponse pvListResponse;
    private List<PrdChocOptItem> reviewPrdOpt2Items;
    private int totalReviewCount = 0;
    /**
     * Total for the current filter, taken from the paging info in setReview; totalReviewCount
     * holds the unfiltered total.
     */
    private int totalFilterReviewCount = 0;

    /* QnA 문의 */
    private QnaHeaderResponse qnaHeaderResponse;
    public QnaPagingInfo qnaPagingInfo;
    private QnaResponse qnaResponse;
    private int totalQnaCount = 0;
    /**
     * Filtered Q&A total from setQnaResponse, kept apart from the unfiltered totalQnaCount.
     */
    private int totalFilterQnaCount = 0;
    private ArrayList<PrdQna> qnaList = new ArrayList<>();
    private List<PrdChocOptItem> qnaPrdOpt2Items;
    public boolean isOpenDetailWebview = false;

    /**
     * Defaults to "N", and the getter also returns "N" when it is null.
     */
    private String prdDescContsTpCd = "N"; // 상품 상세 탭 구분

    public List<PrdAs> prdReviewList = new ArrayList<>();

    public List<PrdQna> prdQnaList = new ArrayList<>();

    public LinearLayoutManager manager;

    /**
     * Replaced by reference in setPnmList, so it holds whatever list the caller passed, including
     * null.
     */
    private ArrayList<PrdAs> pnmList = new ArrayList<>();

    public boolean isShowQnA() {
        return isShowQnA;
    }
    /**
     * Shows Q&A only when Q&A is enabled and the product is not adult-only. For example, prdQnAYn
     * "Y" with adltPrdYn "N" gives true, and adltPrdYn "Y" gives false. A null prd leaves the
     * previous value in place.
     */
    private void setIsShowQnA(@Nullable Prd prd) {
        if (null != prd) {
            isShowQnA = "Y".equalsIgnoreCase(prd.prdQnAYn) && "N".equalsIgnoreCase(prd.adltPrdYn);
        }
    }

    public boolean isShowReview() {
        return isShowReview;
    }

    /**
     * Only prdasYn matters here ("y" or "Y" gives true). A null prd keeps the previous value.
     */
    private void setIsShowReview(@Nullable Prd prd) {
        if (null != prd) {
            isShowReview = "Y".equalsIgnoreCase(prd.prdasYn);
        }
    }    public int screenY = 0;
    public int screenX = 0;

    /**
     * Guards both ends of the range. With 10 loaded items, indexes -1 and 10 return null and 0 to
     * 9 return items, so callers must null-check.
     */
    public PrdQna getQnaItem(int index) {
        if (index <= -1 || index >= qnaList.size()) {
            return null;
        }

        return qnaList.get(index);
    }

    /**
     * Reads from the paged review list, not the best list; out-of-range indexes return null.
     */
    public PrdAs getReviewItem(int index) {
        if (index <= -1 || index >= reviewList.size()) {
            return null;
        }

        return reviewList.get(index);
    }

    /**
     * Reads from the best review list, which setReview rebuilds on each call; out-of-range indexes
     * return null.
     */
    public PrdAs getBestReviewItem(int index) {
        if (index <= -1 || index >= bestReviewList.size()) {
            return null;
        }

        return bestReviewList.get(index);
    }

    /**
     * The product data is split across two objects, so the screen is ready only when both are
     * stored. setPrdDetailNative sets both in one call.
     */
    public boolean isDataReady() {
        // PrdDetailDataManager 가 가지고 있어야 하는 데이터와 @ProducDetail 을 상속받은 데이터가 안드로이드쪽에서 나누어져 있다.
        // 따라서 두개 조합해서 있어야 다 있는것이다.
        return (prdDetail != null && prdDtlPromInfo != null);
    }

    /**
     * Returns "Y" only when a deal exists, its type code is "01" and the group tab is selected
     * (isPrdBuy false); otherwise it returns "". For example, dealTpCd "01" with isPrdBuy true
     * gives "".
     */
    public String getAlsoBuyCode() {
        return getDealInfo() != null && "01".equalsIgnoreCase(getDealTypeCode()) && getTabSelectedGroup() ? "Y" : "";
    }

    public ProductDetail getPrdDetail() {
        return prdDetail;
    }

    /**
     * The show-review, show-Q&A and on/off flags are recomputed from the new product. Passing null
     * keeps the old flag values, because each setter skips a null prd.
     */
    public void setPrdDetail(ProductDetail prdDetail) {
        this.prdDetail = prdDetail;
        setIsShowReview(prdDetail != null ? prdDetail.prd : null);
        setIsShowQnA(prdDetail != null ? prdDetail.prd : null);
        setIsOnOffPrd(prdDetail != null ? prdDetail.prd : null);
    }

    /**
     * The argument must not be null, since its methods are called directly. setPrdDetail runs
     * first so the display flags are set, and the same object then also becomes the promotion
     * info, which makes isDataReady true.
     */
    public void setPrdDetailNative(PrdDetailNative prdDetail) {
        setPrdDetail(prdDetail);
        setPrdDtlPromInfo(prdDetail);
        setBrandGwpEventList(prdDetail.getBrandGwpEventList());
        setOspcPrd(prdDetail.isOspcPrd());
        setOspcEvtExpired(prdDetail.isOspcEvtExpired());
        setParlImp(prdDetail.isParlImp());
    }

    public PrdDtlPromInfo getPrdDtlPromInfo() {
        return prdDtlPromInfo;
    }

    public void setPrdDtlPromInfo(PrdDtlPromInfo prdDtlPromInfo) {
        this.prdDtlPromInfo = prdDtlPromInfo;
    }

    /**
     * Builds a new promotion wrapper from the native detail and replaces whatever promotion info
     * was stored before.
     */
    private void setPrdDtlPromInfo(PrdDetailNative prdDetail) {
        prdDtlPromInfo = new PrdDtlPromInfo(prdDetail);
    }

    public boolean isParlImp() {
        return isParlImp;
    }

    public void setParlImp(boolean parlImp) {
        isParlImp = parlImp;
    }

    public boolean isOspcEvtExpired() {
        return isOspcEvtExpired;
    }

    public void setOspcEvtExpired(boolean ospcEvtExpired) {
        isOspcEvtExpired = ospcEvtExpired;
    }

    public boolean isOspcPrd() {
        return isOspcPrd;
    }

    public void setOspcPrd(boolean ospcPrd) {
        isOspcPrd = ospcPrd;
    }

    public PrdDetailInfoAjax getPrdDetailInfoAjax() {
        return prdDetailInfoAjax;
    }

    public void setDetailInfoAjax(PrdDetailInfoAjax prdDetailInfoAjax) {
        this.prdDetailInfoAjax = prdDetailInfoAjax;
    }

    public void setDealInfo(DealInfo dealInfo) {
        this.dealInfo = dealInfo;
    }

    /**
     * Afterwards every deal-based check (deal type, group buy, lottery) sees no deal.
     */
    public void clearDealInfo() {
        if (this.dealInfo != null)
            this.dealInfo = null;
    }

    /**
     * Returns the stored deal or null; every deal check here starts by testing this for null.
     */
    public DealInfo getDealInfo() {
        return this.dealInfo != null ? this.dealInfo : null;
    }

    public void setPersonalAjax(PersonalAjax personalAjax) {
        this.personalAjax = personalAjax;
    }

    public PersonalAjax getPersonalAjax() {
        return personalAjax;
    }

    public String getintrstYn() {
        return intrstYn;
    }

    public void setintrstYn(String inStrYn) {
        this.intrstYn = inStrYn;
    }

    public int getintrstCnt() {
        return intrstCnt;
    }

    public void setintrstCnt(int intrstCnt) {
        this.intrstCnt = intrstCnt;
    }

    public String getIntrstBrandYn() {
        return intrstBrandYn;
    }

    public void setIntrstBrandYn(String intrstBrandYn) {
        this.intrstBrandYn = intrstBrandYn;
    }

    public int getIntrstBrandCnt() {
        return intrstBrandCnt;
    }

    public void setIntrstBrandCnt(int intrstBrandCnt) {
        this.intrstBrandCnt = intrstBrandCnt;
    }

    /**
     * Only drops the reference, so the next loadDetailInfoWeb builds a new view; unlike clear, it
     * does not call destroy.
     */
    public void resetLoadDetailInfoWeb() {
        detailInfoWebView = null;
    }

    /**
     * The context must be an Activity, because it is cast for the web view settings; any other
     * context throws ClassCastException. The view is built once, and later calls only load the new
     * URL into it.
     */
    public void loadDetailInfoGdncWeb(Context context, String webUrl) {
        if (detailInfoGdncWebView == null) {
            detailInfoGdncWebView = new GdncWebView(context);
            detailInfoGdncWebView.setWebviewSettings((Activity) context);
        }
        detailInfoGdncWebView.loadUrl(webUrl);
    }

    public WebView getDetailInfoGdncWebView() {
        return detailInfoGdncWebView;
    }

    /**
     * Same lazy build-and-reuse as the guidance view, with the same requirement that the context
     * be an Activity.
     */
    public void loadDetailInfoWeb(Context context, String webUrl) {
        if (detailInfoWebView == null) {
            detailInfoWebView = new DetailInfoWebView(context);
            detailInfoWebView.setWebviewSettings((Activity) context);
        }
        detailInfoWebView.loadUrl(webUrl);
    }

    public WebView getDetailInfoWebView() {
        return detailInfoWebView;
    }

    /**
     * Destroys both web views before nulling them, so a later load call creates fresh views. The
     * stored product and review data are left as they are.
     */
    public void clear() {
        manager = null;

        if (detailInfoWebView != null) {
            detailInfoWebView.destroy();
            detailInfoWebView = null;
        }
        if (detailInfoGdncWebView != null) {
            detailInfoGdncWebView.destroy();
            detailInfoGdncWebView = null;
        }
    }

    /**
     * Replaces rather than appends: the best, PV and review lists are all reset first. If the
     * response has no prdasList, the method returns early and resPrdas, the paging info and the
     * filtered total keep their earlier values. When prdasList is present, prdasPagingInfo must
     * also be non-null, because its totCnt is read directly.
     */
    public void setReview(ReviewResponse reviewResponse) {
        this.reviewResponse = reviewResponse;
        bestReviewList = new ArrayList<>();
        reviewList = new ArrayList<>();
        prdasPvList = new ArrayList<>();

        // set best list
        if (reviewResponse.bestList != null) {
            this.bestReviewList.addAll(reviewResponse.bestList);
        }

        // set pv list
        if (reviewResponse.prdasPvList != null) {
            this.prdasPvList.addAll(reviewResponse.prdasPvList);
        }

        // set review list
        if (reviewResponse.prdasList == null) {
            return;
        }

        reviewList = new ArrayList<>(reviewResponse.prdasList);
        this.resPrdas = reviewResponse.resPrdas;
        this.prdasPagingInfo = reviewResponse.prdasPagingInfo;
        totalFilterReviewCount = prdasPagingInfo.totCnt;
    }

    /**
     * Used for the next page: the paging info is updated even when the page has no items, and
     * items are appended to the existing list. For example, 10 loaded plus a page of 10 gives 20.
     * The best list and the filtered total are not touched.
     */
    public void addReview(ReviewResponse reviewResponse) {
        this.resPrdas = reviewResponse.resPrdas;
        this.prdasPagingInfo = reviewResponse.prdasPagingInfo;
        if (reviewResponse.prdasList == null) {
            return;
        }

        reviewList.addAll(reviewResponse.prdasList);
    }

    public ReviewResponse getReview() {
        return reviewResponse;
    }

    /**
     * Stores the unfiltered total only when paging info is present; otherwise the previous total
     * stays.
     */
    public void setTotalReviewCount(ReviewResponse reviewResponse) {
        if (reviewResponse.prdasPagingInfo != null) {
            totalReviewCount = reviewResponse.prdasPagingInfo.totCnt;
        }
    }

    public int getTotalFilterReviewCount() {
        return totalFilterReviewCount;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    /**
     * Never returns null; a missing list is replaced by an empty one that is kept in the field.
     */
    @NonNull
    public ArrayList<PrdAs> getBestReviewList() {
        if (bestReviewList == null) {
            bestReviewList = new ArrayList<>();
        }
        return bestReviewList;
    }

    @NonNull
    public ArrayList<PrdAs> getReviewList() {
        if (reviewList == null) {
            reviewList = new ArrayList<>();
        }
        return reviewList;
    }

    /**
     * Counts the Q&A items that are currently loaded, not the server total.
     */
    public int getQnaLoadCnt() {
        return qnaList.size();
    }

    /**
     * Resets all review state except the PV list and pvListResponse, which keep their values.
     */
    public void clearReviews() {
        bestReviewList = new ArrayList<>();
        reviewList = new ArrayList<>();
        reviewPrdOpt2Items = null;
        reviewHeaderResponse = null;
        reviewResponse = null;
        resPrdas = null;
        prdAsReviewStatusResponse = null;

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

    /**
     * The list is always reset. If prdQnaList is null, the old paging info and filtered total
     * stay. Otherwise qnaPagingInfo must be non-null, because totCnt is read from it.
     */
    public void setQnaResponse(QnaResponse qnaResponse) {
        this.qnaResponse = qnaResponse;
        qnaList = new ArrayList<>();
        if (qnaResponse.prdQnaList == null) {
            return;
        }

        qnaList.addAll(qnaResponse.prdQnaList);
        qnaPagingInfo = qnaResponse.qnaPagingInfo;
        totalFilterQnaCount = qnaPagingInfo.totCnt;
    }

    public QnaResponse getQnaResponse() {
        return qnaResponse;
    }

    /**
     * Updated only when paging info is present, like the review total.
     */
    public void setTotalQnaCount(QnaResponse qnaResponse) {
        if (qnaResponse.qnaPagingInfo != null) {
            totalQnaCount = qnaResponse.qnaPagingInfo.totCnt;
        }
    }

    public int getTotalFilterQnaCount() {
        return totalFilterQnaCount;
    }

    public int getTotalQnaCount() {
        return totalQnaCount;
    }

    public ArrayList<PrdQna> getQnaList() {
        if (qnaList == null) {
            qnaList = new ArrayList<>();
        }
        return qnaList;
    }

    /**
     * Requires a deal of type "01" that is still in progress; unlike getAlsoBuyCode, the selected
     * tab is not checked.
     */
    public boolean isGroupBuyUse() {
        return getDealInfo() != null && "01".equalsIgnoreCase(getDealTypeCode()) && getDealInfo().isDealProceeding();
    }

    // 공동구매 상품 체크
    public boolean isPrdGroupBuy() {
        return "Y".equalsIgnoreCase(getAlsoBuyCode());
    }

    /**
     * Type "02" counts no matter which tab is selected, while "01" counts only when the group tab
     * is selected. For example, "01" with isPrdBuy true gives false.
     */
    public boolean isDealType() {
        return getDealInfo() != null && ("01".equalsIgnoreCase(getDealTypeCode()) && getTabSelectedGroup()
                || "02".equalsIgnoreCase(getDealTypeCode())
        );
    }

    /**
     * Returns "" when there is no deal, so the string comparisons in callers never see null.
     */
    public String getDealTypeCode() {
        return getDealInfo() != null ? getDealInfo().dealTpCd : "";
    }

    /**
     * Returns the deal code only when isDealType holds, for example "02", and returns ""
     * otherwise.
     */
    public String getGroupBuyDealType() {
        if (isDealType()) {
            return getDealTypeCode();
        }
        return "";
    }

    public boolean getTabSelectedGroup() {
        return !isPrdBuy;
    }

    /**
     * Empties the old list in place and then adopts the caller's list by reference. Anyone still
     * holding the old list sees it empty, and the argument must not be null for later size checks.
     */
    public void setPrdQnaList(List<PrdQna> prdQnaList) {
        if (this.prdQnaList.size() > 0) {
            this.prdQnaList.clear();
        }
        this.prdQnaList = prdQnaList;
    }

    public List<PrdQna> getPrdQnaList() {
        return prdQnaList;
    }

    /**
     * Unlike setPrdQnaList, this keeps its own list and copies the items into it, so later changes
     * to the argument do not show here.
     */
    public void setPrdReViewList(List<PrdAs> prdReviewList) {
        if (this.prdReviewList.size() > 0) {
            this.prdReviewList.clear();
        }
        this.prdReviewList.addAll(prdReviewList);
    }

    public List<PrdAs> getPrdReviewList() {
        return prdReviewList;
    }

    public void setReviewPrdOpt2List(List<PrdChocOptItem> prdReviewOpt2List) {
        reviewPrdOpt2Items = prdReviewOpt2List;
    }

    /**
     * Returns a new empty list when nothing has been set, so additions to that result are not
     * stored.
     */
    public List<PrdChocOptItem> getReviewPrdOpt2List() {
        if (reviewPrdOpt2Items == null) {
            return new ArrayList<>();
        }

        return reviewPrdOpt2Items;
    }

    public void setQnaPrdOpt2List(List<PrdChocOptItem> prdQnaOpt2List) {
        qnaPrdOpt2Items = prdQnaOpt2List;
    }

    public List<PrdChocOptItem> getQnaPrdOpt2List() {
        if (qnaPrdOpt2Items == null) {
            return new ArrayList<>();
        }

        return qnaPrdOpt2Items;
    }

    public LinearLayoutManager getManager() {
        return manager;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        this.manager = manager;
    }

    /**
     * Both product-type checks read prdDetail.prd directly, so they need product data to be
     * loaded.
     */
    public boolean isNeckTie() {
        return "04".equals(prdDetail.prd.prdTpSctCd);
    }

    public boolean isPackage() {
        return "02".equals(prdDetail.prd.prdTpSctCd);
    }

    /**
     * Reuses one tracking object, resetting its entry time and product number on each call.
     */
    public void initDuration(String prdNo) {
        if (detailDuration == null) {
            detailDuration = new PrdDetailDuration();
        }
        detailDuration.setInStamp();
        detailDuration.setPrdNo(prdNo);
    }

    /**
     * Sends only when initDuration ran earlier and isAutoSection is true; it stamps the logged-in
     * member and exit time before tracking.
     */
    public void sendDuration(boolean isAutoSection) {
        if (detailDuration != null && isAutoSection) {
            detailDuration.setMbrNo(LotteApplication.getInstance().getLoginSession().getMbrNo());
            detailDuration.setOutStamp();
            AnalyticsTracker.track(detailDuration);
        }
    }

    private PrdDetailDuration detailDuration;

    /**
     * Defaults to page 1 when no PV response or paging info has been stored.
     */
    public Long getPvListPage() {
        if (pvListResponse != null && pvListResponse.getPrdasPvPagingInfo() != null) {
            return pvListResponse.getPrdasPvPagingInfo().curPageNo;
        } else {
            return 1L;
        }
    }

    public void setPvListResponse(PrdasPvListResponse pvListResponse) {
        this.pvListResponse = pvListResponse;
    }

    public void clearBrandGwpEventList() {
        brandGwpEventList = null;
    }

    public List<BrandGwpEventList> getBrandGwpEventList() {
        return brandGwpEventList;
    }

    public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
        this.brandGwpEventList = brandGwpEventList;
    }

    /**
     * The null check looks at the argument, but the flag is read from the stored prdDetail.
     * setPrdDetail calls this only after storing that detail.
     */
    public void setIsOnOffPrd(@Nullable Prd prd) {
        if (null != prd) {
            isOnOffPrd = "Y".equalsIgnoreCase(prdDetail.prd.dtlPageChovrYn);
        }
    }

    /**
     * Returns the count from the last review response, or 0 before any review is set or after
     * clearReviews.
     */
    public int getPvListCount() {
        if (reviewResponse != null) {
            return reviewResponse.prdasNoFilterAtchTotCnt;
        } else {
            return 0;
        }
    }

    /**
     * Copies the alcohol flag and the maximum quantity from the native detail; the argument must
     * not be null.
     */
    public void setEbtqAlcoholData(PrdDetailNative prdDetail) {
        isAlcohol      = prdDetail.isCateAlcoholYn();
        alcoholMaxQty  = prdDetail.alcoholMaxQty();
    }

    /**
     * 사면서 혜택받기 - 응모하기 혜택 적용 체크
     */
    public void showLotteryPopup(Context ctx) {
        // For a member deal the context must be a ProductDetailActivity, because of the cast. The
        // popup is not cancelable by back or outside touch, and it is skipped when the activity is
        // finishing. Without a member deal, an alert with the unavailable message is shown
        // instead.
        if (getDealInfo() != null && getDealInfo().getMbrDealYN()) {

            if (!((ProductDetailActivity) ctx).isFinishing()) {
                Dialog lpc = new LotteryPopupDialog(ctx, prdDetail.prd);
                lpc.setCancelable(false);
                lpc.setCanceledOnTouchOutside(false);
                lpc.show();
            }
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
            alertDialog.setMessage(ctx.getString(StringRes.lottery_unavailable_message));
            alertDialog.setPositiveButton(StringRes.ok, null);
            AlertDialog dialog = alertDialog.create();
            dialog.show();
        }
    }

    /**
     * Runs only once the detail web view exists.
     */
    public void sendChangePkgPrdOptInfo() {
        // 이종패키지 옵션상품 옵션선택
        if (getDetailInfoWebView() != null) {
            for (Map.Entry<String, CmpsPrdOpt2> entry : cmpsPrdOpts.entrySet()) {
                String key = entry.getKey();
                CmpsPrdOpt2 cmpsPrdOpt2 = entry.getValue();
                // Sends only the entries that report needsSend, then marks each one sent.
                if (cmpsPrdOpt2.needsSend()) {
                    AppLogger.log("LP25-437 이종패키지 옵션상품 옵션선택", "===> isAppToWeb key : " + key + "opNo: " + cmpsPrdOpt2.optNo);
                    getDetailInfoWebView().evaluateJavascript("javascript:changePkgPrdOptInfo('" + key + "','" + cmpsPrdOpt2.optNo + "')", null);
                    cmpsPrdOpt2.setSent(true);
                    // Putting back an existing key only replaces its value, which is not a
                    // structural change to a HashMap, so the loop over entrySet continues without
                    // ConcurrentModificationException.
                    cmpsPrdOpts.put(key, cmpsPrdOpt2);
                }
            }
        }
    }

    public boolean isPcsTooltip() {
        return pcsDiscountRate != null && pcsDiscountRate.enabled;
    }

    public String getCmpsPrdNo() {
        return cmpsPrdNo;
    }

    public void setCmpsPrdNo(String cmpsPrdNo) {
        this.cmpsPrdNo = cmpsPrdNo;
    }

    public PrdAsReviewStatusResponse getPrdReviewData() {
        return prdAsReviewStatusResponse;
    }

    public void setPrdReviewData(PrdAsReviewStatusResponse prdAsReviewStatusResponse) {
        this.prdAsReviewStatusResponse = prdAsReviewStatusResponse;
    }

    public boolean isEmptyResPrdas() {
        return getResPrdas() == null;
    }

    /**
     * Despite the name, returns true only when the product has at least one PCS option; with no
     * product or an empty list it returns false.
     */
    public boolean isEmptyCheckPcsPrdOptList() {
        return getPrdDetail() != null && getPrdDetail().getPcsPrdOptList() != null && getPrdDetail().getPcsPrdOptList().size() > 0;
    }

    public void setQnaHeaderResponse(QnaHeaderResponse qnaHeaderResponse) {
        this.qnaHeaderResponse = qnaHeaderResponse;
    }

    public QnaHeaderResponse getQnaHeaderResponse() {
        return qnaHeaderResponse;
    }

    public void setReviewHeaderResponse(ReviewHeaderResponse reviewHeaderResponse) {
        this.reviewHeaderResponse = reviewHeaderResponse;
    }

    public ReviewHeaderResponse getReviewHeaderResponse() {
        return reviewHeaderResponse;
    }

    @NonNull
    public ArrayList<PrdAs> getPrdasPvList() {
        if (prdasPvList == null) {
            prdasPvList = new ArrayList<>();
        }
        return prdasPvList;
    }

    public ResPrdas getResPrdas() {
        return resPrdas;
    }

    public PrdasPagingInfo getPrdasPagingInfo() {
        return prdasPagingInfo;
    }

    /**
     * Clears in place, so a list already returned by getQnaList is emptied too.
     */
    public void resetQnaList() {
        this.qnaList.clear();
    }

    /**
     * Clears the best and review lists in place; the PV list, paging info and totals are kept.
     */
    public void resetReviewList() {
        bestReviewList.clear();
        reviewList.clear();
    }

    public boolean isOverseas() {
        return prdDtlPromInfo != null ? prdDtlPromInfo.isOverseasProduct() : false;
    }

    public boolean getIsMkAr() {
        return prdDetail != null ? prdDetail.isMfArExp : false;
    }

    public String getMfArUrl() {
        return prdDetail != null ? prdDetail.mfArUrl : "";
    }

    /**
     * 사면서 혜택받기 - 응모하기 혜택이 적용된 것만 사용이 가능하다.
     * @see PrdDetailDataManager#showLotteryPopup(Context)
     */
    public boolean getLotteryBenefitUseYn() {
        return !"02".equalsIgnoreCase(getDealTypeCode())
                || getDealInfo() == null
                || !getDealInfo().isWinnerOpen()
                || getDealInfo().isDealProceeding();
    }

    public String getPrdDescContsTpCd() {
        return prdDescContsTpCd == null ? "N" : prdDescContsTpCd;
    }

    /**
     * Requires product data to be loaded. It is true only when the on/off flag is set and the
     * product is none of 7-day shop, package or overseas.
     */
    public boolean isOnOffConversionMode() {
        Prd prd = prdDetail.prd;
        return isOnOffPrd && prd.is7ddShopUse() != true && prd.isPackagePrd() != true && prd.isOverseas() != true;
    }


    /**
     * Defaults to Korea: no product data or a null country gives true, "KR" in any case gives
     * true, and for example "us" gives false.
     */
    public boolean isCountryKr() {
        if (prdDetail != null) {
            String clientCountry = prdDetail.clientCountry;
            return (clientCountry == null || "kr".equalsIgnoreCase(clientCountry));
        }
        return true;
    }

    public void setPrdDescContsTpCd (String prdDescContsTpCd) {
        this.prdDescContsTpCd = prdDescContsTpCd;
    }

    public void setPnmList(ArrayList<PrdAs> pnmList) {
        this.pnmList = pnmList;
    }

    public ArrayList<PrdAs> getPnmList() {
        return pnmList;
    }

    public Integer getRvFilterSelectedPosition() {
        return rvFilterSelectedPosition;
    }

    /**
     * A null position is stored as 0, so after this call the getter never returns null.
     */
    public void setRvFilterSelectedPosition(Integer rvFilterSelectedPosition) {
        if (null != rvFilterSelectedPosition) {
            this.rvFilterSelectedPosition = rvFilterSelectedPosition;
        } else {
            this.rvFilterSelectedPosition = 0;
        }
    }

    /**
     * A null or empty list is ignored and any earlier ranked list is kept.
     */
    public void setRankedPrdList(ArrayList<DispPlrtyPrdList> rankedPrdList) {
        if (rankedPrdList != null && rankedPrdList.size() > 0) {
            this.rankedPrdList = rankedPrdList;
        }
    }

    /**
     * Writes the channel code as the "inChannelCd" cookie on the cookie domain, and only when the
     * code is non-null and non-empty.
     */
    public void saveChannelCdCookie() {
        if (!TextUtils.isEmpty(channelCd)) {
            ApiUtils.setCookie(DomainProvider.getCookieDomain(), "inChannelCd", channelCd);
        }
    }

    // 종료 처리 상품(OFL매장 품절 제외)
    public boolean isOflStockExpYn(int skuOpDvsCd) {
        // Returns false when no product is loaded. For codes 1003 or 1004, a neck-tie product is
        // excluded; for other codes the sold-out check from isSoYn must also hold. Both branches
        // need the offline stock flag and a non-empty shop list.
        if (null != prdDetail && null != prdDetail.prd) {
            if (skuOpDvsCd == 1003 || skuOpDvsCd == 1004) {
                return prdDetail.prd.isOflStockExpYn() && isHaveList() && !isNeckTie();
            }
            else {
                return prdDetail.prd.isOflStockExpYn() && isHaveList() && isSoYn();
            }
        }

        return false;
    }

    /**
     * oflShopInfoList must be non-null, because size is called directly on it.
     */
    private boolean isHaveList(){
        return prdDetail.prd.oflShopInfoList.size() > 0;
    }

    /**
     * For product type "02", the same code isPackage tests, the package sold-out button flag is
     * used; all other types use the product sold-out flag.
     */
    private boolean isSoYn(){
        if ("02".equals(prdDetail.prd.prdTpSctCd)) {
            return getPrdDetail().isPkgBtnSoYn();
        }
        return getPrdDetail().isPrdSoYn();
    }
}
