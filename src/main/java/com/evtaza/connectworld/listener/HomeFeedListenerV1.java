/*
 * Callback for home-feed interactions; onProfileClick is overloaded, taking a user id alone or
 * with its AllUserModeV1.UsersBean, chat takes a UsersDetailsModelV1 detail bean, live also takes
 * the tapped View, and RecyclerViewEnd takes no arguments.
 */
package com.evtaza.connectworld.listener;

import android.view.View;

import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.UsersDetailsModelV1;

public interface HomeFeedListenerV1 {
    void onProfileClick(String uid);

    void onProfileClick(String uid, AllUserModeV1.UsersBean userBean);

    void onChatClick(UsersDetailsModelV1.UserDetailBean userDetail);

    void onCallClick(AllUserModeV1.UsersBean userBean);

    void onLiveClick(AllUserModeV1.UsersBean userBean, View itemView);

    void onHomeFeedReportBtn();

    void RecyclerViewEnd();
}
