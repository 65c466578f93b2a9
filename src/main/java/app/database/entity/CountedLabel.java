package app.database.entity;

/**
 * A label paired with its count; the count is not range-checked.
 */
public class CountedLabel {

    public String label;
    public int count;

    public CountedLabel(String label, int count) {
        this.label = label;
        this.count = count;
    }

}
