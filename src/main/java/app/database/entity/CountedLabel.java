package app.database.entity;

/**
 * A label paired with the drawable shown for it; the drawable id is not range-checked.
 */
public class CountedLabel {

    public String label;
    public int iconRes;

    public CountedLabel(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

}
