/*
 * Holds the state of the sort and filter bar: the layout mode, the result count, the sort choices
 * and the current pick, an optional exclude-out-of-stock option, and the active filter options
 * shown as chips. FilterViewHolder renders it and writes the sort pick and the toggle state back
 * into it.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.corner.filter.model.FilterOption;

import java.util.ArrayList;
import java.util.List;

public class FilterItem extends TwoSpanCountItem {
  public int layoutType = 0;   // layoutType (1 = 그리드, 0 = 한줄)
  public int totalCount = 0;
  public List<CmCodeInfo> sortOptions;
  public CmCodeInfo selected;
  public FilterOption outOfStock;
  public ArrayList<FilterOption> values;

  public FilterItem() {
    super(ItemTypeBase.LISTITEM_FILTER);
  }

  /**
   * Picks the first option only when nothing is selected yet; an existing selection is kept even
   * if the new list lacks it.
   */
  public void setSortOptions(List<CmCodeInfo> options) {
    this.sortOptions = options;
    if (sortOptions != null && sortOptions.size() > 0
        && selected == null) {
      selected = sortOptions.get(0);
    }
  }

  /**
   * The toggle row shows only after this creates the option; see isShowExcludeOutOfStock.
   */
  public void setExcludeOutOfStock() {
    outOfStock = new FilterOption("soExclList", "", "01");
  }

  /**
   * Does nothing until setExcludeOutOfStock has run.
   */
  public void setSelectOutOfStock(boolean isChecked) {
    if (outOfStock != null) {
      if (isChecked) {
        outOfStock.select();
      }
      else {
        outOfStock.deselect();
      }
    }
  }

  public boolean isShowExcludeOutOfStock() {
    return outOfStock != null;
  }

  /**
   * Returns a new list on each call: the single value "01" when the option is selected, otherwise
   * an empty list.
   */
  public ArrayList<String> getOutOfStockValueArray() {
    if (outOfStock != null && outOfStock.selected) {
      ArrayList<String> array = new ArrayList<>();
      array.add("01");
      return array;
    }
    else {
      return new ArrayList<>();
    }
  }

  public boolean isSisngleLine() {
    return layoutType == 0;
  }

  public boolean isGridType() {
    return layoutType == 1;
  }

  public void clearFilter() {
    if (values != null) {
      values.clear();
    }
  }

  /**
   * Matches are collected first and removed afterward, because removing inside the for-each would
   * throw ConcurrentModificationException. The code comparison ignores case.
   */
  public void clearBrandFilter() {
    if (values != null) {
      ArrayList<FilterOption> list = new ArrayList<>();
      for (FilterOption item : values) {
        if ("brands".equalsIgnoreCase(item.code)) {
          list.add(item);
        }
      }

      values.removeAll(list);
    }
  }
}
