/*
 * Single-choice category filter. refreshSelection keeps only the first selected option of allItems
 * and records in changedItem whether that choice differs from the previous one.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

public class CategoryFilterGroup extends FilterGroup {

	public FilterOption changedItem = null;

	public static CategoryFilterGroup createCategoryFilter() {
		return new CategoryFilterGroup("category");
	}

	public CategoryFilterGroup() {
		super();
		this.changedItem = null;
	}

	public CategoryFilterGroup(String key) {
		super(key);
		this.changedItem = null;
	}

	// category selection : 최대 길이가 1 허용된 특별한 구조
	@Override
	public void refreshSelection() {
		FilterOption previous = selectedItems.size() > 0 ? selectedItems.get(0) : null;
		FilterOption checked = null;

		selectedItems.clear();
		for (FilterOption option : allItems) {
			if (option.selected) {
				checked = option;
				selectedItems.add(option);
				break;
			}
		}

		// Compares references. A null changedItem means either no change or a change to no
		// selection.
		if (checked != previous) {
			changedItem = checked;
		} else {
			changedItem = null;
		}
	}
}
