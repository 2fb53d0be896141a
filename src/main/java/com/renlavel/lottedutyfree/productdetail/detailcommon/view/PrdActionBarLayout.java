/*
 * Custom bottom action bar for the product detail screen. It inflates its binding, caches the
 * button views in initialize, and then setPrdDetailManager hides everything and shows only the
 * buttons that fit the product. That choice depends on the mode number, login state, locale,
 * offline-only flag and the action code returned by Prd.setPrdActionBar. Button clicks are mapped
 * to the EVENT_ codes and handed to the inherited onActionBarEvent, with analytics tracking for
 * some of them. The heart icon toggles the product's interest flag through a network request, and
 * actions that need login post a login UrlEvent whose return URL points back to this product.
 * initialize must have run before setPrdDetailManager, because the view fields are null until
 * then.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import analytics2.AnalyticsTracker;
import analytics2.EcommerceItemBundles;
import analytics2.ProductItemGaInfo;

import app.analytics2.AnalyticsEvent;
import databinding.PrdActionBarBinding;
import app.bundle.ViewExtensionsKt;
import app.config.LocaleManager;
import app.res.ResourceIds3;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.dto.IntrstAjaxResponse;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import dialogs.MessageDialog;

import app.link.AdultCheckParams;
import app.link.UrlEvent;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class PrdActionBarLayout extends ActionBarLayoutBase implements View.OnLongClickListener {

    /**
     * Codes handed to the inherited onActionBarEvent and callback.onActionBarLongClick; receivers
     * compare against these exact values.
     */
    public static final int EVENT_BUY_NOW = 102;
    public static final int EVENT_CART = 103;
    public static final int EVENT_RESTOCK = 104;
    public static final int EVENT_ALIPAY = 105;
    public static final int EVENT_JJG = 106;
    public static final int EVENT_PRE_ORDER = 107;
    public static final int EVENT_EBQT_ALCOHOL_RESERVE = 114;
    public static final int EVENT_EBQT_ALCOHOL_DIRECT_RESERVE = 115;

    /**
     * View references are filled in by initialize from the binding and stay null if the binding
     * was missing.
     */
    public View tvJjg;
    View conainerKakaopay;
    View actionbarBuyNow;
    View actionbarCart;
    View restockNotice;
    View tvRestockNotice;
    View temporarilySoldOut;
    View jjgBtn;
    View preOrder;
    TextView ebtqNoti;
    TextView alcoholReserve;
    TextView alcoholDirectReserve;

    /**
     * Visibility and click handling are applied to these wrapper groups rather than to the inner
     * labels, so the whole wrapper area responds to taps.
     */
    public ViewGroup tvJjgContainer;
    ViewGroup actionbarBuyNowContainer;
    ViewGroup actionbarCartContainer;
    ViewGroup restockNoticeContainer;
    ViewGroup tvRestockNoticeContainer;
    ViewGroup temporarilySoldOutContainer;
    ViewGroup jjgBtnContainer;
    ViewGroup preOrderContainer;
    ViewGroup ivHeartContainer;
    ViewGroup alcoholReserveContainer;
    ViewGroup alcoholDirectReserveContainer;

    TextView offlineOnly;

    public View ivHeart;
    public static final String TAG = "PrdActionBarLayout";

    /**
     * Product-dependent state refreshed on every setPrdDetailManager call.
     */
    private boolean isCountryKr = false;
    private boolean isOfflineOnly = false;
    private boolean isErpPrdWgtVal = false;
    /**
     * Only read by onClick, where buy-now tracking is limited to mode 1001.
     */
    private int prdMode;
    /**
     * Product used to build the login return URL in setLogin; it stays null until
     * setPrdDetailManager gets past its null-product check.
     */
    private Prd cartPrd;
    private PrdActionBarBinding localBinding;
    /**
     * Static, so the last tracked action label is shared by every instance of this class.
     */
    private static String EVENT_ACTION;
    private static final String EVENT_CATEGORY = "MO_상품상세";
    private static final String CONVENIENCE_ACTION_NAME = "관심상품";

    @Override
    protected ViewBinding getViewBinding(Context context) {
        return PrdActionBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Resets the optional buttons to hidden so setPrdDetailManager always starts from a blank bar
     * and shows only what the current product needs. The cart container is not listed because
     * initialize hides it.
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
        jjgBtnContainer.setVisibility(View.GONE);
        preOrderContainer.setVisibility(View.GONE);
        offlineOnly.setVisibility(View.GONE);
    }

    @Override
    public void initialize() {
        // binding is supplied by the base class. Without it, no view field is assigned, and any
        // later call that touches them would fail.
        if (binding == null) {
            return;
        }
        // The cast relies on getViewBinding returning a PrdActionBarBinding.
        localBinding = (PrdActionBarBinding) binding;
        ivHeart = localBinding.ivHeart;
        ivHeartContainer = localBinding.ivHeartContainer;

        // The buy-now, cart, jjg, restock-footer and badge views come from the nested
        // profileDetail binding, while the other buttons come from the top-level binding.
        actionbarBuyNow = localBinding.profileDetail.ratingText;
        actionbarCart = localBinding.profileDetail.followingText;
        restockNotice = localBinding.restockNotice;
        temporarilySoldOut = localBinding.temporarilySoldOut;
        offlineOnly = localBinding.offlineOnly;
        jjgBtn = localBinding.jjgBtn;
        tvJjg = localBinding.profileDetail.postsCountText;
        tvRestockNotice = localBinding.profileDetail.joinedText;
        conainerKakaopay = localBinding.profileDetail.badgeLayout;
        preOrder = localBinding.preOrder;
        ebtqNoti = localBinding.ebtqNoti;
        alcoholReserve = localBinding.alcoholReserve;
        alcoholDirectReserve = localBinding.alcoholDirectReserve;
        actionbarCartContainer = localBinding.profileDetail.postsLayout;
        actionbarBuyNowContainer = localBinding.profileDetail.actionLayout;
        restockNoticeContainer = localBinding.restockNoticeContainer;
        temporarilySoldOutContainer = localBinding.temporarilySoldOutContainer;
        jjgBtnContainer = localBinding.jjgBtnContainer;
        tvJjgContainer = localBinding.profileDetail.settingsLayout;
        tvRestockNoticeContainer = localBinding.profileDetail.footerLayout;
        preOrderContainer = localBinding.preOrderContainer;
        alcoholReserveContainer = localBinding.alcoholReserveContainer;
        alcoholDirectReserveContainer = localBinding.alcoholDirectReserveContainer;

        // Hidden once here; nothing else in this class makes it visible again.
        actionbarCartContainer.setVisibility(View.GONE);
        actionbarBuyNowContainer.setOnClickListener(this);
        restockNoticeContainer.setOnClickListener(this);
        temporarilySoldOutContainer.setOnClickListener(this);
        jjgBtnContainer.setOnClickListener(this);
        tvJjgContainer.setOnClickListener(this);
        tvRestockNoticeContainer.setOnClickListener(this);
        preOrderContainer.setOnClickListener(this);
        alcoholReserveContainer.setOnClickListener(this);
        alcoholDirectReserveContainer.setOnClickListener(this);

        ViewExtensionsKt.applyHoverEffect(actionbarBuyNowContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(alcoholReserveContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(alcoholDirectReserveContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(tvRestockNoticeContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(tvJjgContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(restockNoticeContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(temporarilySoldOutContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(jjgBtnContainer, null, null);
        ViewExtensionsKt.applyHoverEffect(preOrderContainer, null, null);

        // Only the sold-out container is registered for long clicks.
        temporarilySoldOutContainer.setOnLongClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        localBinding = null; // 화면을 벗어났을 때 메모리 해제
    }

    @Override
    public void onClick(View view) {
        // When the device is offline a network dialog is shown and no action or tracking happens
        // for any button.
        if (AppUtils.showNetworkDialogIfOffline(view.getContext())) {
            return;
        }

        // Read before dispatch; only the alcohol-reserve branch uses it.
        boolean isLoggedIn = LotteApplication.getInstance().isLoggedInFlag();

        if (view == actionbarBuyNowContainer) {
            onActionBarEvent(EVENT_BUY_NOW);
            // Buy-now always fires the event, but it is tracked only in mode 1001.
            if (prdMode == 1001) {
                EVENT_ACTION = "구매하기";
                LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
            }

        }
        else if (view == restockNoticeContainer || view == tvRestockNoticeContainer) {
            onActionBarEvent(EVENT_RESTOCK);
            EVENT_ACTION = "재입고알림";
            LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        }
        else if (view == tvJjgContainer || view == jjgBtnContainer) {
            onActionBarEvent(EVENT_JJG);
            EVENT_ACTION = "구매예약";
            LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        }
        else if (view == preOrderContainer) {
            onActionBarEvent(EVENT_PRE_ORDER);
            EVENT_ACTION = "구매예약";
            LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, EVENT_ACTION, EVENT_ACTION);
        } else if (view == alcoholReserveContainer) {
            // The reserve button needs a logged-in user; otherwise the user is sent to login with
            // a return URL for cartPrd. The direct-reserve branch below has no such check.
            if (isLoggedIn) {
                onActionBarEvent(EVENT_EBQT_ALCOHOL_RESERVE);
            } else {
                setLogin();
            }
        } else if (view == alcoholDirectReserveContainer) {
            onActionBarEvent(EVENT_EBQT_ALCOHOL_DIRECT_RESERVE);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press even when no callback is set or the view matches
        // neither branch.
        if (callback != null) {
            if (view == actionbarBuyNowContainer) {
                callback.onActionBarLongClick(EVENT_BUY_NOW);
            }
            else if (view == restockNoticeContainer) {
                callback.onActionBarLongClick(EVENT_RESTOCK);
            }
        }

        return true;
    }

    /**
     * Chooses the visible buttons in priority order, and each earlier branch returns before later
     * ones run. The order is: mode 1003 with a logged-in user; mode 1003 or 1004; offline-only
     * products; then the action code switch. For example, mode 1004 with mobile pay allowed and
     * options not sold out relabels the buy-now view and shows only that button, plus the heart
     * when applicable.
     */
    public void setPrdDetailManager(final PrdDetailDataManager prdDetailDataManager, int prdMode, boolean isLoggedIn) {
        Prd prd = prdDetailDataManager.getPrdDetail().prd;
        if (prd == null) {
            return;
        }
        // The heart is hidden here too, then setVisibleIvHeart right below decides whether to show
        // it again.
        allGone();
        isCountryKr = prdDetailDataManager.isCountryKr();
        isOfflineOnly = prdDetailDataManager.getPrdDetail().isOfflineExclsvPrdYn();
        this.prdMode = prdMode;
        setVisibleIvHeart(prdDetailDataManager);
        setLikeButton(prdDetailDataManager, prdDetailDataManager.getintrstYn());

        // True for a null or empty value or for any of the strings "0", "0.0" or "0.00". A value
        // such as "0.000" or "1.5" gives false.
        isErpPrdWgtVal = TextUtils.isEmpty(prd.erpPrdWgtVal) || prd.erpPrdWgtVal.equals("0") || prd.erpPrdWgtVal.equals("0.0") || prd.erpPrdWgtVal.equals("0.00");

        // Korea locale shows both alcohol reserve buttons; other locales show only the notice
        // text.
        if (prdMode == 1003 && isLoggedIn) {
            cartPrd = prd;
            if (LocaleManager.isKorea()) {
                alcoholReserveContainer.setVisibility(View.VISIBLE);
                alcoholDirectReserveContainer.setVisibility(View.VISIBLE);
            } else {
                ebtqNoti.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Reached for mode 1003 only when isLoggedIn is false, and always for mode 1004.
        if(prdMode == 1003 || prdMode == 1004){
            cartPrd = prd;
            if(!prd.isMblPayYn()){
                ebtqNoti.setVisibility(View.VISIBLE);
            }else {
                if (prdDetailDataManager.getPrdDetail().isOptSoldOut()) {
                    temporarilySoldOutContainer.setVisibility(View.VISIBLE);
                }else{
                    ((TextView) actionbarBuyNow).setText(getContext().getString(ResourceIds3.buy_now_label));
                    actionbarBuyNowContainer.setVisibility(View.VISIBLE);
                }
            }
            return;
        }

        // This path returns early, so cartPrd is set first for a later setLogin return URL.
        cartPrd = prd;
        if (isOfflineOnly) {
            if (prdDetailDataManager.isPackage()) {
                offlineOnly.setText(ResourceIds3.offline_only_package);
            } else {
                offlineOnly.setText(ResourceIds3.offline_only_product);
            }
            offlineOnly.setVisibility(View.VISIBLE);
            return;
        }

        int actionForOpt;

        // Products with type code "02" pass the package sold-out flag to setPrdActionBar; all
        // others pass the option sold-out flag. The returned code selects the switch case below.
        if ("02".equals(prd.prdTpSctCd)) {
            actionForOpt = prd.setPrdActionBar(prdDetailDataManager.getPrdDetail().isPkgBtnSoYn());
        } else {
            actionForOpt = prd.setPrdActionBar(prdDetailDataManager.getPrdDetail().isOptBtnSoYn());
        }
        // Codes other than 1 to 6 match no case, leaving only the heart (if shown) on the bar.
        switch (actionForOpt) {

        case 1:
            // Products for which isOspcPrd is true get the sold-out state instead of restock.
            // Elsewhere, the jjg footer also depends on the application's live login flag rather
            // than the isLoggedIn argument.
            if (prdDetailDataManager.isOspcPrd()) {
                tvRestockNoticeContainer.setVisibility(View.GONE);
                temporarilySoldOutContainer.setVisibility(View.VISIBLE);
            } else {
                tvRestockNoticeContainer.setVisibility(View.VISIBLE);
                if (LotteApplication.getInstance().isLoggedInFlag()) {
                    tvJjgContainer.setVisibility(View.VISIBLE);
                } else {
                    tvJjgContainer.setVisibility(View.GONE);
                }
            }
            break;
        case 2:
            if (prdDetailDataManager.isOspcPrd()) {
                restockNoticeContainer.setVisibility(View.GONE);
                temporarilySoldOutContainer.setVisibility(View.VISIBLE);
            } else {
                restockNoticeContainer.setVisibility(View.VISIBLE);
            }
            break;
        case 4:
            // 일시품절
            temporarilySoldOutContainer.setVisibility(View.VISIBLE);
            break;
        case 3:

            // Logged-in users get the jjg button; anonymous users see the sold-out state instead.
            if (LotteApplication.getInstance().isLoggedInFlag()) {
                jjgBtnContainer.setVisibility(View.VISIBLE);
                temporarilySoldOutContainer.setVisibility(View.GONE);
            } else {
                jjgBtnContainer.setVisibility(View.GONE);
                temporarilySoldOutContainer.setVisibility(View.VISIBLE);
            }
            break;
        case 5:
            // 구매 예약(예약판매)
            preOrderContainer.setVisibility(View.VISIBLE);
            break;
        case 6:
            // 바로구매
            actionbarBuyNowContainer.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * The listener reads the interest flag from the data manager at click time, so repeated taps
     * alternate between add and remove requests. The wishlist analytics event instead checks
     * intrstYn as captured when this method ran.
     */
    private void setLikeButton(final PrdDetailDataManager prdDetailDataManager, final String intrstYn) {
        // 상품상세의 '관심'아이콘
        ivHeartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LotteApplication.getInstance().isLoggedInFlag()) {

                    // Any value other than "Y" (case-insensitive), including null, means the next
                    // request adds; for example "Y" gives false and a "del" request.
                    boolean after = !"Y".equalsIgnoreCase(prdDetailDataManager.getintrstYn());

                    requestSetIntrstAjax(prdDetailDataManager, ivHeart, after);

                    // The selected state is only updated in the response callback, so this check
                    // sees the state from before the request.
                    if (!ivHeart.isSelected()) {
                        LotteApplication.getInstance().trackEvent(EVENT_CATEGORY, CONVENIENCE_ACTION_NAME,
                            prdDetailDataManager.getPrdDetail().getPrdNm());
                    }

                    if ("N".equalsIgnoreCase(intrstYn)) {
                        ProductItemGaInfo productItemGaInfo =
                            ProductItemGaInfo.Companion.create(prdDetailDataManager.getPrdDetail(),
                                CONVENIENCE_ACTION_NAME);
                        Bundle bundle = EcommerceItemBundles.INSTANCE.buildWishBundle(productItemGaInfo);
                        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.EVENT_ADD_TO_WISHLIST.getEventName(), bundle);
                    }
                } else {
                    setLogin();
                }
            }
        });
        ViewExtensionsKt.applyHoverEffect(ivHeartContainer, null, null);
    }

    /**
     * Sends "add" or "del" for the product number. On procRsltCd 0 it updates both the data
     * manager's flag and the icon's selected state; any other result code shows the server's
     * failure description and leaves both unchanged.
     */
    private void requestSetIntrstAjax(final PrdDetailDataManager prdDetailDataManager, final View likeButton, boolean isAdd) {
        LDFService service = Http.getRetrofit().create(LDFService.class);
        final Call<IntrstAjaxResponse> call = service.setIntrstAjax(prdDetailDataManager.getPrdDetail().prd.prdNo, isAdd ? "add" : "del");

        // DefaultCallback is constructed with a loading dialog built from this view's context.
        DefaultCallback<IntrstAjaxResponse> wishCallBack = new DefaultCallback<IntrstAjaxResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onError(Call<IntrstAjaxResponse> call, Response<IntrstAjaxResponse> response, Throwable t) {

            }

            @Override
            public void onResponse(@NonNull IntrstAjaxResponse data) {
                Context context = PrdActionBarLayout.this.getContext();
                // isAdd decides which branch runs, so a success response always sets the flag to
                // match the request sent.
                if (isAdd) {
                    if (data.procRsltCd == 0) {
                        // 관심추가 상품 성공
                        prdDetailDataManager.setintrstYn("Y");
                        likeButton.setSelected(true);
                        new MessageDialog(context, 1, true, "").show();
                        LotteApplication.getInstance().sendWishDefault();

                    }
                    else {
                        try {
                            new MessageDialog(context, 1, false, data.failCausDesc).show();
                        }
                        catch (NullPointerException e) {
                        }
                    }

                }
                else {
                    if (data.procRsltCd == 0) {
                        // 관심삭제 처리 성공
                        prdDetailDataManager.setintrstYn("N");
                        likeButton.setSelected(false);

                    }
                    else {
                        try {
                            new MessageDialog(context, 1, false, data.failCausDesc).show();
                        }
                        catch (NullPointerException e) {
                        }
                    }
                }

            }
        };

        DataFetcher<IntrstAjaxResponse> userFetcher = new DataFetcher<>(call, wishCallBack, getContext());
        // The fetcher is handed to the data manager's cancelOnDestroy before the request starts.
        prdDetailDataManager.cancelOnDestroy(userFetcher);
        userFetcher.request();
    }

    private void setVisibleIvHeart(PrdDetailDataManager prdDetailDataManager) {
        // Products for which isOspcPrd is true never show the heart.
        if (prdDetailDataManager.isOspcPrd()) {
            ivHeart.setVisibility(View.GONE);
        } else {
            ivHeart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a login UrlEvent with request code 1003. Its returnurl is the product detail URL for
     * cartPrd with from=prd_detail appended, so the receiver can come back to this product after
     * login.
     */
    private void setLogin() {
        String redirectUrl = DefineUrl.getBaseUrl(getContext(), false, true) + "/member/login";

        UrlEvent event = new UrlEvent(UrlUtils.withQueryParam(redirectUrl, "returnurl", getPrdDetailReturnUrl(cartPrd)));
        event.setRequestCode(1003);
        EventBus.getDefault().post(event);
    }

    public String getPrdDetailReturnUrl(Prd prd) {
        String returnUrl = UrlUtils.withQueryParam(getPrdDetailUrl(prd), "from", "prd_detail");

        return returnUrl;
    }

    @NonNull
    public String getPrdDetailUrl(Prd prd) {
        String url = "";
        // A null product or empty product number yields an empty string instead of throwing, and
        // setLogin still posts its event with that value as the starting return URL.
        if (prd != null && !TextUtils.isEmpty(prd.prdNo)) {
            url = DefineUrl.getProductDetailUrl(new AdultCheckParams(prd.prdNo, prd.getPrdOptNo(), false));
        }

        return url;
    }

    /**
     * The constructors only delegate to ActionBarLayoutBase; binding creation and initialize are
     * driven from there.
     */
    public PrdActionBarLayout(Context context) {
        super(context);
    }

    public PrdActionBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrdActionBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
