// Stand-in for Cloud Firestore's FirebaseFirestoreException (firebase-firestore, not served).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code {
        NOT_FOUND
    }

    /**
     * The code is dropped here, while Firestore's exception keeps it and returns it from
     * getCode().
     */
    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
