// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore, not served).
package com.google.firebase.firestore;

/**
 * Lacks the library's add and the no-argument document().
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.path(path, documentPath, true));
    }
}
