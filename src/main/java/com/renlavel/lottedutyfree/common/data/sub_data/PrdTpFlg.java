/*
 * Holds a product's badge flags as strings and turns them into an ordered list of (field name,
 * value) pairs for display. Both list builders first parse the discount rate, then test each flag
 * in a fixed order, so list order is badge order. The three-argument version sorts badges into
 * three groups, caps each group, and joins them, giving at most four badges.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;

public class PrdTpFlg {
    final String TAG = "PrdTpFlg";

    // 롯데온전용
    public String ltOnlyBrndYn;
    //면세점전용
    public String dfsOnlyYn;
    // 핫세일
    public String hotSaleYn;
    // sale
    public String saleYn;
    // 모바일특가
    public String mblSpprYn;
    public String svmnYn;
    // 3시반면세
    public String bf3hrshpYn;
    // 베스트
    public String bestYn;
    // 덤증정
    public String gwpPrdYn;
    // 뉴
    public String newprdYn;
    // 쿠폰사용가능
    public String cpnYn;

    /**
     * Case-insensitive, so "y" also counts; a null flag gives false because the literal is the
     * receiver.
     */
    private boolean isY(String code) {
        return "Y".equalsIgnoreCase(code);
    }

    /*
        할인율 30% 이상이고 핫세일이면 핫세일, 아니면 Sale 표시
    */
    public ArrayList<Pair<String, String>> getPrdTpFlagList(String dscntRt) {

        double saleRate = 0.0;
        // A null or non-numeric rate throws here and is caught, leaving saleRate at 0.0, so the
        // 30% hot-sale threshold can never be met.
        try {
            saleRate = Double.parseDouble(dscntRt);
            Log.d(TAG, "saleRate:" + saleRate);

        } catch (Exception e) {
            Log.d(TAG, "dscntRt parse error");
        }
        ArrayList<Pair<String, String>> prdTpFlagList = new ArrayList<>();

        if (isY(ltOnlyBrndYn)) {
            prdTpFlagList.add(new Pair<>("ltOnlyBrndYn", ltOnlyBrndYn));
        }
        if (isY(dfsOnlyYn)) {
            prdTpFlagList.add(new Pair<>("dfsOnlyYn", dfsOnlyYn));
        }

        if (isY(mblSpprYn)) {
            prdTpFlagList.add(new Pair<>("mblSpprYn", mblSpprYn));
        }

        // Hot sale and sale are exclusive: hotSaleYn "Y" with a rate of 25 falls through and shows
        // saleYn instead, if that is "Y".
        if (isY(hotSaleYn) && saleRate >= 30.0) {
            prdTpFlagList.add(new Pair<>("hotSaleYn", hotSaleYn));
        } else if (isY(saleYn)) {
            prdTpFlagList.add(new Pair<>("saleYn", saleYn));
        }

        if (isY(cpnYn)) {
            prdTpFlagList.add(new Pair<>("cpnYn", cpnYn));
        }
        if (isY(svmnYn)) {
            prdTpFlagList.add(new Pair<>("svmnYn", svmnYn));
        }

        if (isY(gwpPrdYn)) {
            prdTpFlagList.add(new Pair<>("gwpPrdYn", gwpPrdYn));
        }

        // This flag is a code rather than Y/N; only "03" or "04" shows the badge.
        if (isValidBeforeShopCode(bf3hrshpYn)) {
            prdTpFlagList.add(new Pair<>("bf3hrshpYn", bf3hrshpYn));
        }

        if (isY(bestYn)) {
            prdTpFlagList.add(new Pair<>("bestYn", bestYn));
        }

        if (isY(newprdYn)) {
            prdTpFlagList.add(new Pair<>("newprdYn", newprdYn));
        }

        return prdTpFlagList;
    }

    private boolean isValidBeforeShopCode(String cat) {
        return "03".equalsIgnoreCase(cat) || "04".equalsIgnoreCase(cat);
    }

    // 그룹별 배지: 롯데온전용, 면세점전용 | 모바일특가, hotSale or sale, 쿠폰사용가능, svmnYn, 덤증정 | 3시반면세, 베스트, 뉴
    public ArrayList<Pair<String, String>> getPrdTpFlagList(String dscntRt, boolean forExclusive, boolean forBrand) {
        double saleRate = 0.0;
        try {
            saleRate = Double.parseDouble(dscntRt);
            Log.d(TAG, " saleRate:" + saleRate);

        } catch (Exception e) {
            Log.d(TAG, "dscntRt parse error");
        }
        ArrayList<Pair<String, String>> prdTpFlagList = new ArrayList<>();
        ArrayList<Pair<String, String>> prdTpGroup1 = new ArrayList<>(); // 배지 1+1 혹은 1
        ArrayList<Pair<String, String>> prdTpGroup2 = new ArrayList<>(); // 배지 1+1 혹은 1
        ArrayList<Pair<String, String>> prdTpGroup3 = new ArrayList<>(); // 배지 0+1 혹은 1

        if (isY(ltOnlyBrndYn)) {
            prdTpGroup1.add(new Pair<>("ltOnlyBrndYn", ltOnlyBrndYn));
        }

        if (isY(dfsOnlyYn)) {
            prdTpGroup1.add(new Pair<>("dfsOnlyYn", dfsOnlyYn));
        }

        if (isY(mblSpprYn)) {
            prdTpGroup2.add(new Pair<>("mblSpprYn", mblSpprYn));
        }


        // hotSaleYn itself is not read here; the rate alone decides, and the pair's value is
        // always "Y". forExclusive drops both sale badges.
        if (!forExclusive) {
            if (saleRate >= 30.0) {
                prdTpGroup2.add(new Pair<>("hotSaleYn", "Y"));
            } else if (isY(saleYn)) {
                prdTpGroup2.add(new Pair<>("saleYn", "Y"));
            }
        }
        if (isY(cpnYn)) {
            prdTpGroup2.add(new Pair<>("cpnYn", cpnYn));
        }

        if (isY(svmnYn)) {
            prdTpGroup2.add(new Pair<>("svmnYn", svmnYn));
        }

        if (isY(gwpPrdYn)) {
            prdTpGroup2.add(new Pair<>("gwpPrdYn", gwpPrdYn));
        }

        // forBrand suppresses only this badge; best and new still apply.
        if (!forBrand && isValidBeforeShopCode(bf3hrshpYn)) {
            prdTpGroup3.add(new Pair<>("bf3hrshpYn", bf3hrshpYn));
        }

        if (isY(bestYn)) {
            prdTpGroup3.add(new Pair<>("bestYn", bestYn));
        }

        if (isY(newprdYn)) {
            prdTpGroup3.add(new Pair<>("newprdYn", newprdYn));
        }
        // Caps per group are 2, 2 and 1; subList is copied into a new list so the later remove
        // works on an independent list.
        if (prdTpGroup1.size() > 2) {
            prdTpGroup1 = new ArrayList<>(prdTpGroup1.subList(0, 2));
        }
        if (prdTpGroup2.size() > 2) {
            prdTpGroup2 = new ArrayList<>(prdTpGroup2.subList(0, 2));
        }

        // Group 3 keeps only its first match, so bf3hrshpYn outranks bestYn, which outranks
        // newprdYn.
        if (prdTpGroup3.size() > 1) {
            prdTpGroup3 = new ArrayList<>(prdTpGroup3.subList(0, 1));
        }

        // Keeps the total at four: with group 1 {ltOnlyBrndYn, dfsOnlyYn} and group 2 trimmed to
        // {mblSpprYn, hotSaleYn}, dfsOnlyYn is dropped, giving 1+2+1.
        if (prdTpGroup2.size() == 2 && prdTpGroup1.size() == 2) {
            prdTpGroup1.remove(1);
        }
        // Groups are appended in order, so group 1 badges always come first.
        prdTpFlagList.addAll(prdTpGroup1);
        prdTpFlagList.addAll(prdTpGroup2);
        prdTpFlagList.addAll(prdTpGroup3);
        return prdTpFlagList;
    }
}
