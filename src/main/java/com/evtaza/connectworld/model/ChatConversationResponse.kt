/*
 * Gson-mapped response carrying a status flag and a list of Chat messages.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

data class ChatConversationResponse(
    @SerializedName("chat")
    val chat: List<Chat>,
    @SerializedName("status")
    val status: Boolean
)
