/*
 * Model for the category carousel row: the category list, a list of on/off image URLs, and the
 * selection and scroll state that CategoryViewHolder reads and writes across binds. The initial
 * flag tells the holder to rebuild its adapter and recenter, and reset() sets it again.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;
import com.renlavel.lottedutyfree.common.data.filter.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryItem extends TwoSpanCountItem {
  public ArrayList<Category> categories;
  public ArrayList<CategoryImageUrl> imageUrls;
  public int currentIndex;
  public int adapterPosition;
  public boolean initial;

  public CategoryItem() {
    super(ItemTypeBase.LISTITEM_CATEGORY);
    categories = new ArrayList<>(30);
    imageUrls = new ArrayList<>(30);
    currentIndex = 0;
    adapterPosition = 0;
    initial = true;
  }

  /**
   * A null list is ignored; duplicates are kept.
   */
  public void addAll(List<Category> categories) {
    if (categories != null) {
      this.categories.addAll(categories);
    }
  }

  /**
   * Recreates the list if the public field was set to null.
   */
  public void addCategory(Category category) {
    if (categories == null) {
      categories = new ArrayList<>(30);
    }

    categories.add(category);
  }

  public void addImageUrl(String onUrl, String offUrl) {
    if (imageUrls == null) {
      imageUrls = new ArrayList<>(30);
    }

    imageUrls.add(new CategoryImageUrl(onUrl, offUrl));
  }

  public void clearCategory() {
    if (categories != null) {
      categories.clear();
    }
  }

  public void clearImageUrl() {
    if (imageUrls != null) {
      imageUrls.clear();
    }
  }

  /**
   * Returns the catNm at currentIndex, or null when there are no categories; currentIndex must
   * stay below the list size.
   */
  public String getSelectedCategoryName() {
    if (categories != null && categories.size() > 0) {
      return categories.get(currentIndex).catNm;
    } else {
      return null;
    }
  }

  /**
   * Clears only the selection and scroll state, not the lists; with initial back to true, the next
   * bind rebuilds the adapter and recenters on category 0.
   */
  public void reset() {
    this.currentIndex = 0;
    this.adapterPosition = 0;
    this.initial = true;
  }

}
