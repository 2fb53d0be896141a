/*
 * Plain holder of a product number, three display shop numbers and a depth value.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

public class PkgPrdCartRequest {

    public String prdNo;
    public String dispShopNo1;
    public String dispShopNo2;
    public String dispShopNo3;
    public String treDpth;


}
