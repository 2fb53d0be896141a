package com.renlavel.lottedutyfree.productdetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import binding.CartAndPurchaseBinding;
import binding.OptionBoxBinding;
import binding.OptionNormalBinding;
import binding.OptionNormalSelectorBinding;
import binding.PackageCountHandleBinding;
import binding.PrdOptionBoxBinding;
import com.renlavel.lottedutyfree.common.UrlHelper;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.ColorResources;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.util.StringUtils;
import com.renlavel.lottedutyfree.util.UrlParamUtil;
import com.renlavel.lottedutyfree.util.AppLogger;
import java.util.ArrayList;
import java.util.List;

import link.PrdDetailLinkParam;

import message.MessageEvent;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import com.renlavel.lottedutyfree.productdetail.precalc.PreCalcInfo;

import sheet.CountryBottomSheet;

import viewutil.ImageUtil;
import viewutil.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import events.BuyNowEvent;
import events.PcsDiscountEvent;
import events.ShipChoiceBuyEvent;

/**
 * Option box panel for the product detail screen. It receives both the general and the product
 * callbacks from PrdOptionSelectionManager. cartInfoItemList is kept in step with the normal and
 * PCS cart item view holders, and the count and price totals are derived from countAll.
 */
public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {
    private static final String TAG;

    private FragmentManager fragmentManager;
    private @NonNull
    PrdOptionBoxBinding binding;
    private @NonNull
    OptionBoxBinding bindingOptionBox;
    private @NonNull
    OptionNormalBinding bindingOptionNormal;
    public @NonNull
    OptionNormalSelectorBinding bindingOptionNormalSelector;
    private @NonNull
    CartAndPurchaseBinding bindingCartAndPurchase;
    private @NonNull
    PackageCountHandleBinding packageCountHandleContainer;

    public List<NormalCartItemViewHolder> cartItemViewHolders;
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();
    public List<CartInfoItem> cartInfoItemList;
    private PrdDtlPromInfo pkgPrdDtlPromInfo;
    private PrdDtlPromInfo overseasPrdDtlPromInfo;
    private PrdDetailDataManager prdDetailDataManagerForOptionBox;

    private @Nullable
    DealInfo dealInfo;
    private boolean isPackagePrd;
    private String dealTpCd;
    private DealEventOrderController dealController;
    private String temporarilySoldOut;

    private List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();
    int countAll = 0;
    double salePrcAll = 0d;
    double salePrcGlblAll = 0d;
    private int prdMode;
    private String payKndCd = "";
    private String selBrchNm = "";
    private String selBrchNo = "";
    private boolean isExpectedPrcBtn = false;
    private String pcsDscntSctCd;
    private boolean isPcsDscntPrdInfoList = false;

    /**
     * Deal types "03" and "04" are handed to dealController and finish in onDealRequestDone. Every
     * other type builds a CartBuyInfoRequest, but only when checkPcsChangeButton() passes and the
     * set count is positive. If dealController is null, the deal branch does nothing.
     */
    private void setCartBuyEvent(Context context) {
        if (StringUtils.isInvalid(context)) {
            return;
        }

        // dealInfo must be present because it supplies the event number and end time. A deal code
        // without dealInfo falls through to the normal buy path.
        if (dealInfo != null
                && !TextUtils.isEmpty(dealTpCd) && ("03".equalsIgnoreCase(dealTpCd) || "04".equalsIgnoreCase(dealTpCd))) {
            if (dealController != null) {
                dealController.requestDealEventAjax(
                        "",
                        cartInfoItemList,
                        dealInfo.getDealEvtNo(),
                        dealInfo.getDealEvtEndDtime(),
                        dealTpCd,
                        () -> onDealRequestDone()
                );
            }
        } else {
            if (checkPcsChangeButton()) {
                // A zero or negative set count only shows the pcsCountEmpty message, and no
                // request is built.
                if (pcsSetCountAll(countAll) <= 0) {
                    String message = getContext().getString(StringRes.pcsCountEmpty);
                    EventBus.getDefault().post(new MessageEvent(message));
                } else {
                    final CartBuyInfoRequest buyNowInfoRequest = new CartBuyInfoRequest();
                    buyNowInfoRequest.cartInfoList = cartInfoItemList;
                    buyNowInfoRequest.qckPayKndCd = payKndCd;//퀵페이
                    // Mode 1002 is checked before isOffPrd(), so it wins when both apply.
                    // Otherwise cartTpCd keeps whatever default CartBuyInfoRequest has.
                    if (prdMode == 1002) {
                        buyNowInfoRequest.cartTpCd = "01";
                    } else if (isOffPrd()) {
                        // Physical Store 상품 담기일 때 cartTpCd 02
                        buyNowInfoRequest.cartTpCd = "02";
                    }
                    // In mode 1002 the request goes out only after a country is picked in the
                    // bottom sheet. It is sent as a ShipChoiceBuyEvent with false, instead of a
                    // BuyNowEvent with true.
                    if (prdMode == 1002) {
                        showShipChoiceBottomSheet(buyNowInfoRequest);
                    } else {
                        EventBus.getDefault().post(new BuyNowEvent(buyNowInfoRequest, true));
                    }
                }
            }
        }
    }

    /**
     * A false value hides the whole area and also disables the button and its text together.
     */
    private void setEnabledEstimatedPriceBtn(boolean z) {
        binding.estimatedPriceArea.setVisibility(z ? View.VISIBLE : View.GONE);
        bindingOptionBox.estimatedPriceButton.setEnabled(z);
        bindingOptionBox.estimatedPriceText.setEnabled(z);
    }

    /**
     * Only the text of the <p> elements in the HTML is kept, and other markup is dropped. The
     * guide is shown only when liquidityYn is "Y" in any case and that text is non-empty. A null
     * guide or null HTML hides it. prdDtlPromInfo itself must not be null.
     */
    private void setLiquidityGdnc274(PrdDtlPromInfo prdDtlPromInfo, TextView tvLiquidityGdnc274) {
        String text = "";
        if (prdDtlPromInfo.prdInfoUseGdnc274 != null && prdDtlPromInfo.prdInfoUseGdnc274.htmlCont != null) {
            Document doc = Jsoup.parse(prdDtlPromInfo.prdInfoUseGdnc274.htmlCont);
            text = doc.select("p").text();
        }
        if ("Y".equalsIgnoreCase(prdDtlPromInfo.liquidityYn) && !text.isEmpty()) {
            tvLiquidityGdnc274.setVisibility(View.VISIBLE);
            tvLiquidityGdnc274.setText(text);
        } else {
            tvLiquidityGdnc274.setVisibility(View.GONE);
        }
    }

    /**
     * When isOnlyOtherPCSDiscount() holds, the badge is always hidden. With code "03" and no PCS
     * discount info list, all four price views are hidden as well. Otherwise rate and price are
     * shown, and the expected price follows isOffExpectedPrcBtn(). In the outer else all four are
     * shown and the badge is left as it was.
     */
    private void setPcsDiscountVisibility(PcsNormalCartItemViewHolder holder) {
        if (isOnlyOtherPCSDiscount()) {
            PcsNormalCartItemViewHolder.bindingOf(holder).pcsDiscountBadge.setVisibility(GONE);
            if ("03".equals(pcsDscntSctCd) && !isPcsDscntPrdInfoList) {
                PcsNormalCartItemViewHolder.bindingOf(holder).discountRateText.setVisibility(GONE);
                PcsNormalCartItemViewHolder.bindingOf(holder).discountPriceText.setVisibility(GONE);
                PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceLabel.setVisibility(GONE);
                PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceText.setVisibility(GONE);
            } else {
                if (isOffExpectedPrcBtn()) {
                    PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceLabel.setVisibility(GONE);
                    PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceText.setVisibility(GONE);
                } else {
                    PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceLabel.setVisibility(VISIBLE);
                    PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceText.setVisibility(VISIBLE);
                }
                PcsNormalCartItemViewHolder.bindingOf(holder).discountRateText.setVisibility(VISIBLE);
                PcsNormalCartItemViewHolder.bindingOf(holder).discountPriceText.setVisibility(VISIBLE);
            }
        } else {
            PcsNormalCartItemViewHolder.bindingOf(holder).discountRateText.setVisibility(VISIBLE);
            PcsNormalCartItemViewHolder.bindingOf(holder).discountPriceText.setVisibility(VISIBLE);
            PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceLabel.setVisibility(VISIBLE);
            PcsNormalCartItemViewHolder.bindingOf(holder).expectedPriceText.setVisibility(VISIBLE);
        }
    }

    /**
     * A null qckPayInfo leaves the button untouched. An unknown or missing class name hides only
     * the icon and zeroes the text margins. The button stays visible with its current background.
     */
    private void setQuickPayButton(@Nullable QckPayInfo qckPayInfo, String str) {
        if (qckPayInfo == null) {
            return;
        }

        // For str "X" and image name "a.png" the icon URL becomes
        // "X/images/common/product_detail/a.png". A null image name leaves the URL ending at the
        // directory.
        String baseURL = str + "/images/common/product_detail/";

        String urlIcon = baseURL + (qckPayInfo.quickPayPubImgNm == null ? "" : qckPayInfo.quickPayPubImgNm);
        // The "" fallback is required because a switch on a null String throws
        // NullPointerException.
        String qckPayClassNm = qckPayInfo.quickPayPubClassNm != null ? qckPayInfo.quickPayPubClassNm : "";

        bindingOptionBox.buttonLayout.getRoot().setDividerDrawable(getContext().getDrawable(DrawableIds.quickPayDivider));
        bindingCartAndPurchase.buttonArea.setBackgroundResource(DrawableIds.buttonAreaBackground);
        bindingCartAndPurchase.quickPayButton.setVisibility(VISIBLE);
        ImageUtil.loadImage(bindingCartAndPurchase.quickPayIcon, urlIcon);

        // Only the Apple Pay styles draw a stroke.
        switch (qckPayClassNm) {
            case "applepay":
            case "applepaylogo":
                setQuickPayColor(ColorResources.applePay, ColorResources.quickPayTextAlt, true);
                break;
            case "kakaopay":
                setQuickPayColor(ColorResources.kakaoPay, ColorResources.quickPayTextAlt, false);
                break;
            case "lpay":
                setQuickPayColor(ColorResources.lPay, ColorResources.quickPayText, false);
                break;
            case "npay":
                setQuickPayColor(ColorResources.nPay, ColorResources.quickPayTextAlt, false);
                break;
            case "payco":
                setQuickPayColor(ColorResources.payco, ColorResources.quickPayText, false);
                break;
            case "samsung_pay":
                setQuickPayColor(ColorResources.samsungPay, ColorResources.quickPayText, false);
                break;
            case "smilepay":
                setQuickPayColor(ColorResources.smilePay, ColorResources.quickPayText, false);
                break;
            case "tosspay":
                setQuickPayColor(ColorResources.tossPay, ColorResources.quickPayText, false);
                break;
            case "unionpay":
                setQuickPayColor(ColorResources.unionPay, ColorResources.quickPayText, false);
                break;
            case "wechat":
                setQuickPayColor(ColorResources.weChat, ColorResources.quickPayText, false);
                break;
            case "alipay":
            case "alipay_plus":
                setQuickPayColor(ColorResources.alipay, ColorResources.quickPayText, false);
                break;
            default:
                bindingCartAndPurchase.quickPayIcon.setVisibility(View.GONE);
                ViewUtils.setMargins(bindingCartAndPurchase.quickPayText, 0, 0, 0, 0);
        }
    }

    /**
     * The stroke is 1dp converted to pixels, and setStroke(0, null) removes it. If the resource is
     * not a GradientDrawable, it is set unchanged while the text color still applies.
     */
    private void setQuickPayColor(int backgroundColor, int textColor, boolean hasStroke) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), DrawableIds.quickPayButtonBackground);
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;

            gradientDrawable.setColor(ContextCompat.getColor(getContext(), backgroundColor));

            int strokeColor = ColorResources.quickPayStroke;
            int strokeWidth = DimenUtil.dpToPx(getContext(), 1.0F);
            if (hasStroke) {
                gradientDrawable.setStroke(strokeWidth, ContextCompat.getColor(getContext(), strokeColor));
            } else {
                gradientDrawable.setStroke(0, null);
            }
        }
        bindingCartAndPurchase.quickPayButton.setBackground(drawable);
        bindingCartAndPurchase.quickPayText.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    /**
     * Hides every other action button so that only the reserve button remains.
     */
    private void setReserveButton() {
        bindingCartAndPurchase.cartButton.setVisibility(View.GONE);
        bindingCartAndPurchase.buyButton.setVisibility(View.GONE);
        bindingCartAndPurchase.quickPayButton.setVisibility(View.GONE);
        bindingCartAndPurchase.soldOutButton.setVisibility(GONE);
        bindingCartAndPurchase.restockButton.setVisibility(GONE);
        bindingCartAndPurchase.branchButton.setVisibility(GONE);
        bindingCartAndPurchase.dealButton.setVisibility(GONE);
        bindingCartAndPurchase.reserveButton.setVisibility(VISIBLE);
    }

    /**
     * Each '|' gets its own one-character span, and all other characters keep the view's text
     * color. Null or empty input leaves the previous text in place.
     */
    private void setTextWithColoredPipes(@NonNull TextView textView, String str) {
        if (str == null || str.isEmpty()) {
            return;
        }

        SpannableString spannableString = new SpannableString(str);
        int pipeColor = Color.parseColor("#BEBFBF");

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '|') {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(pipeColor);
                spannableString.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(spannableString);
    }

    /**
     * The edit field is seeded from countText. minBuyQty is the lower bound and minQty the upper
     * bound. Out-of-range input shows a message and restores tvCount's text. In-range input is
     * written to tvCount and then runnable runs. Empty input counts as 0.
     */
    private void setupEditCount(final EditText editText, final TextView tvCount, final int minBuyQty, final int minQty, final Runnable runnable) {
        editText.setText(packageCountHandleContainer.countText.getText());
        editText.setVisibility(View.VISIBLE);
        // The keyboard is requested only when focus was actually taken.
        if (editText.requestFocus()) {
            showSoftInput(editText);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                AppLogger.debug(TAG, "beforeTextChanged " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppLogger.debug(TAG, "onTextChanged " + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                AppLogger.debug(TAG, "afterTextChanged " + s);
            }
        });
        // EditText 포커스 이벤트 리스너.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppLogger.debug(TAG, "onFocusChange " + hasFocus);
                // Every branch of the Done action clears focus, so this is the one place where the
                // field closes and the keyboard is hidden.
                if (!hasFocus) {
                    editText.setVisibility(View.GONE);
                    PrdOptionBoxLayout.hideSoftInput(PrdOptionBoxLayout.this, editText);
                }
            }
        });
        // 키패드 >> Return key 이벤트.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppLogger.debug(TAG, "onEditorAction " + actionId);
                if (EditorInfo.IME_ACTION_DONE == actionId) { // Done Action
                    String textfromEdit = v.getText().toString();
                    int cur = 0;
                    if (!TextUtils.isEmpty(textfromEdit)) cur = StringUtils.parseInt(textfromEdit);
                    if (cur < minBuyQty) {
                        String message = PrdOptionBoxLayout.getMinQtyMessage(PrdOptionBoxLayout.this, "" + minBuyQty);
                        EventBus.getDefault().post(new MessageEvent(message));
                        editText.setText(tvCount.getText());
                        editText.clearFocus();
                    } else if (cur > minQty) {
                        String message = PrdOptionBoxLayout.getMaxQtyMessage(PrdOptionBoxLayout.this, "" + minQty);
                        EventBus.getDefault().post(new MessageEvent(message));
                        editText.setText(tvCount.getText());
                        editText.clearFocus();
                    } else {
                        tvCount.setText(String.valueOf(cur));
                        runnable.run();
                        editText.clearFocus();
                    }
                }
                // Returning false lets the default IME action handling run as well.
                return false;
            }
        });
    }

    private void show(View view) {
        if (view.getVisibility() != VISIBLE) {
            view.setVisibility(VISIBLE);
        }
    }

    private void showAlert(String str) {
        new AlertDialog.Builder(getContext()).setMessage(str).setPositiveButton(StringRes.confirm, null).create().show();
    }

    /**
     * Without a country list, only a warning is logged and the request is dropped. The handle is
     * clicked before the sheet is shown.
     */
    private void showShipChoiceBottomSheet(final CartBuyInfoRequest buyNowInfoRequest) {
        if (overseasPrdDtlPromInfo != null && overseasPrdDtlPromInfo.pdgoDlvCntryList != null) {
            binding.handle.performClick();
            final CountryBottomSheet bottomSheet = CountryBottomSheet.Companion.newInstance(overseasPrdDtlPromInfo.pdgoDlvCntryList);
            bottomSheet.setOkClickListener(new CountryBottomSheet.OkClickListener() {
                @Override
                public void onOkClick(@NonNull Dialog dialog, @NonNull String code) {
                    // Repeated OK taps are ignored while the sheet is processing. The sheet
                    // travels with the event so the flag can be handled there.
                    if (!bottomSheet.isProcessing()) {
                        bottomSheet.setProcessing(true);
                        buyNowInfoRequest.dlvCntryCd = code;
                        EventBus.getDefault().post(new ShipChoiceBuyEvent(buyNowInfoRequest, false, bottomSheet));
                    }
                }
            });
            bottomSheet.show(fragmentManager, "ShippingChoiceBottomSheet");
        } else {
            Log.w("OVERSEAS_TAG", "overseasPrdDtlPromInfo 또는 overseasPrdDtlPromInfo.pdgoDlvCntryList null");
        }
    }

    private void showSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Totals are the unit amount times countAll. For example, srpSvmnUseAmt 12.5 with countAll 3
     * gives 37.5. Every cart item gets the same ordQty before the totals refresh. srpSvmnUseAmt
     * and glblSvmnUseAmt must not be null.
     */
    private void updatePackageTotalAmountAndPrice(PrdDtlDscntInfo prdDtlDscntInfo) {
        salePrcAll = prdDtlDscntInfo.srpSvmnUseAmt.doubleValue() * countAll;
        salePrcGlblAll = prdDtlDscntInfo.glblSvmnUseAmt.doubleValue() * countAll;
        for (CartInfoItem cartInfoItem : cartInfoItemList) {
            cartInfoItem.ordQty = String.valueOf(countAll);
        }
        updateTotalAmountAndPrice();
    }

    /**
     * Package products keep their own total text, but requestCurFormat() always runs.
     */
    private void updateTotalAmountAndPrice() {
        if (!isPackagePrd) {
            String totalAmount = String.format(getContext().getString(StringRes.totalCountFormat), "" + pcsSetCountAll(countAll));
            // 지점명 붙이기
            if (isOffPrd() && !TextUtils.isEmpty(selBrchNm)) {
                // The branch name goes on a new line through HTML. For example, count text "2
                // items" with branch "B" becomes "2 items<br>(B)".
                totalAmount = totalAmount + "<br>" + "(" + selBrchNm + ")";
            }
            bindingOptionBox.totalAmountText.setText(StringUtils.fromHtml(totalAmount));
        }
        requestCurFormat();
    }

    /**
     * Branch name, number and expected-price flag are stored before reset(). After reset, true
     * shows the empty option view, and false re-adds the product with the new branch's data.
     * Totals and the estimated-price button are refreshed last.
     */
    public void changedOptionBranch(PrdDetailDataManager manager, boolean z) {
        ProductDetail prdDetail = manager.getPrdDetail();
        selBrchNm = prdDetail.getSelBrchNm();
        selBrchNo = prdDetail.getSelBrchNo();
        isExpectedPrcBtn = prdDetail.isExpectedPrcBtn();
        bindingOptionNormalSelector.branchSelector.branchName.setText(selBrchNm);
        reset();
        if (z) {
            bindingOptionNormal.emptyOptionView.setVisibility(View.VISIBLE);
        } else {
            addPrd(prdDetail.prd, manager.getPrdDtlPromInfo(), null, false, false);
        }
        updateTotalAmountAndPrice();
        initEstimatedPriceBtn();
    }

    public View getHandleView() {
        return binding.handle;
    }

    /**
     * Looks up the discount info for the last cart item's option. If several holders match, the
     * last one wins. No event is sent when qty stays empty.
     */
    public void getLastItemDscntRt() {
        if (cartInfoItemList.size() == 0) {
            return;
        }
        String prdOptNo = cartInfoItemList.get(cartInfoItemList.size() - 1).prdOptNo;
        boolean isPcs = false;
        String qty = "";
        if (getIsPcsOption(prdOptNo)) {
            if (!pcsCartItemViewHolders.isEmpty()) {
                for (PcsNormalCartItemViewHolder holder : pcsCartItemViewHolders) {
                    if (holder.prd.getPrdOptNo().equalsIgnoreCase(prdOptNo)) {
                        PrdDtlDscntInfo prdDtlDscntInfo = holder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo;
                        isPcs = prdDtlDscntInfo.isPcs;
                        qty = prdDtlDscntInfo.qty;
                    }
                }
            }
        } else {
            for (NormalCartItemViewHolder holder : cartItemViewHolders) {
                if (holder.prd.getPrdOptNo().equalsIgnoreCase(prdOptNo)) {
                    PrdDtlDscntInfo prdDtlDscntInfo = holder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo;
                    isPcs = prdDtlDscntInfo.isPcs;
                    qty = prdDtlDscntInfo.qty;
                }
            }
        }
        if (!TextUtils.isEmpty(qty)) {
            EventBus.getDefault().post(new PcsDiscountEvent(isPcs, qty));
        }
    }

    /**
     * The detail URL with "from" set to "prd_detail".
     */
    public String getPrdDetailReturnUrl(Prd prd) {
        return UrlParamUtil.addParam(getPrdDetailUrl(prd), "from", "prd_detail");
    }

    @NonNull
    public String getPrdDetailUrl(Prd prd) {
        return UrlHelper.buildPrdDetailUrl(new PrdDetailLinkParam(prd.prdNo, prd.getPrdOptNo(), false));
    }

    /**
     * Fills preCalcInfo from the first eligible item and leaves it untouched when the list is null
     * or empty. For a package, the first item with ordPrdKndCd "02" is used; if there is none, the
     * holder search still runs.
     */
    public void getPreCalcInfo(PreCalcInfo preCalcInfo, String prdOptNo) {
        if (cartInfoItemList == null || cartInfoItemList.size() < 1) {
            return;
        }
        if (isPackagePrd) {
            for (CartInfoItem item : cartInfoItemList) {
                if ("02".equals(item.ordPrdKndCd)) {
                    preCalcInfo.prdOptNo = item.prdOptNo;
                    preCalcInfo.ordQty = item.ordQty;
                    return;
                }
            }
        }
        // A PCS option searches only the PCS holders, skipping "together" items, and never falls
        // back to the normal holders.
        if (getIsPcsOption(prdOptNo)) {
            for (PcsNormalCartItemViewHolder holder : pcsCartItemViewHolders) {
                if (!holder.isTogetherPrd) {
                    preCalcInfo.prdOptNo = holder.prd.getPrdOptNo();
                    preCalcInfo.ordQty = holder.cartInfoItem.ordQty;
                    return;
                }
            }
            return;
        }
        for (NormalCartItemViewHolder holder : cartItemViewHolders) {
            if (!holder.isTogetherPrd) {
                preCalcInfo.prdOptNo = holder.prd.getPrdOptNo();
                preCalcInfo.ordQty = holder.cartInfoItem.ordQty;
                return;
            }
        }
    }

    public float getTouchGuideY() {
        return binding.touchGuide.getY();
    }

    /**
     * Reaching the bottom restores the panel.
     */
    public void hitBottom() {
        AppLogger.debug(TAG, "hitBottom");
        restore();
    }

}
