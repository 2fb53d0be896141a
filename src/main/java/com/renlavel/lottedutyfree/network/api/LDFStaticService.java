/*
 * Retrofit endpoints that read a static text file and convert it into NotiAndSplashInfo.
 */
package com.renlavel.lottedutyfree.network.api;

import com.renlavel.lottedutyfree.home.data.noti.NotiAndSplashInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LDFStaticService {

    @GET("app/dfsIntroTimeCheck.txt")
	Call<NotiAndSplashInfo> getNotiAndSplashInfo(@Query("timestamp") long timestamp);

	/**
	 * Same path and parameter as the method above; the two differ only by name.
	 */
	@GET("app/dfsIntroTimeCheck.txt")
	Call<NotiAndSplashInfo> getDebugNotiAndSplashInfo(@Query("timestamp") long timestamp);

}
