/*
 * Serializable text entry of a display corner, with its name, link and colour code. clickEvent
 * turns a tap on the title into navigation, either through UrlEvent or by starting SubWebActivity
 * with the trimmed link.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import android.content.Context;
import android.content.Intent;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.common.AppContextHolder;

import java.io.Serializable;

import app.link.UrlEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispConrContTxtInfoItem implements Serializable {

    /**
     * Not read here; callers keep list selection state on the item.
     */
    public Boolean isSelected = false;
    /**
     * -1 marks an item that has not been given a position.
     */
    public int position = -1;
    public String contsNm;
    public String contsLnkUrl;
    public String expTrn;
    public String contsRgbClorCd;

    @Expose
    @SerializedName("scrnOpenTpCd")
    public String scrnOpenTpCd;

    //타이틀 클릭시 링크 이동
    public void clickEvent(Context context) {
        // Links that are null, blank or that start with "#" after trimming do nothing.
        if (contsLnkUrl != null && !contsLnkUrl.trim().isEmpty() && !contsLnkUrl.trim().startsWith("#")) {
            AppContextHolder.getBaseUrl(null, false);
            // Open type "02" goes through UrlEvent; any other value, including null, opens
            // SubWebActivity.
            if ("02".equals(scrnOpenTpCd)) {
                UrlEvent.openLink(scrnOpenTpCd, contsLnkUrl.trim());
            } else {
                Intent intent = new Intent(context, SubWebActivity.class);
                // Extra key "linkUrl" is the same one DispConrInfo.sendSubWeb uses for
                // SubWebActivity.
                intent.putExtra("linkUrl", contsLnkUrl.trim());
                context.startActivity(intent);
            }
        }
    }
}
