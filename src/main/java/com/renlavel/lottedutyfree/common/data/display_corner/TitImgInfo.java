/*
 * Plain holder for a corner title image's file names, paths, type, display flags, caption text and
 * link URL.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

public class TitImgInfo {

    public String imgFileNm;
    public String imgFileNmA;
    public String mastImgYn;
    public String imgSysFileNm;
    public String imgSysFileNmA;
    public String imgPath;
    public String imgTpCd;
    public String imgPathA;
    public String popupYn;
    public String imgseq;
    public String expTrn;
    public String imgSubtTxt;
    public String dispYn;
    public String linkUrl;

}
