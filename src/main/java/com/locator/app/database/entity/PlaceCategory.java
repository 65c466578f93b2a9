package com.locator.app.database.entity;

import app.database.entity.CountedLabel;

/**
 * A nearby-place category: its label and the drawable shown for it (CountedLabel's count).
 */
public class PlaceCategory extends CountedLabel {

    public final int iconRes;

    public PlaceCategory(String label, int iconRes) {
        super(label, iconRes);
        this.iconRes = iconRes;
    }

}
