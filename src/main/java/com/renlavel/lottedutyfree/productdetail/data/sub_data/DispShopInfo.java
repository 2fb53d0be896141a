package com.renlavel.lottedutyfree.productdetail.data.sub_data;

/**
 * 전시점포
 * */
public class DispShopInfo {

    /** 전시점포번호 */
    public String dispShopNo;

}
