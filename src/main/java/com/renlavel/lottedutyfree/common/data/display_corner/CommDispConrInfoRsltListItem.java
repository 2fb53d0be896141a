/*
 * Holds one display corner's template number, hide flag and content list, and answers whether its
 * floating banner has an image to show. isNullFabBanner checks that the template matches and that
 * the first content item carries images. getFabBannerImgInfoItem then reads an image by its two
 * list positions.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import java.util.List;

public class CommDispConrInfoRsltListItem {

    public List<DispConrContInfoItem> dispConrContInfoLst;
    public String conrHideYn;
    public String dispConrTmplNo;


    /**
     * Returns false only when the template number equals fabId and the first content item has a
     * non-empty image list. Any other case returns true, including a null or empty content list.
     */
    public boolean isNullFabBanner(String fabId) {
        if (dispConrTmplNo.equals(fabId) && dispConrContInfoLst != null && !dispConrContInfoLst.isEmpty()
                && dispConrContInfoLst.get(0).dispConrContImgInfoList != null && !dispConrContInfoLst.get(0).dispConrContImgInfoList.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Does no bounds checks, so callers should confirm with isNullFabBanner first; position 0, 0
     * is then known to exist.
     */
    public DispConrContImgInfoItem getFabBannerImgInfoItem(int dispConrContInfoPos, int dispConrContImgInfoPos) {
        return dispConrContInfoLst.get(dispConrContInfoPos).dispConrContImgInfoList.get(dispConrContImgInfoPos);
    }
}
