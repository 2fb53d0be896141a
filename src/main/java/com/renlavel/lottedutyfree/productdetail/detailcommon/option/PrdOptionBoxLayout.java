/*
 * Keeps the purchase option box under a product detail: a list of order items (cartInfoList) next
 * to holders for ordinary rows, quantity-discount (PCS) rows and package sub product rows, plus
 * running totals of quantity and of the discounted and global amounts. bindProduct builds the
 * first rows from a product and its promotion info, and later option picks arrive through
 * onItemSelected and onPackageItemClick. A pick either adds one unit to an existing row or fetches
 * the option's detail from the server and adds a new row from the response. Ordinary rows report
 * quantity changes through a CartChangeEvent posted on EventBus and handled in onChangeCartItem,
 * while PCS rows reprice through server calls; both paths end in refreshTotals, which asks the
 * server to format the footer amounts. setLDFService and setRequestCanceler must be called before
 * binding, because every fetch uses both and binding already reaches refreshTotals.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.option;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo;
import com.renlavel.lottedutyfree.common.data.dto.PcsPrdDtlPromInfo;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.OmniPrdDtlPromInfoListRequest;
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.PrdOptListItem;
import com.renlavel.lottedutyfree.common.data.dto.cart.response.RrslResData;
import com.renlavel.lottedutyfree.common.data.dto.locale.CommonLocale;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.AlcoholUtil;
import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.request.PcsNecktieInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PcsPrdOptList;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailInfoAjax;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlProm;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdInfoUseGdnc;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductAmtForm;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.QckPayInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;
import com.renlavel.lottedutyfree.common.data.cart_n_buy.CurFormatRequest;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsWebViewTooltip;
import com.renlavel.lottedutyfree.productdetail.online.data.dto.CmpsPrdOpt;

import res.R;

import app.binding.OptionBoxCartRowBinding;
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker;
import app.binding.OptionBoxQtyBinding;
import app.binding.ImageTextRowBinding;
import app.binding.OptionBoxListBinding;
import binding.OptionButtonBinding;
import app.binding.OptionBoxRowBinding;
import app.binding.OptionBoxBinding;
import app.binding.OptionBoxSectionBinding;
import app.binding.OptionBoxTripleBinding;

import app.bundle.ImageViewExtensionsKt;
import app.bundle.ViewExtensionsKt;
import app.bundle.ViewUtilsKt;

import app.config.HomeInfoStore;

import app.link.AdultCheckEvent;
import app.link.AdultCheckParams;
import app.link.UrlEvent;

import app.model.LabeledValue;

import basket.OrderCheckPresenter;

import cartmodel.CartBuyInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.event.CmpsPrdOpt2;

import event.ReserveEbtqAlcoholEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;

import com.renlavel.lottedutyfree.common.event.ErrorNoticeEvent;
import event.LoginFlowEvent;
import events.PcsCalculatorEvent;
import pcs.PcsDiscountEvent;
import com.renlavel.lottedutyfree.productdetail.event.ReloadDetailEvent;

import productdetail.option.OptionUtils;

import retrofit2.Call;
import retrofit2.Response;

import com.renlavel.lottedutyfree.productdetail.event.PrdShowOptionEvent;

import precalc.PreCalculatorOptions;

/**
 * Option box shown at the bottom of the product detail: selected options, quantities and the total price.
 */
public class PrdOptionBoxLayout extends FrameLayout
	implements CmpsPrdListView.ItemSelectListener, CmpsPrdListView.PackageItemClickListener {
	/**
	 * Tag passed to the debug logger in onItemSelected and onHitBottom.
	 */
	private static final String LOG_TAG = "PrdOptionBoxLayout";

	/**
	 * Static, so every instance of this view shares it and it keeps the value from whichever
	 * bindProduct ran last. For two-level options it holds the first-level name, and addCartRow
	 * and addPcsRow put it before the chosen option name with a slash; e.g. prefix "Red" and
	 * option "M" give "Red/M". For single-level options it is set to empty.
	 */
	private static String optionNamePrefix;
	/**
	 * Supplied through setRequestCanceler; every fetch registers its DataFetcher with
	 * cancelOnDestroy, and onDetachedFromWindow cancels them all. It must be set before the first
	 * bind, because bindProduct reaches refreshTotals and so issues a request.
	 */
	RequestCanceler requestCanceler;
	/**
	 * API used by every price, detail and format request here; set through setLDFService before
	 * binding, for the same reason as requestCanceler.
	 */
	private LDFService ldfService;
	private FragmentManager fragmentManager;
	/**
	 * Footer button bar. postsLayout adds to the cart, actionLayout buys now, badgeLayout pays
	 * with the bound quick pay method, followLayout runs the order shipping check, and statsLayout
	 * and avatarLayout post reservation events; preorder and compact modes switch which of them
	 * are visible.
	 */
	private OptionButtonBinding detailBinding;
	/**
	 * Footer section: primaryText shows the total quantity, secondaryText and tertiaryText show
	 * the formatted amounts, and content with title make up the expected price button.
	 */
	private OptionBoxSectionBinding sectionBinding;
	private OptionBoxQtyBinding imageTextBinding;
	/**
	 * Row of three selectors: firstItem shows the chosen branch for special sales, secondItem is
	 * for additional products and thirdItem is for option selection; bindProduct sets the
	 * visibility of each one.
	 */
	public OptionBoxTripleBinding tripleItemBinding;
	/**
	 * Its itemContainer holds every row view; ordinary and PCS rows are inserted at index 0, so
	 * the newest shows on top, while package sub rows are appended.
	 */
	private OptionBoxListBinding listContainer;

	private OptionBoxRowBinding itemRowBinding;
	private OptionBoxBinding rootBinding;

	/**
	 * Sale section code given to bindProduct. Values 1003 and 1004 make isSpecialSaleType true;
	 * 1004 also sends "off" in detail requests and "06" in the expected price request, and 1001
	 * sends "04" there.
	 */
	private int sctCd;
	/**
	 * Discount section code of the bound product; with value "03" and no PCS discount product
	 * info, setPcsDiscountVisibility hides every discount view in expected price mode.
	 */
	private String pcsDscntSctCd;

	/**
	 * True when the app language is English; together with an English device type it hides the
	 * global currency amounts in the footer and in each row.
	 */
	private boolean showPcsPrice;

	/**
	 * Items sent in cart, buy and quick pay requests, which receive this list object itself. It
	 * mixes the package main item (kind "02"), sub items ("03") and ordinary and PCS items ("01").
	 * It stays null until the first bind, and getLastItemDscntRt treats its last entry as the most
	 * recent addition.
	 */
	public List cartInfoList;
	/**
	 * Holders of ordinary rows, allocated only by the non-package path of bindProduct; addCartRow
	 * and bindDetailData rely on that having happened first.
	 */
	public List cartRowHolders;
	/**
	 * Holders of package sub product rows, allocated together with the package main item.
	 */
	List addPrdHolders;

	/**
	 * Holders of quantity-discount rows; their quantities and amounts stay out of totalQty and the
	 * two total amounts and are added back in sumOrderQty and fetchCurFormat.
	 */
	public List pcsRowHolders = new ArrayList<>();

	/**
	 * Package main product; addSubPrdItem reads its colour lens flag and onItemSelected sends its
	 * numbers in the package price request.
	 */
	private Prd mainPrd;
	/**
	 * Package promotion info; the package quantity buttons read the discount info from it, and
	 * each successful fetchPackageDetail replaces it.
	 */
	private PrdDtlPromInfo promInfo;

	/**
	 * Running totals for ordinary and package rows only. addCartRow adds to them, onChangeCartItem
	 * moves them by unit prices, updateDscntInfoRow recomputes them for packages and clearAllRows
	 * zeroes them.
	 */
	int totalQty = 0;
	double totalSrpAmt = 0.0;
	double totalGlblAmt = 0.0;

	/**
	 * Options that qualify for quantity discount; isPcsOption matches option numbers against it
	 * case-insensitively.
	 */
	private List pcsOptList = new ArrayList<>();

	/**
	 * Product last bound by bindProduct or by any row holder's bind; navigateToLogin builds the
	 * return URL from it.
	 */
	private Prd selectedPrd;
	/**
	 * Set by onPackageItemClick before fetching a sub product, so the row that results is treated
	 * as a selection. Row holders hold back their ReloadDetailEvent while it is true, and only the
	 * PCS branch of fetchProductDetail clears it.
	 */
	private boolean suppressEvent = false;
	/**
	 * Preorder flag of the bound product; it limits the footer to the order button, lets sold-out
	 * options through and makes selectCartOption take its bound from the row's promotion info.
	 */
	private boolean preOrder = false;
	private PrdDetailDataManager detailDataManager;
	/**
	 * Compact mode shows only the reservation buttons, switches the quantity messages to their
	 * compact formats, adds a fixed note to each row and makes ordinary rows count the number of
	 * items against maxQty.
	 */
	private boolean compactMode = false;
	/**
	 * Purchase cap handed to each ordinary row; it applies only in compact mode.
	 */
	private int maxQty = 0;
	/**
	 * Quick pay kind code from the popup info, empty when absent; setCartBuyEvent sends it as
	 * qckPayKndCd.
	 */
	private String payKndCd = "";
	/**
	 * Exchange amount given to bindProduct; updateCartRowPrice sends its string form, so it must
	 * be set before any ordinary row changes quantity.
	 */
	private BigDecimal exchangeAmt;

	/**
	 * Localised sold-out label, appended in brackets to sold-out sub product options.
	 */
	private String soLabel;
	/**
	 * Branch chosen for special sales; its name shows in the selector and under the total
	 * quantity, and its number goes into detail, price and cart requests.
	 */
	private String selectedBranchName = "";
	private String selectedBranchNo = "";
	/**
	 * Product number and flags captured at bind time and sent with the expected price request.
	 */
	private String currentPrdNo = "";
	private String ebtqYn = "";
	private String onOff = "";
	private String svmnUseYn = "";
	private String brndNo = "";
	/**
	 * Whether the detail enables the expected price button; see isExpectedPrcMode.
	 */
	private boolean expectedPrcBtn = false;
	private boolean isPcsDscntPrdInfo = false;
	/**
	 * Option and quantity list sent with necktie price requests; fetchNecktiePrice updates it and
	 * onDeleteClick removes entries from it.
	 */
	private List pcsPromInfoList = new ArrayList<>();
	/**
	 * One flag per quick pay source: each bindProduct call and each added row appends whether
	 * quick pay is usable. The quick pay button is bound only when no FALSE is present, and
	 * removals drop one matching value at a time.
	 */
	private ArrayList quickPayFlags = new ArrayList<>();
	/**
	 * Maps each package sub product number to its option choices, so onItemSelected can build a
	 * two-level label.
	 */
	private HashMap pkgOptMap = new HashMap<>();
	/**
	 * Base URL from the detail data, used to build the quick pay image URL.
	 */
	private String baseUrl = "";
	/**
	 * Quick pay class name from the popup info; it picks the button style and ends the quick pay
	 * analytics label.
	 */
	private String quickPayClassNm = "";

	/**
	 * Listener handed out by getScrollDelegate; on a RecyclerView it hides the bars while
	 * scrolling down, shows them on scrolling up and shows them when the list reaches its end.
	 */
	final RecyclerView.OnScrollListener scrollDelegate = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			handleScrollState(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			handleScrolled(recyclerView, dx, dy);
		}
	};

	/**
	 * Layout inflation constructor; all setup happens in initViews.
	 */
	public PrdOptionBoxLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, null);
	}

	/**
	 * Collects the bound views, registers this view with EventBus and wires the footer buttons.
	 * The click handlers read fields such as cartRowHolders and totalQty at click time, so they
	 * act on whatever bindProduct has built by then.
	 */
	private void initViews(final Context context, AttributeSet attrs) {
		rootBinding = OptionBoxBinding.inflate(LayoutInflater.from(context), this);
		OptionBoxSectionBinding footerBinding = rootBinding.footerBinding;
		detailBinding = footerBinding.header;
		sectionBinding = footerBinding;
		OptionBoxRowBinding rowBinding = rootBinding.rowBinding;
		itemRowBinding = rowBinding;
		listContainer = rowBinding.listContainerBinding;
		tripleItemBinding = rowBinding.tripleItemBinding;
		imageTextBinding = footerBinding.packageQtyBinding;

		// Because registration happens here, onAttachedToWindow checks isRegistered first, since
		// EventBus rejects a second registration of the same subscriber.
		EventBus.getDefault().register(this);
		this.showPcsPrice = LotteApplication.currentLanguage.isEnglish();
		soLabel = getContext().getString(R.string.sold_out);

		// Cart button. Checks run in this order: network, colour lens rule, then for logged-in
		// users the expected price check, unapplied PCS quantities and a non-zero quantity, before
		// a CartInfoRequest is posted; logged-out users with a quantity are sent to login instead.
		detailBinding.postsLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (StringUtils.showNetworkDialogIfOffline(context)) {
					return;
				}

				Prd tempPrd = null;
				// Only the first ordinary row is checked for the colour lens rule.
				if (cartRowHolders != null && !cartRowHolders.isEmpty()) {
					tempPrd = ((CartRowHolder) cartRowHolders.get(0)).prd;
				}

				if (tempPrd != null && showColorLensError(tempPrd))
					return;

				if (LotteApplication.getInstance().isLoggedInFlag()) {
					if (isExpectedPrcMode() && isEstimatedBtnEnabled()) {
						EventBus.getDefault().post(new LabeledValue(getContext().getResources().getString(R.string.expected_price_check_message)));
						return;
					}

					if (!isCartValid())
						return;

					// sumOrderQty adds the PCS rows, so a box holding only PCS rows still passes;
					// e.g. totalQty 0 with one PCS row at "2" gives 2.
					if (sumOrderQty(totalQty) <= 0) {
						String errMsg = getContext().getString(R.string.cart_empty_qty_message);
						EventBus.getDefault().post(new LabeledValue(errMsg));
						return;
					}

					CartInfoRequest cartInfoRequest = new CartInfoRequest();
					// The request shares the live list, so stamping the branch number below also
					// changes the items this view keeps.
					cartInfoRequest.cartInfoList = cartInfoList;
					// Special sales use cart type "02" and tag every item with the chosen branch
					// number.
					if (isSpecialSaleType()) {
						cartInfoRequest.cartTpCd = "02";
						for (CartInfoItem item : cartInfoRequest.cartInfoList) {
							item.erpBrchNo = selectedBranchNo;
						}
					}

					EventBus.getDefault().post(cartInfoRequest);
					if (!isSpecialSaleType()) {
						AnalyticsTracker.INSTANCE.sendEvent("MO_상품상세", "구매옵션팝업", "장바구니");
					}
				} else {
					if (sumOrderQty(totalQty) <= 0) {
						String errMsg = getContext().getString(R.string.cart_empty_qty_message);
						EventBus.getDefault().post(new LabeledValue(errMsg));
						return;
					}

					navigateToLogin(context);
					EventBus.getDefault().post(new LoginFlowEvent());
				}
			}
		});

		ViewExtensionsKt.applyHoverEffect(detailBinding.postsLayout, null, null);

		// Buy-now button. For special sales the empty-quantity and login checks run before
		// isCartValid; for other sale types a logged-out user is not redirected here, and the
		// request is posted the same way as for a logged-in user.
		detailBinding.actionLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (StringUtils.showNetworkDialogIfOffline(context)) {
					return;
				}

				Prd tempPrd = null;
				if (cartRowHolders != null && !cartRowHolders.isEmpty()) {
					tempPrd = ((CartRowHolder) cartRowHolders.get(0)).prd;
				}

				if (tempPrd != null && showColorLensError(tempPrd))
					return;
				if (isSpecialSaleType()) {
					if (sumOrderQty(totalQty) <= 0) {
						String errMsg = getContext().getString(R.string.buy_empty_qty_message);
						EventBus.getDefault().post(new LabeledValue(errMsg));
						return;
					}

					if (!LotteApplication.getInstance().isLoggedInFlag()) {
						navigateToLogin(context);
						EventBus.getDefault().post(new LoginFlowEvent());
						return;
					}
				}

				if (!isCartValid())
					return;

				if (isExpectedPrcMode() && isEstimatedBtnEnabled()) {
					EventBus.getDefault().post(new LabeledValue(getContext().getResources().getString(R.string.expected_price_check_message)));
					return;
				}

				if (sumOrderQty(totalQty) <= 0) {
					String errMsg = getContext().getString(R.string.buy_empty_qty_message);
					EventBus.getDefault().post(new LabeledValue(errMsg));
					return;
				}

				CartBuyInfoRequest cartBuyInfoRequest = new CartBuyInfoRequest();
				cartBuyInfoRequest.cartInfoList = cartInfoList;
				cartBuyInfoRequest.payType = "바로구매";
				if (isSpecialSaleType()) {
					cartBuyInfoRequest.cartTpCd = "02";
					for (CartInfoItem item : cartBuyInfoRequest.cartInfoList) {
						item.erpBrchNo = selectedBranchNo;
					}
				}

				if (!isSpecialSaleType()) {
					AnalyticsTracker.INSTANCE.sendEvent("MO_상품상세", "구매옵션팝업", "바로구매");
				}
				// The false flag separates this path from quick pay, which posts CartBuyInfo with
				// true from setCartBuyEvent.
				EventBus.getDefault().post(new CartBuyInfo(cartBuyInfoRequest, false));
			}
		});

		ViewExtensionsKt.applyHoverEffect(detailBinding.actionLayout, null, null);

		// The remaining four buttons hand off to named handlers: quick pay, order check and the
		// two reservation buttons.
		detailBinding.badgeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onCartButtonClick(context, view);
			}
		});
		ViewExtensionsKt.applyHoverEffect(detailBinding.badgeLayout, null, null);

		detailBinding.followLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onOrderButtonClick(context, view);
			}
		});
		ViewExtensionsKt.applyHoverEffect(detailBinding.followLayout, null, null);

		detailBinding.statsLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onAddToCartClick(context, view);
			}
		});
		ViewExtensionsKt.applyHoverEffect(detailBinding.statsLayout, null, null);

		detailBinding.avatarLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				onBuyNowClick(context, view);
			}
		});
		ViewExtensionsKt.applyHoverEffect(detailBinding.avatarLayout, null, null);
	}

	/**
	 * Quick pay click: after the colour lens check it sends an analytics event whose label ends
	 * with the quick pay class name, then runs the validation in setCartBuyEvent.
	 */
	private void onCartButtonClick(Context context, View view) {
		Prd tempPrd = null;
		if (cartRowHolders != null && !cartRowHolders.isEmpty()) {
			tempPrd = ((CartRowHolder) cartRowHolders.get(0)).prd;
		}

		if (tempPrd != null && showColorLensError(tempPrd))
			return;

		AnalyticsTracker.INSTANCE.sendEvent("MO_상품상세", "구매옵션팝업", "퀵페이바로결제_" + quickPayClassNm);

		setCartBuyEvent(context);
	}

	/**
	 * Order button: logged-in users need at least one ordinary row, and the shipping check then
	 * loads for the whole cartInfoList using the first row's product and option; logged-out users
	 * go to login without a LoginFlowEvent.
	 */
	private void onOrderButtonClick(Context context, View view) {
		Prd tempPrd = null;
		if (cartRowHolders != null && !cartRowHolders.isEmpty()) {
			tempPrd = ((CartRowHolder) cartRowHolders.get(0)).prd;
		}

		if (tempPrd != null && showColorLensError(tempPrd))
			return;

		if (LotteApplication.getInstance().isLoggedInFlag()) {
			if (cartRowHolders == null || cartRowHolders.size() == 0) {
				showAlertDialog(getContext().getResources().getString(R.string.select_option_message));
				return;
			}

			// tempPrd was taken from the first row, which the guard above has just shown to exist.
			OrderCheckPresenter shipInfoLoader = new OrderCheckPresenter(context, tempPrd.prdNo, tempPrd.getPrdOptNo());
			shipInfoLoader.loadShipInfo(cartInfoList);
		} else {
			navigateToLogin(context);
		}
	}

	/**
	 * Reservation without buying at once. It does nothing with no rows at all, stops while any PCS
	 * row has an unapplied quantity or the expected price is still to be checked, and then posts a
	 * ReserveEbtqAlcoholEvent with FALSE for the chosen row, or sends a logged-out user to login.
	 */
	private void onAddToCartClick(Context context, View view) {
		boolean loggedIn = LotteApplication.getInstance().isLoggedInFlag();

		if ((cartRowHolders == null || cartRowHolders.size() == 0) && (pcsRowHolders == null || pcsRowHolders.size() == 0)) {
			return;
		}

		if (pcsRowHolders != null && pcsRowHolders.size() != 0) {
			for (PcsRowHolder pcsRowHolder : (List<PcsRowHolder>) pcsRowHolders) {
				if (pcsRowHolder.binding.applyBox.isEnabled()) {
					showAlertDialog(getContext().getResources().getString(R.string.pcs_qty_unapplied_message));
					return;
				}
			}
		}

		if (isExpectedPrcMode() && isEstimatedBtnEnabled()) {
			EventBus.getDefault().post(new LabeledValue(getContext().getResources().getString(R.string.expected_price_check_message)));
			return;
		}

		if (loggedIn) {
			Prd tempPrd;
			CartInfoItem tempItem;
			// Cart rows take precedence over PCS rows. The quantity sent is that of the chosen
			// row.
			if (cartRowHolders != null && cartRowHolders.size() != 0) {
				tempPrd = ((CartRowHolder) cartRowHolders.get(0)).prd;
				tempItem = ((CartRowHolder) cartRowHolders.get(0)).cartItem;
			} else {
				tempPrd = ((PcsRowHolder) pcsRowHolders.get(0)).prd;
				tempItem = ((PcsRowHolder) pcsRowHolders.get(0)).cartItem;
			}
			EventBus.getDefault()
				.post(new ReserveEbtqAlcoholEvent(tempPrd.prdNo, tempPrd.getPrdOptNo(), tempItem.ordQty, Boolean.FALSE));
		} else {
			navigateToLogin(context);
			EventBus.getDefault().post(new LoginFlowEvent());
		}
	}

	/**
	 * Same checks as onAddToCartClick; only the final flag differs, TRUE here.
	 */
	private void onBuyNowClick(Context context, View view) {
		boolean loggedIn = LotteApplication.getInstance().isLoggedInFlag();

		if ((cartRowHolders == null || cartRowHolders.size() == 0) && (pcsRowHolders == null || pcsRowHolders.size() == 0)) {
			return;
		}

		if (pcsRowHolders != null && pcsRowHolders.size() != 0) {
			for (PcsRowHolder pcsRowHolder : (List<PcsRowHolder>) pcsRowHolders) {
				if (pcsRowHolder.binding.applyBox.isEnabled()) {
					showAlertDialog(getContext().getResources().getString(R.string.pcs_qty_unapplied_message));
					return;
				}
			}
		}

		if (isExpectedPrcMode() && isEstimatedBtnEnabled()) {
			EventBus.getDefault().post(new LabeledValue(getContext().getResources().getString(R.string.expected_price_check_message)));
			return;
		}

		if (loggedIn) {
			Prd tempPrd;
			CartInfoItem tempItem;
			if (cartRowHolders != null && cartRowHolders.size() != 0) {
				tempPrd = ((CartRowHolder) cartRowHolders.get(0)).prd;
				tempItem = ((CartRowHolder) cartRowHolders.get(0)).cartItem;
			} else {
				tempPrd = ((PcsRowHolder) pcsRowHolders.get(0)).prd;
				tempItem = ((PcsRowHolder) pcsRowHolders.get(0)).cartItem;
			}
			EventBus.getDefault()
				.post(new ReserveEbtqAlcoholEvent(tempPrd.prdNo, tempPrd.getPrdOptNo(), tempItem.ordQty, Boolean.TRUE));
		} else {
			navigateToLogin(context);
			EventBus.getDefault().post(new LoginFlowEvent());
		}
	}

	/**
	 * Login URL on the base URL with a returnurl pointing back to this product's detail page
	 * tagged from=prd_detail, opened with request code 1003. With no selectedPrd nothing is posted
	 * here, though callers still post LoginFlowEvent.
	 */
	private void navigateToLogin(Context context) {
		String loginUrl = DefineUrl.getBaseUrl(context, false, true) + "/member/login";
		Prd prd = selectedPrd;
		if (prd != null) {
			UrlEvent urlEvent = new UrlEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", buildPrdUrlWithFrom(prd)));
			urlEvent.setRequestCode(1003);
			EventBus.getDefault().post(urlEvent);
		}
	}

	/**
	 * Validation for quick pay: network, unapplied PCS quantities and a non-zero quantity. It has
	 * no login check of its own, and the CartBuyInfo carries true together with the pay kind code.
	 */
	private void setCartBuyEvent(Context context) {
		if (StringUtils.showNetworkDialogIfOffline(context)) {
			return;
		}

		if (isCartValid()) {
			if (sumOrderQty(totalQty) <= 0) {
				String errMsg = getContext().getString(R.string.buy_empty_qty_message);
				EventBus.getDefault().post(new LabeledValue(errMsg));
				return;
			}

			CartBuyInfoRequest cartBuyInfoRequest = new CartBuyInfoRequest();
			cartBuyInfoRequest.cartInfoList = cartInfoList;
			cartBuyInfoRequest.qckPayKndCd = payKndCd;
			if (isSpecialSaleType()) {
				cartBuyInfoRequest.cartTpCd = "02";
			}
			EventBus.getDefault().post(new CartBuyInfo(cartBuyInfoRequest, true));
		}
	}

	/**
	 * Builds the box for a product. The first call creates the rows; later calls keep them, and
	 * with isRefresh they add a row only for a product and option not yet present. It expects
	 * prdPromInfo with discount info, a detail in detailDataManager and, for non-package products,
	 * a prdChocOpt. The quick pay, preorder, compact and price area steps at the end are skipped
	 * when a refresh finds a duplicate.
	 */
	public void bindProduct(final BigDecimal _exchangeAmt, int itemSize, final Prd prd, final PrdDtlPromInfo prdPromInfo,
		boolean isRefresh, boolean isQkpayUseYn, List pcsPrdOptList, PrdDetailDataManager detailDataManager,
		boolean isCompactMode, int maxQty, int _sctCd, final QckPayInfo popupQckPayInfo) {
		currentPrdNo = prd.prdNo;
		this.exchangeAmt = _exchangeAmt;

		pcsOptList = pcsPrdOptList;
		preOrder = prd.isPreOder();
		compactMode = isCompactMode;
		this.maxQty = maxQty;
		// Popup info or its code may be missing; an empty code is sent then.
		payKndCd = (popupQckPayInfo != null && popupQckPayInfo.payKndCd != null) ? popupQckPayInfo.payKndCd : "";
		sctCd = _sctCd;
		pcsDscntSctCd = prdPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntSctCd;
		expectedPrcBtn = detailDataManager.getPrdDetail().isExpectedPrcBtn();
		isPcsDscntPrdInfo = detailDataManager.getPrdDetail().isPcsDscntPrdInfoList();

		ebtqYn = detailDataManager.getPrdDetail().ebtqYn;
		onOff = detailDataManager.getPrdDetail().getOnOff();
		svmnUseYn = prd.svmnUseYn;
		brndNo = prd.brndNo;

		selectedPrd = prd;
		// Each call appends one flag, so across repeated binds a single FALSE keeps the quick pay
		// button unbound.
		quickPayFlags.add(Boolean.valueOf(isQkpayUseYn));

		detailBinding.ratingText.setText(getContext().getString(R.string.buy_now_label));
		baseUrl = detailDataManager.getPrdDetail().getBaseUrl();
		detailBinding.postsLayout.setVisibility(View.VISIBLE);
		detailBinding.actionLayout.setVisibility(View.VISIBLE);

		// Special sales relabel the buy and cart buttons for pickup.
		if (isSpecialSaleType()) {
			detailBinding.ratingText.setText(getContext().getString(R.string.pickup_order_label));
			detailBinding.labelText.setText(getContext().getString(R.string.pickup_label));
		}

		// Product type "02" takes the package path; refreshTotals reads this flag to leave the
		// quantity text alone, since packages have their own quantity control.
		isPackageType = "02".equals(prd.prdTpSctCd);
		// Runs before rows are built: a preorder product without options starts from an empty box
		// with zero totals.
		resetIfPreOrderNoOption(prd);

		sectionBinding.tertiaryText.setVisibility(this.showPcsPrice && LotteApplication.deviceType.isEnglish() ? View.GONE : View.VISIBLE);
		if (isPackageType) {
			itemRowBinding.nameText.setVisibility(VISIBLE);
			itemRowBinding.nameText.setMovementMethod(new ScrollingMovementMethod());

			tripleItemBinding.contentLayout.setVisibility(GONE);
			sectionBinding.primaryText.setVisibility(GONE);

			// Sub product option choices are recorded on every call; a repeated product number
			// replaces its earlier entry.
			for (PkgPrdInfo pkgPrdInfo : detailDataManager.getPrdDetail().pkgPrdList) {
				pkgOptMap.put(pkgPrdInfo.prdNo, pkgPrdInfo.prdChocOpt);
			}

			sectionBinding.packageQtyBinding.getRoot().setVisibility(VISIBLE);

			// The package rows and quantity buttons are built once, on the first call; later calls
			// leave the quantity and the listeners as they are.
			if (cartInfoList == null) {
				cartInfoList = new ArrayList<>();
				addPrdHolders = new ArrayList<>();
				mainPrd = prd;
				promInfo = prdPromInfo;
				addMainItem(prd, prdPromInfo);

				// Starting quantity is the minimum buy quantity, or 1 when that is zero or less;
				// e.g. a minimum of 0 shows "1".
				String minQty = "" + (promInfo.getMinBuyQty() > 0 ? promInfo.getMinBuyQty() : 1);
				imageTextBinding.captionText.setText(minQty);
				// Minus button: reads the displayed number, refuses to go below the minimum and
				// sets totalQty to the new value rather than decrementing it; updateDscntInfoRow
				// then recomputes both totals and writes the quantity into every item, sub items
				// included.
				imageTextBinding.headerLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						PrdDtlDscntInfo dscntInfo = promInfo.prdDtlProm.prdDtlDscntInfo;
						int minQty = promInfo.getMinBuyQty() > 0 ? promInfo.getMinBuyQty() : 1;
						int qty = StringUtils.parseIntSafe(imageTextBinding.captionText.getText().toString());

						if (qty > minQty) {
							qty--;
							imageTextBinding.captionText.setText(String.valueOf(qty));
							totalQty = qty;
							updateDscntInfoRow(dscntInfo);
						}
					}
				});
				ViewExtensionsKt.applyHoverEffect(imageTextBinding.headerLayout, null, null);

				// Plus button: the upper bound is getMinQty of the prdPromInfo passed to this
				// first call, while the unit prices come from the promInfo field, which
				// fetchPackageDetail may replace. At the bound an alert names it, e.g. bound 5
				// with display 5 shows the message with 5.
				imageTextBinding.bodyLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						PrdDtlDscntInfo dscntInfo = promInfo.prdDtlProm.prdDtlDscntInfo;
						int maxQty = prdPromInfo.getMinQty();
						int qty = StringUtils.parseIntSafe(imageTextBinding.captionText.getText().toString());

						if (qty < maxQty) {
							qty++;
							imageTextBinding.captionText.setText(String.valueOf(qty));
							totalQty = qty;
							updateDscntInfoRow(dscntInfo);
						} else {
							showAlert(maxQtyMessage(String.valueOf(maxQty)));
						}
					}
				});

				ViewExtensionsKt.applyHoverEffect(imageTextBinding.bodyLayout, null, null);
			}

			// Reapplies sub product options already chosen in detailDataManager to their rows. The
			// field is assigned only here, and refreshMastOption needs it.
			if (!cartInfoList.isEmpty() && !detailDataManager.cmpsPrdOpts.isEmpty()) {
				this.detailDataManager = detailDataManager;

				for (Map.Entry<String, CmpsPrdOpt2> entry : detailDataManager.cmpsPrdOpts.entrySet()) {
					String prdNo = entry.getKey();
					Logger.trace("LP25-437 이종패키지 옵션상품 옵션선택", "key : " + prdNo);
					AddPrdRowHolder holder = findAddPrdHolderByPrdNo(prdNo);
					if (holder != null) {
						Logger.trace("LP25-437 이종패키지 옵션상품 옵션선택", "holder.withPrd.cmpsPrdNo : " + holder.withPrd.cmpsPrdNo);
						// The holder is looked up through the first item with this product number,
						// so the check confirms the row really belongs to that sub product.
						if (prdNo.equals(holder.withPrd.cmpsPrdNo)) {
							holder.refreshMastOption();
						}
					}
				}
			}

		} else {
			itemRowBinding.nameText.setVisibility(GONE);

			sectionBinding.primaryText.setVisibility(VISIBLE);

			sectionBinding.packageQtyBinding.getRoot().setVisibility(GONE);

			// store selection area
			if (isSpecialSaleType()) {
				// The branch selector appears only for special sales and is hidden in compact
				// mode.
				selectedBranchName = detailDataManager.getPrdDetail().getSelBrchNm();
				selectedBranchNo = detailDataManager.getPrdDetail().getSelBrchNo();

				tripleItemBinding.firstItem.getRoot().setVisibility(isCompactMode ? GONE : VISIBLE);
				tripleItemBinding.firstItem.valueText.setText(selectedBranchName);
			} else {
				tripleItemBinding.firstItem.getRoot().setVisibility(GONE);
			}

			// Option flag "Y" shows the option selector; its title names one group, or both joined
			// as "A / B" when there are two levels.
			boolean showOpt = "Y".equalsIgnoreCase(prd.getPrdOptYn());
			PrdChocOpt prdChocOpt = prd.prdChocOpt;
			int optCnt = prdChocOpt.prdChocOptCnt;

			if (showOpt) {
				TextView valueText = (TextView) tripleItemBinding.thirdItem.getRoot().findViewById(R.id.option_title);
				String optName = optCnt == 2 ? prdChocOpt.prdOptGrpNm1 + " / " + prdChocOpt.prdOptGrpNm2
					: prdChocOpt.prdOptGrpNm1;
				valueText.setText(String.format(getContext().getString(R.string.option_select_format), optName));
			}

			tripleItemBinding.thirdItem.getRoot().setVisibility(showOpt ? VISIBLE : GONE);

			// A non-empty addPrdList shows the additional product selector, unless preorder or
			// special sale hides it again below.
			List<WithPrd> addWithPrd = prd.addPrdList;
			boolean hasAdd = addWithPrd != null && addWithPrd.size() > 0;
			if (hasAdd) {
				tripleItemBinding.secondItem.valueText.setText(R.string.add_product_title);
			}

			tripleItemBinding.secondItem.getRoot().setVisibility(hasAdd ? View.VISIBLE : View.GONE);

			// With nothing to select and no branch, the whole selector area goes and the content
			// view loses its margins; the cast assumes the content view sits in a
			// ConstraintLayout.
			if (!showOpt && !hasAdd && !isSpecialSaleType()) {
				tripleItemBinding.contentLayout.setVisibility(GONE);

				ViewGroup.MarginLayoutParams layoutParams
					= (ConstraintLayout.LayoutParams) itemRowBinding.contentView.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, 0);
				itemRowBinding.contentView.setLayoutParams(layoutParams);
			} else {
				tripleItemBinding.contentLayout.setVisibility(VISIBLE);
			}

			if (preOrder || isSpecialSaleType()) {
				tripleItemBinding.secondItem.getRoot().setVisibility(GONE);
			}

			// First build of a non-package box: both lists are allocated and the expected price
			// button is set up before the initial row is added.
			if (cartInfoList == null || cartInfoList.isEmpty()) {
				cartInfoList = new ArrayList<>();
				cartRowHolders = new ArrayList<>();

				updateEstimatedPriceBtn();

				PrdChocOptItem selectedOption = null;
				if (showOpt) {
					// Two-level options: the prefix is addInptVal1, or else the first-level name
					// looked up from the option number, and the selected item is the matching
					// second-level entry; one level uses an empty prefix.
					if (2 == optCnt) {
						optionNamePrefix = !TextUtils.isEmpty(prdChocOpt.addInptVal1) ? prdChocOpt.addInptVal1
							: OptionUtils.getOptionName(prdChocOpt, prd.getPrdOptNo());
						selectedOption = OptionUtils.findSecondOptionItem(prdChocOpt, prd.getPrdOptNo());
					} else {
						optionNamePrefix = "";
						selectedOption = OptionUtils.findOptionItem(prdChocOpt, prd.getPrdOptNo());
					}
				}

				// A product with quantity discount whose option is in pcsOptList, or any special
				// sale, starts with a PCS row; everything else starts with an ordinary row.
				if ("Y".equalsIgnoreCase(prdPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {
					if (isPcsOption(prd.getPrdOptNo()) || isSpecialSaleType()) {
						addPcsRow(prd, prdPromInfo, selectedOption, showOpt, false);
					} else {
						addCartRow(prd, prdPromInfo, selectedOption, showOpt, false);
					}
				} else {
					addCartRow(prd, prdPromInfo, selectedOption, showOpt, false);
				}

			} else if (isRefresh) {
				String prdNo = prd.prdNo;
				String prdOptNo = prd.getPrdOptNo();
				PrdChocOptItem selectedOption = null;
				if (showOpt) {
					if (2 == optCnt) {
						optionNamePrefix = !TextUtils.isEmpty(prdChocOpt.addInptVal1) ? prdChocOpt.addInptVal1
							: OptionUtils.getOptionName(prdChocOpt, prd.getPrdOptNo());
						selectedOption = OptionUtils.findSecondOptionItem(prdChocOpt, prd.getPrdOptNo());
					} else {
						optionNamePrefix = "";
						selectedOption = OptionUtils.findOptionItem(prdChocOpt, prd.getPrdOptNo());
					}
				}

				// PCS rows are searched only for PCS options; the item search below covers every
				// kind of item.
				if (isPcsOption(prd.getPrdOptNo())) {
					for (PcsRowHolder rowHolder : (List<PcsRowHolder>) pcsRowHolders) {
						if (matchesPrdOpt(rowHolder, prdNo, prdOptNo)) {
							return;
						}
					}
				}

				if (cartInfoList != null && cartInfoList.size() > 0) {
					for (CartInfoItem item : (List<CartInfoItem>) cartInfoList) {
						if (matchesPrdOpt(item, prdNo, prdOptNo)) {
							return;
						}
					}
				}

				// addCartRow may itself turn this into a detail fetch when the option qualifies
				// for quantity discount.
				addCartRow(prd, prdPromInfo, selectedOption, showOpt, false);
			}
		}

		// Quick pay is bound only if every source so far allows it.
		if (!quickPayFlags.contains(Boolean.FALSE)) {
			bindQuickPay(popupQckPayInfo, baseUrl);
		}

		if (preOrder) {
			showPreOrderLayout();
		}

		if (isCompactMode) {
			showPcsLayout();
		}

		// A visible quick pay button gives the price header a fixed 40 dp height.
		if (detailBinding.badgeLayout.getVisibility() == View.VISIBLE) {
			setPriceAreaHeight();
		}

	}

	/**
	 * Sets the price header height to 40 dp; the cast assumes a ConstraintLayout parent.
	 */
	private void setPriceAreaHeight() {
		ViewGroup.MarginLayoutParams params
			= (ConstraintLayout.LayoutParams) sectionBinding.header.getRoot().getLayoutParams();
		params.height = DensityUtils.dpToPx(getContext(), 40.0F);
		sectionBinding.header.getRoot().setLayoutParams(params);
	}

	/**
	 * Adds the package main item (kind "02") and then one item and row per package sub product.
	 * Unit prices come from the discount info, or from the sale unit prices when isDscntPrcExp
	 * holds; only the main item sets the totals.
	 */
	private void addMainItem(Prd prd, PrdDtlPromInfo prdPromInfo) {
		itemRowBinding.nameText.setText(prd.prdNm);

		final String erpBrndCd = "";
		CartInfoItem item = new CartInfoItem();
		item.prdNo = prd.prdNo;
		item.prdOptNo = prd.getPrdOptNo();
		item.ordPrdKndCd = "02";
		item.nrmCatNo = prd.nrmCatNo;
		item.erpBrndCd = erpBrndCd;
		item.brndNo = prd.brndNo;
		item.lDispShopNo = prd.dispShopLrclNo;
		item.mDispShopNo = prd.dispShopMdclNo;
		item.dispShopNo = prd.dispShopNo;
		int qty = prdPromInfo.getMinBuyQty() > 0 ? prdPromInfo.getMinBuyQty() : 1;
		item.ordQty = "" + qty;

		PrdDtlDscntInfo dscntInfo = prdPromInfo.prdDtlProm.prdDtlDscntInfo;
		// e.g. with exposure code "03" and nobody logged in, a sale price of 40 is used even if
		// the discounted price is 36.
		double dscntPrice = isDscntPrcExp(prd) ? prd.saleUntPrc.doubleValue() : dscntInfo.srpSvmnUseAmt.doubleValue();
		double glbPrice = isDscntPrcExp(prd) ? prd.saleUntPrcGlbl.doubleValue() : dscntInfo.glblSvmnUseAmt.doubleValue();
		item.srpDscntAmt = dscntPrice;

		item.erpPrdNo = prd.erpPrdNo;
		item.prdOptYn = prd.getPrdOptYn();
		item.prdOptNm = "";
		// The stock group number is copied only when non-empty; otherwise the item keeps its
		// default.
		if (prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
			item.ospcStockGrpNo = prd.getOspcStockGrpNo();
		}

		Logger.debug("AppsFlyerBundleMaker", "ALL 패키지 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);
		item.srpUntPrc = prd.saleUntPrc;

		if (cartInfoList == null) {
			cartInfoList = new ArrayList<>();
		}

		cartInfoList.add(item);

		// Sub items follow the main item in pkgPrdList order; addSubPrdItem needs mainPrd and
		// addPrdHolders, which bindProduct sets before this call.
		for (WithPrd withitem : prd.pkgPrdList) {
			addSubPrdItem(withitem, prd.brndNo, prd.erpPrdNo);
		}

		totalQty += qty;
		// This assigns the unit amount times the starting quantity rather than adding to it.
		// Package sub items contribute nothing to the totals.
		totalSrpAmt = dscntPrice * qty;
		totalGlblAmt = glbPrice * qty;
		refreshTotals();
	}

	/**
	 * Builds one package sub item (kind "03") and its row. Its discount amount is zero, so it adds
	 * nothing to the totals; its unit price comes from the sub product, else from its master
	 * option, and stays unset when both are absent.
	 */
	private void addSubPrdItem(WithPrd withPrd, String brndNo, String erpPrdNo) {
		CartInfoItem item = new CartInfoItem();
		item.prdNo = withPrd.cmpsPrdNo;
		item.prdOptNo = withPrd.mastPrdOptNo;
		item.ordPrdKndCd = "03";
		item.nrmCatNo = withPrd.nrmCatNo;
		item.erpBrndCd = "";
		item.brndNo = brndNo;
		item.lDispShopNo = "";
		item.mDispShopNo = "";
		item.dispShopNo = "";

		// A parsed minimum of zero or less becomes 1.
		int qty = StringUtils.parseIntSafe(withPrd.minBuyQty);
		item.ordQty = "" + (qty <= 0 ? 1 : qty);

		item.srpDscntAmt = 0.0;
		item.erpPrdNo = erpPrdNo;
		item.prdOptYn = withPrd.prdOptYn;

		// The colour lens flag is taken from the main product, not from the sub product.
		item.colorLensPrdYn = mainPrd.isColorLensPrd();

		if (withPrd.getMastCmpsPrdOpt() != null) {
			item.prdOptNm = withPrd.getMastCmpsPrdOpt().prdChocOptNm;
		} else {
			item.prdOptNm = "";
		}

		Logger.debug("AppsFlyerBundleMaker", "before 패키지 상품 추가 시 원래 상품가격 addPkgPrd() WithPrd.saleUntPrc : " + withPrd.saleUntPrc);

		if (withPrd.saleUntPrc == null) {
			if (withPrd.getMastCmpsPrdOpt() != null) {
				CmpsPrdOpt cmpsPrdOpt = withPrd.getMastCmpsPrdOpt();
				item.srpUntPrc = cmpsPrdOpt.saleUntPrc;
			}
		} else {
			item.srpUntPrc = withPrd.saleUntPrc;
		}

		Logger.debug("AppsFlyerBundleMaker",
			"after 패키지 상품 추가 시 원래 상품가격 addPkgPrd() withPrd.getMastCmpsPrdOpt().saleUntPrc; : " + item.srpUntPrc);

		// Sub rows are appended after any existing rows, unlike ordinary rows, which go on top.
		ImageTextRowBinding addRow = ImageTextRowBinding.inflate(LayoutInflater.from(getContext()), listContainer.itemContainer,
			false);
		AddPrdRowHolder addHolder = new AddPrdRowHolder(addRow);
		addHolder.bind(withPrd, item);
		listContainer.itemContainer.addView(addRow.getRoot());

		if (cartInfoList == null) {
			cartInfoList = new ArrayList<>();
		}
		cartInfoList.add(item);
		addPrdHolders.add(addHolder);
	}

	/**
	 * True when the exposure code is "03" and nobody is logged in; callers then use the plain sale
	 * unit prices instead of the discounted ones, so logging in changes which price is used.
	 */
	public static boolean isDscntPrcExp(Prd product) {
		return "03".equals(product.dscntPrcExpWyCd) && !LotteApplication.getInstance().isLoggedInFlag();
	}

	/**
	 * Same test plus a quantity of exactly "1"; e.g. "2" gives false, so the server's discounted
	 * amount is used.
	 */
	public static boolean isDscntPrcExpWithQty(Prd product, final String qty) {
		return qty.equals("1") && "03".equals(product.dscntPrcExpWyCd) && !LotteApplication.getInstance().isLoggedInFlag();
	}

	/**
	 * Adds an ordinary row (kind "01") at the top of the list. Options that qualify for quantity
	 * discount become a detail fetch instead, whose response adds a PCS row. The row starts at the
	 * minimum buy quantity, and the totals grow by the unit prices times that quantity.
	 */
	private void addCartRow(final Prd prd, final PrdDtlPromInfo prdPromInfo, final PrdChocOptItem selectedOption,
		boolean optEnabled, boolean selectMode) {
		// Through this redirect, bindDetailData and other callers reach PCS rows by way of the
		// server.
		if ("Y".equalsIgnoreCase(prdPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntYn) && (isPcsOption(prd.getPrdOptNo())
			|| isSpecialSaleType())) {
			fetchProductDetail(selectedOption, prd.prdNo, prd.getPrdOptNo(), "prdActionBarOptRst", false);
			return;
		}

		PrdDtlProm prdDtlProm = prdPromInfo.prdDtlProm;
		CartInfoItem item = new CartInfoItem();
		item.prdNo = prd.prdNo;
		item.prdOptNo = prd.getPrdOptNo();
		item.ordPrdKndCd = "01";
		item.nrmCatNo = prd.nrmCatNo;
		item.erpBrndCd = prd.erpBrndcCd;
		item.brndNo = prd.brndNo;
		item.lDispShopNo = prd.dispShopLrclNo;
		item.mDispShopNo = prd.dispShopMdclNo;
		item.dispShopNo = prd.dispShopNo;
		item.prdNm = prd.prdNm;
		item.brndNm = prd.brndNm;

		PrdDtlDscntInfo dscntInfo = prdDtlProm.prdDtlDscntInfo;
		double dscntPrice = isDscntPrcExp(prd) ? prd.saleUntPrc.doubleValue() : dscntInfo.srpSvmnUseAmt.doubleValue();
		item.srpDscntAmt = dscntPrice;

		// Unlike addMainItem, a minimum of zero is used as it stands here.
		final int qty = prdPromInfo.getMinBuyQty();
		item.ordQty = String.valueOf(qty);

		item.erpPrdNo = prd.erpPrdNo;

		item.prdOptYn = prd.getPrdOptYn();
		item.prdOptYn = prd.getPrdOptYn();
		item.colorLensPrdYn = prd.isColorLensPrd();

		if (selectedOption != null) {
			item.prdOptNm = !TextUtils.isEmpty(optionNamePrefix) ? optionNamePrefix + "/" + selectedOption.prdChocOptNm
				: selectedOption.prdChocOptNm;
		} else {
			item.prdOptNm = "";
		}

		if (prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
			item.ospcStockGrpNo = prd.getOspcStockGrpNo();
		}

		Logger.debug("AppsFlyerBundleMaker", "옵션 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);

		item.srpUntPrc = prd.saleUntPrc;
		// e.g. a discounted unit of 12.5 at quantity 2 adds 25 to totalSrpAmt.
		totalSrpAmt += item.srpDscntAmt * qty;
		double glblAmt = isDscntPrcExp(prd) ? prd.saleUntPrcGlbl.doubleValue() : dscntInfo.glblSvmnUseAmt.doubleValue();
		totalGlblAmt += glblAmt * qty;

		if (cartInfoList == null) {
			cartInfoList = new ArrayList<>();
		}
		cartInfoList.add(item);
		OptionBoxCartRowBinding summaryView = OptionBoxCartRowBinding.inflate(LayoutInflater.from(getContext()),
			listContainer.itemContainer, false);
		CartRowHolder row = new CartRowHolder(summaryView);
		// compactMode is passed as the row's item-count rule, and maxQty as its cap.
		row.bind(prd, prdPromInfo, selectedOption, item, selectMode, optEnabled, compactMode, maxQty);

		// Rows added as a selection always get a delete button; otherwise only option products do.
		if (selectMode) {
			row.binding.deleteButton.setVisibility(View.VISIBLE);
		} else {
			row.binding.deleteButton.setVisibility(optEnabled ? View.VISIBLE : View.GONE);
		}

		listContainer.itemContainer.addView(summaryView.getRoot(), 0);
		// cartRowHolders must already be allocated; only bindProduct allocates it.
		cartRowHolders.add(row);

		totalQty += qty;
		// Reports the newest item's discount state before the totals refresh.
		getLastItemDscntRt();
		refreshTotals();

		boolean isLiquidCapsule = prdPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdPromInfo.qckPayInfo.liquidityYn);
		boolean isQransPayUsable = prdPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdPromInfo.qckPayInfo.quickPayUseYn);
		// A row without quick pay hides the quick pay button; it comes back only when such rows
		// are deleted and no FALSE remains.
		quickPayFlags.add(Boolean.valueOf(isQransPayUsable));

		if (!isQransPayUsable)
			hideBadgeLayout();

		bindLiquidityText(prdPromInfo, row.binding.liquidityText);

		// package area is hidden for store products
		if (isSpecialSaleType() && itemRowBinding.packageLayout.getVisibility() == View.VISIBLE) {
			itemRowBinding.packageLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds a PCS row at the top. Unlike addCartRow it leaves the totals alone: the row's bind
	 * starts a server price request, and the amounts it stores in the holder are summed in
	 * fetchCurFormat.
	 */
	private void addPcsRow(Prd prd, PrdDtlPromInfo prdPromInfo, PrdChocOptItem selectedOption, boolean isSelectable,
		boolean selectMode) {
		CartInfoItem cartInfo = new CartInfoItem();
		cartInfo.prdNo = prd.prdNo;
		cartInfo.prdOptNo = prd.getPrdOptNo();
		cartInfo.ordPrdKndCd = "01";
		cartInfo.nrmCatNo = prd.nrmCatNo;
		cartInfo.erpBrndCd = prd.erpBrndcCd;
		cartInfo.brndNo = prd.brndNo;
		cartInfo.lDispShopNo = prd.dispShopLrclNo;
		cartInfo.mDispShopNo = prd.dispShopMdclNo;
		cartInfo.dispShopNo = prd.dispShopNo;
		cartInfo.prdNm = prd.prdNm;
		cartInfo.brndNm = prd.brndNm;

		cartInfo.ordQty = String.valueOf(prdPromInfo.getMinBuyQty());

		cartInfo.erpPrdNo = prd.erpPrdNo;
		cartInfo.prdOptYn = prd.getPrdOptYn();
		cartInfo.colorLensPrdYn = prd.isColorLensPrd();
		if (selectedOption != null) {
			cartInfo.prdOptNm = !TextUtils.isEmpty(optionNamePrefix) ? optionNamePrefix + "/" + selectedOption.prdChocOptNm
				: selectedOption.prdChocOptNm;
		} else {
			cartInfo.prdOptNm = "";
		}

		if (prd.getOspcStockGrpNo() != null && prd.getOspcStockGrpNo().length() > 0) {
			cartInfo.ospcStockGrpNo = prd.getOspcStockGrpNo();
		}

		Logger.debug("AppsFlyerBundleMaker", "수량할인 상품 추가 시 원래 상품가격 addPkgPrd() Prd.saleUntPrc : " + prd.saleUntPrc);

		cartInfo.srpUntPrc = prd.saleUntPrc;

		if (cartInfoList == null) {
			cartInfoList = new ArrayList<>();
		}
		cartInfoList.add(cartInfo);

		OptionBoxCartRowBinding pcsRowView
			= OptionBoxCartRowBinding.inflate(LayoutInflater.from(getContext()), listContainer.itemContainer, false);
		PcsRowHolder pcsRowHolder = new PcsRowHolder(pcsRowView);

		listContainer.itemContainer.addView(pcsRowView.getRoot(), 0);
		pcsRowHolders.add(pcsRowHolder);
		pcsRowHolder.bind(prd, prdPromInfo, selectedOption, cartInfo, selectMode, isSelectable);

		if (selectMode) {
			pcsRowHolder.binding.deleteButton.setVisibility(View.VISIBLE);
		} else {
			pcsRowHolder.binding.deleteButton.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
		}

		// In expected price mode a second item enables the estimate button, and while it is
		// enabled the cart and buy paths refuse to go on.
		if (isExpectedPrcMode() && cartInfoList.size() > 1) {
			setEnabledEstimatedPriceBtn(true);
		}

		boolean isQransPayUsable = prdPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdPromInfo.qckPayInfo.quickPayUseYn);
		quickPayFlags.add(Boolean.valueOf(isQransPayUsable));

		if (!isQransPayUsable)
			hideBadgeLayout();

		bindLiquidityText(prdPromInfo, pcsRowHolder.binding.liquidityText);

		if (isSpecialSaleType() && itemRowBinding.packageLayout.getVisibility() == View.VISIBLE) {
			itemRowBinding.packageLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Extracts the text of every p element from the usage guide HTML with Jsoup; the note shows
	 * only when liquidityYn is "Y" and that text is non-empty.
	 */
	private void bindLiquidityText(PrdDtlPromInfo prdPromInfo, TextView pcsNoteText) {
		PrdInfoUseGdnc useGdnc = prdPromInfo.prdInfoUseGdnc274;
		String content = "";
		if (useGdnc != null && useGdnc.htmlCont != null)
			content = Jsoup.parse(useGdnc.htmlCont).select("p").text();

		boolean isLiquidCapsule = "Y".equalsIgnoreCase(prdPromInfo.liquidityYn) && !content.isEmpty();
		if (isLiquidCapsule) {
			pcsNoteText.setVisibility(View.VISIBLE);
			pcsNoteText.setText(content);
		} else {
			pcsNoteText.setVisibility(View.GONE);
		}
	}

	/**
	 * Case-insensitive lookup of an option number in pcsOptList; an empty list gives false.
	 */
	private boolean isPcsOption(String prdOptNo) {
		for (PcsPrdOptList pcsPrdOptItem : (List<PcsPrdOptList>) pcsOptList) {
			if (prdOptNo.equalsIgnoreCase(pcsPrdOptItem.prdOptNo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Styles and shows the quick pay button; without popup info nothing changes. The image URL is
	 * the base URL, a fixed path and the image name, and loadHideOnError is used for the image.
	 */
	private void bindQuickPay(QckPayInfo popupQckPayInfo, String baseUrl) {
		if (popupQckPayInfo == null) {
			return;
		}

		String payImgUrl = baseUrl + "/images/common/product_detail/" + (popupQckPayInfo.quickPayPubImgNm != null
			? popupQckPayInfo.quickPayPubImgNm : "");
		quickPayClassNm = popupQckPayInfo.quickPayPubClassNm != null ? popupQckPayInfo.quickPayPubClassNm : "";

		sectionBinding.header.getRoot().setDividerDrawable(getContext().getDrawable(R.drawable.quick_pay_divider));

		detailBinding.ratingText.setBackgroundResource(R.drawable.quick_pay_title_bg);
		detailBinding.badgeLayout.setVisibility(View.VISIBLE);

		ImageViewExtensionsKt.loadHideOnError(detailBinding.photoImage, payImgUrl);

		// Each known class name picks a background and a text colour from resources, and the cases
		// passing true also draw a border. An unknown or empty name hides the image and removes
		// the text margins.
		switch (quickPayClassNm) {
			case "payco":
				setQuickPayStyle(R.color.payco_bg, R.color.quick_pay_text_primary, false);
				break;
			case "npay":
				setQuickPayStyle(R.color.npay_bg, R.color.quick_pay_text_secondary, false);
				break;
			case "kakaopay":
				setQuickPayStyle(R.color.kakaopay_bg, R.color.quick_pay_text_secondary, false);
				break;
			case "tosspay":
				setQuickPayStyle(R.color.tosspay_bg, R.color.quick_pay_text_primary, false);
				break;
			case "smilepay":
				setQuickPayStyle(R.color.smilepay_bg, R.color.quick_pay_text_primary, false);
				break;
			case "samsung_pay":
				setQuickPayStyle(R.color.samsung_pay_bg, R.color.quick_pay_text_primary, false);
				break;
			case "unionpay":
				setQuickPayStyle(R.color.unionpay_bg, R.color.quick_pay_text_primary, false);
				break;
			case "alipay":
			case "alipay_plus":
				setQuickPayStyle(R.color.alipay_bg, R.color.quick_pay_text_primary, false);
				break;
			case "lpay":
				setQuickPayStyle(R.color.lpay_bg, R.color.quick_pay_text_secondary, true);
				break;
			case "wechat":
				setQuickPayStyle(R.color.wechat_bg, R.color.quick_pay_text_primary, false);
				break;
			case "applepay":
			case "applepaylogo":
				setQuickPayStyle(R.color.applepay_bg, R.color.quick_pay_text_secondary, true);
				break;
			default:
				detailBinding.photoImage.setVisibility(View.GONE);
				ViewUtilsKt.setMargins(detailBinding.followersText, 0, 0, 0, 0);
				break;
		}

	}

	/**
	 * "01" when the plain sale price is exposed, "02" otherwise; sent as amtTpCd.
	 */
	private String getAmtTpCode(boolean isGood) {
		return isGood ? "01" : "02";
	}

	/**
	 * Compact mode has its own formats for the quantity limit messages.
	 */
	private String minQtyMessage(String message) {
		if (compactMode)
			return String.format(getContext().getString(R.string.min_qty_format_compact), message);
		else
			return String.format(getContext().getString(R.string.min_qty_format), message);
	}

	private String maxQtyMessage(String message) {
		if (compactMode)
			return String.format(getContext().getString(R.string.max_qty_format_compact), message);
		else
			return String.format(getContext().getString(R.string.max_qty_format), message);
	}

	/**
	 * mutate gives this button its own drawable state, so recolouring does not affect other views
	 * using the same resource. A 1 dp stroke is drawn only when a border is asked for; otherwise
	 * the stroke is cleared.
	 */
	private void setQuickPayStyle(int bgColorRes, int textColorRes, boolean hasBorder) {
		Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.quick_pay_button_bg).mutate();
		if (background instanceof GradientDrawable) {
			GradientDrawable gradient = (GradientDrawable) background;
			gradient.setColor(ContextCompat.getColor(getContext(), bgColorRes));

			int strokeWidth = DensityUtils.dpToPx(getContext(), 1.0F);
			if (hasBorder) {
				gradient.setStroke(strokeWidth, ContextCompat.getColor(getContext(), R.color.quick_pay_border));
			} else {
				gradient.setStroke(0, null);
			}
		}

		detailBinding.badgeLayout.setBackground(background);
		detailBinding.followersText.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
	}

	/**
	 * Preorder leaves only the order button.
	 */
	private void showPreOrderLayout() {
		detailBinding.postsLayout.setVisibility(View.GONE);
		detailBinding.actionLayout.setVisibility(View.GONE);
		detailBinding.badgeLayout.setVisibility(View.GONE);
		detailBinding.statsLayout.setVisibility(View.GONE);
		detailBinding.avatarLayout.setVisibility(View.GONE);
		detailBinding.followLayout.setVisibility(View.VISIBLE);
	}

	private void hideBadgeLayout() {
		detailBinding.badgeLayout.setVisibility(View.GONE);
	}

	private void showBadgeLayout() {
		detailBinding.badgeLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Compact mode leaves only the two reservation buttons.
	 */
	private void showPcsLayout() {
		detailBinding.statsLayout.setVisibility(View.VISIBLE);
		detailBinding.avatarLayout.setVisibility(View.VISIBLE);

		detailBinding.postsLayout.setVisibility(View.GONE);
		detailBinding.actionLayout.setVisibility(View.GONE);
		detailBinding.badgeLayout.setVisibility(View.GONE);
		detailBinding.followLayout.setVisibility(View.GONE);
	}

	private void resetIfPreOrderNoOption(Prd prd) {
		boolean hasOption = "Y".equalsIgnoreCase(prd.getPrdOptYn());
		if (preOrder && !hasOption) {
			clearAllRows();
		}
	}

	/**
	 * Formats the totals. The stored totals leave out PCS rows, so their amounts are added here;
	 * e.g. totalSrpAmt 30 with PCS rows at 10 and 5.5 sends 45.5. The response fills the amount
	 * texts, and on error the previous text stays.
	 */
	private void fetchCurFormat() {
		CurFormatRequest curFormatRequest = new CurFormatRequest();
		Double tempTotalSrpAmt = totalSrpAmt;
		Double tempTotalGlblAmt = totalGlblAmt;

		for (PcsRowHolder rowHolder : (List<PcsRowHolder>) this.pcsRowHolders) {
			tempTotalSrpAmt = tempTotalSrpAmt + rowHolder.srpAmt.doubleValue();
			tempTotalGlblAmt = tempTotalGlblAmt + rowHolder.gblAmt.doubleValue();
		}

		curFormatRequest.srpAmt = tempTotalSrpAmt;
		curFormatRequest.crcAmt = tempTotalGlblAmt;
		curFormatRequest.srpCrcCd = "USD";
		curFormatRequest.glblCrCCd = getGlblCrcCd();

		final DataFetcher<CurFormatResponse> fetcher = new DataFetcher<>(ldfService.getCurFormat(curFormatRequest),
			new DefaultCallback<CurFormatResponse>() {
				@Override
				public void onResponse(CurFormatResponse data) {
					if (!TextUtils.isEmpty(data.prcAmt)) {
						// Every hyphen is removed, so the amount shows without a sign.
						sectionBinding.secondaryText.setText(StringUtils.htmlToSpannedDefault(data.prcAmt.replace("-", "")));
					}
					if (!TextUtils.isEmpty(data.glblAmt)) {
						sectionBinding.tertiaryText
							.setText(String.format("%s", StringUtils.htmlToSpannedDefault(data.glblAmt)));
					}
				}

				@Override
				public void onError(Call<CurFormatResponse> call, Response<CurFormatResponse> response,
					Throwable t) {
					boolean isDebug = AppConstants.isDebugBuild;
				}
			}, getContext());
		requestCanceler.cancelOnDestroy(fetcher);
		fetcher.request();
	}

	/**
	 * Global currency code from the stored home info; null when the home info or its locale is
	 * missing, and the null is sent as it is.
	 */
	@Nullable
	private String getGlblCrcCd() {
		HomeInfo homeInfo = HomeInfoStore.getInstance().getHomeInfo();
		if (homeInfo == null) {
			return null;
		}

		final CommonLocale commonLocale = homeInfo.commonLocale;
		if (commonLocale == null) {
			return null;
		}
		return commonLocale.getCrcCd();
	}

	/**
	 * Fetches an option's detail and adds a row from the response. Sold-out responses add a row
	 * only for preorder products; a discount flag "Y" gives a PCS row and anything else an
	 * ordinary row. The suppressEvent argument marks a sub package selection, which adds rows in
	 * select mode.
	 */
	private void fetchProductDetail(final PrdChocOptItem selectedOption, final String prdNo, final String prdOptNo,
		String url, final boolean suppressEvent) {
		final String htmlUrl = "product/common/fragments/" + url;
		String ospcStockGrpNo = "";
		if (selectedOption != null && selectedOption.ospcStockGrpNo != null && selectedOption.ospcStockGrpNo.length() > 0) {
			ospcStockGrpNo = selectedOption.ospcStockGrpNo;
		}

		final DataFetcher<PrdDetailInfoAjax> fetcher = new DataFetcher<>(ldfService.productDetailInfoAjax(prdNo, prdOptNo,
			htmlUrl, null, getOffParam(), selectedBranchNo, ospcStockGrpNo, "N"), new DefaultCallback<PrdDetailInfoAjax>() {
			@Override
			public void onResponse(PrdDetailInfoAjax data) {
				final Prd prd = data.prd;
				resetIfPreOrderNoOption(prd);
				if (!data.isOptBtnSoYn()) {
					if ("Y".equalsIgnoreCase(data.prdDtlProm.prdDtlDscntInfo.pcsDscntYn)) {

						// With the argument false the row is selectable when the product has
						// options; with both the argument and the field true the same rule
						// applies; with the argument true and the field already cleared it is not
						// selectable.
						boolean isSelectMode = !suppressEvent ? "Y".equalsIgnoreCase(prd.getPrdOptYn()) : false;
						if (PrdOptionBoxLayout.this.suppressEvent) {
							isSelectMode = "Y".equalsIgnoreCase(data.prd.getPrdOptYn());
						}

						addPcsRow(prd, new PrdDtlPromInfo(data), selectedOption, isSelectMode, suppressEvent);
						// Only this branch clears the field; the ordinary row branch leaves it as
						// it is.
						PrdOptionBoxLayout.this.suppressEvent = false;
					} else {
						PrdDtlPromInfo prdDtlPromInfo = new PrdDtlPromInfo(data);
						addCartRow(prd, prdDtlPromInfo, selectedOption, !suppressEvent, suppressEvent);
					}
				} else {
					// sold out: only pre-order products are still added
					if (preOrder) {
						PrdDtlPromInfo prdDtlPromInfo = new PrdDtlPromInfo(data);
						addCartRow(prd, prdDtlPromInfo, selectedOption, !suppressEvent, suppressEvent);
					}
				}
			}

			@Override
			public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response,
				Throwable t) {
				// Error notices are posted only while isAnalyticsEnabled is false.
				if (!AppConstants.isAnalyticsEnabled) {
					String errorMsg = ErrorMessages.describeFailure(response, t);
					EventBus.getDefault().post(new ErrorNoticeEvent(ErrorDialogHelper.TrackingPage.P08,
						errorMsg, call.request().url().toString(),
						ErrorMessages.describeThrowable(t)));
				}
			}
		}, getContext());

		requestCanceler.cancelOnDestroy(fetcher);
		fetcher.request();
	}

	/**
	 * Requests the package price for the main product together with the option numbers of all sub
	 * items, then takes the new promotion info and recomputes the package totals.
	 */
	private void fetchPackageDetail(final PrdChocOptItem selectedOption, final String prdNo, final String prdOptNo,
		final List pkgPrdOptNoList) {

		String ospcStockGrpNo = "";
		if (selectedOption != null && selectedOption.ospcStockGrpNo != null && selectedOption.ospcStockGrpNo.length() > 0) {
			ospcStockGrpNo = selectedOption.ospcStockGrpNo;
		}
		final DataFetcher<PrdDetailInfoAjax> fetcher = new DataFetcher<>(ldfService.productDetailInfoAjax(prdNo, prdOptNo,
			"product/common/fragments/prdActionBarPackage", pkgPrdOptNoList, getOffParam(), selectedBranchNo,
			ospcStockGrpNo, "N"), new DefaultCallback<PrdDetailInfoAjax>() {
			@Override
			public void onResponse(PrdDetailInfoAjax data) {
				if (!data.isOptBtnSoYn()) {
					promInfo = new PrdDtlPromInfo(data);
					// cap the package quantity at the new maximum
					if (totalQty > promInfo.getMinQty()) {
						totalQty = promInfo.getMinQty();
						imageTextBinding.captionText.setText(String.valueOf(totalQty));
					}
					updateDscntInfoRow(promInfo.prdDtlProm.prdDtlDscntInfo);
				}
			}

			@Override
			public void onError(Call<PrdDetailInfoAjax> call, Response<PrdDetailInfoAjax> response,
				Throwable t) {
				if (!AppConstants.isAnalyticsEnabled) {
					String errorMsg = ErrorMessages.describeFailure(response, t);
					EventBus.getDefault().post(new ErrorNoticeEvent(ErrorDialogHelper.TrackingPage.P08,
						errorMsg, call.request().url().toString(),
						ErrorMessages.describeThrowable(t)));
				}
			}
		}, getContext());

		requestCanceler.cancelOnDestroy(fetcher);
		fetcher.request();

	}

	/**
	 * Sale section 1004 sends "off"; others send an empty value.
	 */
	private String getOffParam() {
		return sctCd == 1004 ? "off" : "";
	}

	/**
	 * Sends every PCS row's product, option and quantity for an estimate, tagged with the branch
	 * and the sale section. The response updates the matching rows' prices and amounts, refreshes
	 * the totals and disables the estimate button, which lets cart and buy go on; on error a
	 * message is posted and the button stays enabled.
	 */
	private void fetchExpectedPrice() {
		OmniPrdDtlPromInfoListRequest promInfoRequestEntity = new OmniPrdDtlPromInfoListRequest();
		List<PcsPrdDtlPromInfo> prdOptList = new ArrayList<PcsPrdDtlPromInfo>();
		promInfoRequestEntity.prdNo = currentPrdNo;
		promInfoRequestEntity.erpBrchNo = selectedBranchNo;
		promInfoRequestEntity.prdOptList = prdOptList;

		// Only sections 1004 and 1001 set an inflow code; others leave it unset.
		if (this.sctCd == 1004) {
			promInfoRequestEntity.ifwSctCd = "06";
		} else if (this.sctCd == 1001) {
			promInfoRequestEntity.ifwSctCd = "04";
		}

		for (PcsRowHolder rowPcsHolder : (List<PcsRowHolder>) pcsRowHolders) {
			PcsPrdDtlPromInfo pcsPrdDtlPromInfo = new PcsPrdDtlPromInfo();
			pcsPrdDtlPromInfo.prdNo = rowPcsHolder.prd.prdNo;
			pcsPrdDtlPromInfo.prdOptNo = rowPcsHolder.prd.getPrdOptNo();
			pcsPrdDtlPromInfo.prdQty = rowPcsHolder.cartItem.ordQty;
			prdOptList.add(pcsPrdDtlPromInfo);

		}
		DataFetcher<RrslResData> dataFetcher = new DataFetcher<>(
			ldfService.getExpDscntAplyPrice(promInfoRequestEntity, ebtqYn, onOff, svmnUseYn,
				brndNo),
			new DefaultCallback<RrslResData>() {
				@Override
				public void onResponse(RrslResData productAmtForm) {
					if (productAmtForm != null) {
						List<PrdOptListItem> list = productAmtForm.prdOptList;
						if (list != null && !list.isEmpty()) {
							for (PrdOptListItem item : productAmtForm.prdOptList) {
								String prdOptNo = item.prdOptNo;

								// Each response entry updates the first row with the same option
								// number.
								for (PcsRowHolder rowHolder : (List<PcsRowHolder>) pcsRowHolders) {
									if (prdOptNo != null && prdOptNo.equals(rowHolder.prd.getPrdOptNo())) {

										// A row at quantity "1" with exposure code "03" and nobody
										// logged in keeps its sale prices instead of the estimate.
										BigDecimal tempDcPrice = isDscntPrcExpWithQty(rowHolder.prd, rowHolder.cartItem.ordQty) ?
											rowHolder.prd.saleUntPrc : item.srpDscntAmt;
										BigDecimal tempGlPrice = isDscntPrcExpWithQty(rowHolder.prd, rowHolder.cartItem.ordQty) ?
											rowHolder.prd.saleUntPrcGlbl : item.glblDscntAmt;

										Object[] objDcPrice = new Object[] {
											TextFormatUtils.formatAmount(BigDecimal.valueOf(tempDcPrice.doubleValue())) };
										String stringGlPrice = TextFormatUtils.formatCurrency(
											rowHolder.binding.textEight.getContext(), BigDecimal.valueOf(tempGlPrice.doubleValue()));
										rowHolder.srpAmt = tempDcPrice;
										rowHolder.gblAmt = tempGlPrice;
										PrdDtlDscntInfo dscntInfo = rowHolder.promInfo.prdDtlProm.prdDtlDscntInfo;
										dscntInfo.isPcs = true;
										dscntInfo.qty = rowHolder.cartItem.ordQty;

										rowHolder.binding.textSix.setText(String.format("$%s", objDcPrice));
										rowHolder.binding.textEight
											.setText(String.format("%s", stringGlPrice));
										break;

									}
								}

							}
						}

					}

					// The event and total steps run even when the response is null or empty.
					getLastItemDscntRt();
					sendPcsCalculatorEvent();

					refreshTotals();
					setEnabledEstimatedPriceBtn(false);
				}

				@Override
				public void onError(Call<RrslResData> call, Response<RrslResData> response, Throwable t) {
					EventBus.getDefault().post(new LabeledValue(ErrorMessages.describeFailure(response, t)));
				}
			}, getContext());

		requestCanceler.cancelOnDestroy(dataFetcher);
		dataFetcher.request();
	}

	/**
	 * Prices a necktie product (type "04") together with the other PCS options. Without update,
	 * the row's option is upserted into pcsPromInfoList: an existing entry gets the new quantity,
	 * otherwise one is appended; with update the list is sent as it stands, as after a delete.
	 */
	private void fetchNecktiePrice(final PcsRowHolder rowPcsHolder, boolean isUpdate) {
		final Prd prd = rowPcsHolder.prd;
		final CartInfoItem cartInfoItem = rowPcsHolder.cartItem;

		final PcsNecktieInfo pcsNecktieInfo = new PcsNecktieInfo();

		if (!isUpdate) {
			if (pcsPromInfoList.size() > 0) {
				boolean isAdd = true;
				for (int i = 0; pcsPromInfoList.size() > i; i++) {
					if (((PcsPrdDtlPromInfo) pcsPromInfoList.get(i)).prdOptNo.equalsIgnoreCase(cartInfoItem.prdOptNo)) {
						((PcsPrdDtlPromInfo) pcsPromInfoList.get(i)).prdQty = cartInfoItem.ordQty;
						isAdd = false;
					}
				}

				if (isAdd) {
					pcsPromInfoList.add(toPcsPromInfo(cartInfoItem));
				}

			} else {
				pcsPromInfoList.add(toPcsPromInfo(cartInfoItem));
			}
		}

		pcsNecktieInfo.prdDtlPromInfoListReq.prdDtlPromInfoList = this.pcsPromInfoList;
		pcsNecktieInfo.productDtlRes = prd;
		DataFetcher<ProductAmtForm> dataFetcher = new DataFetcher<>(
			ldfService.getNecktiePrdDtlPromInfoAjax(pcsNecktieInfo),
			new DefaultCallback<ProductAmtForm>() {
				@Override
				public void onResponse(ProductAmtForm productAmtForm) {
					// A response failing the null check changes nothing, not even the totals.
					if (productAmtForm.isPcsNullCheck()) {
						return;
					}

					int totalOrdQty = 0;
					// Response entry i is written to pcsRowHolders.get(i), so the server list must
					// follow the order of the rows.
					for (int i = 0; productAmtForm.prdDtlPromInfoList.size() > i; i++) {
						PcsRowHolder rowHolder = (PcsRowHolder) pcsRowHolders.get(i);
						rowHolder.binding.textSix
							.setText(productAmtForm.getNecktieDscntAmt(i));
						rowHolder.binding.textEight
							.setText(productAmtForm.getNecktieGlbl(getContext(), i));
						rowHolder.srpAmt = productAmtForm.getSrpSvmnUseAmt(i);
						rowHolder.gblAmt = productAmtForm.getGlblSvmnUseAmt(i);
						rowHolder.promInfo.prdDtlProm.prdDtlDscntInfo.isPcs = true;
						totalOrdQty += StringUtils.parseIntSafe(rowHolder.cartItem.ordQty);
					}

					// Every row records the combined quantity; e.g. rows at 2 and 3 each store
					// "5".
					for (int i = 0; i < pcsRowHolders.size(); i++) {
						((PcsRowHolder) pcsRowHolders.get(i)).promInfo.prdDtlProm.prdDtlDscntInfo.qty = String.valueOf(totalOrdQty);
					}

					getLastItemDscntRt();
					sendPcsCalculatorEvent();
					refreshTotals();
				}

				@Override
				public void onError(Call<ProductAmtForm> call, Response<ProductAmtForm> response,
					Throwable t) {
					EventBus.getDefault().post(new LabeledValue(ErrorMessages.describeFailure(response, t)));
				}
			}, getContext());

		requestCanceler.cancelOnDestroy(dataFetcher);
		dataFetcher.request();
	}

	private PcsPrdDtlPromInfo toPcsPromInfo(CartInfoItem cartInfoItem) {
		PcsPrdDtlPromInfo pcsPromInfo = new PcsPrdDtlPromInfo();
		pcsPromInfo.prdNo = cartInfoItem.prdNo;
		pcsPromInfo.prdOptNo = cartInfoItem.prdOptNo;
		pcsPromInfo.prdQty = cartInfoItem.ordQty;

		return pcsPromInfo;
	}

	/**
	 * Case-insensitive search; no match gives 0, the same as a match at the first position.
	 */
	private int indexOfPrdOpt(List pcsPromInfo, String prdOptNo) {

		for (int i = 0; pcsPromInfo.size() > i; i++) {
			if (prdOptNo.equalsIgnoreCase(((PcsPrdDtlPromInfo) pcsPromInfo.get(i)).prdOptNo)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Alert with the confirm label; showAlertDialog differs only in using the OK label.
	 */
	private void showAlert(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.confirm_button, null);
		builder.create().show();
	}

	/**
	 * Package repricing: totals are the unit amounts times totalQty, e.g. 20 times 3 gives 60, and
	 * every item, main and sub, takes totalQty as its quantity.
	 */
	private void updateDscntInfoRow(PrdDtlDscntInfo prdDtlDscntInfo) {
		totalSrpAmt = prdDtlDscntInfo.srpSvmnUseAmt.doubleValue() * totalQty;
		totalGlblAmt = prdDtlDscntInfo.glblSvmnUseAmt.doubleValue() * totalQty;
		Iterator iterator = cartInfoList.iterator();

		while (iterator.hasNext()) {
			CartInfoItem item = (CartInfoItem) iterator.next();
			item.ordQty = String.valueOf(totalQty);
		}

		refreshTotals();
	}

	/**
	 * Rebinds after the branch or detail changes: all rows and totals are cleared, then either the
	 * package layout is shown with no rows (isRefresh) or one ordinary row is added for the
	 * detail's product with no option label. cartRowHolders must have been allocated by an earlier
	 * bindProduct.
	 */
	public void bindDetailData(PrdDetailDataManager detailDataManager, boolean isRefresh) {

		ProductDetail productDetail = detailDataManager.getPrdDetail();
		selectedBranchName = productDetail.getSelBrchNm();
		selectedBranchNo = productDetail.getSelBrchNo();
		expectedPrcBtn = productDetail.isExpectedPrcBtn();

		tripleItemBinding.firstItem.valueText.setText(selectedBranchName);

		clearAllRows();
		if (isRefresh) {
			itemRowBinding.packageLayout.setVisibility(View.VISIBLE);
		} else {

			addCartRow(productDetail.prd, detailDataManager.getPrdDtlPromInfo(), null, false, false);
		}

		refreshTotals();

		updateEstimatedPriceBtn();
	}

	/**
	 * Non-package boxes show the total quantity, with the branch name on a second line for special
	 * sales. A format request is sent on every call.
	 */
	private void refreshTotals() {
		if (!isPackageType) {
			String priceContent = String.format(getContext().getString(R.string.total_qty_format), "" + sumOrderQty(
				totalQty));

			if (isSpecialSaleType()) {
				priceContent = !TextUtils.isEmpty(selectedBranchName) ? priceContent + "<br>" + "(" + selectedBranchName + ")"
					: priceContent;
			}

			sectionBinding.primaryText.setText(StringUtils.htmlToSpannedDefault(priceContent));
		}

		fetchCurFormat();
	}

	/**
	 * Adds the quantities of all PCS rows to the given base quantity.
	 */
	private int sumOrderQty(int type) {
		// e.g. a base of 3 with PCS rows at "2" and "4" gives 9.
		int sumOrderQty = type;
		for (PcsRowHolder rowHolder : (List<PcsRowHolder>) this.pcsRowHolders) {
			int orderQty = StringUtils.parseIntSafe(rowHolder.cartItem.ordQty);
			sumOrderQty += orderQty;
		}
		return sumOrderQty;
	}

	/**
	 * Visibility is set only when it would change.
	 */
	private void hideIfVisible(View view) {
		if (View.GONE != view.getVisibility()) {
			view.setVisibility(View.GONE);
		}
	}

	private void showIfHidden(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			view.setVisibility(VISIBLE);
		}
	}

	/**
	 * Handles a tap on a package sub product. The adult certification code picks the path: 0 adds
	 * or bumps the product, 1 goes to login, 2 posts an adult check with the detail URL and 3
	 * shows an adult-only alert.
	 */
	@Override
	public void onPackageItemClick(WithPrd product) {
		boolean isAdultType = "Y".equals(product.adltPrdYn);
		int certCode = AlcoholUtil.getAdultCertCode(isAdultType);
		switch (certCode) {
			case 0: {
				String cmpsPrdNo = product.cmpsPrdNo;
				String mastPrdOptNo = product.mastPrdOptNo;

				CmpsPrdOpt mastOpt = product.getMastCmpsPrdOpt();
				// The bound is the smaller of stock and daily maximum, with a missing value
				// counting as 0; e.g. stock 10 and maximum 3 give 3, and a missing value makes
				// every tap show the limit message.
				int maxQty = (mastOpt != null && mastOpt.ordDdStdMaxOrdQty != null) ? StringUtils.parseIntSafe(
					mastOpt.ordDdStdMaxOrdQty) : 0;

				int stockQty = (mastOpt != null && mastOpt.stockQty != null) ? StringUtils.parseIntSafe(mastOpt.stockQty)
					: 0;

				int maxValue = Math.min(stockQty, maxQty);

				if (cartInfoList != null) {
					for (CartInfoItem item : (List<CartInfoItem>) cartInfoList) {
						if (item.prdNo.equals(cmpsPrdNo) && item.prdOptNo.equals(mastPrdOptNo)) {
							// If a PCS row holds this product and option, its plus button is
							// clicked (outside package mode), so the row's own limit and
							// pending-apply logic run.
							for (PcsRowHolder rowHolder : (List<PcsRowHolder>) pcsRowHolders) {
								if (rowHolder.prd.prdNo.equals(cmpsPrdNo)
									&& rowHolder.prd.getPrdOptNo().equals(mastPrdOptNo)) {
									if (!isPackageType) {
										int orderQty = StringUtils.parseIntSafe(rowHolder.cartItem.ordQty);
										if (orderQty < maxValue) {
											rowHolder.binding.summary.contentLayout.performClick();
										} else {
											showAlert(maxQtyMessage("" + maxValue));
										}
									}
									return;
								}
							}

							// An ordinary item is bumped directly, and the PLUS event then adds
							// one unit to the totals.
							int currentQty = StringUtils.parseIntSafe(item.ordQty);
							CartRowHolder cartRowHolder = findCartRowHolder(item);

							if (currentQty < maxValue) {
								item.ordQty = String.valueOf(currentQty + 1);

								if (cartRowHolder != null) {
									updateCartRowPrice(cartRowHolder);
									EventBus.getDefault().post(new CartChangeEvent(CartChangeEvent.Action.PLUS, cartRowHolder));
								}

							} else {
								showAlert(maxQtyMessage("" + maxValue));
							}
							return;
						}
					}
				}

				// separates sub package option selection from adding to the cart
				suppressEvent = true;
				// Not yet in the box: fetched as a selection, see suppressEvent.
				fetchProductDetail(null, cmpsPrdNo, mastPrdOptNo, "prdActionBarOptRst", true);
				break;
			}
			case 1:
				navigateToLogin(getContext());
				EventBus.getDefault().post(new LoginFlowEvent());
				break;
			case 2: {
				String url = DefineUrl.getProductDetailUrl(
					new AdultCheckParams(product.cmpsPrdNo, product.mastPrdOptNo, isAdultType, "Detail_top"));
				EventBus.getDefault().post(new AdultCheckEvent(2, url));
				break;
			}
			case 3:
				showAlertDialog(getContext().getString(R.string.adult_only_message));
				break;
			default:
				break;
		}
	}

	/**
	 * Receives an option picked in the option list. Sold-out options pass only for preorder or
	 * package products, and offline-exclusive options are refused unless the sale section is 1004.
	 * Package picks update sub rows and reprice the package, PCS options go to selectPcsOption and
	 * the rest to selectCartOption.
	 */
	@Override
	public void onItemSelected(PrdChocOptItem prdItem) {
		if ("Y".equalsIgnoreCase(prdItem.soYn)) {
			if (!preOrder && !isPackageType) {
				return;
			}
		} else if (sctCd != 1004 && prdItem.isOfflineExclsvPrdYn()) {
			return;
		}

		String prdNo = prdItem.prdNo;
		String optNo = prdItem.prdOptNo;

		if (isPackageType) {
			final ArrayList pkgPrdOptNoList = new ArrayList<>();

			// Each item of the picked sub product takes the new option number and label; then
			// every kind "03" item, the changed ones included, adds its option number to the price
			// request.
			for (CartInfoItem cartInfoItem : (List<CartInfoItem>) cartInfoList) {
				if (cartInfoItem.prdNo.equals(prdNo)) {
					AddPrdRowHolder addHolder = findAddPrdHolder(cartInfoItem);
					if (addHolder != null) {
						boolean isSoldOut = "Y".equalsIgnoreCase(prdItem.soYn);

						PrdChocOpt prdChocOpt = (PrdChocOpt) pkgOptMap.get(prdNo);

						if (prdChocOpt != null) {
							// For two levels the first-level name is the entry whose
							// selectedPackage1PrdChocOptNm is set; without one only the picked
							// name shows, otherwise both are joined with a grey separator.
							if (2 == prdChocOpt.prdChocOptCnt) {
								String depth1Name = "";
								for (PrdChocOptItem item : prdChocOpt.prdChocOpt1List) {
									if (!TextUtils.isEmpty(item.selectedPackage1PrdChocOptNm)) {
										depth1Name = item.prdChocOptNm;
										break;
									}
								}

								if (TextUtils.isEmpty(depth1Name)) {
									addHolder.binding.priceText.setText(TextFormatUtils.normalizeHtml(prdItem.prdChocOptNm));
								} else {
									String addHtml = String.format(
										"<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", depth1Name,
										prdItem.prdChocOptNm);
									addHolder.binding.priceText.setText(StringUtils.htmlToSpannedDefault(addHtml));
								}
							} else {
								addHolder.binding.priceText.setText(TextFormatUtils.normalizeHtml(prdItem.prdChocOptNm));
							}
						}

						if (isSoldOut) {
							addHolder.binding.priceText.append(String.format(" (%s)", soLabel));
						}
						cartInfoItem.prdOptNo = prdItem.prdOptNo;

						// Tells subscribers which option this sub product now uses.
						EventBus.getDefault().post(new CmpsPrdOpt2(prdItem.prdNo, prdItem.prdOptNo, true));
					}
				}

				if ("03".equals(cartInfoItem.ordPrdKndCd)) {
					Logger.debug(LOG_TAG, "pkg prdOptNoList prdOptNo:" + cartInfoItem.prdOptNo);
					pkgPrdOptNoList.add(cartInfoItem.prdOptNo);
				}
			}

			fetchPackageDetail(prdItem, mainPrd.prdNo, mainPrd.getPrdOptNo(), pkgPrdOptNoList);
		} else if (isPcsOption(optNo)) {
			selectPcsOption(prdItem, prdNo, optNo);
		} else {
			selectCartOption(prdItem, prdNo, optNo);
		}
	}

	/**
	 * A PCS option already in the box is bumped through its row's plus button and a
	 * ReloadDetailEvent is posted, up to the smaller of daily maximum and stock; otherwise its
	 * detail is fetched and a row added. A null item is ignored.
	 */
	private void selectPcsOption(PrdChocOptItem item, String prdNo, String prdOptNo) {
		if (null == item) {
			return;
		}

		// e.g. maximum "5" and stock "2" allow up to 2.
		int maxValue = Math.min(StringUtils.parseIntSafe(item.ordDdStdMaxOrdQty), StringUtils.parseIntSafe(item.stockQty));

		for (PcsRowHolder pcsRowHolder : (List<PcsRowHolder>) pcsRowHolders) {
			if (pcsRowHolder.prd.prdNo.equals(prdNo) && pcsRowHolder.prd.getPrdOptNo().equals(prdOptNo)) {
				if (!isPackageType) {
					int orderQty = StringUtils.parseIntSafe(pcsRowHolder.cartItem.ordQty);

					if (orderQty < maxValue) {
						pcsRowHolder.binding.summary.contentLayout.performClick();
						EventBus.getDefault().post(new ReloadDetailEvent(prdOptNo));
					} else {
						showAlert(maxQtyMessage("" + maxValue));
					}
				}

				return;
			}
		}

		fetchProductDetail(item, prdNo, prdOptNo, "prdActionBarOptRst", false);
	}

	/**
	 * An option already in the box gets one more unit, or in package mode a new label; otherwise
	 * its detail is fetched to add a row. For preorder products the bound comes from the row's
	 * promotion info instead of stock.
	 */
	private void selectCartOption(PrdChocOptItem item, String prdNo, String prdOptNo) {
		if (null == item) {
			return;
		}

		int maxValue = Math.min(StringUtils.parseIntSafe(item.ordDdStdMaxOrdQty), StringUtils.parseIntSafe(item.stockQty));

		if (cartInfoList != null && !cartInfoList.isEmpty()) {
			for (CartInfoItem cartInfoItem : (List<CartInfoItem>) cartInfoList) {
				if (cartInfoItem.prdNo.equals(prdNo) && cartInfoItem.prdOptNo.equals(prdOptNo)) {
					if (isPackageType) {
						AddPrdRowHolder addHolder = findAddPrdHolder(cartInfoItem);

						if (addHolder != null) {
							addHolder.binding.priceText.setText(item.prdChocOptNm);
						}
					} else {
						if (preOrder) {
							CartRowHolder cartRowHolder = findCartRowHolder(cartInfoItem);
							if (cartRowHolder != null) {
								maxValue = cartRowHolder.promInfo.getMinQty();
							}
						}

						int orderQty = StringUtils.parseIntSafe(cartInfoItem.ordQty);
						if (orderQty < maxValue) {
							orderQty++;
							cartInfoItem.ordQty = String.valueOf(orderQty);

							CartRowHolder rowHolder = findCartRowHolder(cartInfoItem);
							if (rowHolder != null) {
								updateCartRowPrice(rowHolder);
								// The PLUS event updates the totals through onChangeCartItem;
								// updateCartRowPrice only repaints the row.
								EventBus.getDefault().post(new CartChangeEvent(CartChangeEvent.Action.PLUS, rowHolder));
								EventBus.getDefault().post(new ReloadDetailEvent(prdOptNo));
							}
						} else {
							showAlert(maxQtyMessage("" + maxValue));
						}
					}

					return;
				}
			}
		}

		fetchProductDetail(item, prdNo, prdOptNo, "prdActionBarOptRst", false);
	}

	/**
	 * Anything that is not a CartInfoItem is treated as a PcsRowHolder.
	 */
	private boolean matchesPrdOpt(Object holder, String prdNo, String prdOptNo) {
		if (holder instanceof CartInfoItem) {
			CartInfoItem item = (CartInfoItem) holder;
			return item.prdNo.equals(prdNo) && item.prdOptNo.equals(prdOptNo);
		} else {
			PcsRowHolder rowHolder = (PcsRowHolder) holder;
			return rowHolder.prd.prdNo.equals(prdNo) && rowHolder.prd.getPrdOptNo().equals(prdOptNo);
		}
	}

	/**
	 * Requests the row's price for its current quantity and updates the row's texts, amounts,
	 * discount state and then the totals. The "$" text shows the discounted amount and the other
	 * text the formatted global amount.
	 */
	private void updatePcsRowPrice(final PcsRowHolder row) {
		final CartInfoItem cartItem = row.cartItem;
		final Prd prd = row.prd;
		final String ordQty = cartItem.ordQty;
		setPcsDiscountVisibility(row);
		DataFetcher<ProductAmtForm> dataFetcher = new DataFetcher<>(
			ldfService.getPrdDtlPromInfoAjaxForPrice(prd, ordQty, getOffParam(), selectedBranchNo),
			new DefaultCallback<ProductAmtForm>() {
				@Override
				public void onResponse(ProductAmtForm product) {
					if (product.isPcsNullCheck()) {
						return;
					}

					BigDecimal tempDcPrice = isDscntPrcExpWithQty(prd, ordQty) ? prd.saleUntPrc
						: product.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt;
					BigDecimal tempGlPrice = isDscntPrcExpWithQty(prd, ordQty) ? prd.saleUntPrcGlbl
						: product.prdDtlPromList.prdDtlDscntInfo.glblSvmnUseAmt;

					Object[] objDcPrice = new Object[] {
						TextFormatUtils.formatAmount(BigDecimal.valueOf(tempDcPrice.doubleValue())) };
					String stringGlPrice = TextFormatUtils.formatCurrency(row.binding.textEight.getContext(),
						BigDecimal.valueOf(tempGlPrice.doubleValue()));
					row.binding.textSix.setText(String.format("$%s", objDcPrice));

					// unit sale price used for analytics
					try {
						// Unit price for analytics is the total over the quantity, e.g. 50 for "2"
						// gives 25; a parse failure leaves the previous value.
						cartItem.gaSalePrice = product.prdDtlPromList.prdDtlDscntInfo.srpSvmnUseAmt.doubleValue()
							/ Double.parseDouble(ordQty);
					} catch (Exception e) {
					}

					row.binding.textEight
						.setText(String.format("%s", stringGlPrice));
					row.srpAmt = tempDcPrice;
					row.gblAmt = tempGlPrice;
					PrdDtlDscntInfo dscntInfo = row.promInfo.prdDtlProm.prdDtlDscntInfo;
					dscntInfo.isPcs = true;
					dscntInfo.qty = ordQty;

					getLastItemDscntRt();
					sendPcsCalculatorEvent();
					refreshTotals();
				}

				@Override
				public void onError(Call<ProductAmtForm> call, Response<ProductAmtForm> response, Throwable t) {
					boolean isDebug = AppConstants.isDebugBuild;
					EventBus.getDefault().post(new LabeledValue(ErrorMessages.describeFailure(response, t)));
				}
			}, getContext());
		requestCanceler.cancelOnDestroy(dataFetcher);
		dataFetcher.request();
	}

	/**
	 * Asks the server to format the row's price for its current quantity. It sends the unit
	 * discount, or the sale prices when exposure applies, with the row's global unit amount and
	 * the exchange amount, and writes the results into the row texts; a failed request leaves
	 * them.
	 */
	private void updateCartRowPrice(final CartRowHolder row) {
		PrdOptPrcRequest request = new PrdOptPrcRequest();
		CartInfoItem cartItem = row.cartItem;
		Prd prd = row.prd;
		boolean isExp = isDscntPrcExp(prd);
		request.srpAmt = isExp ? prd.saleUntPrc : BigDecimal.valueOf(cartItem.srpDscntAmt.doubleValue());
		request.glblSrpAmt = isExp ? prd.saleUntPrcGlbl : row.gblAmt;
		request.crcAmt = exchangeAmt.toString();
		request.srpCrcCd = "USD";
		request.glblCrCCd = getGlblCrcCd();
		request.amtTpCd = getAmtTpCode(isExp);
		request.qty = StringUtils.parseIntSafe(cartItem.ordQty);
		DataFetcher<CurFormatResponse> dataFetcher = new DataFetcher<>(ldfService.getPrdOptPrc(request),
			new DefaultCallback<CurFormatResponse>() {
				@Override
				public void onResponse(CurFormatResponse data) {
					row.binding.textSix.setText(StringUtils.htmlToSpannedDefault(data.prcAmt.replace("-", "")));
					row.binding.textEight.setText(String.format("%s", StringUtils.htmlToSpannedDefault(data.glblAmt)));
				}

				@Override
				public void onError(Call<CurFormatResponse> call, Response<CurFormatResponse> response, Throwable t) {
					boolean isDebug = AppConstants.isDebugBuild;
				}
			}, getContext());
		requestCanceler.cancelOnDestroy(dataFetcher);
		dataFetcher.request();
	}

	/**
	 * Posts the discount state of the newest item: it finds the holder for the last item's option,
	 * the last match winning, and posts PcsDiscountEvent only when that holder has a quantity
	 * recorded.
	 */
	public void getLastItemDscntRt() {
		if (cartInfoList == null || cartInfoList.isEmpty()) {
			return;
		}

		String prdOptNo = ((CartInfoItem) this.cartInfoList.get(this.cartInfoList.size() - 1)).prdOptNo;
		String qty = "";
		boolean isPcs = false;

		if (isPcsOption(prdOptNo)) {

			if (!pcsRowHolders.isEmpty()) {
				for (PcsRowHolder pcsRowHolder : (List<PcsRowHolder>) pcsRowHolders) {
					if (pcsRowHolder.prd.getPrdOptNo().equalsIgnoreCase(prdOptNo)) {
						isPcs = pcsRowHolder.promInfo.prdDtlProm.prdDtlDscntInfo.isPcs;
						qty = pcsRowHolder.promInfo.prdDtlProm.prdDtlDscntInfo.qty;
					}
				}
			}

		} else {
			for (CartRowHolder cartRowHolder : (List<CartRowHolder>) cartRowHolders) {
				if (cartRowHolder.prd.getPrdOptNo().equalsIgnoreCase(prdOptNo)) {
					isPcs = cartRowHolder.promInfo.prdDtlProm.prdDtlDscntInfo.isPcs;
					qty = cartRowHolder.promInfo.prdDtlProm.prdDtlDscntInfo.qty;
				}
			}
		}

		if (!TextUtils.isEmpty(qty)) {
			EventBus.getDefault().post(new PcsDiscountEvent(isPcs, qty));
		}
	}

	/**
	 * Sub row lookup by the item it was bound with, using equals.
	 */
	private AddPrdRowHolder findAddPrdHolder(CartInfoItem item) {
		for (AddPrdRowHolder holder : (List<AddPrdRowHolder>) addPrdHolders) {
			if (holder.cartItem.equals(item)) {
				return holder;
			}
		}
		return null;
	}

	private AddPrdRowHolder findAddPrdHolderByCartItem(CartInfoItem item) {
		for (AddPrdRowHolder holder : (List<AddPrdRowHolder>) addPrdHolders) {
			if (holder.cartItem.equals(item)) {
				return holder;
			}
		}
		return null;
	}

	/**
	 * Finds the ordinary row bound to the item; null when the item belongs to a PCS or sub row.
	 */
	private CartRowHolder findCartRowHolder(CartInfoItem item) {
		for (CartRowHolder holder : (List<CartRowHolder>) cartRowHolders) {
			if (holder.cartItem.equals(item)) {
				return holder;
			}
		}
		return null;
	}

	/**
	 * Uses the first item with that product number.
	 */
	private AddPrdRowHolder findAddPrdHolderByPrdNo(String prdNo) {
		for (CartInfoItem item : (List<CartInfoItem>) cartInfoList) {
			if (item.prdNo.equals(prdNo)) {
				return findAddPrdHolderByCartItem(item);
			}
		}
		return null;
	}

	/**
	 * Posts false while any PCS row has a quantity waiting to be applied, true otherwise,
	 * including when there are no PCS rows.
	 */
	public void sendPcsCalculatorEvent() {
		boolean isValid = true;
		for (PcsRowHolder pcsRowHolder : (List<PcsRowHolder>) pcsRowHolders) {
			if (pcsRowHolder.binding.applyBox.isEnabled()) {
				isValid = false;
			}
		}
		EventBus.getDefault().post(new PcsCalculatorEvent(isValid));
	}

	public float getTouchGuideY() {
		return rootBinding.rightLayout.getY();
	}

	public View getHandleView() {
		return rootBinding.icon;
	}

	/**
	 * Detail URL for the product and option with the adult flag off.
	 */
	public String buildPrdUrl(Prd prd) {
		return DefineUrl.getProductDetailUrl(new AdultCheckParams(prd.prdNo, prd.getPrdOptNo(), false));
	}

	public String buildPrdUrlWithFrom(Prd prd) {
		return UrlUtils.withQueryParam(buildPrdUrl(prd), "from", "prd_detail");
	}

	/**
	 * Empties the box: row views, holders, items, the necktie list and the totals. Each removed
	 * holder also drops one quick pay flag equal to its own, while the flags from bindProduct
	 * calls stay.
	 */
	public void clearAllRows() {
		ViewGroup itemContainer = listContainer.itemContainer;
		if (itemContainer != null) {
			itemContainer.removeAllViews();
		}

		if (addPrdHolders != null) {
			addPrdHolders.clear();
		}

		if (cartRowHolders != null) {
			for (CartRowHolder holder : (List<CartRowHolder>) cartRowHolders) {
				removeQuickPayFlag(holder.promInfo);
			}
			cartRowHolders.clear();
		}

		if (cartInfoList != null) {
			cartInfoList.clear();
		}

		if (pcsRowHolders != null) {
			for (PcsRowHolder holder : (List<PcsRowHolder>) pcsRowHolders) {
				removeQuickPayFlag(holder.promInfo);
			}
			pcsRowHolders.clear();
		}

		if (pcsPromInfoList != null) {
			pcsPromInfoList.clear();
		}

		// Totals are reset together with the rows. The rows' quickPayFlags entries are dropped,
		// and pkgOptMap is kept.
		this.totalQty = 0;
		this.totalSrpAmt = 0.0;
		this.totalGlblAmt = 0.0;
	}

	/**
	 * Removes the first flag equal to the promotion info's quick pay state; nothing happens when
	 * none is present.
	 */
	private void removeQuickPayFlag(PrdDtlPromInfo prdPromInfo) {
		quickPayFlags.remove(Boolean.valueOf(prdPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdPromInfo.qckPayInfo.quickPayUseYn)));
	}

	/**
	 * Applies quantity and delete events from ordinary rows on the main thread. PLUS and MINUS
	 * move the totals by one unit, the discounted amount and the row's global unit amount. Every
	 * case then reports the discount state and ends in refreshTotals.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeCartItem(CartChangeEvent event) {
		CartRowHolder row = event.holder;
		CartInfoItem info = row.cartItem;
		double itemGlPrice = row.gblAmt.doubleValue();

		switch (event.action) {
			case PLUS:
				event.holder.binding.summary.countText.setText(info.ordQty);
				totalQty++;
				totalSrpAmt = totalSrpAmt + info.srpDscntAmt;
				totalGlblAmt = totalGlblAmt + itemGlPrice;
				getLastItemDscntRt();
				sendPcsCalculatorEvent();
				break;
			case MINUS:
				event.holder.binding.summary.countText.setText(info.ordQty);
				totalQty--;
				totalSrpAmt = totalSrpAmt - info.srpDscntAmt;
				totalGlblAmt = totalGlblAmt - itemGlPrice;
				getLastItemDscntRt();
				sendPcsCalculatorEvent();
				break;
			case NUMBER:
				// count carries the previous quantity; e.g. going from 2 to 5 adds 3 units.
				int diffQty = StringUtils.parseIntSafe(info.ordQty) - event.count;
				totalQty = totalQty + diffQty;
				totalSrpAmt = totalSrpAmt + (info.srpDscntAmt * diffQty);
				totalGlblAmt = totalGlblAmt + (diffQty * itemGlPrice);
				getLastItemDscntRt();
				sendPcsCalculatorEvent();
				break;
			case DELETE:
				listContainer.itemContainer.removeView(event.holder.binding.getRoot());
				cartRowHolders.remove(event.holder);
				int cnt = StringUtils.parseIntSafe(info.ordQty);
				// When the last ordinary row goes, the totals are set to zero instead of
				// subtracted.
				if (cartRowHolders.size() == 0) {
					totalQty = 0;
					totalSrpAmt = 0.0;
					totalGlblAmt = 0.0;
				} else {
					totalQty = totalQty - cnt;
					totalSrpAmt = totalSrpAmt - (info.srpDscntAmt * cnt);
					totalGlblAmt = totalGlblAmt - (cnt * itemGlPrice);
				}

				// The item leaves the list before getLastItemDscntRt runs, so that call sees the
				// new last item.
				cartInfoList.remove(info);
				getLastItemDscntRt();
				sendPcsCalculatorEvent();
				break;
			default:
				break;
		}

		refreshTotals();
	}

	/**
	 * Positive dy, scrolling toward the end, hides the bars; zero or negative shows them.
	 */
	public void onScrollOffset(int dy) {
		if (dy > 0) {
			hideBottomBars();
		} else {
			showBottomBars();
		}
	}

	public void hideBottomBars() {
		hideIfVisible(rootBinding.headerLayout);
		hideIfVisible(rootBinding.footerBinding.getRoot());
	}

	public void showBottomBars() {
		showIfHidden(rootBinding.footerBinding.getRoot());
		showIfHidden(rootBinding.headerLayout);
	}

	public void onHitBottom() {
		Logger.debug(LOG_TAG, "hitBottom");
		showBottomBars();
	}

	/**
	 * Registers again after a detach; the check avoids a second registration after initViews.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Cancels every request registered with the canceler and unregisters from EventBus.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		RequestCanceler canceler = requestCanceler;
		if (canceler != null) {
			canceler.cancel();
		}
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Fills the pre-calculator with one option and quantity: the package main item for packages,
	 * otherwise the first row not added in select mode.
	 */
	public void fillPreCalcOptions(PreCalculatorOptions options, String prdNo) {
		if (cartInfoList == null || cartInfoList.size() < 1) {
			return;
		}

		if (isPackageType) {
			for (CartInfoItem cartInfoItem : (List<CartInfoItem>) cartInfoList) {
				if ("02".equals(cartInfoItem.ordPrdKndCd)) {
					options.prdOptNo = cartInfoItem.prdOptNo;
					options.qty = cartInfoItem.ordQty;

					return;
				}
			}
		}

		// The product number is compared against the option numbers in pcsOptList to choose which
		// row list is read.
		if (isPcsOption(prdNo)) {
			for (PcsRowHolder pcsOption : (List<PcsRowHolder>) pcsRowHolders) {
				if (!pcsOption.excluded) {
					options.prdOptNo = pcsOption.prd.getPrdOptNo();
					options.qty = pcsOption.cartItem.ordQty;
					return;
				}
			}
		} else {
			for (CartRowHolder cartOption : (List<CartRowHolder>) cartRowHolders) {
				if (!cartOption.excluded) {
					options.prdOptNo = cartOption.prd.getPrdOptNo();
					options.qty = cartOption.cartItem.ordQty;
					return;
				}
			}
		}
	}

	public RecyclerView.OnScrollListener getScrollDelegate() {
		return scrollDelegate;
	}

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	private boolean isPackageType;

	/**
	 * Last scroll state reported by the list.
	 */
	private int lastScrollState = RecyclerView.SCROLL_STATE_IDLE;

	/**
	 * Shows the bars when the list can no longer scroll down.
	 */
	protected void handleScrollState(RecyclerView recyclerView, int newState) {
		lastScrollState = newState;

		if (!recyclerView.canScrollVertically(1)) {
			onHitBottom();
		}
	}

	/**
	 * Event that ordinary rows post to the default EventBus and onChangeCartItem receives; count
	 * is read only for NUMBER.
	 */
	private static class CartChangeEvent {
		int count;
		Action action;
		CartRowHolder holder;

		public CartChangeEvent(Action action, CartRowHolder holder) {
			this.action = action;
			this.holder = holder;
		}

		enum Action {
			PLUS,
			MINUS,
			DELETE,
			NUMBER
		}
	}

	public void setLDFService(LDFService ldfService) {
		this.ldfService = ldfService;
	}

	public void setRequestCanceler(RequestCanceler requestCanceler) {
		this.requestCanceler = requestCanceler;
	}

	/**
	 * Sale sections 1003 and 1004.
	 */
	private boolean isSpecialSaleType() {
		return this.sctCd == 1003 || this.sctCd == 1004;
	}

	/**
	 * Expected price mode needs the detail's button flag and a sale section of 1001, 1003 or 1004.
	 */
	private boolean isExpectedPrcMode() {
		return this.expectedPrcBtn && (isSpecialSaleType() || this.sctCd == 1001);
	}

	/**
	 * In expected price mode the estimate button shows but starts disabled, and a tap requests the
	 * estimate; otherwise it is hidden.
	 */
	private void updateEstimatedPriceBtn() {
		if (isExpectedPrcMode()) {
			sectionBinding.content.setVisibility(VISIBLE);
			setEnabledEstimatedPriceBtn(false);

			sectionBinding.content.setOnClickListener(this::onEstimatedPriceClick);

			ViewExtensionsKt.applyHoverEffect(sectionBinding.content, null, null);
		} else {
			sectionBinding.content.setVisibility(GONE);
			setEnabledEstimatedPriceBtn(false);
		}
	}

	private void onEstimatedPriceClick(View view) {
		fetchExpectedPrice();
	}

	/*
	 * Enables or disables the expected price button.
	 */
	private void setEnabledEstimatedPriceBtn(boolean isEnabled) {
		// bottomLayout shows only while the button is enabled, and isEstimatedBtnEnabled reads the
		// title's enabled state.
		rootBinding.bottomLayout.setVisibility(isEnabled ? VISIBLE : GONE);
		sectionBinding.title.setEnabled(isEnabled);
		sectionBinding.content.setEnabled(isEnabled);
	}

	private boolean isEstimatedBtnEnabled() {
		return sectionBinding.title.isEnabled();
	}

	/**
	 * Refuses while any PCS row has an unapplied quantity. The expected price check inside the
	 * loop runs only when a PCS row exists; with no PCS rows the result is true.
	 */
	private boolean isCartValid() {
		for (PcsRowHolder pcsRowHolder : (List<PcsRowHolder>) pcsRowHolders) {
			if (pcsRowHolder.binding.applyBox.isEnabled()) {
				EventBus.getDefault().post(new LabeledValue(getContext().getResources().getString(R.string.pcs_qty_unapplied_message)));
				return false;
			}

			if (isExpectedPrcMode() && isEstimatedBtnEnabled()) {
				EventBus.getDefault().post(new LabeledValue(getContext().getResources().getString(R.string.expected_price_check_message)));
				return false;
			}
		}

		return true;
	}

	protected void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
		onScrollOffset(dy);
	}

	/**
	 * Shows the restriction alert and returns true when isPsptKorean reports true and the product
	 * is a colour lens product.
	 */
	private boolean showColorLensError(Prd product) {
		if (LotteApplication.getInstance().isPsptKorean() && product.isColorLensPrd()) {
			showAlertDialog(getContext().getString(R.string.color_lens_restricted_message));
			return true;
		}

		return false;
	}

	private void showAlertDialog(String msg) {
		new AlertDialog.Builder(getContext()).setMessage(msg)
			.setPositiveButton(R.string.ok_button, null)
			.create()
			.show();
	}

	/**
	 * Special sales with the expected price flag hide the discount info icon and the tooltip link.
	 */
	private boolean isPcsDiscountHidden() {
		return isSpecialSaleType() && expectedPrcBtn;
	}

	/**
	 * Expected price mode hides the apply button, and with discount section "03" and no PCS
	 * discount product info it hides every discount view; outside that mode every discount view
	 * shows.
	 */
	private void setPcsDiscountVisibility(PcsRowHolder row) {
		OptionBoxCartRowBinding binding = row.binding;
		if (isExpectedPrcMode()) {
			binding.applyButton.setVisibility(GONE);
			if ("03".equals(this.pcsDscntSctCd) && !isPcsDscntPrdInfo) {
				binding.textThree.setVisibility(GONE);
				binding.textFour.setVisibility(GONE);
				binding.thumbnail.setVisibility(GONE);
				binding.footerView.setVisibility(GONE);
			} else {
				if (isPcsDiscountHidden()) {
					binding.thumbnail.setVisibility(GONE);
					binding.footerView.setVisibility(GONE);
				} else {
					binding.thumbnail.setVisibility(VISIBLE);
					binding.footerView.setVisibility(VISIBLE);
				}

				binding.textThree.setVisibility(VISIBLE);
				binding.textFour.setVisibility(VISIBLE);
			}
		} else {
			binding.textThree.setVisibility(VISIBLE);
			binding.textFour.setVisibility(VISIBLE);
			binding.thumbnail.setVisibility(VISIBLE);
			binding.footerView.setVisibility(VISIBLE);
		}
	}

	/**
	 * Row for a quantity-discount option. Its prices come from the server: srpAmt and gblAmt hold
	 * the row's amounts for its quantity and are summed into the footer by fetchCurFormat. A
	 * quantity change first marks the row pending, and the apply button reprices it.
	 */
	class PcsRowHolder {
		CartInfoItem cartItem;
		PrdDtlPromInfo promInfo;
		Prd prd;

		BigDecimal srpAmt = new BigDecimal(0);
		BigDecimal gblAmt = new BigDecimal(0);

		boolean excluded = false;
		private OptionBoxCartRowBinding binding;

		PcsRowHolder(OptionBoxCartRowBinding binding) {
			this.binding = binding;
		}

		/**
		 * Reads the displayed count, not the item, and refuses to go below the minimum. The lower
		 * quantity is written to the item; in expected price mode it enables the estimate button,
		 * otherwise it shows the apply area and marks the row pending.
		 */
		private void onMinusClick(final int minQty, final CartInfoItem cartInfoItem, View view) {
			int qty = StringUtils.parseIntSafe(binding.summary.countText.getText().toString());

			if (qty > minQty) {
				qty--;
				cartInfoItem.ordQty = String.valueOf(qty);

				if (isExpectedPrcMode()) {
					updateRowPrice(true);
				} else {
					updateRowState(true);
				}
			} else {
				showAlert(minQtyMessage(TextFormatUtils.formatInteger(minQty)));
			}
		}

		/**
		 * Mirror of onMinusClick with the upper bound; e.g. bound 3 at display 3 shows the limit
		 * message.
		 */
		private void onPlusClick(final int maxQty, final CartInfoItem cartInfoItem, View view) {
			int qty = StringUtils.parseIntSafe(binding.summary.countText.getText().toString());

			if (qty < maxQty) {
				cartInfoItem.ordQty = String.valueOf(qty + 1);
				if (isExpectedPrcMode()) {
					updateRowPrice(true);
				} else {
					updateRowState(true);
				}
			} else {
				showAlert(maxQtyMessage(TextFormatUtils.formatInteger(maxQty)));
			}
		}

		/**
		 * Removes this row, its item and one quick pay flag, and shows the quick pay button again
		 * if no FALSE remains; e.g. flags [TRUE, FALSE] with this row FALSE leave [TRUE]. Necktie
		 * products also drop their entry and reprice the rest.
		 */
		private void onDeleteClick(final PrdDtlPromInfo prdPromInfo, final CartInfoItem cartInfoItem, final Prd prd,
			View view) {
			boolean isLiquidCapsule = prdPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdPromInfo.qckPayInfo.liquidityYn);
			boolean isQransPayUsable = prdPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdPromInfo.qckPayInfo.quickPayUseYn);

			if (!quickPayFlags.isEmpty()) {
				quickPayFlags.remove(Boolean.valueOf(isQransPayUsable));
			}

			if (!isQransPayUsable && !quickPayFlags.contains(Boolean.FALSE)) {
				showBadgeLayout();
			}

			listContainer.itemContainer.removeView(binding.getRoot());
			cartInfoList.remove(cartInfoItem);

			pcsRowHolders.remove(this);

			if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {

				final int idx = indexOfPrdOpt(pcsPromInfoList, prd.getPrdOptNo());
				pcsPromInfoList.remove(idx);

				// The deleted row's product is still sent as the request's product.
				fetchNecktiePrice(this, true);
			}

			refreshTotals();
			getLastItemDscntRt();
			sendPcsCalculatorEvent();
			if (isExpectedPrcMode()) {
				updateRowPrice(true);
			}
		}

		/**
		 * Applies a pending quantity: it hides the apply area, reprices the row and clears the
		 * pending state, which lets sendPcsCalculatorEvent and isCartValid pass.
		 */
		private void onCancelClick(final Prd prd, View view) {
			binding.applyLayout.setVisibility(View.GONE);

			if ("04".equalsIgnoreCase(prd.prdTpSctCd)) {

				fetchNecktiePrice(this, false);
			} else {
				updatePcsRowPrice(this);
			}

			binding.applyBox.setEnabled(false);
			binding.applyButton.setEnabled(false);
		}

		/**
		 * Sale section 1001 with discount section "02" or "03" passes the whole item list to the
		 * tooltip; other cases pass only the product.
		 */
		private void onInfoClick(PrdDtlPromInfo prdPromInfo, Prd prd, View view) {

			String pcsDscntSctCd = prdPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntSctCd;

			if (sctCd == 1001 && ("02".equals(pcsDscntSctCd) || "03".equals(pcsDscntSctCd))) {
				new PcsWebViewTooltip(getContext(), view, "1", cartInfoList, pcsDscntSctCd, prd, prdPromInfo.prdDtlProm.prdDtlDscntInfo.qty, selectedBranchNo);
			} else {
				new PcsWebViewTooltip(getContext(), view, "1", prd, prdPromInfo.prdDtlProm.prdDtlDscntInfo.qty, selectedBranchNo);
			}
		}

		/**
		 * The tooltip link opens the same tooltip as the info icon.
		 */
		private void onTooltipClick(View view) {
			binding.thumbnail.performClick();
		}

		/**
		 * Shows the item's quantity; with the argument true it shows the apply area and marks the
		 * row pending, otherwise it clears that state. It posts the pending state either way.
		 */
		private void updateRowState(boolean isCancelVisible) {
			binding.summary.countText.setText(cartItem.ordQty);
			if (isCancelVisible) {
				showLayoutOne();
				binding.applyBox.setEnabled(true);
				binding.applyButton.setEnabled(true);
			} else {
				binding.applyBox.setEnabled(false);
				binding.applyButton.setEnabled(false);
			}
			sendPcsCalculatorEvent();
		}

		/**
		 * Shows the quantity and enables the estimate button unless the combined quantity is zero.
		 */
		private void updateRowPrice(boolean isBtnVisible) {
			binding.summary.countText.setText(cartItem.ordQty);
			boolean isEnabled = sumOrderQty(totalQty) == 0 ? false : isBtnVisible;
			setEnabledEstimatedPriceBtn(isEnabled);
		}

		private void showLayoutOne() {
			binding.applyLayout.setVisibility(View.VISIBLE);
		}

		/**
		 * Binds the row to its product, promotion info and item, storing the select mode flag as
		 * excluded. Discount views start hidden; updatePcsRowPrice restores them when it runs. The
		 * option label comes from the selected item when given, else from the product's own option
		 * choice, and the row starts at the minimum buy quantity and requests its price at once.
		 */
		public void bind(final Prd prdItem, final PrdDtlPromInfo prdDtlPromInfo, PrdChocOptItem item,
			final CartInfoItem cartInfoItem, boolean isCancelBtnVisible, boolean optEnabled) {
			this.prd = prdItem;
			this.promInfo = prdDtlPromInfo;
			this.cartItem = cartInfoItem;
			this.excluded = isCancelBtnVisible;

			binding.title.setText(StringUtils.htmlToSpannedDefault(prdItem.prdNm));

			selectedPrd = prdItem;
			binding.textThree.setVisibility(View.GONE);
			binding.thumbnail.setVisibility(View.GONE);
			binding.footerView.setVisibility(View.GONE);
			binding.textFour.setVisibility(View.GONE);

			// The discount message is filled now, while hidden, so it is ready when the view is
			// shown.
			setTextOrHighlight(binding.textFour, prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo.pcsDscntMsg);

			if (compactMode) {
				binding.textFive.setVisibility(View.VISIBLE);
				binding.textFive.setText("주류예약은 인천공항 제2터미널 출국인 경우에만 가능합니다.");
			}

			if (optEnabled) {
				binding.textNine.setVisibility(View.VISIBLE);
				String tempOption2 = "";
				if (item != null) {
					PrdChocOpt prdChocOpt = prdItem.prdChocOpt;
					// Two levels: the first-level name is the entry whose three codes match the
					// product's first choice, the last match winning, and the label reads first |
					// second.
					if (2 == prdChocOpt.prdChocOptCnt) {
						for (PrdChocOptItem itm : prdChocOpt.prdChocOpt1List) {
							if (prdChocOpt.getAddInptVal1().equals(itm.addInptVal)
								&& prdChocOpt.getPrdOptGrpCd1().equals(itm.prdOptGrpCd)
								&& prdChocOpt.getPrdOptItemCd1().equals(itm.prdOptItemCd)) {
								tempOption2 = itm.prdChocOptNm;
							}
						}
						String tempOption = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", tempOption2,
							item.prdChocOptNm);
						binding.textNine.setText(StringUtils.htmlToSpannedDefault(tempOption));
					} else {
						binding.textNine.setText(TextFormatUtils.normalizeHtml(item.prdChocOptNm));
					}
					Math.min(StringUtils.parseIntSafe(item.ordDdStdMaxOrdQty), StringUtils.parseIntSafe(item.stockQty));
				} else {
					PrdChocOpt prdChocOpt = prdItem.prdChocOpt;
					int optCnt = prdChocOpt.prdChocOptCnt;
					PrdChocOptItem optItem = null;
					String tempOption1 = "";
					// The conditions group as all three codes matching, or the option number
					// matching, because && binds tighter than ||.
					if (1 == optCnt) {
						for (PrdChocOptItem itm : prdChocOpt.prdChocOpt1List) {
							if (prdChocOpt.getAddInptVal1().equals(itm.addInptVal)
								&& prdChocOpt.getPrdOptGrpCd1().equals(itm.prdOptGrpCd)
								&& prdChocOpt.getPrdOptItemCd1().equals(itm.prdOptItemCd)
								|| prdItem.getPrdOptNo().equals(itm.prdOptNo)) {
								optItem = itm;
								tempOption1 = itm.prdChocOptNm;
								break;
							}
						}
						binding.textNine.setText(TextFormatUtils.normalizeHtml(tempOption1));
					}

					if (2 == optCnt) {
						for (PrdChocOptItem itm : prdChocOpt.prdChocOpt1List) {
							if (prdChocOpt.getAddInptVal1().equals(itm.addInptVal)
								&& prdChocOpt.getPrdOptGrpCd1().equals(itm.prdOptGrpCd)
								&& prdChocOpt.getPrdOptItemCd1().equals(itm.prdOptItemCd)
								|| prdItem.getPrdOptNo().equals(itm.prdOptNo)) {
								tempOption1 = itm.prdChocOptNm;
								break;
							}
						}
						for (PrdChocOptItem itm : prdChocOpt.prdChocOpt2List) {
							if (prdChocOpt.getAddInptVal2().equals(itm.addInptVal)
								&& prdChocOpt.getPrdOptGrpCd2().equals(itm.prdOptGrpCd)
								&& prdChocOpt.getPrdOptItemCd2().equals(itm.prdOptItemCd)
								|| prdItem.getPrdOptNo().equals(itm.prdOptNo)) {
								tempOption2 = itm.prdChocOptNm;
								optItem = itm;
								break;
							}
						}
						String tempOption = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", tempOption1, tempOption2);
						binding.textNine.setText(StringUtils.htmlToSpannedDefault(tempOption));
					}
					Math.min(StringUtils.parseIntSafe(optItem != null ? optItem.ordDdStdMaxOrdQty : "0"),
						StringUtils.parseIntSafe(optItem != null ? optItem.stockQty : "0"));
				}
			} else {
				binding.textNine.setVisibility(View.GONE);
			}

			final int minQty = prdDtlPromInfo.getMinBuyQty();
			// Locale.US keeps ASCII digits, which the quantity buttons parse back from the text.
			binding.summary.countText.setText(String.format(Locale.US, "%d", minQty));

			final int maxQty = prdDtlPromInfo.getMinQty();

			// Type "04" is priced together with the other PCS options through the necktie request;
			// other types are priced alone.
			if ("04".equalsIgnoreCase(prdItem.prdTpSctCd)) {
				fetchNecktiePrice(this, false);
			} else {
				updatePcsRowPrice(this);
			}

			binding.textEight.setVisibility(showPcsPrice && LotteApplication.deviceType.isEnglish() ? View.GONE : View.VISIBLE);

			// The minus, plus, delete, apply and info listeners capture this bind's bounds and
			// item.
			binding.summary.thumbnail.setOnClickListener(view -> {
				onMinusClick(minQty, cartInfoItem, view);
			});

			ViewExtensionsKt.applyHoverEffect(binding.summary.thumbnail, null, null);

			binding.summary.contentLayout.setOnClickListener(view -> {
				onPlusClick(maxQty, cartInfoItem, view);
			});

			ViewExtensionsKt.applyHoverEffect(binding.summary.contentLayout, null, null);

			binding.deleteButton.setOnClickListener(view -> {
				onDeleteClick(prdDtlPromInfo, cartInfoItem, prdItem, view);
			});

			ViewExtensionsKt.applyHoverEffect(binding.deleteButton, null, null);

			binding.applyButton.setOnClickListener(view -> {
				onCancelClick(prdItem, view);
			});

			ViewExtensionsKt.applyHoverEffect(binding.applyButton, null, null);

			binding.thumbnail.setOnClickListener(view -> {
				onInfoClick(prdDtlPromInfo, prdItem, view);
			});

			binding.footerView.setOnClickListener(view -> {
				onTooltipClick(view);
			});

			// ReloadDetailEvent is held back while the field suppressEvent is set by a sub package
			// selection.
			if (optEnabled && !suppressEvent) {

				EventBus.getDefault().post(new ReloadDetailEvent(prdItem.getPrdOptNo()));
			}
		}
	}

	/**
	 * Row for an ordinary option. Its price is computed locally at bind and later repainted by
	 * updateCartRowPrice; gblAmt holds the global unit price that onChangeCartItem multiplies.
	 * Quantity and delete taps post CartChangeEvent so the outer view updates the totals.
	 */
	class CartRowHolder {
		CartInfoItem cartItem;
		PrdDtlPromInfo promInfo;
		public BigDecimal gblAmt;
		Prd prd;
		int maxQty = 0;
		boolean excluded = false;

		private OptionBoxCartRowBinding binding;

		CartRowHolder(OptionBoxCartRowBinding binding) {
			this.binding = binding;
		}

		private int toPx(float dp) {
			return DensityUtils.dpToPx(getContext(), dp);
		}

		/**
		 * Compact mode adds the fixed note and wider padding around the count.
		 */
		private void applyPcsPriceStyle() {
			if (compactMode) {
				binding.textFive.setVisibility(View.VISIBLE);
				binding.textFive.setText("주류예약은 인천공항 제2터미널 출국인 경우에만 가능합니다.");
				binding.textFive.setPadding(0, toPx(10f), 0, toPx(10f));
				binding.summary.countText.setPadding(toPx(34f), 0, toPx(34f), 0);
			}
		}

		public void bind(final Prd prdItem, final PrdDtlPromInfo prdDtlPromInfo, final PrdChocOptItem item,
			final CartInfoItem cartInfoItem, boolean isCancelBtnVisible, boolean optEnabled,
			final boolean isBuyTotalItemCount, final int maxQty) {
			this.prd = prdItem;
			this.promInfo = prdDtlPromInfo;
			this.cartItem = cartInfoItem;
			this.excluded = isCancelBtnVisible;
			this.maxQty = maxQty;
			binding.title.setText(StringUtils.htmlToSpannedDefault(prdItem.prdNm));

			selectedPrd = prdItem;
			applyPcsPriceStyle();

			binding.textThree.setVisibility(View.GONE);
			binding.thumbnail.setVisibility(View.GONE);
			binding.footerView.setVisibility(View.GONE);
			binding.textFour.setVisibility(View.GONE);
			binding.applyButton.setVisibility(View.GONE);

			// Posts the PCS pending state right away, so adding an ordinary row reports it too.
			sendPcsCalculatorEvent();

			String tempSelectedOption1 = "";
			if (optEnabled) {
				binding.textNine.setVisibility(View.VISIBLE);

				if (item != null) {
					PrdChocOpt prdChocOpt = prdItem.prdChocOpt;
					// Two levels: the first-level name comes from the entry matching all three
					// first codes, the last match winning.
					if (2 == prdChocOpt.prdChocOptCnt) {
						for (PrdChocOptItem itm : prdChocOpt.prdChocOpt1List) {
							if (prdChocOpt.getAddInptVal1().equals(itm.addInptVal)
								&& prdChocOpt.getPrdOptGrpCd1().equals(itm.prdOptGrpCd)
								&& prdChocOpt.getPrdOptItemCd1().equals(itm.prdOptItemCd)) {
								tempSelectedOption1 = itm.prdChocOptNm;
							}
						}
						String optHTML =
							String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", tempSelectedOption1, item.prdChocOptNm);
						binding.textNine.setText(StringUtils.htmlToSpannedDefault(optHTML));
					} else {
						binding.textNine.setText(StringUtils.htmlToSpannedDefault(item.prdChocOptNm));
					}

					Math.min(StringUtils.parseIntSafe(item.ordDdStdMaxOrdQty), StringUtils.parseIntSafe(item.stockQty));

				} else {
					// No selected item: the entry is found by its three codes or by the option
					// number, && binding tighter than ||.
					PrdChocOpt prdChocOpt = prdItem.prdChocOpt;
					int optCnt = prdChocOpt.prdChocOptCnt;
					PrdChocOptItem optItem = null;
					String optName = "";
					if (1 == optCnt) {
						for (PrdChocOptItem itm : prdChocOpt.prdChocOpt1List) {
							if (prdChocOpt.getAddInptVal1().equals(itm.addInptVal)
								&& prdChocOpt.getPrdOptGrpCd1().equals(itm.prdOptGrpCd)
								&& prdChocOpt.getPrdOptItemCd1().equals(itm.prdOptItemCd)
								|| prdItem.getPrdOptNo().equals(itm.prdOptNo)) {
								optItem = itm;
								optName = itm.prdChocOptNm;
								break;
							}
						}
						binding.textNine.setText(StringUtils.htmlToSpannedDefault(optName));
					}

					if (2 == optCnt) {
						for (PrdChocOptItem itm : prdChocOpt.prdChocOpt2List) {
							if (prdChocOpt.getAddInptVal2().equals(itm.addInptVal)
								&& prdChocOpt.getPrdOptGrpCd2().equals(itm.prdOptGrpCd)
								&& prdChocOpt.getPrdOptItemCd2().equals(itm.prdOptItemCd)
								|| prdItem.getPrdOptNo().equals(itm.prdOptNo)) {
								tempSelectedOption1 = itm.prdChocOptNm;
								optItem = itm;
								break;
							}
						}
						String optHTML = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>",
							optName, tempSelectedOption1);
						binding.textNine.setText(StringUtils.htmlToSpannedDefault(optHTML));
					}
					Math.min(StringUtils.parseIntSafe(optItem != null ? optItem.ordDdStdMaxOrdQty : "0"),
						StringUtils.parseIntSafe(optItem != null ? optItem.stockQty : "0"));
				}

			} else {
				// No option selection: option flag "N" hides the label, otherwise addInptVal1 and
				// addInptVal2 show, joined when the second is set, and the label hides when both
				// are empty.
				binding.textNine.setVisibility(View.VISIBLE);
				String prdOptYn = prdItem.getPrdOptYn();
				int optCount = prdItem.prdChocOpt.prdChocOptCnt;
				String tempSelectedOption2;

				if (!prdOptYn.isEmpty() && "N".equalsIgnoreCase(prdOptYn)) {
					binding.textNine.setVisibility(View.GONE);
					tempSelectedOption2 = "";
				} else {
					tempSelectedOption1 = prdItem.prdChocOpt.getAddInptVal1();
					tempSelectedOption2 = prdItem.prdChocOpt.getAddInptVal2();

					binding.textNine.setText(StringUtils.htmlToSpannedDefault(tempSelectedOption1));
					if (!tempSelectedOption2.isEmpty()) {
						String optHTML = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>",
							tempSelectedOption1, tempSelectedOption2);
						binding.textNine.setText(StringUtils.htmlToSpannedDefault(optHTML));
					}
				}

				if (tempSelectedOption1.isEmpty() && tempSelectedOption2.isEmpty()) {
					binding.textNine.setVisibility(View.GONE);
				}
			}

			final int minQty = prdDtlPromInfo.getMinBuyQty();
			binding.summary.countText.setText(String.format(Locale.US, "%d", minQty));

			PrdDtlDscntInfo dscntInfo = prdDtlPromInfo.prdDtlProm.prdDtlDscntInfo;
			final int qty = prdDtlPromInfo.getMinQty();
			// The initial row price is the unit price times the minimum; e.g. unit 15 with minimum
			// 2 shows 30. gblAmt keeps the unit, not the product.
			BigDecimal dcPrice = isDscntPrcExp(prdItem) ? prdItem.saleUntPrc : dscntInfo.srpSvmnUseAmt;
			BigDecimal glPrice = isDscntPrcExp(prdItem) ? prdItem.saleUntPrcGlbl : dscntInfo.glblSvmnUseAmt;

			Object[] objDcPrice = new Object[] {
				TextFormatUtils.formatAmount(BigDecimal.valueOf(dcPrice.doubleValue() * (double) minQty)) };
			String stringGlPrice = TextFormatUtils.formatCurrency(binding.title.getContext(),
				BigDecimal.valueOf(glPrice.doubleValue() * (double) minQty));
			gblAmt = glPrice;

			binding.textSix.setText(String.format("$%s", objDcPrice));
			binding.textEight.setText(String.format("%s", stringGlPrice));

			binding.textEight.setVisibility(showPcsPrice && LotteApplication.deviceType.isEnglish() ? View.GONE : View.VISIBLE);

			binding.summary.thumbnail.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {

					// The lower bound is the minimum buy quantity; a decrement repaints the row
					// and posts MINUS so the totals drop by one unit.
					int minValue = minQty;
					int qty = StringUtils.parseIntSafe(binding.summary.countText.getText().toString());

					if (qty > minValue) {
						qty--;
						cartInfoItem.ordQty = String.valueOf(qty);

						updateCartRowPrice(CartRowHolder.this);
						EventBus.getDefault().post(new CartChangeEvent(CartChangeEvent.Action.MINUS, CartRowHolder.this));
					} else {
						showAlert(minQtyMessage(TextFormatUtils.formatInteger(minValue)));
					}

				}
			});

			ViewExtensionsKt.applyHoverEffect(binding.summary.thumbnail, null, null);

			binding.summary.contentLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Compact mode counts the other items in the box toward maxQty; the list size
					// includes this row's own item, hence the minus one. E.g. maxQty 5 with 2
					// items lets count 3 become 4, and at 4 shows the limit.
					if (isBuyTotalItemCount) {
						int totalItemCount = cartInfoList.size();
						int qty = StringUtils.parseIntSafe(binding.summary.countText.getText().toString());

						// the number of cart items counts toward the purchase limit
						if (totalItemCount + qty - 1 < maxQty) {
							qty++;
							cartInfoItem.ordQty = String.valueOf(qty);

							updateCartRowPrice(CartRowHolder.this);
							EventBus.getDefault().post(new CartChangeEvent(CartChangeEvent.Action.PLUS, CartRowHolder.this));
						} else {
							showAlert(maxQtyMessage(TextFormatUtils.formatInteger(maxQty)));
						}

					} else {
						// Otherwise the bound is getMinQty from the promotion info; e.g. bound 3
						// at count 3 shows the message.
						int maxValue = qty;
						int orderQty = StringUtils.parseIntSafe(binding.summary.countText.getText().toString());

						if (orderQty < maxValue) {
							orderQty++;
							cartInfoItem.ordQty = String.valueOf(orderQty);

							updateCartRowPrice(CartRowHolder.this);
							EventBus.getDefault().post(new CartChangeEvent(CartChangeEvent.Action.PLUS, CartRowHolder.this));
						} else {
							showAlert(maxQtyMessage(TextFormatUtils.formatInteger(maxValue)));
						}
					}
				}
			});

			ViewExtensionsKt.applyHoverEffect(binding.summary.contentLayout, null, null);

			// Adjusts the quick pay flags here; the row itself is removed by onChangeCartItem on
			// DELETE.
			binding.deleteButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					boolean isQransPayUsable = prdDtlPromInfo.qckPayInfo != null && "Y".equalsIgnoreCase(prdDtlPromInfo.qckPayInfo.quickPayUseYn);

					if (!quickPayFlags.isEmpty()) {
						quickPayFlags.remove(Boolean.valueOf(isQransPayUsable));
					}
					if (!isQransPayUsable && !quickPayFlags.contains(Boolean.FALSE)) {
						showBadgeLayout();
					}

					EventBus.getDefault().post(new CartChangeEvent(CartChangeEvent.Action.DELETE, CartRowHolder.this));
				}
			});

			ViewExtensionsKt.applyHoverEffect(binding.deleteButton, null, null);

			// Same reload rule as PCS rows.
			if (optEnabled && !suppressEvent) {
				EventBus.getDefault().post(new ReloadDetailEvent(prdItem.getPrdOptNo()));
			}
		}
	}

	/**
	 * Greys every '|' character with the separator colour used in option labels; null or empty
	 * text leaves the view unchanged.
	 */
	private void setTextOrHighlight(TextView message, String text) {
		if (text != null && !text.isEmpty()) {
			SpannableString ss = new SpannableString(text);
			int color = Color.parseColor("#BEBFBF");
			for (int i = 0; i < text.length(); i++) {
				if (text.charAt(i) == '|') {
					ss.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			message.setText(ss);
		}
	}

	// row holder for a product inside a package
	class AddPrdRowHolder {

		/**
		 * Item for this sub product; the option setters write its option number.
		 */
		CartInfoItem cartItem;
		WithPrd withPrd;

		private ImageTextRowBinding binding;

		AddPrdRowHolder(ImageTextRowBinding binding) {
			this.binding = binding;
		}

		/**
		 * Shows brand and name; the option area appears only for option products, where the master
		 * option's number is written into the item and its name shown, and a tap posts
		 * PrdShowOptionEvent with this sub product.
		 */
		public void bind(final WithPrd prd, CartInfoItem cartInfoItem) {
			withPrd = prd;
			cartItem = cartInfoItem;

			binding.titleText.setText(StringUtils.htmlToSpannedDefault(prd.brndNmGlbl));
			binding.countText.setText(StringUtils.htmlToSpannedDefault(prd.cmpsPrdNm));

			cartItem = cartInfoItem;
			boolean optEnabled = "Y".equalsIgnoreCase(prd.prdOptYn);

			binding.contentLayout.setVisibility(optEnabled ? View.VISIBLE : View.GONE);

			if (optEnabled) {
				if (prd.cmpsPrdOpt != null && prd.getMastCmpsPrdOpt() != null) {
					CmpsPrdOpt cmpsPrdOpt = prd.getMastCmpsPrdOpt();
					this.cartItem.prdOptNo = cmpsPrdOpt.prdOptNo;
					boolean isSoldOut = "Y".equalsIgnoreCase(cmpsPrdOpt.soYn);

					binding.priceText.setText(cmpsPrdOpt.prdChocOptNm);
					if (isSoldOut) {
						binding.priceText.append(String.format(" (%s)", soLabel));
					}
				}

				binding.contentLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						EventBus.getDefault().post(new PrdShowOptionEvent(prd));
					}
				});

				ViewExtensionsKt.applyHoverEffect(binding.contentLayout, null, null);
			}
		}

		/**
		 * Applies the option stored in detailDataManager for this sub product: the item takes its
		 * number and the label its name, with the sold-out label when sold out. Nothing happens
		 * without cmpsPrdOpt, detailDataManager or a stored entry.
		 */
		public void refreshMastOption() {
			if (this.withPrd.cmpsPrdOpt != null && detailDataManager != null && !detailDataManager.cmpsPrdOpts.isEmpty()) {
				CmpsPrdOpt2 vo = detailDataManager.cmpsPrdOpts.get(this.withPrd.cmpsPrdNo);
				if (vo != null) {
					CmpsPrdOpt cmpsPrdOpt = this.withPrd.getMastCmpsPrdOpt(vo.prdOptNo);
					this.cartItem.prdOptNo = cmpsPrdOpt.prdOptNo;
					boolean isSoldOut = "Y".equalsIgnoreCase(cmpsPrdOpt.soYn);

					binding.priceText.setText(cmpsPrdOpt.prdChocOptNm);
					if (isSoldOut) {
						binding.priceText.append(String.format(" (%s)", soLabel));
					}
				}
			}

		}
	}
}
