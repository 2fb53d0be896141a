/*
 * Shows one product from a search result as a list row: an image or adult placeholder, two brand
 * names and the product name, with the rank number hidden. bindData wraps the incoming
 * SearchProduct in a Product, keeps it in a field and builds the image address from the search
 * item's path and file name. setRequestManager must be called before bindData. A tap posts a
 * SearchLinkInfoEvent on the default EventBus with false as its last argument.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.product;

import com.renlavel.lottedutyfree.util.AdultPrdUtil;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.HomeInfoHolder;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;

public class TripTalkSearchProductResultViewHolder extends TriptalkBaseViewHolder {
	@BindView(R.id.number)
	TextView number;
	@BindView(R.id.item_img)
	ImageView itemImg;
	@BindView(R.id.item_title)
	TextView itemTitle;
	@BindView(R.id.item_title_en)
	TextView itemTitleEn;
	@BindView(R.id.item_subtitle)
	TextView itemSubtitle;
	private GlideRequests requestManager;
	/**
	 * Replaced on each bind; the tap listener reads this field at tap time, so it always uses the
	 * product most recently bound to this holder.
	 */
	private Product product;
	private View rootView;

	/**
	 * Only an exact, case-sensitive "Y" yields the adult code; null, empty or any other value give
	 * the non-adult code.
	 */
	private int parseAdultFlag(String adltPrdYn) {
		if (!TextUtils.isEmpty(adltPrdYn)) {
			if (adltPrdYn.equals("Y")) {
				return AdultPrdUtil.getAdultStateCode(true);
			} else {
				return AdultPrdUtil.getAdultStateCode(false);
			}
		}
		return AdultPrdUtil.getAdultStateCode(false);
	}

	public TripTalkSearchProductResultViewHolder(View rootView) {
		super(rootView);
		this.rootView = rootView;
		ButterKnife.bind(this, rootView);
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_search_product_view_item, parent,
				false);
		return new TripTalkSearchProductResultViewHolder(rootView);
	}

	@Override
	public boolean bindData(Object item, int position) {
		// The item must be a SearchProduct; any other type throws ClassCastException here.
		SearchProduct searchProduct = (SearchProduct) item;
		product = new Product(searchProduct, "");
		if (product != null) {
			// flag 0: show the product image, otherwise the adult placeholder
			if (parseAdultFlag(product.adltPrdYn) == 0) {
				// Image address = display base URL + the search item's image path + its file name,
				// joined with no separator added.
				String url = HomeInfoHolder.getInstance().getHomeInfo().getDispImgBaseUrl() + searchProduct.getImgPath() + searchProduct.getImgFileName();
				Logger.e("TripTalkSearchProductResultViewHolder", "Product imagUrl : " + url + "  Product name : " + product.brndNmGlbl
						+ "  product nameEn : " + product.brndNm + "   product prdNm : " + product.prdNm);
				GlideRequest<Drawable> request = requestManager.load(url);
				request.applyNoImage01();
				request.into(new DrawableImageViewTarget(itemImg));
			} else {
				requestManager.load(R.drawable.img_adult).into(itemImg);
			}
			// Result rows are not numbered; the number view is hidden, unlike in the default row.
			number.setVisibility(View.GONE);
			itemTitle.setText(PrefUtil.toDisplayText(product.brndNmGlbl));
			itemTitleEn.setText(PrefUtil.toDisplayText(product.brndNm));
			itemSubtitle.setText(PrefUtil.toDisplayText(product.prdNm));
		}
		// Unlike the product fields, the tap listener is set on every bind.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The product name is taken from the subtitle view for each of the first three
				// ListSelectEvent arguments.
				ListSelectEvent event = new ListSelectEvent(itemSubtitle.getText().toString(), itemSubtitle.getText().toString(),
						itemSubtitle.getText().toString(), "", "");
				event.setPrdNo(product.prdNo);
				EventBus.getDefault()
						.post(new SearchLinkInfoEvent(itemSubtitle.getText().toString(), rootView, itemSubtitle, event, false));
			}
		});
		return false;
	}

	public void setRequestManager(GlideRequests requestManager) {
		this.requestManager = requestManager;
	}
}
