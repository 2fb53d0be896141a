/*
 * Code entry shaped like SearchResultFive with an added cdDesc description field. Every String
 * value arrives through the constructor, and the checked flag starts as false and changes only
 * through setChecked.
 */
package com.renlavel.lottedutyfree.search.detailsearch.model;

public class SearchResultSix {
    private String comGrpCd;
    private String comCdTrns;
    private String dtlAplyStrtDtime;
    private String cdDesc;
    private String comGrpCdTrns;
    private String comCd;
    private boolean isChecked;

    /**
     * Argument order: comCdTrns, comGrpCd, cdDesc, dtlAplyStrtDtime, comCd, comGrpCdTrns. All six
     * are Strings, so swapping two of them still compiles and stores the values in the wrong
     * fields.
     */
    public SearchResultSix(String comCdTrns, String comGrpCd, String cdDesc, String dtlAplyStrtDtime, String comCd, String comGrpCdTrns) {
        this.comCdTrns = comCdTrns;
        this.comGrpCd = comGrpCd;
        this.cdDesc = cdDesc;
        this.dtlAplyStrtDtime = dtlAplyStrtDtime;
        this.comCd = comCd;
        this.comGrpCdTrns = comGrpCdTrns;
    }

    public String getComCdTrns() {
        return comCdTrns;
    }

    public void setComCdTrns(String comCdTrns) {
        this.comCdTrns = comCdTrns;
    }

    public String getComGrpCd() {
        return comGrpCd;
    }

    public void setComGrpCd(String comGrpCd) {
        this.comGrpCd = comGrpCd;
    }

    public String getCdDesc() {
        return cdDesc;
    }

    public void setCdDesc(String cdDesc) {
        this.cdDesc = cdDesc;
    }

    public String getDtlAplyStrtDtime() {
        return dtlAplyStrtDtime;
    }

    public void setDtlAplyStrtDtime(String dtlAplyStrtDtime) {
        this.dtlAplyStrtDtime = dtlAplyStrtDtime;
    }

    public String getComCd() {
        return comCd;
    }

    public void setComCd(String comCd) {
        this.comCd = comCd;
    }

    public String getComGrpCdTrns() {
        return comGrpCdTrns;
    }

    public void setComGrpCdTrns(String comGrpCdTrns) {
        this.comGrpCdTrns = comGrpCdTrns;
    }

    /**
     * Returns false until setChecked(true) is called, since no constructor argument sets it.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
