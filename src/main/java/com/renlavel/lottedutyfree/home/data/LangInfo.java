/*
 * A Gson-mapped, Java-serializable record of one language, holding its code, display code and name
 * as public string fields.
 */
package com.renlavel.lottedutyfree.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LangInfo implements Serializable{
    public LangInfo() {
    }

    @Expose
    @SerializedName("langCd")
    public String langCd;

    @Expose
    @SerializedName("dispLangCd")
    public String dispLangCd;

    @Expose
    @SerializedName("langNm")
    public String langNm;


}
