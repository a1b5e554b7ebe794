/*
 * Result callback for a chat conversation request: success carries a ChatConversationMakin,
 * failure carries nothing.
 */
package com.evtaza.connectworld.listener;

import com.evtaza.connectworld.model.ChatConversationMakin;

public interface ChatConversationListener {
    void onChatConversationSuccess(ChatConversationMakin makin);

    void onChatConversationFailed();
}
