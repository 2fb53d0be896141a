/*
 * Pairs a sort code with its display text in two public, mutable fields.
 */
package com.renlavel.lottedutyfree.productdetail.data.review;

public class ReviewSortOption {
    public String code;
    public String text;

    public ReviewSortOption(String code, String text) {
        this.code = code;
        this.text = text;
    }
}
