// Stand-in for the Firebase Realtime Database SDK (firebase-database): a working in-memory
// database, one per process. The tree is immutable (each write copies the nodes on its path), so
// snapshots stay as they were; listeners are told on the main thread after each write.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final List<Object[]> onDisconnect = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final char[] lastPushSuffix = new char[12];
    private long lastPushTime = -1;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * Does nothing in this stub, so no data is kept between runs. In the SDK this call turns on
     * disk persistence, and it throws if it comes after the database has first been used.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** Stand-in control: the connection dropped, so the writes armed with onDisconnect() are applied. */
    public synchronized void goOffline() {
        for (Object[] op : onDisconnect) write(Values.single((String) op[0], op[1]));
        onDisconnect.clear();
    }

    synchronized void armOnDisconnect(String path, Object value) {
        onDisconnect.add(new Object[]{path, value});
    }

    /** 8 characters of time then 12 that grow within the same millisecond, so keys sort by creation. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        char[] key = new char[20];
        for (int i = 7, t = 0; i >= 0; i--, t += 6) key[i] = PUSH_CHARS.charAt((int) ((now >>> t) & 63));
        if (now != lastPushTime) {
            lastPushTime = now;
            for (int i = 0; i < 12; i++) lastPushSuffix[i] = PUSH_CHARS.charAt(random.nextInt(64));
        } else {
            int i = 11;
            for (; i >= 0 && lastPushSuffix[i] == 'z'; i--) lastPushSuffix[i] = '-';
            if (i >= 0) lastPushSuffix[i] = PUSH_CHARS.charAt(PUSH_CHARS.indexOf(lastPushSuffix[i]) + 1);
        }
        System.arraycopy(lastPushSuffix, 0, key, 8, 12);
        return new String(key);
    }

    /** Sets each absolute path of the map to its value (server values resolved), then tells listeners. */
    synchronized void write(Map<String, Object> updates) {
        Object next = root;
        for (Map.Entry<String, Object> e : updates.entrySet()) {
            String[] segments = Values.segments(e.getKey());
            next = put(next, segments, 0, Values.toTree(e.getValue(), Values.at(next, e.getKey())));
        }
        root = next;
        for (Registration r : new ArrayList<>(registrations)) r.refresh();
    }

    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) return value;
        TreeMap<String, Object> copy = new TreeMap<>(Values.KEY_ORDER);
        if (node instanceof Map) copy.putAll(Values.map(node));
        Object child = put(copy.get(segments[i]), segments, i + 1, value);
        if (child == null) copy.remove(segments[i]);
        else copy.put(segments[i], child);
        return copy.isEmpty() ? null : copy;
    }

    synchronized void addListener(Query query, Object listener, boolean value, boolean once) {
        Registration r = new Registration(query, listener, value);
        if (!once) registrations.add(r);
        r.deliver(null, r.last);
    }

    synchronized void removeListener(Query query, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && query.covers(r.query)) {
                r.active = false;
                it.remove();
            }
        }
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private final class Registration {
        final Query query;
        final Object listener;
        final boolean value;
        Object last;
        volatile boolean active = true;

        Registration(Query query, Object listener, boolean value) {
            this.query = query;
            this.listener = listener;
            this.value = value;
            last = query.view(root);
        }

        void refresh() {
            Object now = query.view(root);
            if (Objects.equals(now, last)) return;
            deliver(last, now);
            last = now;
        }

        /** Posts the events that lead from the old view to the new one (all children when first attached). */
        void deliver(Object old, Object now) {
            // Nothing here ever calls onCancelled. The SDK calls it when the server refuses the
            // read, for example under its security rules.
            DatabaseReference ref = new DatabaseReference(FirebaseDatabase.this, query.path);
            if (value) {
                DataSnapshot snapshot = new DataSnapshot(ref, now);
                post(() -> { if (active) ((ValueEventListener) listener).onDataChange(snapshot); });
                return;
            }
            ChildEventListener l = (ChildEventListener) listener;
            Map<String, Object> before = Values.children(old), after = Values.children(now);
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (after.containsKey(e.getKey())) continue;
                DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                post(() -> { if (active) l.onChildRemoved(snapshot); });
            }
            String previous = null;
            // Only added, changed and removed events are posted. The SDK also calls onChildMoved
            // when a child's place in the query order changes.
            for (Map.Entry<String, Object> e : after.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                String prev = previous;
                previous = e.getKey();
                if (!before.containsKey(e.getKey())) post(() -> { if (active) l.onChildAdded(snapshot, prev); });
                else if (!Objects.equals(before.get(e.getKey()), e.getValue()))
                    post(() -> { if (active) l.onChildChanged(snapshot, prev); });
            }
        }
    }
}
