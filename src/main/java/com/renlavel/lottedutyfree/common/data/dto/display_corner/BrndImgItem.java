/*
 * Serializable holder for two pairs of image path and system file name, one plain and one with the
 * A suffix.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import java.io.Serializable;

public class BrndImgItem implements Serializable{
    public String imgPath;
    public String imgSysFileNm;
    public String imgPathA;
    public String imgSysFileNmA;
}
