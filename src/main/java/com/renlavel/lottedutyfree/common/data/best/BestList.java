/*
 * Top-level best listing combining a view type with brand and product best lists.
 */
package com.renlavel.lottedutyfree.common.data.best;

/**
 * 베스트
 *
 */

public class BestList {
    public String viewType01;
    public BrdBestList brdBestList;
    public PrdBestList prdBestList;
}
