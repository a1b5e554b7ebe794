/*
 * Gson-mapped chat message record whose fields, including chat_id and added_time, are all declared
 * as String, unlike the Int and Long used for them in Chat.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

data class ChatDetail(
    @SerializedName("chat_id")
    val chatId: String,
    @SerializedName("user_from")
    val userFrom: String,
    @SerializedName("user_to")
    val userTo: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("added_time")
    val addedTime: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("file_type")
    val fileType: String
)
