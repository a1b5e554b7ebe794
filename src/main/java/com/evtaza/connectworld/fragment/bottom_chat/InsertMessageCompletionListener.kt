/*
 * Handles the result of a Firebase write of a chat message. A failure logs an error and, if the
 * fragment is attached, shows a short toast. A success logs, then hands the message, its time and
 * its file type to the fragment's getName on a new background thread.
 */
package com.evtaza.connectworld.fragment.bottom_chat

import android.util.Log
import android.widget.Toast

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

/**
 * Each send builds its own listener, so these fields hold that one message's values for the
 * callback.
 */
class InsertMessageCompletionListener(
    private val fragment: BottomChatRoomFragment,
    private val message: String,
    private val currentMilliSeconds: Long,
    private val fileType: String
) : DatabaseReference.CompletionListener {
    override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference?) {
        if (databaseError != null) {
            // No toast is shown if the fragment is detached when the callback arrives.
            fragment.context?.let { Toast.makeText(it, "message sending error", Toast.LENGTH_SHORT).show() }
            Log.e("message==?", "error")
        } else {
            Log.e("message==?", "success")
            try {
                Thread(Runnable {
                    // The third argument is always the literal "message", whatever the file type.
                    fragment.getName(message, currentMilliSeconds, "message", fileType)
                }).start()
            } catch (enf: NumberFormatException) {
                enf.printStackTrace()
            }
        }
    }

}
