/*
 * Reacts to connectivity changes for the chat room. Each callback is moved onto the UI thread and
 * records in the activity whether a network is available. On loss it resets the Firebase page
 * limit, and on the first run it may also re-register the message listener.
 */
package com.evtaza.connectworld.activity

import com.evtaza.connectworld.utils.ConnectionType

class ChatRoomConnectionListener(private val chatRoom: ChatRoomActivity) : Function2<Boolean, ConnectionType, Unit>
{
    override fun invoke(isAvailable: Boolean, type: ConnectionType)
    {
        chatRoom.runOnUiThread(Runnable {
            if (isAvailable == true) {
                //Internet is ok!
                chatRoom.isHaveNetwork = true
            }
            else if (isAvailable == false) {
                //No Internet
                if (chatRoom.isFirstTime) {
                    //remove the message listener, then add it again
                    if (chatRoom.mMessageListener != null)
                        chatRoom.removeChildListener(chatRoom.mMessageListener!!)
                    if (chatRoom.mMessageListener != null)
                        chatRoom.addChildEventListener(chatRoom.mMessageListener!!)
                }
                chatRoom.isHaveNetwork = false
                // Every loss of network sets the limit back to 20.
                chatRoom.limitFirebase = 20
            }
        })
    }
}
