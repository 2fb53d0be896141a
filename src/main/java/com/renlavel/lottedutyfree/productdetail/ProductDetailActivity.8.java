package com.renlavel.lottedutyfree.productdetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import databinding.ProductDetailLayoutBinding;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.popup.VideoWebViewActivity;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.option.OptionController;
import com.renlavel.lottedutyfree.util.ApiErrorHandler;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.util.StringUtils;
import com.renlavel.lottedutyfree.util.UrlParamUtil;

import reviewpopup.ProductHelperUtil;
import reviewpopup.ReviewListPopupFragment;

import productlistener.ProductDetailListener;

import cartoption.CartCountObserver;
import cartoption.ProductActionHandler;

import recomm.RecommInfoEvent;

import helper.ImageChooserHelper;
import helper.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import restock.RestockNotiEvent;

import events.ChangeOption1Event;
import events.EbtqOffShopEvent;
import events.PointAnchor;
import events.PointAnchorAbove;
import events.PrdOptNoChangeEvent;
import events.ReloadTitleEvent;
import events.ReviewListPopupEvent;
import events.ReviewPopupEvent;
import events.ReviewWebPopupEvent;
import com.renlavel.lottedutyfree.productdetail.event.SharePopupEvent;
import events.ShowErrorNoticeEvent;
import events.ShowOption1ListEvent;
import events.ShowOption2ListEvent;
import events.ShowPackageEvent;
import events.ShowPcsCartPopupOverlayEvent;

/**
 * Product detail screen. EventBus events delivered on the main thread open option lists, review
 * popups and share popups. Anchored tooltips are placed in popupOverlayContainer, and
 * popupTouchLayer closes them on a touch outside.
 */
public class ProductDetailActivity extends BaseActivity3 implements PrdOptionSelectionManager.GeneralCallback, CartCountObserver.GeneralCallback, ProductDetailListener, View.OnClickListener {

    private ProductDetailLayoutBinding binding;

    /**
     * Starts empty rather than null.
     */
    private String prdNo = "";
    private String prdOptNo;
    private String ospcStockGrpNo;

    private SnsInfo snsInfo;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;
    private OptionController optionController;
    private ProductActionHandler cartOptionController;
    private PrdActionBarScrollBehavior prdActionBarScrollBehavior;

    private ImageChooserHelper imageChooserHelper;
    private PermissionHelper permissionHelper;

    //cart
    private BroadcastReceiver broadcastReceiver;
    private boolean isRequestCartCnt;
    private PrdDetailDataManager prdDetailDataManager;
    /**
     * Static, so the last overlay root Y written by either overlay handler is shared by every
     * instance of this screen and outlives it.
     */
    public static int rootY;

    /**
     * Set once any option list reports a selection.
     */
    boolean isOptionChange = false;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed to both helpers as well as to the superclass.
        imageChooserHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 추천 정보 요청하는 부분
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestRecommInfo(RecommInfoEvent event) {
        requestRecommInfo(event.getPrdNo(), event.getPrdOptNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestockNotiClickWithPrd(final RestockNotiEvent event) {
        if (cartOptionController != null)
            cartOptionController.requestRestockNoti(event.getWithPrd(), 1003);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops the cart receiver on return; the cart count is requested directly below, and only
        // while the web view is ready.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        if (LotteApplication.getInstance().isWebViewReady()) {
            if (cartOptionController != null && isRequestCartCnt)
                cartOptionController.requestCartCount();
        }

        // When login is needed, cached cart holders are cleared and the option box hidden; the
        // refresh branch below is skipped.
        if (isNeedLogin()) {
            LotteApplication.getInstance().reloadWebView(false);
            if (binding.prdOptionBox.pcsCartItemViewHolders != null || binding.prdOptionBox.cartItemViewHolders != null) {
                binding.prdOptionBox.reset();
                binding.prdOptionBox.cartInfoItemList = null;
            }
            hideOptionBox();
        } else {
            // Ospc products reload with their stock group number as well.
            if (isNeedRefresh())
                if (prdDetailDataManager.isOspcPrd()) {
                    reloadPrdDetail(prdOptNo, ospcStockGrpNo);
                } else {
                    reloadPrdDetail(prdOptNo);
                }

            // Checked independently of the refresh above, so one resume can reload the detail
            // twice.
            if (prdDetailDataManager.isReserveReset) {
                hideOptionBox();
                reloadPrdDetail(prdOptNo);
            }
        }

        ProductDetail prdDetail = prdDetailDataManager.getPrdDetail();
        if (prdDetail != null && prdDetail.prd != null) {
            sendPrdDetailGaTitle(prdDetail.prd, prdDetail);
        }

        if (prdDetailDataManager != null) {
            // Restarts duration tracking for the current product on every resume.
            prdDetailDataManager.initDuration(prdNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadTitleArea(final ReloadTitleEvent event) {
        // Rebinds only adapter position 2 with the "refresh" payload instead of the whole list.
        prdDetailModuleListAdapter.refreshItemChanged(2, "refresh");
    }

    /**
     * 리뷰 목록 팝업 호출하는 부분
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewListPopup(ReviewListPopupEvent event) {
        if (prdDetailDataManager != null && !isFinishing()) {
            // The previous list popup is removed first so only one is shown.
            removePopupList();

            // Showing a dialog fragment can throw IllegalStateException once instance state is
            // saved. Any failure is only logged and no popup appears.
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
        if (prdDetailDataManager != null && !isFinishing()) {
            // The previous review popup is removed first so only one is shown.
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
        // The SNS list is fetched once, for a URL that carries ospcStockGrpNo on ospc products.
        // Later shares reuse the cached snsInfo.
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
        ApiErrorHandler.showErrorNotice(this, event.errorCode, event.errorTitle, event.errorMessage, event.errorDetail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowOption1List(ShowOption1ListEvent event) {
        optionController.setOptionSelectionCallback(new PrdOptionSelectionManager.GeneralCallback() {
            @Override
            public void onOptionSelected(PrdChocOptItem prdChocOptItem) {
                // A non-empty prdOptNo means the last option level is chosen. Otherwise the choice
                // so far is broadcast and selection continues.
                if (!TextUtils.isEmpty(prdChocOptItem.prdOptNo)) {
                    //옵션선택이 완료되면
                    EventBus.getDefault().post(new PrdOptNoChangeEvent(prdChocOptItem.prdOptNo));
                } else {
                    //옵션선택중일때
                    EventBus.getDefault().post(new ChangeOption1Event(prdChocOptItem.prdOptGrpCd, prdChocOptItem.prdOptItemCd, prdChocOptItem.addInptVal));
                }

                // The flag only ever goes from false to true in these callbacks.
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
        // The second list is filtered by the first-level option that matches the product's current
        // prdOptNo.
        PrdChocOptItem choseOption = PrdOptionUtil.getSelectedOpt1(prdDetailDataManager.getPrdDetail().prd.prdChocOpt, prdDetailDataManager.getPrdDetail().prd.getPrdOptNo());
        optionController.showOption2List(choseOption);
    }

    /**
     * 세트상품의 프로모션 상세보기 부분
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPackage(ShowPackageEvent event) {
        // Ignored unless the product has at least one composing option.
        if (event.withPrd != null && event.withPrd.cmpsPrdOpt != null && event.withPrd.cmpsPrdOpt.size() > 0) {
            // 옵션을 선택 후 확인하기
            optionController.setOptionSelectionCallback(new PrdOptionSelectionManager.GeneralCallback() {
                @Override
                public void onOptionSelected(PrdChocOptItem prdChocOptItem) {
                    // 사은품 상품의 경우 처리
                    if (prdChocOptItem.isOfflineExclsvPrdYn()) {
                        // Offline-exclusive items are not selectable here and do not mark the
                        // option as changed.
                        return;
                    }
                    // A completed package choice goes straight into the option box instead of
                    // being posted as PrdOptNoChangeEvent.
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
        binding.popupOverlayContainer.getLocationInWindow(overlayRootPos);
        // Stored in the static field before the popup is added.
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
        // Copies the container's params but forces WRAP_CONTENT so the popup sizes to its own
        // content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(binding.popupOverlayContainer.getLayoutParams());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.popupOverlayContainer.addView(popupView, layoutParams);
        // INVISIBLE still takes part in layout, so the popup gets a size without being drawn.
        popupView.setVisibility(View.INVISIBLE);
        //스크롤 되는 경우를 위해.
        prdActionBarScrollBehavior.setPopupOverlay(popupView);
        // x 값에 따라서 L 좌표를 설정한다
        if (event.anchorPoint.x >= xMargin)
            xLeftMarigin = 0;
        else
            xLeftMarigin = xMargin;

        binding.popupTouchLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int[] rootPos = new int[2];
                binding.popupTouchLayer.getLocationInWindow(rootPos);
                int popupRootPosY = rootPos[1];
                //Y offset
                int[] pos = new int[2];
                popupView.getLocationInWindow(pos);
                // Touch coordinates are relative to the touch layer, so the popup's window Y is
                // shifted into that space. X stays in window coordinates.
                pos[1] = pos[1] - popupRootPosY;

                // Hit Area 에 따라서 Show/Hide 처리
                final Rect popupViewRect = new Rect(pos[0], pos[1], pos[0] + popupView.getWidth(), pos[1] + popupView.getHeight());

                // Closing must undo every step of opening: hide, detach from the scroll behavior,
                // clear both containers and drop this listener so later touches do nothing.
                if (!popupViewRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    // Hit Area 에서 벗어나면 팝업창을 닫아 준다
                    popupView.setVisibility(View.GONE);
                    prdActionBarScrollBehavior.setPopupOverlay(null);
                    binding.popupOverlayContainer.removeAllViews();
                    binding.popupTouchLayer.removeAllViews();
                    binding.popupTouchLayer.setOnTouchListener(null);
                }
                // Returning false lets the touch fall through to the views below, so a tap outside
                // both closes the popup and acts on what was tapped.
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
        // Removing first means the overlay holds at most one popup at a time.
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
                // Unlike the other overlays, this returns true, so every touch on the layer is
                // consumed and nothing underneath receives it while the popup is up.
                return true;
            }
        });

        // 팝업창 Layout 을 사이즈를 알기 위해서
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, on the first layout. The container position is read again here rather
                // than taken from the value captured above.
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

        // A margin is applied only when the anchor is at least xMargin away from both screen
        // edges.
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
                // The listener removes itself first, so placement runs once, on the first layout,
                // when getWidth() is no longer 0.
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // X 좌표 처리
                int popupViewWidth = popupView.getWidth();
                int xLeftMargin = finalXMargin;
                float rightPosX = overlayWidth - popupViewWidth - xLeftMargin - xLeftMargin;

                // The popup is wider than the overlay minus both margins, so the margins are
                // dropped and the popup may touch the edges.
                if (rightPosX < 0) {
                    rightPosX = overlayWidth - popupViewWidth;
                    xLeftMargin = 0;
                }
                // Centers the popup horizontally on the anchor before clamping.
                float leftPosX = event.anchorPoint.x - (popupViewWidth / 2f);
                // Keeps the popup at least xLeftMargin from both edges. Example: overlay 1080,
                // popup 600, margin 90 gives rightPosX 300 and a range of 90..390. An anchor at
                // 200 wants left -100, which is clamped to 90.
                leftPosX = MathUtils.clamp(leftPosX, xLeftMargin, rightPosX + xLeftMargin);
                popupView.setX(leftPosX);

                // Y 좌표 처리
                float topPosY = event.anchorPoint.y - overlayRootY + yMargin;
                popupView.setY(topPosY);

                final View trianglePng = popupView.findViewById(R.id.iv_pop_tooltip);
                // Triangle X is relative to the popup so it points at the anchor. With anchor 200,
                // popup left 90 and triangle width 30, it sits at 95. It is then kept OffsetX
                // inside the left edge and two OffsetX inside the right edge.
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
            popupView.findViewById(R.id.tv_coupon_description).setOnClickListener((View.OnClickListener) view ->
                    onCouponOverlayTap(popupView, view));
        }
    }

}
