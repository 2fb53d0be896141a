/*
 * Holds ten string flags that Gson reads from a JSON object, one field per key, and returns
 * through plain getters and setters. No field is parsed or checked, so each value reaches callers
 * exactly as the JSON gave it, and callers must compare the strings themselves.
 */
package com.renlavel.lottedutyfree.home.data.best;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdTpFlg {
    @Expose
    @SerializedName("bf3hrshpYn")
    private String bf3hrshpYn;
    @Expose
    @SerializedName("cpnYn")
    private String cpnYn;
    @Expose
    @SerializedName("dfsOnlyYn")
    private String dfsOnlyYn;
    @Expose
    @SerializedName("gwpPrdYn")
    private String gwpPrdYn;
    @Expose
    @SerializedName("hotSaleYn")
    private String hotSaleYn;
    @Expose
    @SerializedName("ltOnlyBrndYn")
    private String ltOnlyBrndYn;
    @Expose
    @SerializedName("mblSpprYn")
    private String mblSpprYn;
    @Expose
    @SerializedName("newprdYn")
    private String newprdYn;
    @Expose
    @SerializedName("saleYn")
    private String saleYn;
    @Expose
    @SerializedName("svmnYn")
    private String svmnYn;

    /**
     * Getters return the raw field, which is null whenever the key was missing from the JSON or
     * was JSON null.
     */
    public String getBf3hrshpYn() {
        return bf3hrshpYn;
    }

    public String getCpnYn() {
        return cpnYn;
    }

    public String getDfsOnlyYn() {
        return dfsOnlyYn;
    }

    public String getGwpPrdYn() {
        return gwpPrdYn;
    }

    public String getHotSaleYn() {
        return hotSaleYn;
    }

    public String getLtOnlyBrndYn() {
        return ltOnlyBrndYn;
    }

    public String getMblSpprYn() {
        return mblSpprYn;
    }

    public String getNewprdYn() {
        return newprdYn;
    }

    public String getSaleYn() {
        return saleYn;
    }

    public String getSvmnYn() {
        return svmnYn;
    }

    /**
     * Gson sets fields directly by reflection, so these setters serve only code that builds or
     * edits an instance itself.
     */
    public void setBf3hrshpYn(String bf3hrshpYn) {
        this.bf3hrshpYn = bf3hrshpYn;
    }

    public void setCpnYn(String cpnYn) {
        this.cpnYn = cpnYn;
    }

    public void setDfsOnlyYn(String dfsOnlyYn) {
        this.dfsOnlyYn = dfsOnlyYn;
    }

    public void setGwpPrdYn(String gwpPrdYn) {
        this.gwpPrdYn = gwpPrdYn;
    }

    public void setHotSaleYn(String hotSaleYn) {
        this.hotSaleYn = hotSaleYn;
    }

    public void setLtOnlyBrndYn(String ltOnlyBrndYn) {
        this.ltOnlyBrndYn = ltOnlyBrndYn;
    }

    public void setMblSpprYn(String mblSpprYn) {
        this.mblSpprYn = mblSpprYn;
    }

    public void setNewprdYn(String newprdYn) {
        this.newprdYn = newprdYn;
    }

    public void setSaleYn(String saleYn) {
        this.saleYn = saleYn;
    }

    public void setSvmnYn(String svmnYn) {
        this.svmnYn = svmnYn;
    }
}
