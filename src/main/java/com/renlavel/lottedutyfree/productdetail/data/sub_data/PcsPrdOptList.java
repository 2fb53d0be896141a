/*
 * Holds one option number. PrdChocOpt.getPcsOptNm matches choice-option items against this value.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

@SuppressWarnings({"PMD.AvoidFieldNameMatchingTypeName", "PMD.FieldNamingConventions"})
public class PcsPrdOptList {
    public String prdOptNo;
}
