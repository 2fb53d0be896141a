package com.renlavel.lottedutyfree.search.data;

/**
 * The "exclude sold out" switch of the filter row: keyword is "Y" when sold-out goods are left
 * out, "N" otherwise (the so_YN request value).
 */
public class Keyword {
    public final String keyword;

    public Keyword(String keyword) {
        this.keyword = keyword;
    }
}
