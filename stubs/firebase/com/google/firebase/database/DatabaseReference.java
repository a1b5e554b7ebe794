// Stand-in for the Firebase Realtime Database SDK (firebase-database): a location in the
// in-memory database that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes return an already finished Task, where Firebase completes it once the server confirms.
 * child checks no characters, where Firebase throws on '.', '#', '$', '[' or ']'.
 */
public class DatabaseReference extends Query {
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, path);
    }

    public DatabaseReference child(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return new DatabaseReference(db, this.path.isEmpty() ? p : p.isEmpty() ? this.path : this.path + "/" + p);
    }

    public DatabaseReference push() {
        return child(db.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        db.write(Values.single(path, value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Each key is a path below this location ("a/b/c" allowed); all are written at once. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> absolute = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) absolute.put(child(e.getKey()).path, e.getValue());
        db.write(absolute);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        updateChildren(update);
        if (listener != null) FirebaseDatabase.post(() -> listener.onComplete(null, this));
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect(db, path);
    }
}
