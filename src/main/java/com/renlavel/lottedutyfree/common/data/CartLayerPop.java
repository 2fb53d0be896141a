/*
 * Pairs one Prd with one PrdDtlProm in public fields; either may be null.
 */
package com.renlavel.lottedutyfree.common.data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdDtlProm;

public class CartLayerPop {
    public Prd prd;
    public PrdDtlProm prdDtlProm;
}
