// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore, not served): one document's data
// as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) BeanMapper.copy(data);
    }

    public Object get(String field) {
        // Reads top-level keys only; the library reads "a.b" as field b inside map a.
        return data == null ? null : BeanMapper.copy(data.get(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : BeanMapper.toObject(data, valueType);
    }
}
