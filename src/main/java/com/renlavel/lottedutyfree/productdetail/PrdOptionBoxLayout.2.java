package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ba.OptionBoxBinding;
import ba.CartAndPurchaseBinding;
import ba.PackageCountHandleBinding;
import ba.PrdOptionBoxBinding;
import ba.OptionNormalBinding;
import ba.OptionNormalListBinding;
import ba.OptionNormalSelectorBinding;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.CommonLocale;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.util.StringUtils;
import java.util.ArrayList;
import java.util.List;

import fa.AppEnvironment;

import kf.ViewExtensionsKt;

import m9.MessageEvent;

import ne.PurchaseCheckUtil;

import org.greenrobot.eventbus.EventBus;

import za.LoginEvent;
import za.BuyNowEvent;

/**
 * Option box for a product detail screen: binds the option views and runs the add-to-cart and
 * buy-now checks against the cart items currently selected.
 */
public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {


    private static final String TAG = PrdOptionBoxLayout.class.getSimpleName();

    private OptionBoxBinding bindingOptionBox;
    private PackageCountHandleBinding packageCountHandleContainer;
    private CartAndPurchaseBinding bindingCartAndPurchase;
    private PrdOptionBoxBinding binding;
    private OptionNormalBinding bindingOptionNormal;
    private OptionNormalListBinding bindingOptionNormalList;
    public OptionNormalSelectorBinding bindingOptionNormalSelector;

    private boolean isEnglish;
    private String temporarilySoldOut;
    private boolean isAlcohol = false;

    public List<CartInfoItem> cartInfoItemList;
    public List<NormalCartItemViewHolder> cartItemViewHolders;
    List<PackagePrdViewHolder> packageItemViewHolders;
    private List<PcsPrdOptList> pcsList = new ArrayList<>();
    int countAll = 0;

    /**
     * True only when the discount display code is "03" and nobody is logged in. prd must be
     * non-null; a null code gives false.
     */
    public static boolean isAmtUnt(Prd prd) {
        return "03".equals(prd.dscntPrcExpWyCd) &&
                !LotteApplication.getInstance().isLoggedIn();
    }

    /**
     * Matches by CartInfoItem.equals and returns the first matching package row, or null when none
     * matches or the list is empty.
     */
    @Nullable
    private PackagePrdViewHolder findPkgPrdViewHolderByCartInfoItem(CartInfoItem item) {
        PackagePrdViewHolder holder;

        for (PackagePrdViewHolder packageItemViewHolder : packageItemViewHolders) {
            holder = packageItemViewHolder;
            if (holder.cartInfoItem.equals(item)) {

                return holder;
            }
        }

        return null;
    }

    /**
     * Same lookup as findPkgPrdViewHolderByCartInfoItem.
     */
    @Nullable
    private PackagePrdViewHolder findPkgPrdViewHolderByCartInfoItemForUpdate(CartInfoItem item) {
        PackagePrdViewHolder holder;

        for (PackagePrdViewHolder packageItemViewHolder : packageItemViewHolders) {
            holder = packageItemViewHolder;
            if (holder.cartInfoItem.equals(item)) {

                return holder;
            }
        }

        return null;
    }

    @Nullable
    private NormalCartItemViewHolder findViewHolderByCartInfoItem(CartInfoItem item) {
        NormalCartItemViewHolder holder;

        for (NormalCartItemViewHolder listItem : cartItemViewHolders) {
            holder = listItem;
            if (holder.cartInfoItem.equals(item)) {

                return holder;
            }
        }

        return null;
    }

    /**
     * Null when home info or its locale is not loaded yet, so callers must handle a missing
     * currency code.
     */
    @Nullable
    private String getGlblCrcCd() {
        HomeInfo homeInfo = AppEnvironment.getInstance().getHomeInfo();
        if (homeInfo == null) {
            return null;
        }

        CommonLocale commonLocale = homeInfo.commonLocale;
        if (commonLocale == null) {
            return null;
        }

        return commonLocale.getCrcCd();
    }

    /**
     * Case-insensitive match against the PCS option list. prdOptNo must be non-null, and an empty
     * list gives false.
     */
    private boolean getIsPcsOption(String prdOptNo) {
        for (PcsPrdOptList pcs : pcsList) {
            if (prdOptNo.equalsIgnoreCase(pcs.prdOptNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The quantity is inserted into the format string as given; the alcohol wording is chosen
     * while isAlcohol is set.
     */
    @NonNull
    private String getMaxQtyMessage(String saleMaxQty) {
        if (isAlcohol) {
            return String.format(getContext().getString(StringRes.prd_alcohol_max_qty_msg), saleMaxQty);
        }
        return String.format(getContext().getString(StringRes.prd_max_qty_msg), saleMaxQty);
    }

    private String getMinQtyMessage(String saleMinQty) {
        if (isAlcohol) {
            return String.format(getContext().getString(StringRes.prd_alcohol_min_qty_msg), saleMinQty);
        }
        return String.format(getContext().getString(StringRes.prd_min_qty_msg), saleMinQty);
    }

    /**
     * Stops at the first cart item with this product number. If that item has no package row, null
     * is returned even when a later item would match.
     */
    private PackagePrdViewHolder getPkgPrdViewHolderByCartInfoItemForUpdate(String prdNo) {
        CartInfoItem item;

        for (CartInfoItem listItem : cartInfoItemList) {
            item = listItem;
            if (item.prdNo.equals(prdNo)) {
                return findPkgPrdViewHolderByCartInfoItemForUpdate(item);
            }
        }

        return null;
    }

    /**
     * For option level 2, either the item code or the extra input value matching the selected pair
     * counts. Any other level searches the first list by option number, ignoring case. Null when
     * nothing matches.
     */
    private PrdChocOptItem getPrdOptNoMatchPrdChocOptItem(PrdChocOpt prdChocOpt, String prdOptNo, int optNo) {
        if (2 == optNo) {
            for (PrdChocOptItem item : prdChocOpt.prdChocOpt2List) {

                if (item.prdOptItemCd.equals(prdChocOpt.prdOptItemCd2) || item.addInptVal.equals(prdChocOpt.addInptVal2)) {
                    return item;
                }
            }
        } else {
            for (PrdChocOptItem item : prdChocOpt.prdChocOpt1List) {
                if (prdOptNo.equalsIgnoreCase(item.prdOptNo)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns the index of the first promotion whose option number matches, ignoring case, and 0
     * when none does.
     */
    private int getRemoveNecktieIndex(List<PcsPrdDtlPromInfo> promList, String prdOptNo) {
        for (int i = 0; promList.size() > i; i++) {

            if (prdOptNo.equalsIgnoreCase(promList.get(i).prdOptNo)) {

                return i;
            }
        }
        return 0;
    }

    private void hide(View view) {
        // Skips setVisibility when the view is already gone.
        if (View.GONE != view.getVisibility()) {
            view.setVisibility(View.GONE);
        }
    }

    private void hideSoftInput(View anchor) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
    }

    /**
     * The button starts disabled in both branches. The layout is shown and clickable only for the
     * other-PCS-only discount case.
     */
    private void initEstimatedPriceBtn() {
        if (isOnlyOtherPCSDiscount()) {
            bindingOptionBox.estimatedPriceLayout.setVisibility(VISIBLE);
            setEnabledEstimatedPriceBtn(false);
            bindingOptionBox.estimatedPriceLayout.setOnClickListener(v -> onClickEstimatedPrice(v));

            ViewExtensionsKt.applyAccessibility(bindingOptionBox.estimatedPriceLayout, null, null);
        } else {
            bindingOptionBox.estimatedPriceLayout.setVisibility(GONE);
            setEnabledEstimatedPriceBtn(false);
        }
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Inflating with this as parent attaches the layout, so the sub-bindings below are read
        // from the inflated tree.
        binding = PrdOptionBoxBinding.inflate(LayoutInflater.from(context), this);

        bindingCartAndPurchase = binding.optionBox.cartAndPurchase;
        bindingOptionBox = binding.optionBox;
        bindingOptionNormal = binding.optionNormal;
        bindingOptionNormalList = bindingOptionNormal.optionNormalList;
        bindingOptionNormalSelector = bindingOptionNormal.optionNormalSelector;
        packageCountHandleContainer = bindingOptionBox.packageCountHandle;
        EventBus.getDefault().register(this);

        isEnglish = LotteApplication.currentLanguage.isDebugEnabled();
        temporarilySoldOut = getContext().getString(StringRes.prd_temporarily_sold_out);

        // Cart order: double-click guard, purchase rejection, then login. Logged in, the overseas
        // block and estimated-price gate come first, then the deal and non-deal paths. Logged out,
        // only the quantity check runs before asking for login, so the PCS and estimated-price
        // checks are skipped.
        bindingCartAndPurchase.cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isDoubleClick(context))
                    return;
                Prd prd = null;

                // The product comes from the first normal cart row only; with no rows, the
                // rejection check is skipped.
                if (cartItemViewHolders != null && !cartItemViewHolders.isEmpty()) {
                    prd = cartItemViewHolders.get(0).prd;
                }

//                상품 제한 rejection 확인
                if (prd != null && getIsPurchaseRejected(prd))
                    return;

                if (LotteApplication.getInstance().isLoggedIn()) {
                    if (getOverseasPrdDtlPromInfo() != null && getOverseasPrdDtlPromInfo().isOverseasProduct()) {
                        if (PurchaseCheckUtil.isBlocked(context)) {
                            return;
                        }
                    }
                    // While the estimated-price button is enabled, cart and buy-now stop here with
                    // a message. Purchase only proceeds once it is disabled again.
                    if (isOnlyOtherPCSDiscount() && isEnabledEstimatedPriceBtn()) {
                        EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(StringRes.check_estimated_price_msg)));
                        return;
                    }

                    // Anything without deal info, with an empty deal type, or with a type other
                    // than "03" or "04" takes the plain path. Only those two types go through the
                    // deal controller.
                    if (getDealInfo() == null || TextUtils.isEmpty(getDealTpCd())
                            || (!"03".equalsIgnoreCase(getDealTpCd()) && !"04".equalsIgnoreCase(getDealTpCd()))) {

                        if (!checkPcsChangeButton()) {
                            return;
                        }
                        int remainingQty = getRemainingQty(countAll);
                        if (remainingQty <= 0) {
                            String message = getContext()
                                    .getString(StringRes.prd_cart_qty_required_msg);
                            EventBus.getDefault().post(new MessageEvent(message));
                            return;
                        }

                        CartInfoRequest cartInfoRequest = new CartInfoRequest();
                        // The request holds the same list object as cartInfoItemList, so the loops
                        // below overwrite erpBrchNo on the shown cart items themselves.
                        cartInfoRequest.cartInfoList = cartInfoItemList;
                        // Sale type 1002 wins over an offline product. When neither applies,
                        // cartTpCd is left unset.
                        if (getPrdSaleType() == 1002) {
                            cartInfoRequest.cartTpCd = "01";
                            for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                                item.erpBrchNo = "802";
                            }
                        } else if (getIsOffPrd()) {
                            cartInfoRequest.cartTpCd = "02";
                            for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                                item.erpBrchNo = getSelBrchNo2();
                            }
                        }
                        EventBus.getDefault().post(cartInfoRequest);
                    } else {

                        // With no deal controller, a deal product's click does nothing and shows
                        // no message.
                        if (getDealController() != null) {
                            getDealController().requestDealEventAjax("", cartInfoItemList, getDealInfo().getDealEvtNo(), getDealInfo().getDealEvtEndDtime(), getDealTpCd(), () -> {

                                CartInfoRequest cartInfoRequest = new CartInfoRequest();
                                cartInfoRequest.cartInfoList = cartInfoItemList;
                                if (getPrdSaleType() == 1002) {
                                    cartInfoRequest.cartTpCd = "01";
                                    for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                                        item.erpBrchNo = "802";
                                    }
                                } else if (getIsOffPrd()) {
                                    cartInfoRequest.cartTpCd = "02";
                                    for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                                        item.erpBrchNo = getSelBrchNo2();
                                    }
                                }

                                // Only deal type "03" checks the goal limit. maxGoalQty is parsed
                                // for the check but shown unparsed in the message.
                                if ("03".equalsIgnoreCase(getDealTpCd())) {

                                    // A return here only leaves the callback, so the event below
                                    // is still sent.
                                    if (getDealController().isLimitedCount(cartInfoItemList, StringUtils.parseInt(getDealInfo().maxGoalQty))) {

                                        String message = String.format(getContext().getString(StringRes.deal_max_goal_qty_msg), getDealInfo().maxGoalQty);
                                        EventBus.getDefault().post(new MessageEvent(message));
                                        return;
                                    }
                                }
                                EventBus.getDefault().post(cartInfoRequest);
                            });
                        }
                    }
                    // Sent for every product that is not offline, whichever path ran. The plain
                    // path sends it only when all its checks passed.
                    if (!getIsOffPrd()) {

                        LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "구매옵션팝업",
                                "장바구니");
                    }

                } else {
                    int remainingQty = PrdOptionBoxLayout.this.getRemainingQty(countAll);
                    if (remainingQty <= 0) {
                        String message = getContext()
                                .getString(StringRes.prd_cart_qty_required_msg);
                        EventBus.getDefault().post(new MessageEvent(message));
                        return;
                    }

                    requestLoginForPrdDetail(context);
                    EventBus.getDefault().post(new LoginEvent());
                }
            }
        });
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.cartButton, null, null);

        bindingCartAndPurchase.buyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isDoubleClick(context))
                    return;
                Prd prd = null;

                if (cartItemViewHolders != null && !cartItemViewHolders.isEmpty()) {
                    prd = cartItemViewHolders.get(0).prd;
                }

//                상품 제한 rejection 확인
                if (prd != null && getIsPurchaseRejected(prd))
                    return;


                // Login and the quantity check are enforced up front only for sale type 1002 and
                // offline products. Other products reach the deal or plain path without a login
                // check here.
                if (getPrdSaleType() == 1002
                        || getIsOffPrd()) {
                    int remainingQty = PrdOptionBoxLayout.this.getRemainingQty(countAll);
                    if (remainingQty <= 0) {
                        String message = getContext()
                                .getString(StringRes.prd_buy_qty_required_msg);
                        EventBus.getDefault().post(new MessageEvent(message));
                        return;
                    }

                    if (!LotteApplication.getInstance().isLoggedIn()) {
                        requestLoginForPrdDetail(context);
                        EventBus.getDefault().post(new LoginEvent());
                        return;
                    }

                    if (getPrdSaleType() == 1002) {

                        // The block check applies to sale type 1002 only, not to offline products.
                        if (PurchaseCheckUtil.isBlocked(context)) {
                            return;
                        }
                    }
                }

                if (getDealInfo() == null || TextUtils.isEmpty(getDealTpCd())
                        || (!"03".equalsIgnoreCase(getDealTpCd()) && !"04".equalsIgnoreCase(getDealTpCd()))) {

                    // Buy-now checks PCS before the estimated-price gate, the reverse of the cart
                    // order.
                    if (!checkPcsChangeButton()) {
                        return;
                    }

                    if (isOnlyOtherPCSDiscount() && isEnabledEstimatedPriceBtn()) {
                        EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(StringRes.check_estimated_price_msg)));
                        return;
                    }

                    // For sale type 1002 and offline products this repeats the earlier check on
                    // the same countAll.
                    int remainingQty = PrdOptionBoxLayout.this.getRemainingQty(countAll);
                    if (remainingQty <= 0) {
                        String message = getContext()
                                .getString(StringRes.prd_buy_qty_required_msg);
                        EventBus.getDefault().post(new MessageEvent(message));
                        return;
                    }

                    CartBuyInfoRequest cartInfoRequest = new CartBuyInfoRequest();
                    cartInfoRequest.cartInfoList = cartInfoItemList;
                    // payType is set on the plain path only; the deal path below leaves it unset.
                    cartInfoRequest.payType = "바로구매";
                    if (getPrdSaleType() == 1002) {
                        cartInfoRequest.cartTpCd = "01";
                        for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                            item.erpBrchNo = "802";
                        }
                    } else if (getIsOffPrd()) {
                        cartInfoRequest.cartTpCd = "02";
                        for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                            item.erpBrchNo = getSelBrchNo2();
                        }
                    }

                    if (!getIsOffPrd()) {

                        LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "구매옵션팝업",
                                "바로구매");
                    }

                    // Only cartTpCd "01" (sale type 1002) opens the shipping choice. An unset or
                    // other type posts the buy-now event directly.
                    if (TextUtils.isEmpty(cartInfoRequest.cartTpCd) || !cartInfoRequest.cartTpCd.equals("01")) {
                        EventBus.getDefault().post(new BuyNowEvent(cartInfoRequest, false));
                    } else {
                        showShipChoiceBottomSheet(cartInfoRequest);
                    }
                } else {

                    if (getDealController() != null) {
                        getDealController().requestDealEventAjax("", cartInfoItemList, getDealInfo().getDealEvtNo(), getDealInfo().getDealEvtEndDtime(), getDealTpCd(), () -> {

                            CartBuyInfoRequest cartInfoRequest = new CartBuyInfoRequest();
                            cartInfoRequest.cartInfoList = cartInfoItemList;
                            if (getPrdSaleType() == 1002) {
                                cartInfoRequest.cartTpCd = "01";
                                for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                                    item.erpBrchNo = "802";
                                }
                            } else if (getIsOffPrd()) {
                                cartInfoRequest.cartTpCd = "02";
                                for (CartInfoItem item : cartInfoRequest.cartInfoList) {
                                    item.erpBrchNo = getSelBrchNo2();
                                }
                            }

                            if ("03".equalsIgnoreCase(getDealTpCd())) {

                                if (getDealController().isLimitedCount(cartInfoItemList, StringUtils.parseInt(getDealInfo().maxGoalQty))) {

                                    String message = String.format(getContext().getString(StringRes.deal_max_goal_qty_msg), getDealInfo().maxGoalQty);
                                    EventBus.getDefault().post(new MessageEvent(message));
                                    return;
                                }
                            }

                            if (TextUtils.isEmpty(cartInfoRequest.cartTpCd) || !cartInfoRequest.cartTpCd.equals("01")) {
                                EventBus.getDefault().post(new BuyNowEvent(cartInfoRequest, false));
                            } else {
                                showShipChoiceBottomSheet(cartInfoRequest);
                            }
                        });
                    }
                }
            }
        });
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.buyNowButton, null, null);

        bindingCartAndPurchase.serviceContentButton.setOnClickListener(view -> onClickServiceContent(context, view));
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.serviceContentButton, null, null);

        bindingCartAndPurchase.serviceInfoButton.setOnClickListener(view -> onClickServiceInfo(view));
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.serviceInfoButton, null, null);

        bindingCartAndPurchase.shipInfoButton.setOnClickListener(view -> onClickShipInfo(view));
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.shipInfoButton, null, null);

        bindingCartAndPurchase.taxInfoButton.setOnClickListener(view -> onClickTaxInfo(context, view));
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.taxInfoButton, null, null);

        bindingCartAndPurchase.refundInfoButton.setOnClickListener(view -> onClickRefundInfo(context, view));
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.refundInfoButton, null, null);

        bindingCartAndPurchase.sponsorInfoButton.setOnClickListener(view -> onClickSponsorInfo(context, view));
        ViewExtensionsKt.applyAccessibility(bindingCartAndPurchase.sponsorInfoButton, null, null);
    }

    private boolean isCheckKorean() {

        return LotteApplication.getInstance().isKoreanMember();
    }

    private boolean isEnabledEstimatedPriceBtn() {
        return bindingOptionBox.estimatedPriceButton.isEnabled();
    }

    /**
     * Anything that is not a CartInfoItem is cast to PcsNormalCartItemViewHolder, so other types
     * throw ClassCastException. Comparisons here are case-sensitive, unlike the option lookups
     * above.
     */
    private boolean isMatchPrdNoAndPrdOptNoItem(Object item, String prdNo, String prdOptNo) {
        if (item instanceof CartInfoItem) {
            CartInfoItem cartInfoItem = (CartInfoItem) item;

            return cartInfoItem.prdNo.equals(prdNo) && cartInfoItem.prdOptNo.equals(prdOptNo);
        } else {
            PcsNormalCartItemViewHolder holder = (PcsNormalCartItemViewHolder) item;

            return holder.prd.prdNo.equals(prdNo) && holder.prd.getPrdOptNo().equals(prdOptNo);
        }
    }

}
