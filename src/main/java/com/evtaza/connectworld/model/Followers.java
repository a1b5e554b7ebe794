package com.evtaza.connectworld.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response of API.getFollowers: one page of a user's followers.
 */
public class Followers implements Serializable {
    public boolean statusMessage;
    public List<FollowerListModel> followerListModels;
}
