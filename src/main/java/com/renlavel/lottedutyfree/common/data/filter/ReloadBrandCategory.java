/*
 * Wraps one category number in a list, leaving the list empty when it is null.
 */
package com.renlavel.lottedutyfree.common.data.filter;

import java.util.ArrayList;

public class ReloadBrandCategory {
    ArrayList<String> catNoList = new ArrayList<>();

    public ReloadBrandCategory(String catNo) {
        if (catNo != null) {
            catNoList.add(catNo);
        }
    }
}
