/*
 * Emoji backspace listener that ignores every click, for when a listener must be supplied but no
 * action is wanted.
 */
package com.evtaza.connectworld.fragment.bottom_chat

import android.view.View

import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener

object NoOpEmojiBackspaceClickListener : OnEmojiBackspaceClickListener {
    override fun onEmojiBackspaceClick(v: View?) {

    }
}
