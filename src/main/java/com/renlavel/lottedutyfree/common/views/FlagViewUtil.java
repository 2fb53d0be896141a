/*
 * Turns a list of (flag name, value) pairs into badge views. Each name is looked up in a fixed
 * table of layout resources and the matching layout is inflated into the parent, in list order.
 * Names not in the table are skipped.
 */
package com.renlavel.lottedutyfree.common.views;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;

public class FlagViewUtil {
    /**
     * Keyed by exact, case-sensitive flag name. It is filled once in the static block and only
     * read afterwards.
     */
    private static HashMap<String, Integer> FLAG_RESOURCE = new HashMap<>();

    static {
        FLAG_RESOURCE.put("parlImpYn", LayoutIds.flagParlImp);
        FLAG_RESOURCE.put("ltOnlyBrndYn", LayoutIds.flagLtOnlyBrnd);
        FLAG_RESOURCE.put("dfsOnlyYn", LayoutIds.flagDfsOnly);
        FLAG_RESOURCE.put("saleYn", LayoutIds.flagSale);
        FLAG_RESOURCE.put("hotSaleYn", LayoutIds.flagHotSale);
        FLAG_RESOURCE.put("mblSpprYn", LayoutIds.flagMblSppr);
        FLAG_RESOURCE.put("cpnYn", LayoutIds.flagCpn);
        FLAG_RESOURCE.put("svmnYn", LayoutIds.flagSvmn);
        FLAG_RESOURCE.put("gwpPrdYn", LayoutIds.flagGwpPrd);
        FLAG_RESOURCE.put("bf3hrshpYn03", LayoutIds.flagBf3hrshp03);
        FLAG_RESOURCE.put("bf3hrshpYn04", LayoutIds.flagBf3hrshp04);
        FLAG_RESOURCE.put("bestYn", LayoutIds.flagBest);
        FLAG_RESOURCE.put("newprdYn", LayoutIds.flagNewprd);
        FLAG_RESOURCE.put("dealAlsBuyYn", LayoutIds.flagDealAlsBuy);
        FLAG_RESOURCE.put("dealLmtSaleYn", LayoutIds.flagDealLmtSale);
        FLAG_RESOURCE.put("dealVoteSaleYn", LayoutIds.flagDealVoteSale);
        FLAG_RESOURCE.put("pcsDscntYn", LayoutIds.flagPcsDscnt);
    }

    public static void addFlag(ArrayList<Pair<String, String>> flags, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        for (Pair<String, String> one : flags) {
            // For every name except bf3hrshpYn the pair's second value is never read, so a badge
            // appears whenever its name is present, whatever the value.
            String key = one.first;
            // bf3hrshpYn은 두 번째 값을 붙인 키로 찾는다
            if (key.equalsIgnoreCase("bf3hrshpYn")) {
                // The name test ignores case, but the joined key must match exactly.
                // ("bf3hrshpYn", "03") gives "bf3hrshpYn03" and inflates flagBf3hrshp03, while
                // ("BF3HRSHPYN", "03") builds a key that is not found.
                key += one.second;
            }

            Integer flagResource = FLAG_RESOURCE.get(key);
            if (flagResource != null) {
                // attachToRoot true appends each badge to the parent, so calling addFlag twice on
                // one parent adds the badges twice.
                inflater.inflate(flagResource, parent, true);
            }
        }
    }
}
