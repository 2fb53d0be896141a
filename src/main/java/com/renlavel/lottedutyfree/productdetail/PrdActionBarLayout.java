/*
 * Drives the bottom action bar of a product detail screen, deciding which purchase, notice, deal
 * or wish buttons appear and what each tap does. initialize caches the bound child views and makes
 * this layout their click listener. setPrdDetailManager then hides everything through allGone and
 * shows one set of buttons. It chooses the set from the mode, the overseas and offline-only flags,
 * the deal info and the product's sold-out codes, and records state (cartPrd, prdMode,
 * GROUP_BUY_TYPE, LOTTERY_TYPE, isErpPrdWgtVal) that onClick reads later to choose an event code
 * or a login redirect. The cached views must be set by initialize before setPrdDetailManager or
 * allGone run, since both dereference them.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import binding.ActionBarBinding;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.ColorResources;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import com.renlavel.lottedutyfree.reorganization.common.BundleBuilder;
import com.renlavel.lottedutyfree.reorganization.common.CommonEventCode;
import app.analytics2.AnalyticsEvent;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.util.Objects;

import extensions.ViewExtensionsKt;

import overseas.OverseasUtil;

import app.link.LinkEvent;
import app.link.UrlEvent;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;

import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

import dialogs.MessageDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Also receives long presses; onLongClick forwards them to the base class callback rather than to
 * onActionBarEvent.
 */
public class PrdActionBarLayout extends ActionBarLayoutBase implements View.OnLongClickListener {
    public static final String TAG = "PrdActionBarLayout";
    /**
     * Event codes that onClick hands to onActionBarEvent; buy-now and restock also go to
     * callback.onActionBarLongClick. Each value is distinct, so a receiver can switch on them.
     */
    public static final int EVENT_ALIPAY = 105;
    public static final int EVENT_BUY_NOW = 102;
    public static final int EVENT_CART = 103;
    public static final int EVENT_RESTOCK = 104;
    public static final int EVENT_JJG = 106;
    public static final int EVENT_PRE_ORDER = 107;
    public static final int EVENT_GROUP_BUY_RESTOCK = 108;
    public static final int EVENT_GROUP_BUY_RESTOCK_COMPLETED = 109;
    public static final int EVENT_LOTTERY = 110;
    public static final int EVENT_LOTTERY_MBR_Y = 111;
    public static final int EVENT_LOTTERY_MBR_N = 112;
    public static final int EVENT_LOTTERY_OPEN = 113;
    public static final int EVENT_EBQT_ALCOHOL_RESERVE = 114;
    public static final int EVENT_EBQT_ALCOHOL_DIRECT_RESERVE = 115;
    public static final int EVENT_ALERT_OVERSEAS_PRD_WGT = 116;
    /**
     * 관심상품 ga
     */
    private static final String CONVENIENCE_ACTION_NAME = "관심상품";
    private static final String EVENT_CATEGORY = "MO_상품상세";
    /**
     * Static and rewritten just before every sendLoginEvent call in onClick, so it only ever holds
     * the label of the latest tap.
     */
    private static String EVENT_ACTION;

    /**
     * Typed view of the base class binding; assigned in initialize and cleared again in
     * onDetachedFromWindow.
     */
    private ActionBarBinding localBinding;

    public View ivHeart;
    TextView ebtqNoti;
    TextView alcoholReserve;
    TextView alcoholDirectReserve;
    public View tvJjg;
    View actionbarBuyNow;
    View actionbarCart;
    View restockNotice;
    ViewGroup actionbarCartContainer;
    ViewGroup actionbarBuyNowContainer;
    ViewGroup restockNoticeContainer;
    ViewGroup ivHeartContainer;
    View temporarilySoldOut;
    ViewGroup temporarilySoldOutContainer;
    View conainerKakaopay;
    View jjgBtn;
    ViewGroup jjgBtnContainer;
    public ViewGroup tvJjgContainer;
    View preOrder;
    ViewGroup preOrderContainer;
    View tvRestockNotice;
    ViewGroup tvRestockNoticeContainer;
    TextView groupBuy;
    ViewGroup groupBuyContainer;
    TextView lottery;
    ViewGroup lotteryContainer;
    TextView offlineOnly;
    ViewGroup alcoholReserveContainer;
    ViewGroup alcoholDirectReserveContainer;

    /**
     * Product whose detail URL becomes the return target of the login redirect in setLogin. Only
     * some branches of setPrdDetailManager assign it; the group-buy, lottery and offline-only
     * branches leave the earlier value in place.
     */
    private Prd cartPrd;

    private boolean isOverseas = false;
    private boolean isCountryKr = false;
    /**
     * Mode passed to setPrdDetailManager; onClick compares it with 1001 and 1002 to decide whether
     * a buy-now tap also sends the login analytics event.
     */
    private int prdMode;
    /**
     * Event code chosen by setGroupBuyText and sent by onClick for a logged-in tap on the
     * group-buy button.
     */
    private int GROUP_BUY_TYPE;
    /**
     * Event code chosen by setLotteryText and sent by onClick for a logged-in tap on the lottery
     * button.
     */
    private int LOTTERY_TYPE;

    private boolean isOfflineOnly = false;
    /**
     * True when the product weight string is empty or exactly "0", "0.0" or "0.00"; an overseas
     * buy-now tap then raises EVENT_ALERT_OVERSEAS_PRD_WGT instead of EVENT_BUY_NOW.
     */
    private boolean isErpPrdWgtVal = false;

    public PrdActionBarLayout(Context context) {
        super(context);
    }

    public PrdActionBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrdActionBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewBinding getViewBinding(Context context) {
        // Inflates with attachToParent true, so the bound layout is added directly as a child of
        // this view.
        return ActionBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void initialize() {
        // With no binding yet, every view field stays null, and later calls such as allGone would
        // throw.
        if (binding == null) return;

        localBinding = ((ActionBarBinding) binding);

        ivHeart = localBinding.ivHeart;
        ivHeartContainer = localBinding.ivHeartContainer;

        actionbarBuyNow = localBinding.cartAndPurchase.actionbarBuyNow;
        actionbarCart = localBinding.cartAndPurchase.actionbarCart;
        restockNotice = localBinding.restockNotice;
        temporarilySoldOut = localBinding.temporarilySoldOut;
        offlineOnly = localBinding.offlineOnly;

        jjgBtn = localBinding.jjgBtn;
        tvJjg = localBinding.cartAndPurchase.tvJjg;
        tvRestockNotice = localBinding.cartAndPurchase.tvRestockNotice;
        conainerKakaopay = localBinding.cartAndPurchase.containerKakaopay;
        preOrder = localBinding.preOrder;
        groupBuy = localBinding.groupBuy;
        lottery = localBinding.lottery;

        ebtqNoti = localBinding.ebtqNoti;
        alcoholReserve = localBinding.alcoholReserve;
        alcoholDirectReserve = localBinding.alcoholDirectReserve;

        actionbarCartContainer = localBinding.cartAndPurchase.actionbarCartContainer;
        actionbarBuyNowContainer = localBinding.cartAndPurchase.actionbarBuyNowContainer;
        restockNoticeContainer = localBinding.restockNoticeContainer;
        temporarilySoldOutContainer = localBinding.temporarilySoldOutContainer;
        jjgBtnContainer = localBinding.jjgBtnContainer;
        tvJjgContainer = localBinding.cartAndPurchase.tvJjgContainer;
        tvRestockNoticeContainer = localBinding.cartAndPurchase.tvRestockNoticeContainer;
        preOrderContainer = localBinding.preOrderContainer;
        groupBuyContainer = localBinding.groupBuyContainer;
        lotteryContainer = localBinding.lotteryContainer;
        alcoholReserveContainer = localBinding.alcoholReserveContainer;
        alcoholDirectReserveContainer = localBinding.alcoholDirectReserveContainer;

        // The cart container is hidden here and never gets a click listener, so this class takes
        // no taps from it.
        actionbarCartContainer.setVisibility(View.GONE);
        actionbarBuyNowContainer.setOnClickListener(this);
        restockNoticeContainer.setOnClickListener(this);
        temporarilySoldOutContainer.setOnClickListener(this);
        jjgBtnContainer.setOnClickListener(this);
        tvJjgContainer.setOnClickListener(this);
        tvRestockNoticeContainer.setOnClickListener(this);
        preOrderContainer.setOnClickListener(this);
        groupBuyContainer.setOnClickListener(this);
        lotteryContainer.setOnClickListener(this);
        alcoholReserveContainer.setOnClickListener(this);
        alcoholDirectReserveContainer.setOnClickListener(this);

        // Applies the shared press effect from the view extensions to each clickable container
        // registered above.
        ViewExtensionsKt.setupButtonEffect(actionbarBuyNowContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(groupBuyContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(lotteryContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(alcoholReserveContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(alcoholDirectReserveContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(tvRestockNoticeContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(tvJjgContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(restockNoticeContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(temporarilySoldOutContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(jjgBtnContainer, null, null);
        ViewExtensionsKt.setupButtonEffect(preOrderContainer, null, null);

        // Only long-click registration in this class; onLongClick consumes the press and forwards
        // only for the buy-now or restock container.
        temporarilySoldOutContainer.setOnLongClickListener(this);
    }

    /**
     * Branches are tried in a fixed order: mode 1003 with isCart, then mode 1003 or 1004, then
     * overseas, then offline-only, then deal or general product. Example: an overseas product in
     * mode 1003 takes the mobile-pay branch, never the overseas one. A null prd returns before
     * anything is hidden, so the previous buttons stay on screen.
     */
    public void setPrdDetailManager(PrdDetailDataManager mgr, int prdMode, boolean isCart) {
        Prd prd = mgr.getPrdDetail().prd;
        if (prd == null) return;

        // Resets every button first, so buttons from a previous product or state never stay
        // visible beside the new ones.
        allGone();

        isOverseas = mgr.isOverseas();
        isCountryKr = mgr.isCountryKr();
        isOfflineOnly = mgr.getPrdDetail().isOfflineExclsvPrdYn();
        this.prdMode = prdMode;

        // Must run after allGone, which also hides the heart.
        setVisibleIvHeart(mgr);

        // Passes the wish flag as it is now; the click handler keeps this captured value for its
        // analytics check.
        setLikeButton(mgr, mgr.getintrstYn());

        Log.w("OVERSEAS_TAG", "setPrdDetailManager - > erpPrdWgtVal 1 : " + prd.erpPrdWgtVal);
        // Matches exact strings only. Example: "0.00" gives true, while "0.5" and "00" give false.
        isErpPrdWgtVal = TextUtils.isEmpty(prd.erpPrdWgtVal) ||
                prd.erpPrdWgtVal.equals("0") ||
                prd.erpPrdWgtVal.equals("0.0") ||
                prd.erpPrdWgtVal.equals("0.00")
        ;
        Log.w("OVERSEAS_TAG", "setPrdDetailManager -> isErpPrdWgtVal : " + isErpPrdWgtVal);

        // Mode 1003 with isCart shows the two alcohol reserve buttons when the locale is Korean;
        // in any other locale it shows ebtqNoti.
        if (prdMode == 1003 && isCart) {
            cartPrd = prd;
            if (LocaleManager.isKo()) {
                alcoholReserveContainer.setVisibility(View.VISIBLE);
                alcoholDirectReserveContainer.setVisibility(View.VISIBLE);
            } else {
                ebtqNoti.setVisibility(View.VISIBLE);
            }
        } else if (prdMode == 1003 || prdMode == 1004) {
            cartPrd = prd;
            if (prd.isMblPayYn()) {
                if (mgr.getPrdDetail().isOptSoldOut()) {
                    temporarilySoldOutContainer.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) actionbarBuyNow).setText(getContext().getString(StringRes.mobile_pay_buy_now));

                    actionbarBuyNowContainer.setVisibility(View.VISIBLE);
                }
            } else {
                ebtqNoti.setVisibility(View.VISIBLE);
            }
        } else if (this.isOverseas) {
            cartPrd = prd;
            // Product type code "02" reads the package sold-out flag; every other code reads the
            // option sold-out flag.
            boolean isPkgBtnSoYn = "02".equals(prd.prdTpSctCd) ?
                    mgr.getPrdDetail().isPkgBtnSoYn() :
                    mgr.getPrdDetail().isOptBtnSoYn();

            // Example: a general product that is sold out with rwhsgNtcYn "Y" gets the restock
            // button, and with any other value gets sold-out. A product that is not sold out gets
            // buy-now, whatever its type.
            if (!Prd.isGeneralPrd(prd.prdTpSctCd) && isPkgBtnSoYn) { // 패키지 && 품절
                temporarilySoldOutContainer.setVisibility(View.VISIBLE);
            } else if (Prd.isGeneralPrd(prd.prdTpSctCd) && isPkgBtnSoYn) {// 일반 && 품절
                if("Y".equalsIgnoreCase(prd.rwhsgNtcYn)) {
                    restockNoticeContainer.setVisibility(View.VISIBLE);
                } else {
                    temporarilySoldOutContainer.setVisibility(View.VISIBLE);
                }
            } else {
                actionbarBuyNowContainer.setVisibility(View.VISIBLE);
            }
        } else if (this.isOfflineOnly) {
            if (mgr.isPackage()) {
                offlineOnly.setText(StringRes.offline_only_package);
            } else {
                offlineOnly.setText(StringRes.offline_only_product);
            }
            offlineOnly.setVisibility(View.VISIBLE);
        } else {
            final DealInfo dealInfo = mgr.getDealInfo();
            // Group buy needs a proceeding deal with type "01" and the group tab selected. Lottery
            // needs only type "02", in any state, because setLotteryText covers each lottery
            // state.
            if (dealInfo != null && dealInfo.isDealProceeding() && "01".equalsIgnoreCase(dealInfo.dealTpCd) &&
                    mgr.getTabSelectedGroup()) {
                groupBuyContainer.setVisibility(View.VISIBLE);
                setGroupBuyText(dealInfo);
            } else if (dealInfo != null && "02".equalsIgnoreCase(dealInfo.dealTpCd)) {
                lotteryContainer.setVisibility(View.VISIBLE);
                setLotteryText(dealInfo);
            } else {
                cartPrd = prd;
                boolean isBtnSoYn = "02".equals(prd.prdTpSctCd) ?
                        mgr.getPrdDetail().isPkgBtnSoYn() :
                        mgr.getPrdDetail().isOptBtnSoYn();

                // The code returned by Prd.setPrdActionBar picks the button set. Any code not
                // listed leaves only the heart visible.
                switch (prd.setPrdActionBar(isBtnSoYn)) {
                    case 2:
                        // For an isOspcPrd product, the restock notice is replaced by the sold-out
                        // button.
                        if (mgr.isOspcPrd()) {
                            restockNoticeContainer.setVisibility(View.GONE);
                            temporarilySoldOutContainer.setVisibility(View.VISIBLE);
                        } else {
                            restockNoticeContainer.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        // Logged-in users see the jjg button; logged-out users see sold-out, so no
                        // reservation tap can arrive without a session.
                        if (LotteApplication.getInstance().isLoggedIn()) {
                            jjgBtnContainer.setVisibility(View.VISIBLE);
                            temporarilySoldOutContainer.setVisibility(View.GONE);
                        } else {
                            jjgBtnContainer.setVisibility(View.GONE);
                            temporarilySoldOutContainer.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        actionbarBuyNowContainer.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        temporarilySoldOutContainer.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        preOrderContainer.setVisibility(View.VISIBLE);
                        break;
                    // Uses the restock and jjg containers inside the cart-and-purchase row, unlike
                    // case 2, which uses the standalone restock container.
                    case 1:
                        if (mgr.isOspcPrd()) {
                            tvRestockNoticeContainer.setVisibility(View.GONE);
                            temporarilySoldOutContainer.setVisibility(View.VISIBLE);
                        } else {
                            tvRestockNoticeContainer.setVisibility(View.VISIBLE);
                            if (LotteApplication.getInstance().isLoggedIn()) {
                                tvJjgContainer.setVisibility(View.VISIBLE);
                            } else {
                                tvJjgContainer.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * The heart is hidden for isOspcPrd products and for group-buy deal type "02", and shown
     * otherwise.
     */
    private void setVisibleIvHeart(final PrdDetailDataManager mgr) {
        if ((mgr.isOspcPrd() || Objects.equals(mgr.getGroupBuyDealType(), "02"))) {
            ivHeart.setVisibility(View.GONE);
        } else {
            ivHeart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier heart listener on each bind. The add-or-remove direction comes from the
     * manager's current flag at tap time, but the wishlist analytics check uses intrstYn as
     * captured at bind.
     */
    private void setLikeButton(@NonNull final PrdDetailDataManager prdDetailDataManager, final String intrstYn) {
        ivHeartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LotteApplication.getInstance().isLoggedIn()) {
                    final String isIntrst = prdDetailDataManager.getintrstYn();
                    requestSetIntrstAjax(prdDetailDataManager, ivHeart, !"Y".equalsIgnoreCase(isIntrst));
                    // Read before the request returns, so it shows the state before this tap; not
                    // selected means an add, which sends the login event.
                    if (!ivHeart.isSelected()) {
                        LotteApplication.getInstance().sendLoginEvent(EVENT_CATEGORY, CONVENIENCE_ACTION_NAME, prdDetailDataManager.getPrdDetail().getPrdNm());
                    }
                    if ("N".equalsIgnoreCase(intrstYn)) {
                        CommonEventCode value = CommonEventCode.Companion.of(prdDetailDataManager.getPrdDetail(), "관심상품");
                        Bundle bundle = BundleBuilder.INSTANCE.toBundle(value);
                        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventName(), bundle);
                    }
                } else {
                    // A logged-out tap sends no request and redirects to login with the product
                    // page as the return target.
                    setLogin();
                }
            }
        });
        ViewExtensionsKt.setupButtonEffect(ivHeartContainer, null, null);
    }

    private void requestSetIntrstAjax(final PrdDetailDataManager prdDetailDataManager, final View ivHeart, final boolean isAdd) {
        // Sends "add" or "del" for the product number. procRsltCd 0 means success; any other value
        // shows failCausDesc in a dialog and leaves the flag and heart unchanged.
        final LDFService service = Http.getRetrofit().create(LDFService.class);
        Call<IntrstAjaxResponse> call =
                service.setIntrstAjax(prdDetailDataManager.getPrdDetail().prd.prdNo, isAdd ? "add" : "del");

        DataFetcher apiCall = new DataFetcher(call, new DefaultCallback<IntrstAjaxResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onError(Call<IntrstAjaxResponse> call, Response<IntrstAjaxResponse> response, Throwable t) {}

            @Override
            public void onResponse(@NonNull IntrstAjaxResponse value) {

                Context context = getContext();

                if (isAdd) {
                    if (value.procRsltCd == 0) {
                        // Keeps the manager flag and the heart's selected state in step, so the
                        // next tap toggles in the opposite direction.
                        prdDetailDataManager.setintrstYn("Y");
                        ivHeart.setSelected(true);
                        new MessageDialog(context, 1, true, "").show();
                        LotteApplication.getInstance().sendWishDefault();
                    } else {
                        try {
                            new MessageDialog(context, 1, false, value.failCausDesc).show();
                        } catch (NullPointerException n) {
                        }
                    }
                } else {
                    if (value.procRsltCd == 0) {
                        prdDetailDataManager.setintrstYn("N");
                        ivHeart.setSelected(false);
                    } else {
                        try {
                            new MessageDialog(context, 1, false, value.failCausDesc).show();
                        } catch (NullPointerException n) {
                        }
                    }
                }
            }
        }, getContext());
        // Registered with the manager before execute, so the call can be cancelled when the
        // manager is destroyed.
        prdDetailDataManager.cancelOnDestroy(apiCall);
        apiCall.execute();
    }

    /**
     * Both branches apply the same active style and differ only in label. The applied label needs
     * a login as well as getMbrDealYN.
     */
    private void setGroupBuyText(DealInfo dealInfo) {
        String groupBuyText;
        if (LotteApplication.getInstance().isLoggedIn() && dealInfo.getMbrDealYN()) {
            groupBuyText = getContext().getString(StringRes.group_buy_applied);
            this.groupBuy.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_action_button_active));
            this.groupBuy.setTextColor(ContextCompat.getColor(getContext(), ColorResources.action_button_text));
        } else {
            groupBuyText = getContext().getString(StringRes.group_buy_apply);
            this.groupBuy.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_action_button_active));
            this.groupBuy.setTextColor(ContextCompat.getColor(getContext(), ColorResources.action_button_text));
        }

        // Picks the event from getMbrDealYN alone. A logged-out user who has joined gets the apply
        // label but COMPLETED type; onClick never reads the type without a login, because it
        // redirects to login instead.
        GROUP_BUY_TYPE = dealInfo.getMbrDealYN() ? EVENT_GROUP_BUY_RESTOCK_COMPLETED : EVENT_GROUP_BUY_RESTOCK;
        this.groupBuy.setText(groupBuyText);
    }

    private void setLotteryText(DealInfo dealInfo) {
        String lotteryText = "";
        // The five flags split the states with no overlap and no gap. While proceeding, the member
        // flag picks the first or second flag. Once ended, an open winner list gives the fifth,
        // and otherwise the member flag picks the third or fourth. So LOTTERY_TYPE is always set.
        boolean isMbrDealYN = dealInfo.isDealProceeding() && !dealInfo.getMbrDealYN();
        boolean isMbrDealYN2 = dealInfo.isDealProceeding() && dealInfo.getMbrDealYN();
        boolean isMbrDealYN3 = !dealInfo.isDealProceeding() && !dealInfo.isWinnerOpen() && dealInfo.getMbrDealYN();
        boolean isMbrDealYN4 = !dealInfo.isDealProceeding() && !dealInfo.isWinnerOpen() && !dealInfo.getMbrDealYN();
        boolean isMbrDealYN5 = !dealInfo.isDealProceeding() && dealInfo.isWinnerOpen();

        if (isMbrDealYN) {
            lotteryText = getContext().getString(StringRes.lottery_apply);
            LOTTERY_TYPE = EVENT_LOTTERY;
        } else if (isMbrDealYN2) {
            lotteryText = dealInfo.getWinnerOpenDate(getContext().getString(StringRes.lottery_winner_open_date));
            LOTTERY_TYPE = EVENT_LOTTERY_MBR_Y;
        } else if (isMbrDealYN3) {
            lotteryText = dealInfo.getWinnerOpenDate(getContext().getString(StringRes.lottery_winner_open_date));
            LOTTERY_TYPE = EVENT_LOTTERY_MBR_Y;
        } else if (isMbrDealYN4) {
            // Example: an ended lottery, winners not yet open, user not joined. The button gets
            // the disabled style, and the container is disabled because getMbrDealYN is false; the
            // type is MBR_N.
            lotteryText = dealInfo.getWinnerOpenDate(getContext().getString(StringRes.lottery_winner_open_date));
            this.lottery.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_action_button_disabled));
            this.lottery.setTextColor(ContextCompat.getColor(getContext(), ColorResources.action_button_text_disabled));
            lotteryContainer.setEnabled(dealInfo.getMbrDealYN());
            LOTTERY_TYPE = EVENT_LOTTERY_MBR_N;
        } else if (isMbrDealYN5) {
            lotteryText = getContext().getString(StringRes.lottery_winner_open);
            LOTTERY_TYPE = EVENT_LOTTERY_OPEN;
        }

        //상태가 로터리 비회원이 아니면 색상 바꿔준다
        if(LOTTERY_TYPE != EVENT_LOTTERY_MBR_N) {
            this.lottery.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.bg_action_button_active));
            this.lottery.setTextColor(ContextCompat.getColor(getContext(), ColorResources.action_button_text));
            lotteryContainer.setEnabled(true);
        }

        this.lottery.setText(lotteryText);
    }

    @Override
    public void onClick(View v) {
        // Returns without any action or analytics when StringUtils.isClickBlocked reports a block
        // for this context.
        if (StringUtils.isClickBlocked(v.getContext())) {
            return;
        }

        boolean isLoggedIn = LotteApplication.getInstance().isLoggedIn();

        // For overseas products the checks run in order: not logged in leads to login, a
        // restricted country does nothing, a zero weight raises the weight alert, and only then
        // comes buy-now. Non-overseas products go straight to buy-now.
        if (v == actionbarBuyNowContainer) {
            if (isOverseas && !isLoggedIn) {
                setLogin();
            } else if (isOverseas && OverseasUtil.isRestrictedCountry(getContext(), this.isCountryKr)) {
                return;
            } else if (isOverseas && isErpPrdWgtVal) {
                onActionBarEvent(EVENT_ALERT_OVERSEAS_PRD_WGT);
            } else {
                onActionBarEvent(EVENT_BUY_NOW);

                if (prdMode == 1001 || prdMode == 1002) {
                    EVENT_ACTION = "구매하기";
                    LotteApplication.getInstance().sendLoginEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
                }
            }
        } else if (v == restockNoticeContainer || v == tvRestockNoticeContainer) {
            onActionBarEvent(EVENT_RESTOCK);
            EVENT_ACTION = "재입고알림";
            LotteApplication.getInstance().sendLoginEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        } else if (v == tvJjgContainer || v == jjgBtnContainer) {
            onActionBarEvent(EVENT_JJG);
            EVENT_ACTION = "구매예약";
            LotteApplication.getInstance().sendLoginEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        } else if (v == preOrderContainer) {
            onActionBarEvent(EVENT_PRE_ORDER);
            EVENT_ACTION = "구매예약";
            LotteApplication.getInstance().sendLoginEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        } else if (v == groupBuyContainer) {
            if (isLoggedIn) {
                onActionBarEvent(GROUP_BUY_TYPE);
            } else {
                setLogin();
            }
            EVENT_ACTION = "공동구매_예약하기";
            LotteApplication.getInstance().sendLoginEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        } else if (v == lotteryContainer) {
            if (isLoggedIn) {
                onActionBarEvent(LOTTERY_TYPE);
            } else {
                setLogin();
            }
            EVENT_ACTION = "로터리_응모하기";
            LotteApplication.getInstance().sendLoginEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        } else if (v == alcoholReserveContainer) {
            if (isLoggedIn) {
                onActionBarEvent(EVENT_EBQT_ALCOHOL_RESERVE);
            } else {
                setLogin();
            }
        } else if (v == alcoholDirectReserveContainer) {
            onActionBarEvent(EVENT_EBQT_ALCOHOL_DIRECT_RESERVE);
        }
    }

    /**
     * Hides every button that setPrdDetailManager can show, including the heart. The cart
     * container is left as it is, since only initialize hides it.
     */
    public void allGone() {
        ebtqNoti.setVisibility(View.GONE);
        alcoholReserveContainer.setVisibility(View.GONE);
        alcoholDirectReserveContainer.setVisibility(View.GONE);
        tvRestockNoticeContainer.setVisibility(View.GONE);
        tvJjgContainer.setVisibility(View.GONE);
        actionbarBuyNowContainer.setVisibility(View.GONE);
        ivHeart.setVisibility(View.GONE);
        restockNoticeContainer.setVisibility(View.GONE);
        temporarilySoldOutContainer.setVisibility(View.GONE);
        groupBuyContainer.setVisibility(View.GONE);
        lotteryContainer.setVisibility(View.GONE);
        jjgBtnContainer.setVisibility(View.GONE);
        preOrderContainer.setVisibility(View.GONE);
        offlineOnly.setVisibility(View.GONE);
    }


    /**
     * Builds the base URL plus "/member/login" with a returnurl query parameter. That parameter
     * holds the product detail URL for cartPrd, tagged with from=prd_detail. The resulting
     * UrlEvent is posted on the default EventBus with request code 1003 for whichever subscriber
     * opens it.
     */
    private void setLogin() {
        String loginUrl = AppContextHolder.getBaseUrl(getContext(), false, true);
        String cartReturnUrl = loginUrl + "/member/login";
        String cartReturnUrlTarget = getPrdDetailReturnUrl(cartPrd);
        UrlEvent event = new UrlEvent(UrlUtils.withQueryParam(cartReturnUrl, "returnurl", cartReturnUrlTarget));
        event.setRequestCode(1003);
        EventBus.getDefault().post(event);
    }

    /**
     * Adds from=prd_detail to the detail URL; when cartPrd is null, the base URL passed in is "".
     */
    public String getPrdDetailReturnUrl(Prd prd) {
        String prdReturnUrl = getPrdDetailUrl(prd);
        return UrlUtils.withQueryParam(prdReturnUrl, "from", "prd_detail");
    }

    @NonNull
    public String getPrdDetailUrl(Prd prd) {
        // Returns "" for a null product or an empty product number, so callers always get a
        // non-null string.
        if (prd == null || TextUtils.isEmpty(prd.prdNo)) return "";
        // The LinkEvent carries the product number and option number; the detail URL itself is
        // resolved by AppContextHolder.
        return AppContextHolder.getProductDetailUrl(new LinkEvent(prd.prdNo, prd.getPrdOptNo(), false));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the typed binding once the view leaves the window; the cached view fields are not
        // cleared here.
        this.localBinding = null;
    }

	@Override
	public boolean onLongClick(View view) {
		// Without a callback, the long press is still consumed but nothing is forwarded.
		if(callback != null) {
			if(view == actionbarBuyNowContainer) {
				callback.onActionBarLongClick(EVENT_BUY_NOW);
			} else if(view == restockNoticeContainer) {
				callback.onActionBarLongClick(EVENT_RESTOCK);
			}
		}
		// Returns true in every case, so a long press never also fires the normal click.
		return true;
	}
}
