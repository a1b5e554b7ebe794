/*
 * Callback for clicks on a conversation row, each passing the row's AllUserModeV1.UsersBean; chat,
 * avatar and item clicks also pass the row position, the call click does not.
 */
package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.AllUserModeV1;

public interface ConversationListenerV1 {
    void onChatClick(AllUserModeV1.UsersBean userBean, int position);

    void onAvatarClick(AllUserModeV1.UsersBean userBean, int position);

    void onCallClick(AllUserModeV1.UsersBean userBean);

    void onChatItemClick(AllUserModeV1.UsersBean userBean, int position);
}
