/*
 * Public-field event record with a list of EventDisplayImage; getEventDisplayImageByType returns
 * the first image whose type code matches, ignoring case, or null.
 */
package com.renlavel.lottedutyfree.common.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

public class EventDisplayCont {

    public String evtDispNo;
    public String evtDispTpCd;
    public String evtDispNm;
    public String evtStrtDtime;
    public String evtEndDtime;
    public String dispTit;
    public String dispSubTit;
    public List<EventDisplayImage> eventDisplayImageList;

    @Nullable
    public EventDisplayImage getEventDisplayImageByType(@NonNull String evtDispImgTpCd){
        // A null or empty list returns null at once, so callers always need a null check on the
        // result.
        if (eventDisplayImageList == null || eventDisplayImageList.size() == 0){
            return null;
        }

        for (EventDisplayImage eventDisplayImage : eventDisplayImageList) {
            // Images with a null or empty code are skipped; a lookup for "a" matches an image
            // coded "A", and the first match wins.
            if (!TextUtils.isEmpty(eventDisplayImage.evtDispImgTpCd) && eventDisplayImage.evtDispImgTpCd.equalsIgnoreCase(evtDispImgTpCd)){
                return eventDisplayImage;
            }
        }

        return null;
    }
}
