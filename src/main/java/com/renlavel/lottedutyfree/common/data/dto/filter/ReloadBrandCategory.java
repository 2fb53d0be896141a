/*
 * Wraps at most one category number in catNoList; a null catNo leaves the list empty instead of
 * holding a null element.
 */
package com.renlavel.lottedutyfree.common.data.dto.filter;

import java.util.ArrayList;

public class ReloadBrandCategory {
    ArrayList<String> catNoList = new ArrayList<>();

    public ReloadBrandCategory(String catNo) {
        if (catNo != null) {
            catNoList.add(catNo);
        }
    }
}
