/*
 * Holds two brand lists for detail search, brand and brandGlbl, each made of SearchResultBrandList
 * entries. Both stay null until their setters are called.
 */
package com.renlavel.lottedutyfree.search.detailsearch.model;

import java.util.List;

public class BrandModel {
    private List<SearchResultBrandList> brand;
    private List<SearchResultBrandList> brandGlbl;

    public BrandModel() {
    }

    public List<SearchResultBrandList> getBrand() {
        return this.brand;
    }

    public void setBrand(List<SearchResultBrandList> brand) {
        this.brand = brand;
    }

    public List<SearchResultBrandList> getBrandGlbl() {
        return this.brandGlbl;
    }

    public void setBrandGlbl(List<SearchResultBrandList> brandGlbl) {
        this.brandGlbl = brandGlbl;
    }
}
