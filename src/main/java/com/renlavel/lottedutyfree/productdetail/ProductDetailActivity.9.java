package com.renlavel.lottedutyfree.productdetail;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ProductDetailLayoutBinding;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.util.StringUtils;
import com.renlavel.lottedutyfree.util.UrlParamUtil;

import detail.ProductDetailListener;

import cart.CartCountObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import events.PrecalcResultEvent;
import events.ProductReloadEvent;

import com.renlavel.lottedutyfree.productdetail.precalc.PreCalcInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import link.LinkEvent;

import api.ApiManager;

import dialog.TodayBenefitDialog;

import recent.RecentViewRequest;

import detailevent.CmpsPrdOpt2;
import detailevent.PcsSelectionStateEvent;
import detailevent.PointAnchorBelow;
import detailevent.PointAnchorRight;
import detailevent.PrdDetailGdncBtnEvent;
import detailevent.PreCalcEvent;
import detailevent.QnaEvent;
import detailevent.RecommandProductEvent;
import detailevent.ReviewEvent;
import detailevent.ReviewListEvent;
import detailevent.SnsVideoTitleEvent;
import detailevent.TodayBenefitEvent;
import com.renlavel.lottedutyfree.triptalk.ui.place.CountrySelectEvent;
import com.renlavel.lottedutyfree.productdetail.event.ZoomImageEvent;

/**
 * Product detail screen. Reacts to EventBus events posted on the main thread, places anchored
 * popups in popupOverlay and loads the native and web detail data for prdNo.
 */
public class ProductDetailActivity extends BaseActivity3 implements PrdOptionSelectionManager.GeneralCallback, ProductDetailListener, View.OnClickListener, CartCountObserver.GeneralCallback {

    public static int rootY;
    private String adltPrdYn;
    private TodayBenefitDialog benefitPopupDialog;
    private ProductDetailLayoutBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private String ospcStockGrpNo;
    private PrdActionBarScrollBehavior prdActionBarScrollBehavior;
    private PrdDetailDataManager prdDetailDataManager;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;

    private String prdNo = "";
    private String prdNm = "";

    /**
     * One shared Timer. Its tasks run on the Timer's own background thread, not the UI thread.
     */
    Timer timer = new Timer();
    final Runnable moveReviewRunnable;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowReview(ReviewEvent reviewDto) {
        // getPosition returns a negative value when the module is not in the list. In that case
        // nothing scrolls and no task is scheduled.
        final int position = prdDetailModuleListAdapter.getPosition(102);
        if (position > -1) {
            // Jumps first so the target row is laid out. moveReviewRunnable then runs 500 ms
            // later, after that layout has had time to settle.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The timer fires off the main thread, so the view work is posted back with
                    // runOnUiThread.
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
        // Offset 0 aligns the given adapter position with the top of the list.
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

        // Builds the calculator URL from prdNo, the chosen option, the quantity, and the brand and
        // reward lists.
        String preCalUrl = UrlParamUtil.addParam(AppContextHolder.getBaseUrl(ProductDetailActivity.this, false) + "/precal/calculatorApp", "prdNo", prdNo);
        PreCalcInfo preCalcInfo = new PreCalcInfo();
        binding.optionBottomView.getPreCalcInfo(preCalcInfo, prd.getPrdOptNo());
        // Uses the option and quantity chosen in the bottom view. When either is empty, it falls
        // back to the product's own option number or minBuyQty.
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "prdOptNo", TextUtils.isEmpty(preCalcInfo.prdOptNo) ? prd.getPrdOptNo() : preCalcInfo.prdOptNo);
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "qty", TextUtils.isEmpty(preCalcInfo.qty) ? prd.minBuyQty : preCalcInfo.qty);
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();

        // 패키지 상품이면 구성 상품들의 브랜드명과 적립 여부를 쉼표로 이어 붙인다.
        if ("02".equalsIgnoreCase(prd.prdTpSctCd)) {
            if (prd.pkgPrdList != null
                    && prd.pkgPrdList.size() > 0) {
                // Null entries and null fields still add an empty slot. This keeps brndNmList and
                // lrwdUseYnlist the same length and in the same order, e.g. brands A, null, B give
                // "A,,B".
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

                // Strips the trailing separator left by the loop. A comma at index 0 is kept
                // because the check is > 0.
                int brndNmCommaIndex = sb.lastIndexOf(",");
                if (brndNmCommaIndex > 0) {
                    sb.deleteCharAt(brndNmCommaIndex);
                }

                int lrwdUseYnCommaIndex = sb2.lastIndexOf(",");
                if (lrwdUseYnCommaIndex > 0) {
                    sb2.deleteCharAt(lrwdUseYnCommaIndex);
                }
            } else {
                // A package with a null or empty component list sends both parameters as empty
                // strings.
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
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "brndNmList", sb.toString());
        preCalUrl = UrlParamUtil.addParam(preCalUrl, "lrwdUseYnlist", sb2.toString());
        // Result goes out as PrecalcResultEvent. This method opens nothing itself.
        EventBus.getDefault().post(new PrecalcResultEvent(preCalUrl));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadPrd(ProductReloadEvent event) {
        resetAndReloadPrdDetail();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrdDetailGdncBtn(PrdDetailGdncBtnEvent event) {
        if (prdDetailModuleListAdapter != null) {
            prdDetailModuleListAdapter.setPrdDetailGdncBtn(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPrdDetailGdncPkgBtn(CmpsPrdOpt2 cmpsPrdOpt) {
        // Does nothing until both the data manager and the adapter exist.
        if (prdDetailDataManager != null && prdDetailModuleListAdapter != null) {
            // 구성 상품의 옵션이 선택된 경우 선택 정보를 저장한다.
            if (!TextUtils.isEmpty(cmpsPrdOpt.cmpsPrdOptNo)) {
                AppLogger.d("LP25-437 \uc774\uc885\ud328\ud0a4\uc9c0 \uc635\uc158\uc0c1\ud488 \uc635\uc158\uc120\ud0dd",
                        "prdDetailDataManager \uc815\ubcf4 \uc800\uc7a5 cmpsPrdNo : " + cmpsPrdOpt.cmpsPrdNo + ", cmpsPrdOptNo : "
                                + cmpsPrdOpt.cmpsPrdOptNo);
                // Keyed by cmpsPrdNo, so a later choice for the same component replaces the
                // earlier one. Returns without reloading the guidance webview.
                prdDetailDataManager.cmpsPrdOpts.put(cmpsPrdOpt.cmpsPrdNo, cmpsPrdOpt);
                if (cmpsPrdOpt.isAppToWeb()) {
                    AppLogger.d("LP25-437 \uc774\uc885\ud328\ud0a4\uc9c0 \uc635\uc158\uc0c1\ud488 \uc635\uc158\uc120\ud0dd",
                            "prdDetailDataManager isAppToWeb \uc571\uc5d0\uc11c \uc120\ud0dd\ud55c \uc815\ubcf4 \uc6f9\uc73c\ub85c \uc804\ub2ec 1111");
                    prdDetailModuleListAdapter.gdncPkgOptionWebview();
                }
                return;
            }
            // With no option number, only the component is recorded and the package guidance
            // webview is reloaded.
            prdDetailDataManager.setCmpsPrdNo(cmpsPrdOpt.cmpsPrdNo);
            prdDetailModuleListAdapter.gdncPkgWebview();
        }
    }


    public void requestRecentViewInfo(Prd prd, boolean isRecent) {
        // Only logged-in users get a recent-view request. Products without images are skipped too.
        if (!LotteApplication.getInstance().isLoggedIn()) {
            return;
        }

        if (prd == null || prd.isEmptyImgList()) {
            return;
        }

        final RecentViewRequest recentViewRequest = new RecentViewRequest();
        recentViewRequest.setData(prd, isRecent);

        // Runs the request on the io scheduler and delivers the result or error on the main
        // thread.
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

        // Tracked in disposables so the request can be disposed together with the others held
        // there.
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
        // Also stored in the static rootY so the popup's y can be converted from window to overlay
        // coordinates.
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

        // The side margin applies only when the anchor lies within the margin band, e.g. 20 dp to
        // screenWidth - 20 dp. Outside that band, finalXMargin is 0.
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

                // Only the vertical offset is subtracted. The event's x is compared with the
                // popup's window x.
                listLocation[1] -= anchorLocation[1];
                Rect rc = new Rect(listLocation[0], listLocation[1],
                        listLocation[0] + popupView.getWidth(),
                        listLocation[1] + popupView.getHeight());

                // A touch outside the popup dismisses it with the same steps as the close button.
                // Returning false lets the touch continue to the views below.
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
                // Removed first so the placement runs once, after the popup has a real width and
                // height.
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 팝업과 화살표가 화면 밖으로 나가지 않도록 위치를 보정한다.
                final float width = popupView.getWidth();
                // Popup x may range from offset to offset + maxX. If the popup is wider than the
                // screen minus both margins, the margins are dropped. Example: screen 1080, margin
                // 60, width 400 gives x in [60, 620].
                float maxX = screenWidth - width - finalXMargin - finalXMargin;
                int offset = finalXMargin;
                if (maxX < 0) {
                    maxX = screenWidth - width;
                    offset = 0;
                }

                // Centers the popup on the anchor. With the example above, anchor x 1000 gives
                // 800, which is clamped to 620.
                float x = anchorBelowDTO.point.x - width / 2;
                x = MathUtils.clamp(x, offset, offset + maxX);
                popupView.setX(x);

                // Puts the popup's bottom edge at the anchor point, converted to overlay
                // coordinates.
                final float y = anchorBelowDTO.point.y - rootY - popupView.getHeight();
                popupView.setY(y);

                final View arrowView = popupView.findViewById(ViewIds.popupArrow);
                // Keeps the arrow over the anchor inside the shifted popup, clamped to 1 dp from
                // either edge. Example: 1000 - 620 - arrowWidth / 2.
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
        if (prdDetailDataManager != null) {
            // Reports the viewing duration before the activity stops.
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

        // Each event makes a new dialog. It can only be closed from inside, not by an outside
        // touch.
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

                // Here an outside touch is consumed by returning true, and the adapter is told the
                // review option popup was cancelled.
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
                // Made visible only once its size is known and it is about to be placed.
                popupView.setVisibility(View.VISIBLE);
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Puts the popup's right edge at the anchor x and its top at the anchor y.
                final float x = anchorRightDTO.point.x - popupView.getWidth();
                popupView.setX(x);

                final float y = anchorRightDTO.point.y;
                popupView.setY(y);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void snsVideoTitleGA(SnsVideoTitleEvent snsVideoTitleEvent) {
        // Sends the event only when both the title and the product name are non-null.
        if (snsVideoTitleEvent.title != null && prdNm != null) {
            LotteApplication.getInstance().sendLoginEvent("MO_\uc0c1\ud488\uc0c1\uc138", "SNS_\ucee8\ud150\uce20", prdNm + "_" + snsVideoTitleEvent.title);
        }
    }

    private String getPrdDetailUrl(String prdNo, String mPrdOptNo) {
        return AppContextHolder.getLinkUrl(new LinkEvent(prdNo, mPrdOptNo, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCountryPrd(CountrySelectEvent countrySelectEvent) {
        requestPdgoCntryPlmInfo(countrySelectEvent.buyInfoRequest, countrySelectEvent.isQuickPay, countrySelectEvent.countryBottomSheet);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pcsCalculator(PcsSelectionStateEvent mPcsSelectionStateEvent) {
        prdDetailModuleListAdapter.refreshImageCalculator(mPcsSelectionStateEvent.state);
    }

    private void reloadPrdDetail(final String optNo, final String dealNo) {

        // Order matters: clear the refresh flag, then reset and restart the timing report before
        // any request is issued.
        setNeedRefresh(false);
        ProductDetailTimeReporter.getInstance().clear();
        ProductDetailTimeReporter.getInstance().start();

        showLoading(false);

        requestDealInfoAjax();

        // Reset before the detail webviews below are loaded again.
        prdDetailDataManager.isOpenDetailWebview = false;
        //상품상세 정보 조회 API
        final String adltPrdTyp = "Y".equals(adltPrdYn) ? adltPrdYn : "N";
        requestProductDetailNative(prdNo, optNo, adltPrdTyp, prdDetailDataManager.getAlsoBuyCode(), prdDetailDataManager.getGroupBuyDealType(), dealNo);

        //리뷰, 레이팅 정보 API
        requestReviewMetaData(prdNo);

        requestDetailInfoAjax(prdNo, optNo, "prdDetailTopArea");

        requestGetIntrstPrdYn(prdNo);

        final LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        // Family parameters are added only when the session has both a login flag and a staff
        // grade. Otherwise the plain URLs are loaded.
        if (loginSession == null || TextUtils.isEmpty(loginSession.getLoginYn()) || TextUtils.isEmpty(loginSession.getStaffGrdCd())) {
            prdDetailDataManager.loadDetailInfoWeb(this, getDetailInfoUrl(optNo, dealNo));
            prdDetailDataManager.loadDetailInfoGdncWeb(this, getDetailInfoGdncUrl(optNo, dealNo));
        } else {
            String loginYn = loginSession.getLoginYn();
            prdDetailDataManager.loadDetailInfoWeb(this, getDetailInfoUrl(optNo, dealNo, loginYn, loginSession.getStaffGrdCd()));
            prdDetailDataManager.loadDetailInfoGdncWeb(this, getDetailInfoGdncUrl(optNo, dealNo, loginYn, loginSession.getStaffGrdCd()));
        }
    }

    @NonNull
    private String getDetailInfoUrl(String prdOptNo, String groupBuyDealNo) {
        // A non-null groupBuyDealNo takes the place of ospcStockGrpNo in the URL.
        return appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s", prdNo), prdOptNo),
                groupBuyDealNo == null ? ospcStockGrpNo : groupBuyDealNo);
    }

    @NonNull
    private String getDetailInfoUrl(String prdOptNo, String groupBuyDealNo, String loginYn, String staffGrdCd) {
        return appendFamilyInfo(appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s", prdNo), prdOptNo),
                groupBuyDealNo == null ? ospcStockGrpNo : groupBuyDealNo), loginYn, staffGrdCd);
    }

    private String getDetailInfoGdncUrl(String prdOptNo, String groupBuyDealNo, String loginYn, String staffGrdCd) {
        return appendFamilyInfo(appendOspcStockGrpNo(appendOptNoAndAdltPrdYn(getBaseUrlWithSlash() + String.format("product/webViewPrdDetailBottomGdnc?prdNo=%s", prdNo), prdOptNo),
                groupBuyDealNo == null ? ospcStockGrpNo : groupBuyDealNo), loginYn, staffGrdCd);
    }

    /**
     * Returns true whatever the arguments are, including null.
     */
    private static Boolean alwaysTrue(Boolean isKorean, Boolean isSuccess) throws Exception {
        return true;
    }
}
