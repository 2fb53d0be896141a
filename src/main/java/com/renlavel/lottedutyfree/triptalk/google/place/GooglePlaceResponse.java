package com.renlavel.lottedutyfree.triptalk.google.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the Google Places text search: status ("OK", "ZERO_RESULTS", "OVER_QUERY_LIMIT", ...),
 * the places found and the token of the next page (absent on the last page).
 */
public class GooglePlaceResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("results")
    @Expose
    private List<TripTalkGooglePlace> results = new ArrayList<>();

    @SerializedName("next_page_token")
    @Expose
    private String nextPageToken;

    public String getStatus() {
        return status;
    }

    public List<TripTalkGooglePlace> getResults() {
        return results;
    }

    public List<TripTalkGooglePlace> getPlaces() {
        return results;
    }

    public List<TripTalkGooglePlace> getPlaceData() {
        return results;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
