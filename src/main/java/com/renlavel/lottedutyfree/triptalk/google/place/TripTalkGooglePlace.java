/*
 * Gson fills each field from the JSON key named in @SerializedName, and @Expose keeps it when the
 * Gson instance reads only exposed fields. The position sits two levels down, so callers read it
 * through getGeometry().getLocation(). Either getter returns null when its object is missing from
 * the result.
 */
package com.renlavel.lottedutyfree.triptalk.google.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place of a Google Places text search: its name, formatted address and position.
 */
public class TripTalkGooglePlace {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON key "formatted_address" maps to a field named address, so the field name differs
     * from the key it comes from.
     */
    @SerializedName("formatted_address")
    @Expose
    private String address;

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Geometry {
        @SerializedName("location")
        @Expose
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    /**
     * lat and lng map to primitives, so a key missing from the JSON reads as 0.0 rather than null.
     */
    public static class Location {
        @SerializedName("lat")
        @Expose
        private double latitude;

        @SerializedName("lng")
        @Expose
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
