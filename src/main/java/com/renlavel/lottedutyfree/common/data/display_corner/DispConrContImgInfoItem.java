/*
 * Serializable image content of a display corner that builds its full image URL and decides
 * whether it can be tapped.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import android.text.TextUtils;

import java.io.Serializable;

@SuppressWarnings("all")
public class DispConrContImgInfoItem implements Serializable {
    public String contsDesc,contsLnkUrl,scrnOpenTpCd,contsAsstNm,contsImgFilePathNm,contsImgSysFileNm;

    /**
     * Plain concatenation with no separator: path "a/", file path "b/" and file name "c.jpg" give
     * "a/b/c.jpg"; a null part becomes the text "null".
     */
    public String getImgUrl(String path){
        return path + this.contsImgFilePathNm + this.contsImgSysFileNm;
    }

    /**
     * True only when both the link URL and the open-type code are non-null and non-empty.
     */
    public boolean isClickAble(){
        return !TextUtils.isEmpty(contsLnkUrl)&&!TextUtils.isEmpty(scrnOpenTpCd);
    }
}
