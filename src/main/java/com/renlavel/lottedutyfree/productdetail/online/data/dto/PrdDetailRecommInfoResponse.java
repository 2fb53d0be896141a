/*
 * Gson-mapped response holding three recommendation lists, which also turns rankedPrdList into a
 * grid for display. getBuyTogetherProductRows cuts that list into rows of three, and
 * getBuyTogetherProductPages cuts those rows into pages of three rows, so a page holds up to nine
 * products. The other two lists are passed through as deserialized.
 */
package com.renlavel.lottedutyfree.productdetail.online.data.dto;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.RecommandProductPage;
import com.renlavel.lottedutyfree.productdetail.triple.Triplet;
import com.renlavel.lottedutyfree.search.result.data.BrndBestPrdList;
import com.renlavel.lottedutyfree.search.result.data.SmlrPrdList;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdDetailRecommInfoResponse {

    /* 함께구매하면 좋은상품 */
    @Expose
    @SerializedName(value = "rankedPrdList")
    public ArrayList<DispPlrtyPrdList> rankedPrdList = null;
    /* 같은 브랜드 상품 */
    @Expose
    @SerializedName(value = "brndBestPrdList")
    public ArrayList<BrndBestPrdList> brndBestPrdList = null;
    /* 비슷한 상품 */
    @Expose
    @SerializedName(value = "smlrPrdList")
    public ArrayList<SmlrPrdList> smlrPrdList = null;

    /**
     * Rebuilds the rows on every call, so the pages follow the list's current contents. Example:
     * 10 products give 4 rows; rows 0 to 2 form the first page, and the second page gets row 3
     * with null in its other two slots. No products give an empty list of pages.
     */
    @NonNull
    public ArrayList<RecommandProductPage<DispPlrtyPrdList>> getBuyTogetherProductPages() {
        final ArrayList<Triplet<DispPlrtyPrdList>> rows = getBuyTogetherProductRows();
        final int rowCount = rows.size();

        ArrayList<RecommandProductPage<DispPlrtyPrdList>> pages = new ArrayList<>();
        for (int i = 0; i < rowCount; i += 3) {
            Triplet<DispPlrtyPrdList> left = null;
            Triplet<DispPlrtyPrdList> right = null;
            Triplet<DispPlrtyPrdList> third = null;

            if (i < rowCount) left = rows.get(i);
            if ((i + 1) < rowCount) right = rows.get(i + 1);
            if ((i + 2) < rowCount) third = rows.get(i + 2);

            pages.add(new RecommandProductPage<>(left, right, third));
        }
        return pages;
    }


    public @NonNull
    ArrayList<Triplet<DispPlrtyPrdList>> getBuyTogetherProductRows() {
        // A missing list is replaced in the field by an empty one, so later reads see it too, and
        // the result is an empty row list instead of an exception.
        if (rankedPrdList == null) rankedPrdList = new ArrayList<>();
        final int itemCount = rankedPrdList.size();

        ArrayList<Triplet<DispPlrtyPrdList>> rows = new ArrayList<>();
        for (int i = 0; i < itemCount; i += 3) {
            DispPlrtyPrdList left = null;
            DispPlrtyPrdList right = null;
            DispPlrtyPrdList third = null;

            if (i < itemCount) left = rankedPrdList.get(i);
            if ((i + 1) < itemCount) right = rankedPrdList.get(i + 1);
            if ((i + 2) < itemCount) third = rankedPrdList.get(i + 2);

            // The last row is padded with null; with 7 products the rows are (0,1,2), (3,4,5) and
            // (6, null, null).
            rows.add(new Triplet<DispPlrtyPrdList>(left, right, third));
        }
        return rows;
    }

}
