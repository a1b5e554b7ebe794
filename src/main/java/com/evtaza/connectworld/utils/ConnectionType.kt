package com.evtaza.connectworld.utils

/**
 * The kind of network a connectivity change reports; the same type NetworkMonitorUtil passes to its
 * result callback.
 */
typealias ConnectionType = NetworkMonitorUtil.Type
