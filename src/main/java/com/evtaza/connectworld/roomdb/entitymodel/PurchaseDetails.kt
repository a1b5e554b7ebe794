/*
 * Room table row pairing a date string with a nullable flag, keyed by a generated id.
 */
package com.evtaza.connectworld.roomdb.entitymodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PurchaseDetails")
data class PurchaseDetails(@ColumnInfo(name = "date")var date: String,
                           @ColumnInfo(name = "conversationId")var conversationId: Boolean?){
    /**
     * Zero means unset, so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true) var uniqueId: Int = 0
}
