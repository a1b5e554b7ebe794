/*
 * Gson fills both fields by name; the flag's getter is named getStatus rather than isStatus.
 */
package com.evtaza.connectworld.model;

/**
 * Response of API.userUploadPost / userUploadStory.
 */
public class PostUploadmodel {
    private boolean status;
    private String message;

    public boolean getStatus() { return status; }
    public String getMessage() { return message; }
}
