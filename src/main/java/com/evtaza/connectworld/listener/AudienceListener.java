/*
 * Callback for actions on an audience member: kick out, open profile, or request a call, each
 * passing that member's RealtimeChatModel.
 */
package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.RealtimeChatModel;

public interface AudienceListener {
    void onKickOut(RealtimeChatModel realtimeChatModel);

    void onProfileClick(RealtimeChatModel realtimeChatModel);

    void onRequestCall(RealtimeChatModel realtimeChatModel);
}
