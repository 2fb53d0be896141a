/*
 * Gson model of one displayed content item (image paths, link, colour code, display window) whose
 * open method sends the link either to a result event or to a sub web screen, chosen by
 * screenOpenType.
 */
package com.renlavel.lottedutyfree.home.corner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.locale.UrlBuilder;
import com.renlavel.lottedutyfree.popup.event.ResultEvent;

public class CornerContent {

    @SerializedName("dispStrtDtime")
    @Expose
    public String dispStartTime;
    @SerializedName("contsDesc")
    @Expose
    public String description;
    @SerializedName("expTrn")
    @Expose
    public String expTrn;
    @SerializedName("dispEndDtime")
    @Expose
    public String dispEndTime;
    @SerializedName("contsLnkUrl")
    @Expose
    public String linkUrl;
    @SerializedName("contsImgFilePathNm")
    @Expose
    public String imagePath;
    @SerializedName("contsRgbClorCd")
    @Expose
    public String bgColor;
    @SerializedName("scrnOpenTpCd")
    @Expose
    public String screenOpenType;
    @SerializedName("contsTgtNo")
    @Expose
    public String targetNo;
    @SerializedName("contsImgFileNm")
    @Expose
    public String imageFileName;
    @SerializedName("contsAsstNm")
    @Expose
    public String assetName;
    @SerializedName("contsNm")
    @Expose
    public String contentName;
    @SerializedName("contsImgSysFileNm")
    @Expose
    public String imageSysFileName;

    public void open(Context ctx) {
        // linkUrl must be non-null here; a whitespace-only value such as " " passes this check and
        // is forwarded trimmed to an empty string.
        if (linkUrl.isEmpty()) {
            return;
        }
        UrlBuilder.getBaseUrl(null, false);
        // screen open type "02" is handed over as a result event instead of opening a sub web page
        if ("02".equals(screenOpenType)) {
            // The open type and the trimmed link become the event payload; nothing is started from
            // ctx on this branch.
            ResultEvent.postResultEvent(screenOpenType, linkUrl.trim());
        } else {
            // Every other open type, null included, opens SubWebActivity with the trimmed link
            // under the extra key "linkUrl".
            Intent intent = new Intent(ctx, SubWebActivity.class);
            intent.putExtra("linkUrl", linkUrl.trim());
            // The transition override comes right after startActivity so it applies to this
            // launch; ctx must be an Activity or the cast throws ClassCastException.
            ctx.startActivity(intent);
            ((Activity) ctx).overridePendingTransition(R.anim.hold_fade_in, R.anim.hold_fade_out);
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageSysFileName() {
        return imageSysFileName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Display start and end times are returned as the raw JSON strings, unparsed.
     */
    public String getDispEndTime() {
        return dispEndTime;
    }

    public String getDispStartTime() {
        return dispStartTime;
    }
}
