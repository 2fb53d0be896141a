/*
 * Wraps the object under the JSON key simpleJson; SearchConfig.popWordList holds it, and it leads
 * on to SimpleJsonPayload and then SearchData.
 */
package com.renlavel.lottedutyfree.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopWordWrapper {
    @Expose
    @SerializedName("simpleJson")
    private SimpleJsonPayload simpleJson;

    public SimpleJsonPayload getSimpleJson() {
        return simpleJson;
    }

    public void setSimpleJson(SimpleJsonPayload simpleJson) {
        this.simpleJson = simpleJson;
    }
}
