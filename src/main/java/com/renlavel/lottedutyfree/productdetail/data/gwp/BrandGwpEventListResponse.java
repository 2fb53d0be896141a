package com.renlavel.lottedutyfree.productdetail.data.gwp;

import com.renlavel.lottedutyfree.common.data.sub_data.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDtlBtm;

import java.util.ArrayList;
import java.util.List;

import q7.a_2;
import q7.c_2;

/**
 * The event list is returned as received and may be null, unlike the lists inside each event.
 * prdDtlBtm and rankedPrdList are public fields that may also be null.
 */
public class BrandGwpEventListResponse {

    @c_2(value = "prdDtlBtm")
    @a_2
    public PrdDtlBtm prdDtlBtm;

    @c_2(value = "brandGwpEventList")
    @a_2
    private List<BrandGwpEventList> brandGwpEventList = null;
    @c_2(value = "rankedPrdList")
    @a_2
    public ArrayList<DispPlrtyPrdList> rankedPrdList = null;

    public List<BrandGwpEventList> getBrandGwpEventList() {
        return brandGwpEventList;
    }

    public void setBrandGwpEventList(List<BrandGwpEventList> brandGwpEventList) {
        this.brandGwpEventList = brandGwpEventList;
    }

}
