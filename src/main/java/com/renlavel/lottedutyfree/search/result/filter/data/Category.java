/*
 * Holds the first level of category filter entries from JSON, along with two counts kept as
 * strings. It also tracks selection: onSelected toggles matching entries and selectReset clears
 * every entry.
 */
package com.renlavel.lottedutyfree.search.result.filter.data;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @Expose
    @SerializedName("CDepth1")
    private List<Depth> depth1 = null;
    @Expose
    @SerializedName("CateCount1")
    private String cateCount1;
    @Expose
    @SerializedName("TotalCateCount1")
    private String totalCateCount1;

    /**
     * Toggles the selected state rather than setting it, on every entry whose name and display
     * name both equal the argument's. Objects.equals treats two nulls as equal, and duplicate
     * entries each flip.
     */
    public void onSelected(PoaDepth depth) {
        for (int i = 0; i < this.depth1.size(); i++) {
            if (Objects.equals(this.depth1.get(i).getName(), depth.getName()) && Objects.equals(this.depth1.get(i).getDispName(), depth.getDispName()))
                this.depth1.get(i).setSelected(!this.depth1.get(i).isSelected());
        }
    }

    /**
     * Clears both selected and selectedBackUp on every entry.
     */
    public void selectReset() {
        if (depth1 != null) {
            for (int j = 0; j < this.depth1.size(); j++) {
                this.depth1.get(j).setSelected(false);
                this.depth1.get(j).setSelectedBackUp(false);
            }
        }
    }

    public List<Depth> getCDepth1() {
        return depth1;
    }

    public String getCateCount1() {
        return cateCount1;
    }

    public String getTotalCateCount1() {
        return totalCateCount1;
    }

    public void setCDepth1(List<Depth> depth1) {
        this.depth1 = depth1;
    }

    public void setCateCount1(String cateCount1) {
        this.cateCount1 = cateCount1;
    }

    public void setTotalCateCount1(String totalCateCount1) {
        this.totalCateCount1 = totalCateCount1;
    }
}
