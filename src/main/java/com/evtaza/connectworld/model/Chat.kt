package com.evtaza.connectworld.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and absent JSON keys keep
 * these defaults. A message has the same conversation, time and sender whether it comes by push
 * or from the open chat's listener, so the second insert replaces the first (the DAO's REPLACE).
 */
@Entity(tableName = "chat_messages", indices = [Index(value = ["conversation_id", "addedTime", "message_from"], unique = true)])
data class Chat(

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "message_id")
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

    @ColumnInfo(name = "message_from")
    @SerializedName("from")
    var from: String = "",

    @SerializedName("message")
    var message: String = "",


    @SerializedName("type")
    var type: String = "",


    @SerializedName("image")
    var receiverImage: String = ""
) {
    // Read by the DAO's message_to queries; nothing fills it yet.
    @ColumnInfo(name = "message_to") var messageTo: String = ""
}
