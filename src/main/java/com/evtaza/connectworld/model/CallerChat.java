package com.evtaza.connectworld.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user this device had a call with; such users are kept off the chat lists.
 */
@Entity(tableName = "caller_chat")
public class CallerChat {
    @PrimaryKey
    @NonNull
    private final String user_id;

    public CallerChat(@NonNull String user_id) {
        this.user_id = user_id;
    }

    @NonNull
    public String getUser_id() { return user_id; }
}
