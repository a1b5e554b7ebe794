package com.evtaza.connectworld.model;

/**
 * A call-history row. received is "1" (answered) or "2" (missed); receive_or_send ("receive")
 * and type ("Audio") are not in the history rows and stay null.
 */
public class ModelCalls {
    private String name;
    private String image;
    private String received;
    private String duration;
    private long time;
    private String user_type;
    private String receive_or_send;
    private String type;

    public ModelCalls(String name, String image, String received, String duration, long time, String user_type) {
        this.name = name;
        this.image = image;
        this.received = received;
        this.duration = duration;
        this.time = time;
        this.user_type = user_type;
    }

    public String getName() { return name; }
    public String getImage() { return image; }
    public String isReceived() { return received; }
    public String getDuration() { return duration; }
    public long getTime() { return time; }
    public String getReceive_or_send() { return receive_or_send; }
    public String getType() { return type; }
}
