/*
 * Holds one page of duty-free product listing: the total count, display and view type settings,
 * paging info and the product list.
 */
package com.renlavel.lottedutyfree.common.data.beforeshop;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;

import java.util.ArrayList;

/**
 * 면세품 멤버 변수
 *
 */
public class BeforeShopList {
    public int totalCnt;

    public String disType;
    public String viewType01;
    public PagingInfo pagingInfo;
    public ArrayList<Product> prdList;

}
