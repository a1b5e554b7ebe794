/*
 * Describes one chat contact both as a Gson-parsed server record and as a Room row in the userList
 * table, so the same object moves from the network into the local database.
 */
package com.evtaza.connectworld.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "userList")
data class User(
    @PrimaryKey @ColumnInfo(name = "user_id")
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
    @ColumnInfo(name = "added_time")
    @SerializedName("added_time")
    val addedTime: String = "",
    @ColumnInfo(name = "admin_read")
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
