/*
 * Shows a hot-sale time-sale corner: a looping banner pager with a page indicator, plus a
 * countdown to the item's end time. bindItem reads the item and hides the whole row when there is
 * no banner data. Otherwise it sets up the pager and starts a repeating tick on the Handler passed
 * to create. Each tick reposts itself every intervalMillis and redraws the remaining time; once
 * the end time is reached, the tick chain is cancelled and the row hidden. Build instances through
 * create so handler is set, since without it startTimer and stopTimer do nothing.
 */
package com.renlavel.lottedutyfree.corner.hotsale.viewholder;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.hotsale.model.HotSaleBradaRoItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.BradaRo;
import com.renlavel.lottedutyfree.home.modules.BradaRoPagerAdapter;
import com.renlavel.lottedutyfree.util.CrashLogger;

import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HotSaleBradaRoViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.indicator)
	LinearLayout indicator;
	@BindView(R.id.tvRemain)
	TextView tvRemain;
	@BindView(R.id.item_root)
	LinearLayout itemRoot;

	private Handler handler;
	private BradaRo bradaRo;
	private PagerIndicator indicatorHelper;
	private HotSaleBradaRoItem setupItem;
	/**
	 * Tick period in milliseconds, so the countdown text is refreshed roughly three times a
	 * second.
	 */
	private long intervalMillis = 300;

	public HotSaleBradaRoViewHolder(View itemView) {
		super(itemView);
	}

	private void hideItemRoot() {
		itemRoot.setVisibility(View.GONE);
	}

	public static <T extends HomeInfo> HotSaleBradaRoViewHolder<T> create(ViewGroup parent, Handler handler) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hotsale_time_sale, parent, false);
		HotSaleBradaRoViewHolder<T> viewHolder = new HotSaleBradaRoViewHolder<>(view);
		viewHolder.handler = handler;
		return viewHolder;
	}

	/**
	 * Parses bradaRoEndTime as an English-locale "dd MMMM yyyy HH:mm:ss" string in the default
	 * time zone and shows the hours, minutes and seconds left. Hours are not wrapped at 24, so a
	 * gap of 90,000,000 ms reads "25 : 00 : 00". A null item or end time leaves the text as it
	 * was; a parse failure is logged and the timer keeps running.
	 */
	private void updateRemainTime() {
		if (bradaRo != null) {
			String dendDate = bradaRo.bradaRoEndTime;
			if (dendDate != null) {
				Locale locale = new Locale("en");
				SimpleDateFormat fmt = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", locale);
				try {
					Date parsedDate = fmt.parse(dendDate);

					Calendar cal = Calendar.getInstance(TimeZone.getDefault());
					Date curDate = cal.getTime();
					long diff = parsedDate.getTime() - curDate.getTime();
					// A past end time is clamped to zero so it takes the same stop-and-hide path
					// as reaching the end exactly.
					if (diff < 0) diff = 0;

					if (diff == 0) {
						stopTimer();
						hideItemRoot();
						return;
					}

					// Example: diff 3,725,000 ms gives 3725 % 60 = 5 s, 62 % 60 = 2 min and 1 h,
					// shown as "01 : 02 : 05".
					long diffSeconds = diff / 1000 % 60;
					long diffMinutes = diff / (60 * 1000) % 60;
					long diffHours = diff / (60 * 60 * 1000);

					String remainTime = String.format(locale, "%02d : %02d : %02d", diffHours, diffMinutes, diffSeconds);
					tvRemain.setText(remainTime);
				} catch (ParseException ex) {
					CrashLogger.logException(ex);
				}
			}
		}
	}

	@Override
	public void bindItem(T module, CornerItem item) {
		// tag has to be set before the pager adapter below is created, because it is passed in as
		// the image base.
		tag = module.getDispImgBaseUrl();
		HotSaleBradaRoItem bradaRoItem = (HotSaleBradaRoItem) item;
		bradaRo = bradaRoItem.bradaRoList;

		if (bradaRo == null || bradaRo.banner == null) {
			hideItemRoot();
			return;
		}

		// One-shot setup per holder and item. A rebind of the same item to this holder does not
		// restart the timer or rebuild the pager.
		if (bradaRoItem.initialize || setupItem != bradaRoItem) {
			bradaRoItem.initialize = false;
			setupItem = bradaRoItem;

			// Drawing the countdown at once means the first frame does not wait one interval for
			// the first tick.
			updateRemainTime();

			startTimer();

			BradaRoPagerAdapter adapter = BradaRoPagerAdapter.createAdapterForHotsale(bradaRo, tag, requestManager);
			viewpager.setAdapter(new InfinitePagerAdapter(adapter));

			// Indicator
			indicatorHelper = new DefaultBlackPagerIndicator(itemView.getContext(), viewpager, indicator
					, R.drawable.viewpager_indicator_default_black);
			// The indicator is only shown when there is more than one banner page.
			if (adapter.getCount() > 1) {
				indicatorHelper.setInitPage(adapter.getCount());
				indicatorHelper.show();
			}
		}
	}

	/**
	 * Removing pending callbacks first keeps a single tick chain even if startTimer is called
	 * again while running.
	 */
	public void startTimer() {
		if (handler != null) {
			handler.removeCallbacks(tickRunnable);
			handler.postDelayed(tickRunnable, intervalMillis);
		}
	}

	public void stopTimer() {
		if (handler != null) {
			handler.removeCallbacks(tickRunnable);
		}
	}

	/**
	 * Reposting before updating matters: when updateRemainTime calls stopTimer, the removal also
	 * cancels the post just made, which ends the chain.
	 */
	private Runnable tickRunnable = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, intervalMillis);
			updateRemainTime();
		}
	};
}
