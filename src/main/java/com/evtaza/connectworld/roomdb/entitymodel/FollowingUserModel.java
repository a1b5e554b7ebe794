package com.evtaza.connectworld.roomdb.entitymodel;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A user the signed-in user follows, with the list page it was loaded on. followOrUnfollow is
 * list state only and is not stored.
 */
@Entity(tableName = "following_info")
public class FollowingUserModel {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "media_user")
    public String toUserId = "";
    public String toName;
    public String toProfilePic;
    @ColumnInfo(name = "page_no")
    public int pages;
    @Ignore
    public boolean followOrUnfollow;
}
