/*
 * Gives the emoji library one shared backspace-click handler, whose body takes no action.
 */
package com.evtaza.connectworld.activity

import android.view.View
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener

object ChatRoomEmojiBackspaceListener : OnEmojiBackspaceClickListener
{
    override fun onEmojiBackspaceClick(v: View?)
    {
    }
}
