/*
 * Plain data record for one location report: phone number, name, a Firestore GeoPoint and the
 * battery level as text. LocationService builds one for each saved fix and writes it to the
 * LOCATIONS collection. The no-argument constructor lets Firestore read it back, and stored
 * properties it does not declare are ignored.
 */
package com.ss.baseApp.dataBase.entities;

import androidx.annotation.Keep;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public final class UserLocation {

    /**
     * Text form of an integer: LocationService passes its level through String.valueOf, so a level
     * never received arrives as "0", and one missing from the broadcast arrives as "-1".
     */
    public String batteryLevel = "";
    public GeoPoint geoPoint;

    public String name;

    public String number;

    public UserLocation(String number, String name, GeoPoint geoPoint, String batteryLevel) {
        this.number = number;
        this.name = name;
        this.geoPoint = geoPoint;
        this.batteryLevel = batteryLevel;
    }

    public final String getBatteryLevel() {
        return this.batteryLevel;
    }

    public final GeoPoint getGeoPoint() {
        return this.geoPoint;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setGeoPoint(GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public UserLocation() {
    }
}
