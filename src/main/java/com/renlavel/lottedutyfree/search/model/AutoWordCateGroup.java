/*
 * Groups a list of AutoWordItem entries under one title, as a bare holder with getters and setters
 * and no checks.
 */
package com.renlavel.lottedutyfree.search.model;

import java.util.List;

public class AutoWordCateGroup {
    String title;
    List<AutoWordItem> items;

    public List<AutoWordItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<AutoWordItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
