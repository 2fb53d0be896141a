package com.renlavel.lottedutyfree.productdetail;

import android.view.View;
import android.widget.FrameLayout;

import binding.NormalCartItemBinding;
import binding.PrdOptionBoxBinding;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import com.renlavel.lottedutyfree.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import extensions.ViewExtensionsKt;

import org.greenrobot.eventbus.EventBus;
import event.PrdOptNoChangeEvent;

/**
 * Option box for the product detail page. pcsCartItemViewHolders and cartInfoItemList are kept in
 * step: deleting a row removes its entry from both.
 */
public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();
    private PrdOptionBoxBinding binding;
    public List<CartInfoItem> cartInfoItemList;
    private String pcsDscntSctCd;

    /**
     * Passed to getCartItemCount when deciding whether the estimated-price button may be enabled.
     */
    int countAll = 0;

    // Row for one selected option: name, count controls, delete and PCS discount info.
    class PcsNormalCartItemViewHolder {
        private NormalCartItemBinding binding;
        CartInfoItem cartInfoItem;
        PrdDtlPromInfo prdDtlPromInfo;
        Prd prd;
        BigDecimal pcsSrpAmt = new BigDecimal(0);
        BigDecimal pcsCrcAmt = new BigDecimal(0);
        boolean isTogetherPrd = false;

        PcsNormalCartItemViewHolder(NormalCartItemBinding binding) {
            this.binding = binding;
        }

        /**
         * Writes ordQty back to the count text so the text matches the model. Enabling the change
         * button also opens the popup, and the PCS amounts are recalculated either way.
         */
        private void setCountChangeButton(boolean visible) {
            binding.layoutCount.tvCount.setText(cartInfoItem.ordQty);
            if (visible) {
                showCountChangePopup();
                binding.layoutCountChange.setEnabled(true);
                binding.btnCountChange.setEnabled(true);
            } else {
                binding.layoutCountChange.setEnabled(false);
                binding.btnCountChange.setEnabled(false);
            }
            pcsCalculator();
        }

        private void setCountChangeExpectedButton(boolean visible) {
            binding.layoutCount.tvCount.setText(cartInfoItem.ordQty);
            // With no cart items counted, the button stays disabled whatever the caller asked for.
            visible = getCartItemCount(PrdOptionBoxLayout.this, countAll) == 0 ? false : visible;
            invokeSetEnabledEstimatedPriceBtn(PrdOptionBoxLayout.this, visible);
        }

        private void showCountChangePopup() {
            binding.layoutCountChangePopup.setVisibility(VISIBLE);
        }

        /**
         * Binds one option row. A null selectedPrdChocOptItem means the option is resolved from
         * the option values stored on prd. With showCount false, the option name is hidden and no
         * PrdOptNoChangeEvent is posted.
         */
        public void setData(Prd prd, PrdDtlPromInfo prdDtlPromInfo, PrdChocOptItem selectedPrdChocOptItem, CartInfoItem cartInfoItem, boolean isTogetherPrd, boolean showCount) {
            this.prd = prd;
            this.prdDtlPromInfo = prdDtlPromInfo;
            this.cartInfoItem = cartInfoItem;
            this.isTogetherPrd = isTogetherPrd;

            binding.tvPrdName.setText(StringUtils.fromHtml(prd.prdNm));

            setCartLoginCheckPrd(PrdOptionBoxLayout.this, prd);
            binding.layoutPcsDiscount.setVisibility(GONE);
            binding.btnPcsInfo.setVisibility(GONE);
            binding.btnPcsInfoLink.setVisibility(GONE);
            binding.tvPcsDscntMsg.setVisibility(GONE);
            // The message text is filled in now, while its view stays hidden.
            invokeSetTextWithColoredPipes(PrdOptionBoxLayout.this, binding.tvPcsDscntMsg, prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntMsg);

            if(isAlcohol(PrdOptionBoxLayout.this)) {
                binding.tvAlcoholNotice.setVisibility(VISIBLE);
                binding.tvAlcoholNotice.setText("주류예약은 인천공항 제2터미널 출국인 경우에만 가능합니다.");
            }

            if (showCount) {
                binding.tvOptionName.setVisibility(VISIBLE);
                if (selectedPrdChocOptItem != null) {
                    // equals is called on these values, so they must be non-null whenever the
                    // product has that many option levels.
                    String addInptVal1 = prd.prdChocOpt.getAddInptVal1();
                    String option1 = "";
                    String option2;
                    int maxOrderableCount;

                    if (2 == prd.prdChocOpt.prdChocOptCnt) {

                        // There is no break here, so if several items match, the last one gives
                        // the first-level name. If none match, the name stays empty.
                        for (PrdChocOptItem prdChocOptItem1 : prd.prdChocOpt.prdChocOpt1List) {
                            if (addInptVal1.equals(prdChocOptItem1.addInptVal)) {
                                if (prd.prdChocOpt.getPrdOptGrpCd1().equals(prdChocOptItem1.prdOptGrpCd) &&
                                        prd.prdChocOpt.getPrdOptItemCd1().equals(prdChocOptItem1.prdOptItemCd)) {
                                    option1 = prdChocOptItem1.prdChocOptNm;
                                }
                            }
                        }

                        option2 = selectedPrdChocOptItem.prdChocOptNm;
                        // Both names are shown in bold, separated by a grey full-width bar.
                        String temp = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", option1, option2);
                        binding.tvOptionName.setText(StringUtils.fromHtml(temp));
                        maxOrderableCount = Math.min(StringUtils.toInt(selectedPrdChocOptItem.ordDdStdMaxOrdQty), StringUtils.toInt(selectedPrdChocOptItem.stockQty));
                    } else {
                        binding.tvOptionName.setText(PriceFormatter.toDisplayText(selectedPrdChocOptItem.prdChocOptNm));
                        maxOrderableCount = Math.min(StringUtils.toInt(selectedPrdChocOptItem.ordDdStdMaxOrdQty), StringUtils.toInt(selectedPrdChocOptItem.stockQty));
                    }

                } else {
                    String addInptVal1 = prd.prdChocOpt.getAddInptVal1();
                    String addInptVal2 = prd.prdChocOpt.getAddInptVal2();
                    String selectedOption1 = "";
                    String selectedOption2 = "";
                    PrdChocOptItem preparedPrdChocOptItem = null;

                    // These are separate ifs. A count other than 1 or 2 leaves the option name
                    // text unchanged.
                    if (1 == prd.prdChocOpt.prdChocOptCnt) {
                        for (PrdChocOptItem prdChocOptItem1OneOpt : prd.prdChocOpt.prdChocOpt1List) {
                            // && binds tighter than ||. An item matches if its value, group code
                            // and item code all match, or if its prdOptNo alone matches. The first
                            // match wins.
                            if (addInptVal1.equals(prdChocOptItem1OneOpt.addInptVal)
                                    && prd.prdChocOpt.getPrdOptGrpCd1().equals(prdChocOptItem1OneOpt.prdOptGrpCd)
                                    && prd.prdChocOpt.getPrdOptItemCd1().equals(prdChocOptItem1OneOpt.prdOptItemCd)
                                    || prd.getPrdOptNo().equals(prdChocOptItem1OneOpt.prdOptNo)) {
                                preparedPrdChocOptItem = prdChocOptItem1OneOpt;
                                selectedOption1 = prdChocOptItem1OneOpt.prdChocOptNm;
                                break;
                            }
                        }

                        binding.tvOptionName.setText(PriceFormatter.toDisplayText(selectedOption1));
                    }

                    if (2 == prd.prdChocOpt.prdChocOptCnt) {
                        for (PrdChocOptItem prdChocOptItem1 : prd.prdChocOpt.prdChocOpt1List) {
                            if (addInptVal1.equals(prdChocOptItem1.addInptVal)
                                    && prd.prdChocOpt.getPrdOptGrpCd1().equals(prdChocOptItem1.prdOptGrpCd)
                                    && prd.prdChocOpt.getPrdOptItemCd1().equals(prdChocOptItem1.prdOptItemCd)
                                    || prd.getPrdOptNo().equals(prdChocOptItem1.prdOptNo)) {
                                selectedOption1 = prdChocOptItem1.prdChocOptNm;
                                break;
                            }
                        }

                        // With two levels, the matched second-level item is the one prepared for
                        // this row.
                        for (PrdChocOptItem prdChocOptItem2 : prd.prdChocOpt.prdChocOpt2List) {
                            if (addInptVal2.equals(prdChocOptItem2.addInptVal)
                                    && prd.prdChocOpt.getPrdOptGrpCd2().equals(prdChocOptItem2.prdOptGrpCd)
                                    && prd.prdChocOpt.getPrdOptItemCd2().equals(prdChocOptItem2.prdOptItemCd)
                                    || prd.getPrdOptNo().equals(prdChocOptItem2.prdOptNo)) {
                                selectedOption2 = prdChocOptItem2.prdChocOptNm;
                                preparedPrdChocOptItem = prdChocOptItem2;
                                break;
                            }
                        }

                        String temp = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", selectedOption1, selectedOption2);
                        binding.tvOptionName.setText(StringUtils.fromHtml(temp));
                    }

                    int maxOrderableCount = Math.min(StringUtils.toInt(preparedPrdChocOptItem != null ? preparedPrdChocOptItem.ordDdStdMaxOrdQty : "0"), StringUtils.toInt(preparedPrdChocOptItem != null ? preparedPrdChocOptItem.stockQty : "0"));
                }
            } else {
                binding.tvOptionName.setVisibility(GONE);
            }


            // The count starts at the minimum buy quantity, not at cartInfoItem.ordQty. The final
            // copies are captured by the click listeners.
            final int finalMinBuyQty = prdDtlPromInfo.getMinBuyQty();
            binding.layoutCount.tvCount.setText(String.format(Locale.US, "%d", finalMinBuyQty));
            final int finalMaxOrderableCount = prdDtlPromInfo.getMinQty();

            // Type code "04" uses the necktie price request. The delete handler uses the same
            // request with true.
            if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                invokeRequestPcsNecktieOptPrc(PrdOptionBoxLayout.this, this, false);
            } else {
                invokeRequestPcsOptPrc(PrdOptionBoxLayout.this, this);
            }

            // Extra info is hidden only when the language is English and the app is on the global
            // site.
            binding.layoutExtraInfo.setVisibility(isEnglish(PrdOptionBoxLayout.this ) && LotteApplication.instance.isGlobalSite() ? GONE : VISIBLE);

            binding.layoutCount.btnMinus.setOnClickListener((view) -> {
                // The direct-input field is closed and unfocused before the displayed count is
                // read.
                binding.layoutCount.layoutCountInput.setVisibility(View.GONE);
                binding.layoutCount.layoutCountInput.clearFocus();

                // The step works from the displayed text. The setCountChange methods then rewrite
                // that text from ordQty.
                String newCountString = binding.layoutCount.tvCount.getText().toString();
                int newCount = StringUtils.toInt(newCountString);

                // The count can only go down while it is above the minimum. At the minimum, an
                // alert shows the formatted limit. Example: with a minimum of 2, a displayed 3
                // becomes 2, and a second tap alerts.
                if (newCount > finalMinBuyQty) {
                    newCount -= 1;
                    cartInfoItem.ordQty = String.valueOf(newCount);
                    // When only the other PCS discount applies, just the estimated-price button is
                    // toggled and no recalculation runs.
                    if (invokeIsOnlyOtherPCSDiscount(PrdOptionBoxLayout.this)) {
                        setCountChangeExpectedButton(true);
                    } else {
                        setCountChangeButton(true);
                    }
                } else {
                    String message = invokeGetMinQtyMessage(PrdOptionBoxLayout.this, PriceFormatter.formatNumber(finalMinBuyQty));
                    invokeAlertMessage(PrdOptionBoxLayout.this, message);
                }
            });
            ViewExtensionsKt.setupClickableView(binding.layoutCount.btnMinus, null, null);

            binding.layoutCount.btnPlus.setOnClickListener((view) -> {
                binding.layoutCount.layoutCountInput.setVisibility(View.GONE);
                binding.layoutCount.layoutCountInput.clearFocus();

                String newCountString = binding.layoutCount.tvCount.getText().toString();
                int newCount = StringUtils.toInt(newCountString);

                // The upper bound is the value taken from getMinQty when the row was bound.
                if (newCount < finalMaxOrderableCount) {
                    newCount += 1;
                    cartInfoItem.ordQty = String.valueOf(newCount);
                    if (invokeIsOnlyOtherPCSDiscount(PrdOptionBoxLayout.this)) {
                        setCountChangeExpectedButton(true);
                    } else {
                        setCountChangeButton(true);
                    }
                } else {
                    String message = invokeGetMaxQtyMessage(PrdOptionBoxLayout.this, PriceFormatter.formatNumber(finalMaxOrderableCount));
                    invokeAlertMessage(PrdOptionBoxLayout.this, message);
                }
            });
            ViewExtensionsKt.setupClickableView(binding.layoutCount.btnPlus, null, null);


            binding.btnDelete.setOnClickListener(view -> {
                boolean isLastItem = false;
                if (prdDtlPromInfo.qckPayInfo != null)
                    isLastItem = "Y".equalsIgnoreCase(prdDtlPromInfo.qckPayInfo.liquidityYn);
                boolean isDeletedItemUsedQuickPayBtn = false;
                if (prdDtlPromInfo.qckPayInfo != null)
                    isDeletedItemUsedQuickPayBtn = "Y".equalsIgnoreCase(prdDtlPromInfo.qckPayInfo.quickPayUseYn);

                // With a Boolean argument this is remove(Object). It drops the first entry equal
                // to that flag, not an index.
                if (!getQuickPayVisibleList(PrdOptionBoxLayout.this).isEmpty())
                    getQuickPayVisibleList(PrdOptionBoxLayout.this).remove(isDeletedItemUsedQuickPayBtn);

                // Quick pay is shown again only when the deleted item did not use it and no
                // remaining entry is false.
                if (!isDeletedItemUsedQuickPayBtn && !getQuickPayVisibleList(PrdOptionBoxLayout.this).contains(false))
                    invokeQuickPayVisible(PrdOptionBoxLayout.this);

                getBindingOptionNormalList(PrdOptionBoxLayout.this).layoutItems.removeView(binding.getRoot());

                cartInfoItemList.remove(cartInfoItem);
                pcsCartItemViewHolders.remove(this);

                // For type "04", the matching promotion info is removed before the price is
                // re-requested with true.
                if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                    int position = invokeGetRemoveNecktieIndex(PrdOptionBoxLayout.this, getPrdDtlPromInfoList(PrdOptionBoxLayout.this), prd.getPrdOptNo());
                    getPrdDtlPromInfoList(PrdOptionBoxLayout.this).remove(position);
                    invokeRequestPcsNecktieOptPrc(PrdOptionBoxLayout.this, this, true);
                }

                // Order matters: the total price is refreshed, then the last item's discount rate
                // is read, and then the PCS amounts are recalculated.
                refreshPrice(PrdOptionBoxLayout.this);
                getLastItemDscntRt();
                pcsCalculator();
                if (invokeIsOnlyOtherPCSDiscount(PrdOptionBoxLayout.this)) {
                    setCountChangeExpectedButton(true);
                }
            });
            ViewExtensionsKt.setupClickableView(binding.btnDelete, null, null);

            // Confirming re-requests the price and disables the change controls until the next
            // count change enables them.
            binding.btnCountChange.setOnClickListener(view -> {
                binding.layoutCountChangePopup.setVisibility(View.GONE);
                if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                    invokeRequestPcsNecktieOptPrc(PrdOptionBoxLayout.this, this, false);
                } else {
                    invokeRequestPcsOptPrc(PrdOptionBoxLayout.this, this);
                }
                binding.layoutCountChange.setEnabled(false);
                binding.btnCountChange.setEnabled(false);
            });

            ViewExtensionsKt.setupClickableView(binding.btnCountChange, null, null);

            binding.btnPcsInfo.setOnClickListener(v -> {
                String gspYn = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntSctCd;
                // Only mode 1001 with code "02" or "03" passes the whole cart item list to the
                // tooltip. Otherwise only this product is passed. The tooltip is created for its
                // effect, and the reference is not kept.
                if (getPrdMode(PrdOptionBoxLayout.this) == 1001
                        && ("02".equals(gspYn) || "03".equals(gspYn))) {
                    PcsWebViewTooltip p = new PcsWebViewTooltip(getContext(), v, "1", cartInfoItemList, gspYn, prd, prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty, getSelBrchNo2(PrdOptionBoxLayout.this));
                } else {
                    PcsWebViewTooltip p = new PcsWebViewTooltip(getContext(), v, "1", prd, prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty, getSelBrchNo2(PrdOptionBoxLayout.this));
                }
            });

            // The link behaves exactly like the info button.
            binding.btnPcsInfoLink.setOnClickListener(v1 -> binding.btnPcsInfo.performClick());

            // The option number change is announced only when counts are shown and the
            // with-product flag is off.
            if(showCount && !getWithPrdFlag(PrdOptionBoxLayout.this)) {
                EventBus.getDefault().post(new PrdOptNoChangeEvent(prd.getPrdOptNo()));
            }

        }

    }

}
