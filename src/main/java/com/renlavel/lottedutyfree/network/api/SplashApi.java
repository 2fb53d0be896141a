/*
 * Retrofit interface whose two calls both GET app/dfsIntroTimeCheck.txt into NotiAndSplashInfo,
 * sending the given long as the timestamp query parameter.
 */
package com.renlavel.lottedutyfree.network.api;

import com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SplashApi {
    @GET("app/dfsIntroTimeCheck.txt")
    retrofit2.Call<NotiAndSplashInfo> fetchIntroTime(@Query("timestamp") long ts);

    @GET("app/dfsIntroTimeCheck.txt")
    retrofit2.Call<NotiAndSplashInfo> fetchIntroTimeSecondary(@Query("timestamp") long ts);
}
