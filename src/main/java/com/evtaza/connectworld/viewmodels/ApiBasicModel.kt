package com.evtaza.connectworld.viewmodels

/**
 * A failed request's outcome as posted to the chat screens: status false and the reason.
 */
data class ApiBasicModel(val status: Boolean, val message: String?)
