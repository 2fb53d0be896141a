/*
 * Gson model whose only field is the successYn flag, returned as the raw string.
 */
package com.renlavel.lottedutyfree.common.data.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NativeEchoSessionResponse {
    @Expose @SerializedName("successYn")
    String successYn;

    public String getSuccessYn() {
        return successYn;
    }
}
