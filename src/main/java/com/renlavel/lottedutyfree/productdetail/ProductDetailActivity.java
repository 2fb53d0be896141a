package com.renlavel.lottedutyfree.productdetail;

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
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.home.data.sub_data.ExchrtRate;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.OrderRsCheckInfo;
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
import com.renlavel.lottedutyfree.util.UrlParamUtil;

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

import api.ApiCall;
import api.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import benefit.BenefitPopupDialog;

import viewcontrol.ViewControlEvent;

import navigator.ProductNavigator;

import mediahelper.ImageChooserHelper;
import mediahelper.PermissionHelper;

public class ProductDetailActivity extends BaseActivity3 implements PrdOptionSelectionManager.GeneralCallback,
        CartCountObserver.GeneralCallback, ProductDetailListener, View.OnClickListener {

    private static final String TAG = "ProductDetailActivity";
    private Handler handler = new Handler();

    private String prdNo = "";
    private String prdOptNo;
    private String ospcStockGrpNo;
    private boolean isFamilyDeniedYn;
    private ProductDetailLayoutBinding binding;
    public static int rootY;
    private boolean isSale = false;
    private String prdTpSctCd;
    private boolean moveReview = false;
    private String prdNm = "";
    Timer timer = new Timer();
    private QnaController qnaController;
    private ReviewController reviewController;
    private OptionController optionController;
    private PrdOptionSelectionManager prdOptSelectMgr;
    private ShareDialog sharePopupDialog;
    private BenefitPopupDialog benefitPopupDialog;
    private PrdDetailDataManager prdDetailDataManager;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;
    private ActionBarLayoutBase.ActionBarEventCallback actionBarEventCallback;
    private ViewConfiguration viewConfiguration;
    private LinearLayoutManager linearLayoutManager;
    private PrdActionBarScrollBehavior prdActionBarScrollBehavior;
    private ProductCartHandler cartOptionController;
    private ImageChooserHelper imageChooserHelper = new ImageChooserHelper(this::qnaImageAddedCallback);
    private PermissionHelper permissionHelper = new PermissionHelper();
    private List<PcsPrdOptList> pcsList = new ArrayList<>();
    public static final String EVENT_CATEGORY = "MO_상품상세";
    public static final String EVENT_ACTION = "SNS_콘텐츠";
    public static final String EVENT_ACTION_TOP = "TOP버튼";
    private int prdMode;
    private PublishSubject<Boolean> dealInfo = PublishSubject.create();
    private PublishSubject<Boolean> prdInfo = PublishSubject.create();
    private Trace firebase_Trace;

    private final ProductInnerItemsHelper REVIEW_LOAD_MORE_ITEM = new ProductInnerItemsHelper(0);
    boolean reviewLoadMore = false;
    boolean qnaLoadMore = false;

    private boolean isOnOffConversion; // 온오프 전환상품 여부
    boolean isOptionChange;
    private boolean isRequestCartCnt;
    public static final String LDFS_RECENT_PRD = "ldfsRecentPrd"; //온오프 최근본상품
    private String cateNml; //상품 카테고리명

    private String sale;
    private String dispShopNo1, dispShopNo2, dispShopNo3;
    private String alsoBuy;
    private String rcCode, channelCd, brndcNm;
    private SnsInfo snsInfo;
    private String utmSource, utmCampaign, utmMedium;
    private String adltPrdYn;

    /**
     * These static accessors expose private fields and methods to other classes in this package.
     * They add no logic of their own.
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

    static void setIsFamilyDeniedYn(ProductDetailActivity activity, boolean isFamilyDeniedYn) {
        activity.isFamilyDeniedYn = isFamilyDeniedYn;
    }

    static void setIsRequestCartCnt(ProductDetailActivity activity, boolean isRequestCartCnt) {
        activity.isRequestCartCnt = isRequestCartCnt;
    }

    static void setSnsInfo(ProductDetailActivity activity, SnsInfo snsInfo) {
        activity.snsInfo = snsInfo;
    }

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

    private void closeOptionBox() {
        hideOptionBox();
    }

    private void closeWithBox() {
        ProductNavigator.collapse(binding.optionBoxContainer, null);
    }

    /**
     * Looks up the stock group number for an option in four sources, in this order: the option-1
     * list of the product data, the option-1 adapter, the option-2 list of the product data, and
     * the option-2 adapter. The first non-empty value wins. If every source fails, the result is
     * "" and never null.
     */
    private String getOspcStockGrpNoInChocOptList(String selectedOptNo) {
        String ospcStockGrpNo = "";
        try {
            // Any exception while walking the product data, such as a missing prd or prdChocOpt,
            // is swallowed here. The lookup then moves on to the adapter, so this is not an error
            // path.
            List<PrdChocOptItem> prdOpt1List = prdDetailDataManager.getPrdDetail().prd.prdChocOpt.prdChocOpt1List;
            if (prdOpt1List != null && prdOpt1List.size() > 0) {
                for (int i = 0; i < prdOpt1List.size(); i++) {
                    PrdChocOptItem prdChocOptItem = prdOpt1List.get(i);
                    // The loop stops at the first item whose option number matches, even if that
                    // item's group number is empty. An empty value is what lets the next source be
                    // tried.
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
                        if(prdChocOptItem.prdOptNo.equals(selectedOptNo)) {
                            ospcStockGrpNo = prdChocOptItem.getOspcStockGrpNo();
                            break;
                        }
                    }
                }
            }
        }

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
     * This only acts on family-mall-only products. Access is refused when the grade is not "N", is
     * not "99" with a family session, and differs from the session's grade. For example, a grade
     * "99" product with a family session is allowed and needs only a login. A grade "05" product
     * is allowed only when the session grade is also "05".
     */
    private void familyMallOnlySale(Prd prd) {
        if(prd.getfamlyMallOnlySaleYn()) {
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();

            if(!Objects.equals(prd.getStaffGrdCd(), "N")
                    && (!Objects.equals(prd.getStaffGrdCd(), "99") || !loginSession.isFamily())
                    && !Objects.equals(prd.getStaffGrdCd(), loginSession.getStaffGrdCd())) {
                // A refused user who is logged in stays on the page and sees an alert. A user who
                // is not logged in is sent to login and this screen is finished.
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

    private String appendOspcStockGrpNo(String url, String optNo) {
        return !TextUtils.isEmpty(optNo) ? UrlParamUtil.appendParam(url, "ospcStockGrpNo", optNo) : url;
    }

    private String appendOptNoAndAdltPrdYn(String url, String prdOptNo) {
        if(!TextUtils.isEmpty(prdOptNo)) url = UrlParamUtil.appendParam(url, "prdOptNo", prdOptNo);
        if(!TextUtils.isEmpty(adltPrdYn)) url = UrlParamUtil.appendParam(url, "adltPrdYn", adltPrdYn);
        return url;
    }

    /**
     * lodfsLoginYN must not be null, because equalsIgnoreCase is called on it. The flag is added
     * only when it is "Y" in any case, so "N" adds nothing.
     */
    private String appendFamilyInfo(String url, String lodfsLoginYN, String lodfsStaffGrdCd) {
        if (lodfsLoginYN.equalsIgnoreCase("Y"))
            url = UrlParamUtil.appendParam(url, "lodfsLoginYN", lodfsLoginYN);
        if (!TextUtils.isEmpty(lodfsStaffGrdCd)) url = UrlParamUtil.appendParam(url, "lodfsStaffGrdCd", lodfsStaffGrdCd);

        return url;
    }

    @NonNull
    private String getBaseUrlWithSlash() {
        return AppContextHolder.getBaseUrl(this, true);
    }

    @NonNull
    private String getDetailInfoGdncUrl(String prdOptNo, String ospcStockGrpNo) {
        // Parameters are appended in the order prdOptNo, adltPrdYn, ospcStockGrpNo. Only a null
        // argument falls back to the field. An explicit "" passes through and is then left out of
        // the URL.
        String url = appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailBottomGdnc?prdNo=%s", prdNo), prdOptNo),
                ospcStockGrpNo == null ? this.ospcStockGrpNo : ospcStockGrpNo);
        return url;
    }

    @NonNull
    private String getDetailInfoUrl(String prdOptNo) {
        String detailInfoUrl  = getBaseUrlWithSlash() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s",prdNo);
        // This URL always uses the field value. It never uses a per-option group number.
        detailInfoUrl = appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(detailInfoUrl, prdOptNo), ospcStockGrpNo);
        return detailInfoUrl;
    }

    @NonNull
    private String getDetailGuideUrl(String prdOptNo) {
        // The guide URL never carries ospcStockGrpNo.
        return  appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewOperationGuide?prdNo=%s", prdNo), prdOptNo);


    }

    /**
     * A null response and any error both end with no feedback. The cart option opens only when the
     * server does not ask for a message.
     */
    private void getOrderRsCheck(Context context, final Prd prd) {
        ApiCall apiCall = new ApiCall(
                ldfService.requestOrderRsCheck(prdNo, prdOptNo),
                new ApiCallback<OrderRsCheckInfo>() {
                    @Override
                    public void onResponse(OrderRsCheckInfo orderRsCheckInfo) {

                        if (orderRsCheckInfo == null) {
                            return;
                        }
                        if (orderRsCheckInfo.isGetProcRsltMsgYn()) {
                            String failCausDesc =
                                    orderRsCheckInfo.failCausDesc();

                            // The alert cannot be cancelled, so the user must press OK. Its button
                            // does nothing else.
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
                                // 1003 is passed as the request code for the cart option screen.
                                cartOptionController.showCartOption(prdNo, prdOptNo, prd.adltPrdYn, 1003);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, @NonNull Throwable t) {

                    }
                }, this);

        cancelOnDestory(apiCall);
        apiCall.execute();
    }

    private void directBuyNow(Prd prd) {
        CartBuyInfoRequest nowCartInfoRequest = new CartBuyInfoRequest();
        ArrayList<CartInfoItem> cartInfoItems = getCartInfoItems(prd);
        nowCartInfoRequest.cartInfoList = cartInfoItems;
        org.greenrobot.eventbus.EventBus.getDefault().post(nowCartInfoRequest);
    }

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
        // Amount-unit products use the sale unit price. All other products use the promotion
        // discount amount. The value is narrowed to double.
        cartInfoItem.srpDscntAmt = (PrdOptionBoxLayout.isAmtUnt(prd) ? prd.saleUntPrc : prdDtlDscntInfo.srpDscntAmt).doubleValue();
        cartInfoItem.ordQty = String.valueOf(prdDtlPromInfo.getMinBuyQty());
        cartInfoItems1.add(cartInfoItem);
        return cartInfoItems1;
    }

    /**
     * Returns 0 when there is no detail data, no exchange rate, a null amount, or any exception.
     * Callers therefore never get null.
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
     * prdOptNo must not be null. The match ignores case, and an empty pcsList always gives false.
     */
    private boolean getIsPcsOption(String prdOptNo) {
        for (PcsPrdOptList pcsPrdOptList : pcsList) {
            if (prdOptNo.equalsIgnoreCase(pcsPrdOptList.prdOptNo)) {
                return true;
            }
        }
        return false;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver only raises a flag. The reset itself happens where isReserveReset is
            // read.
            prdDetailDataManager.isReserveReset = true;
        }
    };

    private BusHelper.ShareListener softKeyboardToggleListener = new BusHelper.ShareListener() {
        @Override
        public void onToggleSoftKeyboard(int height, boolean isOpen) {
            // The height is forwarded on every toggle. The hidden callback runs only when the
            // keyboard closes.
            binding.optionSelectLayout.onSoftKeyboardToggle(height, isOpen);
            if (!isOpen) {
                binding.optionSelectLayout.onSoftKeyboardHidden();
            }
        }
    };

    final Runnable moveReviewRunnable = new Runnable() {
        @Override
        public void run() {
            // The adapter may not exist yet when this runnable fires, so it is checked before use.
            if (prdDetailModuleListAdapter != null) {
                prdDetailModuleListAdapter.tabMoveReview();
            }
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            viewControlSubject.onNext(new ViewControlEvent.Builder()
                    .type("onScroll")
                    .build());

            // The threshold is half the system touch slop. With a slop of 16 px, dy of -9 shows
            // the buttons and dy of 9 hides them. Any dy between -8 and 8 leaves them as they are.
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
            // The current item index is estimated from the average item height, not read from the
            // layout manager. For example, a range of 5000 over 10 items gives 500 per item. An
            // offset of 4600 then rounds 9.2 to index 9, which counts as the last item.
            float itemAverageHeight = verticalScrollRange * 1.0f / layoutManager.getItemCount();
            int itemIndex = 0;
            if (verticalScrollOffset != 0) {
                // A zero average height is replaced by 1 so the division stays finite.
                itemIndex = Math.round(verticalScrollOffset / (itemAverageHeight != 0 ? itemAverageHeight : 1));
            }

            // Reached the last item: load the next page of reviews (tab 12) or Q&A (tab 14)
            if (itemIndex >= layoutManager.getItemCount() - 1 && prdDetailModuleListAdapter != null) {

                // reviewLoadMore is set before the check, so this branch runs once until the flag
                // is cleared. It stays set even when no request is made.
                if (prdDetailModuleListAdapter.tabSelectType == 12 && !reviewLoadMore) {
                    reviewLoadMore = true;
                    if (needLoadMore()) {
                        callRequestMoreReviewList(ProductDetailActivity.this);
                        // The footer shows loading only after the request has been issued.
                        REVIEW_LOAD_MORE_ITEM.setLoading();
                    } else {
                        // The "load complete" footer appears only when more than 10 reviews are
                        // loaded. Shorter lists show no end marker.
                        if (prdDetailDataManager.getReviewList().size() > 10) {
                            REVIEW_LOAD_MORE_ITEM.setLoadComplete();
                        }
                    }
                } else if (prdDetailModuleListAdapter.tabSelectType == 14 && !qnaLoadMore) {

                    // Unlike reviews, the Q&A flag is set only when a request is actually sent. A
                    // list with nothing left keeps re-checking on every scroll at the end.
                    if (needQnaLoadMore()) {
                        qnaLoadMore = true;
                        callRequestMoreQnaList(ProductDetailActivity.this);
                    }
                }
            }
            j0.a_2.c(recyclerView);
        }
    };

}
