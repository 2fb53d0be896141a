/*
 * One row of up to four category tiles, with a selection indicator and an expandable sub-category
 * list below them. A tap on a tile goes to the CategoryLayout listener as a flat index, and the
 * layout then calls onRowCategorySelected on every row. Each row either marks the tile and
 * animates its container open with that category's children, or animates the container closed.
 * Expand and collapse share one height animator, and the adapter's content is swapped before or
 * after the animation depending on its direction.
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
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.linearlistview.LinearListView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.adapter.CategoryListAdapter;
import com.renlavel.lottedutyfree.category.model.CategoryItem2;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;

public class CategoryRow extends ConstraintLayout implements View.OnClickListener {

    CategoryListAdapter adapter;
    CategoryItemView item1;
    CategoryItemView item2;
    CategoryItemView item3;
    CategoryItemView item4;
    View coverView;
    LinearListView subCategoryGrid;
    ViewGroup subCategoryContainer;
    Space space1;
    Space space2;
    Space space3;
    Space space4;
    /**
     * Stays white until bindItem finds an item colour that parses to something else; that first
     * colour tints the indicator for the whole row.
     */
    int indicatorColor = Color.WHITE;
    /**
     * Tile views in slot order 0 to 3; slot numbers in this class index this list and the parallel
     * spaces list.
     */
    ArrayList<CategoryItemView> itemViews = new ArrayList<>(4);
    ArrayList<Space> spaces = new ArrayList<>(4);
    ImageView indicator;
    /**
     * Each new expand or collapse cancels this animator first, so only one height animation runs
     * at a time.
     */
    ValueAnimator heightAnimator;
    ItemClickListener layoutListener;

    /**
     * Position of this row in the layout; flat item index = rowIndex * 4 + slot.
     */
    int rowIndex = -1;
    /**
     * Slot of the expanded tile in this row, or -1 when collapsed.
     */
    int selectedIndex = -1;

    public CategoryRow(Context context) {
        super(context);
        initView(context, null);
    }

    private void collapseSubCategory() {
        // The container shrinks to one dp, not to zero.
        int targetHeight = DisplayUtil.dpToPx(getContext(), 1.0F);
        final int currentHeight = subCategoryContainer.getHeight();

        // Cancelling a running ValueAnimator also fires its end listeners, so a cancelled expand
        // still makes its pending adapter update.
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
                .setDuration(250);

        heightAnimator.setInterpolator(new FastOutSlowInInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newHeight = (Integer) animation.getAnimatedValue();
                subCategoryContainer.getLayoutParams().height = newHeight;
                subCategoryContainer.requestLayout();
            }
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Sub-items are removed only once the container has closed, so they stay visible
                // while it shrinks.
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
        });
        heightAnimator.start();
    }

    private void expandSubCategory(CategoryItem2 mainItem, ArrayList<CategoryItem2> items) {
        final int currentHeight = subCategoryContainer.getHeight();
        // Without a child list the row count is 0, which leaves room only for the header and the
        // dividers.
        int subRowCount = items != null ? CategoryListAdapter.rowCountFor(items.size()) : 0;

        int mainItemHeight = DisplayUtil.dpToPx(getContext(), 43.0F);
        int dividerHeight = DisplayUtil.dpToPx(getContext(), 1.0F);

        View view = View.inflate(getContext(), R.layout.category_main_first_item, null);
        final TextView textView = view.findViewById(R.id.main_category_name);
        textView.setText(mainItem.shopName);
        // The header layout is inflated only to measure its text: a MeasureSpec of 0 means
        // unspecified, so the name measures at its natural height, and the view is never attached.
        textView.measure(0, 0);

        int headerHeight = textView.getMeasuredHeight();
        // Header, plus one divider per sub row and two more, plus one main item height per sub
        // row; a header of 50, a divider of 3 and an item of 129 with two sub rows give 50 + 3 * 4
        // + 129 * 2 = 320 px.
        int targetHeight = headerHeight + (dividerHeight * (subRowCount + 2)) + (mainItemHeight * subRowCount);
        if (targetHeight < 0) {
            targetHeight = headerHeight + dividerHeight;
        }

        int delta = targetHeight - currentHeight;
        // A target equal to the current height runs with zero duration, so the end listener fires
        // with no visible motion.
        int duration = Math.abs(delta) == 0 ? 0 : 250;
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        // When growing, the new children go in before the container opens, so they appear as it
        // grows; when shrinking or unchanged, the old children stay until the end listener swaps
        // them.
        final boolean growing = delta > 0 ? true : false;
        if (growing) {
            adapter.clearItems();
            adapter.setMainCategory(mainItem);
            adapter.addItems(items);
            adapter.notifyDataSetChanged();
        };

        heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
                .setDuration(duration);
        heightAnimator.setInterpolator(new FastOutSlowInInterpolator());
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newHeight = (Integer) animation.getAnimatedValue();
                subCategoryContainer.getLayoutParams().height = newHeight;
                subCategoryContainer.requestLayout();
            }
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!growing) {
                    adapter.clearItems();
                    adapter.setMainCategory(mainItem);
                    adapter.addItems(items);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        heightAnimator.start();
    }

    private void onItemClicked(int i, CategoryItemView itemView) {
        if (layoutListener != null) {
            // Slot 1 of row 2 reports flat index 9.
            layoutListener.onItemClick(rowIndex * 4 + i, this, itemView);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.category_row, this, true);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        coverView = findViewById(R.id.category_item_row_cover);
        indicator = findViewById(R.id.category_indicator);

        itemViews.add(item1);
        itemViews.add(item2);
        itemViews.add(item3);
        itemViews.add(item4);

        space1 = findViewById(R.id.space1);
        space2 = findViewById(R.id.space2);
        space3 = findViewById(R.id.space3);
        space4 = findViewById(R.id.space4);
        spaces.add(space1);
        spaces.add(space2);
        spaces.add(space3);
        spaces.add(space4);

        // The adapter starts empty and feeds the sub-category grid; expand and collapse change its
        // items.
        adapter = new CategoryListAdapter(null);
        subCategoryContainer = findViewById(R.id.sub_cat_container);
        subCategoryGrid = findViewById(R.id.sub_category_grid);
        subCategoryGrid.setAdapter(adapter);
    }

    /**
     * Aligns the indicator with the tile's left edge, which relies on the tiles' laid-out
     * positions.
     */
    private void showIndicatorAt(int i) {
        View view = itemViews.get(i);
        indicator.setX(view.getX());
        indicator.setVisibility(VISIBLE);
    }

    /**
     * Also clears the selected look of every tile in the row.
     */
    private void hideIndicator() {
        for (CategoryItemView cv : itemViews) {
            cv.setSelect(false);
        }
        indicator.setVisibility(GONE);
    }

    /**
     * i is the slot, 0 to 3, and isLarge, chosen once per layout, picks class-based icon paths
     * over image record URLs; each tile starts with its off image.
     */
    public void bindItem(CategoryItem2 item, int i, String baseUrl, boolean isLarge) {
        CategoryItemView itemView = itemViews.get(i);
        itemView.setBaseUrl(baseUrl);
        itemView.setText(item.shopName);
        itemView.setOnBgColor(item.iconRgbColor);
        if (isLarge) {
            itemView.setOffImageUrl(item.getOffIconPath());
            itemView.setOnImageUrl(item.getOnIconPath());
        } else {
            itemView.setOffImageUrl(item.getOffImageUrl());
            itemView.setOnImageUrl(item.getOnImageUrl());
        }
        itemView.loadOffImage();
        if (indicatorColor == Color.WHITE) {
            try {
                indicatorColor = Color.parseColor(item.iconRgbColor);
                if (indicatorColor != Color.WHITE) {
                    ViewCompat.setBackgroundTintList(indicator, ColorStateList.valueOf(indicatorColor));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * index is the flat index from CategoryLayout. Row 1 turns index 6 into slot 2 and index 2
     * into -2, which lies outside the row and collapses it. A second tap on the open slot also
     * collapses; any other tap in the row selects the tile, moves the indicator and expands the
     * children.
     */
    public void onRowCategorySelected(int index, CategoryItem2 item, ArrayList<CategoryItem2> items, CategoryItemView itemView) {
        int localIndex = index - (rowIndex * 4);
        hideIndicator();
        if (localIndex <= -1 || localIndex >= 4) {
            selectedIndex = -1;
            collapseSubCategory();
        } else {
            if (localIndex == selectedIndex) {
                selectedIndex = -1;
                collapseSubCategory();
            }
            else {
                // hideIndicator has just cleared every tile here, so the toggle always selects the
                // tapped one.
                itemView.toggleSelect();
                showIndicatorAt(localIndex);
                selectedIndex = localIndex;
                expandSubCategory(item, items);
            }
        }
    }

    /**
     * end is how many trailing slots to hide, counting down from slot 3: 1 hides slot 3, and 3
     * hides slots 3, 2 and 1. Slot 0 is never hidden, and a value outside 1 to 3 hides all three
     * others because the counter never matches it.
     */
    public void hideItemsFrom(int end) {
        int coverId = coverView.getId();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        int count = 0;
        // hides items from the last one backwards and attaches the cover to the hidden item's space
        for (int i = 4 - 1; i > 0; i--) {
            count++;

            CategoryItemView itemView = itemViews.get(i);
            itemView.setVisibility(GONE);
            Space space = spaces.get(i);
            // Each hidden slot moves the cover's left edge to that slot's space, so it ends up
            // where the first hidden slot would start.
            constraintSet.connect(coverId, ConstraintSet.LEFT, space.getId(), ConstraintSet.LEFT);
            constraintSet.applyTo(this);

            if (count == end) {
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.item1 == id) {
            onItemClicked(0, (CategoryItemView) v);
        } else if (R.id.item2 == id) {
            onItemClicked(1, (CategoryItemView) v);
        } else if (R.id.item3 == id) {
            onItemClicked(2, (CategoryItemView) v);
        } else if (R.id.item4 == id) {
            onItemClicked(3, (CategoryItemView) v);
        }
    }

    /**
     * The same layout is also passed to the adapter through setLayout.
     */
    public void setOnClickCategoryListener(CategoryLayout layout) {
        layoutListener = layout;
        if (adapter != null) {
            adapter.setLayout(layout);
        }
    }

    public void setRowIndex(int index) {
        this.rowIndex = index;
    }

    public interface ItemClickListener {
        void onItemClick(int itemIndex, CategoryRow row, CategoryItemView selectedItem);
    }
}
