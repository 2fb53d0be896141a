package com.renlavel.lottedutyfree.productdetail.unused.data;

import com.renlavel.lottedutyfree.common.data.dto.DepartInfo;

import p7.a_2;
import p7.c_2;

/**
 * DepartInfo plus one extra key, dprtPlcSctCd.
 */
public class DprtInfoExt extends DepartInfo {
    @c_2("dprtPlcSctCd")
    @a_2
    private String dprtPlcSctCd;
}
