/*
 * Retrofit endpoint that POSTs a RecobellRequest as the body to rest/logs and returns the raw,
 * unconverted response body.
 */
package com.renlavel.lottedutyfree.network.api;

import com.renlavel.lottedutyfree.common.data.recobell.RecobellRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecobellService {

    @POST("rest/logs")
    Call<ResponseBody> logs(@Body RecobellRequest request);
}
