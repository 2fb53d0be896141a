/*
 * A ConstraintLayout row shows up to four main-category items, with an indicator under the
 * selected item and an expandable sub-category list below them. A tap on an item is turned into a
 * global index (rowIndex*4 + slot) and passed to the listener. clickCategory receives such a
 * global index and switches selection, moving the indicator and animating the height of the
 * sub-category container. bindData fills one slot per call, and gone hides trailing slots. Expand
 * and collapse share one heightAnimator, and each new animation cancels the one still running.
 */
package com.renlavel.lottedutyfree.category.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.linearlistview.LinearListView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.adapter.MainCategoryAdapter;
import com.renlavel.lottedutyfree.category.display.CategoryInfo;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;

public class CategoryRowView extends ConstraintLayout implements View.OnClickListener{
	// items
	CategoryItemView item1;
	CategoryItemView item2;
	CategoryItemView item3;
	CategoryItemView item4;

	// spaces
	Space space1;
	Space space2;
	Space space3;
	Space space4;

	View rowCover;
	ImageView indicator;

	ViewGroup subCategoryContainer;

	LinearListView subCategoryGrid;
	MainCategoryAdapter subCategoryAdapter;

	ValueAnimator heightAnimator;

	int tintColor = Color.WHITE;

	/**
	 * Both lists are filled in slot order 0 to 3 by initViews, and moveIndicator, bindData and
	 * gone index into them by slot.
	 */
	ArrayList<CategoryItemView> itemViews = new ArrayList<>(4);
	ArrayList<Space> spaces = new ArrayList<>(4);
	OnCategoryClickListener categoryListener;

	/**
	 * Stays -1 until setRowIndex is called; it turns a slot into a global index, so row 2, slot 1
	 * gives 9.
	 */
	int rowIndex = -1;

	/**
	 * Slot whose sub-categories are currently expanded in this row, or -1 when none is.
	 */
	int selectedSubIndex = -1;

	public interface OnCategoryClickListener {
		void onClickMainCategory(int mainIndex, CategoryRowView rowView, CategoryItemView itemView);
		void onClickMainCategoryLink(CategoryInfo mainCategory);
		void onClickSubCategory(CategoryInfo mainCategory, CategoryInfo subCategory);
	}
	public CategoryRowView(Context context) {
		super(context);
		initViews(context, null);
	}

	public CategoryRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public CategoryRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

	private void initViews(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.category_row, this, true);

		this.item1 = findViewById(R.id.item1);
		this.item2 = findViewById(R.id.item2);
		this.item3 = findViewById(R.id.item3);
		this.item4 = findViewById(R.id.item4);

		item1.setOnClickListener(this);
		item2.setOnClickListener(this);
		item3.setOnClickListener(this);
		item4.setOnClickListener(this);

		rowCover = findViewById(R.id.category_item_row_cover);
		indicator = findViewById(R.id.category_indicator);

		itemViews.add(item1);
		itemViews.add(item2);
		itemViews.add(item3);
		itemViews.add(item4);

		this.space1 = findViewById(R.id.space1);
		this.space2 = findViewById(R.id.space2);
		this.space3 = findViewById(R.id.space3);
		this.space4 = findViewById(R.id.space4);

		spaces.add(space1);
		spaces.add(space2);
		spaces.add(space3);
		spaces.add(space4);

		// The adapter starts with no data; setOnClickCategoryListener later gives it the sub-item
		// listener, and expandSubCategory fills it.
		subCategoryAdapter = new MainCategoryAdapter(null);
		subCategoryContainer = findViewById(R.id.sub_cat_container);

		subCategoryGrid = findViewById(R.id.sub_category_grid);
		subCategoryGrid.setAdapter(subCategoryAdapter);
	}

	private void onMainCategoryClicked(int mainIndex, CategoryItemView itemView) {
		if (categoryListener != null) {
			categoryListener.onClickMainCategory(rowIndex*4+mainIndex, this, itemView);
		}
	}

	private void clearSelection() {
		for (CategoryItemView item : itemViews) {
			item.setSelect(false);
		}
		// The indicator stays hidden until moveIndicator shows it again.
		this.indicator.setVisibility(GONE);
	}

	private void moveIndicator(int index) {
		CategoryItemView view = itemViews.get(index);
		this.indicator.setX(view.getX());
		this.indicator.setVisibility(VISIBLE);
	}

	public void bindData(CategoryInfo data, int index, String baseUrl) {
		// index is a slot from 0 to 3; ArrayList.get throws IndexOutOfBoundsException outside that
		// range.
		CategoryItemView v = itemViews.get(index);

		v.setBaseUrl(baseUrl);

		v.setText(data.dispShopNm);
		v.setOnBgColor(data.cateIconRgbClorCd);

		v.setOffImageUrl(data.getOffImageUrl());
		v.setOnImageUrl(data.getOnImageUrl());
		v.loadOffImage();

		// The row's tint is taken from the first bound item whose color code parses to something
		// other than white; after that, later items no longer change it.
		if (tintColor == Color.WHITE) {
			try {
				tintColor = Color.parseColor(data.cateIconRgbClorCd);
				if (tintColor != Color.WHITE) {
					ViewCompat.setBackgroundTintList(this.indicator, ColorStateList.valueOf(tintColor));
				}
			} catch (Exception ex) {
				// 잘못된 색상 코드는 무시
			}
		}
	}

	/**
	 * 대 카테고리 클릭 처리
	 */
	public void clickCategory(int index, CategoryInfo data, ArrayList<CategoryInfo> subCategories, CategoryItemView itemView) {
		// Global index to local slot: with rowIndex 1, index 6 gives slot 2, while an index from
		// another row falls outside 0 to 3 and collapses this row.
		int subIndex = index - rowIndex * 4;
		clearSelection();
		if (subIndex > -1 && subIndex < 4) {
			// Tapping the slot that is already expanded deselects it (clearSelection has already
			// unmarked every item) and collapses the list.
			if (subIndex == selectedSubIndex) {
				selectedSubIndex = -1;
				// 해제
				collapseSubCategory();
			} else {
				// clearSelection has just unselected every item, so toggle acts on a cleared state
				// and only this item changes.
				itemView.toggle();
				moveIndicator(subIndex);
				selectedSubIndex = subIndex;
				expandSubCategory(data, subCategories);
			}
		} else {
			selectedSubIndex = -1;
			// 해제
			collapseSubCategory();
		}
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * The same CategoryLayout object also becomes the adapter's listener, so main-category and
	 * sub-category clicks reach one handler.
	 */
	public void setOnClickCategoryListener(CategoryLayout categoryLayout) {
		this.categoryListener = categoryLayout;
		if (this.subCategoryAdapter != null) {
			this.subCategoryAdapter.setOnSubItemClickListener(categoryLayout);
		}
	}

	public void gone(int itemCount) {
		final int coverId = rowCover.getId();
		final ConstraintSet c = new ConstraintSet();
		c.clone(this);
		int count = 0;
		// Walks from slot 3 down to slot 1 and never hides slot 0; it stops after itemCount slots,
		// so itemCount 2 hides slots 3 and 2. The cover's left edge is attached to the space of
		// the last slot hidden. For itemCount 0 or 3 and above, count never matches, so slots 1 to
		// 3 are all hidden.
		for (int i=3; i>0; --i) {
			count++;
			itemViews.get(i).setVisibility(GONE);
			c.connect(coverId, ConstraintSet.LEFT, spaces.get(i).getId(), ConstraintSet.LEFT);
			c.applyTo(this);
			if (count == itemCount) break;
		}
	}

	private void collapseSubCategory() {
		// A collapse ends at a height of 1dp, not 0.
		final int hintHeight = DisplayUtil.dpToPx(getContext(), 1);
		final int height = subCategoryContainer.getHeight();

		// Cancelling keeps two animators from writing the container height at the same time.
		if (heightAnimator != null) {
			heightAnimator.cancel();
		}
		heightAnimator = ValueAnimator.ofInt(height, hintHeight).setDuration(250);
		heightAnimator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
		heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue();
				subCategoryContainer.getLayoutParams().height = value;
				subCategoryContainer.requestLayout();
			}
		});

		heightAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				super.onAnimationEnd(animator);
				// The list is emptied only after the height reaches its end. Animator.cancel also
				// calls onAnimationEnd, so a collapse that an expand cuts short still clears the
				// adapter here.
				subCategoryAdapter.clear();
				subCategoryAdapter.notifyDataSetChanged();
			}
		});
		heightAnimator.start();
	}

	private void expandSubCategory(CategoryInfo mainCategory, ArrayList<CategoryInfo> subCategories) {
		final int prevHeight = subCategoryContainer.getHeight();
		// 커진다
		final int subItemHeight = DisplayUtil.dpToPx(getContext(), 43);
		final int divideHeight = DisplayUtil.dpToPx(getContext(), 1);

		View mainCategoryNameView = View.inflate(getContext(), R.layout.category_main_first_item, null);
		TextView mainCateText = mainCategoryNameView.findViewById(R.id.main_category_name);
		mainCateText.setText(mainCategory.dispShopNm);
		// measure(0,0) uses UNSPECIFIED in both directions, so the text's natural height is
		// measured.
		mainCateText.measure(0,0);
		final int firstItemHeight = mainCateText.getMeasuredHeight();

		// The number of sub-item rows comes from the adapter's getSubItemCount for the list size;
		// a null list counts as zero.
		final int subItemCount = subCategories != null ? MainCategoryAdapter.getSubItemCount(subCategories.size()) : 0;

		// For example, at density 2 with 3 sub-item rows and a 40px header: 86*3 + 5*2 + 40 =
		// 308px.
		final int finalHeight = subItemHeight * subItemCount + (subItemCount+2) * divideHeight + firstItemHeight;
		int h = finalHeight;
		// When the total comes out negative, the target falls back to the header plus one divider.
		if (h < 0) {
			h = firstItemHeight+divideHeight;
		}
		final int offset = h - prevHeight;
		// An unchanged height gives a zero-length animation, so the end listener still runs.
		final int duration = Math.abs(offset) == 0 ? 0 : 250;
		// Cancelling fires the old animator's end listener, so a pending collapse clears the
		// adapter before the refill below.
		if (heightAnimator != null) {
			heightAnimator.cancel();
		}
		boolean expanding = offset > 0;

		// When growing, the data is replaced before the animation. When shrinking or keeping the
		// same height, it is replaced in the end listener, after the container has reached its new
		// height.
		if (expanding) {
			subCategoryAdapter.clear();
			subCategoryAdapter.setFirstDepth(mainCategory);
			subCategoryAdapter.addAll(subCategories);
			subCategoryAdapter.notifyDataSetChanged();
		}

		heightAnimator = ValueAnimator.ofInt(prevHeight, h).setDuration(duration);
		heightAnimator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
		heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue();
				subCategoryContainer.getLayoutParams().height = Integer.valueOf(value);
				subCategoryContainer.requestLayout();
			}
		});
		final boolean finalExpanding = expanding;
		heightAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				super.onAnimationEnd(animator);
				if (!finalExpanding) {
					subCategoryAdapter.clear();
					subCategoryAdapter.setFirstDepth(mainCategory);
					subCategoryAdapter.addAll(subCategories);
					subCategoryAdapter.notifyDataSetChanged();
				}
			}
		});
		heightAnimator.start();
	}

	@Override
	public void onClick(View view) {
		int _id = view.getId();
		// The four fixed ids map to slots 0 to 3; a click on any other id is ignored.
		if (R.id.item1 == _id) {
			onMainCategoryClicked(0, (CategoryItemView) view);

		} else if (R.id.item2 == _id) {
			onMainCategoryClicked(1, (CategoryItemView) view);

		} else if (R.id.item3 == _id) {
			onMainCategoryClicked(2, (CategoryItemView) view);

		} else if (R.id.item4 == _id) {
			onMainCategoryClicked(3, (CategoryItemView) view);

		}
	}

}
