package com.renlavel.lottedutyfree.productdetail;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ProductDetailLayoutBinding;

import cart.CartCountObserver;
import cart.ProductActionHandler;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.ActivityResults;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PdgoDlvCntry;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.option.OptionLayerController;
import com.renlavel.lottedutyfree.productdetail.views.ProductHeaderToolBar;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.BusHelper;
import com.renlavel.lottedutyfree.util.StringUtils;

import control.ViewControlEvent;

import display.ScreenConstants;

import event.ChangeOption1Event;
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

import listener.ProductDetailListener;

import message.HiddenWebViewEvent;
import com.renlavel.lottedutyfree.common.event.LoadingEvent;
import message.ReloadQnaEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shipping.ShippingAvailableBottomSheet;

public class ProductDetailActivity extends BaseActivity3
        implements PrdOptionSelectionManager.GeneralCallback, CartCountObserver.GeneralCallback, ProductDetailListener,
                View.OnClickListener {
    private static final String TAG;

    private ProductDetailLayoutBinding binding;

    private String prdNo = ""; // 상품번호
    private String prdOptNo; // 상품옵션번호
    private String adltPrdYn; // 성인상품여부
    private String alsoBuy; // 함께구매
    private String channelCd; // 채널코드
    boolean isOptionChange; // 옵션을 선택한 경우

    private String dispShopNo1;
    private String dispShopNo2;
    private String dispShopNo3;

    // Firebase 성능측정 trace
    private Trace firebase_Trace;

    private String sale; // 판매여부 판단 (판매가능 : Y)


    private boolean isSale = false;
    private boolean moveReview = false;
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private PrdDetailDataManager prdDetailDataManager;
    private ViewConfiguration viewConfiguration;

    // 오프라인 상품 여부
    private boolean isOnOffConversion;

    private String rcCode;
    private LinearLayoutManager linearLayoutManager;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;
    private ProductActionHandler cartOptionController;
    private PrdOptionSelectionManager prdOptSelectMgr;
    private OptionLayerController optionController;
    private QnaController qnaController;
    private ReviewController reviewController;
    private String ospcStockGrpNo;
    private BroadcastReceiver broadcastReceiver;
    private BusHelper.SoftKeyboardToggleListener softKeyboardToggleListener;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if ( id == R.id.ldf_bottom_main_bg) {
            closeOptionBox();
        } else if ( id == R.id.tv_option) {
            optionController.show(binding.optionBox);
            optionController.setExpanded(false);
            // An option with its own option number reloads by that number. Otherwise the group
            // code, item code and input value identify the choice. This is the same rule as
            // onOptionSelected.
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

        // A restored instance is never rebuilt. The activity finishes before any field, binding or
        // request is set up, so onDestroy's null checks on the adapter and data manager cover this
        // early exit.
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
        // Without a product number there is nothing to load. Finishing here also means the
        // Firebase trace below is only started for a non-empty prdNo.
        if (TextUtils.isEmpty(prdNo)) {
            finish();
            return;
        }

        prdOptNo = getIntent().getStringExtra("PRD_OPT_NO");
        // The option number is normalised to "", so the URL builders and requests below never
        // receive null for it.
        prdOptNo = prdOptNo == null ? "" : prdOptNo;

        firebase_Trace = FirebasePerformance.getInstance().newTrace("ldf_view_productdetail");
        firebase_Trace.putAttribute("prdNo", prdNo);
        firebase_Trace.start();

        adltPrdYn = getIntent().getStringExtra("adltPrdYn");
        sale = getIntent().getStringExtra("prdSaleYn");
        // Only the exact string "Y" marks the product as on sale. A null or any other value leaves
        // isSale false.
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
        accessFamilyCheck(prdNo, prdTypeCode);

        ospcStockGrpNo = getIntent().getStringExtra("ospcStockGrpNo");
        ospcStockGrpNo = ospcStockGrpNo == null ? "" : ospcStockGrpNo;

        showLoading(false);

        // The data manager must exist before the alsoBuy and channelCd steps below write into it,
        // and before any request is issued.
        prdDetailDataManager = new PrdDetailDataManager(requestCanceler, this);


        setDisplaySize();

        // 함께구매 코드 있으면 읽기
        alsoBuy = getIntent().getStringExtra("alsoBuy");
        // An absent also-buy code means a plain product purchase. isPrdBuy is set to true and ""
        // is passed as the also-buy code to the detail request.
        if (TextUtils.isEmpty(alsoBuy)) {
            alsoBuy = "";
            prdDetailDataManager.isPrdBuy = true;
        }

        channelCd = getIntent().getStringExtra("CHANNEL_CD");
        // The data manager's channel code is only overwritten when the intent carries a non-empty
        // one.
        if (!TextUtils.isEmpty(channelCd)) {
            prdDetailDataManager.channelCd = channelCd;
        }



        setObservable();

        // Ajax 상세페이지 조회
        String detailUrl;
        LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
        // The logged-in URL variant needs both the login flag and the staff grade. If the session
        // is null or either value is empty, the anonymous variant is used.
        if (loginSession == null || TextUtils.isEmpty(loginSession.getLoginYn()) || TextUtils.isEmpty(loginSession.getStaffGrdCd())) {
            detailUrl = getDetailInfoUrl(prdOptNo, null);
        } else {
            detailUrl = getDetailInfoUrl(prdOptNo, null, loginSession.getLoginYn(), loginSession.getStaffGrdCd());
        }

        String gdncUrl = detailUrl;
        // The bottom guide URL reuses the same query with the page name swapped. For example,
        // ".../webViewPrdDetailInfoTabNew?x" becomes ".../webViewPrdDetailBottomGdnc?x". If the
        // name is absent, gdncUrl stays equal to detailUrl.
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

        reviewController = new ReviewController(this, ldfService, requestCanceler, prdDetailDataManager);
        qnaController = new QnaController(this, ldfService, requestCanceler, prdDetailDataManager);
        requestReviewMetaData(prdNo);

        prdDetailDataManager.selectedTabIndex = 0;
        // The binding exists only from here on. Everything that touches views, including the
        // option managers, the listeners and onClick, must come after this line.
        binding = ProductDetailLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setProductToolbar();
        setGestureDetectView();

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
        // While the option layer is shown, the gesture layout ignores touches. On hide it is
        // re-enabled after a 200 ms delay rather than at once.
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
        if (dealReloadEvent.isReload()) {
            // The reset flag and hidden option box are set before both requests are issued. The
            // reload uses the data manager's current also-buy code and deal type, not the intent's
            // alsoBuy.
            prdDetailDataManager.isReSet = true;
            hideOptionBox();
            requestDealInfoAjax();
            requestProductDetailNative(prdNo, prdOptNo, adltPrdYn, prdDetailDataManager.getAlsoBuyCode(), prdDetailDataManager.getGroupBuyDealType(), ospcStockGrpNo);
        }
    }


    @Override
    protected void onDestroy() {
        // The adapter may still be null if destroy comes before it is created. Its timer is
        // released before the adapter is cleared.
        if (prdDetailModuleListAdapter != null) {
            prdDetailModuleListAdapter.releaseTimer();
            prdDetailModuleListAdapter.clear();
        }
        BusHelper.removeSoftKeyboardToggleListener(softKeyboardToggleListener);
        AppLogger.log(TAG, "****onDestroy****");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

        // viewControlSubject subscribers get "onDestroy" before the data manager is cleared and
        // before super.onDestroy runs.
        viewControlSubject.onNext(new ViewControlEvent.Builder().setAction("onDestroy").build());
        
        if (prdDetailDataManager != null) {
            prdDetailDataManager.clear();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupBuyTabSelected(GroupBuyTabEvent event) {
        // Order on a tab switch: stop the timer, reset and hide the option box, flag the option
        // change, show loading, copy the tab's flags, then re-request deal and detail data.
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
        // Skipped while finishing. "nativeStatus" is stored as "P01" before the session refresh.
        if (!isFinishing()) {
            StringUtils.setPreference(getApplicationContext(), "nativeStatus", "P01");

            requestLoginSession(LoadingDialog.create(this), new BaseActivity3.LoginSessionListener() {
                @Override
                public void onSessionChanged(@Nullable LoginSession loginSession) {
                    // After a session change the list returns to the top. The stock group number
                    // is passed only for products the data manager reports as ospc.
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
        if (loadMoreEvent instanceof LoadMoreReviewEvent) {
            if (loadMoreEvent.isMore) {
                requestMoreReviewList();
            } else {
                // Collapsing a list resets its paging to the first page before the adapter shrinks
                // the shown items.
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
        if (ActivityResults.isDebugMode) {
            // The session details are shown as a toast only in debug mode. The reload below runs
            // for every session event.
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
        if (!TextUtils.isEmpty(item.prdOptNo)) {
            EventBus.getDefault().post(new PrdOptNoChangeEvent(item.prdOptNo));
        } else {
            EventBus.getDefault().post(new ChangeOption1Event(item.prdOptGrpCd, item.prdOptItemCd, item.addInptVal));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverseasShip(OverseasShipEvent event) {
        PrdDtlPromInfo prdDtlPromData = prdDetailDataManager.getPrdDtlPromInfo();
        Log.w("OVERSEAS_TAG", "배송가능 국가 정보 : " + prdDtlPromData.toStringPdgoDlvCntryList());
        // The bottom sheet is shown only when at least one deliverable country exists.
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
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("REFRESH_DEAL_INFO"));
        viewControlSubject.onNext(new ViewControlEvent.Builder().setAction("onPause").build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailWebviewClose(WebviewCloseEvent event) {
        if (prdDetailModuleListAdapter != null && linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(prdDetailModuleListAdapter.getPosition(103), 0);
            prdDetailModuleListAdapter.resizeWebview();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailWebviewOpen(final ViewAnchor viewAnchor) {
        if (viewAnchor.isShowAll) {
            LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "상품설명 전체보기", "상품설명 전체보기");
        } else {
            // findFirstVisibleItemPosition returns -1 (no position) when nothing is laid out. The
            // item after the first visible one is the anchor. Its current top is recorded, and
            // after the webview changes size it is put back at that offset so the content does not
            // jump. For example, if item 5 is at top 320 px, it is restored to offset 320.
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
                        // The listener removes itself so the correction runs once.
                        viewAnchor.view.getViewTreeObserver().removeOnPreDrawListener(this);

                        linearLayoutManager.scrollToPositionWithOffset(finalPosition, top);
                        // Returning false cancels this frame's draw, so the frame at the old
                        // scroll position is not shown.
                        return false;
                    }
                });

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(RefreshEvent refreshEvent) {
        if (refreshEvent instanceof ReviewRefreshEvent) {
            ReviewRefreshEvent event = (ReviewRefreshEvent) refreshEvent;
            prdDetailDataManager.isOpenDetailWebview = event.isOpenDetailWebview;
            if (prdDetailDataManager.isOpenDetailWebview) {
                int position = prdDetailModuleListAdapter.getPosition(refreshEvent.itemType);
                // getPosition may return a value outside the list when the item type is absent.
                // Out-of-range positions are ignored.
                if (position < 0 || position >= prdDetailModuleListAdapter.getItemCount()) {
                    return;
                }
                startSmoothScroll(position);
            } else {
                // The offset is negative. With a screen height of 2400 it is -1400, placing the
                // item's top 1400 px above the list top. With a screen height under 1000 the
                // offset turns positive.
                linearLayoutManager.scrollToPositionWithOffset(prdDetailModuleListAdapter.getPosition(103),
                        -(ScreenConstants.screenHeight - 1000));
            }

            // A refresh for item type 10 also calls refresh(9) on the adapter.
            if (refreshEvent.itemType == 10) {
                prdDetailModuleListAdapter.refresh(9);
            }
        }
    }

    @Override
    public void onRefreshBasketCount(int basketCount) {
        ProductHeaderToolBar toolBar = binding.productToolbar;
        if (toolBar != null) {
            // Overseas products always show 0 in the cart badge, whatever count is reported.
            toolBar.setBasketNumber(prdDetailDataManager.isOverseas() ? 0 : basketCount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterCartPrd(CartInfoRequest req) {
        requestRegisterCartPrd(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadDetail(PrdOptNoChangeEvent event) {
        // This local variable shadows the field, so the field prdOptNo is not updated here. The
        // stock group number is looked up for the new option in the choice list.
        String prdOptNo = event.prdOptNo;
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
        reInitialRequestQnaList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadReviewListByDeletedItem(ReloadReviewEvent reloadQnaEvent) {
        // When the event asks to close the popup, both the popup list and the popup are removed
        // before the review list is re-requested.
        if (reloadQnaEvent.closePopup) {
            removePopupList();
            removePopup();
        }

        requestReviewListByFilter();
    }

}
