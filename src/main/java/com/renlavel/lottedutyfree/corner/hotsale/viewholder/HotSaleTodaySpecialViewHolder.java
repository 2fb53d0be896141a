package com.renlavel.lottedutyfree.corner.hotsale.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.corner.OneTimeCornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.hotsale.TodaySpecialAdapter;
import com.renlavel.lottedutyfree.corner.hotsale.model.HotSaleTodaySpecialItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.util.Calendar;
import java.util.List;

/**
 * Today's-special row: a looping product pager with a title formatted from the item.
 */
public class HotSaleTodaySpecialViewHolder<T extends HomeInfo> extends OneTimeCornerViewHolder<T> {
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.description)
	TextView description;
	@BindView(R.id.time_description)
	TextView timeDescription;
	@BindView(R.id.item_root)
	ViewGroup itemRoot;
	@BindView(R.id.viewpager)
	InfiniteViewPager viewPager;
	@BindView(R.id.indicator)
	LinearLayout indicator;

	private TodaySpecialAdapter adapter;
	private Context context;

	public HotSaleTodaySpecialViewHolder(View itemView) {
		super(itemView);
		context = itemView.getContext();
		// timeDescription is made visible for every holder at construction; bindItem2 never hides
		// it.
		timeDescription.setVisibility(View.VISIBLE);
	}

	/**
	 * The adapter is wrapped so the pager loops. The dot indicator is set up only with two or more
	 * products, so a single product shows no dots.
	 */
	private void setupPager(List<DispConrContPrdInfoItem> items) {
		adapter = new TodaySpecialAdapter(context, items, tag, glideManager);
		viewPager.setAdapter(new InfinitePagerAdapter(adapter));
		if (adapter.getCount() > 1) {
			PagerIndicator indicatorHelper = new DefaultBlackPagerIndicator(context, viewPager, indicator
					, R.drawable.viewpager_indicator_default_black);
			indicatorHelper.setInitPage(adapter.getCount());
			indicatorHelper.show();
		}
	}


	public static <T extends HomeInfo> HotSaleTodaySpecialViewHolder<T> create(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hotsale_today_special, parent, false);
		return new HotSaleTodaySpecialViewHolder<>(view);
	}

	@Override
	public void bindItem2(T module, CornerItem item) {
		Calendar.getInstance();
		// Must be set before setupPager, which passes tag to the adapter.
		tag = module.getDispImgBaseUrl();
		HotSaleTodaySpecialItem displayItem = (HotSaleTodaySpecialItem) item;
		title.setText(title.getResources().getString(R.string.hot_deals_in_hot_deals, displayItem.todayDate));

		// A null product list hides the row. An empty non-null list still shows the row, with an
		// empty pager.
		if (displayItem.todaySpecialListItem != null) {
			setupPager(displayItem.todaySpecialListItem);
			itemRoot.setVisibility(View.VISIBLE);
		} else {
			itemRoot.setVisibility(View.GONE);
		}
	}
}
