/*
 * Describes the payload for an item view event, with the item id, a code, and the shared pcid and
 * session id.
 */
package com.renlavel.lottedutyfree.common.data.recobell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewRecobellRequest extends RecobellRequest {

    @SerializedName("pcId")
    @Expose
    public String pcId;

    @SerializedName("rcCode")
    @Expose
    public String rcCode;

    @SerializedName("sessionId")
    @Expose
    public String sessionId;

    /**
     * Constructing one refreshes the session use time and may create the pcid cookie.
     */
    public ViewRecobellRequest(String itemId, String rcCode) {
        this.type = "view";
        this.itemId = itemId;
        this.pcId = genPcid();
        this.sessionId = genSessionId();
        this.rcCode = rcCode;
    }
}
