/*
 * Runs the online product detail screen. onCreate reads the product number and related extras from
 * the launching intent, loads the detail web pages and starts the deal, native detail,
 * detail-info, interest-flag and review-metadata requests. Every result is kept in one
 * PrdDetailDataManager, which the list adapter, option box and action bars all read. Deal and
 * product results are each pushed into a PublishSubject, and the two subjects are zipped, so the
 * combined step runs only after both have reported. processPrdDetailNative turns a loaded product
 * into the list, floating buttons and bottom bar, then starts the review, Q&A and gift-event
 * requests. User actions arrive mostly as EventBus events on the main thread, and most refreshes
 * go back through reloadPrdDetail or resetAndReloadPrdDetail, which send the same set of requests
 * again.
 */
package com.renlavel.lottedutyfree.productdetail;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewRequestParam;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ProductDetailLayoutBinding;

import com.google.firebase.perf.metrics.Trace;
import com.renlavel.lottedutyfree.LoginRefreshBaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.home.data.sub_data.ExchrtRate;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlProm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.inneritems.ProductInnerItemsHelper;
import com.renlavel.lottedutyfree.productdetail.option.OptionAdapter;
import com.renlavel.lottedutyfree.productdetail.option.OptionController;
import com.renlavel.lottedutyfree.util.BusHelper;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import detaillistener.ProductDetailListener;

import cartoption.CartCountObserver;
import cart.request.ProductCartHandler;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import share.ShareDialog;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;

import retrofit2.Call;
import retrofit2.Response;

import benefit.BenefitPopupDialog;

import viewcontrol.ViewControlEvent;

import navigator.ProductNavigator;

import mediahelper.ImageChooserHelper;
import mediahelper.PermissionHelper;
import android.Manifest;
import android.net.Uri;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.selverel.MakeupActivity;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.reorganization.common.BundleBuilder;
import com.renlavel.lottedutyfree.reorganization.common.CommonEventCode;
import com.renlavel.lottedutyfree.reorganization.common.CommonLogCode;
import com.renlavel.lottedutyfree.reorganization.common.EventTracker;
import com.renlavel.lottedutyfree.util.ErrorLogger;
import app.link.UrlEvent;
import link.LinkEvent;
import dialog.CartResultDialog;
import app.event.ShowReviewEvent;
import org.greenrobot.eventbus.EventBus;
import recent.RecentViewResponse;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.renlavel.lottedutyfree.common.Definitions;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse;
import com.renlavel.lottedutyfree.productdetail.data.gwp.BrandGwpEventListResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.IntrstYn;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.util.ApiUtils;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.util.ApiErrorHandler;
import com.renlavel.lottedutyfree.util.AppLogger;
import review.PrdReviewListPopup;
import review.PrdReviewPopupFragment;
import java.util.Arrays;
import java.util.HashMap;
import apierror.ApiErrorHelper;
import event.PcsDiscountEvent;
import android.widget.Toast;
import com.google.gson.Gson;
import com.renlavel.lottedutyfree.common.ActivityResults;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.PdgoCntryPlmtInfoResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.PrdDetailRecommInfoResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailNative;
import com.renlavel.lottedutyfree.util.AppPrefs;
import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import java.util.Locale;
import countrysheet.CountryBottomSheet;
import org.greenrobot.eventbus.EventBus;
import events.RecommInfoLoadedEvent;
import events.ReviewCountEvent;
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.MotionEvent;
import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.common.ServerType;
import com.renlavel.lottedutyfree.common.ServerUrlUtil;
import com.renlavel.lottedutyfree.common.TopFabLayout;
import com.renlavel.lottedutyfree.productdetail.views.GestureDetectView;
import com.renlavel.lottedutyfree.productdetail.views.ProductHeaderToolBar;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent;
import app.analytics2.ViewScreen;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.reorganization.ui.vr.VrWebViewActivity;
import account.AccountHelper;
import fab.ArItem;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import makeup.MakeupForeverArDialog;
import popup.CustomToastPopup;
import tracker.MakeupForeverTracker;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.SimpleItemAnimator;
import chocoption.ChocOptionPair;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.renlavel.lottedutyfree.ProductWishlistAdder;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaPagingInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPagingInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdTypeInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.productdetail.offline.OffShopLocationActivity;
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.link.LinkMover;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.api.LDFService;
import retrofit2.Callback;
import com.renlavel.lottedutyfree.productdetail.event.BackEvent;
import event.BuyNowEvent;
import event.ChangeOption1Event;
import event.HideReviewOptionEvent;
import event.KeepingPricePopupEvent;
import event.MoveToGiftTopEvent;
import event.MoveToReviewListEvent;
import event.Option1ChangeEvent;
import com.renlavel.lottedutyfree.productdetail.event.QnaOption1ChangeEvent;
import com.renlavel.lottedutyfree.productdetail.event.QnaOption2ChangeEvent;
import event.QnaTypeChangeEvent;
import com.renlavel.lottedutyfree.productdetail.event.ReviewOption2ChangeEvent;
import event.ReviewSortEvent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.FirebasePerformance;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PdgoDlvCntry;
import com.renlavel.lottedutyfree.productdetail.option.OptionLayerController;
import display.ScreenConstants;
import event.DealReloadEvent;
import event.GroupBuyTabEvent;
import event.LoadMoreEvent;
import event.LoadMoreQnaEvent;
import event.LoadMoreReviewEvent;
import event.OverseasShipEvent;
import event.PrdOptNoChangeEvent;
import com.renlavel.lottedutyfree.productdetail.event.RefreshEvent;
import event.ReloadDetailInfoEvent;
import event.ReloadDtlPromEvent;
import event.ReloadReviewEvent;
import event.ReviewRefreshEvent;
import event.ViewAnchor;
import event.WebviewCloseEvent;
import message.HiddenWebViewEvent;
import com.renlavel.lottedutyfree.common.event.LoadingEvent;
import message.ReloadQnaEvent;
import shipping.ShippingAvailableBottomSheet;
import android.graphics.Rect;
import android.view.ViewGroup;
import androidx.core.math.MathUtils;
import com.renlavel.lottedutyfree.common.popup.VideoWebViewActivity;
import com.renlavel.lottedutyfree.util.DimenUtil;
import reviewpopup.ProductHelperUtil;
import reviewpopup.ReviewListPopupFragment;
import recomm.RecommInfoEvent;
import restock.RestockNotiEvent;
import events.EbtqOffShopEvent;
import events.PointAnchor;
import events.PointAnchorAbove;
import events.ReloadTitleEvent;
import events.ReviewListPopupEvent;
import events.ReviewPopupEvent;
import events.ReviewWebPopupEvent;
import events.ShowErrorNoticeEvent;
import events.ShowOption1ListEvent;
import events.ShowOption2ListEvent;
import events.ShowPackageEvent;
import events.ShowPcsCartPopupOverlayEvent;
import com.renlavel.lottedutyfree.ViewIds;
import io.reactivex.schedulers.Schedulers;
import java.util.TimerTask;
import events.PrecalcResultEvent;
import events.ProductReloadEvent;
import com.renlavel.lottedutyfree.productdetail.precalc.PreCalcInfo;
import api.ApiManager;
import dialog.TodayBenefitDialog;
import recent.RecentViewRequest;
import app.event.CmpsPrdOpt2;
import detailevent.PcsSelectionStateEvent;
import detailevent.PointAnchorBelow;
import detailevent.PointAnchorRight;
import detailevent.PrdDetailGdncBtnEvent;
import detailevent.PreCalcEvent;
import qna.ui.QnaEvent;
import detailevent.RecommandProductEvent;
import review2.ReviewEvent;
import detailevent.ReviewListEvent;
import detailevent.SnsVideoTitleEvent;
import detailevent.TodayBenefitEvent;
import com.renlavel.lottedutyfree.triptalk.ui.place.CountrySelectEvent;
import com.renlavel.lottedutyfree.productdetail.event.ZoomImageEvent;

public class ProductDetailActivity extends LoginRefreshBaseActivity implements PrdOptionSelectionManager.GeneralCallback,
        CartCountObserver.GeneralCallback, ProductDetailListener, View.OnClickListener {

    /**
     * Log tag, also returned to helper code through accessTag.
     */
    private static final String TAG = "ProductDetailActivity";
    private Handler handler = new Handler();

    /**
     * Product number from the PRD_NO extra. onCreate finishes the screen when it is empty, so
     * every request issued after onCreate can rely on it being set.
     */
    private String prdNo = "";

    /**
     * Set to "" when the extra is absent. processPrdDetailNative overwrites it with the loaded
     * product's option number, and a barcode result overwrites it before a full reload.
     */
    private String prdOptNo; // 선택된 옵션 번호
    /**
     * Stock-group number from the intent, or "" when absent. When non-empty it is added to the
     * detail web-page URLs and passed as the last argument of the native detail request.
     * processPrdDetailNative also checks it for the expired-event restart.
     */
    private String ospcStockGrpNo;
    /**
     * Set by the staff-grade check in accessFamilyCheck. When true, a missing product closes the
     * loading state quietly instead of showing the not-found alert.
     */
    private boolean isFamilyDeniedYn;

    // view
    private ProductDetailLayoutBinding binding;
    /**
     * Static, so every instance shares it. The popup overlay handlers store the overlay's window y
     * position here before they place a popup.
     */
    public static int rootY;
    /**
     * True only when the prdSaleYn extra is exactly "Y". The recent-view request receives it.
     */
    private boolean isSale = false;
    private String prdTpSctCd;
    /**
     * Set when the prdasExposureYn extra is "Y". processPrdDetailNative scrolls to the reviews
     * once and then clears it, and the expired-event restart forwards it to the new instance.
     */
    private boolean moveReview = false;
    private String prdNm = "";

    /**
     * Runs the delayed review scroll in onShowReview. Its tasks run on the timer's own thread,
     * which is why that task goes through runOnUiThread.
     */
    Timer timer = new Timer();
    private QnaController qnaController;
    private ReviewController reviewController;
    private OptionLayerController optionController;
    private PrdOptionSelectionManager prdOptSelectMgr;
    private ShareDialog sharePopupDialog;
    private TodayBenefitDialog benefitPopupDialog;

    // 상품 상세상태값
    private PrdDetailDataManager prdDetailDataManager;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;

    // 상품영역 컨트롤러
    private ActionBarLayoutBase.ActionBarEventCallback actionBarEventCallback;
    private ViewConfiguration viewConfiguration;
    private LinearLayoutManager linearLayoutManager;

    /*product detail layout*/
    private PrdActionBarScrollBehavior prdActionBarScrollBehavior;

    // option code
    private ProductActionHandler cartOptionController;
    /**
     * Receives activity results whose request code matches none of this class's codes, and it also
     * receives permission results. Picked images come back through qnaImageAddedCallback.
     */
    private ImageChooserHelper imageChooserHelper = new ImageChooserHelper(this::qnaImageAddedCallback);
    private PermissionHelper permissionHelper = new PermissionHelper();
    /**
     * Options that qualify for the PCS discount, filled by setPcsData. getIsPcsOption searches it,
     * and the option box receives it when opened.
     */
    private List<PcsPrdOptList> pcsList = new ArrayList<>();
    public static final String EVENT_CATEGORY = "MO_상품상세";
    public static final String EVENT_ACTION = "SNS_콘텐츠";
    public static final String EVENT_ACTION_TOP = "TOP버튼";
    private int prdMode;
    /**
     * Each deal load pushes true or false into dealInfo, and each successful detail load pushes
     * true into prdInfo. setObservable zips the two. PublishSubjects drop values pushed before
     * anyone subscribes, which is why the zip is set up in onCreate before the first requests go
     * out.
     */
    private PublishSubject<Boolean> dealInfo = PublishSubject.create();
    private PublishSubject<Boolean> prdInfo = PublishSubject.create();

    // Firebase 성능측정 trace
    private Trace firebase_Trace;

    /**
     * Footer state of the review list. The scroll listener switches it to loading when it requests
     * another page, and to load-complete when no pages remain.
     */
    private final ProductInnerItemsHelper REVIEW_LOAD_MORE_ITEM = new ProductInnerItemsHelper(0);
    /**
     * Stops a second review page request while one is in flight. The scroll listener sets it;
     * requestMoreReviewList clears it when a page arrives, and requestReviewListByFilter clears it
     * when the filter restarts at page 1.
     */
    boolean reviewLoadMore = false;
    /**
     * Q&A counterpart of reviewLoadMore. requestMoreQnaList clears it in its callback whether or
     * not a list came back.
     */
    boolean qnaLoadMore = false;

    // 오프라인 상품 여부
    private boolean isOnOffConversion;
    /**
     * Set when an option is chosen in the option lists or a group-buy tab changes. showOptionBox
     * passes it to the option box once and then clears it.
     */
    boolean isOptionChange;
    /**
     * Becomes true after the first successful native detail load. onResume asks for the cart count
     * only once this is set and the web view is ready.
     */
    private boolean isRequestCartCnt;
    /**
     * Preference key for the guest recent-product list. registerRecentPrd reads and writes the
     * same literal key.
     */
    public static final String LDFS_RECENT_PRD = "ldfsRecentPrd"; //온오프 최근본상품
    private String cateNml; //상품 카테고리명

    /**
     * Raw prdSaleYn extra, kept so the expired-event restart can forward it unchanged.
     */
    private String sale; // 판매여부 판단 (판매가능 : Y)
    private String dispShopNo1, dispShopNo2, dispShopNo3;
    private String alsoBuy; // 함께구매
    private String rcCode, channelCd, brndcNm;
    private SnsInfo snsInfo;
    private String utmSource, utmCampaign, utmMedium;
    /**
     * Adult-product flag from the intent. It is added to web URLs when non-empty, and it is
     * normalised to "Y" or "N" for reloads and the cart return URL.
     */
    private String adltPrdYn; // 성인상품여부

    /**
     * Static bridges that let the anonymous callbacks and other classes of this package read the
     * activity's private state. Each one returns the field reference as it is.
     */
    static ProductInnerItemsHelper accessReviewLoadMoreItem(ProductDetailActivity activity) {
        return activity.REVIEW_LOAD_MORE_ITEM;
    }

    static ProductDetailLayoutBinding accessBinding(ProductDetailActivity activity) {
        return activity.binding;
    }

    static String accessBrndcNm(ProductDetailActivity activity) {
        return activity.brndcNm;
    }

    static ProductCartHandler accessCartOptionController(ProductDetailActivity activity) {
        return activity.cartOptionController;
    }

    static PublishSubject accessDealInfo(ProductDetailActivity activity) {
        return activity.dealInfo;
    }

    static boolean accessIsSale(ProductDetailActivity activity) {
        return activity.isSale;
    }

    static LinearLayoutManager accessLinearLayoutManager(ProductDetailActivity activity) {
        return activity.linearLayoutManager;
    }

    static String accessTag() {
        return TAG;
    }

    static OptionController accessOptionController(ProductDetailActivity activity) {
        return activity.optionController;
    }

    static String accessOspcStockGrpNo(ProductDetailActivity activity) {
        return activity.ospcStockGrpNo;
    }

    static PrdActionBarScrollBehavior accessPrdActionBarScrollBehavior(ProductDetailActivity activity) {
        return activity.prdActionBarScrollBehavior;
    }

    static PrdDetailDataManager accessPrdDetailDataManager(ProductDetailActivity activity) {
        return activity.prdDetailDataManager;
    }

    static PrdDetailModuleListAdapter accessPrdDetailModuleListAdapter(ProductDetailActivity activity) {
        return activity.prdDetailModuleListAdapter;
    }

    static PublishSubject accessPrdInfo(ProductDetailActivity activity) {
        return activity.prdInfo;
    }

    static String accessPrdNm(ProductDetailActivity activity) {
        return activity.prdNm;
    }

    static String accessPrdNo(ProductDetailActivity activity) {
        return activity.prdNo;
    }

    static String accessPrdOptNo(ProductDetailActivity activity) {
        return activity.prdOptNo;
    }

    static QnaController accessQnaController(ProductDetailActivity activity) {
        return activity.qnaController;
    }

    static ReviewController accessReviewController(ProductDetailActivity activity) {
        return activity.reviewController;
    }

    static ViewConfiguration accessViewConfiguration(ProductDetailActivity activity) {
        return activity.viewConfiguration;
    }

    /**
     * Static setters that let callbacks write private flags on a given activity.
     */
    static void setIsFamilyDeniedYn(ProductDetailActivity activity, boolean isFamilyDeniedYn) {
        activity.isFamilyDeniedYn = isFamilyDeniedYn;
    }

    static void setIsRequestCartCnt(ProductDetailActivity activity, boolean isRequestCartCnt) {
        activity.isRequestCartCnt = isRequestCartCnt;
    }

    static void setSnsInfo(ProductDetailActivity activity, SnsInfo snsInfo) {
        activity.snsInfo = snsInfo;
    }

    /**
     * Static pass-throughs to private methods, for code outside this instance's scope.
     */
    static void callCloseOptionBox(ProductDetailActivity activity) {
        activity.closeOptionBox();
    }

    static void callCloseWithBox(ProductDetailActivity activity) {
        activity.closeWithBox();
    }

    static void callHideOptionBox(ProductDetailActivity activity) {
        activity.hideOptionBox();
    }

    static void callInitialRequestQnaList(ProductDetailActivity activity) {
        activity.initialRequestQnaList();
    }

    static void callInitialRequestReviewList(ProductDetailActivity activity) {
        activity.initialRequestReviewList();
    }

    /**
     * Same effect as hideOptionBox. The back key, the gesture layer and the bottom background
     * click reach it under this name.
     */
    private void closeOptionBox() {
        hideOptionBox();
    }

    /**
     * Collapses only the with-box container. Unlike hideOptionBox, it leaves the action bar,
     * bottom layout and option controller as they are.
     */
    private void closeWithBox() {
        ProductNavigator.collapse(binding.optionBoxContainer, null);
    }

    /**
     * Finds the stock-group number of an option by trying four sources in order and stopping at
     * the first non-empty value: the first-option list in the product data, the first option
     * adapter, the second-option list in the product data, and the second option adapter. If none
     * matches, the result is "" or null. In reloadPrdDetail, "" drops the parameter from the web
     * URLs, while null makes them fall back to the field.
     */
    private String getOspcStockGrpNoInChocOptList(String selectedOptNo) {
        String ospcStockGrpNo = "";
        // The try block swallows any exception, including a missing product or option structure,
        // so a failure here simply moves the search on to the adapter lookup.
        try {
            List<PrdChocOptItem> prdOpt1List = prdDetailDataManager.getPrdDetail().prd.prdChocOpt.prdChocOpt1List;
            if (prdOpt1List != null && prdOpt1List.size() > 0) {
                for (int i = 0; i < prdOpt1List.size(); i++) {
                    PrdChocOptItem prdChocOptItem = prdOpt1List.get(i);
                    if (prdChocOptItem.prdOptNo.equals(selectedOptNo)) {
                        ospcStockGrpNo = prdChocOptItem.getOspcStockGrpNo();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Not found in the product data: fall back to the option adapters and the second option list
        if (ospcStockGrpNo == null || ospcStockGrpNo.length() <= 0) {
            OptionAdapter option1Adapter = binding.optionSelectLayout.getOption1Adapter();
            if (option1Adapter != null) {
                List prdOpt1List = option1Adapter.getItems();
                if (prdOpt1List != null && prdOpt1List.size() > 0) {
                    for (int i = 0; i < prdOpt1List.size(); i++) {
                        PrdChocOptItem prdChocOptItem = (PrdChocOptItem) prdOpt1List.get(i);
                        if(prdChocOptItem.prdOptNo != null && prdChocOptItem.prdOptNo.equals(selectedOptNo)) {
                            ospcStockGrpNo = prdChocOptItem.getOspcStockGrpNo();
                            break;
                        }
                    }
                }
            }
        }

        // The second-option lists are searched only after both first-option sources came up empty.
        if(ospcStockGrpNo == null || ospcStockGrpNo.length() <= 0) {
            try {
                List<PrdChocOptItem> prdOpt2List = prdDetailDataManager.getPrdDetail().prd.prdChocOpt.prdChocOpt2List;
                if(prdOpt2List != null && prdOpt2List.size() > 0) {
                    for(int i = 0; i< prdOpt2List.size(); i++) {
                        PrdChocOptItem prdChoc2OptItem = prdOpt2List.get(i);
                        if(prdChoc2OptItem.prdOptNo.equals(selectedOptNo)) {
                            ospcStockGrpNo = prdChoc2OptItem.getOspcStockGrpNo();
                            break;
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        if(ospcStockGrpNo == null || ospcStockGrpNo.length() <= 0) {
            OptionAdapter option2Adapter = binding.optionSelectLayout.getOption2Adapter();
            if (option2Adapter != null) {
                List prdOpt2List = option2Adapter.getItems();
                if(prdOpt2List != null && prdOpt2List.size() > 0) {
                    for(int i = 0; i< prdOpt2List.size(); i++) {
                        PrdChocOptItem prdChoc2OptItem = (PrdChocOptItem) prdOpt2List.get(i);
                        if(prdChoc2OptItem.prdOptNo.equals(selectedOptNo)) {
                            ospcStockGrpNo = prdChoc2OptItem.getOspcStockGrpNo();
                            break;
                        }
                    }
                }
            }
        }

        return ospcStockGrpNo;
    }

    /**
     * Gate for products sold only to staff-family members. Access is refused when all three hold:
     * the product's staff grade is not "N"; it is not "99" held by a family login; and it differs
     * from the session's own grade. Example: product grade "10" with session grade "20" is
     * refused, while session grade "10" passes. A refused user who is logged in sees the blocking
     * alert, and a refused guest is sent to login and the screen finishes. An allowed grade still
     * sends a guest to login.
     */
    private void familyMallOnlySale(Prd prd) {
        if(prd.getfamlyMallOnlySaleYn()) {
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();

            if(!Objects.equals(prd.getStaffGrdCd(), "N")
                    && (!Objects.equals(prd.getStaffGrdCd(), "99") || !loginSession.isFamily())
                    && !Objects.equals(prd.getStaffGrdCd(), loginSession.getStaffGrdCd())) {
                if (isLogin()) {
                    showAlertDialog();
                }
                else {
                    moveLoginUrlPage();
                    finish();
                }
            }
            else if(isLogin() == false) {
                moveLoginUrlPage();
                finish();
            }

        }
    }

    /**
     * Adds ospcStockGrpNo only when optNo is non-empty, so passing "" returns the URL unchanged.
     */
    private String appendOspcStockGrpNo(String url, String optNo) {
        return !TextUtils.isEmpty(optNo) ? UrlUtils.withQueryParam(url, "ospcStockGrpNo", optNo) : url;
    }

    /**
     * Adds prdOptNo and adltPrdYn, each only when non-empty. The adult flag comes from the field,
     * not from a parameter.
     */
    private String appendOptNoAndAdltPrdYn(String url, String prdOptNo) {
        if(!TextUtils.isEmpty(prdOptNo)) url = UrlUtils.withQueryParam(url, "prdOptNo", prdOptNo);
        if(!TextUtils.isEmpty(adltPrdYn)) url = UrlUtils.withQueryParam(url, "adltPrdYn", adltPrdYn);
        return url;
    }

    /**
     * Adds lodfsLoginYN only when it equals "Y" ignoring case, and the staff grade only when it is
     * non-empty. lodfsLoginYN must not be null, because equalsIgnoreCase is called on it; the
     * callers check that it is non-empty first.
     */
    private String appendFamilyInfo(String url, String lodfsLoginYN, String lodfsStaffGrdCd) {
        if (lodfsLoginYN.equalsIgnoreCase("Y"))
            url = UrlUtils.withQueryParam(url, "lodfsLoginYN", lodfsLoginYN);
        if (!TextUtils.isEmpty(lodfsStaffGrdCd)) url = UrlUtils.withQueryParam(url, "lodfsStaffGrdCd", lodfsStaffGrdCd);

        return url;
    }

    /**
     * Base URL with a trailing slash, so the paths below are appended without a leading slash.
     */
    @NonNull
    private String getBaseUrlWithSlash() {
        return AppContextHolder.getBaseUrl(this, true);
    }

    /**
     * A null ospcStockGrpNo falls back to the field, while "" suppresses the parameter. Example:
     * prdNo 100 and option 200 give the bottom guide page for prdNo=100 plus prdOptNo=200,
     * adltPrdYn when set, and the stock group when non-empty.
     */
    @NonNull
    private String getDetailInfoGdncUrl(String prdOptNo, String ospcStockGrpNo) {
        String url = appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailBottomGdnc?prdNo=%s", prdNo), prdOptNo),
                ospcStockGrpNo == null ? this.ospcStockGrpNo : ospcStockGrpNo);
        return url;
    }

    /**
     * The single-argument form always takes the stock group from the field.
     */
    @NonNull
    private String getDetailInfoUrl(String prdOptNo) {
        String detailInfoUrl  = getBaseUrlWithSlash() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s",prdNo);
        detailInfoUrl = appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(detailInfoUrl, prdOptNo), ospcStockGrpNo);
        return detailInfoUrl;
    }

    /**
     * Operation guide page URL, with the option and adult flag but never the stock-group
     * parameter.
     */
    @NonNull
    private String getDetailGuideUrl(String prdOptNo) {
        return  appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewOperationGuide?prdNo=%s", prdNo), prdOptNo);


    }

    /**
     * Asks the server whether the current product and option can be ordered. When the response
     * flags a message, that message is shown in a non-cancelable alert with a do-nothing OK.
     * Otherwise the cart option layer opens with the adult flag and 1003, the same value as
     * REQUEST_LOGIN_PRD_DETAIL. A null response or a transport error does nothing.
     */
    private void getOrderRsCheck(Context context, final Prd prd) {
        DataFetcher apiCall = new DataFetcher(
                ldfService.requestOrderRsCheck(prdNo, prdOptNo),
                new DefaultCallback<OrderRsCheckInfo>() {
                    @Override
                    public void onResponse(OrderRsCheckInfo orderRsCheckInfo) {

                        if (orderRsCheckInfo == null) {
                            return;
                        }
                        if (orderRsCheckInfo.isGetProcRsltMsgYn()) {
                            String failCausDesc =
                                    orderRsCheckInfo.failCausDesc();

                            new AlertDialog.Builder(context)
                                    .setMessage(failCausDesc)
                                    .setPositiveButton(StringRes.ok,
                                            (dialog, which) -> {
                                            })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else {
                            if (cartOptionController != null) {
                                cartOptionController.showCartOption(prdNo, prdOptNo, prd.adltPrdYn, 1003);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, @NonNull Throwable t) {

                    }
                }, this);

        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * Posts a one-item buy request on EventBus instead of calling the server itself; a subscriber
     * for CartBuyInfoRequest picks it up.
     */
    private void directBuyNow(Prd prd) {
        CartBuyInfoRequest nowCartInfoRequest = new CartBuyInfoRequest();
        ArrayList<CartInfoItem> cartInfoItems = getCartInfoItems(prd);
        nowCartInfoRequest.cartInfoList = cartInfoItems;
        org.greenrobot.eventbus.EventBus.getDefault().post(nowCartInfoRequest);
    }

    /**
     * Builds one cart line for the product at the minimum buy quantity. Promotion info must
     * already be loaded, because prdDtlPromInfo and its prdDtlProm are read without null checks.
     * The discount amount is the unit sale price when isAmtUnt holds for the product, and
     * otherwise the promotion's srpDscntAmt, converted to double.
     */
    @NonNull
    private ArrayList<CartInfoItem> getCartInfoItems(Prd prd) {
        PrdDtlPromInfo prdDtlPromInfo = prdDetailDataManager.getPrdDtlPromInfo();
        PrdDtlProm prdDtlProm = prdDtlPromInfo.prdDtlProm;
        ArrayList<CartInfoItem> cartInfoItems1 = new ArrayList<>();
        CartInfoItem cartInfoItem = new CartInfoItem();
        cartInfoItem.prdNo = prd.prdNo;
        cartInfoItem.prdOptNo = prd.getPrdOptNo();
        cartInfoItem.ordPrdKndCd = "01";
        cartInfoItem.nrmCatNo = prd.nrmCatNo;
        cartInfoItem.erpBrndCd = prd.erpBrndcCd;
        cartInfoItem.brndNo = prd.brndNo;
        cartInfoItem.lDispShopNo = prd.dispShopLrclNo;
        cartInfoItem.mDispShopNo = prd.dispShopMdclNo;
        cartInfoItem.dispShopNo = prd.dispShopNo;
        cartInfoItem.erpPrdNo = prd.erpPrdNo;
        cartInfoItem.prdOptYn = prd.getPrdOptYn();

        PrdDtlDscntInfo prdDtlDscntInfo = prdDtlProm.prdDtlDscntInfo;
        cartInfoItem.srpDscntAmt = (PrdOptionBoxLayout.isAmtUnt(prd) ? prd.saleUntPrc : prdDtlDscntInfo.srpDscntAmt).doubleValue();
        cartInfoItem.ordQty = String.valueOf(prdDtlPromInfo.getMinBuyQty());
        cartInfoItems1.add(cartInfoItem);
        return cartInfoItems1;
    }

    /**
     * Exchange-rate amount handed to the option box. It returns zero when no detail is loaded,
     * when the rate amount is null, or when reading the rate throws.
     */
    private BigDecimal getCrcAmt() {
        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        BigDecimal crcAmt = BigDecimal.valueOf(0);
        if (productDetail != null) {
            try {
                ExchrtRate exchrtRate = productDetail.getExchrtRate();
                if (exchrtRate.getCrcAmt() != null) {
                    crcAmt = exchrtRate.getCrcAmt();
                }
            } catch (Exception e) {
                crcAmt = BigDecimal.valueOf(0);
            }
        }
        return crcAmt;
    }

    /**
     * Matches the option number against pcsList ignoring case; an empty pcsList always gives
     * false.
     */
    private boolean getIsPcsOption(String prdOptNo) {
        for (PcsPrdOptList pcsPrdOptList : pcsList) {
            if (prdOptNo.equalsIgnoreCase(pcsPrdOptList.prdOptNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registered on the "REFRESH_DEAL_INFO" action only between onPause and onResume. A deal
     * refresh broadcast while the screen is in the background therefore just marks the data for a
     * reset, which onResume and onPrdDetailReady then carry out.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            prdDetailDataManager.isReserveReset = true;
        }
    };

    /**
     * Forwards keyboard height and open state to the option select layout, with an extra hidden
     * callback when the keyboard closes.
     */
    private BusHelper.ShareListener softKeyboardToggleListener = new BusHelper.ShareListener() {
        @Override
        public void onToggleSoftKeyboard(int height, boolean isOpen) {
            binding.optionSelectLayout.onSoftKeyboardToggle(height, isOpen);
            if (!isOpen) {
                binding.optionSelectLayout.onSoftKeyboardHidden();
            }
        }
    };

    /**
     * Posted to the UI thread from a Timer task. The null check covers an adapter dropped by a
     * reset between scheduling and running.
     */
    final Runnable moveReviewRunnable = new Runnable() {
        @Override
        public void run() {
            if (prdDetailModuleListAdapter != null) {
                prdDetailModuleListAdapter.tabMoveReview();
            }
        }
    };

    /**
     * Attached in setProductToolbar. On each scroll it notifies viewControlSubject, shows or hides
     * the top and floating buttons, estimates which item is in view, and starts paging of reviews
     * or Q&A once the end of the list is reached.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            viewControlSubject.onNext(new ViewControlEvent.Builder()
                    .type("onScroll")
                    .build());

            // Half the touch slop is the dead zone. With a scaled slop of 24 px, moving up by more
            // than 12 px shows the buttons and moving down by more than 12 px hides them; smaller
            // moves leave them as they are.
            int touchSlop = viewConfiguration.getScaledTouchSlop() / 2;
            if (dy < -touchSlop) {
                binding.scrollTopButton.show();
                binding.floatingButton.show();
            } else if (dy > touchSlop) {
                binding.scrollTopButton.hide();
                binding.floatingButton.hide();
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int verticalScrollRange = recyclerView.computeVerticalScrollRange();
            int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
            // The item index is estimated from the average item height, not read from the layout
            // manager. Example: a 5000 px range over 10 items gives 500 px each; an offset of 4600
            // gives round(9.2) = 9, which is at least 10 - 1, so the end-of-list branch runs. The
            // zero check prevents division by zero when the range is not yet measured.
            float itemAverageHeight = verticalScrollRange * 1.0f / layoutManager.getItemCount();
            int itemIndex = 0;
            if (verticalScrollOffset != 0) {
                itemIndex = Math.round(verticalScrollOffset / (itemAverageHeight != 0 ? itemAverageHeight : 1));
            }

            // Reached the last item: load the next page of reviews (tab 12) or Q&A (tab 14)
            if (itemIndex >= layoutManager.getItemCount() - 1 && prdDetailModuleListAdapter != null) {

                // The review flag is set before checking whether more pages exist. After the last
                // page this branch therefore stays off until requestReviewListByFilter clears the
                // flag. The complete footer appears only when more than 10 reviews are loaded.
                if (prdDetailModuleListAdapter.tabSelectType == 12 && !reviewLoadMore) {
                    reviewLoadMore = true;
                    if (needLoadMore()) {
                        requestMoreReviewList();
                        REVIEW_LOAD_MORE_ITEM.setLoading();
                    } else {
                        if (prdDetailDataManager.getReviewList().size() > 10) {
                            REVIEW_LOAD_MORE_ITEM.setLoadComplete();
                        }
                    }
                } else if (prdDetailModuleListAdapter.tabSelectType == 14 && !qnaLoadMore) {

                    // The Q&A flag is set only when another page exists, so this check repeats on
                    // every end-of-list scroll until the last page.
                    if (needQnaLoadMore()) {
                        qnaLoadMore = true;
                        callRequestMoreQnaList(ProductDetailActivity.this);
                    }
                }
            }
            j0.a_2.c(recyclerView);
        }
    };

    /**
     * Asks for camera permission and, once granted, logs the try and starts live makeup with the
     * current product and option. A permanent denial shows the rationale dialog for that
     * permission; a plain denial does nothing. The callback is set before the request so that the
     * result arriving through onRequestPermissionsResult finds it.
     */
    private void selverelLive() {
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted(ArrayList<String> variables) {
                if (variables.contains(Manifest.permission.CAMERA)) {
                    AnalyticsTracker.trackLiveTry(brndcNm, prdNm);
                    MakeupActivity.startMakeupWithProduct(ProductDetailActivity.this, prdNo, prdOptNo, "N");
                }
            }

            @Override
            public void onPermissionDenied(ArrayList<String> variables) {
            }

            @Override
            public void onPermissionNeverAskedAgain(final String variable) {
                showPermissionAlertDialog(PermissionHelper.rationaleFor(variable));
            }
        });
        permissionHelper.requestPermission(this, Manifest.permission.CAMERA);
    }

    /**
     * Photo counterpart of live makeup. A null Uri, for example from a cancelled pick, is ignored.
     */
    private void onMakeupImageSelected(Uri uri) {
        if (uri != null) {
            AnalyticsTracker.trackPhotoTry(brndcNm, prdNm);
            MakeupActivity.startMakeupWithPhoto(this, prdNo, prdOptNo, "N", uri);
        }
    }

    /**
     * Restock notice page. Both numbers are inserted by String.format as they are, with no URL
     * encoding.
     */
    @NonNull
    private String getRestockNoticeUrl(String prdNo, String prdOptNo) {
        return getBaseUrlWithSlash() + String.format("product/prdRwhsgNtcReq?prdNo=%s&prdOptNo=%s&dvcSctArea=webView", prdNo, prdOptNo);
    }

    /**
     * Posts a login link whose returnurl is this product's detail URL tagged from=prd_detail. The
     * loaded product is required, because getPrdDetail().prd is read. Type 1003 matches
     * REQUEST_LOGIN_PRD_DETAIL.
     */
    private void moveLoginUrlPage() {
        String urlString = AppContextHolder.getLoginBaseUrl(getApplicationContext());
        UrlEvent link = new UrlEvent(UrlParamUtil.addParam(urlString, "returnurl", getPrdDetailReturnUrl(prdDetailDataManager.getPrdDetail().prd)));
        link.setType(1003);
        EventBus.getDefault().post(link);
    }

    /**
     * Wraps a prepared login URL in a link of type 1003, the value also used by moveLoginUrlPage.
     */
    @NonNull
    private UrlEvent makeLoginUrlLink(String urlString) {
        UrlEvent link = new UrlEvent(urlString);
        link.setType(1003);
        return link;
    }

    /**
     * Forwards a tap on the overlay to the add-to-cart button inside the given parent view.
     */
    private static void onOverlayClick(View parent, View v) {
        parent.findViewById(R.id.add_to_cart_btn).performClick();
    }

    /**
     * Clears the option selection unless the item may stay selected. A null item always clears.
     * Otherwise it clears when soYn is not "Y" or the product is a pre-order, unless the item is
     * offline-exclusive. Example: soYn "Y" and no pre-order keeps it; soYn "N" and
     * offline-exclusive keeps it; soYn "N" and not exclusive clears it.
     */
    private void onOptionItemClick(PrdChocOptItem item) {
        if ((item == null) ||
                ((!"Y".equalsIgnoreCase(item.soYn) || isPreOrder()) &&
                        !item.isOfflineExclsvPrdYn())) {
            optionController.setSelectedOption(null);
            optionController.reset();
        }
    }

    /**
     * For package options, only an offline-exclusive item keeps the selection.
     */
    private void onPackageOptionItemClick(final PrdChocOptItem item) {
        if (item == null || !item.isOfflineExclsvPrdYn()) {
            optionController.setSelectedOption(null);
            optionController.reset();
        }
    }

    /**
     * Hides the option box, empties the option list container and resets the option controller,
     * then brings back the action bar and bottom layout. It needs the optionController that
     * onCreate creates.
     */
    private void hideOptionBox() {
        ProductNavigator.hide(binding.optionBoxView, binding.optionBoxParent);
        binding.optionListContainer.removeAllViews();
        optionController.reset();
        binding.actionBar.setVisibility(View.VISIBLE);
        binding.actionBar.show();
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same forwarding as onOverlayClick, used for the coupon overlay.
     */
    private static void onCouponOverlayClick(View view, View v) {
        view.findViewById(R.id.add_to_cart_btn).performClick();
    }

    /**
     * Runs after the server accepted a buy-now registration. It schedules afterBuyNowDelay one
     * second later on a new Handler, then sends a logged-in user to the overseas or domestic order
     * page and a guest to a login page. Last, it logs a begin-checkout event for the registered
     * lines with the pay type and quick-pay flag.
     */
    private void onSuccessBuyNow(CartBuyInfoRequest request, boolean isQuickPay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductDetailActivity.afterBuyNowDelay(ProductDetailActivity.this);
            }
        }, 1000L);
        if (LotteApplication.getInstance().isLoggedIn()) {
            String urlString = prdDetailDataManager.isOverseas() ? AppContextHolder.getOverseasOrderUrl(getApplicationContext())
                    : AppContextHolder.getOrderUrl(getApplicationContext());
            EventBus.getDefault().post(new UrlEvent(urlString));
        } else {
            // Color-lens products log in on the base site's /member/login and return to the tagged
            // detail URL. Other products use the login base URL with orderYn=Y and return to the
            // detail URL of the current option.
            Prd prd = prdDetailDataManager.getPrdDetail().prd;
            if (prd != null && prd.isColorLensPrd()) {
                String urlString = AppContextHolder.getBaseUrl(getApplicationContext(), false, true) + "/member/login";
                UrlEvent link = new UrlEvent(UrlParamUtil.addParam(urlString, "returnurl",
                        getPrdDetailReturnUrl(prdDetailDataManager.getPrdDetail().prd)));
                link.setType(1003);
                EventBus.getDefault().post(link);
            } else {
                String urlString = UrlParamUtil.addParam(UrlParamUtil.addParam(AppContextHolder.getLoginBaseUrl(getApplicationContext()), "orderYn", "Y"), "returnurl",
                        getPrdDetailUrl(prdNo, prdOptNo));
                EventBus.getDefault().post(makeLoginUrlLink(urlString));
            }
        }
        requestItemOptionCategorySendGa(request.cartInfoList, app.analytics2.AnalyticsEvent.EVENT_BEGIN_CHECKOUT.getEventName(), request.payType, isQuickPay);
    }

    /**
     * Runs after a successful cart registration. It hides the option box, logs add-to-cart for any
     * lines, sends the cart script data, shows the result dialog unless the screen is finishing,
     * and finally closes the cart option controller.
     */
    private void onSuccessRegisterCart(CartInfoRequest request) {
        hideOptionBox();
        if (request.cartInfoList != null && request.cartInfoList.size() > 0) {
            requestItemOptionCategorySendGa(request.cartInfoList, app.analytics2.AnalyticsEvent.EVENT_ADD_TO_CART.getEventName(), null, false);
        }
        // A single line for the currently shown option sends the product-level script with
        // category path, unit price and ordered quantity. A single line for another option, or
        // several lines, send the serialized option list instead.
        if (request.cartInfoList != null && request.cartInfoList.size() == 1) {
            if (TextUtils.equals(prdOptNo, request.cartInfoList.get(0).prdOptNo)) {
                final Prd prd = prdDetailDataManager.getPrdDetail().prd;
                final ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
                String imgUrl = "";
                if (prd.prdImgList != null && prd.prdImgList.size() > 0) {
                    imgUrl = getBaseUrlWithSlash() + prd.prdImgList.get(0).prdImgFilePathNm;
                    String imgAlt = prd.prdImgList.get(0).prdImgNm;
                }
                LotteApplication.getInstance().sendCartScript(new ScriptData(prdNo, prdNm, productDetail.getCategoryPathNm(), prd.saleUntPrc + "", request.cartInfoList.get(0).ordQty));
            } else {
                sendTmaOptData(request.cartInfoList);
            }
        } else if (request.cartInfoList != null && request.cartInfoList.size() > 1) {
            sendTmaOptData(request.cartInfoList);
        }
        if (!isFinishing()) {
            // The result dialog uses layout type 4 for overseas products and 3 otherwise.
            int layoutType = 3;
            if (prdDetailDataManager.isOverseas())
                layoutType = 4;

            CartResultDialog cartInfoDialog = new CartResultDialog(this, layoutType, true, "");
            cartInfoDialog.show();
        }
        cartOptionController.close();
    }

    private static void onRecentViewInfo(RecentViewResponse response) throws Exception {
    }

    /**
     * Logs a fixed debug line; the throwable itself is not included.
     */
    private static void onRecentViewInfoError(Throwable throwable) throws Exception {
        ErrorLogger.debug("", "setRecentViewInfo Exception");
    }

    /**
     * When the jjg container in the action bar is visible, it first asks the server through
     * getOrderRsCheck whether ordering is possible; otherwise it requests the restock notice
     * directly. In both cases a wishlist analytics event is logged right away, before any server
     * answer.
     */
    private void processRestock(Prd prd) {
        if (binding.actionBar.tvJjgContainer.getVisibility() == View.VISIBLE) {
            getOrderRsCheck(this, prd);
        } else if (cartOptionController != null) {
            cartOptionController.requestRestock(prdNo, prdOptNo, prd.adltPrdYn, 1003);
        }

        CommonEventCode info = CommonEventCode.factory.create(prdDetailDataManager.getPrdDetail(), "재입고알림");
        EventTracker.instance.trackEvent(app.analytics2.AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventName(), BundleBuilder.instance.build(info));
    }

    /**
     * Processes the loaded detail. If a deal refresh broadcast arrived meanwhile, it then rebinds
     * the action bar to the data manager once and clears the flag.
     */
    private void onPrdDetailReady(Boolean aBoolean) throws Exception {
        processPrdDetailNative();
        if (prdDetailDataManager.isReserveReset) {
            if (binding.actionBar != null) {
                binding.actionBar.setPrdDetailManager(prdDetailDataManager, prdMode, false);
            }
            prdDetailDataManager.isReserveReset = false;
        }
    }

    private static void onPrdDetailReadyError(Throwable throwable) throws Exception {
        ErrorLogger.error("", "", throwable);
    }

    /**
     * Return URL for restock and login flows. returnOAL "Y" in any case marks the link as on/off;
     * anything else, including null, does not. from=restock_notify is added.
     */
    private String getPrdDetailRestockReturnUrl(String prdNo, String prdOptNo, String returnOAL) {
        boolean isOnOff = "Y".equalsIgnoreCase(returnOAL);
        String urlString = AppContextHolder.buildUrl(new LinkEvent(prdNo, prdOptNo, isOnOff));
        urlString = UrlParamUtil.addParam(urlString, "from", "restock_notify");
        return urlString;
    }

    /**
     * Turns loaded detail into the screen, and the order of steps matters. prdMode and prdOptNo
     * are set first, because showFirstPrdDetail, the cart return URL and later requests read them.
     * The data-manager reset runs before the list is rebuilt, and the performance trace stops once
     * setup is done. The family-mall gate runs last and may finish the screen.
     */
    private void processPrdDetailNative() {

        final Prd prd = prdDetailDataManager.getPrdDetail().prd;

        // A missing product stops here. The alert that ends the screen is skipped when
        // isFamilyDeniedYn is set.
        if (prd == null) {
            hideLoading();
            if (!isFamilyDeniedYn) {
                showAlert(getString(R.string.product_detail_not_found), (dialog, which) -> finish());
            }
            return;
        }

        // An expired stock-group event shows an alert. On dismissal, this screen is reopened with
        // the same extras, marked as an off product with on/off conversion, and this instance
        // finishes.
        if (ospcStockGrpNo != null && ospcStockGrpNo.length() > 0
                && prdDetailDataManager.isOspcPrd()
                && prdDetailDataManager.isOspcEvtExpired()) {
            hideLoading();
            showAlert(getString(R.string.ospc_event_expired), (dialog, which) -> {
                final Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("PRD_NO", prdNo);
                intent.putExtra("PRD_OPT_NO", prdOptNo);
                intent.putExtra("alsoBuy", alsoBuy);
                intent.putExtra("adltPrdYn", adltPrdYn);
                intent.putExtra("rccode", rcCode);
                intent.putExtra("dispShopNo1", dispShopNo1);
                intent.putExtra("dispShopNo2", dispShopNo2);
                intent.putExtra("dispShopNo3", dispShopNo3);
                intent.putExtra("prdSaleYn", sale);
                intent.putExtra("prdasExposureYn", moveReview);
                intent.putExtra("CHANNEL_CD", channelCd);
                intent.putExtra("utm_source", utmSource);
                intent.putExtra("utm_medium", utmMedium);
                intent.putExtra("utm_campaign", utmCampaign);
                intent.putExtra("is_off_product", true);
                intent.putExtra("on_off_conversion", true);
                startActivity(intent);
                finish();
            });
            return;
        }

        // 1002 for overseas products and 1001 otherwise. The list adapter, both action bars and
        // sendPrdDetailGaTitle read it.
        prdMode = prdDetailDataManager.isOverseas() ? 1002 : 1001;

        prdOptNo = prd.getPrdOptNo();

        setDisplaySize();

        brndcNm = prd.brndcNm;

        // isReSet is set by deal reloads and group-buy tab changes; resetting the modules here
        // lets the list be rebuilt for the new deal.
        if (prdDetailDataManager.isReSet) {
            prdDetailDataManager.isReSet = false;
            prdDetailModuleListAdapter.resetModule();
        }

        setVrButton(prd.isRoyalSaluteVrService());

        setMakeupButton(prd.modfcUseYn);

        setMakeupForeverButton(prdDetailDataManager.getIsMkAr());

        showFirstPrdDetail();

        requestGwpEventList();

        registerRecentPrd(prd);

        setReturnUrlForCartOptionController(prdOptNo);

        setOptionLayout();

        sendGaAndMobion();

        requestReviewAndQnaHeader();

        if (firebase_Trace != null) firebase_Trace.stop();

        // Scrolls to the reviews only once, for a screen opened with prdasExposureYn=Y.
        if (moveReview) {
            onShowReview(new ShowReviewEvent());
            moveReview = false;
        }

        setOnOffPrdView(prdDetailDataManager.isOnOffPrd);

        // Name part of the log label: every '#' becomes a double quote and only the first 20
        // characters are kept. Example: brand 7, product 55 and name "Moisture Cream #2 Large"
        // give 7_55_Moisture Cream "2 La.
        String prdNmSubStr = prd.prdNm != null ?
                prd.prdNm.replace("#", "\"").substring(0, Math.min(prd.prdNm.length(), 20)) : "";


        String shortProductName = prd.brndNo + "_" + prd.prdNo + "_" + prdNmSubStr;

        new CommonLogCode().logProductView(prdNo, shortProductName, prd.saleUntPrc + "", prdDetailDataManager.getPrdDetail().getCategoryPathNm());

        // Runs after everything else, so the screen is fully built even when the gate then sends
        // the user away.
        familyMallOnlySale(prd);

    }

    /**
     * Rebuilds the Q&A parameters from the stored header and reloads page 1, replacing the list
     * and resetting the query option. It does nothing until detail, option data and the Q&A header
     * are all loaded.
     */
    private void reInitialRequestQnaList() {
        ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        Prd prd = prdDetail != null ? prdDetail.prd : null;
        PrdChocOpt prdChocOpt = prd != null ? prd.prdChocOpt : null;
        QnaHeaderResponse qnaHeaderResponse = prdDetailDataManager.getQnaHeaderResponse();

        if (prd != null && prdChocOpt != null && qnaHeaderResponse != null) {
            qnaController.makeParams(prd.prdNo, prdChocOpt.prdChocOptCnt, qnaHeaderResponse.prdOptYnChk);
            qnaController.requestQnaList(new ResultCallback<QnaResponse>() {
                @Override
                public void onResult(@NonNull QnaResponse qnaResponse) {
                    prdDetailDataManager.setQnaResponse(qnaResponse);
                    prdDetailDataManager.setTotalQnaCount(qnaResponse);
                    prdDetailDataManager.setPrdQnaList(qnaResponse.prdQnaList);

                    if (prdDetailModuleListAdapter != null) {
                        prdDetailModuleListAdapter.replaceQnas();
                        prdDetailModuleListAdapter.resetQnaQueryOption();
                    }
                }
            }, 1, true);
        }
    }

    /**
     * Loads the first Q&A page with the parameters prepared by requestQnaHeader. It stores the
     * response and total and refreshes only the header row.
     */
    private void initialRequestQnaList() {
        qnaController.requestQnaList(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(@NonNull QnaResponse qnaResponse) {
                prdDetailDataManager.setQnaResponse(qnaResponse);
                prdDetailDataManager.setTotalQnaCount(qnaResponse);

                if (prdDetailModuleListAdapter != null) {
                    prdDetailModuleListAdapter.refreshQnaHeader();
                }
            }
        });
    }

    /**
     * Loads the first review page with the parameters prepared by requestReviewHeader. It stores
     * the response and total and refreshes the header and filter rows.
     */
    private void initialRequestReviewList() {
        reviewController.requestReviewList(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(@NonNull ReviewResponse reviewResponse) {
                prdDetailDataManager.setReview(reviewResponse);
                prdDetailDataManager.setTotalReviewCount(reviewResponse);

                if (prdDetailModuleListAdapter != null) {
                    prdDetailModuleListAdapter.refreshReviewHeader();
                    prdDetailModuleListAdapter.refreshReviewFilterHeader();
                }
            }
        });
    }

    /**
     * Returns false when no detail or product is loaded yet.
     */
    private boolean isPreOrder() {
        ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        Prd prd = prdDetail != null ? prdDetail.prd : null;
        if (prd != null) {
            return prd.isPreOder();
        }
        return false;
    }

    /**
     * Blocks purchase only for a color-lens product while isPsptMember is true. In that case it
     * shows the restriction alert and returns true; otherwise it returns false with no side
     * effect.
     */
    private boolean isPurchaseRejected(final Prd prd) {
        if (!LotteApplication.getInstance().isPsptMember()) return false;
        if (!prd.isColorLensPrd()) return false;

        showAlert(getString(R.string.color_lens_purchase_restricted));

        return true;
    }


    /**
     * 최근 본 상품 등록
     */
    private void registerRecentPrd(Prd prd) {
        //    제외 대상이 아닌 경우만 등록
        if ("N".equalsIgnoreCase(prd.latlkPrdExclYn)) {
//로그인 경우
            if (!TextUtils.isEmpty(prdDetailDataManager.getPrdDetail().getMbrNo())) {

                // A logged-in member, meaning one with a non-empty member number, is registered on
                // the server instead of in the local list.
                requestSetIntrstPrdInfo(prdNo);

//로그인 상태가 아닌 경우
            } else {

                // A guest keeps the product numbers newest first in one preference value, with the
                // getExpiryPart(30) suffix appended after the last entry.
                String ldfsRecentPrd = ApiUtils.readPref(AppContextHolder.getContext(), "ldfsRecentPrd");
                if (TextUtils.isEmpty(ldfsRecentPrd)) {
                    AppLogger.logInfo(TAG, "new ldfsRecentPrd:" + prdNo);
                    ApiUtils.writePref(AppContextHolder.getContext(), "ldfsRecentPrd", prdNo + ApiUtils.getExpiryPart(30));
                } else {
                    // recetnPrd를 | 로 split한다.
                    ldfsRecentPrd = ldfsRecentPrd.replace("%7C", "|");
                    AppLogger.logInfo(TAG, "old ldfsRecentPrd:" + ldfsRecentPrd);
                    // Both %7C and | separate entries on reading. Example: stored A%7CB%7CC and
                    // viewing B gives [A,B,C], then [A,C], then [B,A,C]. Viewing a new D with ten
                    // entries trims the list to its first nine and puts D first. removeAll drops
                    // every entry equal to a trimmed value, not only the tail positions.
                    String[] recentPrds = ldfsRecentPrd.split("\\|");
                    ArrayList<String> recentPrdList = new ArrayList<>(Arrays.asList(recentPrds));
                    // 이미 포함되어 있는 상품이라면 지워준다.
                    if (recentPrdList.contains(prdNo)) {
                        recentPrdList.remove(prdNo);
                    } else if (recentPrdList.size() >= 10) {
                        // 10개 이상이면
                        recentPrdList.removeAll(new ArrayList<>(
                                recentPrdList.subList(9, recentPrdList.size())
                        ));
                    }
                    // 다시 넣는다.
                    recentPrdList.add(0, prdNo);

                    // 저장하기 위해서 %7C 로 구분하여 이어 붙인다.
                    String nt_recent_prod_cd = "";
                    // Entries are joined again with %7C, never |.
                    for (String recentPrd : recentPrdList) {
                        if (!TextUtils.isEmpty(nt_recent_prod_cd)) {
                            nt_recent_prod_cd += "%7C";
                        }
                        nt_recent_prod_cd += recentPrd;
                    }
                    AppLogger.logInfo(TAG, "new ldfsRecentPrd:" + nt_recent_prod_cd);
                    ApiUtils.writePref(AppContextHolder.getContext(), "ldfsRecentPrd", nt_recent_prod_cd + ApiUtils.getExpiryPart(30));
                }

            }
        }

    }


    /**
     * Passes "" as the deal or stock-group number, so the web URLs carry no ospcStockGrpNo and the
     * native request receives "" as its last argument.
     */
    private void reloadPrdDetail(String prdNo){
        reloadPrdDetail(prdNo, "");
    }


    /**
     * Dismisses the single-review popup if it is showing; any exception from dismiss is only
     * logged.
     */
    private void removePopup() {
        PrdReviewPopupFragment newFragment1 = (PrdReviewPopupFragment)
                getSupportFragmentManager().findFragmentByTag("PrdReviewPopupFragment");

        if (newFragment1 != null) {
            try {
                newFragment1.dismiss();
            } catch (Exception e) {
                AppLogger.logError(e.toString());
            }
        }
    }


    /**
     * Dismisses the review list popup if it is showing; any exception from dismiss is only logged.
     */
    private void removePopupList() {
        PrdReviewListPopup newFragment1 = (PrdReviewListPopup)
                getSupportFragmentManager().findFragmentByTag("PrdReviewListPopupFragment");

        if (newFragment1 != null) {
            try {
                newFragment1.dismiss();
            } catch (Exception e) {
                AppLogger.logError(e.toString());
            }
        }
    }


    /**
     * 바로 구매시 등록
     */
    private void requestBuyNowPrd(CartBuyInfoRequest buyNowInfoRequest, final boolean isQuickPay) {
        showLoading(false); // 바로 구매에서 장바구니에 담아질때 loading 추가.
        Call call;

        call = ldfService.registerBuyNow(buyNowInfoRequest);

        // Every outcome hides the loading indicator. Success hands off to onSuccessBuyNow through
        // callSuccessBuyNow. A failed result shows the server's reason, or a default when procRslt
        // is missing, and a transport error shows the common error message.
        DataFetcher apiCall = new DataFetcher(call, new DefaultCallback<RegisterCartPrdResponse>() {

            @Override
            public void onResponse(@NonNull RegisterCartPrdResponse response) {

                hideLoading();
                ProcRslt procRslt = response.procRslt;
                boolean isProcessSuccess = procRslt != null && procRslt.isSuccess();

                if (isProcessSuccess) {
                    ProductDetailActivity.callSuccessBuyNow(ProductDetailActivity.this, buyNowInfoRequest, isQuickPay);
                } else {
                    String failMessage = procRslt != null ?
                            procRslt.failCausDesc :
                            getString(StringRes.process_fail_message);

                    showAlert(PriceFormatter.toDisplay(failMessage));
                }

            }

            @Override
            public void onError(Call<RegisterCartPrdResponse> call, retrofit2.Response<RegisterCartPrdResponse> response, Throwable e) {
                hideLoading();
                showAlert(getString(StringRes.common_error_message));

            }


        }, this);

        // The call is registered with addRequest before execute, so it is tracked from the
        // moment it starts.
        addRequest(apiCall);
        apiCall.execute();


    }


    /**
     * Caches the code group under the group name, an underscore and the upper-case language; for
     * language code "ko" that is OVS_PRD_DTL_TXT_CD_KO. An empty list removes the key, so an old
     * entry is not served. Errors leave the cache as it is.
     */
    private void requestCommonCodeForOverseas(LDFService ldfService, @NonNull final String groupCode) {
        final String LANGUAGE_TYPE = getLanguageCode().toUpperCase();
        final String COUNTRY_TYPE = getCountryCode().toUpperCase();

        Call call = ldfService.fetchCommonCode(groupCode, LANGUAGE_TYPE, COUNTRY_TYPE);

        DataFetcher apiCall = new DataFetcher(call, new DefaultCallback<CommonCode>() {

            @Override
            public void onResponse(@NonNull CommonCode commonCode) {

                if (commonCode != null) {

                    HashMap<String, CommonCode> CommonCodeMap = LotteApplication.getInstance().getCommonCodeMap();
                    String KEY = groupCode + "_" + LANGUAGE_TYPE;

                    List<CmCodeInfo> cmCodeInfoLst = commonCode.cmCodeInfoLst;
                    if (cmCodeInfoLst != null && cmCodeInfoLst.size() > 0) {
                        CommonCodeMap.put(KEY, commonCode);

                    } else {
                        CommonCodeMap.remove(KEY);
                    }

                }

            }

            @Override
            public void onError(Call<CommonCode> call, Response<CommonCode> response, Throwable t) {
            }


        }, this);

        addRequest(apiCall);
        apiCall.execute();
    }


    /**
     * Both outcomes push into dealInfo: true after storing the deal, false after clearing it. The
     * deal side of the zipped pair is therefore never left without a value.
     */
    private void requestDealInfoAjax() {
        DataFetcher apiCall = new DataFetcher(ldfService.fetchDealInfo(prdNo, prdOptNo), new DefaultCallback<DealInfo>() {
            @Override
            public void onResponse(@NonNull DealInfo dealInfo) {
                prdDetailDataManager.setDealInfo(dealInfo);
                ProductDetailActivity.accessDealInfo(ProductDetailActivity.this).onNext(true);
            }

            @Override
            public void onError(@NonNull Call<DealInfo> call, @Nullable Response<DealInfo> response, @NonNull Throwable t) {
                prdDetailDataManager.clearDealInfo();
                ProductDetailActivity.accessDealInfo(ProductDetailActivity.this).onNext(false);
            }


        }, this);

        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * 각 리스트 별 상세 API 호출.
     *
     * @param prdNo
     * @param optionNo
     * @param fragmentName fragmentName 각 프레그먼트 명으로 패스
     */
    private void requestDetailInfoAjax(String prdNo, String optionNo, String fragmentName) {

        // The fragment path is product/common/fragments/ followed by fragmentName, and the deal
        // type code is sent as showTp. Errors go to the shared handler as type P08.
        final String LOCAL_PATH = "product/common/fragments/" + fragmentName;
        String showTp = prdDetailDataManager.getDealTypeCode();

        DataFetcher apiCall = new DataFetcher(ldfService.fetchDetailInfoAjax(prdNo, optionNo, LOCAL_PATH, null, showTp,  "", "", "", "N"), new DefaultCallback<PrdDetailInfoAjax>() {

            @Override
            public void onResponse(@NonNull PrdDetailInfoAjax prdDetailInfoAjax) {
                prdDetailDataManager.setDetailInfoAjax(prdDetailInfoAjax);
            }

            @Override
            public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response, Throwable t) {
                boolean isDebug = Definitions.DEBUG;
                // 상품의 상태값 예외처리
                String msg = ApiErrorHelper.toErrorMessage(response, t);
                ApiErrorHandler.handle(ProductDetailActivity.this, ApiErrorHandler.ErrorType.P08, msg, call, t);
            }



        }, this);

        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * 관심상품 여부
     *
     * @param prdNo
     */
    private void requestGetIntrstPrdYn(String prdNo) {
        // Selects the heart icon only when intrstYn is exactly "Y", and stores the flag and count.
        // An exception while applying them is logged, not rethrown.
        DataFetcher apiCall = new DataFetcher(ldfService.fetchIntrstYn(prdNo), new DefaultCallback<IntrstYn>() {
            @Override
            public void onResponse(@NonNull IntrstYn intrstYn) {
                try {
                    boolean isSelected = "Y".equals(intrstYn.intrstYn);

                    ProductDetailActivity.getBinding(ProductDetailActivity.this).includedLayout.ivHeart.setSelected(isSelected);
                    prdDetailDataManager.setintrstYn(intrstYn.intrstYn);
                    prdDetailDataManager.setintrstCnt(intrstYn.intrstCnt);

                    AppLogger.logInfo(TAG, "관심상품 등록");
                } catch (Exception e) {
                    AppLogger.logInfo(TAG, "관심상품 실패 " + e.toString());
                }
            }

            @Override
            public void onError(@NonNull Call<IntrstYn> call, @Nullable Response<IntrstYn> response, @NonNull Throwable t) {
                AppLogger.logInfo(TAG, "관심상품 응답 실패");
            }
        }, this);

        addRequest(apiCall);
        apiCall.execute();
    }


    /**
     * 브랜드 gwp 이벤트 조회
     */
    private void requestGwpEventList(){


        // Needs a loaded product with a non-empty prdNo. For a package product, each component's
        // master option number is sent.
        Prd prd = null;

        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        if(productDetail!=null) {
            prd = productDetail.prd;
        }

        prdDetailDataManager.getPrdDtlPromInfo();

        if (prd == null) {
            return;
        }

        ArrayList<String> optList = null;
        if (prd.pkgPrdList != null && prd.pkgPrdList.size() > 0) {
            optList = new ArrayList<>();

            for (WithPrd item : prd.pkgPrdList) {
                optList.add(item.mastPrdOptNo);
            }

        }

        if(!TextUtils.isEmpty(prd.prdNo)){
            Call call = ldfService.fetchGwpEventList(prd.prdNo, prd.getPrdOptNo(), optList);

            DataFetcher apiCall = new DataFetcher(call, new DefaultCallback<BrandGwpEventListResponse>() {
                @Override
                public void onResponse(@NonNull BrandGwpEventListResponse response) {

                    // The description content type becomes "N" when the bottom block or its
                    // description is null or empty; otherwise the server's type is stored. The
                    // information web view and recommended items are then refreshed.
                    prdDetailDataManager.setPrdDescContsTpCd(response.prdDtlBtm == null || response.prdDtlBtm.getPrdDesc() == null || Objects.equals(response.prdDtlBtm.getPrdDesc(), "") ? "N" : response.prdDtlBtm.getPrdDescContsTpCd());

                    if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).updateInformationWebview();
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).updateRecommendItem();
                    }


                }

                @Override
                public void onError(@NonNull Call<BrandGwpEventListResponse> call, @Nullable Response<BrandGwpEventListResponse> response, @NonNull Throwable t) {

                }


            }, this);
            // Tied to requestCanceler.cancelOnDestroy, not to addRequest.
            requestCanceler.cancelOnDestroy(apiCall);
            apiCall.execute();
        }


    }

    /**
     * A single line is tracked at once from the loaded detail. Several lines first fetch the type
     * codes for all their option numbers, and the combined bundle is tracked only after that
     * reply; if that request fails, nothing is tracked. item must not be null.
     */
    private void requestItemOptionCategorySendGa(List<CartInfoItem> item, String groupCdKey, final String card_name, final boolean isQuickPayment) {

        if(item.size() == 1) {
            CommonEventCode commonEventCode = CommonEventCode.factory.create(prdDetailDataManager.getPrdDetail(), null);
            Bundle eventGa = BundleBuilder.INSTANCE.build(item, commonEventCode, card_name, isQuickPayment);
            AnalyticsTracker.INSTANCE.track(groupCdKey, eventGa);

            return;
        }

        ArrayList<String> ids = new ArrayList<>();
        for (CartInfoItem cartInfoItem : item) {
            ids.add(cartInfoItem.prdOptNo);
        }

        DataFetcher apiCall = new DataFetcher(ldfService.fetchTpSctCd(ids), new DefaultCallback<List<TpSctCdResponse>>() {

            @Override
            public void onError(Call<List<TpSctCdResponse>> call, Response<List<TpSctCdResponse>> response, Throwable t) {
            }

            @Override
            public void onResponse(@NonNull List<TpSctCdResponse> tpSctCdResponses) {
                List tpSctList = new CommonEventCode().buildTpSctList(tpSctCdResponses, item, card_name);
                Bundle eventGa = BundleBuilder.INSTANCE.buildWithTpSct(tpSctList, card_name, isQuickPayment);
                AnalyticsTracker.INSTANCE.track(groupCdKey, eventGa);
            }


        }, this);



        addRequest(apiCall);
        apiCall.execute();
    }


    /**
     * Appends the next Q&A page when the response has a list. qnaLoadMore is cleared either way,
     * so later scrolls can try again.
     */
    private void requestMoreQnaList() {

        qnaController.requestMoreQnaList(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(@NonNull QnaResponse response) {
                if (response.prdQnaList != null) {
                    prdDetailDataManager.setQnaResponse(response);
                    prdDetailDataManager.setPrdQnaList(response.prdQnaList);
                    if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null)
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).appendQnas();

                }
                qnaLoadMore=false;
            }
        });

    }

    /**
     * Appends the next review page and clears reviewLoadMore, but only when a list came back.
     */
    private void requestMoreReviewList() {

        reviewController.requestMoreReviewList(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(@NonNull ReviewResponse response) {
                if (response.prdasList != null) {
                    prdDetailDataManager.addReview(response);
                    prdDetailDataManager.setPrdReViewList(response.prdasList);
                    if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null)
                        ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).appendReviews();
                    reviewLoadMore = false;
                }
            }
        });
    }

    /**
     * Runs only for an option in pcsList. Product type "04" uses the necktie price endpoint and
     * every other type uses the general one. Loaded detail is required.
     */
    private void requestPcs() {

        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        Prd prd = productDetail.prd;

        // pcs 최대할인가 조회
        if (getIsPcsOption(prdOptNo)) {

            if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                requestPcsNecktieOptPrc(prdDetailDataManager.getPrdDetail()); // 넥타이 pcs 옵션가
            } else {
                requestPcsOptPrc(prdDetailDataManager.getPrdDetail()); // pcs 옵션가 조회
            }
        }
    }

    /**
     * Sends one line at the minimum buy quantity together with the whole product. A reply with no
     * PCS data, or an error, leaves the price alone; otherwise a PcsDiscountEvent with the
     * product's minBuyQty is posted for getPcsDiscount.
     */
    private void requestPcsNecktieOptPrc(ProductDetail productDetail) {
        List<PcsPrdDtlPromInfo> lstPcsItems = new ArrayList<>();
        Prd prd = productDetail.prd;

        PcsNecktieInfo info = new PcsNecktieInfo();
        PcsPrdDtlPromInfo item = new PcsPrdDtlPromInfo();
        item.prdNo = prd.prdNo;
        item.prdOptNo = prd.getPrdOptNo();
        item.prdQty = String.valueOf(productDetail.getMinBuyQty()); //최소 구매 수량
        lstPcsItems.add(item);
        info.prdDtlPromInfoListReq.prdDtlPromInfoList = lstPcsItems;
        info.productDtlRes = prd;

        DataFetcher apiCall = new DataFetcher(ldfService.fetchPcsNecktieAmt(info), new DefaultCallback<ProductAmtForm>() {
            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, @Nullable Response<ProductAmtForm> response, @NonNull Throwable t) {
                return;
            }

            @Override
            public void onResponse(@NonNull ProductAmtForm manger) {
                if (manger.isPcsNullCheck()) {
                    return;
                }

                EventBus.getDefault().post(new PcsDiscountEvent(true, prd.minBuyQty ));

            }
        }, this);

        requestCanceler.cancelOnDestroy(apiCall);
        apiCall.execute();

    }

    /**
     * Asks for the PCS option price at the minimum buy quantity. It posts a PcsDiscountEvent with
     * the server's apply flag and quantity "1", unless the reply lacks PCS data or discount items.
     */
    private void requestPcsOptPrc(ProductDetail prdDetail) {
        Prd prd = prdDetail.prd;
        String qty = String.valueOf(prdDetail.getMinBuyQty()); //최소 구매 수량
        DataFetcher apiCall = new DataFetcher(ldfService.fetchPcsOptAmt(prd, qty,"",""), new DefaultCallback<ProductAmtForm>() {
            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, Response<ProductAmtForm> response, @NonNull Throwable t) {
                boolean isDebug = Definitions.DEBUG;
            }

            @Override
            public void onResponse(@NonNull ProductAmtForm manager) {

                if (manager.isPcsNullCheck() || manager.isEmptyPrdDscntItemList()) {
                    return;
                }

                EventBus.getDefault().post(new PcsDiscountEvent(manager.getPcsApplyYn(), "1"));

            }
        }, this);

        requestCanceler.cancelOnDestroy(apiCall);
        apiCall.execute();
    }


    /**
     * Checks the chosen delivery country for a buy-now request. Result code "0" closes the country
     * sheet and goes on to requestBuyNowPrd. Any other code shows the message, or a default, and
     * on confirm closes the sheet and reopens the option box. Transport errors show a network
     * message. Both callbacks turn off the sheet's loading state, and an exception while building
     * the call is only logged.
     */
    private void requestPdgoCntryPlmInfo(CartBuyInfoRequest buyInfoRequest, boolean isQuickPay, CountryBottomSheet countryBottomSheet)
    {
        try
        {
            DataFetcher apiCall = new DataFetcher(ldfService.pdgoCntryPlmtInfo(buyInfoRequest), new DefaultCallback<PdgoCntryPlmtInfoResponse>()
            {
                @Override
                public void onResponse(@NonNull PdgoCntryPlmtInfoResponse response) {
                    ProductDetailActivity.this.hideLoading();

                    if ("0".equalsIgnoreCase(response.procRsltCd)) {
                        countryBottomSheet.requireDialog().dismiss();
                        ProductDetailActivity.callRequestBuyNowPrd(ProductDetailActivity.this, buyInfoRequest, isQuickPay);
                    } else {
                        String errorMsg = response.procRsltMsg;
                        if (errorMsg == null) errorMsg = ProductDetailActivity.this.getString(StringRes.defaultErrorMessage);
                        ProductDetailActivity.this.showAlert(PriceFormatter.formatMessage(errorMsg), (dialog, which) -> {
                            countryBottomSheet.requireDialog().dismiss();
                            ProductDetailActivity.showOptionBoxFor(ProductDetailActivity.this, ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd);
                            dialog.dismiss();
                        });
                    }
                    countryBottomSheet.setLoading(false);
                }

                @Override
                public void onError(Call<PdgoCntryPlmtInfoResponse> call, Response<PdgoCntryPlmtInfoResponse> response, Throwable throwable) {
                    ProductDetailActivity.this.hideLoading();

                    ProductDetailActivity.this.showAlert(ProductDetailActivity.this.getString(StringRes.networkErrorMessage));
                    countryBottomSheet.setLoading(false);
                }
            },  this);
            addRequest(apiCall);
            apiCall.execute();
        }
        catch (Exception e)
        {
            AppLogger.error(e.toString());
        }
    }

    private void requestPrdChocOpt2PrdOptNoAjax(String prdNo, String prdOptNo, String chocOptPrdNo, String chocOptNoOpt) {
        // Resolves the choice on a first-option item, with a loading dialog while it runs, and
        // reloads the detail with the string the server returns. Errors do nothing.
        DataFetcher apiCall = new DataFetcher(ldfService.prdChocOpt2PrdOptNo(prdNo, prdOptNo, chocOptPrdNo, chocOptNoOpt, prdDetailDataManager.getDealTypeCode()), new DefaultCallback<String>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(@NonNull String str) {
                ProductDetailActivity.callReloadPrdDetail(ProductDetailActivity.this, str);
            }

            @Override
            public void onError(Call<String> call, Response<String> response, Throwable throwable) {

            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    private void requestPrdDtlPromInfoAjax(PrdDetailDataManager prdDetailDataManager) {
        ProductDetailTimeReporter.getInstance().record("가격 API");

        // Stores the promotion info and refreshes the price item through updatePromInfoFor.
        // Failures go to the shared handler as P02. Each outcome hides the loading indicator.
        DataFetcher apiCall = new DataFetcher(ldfService.prdDtlPromInfo(prdDetailDataManager.getPrdDetail().prd, "N", "", ""), new DefaultCallback<PrdDtlPromInfo>() {
            @Override
            public void onResponse(@NonNull PrdDtlPromInfo prdDtlPromInfo) {
                ProductDetailTimeReporter.getInstance().record("가격 API");
                AppLogger.log(ProductDetailActivity.getTag(), "" + prdDtlPromInfo);
                ProductDetailActivity.this.hideLoading();
                prdDetailDataManager.setPrdDtlPromInfo(prdDtlPromInfo);
                ProductDetailActivity.updatePromInfoFor(ProductDetailActivity.this);
            }


            @Override
            public void onError(Call<PrdDtlPromInfo> call, Response<PrdDtlPromInfo> response, Throwable throwable) {
                ProductDetailTimeReporter.getInstance().record("이미지 API");

                ProductDetailActivity.this.hideLoading();
                String errorMessage = ApiErrorHelper.getErrorMessage(response, throwable);
                ApiErrorHandler.handle(
                        ProductDetailActivity.this,
                        ApiErrorHandler.ErrorType.P02,
                        errorMessage,
                        call,
                        throwable
                );
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    private void requestProductDetailNative(String prdNo, String prdOptNo, String chocOptNo, String outChYn, String newProdYn, String outLetPrdYn) {

        ProductDetailTimeReporter.getInstance().record("통합 API");

        // Main detail request. On a non-null reply it stores the detail, pushes true into prdInfo,
        // starts the recent-view request, binds the popup view, refreshes the cart option and
        // allows cart-count requests from onResume. An error goes to the shared handler as P01 and
        // pushes nothing into prdInfo.
        DataFetcher apiCall = new DataFetcher(ldfService.prdDetailNative(prdNo, prdOptNo, chocOptNo, outChYn, newProdYn, outLetPrdYn, "N"), new DefaultCallback<PrdDetailNative>() {
            @Override
            public void onResponse(@NonNull PrdDetailNative pdn) {
                ProductDetailActivity.this.hideLoading();
                ProductDetailTimeReporter.getInstance().record("통합 API");

                if (pdn != null) {
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdDetailNative(pdn);
                    ProductDetailActivity.getPrdInfo(ProductDetailActivity.this).onNext(true);

                    requestRecentViewInfo(pdn.prd, ProductDetailActivity.isSale(ProductDetailActivity.this));
                    ProductDetailActivity.getBinding(ProductDetailActivity.this).popupView.setPopup(ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this));
                    ProductDetailActivity.getCartOptionController(ProductDetailActivity.this).refreshCartOption();

                    ProductDetailActivity.setRequestCartCnt(ProductDetailActivity.this, true);
                }
            }

            @Override
            public void onError(Call<PrdDetailNative> call, Response<PrdDetailNative> response, Throwable throwable) {
                ProductDetailTimeReporter.getInstance().record("통합 API");

                ProductDetailActivity.this.hideLoading();
                String errorMessage = ApiErrorHelper.getErrorMessage(response, throwable);
                ApiErrorHandler.handle(
                        ProductDetailActivity.this,
                        ApiErrorHandler.ErrorType.P01,
                        errorMessage,
                        call,
                        throwable
                );
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    private void requestQnaHeader(String prdNo, String prdOptYn, String prdTpSctCd, int prdChocOptCnt) {
        // Header first, then list: the parameters built from the header's prdOptYnChk must exist
        // before requestInitialQnaList reads them. The old list is cleared so that the first page
        // replaces it.
        qnaController.requestQnaHeader(prdNo, prdOptYn, prdTpSctCd, prdChocOptCnt, new ResultCallback<QnaHeaderResponse>() {
            @Override
            public void onResult(@NonNull QnaHeaderResponse response) {

                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setQnaHeaderResponse(response);

                ProductDetailActivity.getQnaController(ProductDetailActivity.this).makeParams(prdNo, prdChocOptCnt, response.prdOptYnChk);
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).resetQnaList();

                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).clearQnas();
                }

                ProductDetailActivity.requestInitialQnaList(ProductDetailActivity.this);
            }
        });
    }

    /**
     * On a filter change, the stored list is cleared and paging restarts at page 1 before the
     * request. The reply replaces the list and refreshes the header.
     */
    private void requestQnaListByFilter() {
        prdDetailDataManager.resetQnaList();
        qnaController.getPrams().setCurPageNo(1);
        qnaController.requestQnaList(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(@NonNull QnaResponse qnaResponse) {
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setQnaResponse(qnaResponse);
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdQnaList(qnaResponse.prdQnaList);

                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).replaceQnas();
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).refreshQnaHeader();
                }
            }
        }, 1, true);
    }

    /**
     * Stores the ranked list, and also the brand-best and similar lists on the product when one is
     * loaded. RecommInfoLoadedEvent is posted even when no product was there. Failures are only
     * logged.
     */
    private void requestRecommInfo(String prdNo, String prdTpSctCd) {
        DataFetcher apiCall = new DataFetcher(ldfService.prdDetailRecommInfo(prdNo, prdTpSctCd), new DefaultCallback<PrdDetailRecommInfoResponse>() {
            @Override
            public void onError(Call<PrdDetailRecommInfoResponse> call, Response<PrdDetailRecommInfoResponse> response, Throwable throwable) {
                AppLogger.log(ProductDetailActivity.getTag(), "추천 상품 조회 실패 " + throwable);
            }

            @Override
            public void onResponse(@NonNull PrdDetailRecommInfoResponse response) {

                if (ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this) != null)
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setRankedPrdList(response.rankedPrdList);

                if (ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this) != null && ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail() != null && ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd != null) {
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd.setBrndBestPrdList(response.brndBestPrdList);
                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd.setSmlrPrdList(response.smlrPrdList);
                }

                EventBus.getDefault().post(new RecommInfoLoadedEvent());
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * Every path hides the loading indicator that is shown here. A missing procRslt counts as a
     * failure and shows the default message. Transport error details are shown only in debug builds.
     */
    private void requestRegisterCartPrd(CartInfoRequest cartInfoRequest)
    {
        showLoading(false);
        DataFetcher apiCall = new DataFetcher(ldfService.registerCartPrd(cartInfoRequest), new DefaultCallback<RegisterCartPrdResponse>() {
            @Override
            public void onResponse(@NonNull RegisterCartPrdResponse registerCartPrdResponse) {
                ProductDetailActivity.this.hideLoading();
                ProcRslt procRslt = registerCartPrdResponse.procRslt;
                if (procRslt == null || !procRslt.isSuccess()) {
                    String failCausDesc = procRslt != null ? procRslt.failCausDesc : ProductDetailActivity.this.getString(StringRes.defaultErrorMessage);
                    ProductDetailActivity.this.showAlert(PriceFormatter.formatMessage(failCausDesc));
                } else {
                    ProductDetailActivity.callSuccessRegisterCart(ProductDetailActivity.this, cartInfoRequest);
                }
            }
            @Override
            public void onError(Call<RegisterCartPrdResponse> call, Response<RegisterCartPrdResponse> response, Throwable throwable) {
                ProductDetailActivity.this.hideLoading();
                String message = "장바구니 담기 실패:" + (throwable != null ? throwable.getMessage() : response != null ? response.message() : "");

                if (ActivityResults.isDebug)
                {
                    Toast.makeText(ProductDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    ProductDetailActivity.this.showAlert(message);
                }
                else
                {
                    ProductDetailActivity.this.showAlert(ProductDetailActivity.this.getString(StringRes.defaultErrorMessage));
                }
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * Resets the adapter's header items, then requests the review and Q&A headers independently,
     * each according to its show flag. prd.prdChocOpt must be set whenever either flag is on.
     */
    private void requestReviewAndQnaHeader() {
        if (prdDetailModuleListAdapter != null) prdDetailModuleListAdapter.resetHeaderItems();

        Prd prd = prdDetailDataManager.getPrdDetail().prd;
        if (prd != null) {
            if (prdDetailDataManager.isShowReview()) {
                requestReviewHeader(prd.prdNo, prd.prdChocOpt.prdChocOptCnt, prd.avgScr, prd.getPrdOptYn(), prd.prdTpSctCd, String.valueOf(prd.getPrdAsCnt()));
            }

            if (prdDetailDataManager.isShowQnA()) {
                requestQnaHeader(prd.prdNo, prd.getPrdOptYn(), prd.prdTpSctCd, prd.prdChocOpt.prdChocOptCnt);
            }
        }
    }

    /**
     * Stores the header, builds the review parameters with the header's dvcCd and prdOptYnChk, and
     * clears the stored and shown reviews. Only then does it load the first page, so that page
     * replaces the list.
     */
    private void requestReviewHeader(String prdNo, int prdChocOptCnt, int avgScr, String prdOptYn, String prdTpSctCd, String prdAsCnt) {
        reviewController.requestReviewHeader(prdNo, prdChocOptCnt, avgScr, prdOptYn, prdTpSctCd, prdAsCnt, new ResultCallback<ReviewHeaderResponse>() {
            @Override
            public void onResult(@NonNull ReviewHeaderResponse reviewHeaderResponse) {
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setReviewHeaderResponse(reviewHeaderResponse);

                Prd prd = ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd;
                ProductDetailActivity.getReviewController(ProductDetailActivity.this).makeReviewRequestParam(prdNo, prd.erpPrdNo, prd.prdTpSctCd, prdChocOptCnt, reviewHeaderResponse.dvcCd, reviewHeaderResponse.prdOptYnChk);

                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).resetReviewList();
                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).clearReviews();
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).refreshReviewHeader();
                }

                ProductDetailActivity.requestInitialReviewList(ProductDetailActivity.this);
            }
        });
    }

    /**
     * Clears the paging flag and restarts at page 1. ReviewCountEvent with the filtered total is
     * posted before the list is stored and replaced.
     */
    private void requestReviewListByFilter() {
        reviewLoadMore = false;
        reviewController.getPrams().setCurPageNo(1L);
        reviewController.requestReviewListNew(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(@NonNull ReviewResponse reviewResponse) {
                EventBus.getDefault().post(new ReviewCountEvent(reviewResponse.prdasPagingInfo.totCnt));
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setReview(reviewResponse);
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdReViewList(reviewResponse.prdasList);

                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).replaceReviews();
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).refreshReviewFilterHeader();
                }
            }
        }, 1L, true);
    }

    private void requestReviewMetaData(String prdNo) {
        // Stores the review status data and lets the adapter update its review item.
        reviewController.requestReviewMetaData(prdNo, new ResultCallback<PrdAsReviewStatusResponse>() {
            @Override
            public void onResult(@NonNull PrdAsReviewStatusResponse prdAsReviewStatusResponse) {
                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).setPrdReviewData(prdAsReviewStatusResponse);
                if (ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                    ProductDetailActivity.getPrdDetailModuleListAdapter(ProductDetailActivity.this).updateReview();
                }
            }
        });
    }

    private void requestSetIntrstPrdInfo(final String prdNo)
    {
        // Registers the product as recently viewed for a logged-in member. procRsltCd 0 means
        // success; any other code logs failCausDesc. Transport errors are not logged in release
        // builds.
        DataFetcher apiCall = new DataFetcher(ldfService.setIntrstPrd(prdNo), new DefaultCallback<IntrstAjaxResponse>() {
            @Override
            public void onResponse(@NonNull IntrstAjaxResponse intrstAjaxResponse) {
                if (intrstAjaxResponse.procRsltCd == 0)
                {
                    AppLogger.log(ProductDetailActivity.getTag(), "최근본상품 등록 성공:" + prdNo);
                }
                else
                {
                    AppLogger.log(ProductDetailActivity.getTag(), "최근본상품 등록 실패" + intrstAjaxResponse.failCausDesc);
                }
            }
            @Override
            public void onError(Call<IntrstAjaxResponse> call, Response<IntrstAjaxResponse> response, Throwable throwable) {
                if (!ActivityResults.isRelease)
                {
                    AppLogger.log(ProductDetailActivity.getTag(), "최근본상품 등록 응답 실패");
                }
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * On success stores the SNS info and shows the share popup. The fallback on error stores info
     * and shows the popup with it.
     */
    private void requestSnsList(String prdNo, SharePopupEvent sharePopupEvent) {
        DataFetcher apiCall = new DataFetcher(ldfService.snsList(prdNo), new DefaultCallback<SnsInfo>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(@NonNull SnsInfo snsInfo) {
                ProductDetailActivity.setSnsInfo(ProductDetailActivity.this, snsInfo);
                ProductDetailActivity.showSharePopupFor(ProductDetailActivity.this, sharePopupEvent);
            }

            @Override
            public void onError(Call<SnsInfo> call, Response<SnsInfo> response, Throwable throwable) {
                if (ActivityResults.isRelease) {
                    // fall back to the SNS list stored on the device
                    String textFile = String.format(Locale.US, "%s/sns_list.json", LotteApplication.currentLanguage.getLangCode());
                    String json = AppPrefs.readFileText(LotteApplication.getInstance(), textFile);
                    ProductDetailActivity.setSnsInfo(ProductDetailActivity.this, new Gson().fromJson(json, SnsInfo.class));
                    ProductDetailActivity.showSharePopupFor(ProductDetailActivity.this, sharePopupEvent);
                }
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    private void requestTpSctCd(final CartClickEvent cartClickEvent)
    {
        TpSctCdRequest request = new TpSctCdRequest(cartClickEvent.getPrd().prdNo);
        // Fills in the product's type code from the server before the cart handler sees the
        // product, using a site label built from the product name. On error the click is dropped.
        DataFetcher apiCall = new DataFetcher(ldfService.tpSctCd(request), new DefaultCallback<TpSctCdResponse>() {
            @Override
            public void onResponse(@NonNull TpSctCdResponse tpResponse) {
                cartClickEvent.getPrd().prdTpSctCd = tpResponse.prdTpSctCd;
                if (ProductDetailActivity.getCartOptionController(ProductDetailActivity.this) != null) {
                    String siteSctCd = String.format("상품상세/%s", ProductDetailActivity.getPrdNm(ProductDetailActivity.this));
                    ProductDetailActivity.getCartOptionController(ProductDetailActivity.this).handleCartClick(cartClickEvent.getPrd(), true, siteSctCd, "");
                }
            }

            @Override
            public void onError(Call<TpSctCdResponse> call, Response<TpSctCdResponse> response, Throwable throwable) {
            }
        }, this);
        addRequest(apiCall);
        apiCall.execute();
    }

    /**
     * Full reset before the reload: the tab index, lazy web-view state, reviews and Q&A are
     * cleared, and the adapter reference is dropped. Adapter null checks therefore skip updates
     * until setupRecyclerView creates a new adapter.
     */
    private void resetAndReloadPrdDetail() {
        prdDetailDataManager.selectedTabIndex = 0;                        // 선택된 탭 정보 초기화
        prdDetailDataManager.resetLoadDetailInfoWeb();            // lazy load webview 상태 정보 초기화
        prdDetailDataManager.clearReviews();
        prdDetailDataManager.clearQnas();
        prdDetailModuleListAdapter = null;

        reloadPrdDetail(prdOptNo);
    }

    static void requestShowJjg(ProductDetailActivity activity) {
        activity.showJjg();
    }

    /**
     * Sends the detail analytics only when a product is loaded.
     */
    private void sendGaAndMobion() {
        ProductDetail result = prdDetailDataManager.getPrdDetail();

        // 제목 : 상품상세/상품명
        Prd prd = result.prd;
        if (prd != null) {
            sendPrdDetailGaTitle(prd, result);
        }
    }

    /**
     * Also caches prdNm and prdTpSctCd, which cart scripts and analytics use later. It saves the
     * channel cookie, logs view-item, and sends a screen view. The screen name is the tracker
     * prefix plus a title that gains an extra segment in mode 1002. getDispShopInfo must not be
     * null.
     */
    private void sendPrdDetailGaTitle(Prd prd, ProductDetail result) {
        String title = String.format("상품상세/%s", prd.prdNm);
        prdNm = prd.prdNm;
        prdTpSctCd = prd.prdTpSctCd;

        if (prdDetailDataManager != null) {
            prdDetailDataManager.saveChannelCdCookie();
        }

        CommonEventCode eventCode = CommonEventCode.Companion.create(prdDetailDataManager.getPrdDetail(), null);
        Bundle bundle = BundleBuilder.INSTANCE.toBundle(eventCode);
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        tracker.logEvent(app.analytics2.AnalyticsEvent.EVENT_PRODUCT_VIEW_ITEM.getEventName(), bundle);

        if (prdMode == 1002) {
            title = "상품상세/역직구/" + prd.prdNm;
        } else {
            title = "상품상세/" + prd.prdNm;
        }

        ViewScreen screen = ViewScreen.VIEW_PRODUCT_DETAIL;
        screen.setScreenName(tracker.getScreenPrefix() + title);
        screen.setScreenClass(getClass().getSimpleName());
        tracker.sendScreenView(
            screen,
            result.getCategoryPathNo(),
            result.prd.brndNo,
            null,
            result.getDispShopInfo().dispShopNo);
    }

    /**
     * Serializes the cart lines to JSON with Gson and sends them with the cached name, the
     * category path and the type code. A null or empty list sends nothing.
     */
    private void sendTmaOptData(List<CartInfoItem> cartItems) {
        ProductDetail result = prdDetailDataManager.getPrdDetail();
        if (cartItems != null && cartItems.size() > 0) {
            Gson dartGson = new Gson();
            String cartTmaOption = dartGson.toJson(cartItems);
            ScriptData scriptData = new ScriptData(prdNm, result.getCategoryPathNm(), prdTpSctCd, true, cartTmaOption);
            LotteApplication.getInstance().sendItsCartListScript(scriptData);
        }
    }

    /**
     * Shows the conversion notice toast once per screen; the flag is cleared so that later reloads
     * do not repeat it.
     */
    private void setOnOffPrdView(boolean isNewLoad) {
        if (isNewLoad) {
            if (isOnOffConversion) {
                String msg = getString(StringRes.onOffConversionNotice);
                CustomToastPopup dialog = CustomToastPopup.Companion.newInstance(msg, true);
                dialog.show(getSupportFragmentManager(), "CustomToastPopup");
                isOnOffConversion = false;
            }
        }
    }

    private void setupFabLayout() {
        // The top button scrolls to the first item, hides popups, shows the floating header and
        // hides the FAB. An AR tap logs an event labelled brand_product when a product is loaded,
        // then opens live makeup, the makeup AR dialog or the VR web page, depending on the item
        // type.
        binding.fabLayout.setFabMenuClickListener(new TopFabLayout.FabMenuListener() {
            @Override
            public void onClickTop() {
                ProductDetailActivity.getBinding(ProductDetailActivity.this).recyclerView.scrollToPosition(0);
                ProductDetailActivity.getPrdActionBarScrollBehavior(ProductDetailActivity.this).hidePopup();
                ProductDetailActivity.getBinding(ProductDetailActivity.this).floatingHeader.show();
                ProductDetailActivity.getBinding(ProductDetailActivity.this).fabLayout.hide();
                LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "TOP버튼", "TOP버튼");
            }

            @Override
            public void onClickAr(ArItem type) {
                PrdDetailDataManager dataManager = ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this);
                if (dataManager != null && dataManager.getPrdDetail() != null && dataManager.getPrdDetail().prd != null) {
                    String prdLabel = dataManager.getPrdDetail().prd.brndNm + "_" + dataManager.getPrdDetail().prd.prdNm;
                    LotteApplication application = LotteApplication.getInstance();
                    AnalyticsEvent event = AnalyticsEvent.MO_PRODUCT_DETAIL_DREAM_PACE;
                    application.sendLoginEvent(event.getCategory(), event.getAction(), prdLabel);
                }
                switch (type) {
                    case SELVEREL:
                        ProductDetailActivity.callSelverelLive(ProductDetailActivity.this);
                        break;
                    case MAKEUPFOREVER:
                        MakeupForeverTracker.sendArClick(ProductDetailActivity.getBrndcNm(ProductDetailActivity.this),
                                ProductDetailActivity.getPrdNm(ProductDetailActivity.this));
                        MakeupForeverArDialog arMF = new MakeupForeverArDialog(ProductDetailActivity.this,
                                ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getMfArUrl(),
                                ProductDetailActivity.getPrdNm(ProductDetailActivity.this));
                        arMF.show();
                        break;
                    case VR:
                        String urlVR = ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd.adtnSvcKndUrl;
                        Intent intent = new Intent(ProductDetailActivity.this, VrWebViewActivity.class);
                        intent.putExtra("URL", urlVR);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        ProductDetailActivity.this.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        binding.bottomActionBar.setOffsetChangeListener(binding.fabLayout);
    }

    // 하단 액션 바 set up
    private void setupBottomActionBar() {
        // Binds the bottom bar to the data manager in the current prdMode, then maps its button
        // ids to actions.
        binding.bottomActionBar.setPrdDetailManager(prdDetailDataManager, prdMode, false);

        actionBarEventCallback =
                new ActionBarLayoutBase.ActionBarEventCallback() {
                    @Override
                    public void onActionBarClick(int buttonId) {
                        Prd prd = ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd;
                        boolean isOptionExists = "Y".equalsIgnoreCase(prd.getPrdOptYn());
                        boolean isKvp = "02".equals(prd.prdTpSctCd);

                        // 113 and 116 are handled before the switch. 102 and 110 open the option
                        // box directly. 103, 107 and 108 open it unless isPurchaseRejected blocks.
                        // 104 requests the restock notice unless blocked. 105 only runs the check
                        // and shows its alert when blocked. 106 adds to jjg unless blocked. 109
                        // and 111 post menu links for codes "03" and "04".
                        if (buttonId != 113) {
                            if (buttonId != 116) {
                                switch (buttonId) {
                                    case 102:
                                    case 110:
                                        ProductDetailActivity.showOptionBoxFor(ProductDetailActivity.this, prd);
                                        break;
                                    case 103:
                                    case 107:
                                    case 108:
                                        if (ProductDetailActivity.checkPurchaseRejected(ProductDetailActivity.this, prd)) {
                                            break;
                                        }
                                        ProductDetailActivity.showOptionBoxFor(ProductDetailActivity.this, prd);
                                        break;
                                    case 104:
                                        if (ProductDetailActivity.checkPurchaseRejected(ProductDetailActivity.this, prd)) {
                                            break;
                                        }
                                        ProductDetailActivity.callProcessRestock(ProductDetailActivity.this, prd);
                                        break;
                                    case 105:
                                        ProductDetailActivity.checkPurchaseRejected(ProductDetailActivity.this, prd);
                                        break;
                                    case 106:
                                        if (ProductDetailActivity.checkPurchaseRejected(ProductDetailActivity.this, prd)) {
                                            break;
                                        }
                                        ProductDetailActivity.requestShowJjg(ProductDetailActivity.this);
                                        break;
                                    case 109:
                                        String url = ServerUrlUtil.getMenuUrl(ProductDetailActivity.this.getApplicationContext(), "03");
                                        EventBus.getDefault().post(new LinkEvent(url));
                                        break;
                                    case 111:
                                        String url1 = ServerUrlUtil.getMenuUrl(ProductDetailActivity.this.getApplicationContext(), "04");
                                        EventBus.getDefault().post(new LinkEvent(url1));
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                showAlert(getString(StringRes.preRegistSaleMessage));
                            }
                        } else {
                            ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).showLotteryPopup(ProductDetailActivity.this);
                        }

                        // 프리오더 담기 전용
                        if (buttonId == 107) {
                            // Logged for 107 even when the purchase check kept the option box
                            // closed.
                            CommonEventCode eventCode = CommonEventCode.Companion.create(
                                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail(), "프리오더");
                            AnalyticsTracker.INSTANCE.logEvent(app.analytics2.AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventName(),
                                    BundleBuilder.INSTANCE.toBundle(eventCode));
                        }
                    }

                    @Override
                    public void onActionBarLongClick(int buttonId) {
                    }
                };

        binding.bottomActionBar.setCallback(actionBarEventCallback);
        // The previous scroll listener is removed first. This setup runs on every detail load, and
        // without the removal the listeners would pile up on the list.
        if (prdActionBarScrollBehavior != null) {
            binding.recyclerView.removeOnScrollListener(prdActionBarScrollBehavior.getScrollDelegator());
        }
        prdActionBarScrollBehavior = new PrdActionBarScrollBehavior(getApplicationContext(), binding.bottomActionBar, binding.floatingHeader, binding.fabLayout);
        binding.recyclerView.addOnScrollListener(prdActionBarScrollBehavior.getScrollDelegator());
        binding.recyclerView.setOnFlingListener(prdActionBarScrollBehavior.getFlingDelegator());
    }

    /**
     * Takes the PCS option list from the detail and requests the PCS price, only when
     * isEmptyCheckPcsPrdOptList holds.
     */
    private void setPcsData() {
        if (prdDetailDataManager.isEmptyCheckPcsPrdOptList()) {
            pcsList = prdDetailDataManager.getPrdDetail().getPcsPrdOptList();
            requestPcs();
        }
    }

    /**
     * Subscribes once, and the subscription is kept in disposables. Each later pair of deal and
     * product values runs onLoadFlagsReady on the main thread, and an error goes to
     * onLoadFlagsError.
     */
    private void setObservable() {
        // 두개의 탑픽이 준비된 후 진행 (UI)
        disposables.add(Observable.zip(dealInfo, prdInfo, (dealReady, prdReady) -> combineLoadFlags(dealReady, prdReady))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ready -> onLoadFlagsReady(ready), throwable -> onLoadFlagsError(throwable)));
    }

    private void setLinearLayoutManager() {
        // Sticky-header layout manager, shared with the data manager so that both see the same
        // scroll position.
        LinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager<>(this);
        this.linearLayoutManager = layoutManager;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        prdDetailDataManager.setLayoutManager(layoutManager);
    }

    private void setGestureDetectView() {
        // On touch down, the topmost visible layer becomes the target, checked in this order: sub
        // layer, with box, option box. A swipe, a drag down or a single tap then steps back in the
        // sub layer, or closes the option box or with box. The target is cleared after each
        // gesture, so the next one is evaluated again.
        binding.gestureDetectView.bindViews(binding.optionBox, binding.optionSubLayer, binding.withBox);

        binding.gestureDetectView.setGestureCallback(new GestureDetectView.GestureCallback() {
            View target = null;

            @Override
            public void onDown(MotionEvent e) {
                if (ProductDetailActivity.getBinding(ProductDetailActivity.this).optionSubLayer.getVisibility() == View.VISIBLE) {
                    target = ProductDetailActivity.getBinding(ProductDetailActivity.this).optionSubLayer;
                } else if (ProductDetailActivity.getBinding(ProductDetailActivity.this).withBox.getVisibility() == View.VISIBLE) {
                    target = ProductDetailActivity.getBinding(ProductDetailActivity.this).withBox;
                } else if (ProductDetailActivity.getBinding(ProductDetailActivity.this).optionBox.getVisibility() == View.VISIBLE) {
                    target = ProductDetailActivity.getBinding(ProductDetailActivity.this).optionBox;
                }
            }

            @Override
            public void onSwipeDown(float dy) {
                hideTarget();
            }

            @Override
            public void onDragDown(float dy) {
                hideTarget();
            }

            @Override
            public void onSingleTap() {
                hideTarget();
            }

            private void hideTarget() {
                if (target != null) {
                    if (target == ProductDetailActivity.getBinding(ProductDetailActivity.this).optionSubLayer) {
                        // back
                        ProductDetailActivity.getOptionController(ProductDetailActivity.this).back();
                    } else if (target == ProductDetailActivity.getBinding(ProductDetailActivity.this).optionBox) {
                        // close
                        ProductDetailActivity.requestCloseOptionBox(ProductDetailActivity.this);
                    } else if (target == ProductDetailActivity.getBinding(ProductDetailActivity.this).withBox) {
                        ProductDetailActivity.requestCloseWithBox(ProductDetailActivity.this);
                    }
                }
                target = null;
            }
        });
    }

    private void setProductToolbar() {
        ProductHeaderToolBar headerToolBar = binding.headerToolBar;
        headerToolBar.pendingCartAdd = true;
        // Header ids: 1 finishes; 2 goes home (the overseas web main with CLEAR_TOP, then finish,
        // or else the main pager with no animation); 3 opens the share dialog; 4 opens the cart,
        // via login for guests; 5 asks for confirmation, then opens the main screen.
        headerToolBar.setHeader("온라인 상품상세", new ProductHeaderToolBar.HeaderEventListener() {

            @Override
            public void onHomeHeaderEvent(int resId) {
                if (resId == 1) {
                    ProductDetailActivity.this.finish();
                } else if (resId == 2) {
                    if (ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).isOverseas()) {
                        Intent intent = new Intent(ProductDetailActivity.this, SubWebActivity.class);
                        intent.putExtra("linkUrl", ServerUrlUtil.makeUrl("/display/overseas/main"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ProductDetailActivity.this.startActivity(intent);
                        ProductDetailActivity.this.finish();
                    } else {
                        MainViewPagerActivity.Companion.start(ProductDetailActivity.this);
                        ProductDetailActivity.this.overridePendingTransition(0, 0);
                    }
                } else if (resId == 3) {
                    // 공유하기
                    ShareDialog dialog = ShareDialog.Companion.newInstance();
                    dialog.show(ProductDetailActivity.this.getSupportFragmentManager(), dialog.getTag());
                } else if (resId == 4) {
                    // A logged-in overseas user goes to the overseas cart unless
                    // AccountHelper.handleOverseasCart takes over. A guest gets a login link that
                    // returns to the detail page for overseas products, or to the cart for
                    // domestic ones.
                    if (LotteApplication.getInstance().isLoggedIn()) {
                        if (ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).isOverseas()) {
                            if (!AccountHelper.handleOverseasCart(ProductDetailActivity.this)) {
                                String location = ServerUrlUtil.getOverseasCartUrl();
                                ProductDetailActivity.this.onLinkEvent(new LinkEvent(location));
                            }

                        } else {
                            String location = ServerUrlUtil.getCartUrl(ProductDetailActivity.this.getApplicationContext());
                            ProductDetailActivity.this.onLinkEvent(new LinkEvent(location));
                        }
                    } else {
                        String returnUrls = "";
                        if (ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).isOverseas()) {
                            returnUrls = ServerUrlUtil.getBaseUrl(ProductDetailActivity.this.getApplicationContext(), false, true) + "/member/login";
                            returnUrls = UrlParamUtil.addParam(returnUrls, "returnurl",
                                    ProductDetailActivity.this.getPrdDetailReturnUrl(
                                            ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd));
                            LinkEvent linkEvent = new LinkEvent(returnUrls);
                            linkEvent.setLinkType(1003);
                            EventBus.getDefault().post(linkEvent);
                        } else {
                            returnUrls = UrlParamUtil.addParam(ServerUrlUtil.getLoginUrl(ProductDetailActivity.this.getApplicationContext()), "returnurl",
                                    ServerUrlUtil.getCartUrl(ProductDetailActivity.this.getApplicationContext()));
                            LinkEvent linkEvent = new LinkEvent(returnUrls);
                            EventBus.getDefault().post(linkEvent);
                        }
                    }
                } else if (resId == 5) {
                    new AlertDialog.Builder(ProductDetailActivity.this)
                            .setMessage(ProductDetailActivity.this.getResources().getString(StringRes.closeConfirmMessage))
                            .setNegativeButton(StringRes.cancel, null)
                            .setPositiveButton(StringRes.confirm, ((dialog, which) -> {
                                MainViewPagerActivity.Companion.start(ProductDetailActivity.this);
                                ProductDetailActivity.this.overridePendingTransition(0, 0);
                            }))
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        });
        // scrollListener is attached here, and this method runs once, from onCreate.
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /* MakeUp 버튼 노출 설정 */
    private void setMakeupButton(String modfcExpYn) {
        // Shown only when the product flag is "Y". Then it is always shown on the STAGE server,
        // and elsewhere only when the first MODFC_EXP_YN common code has rsv1Val "Y".
        CommonCode commonCode = LotteApplication.getInstance().getCommonCode(CommonCode.MODFC_EXP_YN);
        List<CmCodeInfo> cmCodeInfoList = (commonCode != null) ? commonCode.cmCodeInfoLst : null;
        CmCodeInfo cmCodeInfo = cmCodeInfoList != null && cmCodeInfoList.size() > 0 ? cmCodeInfoList.get(0) : null;

        if ("Y".equalsIgnoreCase(modfcExpYn)) {
            if (ServerUrlUtil.serverType == ServerType.STAGE) {
                binding.fabLayout.showMakeup();
            } else if (cmCodeInfo != null && "Y".equalsIgnoreCase(cmCodeInfo.rsv1Val)) {
                binding.fabLayout.showMakeup();
            }
        }
    }

    private void setVrButton(boolean isShowVR) {
        if (isShowVR) binding.fabLayout.showVr();
    }

    private void setArButton(boolean isShowAR) {
        if (isShowAR) binding.fabLayout.showAr();
    }

    private void setMakeupForeverButton(boolean isShowMF) {
        binding.fabLayout.setMakeupAr(isShowMF);
    }

    private void setDisplaySize() {
        // getRealSize includes the system bar areas, so screenX and screenY hold the full display
        // size.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);

        prdDetailDataManager.screenY = size.y;
        prdDetailDataManager.screenX = size.x;
    }

    private void setReturnUrlForCartOptionController(String optNo) {
        // The adult flag is reduced to "Y" or "N" before the restock return URL is built for the
        // given option.
        String detailUrl = getPrdDetailRestockReturnUrl(prdNo, optNo, "Y".equals(adltPrdYn) ? adltPrdYn : "N");
        cartOptionController.setReturnUrl(detailUrl);
    }

    /**
     * The intro button and both option-box selector buttons all go to onClick.
     */
    private void setonClickListener(){
        binding.introduceLayout.introduceButton.setOnClickListener(this);
        binding.optionBox.bindingOptionNormalSelector.primaryButton.getRoot().setOnClickListener(this);
        binding.optionBox.bindingOptionNormalSelector.secondaryButton.getRoot().setOnClickListener(this);

    }

    /**
     * Removes any existing decorations of this class, walking from the end so that removals do not
     * shift the indices still to be checked, then adds the new one. Without this, a second list
     * setup would draw dividers twice.
     */
    private void setItemDecoration(RecyclerView recyclerView, int padding) {
        Context context = recyclerView.getContext();
        PrdVerticalPaddingDividerItemDecoration itemDecoration = new PrdVerticalPaddingDividerItemDecoration(context, padding);
        Drawable drawable = context.getDrawable(DrawableIds.prdDetailDivider);
        itemDecoration.setDrawable(drawable);
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof PrdVerticalPaddingDividerItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void setOptionLayout() {
        if (optionController != null) {
            if (prdDetailDataManager.isDealType()) {
                optionController.showDealOption();
            } else {
                optionController.showNormalOption();
            }
        }
    }

    /**
     * Request codes handled by onActivityResult; any other code goes to imageChooserHelper. The
     * value of REQUEST_LOGIN_PRD_DETAIL, 1003, is also passed as the link type in the login and
     * cart calls.
     */
    private static final int REQUEST_LOGIN = 1001;
    private static final int REQUEST_LOGIN_PRD_DETAIL = 1003;
    private static final int REQUEST_LOGIN_REFRESH = 1004;
    private static final int REQUEST_NOSELL_LOGIN_REFRESH = 1009;
    private static final int REQUEST_CHECK_BARCODE_ITEM = 1010;
    private static final int REQUEST_OPT_SELECT = 1020;


    private void setupRecyclerView() {
        // Creates a new adapter on each call and binds it to the data manager. The layout manager
        // is set before the adapter.
        prdDetailModuleListAdapter = new PrdDetailModuleListAdapter(
                prdMode, null, this, viewControlSubject, disposables
        );
        prdDetailModuleListAdapter.setData(prdDetailDataManager);
        setLinearLayoutManager();

        /**
         * PCS 옵션 목록이 있을 때만 pcs 데이터를 설정한다.
         */
        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        // PCS data is prepared only when the detail has PCS options.
        if (productDetail.isNotEmptyPcsPrdOptList()) {
            setPcsData();

        }

        // Change animations are turned off, so item refreshes redraw in place instead of
        // cross-fading.
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        binding.recyclerView.setAdapter(prdDetailModuleListAdapter);

        // The adapter's last-position value, computed with 50, becomes the divider padding.
        int lastPosition = prdDetailModuleListAdapter.getLastPosition(50);
        setItemDecoration(binding.recyclerView, lastPosition);
    }


    /**
     * Non-cancelable alert whose only button reopens the main screen with CLEAR_TOP. It does not
     * finish this screen itself.
     */
    private void showAlertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false)
                .setMessage(getString(StringRes.d9))
                .setPositiveButton(getString(StringRes.O), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(TedPermissionProvider.context, MainViewPagerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ProductDetailActivity.this.startActivity(intent);
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    /**
     * Order: the FAB first, then the list (whose adapter reads prdMode), then the bottom bar,
     * whose scroll behavior attaches to that list.
     */
    private void showFirstPrdDetail() {

        binding.fabLayout.setVisibility(View.VISIBLE);
        setupFabLayout();
        setupRecyclerView();
        setupBottomActionBar();

        if (prdDetailDataManager.isOverseas()) {
            binding.prdActionBar.setOverseas(true);
        }

    }

    /**
     * Adds the current product and option to the wishlist through ProductWishlistAdder and logs a
     * wishlist event.
     */
    private void showJjg() {
        ProductWishlistAdder helper = new ProductWishlistAdder(this, prdNo, prdOptNo);
        helper.add();
        /**
         * Analytics add jjim
         */

        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        CommonEventCode eventCode = CommonEventCode.Companion.of(productDetail, "\ud488\uc808\uc608\uc57d");
        AnalyticsTracker.INSTANCE.logEvent(app.analytics2.AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventValue(), BundleBuilder.INSTANCE.build(eventCode));
    }


    /**
     * Shows a message formatted with the minimum quantity.
     */
    private void showMinimumQuantity(Context context, int minQty) {
        StringUtils.showMessage(
                context,
                context.getString(StringRes.o9, minQty)
        );
    }

    /**
     * Does nothing until promotion info is loaded. A notice is shown when the minimum buy quantity
     * exceeds 1, and quick pay is offered when getQckPayDispYn is "Y". isOptionChange is handed to
     * the box once and cleared. The bottom bar and FAB are hidden while the box is open.
     */
    private void showOptionBox(Prd sourceProduct) {
        PrdDtlPromInfo prdDtlPromInfo = prdDetailDataManager.getPrdDtlPromInfo();
        if (prdDtlPromInfo == null) {
            return;
        }
        int maxQty = prdDetailDataManager.getPrdDetail().getMinQty();
        int minBuyQty = prdDetailDataManager.getPrdDetail().getMinBuyQty();
        if (minBuyQty > 1) {
            showMinimumQuantity(this, minBuyQty);
        }
        boolean quickPayAvailable = "Y".equalsIgnoreCase(prdDetailDataManager.getPrdDetail().getQckPayDispYn());
        QckPayInfo qckPayInfo = prdDetailDataManager.getPrdDetail().qckPayInfo;
        binding.optionBox.setOptionBox(
                getCrcAmt(), maxQty, sourceProduct, prdDtlPromInfo, isOptionChange,
                quickPayAvailable, pcsList, prdDetailDataManager,
                false, 0, prdMode, qckPayInfo
        );
        ProductNavigator.show(binding.optionBox, binding.optionBoxDim);

        binding.bottomActionBar.setVisibility(View.GONE);
        binding.fabLayout.setVisibility(View.GONE);
        if (isOptionChange)
            isOptionChange = false;
    }

    /**
     * The dialog is created on first use and reused afterwards; its data is refreshed on every
     * show with the display image, the cached SNS info and the event.
     */
    private void showSharePopup(SharePopupEvent event) {
        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        if (sharePopupDialog == null) {
            sharePopupDialog = new ShareDialog(this, glideRequestManager);
            sharePopupDialog.setCanceledOnTouchOutside(false);
        }
        sharePopupDialog.setShareData(productDetail.getDispImgUrl(), this.snsInfo, event);

        sharePopupDialog.show();
    }

    /**
     * SNAP_TO_START puts the target item's top at the top of the list, instead of scrolling the
     * shortest distance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    private void startSmoothScroll(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(ProductDetailActivity.this) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        linearLayoutManager.startSmoothScroll(smoothScroller);
    }

    static void showOptionBoxFor(ProductDetailActivity activity, Prd sourceProduct) {
        activity.showOptionBox(sourceProduct);
    }

    static void showSharePopupFor(ProductDetailActivity activity, SharePopupEvent event) {
        activity.showSharePopup(event);
    }

    private void updatePromInfo() {
        if (this.prdDetailModuleListAdapter != null) {
            this.prdDetailModuleListAdapter.updatePromInfo();
        }
    }

    static void updatePromInfoFor(ProductDetailActivity activity) {
        activity.updatePromInfo();
    }
    /**
     * Checks the staff grade without blocking the load: the call is enqueued directly on Retrofit
     * and is not registered with addRequest. ldfService is created on demand, and a missing
     * session skips the check. When the reply has the staff grade flag, isFamilyDeniedYn is set
     * and the blocking alert is shown. Failures are ignored.
     */
    public void accessFamilyCheck(String prdNo, String prdNoOptNo) {

        if (ldfService == null) {
            ldfService = Http.getRetrofit().create(LDFService.class);

        }
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession == null) {
            return;
        }
        Call<PrdTypeInfo> call = ldfService.getPrdTypeInfo(prdNo, prdNoOptNo, loginSession.getStaffGrdCd());

        Callback<PrdTypeInfo> callback = new Callback<PrdTypeInfo>() {
            @Override
            public void onResponse(Call<PrdTypeInfo> call, Response<PrdTypeInfo> response) {
                if (response.isSuccessful()) {
                    PrdTypeInfo prdTypeInfo = response.body();
                    if (prdTypeInfo != null) {
                        if (prdTypeInfo.isStaffGrdYn()) {
                            setIsFamilyDeniedYn(ProductDetailActivity.this, prdTypeInfo.isStaffGrdYn());
                            showAlertDialog();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PrdTypeInfo> call, Throwable t) {

            }
        };
        call.enqueue(callback);

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getKeepingPricePopup(KeepingPricePopupEvent event) {
    }

    /**
     * The adapter must exist; the PCS discount result is applied to its price item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPcsDiscount(PcsDiscountEvent event) {
        prdDetailModuleListAdapter.refreshPriceItem(event);

    }

    /**
     * Detail URL of the product with from=prd_detail added, used as the return target after login.
     */
    public String getPrdDetailReturnUrl(Prd sourceProduct) {
        String prdDtlUrl = getPrdDetailUrl(sourceProduct);
        String prdDtlUrlWithQueryParam = UrlParamUtil.addParam(prdDtlUrl, "from", "prd_detail");
        return prdDtlUrlWithQueryParam;
    }

    @NonNull
    public String getPrdDetailUrl(Prd sourceProduct) {
        LinkEvent linkEvent = new LinkEvent(
                sourceProduct.prdNo,
                sourceProduct.getPrdOptNo(),
                false
        );

        return AppContextHolder.buildLinkUrl(linkEvent);
    }


    /**
     * Switches to the offline detail screen for the same product, marked as an off product with
     * on/off conversion, and finishes this screen.
     */
    @Override
    public void goPrdDetail() {
        Intent intent = new Intent(ProductDetailActivity.this, ProductDetailOffActivity.class);
        intent.putExtra("PRD_NO", prdNo);
        intent.putExtra("is_off_product", true);
        intent.putExtra("on_off_conversion", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void goUrlLink(@NonNull String url) {
        LinkMover.openUrlWithType(this, url, "01");
    }

    /**
     * Releases the overlay from the scroll behavior, empties the popup container and removes the
     * overlay touch listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    public void hideReviewOptionPopup(HideReviewOptionEvent event) {
        prdActionBarScrollBehavior.setPopupOverlay(null);
        binding.popupContainer.removeAllViews();
        binding.popupOverlay.setOnTouchListener(null);
    }

    /**
     * Jumps the item of type 106 to the top with no offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToGiftTopEvent(MoveToGiftTopEvent moveToGiftTopEvent) {
        if (prdDetailModuleListAdapter != null) {
            int position = prdDetailModuleListAdapter.getPosition(106);
            linearLayoutManager.scrollToPositionWithOffset(position, 0);

        }
    }

    /**
     * Scrolls so the review item sits above the top by the filter tab height; for example, a
     * height of 120 gives offset -120. Skipped until that height has been measured as greater than
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToReviewListTop(MoveToReviewListEvent eventBus) {
        if (prdDetailModuleListAdapter != null && linearLayoutManager != null && prdDetailDataManager.reviewFilterTabOffsetHeight > 0) {
            int position = prdDetailModuleListAdapter.getPosition(12);
            int height = prdDetailDataManager.reviewFilterTabOffsetHeight * -1;
            linearLayoutManager.scrollToPositionWithOffset(position, height);
        }
    }

    /**
     * 불러온 리뷰 수가 현재 필터의 전체 개수보다 적거나 마지막 페이지가 아니면 load more 가능한 상태가 된다.
     */
    public boolean needLoadMore() {
        // Example: 20 loaded of 35 gives true even on the last page, and 35 of 35 on a page that
        // is not the last also gives true.
        PrdasPagingInfo pagingInfo = prdDetailDataManager.getPrdasPagingInfo();
        if (pagingInfo != null) {
            int totalFilterCount = prdDetailDataManager.getTotalFilterReviewCount();
            return prdDetailDataManager.getReviewList().size() < totalFilterCount || !pagingInfo.isLastPage();
        }
        return false;
    }

    /**
     * Ten or fewer filtered questions never page. Above that, only the paging info's last-page
     * flag decides. getQnaResponse must then be non-null.
     */
    public boolean needQnaLoadMore() {
        if (prdDetailDataManager.getTotalFilterQnaCount() <= 10) {
            return false;
        }
        QnaPagingInfo qnaPagingInfo = prdDetailDataManager.getQnaResponse().qnaPagingInfo;
        if (qnaPagingInfo != null) {
            int totalFilterQnaCount = prdDetailDataManager.getTotalFilterQnaCount();
            return !qnaPagingInfo.isLastPage();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void offShopLocationActivity(OflShopInfoList oflShopInfoList) {
        // Opens the offline shop location page with the web view URL taken from the event.
        Intent intent = new Intent(this, OffShopLocationActivity.class);
        intent.putExtra("popupUrl", oflShopInfoList.getWebViewUrl());
        startActivity(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_LOGIN reloads only when the returned data has from="refresh".
        if (REQUEST_LOGIN == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                AppLogger.debug(TAG, "data: " + data);

                String from = data.getStringExtra("from");
                if (!TextUtils.isEmpty(from)) {
                    switch (from) {
                        case "refresh":
                            resetAndReloadPrdDetail();
                            break;
                    }
                }
            }
        } else if (REQUEST_LOGIN_PRD_DETAIL == requestCode) {
            // from=prd_detail_price_refresh reloads everything. Any other non-empty from marks
            // that a login is needed again. Missing data or an empty from does nothing.
            if (RESULT_OK == resultCode && data != null) {
                String from = data.getStringExtra("from");
                if (!TextUtils.isEmpty(from)) {
                    switch (from) {
                        case "prd_detail_price_refresh":
                            resetAndReloadPrdDetail();
                            break;
                        default:
                            /**
                             * 다시 로그인 하지 않은 상태임을 기록
                             */
                            setNeedLogin(true);
                    }
                }
            }

        } else if (REQUEST_CHECK_BARCODE_ITEM == requestCode) {
            // A barcode result with an option number replaces prdOptNo before the full reload.
            if (RESULT_OK == resultCode && data != null) {
                String prdOptNo = data.getStringExtra("prdOptNo");
                if (!TextUtils.isEmpty(prdOptNo)) {
                    this.prdOptNo = prdOptNo;
                    resetAndReloadPrdDetail();
                }
            }

        } else if (REQUEST_LOGIN_REFRESH == requestCode) {
            /*결과가 OK인 경우에만 새로고침*/
            if (RESULT_OK == resultCode) {
                resetAndReloadPrdDetail();
                setNeedLogin(true);
            }

        } else if (REQUEST_OPT_SELECT == requestCode) {
            // Opens the returned product through a link only when it differs from the product
            // shown, ignoring case.
            if (RESULT_OK == resultCode && data != null) {
                String prdNo = data.getStringExtra("prdNo");
                String prdOptNo = data.getStringExtra("prdOptNo");
                if (!this.prdNo.equalsIgnoreCase(prdNo)) {
                    LinkEvent linkEvent = new LinkEvent(prdNo, prdOptNo, true, false);
                    onLinkEvent(linkEvent);
                }
            }
        } else if (REQUEST_NOSELL_LOGIN_REFRESH == requestCode) {
            // Refreshes the item of type 111 and the interest flag whatever the result code, as
            // long as the adapter exists.
            if (prdDetailModuleListAdapter != null) {
                prdDetailModuleListAdapter.refreshItemChanged(111, "refresh");
                requestGetIntrstPrdYn(prdNo);
            }
        } else {
            imageChooserHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event) {
        finish();
    }


    /**
     * Every back press first clears the popup overlays. Then the topmost of the option select
     * layer, the with box and the option box is closed, and the key is consumed. Only when none of
     * them is open does the screen go back.
     */
    @Override
    public void onBackPressed() {

        /*팝업 오버레이 닫기*/
        if (prdActionBarScrollBehavior != null) {
            prdActionBarScrollBehavior.setPopupOverlay(null);
        }

        if (binding.popupContainer != null) {
            binding.popupContainer.removeAllViews();
        }
        if (binding.popupOverlay != null) {
            binding.popupOverlay.removeAllViews();
        }

        if (binding.optionSelectLayout.getVisibility() == View.VISIBLE) {
            optionController.close();
            return;
        }
        if (binding.withBox.getVisibility() == View.VISIBLE) {
            closeWithBox();
            return;
        }
        if (binding.optionBox.getVisibility() == View.VISIBLE) {
            closeOptionBox();
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyNowPrd(BuyNowEvent buyNowEvent) {
        // Registers the buy-now request from the event, keeping its quick-pay flag.
        requestBuyNowPrd(buyNowEvent.buyInfoRequest, buyNowEvent.isQuickPay);
    }


    /**
     * 장바구니 담기
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartClickFromWithPrd(CartClickEvent cartClickEvent) {
        // Fetches the type code first; the cart handler is reached only from that reply.
        requestTpSctCd(cartClickEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOption1(ChangeOption1Event event) {
        //세부 옵션 선택 처리
        requestPrdChocOpt2PrdOptNoAjax(prdNo, event.optionGroupCode, event.optionItemCode, event.inputValue);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQnaOption1(QnaOption1ChangeEvent event) {
        // Sets the first option with the header's option count, reloads the Q&A list, then fetches
        // the matching second-option list into the data manager.
        PrdChocOptItem option1Item = event.selection.item;
        QnaHeaderResponse qnaHeaderResponse = this.prdDetailDataManager.getQnaHeaderResponse();

        qnaController
                .getPrams()
                .setOption1(option1Item, qnaHeaderResponse.prdChocOptCnt);
        requestQnaListByFilter();

        optionController.requestQnaOption2List(
                option1Item.prdNo,
                option1Item.prdOptGrpCd,
                option1Item.prdOptItemCd,
                option1Item.addInptVal,
                new ResultCallback<PrdChocOpt2ListResponse>() {
                    @Override
                    public void onResult(@NonNull PrdChocOpt2ListResponse result) {
                        /**
                         * 선택된 요청에 따라 option2 리스트 재설정
                         */
                        accessPrdDetailDataManager(ProductDetailActivity.this).setQnaPrdOpt2List(
                                result.prdChocOptList
                        );
                    }
                },
                false,
                false
        );


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQnaOption2(QnaOption2ChangeEvent event) {
        ChocOptionPair selectedOptionPair = event.optionPair;
        PrdChocOptItem secondOptionItem = selectedOptionPair.second;
        // Both the first and the second option must be chosen before the list is filtered.
        if (
            /*선택하고 있는 첫번째 주문 옵션이 없는 경우에는 문의 리스트 요청 불가*/
                selectedOptionPair.first == null ||
                /*두번째 선택된 옵션이 없는 경우 문의 리스트 요청 불가*/
                        secondOptionItem == null
        ) {
            return;
        }
        qnaController
                .getPrams()
                .setSecondOption(
                        event.optionPair.first,
                        event.optionPair.second
                );
        requestQnaListByFilter();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQnaType(QnaTypeChangeEvent event) {
        // Filters the Q&A by the chosen inquiry type code and reloads from page 1.
        qnaController
                .getPrams()
                .setPrdInqTpCd(event.selection.code.comCd);
        requestQnaListByFilter();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReivewSort(ReviewSortEvent event) {
        // Copies every filter field into the review parameters, including the first option with
        // the product's option count, reloads page 1, and then closes any overlay.
        ReviewRequestParam prams = reviewController.getPrams();
        prams.setPrdasSctCdList(
                event.filter.getPrdasSctCdList()
        );
        prams.setSortSeqSct(event.filter.sortSeqSct);
        prams.setSortSeqTp(event.filter.sortSeqTp);
        prams.setAtchYn(event.filter.atchYn);
        prams.setOrdYn(event.filter.getOrdYn());
        prams.setGenSctCd(event.filter.getGenSctCd());
        prams.setAgeGrpCdList(event.filter.getAgeGrpCdArrayString());
        prams.setPrdasScrCdList(event.filter.getRateCdArrayString());
        prams.setTranPrdasIncYn(event.filter.tranPrdasIncYn);
        int prdChocOptCnt = prdDetailDataManager.getPrdDetail().prd.prdChocOpt.prdChocOptCnt;
        prams.setFirstOption(
                event.filter.firstOption,
                prdChocOptCnt
        );
        prams.setSecondOption(event.filter.secondOption);
        /**
         * 필터에 따른 리스트 요청 처리
         */
        requestReviewListByFilter();

        /*팝업 오버레이 닫기*/
        prdActionBarScrollBehavior.setPopupOverlay(null);
        binding.popupContainer.removeAllViews();
        binding.popupOverlay.removeAllViews();
        binding.popupOverlay.setOnTouchListener(null);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReviewOption1(Option1ChangeEvent event) {
        int prdChocOptCnt = prdDetailDataManager.getPrdDetail().prd.prdChocOpt.prdChocOptCnt;
        PrdChocOptItem option1Item = event.optionItem;


        // Loads the second options for the chosen first option and has the adapter show the second
        // selector.
        optionController.requestReviewOption2List(
                option1Item,
                new ResultCallback<PrdChocOpt2ListResponse>() {
                    @Override
                    public void onResult(@NonNull PrdChocOpt2ListResponse result) {
                        accessPrdDetailDataManager(ProductDetailActivity.this).setReviewPrdOpt2List(result.prdChocOptList);
                        if (accessPrdDetailModuleListAdapter(ProductDetailActivity.this) != null) {
                            accessPrdDetailModuleListAdapter(ProductDetailActivity.this).showSecondOption();
                        }
                    }
                }
        );

    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReviewOption2(ReviewOption2ChangeEvent event) {

    }

    @Override
    public void onClick(View v) {
        // A tap on the bottom background closes the option box. The option text opens the option
        // layer collapsed; a complete selection there posts PrdOptNoChangeEvent, and a partial one
        // posts ChangeOption1Event. The add-product button shows the add-product list.
        int id = v.getId();
        if ( id == R.id.ldf_bottom_main_bg) {
            closeOptionBox();
        } else if ( id == R.id.tv_option) {
            optionController.show(binding.optionBox);
            optionController.setExpanded(false);
            optionController.setOnOptionSelectedListener(item -> {
                if(!TextUtils.isEmpty(item.prdOptNo)) {
                    EventBus.getDefault().post(new PrdOptNoChangeEvent(item.prdOptNo));
                } else {
                    EventBus.getDefault().post(new ChangeOption1Event(item.prdOptGrpCd, item.prdOptItemCd, item.addInptVal));
                }
            });
        } else if ( id == R.id.addPrd_button_box) {
            prdOptSelectMgr.showWithBuyPrdList(prdDetailDataManager.getPrdDetail().prd.addPrdList, binding.optionBox);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("TIMECHECK", "상품상세 시작!");

        // A restored instance is closed instead of rebuilt, so all later state can assume a fresh
        // start from the intent extras.
        if (savedInstanceState != null) {
            AppLogger.log(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        Log.w("OVERSEAS_TAG", "온라인 상세 -> onCreate");

        viewConfiguration = ViewConfiguration.get(this);

        // 기동 타임 체크
        ProductDetailTimeReporter.getInstance().clear();
        ProductDetailTimeReporter.getInstance().start();

        // 상품번호 확인 ( 미수신시 상품상세로 입장 불가임 )
        prdNo = getIntent().getStringExtra("PRD_NO");
        if ("Y".equals(getIntent().getStringExtra("prdasExposureYn"))) {
            moveReview = true;
        }
        if (TextUtils.isEmpty(prdNo)) {
            finish();
            return;
        }

        prdOptNo = getIntent().getStringExtra("PRD_OPT_NO");
        prdOptNo = prdOptNo == null ? "" : prdOptNo;

        // The performance trace stops in processPrdDetailNative.
        firebase_Trace = FirebasePerformance.getInstance().newTrace("ldf_view_productdetail");
        firebase_Trace.putAttribute("prdNo", prdNo);
        firebase_Trace.start();

        adltPrdYn = getIntent().getStringExtra("adltPrdYn");
        sale = getIntent().getStringExtra("prdSaleYn");
        if ("Y".equals(sale)) {
            isSale = true;
        }
        rcCode = getIntent().getStringExtra("rccode");
        rcCode = rcCode == null ? "" : rcCode;

        dispShopNo1 = getIntent().getStringExtra("dispShopNo1");
        dispShopNo2 = getIntent().getStringExtra("dispShopNo2");
        dispShopNo3 = getIntent().getStringExtra("dispShopNo3");

        utmSource = getIntent().getStringExtra("utm_source");
        utmMedium = getIntent().getStringExtra("utm_medium");
        utmCampaign = getIntent().getStringExtra("utm_campaign");

        isOnOffConversion = getIntent().getBooleanExtra("on_off_conversion", false);

        final String prdTypeCode = getIntent().getStringExtra("prdTypeCode");
        // Asynchronous staff-grade check. It may set isFamilyDeniedYn and show the blocking alert
        // while loading continues.
        accessFamilyCheck(prdNo, prdTypeCode);

        ospcStockGrpNo = getIntent().getStringExtra("ospcStockGrpNo");
        ospcStockGrpNo = ospcStockGrpNo == null ? "" : ospcStockGrpNo;

        showLoading(false);

        prdDetailDataManager = new PrdDetailDataManager(requestCanceler, this);


        setDisplaySize();

        // 함께구매 코드 있으면 읽기
        alsoBuy = getIntent().getStringExtra("alsoBuy");
        // A missing alsoBuy code selects plain product purchase in the data manager.
        if (TextUtils.isEmpty(alsoBuy)) {
            alsoBuy = "";
            prdDetailDataManager.isPrdBuy = true;
        }

        channelCd = getIntent().getStringExtra("CHANNEL_CD");
        if (!TextUtils.isEmpty(channelCd)) {
            prdDetailDataManager.channelCd = channelCd;
        }



        // Must subscribe before the deal and detail requests below push into the subjects.
        setObservable();

        // Ajax 상세페이지 조회
        String detailUrl;
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession == null || TextUtils.isEmpty(loginSession.getLoginYn()) || TextUtils.isEmpty(loginSession.getStaffGrdCd())) {
            detailUrl = getDetailInfoUrl(prdOptNo, null);
        } else {
            detailUrl = getDetailInfoUrl(prdOptNo, null, loginSession.getLoginYn(), loginSession.getStaffGrdCd());
        }

        // The guide URL is made by swapping the page name in the detail URL, so it carries exactly
        // the same parameters.
        String gdncUrl = detailUrl;
        gdncUrl = gdncUrl.replace("webViewPrdDetailInfoTabNew", "webViewPrdDetailBottomGdnc");

        prdDetailDataManager.loadDetailInfoWeb(this, detailUrl);
        prdDetailDataManager.loadDetailInfoGdncWeb(this, gdncUrl);

        // 함께구매 딜 조회
        requestDealInfoAjax();

        // 공통코드 조회
        requestCommonCode(ldfService);
        requestCommonCodeForOverseas(ldfService, "OVS_PRD_DTL_TXT_CD");

        // 상품상세 전체데이터 조회
        requestProductDetailNative(prdNo, prdOptNo, adltPrdYn, alsoBuy, "", ospcStockGrpNo);

        // 상세정보 조회
        requestDetailInfoAjax(prdNo, prdOptNo, "prdDetailTopArea");

        // 관심상품 여부 조회
        requestGetIntrstPrdYn(prdNo);

        // requestReviewMetaData needs reviewController, so it runs after the controllers are
        // created.
        reviewController = new ReviewController(this, ldfService, requestCanceler, prdDetailDataManager);
        qnaController = new QnaController(this, ldfService, requestCanceler, prdDetailDataManager);
        requestReviewMetaData(prdNo);

        prdDetailDataManager.selectedTabIndex = 0;
        // Views are inflated after the requests are queued; the callbacks reach the views only
        // when replies arrive.
        binding = ProductDetailLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setProductToolbar();
        setGestureDetectView();

        // The restock return URL here uses the raw adult flag; later reloads reset it with a
        // normalised one.
        cartOptionController = new ProductActionHandler(this, ldfService, getPrdDetailRestockReturnUrl(prdNo, prdOptNo, adltPrdYn));
        cartOptionController.setListener(this);

        prdOptSelectMgr = new PrdOptionSelectionManager(binding.selectionLayout
                , binding.selectionBottomLayout, ldfService, requestCanceler, prdDetailDataManager, glideRequestManager, cartOptionController);

        binding.optionBox.setLDFService(ldfService);
        binding.optionBox.setRequestCanceler(requestCanceler);
        binding.optionBox.setFragmentManager(getSupportFragmentManager());
        optionController = new OptionLayerController(this, ldfService, requestCanceler,
                prdDetailDataManager, binding.optionLayout, glideRequestManager, binding.optionBottomLayout);
        optionController.setCartOptionController(cartOptionController);
        // The gesture layer ignores events while the option layer is shown, and becomes active
        // again 200 ms after the layer hides.
        optionController.setOnOptionVisibilityListener(new OptionLayerController.OnOptionVisibilityListener() {
            @Override
            public void onHideOption() {
                binding.gestureLayout.postDelayed(() -> binding.gestureLayout.setIgnoreEvent(false), 200);
            }

            @Override
            public void onShowOption() {
                binding.gestureLayout.setIgnoreEvent(true);
            }
        });

        BusHelper.addSoftKeyboardToggleListener(this, softKeyboardToggleListener);
        setonClickListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealReloadData(DealReloadEvent dealReloadEvent) {
        // A reload request marks the list for a module reset, hides the option box, and refetches
        // the deal and detail with the current buy code and deal type.
        if (dealReloadEvent.isReload()) {
            prdDetailDataManager.isReSet = true;
            hideOptionBox();
            requestDealInfoAjax();
            requestProductDetailNative(prdNo, prdOptNo, adltPrdYn, prdDetailDataManager.getAlsoBuyCode(), prdDetailDataManager.getGroupBuyDealType(), ospcStockGrpNo);
        }
    }


    @Override
    protected void onDestroy() {
        // Teardown order: adapter timers and data, the keyboard listener, the broadcast receiver,
        // an onDestroy action for view subscribers, the data manager, and finally super.
        if (prdDetailModuleListAdapter != null) {
            prdDetailModuleListAdapter.releaseTimer();
            prdDetailModuleListAdapter.clear();
        }
        BusHelper.removeSoftKeyboardToggleListener(softKeyboardToggleListener);
        AppLogger.log(TAG, "****onDestroy****");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

        viewControlSubject.onNext(new ViewControlEvent.Builder().setAction("onDestroy").build());
        
        if (prdDetailDataManager != null) {
            prdDetailDataManager.clear();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupBuyTabSelected(GroupBuyTabEvent event) {
        // A tab change stops adapter timers, resets the option box, and copies the event's buy and
        // reset flags into the data manager before refetching the deal and detail.
        if (prdDetailModuleListAdapter != null) {
            prdDetailModuleListAdapter.releaseTimer();
        }

        if (binding.optionBox != null) {
            binding.optionBox.reset();
        }

        hideOptionBox();
        isOptionChange = true;
        showLoading(false);
        if (prdDetailDataManager != null) {
            prdDetailDataManager.isPrdBuy = event.isPrdBuy;
            prdDetailDataManager.isReSet = event.isReSet;
        }
        // Ajax 함께구매 조회
        requestDealInfoAjax();
        // 상품 상세정보 조회
        requestProductDetailNative(prdNo, prdOptNo, adltPrdYn, prdDetailDataManager.getAlsoBuyCode(), prdDetailDataManager.getGroupBuyDealType(), ospcStockGrpNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(HiddenWebViewEvent hiddenWebViewEvent) {
        // Marks the native status preference, refreshes the login session, and then reloads from
        // the top. Stock-group products keep their stock group in the reload.
        if (!isFinishing()) {
            StringUtils.setPreference(getApplicationContext(), "nativeStatus", "P01");

            requestLoginSession(LoadingDialog.create(this), new LoginRefreshBaseActivity.SessionCallback() {
                @Override
                public void onSessionChanged(@Nullable LoginSession loginSession) {
                    binding.recyclerView.scrollToPosition(0);
                    if(prdDetailDataManager.isOspcPrd()) {
                        reloadPrdDetail(prdOptNo, ospcStockGrpNo);
                    } else {
                        reloadPrdDetail(prdOptNo);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEvent loadMoreEvent) {
        // isMore requests the next page. Otherwise paging returns to page 1 and the adapter
        // collapses the list.
        if (loadMoreEvent instanceof LoadMoreReviewEvent) {
            if (loadMoreEvent.isMore) {
                requestMoreReviewList();
            } else {
                reviewController.getPrams().setCurPageNo(1L);
                prdDetailModuleListAdapter.viewLessReviews();
            }
        } else if (loadMoreEvent instanceof LoadMoreQnaEvent) {
            if (loadMoreEvent.isMore) {
                requestMoreQnaList();
            } else {
                qnaController.getPrams().setCurPageNo(1);
                prdDetailModuleListAdapter.viewLessQnas();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadingEvent loadingEvent) {
        throw null;
    }

    // 로그인 세션 이벤트
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSesion(LoginSession loginSession) {
        // In debug mode a toast lists the session fields. Then the detail reloads for the current
        // option with no stock group.
        if (ActivityResults.isDebugMode) {
            Toast.makeText(this,
                    "loginYn:" + loginSession.getLoginYn() +
                            ", mbrNo:" + loginSession.getMbrNo() +
                            ", mbrNm:" + loginSession.getMbrNm() +
                            ", unMbrSctCd:" + loginSession.getUnMbrSctCd() +
                            ", L.POINT회원:" + loginSession.isLPointMbr() +
                            ", 남:" + loginSession.isMale() +
                            ", 외국인:" + loginSession.isForeigner() +
                            ", birthDayYear:" + loginSession.getBirthDayYear() +
                            ", 성인:" + loginSession.isBirthDayIsAdult() +
                            ", 성인인증:" + loginSession.isAdultCertified() +
                            "", Toast.LENGTH_LONG).show();
        }

        reloadPrdDetail(prdOptNo);
    }

    @Override
    public void onOptionSelected(PrdChocOptItem item) {
        // A complete option number reloads the detail; a partial choice asks the server to resolve
        // it.
        if (!TextUtils.isEmpty(item.prdOptNo)) {
            EventBus.getDefault().post(new PrdOptNoChangeEvent(item.prdOptNo));
        } else {
            EventBus.getDefault().post(new ChangeOption1Event(item.prdOptGrpCd, item.prdOptItemCd, item.addInptVal));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverseasShip(OverseasShipEvent event) {
        // Promotion info must be loaded. The shipping sheet opens only when the delivery country
        // list is non-empty.
        PrdDtlPromInfo prdDtlPromData = prdDetailDataManager.getPrdDtlPromInfo();
        Log.w("OVERSEAS_TAG", "배송가능 국가 정보 : " + prdDtlPromData.toStringPdgoDlvCntryList());
        if (!prdDtlPromData.pdgoDlvCntryList.isEmpty()) {
            for (PdgoDlvCntry item :
                    prdDtlPromData.pdgoDlvCntryList) {
                Log.w("OVERSEAS_TAG", "item : " + item.toString());
            }
            Log.w("OVERSEAS_TAG", "배송가능 국가 size : " + prdDtlPromData.pdgoDlvCntryList.size());
            ShippingAvailableBottomSheet.Companion.newInstance(prdDtlPromData.pdgoDlvCntryList).show(getSupportFragmentManager(), "ShippingAvailableBottomSheet");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered only while the screen is paused; onResume removes it again.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("REFRESH_DEAL_INFO"));
        viewControlSubject.onNext(new ViewControlEvent.Builder().setAction("onPause").build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailWebviewClose(WebviewCloseEvent event) {
        // Returns to the item of type 103 and resizes the web view after the detail web view
        // closes.
        if (prdDetailModuleListAdapter != null && linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(prdDetailModuleListAdapter.getPosition(103), 0);
            prdDetailModuleListAdapter.resizeWebview();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailWebviewOpen(final ViewAnchor viewAnchor) {
        // Show-all only sends an analytics event. Otherwise the top of the item after the first
        // visible one is recorded and restored just before the next frame, so the list does not
        // jump when the web view changes size. Returning false skips drawing that frame.
        if (viewAnchor.isShowAll) {
            LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "상품설명 전체보기", "상품설명 전체보기");
        } else {
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePosition > -1) {

                firstVisiblePosition++;

                final View finalView = linearLayoutManager.findViewByPosition(firstVisiblePosition);

                if (finalView == null) {
                    return;
                }

                final int top = finalView.getTop();
                final int finalPosition = firstVisiblePosition;

                final ViewTreeObserver vto = viewAnchor.view.getViewTreeObserver();
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        viewAnchor.view.getViewTreeObserver().removeOnPreDrawListener(this);

                        linearLayoutManager.scrollToPositionWithOffset(finalPosition, top);
                        return false;
                    }
                });

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(RefreshEvent refreshEvent) {
        // With the detail web view open, it scrolls smoothly to the event's item, but only when
        // its position is within range. Otherwise item 103 is placed so that its top lies
        // screenHeight - 1000 px above the list top; a 2400 px screen gives an offset of -1400.
        if (refreshEvent instanceof ReviewRefreshEvent) {
            ReviewRefreshEvent event = (ReviewRefreshEvent) refreshEvent;
            prdDetailDataManager.isOpenDetailWebview = event.isOpenDetailWebview;
            if (prdDetailDataManager.isOpenDetailWebview) {
                int position = prdDetailModuleListAdapter.getPosition(refreshEvent.itemType);
                if (position < 0 || position >= prdDetailModuleListAdapter.getItemCount()) {
                    return;
                }
                startSmoothScroll(position);
            } else {
                linearLayoutManager.scrollToPositionWithOffset(prdDetailModuleListAdapter.getPosition(103),
                        -(ScreenConstants.screenHeight - 1000));
            }

            // Item type 10 also refreshes item 9.
            if (refreshEvent.itemType == 10) {
                prdDetailModuleListAdapter.refresh(9);
            }
        }
    }

    @Override
    public void onRefreshBasketCount(int basketCount) {
        ProductHeaderToolBar toolBar = binding.productToolbar;
        if (toolBar != null) {
            // Overseas products always show 0 on the cart badge.
            toolBar.setBasketNumber(prdDetailDataManager.isOverseas() ? 0 : basketCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterCartPrd(CartInfoRequest req) {
        // Registers the cart lines carried by the event.
        requestRegisterCartPrd(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDetail(PrdOptNoChangeEvent event) {
        String prdOptNo = event.prdOptNo;
        // Looks up the stock group of the new option before reloading.
        reloadPrdDetail(prdOptNo, getOspcStockGrpNoInChocOptList(prdOptNo));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDetailInfoAjax(ReloadDetailInfoEvent reloadDetailInfoEvent) {
        // 상세정보 조회
        requestDetailInfoAjax(prdNo, prdOptNo, "prdDetailTopArea");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDtlPromInfo(ReloadDtlPromEvent event) {
        // 프로모션 정보 재조회
        requestPrdDtlPromInfoAjax(prdDetailDataManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadQnaListByDeletedQnaItem(ReloadQnaEvent event) {
        // Reloads the Q&A list from page 1 after a question is deleted.
        reInitialRequestQnaList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadReviewListByDeletedItem(ReloadReviewEvent reloadQnaEvent) {
        // Closes both review popups first when asked, then reloads the reviews from page 1.
        if (reloadQnaEvent.closePopup) {
            removePopupList();
            removePopup();
        }

        requestReviewListByFilter();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both helpers receive every permission result and act only on their own requests.
        imageChooserHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 추천 정보 요청하는 부분
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestRecommInfo(RecommInfoEvent event) {
        // The event's option number is passed as the type-code argument.
        requestRecommInfo(event.getPrdNo(), event.getPrdOptNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestockNotiClickWithPrd(final RestockNotiEvent event) {
        // Sends the restock notice request for the related product carried by the event.
        if (cartOptionController != null)
            cartOptionController.requestRestockNoti(event.getWithPrd(), 1003);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is removed on resume; a broadcast received while paused has already set
        // isReserveReset.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        if (LotteApplication.getInstance().isWebViewReady()) {
            if (cartOptionController != null && isRequestCartCnt)
                cartOptionController.requestCartCount();
        }

        // When a login is needed again, the web view is reloaded, any option-box cart lines are
        // reset, and the option box is hidden. Otherwise a pending refresh reloads the detail
        // (keeping the stock group for stock-group products), and a pending deal reset hides the
        // box and reloads.
        if (isNeedLogin()) {
            LotteApplication.getInstance().reloadWebView(false);
            if (binding.prdOptionBox.pcsCartItemViewHolders != null || binding.prdOptionBox.cartItemViewHolders != null) {
                binding.prdOptionBox.reset();
                binding.prdOptionBox.cartInfoItemList = null;
            }
            hideOptionBox();
        } else {
            if (isNeedRefresh())
                if (prdDetailDataManager.isOspcPrd()) {
                    reloadPrdDetail(prdOptNo, ospcStockGrpNo);
                } else {
                    reloadPrdDetail(prdOptNo);
                }

            if (prdDetailDataManager.isReserveReset) {
                hideOptionBox();
                reloadPrdDetail(prdOptNo);
            }
        }

        // Screen analytics are resent on every resume once a product is loaded, and duration
        // tracking starts again; onStop sends the duration.
        ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        if (prdDetail != null && prdDetail.prd != null) {
            sendPrdDetailGaTitle(prdDetail.prd, prdDetail);
        }

        if (prdDetailDataManager != null) {
            prdDetailDataManager.initDuration(prdNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadTitleArea(final ReloadTitleEvent event) {
        // Redraws the title item of type 2.
        prdDetailModuleListAdapter.refreshItemChanged(2, "refresh");
    }

    /**
     * 리뷰 목록 팝업 호출하는 부분
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewListPopup(ReviewListPopupEvent event) {
        // An old list popup is dismissed before a new one is shown under the same tag.
        if (prdDetailDataManager != null && !isFinishing()) {
            removePopupList();

            try {
                final ReviewListPopupFragment fragment = ReviewListPopupFragment.Companion.newInstance();
                fragment.setPrdDetailDataManager(prdDetailDataManager);
                fragment.show(getSupportFragmentManager(), "PrdReviewListPopupFragment");
            } catch (Exception e) {
                AppLogger.d(e.toString());
            }
        }
    }

    /**
     * 리뷰 팝업 호출하는 부분
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewPopup(ReviewPopupEvent event) {
        // An old review popup is dismissed first; the new one gets the review number and type from
        // the event.
        if (prdDetailDataManager != null && !isFinishing()) {
            removePopup();

            try {
                final ProductHelperUtil popup = ProductHelperUtil.Companion.newInstance();
                popup.setReviewData(prdDetailDataManager, event.getReviewNo(), event.getReviewType());
                popup.show(getSupportFragmentManager(), "PrdReviewPopupFragment");
            } catch (Exception e) {
                AppLogger.d(e.toString());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewWebPopup(ReviewWebPopupEvent event) {
        if (prdDetailDataManager != null && !isFinishing()) {
            Intent intent = new Intent(this, VideoWebViewActivity.class);
            // Always throws NullPointerException.
            throw null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSharePopup(SharePopupEvent event) {
        // SNS info is fetched once with the product URL, with the stock group added for
        // stock-group products; later shares reuse the cached info.
        if (snsInfo == null) {
            String url = getPrdDetailUrl(prdNo, prdOptNo);
            if (prdDetailDataManager.isOspcPrd())
                url = UrlParamUtil.addParam(url, "ospcStockGrpNo",
                        prdDetailDataManager.getPrdDetail().prd.getOspcStockGrpNo());
            requestSnsList(url, event);
        } else {
            showSharePopup(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowEbtqOffShop(EbtqOffShopEvent event) {
        // Always throws NullPointerException.
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowErrorNoticeDialogEvent(ShowErrorNoticeEvent event) {
        // Shows the shared error notice with the event's code, title, message and detail.
        ApiErrorHandler.showErrorNotice(this, event.errorCode, event.errorTitle, event.errorMessage, event.errorDetail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOption1List(ShowOption1ListEvent event) {
        // A complete selection reloads the detail and a partial one asks the server to resolve it.
        // Either way, isOptionChange is set so that the next option box opens in change mode.
        optionController.setOptionSelectionCallback(new PrdOptionSelectionManager.GeneralCallback() {
            @Override
            public void onOptionSelected(PrdChocOptItem prdChocOptItem) {
                if (!TextUtils.isEmpty(prdChocOptItem.prdOptNo)) {
                    //옵션선택이 완료되면
                    EventBus.getDefault().post(new PrdOptNoChangeEvent(prdChocOptItem.prdOptNo));
                } else {
                    //옵션선택중일때
                    EventBus.getDefault().post(new ChangeOption1Event(prdChocOptItem.prdOptGrpCd, prdChocOptItem.prdOptItemCd, prdChocOptItem.addInptVal));
                }

                if(!isOptionChange){
                    isOptionChange = true;
                }

            }
        });
        optionController.showOption1List();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOption2List(ShowOption2ListEvent event) {
        optionController.setOptionSelectionCallback(new PrdOptionSelectionManager.GeneralCallback() {
            @Override
            public void onOptionSelected(PrdChocOptItem prdChocOptItem) {
                if (!TextUtils.isEmpty(prdChocOptItem.prdOptNo)) {
                    //옵션선택이 완료되면
                    EventBus.getDefault().post(new PrdOptNoChangeEvent(prdChocOptItem.prdOptNo));

                } else {
                    EventBus.getDefault().post(new ChangeOption1Event(prdChocOptItem.prdOptGrpCd, prdChocOptItem.prdOptItemCd, prdChocOptItem.addInptVal));
                    //옵션선택중일때
                }

                if(!isOptionChange){
                    isOptionChange = true;
                }
            }
        });
        // The second-option list is based on the first option of the product's current option
        // number.
        PrdChocOptItem choseOption = PrdOptionUtil.getSelectedOpt1(prdDetailDataManager.getPrdDetail().prd.prdChocOpt, prdDetailDataManager.getPrdDetail().prd.getPrdOptNo());
        optionController.showOption2List(choseOption);
    }

    /**
     * 세트상품의 프로모션 상세보기 부분
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPackage(ShowPackageEvent event) {
        // Runs only for a component product that has options. Offline-exclusive items are ignored,
        // complete options go to the option box, and partial ones ask the server.
        if (event.withPrd != null && event.withPrd.cmpsPrdOpt != null && event.withPrd.cmpsPrdOpt.size() > 0) {
            // 옵션을 선택 후 확인하기
            optionController.setOptionSelectionCallback(new PrdOptionSelectionManager.GeneralCallback() {
                @Override
                public void onOptionSelected(PrdChocOptItem prdChocOptItem) {
                    // 사은품 상품의 경우 처리
                    if (prdChocOptItem.isOfflineExclsvPrdYn()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(prdChocOptItem.prdOptNo)) {
                        // 옵션선택이 완료되면
                        binding.prdOptionBox.onOptionSelected(prdChocOptItem);
                    } else {
                        // 옵션선택중일때
                        EventBus.getDefault().post(new ChangeOption1Event(prdChocOptItem.prdOptGrpCd, prdChocOptItem.prdOptItemCd, prdChocOptItem.addInptVal));
                    }

                    if(!isOptionChange){
                        isOptionChange = true;
                    }
                }
            });

            // 사은품 세분류 레이어 팝업 처리
            optionController.setPackageOptionListener(ProductDetailActivity.this::onShowPackageOption);

            // 기본 정보 & 선택 영역
            final Prd prd = prdDetailDataManager.getPrdDetail().prd;
            optionController.showPackage(event.withPrd, prd);
        }
    }

    /**
     * PC 전환시 장바구니 팝업 오버레이 부분
     */
    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPcsCartPopupOverlay(ShowPcsCartPopupOverlayEvent event) {
        //root position 구함
        final int[] overlayRootPos = new int[2];
        // The overlay container's window y is stored in rootY and used to turn the anchor's window
        // y into a container coordinate.
        binding.popupOverlayContainer.getLocationInWindow(overlayRootPos);
        rootY = overlayRootPos[1];

        final View popupView = event.popupView;

        final int OffsetX = DimenUtil.dpToPx(this, 1f);
        final int overlayWidth = StringUtils.getScreenWidth(this, true);

        // Padding Setting
        int xMargin = DimenUtil.dpToPx(this, 20);
        int xLeftMarigin = 0;
        int xRightMargin = overlayWidth - xMargin;

        // Overlay 에 팝업창을 Add 한다
        binding.popupOverlayContainer.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(binding.popupOverlayContainer.getLayoutParams());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.popupOverlayContainer.addView(popupView, layoutParams);
        // Hidden until its first layout; it is then placed at the anchor relative to the container
        // and shown.
        popupView.setVisibility(View.INVISIBLE);
        //스크롤 되는 경우를 위해.
        prdActionBarScrollBehavior.setPopupOverlay(popupView);
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                popupView.setX(event.anchorPoint.x);
                popupView.setY(event.anchorPoint.y - overlayRootPos[1]);
                popupView.setVisibility(View.VISIBLE);
            }
        });
        // x 값에 따라서 L 좌표를 설정한다
        if (event.anchorPoint.x >= xMargin)
            xLeftMarigin = 0;
        else
            xLeftMarigin = xMargin;

        // A touch outside the popup closes it. The listener returns false, so the touch still
        // reaches the views below.
        binding.popupTouchLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int[] rootPos = new int[2];
                binding.popupTouchLayer.getLocationInWindow(rootPos);
                int popupRootPosY = rootPos[1];
                //Y offset
                int[] pos = new int[2];
                popupView.getLocationInWindow(pos);
                pos[1] = pos[1] - popupRootPosY;

                // Hit Area 에 따라서 Show/Hide 처리
                final Rect popupViewRect = new Rect(pos[0], pos[1], pos[0] + popupView.getWidth(), pos[1] + popupView.getHeight());

                if (!popupViewRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    // Hit Area 에서 벗어나면 팝업창을 닫아 준다
                    popupView.setVisibility(View.GONE);
                    prdActionBarScrollBehavior.setPopupOverlay(null);
                    binding.popupOverlayContainer.removeAllViews();
                    binding.popupTouchLayer.removeAllViews();
                    binding.popupTouchLayer.setOnTouchListener(null);
                }
                return false;
            }
        });

        // 닫기 버튼을 눌렀을 경우에는 Popup Window 을 닫아 준다
        popupView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.setVisibility(View.GONE);
                prdActionBarScrollBehavior.setPopupOverlay(null);
                binding.popupOverlayContainer.removeAllViews();
                binding.popupTouchLayer.removeAllViews();
                binding.popupTouchLayer.setOnTouchListener(null);
            }
        });
    }


    /**
     * PC 전환시 PC 전환 오버레이 부분
     * PC 전환 버튼 누를시 오버레이 관련 처리 영역.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPcsPopupOverlay(PointAnchor event) {
        //root position 구함
        int[] overlayRootPos = new int[2];
        binding.popupOverlayContainer.getLocationInWindow(overlayRootPos);

        // Overlay 에 팝업창을 Add 한다
        final View popupView = event.popupView;
        binding.popupOverlayContainer.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(binding.popupOverlayContainer.getLayoutParams());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.popupOverlayContainer.addView(event.popupView, layoutParams);
        prdActionBarScrollBehavior.setPopupOverlay(event.popupView);

        //리스너 추가.
        binding.popupTouchLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int[] rootPos = new int[2];
                binding.popupTouchLayer.getLocationInWindow(rootPos);
                int popupRootPosY = rootPos[1];
                //Y offset
                int[] pos = new int[2];
                popupView.getLocationInWindow(pos);
                pos[1] = pos[1] - popupRootPosY;

                // Hit Area 에 따라서 Show/Hide 처리
                final Rect popupViewRect = new Rect(pos[0], pos[1], pos[0] + popupView.getWidth(), pos[1] + popupView.getHeight());

                if (!popupViewRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    // Hit Area 에서 벗어나면 팝업창을 닫아 준다
                    popupView.setVisibility(View.GONE);
                    prdActionBarScrollBehavior.setPopupOverlay(null);
                    binding.popupOverlayContainer.removeAllViews();
                    binding.popupTouchLayer.removeAllViews();
                    binding.popupTouchLayer.setOnTouchListener(null);
                    //팝업을 닫으며 버튼 상태를 원래 상태로 변경
                    prdDetailModuleListAdapter.pcsDiscountRefresh();
                }
                return true;
            }
        });

        // 팝업창 Layout 을 사이즈를 알기 위해서
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Placed with its left edge at the anchor x and its top at the anchor y, converted to
            // container coordinates at layout time.
            @Override
            public void onGlobalLayout() {
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int overlayRootPos[] = new int[2];
                binding.popupOverlayContainer.getLocationInWindow(overlayRootPos);

                // X 좌표 처리
                float leftPosX = event.anchorPoint.x;

                popupView.setX(leftPosX);

                // Y 좌표 처리
                int rightPosY = event.anchorPoint.y - overlayRootPos[1];
                popupView.setY(rightPosY);
            }
        });
    }

    /**
     * 제휴카드 쿠폰 오버레이 부분
     */
    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPopupCouponOverlay(PointAnchorAbove event) {
        //root position 구함
        final int[] overlayRootPos = new int[2];
        binding.popupOverlayContainer.getLocationInWindow(overlayRootPos);

        final int overlayRootY = overlayRootPos[1];
        rootY = overlayRootY;

        final int OffsetX = DimenUtil.dpToPx(this, 1f);
        final int overlayWidth = StringUtils.getScreenWidth(this, true);
        final boolean isLTriangle;

        // Padding Setting
        int xMargin = DimenUtil.dpToPx(this, 30);
        int xLeftMarigin;
        int yMargin = DimenUtil.dpToPx(this, 16);

        // Overlay 에 팝업창을 Add 한다
        final View popupView = event.popupView;

        binding.popupOverlayContainer.removeAllViews();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(binding.popupOverlayContainer.getLayoutParams());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.popupOverlayContainer.addView(popupView, layoutParams);
        prdActionBarScrollBehavior.setPopupOverlay(popupView);

        // The margin is used only when the anchor lies at least 30 dp from both screen edges.
        if (event.anchorPoint.x >= xMargin
                && event.anchorPoint.x <= overlayWidth - xMargin) {
            isLTriangle = true;
        } else {
            isLTriangle = false;
        }

        // 화면 가장자리에 가까우면 여백 없이 배치한다
        xLeftMarigin = isLTriangle ? xMargin : 0;

        //리스너 추가. 팝업 표시되면 닫히도록 함
        binding.popupTouchLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int[] rootPos = new int[2];
                binding.popupTouchLayer.getLocationInWindow(rootPos);
                int popupRootPosY = rootPos[1];

                //Y offset
                int[] pos = new int[2];
                popupView.getLocationInWindow(pos);
                pos[1] = pos[1] - popupRootPosY;

                Rect popupViewRect = new Rect(pos[0], pos[1], pos[0] + popupView.getWidth(), pos[1] + popupView.getHeight());

                if (!popupViewRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    // 팝업 외부 영역을 누를시 팝업 창을 닫아준다
                    popupView.setVisibility(View.GONE);

                    prdActionBarScrollBehavior.setPopupOverlay(null);
                    binding.popupOverlayContainer.removeAllViews();
                    binding.popupTouchLayer.removeAllViews();
                    binding.popupTouchLayer.setOnTouchListener(null);
                }
                return false;
            }
        });

        // 팝업창 Layout 을 사이즈를 알기 위해서
        final int finalXMargin = xLeftMarigin;
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // X 좌표 처리
                int popupViewWidth = popupView.getWidth();
                int xLeftMargin = finalXMargin;
                // The popup is centred on the anchor and kept within the margins. Example: a 1080
                // px screen, a 90 px margin, a 600 px popup and anchor x 540 give a right limit of
                // 1080 - 600 - 180 = 300, a centred left of 240, and clamp(240, 90, 390) = 240.
                // When the popup is too wide for both margins, the margin is dropped.
                float rightPosX = overlayWidth - popupViewWidth - xLeftMargin - xLeftMargin;

                if (rightPosX < 0) {
                    rightPosX = overlayWidth - popupViewWidth;
                    xLeftMargin = 0;
                }
                float leftPosX = event.anchorPoint.x - (popupViewWidth / 2f);
                leftPosX = MathUtils.clamp(leftPosX, xLeftMargin, rightPosX + xLeftMargin);
                popupView.setX(leftPosX);

                // Y 좌표 처리
                float topPosY = event.anchorPoint.y - overlayRootY + yMargin;
                popupView.setY(topPosY);

                final View trianglePng = popupView.findViewById(R.id.iv_pop_tooltip);
                // The pointer image is centred over the anchor and kept at least 1 dp inside the
                // popup. With the numbers above and a 30 px pointer at 3 px per dp: 540 - 240 - 15
                // = 285, within 3..564.
                float tempX = event.anchorPoint.x - leftPosX - (trianglePng.getWidth() / 2f);
                tempX = MathUtils.clamp(tempX, OffsetX, popupView.getWidth()
                        - OffsetX - OffsetX - trianglePng.getWidth());
                trianglePng.setX(tempX);
            }
        });


        // 닫기 처리
        popupView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.setVisibility(View.GONE);

                prdActionBarScrollBehavior.setPopupOverlay(null);
                binding.popupOverlayContainer.removeAllViews();
                binding.popupTouchLayer.removeAllViews();
                binding.popupTouchLayer.setOnTouchListener(null);
            }
        });

        // 액션 처리
        if (popupView.findViewById(R.id.tv_coupon_description) != null) {
            // A tap on the coupon text goes to onCouponOverlayTap with the popup.
            popupView.findViewById(R.id.tv_coupon_description).setOnClickListener((View.OnClickListener) view ->
                    onCouponOverlayTap(popupView, view));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReview(ReviewEvent reviewDto) {
        // Jumps to item 102 at once and switches to the review tab 500 ms later on the UI thread.
        final int position = prdDetailModuleListAdapter.getPosition(102);
        if (position > -1) {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(moveReviewRunnable);
                }
            };
            timer.schedule(task, 500);
        }
    }


    @Override
    public void isStickyHeaderView(boolean toggle) {
    }

    @Override
    public void scrollBy(int position) {
        // Moves the item at the given adapter position to the top with no offset.
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPreCalculator(PreCalcEvent preCalcDTO) {
        final ProductDetail mProductDetail = prdDetailDataManager.getPrdDetail();

        if (mProductDetail == null)
            return;

        final Prd prd = mProductDetail.prd;
        if (prd == null) {
            return;
        }

        // Builds the calculator page URL with product, option and quantity. The option box's own
        // choice wins when it has one; otherwise the product's option and minimum buy quantity are
        // used. The result is posted as a PrecalcResultEvent.
        String preCalUrl = UrlParamUtil.addParam(AppContextHolder.getBaseUrl(ProductDetailActivity.this, false) + "/precal/calculatorApp", "prdNo", prdNo);
        PreCalcInfo preCalcInfo = new PreCalcInfo();
        binding.optionBottomView.getPreCalcInfo(preCalcInfo, prd.getPrdOptNo());
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "prdOptNo", TextUtils.isEmpty(preCalcInfo.prdOptNo) ? prd.getPrdOptNo() : preCalcInfo.prdOptNo);
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "qty", TextUtils.isEmpty(preCalcInfo.qty) ? prd.minBuyQty : preCalcInfo.qty);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();

        // 패키지 상품이면 구성 상품들의 브랜드명과 적립 여부를 쉼표로 이어 붙인다.
        if ("02".equalsIgnoreCase(prd.prdTpSctCd)) {
            // For package type "02", the component brand names and their lrwdUseYn flags are
            // joined with commas, a missing value counting as "". Example: brands A and B give
            // "A,B," and then "A,B" once the last comma is removed. A single empty name leaves ","
            // because the comma is removed only at an index above 0.
            if (prd.pkgPrdList != null
                    && prd.pkgPrdList.size() > 0) {
                for (WithPrd pkgPrd : prd.pkgPrdList) {
                    String brndNm = "";
                    if (pkgPrd != null && pkgPrd.brndNm != null) {
                        brndNm = pkgPrd.brndNm;
                    }
                    sb.append(brndNm);
                    sb.append(",");
                    String lrwdUseYn = "";
                    if (pkgPrd != null && pkgPrd.lrwdUseYn != null) {
                        lrwdUseYn = pkgPrd.lrwdUseYn;
                    }
                    sb2.append(lrwdUseYn);
                    sb2.append(",");
                }

                int brndNmCommaIndex = sb.lastIndexOf(",");
                if (brndNmCommaIndex > 0) {
                    sb.deleteCharAt(brndNmCommaIndex);
                }

                int lrwdUseYnCommaIndex = sb2.lastIndexOf(",");
                if (lrwdUseYnCommaIndex > 0) {
                    sb2.deleteCharAt(lrwdUseYnCommaIndex);
                }
            } else {
                sb.append("");
                sb2.append("");
            }

        } else {
            String brndNm = "";
            if (prd.brndNm != null) {
                brndNm = prd.brndNm;
            }
            sb.append(brndNm);
            String lrwdUseYn = "";
            if (prd.lrwdUseYn != null) {
                lrwdUseYn = prd.lrwdUseYn;
            }
            sb2.append(lrwdUseYn);
        }
        // The two lists go into the brndNmList and lrwdUseYnlist parameters.
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "brndNmList", sb.toString());
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "lrwdUseYnlist", sb2.toString());
        EventBus.getDefault().post(new PrecalcResultEvent(preCalUrl));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadPrd(ProductReloadEvent event) {
        // Same full reset and reload as after a login refresh.
        resetAndReloadPrdDetail();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrdDetailGdncBtn(PrdDetailGdncBtnEvent event) {
        // Turns on the guide button of the adapter.
        if (prdDetailModuleListAdapter != null) {
            prdDetailModuleListAdapter.setPrdDetailGdncBtn(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrdDetailGdncPkgBtn(CmpsPrdOpt2 cmpsPrdOpt) {
        if (prdDetailDataManager != null && prdDetailModuleListAdapter != null) {
            // 구성 상품의 옵션이 선택된 경우 선택 정보를 저장한다.
            if (!TextUtils.isEmpty(cmpsPrdOpt.cmpsPrdOptNo)) {
                AppLogger.d("LP25-437 \uc774\uc885\ud328\ud0a4\uc9c0 \uc635\uc158\uc0c1\ud488 \uc635\uc158\uc120\ud0dd",
                        "prdDetailDataManager \uc815\ubcf4 \uc800\uc7a5 cmpsPrdNo : " + cmpsPrdOpt.cmpsPrdNo + ", cmpsPrdOptNo : "
                                + cmpsPrdOpt.cmpsPrdOptNo);
                prdDetailDataManager.cmpsPrdOpts.put(cmpsPrdOpt.cmpsPrdNo, cmpsPrdOpt);
                if (cmpsPrdOpt.isAppToWeb()) {
                    AppLogger.d("LP25-437 \uc774\uc885\ud328\ud0a4\uc9c0 \uc635\uc158\uc0c1\ud488 \uc635\uc158\uc120\ud0dd",
                            "prdDetailDataManager isAppToWeb \uc571\uc5d0\uc11c \uc120\ud0dd\ud55c \uc815\ubcf4 \uc6f9\uc73c\ub85c \uc804\ub2ec 1111");
                    prdDetailModuleListAdapter.gdncPkgOptionWebview();
                }
                return;
            }
            prdDetailDataManager.setCmpsPrdNo(cmpsPrdOpt.cmpsPrdNo);
            prdDetailModuleListAdapter.gdncPkgWebview();
        }
    }


    public void requestRecentViewInfo(Prd prd, boolean isRecent) {
        // Only logged-in users with a product that has images are recorded. The request runs on
        // the io scheduler, its result is handled on the main thread, and the disposable is kept
        // with the others.
        if (!LotteApplication.getInstance().isLoggedIn()) {
            return;
        }

        if (prd == null || prd.isEmptyImgList()) {
            return;
        }

        final RecentViewRequest recentViewRequest = new RecentViewRequest();
        recentViewRequest.setData(prd, isRecent);

        final io.reactivex.disposables.Disposable disposable = ApiManager.getInstance()
                .getService().requestRecentView(recentViewRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result) -> {
                            handleRecentViewResult(result);
                        },
                        (throwable) -> {
                            handleRecentViewError(throwable);
                        });

        disposables.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReview(ReviewListEvent reviewListEvent) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    public void onShowPopupOverlay(PointAnchorBelow anchorBelowDTO) {
        int[] rootLocation = new int[2];
        binding.popupOverlay.getLocationInWindow(rootLocation);
        // Stores the overlay's window y in the static rootY and in a local copy for the layout
        // callback.
        final int rootY = ProductDetailActivity.rootY = rootLocation[1];

        final int dp1 = DimenUtil.dpToPx(this, 1);
        final int screenWidth = StringUtils.getScreenWidth(this, true);
        final int overlayMargin = DimenUtil.dpToPx(this, 20);

        binding.popupOverlay.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(binding.popupOverlay.getLayoutParams());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.popupOverlay.addView(anchorBelowDTO.view, params);
        prdActionBarScrollBehavior.setPopupOverlay(anchorBelowDTO.view);

        // The 20 dp margin is used only when the anchor is at least that far from both screen
        // edges.
        final boolean leftAlignment = anchorBelowDTO.point.x >= overlayMargin && anchorBelowDTO.point.x <= screenWidth - overlayMargin;
        final View popupView = anchorBelowDTO.view;
        final int finalXMargin = !leftAlignment ? 0 : overlayMargin;

        binding.touchOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] anchorLocation = new int[2];
                binding.touchOverlay.getLocationInWindow(anchorLocation);

                int[] listLocation = new int[2];
                popupView.getLocationInWindow(listLocation);

                listLocation[1] -= anchorLocation[1];
                Rect rc = new Rect(listLocation[0], listLocation[1],
                        listLocation[0] + popupView.getWidth(),
                        listLocation[1] + popupView.getHeight());

                if (!rc.contains((int) event.getX(), (int) event.getY())) {
                    popupView.setVisibility(View.GONE);
                    prdActionBarScrollBehavior.setPopupOverlay(null);
                    binding.popupOverlay.removeAllViews();
                    binding.touchOverlay.removeAllViews();
                    binding.touchOverlay.setOnTouchListener(null);
                }
                return false;
            }
        });

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 팝업과 화살표가 화면 밖으로 나가지 않도록 위치를 보정한다.
                final float width = popupView.getWidth();
                // The popup is centred on the anchor and kept on screen. Example: a 1080 px
                // screen, a 60 px margin and a 500 px popup give maxX 400; anchor x 100 gives
                // -150, which is clamped to 60. When the popup is wider than the room between the
                // margins, the margin is dropped.
                float maxX = screenWidth - width - finalXMargin - finalXMargin;
                int offset = finalXMargin;
                if (maxX < 0) {
                    maxX = screenWidth - width;
                    offset = 0;
                }

                float x = anchorBelowDTO.point.x - width / 2;
                x = MathUtils.clamp(x, offset, offset + maxX);
                popupView.setX(x);

                // The popup's bottom edge is placed at the anchor's y, so the popup sits above
                // that point.
                final float y = anchorBelowDTO.point.y - rootY - popupView.getHeight();
                popupView.setY(y);

                final View arrowView = popupView.findViewById(ViewIds.popupArrow);
                // The arrow is centred over the anchor and kept at least 1 dp inside both popup
                // edges.
                float arrowX = (anchorBelowDTO.point.x - x - arrowView.getWidth() / 2.0f);
                final float maxArrowX = popupView.getWidth() - dp1 - dp1 - arrowView.getWidth();

                arrowX = MathUtils.clamp(arrowX, dp1, maxArrowX);
                arrowView.setX(arrowX);
            }
        });

        popupView.findViewById(ViewIds.popupClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.setVisibility(View.GONE);
                prdActionBarScrollBehavior.setPopupOverlay(null);
                binding.popupOverlay.removeAllViews();
                binding.touchOverlay.removeAllViews();
                binding.touchOverlay.setOnTouchListener(null);
            }
        });

        // The popup's action button, when present, goes to handlePopupButtonClick.
        if (popupView.findViewById(ViewIds.popupButton) != null) {
            popupView.findViewById(ViewIds.popupButton).setOnClickListener((view) -> {
                handlePopupButtonClick(popupView, view);
            });
        }
    }


    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zoomImageEvent(ZoomImageEvent dto) {
        throw null;
    }

    @Override
    protected void onStop() {
        // Sends the time spent on the screen, together with the login state, when the screen
        // stops.
        if (prdDetailDataManager != null) {
            prdDetailDataManager.sendDuration(isLogin());
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRecommandProduct(RecommandProductEvent dto) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowQna(QnaEvent qnaEvent) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void todayBenefitWebviewPopup(TodayBenefitEvent event) {

        // A new dialog is created on every event; taps outside it do not close it.
        benefitPopupDialog = new TodayBenefitDialog(this, event.getUrl());
        benefitPopupDialog.setCanceledOnTouchOutside(false);
        benefitPopupDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    public void showReviewOptionPopUp(PointAnchorRight anchorRightDTO) {

        int[] rootLocation = new int[2];
        binding.popupOverlay.getLocationInWindow(rootLocation);

        binding.popupOverlay.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(binding.popupOverlay.getLayoutParams());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.popupOverlay.addView(anchorRightDTO.view, params);
        prdActionBarScrollBehavior.setPopupOverlay(anchorRightDTO.view);
        final View popupView = anchorRightDTO.view;

        // An outside touch closes the popup, cancels the adapter's review option state, and
        // returns true so the touch is consumed; touches inside pass through.
        binding.touchOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] anchorLocation = new int[2];
                binding.touchOverlay.getLocationInWindow(anchorLocation);

                int[] listLocation = new int[2];
                popupView.getLocationInWindow(listLocation);

                listLocation[1] -= anchorLocation[1];
                Rect rc = new Rect(listLocation[0], listLocation[1],
                        listLocation[0] + popupView.getWidth(),
                        listLocation[1] + popupView.getHeight());

                if (!rc.contains((int) event.getX(), (int) event.getY())) {
                    popupView.setVisibility(View.GONE);
                    prdActionBarScrollBehavior.setPopupOverlay(null);
                    binding.popupOverlay.removeAllViews();
                    binding.touchOverlay.removeAllViews();
                    binding.touchOverlay.setOnTouchListener(null);
                    if (prdDetailModuleListAdapter != null) {
                        prdDetailModuleListAdapter.cancelReviewOptionPopup();
                    }
                    return true;
                }
                return false;
            }
        });

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Shown and placed with its right edge at the anchor x and its top at the anchor
                // y.
                popupView.setVisibility(View.VISIBLE);
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final float x = anchorRightDTO.point.x - popupView.getWidth();
                popupView.setX(x);

                final float y = anchorRightDTO.point.y;
                popupView.setY(y);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void snsVideoTitleGA(SnsVideoTitleEvent snsVideoTitleEvent) {
        // Sends an SNS event labelled with the product name, an underscore and the video title,
        // but only when both are non-null.
        if (snsVideoTitleEvent.title != null && prdNm != null) {
            LotteApplication.getInstance().sendLoginEvent("MO_\uc0c1\ud488\uc0c1\uc138", "SNS_\ucee8\ud150\uce20", prdNm + "_" + snsVideoTitleEvent.title);
        }
    }

    private String getPrdDetailUrl(String prdNo, String mPrdOptNo) {
        // Detail link URL for the given product and option, not marked as on/off.
        return AppContextHolder.getLinkUrl(new LinkEvent(prdNo, mPrdOptNo, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCountryPrd(CountrySelectEvent countrySelectEvent) {
        // Checks the chosen delivery country before the buy-now request goes out.
        requestPdgoCntryPlmInfo(countrySelectEvent.buyInfoRequest, countrySelectEvent.isQuickPay, countrySelectEvent.countryBottomSheet);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pcsCalculator(PcsSelectionStateEvent mPcsSelectionStateEvent) {
        // The adapter must exist; it redraws its image calculator for the new selection state.
        prdDetailModuleListAdapter.refreshImageCalculator(mPcsSelectionStateEvent.state);
    }

    private void reloadPrdDetail(final String optNo, final String dealNo) {

        // Clears the pending refresh flag first, so that onResume does not start the same reload
        // again.
        setNeedRefresh(false);
        ProductDetailTimeReporter.getInstance().clear();
        ProductDetailTimeReporter.getInstance().start();

        showLoading(false);

        requestDealInfoAjax();

        prdDetailDataManager.isOpenDetailWebview = false;
        //상품상세 정보 조회 API
        final String adltPrdTyp = "Y".equals(adltPrdYn) ? adltPrdYn : "N";
        requestProductDetailNative(prdNo, optNo, adltPrdTyp, prdDetailDataManager.getAlsoBuyCode(), prdDetailDataManager.getGroupBuyDealType(), dealNo);

        //리뷰, 레이팅 정보 API
        requestReviewMetaData(prdNo);

        requestDetailInfoAjax(prdNo, optNo, "prdDetailTopArea");

        requestGetIntrstPrdYn(prdNo);

        // A session with both a login flag and a staff grade adds them to the web page URLs;
        // otherwise the plain URLs are loaded.
        final LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        if (loginSession == null || TextUtils.isEmpty(loginSession.getLoginYn()) || TextUtils.isEmpty(loginSession.getStaffGrdCd())) {
            prdDetailDataManager.loadDetailInfoWeb(this, getDetailInfoUrl(optNo, dealNo));
            prdDetailDataManager.loadDetailInfoGdncWeb(this, getDetailInfoGdncUrl(optNo, dealNo));
        } else {
            String loginYn = loginSession.getLoginYn();
            prdDetailDataManager.loadDetailInfoWeb(this, getDetailInfoUrl(optNo, dealNo, loginYn, loginSession.getStaffGrdCd()));
            prdDetailDataManager.loadDetailInfoGdncWeb(this, getDetailInfoGdncUrl(optNo, dealNo, loginYn, loginSession.getStaffGrdCd()));
        }
    }

    /**
     * A null groupBuyDealNo falls back to the field ospcStockGrpNo, while "" suppresses the
     * parameter.
     */
    @NonNull
    private String getDetailInfoUrl(String prdOptNo, String groupBuyDealNo) {
        return appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s", prdNo), prdOptNo),
                groupBuyDealNo == null ? ospcStockGrpNo : groupBuyDealNo);
    }

    /**
     * Same URL with the login flag and staff grade appended through appendFamilyInfo; loginYn must
     * be non-null.
     */
    @NonNull
    private String getDetailInfoUrl(String prdOptNo, String groupBuyDealNo, String loginYn, String staffGrdCd) {
        return appendFamilyInfo(appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s", prdNo), prdOptNo),
                groupBuyDealNo == null ? ospcStockGrpNo : groupBuyDealNo), loginYn, staffGrdCd);
    }

    /**
     * Guide page counterpart with the same parameter rules.
     */
    private String getDetailInfoGdncUrl(String prdOptNo, String groupBuyDealNo, String loginYn, String staffGrdCd) {
        return appendFamilyInfo(appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailBottomGdnc?prdNo=%s", prdNo), prdOptNo),
                groupBuyDealNo == null ? ospcStockGrpNo : groupBuyDealNo), loginYn, staffGrdCd);
    }

    /**
     * Returns true whatever the arguments are.
     */
    private static Boolean alwaysTrue(Boolean isKorean, Boolean isSuccess) throws Exception {
        return true;
    }

}
