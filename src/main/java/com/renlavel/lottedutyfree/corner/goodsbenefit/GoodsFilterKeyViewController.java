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
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyBrandItem;
import com.renlavel.lottedutyfree.corner.filter.model.FilterKeyItem;
import com.renlavel.lottedutyfree.corner.goodsbenefit.filter.GoodsFilterKeyBrandItem;
import com.renlavel.lottedutyfree.corner.goodsbenefit.filter.GoodsFilterKeyCategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Key list for the goods-benefit corner. It holds two keys, category and brand, both built from
 * one BrandFilterInfo.
 */
public class GoodsFilterKeyViewController extends FilterKeyViewController<BrandFilterInfo> {

    public final String TAG = GoodsFilterKeyViewController.class.getSimpleName();

    public GoodsFilterKeyViewController(Context context) {
        super(context);


        // The keys are created after super(...) so they are the goods-specific subclasses, which
        // show "ALL" when their description is empty.
        fkCategory = GoodsFilterKeyCategoryItem.makeKey();
        fkBrands = GoodsFilterKeyBrandItem.makeKey();

        fkCategory.setDisplayName(context.getString(R.string.detail_search_category));
        fkBrands.setDisplayName(context.getString(R.string.detail_search_brand));
    }

    public GoodsFilterKeyViewController(Context context, View filterKey, View filterValue) {
        super(context, filterKey, filterValue);

        // Same key setup as the one-argument constructor. Keep both constructors in step.
        fkCategory = GoodsFilterKeyCategoryItem.makeKey();
        fkBrands = GoodsFilterKeyBrandItem.makeKey();

        fkCategory.setDisplayName(context.getString(R.string.detail_search_category));
        fkBrands.setDisplayName(context.getString(R.string.detail_search_brand));
    }

    @Override
    public void makeFilterList(BrandFilterInfo filter) {

        // For each key, its filter list is rebuilt before the key is added and its description
        // refreshed. Category is added before brand.
        makeCategoryFilter(filter.filterCateList);
        addItem(fkCategory);  //카테고리 필터를 추가해 둔다.
        fkCategory.updateSelectListDesc();

        makeBrandFilter(filter.filterBrandList, filter.filterEnBrandList);
        addItem(fkBrands);
        fkBrands.updateSelectListDesc();
    }

    @Override
    protected void makeBrandFilter(List<BrndFilter> filterBrandList, List<BrndFilter> filterEnBrandList) {
        // Every call replaces all four lists, so earlier selections are dropped. filterEnBrandList
        // fills filters and filterBrandList fills filters2.
        fkBrands.filters = new ArrayList<>();
        fkBrands.selected = new ArrayList<>();

        fkBrands.filters2 = new ArrayList<>();
        fkBrands.selected2 = new ArrayList<>();

        // The label is "name subname (count)". For example, name "A", subname "B" and count 12
        // give "A B (12)". An empty or null subname gives "A (12)".
        for (int i = 0; i < filterBrandList.size(); i++) {
            BrndFilter brand = filterBrandList.get(i);
            fkBrands.filters2.add(new Filter(fkBrands.key,
                    brand.brndNm +
                            (!TextUtils.isEmpty(brand.brndSubNm) ? " " + brand.brndSubNm : "") +
                            " (" + brand.brndCnt + ")",
                    brand.brndNo));
        }

        for (int i = 0; i < filterEnBrandList.size(); i++) {
            BrndFilter brand = filterEnBrandList.get(i);
            fkBrands.filters.add(new Filter(fkBrands.key,
                    brand.brndNm +
                            (!TextUtils.isEmpty(brand.brndSubNm) ? " " + brand.brndSubNm : "") +
                            " (" + brand.brndCnt + ")",
                    brand.brndNo));
        }
    }

    @Override
    protected void makeCategoryFilter(List<Category> cateList) {
        // Rebuilding also clears the selection. The label is "name (count)", e.g. "X (5)".
        fkCategory.filters = new ArrayList<>();
        fkCategory.selected = new ArrayList<>();

        for (int i = 0; i < cateList.size(); i++) {
            Category item = cateList.get(i);
            fkCategory.filters.add(new Filter(fkCategory.key, item.categoryNm + " (" + item.categoryCnt + ")", item.categoryNo));
        }
    }

    @Override
    public void onItemClicked(RecyclerView parent, int position, View view) {
        // A new value controller is created on each click and replaces the previous one. Brand
        // keys get the brand controller; every other key gets GoodsFilterValueController.
        FilterKeyItem key = adapter.getItem(position);

        if (key instanceof FilterKeyBrandItem) {
            filterValueViewController = new BrandFilterValueViewController(context, valueView);
            filterValueViewController.setFilterKeyViewController(this);
            filterValueViewController.showFilter(key, 2);
        } else {
            filterValueViewController = new GoodsFilterValueController(context, valueView);
            filterValueViewController.setFilterKeyViewController(this);
            filterValueViewController.showFilter(key, 1);
        }

        // This runs after the value view has been filled for the clicked key.
        onClickFilterKey(adapter.getItem(position));
    }
}
