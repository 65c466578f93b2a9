/*
 * Plain data record for a followed contact, holding a phone number and a name, and stored as a
 * Firestore following document; either field may be null.
 */
package com.ss.baseApp.dataBase.entities;

import androidx.annotation.Keep;

@Keep
public final class Following {

    public String number;

    public String name;

    public Following(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public Following() {
    }
}
