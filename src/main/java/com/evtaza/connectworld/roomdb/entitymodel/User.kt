/*
 * Room table caching a user's profile, status, device token, latest message and conversation
 * details as nullable strings, with a generated row key.
 */
package com.evtaza.connectworld.roomdb.entitymodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "User")
data class User(
    var userId:String,
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "profile_image") var profile_image: String?,
    @ColumnInfo(name = "online_status") var online_status: String?,
    @ColumnInfo(name = "communication_status") var communication_status: String?,
    @ColumnInfo(name = "device_token") var device_token: String?,
    @ColumnInfo(name = "file_type") var file_type: String?,
    @ColumnInfo(name = "type") var type: String?,
    @ColumnInfo(name = "added_time") var added_time: String?,
    @ColumnInfo(name = "message") var message: String?,
    @ColumnInfo(name = "firebase_user_key") var firebase_user_key:String?,
    @ColumnInfo(name = "conversation_id") var conversation_id:String?
){
    @PrimaryKey(autoGenerate = true) var uniqueId: Int = 0
}
