/*
 * Reacts to network availability changes by updating the chat room fragment's state on the UI
 * thread. Regaining the network only sets the network flag. Losing it may re-register the message
 * listener, clears the flag and resets the Firebase limit to 20.
 */
package com.evtaza.connectworld.fragment.bottom_chat

import com.evtaza.connectworld.utils.ConnectionType

class ConnectionStatusListener(private val fragment: BottomChatRoomFragment) : (Boolean, ConnectionType) -> Unit {
    override fun invoke(isAvailable: Boolean, type: ConnectionType) {
        // If the fragment has no activity at that moment, the update is dropped and fragment state
        // stays unchanged.
        fragment.activity?.runOnUiThread {
            if (isAvailable) {
                fragment.isHaveNetwork = true

            } else {
                if (!isAvailable) {
                    // Re-attach the message listener after the connection drops
                    if (fragment.isFirstTime) {
                        // Each call is skipped when no message listener is set.
                        if (fragment.mMessageListener != null) {
                            fragment.removeChildListener(fragment.mMessageListener!!)
                        }
                        if (fragment.mMessageListener != null) {
                            fragment.addChildEventListener(fragment.mMessageListener!!)
                        }
                    }
                    fragment.isHaveNetwork = false
                    fragment.limitFirebase=20
                }

            }
        }

    }

}
