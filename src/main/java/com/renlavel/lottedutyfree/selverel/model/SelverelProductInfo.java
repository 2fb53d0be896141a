/*
 * Plain data for one product: item code, option number and option groups.
 */
package com.renlavel.lottedutyfree.selverel.model;

import java.util.ArrayList;

public class SelverelProductInfo {
    public String modfcCatItemCd;
    public String prdOptNo;
    public ArrayList<SelverelOptionGroup> modfcGlblOptGrpList;
}
