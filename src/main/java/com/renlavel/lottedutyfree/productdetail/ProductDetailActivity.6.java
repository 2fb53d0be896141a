package com.renlavel.lottedutyfree.productdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import databinding.ProductDetailLayoutBinding;
import chocoption.ChocOptionPair;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.ProductWishlistAdder;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaPagingInfo;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdasPagingInfo;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdTypeInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.productdetail.option.OptionController;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEventType;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.reorganization.common.BundleBuilder;
import com.renlavel.lottedutyfree.reorganization.common.CommonEventCode;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.reorganization.ui.productdetail.OffShopLocationActivity;
import com.renlavel.lottedutyfree.reorganization.ui.productdetail.ProductDetailOffActivity;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.StringUtils;
import com.renlavel.lottedutyfree.util.UrlParamUtil;

import listener.ProductDetailListener;

import cart.CartCountObserver;
import java.util.List;

import share.ShareDialog;

import imagechooser.ImageChooserHelper;

import navigator.ProductNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import link.LinkEvent;
import link.LinkNavigator;

import api.ApiClientFactory;

import service.LdfService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.renlavel.lottedutyfree.corner.common.event.CartClickEvent;
import com.renlavel.lottedutyfree.productdetail.event.BackEvent;
import event.BuyNowEvent;
import event.ChangeOption1Event;
import event.HideReviewOptionEvent;
import event.KeepingPricePopupEvent;
import event.MoveToGiftTopEvent;
import event.MoveToReviewListEvent;
import event.Option1ChangeEvent;
import event.PcsDiscountEvent;
import com.renlavel.lottedutyfree.productdetail.event.QnaOption1ChangeEvent;
import com.renlavel.lottedutyfree.productdetail.event.QnaOption2ChangeEvent;
import event.QnaTypeChangeEvent;
import com.renlavel.lottedutyfree.productdetail.event.ReviewOption2ChangeEvent;
import event.ReviewSortEvent;
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent;

public class ProductDetailActivity extends BaseActivity3
        implements
        PrdOptionSelectionManager.GeneralCallback,
        CartCountObserver.GeneralCallback,
        ProductDetailListener,
        View.OnClickListener {
    private static final String TAG;

    private static final int REQUEST_LOGIN = 1001;
    private static final int REQUEST_LOGIN_PRD_DETAIL = 1003;
    private static final int REQUEST_LOGIN_REFRESH = 1004;
    private static final int REQUEST_NOSELL_LOGIN_REFRESH = 1009;
    private static final int REQUEST_CHECK_BARCODE_ITEM = 1010;
    private static final int REQUEST_OPT_SELECT = 1020;


    boolean isOptionChange;
    private String prdNo = "";
    private PrdDetailDataManager prdDetailDataManager;
    private OptionController optionController;
    private QnaController qnaController;
    private ReviewController reviewController;
    private int prdMode;
    private LinearLayoutManager linearLayoutManager;
    private List<PcsPrdOptList> pcsList;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;

    /*product detail layout*/
    private PrdActionBarScrollBehavior prdActionBarScrollBehavior;
    private ProductDetailLayoutBinding binding;

    private SnsInfo snsInfo;

    private String prdOptNo;

    private ShareDialog sharePopupDialog;

    private ImageChooserHelper imageChooserHelper;


    private void setupRecyclerView() {
        prdDetailModuleListAdapter = new PrdDetailModuleListAdapter(
                prdMode, null, this, viewControlSubject, disposables
        );
        prdDetailModuleListAdapter.setData(prdDetailDataManager);
        setLinearLayoutManager();

        /**
         * PCS 옵션 목록이 있을 때만 pcs 데이터를 설정한다.
         */
        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        // PCS data is set only when the detail carries a non-empty PCS option list. Otherwise
        // pcsList keeps its current value, and showOptionBox passes that on.
        if (productDetail.isNotEmptyPcsPrdOptList()) {
            setPcsData();

        }

        // Change animations are turned off only when the animator is a SimpleItemAnimator.
        // Item-changed refreshes then rebind in place instead of cross-fading.
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        binding.recyclerView.setAdapter(prdDetailModuleListAdapter);

        // The decoration is computed after setData and setAdapter, so the position the adapter
        // reports for 50 reflects the loaded modules.
        int lastPosition = prdDetailModuleListAdapter.getLastPosition(50);
        setItemDecoration(binding.recyclerView, lastPosition);
    }


    private void showAlertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false)
                .setMessage(getString(StringRes.d9))
                .setPositiveButton(getString(StringRes.O), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainViewPagerActivity in the
                        // task forward and finishes every activity above it, this one included.
                        // The dialog is not cancelable, so this button is the only way out.
                        Intent intent = new Intent(TedPermissionProvider.context, MainViewPagerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ProductDetailActivity.this.startActivity(intent);
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    private void showFirstPrdDetail() {

        binding.fabLayout.setVisibility(View.VISIBLE);
        // The FAB is made visible and set up before the list and the bottom action bar.
        setupFabLayout();
        setupRecyclerView();
        setupBottomActionBar();

        // The overseas flag is only ever set to true here, never reset to false.
        if (prdDetailDataManager.isOverseas()) {
            binding.prdActionBar.setOverseas(true);
        }

    }

    private void showJjg() {
        ProductWishlistAdder helper = new ProductWishlistAdder(this, prdNo, prdOptNo);
        helper.add();
        /**
         * Analytics add jjim
         */

        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        CommonEventCode eventCode = CommonEventCode.Companion.of(productDetail, "\ud488\uc808\uc608\uc57d");
        // The wishlist event is logged right after add() returns, using the event code built from
        // the product detail.
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEventType.EVENT_ADD_TO_WISHLIST.getEventValue(), BundleBuilder.INSTANCE.build(eventCode));
    }


    private void showMinimumQuantity(Context context, int minQty) {
        StringUtils.showMessage(
                context,
                context.getString(StringRes.o9, minQty)
        );
    }

    /**
     * Nothing opens when there is no promotion info. The bottom action bar and FAB are hidden
     * while the box is shown.
     */
    private void showOptionBox(Prd sourceProduct) {
        PrdDtlPromInfo prdDtlPromInfo = prdDetailDataManager.getPrdDtlPromInfo();
        if (prdDtlPromInfo == null) {
            return;
        }
        int maxQty = prdDetailDataManager.getPrdDetail().getMinQty();
        int minBuyQty = prdDetailDataManager.getPrdDetail().getMinBuyQty();
        // The minimum-quantity message appears only when more than one unit must be bought.
        if (minBuyQty > 1) {
            showMinimumQuantity(this, minBuyQty);
        }
        // Quick pay counts as available only for "Y", in any case. A null or any other value gives
        // false.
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
        // isOptionChange is consumed by a single opening, so the next box opens in normal mode.
        if (isOptionChange)
            isOptionChange = false;
    }

    private void showSharePopup(SharePopupEvent event) {
        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        // The share dialog is created once and reused. Touching outside does not cancel it, and
        // its data is replaced on every show.
        if (sharePopupDialog == null) {
            sharePopupDialog = new ShareDialog(this, glideRequestManager);
            sharePopupDialog.setCanceledOnTouchOutside(false);
        }
        sharePopupDialog.setShareData(productDetail.getDispImgUrl(), this.snsInfo, event);

        sharePopupDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    private void startSmoothScroll(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(ProductDetailActivity.this) {
            @Override protected int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the target item's top with the top of the list.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // The scroll runs through the layout manager kept in linearLayoutManager.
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
    public void accessFamilyCheck(String prdNo, String prdNoOptNo) {

        // The service is created lazily on first use and kept for later calls.
        if (ldfService == null) {
            ldfService = ApiClientFactory.getRetrofit().create(LdfService.class);

        }
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        // Without a login session, no request is made.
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
                        // The flag is stored and the alert shown only on a successful response
                        // with a body whose staff-grade flag is true. Failures show nothing.
                        if (prdTypeInfo.isStaffGrdYn()) {
                            setFamilyDeniedYn(ProductDetailActivity.this, prdTypeInfo.isStaffGrdYn());
                            callShowAlertDialog(ProductDetailActivity.this);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPcsDiscount(PcsDiscountEvent event) {
        prdDetailModuleListAdapter.refreshPriceItem(event);

    }

    public String getPrdDetailReturnUrl(Prd sourceProduct) {
        String prdDtlUrl = getPrdDetailUrl(sourceProduct);
        // Adds "from=prd_detail" to the detail link built from the product and option numbers.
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
     * Opens the offline detail for the same product, then finishes this screen so back does not
     * return here.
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
        LinkNavigator.open(this, url, "01");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    public void hideReviewOptionPopup(HideReviewOptionEvent event) {
        // Clears the overlay reference and popup views, then drops the touch listener so the
        // overlay stops intercepting touches.
        prdActionBarScrollBehavior.setPopupOverlay(null);
        binding.popupContainer.removeAllViews();
        binding.popupOverlay.setOnTouchListener(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToGiftTopEvent(MoveToGiftTopEvent moveToGiftTopEvent) {
        if (prdDetailModuleListAdapter != null) {
            int position = prdDetailModuleListAdapter.getPosition(106);
            // Jumps without animation and places the item at the top edge (offset 0).
            linearLayoutManager.scrollToPositionWithOffset(position, 0);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moveToReviewListTop(MoveToReviewListEvent eventBus) {
        // Runs only once the review filter tab height is known (above 0). The offset is negated so
        // the item at position 12 lands that many pixels above the top edge. For example, a height
        // of 120 scrolls it to -120, leaving the list just below that tab.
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
        PrdasPagingInfo pagingInfo = prdDetailDataManager.getPrdasPagingInfo();
        if (pagingInfo != null) {
            int totalFilterCount = prdDetailDataManager.getTotalFilterReviewCount();
            // Either condition keeps load-more on. For example, 20 reviews loaded of 35 gives
            // true, and 35 of 35 still gives true while the paging info says it is not the last
            // page. Without paging info it is always false.
            return prdDetailDataManager.getReviewList().size() < totalFilterCount || !pagingInfo.isLastPage();
        }
        return false;
    }

    public boolean needQnaLoadMore() {
        // With 10 or fewer filtered questions, load-more is never offered, whatever the paging
        // info says. Above that, only the last-page flag decides.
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
        Intent intent = new Intent(this, OffShopLocationActivity.class);
        intent.putExtra("popupUrl", oflShopInfoList.getWebViewUrl());
        startActivity(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_LOGIN == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                AppLogger.debug(TAG, "data: " + data);

                String from = data.getStringExtra("from");
                if (!TextUtils.isEmpty(from)) {
                    // Only "refresh" reloads the detail. Other values are ignored.
                    switch (from) {
                        case "refresh":
                            resetAndReloadPrdDetail();
                            break;
                    }
                }
            }
        } else if (REQUEST_LOGIN_PRD_DETAIL == requestCode) {
            if (RESULT_OK == resultCode && data != null) {
                String from = data.getStringExtra("from");
                // An empty "from" does nothing. Any non-empty value other than the price refresh
                // marks that login is still needed.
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
            if (RESULT_OK == resultCode && data != null) {
                String prdOptNo = data.getStringExtra("prdOptNo");
                if (!TextUtils.isEmpty(prdOptNo)) {
                    // The new option number is stored before the reload so that the reload picks
                    // it up.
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
            if (RESULT_OK == resultCode && data != null) {
                String prdNo = data.getStringExtra("prdNo");
                String prdOptNo = data.getStringExtra("prdOptNo");
                // Navigation happens only when the returned product number differs, ignoring case,
                // from the one shown.
                if (!this.prdNo.equalsIgnoreCase(prdNo)) {
                    LinkEvent linkEvent = new LinkEvent(prdNo, prdOptNo, true, false);
                    onLinkEvent(linkEvent);
                }
            }
        } else if (REQUEST_NOSELL_LOGIN_REFRESH == requestCode) {
            // This branch runs whatever the result code, but only once the adapter exists.
            if (prdDetailModuleListAdapter != null) {
                prdDetailModuleListAdapter.refreshItemChanged(111, "refresh");
                requestGetIntrstPrdYn(prdNo);
            }
        } else {
            // Every other request code is passed on to the image chooser helper.
            imageChooserHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event) {
        finish();
    }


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

        // Panels close one per press in this order: option select, with-box, option box. The
        // activity handles back only when none of them is visible.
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
        requestBuyNowPrd(buyNowEvent.buyInfoRequest, buyNowEvent.isQuickPay);
    }


    /**
     * 장바구니 담기
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartClickFromWithPrd(CartClickEvent cartClickEvent) {
        requestTpSctCd(cartClickEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOption1(ChangeOption1Event event) {
        //세부 옵션 선택 처리
        requestPrdChocOpt2PrdOptNoAjax(prdNo, event.optionGroupCode, event.optionItemCode, event.inputValue);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeQnaOption1(QnaOption1ChangeEvent event) {
        PrdChocOptItem option1Item = event.selection.item;
        QnaHeaderResponse qnaHeaderResponse = this.prdDetailDataManager.getQnaHeaderResponse();

        // Option 1 is applied to the query and the list is requested before the option 2 list is
        // fetched. The option 2 list therefore arrives separately and only replaces the stored QnA
        // option 2 list.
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
        qnaController
                .getPrams()
                .setPrdInqTpCd(event.selection.code.comCd);
        requestQnaListByFilter();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReivewSort(ReviewSortEvent event) {
        // Every filter field is copied into the parameters before the request, so the request sees
        // the whole new filter.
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
        // The first option is set together with the product's choice-option count.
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
        // The overlay is closed after the request is issued. Its touch listener is removed so
        // touches reach the list again.
        binding.popupContainer.removeAllViews();
        binding.popupOverlay.removeAllViews();
        binding.popupOverlay.setOnTouchListener(null);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeReviewOption1(Option1ChangeEvent event) {
        int prdChocOptCnt = prdDetailDataManager.getPrdDetail().prd.prdChocOpt.prdChocOptCnt;
        PrdChocOptItem option1Item = event.optionItem;


        optionController.requestReviewOption2List(
                option1Item,
                new ResultCallback<PrdChocOpt2ListResponse>() {
                    @Override
                    public void onResult(@NonNull PrdChocOpt2ListResponse result) {
                        accessPrdDetailDataManager(ProductDetailActivity.this).setReviewPrdOpt2List(result.prdChocOptList);
                        // The second option is shown only if the adapter still exists when the
                        // result arrives.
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


}
