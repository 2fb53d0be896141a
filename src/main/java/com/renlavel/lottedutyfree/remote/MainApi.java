package com.renlavel.lottedutyfree.remote;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.home.data.app.AppVerInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's API calls on the mobile web host (see ApiClientFactory).
 */
public interface MainApi {
    /** Asks the server whether the app's signing key (a hash of its certificate) is the shop's. */
    @POST("app/checkSigningKey.json")
    Call<MbrMblInfoResponse> checkSigningKey(@Body JsonObject request);

    /** The app version the store has for this OS ("01" = Android) compared with the one installed. */
    @GET("common/sub/getstMblAppVerApp.json")
    Call<AppVerInfo> getAppVerInfo(@Query("mblOsTpCd") String osType, @Query("appVer") String appVer);

    /** Registers the device (UUID, OS, app version, notice agreements) with the shop. */
    @POST("common/sub/setMbrMblMachInfo.json")
    Call<MbrMblInfoResponse> setMbrMblMachInfo(@Body JsonObject request);
}
