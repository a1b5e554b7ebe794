/*
 * Room table of share and enable flags keyed by the day string, so the table holds at most one row
 * per day.
 */
package com.evtaza.connectworld.roomdb.entitymodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_share")
data class ShareModel(
    @ColumnInfo(name = "id") var id:Int,
    @PrimaryKey @ColumnInfo(name = "day") var day: String,
    @ColumnInfo(name = "date") val date: String,
    @ColumnInfo(name = "isShare") var isShare: Boolean,
    @ColumnInfo(name = "enable") var isEnable: Boolean
)
