package com.evtaza.connectworld.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Watches the device's connectivity between register() and unregister() and calls result on the
 * main thread each time it changes: whether a network is available and of which kind.
 * The context is read only in register(), so an instance may be built before onCreate.
 */
class NetworkMonitorUtil(private val context: Context) {

    enum class Type { WIFI, CELLULAR, ETHERNET, NONE }

    var result: ((isAvailable: Boolean, type: Type) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: ConnectivityManager.NetworkCallback? = null
    private var lastAvailable: Boolean? = null
    private var lastType: Type? = null

    fun register() {
        if (callback != null) return
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        lastAvailable = null
        lastType = null
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                report(true, typeOf(capabilities))
            }

            override fun onLost(network: Network) {
                // With the plain request used below API 24 another network may still be up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || !isConnected(manager)) report(false, Type.NONE)
            }
        }
        callback = networkCallback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            manager.registerNetworkCallback(request, networkCallback)
        }
        // No callback comes while there is no network at all, so that state is reported here.
        if (!isConnected(manager)) report(false, Type.NONE)
    }

    fun unregister() {
        val networkCallback = callback ?: return
        callback = null
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            manager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // already unregistered
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(manager: ConnectivityManager) = manager.activeNetworkInfo?.isConnected == true

    private fun typeOf(capabilities: NetworkCapabilities): Type = when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Type.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Type.CELLULAR
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Type.ETHERNET
        else -> Type.NONE
    }

    // Capabilities change often (signal, bandwidth); only a change of availability or kind is passed on.
    private fun report(isAvailable: Boolean, type: Type) {
        mainHandler.post {
            if (callback == null || (isAvailable == lastAvailable && type == lastType)) return@post
            lastAvailable = isAvailable
            lastType = type
            result?.invoke(isAvailable, type)
        }
    }
}
