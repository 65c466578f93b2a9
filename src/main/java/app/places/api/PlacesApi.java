package app.places.api;

import app.database.entity.SearchResults;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Places Nearby Search, relative to RetrofitProvider's base URL.
 */
public interface PlacesApi {

    /**
     * keyword is a free-text term matched against a place's name and types; location is "lat,lng";
     * radius is in metres.
     */
    @GET("api/place/nearbysearch/json")
    Call<SearchResults> nearbySearch(@Query("keyword") String keyword, @Query("location") String location, @Query("radius") int radius);
}
