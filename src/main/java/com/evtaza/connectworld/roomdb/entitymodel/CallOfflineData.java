/*
 * A Room entity in which each row is one call keyed by call_log_id, so saving a second row with
 * the same id collides with the first; the outcome then depends on the DAO's conflict strategy.
 * Every field is final and set once through the constructor, which Room also uses to rebuild rows
 * it reads back.
 */
package com.evtaza.connectworld.roomdb.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A call whose end could not be reported (network lost); sent with the next call.
 */
@Entity(tableName = "call_offline_data")
public class CallOfflineData {
    /**
     * Non-null primary key, so a row with a null call_log_id cannot be stored.
     */
    @PrimaryKey
    @NonNull
    private final String call_log_id;
    private final String duration;
    /**
     * The one int column; duration, coin_spent, call_time and call_rate are stored as text and
     * need parsing before any arithmetic.
     */
    private final int call_duration_count;
    private final String coin_spent;
    private final String from_user_type;
    private final String to_user_type;
    private final String call_time;
    private final String call_end_user;
    private final String call_service;
    private final String call_rate;

    /**
     * The parameter names match the field names, which lets Room choose this constructor when it
     * rebuilds a row.
     */
    public CallOfflineData(@NonNull String call_log_id, String duration, int call_duration_count, String coin_spent,
                           String from_user_type, String to_user_type, String call_time, String call_end_user,
                           String call_service, String call_rate) {
        this.call_log_id = call_log_id;
        this.duration = duration;
        this.call_duration_count = call_duration_count;
        this.coin_spent = coin_spent;
        this.from_user_type = from_user_type;
        this.to_user_type = to_user_type;
        this.call_time = call_time;
        this.call_end_user = call_end_user;
        this.call_service = call_service;
        this.call_rate = call_rate;
    }

    @NonNull
    public String getCall_log_id() { return call_log_id; }
    public String getDuration() { return duration; }
    public int getCall_duration_count() { return call_duration_count; }
    public String getCoin_spent() { return coin_spent; }
    public String getFrom_user_type() { return from_user_type; }
    public String getTo_user_type() { return to_user_type; }
    public String getCall_time() { return call_time; }
    public String getCall_end_user() { return call_end_user; }
    public String getCall_service() { return call_service; }
    public String getCall_rate() { return call_rate; }
}
