/*
 * Holds eleven string flags for a product, each mapped by Gson from the JSON key with the same
 * name, and is Serializable so the whole set can be passed between components. Nothing here
 * interprets the values: getters return exactly what was parsed or last set, and setters overwrite
 * without checks.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrdTpFlg implements Serializable{

    @Expose
    @SerializedName("bestYn")
    private String bestYn;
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
     * A key absent from the JSON leaves its field null, so callers comparing a flag against a
     * literal should call equals on the literal to avoid a NullPointerException.
     */
    public String getBestYn() {
        return bestYn;
    }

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
     * Setters take any string, including null or an empty string, and store it unchanged; later
     * getter calls see the new value.
     */
    public void setBestYn(String bestYn) {
        this.bestYn = bestYn;
    }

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
