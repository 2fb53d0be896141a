package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import p7.c_2;

public class OrderRsListResponse {
    @c_2("procRsltCd") public String procRsltCd;
    @c_2("failCausCd") public String failCausCd;
    @c_2("failCausDesc") public String failCausDesc;
}
