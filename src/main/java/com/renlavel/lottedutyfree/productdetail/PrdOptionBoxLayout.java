package com.renlavel.lottedutyfree.productdetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CartAndPurchaseBinding;
import databinding.NormalCartItemBinding;
import databinding.OptionBoxBinding;
import databinding.OptionNormalBinding;
import databinding.OptionNormalListBinding;
import databinding.OptionNormalSelectorBinding;
import databinding.PackageCountHandleBinding;
import databinding.PackagePrdItemBinding;
import databinding.PrdOptionBoxBinding;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CartInfoItem;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlProm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.util.AppLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import event.MessageEvent;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import api.LdfService;

import org.greenrobot.eventbus.EventBus;

public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {
    private OptionBoxBinding bindingOptionBox;
    private OptionNormalBinding bindingOptionNormal;
    private CartAndPurchaseBinding bindingCartAndPurchase;
    private OptionNormalListBinding bindingOptionNormalList;
    public OptionNormalSelectorBinding bindingOptionNormalSelector;
    private PrdOptionBoxBinding binding;
    private static final String TAG = PrdOptionBoxLayout.class.getSimpleName();
    public List<NormalCartItemViewHolder> cartItemViewHolders;
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();
    private static final String EVENT_CATEGORY = "MO_상품상세";
    private static final String EVENT_ACTION = "구매옵션팝업";
    private List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();

    public List<CartInfoItem> cartInfoItemList;

    private LdfService ldfService;
    private FragmentManager fragmentManager;

    private String temporarilySoldOut;
    private DealInfo dealInfo;
    private String dealTpCd;        // 딜행사유형코드
    private int dealMaxQty;
    private DealEventOrderController dealController;
    List<PackagePrdViewHolder> packageItemViewHolders;
    private PackageCountHandleBinding packageCountHandleContainer;

    private boolean isPackagePrd;
    private boolean isEnglish;
    private int prdMode;
    private BigDecimal crcAmt;
    private String pcsDscntSctCd;
    private Prd pkgPrd;
    private PrdDetailDataManager prdDetailDataManagerForOptionBox;

    private HashMap<String, PrdChocOpt> packageOptionInfo = new HashMap<>();
    RequestCanceler requestCanceler;
    private String baseUrl = "";

    private static String prdChoc1stOptNm;
    private PrdDtlPromInfo pkgPrdDtlPromInfo;

    private Prd cartLoginCheckPrd;
    private PrdDtlPromInfo overseasPrdDtlPromInfo;

    int countAll = 0;
    double salePrcAll = 0.0;
    double salePrcGlblAll = 0.0;

    private List<PcsPrdOptList> pcsList = new ArrayList<>();
    private boolean withPrdFlag = false;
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

    /**
     * Forwards both scroll callbacks to this layout's own handlers, so one listener instance can
     * be attached to a RecyclerView.
     */
    final RecyclerView.OnScrollListener scrollDelegate = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            PrdOptionBoxLayout.this.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            PrdOptionBoxLayout.this.onScrolled(recyclerView, dx, dy);
        }
    };
    private int state = 0;

    public PrdOptionBoxLayout(Context context) {
        super(context);
        // Created from code with no XML attributes.
        initialize(context, null);
    }

    /**
     * Adds the package product and all its components as cart entries. The components also get a
     * view row each, and the totals are refreshed afterwards.
     */
    private void addAllPkgPrd(Prd prd, PrdDtlPromInfo prdDtlPromInfo) {
        bindingOptionNormal.prdNameText.setText(StringUtils.toDisplayText(prd.prdNm));

        CartInfoItem cartInfoItem = new CartInfoItem();
        cartInfoItem.prdNo = prd.prdNo;
        cartInfoItem.prdOptNo = prd.getPrdOptNo();
        // Kind "02" marks the package itself and "03" its components, against "01" for a single
        // item. The package entry is added before its components, so each component follows its
        // parent in cartInfoItemList.
        cartInfoItem.ordPrdKndCd = "02";
        cartInfoItem.nrmCatNo = prd.nrmCatNo;
        cartInfoItem.erpBrndCd = "";
        cartInfoItem.brndNo = prd.brndNo; // 브랜드 번호
        cartInfoItem.lDispShopNo = prd.dispShopLrclNo;
        cartInfoItem.mDispShopNo = prd.dispShopMdclNo;
        cartInfoItem.dispShopNo = prd.dispShopNo;
        int prdQuantity = 1;
        // A minimum buy quantity of 0 or less falls back to 1.
        if (prdDtlPromInfo.getMinBuyQty() > 0) {
            prdQuantity = prdDtlPromInfo.getMinBuyQty();
        }
        cartInfoItem.ordQty = "" + prdQuantity; // 1기본
        PrdDtlDscntInfo prdDtlDscntInfo = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo;
        double srpDscntAmtUnit = isAmtUnt(prd) ? prd.saleUntPrc.doubleValue() : prdDtlDscntInfo.srpSvmnUseAmt.doubleValue();
        double glbalDscntAmtUnit = isAmtUnt(prd) ? prd.saleUntPrcGlbl.doubleValue() : prdDtlDscntInfo.glblSvmnUseAmt.doubleValue();
        cartInfoItem.srpDscntAmt = srpDscntAmtUnit;
        cartInfoItem.erpPrdNo = prd.erpPrdNo;
        cartInfoItem.prdOptYn = prd.getPrdOptYn();
        cartInfoItem.prdOptNm = "";
        if(prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
            cartInfoItem.ospcStockGrpNo = prd.getOspcStockGrpNo();
        }

        AppLogger.log("AppsFlyerBundleMaker", "ALL 패키지 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);

        // AppsFlyer 위한 상품가격
        cartInfoItem.srpUntPrc = prd.saleUntPrc;

        // The list is created lazily on the first add, so it stays null until then.
        if (cartInfoItemList == null) {
            cartInfoItemList = new ArrayList<>();
        }

        cartInfoItemList.add(cartInfoItem);

        for (WithPrd withPrd : prd.pkgPrdList) {
            addPkgPrd(withPrd, prd.brndNo, prd.erpPrdNo);
        }
        countAll += prdQuantity;
        salePrcAll = srpDscntAmtUnit;
        salePrcGlblAll = glbalDscntAmtUnit;
        updateTotalAmountAndPrice();
    }

    /**
     * Builds one cart entry and view row for a package component. Display shop fields are left
     * blank and brand and ERP numbers come from the parent.
     */
    private void addPkgPrd(WithPrd prd, String brndNo, String erpPrdNo) {
        CartInfoItem cartInfoItem = new CartInfoItem();
        cartInfoItem.prdNo = prd.cmpsPrdNo;
        cartInfoItem.prdOptNo = prd.mastPrdOptNo;
        cartInfoItem.ordPrdKndCd = "03";
        cartInfoItem.nrmCatNo = prd.nrmCatNo;
        cartInfoItem.erpBrndCd = "";
        cartInfoItem.brndNo = brndNo; // 브랜드 번호
        cartInfoItem.lDispShopNo = "";
        cartInfoItem.mDispShopNo = "";
        cartInfoItem.dispShopNo = "";
        // Unparsable or non-positive minBuyQty gives quantity 1.
        int prdNum = StringUtils.parseInt(prd.minBuyQty);
        cartInfoItem.ordQty = "" + ((prdNum > 0) ? prdNum : 1);
        // Components carry no discount amount of their own.
        cartInfoItem.srpDscntAmt = 0;

        cartInfoItem.erpPrdNo = erpPrdNo;
        cartInfoItem.prdOptYn = prd.prdOptYn;
        // Reads pkgPrd, so pkgPrd must be set before components are added. packageItemViewHolders
        // must also be non-null.
        cartInfoItem.colorLensPrdYn = pkgPrd.isColorLensPrd();
        String prdOptNm = prd.getMastCmpsPrdOpt() != null ? prd.getMastCmpsPrdOpt().prdChocOptNm : "";
        cartInfoItem.prdOptNm = prdOptNm;

        AppLogger.log("AppsFlyerBundleMaker", "before 패키지 상품 추가 시 원래 상품가격 addPkgPrd() WithPrd.saleUntPrc : " + prd.saleUntPrc);

        // AppsFlyer 위한 상품가격
        BigDecimal saleUntPrc = prd.saleUntPrc;
        // Without its own price, the component takes the master option's price. If that is also
        // absent, srpUntPrc keeps its default.
        if (saleUntPrc == null) {
            if (prd.getMastCmpsPrdOpt() != null) {
                cartInfoItem.srpUntPrc = prd.getMastCmpsPrdOpt().saleUntPrc;
            }
        } else {
            cartInfoItem.srpUntPrc = saleUntPrc;
        }

        AppLogger.log("AppsFlyerBundleMaker", "after 패키지 상품 추가 시 원래 상품가격 addPkgPrd() withPrd.getMastCmpsPrdOpt().saleUntPrc; : " + cartInfoItem.srpUntPrc);

        PackagePrdItemBinding packagePrdItemBinding = PackagePrdItemBinding.inflate(LayoutInflater.from(getContext()), bindingOptionNormalList.itemContainer, false);
        PackagePrdViewHolder packagePrdViewHolder = new PackagePrdViewHolder(packagePrdItemBinding);
        packagePrdViewHolder.setData(prd, cartInfoItem);
        // Component rows are appended, after any rows already shown.
        bindingOptionNormalList.itemContainer.addView(packagePrdItemBinding.getRoot());
        if (cartInfoItemList == null) {
            cartInfoItemList = new ArrayList<>();
        }
        cartInfoItemList.add(cartInfoItem);
        packageItemViewHolders.add(packagePrdViewHolder);

    }

    /**
     * Builds a single-product cart entry and its row, adds its price and quantity to the running
     * totals, then updates the quick pay, liquidity guide and badge views.
     */
    private void addPrd(@NonNull Prd prd, @NonNull PrdDtlPromInfo prdDtlPromInfo, PrdChocOptItem prdChocOptItem, boolean isUseOption, boolean isTogetherPrd) {
        // PCS 할인 대상 옵션상품이면 상세정보만 요청하고 담지 않습니다.
        if ("Y".equalsIgnoreCase(prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntYn) && (getIsPcsOption(prd.getPrdOptNo()) || isOffPrd())) {
            requestDetailInfoAjax(prdChocOptItem, prd.prdNo, prd.getPrdOptNo(), "prdActionBarOptRst", false);
            return;
        }

        PrdDtlProm prdDtlProm = prdDtlPromInfo.prdDtlProm;

        CartInfoItem cartInfoItemCurrent = new CartInfoItem();
        cartInfoItemCurrent.prdNo = prd.prdNo;
        cartInfoItemCurrent.prdOptNo = prd.getPrdOptNo();
        cartInfoItemCurrent.ordPrdKndCd = "01";
        cartInfoItemCurrent.nrmCatNo = prd.nrmCatNo;        // 일반 카테고리 번호
        cartInfoItemCurrent.erpBrndCd = prd.erpBrndcCd;
        cartInfoItemCurrent.brndNo = prd.brndNo;            // 브랜드 번호
        cartInfoItemCurrent.lDispShopNo = prd.dispShopLrclNo;
        cartInfoItemCurrent.mDispShopNo = prd.dispShopMdclNo;
        cartInfoItemCurrent.dispShopNo = prd.dispShopNo;
        cartInfoItemCurrent.prdNm = prd.prdNm;
        cartInfoItemCurrent.brndNm = prd.brndNm;

        PrdDtlDscntInfo prdDtlDscntInfo = prdDtlProm.prdDtlDscntInfo;

        // isAmtUnt chooses the sale unit price; otherwise the discount info's amount is used. The
        // global total below makes the same choice.
        double sdpAmt = isAmtUnt(prd) ? prd.saleUntPrc.doubleValue() : prdDtlDscntInfo.srpSvmnUseAmt.doubleValue();
        cartInfoItemCurrent.srpDscntAmt = sdpAmt;

        // The quantity starts at the minimum buy quantity as given, with no floor of 1, unlike the
        // package path.
        int prdQuantity = prdDtlPromInfo.getMinBuyQty();
        cartInfoItemCurrent.ordQty = String.valueOf(prdQuantity);
        cartInfoItemCurrent.erpPrdNo = prd.erpPrdNo;
        cartInfoItemCurrent.prdOptYn = prd.getPrdOptYn();
        cartInfoItemCurrent.prdOptYn = prd.getPrdOptYn();
        cartInfoItemCurrent.colorLensPrdYn = prd.isColorLensPrd();
        String prdOptNm = "";

        if (prdChocOptItem != null) {
            // prdChoc1stOptNm is static, so a first-option name set by any instance prefixes this
            // one, e.g. "Red/M". When it is empty, only the chosen option name is used.
            if (!TextUtils.isEmpty(prdChoc1stOptNm)) {
                prdOptNm = prdChoc1stOptNm + "/" + prdChocOptItem.prdChocOptNm;
            } else {
                prdOptNm = prdChocOptItem.prdChocOptNm;
            }
        }

        cartInfoItemCurrent.prdOptNm = prdOptNm;
        if(prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
            cartInfoItemCurrent.ospcStockGrpNo = prd.getOspcStockGrpNo();
        }

        AppLogger.log("AppsFlyerBundleMaker", "옵션 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);

        // AppsFlyer 위한 상품가격
        cartInfoItemCurrent.srpUntPrc = prd.saleUntPrc;

        // Running totals grow by unit amount times quantity. A unit of 12.5 with quantity 2 adds
        // 25.0.
        salePrcAll += cartInfoItemCurrent.srpDscntAmt * prdQuantity;
        double glbalDscntAmtUnit = isAmtUnt(prd) ? prd.saleUntPrcGlbl.doubleValue() : prdDtlDscntInfo.glblSvmnUseAmt.doubleValue();
        salePrcGlblAll += glbalDscntAmtUnit * prdQuantity;
        if (cartInfoItemList == null) {
            cartInfoItemList = new ArrayList<>();
        }
        cartInfoItemList.add(cartInfoItemCurrent);

        NormalCartItemBinding normalCartItemBinding = NormalCartItemBinding.inflate(LayoutInflater.from(getContext()), bindingOptionNormalList.itemContainer, false);
        NormalCartItemViewHolder normalCartItemViewHolder = new NormalCartItemViewHolder(normalCartItemBinding);
        normalCartItemViewHolder.setData(prd, prdDtlPromInfo, prdChocOptItem, cartInfoItemCurrent, isTogetherPrd, isUseOption, isAlcohol, alcoholMaxQty);

        if (isTogetherPrd) {
            NormalCartItemViewHolder.getBinding(normalCartItemViewHolder).optionLayout.setVisibility(VISIBLE);
        } else {
            int visibility = isUseOption ? VISIBLE : GONE;
            NormalCartItemViewHolder.getBinding(normalCartItemViewHolder).optionLayout.setVisibility(visibility);
        }

        // New rows go in at index 0, so the newest shows on top. cartItemViewHolders is appended
        // at the end, so its order is the reverse of the on-screen order.
        bindingOptionNormalList.itemContainer.addView(normalCartItemBinding.getRoot(), 0);
        cartItemViewHolders.add(normalCartItemViewHolder);

        countAll += prdQuantity;
        getLastItemDscntRt();
        updateTotalAmountAndPrice();

        QckPayInfo qckPayInfo = prdDtlPromInfo.qckPayInfo;
        if (qckPayInfo != null) {
            boolean kuquShipYn = "Y".equalsIgnoreCase(qckPayInfo.liquidityYn);
        }
        boolean qckPayYn = prdDtlPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdDtlPromInfo.qckPayInfo.quickPayUseYn);
        // One flag per added item. Quick pay is hidden as soon as any item lacks it, and nothing
        // here shows it again.
        isQuickPayVisibleList.add(qckPayYn);
        if (!qckPayYn) {
            quickPayGone();
        }
        setLiquidityGdnc274(prdDtlPromInfo, NormalCartItemViewHolder.getBinding(normalCartItemViewHolder).liquidityGuideText);

        if (isOffPrd()) {
            // Off products do not show the badge once an item is added.
            if (bindingOptionNormal.badgeIcon.getVisibility() == View.VISIBLE) {
                bindingOptionNormal.badgeIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies only the product, option and quantity strings from the cart entry. Prices are not
     * carried over.
     */
    private PcsPrdDtlPromInfo addPrdDtlPromInfoList(CartInfoItem cartInfoItemCurrent) {
        PcsPrdDtlPromInfo pcsPrdDtlPromInfo = new PcsPrdDtlPromInfo();
        pcsPrdDtlPromInfo.prdNo = cartInfoItemCurrent.prdNo;        // 상품번호
        pcsPrdDtlPromInfo.prdOptNo = cartInfoItemCurrent.prdOptNo;      // 상품옵션번호
        pcsPrdDtlPromInfo.prdQty = cartInfoItemCurrent.ordQty;      // 수량
        return pcsPrdDtlPromInfo;
    }

    private void alertMessage(String msg) {
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(getContext());
        alertDlg.setMessage(msg);
        // A null listener means the confirm button only dismisses the dialog.
        alertDlg.setPositiveButton(StringRes.confirm, null);
        alertDlg.create().show();
    }

    // PCS 변경 버튼이 활성 상태이거나 예상금액 확인이 필요하면 안내 메시지를 띄우고 false 를 반환
    private boolean checkPcsChangeButton() {
        // Returns false at the first holder whose change button is still enabled. The
        // estimated-price check runs inside the loop, so with no PCS holders it is never reached
        // and the method returns true.
        for (PcsNormalCartItemViewHolder holder : pcsCartItemViewHolders) {
            if (PcsNormalCartItemViewHolder.getBinding(holder).changeButton.isEnabled()) {
                EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(StringRes.pcsChangeRequired)));
                return false;
            }
            if (isOnlyOtherPCSDiscount() && isEnabledEstimatedPriceBtn()) {
                EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(StringRes.estimatedPriceRequired)));
                return false;
            }
        }
        return true;
    }

    /**
     * Routes an add through the deal rules for the current dealTpCd before calling addPrd.
     */
    private void checkToAddDealPrd(@NonNull Prd prd, @NonNull PrdDtlPromInfo prdDtlPromInfo, PrdChocOptItem prdChocOptItem, boolean isUseOption, boolean isTogetherPrd) {
        // Deal type "01" caps the deal. totalQty adds every entry's ordQty, plus one for each
        // entry matching the chosen option. With dealMaxQty 3 and two entries of qty 1, one of
        // them the chosen option, totalQty is 3, so the add is refused.
        if ("01".equalsIgnoreCase(dealTpCd) && cartInfoItemList != null && cartInfoItemList.size() > 0) {
            // 수량 체크
            int totalQty = 0;
            for (CartInfoItem cartInfoItem : cartInfoItemList) {
                totalQty += StringUtils.parseInt(cartInfoItem.ordQty);
                if (prdChocOptItem != null) {
                    if (cartInfoItem.prdNo.equals(prdChocOptItem.prdNo) && cartInfoItem.prdOptNo.equals(prdChocOptItem.prdOptNo)) {
                        totalQty++;
                    }
                }
            }
            // Either the entry count or the summed quantity reaching dealMaxQty blocks the add.
            // Checking only one of them would let the other exceed the cap.
            if (cartInfoItemList.size() >= dealMaxQty || totalQty >= dealMaxQty) {
                alertMessage(getMaxQtyMessage(dealMaxQty + ""));
            } else {
                addPrd(prd, prdDtlPromInfo, prdChocOptItem, isUseOption, isTogetherPrd);
            }
        } else if ("02".equalsIgnoreCase(dealTpCd) && cartInfoItemList != null && cartInfoItemList.size() > 0) {
            // 기존 담은 상품 초기화 후 담기
            new AlertDialog.Builder(getContext())
                    .setMessage(getContext().getString(StringRes.dealResetMessage))
                    .setPositiveButton(getContext().getString(StringRes.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reset();
                            addPrd(prd, prdDtlPromInfo, prdChocOptItem, isUseOption, isTogetherPrd);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getContext().getString(StringRes.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else {
            // An empty list or any other deal code skips the checks and adds directly.
            addPrd(prd, prdDtlPromInfo, prdChocOptItem, isUseOption, isTogetherPrd);
        }
    }

}
