/*
 * Holds two public strings, mapped by field name with no Gson annotations.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

public class MbrPrdRecomm {

    public String prdRecommStdCd;
    public String prdRecommStdNm;
}
