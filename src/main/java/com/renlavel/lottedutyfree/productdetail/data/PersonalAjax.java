/*
 * Holds two Gson-decoded lists of RankedPrd and turns them into one grid for display.
 * getBuyTogetherProducts tags each product with its source list and merges the lists.
 * getBuyTogetherProductRows cuts the merged list into rows of three. getBuyTogetherProductPages
 * cuts those rows into pages of three rows, so one page holds up to nine products. Each method
 * calls the one before it, so every page request rebuilds the whole chain.
 */
package com.renlavel.lottedutyfree.productdetail.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.RecommandProductPage;
import com.renlavel.lottedutyfree.productdetail.triple.Triplet;

import java.util.ArrayList;
import java.util.List;

public class PersonalAjax {
    @SerializedName("rankedPrdList1") // buy together
    @Expose
    public List<RankedPrd> rankedPrdList1 = null;
    @SerializedName("rankedPrdList2") // may like
    @Expose
    public List<RankedPrd> rankedPrdList2 = null;

    /**
     * Values written into RankedPrd.rankLevel so each merged product still shows which list it
     * came from: 1 for rankedPrdList1, 2 for rankedPrdList2.
     */
    private static final byte LEVEL_BUY_TOGETHER = 1;
    private static final byte LEVEL_BUY_LIKE = 2;


    /**
     * Replaces a null list field with an empty one, so later calls see an empty list rather than
     * null. It stamps rankLevel on the shared RankedPrd objects in place, not on copies. It
     * returns a new list with the rankedPrdList2 items before the rankedPrdList1 items, each list
     * keeping its own order.
     */
    public ArrayList<RankedPrd> getBuyTogetherProducts() {

        ArrayList<RankedPrd> list = new ArrayList<>();

        if (rankedPrdList1 == null) {
            rankedPrdList1 = new ArrayList<>();
        }

        if (rankedPrdList2 == null) {
            rankedPrdList2 = new ArrayList<>();
        }

        for(RankedPrd rankedPrd : rankedPrdList1) {
            rankedPrd.rankLevel = LEVEL_BUY_TOGETHER;
        }

        for(RankedPrd rankedPrd : rankedPrdList2) {
            rankedPrd.rankLevel = LEVEL_BUY_LIKE;
        }

        // 좋아요가 먼저
        list.addAll(rankedPrdList2);
        list.addAll(rankedPrdList1);

        return list;
    }


    /**
     * Groups products into rows of 3 slots.
     */
    @NonNull
    public ArrayList<Triplet<RankedPrd>> getBuyTogetherProductRows() {

        // Each loop pass takes up to three items. The slots after the last item are filled with
        // null. For example, 7 products give rows [0,1,2], [3,4,5] and [6,null,null], and 0
        // products give an empty list.
        final ArrayList<RankedPrd> products = getBuyTogetherProducts();
        final int size = products.size();
        final ArrayList<Triplet<RankedPrd>> rows = new ArrayList<>();

        int i = 0;

        while (i < size) {

            final RankedPrd one, two, three;
            // The while condition only checks the first slot, so these ternaries keep the second
            // and third get calls from running past the end.
            one = i < size ? products.get(i) : null; i += 1;
            two = i < size ? products.get(i) : null; i += 1;
            three = i < size ? products.get(i) : null; i += 1;

            rows.add(new Triplet<>(one, two, three));
        }

        return rows;
    }

    /**
     * Groups rows into pages of 3 rows.
     */
    @NonNull
    public ArrayList<RecommandProductPage<RankedPrd>> getBuyTogetherProductPages() {

        // Same grouping one level up. For example, 4 rows give two pages: [r0,r1,r2] and
        // [r3,null,null]. Readers of a page must therefore allow null rows as well as null
        // products inside a row.
        final ArrayList<Triplet<RankedPrd>> rows = getBuyTogetherProductRows();
        final int size = rows.size();
        final ArrayList<RecommandProductPage<RankedPrd>> pages  = new ArrayList<>();

        int i = 0;

        while (i < size) {

            final Triplet<RankedPrd> one, two, three;
            one = i < size ? rows.get(i) : null; i += 1;
            two = i < size ? rows.get(i) : null; i += 1;
            three = i < size ? rows.get(i) : null; i += 1;

            pages.add(new RecommandProductPage<>(one, two, three));
        }

        return pages;
    }
}
