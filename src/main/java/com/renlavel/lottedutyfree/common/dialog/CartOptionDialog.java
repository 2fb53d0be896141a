/*
 * Shows a full-window cart and purchase sheet for one product. The user picks an option from one
 * or two option groups; each pick fetches that option's buy info and adds a row. The sheet keeps a
 * running item count and a dollar and local total. Rows live in CartItemList as ordinary
 * BuyItemHolder rows, repriced by the server on every quantity change, and PcsBuyItemHolder rows,
 * repriced only when their change-count button is tapped. The action buttons turn the rows into
 * CartInfoItem requests for add-to-cart or buy-now, or hand a reservation to the listener. Every
 * request is registered with requestManager and cancelled in onStop.
 */
package com.renlavel.lottedutyfree.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.math.MathUtils;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.data.sub_data.BuyOptionInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.CartLayerPop;
import com.renlavel.lottedutyfree.common.data.sub_data.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.data.sub_data.ScriptData;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt2ListResponse;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlProm;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductAmtForm;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsWebViewTooltip;
import com.renlavel.lottedutyfree.productdetail.util.ClickChangeBtnPopup;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

import anchor.AnchorHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CartOptionDialog extends Dialog {

    /**
     * Holds every DataFetcher started by this dialog so onStop can cancel them together.
     */
    private FetcherRegistry requestManager = new FetcherRegistry();
    private Context context;
    private LDFService api;
    /**
     * Server data the dialog is built from; bindOptions rereads it after each second-level pick to
     * reset the option buttons.
     */
    private CartLayerPop layerPop;
    public final String imageBaseUrl;
    private ImageRequestManager imageLoader;

    private LayoutInflater inflater;
    /**
     * Created in the constructor right after initViews, because it needs the bound
     * buyListContainer.
     */
    private CartItemList buyItemList;
    /**
     * Set through setListener; requestAddToCart skips its callback while this is null.
     */
    private OptionDialogListener listener;
    private String screenName;
    /**
     * Shared request body for refreshPcsAmount: one entry per PCS row of type "04", matched by
     * option number and carrying that row's current quantity as text.
     */
    private List<PcsPrdDtlPromInfo> pcsPromInfoList = new ArrayList<>();
    private boolean showReserve;
    private String trackCategory;
    private String trackLabel;
    /**
     * Product of layerPop; supplies the product-level fields of every CartInfoItem and the product
     * sent with group discount requests.
     */
    public Prd prd;
    /**
     * Read by both row holder constructors; holders are only built after a pick, so assigning it
     * at the end of the constructor is enough.
     */
    private boolean isEnglish;

    public CartOptionDialog(Context context, String screenName, CartLayerPop layerPop, LDFService api, String imageBaseUrl, ImageRequestManager imageLoader, Product product, boolean isSingleProduct, String trackCategory, String trackLabel, boolean showReserve) {
        super(context, R.style.AppTheme_2_Translucent);
        this.context = context;
        this.screenName = screenName;
        this.layerPop = layerPop;
        this.api = api;
        this.imageBaseUrl = imageBaseUrl;
        this.imageLoader = imageLoader;
        this.product = product;
        this.isSingleProduct = isSingleProduct;
        // Must be assigned before initViews, which reads it to show or hide the reserve button.
        this.showReserve = showReserve;

        inflater = LayoutInflater.from(getContext());
        // initViews binds every @BindView field, so no step that touches a view may run before it.
        initViews();
        buyItemList = new CartItemList(buyListContainer);

        prd = layerPop.prd;

        bindProduct(layerPop.prdDtlProm, prd);
        bindOptions(layerPop);
        // Start the totals at zero items and a zero price before any option is picked.
        updateTotalCount(0);
        updateTotalPrice(new BigDecimal(0), new BigDecimal(0));

        // support alipay(quick pay)
        boolean showAlipay = "Y".equalsIgnoreCase(layerPop.qckPayDispYn);
        // The quick-pay button needs this server flag to be Y and also the language check inside
        // showAlipayOption.
        showAlipayOption(showAlipay);
        isEnglish = "en".equalsIgnoreCase(LotteApplication.language);

        this.trackCategory = trackCategory;
        this.trackLabel = trackLabel;
    }

    /**
     * Closes whichever option list is open; the null check lets callers invoke it when none is.
     */
    private void removeOptionListView() {
        if (optionListView != null) {
            root.removeView(optionListView);
            optionListView = null;
        }
    }

    /**
     * Resets both option buttons to their group titles. The second button loses its listener here,
     * so it cannot open a list until a first-group pick loads sub-options and bindOption2 sets a
     * new one. With a single group the second button is hidden instead.
     */
    private void bindOptions(CartLayerPop layerPop) {
        PrdChocOpt option = layerPop.prd.prdChocOpt;
        bindOption1(option);

        // clear option 2
        btnOption2.setOnClickListener(null);

        if (hasTwoOptionGroups(option)) {
            setOptionTitle(tvOption2Name, layerPop.prd.prdChocOpt.prdOptGrpNm2);
        } else {
            btnOption2.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.leftGuide)
    Guideline leftGuide;
    @BindView(R.id.rightGuide)
    Guideline rightGuide;

    @BindView(R.id.btnOption1)
    View btnOption1;
    /**
     * Found inside btnOption1 in initViews, since both option buttons contain a child with the
     * same id tv_option_group_name.
     */
    TextView tvOption1Name;

    @BindView(R.id.btnOption2)
    View btnOption2;
    TextView tvOption2Name;

    @BindView(R.id.buyListContainer)
    LinearLayout buyListContainer;

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    @BindView(R.id.tvTotalDollarPrice)
    TextView tvTotalDollarPrice;

    @BindView(R.id.tvTotalLocalPrice)
    TextView tvTotalLocalPrice;

    @BindView(R.id.btnContainer)
    LinearLayout btnContainer;

    @BindView(R.id.root)
    ConstraintLayout root;

    @BindView(R.id.tvBrndName)
    TextView tvBrndName;

    @BindView(R.id.tvBrndNameEng)
    TextView tvBrndNameEng;

    @BindView(R.id.tvPrdName)
    TextView tvPrdName;

    @BindView(R.id.tvLocalPrice)
    TextView tvLocalPrice;

    @BindView(R.id.tvDollarPrice)
    TextView tvDollarPrice;

    @BindView(R.id.ivPrdImg)
    ImageView ivPrdImg;

    @BindView(R.id.flOverlayContainer)
    FrameLayout flOverlayContainer;

    @BindView(R.id.touchDetectView)
    FrameLayout touchDetectView;

    @BindView(R.id.ll_container_alipay)
    LinearLayout alipayContainer;

    @BindView(R.id.makeReserve)
    View reserve;

    /**
     * The open option list, or null; at most one list is open, and tapping either option button
     * while one is open closes it instead of opening another.
     */
    View optionListView;
    private Product product;
    /**
     * When true, trackAddToCart compares the picked option with product, and the add and buy
     * requests pass prd.prdNm as the product name; otherwise they pass an empty name.
     */
    private boolean isSingleProduct;

    /**
     * bind views here
     */
    private void initViews() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The framework requires requestWindowFeature before setContentView, and ButterKnife.bind
        // needs the inflated layout, so these three calls must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.product_detail_popup_put_in_the_cart);
        ButterKnife.bind(this);
        reserve.setVisibility(showReserve ? View.VISIBLE : View.GONE);

        tvOption1Name = btnOption1.findViewById(R.id.tv_option_group_name);
        tvOption2Name = btnOption2.findViewById(R.id.tv_option_group_name);
    }

    private void reserveProduct() {
        listener.onReserveRequested();
    }

    /**
     * Submits every row as a cart registration. It refuses when there are no rows. It also refuses
     * while any PCS row still has its change-count button enabled, which means plus or minus
     * changed that row's quantity but its discounted price has not been refreshed yet.
     */
    private void addToCart() {
        if (buyItemList.buyItemHolders.size() + buyItemList.pcsItemHolders.size() <= 0) {
            showAlert(getContext().getString(R.string.please_select_an_option_to_add_the_product_to_your_cart));
            return;
        }
        for (PcsBuyItemHolder pcsItemHolder : buyItemList.pcsItemHolders) {
            if (pcsItemHolder.changeCountBtn.isEnabled()) {
                showAlert(getContext().getResources().getString(R.string.product_detail_pcs_click_change_quantity));
                return;
            }
        }
        CartInfoRequest request = new CartInfoRequest();
        request.cartInfoList = buildCartInfoList();

        // Tracking is sent together with the request, before the server answers.
        trackAddToCart(request.cartInfoList);

        requestAddToCart(request, trackCategory, isSingleProduct ? prd.prdNm : "", trackLabel);
    }

    /**
     * Chooses how to track an add. For a single product with exactly one line whose prdOptNo
     * equals product's, it sends the two single-product calls. One line with another option, or
     * more than one line, falls back to per-line tracking. Without isSingleProduct every list goes
     * to trackCartItems, and a single product with an empty list tracks nothing.
     */
    private void trackAddToCart(List<CartInfoItem> cartInfoItems) {
        if (isSingleProduct) {
            if (cartInfoItems != null && cartInfoItems.size() == 1) {
                if (TextUtils.equals(product.prdOptNo, cartInfoItems.get(0).prdOptNo)) {
                    LotteApplication.getInstance().sendCartTma(new ScriptData(product.prdNo, product.prdNm, product.saleUntPrc + "", product.prdImgUrl, product.prdCategoryName, product.prdImgUrl));
                    LotteApplication.getInstance().sendCartScript(new ScriptData(product.prdNo, product.prdNm, product.prdCategoryName, prd.saleUntPrc + "", cartInfoItems.get(0).ordQty));
                } else {
                    trackCartItems(cartInfoItems);
                }
            } else {
                if (cartInfoItems != null && cartInfoItems.size() > 1) {
                    trackCartItems(cartInfoItems);
                }
            }
        } else {
            trackCartItems(cartInfoItems);
        }
    }

    /**
     * Sends one call per line with its product and option numbers, then two calls carrying the
     * whole list as JSON; an empty or null list sends nothing.
     */
    private void trackCartItems(List<CartInfoItem> cartInfoItems) {
        if (cartInfoItems != null && cartInfoItems.size() > 0) {
            for (CartInfoItem item : cartInfoItems) {
                LotteApplication.getInstance().sendCartTmaAjax(new ScriptData(item.prdNo, item.prdOptNo));
            }
            LotteApplication.getInstance().sendCartDataFlag(new ScriptData(false, new Gson().toJson(cartInfoItems), "", prd.prdTpSctCd));
            LotteApplication.getInstance().sendItsCartListScript(new ScriptData(prd.prdNm, "", prd.prdTpSctCd, false, new Gson().toJson(cartInfoItems)));
        }
    }

    /**
     * Applies the same guards as addToCart, then sends a buy-now request. payByAlipay only changes
     * qckPayKndCd here and the order URL built after success.
     */
    private void orderNow(boolean payByAlipay) {
        if (buyItemList.buyItemHolders.size() + buyItemList.pcsItemHolders.size() <= 0) {
            showAlert(getContext().getString(R.string.please_select_an_option_to_place_an_order_for_the_product));
            return;
        }
        for (PcsBuyItemHolder pcsItemHolder : buyItemList.pcsItemHolders) {
            if (pcsItemHolder.changeCountBtn.isEnabled()) {
                showAlert(getContext().getResources().getString(R.string.product_detail_pcs_click_change_quantity));
                return;
            }
        }
        CartBuyInfoRequest request = new CartBuyInfoRequest();
        request.cartInfoList = buildCartInfoList();
        if (payByAlipay) {
            request.qckPayKndCd = "25";
        } else {
            request.qckPayKndCd = "";
        }

        requestBuyNow(request, payByAlipay, trackCategory, isSingleProduct ? prd.prdNm : "", trackLabel);
    }

    /**
     * Adds a new ordinary row or bumps an existing one, then recomputes both totals from all rows.
     */
    private void addBuyItem(String prdOptNo, BuyOptionInfo buyOptionInfo) {
        buyItemList.addBuyItem(prdOptNo, buyOptionInfo);
        updateTotalCount(buyItemList.getTotalCount());
        Pair<BigDecimal, BigDecimal> pair = buyItemList.getTotalPrice();
        updateTotalPrice(pair.first, pair.second);
    }

    /**
     * Adds or bumps a PCS row. Its share of the price total is 0 until the row's refresh response
     * fills srpDiscountAmt and glblDiscountAmt, and that response recomputes the totals again.
     */
    private void addPcsItemWithDiscount(String prdOptNo, BuyOptionInfo buyOptionInfo) {
        buyItemList.addPcsItem(prdOptNo, buyOptionInfo);
        updateTotalCount(buyItemList.getTotalCount());
        Pair<BigDecimal, BigDecimal> pair = buyItemList.getTotalPrice();
        updateTotalPrice(pair.first, pair.second);
    }

    private PcsPrdDtlPromInfo createPcsPromInfo(String prdNo, String prdOptNo, String prdQty) {
        PcsPrdDtlPromInfo pcsPrdDtlPromInfo = new PcsPrdDtlPromInfo();
        pcsPrdDtlPromInfo.prdNo = prdNo;
        pcsPrdDtlPromInfo.prdOptNo = prdOptNo;
        pcsPrdDtlPromInfo.prdQty = prdQty;
        return pcsPrdDtlPromInfo;
    }

    /**
     * Registers the rows in the cart. A successful procRslt sends the checkout event with "1",
     * dismisses the dialog and then notifies the listener, while an unsuccessful one shows
     * failCausDesc. A null procRslt or a call to this onError changes nothing in the dialog.
     */
    private void requestAddToCart(CartInfoRequest request, String category, String productName, String label) {
        DataFetcher<RegisterCartPrdResponse> dataFetcher = new DataFetcher<>(api.registCartPrd(request), new LoadingCallback<RegisterCartPrdResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onSuccess(RegisterCartPrdResponse data) {
                ProcRslt procRslt = data.procRslt;
                if (procRslt != null) {
                    if (procRslt.isSuccess()) {
                        LotteApplication.getInstance().sendCartCheckout("1", request.cartInfoList, category, productName, label);
                        CartOptionDialog.this.dismiss();
                        if (listener != null) {
                            listener.onAddedToCart();
                        }
                    } else {
                        showAlert(procRslt.failCausDesc);
                    }
                }
            }

            @Override
            public void onError(Call<RegisterCartPrdResponse> call, Response<RegisterCartPrdResponse> response, Throwable t) {
            }
        }, context);

        subscribe(dataFetcher);

        dataFetcher.execute();
    }

    /**
     * Registers the rows for immediate purchase and, on success, posts a QueryParam with the order
     * page URL on the default EventBus; this path does not dismiss the dialog.
     */
    private void requestBuyNow(CartBuyInfoRequest request, boolean payByAlipay, String category, String productName, String label) {
        DataFetcher<RegisterCartPrdResponse> dataFetcher = new DataFetcher<>(api.registBuyNow(request), new LoadingCallback<RegisterCartPrdResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onSuccess(RegisterCartPrdResponse data) {
                ProcRslt procRslt = data.procRslt;
                if (procRslt != null) {
                    if (procRslt.isSuccess()) {
                        LotteApplication.getInstance().sendCartCheckout("0", request.cartInfoList, category, productName, label);
                        String url;
                        // Logged-in users get the new order URL, with aliquickyn=Y appended when
                        // paying by quick pay. Other users get the order URL built with "Y" and
                        // screenName, and no quick-pay flag is added.
                        if (LotteApplication.getInstance().isLoggedIn()) {
                            url = DefineUrl.getNewOrderUrl(CartOptionDialog.this.getContext());
                            //add payByAlipay flag to url
                            if (payByAlipay) {
                                url = UrlUtils.withQueryParam(url, "aliquickyn", "Y");
                            }
                        } else {
                            url = DefineUrl.getOrderUrl(CartOptionDialog.this.getContext(), "Y", null, screenName);
                        }
                        EventBus.getDefault().post(new QueryParam(url));
                    } else {
                        showAlert(procRslt.failCausDesc);
                    }
                }
            }

            @Override
            public void onError(Call<RegisterCartPrdResponse> call, Response<RegisterCartPrdResponse> response, Throwable t) {
            }
        }, context);

        subscribe(dataFetcher);

        dataFetcher.execute();
    }

    private void subscribe(DataFetcher<?> dataFetcher) {
        requestManager.register(dataFetcher);
    }

    /**
     * Builds one CartInfoItem per row: ordinary rows first in the order they were added, then PCS
     * rows in list order. Option-level fields come from each row's optionInfo, product-level
     * fields from the dialog's prd. ordQty is the row's current quantity as text.
     */
    private List<CartInfoItem> buildCartInfoList() {
        List<CartInfoItem> cartInfoItemList = new ArrayList<CartInfoItem>();
        for (BuyItemHolder holder : buyItemList.buyItemHolders.values()) {
            CartInfoItem cartInfoItem = new CartInfoItem();
            cartInfoItem.prdNo = holder.optionInfo.prdNo;
            cartInfoItem.prdOptNo = holder.optionInfo.prdOptNo;
            cartInfoItem.ordQty = "" + holder.priceRequest.qty;
            cartInfoItem.prdOptNm = holder.optionInfo.option;
            cartInfoItem.erpPrdNo = holder.optionInfo.prd.erpPrdNo;
            cartInfoItem.prdOptYn = holder.optionInfo.prd.getPrdOptYn();
            cartInfoItem.ordPrdKndCd = "01";
            cartInfoItem.nrmCatNo = prd.nrmCatNo;
            cartInfoItem.erpBrndCd = prd.erpBrndcCd;
            cartInfoItem.brndNo = prd.brndNo;
            cartInfoItem.srpUntPrc = prd.saleUntPrc;
            cartInfoItem.prdTpSctCd = prd.prdTpSctCd;
            cartInfoItemList.add(cartInfoItem);
        }

        for (PcsBuyItemHolder holderPrd : buyItemList.pcsItemHolders) {
            CartInfoItem cartInfoItem = new CartInfoItem();
            cartInfoItem.prdNo = holderPrd.optionInfo.prdNo;
            cartInfoItem.prdOptNo = holderPrd.optionInfo.prdOptNo;
            cartInfoItem.ordQty = "" + holderPrd.priceRequest.qty;
            cartInfoItem.prdOptNm = holderPrd.optionInfo.option;
            cartInfoItem.erpPrdNo = holderPrd.optionInfo.prd.erpPrdNo;
            cartInfoItem.prdOptYn = holderPrd.optionInfo.prd.getPrdOptYn();
            cartInfoItem.ordPrdKndCd = "01";
            cartInfoItem.nrmCatNo = prd.nrmCatNo;
            cartInfoItem.erpBrndCd = prd.erpBrndcCd;
            cartInfoItem.brndNo = prd.brndNo;
            cartInfoItem.srpUntPrc = prd.saleUntPrc;
            cartInfoItem.prdTpSctCd = prd.prdTpSctCd;
            cartInfoItemList.add(cartInfoItem);
        }

        return cartInfoItemList;
    }

    public void setListener(OptionDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Writes "$" plus the formatted dollar total, and the local total in parentheses; in English
     * the local text is empty.
     */
    public void updateTotalPrice(BigDecimal totalDollar, BigDecimal totalLocal) {
        String dollarText = TextFormatUtils.formatAmount(totalDollar);
        tvTotalDollarPrice.setText("$" + dollarText);

        String localText = LocaleManager.isEn() ? "" : "(" + TextFormatUtils.formatCurrency(getContext(), totalLocal) + ")";
        tvTotalLocalPrice.setText(localText);
    }

    /**
     * The count is formatted into a string resource and parsed as HTML, so that resource may carry
     * markup.
     */
    public void updateTotalCount(int count) {
        Spanned spanned = HtmlCompat.fromHtml(getContext().getString(R.string.product_detail_actionbar_bottom_option_box_total_items, count), 0);
        tvTotalCount.setText(spanned);
    }

    @OnClick(R.id.btnClose)
    public void onClickClose() {
        dismiss();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // A transparent, full-size window lets the content layout span the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Every request the dialog starts is registered, so this reaches option, price, cart and
        // buy requests alike.
        requestManager.cancel();
    }

    /**
     * Fetches buy info for the picked option and decides the row type. A pcsDscntYn of Y in any
     * case gives a PCS row; any other value, an empty value or missing promotion data gives an
     * ordinary row. Picking an option that already has a row bumps that row instead.
     */
    private void fetchOptionInfo(final PrdChocOptItem item) {
        DataFetcher<BuyOptionInfo> dataFetcher = new DataFetcher<>(api.getOptionBuyInfo(item.prdNo, item.prdOptNo), new LoadingCallback<BuyOptionInfo>(LoadingDialog.create(getContext())) {
            @Override
            public void onSuccess(BuyOptionInfo data) {
                if (data.prdDtlProm != null && data.prdDtlProm.prdDtlDscntInfo != null && !TextUtils.isEmpty(data.prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {

                    if ("Y".equalsIgnoreCase(data.prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {
                        addPcsItemWithDiscount(item.prdOptNo, data);
                    } else {
                        addBuyItem(item.prdOptNo, data);
                    }
                } else {
                    addBuyItem(item.prdOptNo, data);
                }
            }

            @Override
            public void onError(Call<BuyOptionInfo> call, Response<BuyOptionInfo> response, Throwable t) {
            }
        }, context);

        subscribe(dataFetcher);

        dataFetcher.execute();
    }

    /**
     * ll_container_alipay is the quick-pay container and leads to orderNow(true); makeReserve
     * hands off to the listener.
     */
    @OnClick({R.id.tvAddToCart, R.id.tvOrderNow, R.id.makeReserve, R.id.ll_container_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddToCart:
                addToCart();
                break;
            case R.id.tvOrderNow:
                orderNow(false);
                break;
            case R.id.ll_container_alipay:
                orderNow(true);
                break;
            case R.id.makeReserve:
                reserveProduct();
                break;
        }
    }


    public interface OptionDialogListener {
        void onAddedToCart();

        void onReserveRequested();
    }

    /**
     * Sets the header price. dsctType "01" shows the discounted amounts whenever dscRate is not
     * "0", and "03" does so only when isMembership is also true. "02" and any other type show the
     * regular amounts, and local texts are empty in English. Example: type "03", rate "10", logged
     * out shows the regular dollar price.
     */
    public void updatePriceDisplay(String dsctType, String dscRate, BigDecimal srpAmount, BigDecimal glbAmount, BigDecimal dsctAmount, BigDecimal globalDscntAmount, boolean isMembership) {
        Context context = tvDollarPrice.getContext();
        // A null rate counts as no discount.
        if (dscRate == null) {
            dscRate = "0";
        }
        // Stays true only when dsctType matched no case, so the regular price is written after the
        // switch.
        boolean dollar_null = true;
        String dollar = TextFormatUtils.formatAmount(srpAmount);
        String local = "en".equalsIgnoreCase(LotteApplication.language) ? "" : TextFormatUtils.formatCurrency(context, glbAmount);
        String dollarOff = TextFormatUtils.formatAmount(dsctAmount);
        String localOff = "en".equalsIgnoreCase(LotteApplication.language) ? "" : TextFormatUtils.formatCurrency(context, globalDscntAmount);
        switch (dsctType) {
            case "01":
                dollar_null = false;
                if (!dscRate.equalsIgnoreCase("0")) {
                    tvDollarPrice.setText("$" + dollarOff);
                    tvLocalPrice.setText(localOff);
                } else {
                    tvDollarPrice.setText("$" + dollar);
                    tvLocalPrice.setText(local);
                }
                break;
            case "03":
                dollar_null = false;
                if (isMembership && !dscRate.equalsIgnoreCase("0")) {
                    tvDollarPrice.setText("$" + dollarOff);
                    tvLocalPrice.setText(localOff);
                } else {
                    tvDollarPrice.setText("$" + dollar);
                    tvLocalPrice.setText(local);
                }
                break;
            case "02":
                dollar_null = false;
                tvDollarPrice.setText("$" + dollar);
                tvLocalPrice.setText(local);
                break;
        }
        if (dollar_null) {
            tvDollarPrice.setText("$" + dollar);
            tvLocalPrice.setText(local);
        }

    }

    /**
     * Sets the group-1 title and makes the button a toggle: it opens the group-1 list when none is
     * open, and otherwise closes the open list, whichever level that list belongs to.
     */
    private void bindOption1(final PrdChocOpt option) {
        setOptionTitle(tvOption1Name, option.prdOptGrpNm1);

        btnOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListView == null) {
                    showOptionList(1, btnOption1, option, option.prdOptTpSctCd1, option.prdChocOpt1List);
                } else {
                    root.removeView(optionListView);
                    optionListView = null;
                }
            }
        });
    }

    /**
     * Works like bindOption1 for the second group, using the item list fetched by fetchSubOptions;
     * closing the list also restores the group-2 title.
     */
    private void bindOption2(final PrdChocOpt option, final List<PrdChocOptItem> items) {
        btnOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionListView == null) {
                    showOptionList(2, btnOption2, option, option.prdOptTpSctCd2, items);
                } else {
                    root.removeView(optionListView);
                    optionListView = null;

                    setOptionTitle(tvOption2Name, option.prdOptGrpNm2);
                }
            }
        });
    }

    private void setOptionTitle(TextView tv, String text) {
        tv.setText(getContext().getString(R.string.option_selector_title, text));
    }

    /**
     * Loads the first image flagged mastImgYn Y, whose URL is imageBaseUrl, path and file name
     * joined; a null list or no flagged image leaves ivPrdImg unchanged.
     */
    private void loadMainImage(List<PrdImg> prdImgList) {
        if (prdImgList != null) {
            for (PrdImg prdImg : prdImgList) {
                if ("Y".equalsIgnoreCase(prdImg.mastImgYn)) {
                    ImageRequestBuilder<Drawable> mainRequestBuilder = imageLoader.loadUrl(imageBaseUrl + prdImg.prdImgFilePathNm + prdImg.prdImgNm);
                    mainRequestBuilder.applyNoImage01();
                    mainRequestBuilder.into(ivPrdImg);
                    break;
                }
            }
        }
    }

    private void bindProduct(PrdDtlProm prdDtlProm, Prd prd) {
        loadMainImage(prd.prdImgList);
        bindBrand(prd.brndNmGlbl, prd.brndNm);
        tvPrdName.setText(AppUtils.toSpannedHtml(prd.prdNm));
        bindPrice(prdDtlProm, prd);
    }

    /**
     * brndNmGlbl goes in the main brand view; the second view, holding brndNm, is hidden in
     * English.
     */
    private void bindBrand(String brndNmGlbl, String brndNm) {
        tvBrndName.setText(brndNmGlbl);
        tvBrndNameEng.setText(brndNm);
        if (LocaleManager.isEn()) {
            tvBrndNameEng.setVisibility(View.GONE);
        } else {
            tvBrndNameEng.setVisibility(View.VISIBLE);
        }
    }

    private void setTextView(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Being logged in is what enables the member-only discount of type "03".
     */
    private void bindPrice(PrdDtlProm prdDtlProm, Prd prd) {
        boolean isMembership = LotteApplication.getInstance().isLoggedIn();

        updatePriceDisplay(prd.dscntPrcExpWyCd
                , prdDtlProm.prdDtlDscntInfo.dscntRt
                , prd.saleUntPrc
                , prd.saleUntPrcGlbl
                , prdDtlProm.prdDtlDscntInfo.srpDscntAmt
                , prdDtlProm.prdDtlDscntInfo.glblDscntAmt
                , isMembership);
    }

    /**
     * Clicking an available item reports the pick, then closes the list.
     */
    private void bindItemClick(final int level, final PrdChocOpt option, final PrdChocOptItem optionItem, View item, TextView tvName) {
        tvName.setText(optionItem.prdChocOptNm);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionSelected(level, option, optionItem);
                // When onOptionSelected has already closed the list, this call finds
                // optionListView null and does nothing.
                removeOptionListView();
            }
        });
    }

    /**
     * One row per ordinary option, keyed by prdOptNo in CartItemList. priceRequest holds the row's
     * unit amounts and its confirmed quantity, which getTotalPrice, getTotalCount and
     * buildCartInfoList read.
     */
    class BuyItemHolder {
        @BindView(R.id.tvPrdName)
        TextView tvPrdName;

        @BindView(R.id.tvOptionText)
        TextView tvOptionName;

        @BindView(R.id.tvCount)
        TextView tvCount;

        @BindView(R.id.tvDollarPrice)
        TextView tvDollarPrice;

        @BindView(R.id.tvLocalPrice)
        TextView tvLocalPrice;

        @BindView(R.id.ivCountMinus)
        View btnMinus;

        @BindView(R.id.ivCountPlus)
        View btnPlus;

        @BindView(R.id.pcsDiscountTitle)
        TextView pcsDiscountTitle;

        @BindView(R.id.pcsDiscountTxt)
        TextView pcsDiscountTxt;
        @BindView(R.id.pcsDiscountBtn)
        ImageView pcsDiscountBtn;
        @BindView(R.id.changeCountBtn)
        TextView changeCountBtn;
        @BindView(R.id.wrapPcsDiscountBtn)
        View wrapPcsDiscountBtn;


        View itemView;
        PrdOptPrcRequest priceRequest = new PrdOptPrcRequest();
        String prdOptNo;
        BuyOptionInfo optionInfo;

        public BuyItemHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            // The local price is hidden only when the app is in English and
            // LotteApplication.deviceType.getCrcCode() equals "USD".
            if (isEnglish && "USD".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode()))
                tvLocalPrice.setVisibility(View.GONE);
            else
                tvLocalPrice.setVisibility(View.VISIBLE);
        }


        /**
         * Starts the row at minBuyQty with the option's unit amounts, hides the PCS-only views,
         * and shows the total that priceRequest computes for that quantity.
         */
        public void bind(String prdOptNo, BuyOptionInfo buyOptionInfo) {
            this.prdOptNo = prdOptNo;
            optionInfo = buyOptionInfo;
            PrdOptPrcRequest request = priceRequest;
            request.qty = buyOptionInfo.minBuyQty;
            request.srpAmt = buyOptionInfo.prc;
            request.glblSrpAmt = buyOptionInfo.prcGlbl;
            request.amtTpCd = buyOptionInfo.amtTpCd;
            request.crcAmt = buyOptionInfo.crcAmt;
            request.glblCrCCd = buyOptionInfo.glblCrcCd;
            request.srpCrcCd = buyOptionInfo.srpCrcCd;

            hideDiscountViews();
            setCountText(buyOptionInfo.minBuyQty);
            setPrdName(buyOptionInfo.prdNm);
            setOptionName(buyOptionInfo.option);
            setTotalPrice(priceRequest.getTotalSrpAmount(), priceRequest.getTotalGlblSrpAmount());
        }

        private void hideDiscountViews() {
            pcsDiscountTitle.setVisibility(View.GONE);
            pcsDiscountTxt.setVisibility(View.GONE);
            pcsDiscountBtn.setVisibility(View.GONE);
            changeCountBtn.setVisibility(View.GONE);
        }

        public void setTotalPrice(BigDecimal totalDollar, BigDecimal totalLocal) {
            String dollarText = TextFormatUtils.formatAmount(totalDollar);
            tvDollarPrice.setText("$" + dollarText);

            String localText = LocaleManager.isEn() ? "" : TextFormatUtils.formatCurrency(getContext(), totalLocal);
            tvLocalPrice.setText(localText);
        }

        /**
         * Takes text already formatted by the price service, unlike setTotalPrice, which formats
         * numbers itself.
         */
        public void setPrice(String usdText, String localText) {
            tvDollarPrice.setText(usdText);
            tvLocalPrice.setText(LocaleManager.isEn() ? "" : localText);
        }

        private void setPrdName(String prdNm) {
            tvPrdName.setText(AppUtils.toSpannedHtml(prdNm));
        }

        @SuppressLint("SetTextI18n")
        private void setCountText(Integer qty) {
            tvCount.setText("" + qty);
        }

        @SuppressLint("SetTextI18n")
        private void setOptionName(String optionName) {
            tvOptionName.setText(AppUtils.toSpannedHtml(optionName));
        }

        /**
         * Checks the upper limit, then asks the server for the price at the new quantity;
         * priceRequest.qty only changes in applyQuantity when that answer arrives. Example: qty 3
         * with maxQty 3 gives 4 > 3, so an alert is shown instead.
         */
        @OnClick(R.id.ivCountPlus)
        public void onClickPlus() {
            int potentialQty = priceRequest.qty + 1;
            if (potentialQty > optionInfo.maxQty) {
                showAlert(getContext().getString(R.string.max_n_per_order_for_this_product, optionInfo.maxQty));
            } else {
                updateQuantity(prdOptNo, potentialQty, priceRequest);
            }
        }

        /**
         * Used by CartItemList when the same option is picked again, so a repeat pick obeys the
         * same maximum and goes through the same price request.
         */
        public void plusOnce() {
            onClickPlus();
        }

        /**
         * Going below minBuyQty is ignored without a message. Example: minBuyQty 1 and qty 1 give
         * 0, so nothing happens.
         */
        @OnClick(R.id.ivCountMinus)
        public void onClickMinus() {
            int potentialQty = priceRequest.qty - 1;
            if (potentialQty >= optionInfo.minBuyQty) {
                updateQuantity(prdOptNo, potentialQty, priceRequest);
            }
        }

        @OnClick(R.id.btn_close)
        public void onClickDelete() {
            buyItemList.removeBuyItem(prdOptNo);
        }

        /**
         * Called from a successful price response; both amounts arrive as HTML and are shown as
         * plain text.
         */
        public void applyQuantity(int newQuantity, CurFormatResponse data) {
            priceRequest.qty = newQuantity;
            setCountText(priceRequest.qty);
            setPrice(HtmlCompat.fromHtml(data.prcAmt, 0).toString(), HtmlCompat.fromHtml(data.glblAmt, 0).toString());
        }
    }

    /**
     * Row for an option flagged for PCS discount. Plus and minus change its quantity locally, and
     * its price is refreshed only through changeCountBtn. srpDiscountAmt and glblDiscountAmt hold
     * the row's amounts as last returned by the server and start at 0.
     */
    class PcsBuyItemHolder {
        @BindView(R.id.tvPrdName)
        TextView tvPrdName;

        @BindView(R.id.tvOptionText)
        TextView tvOptionName;

        @BindView(R.id.tvCount)
        TextView tvCount;

        @BindView(R.id.tvDollarPrice)
        TextView tvDollarPrice;

        @BindView(R.id.tvLocalPrice)
        TextView tvLocalPrice;

        @BindView(R.id.ivCountMinus)
        View btnMinus;

        @BindView(R.id.ivCountPlus)
        View btnPlus;

        @BindView(R.id.pcsDiscountTitle)
        TextView pcsDiscountTitle;

        @BindView(R.id.pcsDiscountTxt)
        TextView pcsDiscountTxt;
        @BindView(R.id.pcsDiscountBtn)
        ImageView pcsDiscountBtn;
        @BindView(R.id.changeCountBtn)
        TextView changeCountBtn;
        @BindView(R.id.wrapPcsDiscountBtn)
        View wrapPcsDiscountBtn;

        View itemView;
        PrdOptPrcRequest priceRequest = new PrdOptPrcRequest();
        String prdOptNo;
        BuyOptionInfo optionInfo;
        PrdDtlProm prdDtlProm;
        BigDecimal srpDiscountAmt = new BigDecimal(0);
        BigDecimal glblDiscountAmt = new BigDecimal(0);
        /**
         * Built by setPcsPrd in bind; when it is null, both refresh methods stop after changing
         * the discount views' visibility.
         */
        Prd prd;

        public PcsBuyItemHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

            if (isEnglish && "USD".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode()))
                tvLocalPrice.setVisibility(View.GONE);
            else
                tvLocalPrice.setVisibility(View.VISIBLE);

        }


        /**
         * Fills priceRequest from the option info at minBuyQty and starts a price refresh. Type
         * "04" is priced in the group request of refreshPcsAmount; any other type is priced alone
         * by refreshPcsPrice.
         */
        public void bind(String prdOptNo, BuyOptionInfo buyOptionInfo) {
            this.prdOptNo = prdOptNo;
            this.optionInfo = buyOptionInfo;
            this.prd = buyOptionInfo.setPcsPrd();

            priceRequest.qty = buyOptionInfo.minBuyQty;
            priceRequest.srpAmt = buyOptionInfo.prcAmt;
            priceRequest.glblSrpAmt = buyOptionInfo.glblAmt;
            priceRequest.amtTpCd = buyOptionInfo.amtTpCd;
            priceRequest.crcAmt = buyOptionInfo.crcAmt;
            priceRequest.glblCrCCd = buyOptionInfo.glblCrcCd;
            priceRequest.srpCrcCd = buyOptionInfo.srpCrcCd;
            // Without a Prd the type falls back to "01", which takes the per-row refresh path
            // below.
            if (prd != null)
                priceRequest.prdTpSctCd = prd.prdTpSctCd;
            else
                priceRequest.prdTpSctCd = "01";
            prdDtlProm = buyOptionInfo.prdDtlProm;

            if ("04".equalsIgnoreCase(priceRequest.prdTpSctCd)) {
                refreshPcsAmount(this, false);
            } else {
                refreshPcsPrice(this);
            }

            setCountText(buyOptionInfo.minBuyQty);
            setPrdName(buyOptionInfo.prdNm);
            setDiscountText();

            setDiscountMsg(buyOptionInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntMsg);
            setOptionName(buyOptionInfo.option);
        }

        private void setDiscountMsg(String discountMsg) {
            pcsDiscountTxt.setText(discountMsg);
        }

        private void setPrdName(String prdNm) {
            tvPrdName.setText(AppUtils.toSpannedHtml(prdNm));
        }

        private void setDiscountText() {
            pcsDiscountTxt.setText(optionInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntMsg);
        }

        @SuppressLint("SetTextI18n")
        private void setCountText(Integer qty) {
            tvCount.setText("" + qty);
        }

        /**
         * Shows minBuyQty, which both callers overwrite with the real count right after. With true
         * it opens the change-count hint and enables changeCountBtn, which marks the row as
         * changed but not yet repriced.
         */
        private void updateCount(boolean clickChangeCountBtn) {
            tvCount.setText("" + optionInfo.minBuyQty);
            if (clickChangeCountBtn) {
                showChangeCountPopup();
                changeCountBtn.setEnabled(true);
            } else {
                changeCountBtn.setEnabled(false);
            }

        }

        @SuppressLint("SetTextI18n")
        private void setOptionName(String optionName) {
            tvOptionName.setText(optionName);
        }

        /**
         * Changes the quantity locally without a server call; the row price and the dialog totals
         * stay as they were until changeCountBtn is tapped.
         */
        @OnClick(R.id.ivCountPlus)
        public void onClickPlus() {
            int potentialQty = priceRequest.qty + 1;

            if (potentialQty > optionInfo.maxQty) {
                showAlert(getContext().getString(R.string.max_n_per_order_for_this_product, optionInfo.maxQty));
            } else {
                updateCount(true);
                priceRequest.qty = potentialQty;
                setCountText(priceRequest.qty);
            }
        }

        public void plusOnce() {
            onClickPlus();
        }

        @OnClick(R.id.ivCountMinus)
        public void onClickMinus() {
            int potentialQty = priceRequest.qty - 1;
            if (potentialQty >= optionInfo.minBuyQty) {
                updateCount(true);
                priceRequest.qty = potentialQty;
                setCountText(priceRequest.qty);
            }
        }

        /**
         * A type "04" row's entry leaves the shared list, and the group is repriced with isDelete
         * true so refreshPcsAmount does not add it back. Then the row is removed and the totals
         * recomputed.
         */
        @OnClick(R.id.btn_close)
        public void onClickDelete() {
            if ("04".equalsIgnoreCase(priceRequest.prdTpSctCd)) {
                int idx = indexOfPrdOpt(pcsPromInfoList, prdOptNo);
                pcsPromInfoList.remove(idx);
                refreshPcsAmount(this, true);
            }

            buyItemList.removePcsItem(this);
        }

        @OnClick(R.id.pcsDiscountBtn)
        public void showPopup() {
            // The tooltip reads the detail DTO's Prd; this row's Prd goes over through its JSON form.
            com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd tooltipPrd = new Gson().fromJson(new Gson().toJson(prd), com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd.class);
            PcsWebViewTooltip tooltip = new PcsWebViewTooltip(itemView.getContext(), pcsDiscountBtn, "4", tooltipPrd, priceRequest.qty.toString(), "");
            buyItemList.showItemOverlay(new AnchorHolder(tooltip.getPopView(), tooltip.getAnchor(), tooltip.getHeight()));
        }

        /**
         * Lets a tap on the wrapper open the same tooltip as the icon.
         */
        @OnClick(R.id.wrapPcsDiscountBtn)
        public void performShowPopup() {
            showPopup();
        }

        /**
         * Reprices the row at its current quantity and disables the button, which lets addToCart
         * and orderNow proceed again.
         */
        @OnClick(R.id.changeCountBtn)
        public void setPrcPrice(View view) {
            if ("04".equalsIgnoreCase(priceRequest.prdTpSctCd)) {
                refreshPcsAmount(this, false);
            } else {
                refreshPcsPrice(this);
            }
            view.setEnabled(false);
        }

        /**
         * Anchors the hint at the horizontal center of changeCountBtn's top edge, in window
         * coordinates. Example: a button at x 300 with width 100 gives anchor x 350.
         */
        private void showChangeCountPopup() {
            ClickChangeBtnPopup clickChangeBtnPopup = ClickChangeBtnPopup.create(itemView.getContext());
            clickChangeBtnPopup.setMessage(getContext().getResources().getString(R.string.product_detail_pcs_click_change_quantity));
            int[] location = new int[2];
            changeCountBtn.getLocationInWindow(location);

            Point positionOfBtn = new Point(location[0] + changeCountBtn.getWidth() / 2, location[1]);
            buyItemList.showChangeCountOverlay(new AnchorHolder(clickChangeBtnPopup.root, positionOfBtn));

        }
    }

    /**
     * Holds the rows and the container that shows them. buyItemHolders keeps insertion order,
     * which fixes the order of cart lines. The order of pcsItemHolders matters because
     * refreshPcsAmount applies answer entry i to the i-th PCS row.
     */
    class CartItemList {
        LinearLayout container;

        private LinkedHashMap<String, BuyItemHolder> buyItemHolders = new LinkedHashMap<>(1000);
        private ArrayList<PcsBuyItemHolder> pcsItemHolders = new ArrayList<>();

        public CartItemList(LinearLayout container) {
            this.container = container;
        }

        public void addBuyItem(String prdOptNo, BuyOptionInfo buyOptionInfo) {
            // A row view is inflated even for a duplicate pick; in that case it is never added to
            // the container.
            View itemView = inflater.inflate(R.layout.option_amount_and_price_item, container, false);

            // check duplication
            BuyItemHolder duplicationHolder = buyItemHolders.get(prdOptNo);
            if (duplicationHolder == null) {
                //add new item
                BuyItemHolder itemHolder = new BuyItemHolder(itemView);
                itemHolder.bind(prdOptNo, buyOptionInfo);
                buyItemHolders.put(prdOptNo, itemHolder);
                container.addView(itemView);
            } else {
                // plus count
                duplicationHolder.plusOnce();
            }
        }

        public void addPcsItem(String prdOptNo, BuyOptionInfo buyOptionInfo) {
            View itemView = inflater.inflate(R.layout.option_amount_and_price_item, container, false);

            // check duplication
            PcsBuyItemHolder pcsDuplicationHolder = null;
            for (PcsBuyItemHolder holder : pcsItemHolders) {
                // A PCS row counts as the same when both prdNo and prdOptNo match.
                if (holder.optionInfo.prdNo.equals(buyOptionInfo.prdNo) && holder.optionInfo.prdOptNo.equals(prdOptNo)) {
                    pcsDuplicationHolder = holder;
                    break;
                }
            }

            if (pcsDuplicationHolder != null) {
                pcsDuplicationHolder.plusOnce();
            } else {
                //add new PCS item
                PcsBuyItemHolder pcsItemHolder = new PcsBuyItemHolder(itemView);
                pcsItemHolders.add(pcsItemHolder);
                pcsItemHolder.bind(prdOptNo, buyOptionInfo);
                container.addView(itemView);
            }
        }

        /**
         * Removes the ordinary row for this option and recomputes both totals.
         */
        public void removeBuyItem(final String optionNo) {

            BuyItemHolder buyItemHolder = buyItemHolders.remove(optionNo);
            container.removeView(buyItemHolder.itemView);
            updateTotalCount(getTotalCount());
            Pair<BigDecimal, BigDecimal> pair = getTotalPrice();
            updateTotalPrice(pair.first, pair.second);
        }

        public void removePcsItem(PcsBuyItemHolder pcsItemHolder) {
            pcsItemHolders.remove(pcsItemHolder);
            container.removeView(pcsItemHolder.itemView);
            updateTotalCount(getTotalCount());
            Pair<BigDecimal, BigDecimal> pair = getTotalPrice();
            updateTotalPrice(pair.first, pair.second);
        }

        public BuyItemHolder getBuyItemHolder(String prdOptNo) {
            return buyItemHolders.get(prdOptNo);
        }

        /**
         * Applies a price answer to the ordinary row found by option number.
         */
        public void updateItemQuantity(final String optionNo, final int newQuantity, CurFormatResponse data) {
            BuyItemHolder buyItemHolder = getBuyItemHolder(optionNo);
            buyItemHolder.applyQuantity(newQuantity, data);
        }

        /**
         * Ordinary rows add unit amount times quantity; PCS rows add their stored amounts as they
         * are, without multiplying. Example: an ordinary row at 10.00 with qty 3 and a PCS row
         * with srpDiscountAmt 18.00 give a dollar total of 48.00.
         */
        public Pair<BigDecimal, BigDecimal> getTotalPrice() {
            BigDecimal totalDollar = new BigDecimal(0);
            BigDecimal totalLocal = new BigDecimal(0);
            for (BuyItemHolder itemHolder : buyItemHolders.values()) {
                PrdOptPrcRequest priceRequest = itemHolder.priceRequest;
                totalDollar = totalDollar.add(priceRequest.srpAmt.multiply(BigDecimal.valueOf(priceRequest.qty)));
                totalLocal = totalLocal.add(priceRequest.glblSrpAmt.multiply(BigDecimal.valueOf(priceRequest.qty)));
            }

            for (PcsBuyItemHolder pcsItemHolder : pcsItemHolders) {
                totalDollar = totalDollar.add(pcsItemHolder.srpDiscountAmt);
                totalLocal = totalLocal.add(pcsItemHolder.glblDiscountAmt);
            }

            return new Pair<>(totalDollar, totalLocal);
        }

        /**
         * Counts quantities, not rows; a PCS row's local quantity counts even before it is
         * repriced.
         */
        public int getTotalCount() {
            int totalCount = 0;
            for (BuyItemHolder itemHolder : buyItemHolders.values()) {
                totalCount += itemHolder.priceRequest.qty;
            }

            for (PcsBuyItemHolder pcsItemHolder : pcsItemHolders) {
                totalCount += pcsItemHolder.priceRequest.qty;
            }

            return totalCount;
        }

        @SuppressLint("ClickableViewAccessibility")
        private void showItemOverlay(AnchorHolder viewPosition) {
            int[] location = new int[2];
            flOverlayContainer.getLocationInWindow(location);
            View tooltip = viewPosition.view;
            flOverlayContainer.removeAllViews();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(flOverlayContainer.getLayoutParams());

            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            flOverlayContainer.addView(tooltip, params);

            tooltip.setVisibility(View.INVISIBLE);

            touchDetectView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int[] touchDetectTopLoc = new int[2];
                    touchDetectView.getLocationInWindow(touchDetectTopLoc);
                    int[] tooltipLoc = new int[2];
                    tooltip.getLocationInWindow(tooltipLoc);
                    // Only the vertical position is shifted into touchDetectView's coordinates
                    // before the touch point is tested against the tooltip's bounds.
                    tooltipLoc[1] -= touchDetectTopLoc[1];
                    if (!new Rect(tooltipLoc[0], tooltipLoc[1], tooltipLoc[0] + tooltip.getWidth(), tooltipLoc[1] + tooltip.getHeight())
                            .contains((int) event.getX(), (int) event.getY())) {

                        tooltip.setVisibility(View.GONE);
                        flOverlayContainer.removeAllViews();
                        touchDetectView.removeAllViews();
                        touchDetectView.setOnTouchListener(null);
                    }
                    // Returning false leaves the touch unconsumed, so touchDetectView's own touch
                    // handling still runs.
                    return false;
                }
            });

            tooltip.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tooltip.setVisibility(View.GONE);
                    flOverlayContainer.removeAllViews();
                    touchDetectView.removeAllViews();
                    touchDetectView.setOnTouchListener(null);
                }
            });
        }

        @SuppressLint("ClickableViewAccessibility")
        private void showChangeCountOverlay(AnchorHolder viewAnchorExt) {
            int[] location = new int[2];
            flOverlayContainer.getLocationInWindow(location);
            // Window offset of the overlay container, subtracted later to turn the anchor's window
            // y into a container y.
            final int offsetTop = location[1];
            int arrowWidth = DisplayUtil.dpToPx(getContext(), 1.0F);
            final int screenWidth = AppUtils.getScreenWidth(getContext(), true);
            int paddingDp = DisplayUtil.dpToPx(getContext(), 20.0F);

            flOverlayContainer.removeAllViews();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(flOverlayContainer.getLayoutParams());

            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            flOverlayContainer.addView(viewAnchorExt.view, params);

            int x = viewAnchorExt.point.x;
            boolean isEdge = false;

            // isEdge is true when the anchor lies at least paddingDp from both screen edges; only
            // then is the hint kept paddingDp from the edges, otherwise it may touch them.
            if (x >= paddingDp && x <= screenWidth - paddingDp) {
                isEdge = true;
            }

            final View overlayView = viewAnchorExt.view;
            int edge = isEdge ? paddingDp : 0;

            touchDetectView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int[] touchDetectTopLoc = new int[2];
                    touchDetectView.getLocationInWindow(touchDetectTopLoc);
                    int[] tooltipLoc = new int[2];
                    overlayView.getLocationInWindow(tooltipLoc);
                    tooltipLoc[1] -= touchDetectTopLoc[1];
                    if (!new Rect(tooltipLoc[0], tooltipLoc[1], tooltipLoc[0] + overlayView.getWidth(), tooltipLoc[1] + overlayView.getHeight())
                            .contains((int) event.getX(), (int) event.getY())) {

                        overlayView.setVisibility(View.GONE);
                        flOverlayContainer.removeAllViews();
                        touchDetectView.removeAllViews();
                        touchDetectView.setOnTouchListener(null);
                    }
                    return false;
                }
            });

            // Width and height are only known after layout, so positioning waits for the first
            // layout pass and unregisters itself so it runs once.
            overlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    overlayView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int tooltipWidth = overlayView.getWidth();
                    float left = viewAnchorExt.point.x - tooltipWidth / 2f;
                    int offset = edge;
                    float startX = offset;
                    // This reduces to screenWidth - tooltipWidth - offset. Example: screen 1080,
                    // offset 60, width 400 and anchor x 1000 give left 800, which clamps to 620.
                    float endX = (float) (screenWidth - tooltipWidth - offset - offset) + offset;
                    left = MathUtils.clamp(left, startX, endX);
                    overlayView.setX(left);

                    // The hint's bottom sits at the anchor's y, so the hint appears just above the
                    // button.
                    float top = viewAnchorExt.point.y - offsetTop - overlayView.getHeight();
                    overlayView.setY(top);

                    View ivBoxArrow = overlayView.findViewById(R.id.ivBoxArrow);

                    // Arrow x inside the hint, centered on the anchor and kept arrowWidth from the
                    // left and twice that from the right. Continuing the example with a 30 px
                    // arrow and arrowWidth 3: 1000 - 620 - 15 = 365, clamped to 364.
                    left = viewAnchorExt.point.x - left - ivBoxArrow.getWidth() / 2f;
                    startX = arrowWidth;
                    endX = overlayView.getWidth() - arrowWidth - arrowWidth - ivBoxArrow.getWidth();

                    left = MathUtils.clamp(left, startX, endX);
                    ivBoxArrow.setX(left);
                }
            });

            overlayView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    overlayView.setVisibility(View.GONE);
                    flOverlayContainer.removeAllViews();
                    touchDetectView.removeAllViews();
                    touchDetectView.setOnTouchListener(null);
                }
            });
        }
    }

    /**
     * Case-insensitive search by option number; with no match it returns 0, the first index.
     */
    private int indexOfPrdOpt(List<PcsPrdDtlPromInfo> pcsPromInfoList, String prdOptNo) {
        for (int i = 0; pcsPromInfoList.size() > i; i++) {
            if (prdOptNo.equalsIgnoreCase(pcsPromInfoList.get(i).prdOptNo)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Requests the price of an ordinary row at a new quantity using a copy of its priceRequest, so
     * the row keeps its old quantity until the answer arrives; on error nothing changes.
     */
    private void updateQuantity(final String prdOptNo, final int newQuantity, PrdOptPrcRequest priceRequest) {
        // request price
        PrdOptPrcRequest request = new PrdOptPrcRequest(priceRequest);
        request.qty = newQuantity;

        DataFetcher<CurFormatResponse> dataFetcher = new DataFetcher<>(api.getPrdOptPrc(request), new LoadingCallback<CurFormatResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onSuccess(CurFormatResponse data) {
                // Updates the row first, so the totals computed next include the new quantity.
                buyItemList.updateItemQuantity(prdOptNo, newQuantity, data);
                Pair<BigDecimal, BigDecimal> pair = buyItemList.getTotalPrice();
                updateTotalCount(buyItemList.getTotalCount());
                updateTotalPrice(pair.first, pair.second);
            }

            @Override
            public void onError(Call<CurFormatResponse> call, Response<CurFormatResponse> response, Throwable t) {
            }
        }, context);

        subscribe(dataFetcher);

        dataFetcher.execute();
    }

    /**
     * Prices one PCS row alone at its current quantity. The discount views are shown before the
     * null check, so they appear even when prd is null and no request is sent. An answer for which
     * isPcsNullCheck is true is ignored. Otherwise the row's texts, amounts and discount info are
     * replaced from the answer and the totals recomputed.
     */
    private void refreshPcsPrice(final PcsBuyItemHolder pcsHolder) {
        String prdQty = pcsHolder.priceRequest.qty.toString();

        pcsHolder.pcsDiscountTitle.setVisibility(View.VISIBLE);
        pcsHolder.pcsDiscountBtn.setVisibility(View.VISIBLE);
        pcsHolder.pcsDiscountTxt.setVisibility(View.VISIBLE);

        if (pcsHolder.prd == null)
            return;
        // This LoadingCallback is built without a LoadingDialog, unlike the option and cart
        // requests.
        DataFetcher<ProductAmtForm> dataFetcher = new DataFetcher<>(api.getPrdDtlPromInfoForPrice(pcsHolder.prd, prdQty), new LoadingCallback<ProductAmtForm>() {
            @Override
            public void onSuccess(ProductAmtForm data) {
                if (data.isPcsNullCheck()) return;

                pcsHolder.tvDollarPrice.setText(data.getSaleUntPrc());
                pcsHolder.tvLocalPrice.setText(data.getSaleUntPrcGlbl(CartOptionDialog.this.getContext()));

                pcsHolder.srpDiscountAmt = data.prdDtlPromList.prdDtlDscntInfo.srpDscntAmt;
                pcsHolder.glblDiscountAmt = data.prdDtlPromList.prdDtlDscntInfo.glblDscntAmt;
                pcsHolder.prdDtlProm.prdDtlDscntInfo = data.prdDtlPromList.prdDtlDscntInfo;
                Pair<BigDecimal, BigDecimal> pair = buyItemList.getTotalPrice();
                updateTotalCount(buyItemList.getTotalCount());
                updateTotalPrice(pair.first, pair.second);
            }

            @Override
            public void onError(Call<ProductAmtForm> call, Response<ProductAmtForm> response, Throwable t) {
            }
        }, context);

        requestManager.register(dataFetcher);

        dataFetcher.execute();
    }

    /**
     * Reprices all type "04" PCS rows in one request and hides this row's discount views. Unless
     * isDelete, this row's entry in pcsPromInfoList gets its current quantity, or is appended when
     * missing. The whole list goes to the server with the dialog's prd, and answer entry i is
     * written to the i-th PCS row.
     */
    private void refreshPcsAmount(final PcsBuyItemHolder pcsHolder, boolean isDelete) {
        PcsNecktieInfo pcsInfo = new PcsNecktieInfo();

        pcsHolder.pcsDiscountTitle.setVisibility(View.GONE);
        pcsHolder.pcsDiscountBtn.setVisibility(View.GONE);
        pcsHolder.pcsDiscountTxt.setVisibility(View.GONE);
        if (pcsHolder.prd == null)
            return;
        if (!isDelete) {
            if (pcsPromInfoList.size() > 0) {
                boolean isRegister = true;
                for (int i = 0; pcsPromInfoList.size() > i; i++) {
                    if (pcsHolder.prdOptNo.equalsIgnoreCase(pcsPromInfoList.get(i).prdOptNo)) {
                        pcsPromInfoList.get(i).prdQty = pcsHolder.priceRequest.qty.toString();
                        isRegister = false;
                    }
                }
                if (isRegister)
                    pcsPromInfoList.add(createPcsPromInfo(pcsHolder.prd.prdNo, pcsHolder.prd.getPrdOptNo(), pcsHolder.priceRequest.qty.toString()));
            } else {
                pcsPromInfoList.add(createPcsPromInfo(pcsHolder.prd.prdNo, pcsHolder.prd.getPrdOptNo(), pcsHolder.priceRequest.qty.toString()));
            }
        }
        pcsInfo.prdDtlPromInfoListReq.prdDtlPromInfoList = pcsPromInfoList;
        pcsInfo.productDtlRes = prd;
        DataFetcher<ProductAmtForm> dataFetcher = new DataFetcher<>(api.getNecktiePrdDtlPromInfo(pcsInfo), new LoadingCallback<ProductAmtForm>() {
            @Override
            public void onSuccess(ProductAmtForm data) {
                if (data.isPcsNullCheck()) return;
                for (int i = 0; data.prdDtlPromInfoList.size() > i; i++) {
                    buyItemList.pcsItemHolders.get(i).tvDollarPrice.setText(data.getNecktieDscntAmt(i));
                    buyItemList.pcsItemHolders.get(i).tvLocalPrice.setText(data.getNecktieGlbl(CartOptionDialog.this.getContext(), i));
                    buyItemList.pcsItemHolders.get(i).srpDiscountAmt = data.getSrpDscntAmt(i);
                    buyItemList.pcsItemHolders.get(i).glblDiscountAmt = data.getglblDscntAmt(i);
                }
                Pair<BigDecimal, BigDecimal> pair = buyItemList.getTotalPrice();
                updateTotalCount(buyItemList.getTotalCount());
                updateTotalPrice(pair.first, pair.second);
            }

            @Override
            public void onError(Call<ProductAmtForm> call, Response<ProductAmtForm> response, Throwable t) {
            }
        }, context);

        requestManager.register(dataFetcher);

        dataFetcher.execute();
    }

    private void fetchSubOptions(final PrdChocOptItem item) {
        // The service answers productdetail.data's copy of the option list; this dialog reads the
        // sub_data copy (same JSON keys), so the answer goes over through its JSON form.
        DataFetcher<com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt2ListResponse> dataFetcher = new DataFetcher<>(api.getPrdChocOpt2List(item.prdNo, item.prdOptGrpCd, item.prdOptItemCd, item.addInptVal), new LoadingCallback<com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt2ListResponse>(LoadingDialog.create(getContext())) {
            @Override
            public void onSuccess(com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt2ListResponse answer) {
                PrdChocOpt2ListResponse data = new Gson().fromJson(new Gson().toJson(answer), PrdChocOpt2ListResponse.class);
                ProcRslt procRslt = data.procRslt;
                if (procRslt != null) {
                    if (procRslt.isSuccess()) {
                        // The second button is bound to the items returned for the first-group
                        // pick; their list opens when the user taps it.
                        bindOption2(prd.prdChocOpt, data.prdChocOptList);
                    } else {
                        showAlert(data.procRslt.failCausDesc);
                    }
                }
            }

            @Override
            public void onError(Call<com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt2ListResponse> call, Response<com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt2ListResponse> response, Throwable t) {
            }
        }, context);

        subscribe(dataFetcher);

        dataFetcher.execute();
    }

    /**
     * Level 1 with one group adds the option at once. Level 1 with two groups shows the picked
     * name on the first button and loads the second group's items. Level 2 adds the option and
     * resets both buttons, so the next pick starts again from group 1.
     */
    private void onOptionSelected(int level, PrdChocOpt option, PrdChocOptItem item) {
        // top module
        if (level == 1 && !hasTwoOptionGroups(option)) {
            fetchOptionInfo(item);
        } else if (level == 1 && hasTwoOptionGroups(option)){
            setTextView(tvOption1Name, item.prdChocOptNm);
            removeOptionListView();
            fetchSubOptions(item);
        } else if (level == 2) {
            fetchOptionInfo(item);
            bindOptions(layerPop);
        }
    }

    /**
     * Any count other than 2 is treated as a single group.
     */
    private boolean hasTwoOptionGroups(PrdChocOpt option) {
        return 2 == option.prdChocOptCnt;
    }

    /**
     * Sold-out items are greyed and labelled through the out_of_stock string, and they get no
     * click listener, so they cannot be picked.
     */
    private void bindSoldOut(PrdChocOptItem optionItem, TextView tvName) {
        tvName.setTextColor(0xff666666);
        tvName.setText(getContext().getString(R.string.out_of_stock, optionItem.prdChocOptNm));
    }

    /**
     * Shows the message with a single confirm button that only closes the alert.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.alert_confirm, null);
        builder.create().show();
    }

    /**
     * Fills one list item as sold-out or selectable, and for option type "02" paints a color
     * swatch from prdOptVal.
     */
    private void bindOptionItem(final int level, final PrdChocOpt option, String prdOptTpSctCd, final PrdChocOptItem optionItem, View item) {
        View tvColor = item.findViewById(R.id.option_type_color);
        ImageView ivOption = item.findViewById(R.id.option_type_image);
        TextView tvName = item.findViewById(R.id.tv_option_name);
        if ("Y".equalsIgnoreCase(optionItem.soYn)) {
            bindSoldOut(optionItem, tvName);
        } else {
            bindItemClick(level, option, optionItem, item, tvName);
        }
        // 색상 지정
        if ("02".equalsIgnoreCase(prdOptTpSctCd)) {
            // A value Color.parseColor rejects, or a background that is not a GradientDrawable,
            // lands in the empty catch and leaves the swatch as it was.
            try {
                GradientDrawable gradientDrawable = (GradientDrawable) tvColor.getBackground();
                if (!TextUtils.isEmpty(optionItem.prdOptVal)) {
                    gradientDrawable.setColor(Color.parseColor(optionItem.prdOptVal));
                } else {
                    gradientDrawable.setColor(Color.parseColor("#ffffff"));
                }
            } catch (Exception e) {

            }
        } else {
            tvColor.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty item list shows nothing and leaves optionListView null, so the button's next
     * tap tries again.
     */
    private void showOptionList(final int level, View anchor, final PrdChocOpt option, final String prdOptTpSctCd, final List<PrdChocOptItem> itemList) {
        if (null != itemList && itemList.size() > 0) {
            optionListView = inflater.inflate(R.layout.option_list_scrollview, root, false);

            LinearLayout optionListContainer = optionListView.findViewById(R.id.option_select_list_container);
            for (final PrdChocOptItem optionItem : itemList) {
                View item = inflater.inflate(R.layout.option_list_item, optionListContainer, false);
                optionListContainer.addView(item);

                bindOptionItem(level, option, prdOptTpSctCd, optionItem, item);
            }
            // ConstraintSet connects views by id, so the inflated list needs a generated id before
            // it is constrained.
            optionListView.setId(ViewCompat.generateViewId());

            root.addView(optionListView);

            ConstraintSet set = new ConstraintSet();
            set.clone(root);
            // The list spans between the two guidelines and hangs from the bottom of the button
            // that opened it.
            set.connect(optionListView.getId(), ConstraintSet.LEFT, leftGuide.getId(), ConstraintSet.RIGHT, 0);
            set.connect(optionListView.getId(), ConstraintSet.TOP, anchor.getId(), ConstraintSet.BOTTOM, 0);
            set.connect(optionListView.getId(), ConstraintSet.RIGHT, rightGuide.getId(), ConstraintSet.LEFT, 0);
            set.applyTo(root);
        }
    }

    private void showAlipayOption(boolean isAlipayShow) {
        // only zh, tw can see alipay button
        String lang = LotteApplication.language;
        // When either condition fails, the container keeps the visibility its layout gives it.
        if (isAlipayShow && ("zh".equalsIgnoreCase(lang) || "tw".equalsIgnoreCase(lang))) {
            applyAlipayStyle();
        }
    }

    private void applyAlipayStyle() {
        btnContainer.setDividerDrawable(getContext().getDrawable(R.drawable.divider_h_4_5dp));
        alipayContainer.setVisibility(View.VISIBLE);
    }
}
