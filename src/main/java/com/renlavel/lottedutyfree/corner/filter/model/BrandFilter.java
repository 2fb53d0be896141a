/*
 * Models a brand filter that keeps two option sets side by side: the inherited options and
 * selected lists plus a separate global pair. Each override folds both sets together, putting the
 * global part first for values, text, summaries and collected selections. The global lists start
 * out null and must be assigned before any of these methods run.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class BrandFilter extends Filter {

    public ArrayList<FilterOption> globalOptions;
    public ArrayList<FilterOption> globalSelected;

    public BrandFilter() {
    }

    public static BrandFilter createBrandFilter() {
        return new BrandFilter("brands");
    }


    @Override
    public void applySelection() {
        // Both selected lists are rebuilt from the options' current flags.
        collectSelected(options, selected);
        collectSelected(globalOptions, globalSelected);
    }

    @Override
    public int clearSelection() {
        // The global count is added before globalSelected is cleared; the super call has already
        // deselected the inherited options and cleared selected.
        int count = super.clearSelection() + globalSelected.size();

        for (FilterOption option : globalOptions) {
            option.selected = false;
        }

        globalSelected.clear();
        return count;
    }

    @Override
    public ArrayList<String> getSelectedValueList() {
        ArrayList<String> valueList = new ArrayList<>();

        // Global values come before the inherited ones.
        for (FilterOption option : globalSelected) {
            valueList.add(option.value);
        }

        for (FilterOption option : selected) {
            valueList.add(option.value);
        }

        return valueList;
    }

    @Override
    public String getSelectedValuesText() {
        String gValue = joinValues(globalSelected);
        String lValue = joinValues(selected);

        // A comma joins the two parts only when both have text; for example "a,b" and "c" give
        // "a,b,c", while "" and "c" give "c".
        if (!TextUtils.isEmpty(gValue) && !TextUtils.isEmpty(lValue)) {
            return gValue + "," + lValue;
        } else {
            return gValue + lValue;
        }
    }

    @Override
    public void addSelectedTo(ArrayList<FilterOption> allList) {
        allList.addAll(globalSelected);
        allList.addAll(selected);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void updateSummary() {
        String gSummary = joinTitles(globalSelected);
        String lSummary = joinTitles(selected);

        // Uses the same " , " separator as joinTitles, so the summary reads as one list.
        if (!TextUtils.isEmpty(gSummary) && !TextUtils.isEmpty(lSummary)) {
            this.summary = gSummary + " , " + lSummary;
        } else {
            this.summary = gSummary + lSummary;
        }
    }

    public BrandFilter(String type) {
        super(type);
    }
}
