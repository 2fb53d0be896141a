package com.renlavel.lottedutyfree.productdetail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import binding.ProductDetailLayoutBinding;

import com.google.firebase.perf.metrics.Trace;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.selverel.MakeupActivity;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaHeaderResponse;
import com.renlavel.lottedutyfree.productdetail.data.qna.QnaResponse;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.option.OptionController;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEventType;
import com.renlavel.lottedutyfree.reorganization.common.BundleBuilder;
import com.renlavel.lottedutyfree.reorganization.common.CommonEventCode;
import com.renlavel.lottedutyfree.reorganization.common.CommonLogCode;
import com.renlavel.lottedutyfree.reorganization.common.EventTracker;
import com.renlavel.lottedutyfree.util.ErrorLogger;
import com.renlavel.lottedutyfree.util.UrlParamUtil;

import listener.ProductDetailListener;

import cart.CartCountObserver;
import cart.ProductActionHandler;

import java.util.ArrayList;

import link.CategoryLink;
import link.LinkEvent;
import dialog.CartResultDialog;
import event.ShowReviewEvent;

import ui.ProductNavigator;
import analytics.AnalyticsTracker;
import permission.PermissionHelper;
import bus.EventDispatcher;
import recent.RecentViewResponse;

public class ProductDetailActivity extends BaseActivity3 implements
        PrdOptionSelectionManager.GeneralCallback,
        CartCountObserver.GeneralCallback, ProductDetailListener,
        View.OnClickListener {
    private ProductDetailLayoutBinding binding;

    /**
     * Starts empty so URL and log strings built before loading never contain "null".
     */
    private String prdNo = "";

    private String prdOptNo;
    private String alsoBuy;
    private String adltPrdYn;
    private String rcCode;
    private String dispShopNo1;
    private String dispShopNo2;
    private String dispShopNo3;
    private String sale;
    private String channelCd;
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private boolean moveReview = false;

    private PermissionHelper permissionHelper;
    private ProductActionHandler cartOptionController;
    private QnaController qnaController;
    private ReviewController reviewController;
    private String ospcStockGrpNo;
    private Trace firebase_Trace;
    private String prdNm = "";
    private String brndcNm;
    private OptionController optionController;
    private boolean isFamilyDeniedYn;
    private PrdDetailDataManager prdDetailDataManager;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;
    private int prdMode;

    private void selverelLive() {
        // The callback is set before the request so the result reaches it. Only a granted CAMERA
        // permission starts the live makeup screen, and a denial does nothing.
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
                // A permission marked never-ask-again gets a rationale dialog instead of a silent
                // return.
                showPermissionAlertDialog(PermissionHelper.rationaleFor(variable));
            }
        });
        permissionHelper.requestPermission(this, Manifest.permission.CAMERA);
    }

    private void onMakeupImageSelected(Uri uri) {
        // A null uri is ignored.
        if (uri != null) {
            AnalyticsTracker.trackPhotoTry(brndcNm, prdNm);
            MakeupActivity.startMakeupWithPhoto(this, prdNo, prdOptNo, "N", uri);
        }
    }

    @NonNull
    private String getRestockNoticeUrl(String prdNo, String prdOptNo) {
        // The values are inserted as given. prdNo 100 and prdOptNo 200 give
        // .../product/prdRwhsgNtcReq?prdNo=100&prdOptNo=200&dvcSctArea=webView.
        return getBaseUrlWithSlash() + String.format("product/prdRwhsgNtcReq?prdNo=%s&prdOptNo=%s&dvcSctArea=webView", prdNo, prdOptNo);
    }

    private void moveLoginUrlPage() {
        String urlString = AppContextHolder.getLoginBaseUrl(getApplicationContext());
        // The login page gets returnurl set to this product's detail URL, so the user comes back
        // here afterwards.
        CategoryLink link = new CategoryLink(UrlParamUtil.addParam(urlString, "returnurl", getPrdDetailReturnUrl(prdDetailDataManager.getPrdDetail().prd)));
        link.setType(1003);
        EventDispatcher.getDefault().post(link);
    }

    @NonNull
    private CategoryLink makeLoginUrlLink(String urlString) {
        CategoryLink link = new CategoryLink(urlString);
        link.setType(1003);
        return link;
    }

    private static void onOverlayClick(View parent, View v) {
        // Overlay taps are forwarded to the add-to-cart button inside the given parent.
        parent.findViewById(R.id.add_to_cart_btn).performClick();
    }

    private void onOptionItemClick(PrdChocOptItem item) {
        // The selection is kept only when the item's soYn is "Y" (any case) and it is not a
        // pre-order, or when the item is offline-exclusive. A null item always clears it.
        if ((item == null) ||
                ((!"Y".equalsIgnoreCase(item.soYn) || isPreOrder()) &&
                        !item.isOfflineExclsvPrdYn())) {
            optionController.setSelectedOption(null);
            optionController.reset();
        }
    }

    private void onPackageOptionItemClick(final PrdChocOptItem item) {
        // For package options, only an offline-exclusive item keeps the current selection.
        if (item == null || !item.isOfflineExclsvPrdYn()) {
            optionController.setSelectedOption(null);
            optionController.reset();
        }
    }

    private void hideOptionBox() {
        // The option views are cleared before the action bar and bottom layout are shown again.
        ProductNavigator.hide(binding.optionBoxView, binding.optionBoxParent);
        binding.optionListContainer.removeAllViews();
        optionController.reset();
        binding.actionBar.setVisibility(View.VISIBLE);
        binding.actionBar.show();
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    private static void onCouponOverlayClick(View view, View v) {
        view.findViewById(R.id.add_to_cart_btn).performClick();
    }

    private void onSuccessBuyNow(CartBuyInfoRequest request, boolean isQuickPay) {
        // afterBuyNowDelay runs 1000 ms later on every path, whether or not the user is logged in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductDetailActivity.afterBuyNowDelay(ProductDetailActivity.this);
            }
        }, 1000L);
        if (LotteApplication.getInstance().isLoggedIn()) {
            String urlString = prdDetailDataManager.isOverseas() ? AppContextHolder.getOverseasOrderUrl(getApplicationContext())
                    : AppContextHolder.getOrderUrl(getApplicationContext());
            EventDispatcher.getDefault().post(new CategoryLink(urlString));
        } else {
            Prd prd = prdDetailDataManager.getPrdDetail().prd;
            if (prd != null && prd.isColorLensPrd()) {
                String urlString = AppContextHolder.getBaseUrl(getApplicationContext(), false, true) + "/member/login";
                CategoryLink link = new CategoryLink(UrlParamUtil.addParam(urlString, "returnurl",
                        getPrdDetailReturnUrl(prdDetailDataManager.getPrdDetail().prd)));
                link.setType(1003);
                EventDispatcher.getDefault().post(link);
            } else {
                String urlString = UrlParamUtil.addParam(UrlParamUtil.addParam(AppContextHolder.getLoginBaseUrl(getApplicationContext()), "orderYn", "Y"), "returnurl",
                        getPrdDetailUrl(prdNo, prdOptNo));
                EventDispatcher.getDefault().post(makeLoginUrlLink(urlString));
            }
        }
        // The checkout event is sent after the navigation has been posted, on every branch.
        requestItemOptionCategorySendGa(request.cartInfoList, AnalyticsEventType.EVENT_BEGIN_CHECKOUT.getName(), request.payType, isQuickPay);
    }

    private void onSuccessRegisterCart(CartInfoRequest request) {
        hideOptionBox();
        if (request.cartInfoList != null && request.cartInfoList.size() > 0) {
            requestItemOptionCategorySendGa(request.cartInfoList, AnalyticsEventType.EVENT_ADD_TO_CART.getName(), null, false);
        }
        // A single cart line that matches the current option fires the cart script. Any other
        // option, or several lines, goes to sendTmaOptData instead.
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
            // The dialog uses layout 3 for domestic products and 4 for overseas ones. It is
            // skipped while the activity is finishing.
            int layoutType = 3;
            if (prdDetailDataManager.isOverseas())
                layoutType = 4;

            CartResultDialog cartInfoDialog = new CartResultDialog(this, layoutType, true, "");
            cartInfoDialog.show();
        }
        // The cart option controller is closed even when no dialog was shown.
        cartOptionController.close();
    }

    private static void onRecentViewInfo(RecentViewResponse response) throws Exception {
    }

    private static void onRecentViewInfoError(Throwable throwable) throws Exception {
        ErrorLogger.debug("", "setRecentViewInfo Exception");
    }

    private void processRestock(Prd prd) {
        // When tvJjgContainer is visible, the order check runs instead of the restock request. The
        // wishlist event below is logged in both cases.
        if (binding.actionBar.tvJjgContainer.getVisibility() == View.VISIBLE) {
            getOrderRsCheck(this, prd);
        } else if (cartOptionController != null) {
            cartOptionController.requestRestock(prdNo, prdOptNo, prd.adltPrdYn, 1003);
        }

        CommonEventCode info = CommonEventCode.factory.create(prdDetailDataManager.getPrdDetail(), "재입고알림");
        EventTracker.instance.trackEvent(AnalyticsEventType.EVENT_ADD_TO_WISHLIST.getName(), BundleBuilder.instance.build(info));
    }

    private void onPrdDetailReady(Boolean aBoolean) throws Exception {
        processPrdDetailNative();
        // isReserveReset is cleared after the action bar is refreshed, so the refresh runs once
        // per flag.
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

    private String getPrdDetailRestockReturnUrl(String prdNo, String prdOptNo, String returnOAL) {
        // returnOAL "Y" (any case) marks the link as on/off. from=restock_notify is then appended.
        boolean isOnOff = "Y".equalsIgnoreCase(returnOAL);
        String urlString = AppContextHolder.buildUrl(new LinkEvent(prdNo, prdOptNo, isOnOff));
        urlString = UrlParamUtil.addParam(urlString, "from", "restock_notify");
        return urlString;
    }

    private void processPrdDetailNative() {

        final Prd prd = prdDetailDataManager.getPrdDetail().prd;

        // A missing product ends the screen through the alert unless isFamilyDeniedYn is set.
        if (prd == null && !isFamilyDeniedYn) {
            hideLoading();
            showAlert(getString(R.string.product_detail_not_found), (dialog, which) -> finish());
            return;
        }

        // When the product belongs to an expired ospc event, the activity relaunches itself with
        // the same extras plus is_off_product and on_off_conversion set to true, then finishes.
        // Keep these extras in step with the keys this activity reads.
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

        // 1002 is used for overseas products and 1001 otherwise. The action bar receives this
        // mode.
        prdMode = prdDetailDataManager.isOverseas() ? 1002 : 1001;

        // prdOptNo is replaced by the product's own option here, before the cart return URL and
        // option layout are built from it below.
        prdOptNo = prd.getPrdOptNo();

        setDisplaySize();

        brndcNm = prd.brndcNm;

        // Clearing isReSet first makes the module reset happen once per flag.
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

        // The trace stops only after all the initial requests have been issued.
        if (firebase_Trace != null) firebase_Trace.stop();

        // moveReview is cleared so the review section is opened only on the first load.
        if (moveReview) {
            onShowReview(new ShowReviewEvent());
            moveReview = false;
        }

        setOnOffPrdView(prdDetailDataManager.isOnOffPrd);

        // Replacing '#' with '"' keeps the length, so cutting at the original length is safe. Up
        // to 20 chars are kept; "Lip#Tint" with brndNo 12 and prdNo 345 gives 12_345_Lip"Tint.
        String prdNmSubStr = prd.prdNm != null ?
                prd.prdNm.replace("#", "\"").substring(0, Math.min(prd.prdNm.length(), 20)) : "";


        String shortProductName = prd.brndNo + "_" + prd.prdNo + "_" + prdNmSubStr;

        new CommonLogCode().logProductView(prdNo, shortProductName, prd.saleUntPrc + "", prdDetailDataManager.getPrdDetail().getCategoryPathNm());

        familyMallOnlySale(prd);

    }

    private void reInitialRequestQnaList() {
        ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        Prd prd = prdDetail != null ? prdDetail.prd : null;
        PrdChocOpt prdChocOpt = prd != null ? prd.prdChocOpt : null;
        QnaHeaderResponse qnaHeaderResponse = prdDetailDataManager.getQnaHeaderResponse();

        // All three of prd, its option data and the QnA header must be present, or no request is
        // made. This call reloads page 1 and replaces the list, while the initial request only
        // refreshes the header.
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

    private boolean isPreOrder() {
        // Returns false when the detail or its product is not loaded yet.
        ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        Prd prd = prdDetail != null ? prdDetail.prd : null;
        if (prd != null) {
            return prd.isPreOder();
        }
        return false;
    }

    private boolean isPurchaseRejected(final Prd prd) {
        // Rejection applies only to psptMember users buying color lens products. It shows the
        // alert as a side effect, and prd must be non-null.
        if (!LotteApplication.getInstance().isPsptMember()) return false;
        if (!prd.isColorLensPrd()) return false;

        showAlert(getString(R.string.color_lens_purchase_restricted));

        return true;
    }
}
