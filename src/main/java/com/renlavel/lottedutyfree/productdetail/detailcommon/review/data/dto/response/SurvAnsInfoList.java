/*
 * Gson-mapped summary of one review survey question and its answer options. Helpers pick the
 * answer flagged first, format rates with a "%" suffix and build a list of at most three answers
 * sorted by rank. The sort rewrites the rank of the flagged answer in place, so it changes the
 * shared option objects.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurvAnsInfoList {

    @Expose
    @SerializedName("dispSurvItemNm")
    public String dispSurvItemNm;

    @Expose
    @SerializedName("nrmCatAnsInfoList")
    public List<NrmCatAnsInfoList> nrmCatAnsInfoList;

    @Expose
    @SerializedName("prdasSurvTmplNo")
    public String prdasSurvTmplNo;

    @Expose
    @SerializedName("survAnsTotCnt")
    public String survAnsTotCnt;

    @Expose
    @SerializedName("survItemNm")
    public String survItemNm;

    /**
     * Truncation is applied on read only; the field itself keeps the full text from the JSON.
     */
    public String getDispSurvItemNm() {
        return TextFormatUtils.truncateName(this.dispSurvItemNm);
    }

    /**
     * Walks the whole list without stopping early, so if several entries are flagged the last
     * flagged one wins; a null or empty list, or no flagged entry, returns "".
     */
    public String getFirstAnswer(){
        String answer = "";
        if(nrmCatAnsInfoList != null && nrmCatAnsInfoList.size() > 0){
            for(NrmCatAnsInfoList list : nrmCatAnsInfoList){
                if(list.isPrdasAnsFstYn()){
                    answer = list.getAnsItemNm();
                }
            }
        }
        return answer;
    }

    /**
     * Same selection as getFirstAnswer, but "%" is always appended: a flagged rate "45" gives
     * "45%", and no flagged entry gives just "%".
     */
    public String getFirstRate(){
        String rate = "";
        if(nrmCatAnsInfoList != null && nrmCatAnsInfoList.size() > 0){
            for(NrmCatAnsInfoList list : nrmCatAnsInfoList){
                if(list.isPrdasAnsFstYn()){
                    rate = list.prdasAnsRate;
                }
            }
        }
        return rate+"%";
    }

    /**
     * Returns a new list, so nrmCatAnsInfoList keeps its order, but the entries are the same
     * objects and the flagged one keeps its rank of "0" afterwards. Null or empty input returns an
     * empty list.
     */
    public List<NrmCatAnsInfoList> getSortAnsList(){

        List<NrmCatAnsInfoList> list = new ArrayList<>();

        if(nrmCatAnsInfoList != null && nrmCatAnsInfoList.size() > 0){

            /*
            * 1위는 무조건 0으로
            * */

            for(NrmCatAnsInfoList sub : nrmCatAnsInfoList){
                // Writing "0" puts the flagged entry at the head of the sort; running this again
                // gives the same result.
                if(sub.isPrdasAnsFstYn())
                    sub.ansExpPrioRnk = "0";

                // All entries are collected; the first three are kept after sorting.
                list.add(sub);
            }

            /*
            * 1, 2, 3위
            * */

            Collections.sort(list, new Ascending());

            // subList is only a view, so it is copied into a new ArrayList; with 5 entries,
            // indices 0 to 2 are kept.
            if(list.size() > 3)
                list = new ArrayList<>(list.subList(0, 3));
        }
        return list;
    }

    /**
     * The count arrives as a string in the JSON and is converted on each call.
     */
    public int getSurvAnsTotcnt() {
        return StringUtils.parseIntSafe(this.survAnsTotCnt);
    }

    /**
     * Uses String.compareTo, so ranks are ordered by character: "0" comes before "1", which comes
     * before "2".
     */
    class Ascending implements Comparator<NrmCatAnsInfoList> {
        @Override
        public int compare(NrmCatAnsInfoList it0, NrmCatAnsInfoList it1) {
            return it0.ansExpPrioRnk.compareTo(it1.ansExpPrioRnk);
        }
    }

    public class NrmCatAnsInfoList {

        @Expose
        @SerializedName("ansExpPrioRnk")
        public String ansExpPrioRnk;

        @Expose
        @SerializedName("ansItemNm")
        public String ansItemNm;

        @Expose
        @SerializedName("prdasAnsCnt")
        public String prdasAnsCnt;

        @Expose
        @SerializedName("prdasAnsFstYn")
        public String prdasAnsFstYn;

        @Expose
        @SerializedName("prdasAnsRate")
        public String prdasAnsRate;

        @Expose
        @SerializedName("prdasAnsTmplSeq")
        public String prdasAnsTmlpSeq;

        public String getAnsItemNm() {
            return TextFormatUtils.truncateName(this.ansItemNm);
        }

        /**
         * The same rate as getAnsRate, but as an int for sizing rather than a string for display.
         */
        public int getAnsPercent(){
            return StringUtils.parseIntSafe(prdasAnsRate);
        }

        public String getAnsRate(){
            return prdasAnsRate+"%";
        }

        /**
         * Case-insensitive check with the literal first, so a null flag reads as false.
         */
        public boolean isPrdasAnsFstYn() {
            if ("Y".equalsIgnoreCase(this.prdasAnsFstYn)) {
                return true;
            }
            return false;
        }
    }
}
