package com.renlavel.lottedutyfree.productdetail.unused.data;

import p7.a_2;
import p7.c_2;

/**
 * Holds the single dscntRt value as a String, so it is kept as received and never parsed as a
 * number here.
 */
public class pcsDscntRtListItem {

    @a_2
    @c_2("dscntRt")
    public String dscntRt;
}
