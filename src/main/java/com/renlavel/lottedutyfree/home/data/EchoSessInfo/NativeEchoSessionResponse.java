/*
 * Gson-mapped holder for one successYn string from a response; the package-private field is still
 * filled by reflection.
 */
package com.renlavel.lottedutyfree.home.data.EchoSessInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NativeEchoSessionResponse {

    @Expose
    @SerializedName("successYn")
    String successYn;

    public String getSuccessYn() {
        return successYn;
    }
}
