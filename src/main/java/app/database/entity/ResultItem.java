package app.database.entity;

import java.util.ArrayList;

/**
 * Holds no fields; each parsed item keeps only its place in the list.
 */
public class ResultItem {

    public ResultItem() {
        new ArrayList<>();
        new ArrayList<>();
    }

}
