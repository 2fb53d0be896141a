/*
 * A single-choice group: applySelection keeps at most one selected option and reports a change
 * through the changed field.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class CategoryFilters extends FilterGroup {
    public FilterOption changed = null;

    public static CategoryFilters makeKey() {
        return new CategoryFilters("category");
    }

    public CategoryFilters() {
    }

    public CategoryFilters(String key) {
        super(key);
    }

    public CategoryFilters(String key, String displayName) {
        super(key, displayName);
    }

    // keep only the first selected option; remember it in changed if it differs from the previous one
    @Override
    public void applySelection() {
        FilterOption oldone = selected.size() > 0 ? selected.get(0) : null;
        FilterOption newone = null;
        selected.clear();
        for (FilterOption opt : filters) {
            if (opt.selected) {
                newone = opt;
                selected.add(newone);
                break;
            }
        }
        // The comparison is by reference. If the previous choice was A and B is now first, changed
        // becomes B. If A is kept, changed is null. If nothing is selected, newone is null, so
        // changed is also null.
        if (newone != oldone) {
            changed = newone;
        } else {
            changed = null;
        }
    }
}
