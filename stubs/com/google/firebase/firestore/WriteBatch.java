// Stand-in for Cloud Firestore's WriteBatch (firebase-firestore, not served): writes gathered here are
// applied together on commit, or none if one fails.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    public interface Function {
        void apply(WriteBatch batch);
    }

    /** One write: the document's new data (null = deleted) from its current data (null = missing). */
    interface Write {
        Map<String, Object> apply(String path, Map<String, Object> current) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private final List<String> paths = new ArrayList<>();
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        Map<String, Object> fields = BeanMapper.toMap(data);
        return add(documentRef, (path, current) -> fields);
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(): fields and values must come in pairs.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            // Names go in as literal keys, so "a.b" makes a top-level field named a.b, while
            // Firestore reads dots as a path to nested field b of map a.
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(documentRef, data);
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        Map<String, Object> fields = BeanMapper.toMap(data);
        return add(documentRef, (path, current) -> {
            if (current == null) {
                throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
            }
            Map<String, Object> updated = new LinkedHashMap<>(current);
            updated.putAll(fields);
            return updated;
        });
    }

    public WriteBatch delete(DocumentReference documentRef) {
        return add(documentRef, (path, current) -> null);
    }

    /**
     * This batch can be committed again and added to afterwards; Firestore's throws
     * IllegalStateException once commit has run.
     */
    public Task<Void> commit() {
        return firestore.commit(paths, writes);
    }

    private WriteBatch add(DocumentReference documentRef, Write write) {
        paths.add(documentRef.path);
        writes.add(write);
        return this;
    }
}
