package com.evtaza.connectworld.model;

import java.io.Serializable;

/**
 * A follower row. followOrUnfollow is local: whether the signed-in user follows them back.
 */
public class FollowerListModel implements Serializable {
    public String userId;
    public String fromName;
    public String fromImage;
    public boolean followOrUnfollow;
}
