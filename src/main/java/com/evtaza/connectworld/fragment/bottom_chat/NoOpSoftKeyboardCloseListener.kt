/*
 * Soft keyboard close listener that ignores the event and keeps no state.
 */
package com.evtaza.connectworld.fragment.bottom_chat

import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener

object NoOpSoftKeyboardCloseListener : OnSoftKeyboardCloseListener {
    override fun onKeyboardClose() {

    }
}
