package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import q7.c_2;

/**
 * The wrapped value is a Prd, not a ProductDtl.
 */
public class ProductDtlRes {
    @c_2("productDtlRes")
    public Prd productDtlRes;
}
