/*
 * Turns a product's flag fields into an ordered list of (field name, value) pairs. The
 * one-argument getPrdTpFlagList returns every set flag in a fixed order and uses the discount rate
 * to choose hotSaleYn over saleYn. The five-argument overload sorts flags into four ranked groups,
 * drops some through caller switches and keeps one pair per group, so it returns at most four.
 * Both rely on isY, which accepts "Y" in any case and rejects null, and on isValidBeforeShopCode
 * for bf3hrshpYn.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import android.util.Pair;

import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;

public class PrdTpFlg {

    final String TAG = "PrdTpFlg";

    public String pcsDscntYn;    // 당일특가
    public String gwpPrdYn;      // 증정행사
    public String mblSpprYn;     // 모바일 적립
    public String saleYn;	     // 할인상품
    public String svmnYn;	     // 적립금
    public String cpnYn;         // 쿠폰
    public String dfsOnlyYn;      // 면세전용
    public String ltOnlyBrndYn;   // 롯데전용
    public String newprdYn;       // 신상품
    public String bestYn;         // 베스트
    public String hotSaleYn;      // 핫세일
    /**
     * Unlike the Y/N fields, this holds a code; it counts as set only when it is "03" or "04".
     */
    public String bf3hrshpYn;
    public String parlImpYn;      // 병행수입
    /**
     * Not read by either list builder, only by isFmallDscntYn.
     */
    public String fmallDscntYn;

    public ArrayList<Pair<String, String>> getPrdTpFlagList(String dscntRt) {
        // Stays 0 when dscntRt is null or not numeric: the catch absorbs the NullPointerException
        // or NumberFormatException and only logs.
        double saleRate = 0;

        try {
            saleRate = Double.parseDouble(dscntRt);
            Logger.debug(TAG, "saleRate:" + saleRate);
        } catch (Exception e) {
            Logger.error(TAG, "dscntRt parse error");
        }

        // return all flags
        ArrayList<Pair<String, String>> flgList = new ArrayList<>();
        // Pairs appear in the order of these checks; pcsDscntYn, parlImpYn and fmallDscntYn are
        // never added by this overload.
        if (isY(this.ltOnlyBrndYn)) {
            flgList.add(new Pair<String, String>("ltOnlyBrndYn", this.ltOnlyBrndYn));
        }

        if (isY(this.dfsOnlyYn)) {
            flgList.add(new Pair<String, String>("dfsOnlyYn", this.dfsOnlyYn));
        }

        if (isY(this.mblSpprYn)) {
            flgList.add(new Pair<String, String>("mblSpprYn", this.mblSpprYn));
        }

        // With both flags "Y", a rate of "30" yields hotSaleYn alone and "25" yields saleYn alone;
        // an unparsable rate always falls through to saleYn.
        if (isY(this.hotSaleYn) && saleRate >= 30) {
            flgList.add(new Pair<String, String>("hotSaleYn", this.hotSaleYn));
        } else if (isY(this.saleYn)) {
            flgList.add(new Pair<String, String>("saleYn", this.saleYn));
        }

        if (isY(this.cpnYn)) {
            flgList.add(new Pair<String, String>("cpnYn", this.cpnYn));
        }

        if (isY(this.svmnYn)) {
            flgList.add(new Pair<String, String>("svmnYn", this.svmnYn));
        }

        if (isY(this.gwpPrdYn)) {
            flgList.add(new Pair<String, String>("gwpPrdYn", this.gwpPrdYn));
        }

        if (isValidBeforeShopCode(this.bf3hrshpYn)) {
            flgList.add(new Pair<String, String>("bf3hrshpYn", this.bf3hrshpYn));
        }

        if (isY(this.bestYn)) {
            flgList.add(new Pair<String, String>("bestYn", this.bestYn));
        }

        if (isY(this.newprdYn)) {
            flgList.add(new Pair<String, String>("newprdYn", this.newprdYn));
        }

        return flgList;
    }

    /**
     * Each group collects candidates in priority order and is cut to its first entry below, so the
     * flag checked earlier in a group wins.
     */
    public ArrayList<Pair<String, String>> getPrdTpFlagList(String dscntRt, boolean startWith1Hour, boolean startWithBeforeShop, boolean startWithTodaySale, boolean includeFmallPromo) {
        try {
            Double.parseDouble(dscntRt);
        } catch (Exception e) {
            Logger.debug(TAG, "dscntRt parse error");
        }

        // 라벨을 4개로 갯수 제한
        ArrayList<Pair<String, String>> firstFlagList = new ArrayList<>();
        if (isY(this.parlImpYn)) {
            firstFlagList.add(new Pair<String, String>("parlImpYn", this.parlImpYn));
        } else if (isY(this.ltOnlyBrndYn)) {
            firstFlagList.add(new Pair<String, String>("ltOnlyBrndYn", this.ltOnlyBrndYn));
        } else if (isY(this.dfsOnlyYn)) {
            firstFlagList.add(new Pair<String, String>("dfsOnlyYn", this.dfsOnlyYn));
        }

        ArrayList<Pair<String, String>> secondFlagList = new ArrayList<>();
        // The switches only remove candidates: with hotSaleYn and pcsDscntYn both "Y", this group
        // keeps hotSaleYn, but keeps pcsDscntYn when startWith1Hour is true.
        if (!startWith1Hour && isY(this.hotSaleYn)) {
            secondFlagList.add(new Pair<String, String>("hotSaleYn", this.hotSaleYn));
        }

        if (!startWithTodaySale && isY(this.pcsDscntYn)) {
            secondFlagList.add(new Pair<String, String>("pcsDscntYn", this.pcsDscntYn));
        }

        if (isY(this.saleYn)) {
            // Stores the literal "Y" rather than the field, so a lowercase "y" is normalized here,
            // unlike in the other pairs.
            secondFlagList.add(new Pair<String, String>("saleYn", "Y"));
        }

        // includeFmallPromo removes both mblSpprYn here and cpnYn in the third group.
        if (!includeFmallPromo && isY(this.mblSpprYn)) {
            secondFlagList.add(new Pair<String, String>("mblSpprYn", this.mblSpprYn));
        }

        ArrayList<Pair<String, String>> thirdFlagList = new ArrayList<>();
        if (isY(this.gwpPrdYn)) {
            thirdFlagList.add(new Pair<String, String>("gwpPrdYn", this.gwpPrdYn));
        }

        if (!includeFmallPromo && isY(this.cpnYn)) {
            thirdFlagList.add(new Pair<String, String>("cpnYn", this.cpnYn));
        }

        if (isY(this.svmnYn)) {
            thirdFlagList.add(new Pair<String, String>("svmnYn", this.svmnYn));
        }

        ArrayList<Pair<String, String>> fourthFlagList = new ArrayList<>();
        if (isY(this.bestYn)) {
            fourthFlagList.add(new Pair<String, String>("bestYn", this.bestYn));
        }

        if (!startWithBeforeShop && isValidBeforeShopCode(this.bf3hrshpYn)) {
            fourthFlagList.add(new Pair<String, String>("bf3hrshpYn", this.bf3hrshpYn));
        }

        if (isY(this.newprdYn)) {
            fourthFlagList.add(new Pair<String, String>("newprdYn", this.newprdYn));
        }

        // 덩어리별 1개로 제한
        if (firstFlagList.size() > 1) {
            // subList is a view of the backing list, so copying it into a new ArrayList gives an
            // independent one-element list.
            firstFlagList = new ArrayList<>(firstFlagList.subList(0, 1));
        }

        if (secondFlagList.size() > 1) {
            secondFlagList = new ArrayList<>(secondFlagList.subList(0, 1));
        }

        if (thirdFlagList.size() > 1) {
            thirdFlagList = new ArrayList<>(thirdFlagList.subList(0, 1));
        }

        if (fourthFlagList.size() > 1) {
            fourthFlagList = new ArrayList<>(fourthFlagList.subList(0, 1));
        }

        // Joins the groups in rank order, and empty groups add nothing; e.g. with only saleYn and
        // bestYn set, the result is [saleYn, bestYn].
        ArrayList<Pair<String, String>> mergeFlagsList = new ArrayList<>();
        mergeFlagsList.addAll(firstFlagList);
        mergeFlagsList.addAll(secondFlagList);
        mergeFlagsList.addAll(thirdFlagList);
        mergeFlagsList.addAll(fourthFlagList);

        return mergeFlagsList;
    }


    private boolean isY(String value) {
        return "Y".equalsIgnoreCase(value);
    }

    private boolean isValidBeforeShopCode(String value) {
        return "03".equalsIgnoreCase(value) || "04".equalsIgnoreCase(value);
    }

    public boolean isFmallDscntYn() {
        return "Y".equalsIgnoreCase(fmallDscntYn);
    }

    public boolean isSaleYn() {
        return "Y".equalsIgnoreCase(saleYn);
    }
}
