/*
 * Wraps one display-corner result and answers the screen's questions about its content. Content
 * comes in two shapes: a corner-level dispConrContInfoLst, where only the first entry is ever
 * read, and a grouped dispConrGrpInfoLst, where each group's matching entry with type code "07"
 * supplies images and the one with "05" supplies text. Counts treat an image as usable only when
 * both its path and its file name are non-empty, and URLs are built by joining the path and the
 * file name. getActualGrpInfoListByImg changes the group list in place, so group positions passed
 * in later refer to the filtered list.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContBrndInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;

import java.util.ArrayList;
import java.util.List;

public class DispConrInfoRsltListItem {
    /**
     * Must be set before any method is called, since every method reads through it without a null
     * check; the corner-level methods also require dispConrContInfoLst to be non-null.
     */
    public DispConrInfo dispConrInfo;

    /** Whether the corner holds anything to show (DispConrInfo.checkData). */
    public boolean checkData() {
        return dispConrInfo.checkData();
    }

    /**
     * Scans the whole list and keeps overwriting, so it returns the last match, not the first. For
     * type codes ["07", "05", "07"] and code "07" it returns the third item. It returns null when
     * nothing matches or the list is empty. Calling equals on the argument means a null contsTpCd
     * in an item just fails to match.
     */
    private DispConrContInfoItem getDispConrContInfoItem(String contsTpCd, List<DispConrContInfoItem> items) {
        DispConrContInfoItem lastMatch = null;
        for (DispConrContInfoItem item : items) {
            if (contsTpCd.equals(item.contsTpCd)) {
                lastMatch = item;
            }
        }
        return lastMatch;
    }

    /**
     * A group is kept only if it has a "07" entry whose first image has both a path and a file
     * name. It returns this so a call can be chained.
     */
    public DispConrInfoRsltListItem getActualGrpInfoListByImg() {
        if (dispConrInfo.dispConrGrpInfoLst == null)
        {
            return this;
        }
        // Failing groups are collected here and removed after the loop, because removing inside
        // the for-each would throw ConcurrentModificationException.
        List<DispConrGrpInfoLstItem> removeInfoList = new ArrayList<>();
        //dispConrContInfoLst (07링크이미지류)
        for (DispConrGrpInfoLstItem item : dispConrInfo.dispConrGrpInfoLst) {

            DispConrContInfoItem conInfo = null;
            if (item.dispConrContInfoLst != null) {
                conInfo = getDispConrContInfoItem("07", item.dispConrContInfoLst);
            }
            if (conInfo == null) {
                removeInfoList.add(item);
                continue;
            }

            if (conInfo.dispConrContImgInfoList == null) {
                removeInfoList.add(item);
                continue;
            }
            if (conInfo.dispConrContImgInfoList.size() <= 0) {
                removeInfoList.add(item);
                continue;
            }

            // Only the first image decides. Later valid images in the same entry do not keep the
            // group.
            DispConrContImgInfoItem imgInfo = conInfo.dispConrContImgInfoList.get(0);

            if (TextUtils.isEmpty(imgInfo.contsImgFilePathNm) || TextUtils.isEmpty(imgInfo.contsImgSysFileNm)) {
                removeInfoList.add(item);
            }
        }
        dispConrInfo.dispConrGrpInfoLst.removeAll(removeInfoList);
        return this;
    }

    /**
     * Applies the same test as getActualGrpInfoListByImg but only counts, leaving the list
     * untouched. For groups A (valid image), B (no "07" entry) and C ("07" entry with an empty
     * image list), the result is 1.
     */
    public int getActualGrpInfoListSizeByImg() {
        if (dispConrInfo.dispConrGrpInfoLst == null) return 0;

        int checkListSize = 0;
        //dispConrContInfoLst (07링크이미지류)
        for (DispConrGrpInfoLstItem item : dispConrInfo.dispConrGrpInfoLst) {

            DispConrContInfoItem conInfo = null;
            if (item.dispConrContInfoLst != null) {
                conInfo = getDispConrContInfoItem("07", item.dispConrContInfoLst);
            }
            if (conInfo == null) {
                continue;
            }

            if (conInfo.dispConrContImgInfoList == null) {
                continue;
            }
            if (conInfo.dispConrContImgInfoList.size() <= 0) {
                continue;
            }

            DispConrContImgInfoItem imgInfo = conInfo.dispConrContImgInfoList.get(0);

            if (TextUtils.isEmpty(imgInfo.contsImgFilePathNm) || TextUtils.isEmpty(imgInfo.contsImgSysFileNm)) {
                continue;
            }

            checkListSize++;
        }
        return checkListSize;
    }


    /**
     * Counts the usable images of the first corner-level entry only, with no type-code check. For
     * images with (path, name) of ("/a/", "x.jpg"), ("", "y.jpg") and ("/b/", null), the result is
     * 1. It returns 0 when the list or that entry's image list is empty or missing.
     */
    public int getDispConrContImgLstSize() {
        int size = dispConrInfo.dispConrContInfoLst.size();
        int checkListSize = 0;
        if (size > 0) {

            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContImgInfoList == null) return 0;
            int listSize = item.dispConrContImgInfoList.size();
            if (listSize > 0) {
                for (DispConrContImgInfoItem imgItem : item.dispConrContImgInfoList) {
                    if (!TextUtils.isEmpty(imgItem.contsImgFilePathNm) && !TextUtils.isEmpty(imgItem.contsImgSysFileNm)) {
                        checkListSize++;
                    }
                }
            }
        }
        return checkListSize;
    }

    //브랜드 목록 반환
    public List<DispConrContBrndInfoItem> getBrandList() {
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContBrndInfoList != null && item.dispConrContBrndInfoList.size() > 0) {
                return item.dispConrContBrndInfoList;
            }
        }
        return new ArrayList<>();
    }

    //브랜드 목록 사이즈
    public int getBrandListSize() {
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContBrndInfoList != null && item.dispConrContBrndInfoList.size() > 0) {
                return item.dispConrContBrndInfoList.size();
            }
        }
        return 0;
    }
    /**
     * 컨텐츠이미지정보URL 반환
     */
    public String getContImgUrl(int index) {
        // The index is checked only against the list size, so a negative index throws from get.
        // Path "/img/" with name "a.jpg" gives "/img/a.jpg", and the parts are not checked for
        // emptiness.
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContImgInfoList != null && item.dispConrContImgInfoList.size() > 0) {
                if (index < item.dispConrContImgInfoList.size()) {
                    DispConrContImgInfoItem conrContImgInfoItem = item.dispConrContImgInfoList.get(index);
                    return conrContImgInfoItem.contsImgFilePathNm + conrContImgInfoItem.contsImgSysFileNm;
                }
            }
        }
        return "";
    }
    /**
     * 컨텐츠이미지정보 반환
     */
    public DispConrContImgInfoItem getContImgInfo(int index) {
        // Returns the image object itself, or null when the first entry has no images or the index
        // is too large.
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContImgInfoList != null && item.dispConrContImgInfoList.size() > 0) {
                if (index < item.dispConrContImgInfoList.size()) {
                    return item.dispConrContImgInfoList.get(index);
                }
            }
        }
        return null;
    }

    /**
     * 첫번째 링크 URL 반환
     */
    public String getFirstLnkUrl() {
        // Returns "" only when there is no image. If the first image has no link, its contsLnkUrl
        // value is returned as it is.
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContImgInfoList != null && item.dispConrContImgInfoList.size() > 0) {
                return item.dispConrContImgInfoList.get(0).contsLnkUrl;
            }
        }
        return "";
    }


    /**
     * 그룹별 첫번째 이미지(07) URL 반환
     */
    @Deprecated
    public String getGrpFirstImgUrl(int positionIndex) {
        // Same result as getGrpImgUrl(positionIndex, 0).
        return getGrpImgUrl(positionIndex, 0);
    }

    public DispConrContImgInfoItem getGrpFirstImgItem(int positionIndex) {
        return getGrpImgItem(positionIndex, 0);
    }

    public DispConrContImgInfoItem getGrpImgItem(int positionIndex, int itemIndex) {
        // positionIndex must be a valid index into a non-null dispConrGrpInfoLst, because unlike
        // itemIndex it is not range-checked. The images come from the last "07" entry, as chosen
        // by getDispConrContInfoItem.
        List<DispConrContInfoItem> items = dispConrInfo.dispConrGrpInfoLst.get(positionIndex).dispConrContInfoLst;

        DispConrContInfoItem conInfo = null;
        if (items != null) {
            conInfo = getDispConrContInfoItem("07", items);
        }
        if (conInfo != null) {
            if (conInfo.dispConrContImgInfoList != null) {
                int size = conInfo.dispConrContImgInfoList.size();
                if (size > 0) {
                    if (itemIndex < size) {
                        return conInfo.dispConrContImgInfoList.get(itemIndex);
                    }
                }
            }
        }
        return null;
    }

    public String getGrpImgUrl(int positionIndex, int itemIndex) {
        // Follows the same lookup as getGrpImgItem but joins the path and file name, returning ""
        // where that method returns null. An image with empty parts still yields a string here.
        List<DispConrContInfoItem> items = dispConrInfo.dispConrGrpInfoLst.get(positionIndex).dispConrContInfoLst;

        DispConrContInfoItem conInfo = null;
        if (items != null) {
            conInfo = getDispConrContInfoItem("07", items);
        }
        if (conInfo != null) {
            if (conInfo.dispConrContImgInfoList != null) {
                int size = conInfo.dispConrContImgInfoList.size();
                if (size > 0) {
                    if (itemIndex < size) {
                        DispConrContImgInfoItem infoItem = conInfo.dispConrContImgInfoList.get(itemIndex);
                        return infoItem.contsImgFilePathNm + infoItem.contsImgSysFileNm;
                    }
                }
            }
        }
        return "";
    }

    public String getGrpText(int positionIndex, int itemIndex) {
        // Reads the same group but takes the last "05" entry and returns the contsNm of its text
        // item at itemIndex, or "" when any level is missing.
        List<DispConrContInfoItem> items = dispConrInfo.dispConrGrpInfoLst.get(positionIndex).dispConrContInfoLst;

        DispConrContInfoItem conInfo = null;
        if (items != null) {
            conInfo = getDispConrContInfoItem("05", items); //05 = 제목
        }
        if (conInfo != null) {
            if (conInfo.dispConrContTxtInfoList != null) {
                int size = conInfo.dispConrContTxtInfoList.size();
                if (size > 0) {
                    if (itemIndex < size) {
                        return conInfo.dispConrContTxtInfoList.get(itemIndex).contsNm;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Title of the group's first text item, or "" when there is none.
     */
    public String getGrpFirstText(int positionIndex) {
        return getGrpText(positionIndex, 0);
    }

    /**
     * True as soon as the first corner-level entry has any image, even one with an empty path or
     * name, so it can be true while getDispConrContImgLstSize returns 0.
     */
    public boolean isExistSingleImgUrl() {
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContImgInfoList != null && item.dispConrContImgInfoList.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first image of the first corner-level entry, or null under the same conditions
     * that make isExistSingleImgUrl false.
     */
    public DispConrContImgInfoItem getSingleFirstImgInfo() {
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContImgInfoList != null && item.dispConrContImgInfoList.size() > 0) {
                return item.dispConrContImgInfoList.get(0);
            }
        }
        return null;
    }


    /**
     * 컨텐츠 이미지 반환
     */
    public String getSingleImgUrl() {
        // Joins the path and file name of that same first image, and returns "" when it is absent.
        int size = dispConrInfo.dispConrContInfoLst.size();
        if (size > 0) {
            DispConrContInfoItem item = dispConrInfo.dispConrContInfoLst.get(0);
            if (item.dispConrContImgInfoList != null && item.dispConrContImgInfoList.size() > 0) {
                DispConrContImgInfoItem firstItem = item.dispConrContImgInfoList.get(0);
                return firstItem.contsImgFilePathNm + firstItem.contsImgSysFileNm;
            }
        }
        return "";
    }

}
