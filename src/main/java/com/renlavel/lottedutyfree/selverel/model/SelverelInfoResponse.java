/*
 * Holds the product modification info list from a response and returns it created on first use, so
 * callers never get null.
 */
package com.renlavel.lottedutyfree.selverel.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class SelverelInfoResponse {
    public ArrayList<SelverelProductInfo> prdModfcInfo;

    @NonNull
    public ArrayList<SelverelProductInfo> getPrdModfcInfos() {
        if (prdModfcInfo == null) {
            prdModfcInfo = new ArrayList<>();
        }
        return prdModfcInfo;
    }
}
