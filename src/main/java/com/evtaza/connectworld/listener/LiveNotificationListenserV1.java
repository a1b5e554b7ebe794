/*
 * Single-method callback passing the AllUserModeV1.UsersBean behind a tapped live notification.
 */
package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.AllUserModeV1;

public interface LiveNotificationListenserV1 {
    void onLiveNotificationClick(AllUserModeV1.UsersBean userBean);
}
