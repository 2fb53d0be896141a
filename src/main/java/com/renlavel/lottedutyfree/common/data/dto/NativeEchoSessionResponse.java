package com.renlavel.lottedutyfree.common.data.dto;

import json.Expose;
import json.JsonKey;

public class NativeEchoSessionResponse {
    @Expose @JsonKey("successYn")
    String successYn;

    /**
     * Returns the raw flag, which may be null. No "Y" comparison is done here.
     */
    public String getSuccessYn() {
        return successYn;
    }
}
