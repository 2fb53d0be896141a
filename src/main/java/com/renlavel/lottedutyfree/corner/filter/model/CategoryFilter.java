/*
 * Turns the inherited option list into a single choice and records when that choice differs from
 * the previous one.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class CategoryFilter extends Filter {

    public FilterOption selectedOption = null;

    public CategoryFilter() {
    }

    public static CategoryFilter createCategoryFilter() {
        return new CategoryFilter("category");
    }


    @Override
    public void applySelection() {

        // The previous choice is taken from selected before that list is rebuilt.
        FilterOption lastSelect = selected.size() > 0 ? selected.get(0) : null;
        selected.clear();

        FilterOption _item = null;

        // Only the first flagged option in list order is kept, even if several are flagged.
        for (FilterOption item : options) {

            if (item.selected) {
                selected.add(item);
                _item = item;
                break;
            }
        }

        // remember the newly selected option only when the selection changed
        if (_item != lastSelect) {
            // Compared by identity: a previous A with A again gives null, a previous A with B now
            // gives B, and no flagged option always gives null.
            selectedOption = _item;
        } else {
            selectedOption = null;
        }
    }



    public CategoryFilter(String type) {
        super(type);
    }
}
