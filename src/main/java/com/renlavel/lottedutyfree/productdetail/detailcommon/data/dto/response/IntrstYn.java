package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import p7.a_2;
import p7.c_2;

public class IntrstYn {
    @a_2
    @c_2("intrstYn")
    public String intrstYn;

    @a_2
    @c_2("intrstCnt")
    public int intrstCnt;
}
