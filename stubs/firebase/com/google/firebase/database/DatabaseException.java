// Stand-in for the Firebase Realtime Database SDK (firebase-database).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
