/*
 * Shared keyboard-close handler for the emoji library; its body takes no action.
 */
package com.evtaza.connectworld.activity

import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener

object ChatRoomSoftKeyboardCloseListener : OnSoftKeyboardCloseListener
{
    override fun onKeyboardClose()
    {
    }
}
