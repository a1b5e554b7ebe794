/*
 * Serializable server reply with status, message and card fields, filled by Gson.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserData : Serializable {

    @SerializedName("message")
    @Expose
    var ResponseMessage: String? = null

    @SerializedName("available_card")
    @Expose
    var availableCard: String? = null

    @SerializedName("status")
    @Expose
    var ResponseCode: Boolean = false

    /**
     * Without Expose, this is skipped when Gson keeps only exposed fields.
     */
    val card_date: String? = null

}
