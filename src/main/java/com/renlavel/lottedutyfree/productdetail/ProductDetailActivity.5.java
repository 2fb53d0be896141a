package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ProductDetailLayoutBinding;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;
import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.BaseActivity3;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.SubWebActivity;
import com.renlavel.lottedutyfree.common.ServerType;
import com.renlavel.lottedutyfree.common.ServerUrlUtil;
import com.renlavel.lottedutyfree.common.TopFabLayout;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.option.OptionController;
import com.renlavel.lottedutyfree.productdetail.views.GestureDetectView;
import com.renlavel.lottedutyfree.productdetail.views.ProductHeaderToolBar;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEventType;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.reorganization.common.BundleBuilder;
import com.renlavel.lottedutyfree.reorganization.common.CommonEventCode;
import com.renlavel.lottedutyfree.reorganization.common.TrackingScreen;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.reorganization.ui.vr.VrWebViewActivity;
import com.renlavel.lottedutyfree.util.UrlParamUtil;

import account.AccountHelper;

import cartoption.CartCountObserver;
import cartoption.ProductActionHandler;

import fab.ArItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.List;

import link.LinkEvent;

import listener.ProductDetailListener;

import makeup.MakeupForeverArDialog;

import popup.CustomToastPopup;

import share.ShareDialog;

import tracker.MakeupForeverTracker;

public class ProductDetailActivity extends BaseActivity3
        implements PrdOptionSelectionManager.GeneralCallback,
        CartCountObserver.GeneralCallback,
        ProductDetailListener,
        View.OnClickListener {
    private String prdNo = "";
    private List<PcsPrdOptList> pcsList;

    private String prdNm = "";
    private String prdTpSctCd;
    private int prdMode;

    private String prdOptNo;
    private String adltPrdYn;

    // option code
    private ProductActionHandler cartOptionController;
    private OptionController optionController;

    // view
    private ProductDetailLayoutBinding binding;
    private LinearLayoutManager linearLayoutManager;

    private boolean isOnOffConversion;

    // 상품영역 컨트롤러
    private ActionBarLayoutBase.ActionBarEventCallback actionBarEventCallback;
    private PrdActionBarScrollBehavior prdActionBarScrollBehavior;
    private PrdDetailModuleListAdapter prdDetailModuleListAdapter;

    private PublishSubject<Boolean> dealInfo;
    private PublishSubject<Boolean> prdInfo;

    // 상품 상세상태값
    private PrdDetailDataManager prdDetailDataManager;

    RecyclerView.OnScrollListener scrollListener;

    /**
     * Clears tab index, lazy webview state, reviews and Q&A, then drops the adapter reference
     * before reloading with the current prdOptNo. The same option is therefore reloaded from a
     * clean detail state.
     */
    private void resetAndReloadPrdDetail() {
        prdDetailDataManager.selectedTabIndex = 0;                        // 선택된 탭 정보 초기화
        prdDetailDataManager.resetLoadDetailInfoWeb();            // lazy load webview 상태 정보 초기화
        prdDetailDataManager.clearReviews();
        prdDetailDataManager.clearQnas();
        prdDetailModuleListAdapter = null;

        reloadPrdDetail(prdOptNo);
    }

    /**
     * Static entry point that the anonymous action-bar callback uses to reach showJjg.
     */
    static void requestShowJjg(ProductDetailActivity activity) {
        activity.showJjg();
    }

    private void sendGaAndMobion() {
        ProductDetail result = prdDetailDataManager.getPrdDetail();

        // 제목 : 상품상세/상품명
        Prd prd = result.prd;
        if (prd != null) {
            sendPrdDetailGaTitle(prd, result);
        }
    }

    private void sendPrdDetailGaTitle(Prd prd, ProductDetail result) {
        String title = String.format("상품상세/%s", prd.prdNm);
        prdNm = prd.prdNm;
        prdTpSctCd = prd.prdTpSctCd;

        if (prdDetailDataManager != null) {
            prdDetailDataManager.saveChannelCdCookie();
        }

        // The view_item event is logged before the screen view, and both use the current product
        // detail.
        CommonEventCode eventCode = CommonEventCode.Companion.create(prdDetailDataManager.getPrdDetail(), null);
        Bundle bundle = BundleBuilder.INSTANCE.toBundle(eventCode);
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        tracker.logEvent(AnalyticsEventType.EVENT_PRODUCT_VIEW_ITEM.getEventName(), bundle);

        // Only mode 1002 adds the 역직구 segment. For example, prdNm "A" gives "상품상세/역직구/A" instead
        // of "상품상세/A". The screen name is then prefixed with the tracker's screen prefix.
        if (prdMode == 1002) {
            title = "상품상세/역직구/" + prd.prdNm;
        } else {
            title = "상품상세/" + prd.prdNm;
        }

        TrackingScreen screen = TrackingScreen.VIEW_PRODUCT_DETAIL;
        screen.setScreenName(tracker.getScreenPrefix() + title);
        screen.setClassName(getClass().getSimpleName());
        tracker.sendScreenView(
            screen,
            result.getCategoryPathNo(),
            result.prd.brndNo,
            null,
            result.getDispShopInfo().dispShopNo);
    }

    /**
     * A null or empty cart list sends nothing. Otherwise the items are serialized to JSON with
     * Gson and passed as the option string of the script data.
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
     * The toast appears only on a new load while the flag is set. Clearing the flag keeps it from
     * showing again on later loads.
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
        binding.fabLayout.setFabMenuClickListener(new TopFabLayout.FabMenuListener() {
            @Override
            public void onClickTop() {
                // Jumping to the top also hides the action-bar popup, shows the floating header
                // and hides the FAB, leaving the same state as scrolling back up.
                ProductDetailActivity.getBinding(ProductDetailActivity.this).recyclerView.scrollToPosition(0);
                ProductDetailActivity.getPrdActionBarScrollBehavior(ProductDetailActivity.this).hidePopup();
                ProductDetailActivity.getBinding(ProductDetailActivity.this).floatingHeader.show();
                ProductDetailActivity.getBinding(ProductDetailActivity.this).fabLayout.hide();
                LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "TOP버튼", "TOP버튼");
            }

            @Override
            public void onClickAr(ArItem type) {
                // The analytics label needs the product, so logging is skipped when it is absent.
                // The AR action below still runs either way.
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
                        // REORDER_TO_FRONT brings an existing VrWebViewActivity in this task to
                        // the front instead of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        ProductDetailActivity.this.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        // The FAB layout receives the bottom bar's offset changes, so both move together.
        binding.bottomActionBar.setOffsetChangeListener(binding.fabLayout);
    }

    // 하단 액션 바 set up
    private void setupBottomActionBar() {
        binding.bottomActionBar.setPrdDetailManager(prdDetailDataManager, prdMode, false);

        actionBarEventCallback =
                new ActionBarLayoutBase.ActionBarEventCallback() {
                    @Override
                    public void onActionBarClick(int buttonId) {
                        Prd prd = ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail().prd;
                        boolean isOptionExists = "Y".equalsIgnoreCase(prd.getPrdOptYn());
                        boolean isKvp = "02".equals(prd.prdTpSctCd);

                        // Buttons 113 and 116 are handled before the switch: 113 opens the lottery
                        // popup and 116 only shows the pre-registration alert. Buttons 102 and 110
                        // open the option box without any purchase-rejection check, while 103,
                        // 107, 108, 104 and 106 stop when checkPurchaseRejected returns true.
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
                                    // For 105 only the rejection check runs. Nothing further
                                    // happens whether it passes or not.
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
                            // This runs after the switch whatever checkPurchaseRejected returned,
                            // so the wishlist event for 107 is logged even when the option box did
                            // not open.
                            CommonEventCode eventCode = CommonEventCode.Companion.create(
                                    ProductDetailActivity.getPrdDetailDataManager(ProductDetailActivity.this).getPrdDetail(), "프리오더");
                            AnalyticsTracker.INSTANCE.logEvent(AnalyticsEventType.EVENT_ADD_TO_WISHLIST.getEventName(),
                                    BundleBuilder.INSTANCE.toBundle(eventCode));
                        }
                    }

                    @Override
                    public void onActionBarLongClick(int buttonId) {
                    }
                };

        binding.bottomActionBar.setCallback(actionBarEventCallback);
        // The scroll behavior receives both scroll and fling events from the list, because it
        // drives the bottom bar, floating header and FAB.
        prdActionBarScrollBehavior = new PrdActionBarScrollBehavior(getApplicationContext(), binding.bottomActionBar, binding.floatingHeader, binding.fabLayout);
        binding.recyclerView.addOnScrollListener(prdActionBarScrollBehavior.getScrollDelegator());
        binding.recyclerView.setOnFlingListener(prdActionBarScrollBehavior.getFlingDelegator());
    }

    /**
     * pcsList is filled and requestPcs runs only when isEmptyCheckPcsPrdOptList returns true.
     */
    private void setPcsData() {
        if (prdDetailDataManager.isEmptyCheckPcsPrdOptList()) {
            pcsList = prdDetailDataManager.getPrdDetail().getPcsPrdOptList();
            requestPcs();
        }
    }

    /**
     * Observable.zip pairs the nth emission of dealInfo with the nth of prdInfo, so UI setup waits
     * until both subjects have emitted. An extra emission on one side is buffered until the other
     * side catches up. Results are delivered on the main thread, errors go to onLoadFlagsError,
     * and the subscription is added to disposables so it can be disposed with the activity.
     */
    private void setObservable() {
        // 두개의 탑픽이 준비된 후 진행 (UI)
        disposables.add(Observable.zip(dealInfo, prdInfo, (dealReady, prdReady) -> combineLoadFlags(dealReady, prdReady))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ready -> onLoadFlagsReady(ready), throwable -> onLoadFlagsError(throwable)));
    }

    private void setLinearLayoutManager() {
        // The same sticky-header layout manager is handed to the data manager, so both work on one
        // instance.
        LinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager<>(this);
        this.linearLayoutManager = layoutManager;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        prdDetailDataManager.setLayoutManager(layoutManager);
    }

    private void setGestureDetectView() {
        binding.gestureDetectView.bindViews(binding.optionBox, binding.optionSubLayer, binding.withBox);

        binding.gestureDetectView.setGestureCallback(new GestureDetectView.GestureCallback() {
            View target = null;

            // Records the topmost visible layer at touch-down, checked in priority order: sub
            // layer, then with box, then option box. The later swipe, drag or tap acts on that
            // recorded view, not on whatever is visible at that moment.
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

            // The sub layer steps back one level while the two boxes close. Clearing target
            // afterwards means a second gesture with no new onDown does nothing.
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
                        // Passing 0, 0 suppresses the transition animation for the activity start
                        // just made.
                        ProductDetailActivity.this.overridePendingTransition(0, 0);
                    }
                } else if (resId == 3) {
                    // 공유하기
                    ShareDialog dialog = ShareDialog.Companion.newInstance();
                    dialog.show(ProductDetailActivity.this.getSupportFragmentManager(), dialog.getTag());
                } else if (resId == 4) {
                    // When logged in and the product is overseas, the overseas cart URL is opened
                    // only if AccountHelper.handleOverseasCart returns false.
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
                        // When not logged in, the user goes to login with a returnurl. For
                        // overseas products the returnurl is this product's detail page and the
                        // link type is 1003. Otherwise the returnurl is the cart.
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
                    // The dialog is not cancelable, so only the cancel or confirm button can
                    // dismiss it.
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
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /* MakeUp 버튼 노출 설정 */
    private void setMakeupButton(String modfcExpYn) {
        // The makeup button shows only when modfcExpYn is "Y". On the stage server that is enough;
        // elsewhere the first common-code entry must also have rsv1Val "Y". A missing code or an
        // empty list leaves it hidden. This method never hides the button once it is shown.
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

    /**
     * Only shows the button; passing false leaves the current state unchanged.
     */
    private void setVrButton(boolean isShowVR) {
        if (isShowVR) binding.fabLayout.showVr();
    }

    private void setArButton(boolean isShowAR) {
        if (isShowAR) binding.fabLayout.showAr();
    }

    /**
     * Unlike the VR and AR setters, the flag is passed through, so false reaches setMakeupAr as
     * well.
     */
    private void setMakeupForeverButton(boolean isShowMF) {
        binding.fabLayout.setMakeupAr(isShowMF);
    }

    private void setDisplaySize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getRealSize reports the full display in pixels, including areas taken by system bars, so
        // these values can exceed the window's usable size.
        display.getRealSize(size);

        prdDetailDataManager.screenY = size.y;
        prdDetailDataManager.screenX = size.x;
    }

    private void setReturnUrlForCartOptionController(String optNo) {
        // Any adult flag other than exactly "Y", including null, is sent as "N".
        String detailUrl = getPrdDetailRestockReturnUrl(prdNo, optNo, "Y".equals(adltPrdYn) ? adltPrdYn : "N");
        cartOptionController.setReturnUrl(detailUrl);
    }

    /**
     * All three buttons share this activity as their listener, so onClick must tell them apart by
     * view.
     */
    private void setonClickListener(){
        binding.introduceLayout.introduceButton.setOnClickListener(this);
        binding.optionBox.bindingOptionNormalSelector.primaryButton.getRoot().setOnClickListener(this);
        binding.optionBox.bindingOptionNormalSelector.secondaryButton.getRoot().setOnClickListener(this);

    }

    private void setItemDecoration(RecyclerView recyclerView, int padding) {
        Context context = recyclerView.getContext();
        PrdVerticalPaddingDividerItemDecoration itemDecoration = new PrdVerticalPaddingDividerItemDecoration(context, padding);
        Drawable drawable = context.getDrawable(DrawableIds.prdDetailDivider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Nothing is shown when optionController is null. Deal products get the deal option layout and
     * everything else gets the normal layout.
     */
    private void setOptionLayout() {
        if (optionController != null) {
            if (prdDetailDataManager.isDealType()) {
                optionController.showDealOption();
            } else {
                optionController.showNormalOption();
            }
        }
    }
}
