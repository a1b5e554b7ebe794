/*
 * Result callback for a follow request: success reports isFollow, failure a message.
 */
package com.evtaza.connectworld.listener;

public interface FollowAPIListener {
    void onFollowAPISuccess(boolean isFollow);

    void onFollowAPIFailure(String message);
}
