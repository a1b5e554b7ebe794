/*
 * Describes one call between two users: log identifiers, service and time, details of both sides,
 * a room id and a rate. It can be passed between Android components as a Parcel. Every field is a
 * string except utc_time, a nullable Boolean that the Parcel methods encode as a three-state byte.
 * Instances come from the empty constructor plus setters, from the full constructor, or from
 * CREATOR, which reads fields back in the order writeToParcel writes them.
 */
package com.evtaza.connectworld.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CallDetailsModel implements Parcelable {
    /**
     * Call fields are kept as strings, so call_time and call_rate are neither parsed nor checked
     * here.
     */
    private String call_log_id, call_log_key, call_service, call_time;
    /**
     * Boxed so it can be null. The no-argument constructor leaves it null, while the full
     * constructor takes a primitive boolean and so always sets true or false.
     */
    private Boolean utc_time;
    private String from_user_id, from_user_name, from_user_profile, from_user_diamond_count, from_user_type, from_user_device_token;
    private String to_user_id, to_user_name, to_user_profile, to_user_type, to_user_device_token;
    private String channel_room_id, call_rate;

    /**
     * Leaves every field null, utc_time included, until setters fill them.
     */
    public CallDetailsModel() {
    }

    /**
     * The arguments are positional and all but one are strings, so swapping a from_ value with its
     * to_ counterpart still compiles and stores them reversed.
     */
    public CallDetailsModel(String call_log_id, String call_log_key, String call_service, String call_time, boolean utc_time, String from_user_id, String from_user_name, String from_user_profile, String from_user_diamond_count, String from_user_type, String from_user_device_token, String to_user_id, String to_user_name, String to_user_profile, String to_user_type, String to_user_device_token, String channel_room_id, String call_rate) {
        this.call_log_id = call_log_id;
        this.call_log_key = call_log_key;
        this.call_service = call_service;
        this.call_time = call_time;
        this.utc_time = utc_time;
        this.from_user_id = from_user_id;
        this.from_user_name = from_user_name;
        this.from_user_profile = from_user_profile;
        this.from_user_diamond_count = from_user_diamond_count;
        this.from_user_type = from_user_type;
        this.from_user_device_token = from_user_device_token;
        this.to_user_id = to_user_id;
        this.to_user_name = to_user_name;
        this.to_user_profile = to_user_profile;
        this.to_user_type = to_user_type;
        this.to_user_device_token = to_user_device_token;
        this.channel_room_id = channel_room_id;
        this.call_rate = call_rate;
    }

    /**
     * Must read in write order: four strings, the utc_time byte, then thirteen strings.
     */
    protected CallDetailsModel(Parcel in) {
        call_log_id = in.readString();
        call_log_key = in.readString();
        call_service = in.readString();
        call_time = in.readString();
        byte tmpUtc_time = in.readByte();
        // A byte of 0 gives null, 1 gives true, and any other value gives false.
        utc_time = tmpUtc_time == 0 ? null : tmpUtc_time == 1;
        from_user_id = in.readString();
        from_user_name = in.readString();
        from_user_profile = in.readString();
        from_user_diamond_count = in.readString();
        from_user_type = in.readString();
        from_user_device_token = in.readString();
        to_user_id = in.readString();
        to_user_name = in.readString();
        to_user_profile = in.readString();
        to_user_type = in.readString();
        to_user_device_token = in.readString();
        channel_room_id = in.readString();
        call_rate = in.readString();
    }

    public String getCall_log_id() {
        return call_log_id;
    }

    public void setCall_log_id(String call_log_id) {
        this.call_log_id = call_log_id;
    }

    public String getCall_log_key() {
        return call_log_key;
    }

    public void setCall_log_key(String call_log_key) {
        this.call_log_key = call_log_key;
    }

    public String getCall_service() {
        return call_service;
    }

    public void setCall_service(String call_service) {
        this.call_service = call_service;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public Boolean getUtc_time() {
        return utc_time;
    }

    /**
     * Accepts null, which the Parcel encoding keeps as byte 0.
     */
    public void setUtc_time(Boolean utc_time) {
        this.utc_time = utc_time;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public String getFrom_user_profile() {
        return from_user_profile;
    }

    public void setFrom_user_profile(String from_user_profile) {
        this.from_user_profile = from_user_profile;
    }

    public String getFrom_user_diamond_count() {
        return from_user_diamond_count;
    }

    public void setFrom_user_diamond_count(String from_user_diamond_count) {
        this.from_user_diamond_count = from_user_diamond_count;
    }

    public String getFrom_user_type() {
        return from_user_type;
    }

    public void setFrom_user_type(String from_user_type) {
        this.from_user_type = from_user_type;
    }

    public String getFrom_user_device_token() {
        return from_user_device_token;
    }

    public void setFrom_user_device_token(String from_user_device_token) {
        this.from_user_device_token = from_user_device_token;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public String getTo_user_profile() {
        return to_user_profile;
    }

    public void setTo_user_profile(String to_user_profile) {
        this.to_user_profile = to_user_profile;
    }

    public String getTo_user_type() {
        return to_user_type;
    }

    public void setTo_user_type(String to_user_type) {
        this.to_user_type = to_user_type;
    }

    public String getTo_user_device_token() {
        return to_user_device_token;
    }

    public void setTo_user_device_token(String to_user_device_token) {
        this.to_user_device_token = to_user_device_token;
    }

    public String getChannel_room_id() {
        return channel_room_id;
    }

    public void setChannel_room_id(String channel_room_id) {
        this.channel_room_id = channel_room_id;
    }

    public String getCall_rate() {
        return call_rate;
    }

    public void setCall_rate(String call_rate) {
        this.call_rate = call_rate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(call_log_id);
        parcel.writeString(call_log_key);
        parcel.writeString(call_service);
        parcel.writeString(call_time);
        // Three-state encoding: null is 0, true is 1 and false is 2. For example, utc_time false
        // writes 2, and the constructor's tmpUtc_time == 1 test turns that back into false.
        parcel.writeByte((byte) (utc_time == null ? 0 : utc_time ? 1 : 2));
        parcel.writeString(from_user_id);
        parcel.writeString(from_user_name);
        parcel.writeString(from_user_profile);
        parcel.writeString(from_user_diamond_count);
        parcel.writeString(from_user_type);
        parcel.writeString(from_user_device_token);
        parcel.writeString(to_user_id);
        parcel.writeString(to_user_name);
        parcel.writeString(to_user_profile);
        parcel.writeString(to_user_type);
        parcel.writeString(to_user_device_token);
        parcel.writeString(channel_room_id);
        parcel.writeString(call_rate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory the Parcelable mechanism needs to rebuild instances; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<CallDetailsModel> CREATOR = new Creator<CallDetailsModel>() {
        @Override
        public CallDetailsModel createFromParcel(Parcel in) {
            return new CallDetailsModel(in);
        }

        @Override
        public CallDetailsModel[] newArray(int size) {
            return new CallDetailsModel[size];
        }
    };
}
