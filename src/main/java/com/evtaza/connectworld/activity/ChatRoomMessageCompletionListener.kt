/*
 * Handles the result of a database write for one chat message. A failed write shows a short toast
 * and logs an error. A successful write starts a background thread that passes four values to the
 * activity's getName: the message text, its millisecond timestamp, the literal type "message" and
 * the file type. The constructor captures these values, so each write carries its own listener.
 */
package com.evtaza.connectworld.activity

import android.util.Log
import android.widget.Toast
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

class ChatRoomMessageCompletionListener(private val activity: ChatRoomActivity,
                                        private val message : String,
                                        private val currentMilliSeconds : Long,
                                        private val fileType : String) :
    DatabaseReference.CompletionListener
{
    override fun onComplete(error: DatabaseError?, ref: DatabaseReference?)
    {
        if (error != null)
        {
            Toast.makeText(activity.applicationContext, "message sending error", Toast.LENGTH_SHORT).show()
            Log.e("message==?", "error")
        }
        else
        {
            Log.e("message==?", "success")
            try {
                // A new thread keeps the work of getName off the thread that delivered this
                // callback.
                Thread(Runnable {
                    activity.getName(message, currentMilliSeconds, "message", fileType)
                }).start()
            }
            catch (e : NumberFormatException)
            {
                e.printStackTrace()
            }
        }
    }
}
