// Stand-in for the Firebase Realtime Database SDK (firebase-database): a location with optional
// ordering (by key or by a child), filters (startAt, equalTo) and a limitToLast window.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase db;
    final String path;
    private boolean isQuery;
    private String orderChild;
    private Double start;
    private String equal;
    private int limit;

    Query(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.isQuery = true;
        q.orderChild = orderChild;
        q.start = start;
        q.equal = equal;
        q.limit = limit;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Query orderByKey() {
        Query q = copy();
        q.orderChild = null;
        return q;
    }

    public Query orderByChild(String path) {
        Query q = copy();
        q.orderChild = path;
        return q;
    }

    public Query equalTo(String value) {
        Query q = copy();
        q.equal = value;
        return q;
    }

    public Query startAt(double value) {
        Query q = copy();
        q.start = value;
        return q;
    }

    public void keepSynced(boolean keepSynced) {
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addListener(this, listener, false, false);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, true, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, true, true);
    }

    /**
     * As in the SDK: on a plain location it removes the listener from every query there; on a
     * query, only from a query with the same ordering, filters and limit.
     */
    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(this, listener);
    }

    boolean covers(Query other) {
        return path.equals(other.path) && (!isQuery || other.isQuery && Objects.equals(orderChild, other.orderChild)
                && Objects.equals(start, other.start) && Objects.equals(equal, other.equal) && limit == other.limit);
    }

    /** The node at this location, or for a query its matching children in order (null when none). */
    Object view(Object root) {
        Object node = Values.at(root, path);
        if (!isQuery) return node;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(Values.children(node).entrySet());
        entries.removeIf(e -> start != null && compare(orderValue(e), start) < 0
                || equal != null && !equal.equals(orderValue(e)));
        entries.sort((a, b) -> {
            int c = orderChild == null ? 0 : compare(orderValue(a), orderValue(b));
            return c != 0 ? c : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries.subList(limit > 0 ? Math.max(0, entries.size() - limit) : 0, entries.size()))
            out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    private Object orderValue(Map.Entry<String, Object> e) {
        return orderChild == null ? e.getKey() : Values.at(e.getValue(), orderChild);
    }

    /** null, false, true, numbers, strings, then nodes. */
    private static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        return v instanceof Number ? 3 : v instanceof String ? 4 : 5;
    }
}
