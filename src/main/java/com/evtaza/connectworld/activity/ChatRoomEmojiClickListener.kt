/*
 * Gives the emoji library one shared emoji-click handler, whose body takes no action on the tapped
 * image or emoji.
 */
package com.evtaza.connectworld.activity

import com.vanniktech.emoji.EmojiImageView
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.listeners.OnEmojiClickListener

object ChatRoomEmojiClickListener : OnEmojiClickListener
{
    override fun onEmojiClick(imageView: EmojiImageView, emoji: Emoji)
    {
    }
}
