package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.OptionBoxBinding;
import databinding.CartAndPurchaseBinding;
import databinding.PackageCountHandleBinding;
import databinding.PrdOptionBoxBinding;
import databinding.OptionNormalBinding;
import databinding.OptionNormalSelectorBinding;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.util.StringUtils;
import com.renlavel.lottedutyfree.util.AppLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import extensions.ViewExtensionsKt;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import api.LdfService;
import model.CmpsPrdOpt2;

/**
 * Option box for the product detail screen. It builds either the package layout (one count for the
 * whole set) or the normal layout (option, add-product and branch selectors), then sets up the
 * cart, buy, deal, quick pay, reserve and alcohol buttons.
 */
public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {

    /**
     * Static, so every instance shares this value and the last setOptionBox call that sets it
     * wins. It is set to an empty string for single-level options.
     */
    private static String prdChoc1stOptNm;
    private PrdOptionBoxBinding binding;
    private CartAndPurchaseBinding bindingCartAndPurchase;
    private OptionBoxBinding bindingOptionBox;
    private OptionNormalBinding bindingOptionNormal;
    public OptionNormalSelectorBinding bindingOptionNormalSelector;
    public List<CartInfoItem> cartInfoItemList;
    public List<NormalCartItemViewHolder> cartItemViewHolders;
    private Prd cartLoginCheckPrd;
    private BigDecimal crcAmt;
    private DealEventOrderController dealController;
    private DealInfo dealInfo;
    private int dealMaxQty;
    private String dealTpCd;
    private FragmentManager fragmentManager;
    private boolean isEnglish;
    private boolean isPackagePrd;
    private LdfService ldfService;
    private PrdDtlPromInfo overseasPrdDtlPromInfo;
    private PackageCountHandleBinding packageCountHandleContainer;
    List<PackagePrdViewHolder> packageItemViewHolders;
    private String pcsDscntSctCd;
    private Prd pkgPrd;
    private PrdDtlPromInfo pkgPrdDtlPromInfo;
    private PrdDetailDataManager prdDetailDataManagerForOptionBox;
    private int prdMode;
    RequestCanceler requestCanceler;
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();
    int countAll = 0;
    private List<PcsPrdOptList> pcsList = new ArrayList<>();
    private boolean isReserve = false;
    private boolean isAlcohol = false;
    private int alcoholMaxQty = 0;
    private String payKndCd = "";
    private String selBrchNm = "";
    private String selBrchNo = "";
    private String prdNo = "";
    private String ebtqYn = "";
    private String onOff = "";
    private String svmnUseYn = "";
    private String brndNo = "";
    private boolean isExpectedPrcBtn = false;
    private boolean isPcsDscntPrdInfoList = false;
    private ArrayList<Boolean> isQuickPayVisibleList = new ArrayList<>();
    private HashMap<String, PrdChocOpt> packageOptionInfo = new HashMap<>();
    private String baseUrl = "";

    /**
     * This can run more than once on the same instance. The first call builds the item lists and
     * listeners. Later calls only refresh holders or append a new normal item.
     */
    public void setOptionBox(BigDecimal crcAmt, int maxQty, Prd prd, PrdDtlPromInfo prdDtlPromInfo, boolean isAddNewPrd, boolean isQuickPayVisible,
                             List<PcsPrdOptList> pcsList, PrdDetailDataManager prdDetailDataManager, boolean isAlcohol, int alcoholMaxQty, int prdMode, QckPayInfo qckPayInfo) {
        this.prdNo = prd.prdNo;
        this.crcAmt = crcAmt;
        this.pcsList = pcsList;
        dealInfo = prdDetailDataManager.getDealInfo();
        isReserve = prd.isPreOder();
        this.isAlcohol = isAlcohol;
        this.alcoholMaxQty = alcoholMaxQty;
        this.payKndCd = qckPayInfo == null || qckPayInfo.payKndCd == null ? "" : qckPayInfo.payKndCd;
        this.prdMode = prdMode;
        pcsDscntSctCd = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntSctCd;
        this.isExpectedPrcBtn = prdDetailDataManager.getPrdDetail().isExpectedPrcBtn();
        this.isPcsDscntPrdInfoList = prdDetailDataManager.getPrdDetail().isPcsDscntPrdInfoList();
        this.ebtqYn = prdDetailDataManager.getPrdDetail().ebtqYn;
        this.onOff = prdDetailDataManager.getPrdDetail().getOnOff();
        this.svmnUseYn = prd.svmnUseYn;
        this.brndNo = prd.brndNo;
        this.cartLoginCheckPrd = prd;
        // Each call appends a value and nothing here removes one. Once any call passes false, the
        // quick pay check below stays false for every later call.
        this.isQuickPayVisibleList.add(isQuickPayVisible);
        // This is the default label. The off-product branch below overwrites it, so it must be set
        // first.
        this.bindingCartAndPurchase.buyButtonText.setText(getContext().getString(R.string.combo_add));
        this.baseUrl = prdDetailDataManager.getPrdDetail().getBaseUrl();

        // dealTpCd and dealMaxQty change only when dealInfo has a type code. Otherwise they keep
        // whatever an earlier call left in them.
        if (dealInfo != null && !TextUtils.isEmpty(dealInfo.dealTpCd)) {
            this.dealTpCd = dealInfo.dealTpCd;
            // Created once and reused by later calls.
            if (dealController == null) {
                dealController = new DealEventOrderController(getContext(), ldfService);
            }
            // Deal products use the per-person limit parsed from prsnMaxBuyQty. Other products use
            // the maxQty passed in.
            dealMaxQty = prdDetailDataManager.isDealType() ? StringUtils.toInt(dealInfo.prsnMaxBuyQty) : maxQty;
        }

        if (prdDetailDataManager.isDealType()) {
            bindingCartAndPurchase.cartButton.setVisibility(View.GONE);
            bindingCartAndPurchase.buyButton.setVisibility(View.GONE);

            // A type "01" deal with the group tab selected shows the group deal button. Every
            // other deal shows the plain deal button.
            if ("01".equalsIgnoreCase(dealTpCd) && prdDetailDataManager.getTabSelectedGroup()) {
                bindingCartAndPurchase.groupDealButton.setVisibility(View.VISIBLE);
            } else {
                bindingCartAndPurchase.dealButton.setVisibility(View.VISIBLE);
            }
        } else {
            bindingCartAndPurchase.cartButton.setVisibility(View.VISIBLE);
            bindingCartAndPurchase.buyButton.setVisibility(View.VISIBLE);
            if (isOffPrd()) {
                bindingCartAndPurchase.buyButtonText.setText(getContext().getString(R.string.quickbuy_line));
                bindingCartAndPurchase.cartButtonText.setText(getContext().getString(R.string.line));
            }
            bindingCartAndPurchase.dealButton.setVisibility(View.GONE);
            bindingCartAndPurchase.groupDealButton.setVisibility(View.GONE);
        }

        // Package products are those with prdTpSctCd "02".
        isPackagePrd = "02".equals(prd.prdTpSctCd);

        reserveSetting(prd);

        // Hidden only when the app is in English and running against production.
        bindingOptionBox.domesticOnlyLayout.setVisibility((isEnglish && LotteApplication.serverEnvironment.isProduction()) ? View.GONE : View.VISIBLE);

        if (prdDetailDataManager.isOverseas()) {
            overseasPrdDtlPromInfo = prdDtlPromInfo;
        }

        if (isPackagePrd) {
            bindingOptionNormal.packageInfoText.setVisibility(View.VISIBLE);
            bindingOptionNormal.packageInfoText.setMovementMethod(new ScrollingMovementMethod());

            bindingOptionNormalSelector.selectorLayout.setVisibility(View.GONE);
            bindingOptionBox.normalOptionLayout.setVisibility(View.GONE);

            List<PkgPrdInfo> pkgPrdInfos = prdDetailDataManager.getPrdDetail().pkgPrdList;
            // Keyed by component prdNo. A duplicate prdNo keeps the last option set, and
            // pkgPrdList must not be null here.
            for (PkgPrdInfo pkgPrdInfo : pkgPrdInfos) {
                packageOptionInfo.put(pkgPrdInfo.prdNo, pkgPrdInfo.prdChocOpt);
            }

            bindingOptionBox.packageOptionLayout.getRoot().setVisibility(View.VISIBLE);
            // One-time setup. Later calls skip re-adding components and re-registering the count
            // listeners.
            if (cartInfoItemList == null) {
                cartInfoItemList = new ArrayList<>();
                packageItemViewHolders = new ArrayList<>();

                pkgPrd = prd;
                pkgPrdDtlPromInfo = prdDtlPromInfo;
                addAllPkgPrd(prd, prdDtlPromInfo);

                // The count starts at the minimum buy quantity when it is positive, otherwise at
                // 1. A minimum of 0 shows 1, and a minimum of 3 shows 3.
                int defaultQty = prdDtlPromInfo.getMinBuyQty() > 0 ? prdDtlPromInfo.getMinBuyQty() : 1;
                String countFormat = "" + defaultQty;
                packageCountHandleContainer.countText.setText(countFormat);

                /*
                 총계수량 플러스 마이너스 핸들링
                 */
                packageCountHandleContainer.minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).quantityInput.setVisibility(View.GONE);
                        PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).quantityInput.clearFocus();

                        PrdDtlDscntInfo prdDtlDscntInfo = PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).prdDtlProm.prdDtlDscntInfo;
                        // Minus stops at the same floor used for the default. With a minimum of 2,
                        // a count of 3 drops to 2, and later taps do nothing and show no alert.
                        int minQty = PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinBuyQty() > 0
                                ? PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinBuyQty() : 1;
                        int quantity = StringUtils.toInt(PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.getText().toString());
                        if (quantity > minQty) {
                            int value = quantity - 1;
                            PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.setText(String.valueOf(value));
                            // Keeps countAll in step with the displayed count before the package
                            // totals are refreshed.
                            countAll = value;
                            PrdOptionBoxLayout.invokeUpdatePackageTotalAmountAndPrice(PrdOptionBoxLayout.this, prdDtlDscntInfo);
                        }
                    }
                });

                ViewExtensionsKt.setCommonAlphaClickListener(packageCountHandleContainer.minusButton, null, null);

                packageCountHandleContainer.plusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).quantityInput.setVisibility(View.GONE);
                        PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).quantityInput.clearFocus();

                        PrdDtlDscntInfo prdDtlDscntInfo = PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).prdDtlProm.prdDtlDscntInfo;
                        // The ceiling is getMinQty() of the info captured at setup. At or above
                        // it, a tap shows the max-quantity alert and the count stays the same.
                        int maxQty = prdDtlPromInfo.getMinQty();
                        int quantity = StringUtils.toInt(PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.getText().toString());
                        if (quantity < maxQty) {
                            int value = quantity + 1;
                            PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.setText(String.valueOf(value));
                            countAll = value;
                            PrdOptionBoxLayout.invokeUpdatePackageTotalAmountAndPrice(PrdOptionBoxLayout.this, prdDtlDscntInfo);
                        } else {
                            PrdOptionBoxLayout.invokeAlertMessage(PrdOptionBoxLayout.this,
                                    PrdOptionBoxLayout.invokeGetMaxQtyMessage(PrdOptionBoxLayout.this, String.valueOf(maxQty)));
                        }
                    }
                });
                ViewExtensionsKt.setCommonAlphaClickListener(packageCountHandleContainer.plusButton, null, null);
            }

            // Runs only when package items exist and composed-product options are present. A
            // holder is refreshed only if its cmpsPrdNo equals the map key.
            if (!cartInfoItemList.isEmpty() && !prdDetailDataManager.cmpsPrdOpts.isEmpty()) {
                this.prdDetailDataManagerForOptionBox = prdDetailDataManager;

                for (Map.Entry<String, CmpsPrdOpt2> cmpsPrdOpt : prdDetailDataManager.cmpsPrdOpts.entrySet()) {
                    String prdNo = cmpsPrdOpt.getKey();
                    AppLogger.debug("LP25-437 이종패키지 옵션상품 옵션선택", "key : " + prdNo);
                    PackagePrdViewHolder pkgPrdViewHolder = getPkgPrdViewHolderByCartInfoItemForUpdate(prdNo);
                    if (pkgPrdViewHolder != null) {
                        AppLogger.debug("LP25-437 이종패키지 옵션상품 옵션선택", "holder.withPrd.cmpsPrdNo : " + pkgPrdViewHolder.withPrd.cmpsPrdNo);
                        if (prdNo.equals(pkgPrdViewHolder.withPrd.cmpsPrdNo)) {
                            pkgPrdViewHolder.updateData();
                        }
                    }
                }
            }
        } else {
            bindingOptionNormal.packageInfoText.setVisibility(View.GONE);
            bindingOptionBox.normalOptionLayout.setVisibility(View.VISIBLE);
            bindingOptionBox.packageOptionLayout.getRoot().setVisibility(View.GONE);

            /*지점선택*/
            if (isOffPrd()) {
                selBrchNm = prdDetailDataManager.getPrdDetail().getSelBrchNm();
                selBrchNo = prdDetailDataManager.getPrdDetail().getSelBrchNo();
                bindingOptionNormalSelector.branchSelector.getRoot().setVisibility(isAlcohol ? View.GONE : View.VISIBLE);
                bindingOptionNormalSelector.branchSelector.titleText.setText(selBrchNm);
            } else {
                bindingOptionNormalSelector.branchSelector.getRoot().setVisibility(View.GONE);
            }

            // The option selector appears only when getPrdOptYn() is "Y", ignoring case.
            // prdChocOpt is read even when it is not, so it must be non-null.
            boolean isPcsOption = "Y".equalsIgnoreCase(prd.getPrdOptYn());
            PrdChocOpt prdChocOpt = prd.prdChocOpt;
            int prdOptCount = prdChocOpt.prdChocOptCnt;
            if (isPcsOption) {
                TextView tv = bindingOptionNormalSelector.optionSelector.getRoot().findViewById(R.id.tv_opt_title);
                String optTitle;
                // Two option levels give a title like "Color / Size". Any other count uses only
                // the first group name.
                if (prdOptCount == 2) {
                    optTitle = prdChocOpt.prdOptGrpNm1 + " / " + prdChocOpt.prdOptGrpNm2;
                } else {
                    optTitle = prdChocOpt.prdOptGrpNm1;
                }
                tv.setText(String.format(getContext().getString(R.string.title_select_option), optTitle));
            }
            bindingOptionNormalSelector.optionSelector.getRoot().setVisibility(isPcsOption ? View.VISIBLE : View.GONE);
            if (prdDetailDataManager.isOverseas()) {
                bindingOptionNormalSelector.addPrdSelector.getRoot().setVisibility(View.GONE);

                // Overseas products never show the add-product selector. Without options, the
                // whole selector row is hidden and its padding removed.
                if (isPcsOption == false) {
                    bindingOptionNormalSelector.selectorLayout.setVisibility(View.GONE);
                    bindingOptionNormal.optionContainer.setPadding(0, 0, 0, 0);
                }
            } else {
                List<WithPrd> addPrdList = prd.addPrdList;
                // Add products need a non-empty addPrdList and a product that is not a deal.
                boolean isAddPrd = addPrdList != null && addPrdList.size() > 0 && !prdDetailDataManager.isDealType();
                if (isAddPrd) {
                    bindingOptionNormalSelector.addPrdSelector.titleText.setText(R.string.option_select_together_prd);
                }
                bindingOptionNormalSelector.addPrdSelector.getRoot().setVisibility(isAddPrd ? View.VISIBLE : View.GONE);

                // 옵션상품, 추가상품이 없을 경우 선택 버튼 제거.
                if (isPcsOption == false && isAddPrd == false && isOffPrd() == false) {
                    bindingOptionNormalSelector.selectorLayout.setVisibility(View.GONE);
                    bindingOptionNormal.optionContainer.setPadding(0, 0, 0, 0);
                } else {
                    bindingOptionNormalSelector.selectorLayout.setVisibility(View.VISIBLE);
                }

                // 예약 판매
                if (isReserve == true || isOffPrd() == true) {
                    bindingOptionNormalSelector.addPrdSelector.getRoot().setVisibility(View.GONE);
                }
            }

            // The normal path rebuilds on null or empty. The package path checks only for null.
            if (cartInfoItemList == null || cartInfoItemList.isEmpty()) {
                cartInfoItemList = new ArrayList<>();
                cartItemViewHolders = new ArrayList<>();
                initEstimatedPriceBtn();
                PrdChocOptItem prdChocOptItem = null;
                if (isPcsOption) {
                    if (2 == prdOptCount) {

                        // The first option name comes from addInptVal1 when it is given. Otherwise
                        // it is looked up from the selected option number.
                        prdChoc1stOptNm = TextUtils.isEmpty(prdChocOpt.addInptVal1) ? PrdOptionUtil.getSelectedOpt1Nm(prdChocOpt, prd.getPrdOptNo()) : prdChocOpt.addInptVal1;
                        prdChocOptItem = PrdOptionUtil.getSelectedOpt2(prdChocOpt, prd.getPrdOptNo());
                    } else {
                        prdChoc1stOptNm = "";
                        prdChocOptItem = PrdOptionUtil.getSelectedOpt1(prdChocOpt, prd.getPrdOptNo());
                    }
                }
                // A PCS discount goes through pcsAddPrd only for PCS options or off products.
                // Everything else goes through the deal check.
                if ("Y".equalsIgnoreCase(prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {
                    if (getIsPcsOption(prd.getPrdOptNo()) || isOffPrd()) {
                        pcsAddPrd(prd, prdDtlPromInfo, prdChocOptItem, isPcsOption, false);
                    } else {
                        checkToAddDealPrd(prd, prdDtlPromInfo, prdChocOptItem, isPcsOption, false);
                    }
                } else {
                    checkToAddDealPrd(prd, prdDtlPromInfo, prdChocOptItem, isPcsOption, false);
                }
            } else if (isAddNewPrd) {
                /* 중복옵션 입력예외처리 */
                String prdNo = prd.prdNo;
                String prdOptNo = prd.getPrdOptNo();
                PrdChocOptItem prdChocOptItem = null;
                if (isPcsOption) {
                    if (2 == prdOptCount) {
                        prdChoc1stOptNm = TextUtils.isEmpty(prdChocOpt.addInptVal1) ? PrdOptionUtil.getSelectedOpt1Nm(prdChocOpt, prd.getPrdOptNo()) : prdChocOpt.addInptVal1;
                        prdChocOptItem = PrdOptionUtil.getSelectedOpt2(prdChocOpt, prd.getPrdOptNo());
                    } else {
                        prdChoc1stOptNm = "";
                        prdChocOptItem = PrdOptionUtil.getSelectedOpt1(prdChocOpt, prd.getPrdOptNo());
                    }
                }

                // PCS 상품
                if (getIsPcsOption(prd.getPrdOptNo()) == true) {
                    // A product number and option number pair already shown returns early. That
                    // also skips the quick pay, reserve, alcohol and height setup at the end.
                    for (PcsNormalCartItemViewHolder cartItemViewHolder : pcsCartItemViewHolders) {
                        if (isMatchPrdNoAndPrdOptNoItem(cartItemViewHolder, prdNo, prdOptNo) == true) {
                            return;
                        }
                    }
                }

                // 일반 상품
                if (cartInfoItemList != null && cartInfoItemList.size() > 0) {
                    for (CartInfoItem cartInfoItem : cartInfoItemList) {
                        if (isMatchPrdNoAndPrdOptNoItem(cartInfoItem, prdNo, prdOptNo) == true) {
                            return;
                        }
                    }
                }
                checkToAddDealPrd(prd, prdDtlPromInfo, prdChocOptItem, isPcsOption, false);
            }
        }

        // Quick pay is set up only if no call so far has passed false.
        if (!isQuickPayVisibleList.contains(false)) {
            setQuickPayButton(qckPayInfo, baseUrl);
        }

        if (isReserve) {
            setReserveButton();
        }

        if (isAlcohol) {
            setAlcoholButton();
        }

        // Checked last, after the other button setters have run.
        if (bindingCartAndPurchase.quickPayLayout.getVisibility() == View.VISIBLE) {
            setButtonHeight();
        }

    }

    public void setRequestCanceler(RequestCanceler requestCanceler) {
        this.requestCanceler = requestCanceler;
    }

    /**
     * Hides both the option box and the bottom button bar.
     */
    public void shrink() {
        hide(binding.optionBox);
        hide(binding.bottomBar.getRoot());
    }

    public PrdOptionBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context, null);
    }

    public PrdOptionBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context, null);
    }

    /**
     * "01" for amount and "02" otherwise.
     */
    private String getAmtTpCd(boolean isAmount) {
        if (isAmount) {
            return "01";
        }
        return "02";
    }

    private String getOffParam() {
        // Only mode 1004 yields "off". Mode 1003 also counts as an off product but gives an empty
        // string.
        return prdMode == 1004 ? "off" : "";
    }

    private boolean isOffPrd() {
        int prdMode = this.prdMode;
        return prdMode == 1003 || prdMode == 1004;
    }

    public RecyclerView.OnScrollListener getScrollDelegate() {
        return scrollDelegate;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

}
