/*
 * Holds a single public option number string, null until assigned.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

public class PcsPrdOptList {
    public String prdOptNo;
}
