/*
 * Holds two option lists, each with its own selected list: the inherited pair and a second pair in
 * filters2 and selected2. applySelection gathers each pair on its own. Descriptions, value lists
 * and value strings put the second pair first, then the inherited one. setFilters must run before
 * the other methods, because all four lists start out null.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class BrandFilters extends FilterGroup {
    public ArrayList<FilterOption> filters2;
    public ArrayList<FilterOption> selected2;

    public static BrandFilters makeKey() {
        return new BrandFilters("brands");
    }

    public BrandFilters() {
    }

    public BrandFilters(String key) {
        super(key);
    }

    public BrandFilters(String key, String displayName) {
        super(key, displayName);
    }

    // set filter lists and their selected lists
    public void setFilters(ArrayList<FilterOption> lang, ArrayList<FilterOption> selLang, ArrayList<FilterOption> brand, ArrayList<FilterOption> selBrand) {
        filters = lang;
        selected = selLang;
        filters2 = brand;
        selected2 = selBrand;
    }

    // copy selected options into the selected lists
    @Override
    public void applySelection() {
        collectSelected(filters, selected);
        collectSelected(filters2, selected2);
    }
    @Override
    public void updateSelectListDesc() {
        String brand = joinNames(selected2);
        String lang = joinNames(selected);
        // If either part is empty, plain concatenation yields the other part alone, or "" when
        // both are empty, so no separator is left dangling. For example, "A" and "" give "A",
        // while "A" and "B" give "A , B".
        if (TextUtils.isEmpty(brand) || TextUtils.isEmpty(lang)) {
            desc = brand + lang;
        } else {
            desc = brand + " , " + lang;
        }
    }

    // clear curernt selection, set unselect all
    @Override
    public int clearSelection() {
        // The base call counts and clears the inherited pair. The result is the total selected
        // before clearing, for example 2 + 3 = 5. The second pair's options are unflagged by
        // setting selected directly instead of calling deselect().
        int count = super.clearSelection();
        count += selected2.size();
        for (FilterOption opt : filters2) {
            opt.selected = false;
        }
        selected2.clear();
        return count;
    }

    @Override
    public void getValues(ArrayList<FilterOption> options) {
        options.addAll(selected2);
        options.addAll(selected);
    }

    @Override
    public ArrayList<String> getValueArray() {
        ArrayList<String> sets = new ArrayList<>();
        for (FilterOption opt : selected2) {
            sets.add(opt.value);
        }
        for (FilterOption opt : selected) {
            sets.add(opt.value);
        }
        return sets;
    }

    @Override
    public String getValueArrayString() {
        String brand =  getValueArrayString(selected2);
        String lang =  getValueArrayString(selected);
        // Example: "b1,b2" and "l1" give "b1,b2,l1"; if one side is empty the other is returned
        // unchanged.
        if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(lang)) {
            return brand + "," + lang;
        }
        return brand + lang;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }
}
