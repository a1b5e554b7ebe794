/*
 * Shared keyboard-open handler for the emoji library; its body takes no action.
 */
package com.evtaza.connectworld.activity

import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener

object ChatRoomSoftKeyboardOpenListener : OnSoftKeyboardOpenListener
{
    override fun onKeyboardOpen(keyBoardHeight: Int)
    {
    }
}
