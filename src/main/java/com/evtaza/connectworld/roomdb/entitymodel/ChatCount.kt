/*
 * Room table row holding a message count per date string for a user id, keyed by a generated id.
 */
package com.evtaza.connectworld.roomdb.entitymodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "ChatCount")
data class ChatCount(@ColumnInfo(name = "date")var date: String ,
                           @ColumnInfo(name = "msgCount") var msgCount: Int?,
                           @SerializedName("userId") var userId: Int = 0
){
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it; the
     * value 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true) var uniqueId: Int = 0
}
