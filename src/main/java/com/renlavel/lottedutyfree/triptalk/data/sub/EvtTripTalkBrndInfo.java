/*
 * Brand data for one list row, with a fixed view type for list display and a helper that builds an
 * image location from the brand's image list.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import java.util.List;

public class EvtTripTalkBrndInfo implements ListViewType {

    public String brndNm;
    public String brndNo;
    public String brndSubNm;
    public String hgrnkBrndNo;
    public String mbrNo;
    public List<BrndImgList> brndImgLst;


    public String getImgUrl() {
        // Returns an empty string when the image list is null or empty. Otherwise only the first
        // image counts, and its path and system file name are joined with nothing between them, so
        // imgPath "/img/" and imgSysFileNm "b1.png" give "/img/b1.png".
        if (brndImgLst == null || brndImgLst.size() == 0) return "";
        return brndImgLst.get(0).imgPath + brndImgLst.get(0).imgSysFileNm;
    }

    @Override
    public int getItemViewType() {
        return 1108;
    }

    class BrndImgList {

        public String imgFileNm;
        public String imgPath;
        public String imgSysFileNm;
    }
}
