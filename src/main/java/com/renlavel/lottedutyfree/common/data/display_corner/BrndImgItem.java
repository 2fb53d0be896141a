/*
 * Plain serializable holder for two pairs of brand image file names and paths.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import java.io.Serializable;

public class BrndImgItem implements Serializable {

    public String imgSysFileNm;
    public String imgSysFileNmA;
    public String imgPath;
    public String imgPathA;

}
