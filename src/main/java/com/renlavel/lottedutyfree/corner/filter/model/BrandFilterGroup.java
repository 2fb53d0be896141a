/*
 * Keeps brand options in their own pair of lists (allBrands, selectedBrands) beside the inherited
 * allItems and selectedItems. Each operation works on both pairs, and brands always come first.
 * Selection is refreshed by passing each all/selected pair to collectSelected. Codes, code text
 * and the summary merge the two selected lists.
 */
package com.renlavel.lottedutyfree.corner.filter.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class BrandFilterGroup extends FilterGroup {

	public ArrayList<FilterOption> selectedBrands;
	public ArrayList<FilterOption> allBrands;

	public BrandFilterGroup() {
	}

	public BrandFilterGroup(String key) {
		super(key);
	}

	public static BrandFilterGroup createBrandFilter() {
		return new BrandFilterGroup("brands");
	}

	@Override
	public void refreshSelection() {
		collectSelected(allItems, selectedItems);
		collectSelected(allBrands, selectedBrands);
	}

	@Override
	public int clearSelection() {
		// selectedBrands.size() is read before the list is cleared below, so the result counts
		// both kinds, e.g. 2 from super plus 3 brands gives 5.
		int count = super.clearSelection() + selectedBrands.size();
		for (FilterOption checked : allBrands) {
			checked.selected = false;
		}
		selectedBrands.clear();
		return count;
	}

	@Override
	public ArrayList<String> getSelectedCodes() {
		ArrayList<String> result = new ArrayList<>();
		for (FilterOption option : selectedBrands) {
			result.add(option.code);
		}
		for (FilterOption option : selectedItems) {
			result.add(option.code);
		}
		return result;
	}

	@Override
	public String getSelectedCodesText() {
		String brands = joinCodes(selectedBrands);
		String others = joinCodes(selectedItems);
		String sep = ",";
		// The comma goes in only when both parts are non-empty: "X" and "Y" give "X,Y", but "X"
		// and "" give "X" with no trailing comma.
		if (!TextUtils.isEmpty(brands) && !TextUtils.isEmpty(others)) {
			return brands + sep + others;
		} else {
			return brands + others;
		}
	}

	@Override
	public void addSelectedTo(ArrayList<FilterOption> into) {
		// Same order as getSelectedCodes: brands before other items.
		into.addAll(selectedBrands);
		into.addAll(selectedItems);
	}

	@Override
	public void setTitle(String title) {
		super.setTitle(title);
	}

	@Override
	public void updateSummary() {
		String brands = joinNames(selectedBrands);
		String others = joinNames(selectedItems);
		// Same joining rule as the code text, with " , " as separator, so an empty side adds no
		// stray separator.
		if (!TextUtils.isEmpty(brands) && !TextUtils.isEmpty(others)) {
			summary = brands + " , " + others;
		} else {
			summary = brands + others;
		}
	}
}
