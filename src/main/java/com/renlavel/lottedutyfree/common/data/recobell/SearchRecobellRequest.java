/*
 * Describes the payload for a search event, carrying the search term, a code, the visitor pcid and
 * the session id. Building one reads or creates the pcid cookie and refreshes the stored session
 * use time.
 */
package com.renlavel.lottedutyfree.common.data.recobell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchRecobellRequest extends RecobellRequest {

    @SerializedName("rcCode")
    @Expose
    public String rcCode;
    @SerializedName("pcId")
    @Expose
    public String pcId;
    @SerializedName("sessionId")
    @Expose
    public String sessionId;
    @SerializedName("searchResult")
    @Expose
    public List<Object> searchResult = new ArrayList<>();
    @SerializedName("searchTerm")
    @Expose
    public String searchTerm;

    /**
     * Each construction can write cookies and device data through genPcid and genSessionId.
     */
    public SearchRecobellRequest(String searchTerm, String rcCode) {
        this.type = "search";
        this.pcId = genPcid();
        this.sessionId = genSessionId();
        this.searchTerm = searchTerm;
        this.rcCode = rcCode;
    }
}
