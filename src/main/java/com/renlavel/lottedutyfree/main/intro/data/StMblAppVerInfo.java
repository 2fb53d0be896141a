/*
 * Carries version and update control values that Gson deserializes, each as a raw string described
 * by its Korean field note. Setters let code override every value after parsing except
 * splashChgTime.
 */
package com.renlavel.lottedutyfree.main.intro.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StMblAppVerInfo {
    @Expose
    @SerializedName("applyYn")
    private String applyYn;         //적용 여부

    @Expose
    @SerializedName("newVerVal")
    private String newVerVal;       //다운 받을 version

    @Expose
    @SerializedName("otsdLnkExpYn")
    private String otsdLnkExpYn;    // 딥링크 외부 페이지 추가 여부

    /**
     * This field has no setter, so only deserialization fills it, and getSplashChgTime carries the
     * same deprecation.
     */
    @Deprecated
    @Expose
    @SerializedName("splashChgTime")
    private String splashChgTime;   //splash 인트로 대기시간

    @Expose
    @SerializedName("updTpYn")
    private String updTpYn;         //업데이트 타입

    @Expose
    @SerializedName("useYn")
    private String useYn;           //차단(Y),업으데이트있음(N)

    public String getApplyYn() {
        return applyYn;
    }

    public String getNewVerVal() {
        return newVerVal;
    }

    public String getOtsdLnkExpYn() {
        return otsdLnkExpYn;
    }

    @Deprecated
    public String getSplashChgTime() {
        return splashChgTime;
    }

    public String getUpdTpYn() {
        return updTpYn;
    }

    public String getUseYn() {
        return useYn;
    }

    /**
     * Setters change this object in place, so every holder of the same instance sees the new
     * value.
     */
    public void setApplyYn(String applyYn) {
        this.applyYn = applyYn;
    }

    public void setNewVerVal(String newVerVal) {
        this.newVerVal = newVerVal;
    }

    public void setOtsdLnkExpYn(String otsdLnkExpYn) {
        this.otsdLnkExpYn = otsdLnkExpYn;
    }

    public void setUpdTpYn(String updTpYn) {
        this.updTpYn = updTpYn;
    }

    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }
}
