/*
 * Holds a notification payload parsed by Gson, with chat, sender, call-link and energy details
 * kept as strings except the integer chat id.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these zero or empty values.
 */
data class NotificationModelResponse(

    @SerializedName("chat_id")
    var chat_id: Int = 0,
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("time")
    var time: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("profilePic")
    val profilePic: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("fireBaseId")
    val fireBaseId: String = "",
    @SerializedName("conversation")
    val conversation: String = "",
    @SerializedName("deviceId")
    val deviceId: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("zego_url")
    val zego_url: String = "",
    @SerializedName("energy")
    val energy: String = "")
