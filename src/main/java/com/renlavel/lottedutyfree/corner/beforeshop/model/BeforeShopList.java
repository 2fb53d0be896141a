/*
 * Plain data holder for one page of before-shop products, with paging info, a total count and
 * display settings; it has no logic.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.reorganization.common.data.ranking.DispShopInfo;

import java.util.ArrayList;

public class BeforeShopList {
    public ArrayList<Product> prdList;
    public PagingInfo pagingInfo;
    public String viewType01;

    public int totalCnt;

    public String disType;
    public DispShopInfo prdUnitInfo;
}
