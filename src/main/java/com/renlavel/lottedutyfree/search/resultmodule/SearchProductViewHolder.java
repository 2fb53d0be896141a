/*
 * Binds one product to a search-result card, in list or thumbnail style, by passing the rendering
 * to a ProductUnitViewholder built on the same view. bind turns the item into a Product, loads
 * either the product image or an adult placeholder, and wires each button. Every action ends by
 * posting an EventBus event (detail, cart, option or login URL) for another component to handle.
 * The adult code, read from the unit holder after bindProduct, chooses most branches; code 0 takes
 * the plain path. The state of the reserve dim overlay is kept in item.checked, so a recycled view
 * shows it again.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.OrderCheckHelper;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductUnitViewholder;
import com.renlavel.lottedutyfree.corner.product.detail.ProductOptionItem;
import com.renlavel.lottedutyfree.corner.product.model.ProductSummaryItem;
import com.renlavel.lottedutyfree.corner.product.model.SimpleProductItem;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.common.data.dto.OrderRsCheckInfo;
import com.renlavel.lottedutyfree.search.result.ProductItem3;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.ValueHolder;
import com.renlavel.lottedutyfree.event.CartItem;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.FetcherRegistry;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SearchProductViewHolder extends SearchBaseViewHolder<ProductItem3> {


    /**
     * Taken once from the application at construction. The pre-order button does nothing while
     * this is null.
     */
    LoginSession loginSession;
    private MainApi productApi;
    private String priceUnit;
    private String loginReturnUrl;
    private Resources resources;

    /**
     * Each order check registers its fetcher here before it runs.
     */
    private FetcherRegistry requestManager = new FetcherRegistry();

    ProductUnitViewholder productUnitHolder;

    public SearchProductViewHolder(View view) {
        super(view);
        this.resources = view.getContext().getResources();


        loginSession = LotteApplication.getInstance().getLoginSession();
        productApi = ApiClientFactory.getCachedRetrofit().create(MainApi.class);

        productUnitHolder = new ProductUnitViewholder(view);
    }

    /**
     * Asks the server whether this product option can be ordered. If the result flags a message,
     * an alert shows failCausDesc. Otherwise it posts the same event as the restock button, chosen
     * by the adult code. A null result or a failed call does nothing.
     */
    private void checkOrderAvailable(final Context context, final Product product){
		final DataFetcher<OrderRsCheckInfo> dataFetcher = new DataFetcher<>(productApi.getOrderRsCheck(product.prdNo, product.prdOptNo), new LoadingCallback<OrderRsCheckInfo>() {
			@Override
			public void onSuccess(OrderRsCheckInfo result) {

				if (result == null) {
					return;
				}

				if (result.isGetProcRsltMsgYn()) {
					String msg = result.failCausDesc();
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage(msg);
					builder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
					});
					builder.setCancelable(false);
					Dialog dialog = builder.create();
					dialog.show();
				} else {

					// The adult code is read when the response arrives, not the value captured in
					// bind.
					if (productUnitHolder.getAdultCode() == 0) {
						EventBus.getDefault().post(new SimpleProductItem(product));
					} else {
						EventBus.getDefault().post(CartItem.create(productUnitHolder.getAdultCode(), currentUrl));
					}

				}
			}

			@Override
			public void onError(Call<OrderRsCheckInfo> call, Response<OrderRsCheckInfo> response, Throwable t) {

			}
		}, context);

		requestManager.register(dataFetcher);
		dataFetcher.execute();

    }


    /**
     * Only an exact "Y" marks the product as adult. adultYn must be non-null because equals is
     * called on it.
     */
    private String buildProductUrl(final String productNo, final String productOptionNo, String adultYn) {
        boolean isAdultProduct = adultYn.equals("Y") ? true : false;
        return ServerUrls.buildProductDetailUrl(new ProductDetail2(productNo, productOptionNo, isAdultProduct));
    }

    /**
     * Cancel only closes the dialog, and confirm goes to login through goToLoginReturn. The dialog
     * can't be cancelled, so the user must pick one of the two.
     */
    private void showReserveDialog(final int adultCode, Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.reserve_msg));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.alert_confirm, (dialogInterface, i) -> {
			goToLoginReturn(adultCode, context);
		});
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * Adult code 0 targets the login page, and any other code targets the order-list URL built
     * with currentUrl. In both cases currentUrl is added as returnurl and the result is posted as
     * a QueryParam. The cart listener in bind uses the same logic.
     */
    private void goToLoginReturn(int adultCode, Context context){
        if(adultCode == 0){
            loginReturnUrl = ServerUrls.buildLoginUrl(context);
        } else {
            loginReturnUrl = ServerUrls.buildOrderListUrl(context, null, "Y", currentUrl);
        }
        QueryParam param = new QueryParam(UrlUtils.withQueryParam(loginReturnUrl, "returnurl", currentUrl));
        EventBus.getDefault().post(param);
     }



    /**
     * The two factories differ only in the layout they inflate; both return this holder type.
     */
    public static RecyclerView.ViewHolder createListStyle(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_list_style, parent, false);
        return new SearchProductViewHolder(view);
    }

    public static RecyclerView.ViewHolder createThumbnailStyle(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_unit_thumbnail_style, parent, false);
        return new SearchProductViewHolder(view);
    }

    @Override
    public void bind(final ProductItem3 item) {
        // One-time setup: priceUnit comes from LotteApplication.userAgent on the first bind and is
        // kept for the life of the holder.
        if (!initialized) {
            priceUnit = LotteApplication.userAgent;
            initialized = true;
        }

        // A null item leaves the previous content and listeners in place.
        if(productUnitHolder != null && item != null) {

			final Product product = new Product(item, priceUnit);
			final String prdNo = product.prdNo;
			final String prdOptNo = product.prdOptNo;


			productUnitHolder.bindProduct(product);
			productUnitHolder.setFlags(product.dscntRt, product.prdTpFlg);

			// The overlay is restored from item.checked because the view may be reused from
			// another product. The container is made clickable only in the unchecked branch.
			if(item.checked) {
				productUnitHolder.makeReserveDim.setVisibility(View.VISIBLE);
			} else {
				productUnitHolder.makeReserveDim.setVisibility(View.GONE);
				productUnitHolder.container.setClickable(true);
			}

			// Read after bindProduct and captured by every listener below.
			final int adultCode = productUnitHolder.getAdultCode();

			if (adultCode == 0) {
				// Plain concatenation with no separator added, so base "base/" plus path "p/1/"
				// plus name "a.jpg" gives "base/p/1/a.jpg". setImageLoader must have been called
				// before bind.
				String imgUrl = imageBaseUrl + item.getPrdImgFilePathNm() + item.getPrdImgNm();
				ImageRequestBuilder<Drawable> builder = imageLoader.load(imgUrl);
				builder.applyNoImage01();
				builder.into(new DrawableImageViewTarget(productUnitHolder.getProductImg()));
			} else {
				imageLoader.loadResourceId(R.drawable.img_adult).into(productUnitHolder.getProductImg());
			}

			// A logged-in user gets a ProductSummaryItem, or a CartItem for a nonzero adult code.
			// A user who isn't logged in gets a login URL posted, built the same way as in
			// goToLoginReturn.
			productUnitHolder.setCartClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (LotteApplication.getInstance().isLoggedIn()) {
						if (adultCode == 0) {
							EventBus.getDefault().post(new ProductSummaryItem(product));
						} else {
							EventBus.getDefault().post(CartItem.create(adultCode, currentUrl));
						}

					} else {
						if (adultCode == 0) {
							loginReturnUrl = ServerUrls.buildLoginUrl(v.getContext());
						} else {
							loginReturnUrl = ServerUrls.buildOrderListUrl(v.getContext(), null, "Y", currentUrl);
						}
						QueryParam param = new QueryParam(UrlUtils.withQueryParam(loginReturnUrl, "returnurl", currentUrl));
						EventBus.getDefault().post(param);

					}
				}
			});

			productUnitHolder.setRestockClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (adultCode == 0) {
						EventBus.getDefault().post(new SimpleProductItem(product));
					} else {
						EventBus.getDefault().post(CartItem.create(adultCode, currentUrl));
					}
				}
			});


			// Each tap creates a new OrderCheckHelper for this product option.
			productUnitHolder.setJjgClickListener((view) -> new OrderCheckHelper(itemView.getContext(), prdNo, prdOptNo).validateAndCheck());

			// Showing the overlay disables the card container and records the state in
			// item.checked; the close listener below undoes all three steps.
			productUnitHolder.setMakeReserveClickListener((view) -> {
				productUnitHolder.container.setClickable(false);
				productUnitHolder.makeReserveDim.setVisibility(View.VISIBLE);
				item.checked = true;
			});
			productUnitHolder.setMakeReserveCloseClickListener((view) -> {
				productUnitHolder.container.setClickable(true);
				productUnitHolder.makeReserveDim.setVisibility(View.GONE);
				item.checked = false;

			});

			// When the overlay's jjg button is visible, the server order check runs first.
			// Otherwise the restock event is posted directly.
			productUnitHolder.setMakeReserveRestockClickListener((view) ->{
				if(productUnitHolder.makeReserveJjgBtn.getVisibility() == View.VISIBLE) {
					checkOrderAvailable(itemView.getContext(), product);
				} else {
					if (adultCode == 0) {
						EventBus.getDefault().post(new SimpleProductItem(product));
					} else {
						EventBus.getDefault().post(CartItem.create(adultCode, currentUrl));
					}
				}
			});

			productUnitHolder.setMakeReserveJjgClickListener((view) -> new OrderCheckHelper(itemView.getContext(), prdNo, prdOptNo).validateAndCheck());
			// Login is judged by the session captured at construction, while the cart button asks
			// the application's isLoggedIn.
			productUnitHolder.setPreOrderClickListener((view) -> {
				if(loginSession != null){
					if (loginSession.isLogin()) {
						EventBus.getDefault().post(new ProductOptionItem(product, false, "", ""));
					} else {
						showReserveDialog(adultCode, itemView.getContext());
					}
				}
			});

			// A card tap first sends an analytics event. Then code 0 opens the product detail,
			// code 3 posts the adult notice text, and any other code posts a CartItem with the
			// detail URL.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// GA event
					LotteApplication.getInstance().sendGaEvent("MO_검색_결과", "상품", item.getPrdNm());
					if (adultCode == 0) {
						EventBus.getDefault().post(new ProductDetail2(prdNo, prdOptNo, "Y".equalsIgnoreCase(product.adltPrdYn)));
					} else if (adultCode == 3) {
						EventBus.getDefault().post(new ValueHolder(resources.getString(R.string.adult_product_notice)));
					} else {
						EventBus.getDefault().post(new CartItem(adultCode, buildProductUrl(prdNo, prdOptNo, product.adltPrdYn)));
					}
				}
			});

		}
    }

}
