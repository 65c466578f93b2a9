package app.database.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One place of a nearby search: its name and where it is.
 */
public class ResultItem {
    @SerializedName("name")
    public String name;
    @SerializedName("geometry")
    public Geometry geometry;

    public static class Geometry {
        @SerializedName("location")
        public Location location;
    }

    public static class Location {
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
    }

    public ResultItem() {
    }

}
