/*
 * Holds one category response for the whole process; CategoryFetcher writes it, and
 * CategoryActivity reads it before deciding whether to fetch.
 */
package com.renlavel.lottedutyfree.category;

import com.renlavel.lottedutyfree.category.model.CategoryResponse;

public class CategoryManager {
    private CategoryResponse category;

    /**
     * The holder class is initialized on the first getInstance call, which the JVM does once.
     */
    private static class SingletonHolder {
        private static final CategoryManager instance = new CategoryManager();
    }

    public static CategoryManager getInstance() {
        return SingletonHolder.instance;
    }

    public CategoryResponse getCategory() {
        return category;
    }

    public void setCategory(CategoryResponse category) {
        this.category = category;
    }
}
