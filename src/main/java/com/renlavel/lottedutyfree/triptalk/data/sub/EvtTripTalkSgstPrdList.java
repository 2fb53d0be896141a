package com.renlavel.lottedutyfree.triptalk.data.sub;

public class EvtTripTalkSgstPrdList implements ListViewType {

    public String adltPrdYn;
    public String brndNm;
    public String brndNmGlbl;
    public String brndNo;
    /**
     * This field uses the common.data.sub_data PrdMastImg type (the built copy, with getImgUrl), not the one in this package.
     */
    public com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg prdMastImg;
    public String prdNm;
    public String prdNo;
    public String prdOptNo;
    public String prdTpSctCd;
    public String soYn;

    @Override
    public int getItemViewType() {
        // Must differ from the 1108 of EvtTripTalkSgstBrndList.
        return 1107;
    }
}
