/*
 * Shows one row of up to four category cells and, under it, a panel listing the chosen category's
 * sub-categories. A tap on a cell goes out through the OnClickCategory listener as a grid-wide
 * index. clickCategory takes such an index: it marks the cell, moves the colored indicator under
 * it and animates the panel open. It closes the panel instead when the same cell is tapped again
 * or the index belongs to another row. Both panel animations share one ValueAnimator field, so
 * starting one cancels the other. bindData fills cells, and gone hides trailing cells of a short
 * row.
 */
package com.renlavel.lottedutyfree.category.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.linearlistview.LinearListView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.adapter.SubCategoryAdapter;
import com.renlavel.lottedutyfree.category.model.Category;
import com.renlavel.lottedutyfree.util.SizeUtil;

import java.util.ArrayList;

public class CategoryRowLayout extends ConstraintLayout implements View.OnClickListener{
    CategoryItemView item1;
    CategoryItemView item2;
    CategoryItemView item3;
    CategoryItemView item4;
    View itemCover;
    ImageView indicator;
    /**
     * -1 means no indicator tint has been applied yet; bindData keeps trying until a parsed color
     * other than -1 is set.
     */
    int indicatorColor = -1;
    /**
     * Cells and spaces are added in layout order, so positions 0-3 index both lists; onClick,
     * toggleHolder, gone and bindData rely on this.
     */
    ArrayList<CategoryItemView> itemViews = new ArrayList<CategoryItemView>(4);
    ArrayList<Space> spaceViews = new ArrayList<Space>(4);
    Space space1;
    Space space2;
    Space space3;
    Space space4;
    /**
     * Row position in the grid. Cell indexes are rowIndex*4 + position, so this must be set before
     * taps are dispatched or clickCategory is called.
     */
    int rowIndex = -1;
    /**
     * Selected position within this row, or -1 while the panel is closed.
     */
    int selectIndex = -1;
    SubCategoryAdapter subCategoryAdapter;
    ViewGroup subCategoryContainer;
    LinearListView subCategoryList;
    private String TAG = CategoryRowLayout.class.getSimpleName();

    public CategoryRowLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public CategoryRowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CategoryRowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the row into this layout itself, so the lookups below search the inflated content.
     * Every constructor routes here, and attrs is not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.category_row, this, true);

        item1 = (CategoryItemView) findViewById(R.id.item1);
        item2 = (CategoryItemView) findViewById(R.id.item2);
        item3 = (CategoryItemView) findViewById(R.id.item3);
        item4 = (CategoryItemView) findViewById(R.id.item4);

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);

        itemCover = (View)findViewById(R.id.category_item_row_cover);

        indicator = (ImageView) findViewById(R.id.category_indicator);

        itemViews.add(item1);
        itemViews.add(item2);
        itemViews.add(item3);
        itemViews.add(item4);

        space1 = (Space)findViewById(R.id.space1);
        space2 = (Space)findViewById(R.id.space2);
        space3 = (Space)findViewById(R.id.space3);
        space4 = (Space)findViewById(R.id.space4);

        spaceViews.add(space1);
        spaceViews.add(space2);
        spaceViews.add(space3);
        spaceViews.add(space4);

        // The adapter starts without data; animateLayout fills it and animateGone empties it.
        subCategoryAdapter = new SubCategoryAdapter(null);
        subCategoryContainer = (ViewGroup) findViewById(R.id.sub_cat_container);
        subCategoryList = (LinearListView)findViewById(R.id.sub_category_grid);
        subCategoryList.setAdapter(subCategoryAdapter);
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.item1 == id) {
            dispatchToggleItem(0, (CategoryItemView)v);
        } else if(R.id.item2 == id) {
            dispatchToggleItem(1, (CategoryItemView)v);
        } else if(R.id.item3 == id) {
            dispatchToggleItem(2, (CategoryItemView)v);
        } else if(R.id.item4 == id) {
            dispatchToggleItem(3, (CategoryItemView)v);
        }
    }

    private void dispatchToggleItem(int itemIndex, CategoryItemView categoryItemView) {
        if(onClickCategoryListener != null) {
            // Turns the row position into a grid-wide index, e.g. rowIndex 2 and the second cell
            // give 2*4+1 = 9. Without a listener the tap does nothing.
            onClickCategoryListener.onClickMainCategory(rowIndex * 4 + itemIndex, this, categoryItemView);
        }
    }

    public void clickCategory(int index, Category selectItem, ArrayList<Category> dataList, CategoryItemView itemView) {
        // Maps back to a position in this row: index 9 on row 2 gives 1, while index 5 gives -3
        // and closes this row's panel.
        int rowItemIndex = index - rowIndex*4;
        // Clearing first leaves at most the tapped cell selected.
        unselectAll();
        if(rowItemIndex > -1 && rowItemIndex < 4) {
            // Tapping the already selected cell closes the panel and clears the selection.
            if(rowItemIndex == selectIndex) {
                selectIndex = -1;
                animateGone();
            } else {
                itemView.toggle();
                toggleHolder(rowItemIndex);
                selectIndex = rowItemIndex;
                animateLayout(selectItem, dataList);
            }
        } else {
            selectIndex = -1;
            animateGone();
        }
    }

    private void toggleHolder(int rowItemIndex) {
        CategoryItemView itemView = itemViews.get(rowItemIndex);
        // Copies the cell's X so the indicator sits under the tapped cell.
        indicator.setX(itemView.getX());
        indicator.setVisibility(VISIBLE);
    }

    private void unselectAll() {
        for(CategoryItemView view : itemViews) {
            view.setSelect(false);
        }
        indicator.setVisibility(GONE);
    }

    /**
     * Shared by animateGone and animateLayout; each cancels the running one before starting its
     * own.
     */
    ValueAnimator animator;

    private void animateGone() {
        // Shrinks the panel from its current height to 1dp over 250 ms. The adapter is emptied
        // only when the animation ends, so the rows stay visible while shrinking.
        int start = SizeUtil.dpToPx(getContext(), 1);
        int end = subCategoryContainer.getHeight();

        if(animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofInt(end, start).setDuration(250);
        animator.setInterpolator(new FastOutSlowInInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = subCategoryContainer.getLayoutParams();
                lp.height = value;
                subCategoryContainer.requestLayout();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // ValueAnimator also calls onAnimationEnd after cancel, so a collapse cut short by
                // a new expand clears the adapter at that moment.
                subCategoryAdapter.clear();
                subCategoryAdapter.notifyDataSetChanged();
            }
        });
        animator.start();
    }

    private void animateLayout(Category selectItem, ArrayList<Category> dataList) {

        int start = subCategoryContainer.getHeight();
        // Target height is one 43dp row per sub item, plus 1dp dividers counted as items + 2, plus
        // the measured header text.
        int heightItem = SizeUtil.dpToPx(getContext(), 43);

        int dividerHeight = SizeUtil.dpToPx(getContext(), 1);

        View view = View.inflate(getContext(), R.layout.category_main_first_item, null);

        TextView text = (TextView) view.findViewById(R.id.main_category_name);
        text.setText(selectItem.dispShopNm);
        // measure(0, 0) is an unspecified measure, giving the text's natural height before the
        // view is attached anywhere.
        text.measure(0, 0);
        int textHeight = text.getMeasuredHeight();

        int subCount = (dataList != null) ? SubCategoryAdapter.getSubItemCount(dataList.size()) : 0;

        // Example at density 2 with 3 sub items and a 40px header: 3*86 + 5*2 + 40 = 308px.
        int end = subCount*heightItem + (subCount + 2)*dividerHeight + textHeight;

        if(end < 0) {
            end = textHeight + dividerHeight;
        }

        int diff = end - start;

        // With no height change the duration is 0, so the end callback still runs at once and
        // swaps in the new content.
        int duration = (Math.abs(diff) == 0) ? 0 : 250;
        final boolean expand = diff > 0;

        // Cancelling before the refill matters. The cancelled animator's end callback fires here;
        // if it came from animateGone, it clears the adapter before the new content is added, not
        // after.
        if(animator != null) {
            animator.cancel();
        }

        // When growing, content goes in first so it is revealed as the panel opens.
        if(expand) {
            // animate expand
            subCategoryAdapter.clear();
            subCategoryAdapter.setFirstDepth(selectItem);
            subCategoryAdapter.addAll(dataList);
            subCategoryAdapter.notifyDataSetChanged();
        }

        animator = ValueAnimator.ofInt(start, end).setDuration(duration);
        animator.setInterpolator(new FastOutSlowInInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = subCategoryContainer.getLayoutParams();
                lp.height = value;
                subCategoryContainer.requestLayout();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                // when shrinking, swap the content only after the collapse finished
                if(!expand) {
                    subCategoryAdapter.clear();
                    subCategoryAdapter.setFirstDepth(selectItem);
                    subCategoryAdapter.addAll(dataList);
                    subCategoryAdapter.notifyDataSetChanged();
                }
            }
        });
        animator.start();
    }

    OnClickCategory onClickCategoryListener;

    /**
     * The CategoryLayout becomes the OnClickCategory listener for main-cell taps. It is also
     * handed to the adapter for sub-category taps.
     */
    public void setOnClickCategoryListener(CategoryLayout listener) {
        this.onClickCategoryListener = listener;

        if(subCategoryAdapter != null) {
            subCategoryAdapter.setOnSubItemClickListener(listener);
        }
    }


    public interface OnClickCategory {
        void onClickMainCategory(int cellIndex, CategoryRowLayout categoryRowLayout, CategoryItemView front1);
        void onClickMainCategoryLink(Category item);
        void onClickSubCategory(Category firstDepth, Category category);
    }

    /**
     * Works from position 3 backwards over at most three cells, never touching position 0. For
     * each it sets the cell GONE, pins the cover's left edge to that position's space and
     * reapplies the constraints. Example: 2 handles positions 3 and 2, leaving the cover starting
     * at space 2. A value of 0 or above 3 never matches and runs through positions 3, 2 and 1.
     */
    public void gone(int expectCellCount) {

        int index = 0;
        int viewId = itemCover.getId();

        ConstraintSet cs = new ConstraintSet();
        cs.clone(CategoryRowLayout.this);

        // hide cells from the last one backwards and stretch the cover over them
        for(int i = 3, len = 0; i > len; i--) {

            index++;

            // gone
            itemViews.get(i).setVisibility(GONE);

            cs.connect(viewId, ConstraintSet.LEFT, spaceViews.get(i).getId(), ConstraintSet.LEFT);
            cs.applyTo(CategoryRowLayout.this);

            if (index == expectCellCount) {
                break;
            }
        }
    }

    public void bindData(Category bindItem, int cellIndex, String baseUrl) {
        // cellIndex must be 0-3. The cell gets its text, colors and both image URLs, then loads
        // the off image.
        CategoryItemView itemView = itemViews.get(cellIndex);
        itemView.setBaseUrl(baseUrl);
        itemView.setText(bindItem.dispShopNm);
        itemView.setOnBgColor(bindItem.cateIconRgbClorCd);
        itemView.setOffImageUrl(bindItem.getOffImageUrl());
        itemView.setOnImageUrl(bindItem.getOnImageUrl());
        itemView.loadOffImage();

        if(indicatorColor == -1) {
            try {
                // A color code parseColor rejects throws here and is swallowed, leaving -1 so a
                // later bind retries. White also parses to -1, so it is likewise never applied.
                indicatorColor = Color.parseColor(bindItem.cateIconRgbClorCd);
                if (indicatorColor != -1) {
                    ViewCompat.setBackgroundTintList(indicator, ColorStateList.valueOf(indicatorColor));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Rounds dp times the display density, e.g. 43dp at density 2.625 gives 112.875, rounded to
     * 113. The density is logged on every call.
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        Log.d(TAG, "density : " + density);
        int px = Math.round(dp * density);
        return px;
    }
}
