/*
 * Turns a list of product flag key/value pairs into badge layouts appended to a parent view, using
 * a fixed table from flag key to layout resource. Pairs are handled in list order, so the badges
 * appear in that order. Unknown keys are skipped, and a repeated key inflates its layout again.
 */
package com.renlavel.lottedutyfree.common.util;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.res.ResourceIds2;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class FilterLayoutInflater {
    /**
     * The table is filled once in the static block; lookups are exact and case-sensitive.
     */
    private static HashMap<String, Integer> layoutIdByKey = new HashMap<>();

    static {
        layoutIdByKey.put("parlImpYn", ResourceIds2.flagParlImp);
        layoutIdByKey.put("ltOnlyBrndYn", ResourceIds2.flagLtOnlyBrnd);
        layoutIdByKey.put("dfsOnlyYn", ResourceIds2.flagDfsOnly);
        layoutIdByKey.put("saleYn", ResourceIds2.flagSale);
        layoutIdByKey.put("hotSaleYn", ResourceIds2.flagHotSale);
        layoutIdByKey.put("mblSpprYn", ResourceIds2.flagMblSppr);
        layoutIdByKey.put("cpnYn", ResourceIds2.flagCpn);
        layoutIdByKey.put("svmnYn", ResourceIds2.flagSvmn);
        layoutIdByKey.put("gwpPrdYn", ResourceIds2.flagGwpPrd);
        layoutIdByKey.put("bf3hrshpYn03", ResourceIds2.flagBf3hrshp03);
        layoutIdByKey.put("bf3hrshpYn04", ResourceIds2.flagBf3hrshp04);
        layoutIdByKey.put("bestYn", ResourceIds2.flagBest);
        layoutIdByKey.put("newprdYn", ResourceIds2.flagNewprd);
        layoutIdByKey.put("pcsDscntYn", ResourceIds2.flagPcsDscnt);
    }

    public static void inflateFilterLayouts(ArrayList<Pair<String, String>> filterPairs, ViewGroup root) {
        LayoutInflater mInflater = LayoutInflater.from(root.getContext());
        for(Pair<String, String> pair : filterPairs) {
            String tagKey = pair.first;
            // "bf3hrshpYn"은 값과 합쳐 키를 만든다 (예: bf3hrshpYn03)
            if (pair.first.equalsIgnoreCase("bf3hrshpYn")) {
                tagKey += pair.second;
            }

            Integer layoutId = layoutIdByKey.get(tagKey);
            // Other keys are looked up without their value, so ("saleYn", "N") still inflates the
            // sale badge; only pairs for flags to show belong in the list.
            if (layoutId != null) {
                // attachToRoot is true, so each layout is added to root right away.
                mInflater.inflate(layoutId, root, true);
            }
        }
    }
}
