package com.renlavel.lottedutyfree.common.data.hotsale;

import com.renlavel.lottedutyfree.common.data.sub_data.PagingInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;

import java.util.ArrayList;

/**
 * prdList holds one page of products; totalCnt is the overall product count.
 */
public class HotSaleProductList
{
    /**페이지 정보**/
    public PagingInfo pagingInfo;

    /**상품 목록**/
    public ArrayList<Product> prdList;
    /**전체 상품 수**/
    public int totalCnt;

    /**상품 구분**/
    public String disType;
    /**뷰 타입**/
    public String viewType01;


}
