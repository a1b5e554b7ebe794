package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson can use the no-argument constructor and absent keys keep
 * those defaults. Only message and energy may end up null.
 */
data class User(
    @SerializedName("user_id")
    val userId: Long = 0L,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("profile_image")
    val profileImage: String = "",
    @SerializedName("device_token")
    val deviceToken: String = "",
    @SerializedName("file_type")
    val fileType: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("added_time")
    val addedTime: String = "",
    @SerializedName("admin_read")
    val adminRead: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("conversation_id")
    val conversationId: Int = 0,
    @SerializedName("zego_url")
    val zegoUrl: String = "",
    @SerializedName("energy")
    val energy: String? =null
)
