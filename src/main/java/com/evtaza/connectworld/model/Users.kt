/*
 * Gson data model for one user row from a JSON response. Each property is filled from the
 * snake_case key named in its annotation, and the model carries profile, device token,
 * latest-message and unread fields together.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String except conversationId, which Gson reads as an Int from
 * conversation_id.
 */
data class Users(
	@SerializedName("user_id")
	 val userId: String,

	@SerializedName("name")
	 val name: String,

	@SerializedName("profile_image")
	 val profileImage: String,

	@SerializedName("device_token")
	 val deviceToken: String,

	@SerializedName("file_type")
	 val fileType: String,

	@SerializedName("type")
	 val type: String,

	@SerializedName("added_time")
	 val addedTime: String,

	@SerializedName("admin_read")
	 val adminRead: String,

	@SerializedName("message")
	 val message: String,

	@SerializedName("conversation_id")
	 val conversationId: Int,

	@SerializedName("unread")
	 val unread: String,

	@SerializedName("energy")
	 val energy: String,

	@SerializedName("zego_url")
	 val zego_url: String
)
