/*
 * Callback for actions on a live entry: watch, call and profile pass an AllUserModeV1.UsersBean,
 * report passes only a user id, and chat passes a UsersDetailsModelV1 detail bean.
 */
package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.UsersDetailsModelV1;

public interface LiveListenerV1 {
    void onWatchLive(AllUserModeV1.UsersBean userBean);

    void onReportClick(String userId);

    void onCallClick(AllUserModeV1.UsersBean userBean);

    void onChatClick(UsersDetailsModelV1.UserDetailBean userDetail);

    void onProfile(AllUserModeV1.UsersBean userBean);
}
