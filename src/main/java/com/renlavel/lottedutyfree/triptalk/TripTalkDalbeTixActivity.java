/*
 * Shows a banner pager built from a list passed in the launching intent, plus a close button that
 * finishes the activity. A recreated instance finishes at once, so the screen only runs from a
 * fresh launch. When more than one banner arrives the first is dropped, and the paging indicator,
 * auto-scroll and looping are set up only when the adapter reports more than one page.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkBannerPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkBannerImgList;
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkBannerList;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkPagerIndicator;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.tmall.ultraviewpager.UltraViewPager;
import com.viewpagerindicator.PagerIndicator;

import java.util.List;

public class TripTalkDalbeTixActivity extends BaseActivity2{
	private final String tag = TripTalkDalbeTixActivity.class.getSimpleName();
	private TripTalkBannerPagerAdapter adapter;
	/**
	 * Stays null when the intent carries no list, in which case no adapter is set on the pager.
	 */
	private List<EventTripTalkBannerImgList> bannerList;
	@BindView(R.id.viewPager)
	UltraViewPager viewPager;

	@BindView(R.id.viewPagerIndicator)
	LinearLayout viewPagerIndicator;

	@BindView(R.id.btn_close)
	Button              btnClose;


	/**
	 * Created with this activity so image requests follow its lifecycle; handed to the banner
	 * adapter.
	 */
	protected GlideRequests imageRequestManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning before setContentView means no views are bound for the finishing instance.
		if (savedInstanceState != null) {
			Logger.e(tag, "savedInstanceState is NOT null at finish");
			finish();
			return;
		}

		setContentView(R.layout.activity_triptalk_dalbetix);
		ButterKnife.bind(this);
		imageRequestManager = GlideApp.with(this);


		if (getIntent()!= null){
			// The extra must be an EventTripTalkBannerList, or the cast throws ClassCastException.
			EventTripTalkBannerList eventTripTalkBannerList = (EventTripTalkBannerList) getIntent().getSerializableExtra("1001");
			if(eventTripTalkBannerList != null && eventTripTalkBannerList.getEventTripTalkBannerList() != null){
				bannerList = eventTripTalkBannerList.getEventTripTalkBannerList();
				// Removal edits the list taken from the intent: three banners leave the last two,
				// while a single banner is kept.
				if(bannerList != null && bannerList.size() > 1){
					bannerList.remove(0);
				}
			}
		}

		if (bannerList != null && bannerList.size() > 0) {
			adapter = new TripTalkBannerPagerAdapter(this, bannerList, imageRequestManager);
			viewPager.setAdapter(adapter);
			if(adapter.getCount() > 1){
				PagerIndicator mPagerIndicator = new TripTalkPagerIndicator(viewPagerIndicator.getContext(), viewPager.getViewPager(), viewPagerIndicator, R.drawable.viewpager_indicator_triptalk_main_banner);
				mPagerIndicator.clearIndicator();
				mPagerIndicator.setInitPage(adapter.getCount());
				mPagerIndicator.show();
				viewPager.setAutoScroll(4000);
				viewPager.setInfiniteLoop(true);
			}
		}

		//닫기
		btnClose.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onSingleClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
