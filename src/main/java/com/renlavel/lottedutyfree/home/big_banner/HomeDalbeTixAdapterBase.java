/*
 * Builds ViewPager pages from one display corner of the home data. The constructor finds the
 * corner by a number from the application singleton, takes the item getActualGrpInfoListByImg
 * returns and caches its count; getCount and instantiateItem then serve from that item. Opacity is
 * a flag set by callers and applied to page views only when the pager calls getItemPosition.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.HomeInfo;

public class HomeDalbeTixAdapterBase extends PagerAdapter {
	/**
	 * Stays null when the home data has no such corner; size then stays 0, so the pager never
	 * calls instantiateItem, which does not check for null.
	 */
	protected DispConrInfoRsltListItem dalbeTixDispConrInfoRsltListItem;
	private boolean isMultiScr;
	private final String BIG_BANNER_CORNER_NO;

	//필터효과
	private final float OPACITY_USE = 0.3f;
	private final float OPACITY_NOT_USE = 1.0f;
	private boolean isOpacity;
	private int size = 0;
	protected HomeInfo homeInfo;

	public HomeDalbeTixAdapterBase(Context context, HomeInfo homeInfo, boolean isMultiScr) {
		this.isMultiScr = isMultiScr;
		this.homeInfo = homeInfo;
		BIG_BANNER_CORNER_NO = LotteApplication.getInstance().getCornerInfo().getDalbeTixCornerNo();

		//TODO: 개발 서버, 실 서버 코너번호 같은지 확인
		if(LotteApplication.isProductServer() && !BIG_BANNER_CORNER_NO.equals(context.getString(R.string.big_banner_corner_no))){
			Crashlytics.logException(new AssertionError());
		}

		dalbeTixDispConrInfoRsltListItem = homeInfo.getDispConrInfoRsltListItem(BIG_BANNER_CORNER_NO);
		if(dalbeTixDispConrInfoRsltListItem != null) {
			// Replaced by the item getActualGrpInfoListByImg returns, and size comes from that
			// same item, so getCount and the list read in instantiateItem come from one object.
			dalbeTixDispConrInfoRsltListItem = dalbeTixDispConrInfoRsltListItem.getActualGrpInfoListByImg();
			size = dalbeTixDispConrInfoRsltListItem.getActualGrpInfoListSizeByImg();
		}
	}


	/**
	 * Only records the flag; nothing is redrawn until the pager next calls getItemPosition, for
	 * example after notifyDataSetChanged.
	 */
	public void setOpacity(boolean isOpacity) {
		if (this.isOpacity != isOpacity) {
			this.isOpacity = isOpacity;
		}
	}

	public boolean getOpacity() {
		return isOpacity;
	}


	@Override
	public int getCount() {
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());

		View view = HomeDalbeTixViewholder.inflateBannerPage(inflater, container);

		if (dalbeTixDispConrInfoRsltListItem.dispConrInfo.dispConrGrpInfoLst != null) {

			DispConrGrpInfoLstItem banner = dalbeTixDispConrInfoRsltListItem.dispConrInfo.dispConrGrpInfoLst.get(position);
			String baseUrl = homeInfo.getDispImgBaseUrl();

			Bundle bundle = new Bundle();
			bundle.putSerializable("banner", banner);
			bundle.putString("baseUrl", baseUrl);
			new HomeDalbeTixViewholder(position, view, bundle);
		}
		container.addView(view);


		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * PagerAdapter's default returns POSITION_UNCHANGED, so existing pages are kept and this call
	 * only restyles them.
	 */
	@Override
	public int getItemPosition(Object object) {
		toggleOpacity((View) object);
		return super.getItemPosition(object);
	}

	/**
	 * Sets alpha on every FrameLayout in the tree, recursing through each ViewGroup; alpha
	 * multiplies down the hierarchy, so a FrameLayout nested inside another one at 0.3 shows at
	 * 0.09.
	 */
	private void toggleOpacity(View view) {
		if (view instanceof FrameLayout) { // Set alpha on the wrapper view
			if (isOpacity) {
				view.setAlpha(OPACITY_USE);
			} else {
				view.setAlpha(OPACITY_NOT_USE);
			}
		}
		if (view instanceof ViewGroup) { // Apply the same to all child views
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				toggleOpacity(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
