/*
 * Text entry of a corner's content. A click on it opens its link through UrlEvent or in
 * SubWebActivity, and scrnOpenTpCd decides which.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import android.content.Context;
import android.content.Intent;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.link.UrlEvent;

public class DispConrContTxtInfoItem implements Serializable {
    public String contsNm;
    public String contsLnkUrl;
    public String contsRgbClorCd;
    public String expTrn;
    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;

    /**
     * Defaults are not selected and position -1; this class reads neither value.
     */
    public Boolean isSelected = false;
    public int position = -1;

    public void clickEvent(Context context) {
        // A null, blank or "#"-prefixed link (trimmed) counts as no link, so the click does nothing.
        if (contsLnkUrl == null || contsLnkUrl.trim().isEmpty() || contsLnkUrl.trim().startsWith("#")) {
            return;
        }
        DefineUrl.getBaseUrlNoLang(null, false);
        // Only the exact code "02" goes through UrlEvent. A null or any other code opens the
        // trimmed link in SubWebActivity under the "linkUrl" extra.
        if ("02".equals(scrnOpenTpCd)) {
            UrlEvent.handle(scrnOpenTpCd, contsLnkUrl.trim());
        } else {
            Intent in = new Intent(context, SubWebActivity.class);
            in.putExtra("linkUrl", contsLnkUrl.trim());
            context.startActivity(in);
        }
    }
}
