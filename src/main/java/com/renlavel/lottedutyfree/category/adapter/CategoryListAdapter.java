/*
 * Backs a list with a header row followed by one row per pair of sub-categories. getCount adds the
 * header to rowCountFor, and getView builds row 0 from mainCategory and every later row from
 * getItem(position - 1). The owner fills the copied list with clearItems and addItems, sets
 * mainCategory and layout, and then refreshes the view itself, since none of these setters notify.
 * A click reads layout only when it fires, but the main category it reports is the one that was
 * current when the row was built.
 */
package com.renlavel.lottedutyfree.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.model.CategoryItem2;
import com.renlavel.lottedutyfree.category.view.CategoryLayout;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;

import java.util.ArrayList;

/**
 * Sub-category panel of a category row: row 0 is the main category header and each later row
 * shows two sub-categories. Clicks go to the CategoryLayout.
 */
public class CategoryListAdapter extends BaseAdapter {

    /**
     * Owned copy of the sub-categories, read two per sub-row in list order; never null.
     */
    private final ArrayList<CategoryItem2> dataSet;
    /**
     * Null hides the header name and makes sub-category clicks report a null main category.
     */
    private CategoryItem2 mainCategory;
    /**
     * Click target; while it is null, taps on the header and on the cells do nothing.
     */
    private CategoryLayout layout;

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter.
     */
    public CategoryListAdapter(ArrayList<CategoryItem2> dataSet) {
        if (dataSet != null) {
            this.dataSet = new ArrayList<>(dataSet);
        } else {
            this.dataSet = new ArrayList<>();
        }
    }

    /**
     * Rows needed for count sub-categories, two per row, e.g. 5 gives 3 and 0 gives 0.
     */
    public static int rowCountFor(int count) {
        return (count + 1) / 2;
    }

    @Override
    public int getCount() {
        // One header row plus the sub-rows: 5 sub-categories give 3 + 1 = 4 rows, and an empty
        // list gives just the header.
        return rowCountFor(dataSet.size()) + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sub-row r holds indexes 2r and 2r + 1. With an odd count the last row's right side is null.
     */
    @Override
    public Pair<CategoryItem2, CategoryItem2> getItem(int position) {
        int leftIdx = position * 2;
        // A negative position or a row past the data gives null, which getView turns into two
        // hidden cells.
        if (position < 0 || leftIdx >= dataSet.size()) {
            return null;
        }
        int rightIdx = leftIdx + 1;
        CategoryItem2 right = (rightIdx < dataSet.size()) ? dataSet.get(rightIdx) : null;
        return new Pair<>(dataSet.get(leftIdx), right);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Context context = parent.getContext();

        if (position == 0) {
            // Every call inflates a fresh view, so no text, visibility or listener carries over
            // from another row.
            view = LayoutInflater.from(context).inflate(R.layout.category_main_first_item, parent, false);
            TextView mainCategoryNameView = view.findViewById(R.id.main_category_name);
            if (mainCategory == null) {
                mainCategoryNameView.setVisibility(View.INVISIBLE);
            } else {
                if (LocaleManager.isEn()) {
                    // In English the format string gets an empty string in place of the shop name.
                    mainCategoryNameView.setText(context.getString(R.string.category_main_name, ""));
                } else {
                    mainCategoryNameView.setText(context.getString(R.string.category_main_name, mainCategory.shopName));
                }
                // Captured now, so a later setMainCategory reaches this click only after the row
                // is rebuilt.
                final CategoryItem2 main = mainCategory;
                mainCategoryNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (layout != null) {
                            layout.dispatchCategoryClick(main);
                        }
                    }
                });
            }
        } else {
            // Row 0 is the header, so adapter row n shows sub-row n - 1; row 1, for example, holds
            // items 0 and 1.
            Pair<CategoryItem2, CategoryItem2> pair = getItem(position - 1);

            view = LayoutInflater.from(context).inflate(R.layout.category_sub_item, parent, false);
            bindCell(view.findViewById(R.id.item_left), view.findViewById(R.id.text1),
                    view.findViewById(R.id.icon_left), pair != null ? pair.first : null);
            bindCell(view.findViewById(R.id.item_right), view.findViewById(R.id.text2),
                    view.findViewById(R.id.icon_right), pair != null ? pair.second : null);
        }
        return view;
    }

    private void bindCell(View cell, TextView textView, View icon, final CategoryItem2 item) {
        if (item == null) {
            icon.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            // The empty right cell of an odd-sized list gets no listener, so tapping it does
            // nothing.
            cell.setOnClickListener(null);
            return;
        }
        icon.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        // An item without a shopNo shows an empty label but stays visible and clickable.
        textView.setText(TextUtils.isEmpty(item.shopNo) ? "" : item.shopName);
        final CategoryItem2 main = mainCategory;
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout != null) {
                    layout.dispatchSubCategoryClick(main, item);
                }
            }
        });
    }

    /** These change the list without notifying; the owner refreshes the view. */
    public void clearItems() {
        dataSet.clear();
    }

    public void addItems(ArrayList<CategoryItem2> items) {
        if (items != null) {
            // A null list is ignored; other items are appended after the current ones.
            dataSet.addAll(items);
        }
    }

    public void setMainCategory(CategoryItem2 mainCategory) {
        this.mainCategory = mainCategory;
    }

    public void setLayout(CategoryLayout layout) {
        this.layout = layout;
    }
}
