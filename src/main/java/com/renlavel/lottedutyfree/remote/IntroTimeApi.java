package com.renlavel.lottedutyfree.remote;

import com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The start's notice file on the static host: the splash images in their display period, the
 * minimum app version and the current notice. The time parameter keeps caches from answering.
 */
public interface IntroTimeApi {
    @GET("app/dfsIntroTimeCheck.txt")
    Call<NotiAndSplashInfo> getNotiAndSplashInfo(@Query("time") long time);

    /** The same file on the development static host (ApiClientFactory.getDevNoticeApiClient). */
    @GET("app/dfsIntroTimeCheck.txt")
    Call<NotiAndSplashInfo> getDevNotiAndSplashInfo(@Query("time") long time);
}
