/*
 * Builds the category and brand filter groups for the goods-benefit screen from a BrandFilterInfo,
 * and opens a value panel when a group row is tapped. Both constructors create the two group keys
 * and title them from string resources; the three-argument one binds the key and value views
 * first. bindSelection rebuilds each group's option lists, adds the group and then refreshes its
 * summary, category before brand. onItemClick chooses the value controller by group type and then
 * reports the tapped group through onGroupAdded.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.BrandFilterInfo;
import com.renlavel.lottedutyfree.common.data.filter.BrndFilter;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.filter.BrandFilterValueViewController;
import com.renlavel.lottedutyfree.corner.filter.FilterKeyViewController;
import com.renlavel.lottedutyfree.corner.filter.model.Filter;
import com.renlavel.lottedutyfree.corner.filter.model.BrandFilter;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;
import com.renlavel.lottedutyfree.corner.goodsbenefit.filter.GoodsFilterKeyBrandItem;
import com.renlavel.lottedutyfree.corner.goodsbenefit.filter.GoodsFilterKeyCategoryItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterKeyViewController extends FilterKeyViewController<BrandFilterInfo> {

    public final String TAG = GoodsFilterKeyViewController.class.getSimpleName();

    public GoodsFilterKeyViewController(Context context) {
        super(context);


        categoryGroup = GoodsFilterKeyCategoryItem.makeKey();
        brandGroup = GoodsFilterKeyBrandItem.makeKey();

        categoryGroup.setTitle(context.getString(R.string.detail_search_category));
        brandGroup.setTitle(context.getString(R.string.detail_search_brand));
    }

    public GoodsFilterKeyViewController(Context context, View filterKey, View filterValue) {
        super(context);
        bind(context, filterKey, filterValue);

        categoryGroup = GoodsFilterKeyCategoryItem.makeKey();
        brandGroup = GoodsFilterKeyBrandItem.makeKey();

        categoryGroup.setTitle(context.getString(R.string.detail_search_category));
        brandGroup.setTitle(context.getString(R.string.detail_search_brand));
    }

    @Override
    public void bindSelection(BrandFilterInfo filter) {

        // Each group's lists are rebuilt before it is added and summarised, so updateSummary sees
        // the freshly emptied selection lists.
        makeCategoryFilter(filter.filterCateList);
        addFilterGroup(categoryGroup);  //카테고리 필터를 추가해 둔다.
        categoryGroup.updateSummary();

        makeBrandFilter(filter.filterBrandList, filter.filterEnBrandList);
        addFilterGroup(brandGroup);
        brandGroup.updateSummary();
    }

    protected void makeBrandFilter(List<BrndFilter> filterBrandList, List<BrndFilter> filterEnBrandList) {
        // Every call replaces all four lists, so earlier selections are dropped. filterEnBrandList
        // fills options and filterBrandList fills globalOptions.
        brandGroup.options = new ArrayList<>();
        brandGroup.selected = new ArrayList<>();

        brandGroup.globalOptions = new ArrayList<>();
        brandGroup.globalSelected = new ArrayList<>();

        for (int i = 0; i < filterBrandList.size(); i++) {
            BrndFilter brand = filterBrandList.get(i);
            // The label is name, optional sub-name and count, for example brndNm "A", brndSubNm
            // "B", brndCnt 12 gives "A B (12)", and an empty or null brndSubNm gives "A (12)";
            // brndNo is passed as the option's third argument.
            brandGroup.globalOptions.add(new FilterOption(brandGroup.type,
                    brand.brndNm +
                            (!TextUtils.isEmpty(brand.brndSubNm) ? " " + brand.brndSubNm : "") +
                            " (" + brand.brndCnt + ")",
                    brand.brndNo));
        }

        // Uses the same label format as the loop above; a null list fails with a
        // NullPointerException on size().
        for (int i = 0; i < filterEnBrandList.size(); i++) {
            BrndFilter brand = filterEnBrandList.get(i);
            brandGroup.options.add(new FilterOption(brandGroup.type,
                    brand.brndNm +
                            (!TextUtils.isEmpty(brand.brndSubNm) ? " " + brand.brndSubNm : "") +
                            " (" + brand.brndCnt + ")",
                    brand.brndNo));
        }
    }

    /**
     * Clears the previous category selection on every call; each option is labelled name plus
     * count, for example categoryNm "Bags" with categoryCnt 5 gives "Bags (5)", with categoryNo
     * passed as the third argument.
     */
    protected void makeCategoryFilter(List<Category> cateList) {
        categoryGroup.options = new ArrayList<>();
        categoryGroup.selected = new ArrayList<>();

        for (int i = 0; i < cateList.size(); i++) {
            Category item = cateList.get(i);
            categoryGroup.options.add(new FilterOption(categoryGroup.type, item.categoryNm + " (" + item.categoryCnt + ")", item.categoryNo));
        }
    }

    /**
     * A new value controller is built on every tap and stored in valueController, replacing the
     * previous one.
     */
    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        Filter key = adapter.getGroup(position);

        // BrandFilter groups open a BrandFilterValueViewController with 2 as the second argument
        // to open; every other group opens a GoodsFilterValueController with 1.
        if (key instanceof BrandFilter) {
            valueController = new BrandFilterValueViewController(context, contentView);
            valueController.setKeyController(this);
            valueController.open(key, 2);
        } else {
            valueController = new GoodsFilterValueController(context, contentView);
            valueController.setKeyController(this);
            valueController.open(key, 1);
        }

        // Runs after the value panel is opened and looks the group up again by the same position.
        onGroupAdded(adapter.getGroup(position));
    }
}
