package com.evtaza.connectworld.model;

/**
 * Plain holder for one live session's id, status text, duration and two counters, read and written
 * through accessors.
 */
public class LiveDetailModel {
    private String live_mysql_id;
    private String status;
    private String live_duration;
    /**
     * count is a long, but live_unique_count is an int, so only count can hold values above
     * Integer.MAX_VALUE.
     */
    private long count;
    /**
     * This field has no access modifier, so classes in this package can also change it directly
     * without going through setLive_unique_count.
     */
    int live_unique_count;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public String getLive_mysql_id() {
        return live_mysql_id;
    }

    public void setLive_mysql_id(String live_mysql_id) {
        this.live_mysql_id = live_mysql_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLive_duration() {
        return live_duration;
    }

    public void setLive_duration(String live_duration) {
        this.live_duration = live_duration;
    }

    public int getLive_unique_count() {
        return live_unique_count;
    }

    public void setLive_unique_count(int live_unique_count) {
        this.live_unique_count = live_unique_count;
    }
}
