/*
 * Image file names, path and subtitle text for a brand.
 */
package com.renlavel.lottedutyfree.common.data.best;

public class BrandImage {
    public String imgSysFileNm;
    public String imgFileNm;
    public String imgPath;
    public String imgSubtTxt;
}
