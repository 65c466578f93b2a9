/*
 * Plain data record that pairs a phone number and a name with a token string. Name and token start
 * empty, and the two-argument constructor sets only number and name, so the token stays empty.
 * setToken rejects null, while the other setters accept it.
 */
package com.ss.baseApp.dataBase.entities;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class RequestNumber {

    public String name = "";

    public String number;

    public String token = "";

    public RequestNumber(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setToken(String token) {
        if (token == null) {
            Intrinsics.checkNotNullParameter(token, "<set-?>");
            throw null;
        }
        this.token = token;
    }

    public RequestNumber() {
    }
}
