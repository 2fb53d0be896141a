/*
 * Holds one filter's options and the snapshot of those the user picked, built from each option's
 * flag by applySelection. The picked values come out as a list or as comma-joined text, and the
 * labels as a " , "-joined summary. The options and selected fields start as null and must be
 * assigned first, and the summary and values reflect the last applySelection, not the flags live.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import java.util.ArrayList;

public class Filter {

    public String type;
    public String title, summary;

    public ArrayList<FilterOption> options;

    public ArrayList<FilterOption> selected;


    public Filter() {
    }

    public void applySelection() {
        collectSelected(options, selected);
    }

    protected void collectSelected(ArrayList<FilterOption> fromList, ArrayList<FilterOption> toList) {

        // The target is emptied first, so repeated calls don't pile up entries.
        toList.clear();

        for (FilterOption option : fromList) {

            // Keeps list order and skips an option already taken, where contains compares by
            // equals.
            if (option.selected && !toList.contains(option)) {
                toList.add(option);
            }
        }
    }


    public int clearSelection() {
        // The count comes from the last applied snapshot, not from the options' current flags.
        int count = selected.size();

        for (FilterOption option : options) {
            option.deselect();
        }

        selected.clear();
        return count;
    }

    public ArrayList<String> getSelectedValueList() {
        ArrayList<String> valueList = new ArrayList<>();

        for (FilterOption option : selected) {
            valueList.add(option.value);
        }
        return valueList;
    }

    public String getSelectedValuesText() {
        return joinValues(selected);
    }

    protected String joinValues(ArrayList<FilterOption> list) {
        int index;
        StringBuilder values = new StringBuilder();

        for (FilterOption option : list) {
            values.append(option.value).append(",");
        }

        // Only the trailing comma is dropped; for values x and y the builder holds "x,y," and
        // becomes "x,y", and an empty list gives "".
        index = values.lastIndexOf(",");
        if (index > -1) {
            values.replace(index, index + 1, "");
        }

        return values.toString();
    }

    public FilterOption getFirstSelected() {
        // Safe to call before selected has been assigned.
        if (selected != null && selected.size() > 0) {
            return selected.get(0);
        }
        return null;
    }

    public void addSelectedTo(ArrayList<FilterOption> allList) {
        allList.addAll(selected);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    protected String joinTitles(ArrayList<FilterOption> list) {
        int index;
        StringBuilder titles = new StringBuilder();

        for (FilterOption option : list) {
            titles.append(option.label).append(" , ");
        }

        // The separator is three characters, so three are removed; labels A and B give "A , B".
        index = titles.lastIndexOf(" , ");
        if (index > -1) {
            titles.replace(index, index + 3, "");
        }

        return titles.toString();
    }

    public void updateSummary() {
        // Call after applySelection so the summary matches the current snapshot.
        this.summary = joinTitles(selected);
    }


    public Filter(String type) {
        this.type = type;
    }

    public Filter(String type, String title) {
        this.type = type;
        this.title = title;
    }
}
