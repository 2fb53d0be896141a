/*
 * Reacts to list scroll events by showing the bottom action bar and forwarding the scroll position
 * to the floating button layout. It also moves an optional popup overlay so it follows the
 * scrolling content or a tab change. The overlay is supplied through setPopupOverlay, and the
 * overlay methods do nothing unless it is set and visible.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.content.Context;
import android.view.View;

import com.renlavel.lottedutyfree.common.views.RecyclerViewScrollListenerBase;

public class ProductScrollListener extends RecyclerViewScrollListenerBase {

	private PrdActionBarLayout	bottomActionBar;
	private PrdFabLayout 		fabLayout;
	private int 				scrollY = 0;
	private View				popupOverlay;

	public ProductScrollListener(Context context, PrdActionBarLayout actionBar, PrdFabLayout fab) {
		super(context);
		bottomActionBar = actionBar;
		fabLayout = fab;
	}

	@Override
	public void flingUp() {

	}

	@Override
	public void flingDown() {

	}

	@Override
	public void onScroll(int dy, int totalDy) {

		// Stores dy, not totalDy; the fab layout receives this value.
		this.scrollY = dy;

		// 맨 위에 있을때 하단버튼을 display 하도록 한다.
		if (this.scrollY == 0) {
			this.bottomActionBar.show();
		}
		fabLayout.onScrollY(this.scrollY);

		if (popupOverlay != null && popupOverlay.getVisibility() == View.VISIBLE) {
			float y = popupOverlay.getY();
			// Shifts the overlay by totalDy so it moves along with the content it points at.
			popupOverlay.setY(y - totalDy);
		}
	}

	@Override
	public void hitBottom() {
		this.bottomActionBar.show();
	}

	@Override
	public void hitTop() {
		fabLayout.hitTop();
		this.bottomActionBar.show();
	}

	public void setPopupOverlay(View popupOverlay) {
		this.popupOverlay = popupOverlay;
	}

	/**
	 * Moves the visible overlay up by height; a negative height moves it down.
	 */
	public void setTabChanged(float height){
		// 팝업 뷰 위치 조정
		if (popupOverlay != null && popupOverlay.getVisibility() == View.VISIBLE) {
			float y = popupOverlay.getY();
			popupOverlay.setY(y - height);
		}
	}

	public void hidePopup(){
		// 팝업 뷰 없애기
		if (popupOverlay != null && popupOverlay.getVisibility() == View.VISIBLE) {
			popupOverlay.setVisibility(View.GONE);
		}
	}
}
