/*
 * Holds a name, an image and a user id, plus a JSONArray and a JSONObject that callers can fill in
 * place.
 */
package com.evtaza.connectworld.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryViewerModel {

    /**
     * Starts as an empty array, so the no-argument constructor leaves getJsonArray non-null; the
     * four-argument constructor replaces it with the passed array, which may be null.
     */
    private JSONArray type=new JSONArray();
    private String name;
    /**
     * Final and always a fresh empty object; there is no setter, so callers change it only through
     * the instance getFile returns.
     */
    private final JSONObject file = new JSONObject();
    private String image;
    private String user_id;

    public StoryViewerModel() {

    }

    public StoryViewerModel(JSONArray type, String name, String image, String user_id) {
        this.type = type;
        this.name = name;
        this.image = image;
        this.user_id = user_id;
    }

    /**
     * Returns the field named type.
     */
    public JSONArray getJsonArray() {
        return type;
    }

    public JSONObject getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
    }
}
