/*
 * Works like the plain dot indicator but draws the selected dot at a different size. The caller
 * sets the count with setInitPage and the size, unfocused size and spacing ids, then calls show.
 * show rebuilds the dots and registers for page changes. setIndicatorSelected then replaces every
 * dot's layout params, so the selected dot gets the focused size and the rest the unfocused size.
 * After each rebuild a one-shot layout listener widens the container 4 dp past its measured width,
 * and the width recorded first is restored before the next rebuild.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.util.SizeUtil;

public class ProductPagerIndicator implements ViewPager.OnPageChangeListener {

	private Context context;

	private ViewPager viewPager;

	private LinearLayout pageView;

	/**
	 * Dimension resource ids; zero falls back to density times 12 dp, so an unset UnfocusedSize
	 * matches an unset Size.
	 */
	private int Size;

	private int UnfocusedSize;

	private int Spacing;

	private int drawable;

	//itemcount
	private int pageCount = 0;

	//immediately check viewpager page
	private int initPage = 0;

	private int defaultSizeInDp = 12;

	private int defaultSpacingInDp = 12;

	/**
	 * Container width taken on the first initIndicator call; null until then, and used to undo the
	 * 4 dp widening on later rebuilds.
	 */
	private Integer originalWidth;

	/**
	 * @param context Class Context
	 * @param viewPager Class Viewpager
	 * @param pageView indicator inflate View ino parent Layout
	 * @param drawable indicator drawable
	 */
	public ProductPagerIndicator (Context context, ViewPager viewPager, LinearLayout pageView, int drawable) {

		// Each failed check throws IllegalArgumentException; the pager must already have an
		// adapter.
		if (context == null) {
			throw new IllegalArgumentException("Context is Null");
		}

		if (viewPager == null) {
			throw new IllegalArgumentException("Viewpager is Null");
		}

		if (viewPager.getAdapter() == null) {
			throw new IllegalArgumentException("ViewPager Adapter is Not setAdapter");
		}

		if (pageView == null) {
			throw new IllegalArgumentException("Page View is Null");
		}

		this.context = context;
		this.viewPager = viewPager;
		this.pageView = pageView;
		this.drawable = drawable;
	}

	public void show () {
		initIndicator();
		// Item 5 with 4 dots selects dot 1; this call also gives every dot its final size.
		setIndicatorSelected(pageCount > 0 ? viewPager.getCurrentItem() % pageCount : initPage);
	}

	public void setInitPage (int initPage) {
		// Sets pageCount, the number of dots the next show builds.
		pageCount = initPage;
	}

	private void initIndicator () {

		if (pageView == null || pageCount <= 0) {
			return;
		}

		viewPager.addOnPageChangeListener(this);
		Resources res = context.getResources();
		pageView.removeAllViews();

		ViewGroup.LayoutParams layoutParams = pageView.getLayoutParams();
		if (layoutParams != null) {
			// The first call records the width, which may be a constant such as WRAP_CONTENT;
			// later calls restore it before the dots are added again.
			if (originalWidth == null) {
				originalWidth = layoutParams.width;
			} else {
				layoutParams.width = originalWidth;
				pageView.setLayoutParams(layoutParams);
			}
		}

		for (int i = 0; i < pageCount; i++) {

			View item = new View(context);

			int size = 0;
			// Zero means no dimension id was set; the default is density times the dp size, so
			// density 1.5 gives 1.5 * 12 = 18 px.
			if (Size != 0) {
				size = res.getDimensionPixelSize(Size);
			} else {
				size = (int)(res.getDisplayMetrics().density * defaultSizeInDp);
			}

			int spacing = 0;
			if (Spacing != 0) {
				spacing = res.getDimensionPixelSize(Spacing);
			} else {
				spacing = (int)(res.getDisplayMetrics().density * defaultSpacingInDp);
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);

			if (i == 0) {
				spacing = 0;
			}
			params.setMargins(spacing, 0, 0, 0);

			item.setLayoutParams(params);
			item.setBackgroundResource(drawable);
			item.setSelected((i == 0 ? true : false));
			pageView.addView(item);
		}

		// Runs after the next layout pass, when getWidth includes the new dots; it removes itself
		// first, so later layouts do not widen the container again.
		pageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener () {

			@Override
			public void onGlobalLayout () {
				pageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int w = pageView.getWidth();
				ViewGroup.LayoutParams params = pageView.getLayoutParams();
				// Adds 4 dp, converted by SizeUtil.dpToPx, to the measured width.
				params.width = w + SizeUtil.dpToPx(pageView.getContext(), 4f);
				pageView.setLayoutParams(params);
			}
		});
	}

	private void setIndicatorSelected (int position) {

		if (pageView == null) {
			return;
		}

		Resources res = context.getResources();

		// Sizes are resolved on every selection, because each dot's params are replaced here, not
		// just its selected state.
		int size = (Size != 0 ? res.getDimensionPixelSize(Size) : (int)(res.getDisplayMetrics().density * defaultSizeInDp));
		int unfocusedSize = (UnfocusedSize != 0 ? res.getDimensionPixelSize(UnfocusedSize)
				: (int)(res.getDisplayMetrics().density * defaultSizeInDp));
		int spacing = (Spacing != 0 ? res.getDimensionPixelSize(Spacing) : (int)(res.getDisplayMetrics().density
				* defaultSpacingInDp));

		for (int i = 0; i < pageView.getChildCount(); i++) {
			View item = pageView.getChildAt(i);
			item.setSelected(i == position);

			// With a 10 px size, a 6 px unfocused size and position 1 of 3 dots, the dots become
			// 6, 10 and 6 px squares.
			int btnSize = (i == position ? size : unfocusedSize);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnSize, btnSize);
			// New params drop the margins set in initIndicator, so the first-dot-without-margin
			// rule is applied again.
			params.setMargins((i == 0 ? 0 : spacing), 0, 0, 0);
			item.setLayoutParams(params);
		}
	}

	public void clearIndicator () {

		// Removes every page-change listener on the pager, including those added elsewhere.
		viewPager.clearOnPageChangeListeners();
		if (pageView != null) {
			pageView.removeAllViews();
		}
	}

	@Override
	public void onPageScrollStateChanged (int paramInt) {
	}

	@Override
	public void onPageScrolled (int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public void onPageSelected (int position) {

		// pageCount was positive when show registered this listener; the remainder keeps the index
		// inside the dot range.
		int index = (position) % pageCount;
		setIndicatorSelected(index);
	}

	public void setSpacing (int spacing) {
		this.Spacing = spacing;
	}

	public void setSize (int size) {
		this.Size = size;
	}

	public void setUnfocusedSize (int unfocusedSize) {
		this.UnfocusedSize = unfocusedSize;
	}

	public void setIndicatorIndex (int pos) {
		// Selects and resizes dots without moving the pager.
		setIndicatorSelected(pos);
	}
}
