/*
 * Plain holder of title image attributes: flag strings, a link, two pairs of path and file name, a
 * subtitle and expTrn text.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

public class TitImgInfo {
    public String imgseq;
    public String imgTpCd;
    public String dispYn;
    public String mastImgYn;
    public String popupYn;
    public String linkUrl;

    public String imgPath;
    public String imgSysFileNm;
    public String imgPathA;
    public String imgSysFileNmA;

    public String imgFileNm;
    public String imgSubtTxt;
    public String imgFileNmA;
    public String expTrn;
}
