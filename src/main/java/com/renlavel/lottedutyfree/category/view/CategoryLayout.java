/*
 * Lays out categories as a vertical stack of CategoryRow views, four items per row, and
 * coordinates selection across the rows. setCategories copies the items and a sub-category map
 * keyed by shop number, rebuilds the rows and binds each item to its slot. A tap in any row
 * reaches onItemClick, which tells every row, so only the tapped row expands its sub-categories
 * while the rest collapse, and then reports the change to the listener.
 */
package com.renlavel.lottedutyfree.category.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renlavel.lottedutyfree.category.model.CategoryItem2;

import java.util.ArrayList;
import java.util.TreeMap;

public class CategoryLayout extends LinearLayout implements CategoryRow.ItemClickListener {

    ArrayList<CategoryRow> rows = new ArrayList<>(8);
    ArrayList<CategoryItem2> items = new ArrayList<>(20);
    /**
     * Maps a shop number to its child categories; onItemClick looks up the tapped item's shopNo
     * here.
     */
    TreeMap<String, ArrayList<CategoryItem2>> subCategories = new TreeMap<>();
    CategoryClickListener clickListener;
    private String baseUrl;
    /**
     * Flat index of the selected item, or -1 when none is selected; a second tap on the same item
     * resets it.
     */
    int selectedIndex = -1;

    public CategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * If any item has a non-empty icon class name, every item uses class-based icon paths instead
     * of image records, so one layout never mixes the two.
     */
    private void bindRows() {
        boolean isLarge = false;
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).iconClassName))
                isLarge = true;
        }
        for (int i = 0; i < items.size(); i++) {
            // Item 9, for example, goes to row 2, slot 1.
            int rowIndex = (i / 4);
            int itemIndex = i % 4;

            rows.get(rowIndex).bindItem(items.get(i), itemIndex, this.baseUrl,  isLarge);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    @Override
    public void onItemClick(int itemIndex, CategoryRow row, CategoryItemView itemView) {
        CategoryItem2 item = items.get(itemIndex);
        for (CategoryRow r : rows) {
            r.onRowCategorySelected(itemIndex, item, subCategories.get(item.shopNo), itemView);
        }
        if (selectedIndex == itemIndex)
            selectedIndex = -1;
        else
            selectedIndex = itemIndex;

        if (clickListener != null)
            clickListener.onCategoryChanged(item);
    }

    protected void ensureRows(int count, int remainder) {
        // Rows of an earlier call go, so each item is bound to a row of its own index.
        removeAllViews();
        rows.clear();
        for (int i = 0; i < count; i++) {
            CategoryRow row = new CategoryRow(getContext());
            addView(row);
            row.setRowIndex(i);
            row.setOnClickCategoryListener(this);
            rows.add(row);
        }
        if (remainder > 0) {
            rows.get(count - 1).hideItemsFrom(4 - remainder);
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A null list leaves the current rows untouched. Ten items give 2 full rows and a remainder of
     * 2, so 3 rows are built and the last one keeps two slots visible.
     */
    public void setCategories(ArrayList<CategoryItem2> categories, TreeMap<String, ArrayList<CategoryItem2>> subMap) {
        if (categories == null) {
            return;
        }

        items.clear();
        items.addAll(categories);
        // Copying the map keeps later changes to the caller's map out of this layout; the child
        // lists themselves are shared.
        subCategories = new TreeMap<>(subMap);
        int categorySize = categories.size();
        int rowCount = categorySize / 4;
        int remainder = categorySize % 4;
        if (remainder > 0) {
            rowCount++;
        }

        ensureRows(rowCount, remainder);
        bindRows();
    }


    /**
     * Forwarded only when a listener is set; otherwise the tap is dropped.
     */
    public void dispatchCategoryClick(CategoryItem2 item) {
        if (clickListener != null)
            clickListener.onCategoryClick(item);
    }

    public void dispatchSubCategoryClick(CategoryItem2 mainItem, CategoryItem2 item) {
        if (clickListener != null)
            clickListener.onSubCategoryClick(mainItem, item);
    }


    public void setOnClickCategoryListener(CategoryClickListener listener) {
        this.clickListener = listener;
    }

    public interface CategoryClickListener {
        void onCategoryClick(CategoryItem2 item);

        void onSubCategoryClick(CategoryItem2 parentItem, CategoryItem2 item);

        void onCategoryChanged(CategoryItem2 selectedItem);
    }
}
