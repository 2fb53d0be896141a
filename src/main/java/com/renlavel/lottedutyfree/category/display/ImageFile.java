/*
 * Gson model for an image given as a directory path and a stored file name, read separately.
 */
package com.renlavel.lottedutyfree.category.display;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageFile {

    @Expose
    @SerializedName("imgSysFileNm")
    public String imgSysFileNm;
    @Expose
    @SerializedName("imgPath")
    public String imgPath;

}
