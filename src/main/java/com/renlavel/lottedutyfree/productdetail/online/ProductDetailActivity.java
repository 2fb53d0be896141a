package com.renlavel.lottedutyfree.productdetail.online;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.category.history.data.RecentCallBackItem;
import com.renlavel.lottedutyfree.category.history.data.RecentSetItem;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity;
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.data.dto.ExchrtRate;
import com.renlavel.lottedutyfree.common.data.dto.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo;
import com.renlavel.lottedutyfree.common.data.dto.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.popup.VideoWebViewActivity;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.common.scriptservice.ScriptServiceCall;
import com.renlavel.lottedutyfree.common.util.AppLog;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.BackPressedHelper;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper;
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.CartUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.common.views.TopFabLayout;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdLoadMoreItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.TpSctCdRequest;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.IntrstYn;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdAiSmryInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailNative;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdInfoUseGdnc;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdTypeInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductAmtForm;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.TpSctCdResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.CmpsPrdListView;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.PrdOptionBoxLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewRequestParam;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAsReviewStatusResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdasPagingInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.GestureDetectView;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.ProductHeaderToolBar;
import com.renlavel.lottedutyfree.productdetail.offline.OffShopLocationActivity;
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.CmpsPrdOpt;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.PrdDetailRecommInfoResponse;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.PrdDtlBtm;
import com.renlavel.lottedutyfree.productdetail.online.gift.data.dto.BrandGwpEventListResponse;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaPagingInfo;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.QnaResponse;
import com.renlavel.lottedutyfree.search.SearchBottomSheet;

import productdetail.adapter.ProductDetailAdapter;

import aisummary.AiSummaryBottomSheet;

import analytics2.AnalyticsTracker;
import analytics2.EcommerceItemBundles;
import analytics2.ProductItemGaInfo;

import app.model.PageLink;
import app.model.ProductEntry;
import appevent.ReloadProductEvent;
import app.model.ToggleState;

import basket.BasketCountPresenter;
import basket.OrderCheckPresenter;

import app.binding.ProductDetailBinding7;

import app.listener.BannerClickListener;
import com.renlavel.lottedutyfree.productdetail.ResultCallback;

import cart.request.ProductCartHandler;

import cartmodel.CartBuyInfo;
import cartmodel.ProductItem;
import cartmodel.TouchTarget;

import ui.decoration.TogetherBuyDecoration;

import dialogs.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import anchor.AnchorHolder;
import anchor.ArrowAnchor;
import com.renlavel.lottedutyfree.common.event.ErrorNoticeEvent;
import events.HideOptionPopupEvent;
import app.event.ImageInfo;
import com.renlavel.lottedutyfree.productdetail.event.LoadMore;
import com.renlavel.lottedutyfree.common.event.LoadingEvent;
import events.PcsCalculatorEvent;
import pcs.PcsDiscountEvent;
import pcs.PcsPopupEvent;
import com.renlavel.lottedutyfree.productdetail.event.RefreshEvent;
import com.renlavel.lottedutyfree.productdetail.event.ReloadDetailEvent;
import events.ReloadInfoAjaxEvent;
import events.ReloadPromEvent;
import events.ReviewListTopEvent;
import app.event.ShowReviewEvent;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsEvent2;
import app.analytics2.ViewScreen;


import productdetail.info.PrdInfoViewHolder;

import app.link.AdultCheckParams;
import app.link.LinkMover;
import app.link.UrlEvent;

import product.option.adapter.BaseOptionAdapter;

import optionevent.ChocOptChangeEvent;
import optionevent.ChocOptSelectEvent;
import optionevent.ItemSelectEvent;
import com.renlavel.lottedutyfree.productdetail.event.PrdShowOptionEvent;

import productdetail.option.OptionUtils;

import com.google.firebase.perf.FirebasePerformance;

import popup.HtmlPopupDialog;

import precalc.PreCalculatorEvent;
import precalc.PreCalculatorOptions;

import productreview.popup.ProductReviewDialog;
import productreview.popup.ReviewPopupDialog;

import app.progress.ProgressController;

import qna.ui.OptionSelection;
import qna.ui.OptionSelectionA;
import qna.ui.OptionSelectionB;
import qna.ui.OptionSelectionC;
import qna.ui.QnaEvent;
import com.renlavel.lottedutyfree.productdetail.event.QnaLoadMoreEvent;
import qna.ui.QnaRefreshEvent;
import qna.ui.QnaRepository;
import qna.ui.QnaRequestParams;

import recommend.GiftTopEvent;
import recommend.RecommInfoRequestEvent;
import recommend.RecommRefreshEvent;
import recommend.TodayBenefitEvent;

import app.res.AnimRes;
import app.res.DrawableRes2;
import app.res.ResourceIds;
import app.res.ResourceIds3;

import review.ReviewManager;

import review2.ReviewCountChangeEvent;
import review2.ReviewDeletedEvent;
import review2.ReviewEvent;
import review2.CloseRequestEvent;
import com.renlavel.lottedutyfree.productdetail.event.ReviewLoadMoreEvent;
import reviewevent.ReviewOption1Event;
import reviewevent.ReviewOption2Event;
import review2.ReviewOptionPopUpEvent;
import reviewevent.ReviewPopupEvent;
import reviewevent.ReviewSortEvent;
import reviewevent.ReviewWebPopupEvent;

import data.json.JsonModel;
import data.json.OptionLayer;

import app.filter.model.ProductSection;

import app.sns.SnsShareDialog;

import app.notice.MessageDialogFragment;

import app.event.ClosePrdEvent;
import app.event.CmpsPrdOpt2;
import app.event.OpenInfoEvent;
import app.detail.PrdDetailGdncEvent;
import app.event.SnsVideoTitleEvent;
import app.event.WebInfoEvent;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public class ProductDetailActivity extends LoginRefreshBaseActivity implements CmpsPrdListView.ItemSelectListener, BasketCountPresenter.CountListener, BannerClickListener, View.OnClickListener {
    private static final String TAG = "ProductDetailActivity";
    /**
     * Static, so it holds the window y of contentFrame from whichever overlay handler ran last in
     * any instance; the PCS cart, coupon and anchor overlay handlers write it before they place
     * their views.
     */
    public static int pcsOverlayY;
    private ProductDetailBinding7 binding;
    /**
     * Stays 0 until onProductLoaded sets it to 1001. It is then handed to the action bar, the
     * adapter and the option box, and 1001 is the code onActivityResult treats as a possible
     * product refresh.
     */
    private int requestCode;
    private ProductDetailAdapter detailAdapter;
    /**
     * Taken from the on_off_conversion extra. showToasts shows the on/off conversion notice only
     * while this is true and the loaded product is an on/off product, then clears it, so the
     * notice appears at most once per screen.
     */
    private boolean onOffConversion;
    private LinearLayoutManager layoutManager;
    /**
     * Set only by checkFamilyAccess when the server reports a staff-grade match. onProductLoaded
     * reads it so that a null product does not stack a not-found dialog on top of the family-only
     * dialog.
     */
    private boolean isLoggedInFlag;
    private PrdDetailDataManager dataManager;
    private ActionBarLayoutBase.ActionBarEventCallback actionBarCallback;
    private SnsInfo snsInfo;
    /**
     * Starts as the PRD_OPT_NO extra, or "" when that is absent. onProductLoaded overwrites it
     * with the option number of the loaded product, so later reloads, URLs and cart calls use what
     * the server returned.
     */
    private String prdOptNo;
    private String rcCode;
    /**
     * Raw intent value and may be null. The network calls normalise it to "Y" or "N", but
     * appendOptAndAdultParams adds it to web URLs as given whenever it is non-empty.
     */
    private String adultPrdYn;
    private String prdSaleYn;
    private String channelCd;
    private String dispShopNo1;
    private String dispShopNo2;
    private String dispShopNo3;
    private String prdTpSctCd;
    /**
     * Defaults to "" when the extra is absent. URL builders fall back to it only when they are
     * passed a null stock group, and resume or session reloads pass it explicitly for ospc
     * products.
     */
    private String ospcStockGrpNo;
    private CmpsPrdListView optionPopup;
    private ProductCartHandler cartHandler;
    /**
     * Created in setupActionBar and replaced on each load. Overlay handlers register their popup
     * view with it through setOverlayView and clear it with null whenever the popup closes.
     */
    private OptionLayer scrollDelegator;
    private SnsShareDialog shareDialog;
    private HtmlPopupDialog webPopupDialog;
    private ProductOptionController optionManager;
    private ReviewManager reviewManager;
    private QnaRepository qnaManager;
    private ViewConfiguration viewConfig;
    /**
     * Set by the option-list select listeners. showQuickPay passes it to the option box once and
     * then resets it, so only the next opening of the option box sees the change.
     */
    boolean optionChanged;
    private String brandName;
    private Trace loadTrace;
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    /**
     * Turns true after the first successful native detail response. onResume checks it so the
     * basket count is not fetched before the cart handler has completed a load.
     */
    private boolean isDetailLoaded;
    private String prdNo;
    private boolean isSaleYn;
    /**
     * Set from the prdasExposureYn extra. onProductLoaded consumes it once to jump to the review
     * section, then clears it so later reloads stay at the top.
     */
    private boolean showReviewOnStart;
    private String prdName;
    /**
     * Mirrors whether the list can scroll up. The scroll listener compares against it so
     * aiBtnWidthChange runs only when the state flips, not on every scroll event.
     */
    private boolean atTop;
    /**
     * Filled from the loaded detail in loadPcsOptions. isPcsPrdOpt searches it, and it is passed
     * to the option box in showQuickPay.
     */
    private List<PcsPrdOptList> pcsPrdOptList;
    /**
     * loadDetailNative emits TRUE on it after storing the native detail. subscribeEvents observes
     * it on the main thread and calls onProductLoaded, so every successful reload rebuilds the
     * content.
     */
    private PublishSubject<Boolean> loadSubject;
    /** Screen events (scroll, pause, destroy) as JSON text for the list's rows, handed to the adapter. */
    private final PublishSubject<String> eventSubject = PublishSubject.create();
    /**
     * The adapter's load-more footer. The scroll listener switches it to the "more" state when it
     * requests another review page, or to the "close" state when no pages remain and more than 10
     * reviews are loaded.
     */
    private final PrdLoadMoreItem loadMoreItem;
    /**
     * Guard against duplicate page requests from repeated scroll events. loadReviewPage and
     * loadReviewList clear it; the QnA flag next to it is cleared in loadQnaPage's callback.
     */
    boolean reviewLoading = false;
    boolean qnaLoading = false;

    /**
     * Registered with KeyboardVisibilityObserver in onCreate and unregistered in onDestroy, so the
     * option layout follows the soft keyboard only while the screen exists.
     */
    private KeyboardVisibilityObserver.KeyboardVisibilityListener optionCallback = new KeyboardVisibilityObserver.KeyboardVisibilityListener() {
        @Override
        public void onKeyboardVisibilityChanged(int height, boolean shown) {
            ProductDetailActivity.this.binding.optionLayout.onKeyboardChanged(height, shown);
            // When the keyboard hides, the option search field loses focus, so the option layout
            // does not keep a focused search box with no keyboard on screen.
            if (!shown) {
                ProductDetailActivity.this.binding.optionLayout.clearSearchFocus();
            }
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(-1) is false only when nothing is left above, so isTop is true
            // exactly at the top; isBottom uses +1 the same way for the end of the list.
            final boolean isTop = !recyclerView.canScrollVertically(-1);
            final boolean isBottom = !recyclerView.canScrollVertically(1);
            if (isTop != ProductDetailActivity.this.atTop) {
                ProductDetailActivity.this.atTop = isTop;
                ProductDetailActivity.this.binding.topFab.aiBtnWidthChange(ProductDetailActivity.this.atTop, 4);
            }
            // At the very end of the list the floating buttons get their own animation, separate
            // from the direction-based ones below.
            if (isBottom) {
                ProductDetailActivity.this.binding.topFab.scrollDownFloatingAnimAtBottom();
            }
            // Every scroll event is forwarded to the adapter as an "onScroll" JSON message through
            // eventSubject, even when the list is already at an edge.
            ProductDetailActivity.this.eventSubject.onNext(new JsonModel.Builder().setKeyName("onScroll").toJson());
            // Half the system touch slop filters out tiny movements. For example, a slop of 16 px
            // gives a threshold of 8, so dy of -10 counts as scrolling up and dy of 5 changes
            // nothing.
            final int threshold = ProductDetailActivity.this.viewConfig.getScaledTouchSlop() / 2;
            // A negative dy means the content moves down, that is, the user is scrolling up. The
            // show animation is skipped at the bottom so it does not fight the bottom animation
            // above.
            if (dy < -threshold) {
                if (!isBottom) {
                    ProductDetailActivity.this.binding.topFab.scrollUpFloatingAnim();
                }
            } else if (dy > threshold && !ProductDetailActivity.this.atTop) {
                ProductDetailActivity.this.binding.topFab.scrollDownFloatingAnim();
            }
            // Only getItemCount is used from the manager. An empty list makes itemHeight NaN, and
            // position then resolves to 0 when the offset is 0.
            final RecyclerView.LayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            final int scrollRange = recyclerView.computeVerticalScrollRange();
            final int scrollOffset = recyclerView.computeVerticalScrollOffset();
            // Estimates an average row height from the total range. For example, a range of 20000
            // px over 40 items gives 500 px; an offset of 19500 rounds to index 39, which equals
            // count - 1, so the next page is requested.
            final float itemHeight = scrollRange * 1.0F / manager.getItemCount();
            // estimated item index of the scroll position; load the next page when the last item is reached
            final int position = scrollOffset != 0 ? Math.round(scrollOffset / (itemHeight != 0.0F ? itemHeight : 1.0F)) : 0;
            // The adapter is null until setupAdapter runs and again after reloadDetail, so paging
            // is skipped in those windows.
            if (position >= manager.getItemCount() - 1 && ProductDetailActivity.this.detailAdapter != null) {
                // Paging follows the section chosen in the adapter's tab, so reaching the end of
                // the list loads reviews or QnA, never both.
                if (ProductDetailActivity.this.detailAdapter.selectedItemId == ProductSection.PRD_REVIEW_HEADER.getValue()) {
                    if (!ProductDetailActivity.this.reviewLoading) {
                        // The flag is set before checking whether more pages exist. When there are
                        // none, it stays set until the review list is reloaded, so later scrolls
                        // in this section do nothing more.
                        ProductDetailActivity.this.reviewLoading = true;
                        // loadReviewPage clears reviewLoading in its callback, which re-arms this
                        // branch for the next page.
                        if (ProductDetailActivity.this.hasMoreReviews()) {
                            ProductDetailActivity.this.loadReviewPage();
                            ProductDetailActivity.this.loadMoreItem.setTypeMore();
                        } else if (ProductDetailActivity.this.dataManager.getReviewList().size() > 10) {
                            ProductDetailActivity.this.loadMoreItem.setTypeClose();
                        }
                    }
                } else if (ProductDetailActivity.this.detailAdapter.selectedItemId == ProductSection.PRD_QNA_HEADER.getValue()) {
                    // Unlike reviews, the QnA flag is set only when another page exists, so an
                    // exhausted QnA list leaves the flag clear.
                    if (!ProductDetailActivity.this.qnaLoading && ProductDetailActivity.this.hasMoreQna()) {
                        ProductDetailActivity.this.qnaLoading = true;
                        ProductDetailActivity.this.loadQnaPage();
                    }
                }
            }
            // Runs on every scroll event, as in the offline twin.
            app.bundle.RecyclerViewScrollKtKt.updateOverScrollMode(recyclerView);
        }
    };

    /**
     * Fields set here hold until onCreate reads the intent; prdNo and prdName are "" rather than
     * null so string building before a load does not produce "null".
     */
    public ProductDetailActivity() {
        this.prdNo = "";
        this.isSaleYn = false;
        this.showReviewOnStart = false;
        this.prdName = "";
        this.atTop = true;
        this.pcsPrdOptList = new ArrayList<>();
        this.loadSubject = PublishSubject.create();
        this.loadMoreItem = new PrdLoadMoreItem(0);
    }

    /**
     * Success consumer for saveRecentView; the server result is not used.
     */
    private static void onRecentPrdSaved(RecentCallBackItem dto) {
    }

    /**
     * Reloads with an empty stock group rather than null, so the URL builders do not fall back to
     * ospcStockGrpNo and the web pages load without a stock group parameter.
     */
    private void loadProduct(String optNo) {
        loadProductDetail(optNo, "");
    }

    /**
     * Needs snsInfo and a loaded detail. The dialog is built once and reused, and it is set not to
     * close on outside touches so a share in progress is not lost by a stray tap.
     */
    private void showSnsShareDialog(ImageInfo imgInfo) {
        ProductDetail detail = this.dataManager.getPrdDetail();
        if (shareDialog == null) {
            shareDialog = new SnsShareDialog(this, this.glideRequestManager);
            shareDialog.setCanceledOnTouchOutside(false);
        }
        shareDialog.show(detail.getDispImgUrl(), snsInfo, imgInfo);
        shareDialog.show();
    }

    /**
     * Refreshes everything for a new option: native detail, review status, top-area fragment and
     * interest state, plus both web pages. Only the native detail response triggers
     * onProductLoaded; the other responses update the data manager on their own schedule.
     */
    private void loadProductDetail(String optNo, String stockGrpNo) {
        dismissLoadingDialogs();
        ProgressController.getInstance().show();
        ProgressController.getInstance().hide();
        super.showLoading(false);

        // Reset so the info web view shows collapsed after a reload, since onRefershEvent reads
        // this flag to choose its scroll target.
        dataManager.isOpenDetailWebview = false;
        // Normalises the adult flag; for example a null or "N" field sends "N", and only exactly
        // "Y" is sent as "Y".
        loadDetailNative(prdNo, optNo, "Y".equals(adultPrdYn) ? adultPrdYn : "N", stockGrpNo);
        loadReviewStatus(prdNo);
        loadDetailInfoAjax(prdNo, optNo, "prdDetailTopArea");
        loadInterestStatus(prdNo);

        LoginSession session = LotteApplication.getInstance().getLoginSession();
        // Login parameters are added only when the session has both a login flag and a staff
        // grade; otherwise the plain URLs are used.
        if (session != null && !TextUtils.isEmpty(session.getLoginYn()) && !TextUtils.isEmpty(session.getStaffGrdCd())) {
            String infoUrl = buildInfoTabUrlWithLogin(optNo, stockGrpNo, session.getLoginYn(), session.getStaffGrdCd());
            String benefitUrl = buildGdncUrlWithLogin(optNo, stockGrpNo, session.getLoginYn(), session.getStaffGrdCd());
            this.dataManager.loadDetailInfoWeb(this, infoUrl);
            this.dataManager.loadDetailInfoGdncWeb(this, benefitUrl);
        } else {
            String infoUrl = this.buildInfoTabUrl(optNo, stockGrpNo);
            String benefitUrl = this.buildGdncUrl(optNo, stockGrpNo);
            this.dataManager.loadDetailInfoWeb(this, infoUrl);
            this.dataManager.loadDetailInfoGdncWeb(this, benefitUrl);
        }
    }

    /**
     * SNAP_TO_START makes the scroll end with the target row's top at the top of the list, instead
     * of the default of scrolling just until the row is visible.
     */
    private void smoothScrollToPosition(final int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Uses the same tag that onReviewPopup shows the dialog with, so at most one review popup is
     * on screen. A failing dismiss is logged and does not stop the caller.
     */
    private void dismissReviewPopup() {
        ReviewPopupDialog prdReviewPopup = (ReviewPopupDialog)getSupportFragmentManager().findFragmentByTag("PrdReviewPopupFragment");
        if (prdReviewPopup != null) {
            try {
                ((ReviewPopupDialog)getSupportFragmentManager().findFragmentByTag("PrdReviewPopupFragment")).dismiss();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * Rebinds every holder so rows that read the promotion info pick up a newly stored value.
     */
    private void resetAdapter() {
        if (this.detailAdapter != null) {
            this.detailAdapter.refreshAllHolders();
        }
    }

    /**
     * Counterpart of dismissReviewPopup for the review list dialog, matched by the tag used in
     * onReviewListPopup.
     */
    private void dismissReviewListPopup() {
        ProductReviewDialog prdReviewListPopup = (ProductReviewDialog)getSupportFragmentManager().findFragmentByTag("PrdReviewListPopupFragment");
        if (prdReviewListPopup != null) {
            try {
                ((ProductReviewDialog)getSupportFragmentManager().findFragmentByTag("PrdReviewListPopupFragment")).dismiss();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * Registers a buy-now request. On success startCartFlow moves on to ordering or login; every
     * failure path ends in an alert, and the loading dialog is dismissed first in all outcomes.
     */
    private void registerBuyNow(final CartBuyInfoRequest request, final boolean selected) {
        if (LotteApplication.getInstance().isLoggedIn()) {
            this.showLoading(false);
        } else {
            super.showLoading(false);
        }
        final DataFetcher<RegisterCartPrdResponse> requester = new DataFetcher<>(this.ldfService.registBuyNow(request), new DefaultCallback<RegisterCartPrdResponse>() {
            @Override
            public void onResponse(final RegisterCartPrdResponse value) {
                ProductDetailActivity.this.dismissLoadingDialogs();
                // A response without a result object is treated as a failure with the default cart
                // error text.
                final ProcRslt procRslt = value.procRslt;
                if (procRslt != null) {
                    // Result code "2" with cause "9999" shows the server's description and returns
                    // before isSuccess is checked, so this pair never reaches startCartFlow.
                    if (procRslt.procRsltCd != null && procRslt.procRsltCd.equals("2") && procRslt.failCausCd != null && procRslt.failCausCd.equals("9999") ) {
                        ProductDetailActivity.this.showAlertMessage(TextFormatUtils.normalizeHtmlSimple(procRslt.failCausDesc));
                        return;
                    }
                    if (procRslt.isSuccess()) {
                        ProductDetailActivity.this.startCartFlow(request, selected);
                    } else {
                        ProductDetailActivity.this.showAlertMessage(TextFormatUtils.normalizeHtmlSimple(procRslt.failCausDesc));
                    }
                } else {
                    ProductDetailActivity.this.showAlertMessage(TextFormatUtils.normalizeHtmlSimple(ProductDetailActivity.this.getString(ResourceIds3.cartErrorDefault)));
                }
            }

            @Override
            public void onError(final Call<RegisterCartPrdResponse> call, final Response<RegisterCartPrdResponse> response, final Throwable t) {
                ProductDetailActivity.this.dismissLoadingDialogs();
                ProductDetailActivity.this.showAlertMessage(ProductDetailActivity.this.getString(ResourceIds3.requestFailed));
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * Requires a non-null loginYn, since equalsIgnoreCase is called on it. For example,
     * "…?prdNo=P1" with "y" and "10" gains lodfsLoginYN=y and lodfsStaffGrdCd=10; with "N" and ""
     * it comes back unchanged.
     */
    private String appendLoginParams(String url, String loginYn, String staffGrdCd) {
        if (loginYn.equalsIgnoreCase("Y")) {
            url = UrlUtils.withQueryParam(url, "lodfsLoginYN", loginYn);
        }
        if (!TextUtils.isEmpty(staffGrdCd)) {
            url = UrlUtils.withQueryParam(url, "lodfsStaffGrdCd", staffGrdCd);
        }
        return url;
    }

    /**
     * The third argument names a server fragment: "prdDetailTopArea" becomes the path
     * "product/common/fragments/prdDetailTopArea". The response only goes into the data manager,
     * and a failure opens a retry dialog tagged P08.
     */
    private void loadDetailInfoAjax(final String prdNo, final String optNo, final String thumbnailImage) {
        String source = thumbnailImage;
        source = "product/common/fragments/"+source;

        final DataFetcher<PrdDetailInfoAjax> requester = new DataFetcher<>(this.ldfService.productDetailInfoAjax(prdNo, optNo, source, null, "", "", "", "N"), new DefaultCallback<PrdDetailInfoAjax>() {
            @Override
            public void onResponse(final PrdDetailInfoAjax detailInfo) {
                ProductDetailActivity.this.dataManager.setDetailInfoAjax(detailInfo);
            }

            @Override
            public void onError(final Call<PrdDetailInfoAjax> call, final Response<PrdDetailInfoAjax> response, final Throwable t) {
                final boolean debug = AppConstants.isDebugBuild;
                final String errorMessage = ErrorMessages.describeFailure(response, t);
                ErrorDialogHelper.showRetryDialog(ProductDetailActivity.this, ErrorDialogHelper.TrackingPage.P08, errorMessage, call, t);
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * Each parameter is added only when non-empty. The adult flag is the raw field value, so a
     * null field adds nothing and "Y" adds adltPrdYn=Y.
     */
    private String appendOptAndAdultParams(String url, String optNo) {
        if (!TextUtils.isEmpty(optNo)) {
            url = UrlUtils.withQueryParam(url, "prdOptNo", optNo);
        }
        if (!TextUtils.isEmpty(adultPrdYn)) {
            url = UrlUtils.withQueryParam(url, "adltPrdYn", adultPrdYn);
        }
        return url;
    }

    /**
     * Marks the heart as selected only for "Y" and stores the flag and count for the action bar.
     * Any exception while applying them is caught and logged, leaving the heart as it was; a
     * failed request is only logged.
     */
    private void loadInterestStatus(String prdNo) {
        DataFetcher<IntrstYn> requester = new DataFetcher<>(this.ldfService.getIntrstYn(prdNo), new DefaultCallback<IntrstYn>() {
            @Override
            public void onResponse(final IntrstYn interest) {
                try {
                    final boolean selected = "Y".equals(interest.intrstYn);
                    ProductDetailActivity.this.binding.prdActionBar.ivHeart.setSelected(selected);
                    ProductDetailActivity.this.dataManager.setintrstYn(interest.intrstYn);
                    ProductDetailActivity.this.dataManager.setintrstCnt(interest.intrstCnt);
                    Logger.log(TAG, "관심상품 등록");
                } catch (final Exception e) {
                    Logger.log(TAG, "관심상품 실패 " + e.toString());
                }
            }

            @Override
            public void onError(final Call<IntrstYn> call, final Response<IntrstYn> response, final Throwable t) {
                Logger.log(TAG, "관심상품 응답 실패");
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * An empty or null stock group leaves the URL unchanged.
     */
    private String appendStockGrpNo(String url, String stockGrpNo) {
        if (!TextUtils.isEmpty(stockGrpNo)) {
            url = UrlUtils.withQueryParam(url, "ospcStockGrpNo", stockGrpNo);
        }
        return url;
    }

    /**
     * Requests gift events for the product, passing the master option numbers of package
     * components when there are any and null otherwise. The response only decides the description
     * content type, then the contents and recommendation rows are refreshed.
     */
    private void loadGiftEvent() {
        List<String> cmpsPrdOptNoList = null;
        final ProductDetail detail = this.dataManager.getPrdDetail();
        final Prd prd = (detail != null) ? detail.prd : null;
        this.dataManager.getPrdDtlPromInfo();
        if (prd.pkgPrdList != null && prd.pkgPrdList.size() > 0) {
            cmpsPrdOptNoList = new ArrayList<>();
            for (final WithPrd withPrd : prd.pkgPrdList) {
                cmpsPrdOptNoList.add(withPrd.mastPrdOptNo);
            }
        }
        // Without a product number no request is made, and the content type keeps its previous
        // value.
        if (!TextUtils.isEmpty(prd.prdNo)) {
            final DataFetcher<BrandGwpEventListResponse> requester = new DataFetcher<>(this.ldfService.getRequestProductGift(prd.prdNo, prd.getPrdOptNo(), cmpsPrdOptNoList), new DefaultCallback<BrandGwpEventListResponse>() {
                @Override
                public void onResponse(final BrandGwpEventListResponse giftEvent) {
                    final PrdDtlBtm prdDtlBtm = giftEvent.prdDtlBtm;
                    // For example, a missing bottom block, a null description or an empty one
                    // stores "N"; otherwise the server's content type code is stored.
                    ProductDetailActivity.this.dataManager.setPrdDescContsTpCd(((prdDtlBtm == null) || (prdDtlBtm.getPrdDesc() == null) || Objects.equals(giftEvent.prdDtlBtm.getPrdDesc(), "")) ? "N" : giftEvent.prdDtlBtm.getPrdDescContsTpCd());
                    if (ProductDetailActivity.this.detailAdapter != null) {
                        ProductDetailActivity.this.detailAdapter.refreshContentsItem();
                        ProductDetailActivity.this.detailAdapter.refreshRecommend();
                    }
                }

                @Override
                public void onError(final Call<BrandGwpEventListResponse> call, final Response<BrandGwpEventListResponse> response, final Throwable t) {
                }
            }, this);
            this.requestCanceler.cancelOnDestroy(requester);
            requester.request();
        }
    }

    private void showLoadingLayerNow() {
        this.showLoadingLayer();
    }

    /**
     * A single cart line is described from the currently loaded detail without a network call.
     * Several lines first need their type codes, so their option numbers are looked up and the
     * list bundle is logged when that answer arrives; if the lookup fails, nothing is logged.
     */
    private void trackCartItems(final List<CartInfoItem> cartItems, final String eventAction, final String payType, final boolean directBuy) {
        if (cartItems.size() == 1) {
            final ProductItemGaInfo gaInfo = ProductItemGaInfo.Companion.create(dataManager.getPrdDetail(), null);
            final Bundle bundle = EcommerceItemBundles.INSTANCE.buildCartBundle(cartItems, gaInfo, payType, directBuy);
            AnalyticsTracker.INSTANCE.logEvent(eventAction, bundle);
            return;
        }
        final List<String> prdOptNoList = new ArrayList<>();
        for (final CartInfoItem item : cartItems) {
            prdOptNoList.add(item.prdOptNo);
        }
        final DataFetcher<List<TpSctCdResponse>> requester = new DataFetcher<>(this.ldfService.getProductInfoByOption(prdOptNoList), new DefaultCallback<List<TpSctCdResponse>>() {
            @Override
            public void onResponse(final List<TpSctCdResponse> baseItems) {
                final List<ProductItemGaInfo> itemGaInfos = new ProductItemGaInfo().buildFromCart(baseItems, cartItems, payType);
                final Bundle bundle = EcommerceItemBundles.INSTANCE.buildProductListBundle(itemGaInfos, payType, directBuy);
                AnalyticsTracker.INSTANCE.logEvent(eventAction, bundle);
            }

            @Override
            public void onError(final Call<List<TpSctCdResponse>> call, final Response<List<TpSctCdResponse>> response, final Throwable t) {
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    private void hideOptionContainer() {
        CartUtils.hideView(this.binding.optionWrapper, null);
    }

    /**
     * Appends the next QnA page. qnaLoading is cleared even when the page has no list, so the
     * scroll listener can try again.
     */
    private void loadQnaPage() {
        this.qnaManager.loadNextPage(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(final QnaResponse value) {
                if (value.prdQnaList != null) {
                    ProductDetailActivity.this.dataManager.setQnaResponse(value);
                    ProductDetailActivity.this.dataManager.setPrdQnaList(value.prdQnaList);
                    if (ProductDetailActivity.this.detailAdapter != null) {
                        ProductDetailActivity.this.detailAdapter.appendQnas();
                    }
                }
                ProductDetailActivity.this.qnaLoading = false;
            }
        });
    }

    /**
     * Applies only to family-mall-only products. Access is granted when the product's staff grade
     * is "N", when it is "99" and the session is a family member, or when it equals the session's
     * grade; a granted user who is not logged in is sent to login and the screen closes.
     */
    private void checkFamilyOnlyAccess(final Prd prd) {
        if (prd.getfamlyMallOnlySaleYn()) {
            final LoginSession session = LotteApplication.getInstance().getLoginSession();
            if (Objects.equals(prd.getStaffGrdCd(), "N") || (session != null && ((Objects.equals(prd.getStaffGrdCd(), "99") && session.isFamily()) || Objects.equals(prd.getStaffGrdCd(), session.getStaffGrdCd())))) {
                if (!CookieUtil.isLoggedInAndAllowed()) {
                    this.openLoginRedirect();
                    this.finish();
                }
            }
            else if (CookieUtil.isLoggedInAndAllowed()) {
                this.showFamilyOnlyDialog();
            }
            else {
                this.openLoginRedirect();
                this.finish();
            }
        }
    }

    /**
     * Appends the next review page and clears reviewLoading afterwards, whether or not the page
     * had any reviews.
     */
    private void loadReviewPage() {
        this.reviewManager.loadNextPage(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(final ReviewResponse value) {
                if (value.prdasList != null) {
                    ProductDetailActivity.this.dataManager.addReview(value);
                    ProductDetailActivity.this.dataManager.setPrdReViewList(value.prdasList);
                    if (ProductDetailActivity.this.detailAdapter != null) {
                        ProductDetailActivity.this.detailAdapter.reviewMore();
                    }
                }
                ProductDetailActivity.this.reviewLoading = false;
            }
        });
    }

    private String getWebBaseUrl() {
        return DefineUrl.getBaseUrlNoLang(this, true);
    }

    /**
     * Promotions load only when the current option is in the PCS option list. Type "04" goes
     * through the necktie request; every other type uses the price-based one.
     */
    private void loadPromoForSelectedOption() {
        final Prd prd = this.dataManager.getPrdDetail().prd;
        if (this.isPcsPrdOpt(this.prdOptNo)) {
            if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                this.loadNecktiePromo(this.dataManager.getPrdDetail());
            }
            else {
                this.loadPriceBasedPromo(this.dataManager.getPrdDetail());
            }
        }
    }

    /**
     * Returns the exchange amount from the loaded detail, or zero when there is no detail, no
     * rate, a null amount or any exception while reading them.
     */
    private BigDecimal getExchangeAmount() {
        final ProductDetail detail = this.dataManager.getPrdDetail();
        if (detail != null) {
            try {
                final ExchrtRate rate = detail.getExchrtRate();
                return (rate.getCrcAmt() != null) ? rate.getCrcAmt() : BigDecimal.valueOf(0L);
            }
            catch (Exception e) {
                return BigDecimal.valueOf(0L);
            }
        }
        return BigDecimal.valueOf(0L);
    }

    /**
     * Sends one promotion line for the product at its minimum buy quantity. Unless the answer
     * fails isPcsNullCheck, it posts a PcsDiscountEvent with the product's minimum buy quantity,
     * which getPcsDiscount passes to the adapter.
     */
    private void loadNecktiePromo(final ProductDetail detail) {
        final List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();
        final Prd prd = detail.prd;
        final PcsNecktieInfo req = new PcsNecktieInfo();
        final PcsPrdDtlPromInfo promInfo = new PcsPrdDtlPromInfo();
        promInfo.prdNo = prd.prdNo;
        promInfo.prdOptNo = prd.getPrdOptNo();
        promInfo.prdQty = String.valueOf(detail.getMinBuyQty());
        prdDtlPromInfoList.add(promInfo);
        req.prdDtlPromInfoListReq.prdDtlPromInfoList = prdDtlPromInfoList;
        req.productDtlRes = prd;
        final DataFetcher<ProductAmtForm> requester = new DataFetcher<>(this.ldfService.getNecktiePrdDtlPromInfoAjax(req), new DefaultCallback<ProductAmtForm>() {
            @Override
            public void onResponse(final ProductAmtForm value) {
                if (value.isPcsNullCheck()) {
                    return;
                }
                EventBus.getDefault().post(new PcsDiscountEvent(true, prd.minBuyQty));
            }

            @Override
            public void onError(final Call<ProductAmtForm> call, final Response<ProductAmtForm> response, final Throwable t) {
            }
        }, this);
        this.requestCanceler.cancelOnDestroy(requester);
        requester.request();
    }

    /**
     * For example, prdNo P1, option O2 and a null stock group with ospcStockGrpNo G give
     * "…product/webViewPrdDetailBottomGdnc?prdNo=P1&prdOptNo=O2&ospcStockGrpNo=G", plus adltPrdYn
     * when the adult flag is set.
     */
    private String buildGdncUrl(final String optNo, final String stockGrpNo) {
        final String url = getWebBaseUrl() + String.format("product/webViewPrdDetailBottomGdnc?prdNo=%s", this.prdNo);
        String returnUrl = appendOptAndAdultParams(url, optNo);
        returnUrl = appendStockGrpNo(returnUrl, (stockGrpNo == null) ? this.ospcStockGrpNo : stockGrpNo);
        return returnUrl;
    }

    /**
     * Posts a discount event only when the answer passes both checks, that is, it has PCS data and
     * a non-empty discount list; the quantity sent in the event is always "1".
     */
    private void loadPriceBasedPromo(final ProductDetail detail) {
        final Prd prd = detail.prd;
        final String minBuyQty = String.valueOf(detail.getMinBuyQty());
        final DataFetcher<ProductAmtForm> requester = new DataFetcher<>(this.ldfService.getPrdDtlPromInfoAjaxForPrice(prd, minBuyQty, "", ""), new DefaultCallback<ProductAmtForm>() {
            @Override
            public void onResponse(final ProductAmtForm value) {
                if (value.isPcsNullCheck()) {
                    return;
                }
                if (value.isEmptyPrdDscntItemList()) {
                    return;
                }
                EventBus.getDefault().post(new PcsDiscountEvent(value.getPcsApplyYn(), "1"));
            }

            @Override
            public void onError(final Call<ProductAmtForm> call, final Response<ProductAmtForm> response, final Throwable t) {
                final boolean debug = AppConstants.isDebugBuild;
            }
        }, this);
        this.requestCanceler.cancelOnDestroy(requester);
        requester.request();
    }

    /**
     * Same as buildGdncUrl with the login parameters appended last, after the option, adult and
     * stock group parameters.
     */
    private String buildGdncUrlWithLogin(final String optNo, final String stockGrpNo, final String loginYn, final String staffGrdCd) {
        final String url = getWebBaseUrl() + String.format("product/webViewPrdDetailBottomGdnc?prdNo=%s", this.prdNo);
        String returnUrl = appendOptAndAdultParams(url, optNo);
        returnUrl = appendStockGrpNo(returnUrl, (stockGrpNo == null) ? this.ospcStockGrpNo : stockGrpNo);
        returnUrl = appendLoginParams(returnUrl, loginYn, staffGrdCd);
        return returnUrl;
    }

    /**
     * Resolves the concrete option number for a first-level group and item pair, then reloads the
     * product with it. A failure leaves the current option in place.
     */
    private void fetchChocOpt2PrdOptNo(final String prdNo, final String prdOptGrpCd, final String prdOptItemCd, final String addInptVal) {
        final DataFetcher<String> call = new DataFetcher<>(this.ldfService.getPrdChocOpt2PrdOptNoAjax(prdNo, prdOptGrpCd, prdOptItemCd, addInptVal), new DefaultCallback<String>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(final String newPrdOptNo) {
                loadProduct(newPrdOptNo);
            }

            @Override
            public void onError(final Call<String> call, final Response<String> response, final Throwable t) {
            }
        }, this);
        this.trackFetcher(call);
        call.request();
    }

    /**
     * Info-tab counterpart of buildGdncUrl; onCreate derives the guidance URL from this one by
     * swapping the path segment.
     */
    private String buildInfoTabUrl(final String optNo, final String stockGrpNo) {
        final String url = getWebBaseUrl() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s", this.prdNo);
        String returnUrl = appendOptAndAdultParams(url, optNo);
        returnUrl = appendStockGrpNo(returnUrl, (stockGrpNo == null) ? this.ospcStockGrpNo : stockGrpNo);
        return returnUrl;
    }

    /**
     * Fetches promotion prices for the loaded product, stores them and rebinds all rows.
     * showQuickPay does nothing until a value has been stored here; a failure opens a retry dialog
     * tagged P02.
     */
    private void loadPromInfo(final PrdDetailDataManager dataManager) {
        ProgressController.getInstance().showMessage("가격 API");
        final DataFetcher<PrdDtlPromInfo> requester = new DataFetcher<>(this.ldfService.getPrdDtlPromInfoAjax(dataManager.getPrdDetail().prd, "N", "", ""), new DefaultCallback<PrdDtlPromInfo>() {
            @Override
            public void onResponse(final PrdDtlPromInfo promInfo) {
                ProgressController.getInstance().showMessage("가격 API");
                Logger.log(TAG, "" + promInfo);
                ProductDetailActivity.this.dismissLoadingDialogs();
                dataManager.setPrdDtlPromInfo(promInfo);
                ProductDetailActivity.this.resetAdapter();
            }

            @Override
            public void onError(final Call<PrdDtlPromInfo> call, final Response<PrdDtlPromInfo> response, final Throwable t) {
                ProgressController.getInstance().showMessage("이미지 API");
                ProductDetailActivity.this.dismissLoadingDialogs();
                final String errorMessage = ErrorMessages.describeFailure(response, t);
                ErrorDialogHelper.showRetryDialog(ProductDetailActivity.this, ErrorDialogHelper.TrackingPage.P02, errorMessage, call, t);
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    private String buildInfoTabUrlWithLogin(String optNo, final String stockGrpNo, final String loginYn, final String staffGrdCd) {
        final String url = getWebBaseUrl() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s", this.prdNo);
        String returnUrl = appendOptAndAdultParams(url, optNo);
        returnUrl = appendStockGrpNo(returnUrl, (stockGrpNo == null) ? this.ospcStockGrpNo : stockGrpNo);
        returnUrl = appendLoginParams(returnUrl, loginYn, staffGrdCd);
        return returnUrl;
    }

    /**
     * Fetches the main product detail. A non-null answer is stored, then loadSubject drives
     * onProductLoaded, the recent-view save, the notice dialog, the basket count and
     * isDetailLoaded; a null body only dismisses loading. A failure opens a retry dialog tagged
     * P01.
     */
    private void loadDetailNative(final String prdNo, final String optNo, final String adultPrdYn, final String stockGroupNo) {
        ProgressController.getInstance().showMessage("통합 API");
        final DataFetcher<PrdDetailNative> requester = new DataFetcher<>(this.ldfService.productDetailNative(prdNo, optNo, adultPrdYn, "", stockGroupNo, "N"), new DefaultCallback<PrdDetailNative>() {
            @Override
            public void onResponse(final PrdDetailNative prdDetailNative) {
                ProductDetailActivity.this.dismissLoadingDialogs();
                ProgressController.getInstance().showMessage("통합 API");
                if (prdDetailNative != null) {
                    ProductDetailActivity.this.dataManager.setPrdDetailNative(prdDetailNative);
                    // Emitting before the calls below means onProductLoaded has built the content
                    // by the time showToasts runs, as long as the subject delivers synchronously
                    // on the main thread.
                    ProductDetailActivity.this.loadSubject.onNext(Boolean.TRUE);
                    ProductDetailActivity.this.saveRecentView(prdDetailNative.prd, ProductDetailActivity.this.isSaleYn);
                    ProductDetailActivity.this.showToasts();
                    ProductDetailActivity.this.cartHandler.fetchBasketCount();
                    ProductDetailActivity.this.isDetailLoaded = true;
                }
            }

            @Override
            public void onError(final Call<PrdDetailNative> call, final Response<PrdDetailNative> response, final Throwable t) {
                ProgressController.getInstance().showMessage("통합 API");
                ProductDetailActivity.this.dismissLoadingDialogs();
                final String errorMessage = ErrorMessages.describeFailure(response, t);
                ErrorDialogHelper.showRetryDialog(ProductDetailActivity.this, ErrorDialogHelper.TrackingPage.P01, errorMessage, call, t);
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * Case-insensitive match against the PCS option list; an empty list gives false. prdOptNo must
     * not be null.
     */
    private boolean isPcsPrdOpt(final String prdOptNo) {
        for (final PcsPrdOptList item : this.pcsPrdOptList) {
            if (prdOptNo.equalsIgnoreCase(item.prdOptNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the QnA header, then stores it, sets the manager's paging parameters from its option
     * check, clears the list and refreshes the row. Only after that does loadQnaSummary fetch the
     * first page, so the summary request uses the new parameters.
     */
    private void loadQnaHeader(final String prdNo, final String prdOptYn, final String prdTpSctCd, final int optTotalCnt) {
        this.qnaManager.loadList(prdNo, prdOptYn, prdTpSctCd, optTotalCnt, new ResultCallback<QnaHeaderResponse>() {
            @Override
            public void onResult(final QnaHeaderResponse response) {
                ProductDetailActivity.this.dataManager.setQnaHeaderResponse(response);
                ProductDetailActivity.this.qnaManager.setParams(prdNo, optTotalCnt, response.prdOptYnChk);
                ProductDetailActivity.this.dataManager.resetQnaList();
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.refreshQnaItem();
                }
                ProductDetailActivity.this.loadQnaSummary();
            }
        });
    }

    /**
     * Checks whether the product may be reserved. A server message is shown as a non-cancelable
     * alert; otherwise a restock notice is requested with code 1003. A null answer or a failure
     * does nothing, and the option number comes from the field, not from prd.
     */
    private void showOrderRsCheck(Context context, Prd prd){
        DataFetcher<OrderRsCheckInfo> requester = new DataFetcher<>(this.ldfService.getOrderRsCheck(prdNo, prdOptNo), new DefaultCallback<OrderRsCheckInfo>() {
            @Override
            public void onResponse(OrderRsCheckInfo responseData) {
                if( responseData == null ){
                    return;
                }else if( responseData.isGetProcRsltMsgYn()){
                    String msg = responseData.failCausDesc();
                    new AlertDialog.Builder(context).setMessage(msg)
                            .setPositiveButton(ResourceIds3.confirm, (dialog, which) -> dismissAlert(dialog, which))
                            .setCancelable(false)
                            .create()
                            .show();
                }else{
                    if( cartHandler != null ){
                        cartHandler.requestRestockNotice(prdNo, prdOptNo, prd.adltPrdYn, 1003);
                    }
                }
            }

            @Override
            public void onError(Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, Throwable error) {

            }

            private void dismissAlert(DialogInterface dialog, int which) {

            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * Restarts the QnA list from page 1 with the current filter parameters. The result replaces
     * the rows rather than appending, which is why each option or type change calls this.
     */
    private void requestQnaList() {
        dataManager.resetQnaList();
        this.qnaManager.getParams().setPageNo(1);
        this.qnaManager.loadPage(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(final QnaResponse qnaResponse) {
                ProductDetailActivity.this.dataManager.setQnaResponse(qnaResponse);
                ProductDetailActivity.this.dataManager.setPrdQnaList(qnaResponse.prdQnaList);
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.replaceQnas();
                    ProductDetailActivity.this.detailAdapter.refreshQnaItem();
                }
            }
        }, 1, true);
    }

    /**
     * Registers cart lines. Success goes to handleCartRegistered; a server failure shows its
     * description, or the default text when there is no result object. Network errors are shown
     * only when the cache flag is set.
     */
    private void registerCartPrd(final CartInfoRequest request) {
        super.showLoading(false);
        final DataFetcher<RegisterCartPrdResponse> requester = new DataFetcher<>(this.ldfService.registCartPrd(request), new DefaultCallback<RegisterCartPrdResponse>() {
            @Override
            public void onResponse(final RegisterCartPrdResponse cartResponse) {
                ProductDetailActivity.this.dismissLoadingDialogs();
                final ProcRslt procRslt = cartResponse.procRslt;
                if (procRslt != null && procRslt.isSuccess()) {
                    ProductDetailActivity.this.handleCartRegistered(request);
                } else {
                    String message = (procRslt != null) ? procRslt.failCausDesc : ProductDetailActivity.this.getString(ResourceIds3.cartErrorDefault);
                    ProductDetailActivity.this.showAlertMessage(TextFormatUtils.normalizeHtmlSimple(message));
                }
            }

            @Override
            public void onError(final Call<RegisterCartPrdResponse> call, final Response<RegisterCartPrdResponse> response, final Throwable t) {
                ProductDetailActivity.this.dismissLoadingDialogs();
                final String message = "장바구니 담기 실패:" + ((t != null) ? t.getMessage() : ((response != null) ? response.message() : ""));
                if (AppConstants.isCacheEnabled) {
                    Toast.makeText(ProductDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    ProductDetailActivity.this.showAlertMessage(message);
                }
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * Finds the stock group of an option by checking four sources in order: the product's
     * first-level options, the visible first-level adapter items, the product's second-level
     * options, and the visible second-level adapter items. The first non-empty value wins, and ""
     * is returned when none match.
     */
    private String resolveStockGroupNo(final String prdOptNo) {
        String stockGroupNo = "";
        try {
            // The try blocks let a missing option structure fall through to the adapter lookup
            // instead of failing the reload.
            final List<PrdChocOptItem> option1Items = this.dataManager.getPrdDetail().prd.prdChocOpt.prdChocOpt1List;
            if (option1Items != null && option1Items.size() > 0) {
                for (int i = 0; i < option1Items.size(); ++i) {
                    final PrdChocOptItem optItem = option1Items.get(i);
                    if (optItem.prdOptNo.equals(prdOptNo)) {
                        stockGroupNo = optItem.getOspcStockGrpNo();
                        break;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // A null or empty result from the previous source moves on to the next one.
        if (stockGroupNo == null || stockGroupNo.length() <= 0) {
            final BaseOptionAdapter option1 = this.binding.optionLayout.getOption1Adapter();
            if (option1 != null) {
                // The adapter lists are raw and cast to PrdChocOptItem, so they must hold only
                // that type. A first-level item without a prdOptNo matches none.
                final List list = option1.getVisibleOptions();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); ++i) {
                        final PrdChocOptItem item = (PrdChocOptItem) list.get(i);
                        if (item.prdOptNo != null && item.prdOptNo.equals(prdOptNo)) {
                            stockGroupNo = item.getOspcStockGrpNo();
                            break;
                        }
                    }
                }
            }
        }
        if (stockGroupNo == null || stockGroupNo.length() <= 0) {
            try {
                final List<PrdChocOptItem> option2Items = this.dataManager.getPrdDetail().prd.prdChocOpt.prdChocOpt2List;
                if (option2Items != null && option2Items.size() > 0) {
                    for (int i = 0; i < option2Items.size(); ++i) {
                        final PrdChocOptItem optItem = option2Items.get(i);
                        if (optItem.prdOptNo.equals(prdOptNo)) {
                            stockGroupNo = optItem.getOspcStockGrpNo();
                            break;
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if (stockGroupNo == null || stockGroupNo.length() <= 0) {
            final BaseOptionAdapter option2 = this.binding.optionLayout.getOption2Adapter();
            if (option2 != null) {
                final List list = option2.getVisibleOptions();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); ++i) {
                        final PrdChocOptItem item = (PrdChocOptItem) list.get(i);
                        if (item.prdOptNo.equals(prdOptNo)) {
                            stockGroupNo = item.getOspcStockGrpNo();
                            break;
                        }
                    }
                }
            }
        }
        return stockGroupNo;
    }

    /**
     * For example, P1, O2 and "y" give the product URL for P1/O2 with the adult check on, plus
     * from=restock_notify.
     */
    private String buildRestockUrl(final String prdNo, final String prdOptNo, final String adultPrdYn) {
        final String ret = DefineUrl.getProductDetailUrl(new AdultCheckParams(prdNo, prdOptNo, "Y".equalsIgnoreCase(adultPrdYn)));
        return UrlUtils.withQueryParam(ret, "from", "restock_notify");
    }

    /**
     * Stores ranked products in the data manager and the brand best and similar lists on the
     * product when one is loaded. A RecommRefreshEvent is posted in either case, so listeners
     * refresh with whatever was stored.
     */
    private void loadRecommInfo(final String prdNo, final String prdOptNo) {
        final DataFetcher<PrdDetailRecommInfoResponse> requester = new DataFetcher<>(this.ldfService.getPrdDetailRecommInfo(prdNo, prdOptNo), new DefaultCallback<PrdDetailRecommInfoResponse>() {
            @Override
            public void onResponse(final PrdDetailRecommInfoResponse recommInfo) {
                if (ProductDetailActivity.this.dataManager != null) {
                    ProductDetailActivity.this.dataManager.setRankedPrdList(recommInfo.rankedPrdList);
                }

                if (ProductDetailActivity.this.dataManager != null && ProductDetailActivity.this.dataManager.getPrdDetail() != null && ProductDetailActivity.this.dataManager.getPrdDetail().prd != null) {
                    ProductDetailActivity.this.dataManager.getPrdDetail().prd.setBrndBestPrdList(recommInfo.brndBestPrdList);
                    ProductDetailActivity.this.dataManager.getPrdDetail().prd.setSmlrPrdList(recommInfo.smlrPrdList);
                }

                EventBus.getDefault().post(new RecommRefreshEvent());
            }

            @Override
            public void onError(final Call<PrdDetailRecommInfoResponse> call, final Response<PrdDetailRecommInfoResponse> response, final Throwable t) {
                Logger.log(TAG, "추천 상품 조회 실패 " + t);
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * Clears the adapter's review state, then reloads the review and QnA headers only for the
     * sections the data manager says to show. A null product skips both loads.
     */
    private void refreshReviewAndQna() {
        if (detailAdapter != null) {
            detailAdapter.resetReviews();
        }
        final Prd prd = dataManager.getPrdDetail().prd;
        if (prd != null) {
            if (dataManager.isShowReview()) {
                loadReviewHeader(prd.prdNo, prd.prdChocOpt.prdChocOptCnt, prd.avgScr, prd.getPrdOptYn(), prd.prdTpSctCd, String.valueOf(prd.getPrdAsCnt()));
            }
            if (dataManager.isShowQnA()) {
                loadQnaHeader(prd.prdNo, prd.getPrdOptYn(), prd.prdTpSctCd, prd.prdChocOpt.prdChocOptCnt);
            }
        }
    }

    /**
     * Stores the header, sets up the review manager with the device code and option check from the
     * answer, and clears the list before refreshing. loadReviewSummary then runs with those
     * settings.
     */
    private void loadReviewHeader(final String prdNo, final int totalCount, final int avgScr, final String prdOptYn, final String prdTpSctCd, final String prdAsCnt) {
        this.reviewManager.loadHeader(prdNo, totalCount, avgScr, prdOptYn, prdTpSctCd, prdAsCnt, new ResultCallback<ReviewHeaderResponse>() {
            @Override
            public void onResult(final ReviewHeaderResponse response) {
                ProductDetailActivity.this.dataManager.setReviewHeaderResponse(response);
                final Prd prd = ProductDetailActivity.this.dataManager.getPrdDetail().prd;
                ProductDetailActivity.this.reviewManager.setup(prdNo, prd.erpPrdNo, prd.prdTpSctCd, totalCount, response.dvcCd, response.prdOptYnChk);
                ProductDetailActivity.this.dataManager.resetReviewList();
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.refreshReviewHeaderItem();
                    ProductDetailActivity.this.detailAdapter.refreshReviewHeaderItem();
                }
                ProductDetailActivity.this.loadReviewSummary();
            }
        });
    }

    private String buildPrdUrlFromIds(final String prdNo, final String opId) {
        return DefineUrl.getProductDetailUrl(new AdultCheckParams(prdNo, opId, false));
    }

    /**
     * Reloads reviews from page 1 with the current filter and replaces the list. reviewLoading is
     * cleared first because the scroll listener may have left it set on an exhausted list; the
     * total count is posted so listeners can update their counters.
     */
    private void loadReviewList() {
        this.reviewLoading = false;
        this.reviewManager.getParams().setCurPageNo(1L);
        this.reviewManager.loadReviewPage(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(final ReviewResponse reviewResponse) {
                EventBus.getDefault().post(new ReviewCountChangeEvent(reviewResponse.prdasPagingInfo.totCnt));
                ProductDetailActivity.this.dataManager.setReview(reviewResponse);
                ProductDetailActivity.this.dataManager.setPrdReViewList(reviewResponse.prdasList);
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.refreshReviews();
                    ProductDetailActivity.this.detailAdapter.refreshReviewItem();
                }
            }
        }, 1L, true);
    }

    /**
     * Returns the screen to its plain state: the option box closes, any overlay in contentFrame is
     * removed, the option layout hides, and the action bar and top button come back. showQuickPay
     * undoes these steps.
     */
    private void showLoadingLayer() {
        CartUtils.hideView(this.binding.prdOptionBox, this.binding.recyclerShadow);
        this.binding.contentFrame.removeAllViews();
        this.optionManager.hideOptionLayout();
        this.binding.prdActionBar.setVisibility(View.VISIBLE);
        this.binding.prdActionBar.show();
        this.binding.topFab.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the review status and refreshes the review row when the adapter exists. Before the
     * first setupAdapter the data waits in the manager and is drawn when the adapter is built.
     */
    private void loadReviewStatus(final String prdNo) {
        this.reviewManager.loadStatus(prdNo, new ResultCallback<PrdAsReviewStatusResponse>() {
            @Override
            public void onResult(final PrdAsReviewStatusResponse statusResponse) {
                ProductDetailActivity.this.dataManager.setPrdReviewData(statusResponse);
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.refreshReviewItem();
                }
            }
        });
    }

    /**
     * Loads the first QnA page to set the response and the total count shown in the QnA row.
     */
    private void loadQnaSummary() {
        this.qnaManager.loadFirstPage(new ResultCallback<QnaResponse>() {
            @Override
            public void onResult(final QnaResponse value) {
                ProductDetailActivity.this.dataManager.setQnaResponse(value);
                ProductDetailActivity.this.dataManager.setTotalQnaCount(value);
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.refreshQnaItem();
                }
            }
        });
    }

    /**
     * Records the product on the server's recently-viewed list for members. Result code 0 means
     * success; both outcomes are only logged.
     */
    private void registerRecentPrd(final String prdNo) {
        final DataFetcher<IntrstAjaxResponse> requester = new DataFetcher<>(this.ldfService.setIntrstPrdInfo(prdNo), new DefaultCallback<IntrstAjaxResponse>() {
            @Override
            public void onResponse(final IntrstAjaxResponse value) {
                if (value.procRsltCd == 0) {
                    Logger.log(TAG, "최근본상품 등록 성공:" + prdNo);
                }
                else {
                    Logger.log(TAG, "최근본상품 등록 실패" + value.failCausDesc);
                }
            }

            @Override
            public void onError(final Call<IntrstAjaxResponse> call, final Response<IntrstAjaxResponse> response, final Throwable t) {
                if (!AppConstants.isAnalyticsEnabled) {
                    Logger.log(TAG, "최근본상품 등록 응답 실패");
                }
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * Loads the review summary that sets the total review count, then refreshes both the header
     * and list rows.
     */
    private void loadReviewSummary() {
        this.reviewManager.loadSummary(new ResultCallback<ReviewResponse>() {
            @Override
            public void onResult(final ReviewResponse value) {
                ProductDetailActivity.this.dataManager.setReview(value);
                ProductDetailActivity.this.dataManager.setTotalReviewCount(value);
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.refreshReviewHeaderItem();
                    ProductDetailActivity.this.detailAdapter.refreshReviewItem();
                }
            }
        });
    }

    /**
     * Fetches share data for the product URL while showing a loading dialog, caches it in snsInfo
     * and opens the share dialog. onSharePopup reuses the cached value for later shares.
     */
    private void loadSnsInfo(final String url, final ImageInfo imgInfo) {
        final DataFetcher<SnsInfo> requester = new DataFetcher<SnsInfo>(this.ldfService.getSnsList(url), new DefaultCallback<SnsInfo>(LoadingDialog.create(this)) {
            @Override
            public void onResponse(final SnsInfo snsValue) {
                ProductDetailActivity.this.snsInfo = snsValue;
                ProductDetailActivity.this.showSnsShareDialog(imgInfo);
            }

            @Override
            public void onError(final Call<SnsInfo> call, final Response<SnsInfo> response, final Throwable t) {
                // A failed fetch falls back to the bundled sns_list.json, and opens the dialog with
                // it, only when the analytics flag is set. Without the flag snsInfo stays null,
                // so the next share tries the request again.
                if (AppConstants.isAnalyticsEnabled) {
                    // For example, a language code of en reads the asset en/sns_list.json.
                    final String path = String.format(Locale.US, "%s/sns_list.json", LotteApplication.currentLanguage.getLangCode());
                    final String assetJson = AppUtils.readAssetFile(LotteApplication.getInstance(), path);
                    ProductDetailActivity.this.snsInfo = (SnsInfo) new Gson().fromJson(assetJson, SnsInfo.class);
                    ProductDetailActivity.this.showSnsShareDialog(imgInfo);
                }
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * True when there is no detail, no product, or the product is an ospc product. showToasts
     * skips the order-type notice in all three cases.
     */
    private boolean isPrdMissing(final PrdDetailDataManager dataManager) {
        return dataManager.getPrdDetail() == null || dataManager.getPrdDetail().prd == null || dataManager.isOspcPrd();
    }

    /**
     * The bundled product lacks a type code, so it is fetched first and written onto the product
     * before addToCart. A failed lookup adds nothing.
     */
    private void loadCartTpSctCd(final ProductItem item) {
        final TpSctCdRequest req = new TpSctCdRequest(item.getProduct().prdNo);
        final DataFetcher<TpSctCdResponse> requester = new DataFetcher<>(this.ldfService.getProductInfoForGaAjax(req), new DefaultCallback<TpSctCdResponse>() {
            @Override
            public void onResponse(final TpSctCdResponse res) {
                item.getProduct().prdTpSctCd = res.prdTpSctCd;
                if (ProductDetailActivity.this.cartHandler != null) {
                    final String title = String.format("상품상세/%s", prdName);
                    ProductDetailActivity.this.cartHandler.addToCart(item.getProduct(), true, title, "");
                }
            }

            @Override
            public void onError(final Call<TpSctCdResponse> call, final Response<TpSctCdResponse> response, final Throwable t) {
            }
        }, this);
        this.trackFetcher(requester);
        requester.request();
    }

    /**
     * False when nothing is loaded, so option handling treats an unloaded product as a normal one.
     */
    private boolean isPreOrder() {
        ProductDetail detail = this.dataManager.getPrdDetail();
        final Prd product = (detail != null) ? detail.prd : null;
        if (product != null) {
            return product.isPreOder();
        }
        return false;
    }

    /**
     * Resets the tab, the web page state and the review and QnA lists, and drops the adapter so
     * scroll and refresh callbacks skip it until onProductLoaded builds a new one for the reloaded
     * product.
     */
    private void reloadDetail() {
        this.dataManager.selectedTabIndex = 0;
        this.dataManager.resetLoadDetailInfoWeb();
        this.dataManager.clearReviews();
        this.dataManager.clearQnas();
        this.detailAdapter = null;
        this.loadProduct(this.prdOptNo);
    }

    /**
     * Shows the alert and returns true for color lens products when the passport is Korean. Action
     * bar cases stop on true; case 105 only shows the alert.
     */
    private boolean isColorLensBlocked(final Prd prd) {
        if (LotteApplication.getInstance().isPsptKorean() && prd.isColorLensPrd()) {
            this.showAlertMessage(this.getString(ResourceIds3.colorLensNotAllowed));
            return true;
        }
        return false;
    }

    /**
     * Logs the view only when a product is loaded; detail itself must not be null.
     */
    private void trackProductView() {
        final ProductDetail detail = this.dataManager.getPrdDetail();
        final Prd prd = detail.prd;
        if (prd != null) {
            this.trackViewAnalytics(prd, detail);
        }
    }

    /**
     * Keeps the option list open for an item whose soYn is "Y" on a product that is not a
     * pre-order, and for offline-exclusive items; a null item or any other item closes it. For
     * example, an item with soYn "N" that is not offline-exclusive closes the list.
     */
    private void handleOptionItemSelected(final PrdChocOptItem item) {
        if ((item == null || !"Y".equalsIgnoreCase(item.soYn) || this.isPreOrder()) && (item == null || !item.isOfflineExclsvPrdYn())) {
            this.optionManager.setSelectListener(null);
            this.optionManager.hideOptionLayout();
        }
    }

    /**
     * Stores the name and type code that the cart script calls read later, saves the channel
     * cookie and logs the view-item and screen-view events. onResume also calls it, so each return
     * to the screen is logged again.
     */
    private void trackViewAnalytics(final Prd prd, final ProductDetail detail) {
        String.format("상품상세/%s", prd.prdNm);
        this.prdName = prd.prdNm;
        this.prdTpSctCd = prd.prdTpSctCd;
        if (this.dataManager != null) {
            this.dataManager.saveChannelCdCookie();
        }
        final ProductItemGaInfo gaInfo = ProductItemGaInfo.Companion.create(dataManager.getPrdDetail(), null);
        final Bundle bundle = EcommerceItemBundles.INSTANCE.buildWishBundle(gaInfo);
        final AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        tracker.logEvent(AnalyticsEvent.EVENT_PRODUCT_VIEW_ITEM.getEventName(), bundle);
        final String logTitle = "상품상세/" + prd.prdNm;
        final ViewScreen screen = ViewScreen.VIEW_PRODUCT_DETAIL;
        screen.setScreenName(tracker.getLogPrefix() + logTitle);
        screen.setScreenClass(this.getClass().getSimpleName());
        tracker.logScreenView(screen, detail.getCategoryPathNo(), detail.prd.brndNo, null, detail.getDispShopInfo().dispShopNo);
    }

    /**
     * Returns null where the Kotlin callback expects Unit; the value is never read.
     */
    private Unit handleBackPressedAction() {
        this.closeTopLayerOrFinish();
        return null;
    }

    /**
     * Sends the cart lines as JSON with the stored product name and type code. An empty or null
     * list sends nothing.
     */
    private void sendScriptData(final List<CartInfoItem> items) {
        final ProductDetail detail = this.dataManager.getPrdDetail();
        if (items != null && items.size() > 0) {
            LotteApplication.getInstance().sendItsCartListScript(new ScriptData(prdName, detail.getCategoryPathNm(), prdTpSctCd, true, new Gson().toJson(items)));
        }
    }

    /**
     * Closes the option list for any item except an offline-exclusive one, which stays selectable
     * without closing.
     */
    private void handleOfflineOptionSelected(final PrdChocOptItem item) {
        if (item == null || !item.isOfflineExclsvPrdYn()) {
            this.optionManager.setSelectListener(null);
            this.optionManager.hideOptionLayout();
        }
    }

    private void showAiSummaryButton() {
        this.binding.topFab.showAiSummary();
    }

    /**
     * The confirm button reuses the close button's click handler, so both run the same teardown.
     */
    private static void clickCloseButton(final View holderView, final View view) {
        holderView.findViewById(ResourceIds.btnClose).performClick();
    }

    /**
     * getRealSize includes system bars, so the stored size is the full display, not the app
     * window.
     */
    private void updateScreenSize() {
        final Display display = this.getWindowManager().getDefaultDisplay();
        final Point rawSize = new Point();
        display.getRealSize(rawSize);
        this.dataManager.screenY = rawSize.y;
        this.dataManager.screenX = rawSize.x;
    }

    private static void clickCloseButtonAlt(final View holderView, final View view) {
        holderView.findViewById(ResourceIds.btnClose).performClick();
    }

    /**
     * Lets gestures outside the layers close them. onDown picks the highest visible layer, and a
     * drag, tap or swipe closes that one layer.
     */
    private void setupGestureDetect() {
        this.binding.gestureDetectView.setCaptureView(this.binding.prdOptionBox, this.binding.optionLayout, this.binding.optionWrapper);
        this.binding.gestureDetectView.setGestureCallback(new GestureDetectView.GestureCallback() {
            // Holds the layer chosen at touch-down; dispatchTarget clears it, so one gesture
            // closes at most one layer.
            View targetView = null;

            private void dispatchTarget() {
                if (targetView != null) {
                    if (targetView == ProductDetailActivity.this.binding.optionLayout) {
                        ProductDetailActivity.this.optionManager.hideOptionLayout();
                    }
                    else if (targetView == ProductDetailActivity.this.binding.prdOptionBox) {
                        ProductDetailActivity.this.showLoadingLayerNow();
                    }
                    else if (targetView == ProductDetailActivity.this.binding.optionWrapper) {
                        ProductDetailActivity.this.hideOptionContainer();
                    }
                }
                targetView = null;
            }

            @Override
            public void onDown(final MotionEvent event) {
                // The priority order option layout, then option wrapper, then option box matches
                // closeTopLayerOrFinish, so gestures and back presses close the same layer first.
                if (ProductDetailActivity.this.binding.optionLayout.getVisibility() == View.VISIBLE) {
                    targetView = ProductDetailActivity.this.binding.optionLayout;
                }
                else if (ProductDetailActivity.this.binding.optionWrapper.getVisibility() == View.VISIBLE) {
                    targetView = ProductDetailActivity.this.binding.optionWrapper;
                }
                else if (ProductDetailActivity.this.binding.prdOptionBox.getVisibility() == View.VISIBLE) {
                    targetView = ProductDetailActivity.this.binding.prdOptionBox;
                }
            }

            @Override
            public void onDragDown(final float offset) {
                this.dispatchTarget();
            }

            @Override
            public void onSingleTap() {
                this.dispatchTarget();
            }

            @Override
            public void onSwipeDown(final float offset) {
                this.dispatchTarget();
            }
        });
    }

    private void scrollToPosition(final int position) {
        this.layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Replaces any earlier divider decoration, so repeated setupAdapter calls never stack
     * dividers. The start position comes from the adapter's last together-buy row.
     */
    private void addDividerDecoration(final RecyclerView recyclerView, final int start) {
        final Context context = recyclerView.getContext();
        final TogetherBuyDecoration itemDecoration = new TogetherBuyDecoration(context, start);
        itemDecoration.setDrawable(context.getDrawable(DrawableRes2.divider));
        // Walking from the end keeps the indices of the remaining decorations valid while
        // removing.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; --i) {
            if (recyclerView.getItemDecorationAt(i) instanceof TogetherBuyDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Restarts this activity with the current extras plus the off-product and conversion flags,
     * then finishes this one. ospcStockGrpNo is not passed, so the new instance loads without a
     * stock group.
     */
    private void restartOffProduct(final DialogInterface dialog, final int id) {
        final Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("PRD_NO", this.prdNo);
        intent.putExtra("PRD_OPT_NO", this.prdOptNo);
        intent.putExtra("adltPrdYn", this.adultPrdYn);
        intent.putExtra("rccode", this.rcCode);
        intent.putExtra("dispShopNo1", this.dispShopNo1);
        intent.putExtra("dispShopNo2", this.dispShopNo2);
        intent.putExtra("dispShopNo3", this.dispShopNo3);
        intent.putExtra("prdSaleYn", this.prdSaleYn);
        intent.putExtra("prdasExposureYn", this.showReviewOnStart);
        intent.putExtra("CHANNEL_CD", this.channelCd);
        intent.putExtra("utm_source", this.utmSource);
        intent.putExtra("utm_medium", this.utmMedium);
        intent.putExtra("utm_campaign", this.utmCampaign);
        intent.putExtra("is_off_product", true);
        intent.putExtra("on_off_conversion", true);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * The sticky-header manager is shared with the data manager, so both work on the same layout
     * state.
     */
    private void setupRecyclerLayout() {
        (this.layoutManager = new StickyHeadersLinearLayoutManager<>(this)).setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.prdRecyclerView.setLayoutManager(this.layoutManager);
        this.dataManager.setLayoutManager(this.layoutManager);
    }

    private void subscribeEvents() {
        // The subscription is added to disposables, and emissions are moved to the main thread
        // before onProductLoaded touches views.
        this.disposables.add(this.loadSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(value -> onSubjectEmitted(value), error -> onLoadingError(error)));
    }

    private static void onRecentPrdError(final Throwable error) {
        AppLog.logDebug("", "setRecentViewInfo Exception");
    }

    private void resetOptionView() {
        if (this.optionManager != null) {
            this.optionManager.hideOptionLayout();
        }
    }

    private void onSubjectEmitted(final Boolean value) {
        this.onProductLoaded();
    }

    /**
     * Runs only when the data manager's check returns true; it then copies the PCS option list
     * from the detail and loads the promotion for the current option.
     */
    private void loadPcsOptions() {
        if (this.dataManager.isEmptyCheckPcsPrdOptList()) {
            this.pcsPrdOptList = this.dataManager.getPrdDetail().getPcsPrdOptList();
            this.loadPromoForSelectedOption();
        }
    }

    private static void onLoadingError(final Throwable error) {
        AppLog.logError("", "", error);
    }

    /**
     * Handles the header buttons: 1 closes, 2 opens the home screen without a transition, 3 opens
     * the search sheet, and 4 opens my page, or the login page with my page as returnurl when
     * logged out. The list scroll listener is also attached here.
     */
    private void setupHeaderToolbar() {
        final ProductHeaderToolBar headerToolbar = this.binding.headerToolBar;
        headerToolbar.isOnlineProduct = true;
        headerToolbar.setEventListrener("온라인 상품상세", new ProductHeaderToolBar.OnProductHeaderEvent() {
            @Override
            public void onHomeHeaderEvent(final int callbackId) {
                if (callbackId == 1) {
                    ProductDetailActivity.this.finish();
                } else if (callbackId == 2) {
                    MainViewPagerActivity.Companion.start(ProductDetailActivity.this);
                    ProductDetailActivity.this.overridePendingTransition(0, 0);
                }
                else if (callbackId == 3) {
                    final SearchBottomSheet bottomSheet = SearchBottomSheet.Companion.newInstance();
                    bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
                }
                else if (callbackId == 4) {
                    if (LotteApplication.getInstance().isLoggedIn()) {
                        final String returnValue = DefineUrl.getMyPageUrl(getApplicationContext());
                        // Logged-in users are routed straight through onLinkEvent; logged-out
                        // users go through the bus so the login URL is handled like any other
                        // link.
                        ProductDetailActivity.this.onLinkEvent(new UrlEvent(returnValue));
                    }
                    else {
                        final String loginUrl = DefineUrl.getLoginUrl(getApplicationContext());
                        final String returnValue = DefineUrl.getMyPageUrl(getApplicationContext());
                        final String argumentedUrl = UrlUtils.withQueryParam(loginUrl, "returnurl", returnValue);
                        EventBus.getDefault().post(new UrlEvent(argumentedUrl));
                    }
                }
            }
        });
        this.binding.prdRecyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Tags the login link with 1003, the code whose results onActivityResult handles.
     */
    private UrlEvent createLoginRedirectEvent(String url) {
        UrlEvent event = new UrlEvent(url);
        event.setRequestCode(1003);
        return event;
    }

    /**
     * Only gives the cart handler the restock URL for the option; no request is made here.
     */
    private void loadRestockStatus(final String prdOptNo) {
        String url = buildRestockUrl(prdNo, prdOptNo, "Y".equals(adultPrdYn) ? adultPrdYn : "N");
        cartHandler.setTitle(url);
    }

    /**
     * Sends the user to login with this product as the return address, tagged 1003 so the result
     * is handled in onActivityResult.
     */
    private void openLoginRedirect() {
        String loginUrl = DefineUrl.getLoginUrl(getApplicationContext());
        String afterLogin = buildLoginReturnUrl(dataManager.getPrdDetail().prd);
        String fullLoginUrl = UrlUtils.withQueryParam(loginUrl, "returnurl", afterLogin);
        UrlEvent event = new UrlEvent(fullLoginUrl);
        event.setRequestCode(1003);
        EventBus.getDefault().post(event);
    }

    private void setupClickListeners() {
        this.binding.headerDivider.image.setOnClickListener(this);
        this.binding.prdOptionBox.tripleItemBinding.thirdItem.getRoot().setOnClickListener(this);
        this.binding.prdOptionBox.tripleItemBinding.secondItem.getRoot().setOnClickListener(this);
    }

    /**
     * Wires the action bar: 102 opens the option box, 103 and 107 do so after the color lens
     * check, 104 asks for a restock notice, 105 only runs the check, and 106 reserves the product.
     * Id 107 also logs a wishlist event labelled as a pre-order.
     */
    private void setupActionBar() {
        this.binding.prdActionBar.setPrdDetailManager(this.dataManager, this.requestCode, false);

        this.actionBarCallback = new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(final int id) {
                final Prd prd = ProductDetailActivity.this.dataManager.getPrdDetail().prd;
                switch (id) {
                    case 102:
                        ProductDetailActivity.this.showQuickPay(prd);
                        break;
                    case 103:
                    case 107:
                        if (ProductDetailActivity.this.isColorLensBlocked(prd)) {
                            break;
                        }
                        ProductDetailActivity.this.showQuickPay(prd);
                        break;
                    case 104:
                        if (ProductDetailActivity.this.isColorLensBlocked(prd)) {
                            break;
                        }
                        ProductDetailActivity.this.addToWishlistWithPrd(prd);
                        break;
                    case 105:
                        ProductDetailActivity.this.isColorLensBlocked(prd);
                        break;
                    case 106:
                        if (ProductDetailActivity.this.isColorLensBlocked(prd)) {
                            break;
                        }
                        ProductDetailActivity.this.reserveProduct();
                        break;
                    default:
                        break;
                }
                if (id == 107) {
                    final ProductItemGaInfo gaInfo = ProductItemGaInfo.Companion.create(dataManager.getPrdDetail(), "프리오더");
                    final Bundle bundle = EcommerceItemBundles.INSTANCE.buildWishBundle(gaInfo);
                    AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventName(), bundle);
                }
            }

            @Override
            public void onActionBarLongClick(final int id) {
            }
        };

        this.binding.prdActionBar.setCallback(this.actionBarCallback);
        // setupContent runs on every load, so the previous delegator's listener is removed before
        // the new one is added; otherwise old delegators would keep moving the bars.
        if (this.scrollDelegator != null) {
            this.binding.prdRecyclerView.removeOnScrollListener(this.scrollDelegator.getScrollDelegator());
        }
        this.scrollDelegator = new OptionLayer(this.getApplicationContext(), this.binding.prdActionBar, this.binding.topFab);
        this.binding.prdRecyclerView.addOnScrollListener(this.scrollDelegator.getScrollDelegator());
        this.binding.prdRecyclerView.setOnFlingListener(this.scrollDelegator.getFlingDelegator());
    }

    /**
     * Sets up the floating menu: the AI button opens the summary sheet with the detail's summary
     * and guide, and the top button jumps to the start of the list.
     */
    private void setupFabMenu() {
        this.binding.topFab.setFabMenuClickListener(new TopFabLayout.OnFabMenuClick() {
            @Override
            public void onClickAiSummary() {
                final PrdAiSmryInfo aiSummaryInfo = ProductDetailActivity.this.dataManager.getPrdDetail().prdAiSmryInfo;
                final PrdInfoUseGdnc aiSummaryGuide = ProductDetailActivity.this.dataManager.getPrdDetail().prdInfoUseGdnc414;
                AiSummaryBottomSheet.Companion.newInstance(aiSummaryInfo, aiSummaryGuide).show(getSupportFragmentManager(), "AiSummaryBottomSheet");
                AnalyticsTracker.INSTANCE.logTagEvent(AnalyticsEvent2.PRD_DETAIL_AI_POPUP);
            }

            @Override
            public void onClickTop() {
                ProductDetailActivity.this.binding.prdRecyclerView.scrollToPosition(0);
                // A jump skips the scroll animations, so the delegator and atTop are reset here to
                // match the new position.
                ProductDetailActivity.this.scrollDelegator.resetPosition();
                ProductDetailActivity.this.atTop = true;
                ProductDetailActivity.this.binding.topFab.aiBtnWidthChange(true, 8);
                LotteApplication.getInstance().sendGaEvent("MO_상품상세", "TOP버튼", "TOP버튼");
            }
        });
        binding.prdActionBar.setOffsetChangeListener(binding.topFab);
    }

    /**
     * Back press handler. Overlays are always cleared first, then at most one layer closes per
     * press in the same order as the gesture handler, and the screen finishes only when no layer
     * is visible.
     */
    private void closeTopLayerOrFinish() {
        if (this.scrollDelegator != null) {
            this.scrollDelegator.setOverlayView(null);
        }
        final ViewGroup contentFrame = this.binding.contentFrame;
        if (contentFrame != null) {
            contentFrame.removeAllViews();
        }
        final ViewGroup bottomFrame = this.binding.bottomFrame;
        if (bottomFrame != null) {
            bottomFrame.removeAllViews();
        }
        if (this.binding.optionLayout.getVisibility() == View.VISIBLE) {
            this.optionManager.hideOptionLayout();
            return;
        }
        if (this.binding.optionWrapper.getVisibility() == View.VISIBLE) {
            this.hideOptionContainer();
            return;
        }
        if (this.binding.prdOptionBox.getVisibility() == View.VISIBLE) {
            this.showLoadingLayerNow();
            return;
        }
        this.finish();
    }

    /**
     * Builds a new adapter over the shared data manager on each load. Change animations are turned
     * off so row refreshes redraw in place instead of cross-fading.
     */
    private void setupAdapter() {
        this.detailAdapter = new ProductDetailAdapter(this.requestCode, null, this, this.eventSubject, this.disposables, this);
        this.detailAdapter.bindData(this.dataManager);
        Logger.logWithFlag("LDF_CORNER", this.detailAdapter.getClass().getSimpleName(), true);
        this.setupRecyclerLayout();
        if (this.dataManager.getPrdDetail().isNotEmptyPcsPrdOptList()) {
            this.loadPcsOptions();
        }
        final RecyclerView.ItemAnimator itemAnimator = this.binding.prdRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            final SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator)itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        this.binding.prdRecyclerView.setAdapter(this.detailAdapter);
        final int togetherBuyItemStartPosition = this.detailAdapter.lastIndexOfItem(ProductSection.PRD_07_TOGETHER_BUY_ITEM.getValue());
        this.addDividerDecoration(this.binding.prdRecyclerView, togetherBuyItemStartPosition);
    }

    /**
     * After a successful buy-now, logged-in users go to the order page. Others go to login: color
     * lens products use the member login path returning to this product, and the rest add
     * orderYn=Y and code 1003. The layer reset is delayed 1 s, and begin-checkout is always
     * logged.
     */
    private void startCartFlow(final CartBuyInfoRequest request, final boolean selected) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductDetailActivity.this.showLoadingLayer();
            }
        }, 1000L);
        if (LotteApplication.getInstance().isLoggedIn()) {
            final String cartUrl = DefineUrl.getNewOrderUrl(this.getApplicationContext());
            EventBus.getDefault().post(new UrlEvent(cartUrl));
        }
        else {
            final Prd prd = this.dataManager.getPrdDetail().prd;
            if (prd!= null && prd.isColorLensPrd()) {
                String loginUrl = DefineUrl.getBaseUrl(this.getApplicationContext(), false, true) + "/member/login";
                String afterLoginUrl = buildLoginReturnUrl(dataManager.getPrdDetail().prd);
                loginUrl = UrlUtils.withQueryParam(loginUrl, "returnurl", afterLoginUrl);
                final UrlEvent event = new UrlEvent(loginUrl);
                event.setRequestCode(1003);
                EventBus.getDefault().post(event);
            }
            else {
                String loginUrl = DefineUrl.getLoginUrl(this.getApplicationContext());
                loginUrl = UrlUtils.withQueryParam(loginUrl, "orderYn", "Y");
                final String afterLoginUrl = buildPrdUrlFromIds(prdNo, prdOptNo);
                loginUrl = UrlUtils.withQueryParam(loginUrl, "returnurl", afterLoginUrl);
                EventBus.getDefault().post(this.createLoginRedirectEvent(loginUrl));
            }
        }
        this.trackCartItems(request.cartInfoList, AnalyticsEvent.EVENT_BEGIN_CHECKOUT.getEventName(), request.payType, selected);
    }

    /**
     * Cannot be cancelled; OK opens the main screen with CLEAR_TOP and does not finish this
     * activity itself.
     */
    private void showFamilyOnlyDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setCancelable(false).setMessage(this.getString(ResourceIds3.familyOnlyMessage)).setPositiveButton(this.getString(ResourceIds3.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                final Intent intent = new Intent(TedPermissionProvider.context, MainViewPagerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ProductDetailActivity.this.startActivity(intent);
            }
        });
        ad.create().show();
    }

    /**
     * After cart registration: resets the layer and logs add-to-cart. A single line for the
     * current option sends the cart script with price and quantity; any other single line or
     * several lines send the list script. The confirmation dialog is skipped while finishing, and
     * the basket count is refreshed.
     */
    private void handleCartRegistered(final CartInfoRequest request) {
        this.showLoadingLayer();
        if (request.cartInfoList != null && request.cartInfoList.size() > 0) {
            trackCartItems(request.cartInfoList, AnalyticsEvent.EVENT_ADD_TO_CART.getEventName(), null, false);
        }
        if (request.cartInfoList != null && request.cartInfoList.size() == 1) {
            if (Objects.equals(this.prdOptNo, request.cartInfoList.get(0).prdOptNo)) {
                final Prd prd = this.dataManager.getPrdDetail().prd;
                final ProductDetail productDetail = this.dataManager.getPrdDetail();
                final List<PrdImg> prdImgList = prd.prdImgList;
                if (prdImgList != null && prdImgList.size() > 0) {
                    this.getWebBaseUrl();
                    final String prdImgFilePathNm = prd.prdImgList.get(0).prdImgFilePathNm;
                    final String prdImgNm = prd.prdImgList.get(0).prdImgNm;
                }
                LotteApplication.getInstance().sendCartScript(new ScriptData(this.prdNo, this.prdName, productDetail.getCategoryPathNm(), "" + prd.saleUntPrc, request.cartInfoList.get(0).ordQty));
            }
            else {
                this.sendScriptData(request.cartInfoList);
            }
        }
        else if (request.cartInfoList != null && request.cartInfoList.size() > 1) {
            this.sendScriptData(request.cartInfoList);
        }
        if (!this.isFinishing()) {
            new MessageDialog(this, 3, true, "").show();
        }
        this.cartHandler.fetchBasketCount();
    }

    /**
     * Merges the on/off conversion notice and the order-type notice into one dialog. The dialog is
     * skipped while finishing, after destruction, or after state is saved, where a fragment
     * transaction would throw.
     */
    private void showToasts() {
        final boolean isOnOffToastShouldBeShown = this.dataManager.isOnOffPrd && this.onOffConversion;
        final String onOffEventMessage = isOnOffToastShouldBeShown ? this.getString(ResourceIds3.onOffConversionNotice) : null;
        String orderTypeMessage = null;
        if (!this.isPrdMissing(this.dataManager)) {
            final Prd prd = this.dataManager.getPrdDetail().prd;
            // Package products ("02") use the package button's sold-out flag; all other types use
            // the option button's flag.
            final boolean isOptBtn = "02".equals(prd.prdTpSctCd) ? this.dataManager.getPrdDetail().isPkgBtnSoYn() : this.dataManager.getPrdDetail().isOptBtnSoYn();
            final boolean isLoggedIn = LotteApplication.getInstance().isLoggedIn();
            final boolean hideAllActionsWhenNotLoggedIn2 = !this.dataManager.getPrdDetail().isOfflineExclsvPrdYn();
            final boolean hideAllActionsWhenNotLoggedIn = isLoggedIn && hideAllActionsWhenNotLoggedIn2;
            // setPrdActionBar returns the action bar mode. Modes 1 and 3 add a notice only for a
            // logged-in user on a product that is not offline-exclusive, mode 5 always adds its
            // notice, and other modes add none.
            final int orderType = prd.setPrdActionBar(isOptBtn);
            switch (orderType) {
                case 1:
                case 3: {
                    if (hideAllActionsWhenNotLoggedIn) {
                        orderTypeMessage = this.getString(ResourceIds3.orderableNotice);
                        break;
                    }
                    break;
                }
                case 5: {
                    orderTypeMessage = this.getString(ResourceIds3.orderTypeNotice);
                    break;
                }
            }
        }
        if ((onOffEventMessage != null || orderTypeMessage != null) && !this.isFinishing() && !this.isDestroyed() && !this.getSupportFragmentManager().isStateSaved()) {
            MessageDialogFragment.Factory.newInstance(onOffEventMessage, true, orderTypeMessage).show(this.getSupportFragmentManager(), "CustomToastPopup");
        }
        // Clears the flag only when the notice was built, so it is shown once per screen.
        if (onOffEventMessage != null) {
            this.onOffConversion = false;
        }
    }

    /**
     * Runs after each native detail load and builds the screen for it: it checks the product and
     * ospc event, fixes the request code and option number, builds the content, starts the gift,
     * recent-list, restock, analytics and review/QnA work, then runs the family access check last.
     */
    private void onProductLoaded() {
        final Prd prd = this.dataManager.getPrdDetail().prd;
        // A null product normally ends the screen with a not-found dialog. The exception is when
        // checkFamilyAccess has already set isLoggedInFlag, in which case its dialog is left in
        // place and loading stops.
        if (prd == null && !this.isLoggedInFlag) {
            this.dismissLoadingDialogs();
            this.showAlertWithListener(this.getString(ResourceIds3.productNotFound), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    ProductDetailActivity.this.finish();
                }
            });
            return;
        }
        if (prd == null) {
            this.dismissLoadingDialogs();
            return;
        }
        final String stockGrpNo = this.ospcStockGrpNo;
        // An expired ospc event with a stock group ends this load; confirming the alert restarts
        // the screen as the off product without the stock group.
        if (stockGrpNo != null && stockGrpNo.length() > 0 && this.dataManager.isOspcPrd() && this.dataManager.isOspcEvtExpired()) {
            this.dismissLoadingDialogs();
            this.showAlertWithListener(this.getString(ResourceIds3.ospcEventExpired), (dialog, which) -> restartOffProduct(dialog, which));
            return;
        }
        this.requestCode = 1001;
        // From here the option number is the server's, so later reloads and URLs use it rather
        // than the intent's.
        this.prdOptNo = prd.getPrdOptNo();
        this.updateScreenSize();
        this.brandName = prd.brndcNm;
        if (prd.isPrdAiSmryExpYn()) {
            this.showAiSummaryButton();
        }
        this.setupContent();
        this.loadGiftEvent();
        this.updateRecentPrdList(prd);
        this.loadRestockStatus(this.prdOptNo);
        this.resetOptionView();
        this.trackProductView();
        this.refreshReviewAndQna();
        if (this.loadTrace != null) {
            this.loadTrace.stop();
        }
        if (this.showReviewOnStart) {
            this.onShowReview(new ShowReviewEvent());
            this.showReviewOnStart = false;
        }
        final String prdNm = prd.prdNm;
        // The name's "#" characters become double quotes, then the result is cut to 20 characters;
        // for example, a 25-character name keeps its first 20, and "A#B" becomes A"B.
        final String shortName = prdNm != null ? prdNm.replace("#", "\"").substring(0, Math.min(prd.prdNm.length(), 20)) : "";
        // For example, brand B1, product P1 and name "Soap" give "B1_P1_Soap".
        final String scriptName = prd.brndNo + "_" + prd.prdNo + "_" + shortName;
        new ScriptServiceCall().callScriptProductDetail(this.prdNo, scriptName, "" + prd.saleUntPrc, this.dataManager.getPrdDetail().getCategoryPathNm());
        this.checkFamilyOnlyAccess(prd);
    }

    /**
     * Order matters: the adapter must exist before the action bar is set up.
     */
    private void setupContent() {
        this.binding.topFab.setVisibility(View.VISIBLE);
        this.setupFabMenu();
        this.setupAdapter();
        this.setupActionBar();
    }

    /**
     * When the reservation container is visible, the order status is checked first; otherwise the
     * restock notice is requested at once. Both paths log a wishlist event labelled as restock.
     */
    private void addToWishlistWithPrd(final Prd prd) {
        if (this.binding.prdActionBar.tvJjgContainer.getVisibility() == View.VISIBLE) {
            this.showOrderRsCheck(this, prd);
        } else if (this.cartHandler != null) {
            this.cartHandler.requestRestockNotice(this.prdNo, this.prdOptNo, prd.adltPrdYn, 1003);
        }
        final ProductItemGaInfo gaInfo = ProductItemGaInfo.Companion.create(this.dataManager.getPrdDetail(), "재입고알림");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventName(), EcommerceItemBundles.INSTANCE.buildWishBundle(gaInfo));
    }

    /**
     * The reservation check is left to OrderCheckPresenter; this screen only logs the wishlist
     * event labelled as sold-out reservation.
     */
    private void reserveProduct() {
        new OrderCheckPresenter(this, this.prdNo, this.prdOptNo).checkOrderRs();
        final ProductItemGaInfo gaInfo = ProductItemGaInfo.Companion.create(this.dataManager.getPrdDetail(), "품절예약");
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventName(), EcommerceItemBundles.INSTANCE.buildWishBundle(gaInfo));
    }

    /**
     * Reloads the QnA list from page 1 after an item is deleted. It needs a product, its options
     * and a stored QnA header, and does nothing without them.
     */
    private void loadQnaAll() {
        final ProductDetail detail = dataManager.getPrdDetail();
        final Prd prd = (detail != null) ? detail.prd : null;
        final PrdChocOpt opt = (prd != null) ? prd.prdChocOpt : null;
        final QnaHeaderResponse qnaHeaderResponse = dataManager.getQnaHeaderResponse();
        if (prd != null && opt != null && qnaHeaderResponse != null) {
            qnaManager.setParams(prd.prdNo, opt.prdChocOptCnt, qnaHeaderResponse.prdOptYnChk);

            qnaManager.loadPage(new ResultCallback<QnaResponse>() {
                @Override
                public void onResult(final QnaResponse response) {
                    ProductDetailActivity.this.dataManager.setQnaResponse(response);
                    ProductDetailActivity.this.dataManager.setTotalQnaCount(response);
                    ProductDetailActivity.this.dataManager.setPrdQnaList(response.prdQnaList);

                    if (detailAdapter != null) {
                        detailAdapter.replaceQnas();
                        detailAdapter.refreshQnaItem();
                    }
                }
            }, 1, true);
        }
    }

    private void showMinBuyQtyToast(final Context context, final int minBuyQty) {
        AppUtils.showSnackbar(context, context.getString(ResourceIds3.minBuyQtyMessage, Integer.valueOf(minBuyQty)));
    }

    /**
     * Only products whose latlkPrdExclYn is "N" are tracked. Members are recorded on the server;
     * guests keep up to 10 product numbers in a cookie, newest first.
     */
    private void updateRecentPrdList(final Prd product) {
        if (!"N".equalsIgnoreCase(product.latlkPrdExclYn)) {
            return;
        }
        if (!TextUtils.isEmpty(this.dataManager.getPrdDetail().getMbrNo())) {
            this.registerRecentPrd(this.prdNo);
        }
        else {
            // non-members keep the recently viewed product numbers in a "%7C"-separated cookie
            final String domain = DefineUrl.getStaticDomain();
            final String key = "ldfsRecentPrd";
            String recentPrds = CookieUtil.getCookieValue(domain, key);
            if (TextUtils.isEmpty(recentPrds)) {
                Logger.log(TAG, "new " + key + ":" + this.prdNo);
                CookieUtil.setCookie2(domain, key, this.prdNo + CookieUtil.makeExpiresSuffix(30));
            }
            else {
                // For example, "A%7CB%7CC" with prdNo B becomes [A, B, C], B is removed and put in
                // front, and the cookie is written as "B%7CA%7CC".
                recentPrds = recentPrds.replace("%7C", "|");
                Logger.log(TAG, "old " + key + ":" + recentPrds);
                final String[] array = recentPrds.split("\\|");
                final ArrayList<String> list = new ArrayList<>(Arrays.asList(array));
                if (list.contains(this.prdNo)) {
                    list.remove(this.prdNo);
                }
                else if (list.size() >= 10) {
                    list.removeAll(new ArrayList<>(list.subList(9, list.size())));
                }
                list.add(0, this.prdNo);
                recentPrds = "";
                for (final String item : list) {
                    if (!TextUtils.isEmpty(recentPrds)) {
                        recentPrds += "%7C";
                    }
                    recentPrds += item;
                }
                Logger.log(TAG, "new " + key + ":" + recentPrds);
                CookieUtil.setCookie2(domain, key, recentPrds + CookieUtil.makeExpiresSuffix(30));
            }
        }
    }

    /**
     * Opens the option box for purchase. It needs stored promotion info and otherwise does
     * nothing. A minimum order quantity above 1 is shown in a snackbar first, and the action bar
     * and top button hide while the box is open.
     */
    private void showQuickPay(final Prd prd) {
        final PrdDtlPromInfo promInfo = this.dataManager.getPrdDtlPromInfo();
        if (promInfo != null) {
            final int minBuyQty = this.dataManager.getPrdDetail().getMinQty();
            final int minOrdQty = this.dataManager.getPrdDetail().getMinBuyQty();
            if (minOrdQty > 1) {
                this.showMinBuyQtyToast(this, minOrdQty);
            }
            final boolean isQckPayDispYn = "Y".equalsIgnoreCase(this.dataManager.getPrdDetail().getQckPayDispYn());
            final QckPayInfo info = this.dataManager.getPrdDetail().qckPayInfo;
            this.binding.prdOptionBox.bindProduct(this.getExchangeAmount(), minBuyQty, prd, promInfo, this.optionChanged, isQckPayDispYn, this.pcsPrdOptList, this.dataManager, false, 0, this.requestCode, info);
            CartUtils.showView(this.binding.prdOptionBox, this.binding.recyclerShadow);
            this.binding.prdActionBar.setVisibility(View.GONE);
            this.binding.topFab.setVisibility(View.GONE);
            if (this.optionChanged) {
                this.optionChanged = false;
            }
        }
    }

    public void checkFamilyAccess(final String prdNo, final String prdOptNo) {
        // This can run before prefetchCommonCodes in onCreate, so the service is created on demand from
        // the shared Retrofit instance.
        if (this.ldfService == null) {
            this.ldfService = Http.getRetrofit().create(LDFService.class);
        }
        final LoginSession session = LotteApplication.getInstance().getLoginSession();
        if (session == null) {
            return;
        }
        // Uses a plain Retrofit callback, so a failure is ignored. On a staff-grade match the flag
        // is set before the dialog, and onProductLoaded later reads that flag.
        this.ldfService.isAccessFamilyCheck(prdNo, prdOptNo, session.getStaffGrdCd()).enqueue(new Callback<PrdTypeInfo>() {
            @Override
            public void onResponse(final Call<PrdTypeInfo> call, final Response<PrdTypeInfo> response) {
                if (response.isSuccessful()) {
                    final PrdTypeInfo info = response.body();
                    if (info != null && info.isStaffGrdYn()) {
                        ProductDetailActivity.this.isLoggedInFlag = info.isStaffGrdYn();
                        ProductDetailActivity.this.showFamilyOnlyDialog();
                    }
                }
            }

            @Override
            public void onFailure(final Call<PrdTypeInfo> call, final Throwable t) {
            }
        });
    }

    /**
     * Saves the product to the server's recent views only for logged-in users and products with
     * images. The request runs on an io thread with results on the main thread, and errors are
     * only logged.
     */
    public void saveRecentView(final Prd product, final boolean isSale) {
        if (!LotteApplication.getInstance().isLoggedIn()) {
            return;
        }
        if (product == null || product.isEmptyImgList()) {
            return;
        }
        final RecentSetItem item = new RecentSetItem();
        item.setProductOrSale(product, isSale);
        this.disposables.add(RetrofitClient.newInstance().getLDFService().setRecentViewInfo(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> onRecentPrdSaved(value), error -> onRecentPrdError(error)));
    }

    /**
     * For example, the product's detail URL plus from=prd_detail.
     */
    public String buildLoginReturnUrl(final Prd product) {
        return UrlUtils.withQueryParam(this.buildPrdUrl(product), "from", "prd_detail");
    }

    public String buildPrdUrl(final Prd product) {
        return DefineUrl.getProductDetailUrl(new AdultCheckParams(product.prdNo, product.getPrdOptNo(), false));
    }

    /**
     * Switches to the offline detail screen for the same product with the conversion flags set,
     * and closes this one.
     */
    @Override
    public void openProductDetail() {
        final Intent intent = new Intent(this, ProductDetailOffActivity.class);
        intent.putExtra("PRD_NO", this.prdNo);
        intent.putExtra("is_off_product", true);
        intent.putExtra("on_off_conversion", true);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void openUrl(final String url) {
        LinkMover.openUrlWithType(this, url, "01");
    }

    public void onFlagChanged(final boolean isFlag) {
    }

    /**
     * Every finish path slides the screen out to the right, including finish calls from dialogs
     * and back presses.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(AnimRes.stay, AnimRes.slideOutRight);
    }

    /**
     * An option with its own number reloads the detail through onReloadDetail. One without a
     * number only has group and item codes, so onChangeOption1 resolves the number first.
     */
    @Override
    public void onItemSelected(final PrdChocOptItem opt) {
        if (!TextUtils.isEmpty(opt.prdOptNo)) {
            EventBus.getDefault().post(new ReloadDetailEvent(opt.prdOptNo));
        }
        else {
            EventBus.getDefault().post(new ChocOptChangeEvent(opt.prdOptGrpCd, opt.prdOptItemCd, opt.addInptVal));
        }
    }

    /**
     * Expects the adapter to exist; these events come from promotion loads that run after
     * setupAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPcsDiscount(final PcsDiscountEvent event) {
        this.detailAdapter.setPcsDiscountRate(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({ "ClickableViewAccessibility" })
    public void hideReviewOptionPopup(final HideOptionPopupEvent event) {
        this.scrollDelegator.setOverlayView(null);
        this.binding.contentFrame.removeAllViews();
        this.binding.bottomFrame.setOnTouchListener(null);
    }

    public void scrollToItem(final int position) {
        this.layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToGiftTopEvent(final GiftTopEvent event) {
        if (this.detailAdapter != null) {
            this.layoutManager.scrollToPositionWithOffset(this.detailAdapter.indexOfItem(ProductSection.PRD_07_FREE_GIFT.getValue()), 0);
        }
    }

    /**
     * The negative offset scrolls the review header up by the filter tab's height; for example, a
     * height of 120 px gives -120. Nothing moves until a positive height has been recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToReviewListTop(final ReviewListTopEvent event) {
        if (this.detailAdapter != null && this.layoutManager != null && this.dataManager.reviewFilterTabOffsetHeight > 0) {
            final int sectionId = this.detailAdapter.indexOfItem(ProductSection.PRD_REVIEW_HEADER.getValue());
            this.layoutManager.scrollToPositionWithOffset(sectionId, this.dataManager.reviewFilterTabOffsetHeight * -1);
        }
    }

    /**
     * Updates the header cart badge with the count reported by the cart handler.
     */
    @Override
    public void onCountChanged(final int count) {
        final ProductHeaderToolBar headerToolbar = this.binding.headerToolBar;
        if (headerToolbar != null) {
            headerToolbar.setCartCount(count);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void offShopLocationActivity(final OflShopInfoList event) {
        final Intent intent = new Intent(this, OffShopLocationActivity.class);
        intent.putExtra("popupUrl", event.getWebViewUrl());
        this.startActivity(intent);
    }

    /**
     * Results for 1001 are handled by the existing rule. For 1003, "prd_detail_price_refresh"
     * reloads the product, and any other non-empty value marks a login in progress for onResume.
     * For 1004, an OK result does both. For 1009, the brand shop row and heart refresh whatever
     * the result.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From 1001, only a "from" value of "refresh" reloads the product.
        if (1001 == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                Logger.log(TAG, "data: " + data);
                final String actionValue = data.getStringExtra("from");
                if (!TextUtils.isEmpty(actionValue)) {
                    if (actionValue.equals("refresh")) {
                        this.reloadDetail();
                    }
                }
            }
        }
        else if (1003 == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                final String actionValue = data.getStringExtra("from");
                if (!TextUtils.isEmpty(actionValue)) {
                    if (!actionValue.equals("prd_detail_price_refresh")) {
                        this.setLoginInProgress(true);
                    } else {
                        this.reloadDetail();
                    }
                }
            }
        }
        else if (1004 == requestCode) {
            if (RESULT_OK == resultCode) {
                this.reloadDetail();
                this.setLoginInProgress(true);
            }
        }
        else if (1009 == requestCode && this.detailAdapter != null) {
            this.detailAdapter.notifyItemWithPayload(ProductSection.PRD_08_BRAND_SHOP.getValue(), "refresh");
            this.loadInterestStatus(this.prdNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyNowPrd(final CartBuyInfo buyInfo) {
        this.registerBuyNow(buyInfo.request, buyInfo.selected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartClickFromWithPrd(final ProductItem product) {
        this.loadCartTpSctCd(product);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOption1(final ChocOptChangeEvent event) {
        this.fetchChocOpt2PrdOptNo(this.prdNo, event.prdOptGrpCd, event.prdOptItemCd, event.addInptVal);
    }

    /**
     * Applies the first QnA option with the option count from the stored QnA header, reloads the
     * list from page 1, and fetches second-level options for the filter. A QnA header must already
     * be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQnaOption1(final OptionSelectionA event) {
        final PrdChocOptItem firstOption = event.optionSet.firstOption;
        final QnaHeaderResponse headerResponse = this.dataManager.getQnaHeaderResponse();
        this.qnaManager.getParams().setSelectedOption(firstOption, headerResponse.prdChocOptCnt);
        this.requestQnaList();
        this.optionManager.fetchOptionListWithCallback(firstOption.prdNo, firstOption.prdOptGrpCd, firstOption.prdOptItemCd, firstOption.addInptVal, new ResultCallback<PrdChocOpt2ListResponse>() {
            @Override
            public void onResult(final PrdChocOpt2ListResponse response) {
                ProductDetailActivity.this.dataManager.setQnaPrdOpt2List(response.prdChocOptList);
            }
        }, false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQnaOption2(final OptionSelectionB event) {
        final OptionSelection optionSet = event.optionSet;
        final PrdChocOptItem secondOption = optionSet.secondOption;
        // Both levels must be chosen before the list reloads; a partial choice waits.
        if (optionSet.firstOption != null && secondOption != null) {
            final QnaRequestParams params = this.qnaManager.getParams();
            params.copyOptions(event.optionSet.firstOption, event.optionSet.secondOption);
            this.requestQnaList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQnaType(final OptionSelectionC event) {
        this.qnaManager.getParams().setOptInfo(event.optionSet.inqType.comCd);
        this.requestQnaList();
    }

    /**
     * Copies every filter field into the review parameters, sets the option filters using the
     * product's option count, reloads from page 1 and closes the filter overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReivewSort(final ReviewSortEvent event) {
        final ReviewRequestParam params = this.reviewManager.getParams();
        params.setPrdasSctCdList(event.filter.getPrdasSctCdList());
        params.setSortSeqSct(event.filter.sortSeqSct);
        params.setSortSeqTp(event.filter.sortSeqTp);
        params.setAtchYn(event.filter.atchYn);
        params.setOrdYn(event.filter.getOrdYn());
        params.setGenSctCd(event.filter.getGenSctCd());
        params.setAgeGrpCdList(event.filter.getAgeGrpCdArrayString());
        params.setPrdasScrCdList(event.filter.getRateCdArrayString());
        params.setTranPrdasIncYn(event.filter.tranPrdasIncYn);
        final int optTotalCnt = this.dataManager.getPrdDetail().prd.prdChocOpt.prdChocOptCnt;
        params.setFirstOption(event.filter.firstOption, optTotalCnt);
        params.setSecondOption(event.filter.secondOption);
        this.loadReviewList();
        this.scrollDelegator.setOverlayView(null);
        this.binding.contentFrame.removeAllViews();
        this.binding.bottomFrame.removeAllViews();
        this.binding.bottomFrame.setOnTouchListener(null);
    }

    /**
     * Fetches the second-level options for the chosen first option and shows the second-level
     * review filter when they arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReviewOption1(final ReviewOption1Event event) {
        final int optTotalCnt = this.dataManager.getPrdDetail().prd.prdChocOpt.prdChocOptCnt;
        final PrdChocOptItem option1 = event.option;
        this.optionManager.fetchOptionList(option1, new ResultCallback<PrdChocOpt2ListResponse>() {
            @Override
            public void onResult(final PrdChocOpt2ListResponse response) {
                ProductDetailActivity.this.dataManager.setReviewPrdOpt2List(response.prdChocOptList);
                if (ProductDetailActivity.this.detailAdapter != null) {
                    ProductDetailActivity.this.detailAdapter.show2ndOptionReviews();
                }
            }
        });
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReviewOption2(final ReviewOption2Event event) {
    }

    /**
     * Dispatches clicks registered in setupClickListeners: the close button resets the layer, the
     * option button opens the option list, and the add-product button shows additional products.
     */
    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == ResourceIds.btnOptionBoxClose) {
            this.showLoadingLayerNow();
        }
        else if (id == ResourceIds.btnOptionSelect) {
            this.optionManager.setItemSelectListener(this.binding.prdOptionBox);
            // As the offline twin's option button: the option list opens without the dim layer.
            this.optionManager.showOptionListWithDim(false);
            this.optionManager.setSelectListener(item -> handleOptionItemSelected(item));
        }
        else if (id == ResourceIds.btnAddProduct) {
            this.optionPopup.showAddProducts(this.dataManager.getPrdDetail().prd.addPrdList, this.binding.prdOptionBox);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(AnimRes.slideInRight, AnimRes.stay);
        // A recreated activity closes instead of restoring, so the screen is only ever built from
        // a fresh intent.
        if (savedInstanceState != null) {
            this.finish();
            return;
        }
        this.viewConfig = ViewConfiguration.get(this);
        ProgressController.getInstance().show();
        ProgressController.getInstance().hide();
        this.prdNo = this.getIntent().getStringExtra("PRD_NO");
        if ("Y".equals(this.getIntent().getStringExtra("prdasExposureYn"))) {
            this.showReviewOnStart = true;
        }
        // Without a product number nothing can load, so the screen closes at once.
        if (TextUtils.isEmpty(this.prdNo)) {
            this.finish();
            return;
        }
        this.prdOptNo = this.getIntent().getStringExtra("PRD_OPT_NO");
        if (this.prdOptNo == null) {
            this.prdOptNo = "";
        }

        this.loadTrace = FirebasePerformance.getInstance().newTrace("ldf_view_productdetail");
        this.loadTrace.putAttribute("prdNo", this.prdNo);
        // The trace runs from here until onProductLoaded stops it, measuring the time to the first
        // built screen.
        this.loadTrace.start();
        this.adultPrdYn = this.getIntent().getStringExtra("adltPrdYn");
        this.prdSaleYn = this.getIntent().getStringExtra("prdSaleYn");
        if ("Y".equals(this.prdSaleYn)) {
            this.isSaleYn = true;
        }
        this.rcCode = this.getIntent().getStringExtra("rccode");
        if (this.rcCode == null) {
            this.rcCode = "";
        }
        this.dispShopNo1 = this.getIntent().getStringExtra("dispShopNo1");
        this.dispShopNo2 = this.getIntent().getStringExtra("dispShopNo2");
        this.dispShopNo3 = this.getIntent().getStringExtra("dispShopNo3");
        this.utmSource = this.getIntent().getStringExtra("utm_source");
        this.utmMedium = this.getIntent().getStringExtra("utm_medium");
        this.utmCampaign = this.getIntent().getStringExtra("utm_campaign");
        this.onOffConversion = this.getIntent().getBooleanExtra("on_off_conversion", false);
        final String prdTypeCode = this.getIntent().getStringExtra("prdTypeCode");
        // This runs before prefetchCommonCodes, which is why checkFamilyAccess creates the service
        // itself when the field is still null.
        checkFamilyAccess(prdNo, prdTypeCode);
        this.ospcStockGrpNo = this.getIntent().getStringExtra("ospcStockGrpNo");
        if (this.ospcStockGrpNo == null) {
            this.ospcStockGrpNo = "";
        }
        super.showLoading(false);
        this.dataManager = new PrdDetailDataManager(this.requestCanceler, this);
        this.updateScreenSize();
        this.channelCd = this.getIntent().getStringExtra("CHANNEL_CD");
        if (!TextUtils.isEmpty(channelCd)) {
            this.dataManager.channelCd = this.channelCd;
        }

        this.subscribeEvents();
        final LoginSession session = LotteApplication.getInstance().getLoginSession();
        String url;
        if (session != null && !TextUtils.isEmpty(session.getLoginYn()) && !TextUtils.isEmpty(session.getStaffGrdCd())) {
            url = this.buildInfoTabUrlWithLogin(this.prdOptNo, null, session.getLoginYn(), session.getStaffGrdCd());
        } else  {
            url = this.buildInfoTabUrl(this.prdOptNo, null);
        }
        // The guidance URL is the info URL with the page name swapped. For example,
        // "…webViewPrdDetailInfoTabNew?prdNo=P1&…" becomes
        // "…webViewPrdDetailBottomGdnc?prdNo=P1&…" with the same parameters.
        final String gdncUrl = url.replace("webViewPrdDetailInfoTabNew", "webViewPrdDetailBottomGdnc");
        this.dataManager.loadDetailInfoWeb(this, url);
        this.dataManager.loadDetailInfoGdncWeb(this, gdncUrl);

        this.prefetchCommonCodes(this.ldfService);
        this.loadDetailNative(this.prdNo, this.prdOptNo, this.adultPrdYn, this.ospcStockGrpNo);
        this.loadDetailInfoAjax(this.prdNo, this.prdOptNo, "prdDetailTopArea");
        this.loadInterestStatus(this.prdNo);

        this.reviewManager = new ReviewManager(this, this.ldfService, this.requestCanceler, this.dataManager);
        this.qnaManager = new QnaRepository(this, this.ldfService, this.requestCanceler, this.dataManager);

        this.loadReviewStatus(this.prdNo);
        this.dataManager.selectedTabIndex = 0;
        // The layout is inflated only after the first requests start; response handlers that touch
        // binding run after this point.
        this.setContentView((this.binding = ProductDetailBinding7.inflate(LayoutInflater.from(this))).getRoot());
        this.setupHeaderToolbar();
        this.setupGestureDetect();
        // The cart handler starts with the restock URL for the intent's option; loadRestockStatus
        // updates it after each load.
        this.cartHandler = new ProductCartHandler(this, this.ldfService, this.buildRestockUrl(this.prdNo, this.prdOptNo, this.adultPrdYn));
        this.cartHandler.setListener(this);
        this.optionPopup = new CmpsPrdListView(this.binding.optionWrapper, this.binding.headerDivider, this.ldfService, this.requestCanceler, this.dataManager, this.glideRequestManager, this.cartHandler);
        this.binding.prdOptionBox.setLDFService(this.ldfService);
        this.binding.prdOptionBox.setRequestCanceler(this.requestCanceler);
        this.binding.prdOptionBox.setFragmentManager(this.getSupportFragmentManager());
        this.optionManager = new ProductOptionController(this, this.ldfService, this.requestCanceler, this.dataManager, this.binding.optionLayout, this.glideRequestManager, this.binding.recyclerShadow);
        this.optionManager.setOptionSubmitter(this.cartHandler);
        // While the option view is showing, action bar clicks are ignored. They come back 200 ms
        // after it hides rather than at once.
        this.optionManager.setOptionViewListener(new ProductOptionController.OptionViewListener() {
            private void enableActionBarEvents() {
                ProductDetailActivity.this.binding.prdActionBar.setIgnoreEvent(false);
            }

            @Override
            public void onOptionViewShown() {
                ProductDetailActivity.this.binding.prdActionBar.setIgnoreEvent(true);
            }

            @Override
            public void onOptionViewHidden() {
                ProductDetailActivity.this.binding.prdActionBar.postDelayed(() -> this.enableActionBarEvents(), 200L);
            }
        });

        KeyboardVisibilityObserver.register(this, optionCallback);
        setupClickListeners();
        BackPressedHelper.addBackPressedCallback(this, this, () -> handleBackPressedAction());
    }

    /**
     * Recycles the holders before clearing the data manager. The "onDestroy" message is sent while
     * the adapter still listens on eventSubject.
     */
    @Override
    protected void onDestroy() {
        if (this.detailAdapter != null) {
            this.detailAdapter.recycleHolders();
            this.detailAdapter.clear();
        }
        KeyboardVisibilityObserver.unregister(this.optionCallback);
        Logger.log(TAG, "****onDestroy****");
        this.eventSubject.onNext(new JsonModel.Builder().setKeyName("onDestroy").toJson());
        if (this.dataManager != null) {
            this.dataManager.clear();
        }
        super.onDestroy();
    }

    /**
     * After the hidden web view reports ready, the login session is refreshed and the product
     * reloads from the top. ospc products keep their stock group; others reload without one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(final ToggleState event) {
        if (!this.isFinishing()) {
            AppUtils.putDeviceInfoString(getApplicationContext(), "nativeStatus", "P01");
            this.refreshLoginSession(LoadingDialog.create(this), new LoginRefreshBaseActivity.LoginCallback() {
                @Override
                public void onSessionLoaded(final com.renlavel.lottedutyfree.common.data.sub_data.LoginSession session) {
                    ProductDetailActivity.this.binding.prdRecyclerView.scrollToPosition(0);
                    if (ProductDetailActivity.this.dataManager.isOspcPrd()) {
                        ProductDetailActivity.this.loadProductDetail(ProductDetailActivity.this.prdOptNo, ProductDetailActivity.this.ospcStockGrpNo);
                    }
                    else {
                        ProductDetailActivity.this.loadProduct(ProductDetailActivity.this.prdOptNo);
                    }
                }
            });
        }
    }

    /**
     * Load-more fetches the next page; collapsing resets the paging to page 1 and shrinks the
     * section in the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(final LoadMore event) {
        if (event instanceof ReviewLoadMoreEvent) {
            if (event.isLoadMore) {
                this.loadReviewPage();
            } else {
                this.reviewManager.getParams().setCurPageNo(1L);
                this.detailAdapter.viewLessReviews();
            }
        } else if (event instanceof QnaLoadMoreEvent) {
            if (event.isLoadMore) {
                this.loadQnaPage();
            } else {
                this.qnaManager.getParams().setPageNo(1);
                this.detailAdapter.viewLessQnas();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(final LoadingEvent event) {
        throw null;
    }

    /**
     * The session dump toast appears only when the cache flag is set; a new session always reloads
     * the product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSesion(final com.renlavel.lottedutyfree.common.data.sub_data.LoginSession session) {
        if (AppConstants.isCacheEnabled) {
            Toast.makeText(this, "loginYn:" + session.getLoginYn() + ", mbrNo:" + session.getMbrNo() + ", mbrNm:" + session.getMbrNm() + ", unMbrSctCd:" + session.getUnMbrSctCd() + ", L.POINT회원:" + session.isLPointMbr() + ", 남:" + session.isMale() + ", 외국인:" + session.isForeigner() + ", birthDayYear:" + session.getBirthDayYear() + ", 성인:" + session.isBirthDayIsAdult() + ", 성인인증:" + session.isAdultCertified(), Toast.LENGTH_LONG).show();
        }
        this.loadProduct(this.prdOptNo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the adapter's rows react to the pause through the same JSON channel as scroll
        // events.
        this.eventSubject.onNext(new JsonModel.Builder().setKeyName("onPause").toJson());
    }

    /**
     * Scrolls back to the start of the contents and collapses them when the info web view closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailWebviewClose(final ClosePrdEvent event) {
        if (this.detailAdapter != null && this.layoutManager != null) {
            this.layoutManager.scrollToPositionWithOffset(this.detailAdapter.indexOfItem(ProductSection.PRD_CONTENTS.getValue()), 0);
            this.detailAdapter.refreshContents();
            LotteApplication.getInstance().sendGaEvent("MO_상품상세", "상품설명 접기", "상품설명 접기");
        }
    }

    /**
     * Expanding all contents is only logged. Otherwise the row after the first visible one keeps
     * its screen position while the web view grows: its top is recorded, and before the next frame
     * the list is scrolled back to the same offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailWebviewOpen(final OpenInfoEvent event) {
        if (event.expandAll) {
            LotteApplication.getInstance().sendGaEvent("MO_상품상세", "상품설명 전체보기", "상품설명 전체보기");
        }
        else {
            final int position = this.layoutManager.findFirstVisibleItemPosition();
            if (position > -1) {
                final int target = position + 1;
                final View itemView = this.layoutManager.findViewByPosition(target);
                if (itemView != null) {
                    final int topOffset = itemView.getTop();
                    final ViewTreeObserver observer = event.view.getViewTreeObserver();
                    observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            event.view.getViewTreeObserver().removeOnPreDrawListener(this);
                            ProductDetailActivity.this.layoutManager.scrollToPositionWithOffset(target, topOffset);
                            // Returning false cancels this frame, so the un-corrected position is
                            // never drawn.
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Only WebInfoEvent changes anything. When open, the list smooth-scrolls to the target row if
     * its index is in range; when closed, it jumps to the contents row shifted by -(webHeightPx -
     * 1000), for example -2000 for a 3000 px page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(final RefreshEvent event) {
        if (event instanceof WebInfoEvent) {
            this.dataManager.isOpenDetailWebview = ((WebInfoEvent)event).open;
        }
        else {
            return;
        }
        if (this.dataManager.isOpenDetailWebview) {
            final int index = this.detailAdapter.indexOfItem(event.target);
            if (index < 0) {
                return;
            }
            if (index >= this.detailAdapter.getItemCount()) {
                return;
            }
            this.smoothScrollToPosition(index);
        }
        else {
            this.layoutManager.scrollToPositionWithOffset(this.detailAdapter.indexOfItem(ProductSection.PRD_CONTENTS.getValue()), -(PrdInfoViewHolder.webHeightPx - 1000));
        }
        if (event.target == ProductSection.PRD_BOTTOM_WEB_INFO_PAGE.getValue()) {
            this.detailAdapter.refreshItem(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterCartPrd(final CartInfoRequest request) {
        registerCartPrd(request);
    }

    /**
     * Resolves the stock group for the chosen option before reloading, so ospc options keep their
     * stock group in both the requests and the web URLs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDetail(final ReloadDetailEvent event) {
        String stockGrpNo = resolveStockGroupNo(event.prdOptNo);
        final String optNo = event.prdOptNo;
        this.loadProductDetail(optNo, stockGrpNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDetailInfoAjax(final ReloadInfoAjaxEvent event) {
        this.loadDetailInfoAjax(this.prdNo, this.prdOptNo, "prdDetailTopArea");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDtlPromInfo(final ReloadPromEvent event) {
        this.loadPromInfo(this.dataManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadQnaListByDeletedQnaItem(final QnaRefreshEvent event) {
        this.loadQnaAll();
    }

    /**
     * With the flag set, open review dialogs close first so they do not show a deleted review,
     * then the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadReviewListByDeletedItem(final ReviewDeletedEvent event) {
        if (event.flag) {
            this.dismissReviewListPopup();
            this.dismissReviewPopup();
        }
        this.loadReviewList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestRecommInfo(final RecommInfoRequestEvent event) {
        this.loadRecommInfo(event.getPrdNo(), event.getPrdOptNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestockNotiClickWithPrd(final ProductEntry prd) {
        if (this.cartHandler != null) {
            this.cartHandler.addToWishlist(prd.getProduct(), 1003);
        }
    }

    /**
     * Refreshes the cart count when a web view is active and a load has completed. A login in
     * progress reloads the web views, drops the option box's cart lines and resets the layer; a
     * refresh request reloads the product instead. The view is logged again and the duration timer
     * restarts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LotteApplication.getInstance().isWebViewActive()) {
            final BasketCountPresenter countPresenter = this.cartHandler;
            // The cart count is refreshed on resume only after the first detail load has completed
            // and a web view of the app is active.
            if (countPresenter != null && this.isDetailLoaded) {
                countPresenter.fetchBasketCount();
            }
        }
        if (this.isLoginInProgress()) {
            LotteApplication.getInstance().reloadWebView(false);
            final PrdOptionBoxLayout optionBox = this.binding.prdOptionBox;
            if (optionBox.cartInfoList != null) {
                optionBox.clearAllRows();
                this.binding.prdOptionBox.cartInfoList = null;
            }
            this.showLoadingLayer();
        }
        else if (this.isRefreshRequested()) {
            if (dataManager.isOspcPrd()) {
                loadProductDetail(this.prdOptNo, this.ospcStockGrpNo);
            }
            else {
                loadProduct(this.prdOptNo);
            }
        }
        // Runs on every resume, so the view event is logged each time the screen returns.
        final ProductDetail detail = this.dataManager.getPrdDetail();
        if (detail != null) {
            Prd prd = detail.prd;
            if (prd != null) {
                trackViewAnalytics(prd, detail);
            }
        }
        if (this.dataManager != null) {
            // Starts the duration that onStop sends.
            this.dataManager.initDuration(this.prdNo);
        }
    }

    /**
     * Closes any open list dialog and shows a new one with the same tag, so only one is ever on
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewListPopup(final CloseRequestEvent event) {
        if (this.dataManager != null && !this.isFinishing()) {
            this.dismissReviewListPopup();
            try {
                final ProductReviewDialog prdReviewListPopup = ProductReviewDialog.Companion.create();
                prdReviewListPopup.setDetailDataManager(this.dataManager);
                prdReviewListPopup.show(this.getSupportFragmentManager(), "PrdReviewListPopupFragment");
            }
            catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * Same pattern as the list dialog, opening at the review position given by the event and in
     * best-review mode when requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewPopup(final ReviewPopupEvent event) {
        if (this.dataManager != null && !this.isFinishing()) {
            this.dismissReviewPopup();
            try {
                final ReviewPopupDialog prdReviewPopup = ReviewPopupDialog.Companion.create();
                prdReviewPopup.setDetailData(this.dataManager, event.getPosition(), event.isBestReviewMode());
                prdReviewPopup.show(this.getSupportFragmentManager(), "PrdReviewPopupFragment");
            }
            catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewWebPopup(final ReviewWebPopupEvent event) {
        if (this.dataManager != null && !this.isFinishing()) {
            new Intent(this, VideoWebViewActivity.class);
            throw null;
        }
    }

    /**
     * Share data is fetched only once per screen and reused afterwards. For ospc products the
     * stock group is added to the shared URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSharePopup(final ImageInfo imgInfo) {
        if (this.snsInfo == null) {
            final String url = this.buildPrdUrlFromIds(this.prdNo, this.prdOptNo);
            final boolean ospcPrd = this.dataManager.isOspcPrd();
            String returnUrl = url;
            if (ospcPrd) {
                returnUrl = UrlUtils.withQueryParam(url, "ospcStockGrpNo", this.dataManager.getPrdDetail().prd.getOspcStockGrpNo());
            }
            this.loadSnsInfo(returnUrl, imgInfo);
        }
        else {
            this.showSnsShareDialog(imgInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowErrorNoticeDialogEvent(final ErrorNoticeEvent event) {
        ErrorDialogHelper.showPageDialog(this, event.page, event.title, event.message, event.buttonText);
    }

    /**
     * Selections here work like onItemSelected and also mark optionChanged, so the next opening of
     * the option box knows the option moved. The list opens with the dim layer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOption1List(final ItemSelectEvent event) {
        this.optionManager.setItemSelectListener(new CmpsPrdListView.ItemSelectListener() {
            @Override
            public void onItemSelected(final PrdChocOptItem opt) {
                if (!TextUtils.isEmpty(opt.prdOptNo)) {
                    EventBus.getDefault().post(new ReloadDetailEvent(opt.prdOptNo));
                }
                else {
                    EventBus.getDefault().post(new ChocOptChangeEvent(opt.prdOptGrpCd, opt.prdOptItemCd, opt.addInptVal));
                }
                if (!ProductDetailActivity.this.optionChanged) {
                    ProductDetailActivity.this.optionChanged = true;
                }
            }
        });
        this.optionManager.showDimmedOptionList();
    }

    /**
     * Same selection handling as the first-level list; the search view opens on the currently
     * loaded option.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOption2List(final ChocOptSelectEvent event) {
        this.optionManager.setItemSelectListener(new CmpsPrdListView.ItemSelectListener() {
            @Override
            public void onItemSelected(final PrdChocOptItem opt) {
                if (!TextUtils.isEmpty(opt.prdOptNo)) {
                    EventBus.getDefault().post(new ReloadDetailEvent(opt.prdOptNo));
                }
                else {
                    EventBus.getDefault().post(new ChocOptChangeEvent(opt.prdOptGrpCd, opt.prdOptItemCd, opt.addInptVal));
                }
                if (!ProductDetailActivity.this.optionChanged) {
                    ProductDetailActivity.this.optionChanged = true;
                }
            }
        });
        final PrdChocOptItem currentOpt = OptionUtils.findOptionItem(this.dataManager.getPrdDetail().prd.prdChocOpt, this.dataManager.getPrdDetail().prd.getPrdOptNo());
        this.optionManager.showOptionSearchResultWithDim(currentOpt);
    }

    /**
     * Runs only for package components that have options. A chosen option with a number goes into
     * the option box instead of reloading the page, offline-exclusive options are ignored, and the
     * list stays open for those.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPackage(final PrdShowOptionEvent event) {
        final WithPrd withPrd = event.withPrd;
        if (withPrd != null) {
            final List<CmpsPrdOpt> cmpsPrdOpt = withPrd.cmpsPrdOpt;
            if (cmpsPrdOpt != null && cmpsPrdOpt.size() > 0) {
                this.optionManager.setItemSelectListener(new CmpsPrdListView.ItemSelectListener() {
                    @Override
                    public void onItemSelected(final PrdChocOptItem opt) {
                        if (opt.isOfflineExclsvPrdYn()) {
                            return;
                        }
                        if (!TextUtils.isEmpty(opt.prdOptNo)) {
                            ProductDetailActivity.this.binding.prdOptionBox.onItemSelected(opt);
                        }
                        else {
                            EventBus.getDefault().post(new ChocOptChangeEvent(opt.prdOptGrpCd, opt.prdOptItemCd, opt.addInptVal));
                        }
                        if (!ProductDetailActivity.this.optionChanged) {
                            ProductDetailActivity.this.optionChanged = true;
                        }
                    }
                });
                this.optionManager.setSelectListener(item -> handleOfflineOptionSelected(item));
                final Prd prd = this.dataManager.getPrdDetail().prd;
                this.optionManager.showPackageOption(event.withPrd, prd);
            }
        }
    }

    /**
     * Adds the popup hidden and shows it only after layout, placed at the event point less
     * contentFrame's window y, so it never appears for a frame at its default position. A touch
     * outside it on bottomFrame closes it and is not consumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({ "ClickableViewAccessibility" })
    public void onShowPcsCartPopupOverlay(final TouchTarget event) {
        final int[] location = new int[2];
        this.binding.contentFrame.getLocationInWindow(location);
        final int offsetY = location[1];
        final View holderView = event.view;
        DensityUtils.dpToPx(this, 1.0f);
        final int screenWidth = AppUtils.getScreenWidth(this, true);
        final int offset = DensityUtils.dpToPx(this, 20.0f);
        ProductDetailActivity.pcsOverlayY = offsetY;
        this.binding.contentFrame.removeAllViews();
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.binding.contentFrame.getLayoutParams());
        // WRAP_CONTENT lets the overlay take its own measured size inside contentFrame.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.binding.contentFrame.addView(holderView, params);
        holderView.setVisibility(View.INVISIBLE);
        holderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                holderView.setX(event.point.x);
                holderView.setY(event.point.y - offsetY);
                holderView.setVisibility(View.VISIBLE);
            }
        });
        this.scrollDelegator.setOverlayView(holderView);
        if (event.point.x >= offset) {
            final int remainingWidth = screenWidth - offset;
        }
        this.binding.bottomFrame.setOnTouchListener((v, motionEvent) -> {
            final int[] location2 = new int[2];
            this.binding.bottomFrame.getLocationInWindow(location2);
            final int[] hvLocation = new int[2];
            holderView.getLocationInWindow(hvLocation);
            // Moves the popup's y into bottomFrame's coordinates so it can be compared with the
            // event's local coordinates. For example, a popup at window y 900 with bottomFrame at
            // 200 gives 700.
            hvLocation[1] -= location2[1];
            final Rect holderRect = new Rect(hvLocation[0], hvLocation[1], hvLocation[0] + holderView.getWidth(), hvLocation[1] + holderView.getHeight());
            if (!holderRect.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                holderView.setVisibility(View.GONE);
                this.scrollDelegator.setOverlayView(null);
                this.binding.contentFrame.removeAllViews();
                this.binding.bottomFrame.removeAllViews();
                this.binding.bottomFrame.setOnTouchListener(null);
            }
            return false;
        });
        holderView.findViewById(ResourceIds.btnClose).setOnClickListener(v -> {
            holderView.setVisibility(View.GONE);
            this.scrollDelegator.setOverlayView(null);
            this.binding.contentFrame.removeAllViews();
            this.binding.bottomFrame.removeAllViews();
            this.binding.bottomFrame.setOnTouchListener(null);
        });
    }

    /**
     * Like the PCS cart overlay, but the view stays visible while it is laid out. An outside touch
     * also hides the adapter's popup and is consumed, so the tap does nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({ "ClickableViewAccessibility" })
    public void onShowPcsPopupOverlay(final PcsPopupEvent event) {
        final int[] location = new int[2];
        this.binding.contentFrame.getLocationInWindow(location);
        final View holderView = event.view;
        this.binding.contentFrame.removeAllViews();
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.binding.contentFrame.getLayoutParams());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.binding.contentFrame.addView(event.view, params);
        this.scrollDelegator.setOverlayView(event.view);
        this.binding.bottomFrame.setOnTouchListener((v, motionEvent) -> {
            final int[] location2 = new int[2];
            this.binding.bottomFrame.getLocationInWindow(location2);
            final int[] hvLocation = new int[2];
            holderView.getLocationInWindow(hvLocation);
            hvLocation[1] -= location2[1];
            final Rect holderRect = new Rect(hvLocation[0], hvLocation[1], hvLocation[0] + holderView.getWidth(), hvLocation[1] + holderView.getHeight());
            if (!holderRect.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                holderView.setVisibility(View.GONE);
                this.scrollDelegator.setOverlayView(null);
                this.binding.contentFrame.removeAllViews();
                this.binding.bottomFrame.removeAllViews();
                this.binding.bottomFrame.setOnTouchListener(null);
                this.detailAdapter.hidePopup();
            }
            return true;
        });
        holderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int[] locationLocal = new int[2];
                ProductDetailActivity.this.binding.contentFrame.getLocationInWindow(locationLocal);
                final int offsetY = locationLocal[1];
                holderView.setX(event.point.x);
                // For example, a point at y 1200 with contentFrame at window y 300 places the
                // popup at 900 inside the frame.
                final int holderY = event.point.y - offsetY;
                holderView.setY(holderY);
            }
        });
    }

    /**
     * Places a coupon popup 16 dp below the anchor point and centred on it, within the screen. A
     * margin of 30 dp applies on both sides only when the point is at least that far from both
     * edges, and the arrow is moved to stay over the point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({ "ClickableViewAccessibility" })
    public void onShowPopupCouponOverlay(final ArrowAnchor event) {
        final int[] location = new int[2];
        this.binding.contentFrame.getLocationInWindow(location);
        final int offsetY = location[1];
        ProductDetailActivity.pcsOverlayY = offsetY;
        final int density = DensityUtils.dpToPx(this, 1.0f);
        final int screenWidth = AppUtils.getScreenWidth(this, true);
        final int halfArrowWidth = DensityUtils.dpToPx(this, 30.0f);
        final int offsetMarginY = DensityUtils.dpToPx(this, 16.0f);
        this.binding.contentFrame.removeAllViews();
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.binding.contentFrame.getLayoutParams());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.binding.contentFrame.addView(event.view, params);
        this.scrollDelegator.setOverlayView(event.view);
        final boolean leftMargin = event.point.x >= halfArrowWidth && event.point.x <= screenWidth - halfArrowWidth;
        final View holderView = event.view;
        final int margin = leftMargin ? halfArrowWidth : 0;
        this.binding.bottomFrame.setOnTouchListener((v, motionEvent) -> {
            final int[] location2 = new int[2];
            this.binding.bottomFrame.getLocationInWindow(location2);
            final int[] hvLocation = new int[2];
            holderView.getLocationInWindow(hvLocation);
            hvLocation[1] -= location2[1];
            final Rect holderRect = new Rect(hvLocation[0], hvLocation[1], hvLocation[0] + holderView.getWidth(), hvLocation[1] + holderView.getHeight());
            if (!holderRect.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                holderView.setVisibility(View.GONE);
                this.scrollDelegator.setOverlayView(null);
                this.binding.contentFrame.removeAllViews();
                this.binding.bottomFrame.removeAllViews();
                this.binding.bottomFrame.setOnTouchListener(null);
            }
            return false;
        });
        holderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int holderWidth = holderView.getWidth();
                // For example, a screen width of 1080 px, a margin of 90 and a popup width of 600
                // leave 300 px of travel. A point at 540 gives x 240, which lies within 90 to 390.
                // If the popup is wider than the screen less both margins, the margin is dropped.
                float stretchedWidth = screenWidth - holderWidth - margin - margin;
                int balancedMargin = margin;
                if (stretchedWidth < 0.0f) {
                    balancedMargin = 0;
                    stretchedWidth = screenWidth - holderWidth;
                }
                final float holderX = event.point.x - holderWidth / 2.0f;
                final float holderLeft = MathUtils.clamp(holderX, (float)balancedMargin, (float)balancedMargin + stretchedWidth);
                holderView.setX(holderLeft);
                final float holderY = event.point.y - offsetY + offsetMarginY;
                holderView.setY(holderY);
                final View topArrow = holderView.findViewById(ResourceIds.ivArrow);
                // Puts the arrow's centre over the point, kept between one density unit from the
                // left and two units plus its width from the right. For example, point 540, left
                // 240 and arrow width 40 give 280.
                final float arrowX = event.point.x - holderLeft - topArrow.getWidth() / 2.0f;
                topArrow.setX(MathUtils.clamp(arrowX, (float)density, (float)(holderView.getWidth() - density - density - topArrow.getWidth())));
            }
        });
        holderView.findViewById(ResourceIds.btnClose).setOnClickListener(v -> {
            holderView.setVisibility(View.GONE);
            this.scrollDelegator.setOverlayView(null);
            this.binding.contentFrame.removeAllViews();
            this.binding.bottomFrame.removeAllViews();
            this.binding.bottomFrame.setOnTouchListener(null);
        });

        // Some popups have no confirm button, so it is only wired when present.
        if (holderView.findViewById(ResourceIds.btnConfirm) != null)
        holderView.findViewById(ResourceIds.btnConfirm).setOnClickListener(v -> clickCloseButton(holderView, v));
    }

    /**
     * Same placement as the coupon overlay with a 20 dp margin, but the popup sits above the
     * anchor, since its y is the point less its own height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({ "ClickableViewAccessibility" })
    public void onShowPopupOverlay(final AnchorHolder event) {
        final int[] location = new int[2];
        this.binding.contentFrame.getLocationInWindow(location);
        final int offsetY = location[1];
        ProductDetailActivity.pcsOverlayY = offsetY;
        final int density = DensityUtils.dpToPx(this, 1.0f);
        final int screenWidth = AppUtils.getScreenWidth(this, true);
        final int halfArrowWidth = DensityUtils.dpToPx(this, 20.0f);
        this.binding.contentFrame.removeAllViews();
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.binding.contentFrame.getLayoutParams());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.binding.contentFrame.addView(event.view, params);
        this.scrollDelegator.setOverlayView(event.view);
        final boolean leftMargin = event.point.x >= halfArrowWidth && event.point.x <= screenWidth - halfArrowWidth;
        final View holderView = event.view;
        final int margin = leftMargin ? halfArrowWidth : 0;
        this.binding.bottomFrame.setOnTouchListener((v, motionEvent) -> {
            final int[] location2 = new int[2];
            this.binding.bottomFrame.getLocationInWindow(location2);
            final int[] hvLocation = new int[2];
            holderView.getLocationInWindow(hvLocation);
            hvLocation[1] -= location2[1];
            final Rect holderRect = new Rect(hvLocation[0], hvLocation[1], hvLocation[0] + holderView.getWidth(), hvLocation[1] + holderView.getHeight());
            if (!holderRect.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                holderView.setVisibility(View.GONE);
                this.scrollDelegator.setOverlayView(null);
                this.binding.contentFrame.removeAllViews();
                this.binding.bottomFrame.removeAllViews();
                this.binding.bottomFrame.setOnTouchListener(null);
            }
            return false;
        });
        holderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int holderWidth = holderView.getWidth();
                float stretchedWidth = screenWidth - holderWidth - margin - margin;
                int balancedMargin = margin;
                if (stretchedWidth < 0.0f) {
                    balancedMargin = 0;
                    stretchedWidth = screenWidth - holderWidth;
                }
                final float holderX = event.point.x - holderWidth / 2.0f;
                final float holderLeft = MathUtils.clamp(holderX, (float)balancedMargin, (float)balancedMargin + stretchedWidth);
                holderView.setX(holderLeft);
                final float holderY = event.point.y - offsetY - holderView.getHeight();
                holderView.setY(holderY);
                final View topArrow = holderView.findViewById(ResourceIds.ivArrow);
                final float arrowX = event.point.x - holderLeft - topArrow.getWidth() / 2.0f;
                topArrow.setX(MathUtils.clamp(arrowX, (float)density, (float)(holderView.getWidth() - density - density - topArrow.getWidth())));
            }
        });
        holderView.findViewById(ResourceIds.btnClose).setOnClickListener(v -> {
            holderView.setVisibility(View.GONE);
            this.scrollDelegator.setOverlayView(null);
            this.binding.contentFrame.removeAllViews();
            this.binding.bottomFrame.removeAllViews();
            this.binding.bottomFrame.setOnTouchListener(null);
        });

        if (holderView.findViewById(ResourceIds.btnConfirm) != null)
        holderView.findViewById(ResourceIds.btnConfirm).setOnClickListener(v -> clickCloseButtonAlt(holderView, v));
    }

    /**
     * Builds the pre-calculator URL with the product, option, quantity, brand names and flags, and
     * posts it as a page link. It needs a loaded product; the option box's current choice
     * overrides the product's option and minimum quantity when non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPreCalculator(final PreCalculatorEvent event) {
        final ProductDetail detail = this.dataManager.getPrdDetail();
        if (detail == null) {
            return;
        }
        final Prd prd = detail.prd;
        if (prd == null) {
            return;
        }
        String url  = DefineUrl.getBaseUrlNoLang(this, false)  + "/precal/calculatorApp";
        url = UrlUtils.withQueryParam(url, "prdNo", this.prdNo);
        final PreCalculatorOptions options = new PreCalculatorOptions();
        this.binding.prdOptionBox.fillPreCalcOptions(options, prd.getPrdOptNo());
        url = UrlUtils.withQueryParam(url, "prdOptNo", TextUtils.isEmpty(options.prdOptNo) ? prd.getPrdOptNo() : options.prdOptNo);
        url = UrlUtils.withQueryParam(url, "qty", TextUtils.isEmpty(options.qty) ? prd.minBuyQty : options.qty);
        final StringBuilder brands = new StringBuilder();
        final StringBuilder lrwdUseYnStr = new StringBuilder();
        // Packages ("02") send one comma-separated entry per component. For example, brands A and
        // B give "A,B," and the trailing comma is removed to give "A,B". Other types send their
        // single brand and flag.
        if ("02".equalsIgnoreCase(prd.prdTpSctCd)) {
            if (prd.pkgPrdList != null && prd.pkgPrdList.size() > 0) {
                for (final WithPrd pkgItem : prd.pkgPrdList) {
                    brands.append((pkgItem != null && pkgItem.brndNm != null) ? pkgItem.brndNm : "");
                    brands.append(",");
                    lrwdUseYnStr.append((pkgItem != null && pkgItem.lrwdUseYn != null) ? pkgItem.lrwdUseYn : "");
                    lrwdUseYnStr.append(",");
                }
                final int idx = brands.lastIndexOf(",");
                if(idx > 0) brands.deleteCharAt(idx);
                final int idx2 = lrwdUseYnStr.lastIndexOf(",");
                if(idx2 > 0) lrwdUseYnStr.deleteCharAt(idx2);
            }
            else {
                brands.append("");
                lrwdUseYnStr.append("");
            }
        }
        else {
            brands.append(prd.brndNm != null ? prd.brndNm : "");
            lrwdUseYnStr.append(prd.lrwdUseYn != null ? prd.lrwdUseYn : "");
        }
        url = UrlUtils.withQueryParam(url, "brndNmList", brands.toString());
        url = UrlUtils.withQueryParam(url, "lrwdUseYnlist", lrwdUseYnStr.toString());

        EventBus.getDefault().post(new PageLink(url));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowQna(final QnaEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReview(final ReviewEvent event) {
        throw null;
    }

    @Override
    protected void onStop() {
        final PrdDetailDataManager dataManager = this.dataManager;
        if (dataManager != null) {
            // Sends the duration begun in onResume, with the login state at the moment of leaving.
            dataManager.sendDuration(CookieUtil.isLoggedInAndAllowed());
        }
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pcsCalculator(final PcsCalculatorEvent event) {
        this.detailAdapter.setPcsCalculator(event.enabled);
    }

    /**
     * Without paging info there is nothing more to load. Otherwise more exists unless the loaded
     * count has reached the filtered total and the last page has arrived; for example, 20 loaded
     * of 35 gives true.
     */
    public boolean hasMoreReviews() {
        boolean hasMore = false;
        final PrdasPagingInfo pagingInfo = dataManager.getPrdasPagingInfo();
        if (pagingInfo != null) {
            final int totalCount = this.dataManager.getTotalFilterReviewCount();
            final boolean loadedAllReviewAndLastPage = this.dataManager.getReviewList().size() >= totalCount && pagingInfo.isLastPage();
            hasMore = !loadedAllReviewAndLastPage;
        }
        return hasMore;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadPrd(final ReloadProductEvent event) {
        this.reloadDetail();
    }

    /**
     * A filtered total of 10 or fewer fits on the first page, so no more pages are requested;
     * above that, the paging info decides.
     */
    public boolean hasMoreQna() {
        if (dataManager.getTotalFilterQnaCount() <= 10) {
            return false;
        }
        final QnaPagingInfo qnaPagingInfo = dataManager.getQnaResponse().qnaPagingInfo;
        if (qnaPagingInfo != null) {
            dataManager.getTotalFilterQnaCount();
            return !qnaPagingInfo.isLastPage();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrdDetailGdncBtn(final PrdDetailGdncEvent event) {
        if (this.detailAdapter != null) {
            this.detailAdapter.setAlcoholFlag(Boolean.TRUE);
        }
    }

    /**
     * With a component option number, the choice is stored under the component's product number
     * and passed to the web page when it came from the app. Without one, only the component
     * product is set and the package info is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrdDetailGdncPkgBtn(final CmpsPrdOpt2 event) {
        if (this.dataManager != null && this.detailAdapter != null) {
            if (!TextUtils.isEmpty(event.cmpsPrdOptNo)) {
                Logger.info("LP25-437 이종패키지 옵션상품 옵션선택", "prdDetailDataManager 정보 저장 cmpsPrdNo : " + event.cmpsPrdNo + ", cmpsPrdOptNo : " + event.cmpsPrdOptNo);

                this.dataManager.cmpsPrdOpts.put(event.cmpsPrdNo, event);
                if (event.isAppToWeb()) {
                    Logger.info("LP25-437 이종패키지 옵션상품 옵션선택", "prdDetailDataManager isAppToWeb 앱에서 선택한 정보 웹으로 전달 1111");

                    this.detailAdapter.changePkgPrdOptInfo();
                }
                return;
            }
            this.dataManager.setCmpsPrdNo(event.cmpsPrdNo);
            this.detailAdapter.changePkgPrdInfo();
        }
    }

    /**
     * Aligns the popup's right edge with the event point and its top with the point's y, showing
     * it only once its width is known. An outside touch closes it, hides the adapter's popup and
     * is consumed; other touches pass on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({ "ClickableViewAccessibility" })
    public void showReviewOptionPopUp(final ReviewOptionPopUpEvent event) {
        final int[] location = new int[2];
        this.binding.contentFrame.getLocationInWindow(location);
        this.binding.contentFrame.removeAllViews();
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.binding.contentFrame.getLayoutParams());
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.binding.contentFrame.addView(event.view, params);
        this.scrollDelegator.setOverlayView(event.view);
        final View holderView = event.view;
        this.binding.bottomFrame.setOnTouchListener((v, motionEvent) -> {
            final int[] location2 = new int[2];
            this.binding.bottomFrame.getLocationInWindow(location2);
            final int[] hvLocation = new int[2];
            holderView.getLocationInWindow(hvLocation);
            hvLocation[1] -= location2[1];
            final Rect holderRect = new Rect(hvLocation[0], hvLocation[1], hvLocation[0] + holderView.getWidth(), hvLocation[1] + holderView.getHeight());
            if (!holderRect.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                holderView.setVisibility(View.GONE);
                this.scrollDelegator.setOverlayView(null);
                this.binding.contentFrame.removeAllViews();
                this.binding.bottomFrame.removeAllViews();
                this.binding.bottomFrame.setOnTouchListener(null);
                if (this.detailAdapter != null) {
                    this.detailAdapter.hidePopup();
                }
                return true;
            }
            return false;
        });
        holderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holderView.setVisibility(View.VISIBLE);
                holderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                holderView.setX(event.point.x - holderView.getWidth());
                holderView.setY(event.point.y);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void snsVideoTitleGA(final SnsVideoTitleEvent event) {
        // Logged only when both the video title and product name are set, so the label never
        // contains "null".
        if (event.videoTitle != null && this.prdName != null) {
            LotteApplication.getInstance().sendGaEvent("MO_상품상세", "SNS_컨텐츠", this.prdName + "_" + event.videoTitle);
        }
    }

    /**
     * Builds a new dialog for each event and replaces the field; outside touches do not close it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void todayBenefitWebviewPopup(final TodayBenefitEvent event) {
        (this.webPopupDialog = new HtmlPopupDialog(this, event.getHtmlCode())).setCanceledOnTouchOutside(false);
        this.webPopupDialog.show();
    }

    /**
     * Looks up the tab row first. moveToReviewHeader switches the adapter to reviews, and the
     * scroll is posted so it runs after that change is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReview(final ShowReviewEvent event) {
        final int position = this.detailAdapter.indexOfItem(ProductSection.PRD_TAB.getValue());
        if (position > -1) {
            if (this.detailAdapter != null) {
                this.detailAdapter.moveToReviewHeader();
            }
            new Handler().postDelayed(() -> this.scrollToPosition(position), 0L);
        }
    }
}
