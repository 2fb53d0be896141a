/*
 * Describes one suggested brand as a list item with view type 1108.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import java.util.List;

public class EvtTripTalkSgstBrndList implements ListViewType {

    public List<BrndImgList> brndImgLst;
    public String brndNm;
    public String brndNo;
    public String brndSubNm;
    public String usrNo;

    /**
     * Returns "" for a null or empty list; otherwise joins the first entry's imgPath and
     * imgSysFileNm with no separator, so "/img/" and "a.png" give "/img/a.png", and a null part
     * becomes "null".
     */
    public String getImgUrl(){
        if(brndImgLst == null || brndImgLst.size() == 0){
            return "";
        }
        return brndImgLst.get(0).imgPath + brndImgLst.get(0).imgSysFileNm;
    }

    class BrndImgList {
        public String imgFileNm;
        public String imgPath;
        public String imgSysFileNm;
    }

    @Override
    public int getItemViewType() {
        return 1108;
    }
}
