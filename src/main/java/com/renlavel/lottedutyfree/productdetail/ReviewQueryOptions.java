/*
 * Keeps the review filter and sort choices made on screen as lists of SortOption plus sort codes.
 * Its getters turn those lists into request values: comma-joined code strings, a single gender
 * code, or a "Y"/"" flag. getSortIndex and setSort translate between a menu position 0-3 and the
 * pair of sort codes. All fields are public and mutable, and several getters also write fields or
 * sort the lists in place.
 */
package com.renlavel.lottedutyfree.productdetail;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import com.renlavel.lottedutyfree.main.sale.data.SortOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReviewQueryOptions {
    public String atchYn = "N";
    public String prdasSctCdList = "";
    public ArrayList<SortOption> pnmList = new ArrayList<>();
    public String sortSeqSct = "04";
    public SortOption sortModel = new SortOption();
    public String sortSeqTp = "02";
    public ArrayList<SortOption> ordList = new ArrayList<>();
    public ArrayList<SortOption> genderList = new ArrayList<>();
    public ArrayList<String> ageGrpList = new ArrayList<>();
    public ArrayList<SortOption> ageList = new ArrayList<>();
    public ArrayList<String> starList = new ArrayList<>();
    public ArrayList<SortOption> rateList = new ArrayList<>();
    public ArrayList<SortOption> optList = new ArrayList<>();
    public String genSctCd;
    public String ordYn;
    public PrdChocOptItem firstOption;
    public PrdChocOptItem secondOption;
    public List<PrdChocOptItem> secondOptions = null;
    public String tranPrdasIncYn;

    /**
     * Resets only the six SortOption lists and the sort codes; ageGrpList, starList, atchYn, the
     * option selections and sortModel keep their values.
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
     * Joins age codes with commas, in the list's current order: codes "20" and "30" give "20,30".
     */
    public String getAgeGrpCdArrayString() {
        if(ageList.size() == 0)
            return "";
        else {
            StringBuilder buffer = new StringBuilder();
            for(SortOption i : ageList) {
                buffer.append(i.code);
                buffer.append(",");
            }

            // Removes the trailing comma; a comma is certain to exist because an empty list
            // returned earlier.
            buffer.deleteCharAt(buffer.lastIndexOf(","));
            return buffer.toString();
        }
    }

    /**
     * Sorts the live list in place, so later joins follow this order too.
     */
    public ArrayList<SortOption> getAgeList() {
        Collections.sort(ageList, new Comparator<SortOption>() {
            @Override
            public int compare(SortOption sortOption, SortOption t1) {
                // String comparison, so "100" sorts before "20".
                return sortOption.code.compareTo(t1.code);
            }
        });
        return ageList;
    }

    /**
     * With several genders selected, the last one in the list wins; the result is also stored in
     * genSctCd.
     */
    public String getGenSctCd() {
        if(genderList.size() == 0)
            return "";
        else {
            for(SortOption i : genderList) {
                genSctCd = i.code;
            }
            return genSctCd;
        }
    }

    /**
     * "Y" when any order filter is selected, otherwise "", and it overwrites ordYn each time.
     */
    public String getOrdYn() {
        if(ordList.size() > 0) {
            ordYn = "Y";
        } else {
            ordYn = "";
        }

        return ordYn;
    }

    /**
     * Built from pnmList; the prdasSctCdList field of the same name is not read here.
     */
    public String getPrdasSctCdList() {
        if(pnmList.size() == 0)
            return "";
        else {
            StringBuilder buffer = new StringBuilder();
            for(SortOption i : pnmList) {
                buffer.append(i.code);
                buffer.append(",");
            }

            buffer.deleteCharAt(buffer.lastIndexOf(","));
            return buffer.toString();
        }
    }

    public String getRateCdArrayString() {
        if(rateList.size() == 0)
            return "";
        else {
            StringBuilder buffer = new StringBuilder();
            for(SortOption i : rateList) {
                buffer.append(i.code);
                buffer.append(",");
            }

            buffer.deleteCharAt(buffer.lastIndexOf(","));
            return buffer.toString();
        }
    }

    public ArrayList<SortOption> getRateList() {
        Collections.sort(rateList, new Comparator<SortOption>() {
            @Override
            public int compare(SortOption sortOption, SortOption t1) {
                return sortOption.code.compareTo(t1.code);
            }
        });
        return rateList;
    }

    /**
     * Maps codes to a menu position: "04" gives 0, "01" gives 1, "03" gives 2 with sort type "02"
     * and 3 with any other type. Unknown codes give 0, and a null sortSeqSct throws.
     */
    public int getSortIndex() {
        int index = 0;
        switch (sortSeqSct) {
            case "04":
                break;
            case "01":
                index = 1;
                break;
            case "03":
                if("02".equalsIgnoreCase(sortSeqTp))
                    index = 2;
                else
                    index = 3;
                break;

        }

        return index;
    }

    /**
     * The inverse of getSortIndex: setSort(3, label) stores "03"/"01", which maps back to 3. An
     * index outside 0-3 keeps the old codes but still updates sortModel with the new label.
     */
    public void setSort(int index, String label) {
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
        sortModel.label = label;
    }

}
