/*
 * Wraps a parsed user-list reply: a boolean status, a message and the users.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

data class UserListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("users") val users: List<User>
)
