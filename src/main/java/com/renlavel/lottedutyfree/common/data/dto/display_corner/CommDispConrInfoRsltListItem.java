/*
 * Holds a corner's template number, hide flag and content list, and gives access to the image
 * entries nested inside that content list.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import java.util.List;

public class CommDispConrInfoRsltListItem {
    public String dispConrTmplNo;
    public String conrHideYn;
    public List<DispConrContInfoItem> dispConrContInfoLst;

    /**
     * Throws if either index is out of range or if the content list is null, so run
     * isNullFabBanner first.
     */
    public DispConrContImgInfoItem getFabBannerImgInfoItem(int index, int position) {
        return dispConrContInfoLst.get(index).dispConrContImgInfoList.get(position);
    }


    /**
     * Returns true when the template number differs, or when the first content's image list is
     * absent or empty. It returns false only on a match that has images, and this.dispConrTmplNo
     * must not be null.
     */
    public boolean isNullFabBanner(String dispConrTmplNo) {
        if (this.dispConrTmplNo.equals(dispConrTmplNo)) {
            return dispConrContInfoLst == null
                    || dispConrContInfoLst.isEmpty()
                    || dispConrContInfoLst.get(0).dispConrContImgInfoList == null
                    || dispConrContInfoLst.get(0).dispConrContImgInfoList.isEmpty();
        }
        return true;
    }
}
