package com.evtaza.connectworld.utils

/**
 * Wraps a value posted through LiveData as a one-off event.
 */
open class Event<out T>(val content: T)
