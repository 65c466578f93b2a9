// Stand-in for Cloud Firestore's Query (firebase-firestore, not served): all documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {
    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Completes at once from memory; Firestore's get waits on the backend and falls back to its
     * cache offline.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.query(path));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(path, true, listener);
    }
}
