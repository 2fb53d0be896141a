/*
 * Builds the purchase option box on the product detail screen. It is a FrameLayout that holds the
 * chosen options as CartInfoItem entries, each paired with a row view holder, keeps running
 * quantity and price totals, and posts cart, buy-now, reservation and quick-pay requests on
 * EventBus. setOptionBox seeds it from product data and builds package component rows,
 * PCS-discount rows or normal rows. Later option and add-on picks arrive through onOptionSelected
 * and onPrdSelected, fetch detail data, and end in addPrd, pcsAddPrd or addPkgPrd. Rows report
 * count changes as CartItemChangeEvent posts, which onChangeCartItem folds into the totals before
 * requestCurFormat asks the server to format them. setLDFService and setRequestCanceler must be
 * called before setOptionBox, because adding the first row already sends requests through both.
 */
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
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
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

import com.renlavel.lottedutyfree.network.api.LDFService;

import org.greenrobot.eventbus.EventBus;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.Nullable;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.home.data.sub_data.CommonLocale;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import app.config.HomeInfoStore;
import ne.PurchaseCheckUtil;
import com.renlavel.lottedutyfree.ProductWishlistAdder;
import com.renlavel.lottedutyfree.R;
import event.BuyNowEvent;
import event.LoginEvent;
import event.PrdOptNoChangeEvent;
import event.ReserveEbtqAlcoholEvent;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CurFormatRequest;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.OmniPrdDtlPromInfoListRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.PrdOptListItem;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RrslResData;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.util.ApiErrorHandler;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import apierror.ApiErrorHelper;
import retrofit2.Call;
import retrofit2.Response;
import event.ShowErrorNoticeEvent;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.renlavel.lottedutyfree.common.UrlHelper;
import com.renlavel.lottedutyfree.ColorResources;
import com.renlavel.lottedutyfree.DrawableIds;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import link.PrdDetailLinkParam;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import com.renlavel.lottedutyfree.productdetail.precalc.PreCalcInfo;
import sheet.CountryBottomSheet;
import viewutil.ImageUtil;
import viewutil.ViewUtils;
import pcs.PcsDiscountEvent;
import events.ShipChoiceBuyEvent;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.util.AdultCheckUtil;
import com.renlavel.lottedutyfree.util.PriceFormatter;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import app.event.CmpsPrdOpt2;
import event.PcsSelectionStateEvent;
import link.LinkEvent;
import link.OptionNoticeEvent;
import android.text.method.ScrollingMovementMethod;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PkgPrdInfo;
import java.util.Map;
import extensions.ViewExtensionsKt;
import java.util.Locale;
import event.ShowPackageEvent;

public class PrdOptionBoxLayout extends FrameLayout implements PrdOptionSelectionManager.GeneralCallback, PrdOptionSelectionManager.PrdCallback {
    /**
     * Sub-bindings taken from the root binding in initialize. Every constructor runs initialize,
     * so they are non-null once the view exists. Handlers and row holders reach views through
     * these instead of looking them up again.
     */
    private OptionBoxBinding bindingOptionBox;
    private OptionNormalBinding bindingOptionNormal;
    private CartAndPurchaseBinding bindingCartAndPurchase;
    private OptionNormalListBinding bindingOptionNormalList;
    public OptionNormalSelectorBinding bindingOptionNormalSelector;
    private PrdOptionBoxBinding binding;
    private static final String TAG = PrdOptionBoxLayout.class.getSimpleName();
    /**
     * Rows for normal options and add-ons. The list is created only when setOptionBox takes its
     * non-package branch with an empty item list, so it stays null for package products until
     * then. Every holder here has its item in cartInfoItemList too, and onChangeCartItem removes
     * both on delete.
     */
    public List<NormalCartItemViewHolder> cartItemViewHolders;

    /**
     * Rows whose price comes from the PCS discount service. Their items are also in
     * cartInfoItemList, but their quantities and amounts are not kept in countAll or salePrcAll.
     * pcsSetCountAll and requestCurFormat add them on top when a total is needed.
     */
    public List<PcsNormalCartItemViewHolder> pcsCartItemViewHolders = new ArrayList<>();
    private static final String EVENT_CATEGORY = "MO_상품상세";
    private static final String EVENT_ACTION = "구매옵션팝업";
    /**
     * Entries sent with the necktie price request. requestPcsNecktieOptPrc updates an entry's
     * quantity in place or appends a new entry per option number. The PCS delete handler removes
     * the entry of the deleted option, and reset clears the list.
     */
    private List<PcsPrdDtlPromInfo> prdDtlPromInfoList = new ArrayList<>();

    /**
     * Request items for every chosen row, parent and components included for packages, in the
     * order they were added. Cart and buy requests send this same list object, so fields written
     * on the items before a post (such as the branch number) stay on them. getLastItemDscntRt
     * reads its last entry.
     */
    public List<CartInfoItem> cartInfoItemList;

    private LDFService ldfService;
    private FragmentManager fragmentManager;

    /**
     * Sold-out label read once in initialize. It is appended in parentheses after the option name
     * of a sold-out package component.
     */
    private String temporarilySoldOut;
    private DealInfo dealInfo;
    private String dealTpCd;        // 딜행사유형코드
    private int dealMaxQty;     //딜 상품 최대 구매 수량
    /**
     * Created lazily in setOptionBox, only when the deal info carries a type code. Cart, buy and
     * deal-order paths check it for null before calling requestDealEventAjax.
     */
    private DealEventOrderController dealController;
    /**
     * Package component rows. The list is created together with cartInfoItemList on the first
     * package setOptionBox call, and addPkgPrd appends to it.
     */
    List<PackagePrdViewHolder> packageItemViewHolders;
    private PackageCountHandleBinding packageCountHandleContainer;

    /**
     * True when the product type code is 02. It routes option picks to the package logic and skips
     * the total-count text in updateTotalAmountAndPrice.
     */
    private boolean isPackagePrd;
    private boolean isEnglish;
    /**
     * Mode code passed to setOptionBox. isOffPrd treats 1003 and 1004 as off products, getOffParam
     * sends "off" only for 1004, and the cart and buy paths handle 1002 separately.
     */
    private int prdMode;
    /**
     * Sent as text in every requestPrdOptPrc call, so it must be set by setOptionBox before any
     * normal row changes its quantity.
     */
    private BigDecimal crcAmt;
    private String pcsDscntSctCd;
    /**
     * Package parent product. addPkgPrd reads its color-lens flag and onOptionSelected sends its
     * numbers with the package request, so it is assigned before addAllPkgPrd runs.
     */
    private Prd pkgPrd;
    private PrdDetailDataManager prdDetailDataManagerForOptionBox;

    /**
     * Option tree of each package component, keyed by component product number. setOptionBox fills
     * it, and onOptionSelected reads it to build a two-level option label.
     */
    private HashMap<String, PrdChocOpt> packageOptionInfo = new HashMap<>();
    RequestCanceler requestCanceler;
    private String baseUrl = "";

    /**
     * First-level option name used as the prefix "first/second" in prdOptNm. The field is static,
     * so all instances share the last value set by setOptionBox.
     */
    private static String prdChoc1stOptNm;
    /**
     * Promotion info for the whole package. It is set in setOptionBox, replaced with fresh data by
     * the package detail response, and read through its accessor by the plus and minus count
     * handlers for their limits.
     */
    private PrdDtlPromInfo pkgPrdDtlPromInfo;

    /**
     * Product used to build the login return URL. requestLoginForPrdDetail posts nothing while it
     * is null. setOptionBox and each row's setData assign it.
     */
    private Prd cartLoginCheckPrd;
    private PrdDtlPromInfo overseasPrdDtlPromInfo;        //해외면세 추가 정보
    /**
     * Running totals for normal and package rows. countAll is the summed quantity; salePrcAll and
     * salePrcGlblAll are the base and global-currency amounts. PCS rows are added to these only in
     * pcsSetCountAll and requestCurFormat.
     */
    int countAll = 0;
    double salePrcAll = 0.0;
    double salePrcGlblAll = 0.0;

    /**
     * Option numbers eligible for PCS pricing. getIsPcsOption scans this list to decide whether a
     * selection becomes a PCS row.
     */
    private List<PcsPrdOptList> pcsList = new ArrayList<>();
    /**
     * Set true by onPrdSelected just before it requests detail data for an add-on product.
     */
    private boolean withPrdFlag = false;
    /**
     * Reservation flag taken from prd.isPreOder(). It lets sold-out options through
     * onOptionSelected, swaps in the reserve button, and makes reserveSetting clear the box for
     * products without options.
     */
    private boolean isReserve = false;
    private boolean isAlcohol = false;
    private int alcoholMaxQty = 0;
    /**
     * Quick-pay kind code sent as qckPayKndCd with quick-pay purchases. It is empty when the
     * quick-pay info or its code is null.
     */
    private String payKndCd = "";
    private String selBrchNm = "";
    /**
     * Selected store branch. It is sent with detail and price requests, and its name is shown in
     * the branch selector and the total-count text.
     */
    private String selBrchNo = "";
    /**
     * Product, store-type, points and brand values copied in setOptionBox and sent unchanged with
     * the estimated-price request.
     */
    private String prdNo = "";
    private String ebtqYn = "";
    private String onOff = "";
    private String svmnUseYn = "";
    private String brndNo = "";
    /**
     * Expected-price flag from the product detail. It feeds isOnlyOtherPCSDiscount and
     * isOffExpectedPrcBtn, and changedOptionBranch refreshes it.
     */
    private boolean isExpectedPrcBtn = false;
    private boolean isPcsDscntPrdInfoList = false;

    /**
     * One flag per added row, plus one per setOptionBox call, telling whether that row allows
     * quick pay. setOptionBox shows the quick-pay button only when the list has no false. Each
     * delete removes one matching flag and re-shows the button if no false remains.
     */
    private ArrayList<Boolean> isQuickPayVisibleList =  new ArrayList<>();

    /**
     * Listener handed to an outside RecyclerView through getScrollDelegate. It forwards both
     * callbacks: a positive dy shrinks the box, zero or negative dy restores it, and a list that
     * can no longer scroll down also restores it.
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
    /**
     * Latest scroll state reported through the delegate.
     */
    private int state = 0;

    /**
     * All three constructors call initialize with null attributes. initialize inflates the layout
     * into this view and registers it on EventBus.
     */
    public PrdOptionBoxLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    /**
     * Adds the package parent item as kind 02, with the minimum buy quantity or 1 when that is not
     * positive. It then adds one kind 03 component item and row per pkgPrdList entry. Only the
     * components get view rows; the parent only fills prdNameText. Example: min buy 3 and unit
     * amount 20 give countAll += 3 and salePrcAll = 60.
     */
    private void addAllPkgPrd(Prd prd, PrdDtlPromInfo prdDtlPromInfo) {
        bindingOptionNormal.prdNameText.setText(StringUtils.toDisplayText(prd.prdNm));

        CartInfoItem cartInfoItem = new CartInfoItem();
        cartInfoItem.prdNo = prd.prdNo;
        cartInfoItem.prdOptNo = prd.getPrdOptNo();
        cartInfoItem.ordPrdKndCd = "02";
        cartInfoItem.nrmCatNo = prd.nrmCatNo;
        cartInfoItem.erpBrndCd = "";
        cartInfoItem.brndNo = prd.brndNo; // 브랜드 번호
        cartInfoItem.lDispShopNo = prd.dispShopLrclNo;
        cartInfoItem.mDispShopNo = prd.dispShopMdclNo;
        cartInfoItem.dispShopNo = prd.dispShopNo;
        int prdQuantity = 1;
        if (prdDtlPromInfo.getMinBuyQty() > 0) {
            prdQuantity = prdDtlPromInfo.getMinBuyQty();
        }
        cartInfoItem.ordQty = "" + prdQuantity; // 1기본
        PrdDtlDscntInfo prdDtlDscntInfo = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo;
        // isAmtUnt (display code 03 while logged out) selects the plain unit price. Otherwise the
        // discounted amount from the promotion info is used, both for the item and for the totals.
        double srpDscntAmtUnit = isAmtUnt(prd) ? prd.saleUntPrc.doubleValue() : prdDtlDscntInfo.srpSvmnUseAmt.doubleValue();
        double glbalDscntAmtUnit = isAmtUnt(prd) ? prd.saleUntPrcGlbl.doubleValue() : prdDtlDscntInfo.glblSvmnUseAmt.doubleValue();
        cartInfoItem.srpDscntAmt = srpDscntAmtUnit;
        cartInfoItem.erpPrdNo = prd.erpPrdNo;
        cartInfoItem.prdOptYn = prd.getPrdOptYn();
        cartInfoItem.prdOptNm = "";
        // The stock group number is copied only when it is non-empty, so items without one keep
        // the CartInfoItem default.
        if(prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
            cartInfoItem.ospcStockGrpNo = prd.getOspcStockGrpNo();
        }

        AppLogger.log("AppsFlyerBundleMaker", "ALL 패키지 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);

        // AppsFlyer 위한 상품가격
        cartInfoItem.srpUntPrc = prd.saleUntPrc;

        // The list may still be null when this runs outside setOptionBox, so it is created on
        // demand.
        if (cartInfoItemList == null) {
            cartInfoItemList = new ArrayList<>();
        }

        cartInfoItemList.add(cartInfoItem);

        for (WithPrd withPrd : prd.pkgPrdList) {
            addPkgPrd(withPrd, prd.brndNo, prd.erpPrdNo);
        }
        countAll += prdQuantity;
        // The totals are assigned here, not added to, so they hold just the parent's amount times
        // its quantity before updateTotalAmountAndPrice reformats them.
        salePrcAll = srpDscntAmtUnit * prdQuantity;
        salePrcGlblAll = glbalDscntAmtUnit * prdQuantity;
        updateTotalAmountAndPrice();
    }

    /**
     * Builds a component item as kind 03 with empty display-shop numbers, a zero discount amount,
     * and a quantity from minBuyQty. A value that parses to 0 or less falls back to 1. It inflates
     * a package row, binds it, and registers it in packageItemViewHolders, which must already
     * exist.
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
        int prdNum = StringUtils.parseInt(prd.minBuyQty);
        cartInfoItem.ordQty = "" + ((prdNum > 0) ? prdNum : 1);
        cartInfoItem.srpDscntAmt = 0;

        cartInfoItem.erpPrdNo = erpPrdNo;
        cartInfoItem.prdOptYn = prd.prdOptYn;
        // Reads pkgPrd, so the package parent must be stored before components are added.
        cartInfoItem.colorLensPrdYn = pkgPrd.isColorLensPrd();
        String prdOptNm = prd.getMastCmpsPrdOpt() != null ? prd.getMastCmpsPrdOpt().prdChocOptNm : "";
        cartInfoItem.prdOptNm = prdOptNm;

        AppLogger.log("AppsFlyerBundleMaker", "before 패키지 상품 추가 시 원래 상품가격 addPkgPrd() WithPrd.saleUntPrc : " + prd.saleUntPrc);

        // AppsFlyer 위한 상품가격
        BigDecimal saleUntPrc = prd.saleUntPrc;
        // The unit price comes from the component itself. When that is null it comes from its
        // master option, and with neither the item's srpUntPrc is left unset.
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
        // Components are appended in list order, unlike addPrd, which inserts each new row at the
        // top.
        bindingOptionNormalList.itemContainer.addView(packagePrdItemBinding.getRoot());
        if (cartInfoItemList == null) {
            cartInfoItemList = new ArrayList<>();
        }
        cartInfoItemList.add(cartInfoItem);
        packageItemViewHolders.add(packagePrdViewHolder);

    }

    /**
     * Adds one normal option row. It builds a kind 01 item at the minimum buy quantity, adds unit
     * amount times quantity to the running totals, inserts the row at the top of itemContainer,
     * refreshes the discount event and totals, and records the row's quick-pay flag.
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

        // The same amount choice as addAllPkgPrd: the plain unit price when isAmtUnt holds, else
        // the discounted amount.
        double sdpAmt = isAmtUnt(prd) ? prd.saleUntPrc.doubleValue() : prdDtlDscntInfo.srpSvmnUseAmt.doubleValue();
        cartInfoItemCurrent.srpDscntAmt = sdpAmt;

        // The quantity is the minimum buy quantity as returned, with no fallback to 1 here.
        int prdQuantity = prdDtlPromInfo.getMinBuyQty();
        cartInfoItemCurrent.ordQty = String.valueOf(prdQuantity);
        cartInfoItemCurrent.erpPrdNo = prd.erpPrdNo;
        cartInfoItemCurrent.prdOptYn = prd.getPrdOptYn();
        cartInfoItemCurrent.prdOptYn = prd.getPrdOptYn();
        cartInfoItemCurrent.colorLensPrdYn = prd.isColorLensPrd();
        String prdOptNm = "";

        // Builds the stored option name. Example: first-level name Red and chosen item Large give
        // Red/Large; with an empty first-level name it is just Large; with no chosen item it stays
        // empty.
        if (prdChocOptItem != null) {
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

        // The totals grow by unit amount times quantity. Example: amount 25 and quantity 2 add 50
        // to salePrcAll, and the global amount is added the same way.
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

        // Add-on rows always show their option area. Other rows show it only when isUseOption is
        // set.
        if (isTogetherPrd) {
            NormalCartItemViewHolder.getBinding(normalCartItemViewHolder).optionLayout.setVisibility(VISIBLE);
        } else {
            int visibility = isUseOption ? VISIBLE : GONE;
            NormalCartItemViewHolder.getBinding(normalCartItemViewHolder).optionLayout.setVisibility(visibility);
        }

        // Index 0 puts the newest row at the top of the list.
        bindingOptionNormalList.itemContainer.addView(normalCartItemBinding.getRoot(), 0);
        cartItemViewHolders.add(normalCartItemViewHolder);

        countAll += prdQuantity;
        // Runs after the item is appended, so the discount event describes this new row.
        getLastItemDscntRt();
        updateTotalAmountAndPrice();

        QckPayInfo qckPayInfo = prdDtlPromInfo.qckPayInfo;
        if (qckPayInfo != null) {
            boolean kuquShipYn = "Y".equalsIgnoreCase(qckPayInfo.liquidityYn);
        }
        // Records whether this row allows quick pay. Adding any row without it hides the button.
        // The button only comes back through a delete handler, once no false flag is left in
        // isQuickPayVisibleList.
        boolean qckPayYn = prdDtlPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdDtlPromInfo.qckPayInfo.quickPayUseYn);
        isQuickPayVisibleList.add(qckPayYn);
        if (!qckPayYn) {
            quickPayGone();
        }
        setLiquidityGdnc274(prdDtlPromInfo, NormalCartItemViewHolder.getBinding(normalCartItemViewHolder).liquidityGuideText);

        // For off products the badge icon is hidden when a row is added.
        if (isOffPrd()) {
            if (bindingOptionNormal.badgeIcon.getVisibility() == View.VISIBLE) {
                bindingOptionNormal.badgeIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the product number, option number and quantity string into a new necktie request
     * entry. Later quantity changes on the item are not carried over automatically;
     * requestPcsNecktieOptPrc updates prdQty itself.
     */
    private PcsPrdDtlPromInfo addPrdDtlPromInfoList(CartInfoItem cartInfoItemCurrent) {
        PcsPrdDtlPromInfo pcsPrdDtlPromInfo = new PcsPrdDtlPromInfo();
        pcsPrdDtlPromInfo.prdNo = cartInfoItemCurrent.prdNo;        // 상품번호
        pcsPrdDtlPromInfo.prdOptNo = cartInfoItemCurrent.prdOptNo;      // 상품옵션번호
        pcsPrdDtlPromInfo.prdQty = cartInfoItemCurrent.ordQty;      // 수량
        return pcsPrdDtlPromInfo;
    }

    /**
     * Shows msg in a dialog whose only button is confirm, which just closes it.
     */
    private void alertMessage(String msg) {
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(getContext());
        alertDlg.setMessage(msg);
        alertDlg.setPositiveButton(StringRes.confirm, null);
        alertDlg.create().show();
    }

    // PCS 변경 버튼이 활성 상태이거나 예상금액 확인이 필요하면 안내 메시지를 띄우고 false 를 반환
    private boolean checkPcsChangeButton() {
        // Blocks checkout while any PCS row still has its change button enabled. Both checks sit
        // inside the loop, so with no PCS rows the method returns true without checking the
        // estimated-price button.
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
     * Applies deal rules before addPrd. Type 01 caps the total quantity, type 02 offers to clear
     * the box first, and anything else, or an empty list, adds directly.
     */
    private void checkToAddDealPrd(@NonNull Prd prd, @NonNull PrdDtlPromInfo prdDtlPromInfo, PrdChocOptItem prdChocOptItem, boolean isUseOption, boolean isTogetherPrd) {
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
            // Either the number of rows or the summed quantity reaching dealMaxQty blocks the add.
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
                            // reset clears all rows, items and totals before the add, so after
                            // confirming the box holds only the new product.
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
            addPrd(prd, prdDtlPromInfo, prdChocOptItem, isUseOption, isTogetherPrd);
        }
    }

    /**
     * True only for discount display code 03 while the user is logged out. Callers then use plain
     * unit prices and amount type 01 instead of discounted amounts. It is static so the row
     * classes can call it directly.
     */
    public static boolean isAmtUnt(Prd prd) {
        return "03".equals(prd.dscntPrcExpWyCd) &&
                !LotteApplication.getInstance().isLoggedIn();
    }

    /**
     * Returns the package row whose item equals the given one by CartInfoItem.equals, or null when
     * no package row holds it.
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
     * Same lookup as the method above. It is reached through
     * getPkgPrdViewHolderByCartInfoItemForUpdate when setOptionBox refreshes component options.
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

    /**
     * Normal-row lookup by item. It returns null for items owned by PCS or package rows, and
     * callers skip their updates in that case.
     */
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
     * Currency code of the current locale from the stored home info. It is null when home info or
     * its locale is not loaded yet, and is sent as the global currency in price requests.
     */
    @Nullable
    private String getGlblCrcCd() {
        HomeInfo homeInfo = HomeInfoStore.getInstance().getHomeInfo();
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
     * True when prdOptNo matches any pcsList option number, ignoring case. prdOptNo must be
     * non-null because it is the receiver of the comparison.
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
     * Picks the alcohol or the general template and inserts the limit text. getMinQtyMessage below
     * follows the same pattern.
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
     * Returns the package row for the first item, parent or component, with this product number.
     * It returns null when that item has no package row or no item matches.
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
     * For level 2, returns the first second-level item whose item code equals prdOptItemCd2 or
     * whose input value equals addInptVal2. Otherwise it returns the first first-level item whose
     * option number matches, ignoring case. It returns null when nothing matches.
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
     * Returns the position of the first entry whose option number matches, ignoring case, and 0
     * when none does. The PCS delete handler removes the entry at that position.
     */
    private int getRemoveNecktieIndex(List<PcsPrdDtlPromInfo> promList, String prdOptNo) {
        for (int i = 0; promList.size() > i; i++) {

            if (prdOptNo.equalsIgnoreCase(promList.get(i).prdOptNo)) {

                return i;
            }
        }
        return 0;
    }

    /**
     * Sets GONE only when the view is not already GONE. show below is the VISIBLE counterpart.
     */
    private void hide(View view) {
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
     * Shows the estimated-price layout only when isOnlyOtherPCSDiscount holds, and in both cases
     * starts the button disabled. pcsAddPrd enables it once the list holds more than one item.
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

    /**
     * Inflates the layout into this view, caches the sub-bindings, reads the language and sold-out
     * label, and wires the bottom buttons. Cart and buy-now share one gate order: double-tap
     * guard, purchase restriction for the first normal row, login and quantity checks, then either
     * a direct request or a deal request for types 03 and 04.
     */
    private void initialize(Context context, AttributeSet attrs) {
        binding = PrdOptionBoxBinding.inflate(LayoutInflater.from(context), this);

        bindingCartAndPurchase = binding.optionBox.cartAndPurchase;
        bindingOptionBox = binding.optionBox;
        bindingOptionNormal = binding.optionNormal;
        bindingOptionNormalList = bindingOptionNormal.optionNormalList;
        bindingOptionNormalSelector = bindingOptionNormal.optionNormalSelector;
        packageCountHandleContainer = bindingOptionBox.packageCountHandle;
        // Needed for onChangeCartItem to receive the CartItemChangeEvent posts from rows.
        // onDetachedFromWindow undoes it.
        EventBus.getDefault().register(this);

        isEnglish = LotteApplication.currentLanguage.isEnglish();
        temporarilySoldOut = getContext().getString(StringRes.prd_temporarily_sold_out);

        bindingCartAndPurchase.cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a second tap that arrives too soon after the first.
                if (StringUtils.isDoubleClick(context))
                    return;
                Prd prd = null;

                // Only the first normal row's product is checked for purchase restriction; PCS
                // rows are not inspected here.
                if (cartItemViewHolders != null && !cartItemViewHolders.isEmpty()) {
                    prd = cartItemViewHolders.get(0).prd;
                }

//                상품 제한 rejection 확인
                if (prd != null && getIsPurchaseRejected(prd))
                    return;

                if (LotteApplication.getInstance().isLoggedIn()) {
                    // Overseas products run the purchase block check before the PCS and quantity
                    // checks.
                    if (getOverseasPrdDtlPromInfo() != null && getOverseasPrdDtlPromInfo().isOverseasProduct()) {
                        if (PurchaseCheckUtil.isBlocked(context)) {
                            return;
                        }
                    }
                    if (isOnlyOtherPCSDiscount() && isEnabledEstimatedPriceBtn()) {
                        EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(StringRes.check_estimated_price_msg)));
                        return;
                    }

                    // Deal types 03 and 04 go through the deal controller. Every other case,
                    // including no deal, builds the cart request directly.
                    if (getDealInfo() == null || TextUtils.isEmpty(getDealTpCd())
                            || (!"03".equalsIgnoreCase(getDealTpCd()) && !"04".equalsIgnoreCase(getDealTpCd()))) {

                        if (!checkPcsChangeButton()) {
                            return;
                        }
                        int remainingQty = getRemainingQty(countAll);
                        // A result of zero or less posts the quantity-required message and sends
                        // nothing.
                        if (remainingQty <= 0) {
                            String message = getContext()
                                    .getString(StringRes.prd_cart_qty_required_msg);
                            EventBus.getDefault().post(new MessageEvent(message));
                            return;
                        }

                        CartInfoRequest cartInfoRequest = new CartInfoRequest();
                        cartInfoRequest.cartInfoList = cartInfoItemList;
                        // Sale type 1002 sets cart type 01 and branch 802 on every item. Off
                        // products get cart type 02 and the selected branch. Other products send
                        // no cart type.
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
                        // Posted on EventBus for a subscriber to send. The request holds the live
                        // cartInfoItemList, so the branch numbers written above stay on those
                        // items.
                        EventBus.getDefault().post(cartInfoRequest);
                    } else {

                        if (getDealController() != null) {
                            // The deal controller sends its own request first and runs this
                            // callback afterwards with the same cart build. For type 03 the
                            // callback stops with a message when isLimitedCount reports the goal
                            // limit.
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

                                if ("03".equalsIgnoreCase(getDealTpCd())) {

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
                    // The tracking event is sent for non-off products right after the request or
                    // the deal call starts, without waiting for the deal callback.
                    if (!getIsOffPrd()) {

                        LotteApplication.getInstance().sendLoginEvent("MO_상품상세", "구매옵션팝업",
                                "장바구니");
                    }

                } else {
                    // When logged out, the quantity check still runs first, so an empty box shows
                    // a message instead of opening login.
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


                // For sale type 1002 and off products, quantity and login are checked before the
                // deal split, and type 1002 also runs the purchase block check.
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

                        if (PurchaseCheckUtil.isBlocked(context)) {
                            return;
                        }
                    }
                }

                if (getDealInfo() == null || TextUtils.isEmpty(getDealTpCd())
                        || (!"03".equalsIgnoreCase(getDealTpCd()) && !"04".equalsIgnoreCase(getDealTpCd()))) {

                    // In this path the PCS change check comes before the estimated-price check,
                    // the reverse of the cart button's order.
                    if (!checkPcsChangeButton()) {
                        return;
                    }

                    if (isOnlyOtherPCSDiscount() && isEnabledEstimatedPriceBtn()) {
                        EventBus.getDefault().post(new MessageEvent(getContext().getResources().getString(StringRes.check_estimated_price_msg)));
                        return;
                    }

                    int remainingQty = PrdOptionBoxLayout.this.getRemainingQty(countAll);
                    if (remainingQty <= 0) {
                        String message = getContext()
                                .getString(StringRes.prd_buy_qty_required_msg);
                        EventBus.getDefault().post(new MessageEvent(message));
                        return;
                    }

                    CartBuyInfoRequest cartInfoRequest = new CartBuyInfoRequest();
                    cartInfoRequest.cartInfoList = cartInfoItemList;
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

                    // Cart type 01 opens the delivery-country sheet before posting. Others post
                    // BuyNowEvent at once with false, while setCartBuyEvent and runCartBuyEvent
                    // post true.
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

    /**
     * The enabled state of the estimated-price button marks a pending price check. The cart, buy,
     * reserve and PCS checks refuse to continue while it is enabled.
     */
    private boolean isEnabledEstimatedPriceBtn() {
        return bindingOptionBox.estimatedPriceButton.isEnabled();
    }

    /**
     * Compares product and option numbers. Anything that is not a CartInfoItem is cast to a PCS
     * row, so only those two types may be passed.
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
    private boolean isOffExpectedPrcBtn() {
        return isOffPrd() && isExpectedPrcBtn;
    }

    /**
     * True when the product detail asked for the expected-price button and the product is an off
     * product or in mode 1001. Such products need the estimated-price check before ordering.
     */
    private boolean isOnlyOtherPCSDiscount() {
        if(isExpectedPrcBtn && (isOffPrd() || prdMode == 1001)) {
            return true;
        }
        return false;
    }

    /**
     * Posted by normal rows and handled by onChangeCartItem on the main thread. The row has
     * already written the new quantity to its item before posting. oldCount is read only for
     * NUMBER.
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
        // Only members for whom isPsptMember is true are restricted, and only for color-lens
        // products. The alert is shown here, so callers just return when this is true.
        if (LotteApplication.getInstance().isPsptMember()) {
            if (prd.isColorLensPrd()) {
                showAlert(getContext().getString(R.string.color_lens_purchase_restricted));
                return true;
            }
        }

        return false;
    }

    /**
     * Static accessors for row classes and callbacks that need this instance's private state.
     */
    static OptionNormalListBinding getBindingOptionNormalList(PrdOptionBoxLayout instance) {
        return instance.bindingOptionNormalList;
    }

    static DealEventOrderController getDealController(PrdOptionBoxLayout instance) {
        return instance.dealController;
    }

    static DealInfo getDealInfo(PrdOptionBoxLayout instance) {
        return instance.dealInfo;
    }

    /**
     * Starts the estimated-price request for all PCS rows at their current quantities.
     */
    private void onEstimatedPriceBtnClick(View v) {
        requestExpDscntAplyPrice();
    }

    /**
     * Quick-pay path: restriction check on the first normal row, a tracking event, then
     * setCartBuyEvent.
     */
    private void onCartBuyClick(Context ctx, View v) {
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

    /**
     * The deal order buttons pass 04 here and 03 below as the first argument, with an empty deal
     * type and no callback, so nothing runs after the request.
     */
    private void onDealOrderClick(View v) {
        if (dealInfo != null && dealController != null) {
            dealController.requestDealEventAjax("04", cartInfoItemList, dealInfo.getDealEvtNo(), dealInfo.getDealEvtEndDtime(), "", null);
        }
    }

    private void onDealOrderSecondClick(View v) {
        if (dealInfo != null && dealController != null) {
            dealController.requestDealEventAjax("03", cartInfoItemList, dealInfo.getDealEvtNo(), dealInfo.getDealEvtEndDtime(), "", null);
        }
    }

    /**
     * Adds every chosen item to the wishlist, tagged with the first normal row's product and
     * option. Logged-in users with no normal rows get the select-option alert; logged-out users
     * are sent to login.
     */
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

    /**
     * Reservation order. It needs at least one row of either kind and stops while any PCS row or
     * the box-level estimated-price button is still enabled. It then posts a reservation event for
     * the first normal row, or for the first PCS row when there are no normal rows.
     */
    private void onReserveBuyClick(final Context ctx, View v) {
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
            CartInfoItem cartInfoItem = null;
            if(cartItemViewHolders != null && cartItemViewHolders.size() != 0) {
                prd = cartItemViewHolders.get(0).prd;
                cartInfoItem = cartItemViewHolders.get(0).cartInfoItem;
            } else {
                prd = pcsCartItemViewHolders.get(0).prd;
                cartInfoItem = pcsCartItemViewHolders.get(0).cartInfoItem;
            }
            // The quantity comes from the chosen row's cart item. The last argument is false here
            // and true in onReserveBuyTrueClick, which otherwise runs the same checks.
            EventBus.getDefault().post(new ReserveEbtqAlcoholEvent(prd.prdNo, prd.getPrdOptNo(), cartInfoItem.ordQty, false));

        } else {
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
            CartInfoItem cartInfoItem = null;
            if(cartItemViewHolders != null && cartItemViewHolders.size() != 0) {
                prd = cartItemViewHolders.get(0).prd;
                cartInfoItem = cartItemViewHolders.get(0).cartInfoItem;
            } else {
                prd = pcsCartItemViewHolders.get(0).prd;
                cartInfoItem = pcsCartItemViewHolders.get(0).cartInfoItem;
            }
            EventBus.getDefault().post(new ReserveEbtqAlcoholEvent(prd.prdNo, prd.getPrdOptNo(), cartInfoItem.ordQty, true));

        } else {
            requestLoginForPrdDetail(ctx);
            EventBus.getDefault().post(new LoginEvent());
        }
    }

    /**
     * Quick-pay purchase built from the whole list with the stored pay kind. For deal type 03 it
     * stops with a message when isLimitedCount reports the goal limit. Mode 1002 goes through the
     * delivery-country sheet; everything else posts BuyNowEvent with true.
     */
    private void runCartBuyEvent() {
        CartBuyInfoRequest buyNowInfoRequest = new CartBuyInfoRequest();
        buyNowInfoRequest.cartInfoList = cartInfoItemList;
        buyNowInfoRequest.qckPayKndCd = payKndCd;
        if ("03".equalsIgnoreCase(dealTpCd)) {
            if (dealController.isLimitedCount(cartInfoItemList, StringUtils.toInt(dealInfo.maxGoalQty))) {
                String limitMsg = String.format(getContext().getString(R.string.deal_limited_count), dealInfo.maxGoalQty);
                EventBus.getDefault().post(new MessageEvent(limitMsg));
                return;
            }
        }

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


    /**
     * Adds a PCS-priced row. It builds a kind 01 item at the minimum buy quantity, inserts the row
     * at the top of cartItemContainer, and hands the row its data. Unlike addPrd it does not touch
     * countAll or the sale totals; PCS amounts live on the row and are summed in requestCurFormat.
     */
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
            // Same "first/second" naming as addPrd, or an empty name when no option item is given.
            cartInfoItem.prdOptNm = !TextUtils.isEmpty(prdChoc1stOptNm) ? prdChoc1stOptNm + "/" + curOptItem.prdChocOptNm : curOptItem.prdChocOptNm;
        } else {
            cartInfoItem.prdOptNm = "";
        }
        if (prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
            cartInfoItem.ospcStockGrpNo = prd.getOspcStockGrpNo();
        }

        /*srpUntPrc 셋팅*/
        AppLogger.debug("AppsFlyerBundleMaker", "수량할인 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);
        cartInfoItem.srpUntPrc = prd.saleUntPrc;
        if (cartInfoItemList == null) {
            cartInfoItemList = new ArrayList<>();
        }
        cartInfoItemList.add(cartInfoItem);

        NormalCartItemBinding cartItemBinding = NormalCartItemBinding.inflate(LayoutInflater.from(getContext()), bindingOptionNormalList.cartItemContainer, false);
        final PcsNormalCartItemViewHolder pcsCartItemViewHolder = new PcsNormalCartItemViewHolder(cartItemBinding);
        bindingOptionNormalList.cartItemContainer.addView(cartItemBinding.getRoot(), 0);
        pcsCartItemViewHolders.add(pcsCartItemViewHolder);
        pcsCartItemViewHolder.setData(prd, prdDtlPromInfo, curOptItem, cartInfoItem, isTopOption, isVisibleQuick);

        // A top option always shows the quick option area; other rows follow isVisibleQuick.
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
        // Same quick-pay bookkeeping as addPrd: one flag per row, and a row without quick pay
        // hides the button.
        isQuickPayVisibleList.add(quickPayViewVisible);

        if (!quickPayViewVisible) {
            quickPayGone();
        }
        setLiquidityGdnc274(prdDtlPromInfo, PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolder).liquidityGuideText);


        // Off products hide the price summary once a PCS row is added.
        if(this.isOffPrd() && this.bindingOptionNormal.priceSummaryLayout.getVisibility() == View.VISIBLE) {
            this.bindingOptionNormal.priceSummaryLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the given count plus the quantity of every PCS row. Example: countAll 3 with PCS
     * rows of 2 and 1 returns 6.
     */
    private int pcsSetCountAll(int ordQty) {
        for (PcsNormalCartItemViewHolder vh : pcsCartItemViewHolders) {
            ordQty += StringUtils.toInt(vh.cartInfoItem.ordQty);
        }
        return ordQty;
    }

    /**
     * Picking a PCS option that already has a row raises that row's count when it is below the
     * smaller of the daily max and stock; otherwise the max message shows. Package products leave
     * an existing row unchanged. A new option fetches detail data to add a row. Example: daily max
     * 5, stock 3, count 3 shows the max message with 3.
     */
    private void prdPcsSameItemCountPlus(final PrdChocOptItem curOptItem, final String prdNo, final String prdOptNo) {
        if (curOptItem == null) {
            return;
        }
        int maxConstraint1 = StringUtils.toInt(curOptItem.ordDdStdMaxOrdQty);
        int maxConstraint2 = StringUtils.toInt(curOptItem.stockQty);
        int maxOrdQty = Math.min(maxConstraint1, maxConstraint2);

        for (PcsNormalCartItemViewHolder cartItemViewHolder : pcsCartItemViewHolders) {
            if (cartItemViewHolder.prd.prdNo.equals(prdNo) && cartItemViewHolder.prd.getPrdOptNo().equals(prdOptNo)) {
                if (!isPackagePrd) {
                    int curOrdQty = StringUtils.toInt(cartItemViewHolder.cartInfoItem.ordQty);
                    if(curOrdQty < maxOrdQty) {
                        PcsNormalCartItemViewHolder.getBinding(cartItemViewHolder).countControl.plusButton.performClick();
                        EventBus.getDefault().post(new PrdOptNoChangeEvent(prdOptNo));
                    } else {
                        alertMessage(getMaxQtyMessage(maxOrdQty + ""));
                    }
                }
                return;
            }
        }
        requestDetailInfoAjax(curOptItem, prdNo, prdOptNo, "prdActionBarOptRst", false);
    }

    /**
     * Handles picking a normal option. If the option is already in the list, its quantity rises by
     * one within the limit, or for packages only its label changes. Items are checked in order, so
     * under deal type 02 the first non-matching item already prompts the reset, even if a later
     * item matches.
     */
    private void prdSameItemCountPlus(final PrdChocOptItem curOptItem, final String prdNo, final String prdOptNo) {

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
            // Deal products use dealMaxQty as the limit and ignore the daily max and stock.
            maxOrdQty = dealMaxQty;
        } else {
            maxOrdQty = Math.min(maxConstraint1, maxConstraint2);
        }

        // With no items yet, control falls through to the detail request at the end.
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
                        // In reservation mode the row's getMinQty value replaces the limit.
                        if (isReserve) {
                            NormalCartItemViewHolder cartItemViewHolder = findViewHolderByCartInfoItem(cartInfoItem);
                            if (cartItemViewHolder != null) {
                                maxOrdQty = cartItemViewHolder.prdDtlPromInfo.getMinQty();
                            }
                        }
                        int curOrdQty = StringUtils.toInt(cartInfoItem.ordQty);
                        // 딜 유형 01 은 담긴 전체 수량으로 비교
                        int totalOrdQty = 0;
                        // Type 01 with several items compares the total of all items; otherwise
                        // totalOrdQty stays 0 and the current item is compared. Example: items 2
                        // and 1 with limit 3 give a total of 3, which is not below 3, so the alert
                        // shows.
                        if ("01".equalsIgnoreCase(dealTpCd) && cartInfoItemList.size() > 1) {
                            for (CartInfoItem item : cartInfoItemList) {
                                totalOrdQty += StringUtils.toInt(item.ordQty);
                            }
                        }

                        if ((totalOrdQty <= 0 ? curOrdQty : totalOrdQty) < maxOrdQty) {
                            // The item is updated before the price request, which reads ordQty
                            // from it. The PLUS event then adds one unit to the totals and
                            // refreshes the label.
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
                    return;
                } else if("01".equalsIgnoreCase(dealTpCd)){
                    // Under type 01 with a limit of 1, a different option can only replace the
                    // current one after the user confirms a reset.
                    if (maxOrdQty == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        AlertDialog alertDialog = builder.setMessage(getContext().getString(R.string.deal_reset_confirm_single))
                            .setPositiveButton(getContext().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    reset();
                                    // After reset, the detail request adds the picked option as
                                    // the only row.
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

    /**
     * Request code set on the login UrlEvent by requestLoginForPrdDetail.
     */
    private static final int REQ_CODE_CART_LOGIN = 1003;

    /**
     * PCS 총합계금액 세팅
     */
    private void requestCurFormat() {
        /* values */
        CurFormatRequest curFormatRequest = new CurFormatRequest();

        // Totals sent for formatting are the running sums plus each PCS row's server amounts, so
        // PCS rows count only here. Example: salePrcAll 40 with PCS amounts 10 and 15 sends 65.
        Double m_salePrc = salePrcAll;
        Double m_salePrcGlbl = salePrcGlblAll;

        for (PcsNormalCartItemViewHolder pcsCartItemViewHolder : pcsCartItemViewHolders) {
            m_salePrc += pcsCartItemViewHolder.pcsSrpAmt.doubleValue();
            m_salePrcGlbl += pcsCartItemViewHolder.pcsCrcAmt.doubleValue();
        }

        curFormatRequest.srpAmt = m_salePrc;
        curFormatRequest.crcAmt = m_salePrcGlbl;
        // The base currency is fixed to USD. The global code may be null when home info is
        // missing.
        curFormatRequest.srpCrcCd = "USD";
        curFormatRequest.glblCrCCd = getGlblCrcCd();

        DefaultCallback<CurFormatResponse> callback = new DefaultCallback<CurFormatResponse>() {
            @Override
            public void onResponse(@NonNull CurFormatResponse result) {
                // Minus signs are stripped from the base amount before display. An empty field
                // leaves the old text in place.
                if (!TextUtils.isEmpty(result.prcAmt)) {
                    /* set values */
                    PrdOptionBoxLayout.getBindingOptionBox(PrdOptionBoxLayout.this).pcsTotalPriceText.setText(StringUtils.formatAmount(result.prcAmt.replace("-", "")));
                }

                if (!TextUtils.isEmpty(result.glblAmt)) {
                    /* set values */
                    PrdOptionBoxLayout.getBindingOptionBox(PrdOptionBoxLayout.this).pcsTotalGlobalPriceText.setText(String.format("%s", StringUtils.formatAmount(result.glblAmt)));
                }
            }

            @Override
            public void onError(Call<CurFormatResponse> call, Response<CurFormatResponse> response, Throwable t) {
                boolean debug = com.renlavel.lottedutyfree.common.ActivityResults.isDebug;
            }
        };

        // Registered with requestCanceler so that detaching the view cancels it.
        DataFetcher<CurFormatResponse> apiCall = new DataFetcher<>(ldfService.fetchCurFormat(curFormatRequest), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();
    }

    /**
     * Fetches detail data for one option and adds a row from the response. If isOptBtnSoYn is
     * false, the row goes to pcsAddPrd when the PCS flag is Y, otherwise through
     * checkToAddDealPrd. If it is true, the row is added only in reservation mode. afterFunction
     * is the fragment name appended to the requested path.
     */
    private void requestDetailInfoAjax(@Nullable PrdChocOptItem chocOptItem, String prdNo, final String prdOptNo, String afterFunction, final boolean isTogetherPrd) {
        String ospcStockGrpNo = "";
        DefaultCallback<PrdDetailInfoAjax> callback = new DefaultCallback<PrdDetailInfoAjax>() {
            @Override
            public void onResponse(@NonNull PrdDetailInfoAjax result) {

                final Prd prd = result.prd;
                // In reservation mode a product without options clears the box before the new row
                // is added.
                PrdOptionBoxLayout.reserveSetting(PrdOptionBoxLayout.this, prd);
                if(!result.isOptBtnSoYn()) {
                    if ("Y".equalsIgnoreCase(result.prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {
                        // Add-on rows show option controls only through the second check: the
                        // product's own option flag decides when the add-on flag set by
                        // onPrdSelected is on. Other rows take the option flag directly.
                        boolean isProductSelectMode = false;
                        if(!isTogetherPrd) {
                            isProductSelectMode = "Y".equalsIgnoreCase(prd.getPrdOptYn());
                        }

                        if (PrdOptionBoxLayout.isWithPrdFlag(PrdOptionBoxLayout.this)) {
                            isProductSelectMode = "Y".equalsIgnoreCase(result.prd.getPrdOptYn());
                        }


                        PrdOptionBoxLayout.pcsAddPrd(PrdOptionBoxLayout.this, prd, (new PrdDtlPromInfo(result)), chocOptItem, isProductSelectMode, isTogetherPrd);
                    } else {
                        // Normal rows show the option label unless the row is an add-on.
                        PrdOptionBoxLayout.checkToAddDealPrd(PrdOptionBoxLayout.this, prd, new PrdDtlPromInfo(result), chocOptItem, !isTogetherPrd, isTogetherPrd);
                    }
                    PrdOptionBoxLayout.setWithPrdFlag(PrdOptionBoxLayout.this, false);
                }else{
                    if (PrdOptionBoxLayout.isReserve(PrdOptionBoxLayout.this)) {
                        PrdOptionBoxLayout.checkToAddDealPrd(PrdOptionBoxLayout.this, prd, new PrdDtlPromInfo(result), chocOptItem, !isTogetherPrd, isTogetherPrd);
                    }
                }
            }

            @Override
            public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response, Throwable t) {
                if (!com.renlavel.lottedutyfree.common.ActivityResults.isErrorNoticeHidden) {
                    EventBus.getDefault().post(
                            new ShowErrorNoticeEvent(ApiErrorHandler.ErrorType.P08, ApiErrorHelper.getErrorMessage(response, t),
                                    call.request().j().t().toString(), ApiErrorHelper.getErrorCode(t)));
                }
            }
        };



        String fragmentName = "product/common/fragments/" + afterFunction;
        // The stock group number is sent only when the option carries a non-empty one; otherwise
        // an empty string is sent.
        if(chocOptItem != null && chocOptItem.ospcStockGrpNo != null && chocOptItem.ospcStockGrpNo.length() > 0){
            ospcStockGrpNo = chocOptItem.ospcStockGrpNo;
        }
        // getOffParam adds "off" only in mode 1004. No package list is sent in this request.
        DataFetcher<PrdDetailInfoAjax> apiCall = new DataFetcher<>(ldfService.fetchDetailInfoAjax(prdNo, prdOptNo, fragmentName, null, dealTpCd, getOffParam(), selBrchNo, ospcStockGrpNo, "N"), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();
    }

    /**
     * 패키지 상품 최대, 기본 구매수량 설정
     */
    private void requestDetailInfoAjaxForPkg(@Nullable PrdChocOptItem chocOptItem, String prdNo, final String prdOptNo, final List<String> prdPkgPrdList) {
        // Sends the component option numbers with the package request and applies the returned
        // limits.
        String ospcStockGrpNo = "";
        DefaultCallback<PrdDetailInfoAjax> callback = new DefaultCallback<PrdDetailInfoAjax>() {
            @Override
            public void onResponse(@NonNull PrdDetailInfoAjax result) {
                if(!result.isOptBtnSoYn()) {
                    PrdOptionBoxLayout.setPkgPrdDtlPromInfo(PrdOptionBoxLayout.this, new PrdDtlPromInfo(result));

                    // countAll is lowered to the new ceiling getMinQty() when above it, and the
                    // count label follows. Totals and every item's quantity are then recalculated
                    // from countAll. Example: count 7 and ceiling 5 leave 5 everywhere.
                    if (countAll > PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinQty()) {
                        countAll = PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinQty();
                        PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.setText(String.valueOf(countAll));
                    }

                    PrdOptionBoxLayout.updatePackageTotalAmountAndPrice(PrdOptionBoxLayout.this, PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).prdDtlProm.prdDtlDscntInfo);
                }
            }

            @Override
            public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response, Throwable t) {
                if (!com.renlavel.lottedutyfree.common.ActivityResults.isErrorNoticeHidden) {
                    EventBus.getDefault().post(
                            new ShowErrorNoticeEvent(ApiErrorHandler.ErrorType.P08, ApiErrorHelper.getErrorMessage(response, t),
                                    call.request().j().t().toString(), ApiErrorHelper.getErrorCode(t)));
                }
            }
        };

        String fragmentName = "product/common/fragments/prdActionBarPackage";
        if(chocOptItem != null && chocOptItem.ospcStockGrpNo != null && chocOptItem.ospcStockGrpNo.length() > 0){
            ospcStockGrpNo = chocOptItem.ospcStockGrpNo;
        }
        DataFetcher<PrdDetailInfoAjax> apiCall = new DataFetcher<>(ldfService.fetchDetailInfoAjax(prdNo, prdOptNo, fragmentName, prdPkgPrdList, dealTpCd, getOffParam(), selBrchNo, ospcStockGrpNo, "N"), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    /**
     * PCS 할인 적용가 조회
     */
    private void requestExpDscntAplyPrice() {


        // Asks the server for PCS prices across all PCS rows at their current quantities.
        OmniPrdDtlPromInfoListRequest request = new OmniPrdDtlPromInfoListRequest();
        final List<PcsPrdDtlPromInfo> prdOptList = new ArrayList<>();

        request.prdNo = prdNo;
        request.erpBrchNo = selBrchNo;
        request.prdOptList = prdOptList;
        // ifwSctCd is 06 for mode 1004 and 04 for mode 1001, and left unset otherwise.
        if (prdMode == 1004) {
            request.ifwSctCd = "06";
        } else if (prdMode == 1001) {
            request.ifwSctCd = "04";
        }

        for (PcsNormalCartItemViewHolder pcsViewHoeder : pcsCartItemViewHolders) {
            PcsPrdDtlPromInfo pcsPrdOpt = new PcsPrdDtlPromInfo();
            pcsPrdOpt.prdNo = pcsViewHoeder.prd.prdNo;
            pcsPrdOpt.prdOptNo = pcsViewHoeder.prd.getPrdOptNo();
            pcsPrdOpt.prdQty = pcsViewHoeder.cartInfoItem.ordQty;
            prdOptList.add(pcsPrdOpt);
        }


        DefaultCallback<RrslResData> callback = new DefaultCallback<RrslResData>() {

            @Override
            public void onResponse(@NonNull RrslResData result) {
                // Each returned option updates the first PCS row with the same option number:
                // displayed prices, stored amounts, the PCS-priced mark and the quantity sent.
                // Rows the server did not return keep their old values.
                if(result != null && result.prdOptList != null && !result.prdOptList.isEmpty()) {
                    for (PrdOptListItem prdOptListItem : result.prdOptList) {
                        String prdOptNo = prdOptListItem.prdOptNo;
                        for (PcsNormalCartItemViewHolder pcsViewHoeder : pcsCartItemViewHolders) {
                            if (prdOptNo != null && prdOptNo.equals(pcsViewHoeder.prd.getPrdOptNo())) {
                                PcsNormalCartItemViewHolder.getBinding(pcsViewHoeder).priceText.setText(prdOptListItem.getSaleUntPrc());
                                PcsNormalCartItemViewHolder.getBinding(pcsViewHoeder).globalPriceText.setText(prdOptListItem.getSaleUntPrcGlbl(getContext()));
                                pcsViewHoeder.pcsSrpAmt = prdOptListItem.srpDscntAmt;
                                pcsViewHoeder.pcsCrcAmt = prdOptListItem.glblDscntAmt;
                                pcsViewHoeder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.isPcs = true;
                                pcsViewHoeder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty = pcsViewHoeder.cartInfoItem.ordQty;
                                break;
                            }
                        }
                    }
                }

                // After the updates, the discount event, selection state and totals are refreshed.
                getLastItemDscntRt();
                pcsCalculator();
                PrdOptionBoxLayout.refreshPcsTotals(PrdOptionBoxLayout.this);

                PrdOptionBoxLayout.invokeSetEnabledEstimatedPriceBtn(PrdOptionBoxLayout.this, false);
            }

            @Override
            public void onError(Call<RrslResData> call, Response<RrslResData> response, Throwable t) {
            }
        };

        DataFetcher<RrslResData> apiCall = new DataFetcher<>(ldfService.fetchExpDscntPrice(request, ebtqYn, onOff, svmnUseYn, brndNo), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }


    /**
     * 로그인 플로우로 전환
     */
    private void requestLoginForPrdDetail(final Context context) {

        // The login URL carries the product detail URL with from=prd_detail as returnurl. Nothing
        // is posted while cartLoginCheckPrd is null.
        String urlStr = AppContextHolder.getServerUrl(context, false, true) + "/member/login";
        if (cartLoginCheckPrd != null) {
            UrlEvent loginLink = new UrlEvent(UrlUtils.withQueryParam(urlStr, "returnurl", getPrdDetailReturnUrl(cartLoginCheckPrd)));
            loginLink.setRequestCode(REQ_CODE_CART_LOGIN);
            EventBus.getDefault().post(loginLink);
        }

    }

    /*
     *   옵션구성 PCS 네크타이
     */
    private void requestPcsNecktieOptPrc(final PcsNormalCartItemViewHolder viewHolder, final boolean necktie) {

        // Sends the necktie price request for the whole PCS set and spreads the returned prices
        // over the rows.
        Prd prd = viewHolder.prd;
        CartInfoItem cartInfoItem = viewHolder.cartInfoItem;
        PcsNecktieInfo requestPcsNecktieOptPrc = new PcsNecktieInfo();

        // Before a normal call, the entry for this option gets the new quantity, or a new entry is
        // appended. With necktie true (after a delete) the list is sent as already edited.
        // Example: entries A:1 and B:2 with row B now at 3 send A:1 and B:3.
        if (!necktie) {
            // 서비스 호출 이전에 구매수량 갱신
            if (prdDtlPromInfoList.size() > 0) {
                boolean necktiePass = true;
                for (int i = 0; prdDtlPromInfoList.size() > i; i++) {
                    if (prdDtlPromInfoList.get(i).prdOptNo.equalsIgnoreCase(cartInfoItem.prdOptNo)) {
                        prdDtlPromInfoList.get(i).prdQty = cartInfoItem.ordQty;
                        necktiePass = false;
                    }
                }
                if (necktiePass) {
                    prdDtlPromInfoList.add(addPrdDtlPromInfoList(cartInfoItem));
                }
            } else {
                prdDtlPromInfoList.add(addPrdDtlPromInfoList(cartInfoItem));
            }
        }

        /* post requestNecktieOptPrc */
        requestPcsNecktieOptPrc.prdDtlPromInfoListReq.prdDtlPromInfoList = prdDtlPromInfoList;
        requestPcsNecktieOptPrc.productDtlRes = prd;

        DefaultCallback<ProductAmtForm> callback = new DefaultCallback<ProductAmtForm>() {

            @Override
            public void onResponse(@NonNull ProductAmtForm productAmtForm) {

                if (!productAmtForm.isPcsNullCheck()) {
                    int bundleCount = 0;
                    // Response entries are applied to PCS rows by position, so the response order
                    // must follow pcsCartItemViewHolders. bundleCount sums the quantities of the
                    // rows updated.
                    for (int i = 0; productAmtForm.prdDtlPromInfoList.size() > i; i++) {
                        PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolders.get(i)).priceText.setText(productAmtForm.getNecktieDscntAmt(i));
                        PcsNormalCartItemViewHolder.getBinding(pcsCartItemViewHolders.get(i)).globalPriceText.setText(productAmtForm.getNecktieGlbl(getContext(), i));
                        pcsCartItemViewHolders.get(i).pcsSrpAmt = productAmtForm.getSrpSvmnUseAmt(i);
                        pcsCartItemViewHolders.get(i).pcsCrcAmt = productAmtForm.getGlblSvmnUseAmt(i);
                        pcsCartItemViewHolders.get(i).prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.isPcs = true;
                        bundleCount = bundleCount + StringUtils.toQty(pcsCartItemViewHolders.get(i).cartInfoItem.ordQty);
                    }

                    // Every row then records the bundle total as its quantity. Example: rows of 2
                    // and 3 each get 5.
                    for (int i = 0; pcsCartItemViewHolders.size() > i; i++) {
                        pcsCartItemViewHolders.get(i).prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty = String.valueOf(bundleCount);
                    }

                    getLastItemDscntRt();
                    pcsCalculator();
                    PrdOptionBoxLayout.refreshPcsTotals(PrdOptionBoxLayout.this);
                }

            }

            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, @Nullable Response<ProductAmtForm> response, @NonNull Throwable t) {

            }
        };

        /* build param */
        DataFetcher<ProductAmtForm> apiCall = new DataFetcher<>(ldfService.fetchNecktieOptPrc(requestPcsNecktieOptPrc), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    /*
     *   옵션구성 PCS
     */
    private void requestPcsOptPrc(final PcsNormalCartItemViewHolder cartItemViewHolder) {

        // Prices a single PCS row at its current quantity and updates its texts and stored
        // amounts.
        CartInfoItem cartInfoItem = cartItemViewHolder.cartInfoItem;
        Prd prd = cartItemViewHolder.prd;
        // The quantity is captured when the request is built, and the callback records that value
        // even if the row changed since.
        final String qty = cartInfoItem.ordQty;

        // Discount texts are shown or hidden before the request, so the row layout does not wait
        // for the response.
        setPcsDiscountVisibility(cartItemViewHolder);

        DefaultCallback<ProductAmtForm> callback = new DefaultCallback<ProductAmtForm>() {
            @Override
            public void onResponse(@NonNull ProductAmtForm productAmtForm) {
                if (!productAmtForm.isPcsNullCheck()) {
                    PcsNormalCartItemViewHolder.getBinding(cartItemViewHolder).priceText.setText(productAmtForm.getSvmnPrc());
                    try {
                        // Unit price for analytics is the total divided by the quantity. Example:
                        // 90 over quantity 3 gives 30. A quantity that fails to parse leaves the
                        // value unchanged.
                        cartInfoItem.gaSalePrice = productAmtForm.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt.doubleValue() / Double.parseDouble(qty);
                    } catch (Exception ignored) {
                    }

                    PcsNormalCartItemViewHolder.getBinding(cartItemViewHolder).globalPriceText.setText(productAmtForm.getSvmnPrcGlbl(getContext()));
                    cartItemViewHolder.pcsSrpAmt = productAmtForm.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt;
                    cartItemViewHolder.pcsCrcAmt = productAmtForm.prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt;
                    cartItemViewHolder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.isPcs = true;
                    cartItemViewHolder.prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty = qty;

                    getLastItemDscntRt();
                    pcsCalculator();
                    PrdOptionBoxLayout.refreshPcsTotals(PrdOptionBoxLayout.this);
                }
            }

            @Override
            public void onError(@NonNull Call<ProductAmtForm> call, Response<ProductAmtForm> response, @NonNull Throwable t) {
                boolean debug = com.renlavel.lottedutyfree.common.ActivityResults.isDebug;
            }

        };

        /* build param */
        DataFetcher<ProductAmtForm> apiCall = new DataFetcher<>(ldfService.fetchPcsOptPrc(prd, qty, getOffParam(), selBrchNo), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    /**
     * Asks the server to format one normal row's price for its current quantity and writes the
     * base and global texts on the row. When isAmtUnt holds it sends plain unit prices with amount
     * type 01, otherwise the discounted amounts with type 02.
     */
    private void requestPrdOptPrc(final NormalCartItemViewHolder cartItemViewHolder) {

        /* valuse */
        PrdOptPrcRequest request = new PrdOptPrcRequest();
        CartInfoItem cartInfoItem = cartItemViewHolder.cartInfoItem;
        Prd prd = cartItemViewHolder.prd;

        boolean isAmtUnt = isAmtUnt(prd);

        request.srpAmt = isAmtUnt ? prd.saleUntPrc : BigDecimal.valueOf(cartInfoItem.srpDscntAmt.doubleValue());
        request.glblSrpAmt = isAmtUnt ? prd.saleUntPrcGlbl : cartItemViewHolder.glblSrpAmt;

        // crcAmt comes from setOptionBox and is sent as text.
        request.crcAmt = crcAmt.toString();
        request.srpCrcCd = "USD";
        request.glblCrCCd = getGlblCrcCd();
        request.amtTpCd = getAmtTpCd(isAmtUnt);

        request.qty = StringUtils.toQty(cartInfoItem.ordQty);

        DefaultCallback<CurFormatResponse> callback = new DefaultCallback<CurFormatResponse>() {
            @Override
            public void onResponse(@NonNull CurFormatResponse result) {

                /* set values */
                NormalCartItemViewHolder.getBinding(cartItemViewHolder).priceText.setText(StringUtils.formatAmount(result.prcAmt.replace("-", "")));
                NormalCartItemViewHolder.getBinding(cartItemViewHolder).globalPriceText.setText(String.format("%s", StringUtils.formatAmount(result.glblAmt)));
            }

            @Override
            public void onError(Call<CurFormatResponse> call, Response<CurFormatResponse> response, Throwable t) {
                boolean debug = com.renlavel.lottedutyfree.common.ActivityResults.isDebug;
            }
        };

        /* build param */
        DataFetcher<CurFormatResponse> apiCall = new DataFetcher<>(ldfService.fetchPrdOptPrc(request), callback, getContext());
        requestCanceler.add(apiCall);
        apiCall.execute();

    }

    // 예약 모드에서 옵션이 없는 상품이면 초기화
    private void reserveSetting(Prd prd) {
        // Called from setOptionBox and from each detail response.
        boolean equalsIgnoreCase = "Y".equalsIgnoreCase(prd.getPrdOptYn());
        if (isReserve && !equalsIgnoreCase) {
            reset();
        }
    }

    static PrdDtlPromInfo getOverseasPrdDtlPromInfo(PrdOptionBoxLayout layout) {
        return layout.overseasPrdDtlPromInfo;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. The alcohol cart and purchase buttons replace the
     * listed regular buttons.
     */
    private void setAlcoholButton() {
        bindingCartAndPurchase.alcoholCartButton.setVisibility(0);
        bindingCartAndPurchase.alcoholPurchaseButton.setVisibility(0);
        bindingCartAndPurchase.cartButton.setVisibility(8);
        bindingCartAndPurchase.purchaseButton.setVisibility(8);
        bindingCartAndPurchase.reserveButton.setVisibility(8);
        bindingCartAndPurchase.giftButton.setVisibility(8);
        bindingCartAndPurchase.restockAlarmButton.setVisibility(8);
        bindingCartAndPurchase.soldOutButton.setVisibility(8);
    }

    /**
     * Fixes the button row to 50dp. It is called only when the quick-pay layout is visible, and
     * the cast expects ConstraintLayout parameters.
     */
    private void setButtonHeight() {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) bindingOptionBox.buttonLayout.getRoot()
                .getLayoutParams();
        layoutParams.height = DimenUtil.dpToPx(getContext(), 50.0F);
        bindingOptionBox.buttonLayout.getRoot().setLayoutParams(layoutParams);
    }

    /**
     * Quick-pay purchase. Deal types 03 and 04 go through the deal controller and finish in
     * onDealRequestDone. Otherwise, after the PCS change check, an empty box shows a message and
     * anything else posts a buy request, through the delivery sheet for mode 1002.
     */
    private void setCartBuyEvent(Context context) {
        if (StringUtils.isInvalid(context)) {
            return;
        }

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
                // The count includes PCS rows. Example: countAll 0 with one PCS row of 2 gives 2,
                // so the request goes ahead.
                if (pcsSetCountAll(countAll) <= 0) {
                    String message = getContext().getString(StringRes.pcsCountEmpty);
                    EventBus.getDefault().post(new MessageEvent(message));
                } else {
                    final CartBuyInfoRequest buyNowInfoRequest = new CartBuyInfoRequest();
                    buyNowInfoRequest.cartInfoList = cartInfoItemList;
                    buyNowInfoRequest.qckPayKndCd = payKndCd;//퀵페이
                    if (prdMode == 1002) {
                        buyNowInfoRequest.cartTpCd = "01";
                    } else if (isOffPrd()) {
                        // Physical Store 상품 담기일 때 cartTpCd 02
                        buyNowInfoRequest.cartTpCd = "02";
                    }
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
     * z sets both the area's visibility and the enabled state of the button and its label, so a
     * disabled button is also hidden.
     */
    private void setEnabledEstimatedPriceBtn(boolean z) {
        binding.estimatedPriceArea.setVisibility(z ? View.VISIBLE : View.GONE);
        bindingOptionBox.estimatedPriceButton.setEnabled(z);
        bindingOptionBox.estimatedPriceText.setEnabled(z);
    }

    /**
     * Joins the text of all p elements from the guide HTML. The view shows it only when the
     * liquidity flag is Y and the text is non-empty, and is hidden otherwise.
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
     * Views are hidden only when isOnlyOtherPCSDiscount holds. The badge always goes; all four
     * price texts go for section code 03 without the detail-list flag; otherwise only the
     * expected-price pair goes, and only for off products. In the other case all four texts show.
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
     * Styles and shows the quick-pay button. The icon URL is the base URL, a fixed image path and
     * the image name. The class name picks background and text colors, and only the first case
     * group gets a stroke. Unknown or empty class names hide the icon and clear the label margins.
     */
    private void setQuickPayButton(@Nullable QckPayInfo qckPayInfo, String str) {
        if (qckPayInfo == null) {
            return;
        }

        String baseURL = str + "/images/common/product_detail/";

        String urlIcon = baseURL + (qckPayInfo.quickPayPubImgNm == null ? "" : qckPayInfo.quickPayPubImgNm);
        String qckPayClassNm = qckPayInfo.quickPayPubClassNm != null ? qckPayInfo.quickPayPubClassNm : "";

        bindingOptionBox.buttonLayout.getRoot().setDividerDrawable(getContext().getDrawable(DrawableIds.quickPayDivider));
        bindingCartAndPurchase.buttonArea.setBackgroundResource(DrawableIds.buttonAreaBackground);
        bindingCartAndPurchase.quickPayButton.setVisibility(VISIBLE);
        ImageUtil.loadImage(bindingCartAndPurchase.quickPayIcon, urlIcon);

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
     * Recolors the shared button drawable when it is a GradientDrawable; any other drawable is set
     * as it is. The text color is applied in both cases.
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
     * Hides the listed buttons and shows the reserve button. setOptionBox calls setAlcoholButton
     * after this, so alcohol products end with the alcohol buttons.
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
     * Colors each pipe character grey and leaves the other characters unchanged. Example: "A|B"
     * colors only index 1. Null or empty input leaves the view's text as it was.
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
     * Shows an editor seeded from the package count and opens the keyboard; losing focus hides
     * both. On Done, empty input counts as 0. A value below minBuyQty or above minQty posts a
     * message and restores tvCount's text; an accepted value is written to tvCount and runnable
     * runs. Example: bounds 2 and 10 reject 12 and accept 5.
     */
    private void setupEditCount(final EditText editText, final TextView tvCount, final int minBuyQty, final int minQty, final Runnable runnable) {
        editText.setText(packageCountHandleContainer.countText.getText());
        editText.setVisibility(View.VISIBLE);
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
     * Works only when overseas info with a delivery country list exists; otherwise it only logs a
     * warning. It clicks the handle view and opens the country sheet. On OK it posts the request
     * with the chosen country code. isProcessing stops a second post while the first is handled.
     * fragmentManager must be set first.
     */
    private void showShipChoiceBottomSheet(final CartBuyInfoRequest buyNowInfoRequest) {
        if (overseasPrdDtlPromInfo != null && overseasPrdDtlPromInfo.pdgoDlvCntryList != null) {
            binding.handle.performClick();
            final CountryBottomSheet bottomSheet = CountryBottomSheet.Companion.newInstance(overseasPrdDtlPromInfo.pdgoDlvCntryList);
            bottomSheet.setOkClickListener(new CountryBottomSheet.OkClickListener() {
                @Override
                public void onOkClick(@NonNull Dialog dialog, @NonNull String code) {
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
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Package totals are the unit amounts times countAll, and every item, parent and components
     * alike, takes countAll as its quantity. Example: unit 30 and count 2 give 60.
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
     * For non-package products the label shows the count including PCS rows, with the branch name
     * on a second line for off products. The price is always sent for formatting.
     */
    private void updateTotalAmountAndPrice() {
        if (!isPackagePrd) {
            String totalAmount = String.format(getContext().getString(StringRes.totalCountFormat), "" + pcsSetCountAll(countAll));
            // 지점명 붙이기
            if (isOffPrd() && !TextUtils.isEmpty(selBrchNm)) {
                totalAmount = totalAmount + "<br>" + "(" + selBrchNm + ")";
            }
            bindingOptionBox.totalAmountText.setText(StringUtils.fromHtml(totalAmount));
        }
        requestCurFormat();
    }

    /**
     * After a branch change it reloads the branch and expected-price values and clears all rows.
     * When z is true it shows the empty view; otherwise it re-adds the base product through
     * addPrd. Then it refreshes totals and the estimated-price button.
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
     * Posts a PcsDiscountEvent for the last item in cartInfoItemList, using the PCS mark and
     * quantity of the row with that option number; the last match wins. Nothing is posted when the
     * list is empty or the row's quantity is empty. The list must be non-null.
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

    public String getPrdDetailReturnUrl(Prd prd) {
        return UrlUtils.withQueryParam(getPrdDetailUrl(prd), "from", "prd_detail");
    }

    @NonNull
    public String getPrdDetailUrl(Prd prd) {
        return UrlHelper.buildPrdDetailUrl(new PrdDetailLinkParam(prd.prdNo, prd.getPrdOptNo(), false));
    }

    /**
     * Fills preCalcInfo with the option and quantity to pre-calculate. For packages that is the
     * parent item of kind 02. For a PCS option it is the first non-add-on PCS row; otherwise the
     * first non-add-on normal row. Nothing changes when the list is empty or no row qualifies.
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

    public void hitBottom() {
        AppLogger.debug(TAG, "hitBottom");
        restore();
    }

    /**
     * Applies a normal row's change to the running totals; the row has already written the new
     * quantity to its item. PLUS and MINUS move by one unit, NUMBER by the difference from
     * oldCount, and DELETE removes the row and its share. The totals are then reformatted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeCartItem(final CartItemChangeEvent event) {
        NormalCartItemViewHolder viewHolder = event.cartItemViewHolder;
        CartInfoItem cartInfoItem = viewHolder.cartInfoItem;
        double srpGlblAmt = viewHolder.glblSrpAmt.doubleValue();
        switch (event.action) {
            case PLUS:
                NormalCartItemViewHolder.getBinding(event.cartItemViewHolder).countLayout.countText.setText(cartInfoItem.ordQty);
                countAll++;
                // Each step moves by one unit amount. Example: unit 25 with PLUS takes salePrcAll
                // from 50 to 75 and countAll up by one.
                salePrcAll += cartInfoItem.srpDscntAmt;
                salePrcGlblAll += srpGlblAmt;
                getLastItemDscntRt();
				pcsCalculator();
                break;
            case MINUS:
                NormalCartItemViewHolder.getBinding(event.cartItemViewHolder).countLayout.countText.setText(cartInfoItem.ordQty);
                countAll--;
                salePrcAll -= cartInfoItem.srpDscntAmt;
                salePrcGlblAll -= srpGlblAmt;
                getLastItemDscntRt();
				pcsCalculator();
                break;
            case DELETE:
                bindingOptionNormalList.itemContainer.removeView(NormalCartItemViewHolder.getBinding(viewHolder).getRoot());
                cartItemViewHolders.remove(event.cartItemViewHolder);
                int count = StringUtils.toInt(cartInfoItem.ordQty);
                // When the last normal row is deleted, the totals are set to zero outright instead
                // of subtracted.
                if (cartItemViewHolders.size()==0) {
                    countAll = 0;
                    salePrcAll = 0;
                    salePrcGlblAll = 0;
                } else {
                    countAll -= count;
                    salePrcAll -= cartInfoItem.srpDscntAmt * count;
                    salePrcGlblAll -= srpGlblAmt * count;
                }
                cartInfoItemList.remove(cartInfoItem);

                getLastItemDscntRt();
				pcsCalculator();
                break;
            case NUMBER:
                // Example: old count 2 and new count 5 add 3 units to the quantity and both
                // amounts.
                int countChanged = StringUtils.toInt(cartInfoItem.ordQty) - event.oldCount;

                countAll += countChanged;
                salePrcAll += cartInfoItem.srpDscntAmt * countChanged;
                salePrcGlblAll += srpGlblAmt * countChanged;
				getLastItemDscntRt();
				pcsCalculator();
                break;
            default:
                break;
        }
        updateTotalAmountAndPrice();
    }

    /**
     * Cancels pending requests and unregisters from EventBus. Registration happens only in
     * initialize, so reattaching does not register again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(requestCanceler != null) {
            requestCanceler.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sold-out options are ignored except in reservation or package mode. Available
     * offline-exclusive options are ignored unless the mode is 1004. Package products relabel
     * matching component rows and request package limits; other products go to the PCS or normal
     * same-item handler.
     */
    @Override
    public void onOptionSelected(PrdChocOptItem prdChocOptItem) {
        if ("Y".equalsIgnoreCase(prdChocOptItem.soYn)) {
            if (!isReserve && !isPackagePrd) {
                return;
            }
        } else {
            if (prdMode != 1004) {      //오프라인 전용 상품
                if (prdChocOptItem.isOfflineExclsvPrdYn()) {
                    return;
                }
            }
        }
        String prdNo = prdChocOptItem.prdNo;
        String prdOptNo = prdChocOptItem.prdOptNo;
        if (isPackagePrd) {
            ArrayList<String> prdOptNoList = new ArrayList<>();
            // For each item of the chosen component, the row label is rebuilt and the item's
            // option number updated. Afterwards every kind 03 option number is collected for the
            // package request.
            for (CartInfoItem item : cartInfoItemList) {
                if(item.prdNo.equals(prdNo)) {
                    PackagePrdViewHolder packageItemViewHolder = findPkgPrdViewHolderByCartInfoItem(item);
                    if (packageItemViewHolder != null) {
                        boolean isSoldOut = prdChocOptItem.soYn != null && "Y".equalsIgnoreCase(prdChocOptItem.soYn);
                        PrdChocOpt prdChocOpt = packageOptionInfo.get(prdNo);
                        if (prdChocOpt != null) {
                            // A two-level tree prefixes the first-level option that carries a
                            // selected package name. Example: Blue and M render as bold Blue, a
                            // grey bar, then bold M.
                            if (2 == prdChocOpt.prdChocOptCnt) {
                                String prdChocOptNm1 = "";
                                for (PrdChocOptItem prdChocOpt1Item: prdChocOpt.prdChocOpt1List) {
                                    if (!TextUtils.isEmpty(prdChocOpt1Item.selectedPackage1PrdChocOptNm)) {
                                        prdChocOptNm1 = prdChocOpt1Item.prdChocOptNm;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(prdChocOptNm1)) {
                                    PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.setText(PriceFormatter.format(prdChocOptItem.prdChocOptNm));
                                } else {
                                    String html = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", prdChocOptNm1, prdChocOptItem.prdChocOptNm);
                                    PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.setText(StringUtils.toHtml(html));
                                }
                            } else {
                                PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.setText(PriceFormatter.format(prdChocOptItem.prdChocOptNm));
                            }

                        }
                        // The sold-out label is appended after any label branch, and also when no
                        // option tree is stored for the component.
                        if (isSoldOut) {
                            PackagePrdViewHolder.getBinding(packageItemViewHolder).optionNameText.append(String.format(" (%s)", temporarilySoldOut));
                        }
                        item.prdOptNo = prdChocOptItem.prdOptNo;

                        EventBus.getDefault().post(new CmpsPrdOpt2(prdChocOptItem.prdNo, prdChocOptItem.prdOptNo, true));
                    }
                }
                if ("03".equals(item.ordPrdKndCd)) {
                    AppLogger.d(TAG, "pkg prdOptNoList prdOptNo:" + item.prdOptNo);
                    prdOptNoList.add(item.prdOptNo);
                }
            }
            // The request uses the package parent's numbers, with the component options collected
            // above.
            requestDetailInfoAjaxForPkg(prdChocOptItem, pkgPrd.prdNo, pkgPrd.getPrdOptNo(), prdOptNoList);
        } else {
            if(getIsPcsOption(prdOptNo)){
                prdPcsSameItemCountPlus(prdChocOptItem,prdNo,prdOptNo);
            } else {
                prdSameItemCountPlus(prdChocOptItem,prdNo,prdOptNo);
            }
        }
    }

    /**
     * Handles picking an add-on product. The adult check result decides: 0 continues, 1 asks for
     * login, 2 posts a notice with the product link, 3 shows the adult-only alert, and any other
     * value stops.
     */
    @Override
    public void onPrdSelected(WithPrd withPrd) {

        boolean isAdultPrd = "Y".equals(withPrd.adltPrdYn);
        switch (AdultCheckUtil.check(isAdultPrd)) {
            case 0:
                break;
            case 1:
                requestLoginForPrdDetail(getContext());
                EventBus.getDefault().post(new LoginEvent());
                return;
            case 2:
                String url = AppContextHolder.toUrl(new LinkEvent(withPrd.cmpsPrdNo, withPrd.mastPrdOptNo, isAdultPrd, "Detail_top"));
                EventBus.getDefault().post(new OptionNoticeEvent(2, url));
                return;
            case 3:
                showAlert(getContext().getString(StringRes.ADULT_ONLY_MSG));
                return;
            default:
                return;
        }

        String prdNo = withPrd.cmpsPrdNo;
        String prdOptNo = withPrd.mastPrdOptNo;

        int maxOrdQty = 0;
        int stockQty = 0;
        CmpsPrdOpt cmpsPrdOpt = withPrd.getMastCmpsPrdOpt();

        if (cmpsPrdOpt != null) {
            if (cmpsPrdOpt.ordDdStdMaxOrdQty != null) {
                maxOrdQty = StringUtils.toInt(cmpsPrdOpt.ordDdStdMaxOrdQty);
            }
        }
        if (cmpsPrdOpt != null) {
            if (cmpsPrdOpt.stockQty != null) {
                stockQty = StringUtils.toInt(cmpsPrdOpt.stockQty);
            }
        }
        // price holds the quantity limit: the smaller of stock and daily max, or dealMaxQty for
        // deal products. Example: stock 4 and daily max 10 give 4. Missing values count as 0,
        // which blocks any increase.
        int price = Math.min(stockQty, maxOrdQty);
        if (!TextUtils.isEmpty(dealTpCd)) {
            // 딜 상품일 경우
            price = dealMaxQty;
        }

        if (cartInfoItemList != null) {
            for (CartInfoItem item : cartInfoItemList) {
                if (item.prdNo.equals(prdNo) && item.prdOptNo.equals(prdOptNo)) {
                    // If a PCS row matches, its plus button is pressed while below the limit;
                    // package products change nothing.
                    for (PcsNormalCartItemViewHolder pcsNormalCartItemViewHolder : pcsCartItemViewHolders) {
                        if (pcsNormalCartItemViewHolder.prd.prdNo.equals(prdNo)
                                && pcsNormalCartItemViewHolder.prd.getPrdOptNo().equals(prdOptNo)) {
                            if(isPackagePrd == false){
                                int ordQty = StringUtils.toInt(pcsNormalCartItemViewHolder.cartInfoItem.ordQty);
                                if (ordQty < price) {
                                    PcsNormalCartItemViewHolder.getBinding(pcsNormalCartItemViewHolder).countLayout.plusButton.performClick();
                                } else {
                                    alertMessage(getMaxQtyMessage(price+""));
                                }
                            }
                            return;
                        }
                    }

                    // A matching normal row gains one unit, as in prdSameItemCountPlus.
                    int ordQty = StringUtils.toInt(item.ordQty);
                    NormalCartItemViewHolder viewHolder = findViewHolderByCartInfoItem(item);
                    if (ordQty < price) {
                        item.ordQty = String.valueOf(ordQty + 1);
                        if (viewHolder != null) {
                            requestPrdOptPrc(viewHolder);
                            EventBus.getDefault().post(new CartItemChangeEvent(
                                                                                      CartItemChangeEvent.Action.PLUS,
                                                                                      viewHolder
                            ));
                        }
                    } else {
                        alertMessage(getMaxQtyMessage(price+""));
                    }
                    return;
                }
            }
        }

        // A new add-on marks the flag and fetches its detail data as an add-on row.
        withPrdFlag = true;
        requestDetailInfoAjax(null, prdNo, prdOptNo, "prdActionBarOptRst"
                              , true);
    }

    /**
     * Positive dy shrinks the box; zero or negative restores it.
     */
    public void onScroll(int dy) {
        if (dy > 0) {
            shrink();
        } else {
            restore();
        }
    }

    /**
     * A list that cannot scroll further down restores the box as well.
     */
    protected void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        state = newState;
        if (!recyclerView.canScrollVertically(1)) {
            hitBottom();
        }
    }

    protected void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        onScroll(dy);
    }

    /**
     * Posts true when no PCS row's option button is enabled, which includes having no PCS rows,
     * and false as soon as one is enabled.
     */
    public void pcsCalculator(){
        boolean isEpild = true;
        for(PcsNormalCartItemViewHolder pcsitem:pcsCartItemViewHolders){
            if(PcsNormalCartItemViewHolder.getBinding(pcsitem).optionButton.isEnabled())
                isEpild = false;
        }

        EventBus.getDefault().post(new PcsSelectionStateEvent(isEpild));
    }


    /**
     * Clears all row lists and items and zeroes the totals. It removes views only from
     * itemContainer and leaves isQuickPayVisibleList, the estimated-price button and the package
     * count label as they are.
     */
    public void reset() {
        if (bindingOptionNormalList.itemContainer != null) {
            bindingOptionNormalList.itemContainer.removeAllViews();
        }
        if (packageItemViewHolders != null) packageItemViewHolders.clear();
        if (cartItemViewHolders != null) cartItemViewHolders.clear();
        if (cartInfoItemList != null) cartInfoItemList.clear();
        if (pcsCartItemViewHolders != null) pcsCartItemViewHolders.clear();
        if (prdDtlPromInfoList != null) prdDtlPromInfoList.clear();
        countAll = 0;
        salePrcAll = 0;
        salePrcGlblAll = 0;
    }

    /**
     * Shows the header and content again; shrink hides the option box and the bottom bar.
     */
    public void restore() {
        show(binding.headerLayout.getRoot());
        show(binding.contentLayout);
    }

    public void setLDFService(LDFService ldfService) {
        this.ldfService = ldfService;
    }

    /**
     * Entry point for each product's data. It copies product and mode fields, sets up deal
     * handling and the button set, then builds the package rows on the first call or the normal
     * selectors and first row. With isAddNewPrd, an option already present returns early and also
     * skips the final button setup. The quick-pay, reservation and alcohol button states are
     * applied last, in that order.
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
        // Each call appends one flag, so the quick-pay button stays hidden while any call has
        // passed false.
        this.isQuickPayVisibleList.add(isQuickPayVisible);
        this.bindingCartAndPurchase.buyButtonText.setText(getContext().getString(R.string.combo_add));
        this.baseUrl = prdDetailDataManager.getPrdDetail().getBaseUrl();

        if (dealInfo != null && !TextUtils.isEmpty(dealInfo.dealTpCd)) {
            this.dealTpCd = dealInfo.dealTpCd;
            if (dealController == null) {
                dealController = new DealEventOrderController(getContext(), ldfService);
            }
            // Deal-type products use the personal max buy quantity; others use maxQty.
            dealMaxQty = prdDetailDataManager.isDealType() ? StringUtils.toInt(dealInfo.prsnMaxBuyQty) : maxQty;
        }

        if (prdDetailDataManager.isDealType()) {
            bindingCartAndPurchase.cartButton.setVisibility(View.GONE);
            bindingCartAndPurchase.buyButton.setVisibility(View.GONE);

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

        isPackagePrd = "02".equals(prd.prdTpSctCd);

        reserveSetting(prd);

        // The domestic-only notice is hidden only for English on the production server.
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
            for (PkgPrdInfo pkgPrdInfo : pkgPrdInfos) {
                packageOptionInfo.put(pkgPrdInfo.prdNo, pkgPrdInfo.prdChocOpt);
            }

            bindingOptionBox.packageOptionLayout.getRoot().setVisibility(View.VISIBLE);
            // Package rows are built only once per instance. A later call goes straight to the
            // component option update below.
            if (cartInfoItemList == null) {
                cartInfoItemList = new ArrayList<>();
                packageItemViewHolders = new ArrayList<>();

                pkgPrd = prd;
                pkgPrdDtlPromInfo = prdDtlPromInfo;
                addAllPkgPrd(prd, prdDtlPromInfo);

                // The count label starts at the minimum buy quantity, or 1 when that is not
                // positive.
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
                        // The floor is the minimum buy quantity, or 1 when that is not positive.
                        // At the floor a tap does nothing and shows no alert. Example: floor 2 and
                        // count 3 give 2, and countAll and the totals follow.
                        int minQty = PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinBuyQty() > 0
                                ? PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinBuyQty() : 1;
                        int quantity = StringUtils.toInt(PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.getText().toString());
                        if (quantity > minQty) {
                            int value = quantity - 1;
                            PrdOptionBoxLayout.getPackageCountHandleContainer(PrdOptionBoxLayout.this).countText.setText(String.valueOf(value));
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
                        // The ceiling is getMinQty() of the current package info. At or above
                        // it, a tap shows the max-quantity alert and the count stays the same.
                        int maxQty = PrdOptionBoxLayout.getPkgPrdDtlPromInfo(PrdOptionBoxLayout.this).getMinQty();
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

            // Re-applies component options stored in the data manager to the matching package
            // rows.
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

            // This is the product's own option flag, not membership in pcsList.
            boolean isPcsOption = "Y".equalsIgnoreCase(prd.getPrdOptYn());
            PrdChocOpt prdChocOpt = prd.prdChocOpt;
            int prdOptCount = prdChocOpt.prdChocOptCnt;
            if (isPcsOption) {
                TextView tv = bindingOptionNormalSelector.optionSelector.getRoot().findViewById(R.id.tv_opt_title);
                String optTitle;
                // Two-level products join both group names in the title. Example: Color and Size
                // give "Color / Size".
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

                if (isPcsOption == false) {
                    bindingOptionNormalSelector.selectorLayout.setVisibility(View.GONE);
                    bindingOptionNormal.optionContainer.setPadding(0, 0, 0, 0);
                }
            } else {
                List<WithPrd> addPrdList = prd.addPrdList;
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

            // First row: the lists are created and the current option is looked up. A two-level
            // option takes its first-level name from addInptVal1, or from a lookup when that is
            // empty.
            if (cartInfoItemList == null || cartInfoItemList.isEmpty()) {
                cartInfoItemList = new ArrayList<>();
                cartItemViewHolders = new ArrayList<>();
                initEstimatedPriceBtn();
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
                // A PCS-discounted product goes to pcsAddPrd when its option is in pcsList or it
                // is an off product; everything else goes through the deal checks.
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

        if (!isQuickPayVisibleList.contains(false)) {
            setQuickPayButton(qckPayInfo, baseUrl);
        }

        if (isReserve) {
            setReserveButton();
        }

        if (isAlcohol) {
            setAlcoholButton();
        }

        // Depends on the layout state left by the button setup above.
        if (bindingCartAndPurchase.quickPayLayout.getVisibility() == View.VISIBLE) {
            setButtonHeight();
        }

    }

    public void setRequestCanceler(RequestCanceler requestCanceler) {
        this.requestCanceler = requestCanceler;
    }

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
     * Amount type 01 for plain unit prices and 02 for discounted amounts.
     */
    private String getAmtTpCd(boolean isAmount) {
        if (isAmount) {
            return "01";
        }
        return "02";
    }

    private String getOffParam() {
        return prdMode == 1004 ? "off" : "";
    }

    private boolean isOffPrd() {
        int prdMode = this.prdMode;
        return prdMode == 1003 || prdMode == 1004;
    }

    public RecyclerView.OnScrollListener getScrollDelegate() {
        return scrollDelegate;
    }

    /**
     * Needed by showShipChoiceBottomSheet to show the country sheet.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    // Row for one selected option: name, count controls, delete and PCS discount info.
    class PcsNormalCartItemViewHolder {
        private NormalCartItemBinding binding;
        CartInfoItem cartInfoItem;
        PrdDtlPromInfo prdDtlPromInfo;
        Prd prd;
        /**
         * Server amounts for this row at its current quantity, set by the price callbacks and
         * summed by requestCurFormat. They stay zero until the first response.
         */
        BigDecimal pcsSrpAmt = new BigDecimal(0);
        BigDecimal pcsCrcAmt = new BigDecimal(0);
        boolean isTogetherPrd = false;

        PcsNormalCartItemViewHolder(NormalCartItemBinding binding) {
            this.binding = binding;
        }

        /**
         * Writes the item quantity to the label. With visible true it opens the change popup and
         * enables the change controls, which must be tapped to reprice the row.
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

        /**
         * Writes the label, then forwards visible, or false when the count helper returns 0, to
         * the box's estimated-price toggle.
         */
        private void setCountChangeExpectedButton(boolean visible) {
            binding.layoutCount.tvCount.setText(cartInfoItem.ordQty);
            visible = getCartItemCount(PrdOptionBoxLayout.this, countAll) == 0 ? false : visible;
            invokeSetEnabledEstimatedPriceBtn(PrdOptionBoxLayout.this, visible);
        }

        private void showCountChangePopup() {
            binding.layoutCountChangePopup.setVisibility(VISIBLE);
        }

        /**
         * Binds the row: name, hidden PCS details, option label when showCount is set, count
         * starting at the minimum buy quantity, then the first price request (the necktie request
         * for type 04). Plus and minus only change the item quantity and mark a pending change;
         * the new price is fetched when the change button is tapped.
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
            invokeSetTextWithColoredPipes(PrdOptionBoxLayout.this, binding.tvPcsDscntMsg, prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntMsg);

            if(isAlcohol(PrdOptionBoxLayout.this)) {
                binding.tvAlcoholNotice.setVisibility(VISIBLE);
                binding.tvAlcoholNotice.setText("주류예약은 인천공항 제2터미널 출국인 경우에만 가능합니다.");
            }

            if (showCount) {
                binding.tvOptionName.setVisibility(VISIBLE);
                if (selectedPrdChocOptItem != null) {
                    String addInptVal1 = prd.prdChocOpt.getAddInptVal1();
                    String option1 = "";
                    String option2;
                    int maxOrderableCount;

                    // With two levels, the first-level name comes from the item matching the
                    // product's first input value, group and item codes.
                    if (2 == prd.prdChocOpt.prdChocOptCnt) {

                        for (PrdChocOptItem prdChocOptItem1 : prd.prdChocOpt.prdChocOpt1List) {
                            if (addInptVal1.equals(prdChocOptItem1.addInptVal)) {
                                if (prd.prdChocOpt.getPrdOptGrpCd1().equals(prdChocOptItem1.prdOptGrpCd) &&
                                        prd.prdChocOpt.getPrdOptItemCd1().equals(prdChocOptItem1.prdOptItemCd)) {
                                    option1 = prdChocOptItem1.prdChocOptNm;
                                }
                            }
                        }

                        option2 = selectedPrdChocOptItem.prdChocOptNm;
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

                    if (1 == prd.prdChocOpt.prdChocOptCnt) {
                        for (PrdChocOptItem prdChocOptItem1OneOpt : prd.prdChocOpt.prdChocOpt1List) {
                            // For one level, the first item matching on input value, group and
                            // item code, or directly on option number, supplies the label.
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


            // The floor is getMinBuyQty() and the plus ceiling getMinQty(), both captured once
            // here. Example: floor 1, ceiling 3 and count 3: plus shows the max message.
            final int finalMinBuyQty = prdDtlPromInfo.getMinBuyQty();
            binding.layoutCount.tvCount.setText(String.format(Locale.US, "%d", finalMinBuyQty));
            final int finalMaxOrderableCount = prdDtlPromInfo.getMinQty();

            if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                invokeRequestPcsNecktieOptPrc(PrdOptionBoxLayout.this, this, false);
            } else {
                invokeRequestPcsOptPrc(PrdOptionBoxLayout.this, this);
            }

            binding.layoutExtraInfo.setVisibility(isEnglish(PrdOptionBoxLayout.this ) && LotteApplication.deviceType.isEnglish() ? GONE : VISIBLE);

            binding.layoutCount.btnMinus.setOnClickListener((view) -> {
                binding.layoutCount.layoutCountInput.setVisibility(View.GONE);
                binding.layoutCount.layoutCountInput.clearFocus();

                String newCountString = binding.layoutCount.tvCount.getText().toString();
                int newCount = StringUtils.toInt(newCountString);

                if (newCount > finalMinBuyQty) {
                    newCount -= 1;
                    cartInfoItem.ordQty = String.valueOf(newCount);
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


            // Removes one quick-pay flag equal to this row's; remove with a Boolean drops the
            // first equal element, not an index. The button is shown again if no false remains.
            // The row and item are dropped, and for type 04 the necktie entry is removed and the
            // remaining rows are repriced.
            binding.btnDelete.setOnClickListener(view -> {
                boolean isLastItem = false;
                if (prdDtlPromInfo.qckPayInfo != null)
                    isLastItem = "Y".equalsIgnoreCase(prdDtlPromInfo.qckPayInfo.liquidityYn);
                boolean isDeletedItemUsedQuickPayBtn = false;
                if (prdDtlPromInfo.qckPayInfo != null)
                    isDeletedItemUsedQuickPayBtn = "Y".equalsIgnoreCase(prdDtlPromInfo.qckPayInfo.quickPayUseYn);

                if (!getQuickPayVisibleList(PrdOptionBoxLayout.this).isEmpty())
                    getQuickPayVisibleList(PrdOptionBoxLayout.this).remove(isDeletedItemUsedQuickPayBtn);

                if (!isDeletedItemUsedQuickPayBtn && !getQuickPayVisibleList(PrdOptionBoxLayout.this).contains(false))
                    invokeQuickPayVisible(PrdOptionBoxLayout.this);

                getBindingOptionNormalList(PrdOptionBoxLayout.this).layoutItems.removeView(binding.getRoot());

                cartInfoItemList.remove(cartInfoItem);
                pcsCartItemViewHolders.remove(this);

                if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {
                    int position = invokeGetRemoveNecktieIndex(PrdOptionBoxLayout.this, getPrdDtlPromInfoList(PrdOptionBoxLayout.this), prd.getPrdOptNo());
                    getPrdDtlPromInfoList(PrdOptionBoxLayout.this).remove(position);
                    invokeRequestPcsNecktieOptPrc(PrdOptionBoxLayout.this, this, true);
                }

                refreshPrice(PrdOptionBoxLayout.this);
                getLastItemDscntRt();
                pcsCalculator();
                if (invokeIsOnlyOtherPCSDiscount(PrdOptionBoxLayout.this)) {
                    setCountChangeExpectedButton(true);
                }
            });
            ViewExtensionsKt.setupClickableView(binding.btnDelete, null, null);

            // Hides the popup, requests the row's price at its new count, and turns the change
            // controls off again.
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

            // Mode 1001 with section code 02 or 03 opens the tooltip with the whole item list;
            // other cases open it for this product only.
            binding.btnPcsInfo.setOnClickListener(v -> {
                String gspYn = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntSctCd;
                if (getPrdMode(PrdOptionBoxLayout.this) == 1001
                        && ("02".equals(gspYn) || "03".equals(gspYn))) {
                    PcsWebViewTooltip p = new PcsWebViewTooltip(getContext(), v, "1", cartInfoItemList, gspYn, prd, prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty, getSelBrchNo2(PrdOptionBoxLayout.this));
                } else {
                    PcsWebViewTooltip p = new PcsWebViewTooltip(getContext(), v, "1", prd, prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.qty, getSelBrchNo2(PrdOptionBoxLayout.this));
                }
            });

            binding.btnPcsInfoLink.setOnClickListener(v1 -> binding.btnPcsInfo.performClick());

            if(showCount && !getWithPrdFlag(PrdOptionBoxLayout.this)) {
                EventBus.getDefault().post(new PrdOptNoChangeEvent(prd.getPrdOptNo()));
            }

        }

    }

    /**
     * Row for one normal option or add-on. It shows the name, option label and price for its
     * quantity, and posts CartItemChangeEvent on plus, minus and delete so onChangeCartItem keeps
     * the totals.
     */
    class NormalCartItemViewHolder {

        CartInfoItem cartInfoItem;
        Prd prd;
        PrdDtlPromInfo prdDtlPromInfo;
        /**
         * Global-currency unit amount set in setData. onChangeCartItem multiplies it by the
         * quantity change.
         */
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
         * Adjusts the price and quantity margins in dp.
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
         * Alcohol rows show the notice and add padding around the count.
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

        /**
         * Binds the row and wires its count and delete handlers. The option label comes from the
         * chosen option, from the product's selected option, or from its input values when
         * isMakeSelectedCartItem is false.
         */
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
                // With no chosen option, the label uses the product's own selected option, matched
                // by input value and codes or by option number.
                if (null == selectedChocOpt) {
                    PrdChocOpt optPrd = prd.prdChocOpt;
                    String prdOpt1Nm = "";
                    String prdOpt2Nm = "";
                    PrdChocOptItem selectedOption = null;
                    if (1 == optPrd.prdChocOptCnt) {
                        for (PrdChocOptItem prdChocOptItem : optPrd.prdChocOpt1List) {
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
                if (name1.isEmpty() && name2.isEmpty()) {
                    binding.optionText.setVisibility(GONE);
                }
            }

            int minBuyQty = prdDtlPromInfo.getMinBuyQty();
            binding.qtyLayout.qtyText.setText(String.format(Locale.US, "%d", minBuyQty));
            PrdDtlDscntInfo prdDtlDscntInfo = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo;
            int minQty = prdDtlPromInfo.getMinQty();

            // The shown price is the unit amount times the minimum buy quantity. Example: unit 20
            // and min buy 2 show $40 after formatting.
            final BigDecimal goodsPrice = isAmtUnt(prd) ? prd.saleUntPrc : prdDtlDscntInfo.srpSvmnUseAmt;
            final double tempValue = minBuyQty * goodsPrice.doubleValue();
            final BigDecimal totalAmount = BigDecimal.valueOf(tempValue);

            final BigDecimal goodsPriceGlbl = isAmtUnt(prd) ? prd.saleUntPrcGlbl : prdDtlDscntInfo.glblSvmnUseAmt;
            final double tempValueGlbl = minBuyQty * goodsPriceGlbl.doubleValue();
            final BigDecimal totalAmountGlbl = BigDecimal.valueOf(tempValueGlbl);

            final String formatTotalAmount = PriceFormatter.formatPrice(totalAmount);
            String formatTotalAmountGlbl = PriceFormatter.formatGlobalPrice(binding.prdNameText.getContext(), totalAmountGlbl);
            this.glblSrpAmt = goodsPriceGlbl;

            binding.priceText.setText(String.format("$%s", formatTotalAmount));
            binding.globalPriceText.setText(String.format("%s", formatTotalAmountGlbl));
            // The global price is hidden for English on the global server.
            binding.globalPriceText.setVisibility((isEnglish() && LotteApplication.serverEnvironment.isGlobalServer()) ? GONE : VISIBLE);

            binding.qtyLayout.minusButton.setOnClickListener(v -> {
                binding.qtyLayout.qtyInput.setVisibility(GONE);
                binding.qtyLayout.qtyInput.clearFocus();

                int crrOrdQty = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                // Below or at the floor the min message shows. Otherwise the item is updated,
                // repriced and a MINUS event posted.
                if (crrOrdQty > minBuyQty) {
                    --crrOrdQty;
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

                // sumCnt is the number of items plus this row's count minus one. Example: 2 items
                // and count 3 give 4; with an alcohol limit of 4 the alert shows.
                if(isAlcohol){
                    int itemCnt = cartInfoItemList.size();
                    int currentSelectedCnt = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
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
                    // Deal products apply the same sum against dealMaxQty.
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
                        int crrOrdQty = StringUtils.toInt(binding.qtyLayout.qtyText.getText().toString());
                        // Without alcohol or deal rules, the ceiling is getMinQty().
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

            // Fixes the quick-pay flags first. The DELETE event then removes the view, holder and
            // item in onChangeCartItem.
            binding.deleteButton.setOnClickListener(v -> {

                //빠른결제가 제공된 마지막 상품인지 찾기 위해
                boolean isQckPay = false;
                QckPayInfo qckPayInfo = prdDtlPromInfo.qckPayInfo;
                if (null != qckPayInfo) {
                    if ("Y".equalsIgnoreCase(qckPayInfo.quickPayUseYn)) {
                        isQckPay = true;
                    }
                }
                if (!getQuickPayVisibleList().isEmpty()) getQuickPayVisibleList().remove(isQckPay);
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

    /**
     * Row for one package component. Its option button posts ShowPackageEvent, and the chosen
     * option comes back through onOptionSelected or updateData.
     */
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
                // With an option tree and a master option, the item's option number is replaced by
                // the master option's, and the label shows that option, marked when sold out.
                if (null != withPrd.cmpsPrdOpt && null != withPrd.getMastCmpsPrdOpt()) {
                    CmpsPrdOpt mastCmpsPrdOpt = withPrd.getMastCmpsPrdOpt();
                    this.cartInfoItem.prdOptNo = mastCmpsPrdOpt.prdOptNo;
                    boolean isSoldout = "Y".equalsIgnoreCase(mastCmpsPrdOpt.soYn);
                    binding.optionNameText.setText(mastCmpsPrdOpt.prdChocOptNm);
                    if (isSoldout) {
                        binding.optionNameText.append(String.format(" (%s)", getTemporarilySoldOut()));
                    }
                }
                binding.optionButton.setOnClickListener(v -> {
                    EventBus.getDefault().post(new ShowPackageEvent(withPrd));
                });
                ViewExtensionsKt.setupClickable(binding.optionButton, null, null);
            }
        }

        /**
         * Re-reads the component's selected option from the data manager kept by setOptionBox and
         * updates the item's option number and label. Each null or empty step leaves the row
         * unchanged.
         */
        public void updateData() {
            if (null != withPrd.cmpsPrdOpt) {
                if (null != getPrdDetailDataManagerForOptionBox()) {
                    if (!getPrdDetailDataManagerForOptionBox().cmpsPrdOpts.isEmpty()) {
                        CmpsPrdOpt2 cmpsPrdOpt2 = getPrdDetailDataManagerForOptionBox().cmpsPrdOpts.get(withPrd.cmpsPrdNo);
                        if (null != cmpsPrdOpt2) {
                            CmpsPrdOpt mastCmpsPrdOpt = withPrd.getMastCmpsPrdOpt(cmpsPrdOpt2.selectedOption);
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

}
