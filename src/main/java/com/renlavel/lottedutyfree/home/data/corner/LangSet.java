/*
 * Maps six language codes to their CornerInfo, filled by Gson from the en, ja, ko, tw, vi and zh
 * keys, and picks one by code through getCornerInfo.
 */
package com.renlavel.lottedutyfree.home.data.corner;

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
    @SerializedName("tw")
    private CornerInfo tw;
    @Expose
    @SerializedName("vi")
    private CornerInfo vi;
    @Expose
    @SerializedName("zh")
    private CornerInfo zh;

    /**
     * Compares lang ignoring case, so KO gives ko, and any code that is not ko, ja, zh, tw or vi,
     * such as fr, falls back to en. A null lang throws NullPointerException because
     * equalsIgnoreCase is called on it. The result is null when the chosen language key was absent
     * from the JSON.
     */
    public CornerInfo getCornerInfo(String lang) {
        if(lang.equalsIgnoreCase("ko")) return getKo();
        else if(lang.equalsIgnoreCase("ja")) return getJa();
        else if(lang.equalsIgnoreCase("zh")) return getZh();
        else if(lang.equalsIgnoreCase("tw")) return getTw();
        else if(lang.equalsIgnoreCase("vi")) return getVi();
        else return getEn();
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

    public CornerInfo getTw() {
        return tw;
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

    public void setTw(CornerInfo tw) {
        this.tw = tw;
    }

    public void setVi(CornerInfo vi) {
        this.vi = vi;
    }

    public void setZh(CornerInfo zh) {
        this.zh = zh;
    }
}
