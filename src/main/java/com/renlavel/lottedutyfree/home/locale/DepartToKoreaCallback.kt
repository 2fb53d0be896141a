/*
 * Retrofit callback for a JapanLocaleInfo call whose success and failure handlers are both empty,
 * so the result is ignored.
 */
package com.renlavel.lottedutyfree.home.locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepartToKoreaCallback : Callback<JapanLocaleInfo> {
    override fun onFailure(call: Call<JapanLocaleInfo?>, t: Throwable) {
    }

    override fun onResponse(
        call: Call<JapanLocaleInfo>,
        response: Response<JapanLocaleInfo?>
    ) {
    }
}
