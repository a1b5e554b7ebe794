// Stand-in for the Firebase Realtime Database SDK (firebase-database): an unchanging copy of the
// data at a location (or of a query's matching children, in query order).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    /** A Map for a node (HashMap), or the String, Boolean, Long or Double stored; null if none. */
    public Object getValue() {
        return Values.toPlain(node);
    }

    /** Maps the value to the class through its public no-arg-constructed setters or public fields. */
    public <T> T getValue(Class<T> valueType) {
        return Values.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        String relative = path.replaceAll("^/+|/+$", "");
        return new DataSnapshot(ref.child(relative), Values.at(node, relative));
    }

    public boolean exists() {
        return node != null;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return Values.children(node).size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : Values.children(node).entrySet())
            out.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        return out;
    }

    public String getKey() {
        return ref.getKey();
    }
}
