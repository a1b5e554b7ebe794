/*
 * Soft keyboard open listener that ignores the event, including the reported keyboard height.
 */
package com.evtaza.connectworld.fragment.bottom_chat

import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener

object NoOpSoftKeyboardOpenListener : OnSoftKeyboardOpenListener {
    override fun onKeyboardOpen(keyBoardHeight: Int) {

    }
}
