/*
 * Adds nothing to CountedLabel; both arguments pass straight to the superclass constructor.
 */
package com.locator.app.database.entity;

import app.database.entity.CountedLabel;

/**
 * A nearby-place category: its label and the drawable shown for it.
 */
public class PlaceCategory extends CountedLabel {

    public PlaceCategory(String label, int iconRes) {
        super(label, iconRes);
    }

}
