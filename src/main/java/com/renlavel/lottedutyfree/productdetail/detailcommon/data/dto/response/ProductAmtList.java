package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import java.util.List;

import json.Expose;
import json.JsonKey;

/**
 * Wraps the list of option-level amounts under the "ProductAmtList" key.
 */
public class ProductAmtList {

    @Expose
    @JsonKey("ProductAmtList")
    public List<ProductAmtListData> productAmtList;
}
