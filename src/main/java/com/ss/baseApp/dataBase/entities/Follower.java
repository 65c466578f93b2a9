/*
 * Plain data record for a follower, holding a phone number, a name and an allowed flag, and stored
 * as a Firestore follower document. The no-argument constructor and setters let Firestore rebuild
 * it on read, and stored properties that it does not declare are ignored.
 */
package com.ss.baseApp.dataBase.entities;

import androidx.annotation.Keep;

import com.google.firebase.firestore.IgnoreExtraProperties;

import kotlin.jvm.internal.Intrinsics;

@Keep
@IgnoreExtraProperties
public final class Follower {

    public String name = "Name not available";

    public String number;
    public boolean isAllowed;

    public Follower(String number, String name, boolean isAllowed) {
        // A null name throws NullPointerException before any field is set.
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        this.number = number;
        this.isAllowed = isAllowed;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final boolean isAllowed() {
        return this.isAllowed;
    }

    public final void setAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

    public final void setName(String name) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            throw null;
        }
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    /**
     * Leaves name at its default text and number null.
     */
    public Follower() {
    }
}
