// Stand-in for Cloud Firestore (firebase-firestore, not served by any registry): a document store held in
// this process's memory. Writes apply at once; snapshot listeners hear of every change to what they watch,
// on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    // every document's data by its full path ("coll/doc/coll/doc"); a collection's documents sort by id
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path(null, collectionPath, false));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    /** Joins and checks a path: documents have an even number of segments, collections an odd one. */
    static String path(String parent, String relative, boolean document) {
        String kind = document ? "document" : "collection";
        if (relative.isEmpty()) {
            throw new IllegalArgumentException("Provided " + kind + " path must not be empty.");
        }
        String full = parent == null ? relative : parent + "/" + relative;
        String[] segments = full.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + full + "): it holds an empty segment.");
            }
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + kind + " reference: " + full + " has " + segments.length + " segments.");
        }
        return full;
    }

    private static String parentOf(String path) {
        return path.substring(0, path.lastIndexOf('/'));
    }

    synchronized DocumentSnapshot snapshot(String path) {
        return new DocumentSnapshot(documents.get(path));
    }

    synchronized QuerySnapshot query(String collectionPath) {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.subMap(collectionPath + "/", collectionPath + "0").entrySet()) {
            if (parentOf(e.getKey()).equals(collectionPath)) {
                found.add(new QueryDocumentSnapshot(e.getValue()));
            }
        }
        return new QuerySnapshot(found);
    }

    /** Applies a batch's writes all or none, then tells the watchers of what changed. */
    synchronized Task<Void> commit(List<String> paths, List<WriteBatch.Write> writes) {
        Map<String, Map<String, Object>> results = new LinkedHashMap<>();
        try {
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                Map<String, Object> current = results.containsKey(path) ? results.get(path) : documents.get(path);
                results.put(path, writes.get(i).apply(path, current));
            }
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        Set<String> changed = new HashSet<>();
        for (Map.Entry<String, Map<String, Object>> e : results.entrySet()) {
            Map<String, Object> old = e.getValue() == null ? documents.remove(e.getKey()) : documents.put(e.getKey(), e.getValue());
            if (!Objects.equals(old, e.getValue())) {
                changed.add(e.getKey());
            }
        }
        for (Watch watch : watches) {
            for (String path : changed) {
                if (watch.path.equals(watch.collection ? parentOf(path) : path)) {
                    deliver(watch);
                    break;
                }
            }
        }
        // The task is already complete when commit returns; Firestore's commit task completes only
        // once the backend has acknowledged the writes.
        return Tasks.forResult(null);
    }

    synchronized ListenerRegistration listen(String path, boolean collection, EventListener<?> listener) {
        Watch watch = new Watch(path, collection, listener);
        watches.add(watch);
        deliver(watch);
        return watch;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Watch watch) {
        Object value = watch.collection ? query(watch.path) : snapshot(watch.path);
        // The error argument is always null here; Firestore passes a FirebaseFirestoreException,
        // with a null value, when a listen fails, such as on a denied read.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (watch.active) {
                ((EventListener<Object>) watch.listener).onEvent(value, null);
            }
        });
    }

    private final class Watch implements ListenerRegistration {
        final String path;
        final boolean collection;
        final EventListener<?> listener;
        volatile boolean active = true;

        Watch(String path, boolean collection, EventListener<?> listener) {
            this.path = path;
            this.collection = collection;
            this.listener = listener;
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }
}
