// Stand-in for Cloud Firestore's QueryDocumentSnapshot (firebase-firestore, not served): a document found
// by a query, so it always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }
}
