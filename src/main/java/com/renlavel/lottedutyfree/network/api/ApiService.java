/*
 * Declares HTTP endpoints that Retrofit turns into Call objects. Each annotation gives the verb
 * and a path; a path without a leading slash resolves against the base URL of the Retrofit that
 * creates the interface. Each @Body object is serialized to JSON by that Retrofit's converter, and
 * the response body is parsed into the Call's type argument. Nothing is sent until a returned Call
 * is executed or enqueued, and a Call runs only once, so sending the same request again needs
 * call.clone(). Every write method answers with CommonProcRslt, while several reads share
 * EvtTripTalkList as their model.
 */
package com.renlavel.lottedutyfree.network.api;

import com.renlavel.lottedutyfree.search.model.SearchResponse;
import com.renlavel.lottedutyfree.triptalk.data.CommonProcRslt;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbModData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkDclrInfoData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSchDetailListData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkInfoRsltResData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkListSrchCond;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkMyLbeanInfoData;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkMyListData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkReppleListData;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSrchCond;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtAwsTranscoderCmpltList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkCheckNtc;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkInfo;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkMainList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.sub.GetEvtTripTalkNtcList;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbCmntDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbCmntReg;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbComplete;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbReg;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbcRecommDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkBbcRecommReg;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkDel;
import com.renlavel.lottedutyfree.triptalk.data.sub.SetEvtTripTalkMbJoinAgr;
import com.renlavel.lottedutyfree.triptalk.data.sub.evtTripTalkListRsltResDTO;
import com.renlavel.lottedutyfree.triptalk.google.place.GooglePlaceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Trip talk calls of the screens that create it through the trip talk Retrofit instance
 * (Http.getRetrofitTripTalk). The paths are the trip talk paths of LDFService; each request class
 * GetEvtX / SetEvtX is posted to triptalk/GetEvtX.json / triptalk/SetEvtX.json.
 */
public interface ApiService {

    /**
     * The path is resolved against this interface's own base URL. It has the same path and
     * parameters as MainApi.getBasketCount. A null country or language is left out of the query
     * string.
     */
    @GET("footer/sub/getBaseketCnt.json")
    Call<Integer> getBasketCount(@Query("pCntry") String country, @Query("pLang") String language);

    /**
     * The main-screen list is parsed into the same EvtTripTalkList model as the plain list below,
     * so one model serves both.
     */
    @POST("triptalk/GetEvtTripTalkMainList.json")
    Call<EvtTripTalkList> getTripTalkMainList(@Body GetEvtTripTalkMainList body);

    /**
     * Only the request class and the path differ from the main list; the response model is shared.
     */
    @POST("triptalk/GetEvtTripTalkList.json")
    Call<EvtTripTalkList> getTripTalkList(@Body GetEvtTripTalkList body);

    /**
     * A single trip talk's details come back in their own result type rather than the shared list
     * model.
     */
    @POST("triptalk/GetEvtTripTalkInfo.json")
    Call<EvtTripTalkInfoRsltResData> getTripTalkInfo(@Body GetEvtTripTalkInfo body);

    /**
     * The body is an EvtTripTalkBbSearchData rather than a request class named after the path,
     * while the answer reuses EvtTripTalkList.
     */
    @POST("triptalk/GetEvtTripTalkBbSearchList.json")
    Call<EvtTripTalkList> searchTripTalkBoards(@Body EvtTripTalkBbSearchData body);

    /**
     * Takes the list search conditions as body and answers with its own detail-list model.
     */
    @POST("triptalk/GetEvtTripTalkBbSchDetailList.json")
    Call<EvtTripTalkBbSchDetailListData> getTripTalkBoardDetailList(@Body EvtTripTalkListSrchCond body);

    /**
     * The member's own activity is parsed into EvtTripTalkMyListData, not the shared list model.
     */
    @POST("triptalk/GetEvtTripTalkMyActivityList.json")
    Call<EvtTripTalkMyListData> getTripTalkMyActivityList(@Body GetEvtTripTalkMyActivityList body);

    @POST("triptalk/GetEvtTripTalkMyLbeanInfoList.json")
    Call<EvtTripTalkList> getTripTalkMyLbeanList(@Body EvtTripTalkMyLbeanInfoData body);

    /**
     * The notice list is another read that answers with the shared EvtTripTalkList.
     */
    @POST("triptalk/GetEvtTripTalkNtcList.json")
    Call<EvtTripTalkList> getTripTalkNoticeList(@Body GetEvtTripTalkNtcList body);

    /**
     * Unlike its neighbours, the method name repeats the path's name. It answers with the shared
     * list model.
     */
    @POST("triptalk/GetEvtTripTalkCheckNtc.json")
    Call<EvtTripTalkList> getEvtTripTalkCheckNtc(@Body GetEvtTripTalkCheckNtc body);

    /**
     * Reads the join agreement with a plain search condition as body; the write of the same
     * agreement follows.
     */
    @POST("triptalk/GetEvtTripTalkMbJoinAgr.json")
    Call<EvtTripTalkList> getTripTalkMemberJoinAgree(@Body EvtTripTalkSrchCond body);

    /**
     * A write: whether the server accepted it has to be read from the returned CommonProcRslt,
     * since a 2xx status alone does not carry that result.
     */
    @POST("triptalk/SetEvtTripTalkMbJoinAgr.json")
    Call<CommonProcRslt> registTripTalkMemberJoinAgree(@Body SetEvtTripTalkMbJoinAgr body);

    @POST("triptalk/SetEvtTripTalkBbReg.json")
    Call<CommonProcRslt> registTripTalkBoard(@Body SetEvtTripTalkBbReg body);

    /**
     * The body class is EvtTripTalkBbModData, while the path follows the SetEvt naming.
     */
    @POST("triptalk/SetEvtTripTalkBbMod.json")
    Call<CommonProcRslt> modifyTripTalkBoard(@Body EvtTripTalkBbModData body);

    /**
     * Retrofit applies this Content-Type to the serialized body, so unlike the other posts it goes
     * out as plain "application/json" without the charset parameter that the Gson converter sets.
     */
    @Headers({"Content-Type: application/json"})
    @POST("triptalk/SetEvtTripTalkBbComplete.json")
    Call<CommonProcRslt> completeTripTalkBoard(@Body SetEvtTripTalkBbComplete body);

    /**
     * Deletes a whole trip talk, whereas the next path deletes a board post.
     */
    @POST("triptalk/SetEvtTripTalkDel.json")
    Call<CommonProcRslt> deleteTripTalk(@Body SetEvtTripTalkDel body);

    /**
     * This method and setEvtTripTalkBbDel post the same body type to the same path, so they
     * produce identical requests.
     */
    @POST("triptalk/SetEvtTripTalkBbDel.json")
    Call<CommonProcRslt> deleteTripTalkBoard(@Body SetEvtTripTalkBbDel body);

    @POST("triptalk/SetEvtTripTalkBbDel.json")
    Call<CommonProcRslt> setEvtTripTalkBbDel(@Body SetEvtTripTalkBbDel body);

    /**
     * Adds a recommendation; the next method removes one on its own path with its own body class.
     */
    @POST("triptalk/SetEvtTripTalkBbcRecommReg.json")
    Call<CommonProcRslt> registTripTalkRecommend(@Body SetEvtTripTalkBbcRecommReg body);

    @POST("triptalk/SetEvtTripTalkBbcRecommDel.json")
    Call<CommonProcRslt> deleteTripTalkRecommend(@Body SetEvtTripTalkBbcRecommDel body);

    /**
     * The comment list of a post is parsed into EvtTripTalkReppleListData.
     */
    @POST("triptalk/GetEvtTripTalkBbCmntList.json")
    Call<EvtTripTalkReppleListData> getTripTalkReplyList(@Body GetEvtTripTalkBbCmntList body);

    /**
     * Registers a comment; deleting one goes through the next method.
     */
    @POST("triptalk/SetEvtTripTalkBbCmntReg.json")
    Call<CommonProcRslt> registTripTalkComment(@Body SetEvtTripTalkBbCmntReg body);

    @POST("triptalk/SetEvtTripTalkBbCmntDel.json")
    Call<CommonProcRslt> deleteTripTalkComment(@Body SetEvtTripTalkBbCmntDel body);

    /** Reports a post (target "B") or a comment (target "C"). */
    @POST("triptalk/SetEvtTripTalkDclrInfo.json")
    Call<CommonProcRslt> reportTripTalk(@Body EvtTripTalkDclrInfoData body);

    /**
     * The completed transcodes are parsed into evtTripTalkListRsltResDTO rather than the shared
     * list model.
     */
    @POST("triptalk/GetEvtAwsTranscoderCmpltList.json")
    Call<evtTripTalkListRsltResDTO> getTranscoderCompleteList(@Body GetEvtAwsTranscoderCmpltList body);

    /** Google Places text search; the absolute URL leaves the trip talk base URL aside. */
    @GET("https://maps.googleapis.com/maps/api/place/textsearch/json")
    Call<GooglePlaceResponse> searchPlaces(@Query("query") String query, @Query("pagetoken") String nextPageToken);

    /** The product search of search/tabSearchAjax.json (LDFService.getTabSearchResult) with the shop section and OR search. */
    @GET("search/tabSearchAjax.json")
    Call<SearchResponse> searchProducts(@Query("searchWord") String searchWord,
                                        @Query("collection") String collection,
                                        @Query("startCount") int startCount,
                                        @Query("listCount") int listCount,
                                        @Query("sort") String sort,
                                        @Query("curPageNo") int curPageNo,
                                        @Query("tcatCD") String tcatCD,
                                        @Query("mcatCD") String mcatCD,
                                        @Query("scatCD") String scatCD,
                                        @Query("priceMin") String priceMin,
                                        @Query("priceMax") String priceMax,
                                        @Query("erpPrdGenVal_YN") String erpPrdGenVal_YN,
                                        @Query("hsaleIcon_YN") String hsaleIcon_YN,
                                        @Query("saleIcon_YN") String saleIcon_YN,
                                        @Query("cpnIcon_YN") String cpnIcon_YN,
                                        @Query("svmnIcon_YN") String svmnIcon_YN,
                                        @Query("giftIcon_YN") String giftIcon_YN,
                                        @Query("mblSpprcIcon_YN") String mblSpprcIcon_YN,
                                        @Query("ltOnlyBrnd_YN") String ltOnlyBrnd_YN,
                                        @Query("onlOnlySale_YN") String onlOnlySale_YN,
                                        @Query("dfsOnly_YN") String dfsOnly_YN,
                                        @Query("newPrd_YN") String newPrd_YN,
                                        @Query("bestPrd_YN") String bestPrd_YN,
                                        @Query("bf3hrshpCD") String bf3hrshpCD,
                                        @Query("so_YN") String so_YN,
                                        @Query("cpnAply_YN") String cpnAply_YN,
                                        @Query("svmnUseRt") String svmnUseRt,
                                        @Query("prdOptItemCD") String prdOptItemCD,
                                        @Query("flteCD") String flteCD,
                                        @Query("brndNo") String brndNo,
                                        @Query("eventCd") String eventCd,
                                        @Query("requery") String requery,
                                        @Query("rt") String rt,
                                        @Query("shopSubTpCd") String shopSubTpCd,
                                        @Query("orSearchYN") String orSearchYN);
}
