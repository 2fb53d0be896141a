/*
 * Wraps the CmCodeInfo passed to the constructor as a BaseItem entry.
 */
package com.renlavel.lottedutyfree.corner.product.detail;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class CodeItem extends BaseItem {
    public CmCodeInfo codeInfo;

    public CodeItem(CmCodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }
}
