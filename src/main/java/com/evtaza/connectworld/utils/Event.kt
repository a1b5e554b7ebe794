package com.evtaza.connectworld.utils

/**
 * Wraps a value posted through LiveData as a one-off event.
 */
open class Event<out T>(val content: T) {
    private var handled = false

    /** The content on the first call, null on every later one. */
    fun getContentForFirsttimeOrNull(): T? = if (handled) null else content.also { handled = true }
}
