/*
 * Describes one display content image entry that Gson maps: file names, a link URL, a colour code,
 * display times and a screen-open type code. It also handles a tap on that entry. clickEvent reads
 * contsLnkUrl and scrnOpenTpCd and either hands the link to UrlEvent or opens it in
 * SubWebActivity. The fields are public and also have getters and setters, so they can be changed
 * through either path.
 */
package com.renlavel.lottedutyfree.main.maincommon.data.dto.close;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.link.UrlEvent;

/**
 * 전시 컨텐츠 이미지 정보
 */
public class DispConrContImgInfoList {

    @Expose
    @SerializedName("contsAsstNm")
    public String contsAsstNm;
    @Expose
    @SerializedName("contsDesc")
    public String contsDesc;
    @Expose
    @SerializedName("contsImgFileNm")
    public String contsImgFileNm;
    @Expose
    @SerializedName("contsImgFilePathNm")
    public String contsImgFilePathNm;
    @Expose
    @SerializedName("contsImgSysFileNm")
    public String contsImgSysFileNm;
    /**
     * The getter returns this value untrimmed, while clickEvent trims it, so callers comparing
     * URLs may see leading or trailing spaces.
     */
    @Expose
    @SerializedName("contsLnkUrl")
    public String contsLnkUrl;
    @Expose
    @SerializedName("contsNm")
    public String contsNm;
    @Expose
    @SerializedName("contsRgbClorCd")
    public String contsRgbClorCd;
    @Expose
    @SerializedName("contsTgtNo")
    public String contsTgtNo;                   // 전체관리 코드 구분 및 컨텐츠 상세 조회용 데이터
    @Expose
    @SerializedName("dispEndDtime")
    public String dispEndDtime;
    @Expose
    @SerializedName("dispStrtDtime")
    public String dispStrtDtime;
    @Expose
    @SerializedName("expTrn")
    public String expTrn;
    /**
     * clickEvent reads this value: only the exact string "02" sends the link to UrlEvent, and null
     * or any other value opens SubWebActivity.
     */
    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;


    /**
     * Does nothing when contsLnkUrl is null or empty; otherwise it trims the URL and routes it by
     * scrnOpenTpCd. Example: scrnOpenTpCd "02" with contsLnkUrl " /event " calls
     * UrlEvent.openLink("02", "/event"). With "01" or null, it starts SubWebActivity with the
     * extra linkUrl="/event".
     */
    public void clickEvent(Context context) {
        // The emptiness check runs before trim, so a URL made only of spaces passes and is sent on
        // as an empty string.
        if (TextUtils.isEmpty(contsLnkUrl))
            return;
        DefineUrl.getBaseUrlNoLang(null, false);
        if ("02".equals(scrnOpenTpCd)) {
            UrlEvent.openLink(scrnOpenTpCd, contsLnkUrl.trim());
        } else {
            // The trimmed URL travels under the extra key linkUrl, so renaming that key changes
            // what the started activity receives.
            Intent intent = new Intent(context, SubWebActivity.class);
            intent.putExtra("linkUrl", contsLnkUrl.trim());
            context.startActivity(intent);
        }
    }

    public String getContsAsstNm() {
        return contsAsstNm;
    }

    public String getContsDesc() {
        return contsDesc;
    }

    public String getContsImgFileNm() {
        return contsImgFileNm;
    }

    public String getContsImgFilePathNm() {
        return contsImgFilePathNm;
    }

    public String getContsImgSysFileNm() {
        return contsImgSysFileNm;
    }

    public String getContsLnkUrl() {
        return contsLnkUrl;
    }

    public String getContsNm() {
        return contsNm;
    }

    public String getContsRgbClorCd() {
        return contsRgbClorCd;
    }

    public String getContsTgtNo() {
        return contsTgtNo;
    }

    public String getDispEndDtime() {
        return dispEndDtime;
    }

    public String getDispStrtDtime() {
        return dispStrtDtime;
    }

    public String getExpTrn() {
        return expTrn;
    }

    public String getScrnOpenTpCd() {
        return scrnOpenTpCd;
    }

    /**
     * Setters replace fields in place with no checks, and setting contsLnkUrl or scrnOpenTpCd
     * changes what the next clickEvent does.
     */
    public void setContsAsstNm(String contsAsstNm) {
        this.contsAsstNm = contsAsstNm;
    }

    public void setContsDesc(String contsDesc) {
        this.contsDesc = contsDesc;
    }

    public void setContsImgFileNm(String contsImgFileNm) {
        this.contsImgFileNm = contsImgFileNm;
    }

    public void setContsImgFilePathNm(String contsImgFilePathNm) {
        this.contsImgFilePathNm = contsImgFilePathNm;
    }

    public void setContsImgSysFileNm(String contsImgSysFileNm) {
        this.contsImgSysFileNm = contsImgSysFileNm;
    }

    public void setContsLnkUrl(String contsLnkUrl) {
        this.contsLnkUrl = contsLnkUrl;
    }

    public void setContsNm(String contsNm) {
        this.contsNm = contsNm;
    }

    public void setContsRgbClorCd(String contsRgbClorCd) {
        this.contsRgbClorCd = contsRgbClorCd;
    }

    public void setContsTgtNo(String contsTgtNo) {
        this.contsTgtNo = contsTgtNo;
    }

    public void setDispEndDtime(String dispEndDtime) {
        this.dispEndDtime = dispEndDtime;
    }

    public void setDispStrtDtime(String dispStrtDtime) {
        this.dispStrtDtime = dispStrtDtime;
    }

    public void setExpTrn(String expTrn) {
        this.expTrn = expTrn;
    }

    public void setScrnOpenTpCd(String scrnOpenTpCd) {
        this.scrnOpenTpCd = scrnOpenTpCd;
    }
}
