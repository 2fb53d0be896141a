/*
 * Holds the review filter and sort state chosen in the UI and turns it into the string codes a
 * review request sends. Filter selections are kept in FilterItem lists. The getters join their
 * codes with commas, pick the gender code, or flag whether order filters exist, and return an
 * empty string when nothing is selected. Sort state is a pair of codes that setSort and
 * getSortIndex map to and from a menu index 0 to 3. clearOption returns the lists and the sort
 * codes to the index-0 default.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import reviewfilter.FilterItem;

public class ReviewQueryOptions {
    public PrdChocOptItem firstOption;
    public PrdChocOptItem secondOption;

    /**
     * Defaults to "N"; nothing in this class changes it, and clearOption leaves it as it is.
     */
    public String atchYn = "N";

    public String genSctCd;

    public String prdasSctCdList = "" ;

    public ArrayList<FilterItem> pnmList = new ArrayList<FilterItem>();

    // 필터
    public String sortSeqSct = "04";
    public FilterItem sortModel = new FilterItem();

    public String ordYn;

    /**
     * Paired with sortSeqSct; the defaults "04" and "02" are what getSortIndex reads as index 0.
     */
    public String sortSeqTp = "02";

    public ArrayList<FilterItem> ordList = new ArrayList<FilterItem>();

    /**
     * Recomputes ordYn on every call as a side effect: "Y" when any order filter is selected,
     * otherwise an empty string rather than "N".
     */
    public String getOrdYn() {
        if (ordList.size() > 0)
            ordYn = "Y";
        else
            ordYn = "";
        return ordYn;
    }
    /**
     * Empties every filter list and restores the index-0 sort codes; sortModel, atchYn and the
     * option fields keep their values.
     */
    public void clearOption() {
        ordList.clear();
        pnmList.clear();
        ageList.clear();
        rateList.clear();
        genderList.clear();
        optList.clear();
        sortSeqSct = "04";
        sortSeqTp = "02";
    }

    /**
     * Maps the sort codes back to the index setSort uses. "04" gives 0 and "01" gives 1. "03"
     * gives 2 with sortSeqTp "02" and 3 with any other sortSeqTp. Any other sortSeqSct falls back
     * to 0.
     */
    public int getSortIndex() {
        int index = 0;
        switch (sortSeqSct) {
            case "04":
                index = 0;
                break;
            case "01":
                index = 1;
                break;
            case "03":
                if ("02".equalsIgnoreCase(sortSeqTp))
                    index = 2;
                else
                    index = 3;
                break;
        }
        return index;
    }

    /**
     * An index outside 0 to 3 leaves both codes unchanged, but sortModel is still updated with the
     * current code and the given title. Example: setSort(3, t) stores "03" and "01", which
     * getSortIndex maps back to 3.
     */
    public void setSort(int index, String title) {
        switch (index) {
            case 0:
                sortSeqSct = "04";
                sortSeqTp = "02";
                break;
            case 1:
                sortSeqSct = "01";
                sortSeqTp = "02";
                break;
            case 2:
                sortSeqSct = "03";
                sortSeqTp = "02";
                break;
            case 3:
                sortSeqSct = "03";
                sortSeqTp = "01";
                break;
        }
        sortModel.code = sortSeqSct;
        sortModel.label = title;
    }

    public ArrayList<FilterItem> genderList = new ArrayList<FilterItem>();

    /**
     * With several genders selected, the loop overwrites genSctCd on each pass, so the last item's
     * code is returned. An empty selection returns "" and leaves the field untouched.
     */
    public String getGenSctCd() {
        if (genderList.size() == 0){
            return "";    // 전체
        }else {
            for (FilterItem item : genderList) {
                genSctCd = item.code;
            }
        }
        return genSctCd;
    }

    public ArrayList<String> ageGrpList = new ArrayList<String>();

    public ArrayList<FilterItem> ageList = new ArrayList<FilterItem>();

    public String getAgeGrpCdArrayString() {
        if (ageList.size() == 0){
            return "";  //전체
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            for (FilterItem item : ageList) {
                stringBuilder.append(item.code);
                stringBuilder.append(",");
            }
            // Removes the trailing separator; the list is non-empty in this branch, so a comma
            // always exists. Example: codes "20" and "30" build "20,30," and return "20,30".
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
            return stringBuilder.toString();
        }
    }

    public ArrayList<String> starList = new ArrayList<String>();

    public ArrayList<FilterItem> rateList = new ArrayList<FilterItem>();

    public ArrayList<FilterItem> getAgeList() {
        // Sorts the live list in place by code string order, so later reads and joins see the
        // sorted order. String comparison puts "100" before "20".
        Collections.sort(ageList, new Comparator<FilterItem>() {
            @Override
            public int compare(FilterItem p1, FilterItem p2) {
                return p1.code.compareTo(p2.code);
            }
        });
        return this.ageList;
    }

    public ArrayList<FilterItem> getRateList() {
        Collections.sort(rateList, new Comparator<FilterItem>() {
            @Override
            public int compare(FilterItem p1, FilterItem p2) {
                return p1.code.compareTo(p2.code);
            }
        });
        return this.rateList;
    }

    /**
     * Joined from pnmList, not from the prdasSctCdList field, which this method neither reads nor
     * updates.
     */
    public String getPrdasSctCdList() {
        if (pnmList.size() == 0){
            return "";
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            for (FilterItem item : pnmList) {
                stringBuilder.append(item.code);
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
            return stringBuilder.toString();
        }
    }

    /**
     * Uses the same join as the age codes; the order follows the list's current order, which
     * getRateList sorts.
     */
    public String getRateCdArrayString() {
        if (rateList.size() == 0){
            return "";  //전체
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            for (FilterItem item : rateList) {
                stringBuilder.append(item.code);
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
            return stringBuilder.toString();
        }
    }

    // 옵션
    public ArrayList<FilterItem> optList = new ArrayList<FilterItem>();
    public String tranPrdasIncYn;
    /**
     * Null until it is assigned from outside this class; clearOption does not reset it.
     */
    public List<PrdChocOptItem> secondOptions = null;
}
