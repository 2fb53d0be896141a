package com.renlavel.lottedutyfree.productdetail;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.NormalCartItemBinding;
import databinding.PackagePrdItemBinding;
import databinding.PrdOptionBoxBinding;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import extension.ViewExtensionsKt;

import org.greenrobot.eventbus.EventBus;
import event.CmpsPrdOpt2;
import event.PrdOptNoChangeEvent;
import event.ShowPackageEvent;

public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {

    private PrdOptionBoxBinding binding;
    public List<CartInfoItem> cartInfoItemList;
    private boolean isAlcohol = false;
    private int alcoholMaxQty = 0;

    class NormalCartItemViewHolder {

        CartInfoItem cartInfoItem;
        Prd prd;
        PrdDtlPromInfo prdDtlPromInfo;
        public BigDecimal glblSrpAmt;
        int alcoholMaxQty = 0;
        boolean isTogetherPrd = false;

        private NormalCartItemBinding binding;

        NormalCartItemViewHolder(NormalCartItemBinding binding) {
            this.binding = binding;

        }

        private int getDpToPx(float dp) {
            return DimenUtil.dpToPx(getContext(), dp);
        }

        /**
         * Margins are given in dp and converted to pixels for the current display.
         */
        private void settingLayoutParam() {
            ConstraintLayout.LayoutParams layoutParamsPrice = (ConstraintLayout.LayoutParams) binding.priceLayout.getLayoutParams();
            layoutParamsPrice.setMargins(0, getDpToPx(10), getDpToPx(14.5F), 0);
            binding.priceLayout.setLayoutParams(layoutParamsPrice);

            ConstraintLayout.LayoutParams layoutParamsAdd = (ConstraintLayout.LayoutParams) binding.qtyLayout.getRoot().getLayoutParams();
            layoutParamsAdd.setMargins(getDpToPx(7), getDpToPx(10), getDpToPx(11), 0);
            binding.qtyLayout.getRoot().setLayoutParams(layoutParamsAdd);
        }

        /**
         * The notice and the wider quantity padding apply only when the enclosing layout's
         * isAlcohol field is set.
         */
        private void viewHolderReserveSetting() {
            // 주류 예약 안내 문구 셋팅
            if (isAlcohol) {
                binding.noticeText.setVisibility(VISIBLE);
                binding.noticeText.setText("주류예약은 인천공항 제2터미널 출국인 경우에만 가능합니다.");
                binding.noticeText.setPadding(0, getDpToPx(10), 0, getDpToPx(10));
                binding.qtyLayout.qtyText.setPadding(getDpToPx(34), 0, getDpToPx(34), 0);
            }

        }

        public void setData(Prd prd, PrdDtlPromInfo prdDtlPromInfo, PrdChocOptItem selectedChocOpt, CartInfoItem cartInfoItem, boolean isTogetherPrd, boolean isMakeSelectedCartItem, boolean isAlcohol, int alcoholMaxQty) {

            this.prd = prd;
            this.prdDtlPromInfo = prdDtlPromInfo;
            this.cartInfoItem = cartInfoItem;
            this.isTogetherPrd = isTogetherPrd;
            this.alcoholMaxQty = alcoholMaxQty;

            binding.prdNameText.setText(StringUtils.fromHtml(prd.prdNm));
            setCartLoginCheckPrd(prd);

            viewHolderReserveSetting();

            binding.extraInfoLayout.setVisibility(GONE);
            binding.extraInfoTitle.setVisibility(GONE);
            binding.extraInfoText.setVisibility(GONE);
            binding.extraInfoDivider.setVisibility(GONE);
            binding.extraInfoIcon.setVisibility(GONE);

            pcsCalculator();

            if (isMakeSelectedCartItem) {
                binding.optionText.setVisibility(VISIBLE);
                if (null == selectedChocOpt) {
                    PrdChocOpt optPrd = prd.prdChocOpt;
                    String prdOpt1Nm = "";
                    String prdOpt2Nm = "";
                    PrdChocOptItem selectedOption = null;
                    if (1 == optPrd.prdChocOptCnt) {
                        for (PrdChocOptItem prdChocOptItem : optPrd.prdChocOpt1List) {
                            // An option matches on all three codes together, or on prdOptNo alone.
                            // The first match wins.
                            if ((optPrd.getAddInptVal1().equals(prdChocOptItem.addInptVal) &&
                                    optPrd.getPrdOptGrpCd1().equals(prdChocOptItem.prdOptGrpCd) &&
                                    optPrd.getPrdOptItemCd1().equals(prdChocOptItem.prdOptItemCd)) ||
                                    prd.getPrdOptNo().equals(prdChocOptItem.prdOptNo)) {
                                selectedOption = prdChocOptItem;
                                prdOpt1Nm = prdChocOptItem.prdChocOptNm;
                                break;
                            }

                        }
                        binding.optionText.setText(StringUtils.fromHtml(prdOpt1Nm));
                    }

                    if (2 == optPrd.prdChocOptCnt) {
                        // With two option levels, selectedOption ends up as the second-level item,
                        // so the later quantity limit comes from it.
                        for (PrdChocOptItem prdChocOptItem : optPrd.prdChocOpt2List) {
                            if ((optPrd.getAddInptVal2().equals(prdChocOptItem.addInptVal) &&
                                    optPrd.getPrdOptGrpCd2().equals(prdChocOptItem.prdOptGrpCd) &&
                                    optPrd.getPrdOptItemCd2().equals(prdChocOptItem.prdOptItemCd)) ||
                                    prd.getPrdOptNo().equals(prdChocOptItem.prdOptNo)) {
                                selectedOption = prdChocOptItem;
                                prdOpt2Nm = prdChocOptItem.prdChocOptNm;
                                break;
                            }
                        }

                        String langTxt = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", prdOpt1Nm, prdOpt2Nm);
                        binding.optionText.setText(StringUtils.fromHtml(langTxt));
                    }

                    //최대구매수량/재고
                    int maxOrdQty = Math.min(StringUtils.toInt(null != selectedOption ? selectedOption.ordDdStdMaxOrdQty : "0"),
                            StringUtils.toInt(null != selectedOption ? selectedOption.stockQty : "0"));
                } else {
                    PrdChocOpt optPrd = prd.prdChocOpt;
                    if (2 == optPrd.prdChocOptCnt) {
                        String prdOpt1Nm = "";
                        // There is no break here, so if several first-level items match, the last
                        // one's name is used.
                        for (PrdChocOptItem prdChocOptItem : optPrd.prdChocOpt1List) {
                            if (optPrd.getAddInptVal1().equals(prdChocOptItem.addInptVal) &&
                                    optPrd.getPrdOptGrpCd1().equals(prdChocOptItem.prdOptGrpCd) &&
                                    optPrd.getPrdOptItemCd1().equals(prdChocOptItem.prdOptItemCd)) {
                                prdOpt1Nm = prdChocOptItem.prdChocOptNm;
                            }
                        }
                        String langTxt = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", prdOpt1Nm, selectedChocOpt.prdChocOptNm);
                        binding.optionText.setText(StringUtils.fromHtml(langTxt));
                    } else {
                        binding.optionText.setText(StringUtils.fromHtml(selectedChocOpt.prdChocOptNm));
                    }

                    //최대구매수량/재고
                    int maxOrdQty = Math.min(StringUtils.toInt(selectedChocOpt.ordDdStdMaxOrdQty), StringUtils.toInt(selectedChocOpt.stockQty));
                }
            } else {
                binding.optionText.setVisibility(VISIBLE);
                String prdOptYn = prd.getPrdOptYn();
                String name1 = "";
                String name2 = "";
                int prdOptCnt = prd.prdChocOpt.prdChocOptCnt;

                // 옵션이 없는 단품
                if (!prdOptYn.isEmpty() && "N".equalsIgnoreCase(prdOptYn)) {
                    binding.optionText.setVisibility(GONE);
                } else {
                    name1 = prd.prdChocOpt.getAddInptVal1();
                    name2 = prd.prdChocOpt.getAddInptVal2();

                    // 옵션 타입(카테고리)
                    binding.optionText.setText(StringUtils.fromHtml(name1));

                    // 옵션이 2개 있는경우 별도 처리
                    if (!name2.isEmpty()) {
                        String langTxt = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", name1, name2);
                        binding.optionText.setText(StringUtils.fromHtml(langTxt));
                    }
                }
                // Even when options are flagged, the line stays hidden if both input values are
                // empty.
                if (name1.isEmpty() && name2.isEmpty()) {
                    binding.optionText.setVisibility(GONE);
                }
            }

            int minBuyQty = prdDtlPromInfo.getMinBuyQty();
            // The quantity box always starts at minBuyQty, whatever ordQty the cart item already
            // holds.
            binding.qtyLayout.qtyText.setText(String.format(Locale.US, "%d", minBuyQty));
            PrdDtlDscntInfo prdDtlDscntInfo = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo;
            int minQty = prdDtlPromInfo.getMinQty();

            // Products for which isAmtUnt holds use the unit sale price; all others use the
            // discount info's srpSvmnUseAmt.
            final BigDecimal goodsPrice = isAmtUnt(prd) ? prd.saleUntPrc : prdDtlDscntInfo.srpSvmnUseAmt;
            // The line total is minBuyQty times the unit price, worked out in double. With
            // minBuyQty 2 and a unit price of 12.50, totalAmount is 25.0.
            final double tempValue = minBuyQty * goodsPrice.doubleValue();
            final BigDecimal totalAmount = BigDecimal.valueOf(tempValue);

            final BigDecimal goodsPriceGlbl = isAmtUnt(prd) ? prd.saleUntPrcGlbl : prdDtlDscntInfo.glblSvmnUseAmt;
            final double tempValueGlbl = minBuyQty * goodsPriceGlbl.doubleValue();
            final BigDecimal totalAmountGlbl = BigDecimal.valueOf(tempValueGlbl);

            final String formatTotalAmount = PriceFormatter.formatPrice(totalAmount);
            String formatTotalAmountGlbl = PriceFormatter.formatGlobalPrice(binding.prdNameText.getContext(), totalAmountGlbl);
            // glblSrpAmt keeps the global unit price, not the quantity total.
            this.glblSrpAmt = goodsPriceGlbl;

            binding.priceText.setText(String.format("$%s", formatTotalAmount));
            binding.globalPriceText.setText(String.format("%s", formatTotalAmountGlbl));
            // The global price is hidden only when the app is in English and the server is the
            // global one.
            binding.globalPriceText.setVisibility((isEnglish() && LotteApplication.serverEnvironment.isGlobalServer()) ? GONE : VISIBLE);

            binding.qtyLayout.minusButton.setOnClickListener(v -> {
                binding.qtyLayout.qtyInput.setVisibility(GONE);
                binding.qtyLayout.qtyInput.clearFocus();

                int crrOrdQty = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                // The quantity never drops below minBuyQty; at that floor the minimum-quantity
                // alert is shown instead.
                if (crrOrdQty > minBuyQty) {
                    --crrOrdQty;
                    // ordQty is written before the price request and the change event, so both see
                    // the new quantity.
                    cartInfoItem.ordQty = String.valueOf(crrOrdQty);
                    requestPrdOptPrc(NormalCartItemViewHolder.this);
                    EventBus.getDefault().post(new CartItemChangeEvent(CartItemChangeEvent.Action.MINUS, NormalCartItemViewHolder.this));
                }else{
                    alertMessage(getMinQtyMessage(PriceFormatter.formatNumber(minBuyQty)));
                }
            });
            ViewExtensionsKt.setupClickable(binding.qtyLayout.minusButton, null, null);

            binding.qtyLayout.plusButton.setOnClickListener(v -> {
                binding.qtyLayout.qtyInput.setVisibility(GONE);
                binding.qtyLayout.qtyInput.clearFocus();

                // This reads the setData argument captured by the lambda, while
                // viewHolderReserveSetting reads the enclosing layout's isAlcohol field.
                if(isAlcohol){
                    int itemCnt = cartInfoItemList.size();
                    int currentSelectedCnt = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                    // The cap counts cart lines plus this line's quantity, less one. With 2 lines
                    // in cartInfoItemList and a quantity of 3, the sum is 4, so with a cap of 5
                    // one more press is allowed, reaching 4.
                    int sumCnt = (itemCnt + currentSelectedCnt) - 1;
                    if(sumCnt < alcoholMaxQty){
                        int crrOrdQty = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                        ++crrOrdQty;
                        cartInfoItem.ordQty = String.valueOf(crrOrdQty);
                        requestPrdOptPrc(NormalCartItemViewHolder.this);
                        EventBus.getDefault().post(new CartItemChangeEvent(CartItemChangeEvent.Action.PLUS, NormalCartItemViewHolder.this));
                    }else{
                        alertMessage(getMaxQtyMessage(PriceFormatter.formatNumber(alcoholMaxQty)));
                    }
                } else {
                    // For a deal product the same line-count rule applies, with getDealMaxQty() as
                    // the cap.
                    if (!TextUtils.isEmpty(getDealTpCd())) {
                        int itemCnt = cartInfoItemList.size();
                        int currentSelectedCnt = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                        int sumCnt = (itemCnt + currentSelectedCnt) - 1;
                        if(sumCnt < getDealMaxQty()){
                            int crrOrdQty = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                            ++crrOrdQty;
                            cartInfoItem.ordQty = String.valueOf(crrOrdQty);
                            requestPrdOptPrc(NormalCartItemViewHolder.this);
                            EventBus.getDefault().post(new CartItemChangeEvent(CartItemChangeEvent.Action.PLUS, NormalCartItemViewHolder.this));
                        }else{
                            alertMessage(getMaxQtyMessage(PriceFormatter.formatNumber(getDealMaxQty())));
                        }
                    } else {
                        // Without alcohol or deal limits, the quantity may rise only while it is
                        // below prdDtlPromInfo.getMinQty().
                        int crrOrdQty = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                        if (crrOrdQty < minQty) {
                            ++crrOrdQty;
                            cartInfoItem.ordQty = String.valueOf(crrOrdQty);
                            requestPrdOptPrc(NormalCartItemViewHolder.this);
                            EventBus.getDefault().post(new CartItemChangeEvent(CartItemChangeEvent.Action.PLUS, NormalCartItemViewHolder.this));
                        }else{
                            alertMessage(getMaxQtyMessage(PriceFormatter.formatNumber(minQty)));
                        }
                    }
                }
            });
            ViewExtensionsKt.setupClickable(binding.qtyLayout.plusButton, null, null);

            binding.deleteButton.setOnClickListener(v -> {

                //빠른결제가 제공된 마지막 상품인지 찾기 위해
                boolean isQckPay = false;
                QckPayInfo qckPayInfo = prdDtlPromInfo.qckPayInfo;
                if (null != qckPayInfo) {
                    if ("Y".equalsIgnoreCase(qckPayInfo.quickPayUseYn)) {
                        isQckPay = true;
                    }
                }
                // getQuickPayVisibleList() holds Booleans, so the boxed isQckPay goes to
                // remove(Object), which drops the first entry equal to this item's quick-pay flag
                // rather than an index.
                if (!getQuickPayVisibleList().isEmpty()) getQuickPayVisibleList().remove(isQckPay);
                // Quick pay is shown again only when the deleted item had no quick pay and no
                // remaining entry is false.
                if (!isQckPay && !getQuickPayVisibleList().contains(false)) {
                    quickPayVisible();
                }

                EventBus.getDefault().post(new CartItemChangeEvent(CartItemChangeEvent.Action.DELETE, NormalCartItemViewHolder.this));
            });
            ViewExtensionsKt.setupClickable(binding.deleteButton, null, null);


            //단품인경우, 옵션변경에 의한 수정으로 prdOptNo가 변경되는 상품
            if (isMakeSelectedCartItem && !withPrdFlag()) {
                EventBus.getDefault().post(new PrdOptNoChangeEvent(prd.getPrdOptNo()));
            }
        }
    }

    class PackagePrdViewHolder {

        CartInfoItem cartInfoItem;
        WithPrd withPrd;
        private PackagePrdItemBinding binding;

        PackagePrdViewHolder(PackagePrdItemBinding binding) {
            this.binding = binding;

        }

        public void setData(WithPrd withPrd, CartInfoItem cartInfoItem) {

            this.withPrd = withPrd;
            this.cartInfoItem = cartInfoItem;

            binding.brandNameText.setText(StringUtils.fromHtml(withPrd.brndNmGlbl));
            binding.prdNameText.setText(StringUtils.fromHtml(withPrd.cmpsPrdNm));

            this.cartInfoItem = cartInfoItem;
            boolean useOption = "Y".equalsIgnoreCase(withPrd.prdOptYn);
            binding.optionButton.setVisibility(useOption ? VISIBLE : GONE);
            if (useOption) {
                if (null != withPrd.cmpsPrdOpt) {
                    CmpsPrdOpt mastCmpsPrdOpt = withPrd.getMastCmpsPrdOpt();
                    // Setting data overwrites the cart item's prdOptNo with the master composite
                    // option's number.
                    this.cartInfoItem.prdOptNo = mastCmpsPrdOpt.prdOptNo;
                    boolean isSoldout = "Y".equalsIgnoreCase(mastCmpsPrdOpt.soYn);
                    binding.optionNameText.setText(mastCmpsPrdOpt.prdChocOptNm);
                    if (isSoldout) {
                        binding.optionNameText.append(String.format(" (%s)", getTemporarilySoldOut()));
                    }
                }
                // Tapping the option button posts ShowPackageEvent so a listener can open the
                // package option picker for this with-product.
                binding.optionButton.setOnClickListener(v -> {
                    EventBus.getDefault().post(new ShowPackageEvent(withPrd));
                });
                ViewExtensionsKt.setupClickable(binding.optionButton, null, null);
            }
        }

        /**
         * This refreshes the option from the selection stored under withPrd.cmpsPrdNo. If any step
         * is null or empty, the shown option and prdOptNo stay as they were.
         */
        public void updateData() {
            if (null != withPrd.cmpsPrdOpt) {
                if (null != getPrdDetailDataManagerForOptionBox()) {
                    if (!getPrdDetailDataManagerForOptionBox().cmpsPrdOpts.isEmpty()) {
                        CmpsPrdOpt2 cmpsPrdOpt2 = getPrdDetailDataManagerForOptionBox().cmpsPrdOpts.get(withPrd.cmpsPrdNo);
                        if (null != cmpsPrdOpt2) {
                            CmpsPrdOpt mastCmpsPrdOpt = withPrd.getMastCmpsPrdOpt(cmpsPrdOpt2.selectedOption);
                            // The cart item takes the prdOptNo of the option chosen for this
                            // composite product.
                            cartInfoItem.prdOptNo = mastCmpsPrdOpt.prdOptNo;
                            boolean isSoldout = "Y".equalsIgnoreCase(mastCmpsPrdOpt.soYn);
                            binding.optionNameText.setText(mastCmpsPrdOpt.prdChocOptNm);
                            if (isSoldout) {
                                binding.optionNameText.append(String.format(" (%s)", getTemporarilySoldOut()));
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Each constructor fills only one holder; the other stays null. oldCount stays 0 unless the
     * three-argument form is used.
     */
    private static class CartItemChangeEvent {

        enum Action {PLUS, MINUS, DELETE, NUMBER}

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
}
