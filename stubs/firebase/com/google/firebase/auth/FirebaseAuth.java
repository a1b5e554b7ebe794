// Stand-in for Firebase Authentication (firebase-auth): signs in locally, without a server, and
// keeps the signed-in user for the life of the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private volatile FirebaseUser user;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Null until signed in. */
    public FirebaseUser getCurrentUser() {
        return user;
    }

    /** Signs in as a new user with a generated uid. */
    public Task<AuthResult> signInAnonymously() {
        return signIn(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
    }

    /** The stand-in takes the token as the uid to sign in with. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        return signIn(token);
    }

    private Task<AuthResult> signIn(String uid) {
        FirebaseUser signedIn = new FirebaseUser(uid);
        user = signedIn;
        return Tasks.forResult(() -> signedIn);
    }

    public void signOut() {
        user = null;
    }
}
