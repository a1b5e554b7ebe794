/*
 * Gson maps the reply to adding a chat message here: the resulting chat detail, a status flag and
 * message text.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

data class ChatRoomAddMsgResponse(
    @SerializedName("chat_detail")
    val chatDetail: ChatDetail,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)
