/*
 * Gson-mapped response pairing a status flag with a single Users object.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

data class ChatConversationMakin(

    @SerializedName("status")
    val status: Boolean,
    @SerializedName("users")
    val users: Users
)
