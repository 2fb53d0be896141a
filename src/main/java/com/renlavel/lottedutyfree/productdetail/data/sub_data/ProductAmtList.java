package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import java.util.List;

import q7.a_2;
import q7.c_2;

/**
 * The list is never initialized here, so it stays null until assigned.
 */
public class ProductAmtList {
    @a_2
    @c_2("ProductAmtList")
    public List<ProductAmtListData> productAmtList;
}
