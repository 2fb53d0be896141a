/*
 * Retrofit callback for a call with no response body; both handlers are empty, so any outcome is
 * ignored.
 */
package com.renlavel.lottedutyfree.home.locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguageChangeCallback : Callback<Void> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {}
    override fun onResponse(
        call: Call<Void?>,
        response: Response<Void?>
    ) {
    }
}
