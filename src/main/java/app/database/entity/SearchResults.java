/*
 * Gson target for a response's "results" array; the list starts empty, not null.
 */
package app.database.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResults {
    @SerializedName("results")
    public List<ResultItem> results;

    public SearchResults() {
        this.results = new ArrayList();
    }

}
