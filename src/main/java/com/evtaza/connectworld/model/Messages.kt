package com.evtaza.connectworld.model

/**
 * A 1:1 chat message node in the Realtime Database (time in ms, file "text"/"image"/"audio").
 */
data class Messages(
    var from: String = "",
    var time: Long = 0,
    var file: String? = null,
    var message: String = "",
    var type: String = "",
    var seen: Boolean = false
)
