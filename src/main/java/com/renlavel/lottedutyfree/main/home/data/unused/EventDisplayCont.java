/*
 * Event display content record whose helper finds the first image with a given type code.
 */
package com.renlavel.lottedutyfree.main.home.data.unused;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.main.home.data.EventDisplayImage;

import java.util.List;

/***
 * 이벤트 전시 컨텐츠
 */
public class EventDisplayCont {
    public String evtDispTpCd;
    public String evtDispNo;
    public String evtDispNm;
    public String evtStrtDtime;
    public String evtEndDtime;
    public String dispTit;
    public String dispSubTit;

    public List<EventDisplayImage> eventDisplayImageList;

    @Nullable
    public EventDisplayImage getEventDisplayImageByType(@NonNull String evtDispImgTpCd) {
        // A null or empty image list returns null without looping.
        if (eventDisplayImageList == null || eventDisplayImageList.size() == 0) {
            return null;
        }

        for (EventDisplayImage eventDisplayImage : eventDisplayImageList) {
            if (TextUtils.isEmpty(eventDisplayImage.evtDispImgTpCd)) {
                continue;
            }
            // Matching is case-insensitive and the first match wins. With codes "", "main" and
            // "MAIN", a query of "Main" skips the empty one and returns the second.
            if (eventDisplayImage.evtDispImgTpCd.equalsIgnoreCase(evtDispImgTpCd)) {
                return eventDisplayImage;
            }
        }

        // Reached when no entry matches.
        return null;
    }
}
