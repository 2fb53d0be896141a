package com.renlavel.lottedutyfree.common.data.sub_data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class EventDisplayCont {
    public String evtDispNo;                    // 이벤트 전시 번호
    public String evtDispTpCd;                  // 이벤트 전시 유형 코드
    public String evtDispNm;                    // 이벤트 전시 명
    public String dispTit;                      // 전시 제목
    public String dispSubTit;                   // 전시 부제목
    public String evtStrtDtime;                 // 이벤트 시작 datetime
    public String evtEndDtime;                  // 이벤트 종료 datetime
    public List<EventDisplayImage> eventDisplayImageList;

    /**
     * 이미지 리스트 중 중에서 이미지 타입 코드가 지정된 타입에 해당하는 아이템을 반환해 주는 함수
     *
     * @param displayImageTypeCode 이미지 타입코드
     */
    @Nullable
    public EventDisplayImage getEventDisplayImageByType(@NonNull String displayImageTypeCode) {
        // Returns null both for a null or empty list and for no match, so callers cannot tell the
        // two cases apart.
        if (eventDisplayImageList == null || eventDisplayImageList.size() == 0) {
            return null;
        }

        for (EventDisplayImage item : eventDisplayImageList) {
            // Items with a null or empty type code are skipped. Matching ignores case, and when
            // codes repeat the first item in list order wins.
            if (!TextUtils.isEmpty(item.evtDispImgTpCd)
                    && item.evtDispImgTpCd.equalsIgnoreCase(displayImageTypeCode)) {
                return item;
            }
        }
        return null;
    }
}
