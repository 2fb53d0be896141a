/*
 * AutoWordCateMapAdapter builds this category entry by calling setName with a JSON key and
 * setItems with that key's item list.
 */
package com.renlavel.lottedutyfree.search.model;

import java.util.List;

public class AutoWordCate {
    public void setName(String key) {
    }

    public void setItems(List<AutoWordItem> items) {
    }
}
