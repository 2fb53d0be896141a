package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import p7.a_2;
import p7.c_2;

public class PcsUseGdnc {
    @a_2
    @c_2("htmlCont")
    public String htmlCont;
}
