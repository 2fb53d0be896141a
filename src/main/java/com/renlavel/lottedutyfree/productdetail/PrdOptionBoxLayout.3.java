package com.renlavel.lottedutyfree.productdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.CartAndPurchaseBinding;
import binding.NormalCartItemBinding;
import binding.OptionNormalBinding;
import binding.OptionNormalListBinding;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.ProductWishlistAdder;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.util.StringUtils;
import java.util.ArrayList;
import java.util.List;

import message.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import event.BuyNowEvent;
import event.LoginEvent;
import event.PrdOptNoChangeEvent;
import event.ReserveEbtqAlcoholEvent;

public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {

    /**
     * Created eagerly, unlike cartItemViewHolders and cartInfoItemList, which can be null and are
     * checked before use.
     */
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();

    public List<CartInfoItem> cartInfoItemList;
    public List<NormalCartItemViewHolder> cartItemViewHolders;

    /**
     * Static, so the value is shared by every instance of this layout.
     */
    private static String prdChoc1stOptNm;

    private String dealTpCd;
    private int dealMaxQty;
    private boolean isEnglish;
    private boolean isReserve = false;

    private CartAndPurchaseBinding bindingCartAndPurchase;
    private OptionNormalBinding bindingOptionNormal;
    private OptionNormalListBinding bindingOptionNormalList;

    private DealInfo dealInfo;
    private DealEventOrderController dealController;
    private boolean isPackagePrd;
    private boolean isAlcohol = false;
    private String payKndCd = "";
    private int prdMode;

    private String prdNo = "";

    private boolean isExpectedPrcBtn = false;
    private boolean isOffExpectedPrcBtn() {
        return isOffPrd() && isExpectedPrcBtn;
    }

    private boolean isOnlyOtherPCSDiscount() {
        // True when the expected-price flag is set and the product is an off product or prdMode is
        // 1001.
        if(isExpectedPrcBtn && (isOffPrd() || prdMode == 1001)) {
            return true;
        }
        return false;
    }

    private ArrayList<Boolean> isQuickPayVisibleList =  new ArrayList<>();

    /**
     * Carries either a normal or a package view holder, depending on the constructor used.
     * oldCount is set only by the third constructor and is 0 otherwise.
     */
    private static class CartItemChangeEvent {
        enum Action {
            PLUS, MINUS, DELETE, NUMBER
        }

        Action action;
        NormalCartItemViewHolder cartItemViewHolder;
        PackagePrdViewHolder packagePrdViewHolder;
        int oldCount;

        public CartItemChangeEvent(Action action, NormalCartItemViewHolder cartItemViewHolder) {
            this.action = action;
            this.cartItemViewHolder = cartItemViewHolder;
        }

        public CartItemChangeEvent(Action action, PackagePrdViewHolder packagePrdViewHolder) {
            this.action = action;
            this.packagePrdViewHolder = packagePrdViewHolder;
        }

        public CartItemChangeEvent(Action action, NormalCartItemViewHolder cartItemViewHolder, int oldCount) {
            this.action = action;
            this.cartItemViewHolder = cartItemViewHolder;
            this.oldCount = oldCount;
        }

    }

    /**
     * 회원 구매제한 정책 체크 (색상렌즈 상품)
     * @param prd
     * @return true:제한
     */
    private boolean isPurchaseRejected(Prd prd) {
        // Only passport members are restricted, and only for color-lens products. The alert is
        // shown before true is returned.
        if (LotteApplication.getInstance().isPsptMember()) {
            if (prd.isColorLensPrd()) {
                showAlert(getContext().getString(R.string.color_lens_purchase_restricted));
                return true;
            }
        }

        return false;
    }

    static OptionNormalListBinding getBindingOptionNormalList(PrdOptionBoxLayout instance) {
        return instance.bindingOptionNormalList;
    }

    static DealEventOrderController getDealController(PrdOptionBoxLayout instance) {
        return instance.dealController;
    }

    static DealInfo getDealInfo(PrdOptionBoxLayout instance) {
        return instance.dealInfo;
    }

    private void onEstimatedPriceBtnClick(View v) {
        requestExpDscntAplyPrice();
    }

    private void onCartBuyClick(Context ctx, View v) {
        // The purchase restriction is checked against the first row's product only.
        Prd prd = null;
        if (cartItemViewHolders != null && !cartItemViewHolders.isEmpty()) {
            prd = cartItemViewHolders.get(0).prd;
        }
        /**
         * 회원 구매제한 정책 확인
         */
        if(prd != null && isPurchaseRejected(prd)) {
            return;
        }
        LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "구매옵션팝업", "카카오페이 바로결제");
        setCartBuyEvent(ctx);
    }

    private void onDealOrderClick(View v) {
        // Does nothing when deal info or the controller has not been set.
        if (dealInfo != null && dealController != null) {
            dealController.requestDealEventAjax("04", cartInfoItemList, dealInfo.getDealEvtNo(), dealInfo.getDealEvtEndDtime(), "", null);
        }
    }

    private void onDealOrderSecondClick(View v) {
        if (dealInfo != null && dealController != null) {
            dealController.requestDealEventAjax("03", cartInfoItemList, dealInfo.getDealEvtNo(), dealInfo.getDealEvtEndDtime(), "", null);
        }
    }

    private void onOrderClick(final Context ctx, View v) {
        Prd prd = null;
        if (cartItemViewHolders != null && !cartItemViewHolders.isEmpty()) {
            prd = cartItemViewHolders.get(0).prd;
        }
        /**
         * 회원 구매제한 정책 확인
         */
        if(prd != null && isPurchaseRejected(prd)) {
            return;
        }
        // Ordering requires login. A logged-in user with no rows gets the select-option alert
        // instead of the wishlist add.
        if (LotteApplication.getInstance().isLoggedIn()) {
            if (cartItemViewHolders == null || cartItemViewHolders.size() == 0) {
                showAlert(getContext().getResources().getString(R.string.select_option_first));
                return;
            }

            new ProductWishlistAdder(ctx, prd.prdNo, prd.getPrdOptNo()).add(cartInfoItemList);
        } else {
            requestLoginForPrdDetail(ctx);
        }
    }

    private void onReserveBuyClick(final Context ctx, View v) {
        boolean isLoggedIn = LotteApplication.getInstance().isLoggedIn();
        // Returns silently only when both the normal and the pcs row lists are empty.
        if (cartItemViewHolders == null || cartItemViewHolders.size() == 0) {
            if(pcsCartItemViewHolders == null || pcsCartItemViewHolders.size() == 0) {
                return;
            }
        }

        // Any pcs row whose estimated-price button is still enabled blocks the order, because that
        // price has not been checked yet.
        if(pcsCartItemViewHolders != null && pcsCartItemViewHolders.size() != 0) {
            for (PcsNormalCartItemViewHolder pcsCartItemViewHolder : pcsCartItemViewHolders) {
                if (PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolder).estimatedPriceButton.isEnabled()) {
                    showAlert(getContext().getResources().getString(R.string.estimated_price_check_required));
                    return;
                }
            }
        }
        if(isOnlyOtherPCSDiscount()) {
            if(isEnabledEstimatedPriceBtn()) {
                EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(R.string.estimated_price_check_before_order)));
                return;
            }
        }

        if (isLoggedIn) {
            Prd prd = null;
            // Normal rows take priority. The pcs rows are used only when there are no normal rows.
            if(cartItemViewHolders != null && cartItemViewHolders.size() != 0) {
                prd = cartItemViewHolders.get(0).prd;
            } else {
                prd = pcsCartItemViewHolders.get(0).prd;
            }
            // The quantity comes from the first cart item only. The last argument is false here
            // and true in onReserveBuyTrueClick, which otherwise runs the same checks.
            EventBus.getDefault().post(new ReserveEbtqAlcoholEvent(prd.prdNo, prd.getPrdOptNo(), cartInfoItemList.get(0).ordQty, false));

        } else {
            // When not logged in, the login request runs and a LoginEvent is also posted.
            requestLoginForPrdDetail(ctx);
            EventBus.getDefault().post(new LoginEvent());
        }
    }

    private void onReserveBuyTrueClick(final Context ctx, View v) {
        boolean isLoggedIn = LotteApplication.getInstance().isLoggedIn();
        if (cartItemViewHolders == null || cartItemViewHolders.size() == 0) {
            if(pcsCartItemViewHolders == null || pcsCartItemViewHolders.size() == 0) {
                return;
            }
        }

        if(pcsCartItemViewHolders != null && pcsCartItemViewHolders.size() != 0) {
            for (PcsNormalCartItemViewHolder pcsCartItemViewHolder : pcsCartItemViewHolders) {
                if (PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolder).estimatedPriceButton.isEnabled()) {
                    showAlert(getContext().getResources().getString(R.string.estimated_price_check_required));
                    return;
                }
            }
        }

        if(isOnlyOtherPCSDiscount()) {
            if(isEnabledEstimatedPriceBtn()) {
                EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(R.string.estimated_price_check_before_order)));
                return;
            }
        }

        if (isLoggedIn) {
            Prd prd = null;
            if(cartItemViewHolders != null && cartItemViewHolders.size() != 0) {
                prd = cartItemViewHolders.get(0).prd;
            } else {
                prd = pcsCartItemViewHolders.get(0).prd;
            }
            EventBus.getDefault().post(new ReserveEbtqAlcoholEvent(prd.prdNo, prd.getPrdOptNo(), cartInfoItemList.get(0).ordQty, true));

        } else {
            requestLoginForPrdDetail(ctx);
            EventBus.getDefault().post(new LoginEvent());
        }
    }

    private void runCartBuyEvent() {
        CartBuyInfoRequest buyNowInfoRequest = new CartBuyInfoRequest();
        buyNowInfoRequest.cartInfoList = cartInfoItemList;
        buyNowInfoRequest.qckPayKndCd = payKndCd;
        // Deal type "03" checks the cart against maxGoalQty before buying. Over the limit, a
        // message is posted and nothing is bought.
        if ("03".equalsIgnoreCase(dealTpCd)) {
            if (dealController.isLimitedCount(cartInfoItemList, StringUtils.toInt(dealInfo.maxGoalQty))) {
                String limitMsg = String.format(getContext().getString(R.string.deal_limited_count), dealInfo.maxGoalQty);
                EventBus.getDefault().post(new MessageEvent(limitMsg));
                return;
            }
        }

        // prdMode 1002 goes through the shipping choice sheet. Every other mode posts the buy
        // request directly.
        if(prdMode == 1002) {
            showShipChoiceBottomSheet(buyNowInfoRequest);
        } else {
            EventBus.getDefault().post(new BuyNowEvent(buyNowInfoRequest, true));
        }
    }

    static int getDealMaxQty(PrdOptionBoxLayout instance) {
        return instance.dealMaxQty;
    }

    static String getDealTpCd(PrdOptionBoxLayout instance) {
        return instance.dealTpCd;
    }

    static boolean isAlcohol(PrdOptionBoxLayout instance) {
        return instance.isAlcohol;
    }

    static boolean isEnglish(PrdOptionBoxLayout instance) {
        return instance.isEnglish;
    }


    private void pcsAddPrd(@NonNull Prd prd, @NonNull PrdDtlPromInfo prdDtlPromInfo, PrdChocOptItem curOptItem, boolean isVisibleQuick, boolean isTopOption) {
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
        cartInfoItem.prdNm = prd.prdNm;
        cartInfoItem.brndNm = prd.brndNm;
        // A new row starts at the promotion's minimum buy quantity.
        cartInfoItem.ordQty = String.valueOf(prdDtlPromInfo.getMinBuyQty());
        cartInfoItem.erpPrdNo = prd.erpPrdNo;
        cartInfoItem.prdOptYn = prd.getPrdOptYn();
        /*################################
         # 색상렌즈 관련 로직 Start
         #---------------------------------*/
        cartInfoItem.colorLensPrdYn = prd.isColorLensPrd();//색상렌즈 상품 여부 값 셋팅
        /*#---------------------------------
         # 색상렌즈 관련 로직 End
         #################################*/
        if (curOptItem != null) {
            // With a first-level option name set, the stored name joins both levels, for example
            // "Red/L". Without one it is the chosen option's name alone.
            cartInfoItem.prdOptNm = !TextUtils.isEmpty(prdChoc1stOptNm) ? prdChoc1stOptNm + "/" + curOptItem.prdChocOptNm : curOptItem.prdChocOptNm;
        } else {
            cartInfoItem.prdOptNm = "";
        }
        // The stock group number is copied only when present and non-empty. Otherwise the item
        // keeps its default.
        if (prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
            cartInfoItem.ospcStockGrpNo = prd.getOspcStockGrpNo();
        }

        /*srpUntPrc 셋팅*/
        AppLogger.debug("AppsFlyerBundleMaker", "수량할인 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);
        cartInfoItem.srpUntPrc = prd.saleUntPrc;
        // The list is created on the first add.
        if (cartInfoItemList == null) {
            cartInfoItemList = new ArrayList<>();
        }
        cartInfoItemList.add(cartInfoItem);

        NormalCartItemBinding cartItemBinding = NormalCartItemBinding.inflate(LayoutInflater.from(getContext()), bindingOptionNormalList.cartItemContainer, false);
        final PcsNormalCartItemViewHolder pcsCartItemViewHolder = new PcsNormalCartItemViewHolder(cartItemBinding);
        // Index 0 puts the new view at the top, while the holder is appended to the end of the
        // list. On-screen order is therefore the reverse of list order.
        bindingOptionNormalList.cartItemContainer.addView(cartItemBinding.getRoot(), 0);
        pcsCartItemViewHolders.add(pcsCartItemViewHolder);
        pcsCartItemViewHolder.setData(prd, prdDtlPromInfo, curOptItem, cartInfoItem, isTopOption, isVisibleQuick);

        if(isTopOption) {
            PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolder).quickOptionLayout.setVisibility(View.VISIBLE);
        } else {
            PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolder).quickOptionLayout.setVisibility(isVisibleQuick ? View.VISIBLE : View.GONE);
        }

        /*리스트가 2개 이상일 경우 예상할인가버튼 활성화*/
        if(isOnlyOtherPCSDiscount() && cartInfoItemList.size() > 1) {
            setEnabledEstimatedPriceBtn(true);
        }

        boolean quickPayViewVisible = false;
        final QckPayInfo qckPayInfo = prdDtlPromInfo.qckPayInfo;
        if (qckPayInfo != null) {
            String quickPayUseYn = qckPayInfo.quickPayUseYn;
            if ("Y".equalsIgnoreCase(quickPayUseYn)) {
                quickPayViewVisible = true;
            }
        }
        // One entry is kept per added row, in add order, and read through getQuickPayVisibleList.
        isQuickPayVisibleList.add(quickPayViewVisible);

        // A single row without quick pay hides the shared quick-pay button for the whole box.
        // Nothing in this method shows it again.
        if (!quickPayViewVisible) {
            quickPayGone();
        }
        setLiquidityGdnc274(prdDtlPromInfo, PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolder).liquidityGuideText);


        // Off products hide the price summary once rows are added.
        if(this.isOffPrd() && this.bindingOptionNormal.priceSummaryLayout.getVisibility() == View.VISIBLE) {
            this.bindingOptionNormal.priceSummaryLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Adds every row's quantity to the given starting value. For example, a start of 1 with rows
     * of 2 and 3 returns 6.
     */
    private int pcsSetCountAll(int ordQty) {
        for (PcsNormalCartItemViewHolder vh : pcsCartItemViewHolders) {
            ordQty += StringUtils.toInt(vh.cartInfoItem.ordQty);
        }
        return ordQty;
    }

    private void prdPcsSameItemCountPlus(final PrdChocOptItem curOptItem, final String prdNo, final String prdOptNo) {
        if (curOptItem == null) {
            return;
        }
        int maxConstraint1 = StringUtils.toInt(curOptItem.ordDdStdMaxOrdQty);
        int maxConstraint2 = StringUtils.toInt(curOptItem.stockQty);
        // The cap is the smaller of the daily order limit and stock. For example, a limit of 10
        // and stock of 3 allow at most 3.
        int maxOrdQty = Math.min(maxConstraint1, maxConstraint2);

        for (PcsNormalCartItemViewHolder cartItemViewHolder : pcsCartItemViewHolders) {
            if (cartItemViewHolder.prd.prdNo.equals(prdNo) && cartItemViewHolder.prd.getPrdOptNo().equals(prdOptNo)) {
                // For a package product a match is found but the quantity is not raised. The
                // method still returns, so no new row is requested.
                if (!isPackagePrd) {
                    int curOrdQty = StringUtils.toInt(cartItemViewHolder.cartInfoItem.ordQty);
                    if(curOrdQty < maxOrdQty) {
                        // Press the row's plus button so that its own click handling updates the
                        // quantity.
                        PcsNormalCartItemViewHolder.getBinding(cartItemViewHolder).countControl.plusButton.performClick();
                        EventBus.getDefault().post(new PrdOptNoChangeEvent(prdOptNo));
                    } else {
                        alertMessage(getMaxQtyMessage(maxOrdQty + ""));
                    }
                }
                return;
            }
        }
        // No existing row matched this product and option, so request the details needed to add a
        // new row.
        requestDetailInfoAjax(curOptItem, prdNo, prdOptNo, "prdActionBarOptRst", false);
    }

    private void prdSameItemCountPlus(final PrdChocOptItem curOptItem, final String prdNo, final String prdOptNo) {

        // A null option does nothing, with no alert and no request.
        if (curOptItem == null) {
            return;
        }
        int maxConstraint1;
        int maxConstraint2;
        int maxOrdQty;

        maxConstraint1 = StringUtils.toInt(curOptItem.ordDdStdMaxOrdQty);
        maxConstraint2 = StringUtils.toInt(curOptItem.stockQty);

        // 딜 옵션 최대수량 비교
        if (!TextUtils.isEmpty(dealTpCd)) {
            // Any non-empty deal type replaces the daily and stock limits with dealMaxQty.
            maxOrdQty = dealMaxQty;
        } else {
            maxOrdQty = Math.min(maxConstraint1, maxConstraint2);
        }

        if (cartInfoItemList == null || cartInfoItemList.isEmpty()) {

        } else {
            for (CartInfoItem cartInfoItem : cartInfoItemList) {
                if (cartInfoItem.prdNo.equals(prdNo) && cartInfoItem.prdOptNo.equals(prdOptNo)) {
                    if (isPackagePrd) {
                        PackagePrdViewHolder packagePrdViewHolder = findPkgPrdViewHolderByCartInfoItem(cartInfoItem);
                        if (packagePrdViewHolder != null) {
                            PackagePrdViewHolder.getBinding(packagePrdViewHolder).optionName.setText(curOptItem.prdChocOptNm);
                        }
                    } else {
                        if (isReserve) {
                            NormalCartItemViewHolder cartItemViewHolder = findViewHolderByCartInfoItem(cartInfoItem);
                            if (cartItemViewHolder != null) {
                                // In reserve mode the cap becomes the promotion's minimum
                                // quantity. This replaces the deal, daily and stock limits chosen
                                // above.
                                maxOrdQty = cartItemViewHolder.prdDtlPromInfo.getMinQty();
                            }
                        }
                        int curOrdQty = StringUtils.toInt(cartInfoItem.ordQty);
                        // 딜 유형 01 은 담긴 전체 수량으로 비교
                        int totalOrdQty = 0;
                        if ("01".equalsIgnoreCase(dealTpCd) && cartInfoItemList.size() > 1) {
                            for (CartInfoItem item : cartInfoItemList) {
                                totalOrdQty += StringUtils.toInt(item.ordQty);
                            }
                        }

                        // Under deal type "01" with more than one row, the cap applies to the
                        // total of all rows. Otherwise it applies to this row alone. For example,
                        // rows of 2 and 3 with a cap of 5 give a total of 5, which is not below 5,
                        // so the max-quantity alert is shown.
                        if ((totalOrdQty <= 0 ? curOrdQty : totalOrdQty) < maxOrdQty) {
                            int ordQty = curOrdQty + 1;
                            cartInfoItem.ordQty = String.valueOf(ordQty);
                            NormalCartItemViewHolder cartItemViewHolder = findViewHolderByCartInfoItem(cartInfoItem);
                            if (cartItemViewHolder != null) {
                                requestPrdOptPrc(cartItemViewHolder);
                                EventBus.getDefault().post(new CartItemChangeEvent(CartItemChangeEvent.Action.PLUS, cartItemViewHolder));    //수량증가버튼, 옵션선택에서 더하기 버튼 시 수량 컨트롤하는 부분
                                EventBus.getDefault().post(new PrdOptNoChangeEvent(prdOptNo));      //가격컨트롤부분
                            }
                        } else {
                            alertMessage(getMaxQtyMessage(String.valueOf(maxOrdQty)));
                        }
                    }
                    // Return after the first matching row, so an option already in the cart is
                    // never requested again as a new row.
                    return;
                } else if("01".equalsIgnoreCase(dealTpCd)){
                    if (maxOrdQty == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        AlertDialog alertDialog = builder.setMessage(getContext().getString(R.string.deal_reset_confirm_single))
                            .setPositiveButton(getContext().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The reset runs before the request, so the new option
                                    // replaces the cart contents. Cancel only closes the dialog
                                    // and leaves the cart unchanged.
                                    reset();
                                    PrdOptionBoxLayout.invokeRequestDetailInfoAjax(PrdOptionBoxLayout.this, curOptItem, prdNo, prdOptNo, "prdActionBarOptRst", false);
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
                        alertDialog.show();
                        return;
                    }
                } else if("02".equalsIgnoreCase(dealTpCd)) {
                    if(cartInfoItemList != null && cartInfoItemList.size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        AlertDialog alertDialog = builder.setMessage(getContext().getString(R.string.deal_reset_confirm))
                            .setPositiveButton(getContext().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    reset();
                                    PrdOptionBoxLayout.invokeRequestDetailInfoAjax(PrdOptionBoxLayout.this, curOptItem, prdNo, prdOptNo, "prdActionBarOptRst", false);
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
                        alertDialog.show();
                        return;
                    }
                }
            }
        }
        requestDetailInfoAjax(curOptItem, prdNo, prdOptNo, "prdActionBarOptRst", false);
    }

    static ArrayList getQuickPayVisibleList(PrdOptionBoxLayout instance) {
        return instance.isQuickPayVisibleList;
    }

    private void quickPayVisible(){
        this.bindingCartAndPurchase.quickPayButton.setVisibility(VISIBLE);
    }

    private void quickPayGone(){
        this.bindingCartAndPurchase.quickPayButton.setVisibility(GONE);
    }

    static boolean isReserve(PrdOptionBoxLayout instance) {
        return instance.isReserve;
    }

}
