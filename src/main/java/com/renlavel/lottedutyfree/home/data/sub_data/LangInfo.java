/*
 * Gson-mapped language entry; it is Serializable so that getLocaleBundle can put a list of these
 * into a Bundle under lang_list.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LangInfo implements Serializable {
    @Expose
    @SerializedName("dispLangCd")
    public String dispLangCd;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("langNm")
    public String langNm;
}
