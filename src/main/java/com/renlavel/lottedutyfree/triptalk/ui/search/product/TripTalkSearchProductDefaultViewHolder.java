/*
 * Shows one suggested product as a numbered list row: an image or an adult placeholder, two brand
 * names and the product name. The adapter must call setRequestManager before bindData, because
 * image loading goes through that Glide manager. A tap posts a SearchLinkInfoEvent on the default
 * EventBus carrying a ListSelectEvent with the product number.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.product;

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
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.HomeInfoHolder;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSgstPrdList;
import com.renlavel.lottedutyfree.triptalk.event.ListSelectEvent;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.util.AdultPrdUtil;
import com.renlavel.lottedutyfree.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;

public class TripTalkSearchProductDefaultViewHolder extends TriptalkBaseViewHolder {
	@BindView(R.id.number) TextView number;
	@BindView(R.id.item_img) ImageView itemImg;
	@BindView(R.id.item_title) TextView itemTitle;
	@BindView(R.id.item_title_en) TextView itemTitleEn;
	@BindView(R.id.item_subtitle) TextView itemSubtitle;
	private GlideRequests requestManager;

	/**
	 * Kept so bindData can attach the tap listener to the whole row.
	 */
	private View rootView;

	/**
	 * Only an exact, case-sensitive "Y" counts as an adult product; null, empty or any other value
	 * map to the same code as "N".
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

	public TripTalkSearchProductDefaultViewHolder(View rootView) {
		super(rootView);
		this.rootView = rootView;
		ButterKnife.bind(this, rootView);
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_search_product_view_item,
				parent,
				false);
		return new TripTalkSearchProductDefaultViewHolder(rootView);
	}

	@Override
	public boolean bindData(Object item, int position) {
		EvtTripTalkSgstPrdList product = (EvtTripTalkSgstPrdList) item;
		if (product != null) {
			// flag 0: show the product image, otherwise the adult placeholder
			if (parseAdultFlag(product.adltPrdYn) == 0) {
				// The image address is the display base URL from the home info followed by the
				// product's main image path.
				String url = HomeInfoHolder.getInstance().getHomeInfo().getDispImgBaseUrl() + product.prdMastImg.getImgUrl();
				GlideRequest<Drawable> request = requestManager.load(url);
				request.applyNoImage01();
				request.into(new DrawableImageViewTarget(itemImg));
			} else {
				requestManager.load(R.drawable.img_adult).into(itemImg);
			}

			// Rows are numbered from one: position 0 shows "1", position 4 shows "5".
			number.setText("" + (position + 1));
			itemTitle.setText(PrefUtil.toDisplayText(product.brndNmGlbl));
			itemTitleEn.setText(PrefUtil.toDisplayText(product.brndNm));
			itemSubtitle.setText(PrefUtil.toDisplayText(product.prdNm));
			rootView.setOnClickListener(v -> {
				// The name is read from the subtitle view at tap time, so it is the text as shown
				// after PrefUtil.toDisplayText.
				String prdName = itemSubtitle.getText().toString();
				ListSelectEvent event = new ListSelectEvent(prdName, prdName, prdName, "", "");
				event.setPrdNo(product.prdNo);
				// This holder passes true as the last argument, where the result-list holder
				// passes false.
				EventBus.getDefault().post(new SearchLinkInfoEvent(prdName,
						rootView,
						itemSubtitle,
						event,
						true));
			});
		}
		// A null item binds nothing, leaving the recycled views and tap listener from the previous
		// binding; the result is always false.
		return false;
	}

	public void setRequestManager(GlideRequests requestManager) {
		this.requestManager = requestManager;
	}
}
