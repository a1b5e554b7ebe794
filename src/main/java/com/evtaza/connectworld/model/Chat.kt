package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and absent JSON keys keep
 * these defaults.
 */
data class Chat(

    @SerializedName("chat_id")
    var chat_id: Int = 0,

    @SerializedName("conversation_id")
    var conversation_id: String = "",

    @SerializedName("added_time")
    var addedTime: Long = 0,

    @SerializedName("admin_read")
    val adminRead: String = "",

    @SerializedName("file_type")
    val fileType: String = "",

    @SerializedName("from")
    var from: String = "",

    @SerializedName("message")
    var message: String = "",


    @SerializedName("type")
    var type: String = "",


    @SerializedName("image")
    var receiverImage: String = ""
)
