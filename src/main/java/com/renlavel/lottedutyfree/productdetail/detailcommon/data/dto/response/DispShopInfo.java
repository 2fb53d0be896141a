/*
 * Holds one public dispShopNo string, with no annotations or behaviour.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

public class DispShopInfo  {

    public String dispShopNo;

}
