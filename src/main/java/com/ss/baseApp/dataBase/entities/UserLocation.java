package com.ss.baseApp.dataBase.entities;

import androidx.annotation.Keep;

import j.g.d.s.r_2;
import j.g.d.s.s_2;

@Keep
@s_2
public final class UserLocation {

    /**
     * Holds the battery level as text. LocationService writes "0" before any battery broadcast and
     * "-1" when the broadcast has no level extra.
     */
    public String batteryLevel = "";
    public r_2 geoPoint;

    public String name;

    public String number;

    /**
     * The constructor replaces the empty default, so batteryLevel may be null after this.
     */
    public UserLocation(String number, String name, r_2 geoPoint, String batteryLevel) {
        this.number = number;
        this.name = name;
        this.geoPoint = geoPoint;
        this.batteryLevel = batteryLevel;
    }

    public final String getBatteryLevel() {
        return this.batteryLevel;
    }

    public final r_2 getGeoPoint() {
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

    public final void setGeoPoint(r_2 geoPoint) {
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
