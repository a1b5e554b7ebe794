/*
 * Holds one user's profile as Gson parses it from JSON, each property bound to the key in its
 * annotation, so renaming a Kotlin property leaves parsing unchanged.
 */
package com.evtaza.connectworld.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, counts and flags included, is a String that callers must convert themselves; Gson
 * sets fields reflectively, so an absent key leaves a property null despite its type.
 */
data class UserDetail(
    @SerializedName("age") val age: String,
    @SerializedName("audio_url") val audioUrl: String,
    @SerializedName("bot") val bot: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("communication_status") val communicationStatus: String,
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("email") val email: String,
    @SerializedName("firebase_user_key") val firebaseUserKey: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("last_call") val lastCall: String,
    @SerializedName("level_id") val levelId: String,
    @SerializedName("likes_count") val likesCount: String,
    @SerializedName("mobile_number") val mobileNumber: String,
    @SerializedName("name") val name: String,
    @SerializedName("online_status") val onlineStatus: String,
    @SerializedName("profile_image") val profileImage: String,
    @SerializedName("special_user") val specialUser: String,
    @SerializedName("status") val status: String,
    @SerializedName("thumnail_image") val thumnailImage: String,
    @SerializedName("user_bio") val userBio: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("verification") val verification: String
)
