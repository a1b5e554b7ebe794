/*
 * Emoji click listener whose callback does nothing, so picking an emoji triggers no extra action
 * through it.
 */
package com.evtaza.connectworld.fragment.bottom_chat

import com.vanniktech.emoji.EmojiImageView
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.listeners.OnEmojiClickListener

object NoOpEmojiClickListener : OnEmojiClickListener {
    override fun onEmojiClick(emojiImageView: EmojiImageView, emoji: Emoji) {

    }
}
