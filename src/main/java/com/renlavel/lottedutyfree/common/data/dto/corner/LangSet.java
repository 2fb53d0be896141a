/*
 * Holds one CornerInfo per language key (en, ja, ko, vi, tw and zh) as Gson reads them, and picks
 * one by language code. getCornerInfo compares the code against the Language enum and falls back
 * to the English block.
 */
package com.renlavel.lottedutyfree.common.data.dto.corner;

import com.renlavel.lottedutyfree.common.define.Language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LangSet {
    @Expose
    @SerializedName("en")
    private CornerInfo en;

    @Expose
    @SerializedName("ja")
    private CornerInfo ja;

    @Expose
    @SerializedName("ko")
    private CornerInfo ko;

    @Expose
    @SerializedName("vi")
    private CornerInfo vi;

    @Expose
    @SerializedName("tw")
    private CornerInfo tw;

    @Expose
    @SerializedName("zh")
    private CornerInfo zh;

    /**
     * Compares ignoring case, so if KOREA's code is "ko" then "KO" matches. Only Korea, Japan and
     * China are checked, so vi, tw or any other code returns en. A null langCode throws
     * NullPointerException, and the chosen block is null when the JSON lacked it.
     */
    public CornerInfo getCornerInfo(String langCode) {
        if (langCode.equalsIgnoreCase(Language.KOREA.getLangCode())) {
            return getKo();
        } else if (langCode.equalsIgnoreCase(Language.JAPAN.getLangCode())) {
            return getJa();
        } else if (langCode.equalsIgnoreCase(Language.CHINA.getLangCode())) {
            return getZh();
        } else {
            return getEn();
        }
    }

    public CornerInfo getEn() {
        return en;
    }

    public CornerInfo getJa() {
        return ja;
    }

    public CornerInfo getKo() {
        return ko;
    }

    public CornerInfo getVi() {
        return vi;
    }

    public CornerInfo getZh() {
        return zh;
    }

    public void setEn(CornerInfo en) {
        this.en = en;
    }

    public void setJa(CornerInfo ja) {
        this.ja = ja;
    }

    public void setKo(CornerInfo ko) {
        this.ko = ko;
    }

    public void setVi(CornerInfo vi) {
        this.vi = vi;
    }

    public void setZh(CornerInfo zh) {
        this.zh = zh;
    }

}
