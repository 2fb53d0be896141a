/*
 * Maps the list-screen response. The outer object holds one DTO, and that DTO gathers the board
 * list, notices, hashtags, recommendations, banners, paging and processing result, which Gson
 * fills from matching keys. Most list fields start as null and stay null when their key is
 * missing, while the activity, terms-agreement and POS fields start with empty objects, so their
 * getters return non-null in that case. Four fields (the activity, terms agreement, notice and
 * notice list) have getters but no setters, so only deserialization sets them.
 */
package com.renlavel.lottedutyfree.triptalk.data.sub;

import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivity;

import com.renlavel.lottedutyfree.triptalk.data.dto.main.EventTripTalkBannerList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;

import java.util.ArrayList;
import java.util.List;

/**
 * 트립톡 리스트 화면 조회
 */
public class EvtTripTalkList {

    @SerializedName("evtTripTalkListRsltResDTO")
    @Expose
    private EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO;

    /**
     * Despite its name, this getter returns the single response DTO, not a list; it is null when
     * the key is missing.
     */
    public EvtTripTalkListRsltResDTO getEvtTripTalkDtoList() {
        return evtTripTalkListRsltResDTO;
    }

    /**
     * As a static nested class with an implicit no-argument constructor, it can be created without
     * an outer instance. Gson builds it through that constructor, so the field initializers below
     * run before any keys are applied.
     */
    public static class EvtTripTalkListRsltResDTO {

        @SerializedName("pagingInfo")
        @Expose
        private pagingInfo pagingInfo;
        @SerializedName("procRslt")
        @Expose
        private ProcRslt procRslt;

        /**
         * 해시태그 관리 리스트
         */
        @SerializedName("evtTripTalkHashtagExpMgmtList")
        @Expose
        private List<EvtTripTalkHashtagExpMgmtList> evtTripTalkHashtagExpMgmtList = null;

        /**
         * 트립톡 리스트
         */
        @SerializedName("evtTripTalkBbList")
        @Expose
        private List<EvtTripTalkBbList> evtTripTalkBbList = null;

        /**
         * 트립톡 참여 활동 조회
         */
        @SerializedName("eventTripTalkMyActivity")
        @Expose
        private EventTripTalkMyActivity eventTripTalkMyActivity = new EventTripTalkMyActivity();

        /**
         * 트립톡 회원 참여 약관 동의 여부
         */
        @SerializedName("evtTripTalkMbJoinAgr")
        @Expose
        private EvtTripTalkMbJoinAgr evtTripTalkMbJoinAgr = new EvtTripTalkMbJoinAgr();

        /**
         * Notices use the same element class as the main board list, so one parsing model serves
         * both keys.
         */
        @SerializedName("evtTripTalkNtcList")
        @Expose
        private List<EvtTripTalkBbList> evtTripTalkNtcList = null;

        /**
         * 트립톡 공지사항
         */
        @SerializedName("evtTripTalkNtc")
        @Expose
        private EvtTripTalkNtc evtTripTalkNtc = null;

        @SerializedName("evtTripTalkPlrtyPlcSumList")
        @Expose
        private List<EvtTripTalkPlrtyPlcSumList> evtTripTalkPlrtyPlcSumList = null;

        /**
         * 트립톡 상품 추천 조회
         */
        @SerializedName("evtTripTalkSgstPrdList")
        @Expose
        private List<EvtTripTalkSgstPrdList> evtTripTalkSgstPrdList = null;

        /**
         * 트립톡 브랜드 추천 조회
         */
        @SerializedName("evtTripTalkSgstBrndList")
        @Expose
        private List<EvtTripTalkSgstBrndList> evtTripTalkSgstBrndList = null;

        /**
         * 트립톡 검색 리스트 조회
         */
        @SerializedName("evtTripTalkBbSearchList")
        @Expose
        private List<EvtTripTalkBbSearchList> evtTripTalkBbSearchList = null;

        @SerializedName("evtTripTalkMyLbeanInfoList")
        private List<EvtTripTalkMyLbeanInfoList> evtTripTalkMyLbeanInfoList = null;

        /**
         * 이벤트 상단 배너 영역 조회
         */
        @SerializedName("evtTrtBannerDisplayList")
        private List<EvtTripTalkMyLbeanInfoList> evtTrtBannerDisplayList = null;

        /**
         * 이벤트 배너 조회
         */
        @SerializedName("eventTripTalkBannerList")
        private List<EventTripTalkBannerList> eventTripTalkBannerList = null;

        /**
         * 트립톡 POS 부가 정보
         */
        @SerializedName("evtTripTalkPosList")
        private List<EvtTripTalkPosList> evtTripTalkPosList = new ArrayList<EvtTripTalkPosList>();

        public List<EventTripTalkBannerList> getEventTripTalkBannerList() {
            return eventTripTalkBannerList;
        }

        /**
         * Returns the preset empty object when the response omits this key. An explicit JSON null
         * replaces that object, so a null result is still possible.
         */
        public EventTripTalkMyActivity getEventTripTalkMyActivity() {
            return eventTripTalkMyActivity;
        }

        /**
         * Returns null, not an empty list, when the response has no such key, so check before
         * iterating.
         */
        public List<EvtTripTalkBbList> getEvtTripTalkBbList() {
            return evtTripTalkBbList;
        }

        public List<EvtTripTalkBbSearchList> getEvtTripTalkBbSearchList() {
            return evtTripTalkBbSearchList;
        }

        public List<EvtTripTalkHashtagExpMgmtList> getEvtTripTalkHashtagExpMgmtList() {
            return evtTripTalkHashtagExpMgmtList;
        }

        /**
         * Follows the same default rule as the activity getter: non-null if the key is missing,
         * null only if the JSON sends null.
         */
        public EvtTripTalkMbJoinAgr getEvtTripTalkMbJoinAgr() {
            return evtTripTalkMbJoinAgr;
        }

        public List<EvtTripTalkMyLbeanInfoList> getEvtTripTalkMyLbeanInfoList() {
            return evtTripTalkMyLbeanInfoList;
        }

        public EvtTripTalkNtc getEvtTripTalkNtc() {
            return evtTripTalkNtc;
        }

        public List<EvtTripTalkBbList> getEvtTripTalkNtcList() {
            return evtTripTalkNtcList;
        }

        public List<EvtTripTalkPlrtyPlcSumList> getEvtTripTalkPlrtyPlcSumList() {
            return evtTripTalkPlrtyPlcSumList;
        }

        /**
         * Starts as an empty ArrayList, so a response without this key gives callers an empty list
         * rather than null.
         */
        public List<EvtTripTalkPosList> getEvtTripTalkPosList() {
            return evtTripTalkPosList;
        }

        public List<EvtTripTalkSgstBrndList> getEvtTripTalkSgstBrndList() {
            return evtTripTalkSgstBrndList;
        }

        public List<EvtTripTalkSgstPrdList> getEvtTripTalkSgstPrdList() {
            return evtTripTalkSgstPrdList;
        }

        /**
         * The banner display list shares the element class EvtTripTalkMyLbeanInfoList with the
         * list above, so both keys parse into the same shape.
         */
        public List<EvtTripTalkMyLbeanInfoList> getEvtTrtBannerDisplayList() {
            return evtTrtBannerDisplayList;
        }

        public pagingInfo getPagingInfo() {
            return pagingInfo;
        }

        public ProcRslt getProcRslt() {
            return procRslt;
        }

        /**
         * Setters store the caller's list reference without copying, so later changes to that list
         * show through the matching getter.
         */
        public void setEventTripTalkBannerList(List<EventTripTalkBannerList> eventTripTalkBannerList) {
            this.eventTripTalkBannerList = eventTripTalkBannerList;
        }

        public void setEvtTripTalkBbList(List<EvtTripTalkBbList> evtTripTalkBbList) {
            this.evtTripTalkBbList = evtTripTalkBbList;
        }

        public void setEvtTripTalkBbSearchList(List<EvtTripTalkBbSearchList> evtTripTalkBbSearchList) {
            this.evtTripTalkBbSearchList = evtTripTalkBbSearchList;
        }

        public void setEvtTripTalkHashtagExpMgmtList(List<EvtTripTalkHashtagExpMgmtList> evtTripTalkHashtagExpMgmtList) {
            this.evtTripTalkHashtagExpMgmtList = evtTripTalkHashtagExpMgmtList;
        }

        public void setEvtTripTalkMyLbeanInfoList(List<EvtTripTalkMyLbeanInfoList> evtTripTalkMyLbeanInfoList) {
            this.evtTripTalkMyLbeanInfoList = evtTripTalkMyLbeanInfoList;
        }

        public void setEvtTripTalkPlrtyPlcSumList(List<EvtTripTalkPlrtyPlcSumList> evtTripTalkPlrtyPlcSumList) {
            this.evtTripTalkPlrtyPlcSumList = evtTripTalkPlrtyPlcSumList;
        }

        /**
         * Passing null here replaces the empty default, after which getEvtTripTalkPosList returns
         * null.
         */
        public void setEvtTripTalkPosList(List<EvtTripTalkPosList> evtTripTalkPosList) {
            this.evtTripTalkPosList = evtTripTalkPosList;
        }

        public void setEvtTripTalkSgstBrndList(List<EvtTripTalkSgstBrndList> evtTripTalkSgstBrndList) {
            this.evtTripTalkSgstBrndList = evtTripTalkSgstBrndList;
        }

        public void setEvtTripTalkSgstPrdList(List<EvtTripTalkSgstPrdList> evtTripTalkSgstPrdList) {
            this.evtTripTalkSgstPrdList = evtTripTalkSgstPrdList;
        }

        public void setEvtTrtBannerDisplayList(List<EvtTripTalkMyLbeanInfoList> evtTrtBannerDisplayList) {
            this.evtTrtBannerDisplayList = evtTrtBannerDisplayList;
        }

        public void setPagingInfo(pagingInfo pagingInfo) {
            this.pagingInfo = pagingInfo;
        }

        public void setProcRslt(ProcRslt procRslt) {
            this.procRslt = procRslt;
        }
    }
}
