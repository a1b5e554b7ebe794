// Stand-in for the Firebase Realtime Database SDK (firebase-database): writes armed now and applied
// when the connection drops (FirebaseDatabase.goOffline() in this stand-in).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final FirebaseDatabase db;
    private final String path;

    OnDisconnect(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        db.armOnDisconnect(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
