package com.evtaza.connectworld.model;

/**
 * Response of API.callStart: the server's id of the new call log.
 */
public class CallsModel {
    private boolean status;
    private String call_log_id;

    public boolean isStatus() { return status; }
    public String getCall_log_id() { return call_log_id; }
}
