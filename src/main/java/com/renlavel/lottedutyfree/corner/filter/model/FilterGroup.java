/*
 * A named group of options plus a list of the chosen ones. The caller flags options,
 * applySelection copies the flagged ones into selected, and updateSelectListDesc builds desc from
 * their labels. getValueArray and getValueArrayString export their values. setFilters must come
 * first, because both lists start out null.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import java.util.ArrayList;

public class FilterGroup {
    public String key; // key for value
    public String displayName;
    public String desc;
    public ArrayList<FilterOption> filters; // list of filters
    public ArrayList<FilterOption> selected; // selected

    public FilterGroup() {};

    public FilterGroup(String key) {
        this.key = key;
    }

    public FilterGroup(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public FilterGroup(String key, String displayName, String desc) {
        this.key = key;
        this.displayName = displayName;
        this.desc = desc;
    }

    // set filters list and selected list
    public void setFilters(ArrayList<FilterOption> filters, ArrayList<FilterOption> sels) {
        this.filters = filters;
        selected = sels;
    }

    // copy selected options into the selected list
    public void applySelection() {
        collectSelected(filters,selected);
    }

    // collect selected items
    protected void collectSelected(ArrayList<FilterOption> from, ArrayList<FilterOption> to) {
        // The target is cleared first so it mirrors only the current flags. The contains check,
        // which uses equals, drops repeated options.
        to.clear();
        for (FilterOption opt : from) {
            if (opt.selected) {
                if (!to.contains(opt)) to.add(opt);
            }
        }
    }

    public void updateSelectListDesc() {
        desc = joinNames(selected);
    }

    protected String joinNames(ArrayList<FilterOption> list) {
        StringBuilder sb = new StringBuilder();
        for(FilterOption opt : list) {
            sb.append(opt.label);
            sb.append(" , ");
        }
        // This strips the trailing separator. Labels "A" and "B" build "A , B , ", which becomes
        // "A , B". An empty list gives "".
        int n = sb.lastIndexOf(" , ");
        if (n > -1) sb.replace(n, n+3, "");
        return sb.toString();
    }

    // clear curernt selection, set unselect all
    public int clearSelection() {
        // The count comes from the selected list as of the last applySelection, not from the
        // options' current flags.
        int count = selected.size();
        for (FilterOption opt : filters) {
            opt.deselect();
        }
        selected.clear();
        return count;
    }

    public ArrayList<String> getValueArray() {
        ArrayList<String> sets = new ArrayList<>();
        for (FilterOption opt : selected) {
            sets.add(opt.value);
        }
        return sets;
    }

    public String getValueArrayString() {
        return getValueArrayString(selected);
    }

    public String getValueArrayString(ArrayList<FilterOption> list) {
        StringBuilder sb = new StringBuilder();
        for (FilterOption opt : list) {
            sb.append(opt.value);
            sb.append(",");
        }
        // Values "1" and "2" build "1,2,", which becomes "1,2". An empty list gives "".
        int n = sb.lastIndexOf(",");
        if (n > -1) sb.replace(n, n+1, "");
        return sb.toString();
    }

    public FilterOption getValueFirst() {
        // Returns null when the list is unset or empty, so callers need no checks of their own.
        if (selected != null && selected.size() > 0) return selected.get(0);
        return null;
    }

    public void getValues(ArrayList<FilterOption> options) {
        options.addAll(selected);
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }
}
