package com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto;

import java.util.List;

import p7.a_2;
import p7.c_2;

/**
 * snsInfoList starts null, so callers must check before iterating.
 */
public class SnsInfo {

    @a_2
    @c_2("imgUrl")
    public String imgUrl;

    @a_2
    @c_2("snsUrl")
    public String snsUrl;

    @a_2
    @c_2("snsInfoList")
    public List<SnsInfoList> snsInfoList = null;
}
