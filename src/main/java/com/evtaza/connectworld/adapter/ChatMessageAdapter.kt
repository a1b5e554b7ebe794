/*
 * Renders a chat conversation in a RecyclerView, with rows for text, images and audio, each laid
 * out as sent or received depending on whether the sender matches the stored user id. The row type
 * comes from getItemViewType, onCreateViewHolder turns it into a layout, and onBindViewHolder
 * fills the row and wires its click handlers. Audio playback uses a single MediaPlayer shared by
 * the whole adapter, with loadedAudioUrl and audioFlag deciding when it is rebuilt. A main-thread
 * handler drives the seek bar while audio plays. Image taps are passed to the host through
 * ChatMessageAdapterInterface.
 */
package com.evtaza.connectworld.adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtaza.connectworld.PrefsHelper
import com.evtaza.connectworld.R
import com.evtaza.connectworld.model.Chat
import com.evtaza.connectworld.utility.imageLoaderWithAnimation
import com.evtaza.connectworld.utility.isNetworkAvailable
import com.evtaza.connectworld.utility.toast
import com.evtaza.connectworld.utils.Utils

import java.util.GregorianCalendar

/**
 * Takes the message list, which must be non-null whenever the RecyclerView asks for counts or
 * rows, plus a listener that receives image taps.
 */
class ChatMessageAdapter(private val context: Context, private var messageList: List<Chat>?, val isOffline:Boolean, val interfaceListener: ChatMessageAdapterInterface) :
        RecyclerView.Adapter<ChatMessageAdapter.CourseViewHolder>() {
    var view: View? = null
    /**
     * True means the next play tap must build a new player. It is cleared once a player is created
     * and set again only by the completion listener.
     */
    var audioFlag = true
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    var TEXTRECEIVED = 1
    var TEXTSENT = 2
    var IMAGERECEIVED = 3
    var IMAGESENT = 4
    var AUDIO_RECEIVED = 5
    var AUDIO_SENT = 6
    var DOC_RECEIVED = 7
    var DOC_SENT = 8
    /**
     * Main-looper handler that runs the seek bar updater. Clearing all its callbacks stops
     * progress updates for whichever row was playing.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper());
    private var isAudioPlaying = false
    /**
     * One player for all audio rows, so starting audio in one row takes the player from any other
     * row. Each play tap may release it and create a new one.
     */
    var audioMediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * URL the shared player was built from, or null if creation failed, so the next tap tries
     * again.
     */
    private var loadedAudioUrl: String? = null
    private var prefsHelper: PrefsHelper? = null

    init {
        // Used in binding to compare the sender with the current user and to load the user's
        // profile picture.
        this.prefsHelper = PrefsHelper.getPrefsHelper(context)
    }


    /**
     * Implemented by the host to open a tapped image, receiving the message text, which holds the
     * image URL.
     */
    interface ChatMessageAdapterInterface {
        fun onImageItemClickResponse(image: String)
    }

    //    inflates the layout that matches the view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        // Starts from the received-text layout, so any view type not matched below, including -1,
        // gets that layout.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_received_chat, parent, false)
        if (viewType == TEXTRECEIVED) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_received_chat, parent, false)
        } else if (viewType == TEXTSENT) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_send_chat, parent, false)
        } else if (viewType == IMAGERECEIVED) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_received_image, parent, false)
        } else if (viewType == IMAGESENT) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_send_image, parent, false)
        } else if (viewType == AUDIO_RECEIVED) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_received_audio, parent, false)
        } else if (viewType == AUDIO_SENT) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_send_audio, parent, false)
        } else if (viewType == DOC_RECEIVED) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_received_doc, parent, false)
        } else if (viewType == DOC_SENT) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_send_doc, parent, false)
        }
        return CourseViewHolder(view)
    }

    //    this will return the number of elements in the list
    override fun getItemCount(): Int {
        // The !! throws if the list is null.
        return messageList!!.size
    }

    //    here we bind our viewholder with each element and set data to our views
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val chat: Chat = messageList!![position]
        val timestamp: Long = chat.addedTime
        val calendar = GregorianCalendar.getInstance()
        // Date.toString() gives a string like "Tue Mar 05 14:07:33 GMT ...". Its fourth
        // space-separated token is the clock time, and the first five characters of that give
        // hours and minutes, e.g. "14:07:33" becomes "14:07".
        calendar.timeInMillis = timestamp
        val strDate = calendar.time.toString()
        val time = strDate.split(" ")
        val timee = time[3].substring(0, 5)


        // For text messages the body is parsed as legacy HTML, so markup in the message is
        // rendered and not shown literally.
        if (chat.type == "text") {
            holder.messageText.text = HtmlCompat.fromHtml(chat.message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            if (chat.fileType == "image") {
                // For non-text messages with an image file type, the message holds the image URL,
                // which is loaded while the row's Lottie loader is shown.
                imageLoaderWithAnimation(context, chat.message, holder.imageview, holder.item_receive_imgLoading)
            }
        }

        when (chat.fileType) {
            "image" -> {
                holder.imageview.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        interfaceListener.onImageItemClickResponse(chat.message)
                    }
                })
            }
            "audio" -> {
                // Takes the file name after the last "/", drops its first 10 and last 4 characters
                // and appends ".mp3", e.g. "1234567890voice.m4a" becomes "voice.mp3". Names
                // shorter than 14 characters make substring throw.
                val fileLabel = chat.message.substring(chat.message.lastIndexOf("/") + 1)
                holder.messageText.text = fileLabel.substring(10, fileLabel.length-4) + ".mp3"
                // Shows the current user's stored profile picture on their own audio messages and
                // the message's receiverImage on everyone else's.
                if (chat.from == prefsHelper?.getPref("user_id")) { // current user
                    Glide.with(context).load(prefsHelper?.getPref("profile_picture")).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.audio_userImg)
                } else {
                    // other users
                    Glide.with(context).load(chat.receiverImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.audio_userImg)
                }

                // Play Audio
                holder.audio_ivPlayPause.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Playback needs the network. Without it only a toast is shown and the
                        // play button stays unchanged.
                        if(isNetworkAvailable(context)){

                            // Hides both buttons and shows the spinner until startPlayer swaps in
                            // the pause button.
                            holder.audio_ivPlayPause.visibility = View.GONE
                            holder.audio_ivPause.visibility = View.GONE
                            holder.audioLoadingProgress.visibility = View.VISIBLE

                            // Runs 100 ms later on the current (main) thread's looper, giving the
                            // spinner a chance to draw before MediaPlayer.create blocks while
                            // preparing.
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    // One player is shared by all rows. audioFlag stays false
                                    // until playback completes, so until then a play tap for the
                                    // same URL reuses the existing player; another URL is loaded.
                                    if (audioFlag || chat.message != loadedAudioUrl) {
                                        val audioUrl: String = chat.message
                                        val uri = Uri.parse(audioUrl)
                                        // Stops the seek bar updater before releasing, so it never
                                        // polls a released player.
                                        mHandler?.removeCallbacksAndMessages(null)
                                        audioMediaPlayer?.release()
                                        audioMediaPlayer = MediaPlayer.create(context, uri)
                                        // MediaPlayer.create returns null on failure. The later
                                        // calls use ?. and so do nothing, and the null URL forces
                                        // a rebuild on the next tap.
                                        loadedAudioUrl = if (audioMediaPlayer != null) audioUrl else null
                                        audioFlag = false
                                    }
                                    startPlayer(holder)
                                    // Attaches the seek bar and player listeners to this row, so
                                    // completion and errors update the row that started playback.
                                    audioPlayer(holder)
                                }
                            }, 100)


                        }else{
                            holder.audio_ivPlayPause.context.applicationContext.toast("Check your internet connection")
                        }
                    }
                })

                //pause
                holder.audio_ivPause.setOnClickListener(object : View.OnClickListener {
                    // Pausing keeps the player and its position, so the next play tap for the same
                    // URL resumes instead of reloading.
                    override fun onClick(view: View) {
                        holder.audio_ivPlayPause.visibility = View.VISIBLE
                        holder.audio_ivPause.visibility = View.GONE
                        pausePlayer(holder)
                    }
                })

            }
        }
        // Set for every row type, so each layout must provide tvTime.
        holder.displayTime.text = timee
    }

    //    returns the view type: text, image or audio, each either sent by the current user or received
    override fun getItemViewType(position: Int): Int {
        // Type comes from the message's type, fileType and sender. An image or audio file type
        // overrides a text result. Any other combination returns -1.
        val chat = messageList!![position]
        val type = chat.type
        val from = chat.from
        var fileType: String? = null
        if (chat.fileType.isNotEmpty()) {
            fileType = chat.fileType
        }
        // Looks up the stored user id on every call. A message counts as sent only when its from
        // field equals that id exactly.
        val prefsHelper = PrefsHelper.getPrefsHelper(context)!!
        val current_userId = prefsHelper.getPref("user_id")
        var returnValue = -1
        if (type == "text") {
            returnValue = if (from == current_userId) TEXTSENT else TEXTRECEIVED
        }
        if (fileType == "image") {
            returnValue = if (from == current_userId) IMAGESENT else IMAGERECEIVED
        } else if (fileType == "audio") {
            returnValue = if (from == current_userId) AUDIO_SENT else AUDIO_RECEIVED
        }
        return returnValue
    }

    /**
     * Starts or resumes the shared player, shows the pause button instead of the spinner and
     * starts the seek bar updates.
     */
    fun startPlayer(holder: CourseViewHolder) {
        audioMediaPlayer?.start()
        holder.audioLoadingProgress.visibility = View.GONE
        holder.audio_ivPlayPause.visibility = View.GONE
        holder.audio_ivPause.visibility = View.VISIBLE
        holder.audio_ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_pause_black, null))
        startSeekBar(holder)
    }

    /**
     * Pauses without releasing, swapping the row back to the play button.
     */
    private fun pausePlayer(holder: CourseViewHolder) {
        audioMediaPlayer?.pause()
        holder.audio_ivPlayPause.visibility = View.VISIBLE
        holder.audio_ivPause.visibility = View.GONE
        holder.audio_ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_play, null))
    }

    /**
     * Stops only while playing. After stop the player must be prepared again before another start,
     * which the next play tap does by rebuilding it once audioFlag is reset.
     */
    private fun stopPlayer() {
        if (audioMediaPlayer != null) {
            if (audioMediaPlayer!!.isPlaying) {
                audioMediaPlayer!!.stop()
            }
        }
    }

    /**
     * Sets the seek bar range right away from the player's duration and position, or 0 and 0 with
     * no player, then schedules the repeating updater.
     */
    private fun startSeekBar(holder: CourseViewHolder) {
        val currentDuration = if (audioMediaPlayer != null) audioMediaPlayer!!.currentPosition else 0
        val totalDuration = if (audioMediaPlayer != null) audioMediaPlayer!!.duration else 0
        holder.audio_seekBr.max = totalDuration
        holder.audio_seekBr.progress = currentDuration

        val updateTime: Runnable = object : Runnable {
            override fun run() {
                // Reposts itself every 100 ms while audio plays. Once playback pauses, stops or
                // completes it stops rescheduling, and startPlayer must be called again to restart
                // it.
                if (audioMediaPlayer?.isPlaying == true) {
                    val currentDuration = if (audioMediaPlayer != null) audioMediaPlayer!!.currentPosition else 0
                    val totalDuration = if (audioMediaPlayer != null) audioMediaPlayer!!.duration else 0
                    // Shows elapsed time formatted by Utils.milliSecondsToTimer from milliseconds.
                    holder.audio_runTime.text = "" + Utils.milliSecondsToTimer(currentDuration.toLong())
                    holder.audio_seekBr.max = totalDuration
                    holder.audio_seekBr.progress = currentDuration
                    mHandler?.postDelayed(this, 100)
                }
            }
        }
        mHandler?.removeCallbacks(updateTime)
        mHandler?.postDelayed(updateTime, 100)
    }

    /**
     * Attaches the seek bar and player callbacks for the given row. It is called on every play
     * tap, replacing the listeners left by an earlier row.
     */
    fun audioPlayer(holder: CourseViewHolder) {
        holder.audio_seekBr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only seeks on user drags, since the updater's own progress changes also fire
                // this callback.
                if (fromUser) {
                    if (audioMediaPlayer != null) audioMediaPlayer!!.seekTo(seekBar.progress)
                }
            }

            override fun onStartTrackingTouch(seekBa: SeekBar) {
                // Pauses while the thumb is held so playback does not fight the drag, then seeks
                // to where the touch began.
                pausePlayer(holder)
                if (audioMediaPlayer != null) audioMediaPlayer!!.seekTo(seekBa.progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Releasing the thumb resumes playback from the last seek and restarts the
                // updater.
                startPlayer(holder)
            }
        })

        // Prepared Listener
        audioMediaPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                holder.audio_ivPause.visibility = View.VISIBLE
                holder.audioLoadingProgress.visibility = View.GONE
                Log.e("Prepare Listening", "Success")
            }
        })

        //completion listener
        audioMediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer?) {
                // Resets the row to its idle state and sets audioFlag again, so the next play tap
                // creates a fresh player even for the same URL.
                stopPlayer()
                holder.audio_ivPlayPause.visibility = View.VISIBLE
                holder.audio_ivPause.visibility = View.GONE
                holder.audio_ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_play, null))
                holder.audio_seekBr.progress = 0
                holder.audio_runTime.text = "0:00"
                isAudioPlaying = false
                if (!audioFlag) {
                    mHandler?.removeCallbacksAndMessages(null)
                    stopPlayer()
                    audioFlag = true
                }
            }
        })

        //error Listener
        audioMediaPlayer?.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                // Error code -38 gets a "Preparing player" toast, and every other code is shown to
                // the user as a number.
                if ((what == -38)) {
                    Toast.makeText(context, "Preparing player", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "Error playing code: " + what, Toast.LENGTH_SHORT).show()
                }

                stopPlayer()
                isAudioPlaying = false
                holder.audio_seekBr.progress = 0
                holder.audio_ivPlayPause.visibility = View.VISIBLE
                holder.audio_ivPause.visibility = View.GONE
                // Returning false makes MediaPlayer then call the completion listener, which
                // resets the row and sets audioFlag.
                return false
            }
        })
    }

    //    this class is to initialize the views of this adapter
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var messageText: TextView = itemView.findViewById(R.id.tvMessage)
        var displayTime: TextView = itemView.findViewById(R.id.tvTime)
        var imageview: ImageView = itemView.findViewById(R.id.ivPhoto)
        var rlMsgRoot: RelativeLayout = itemView.findViewById(R.id.rlMsgRoot)
        var audio_ivPlayPause: ImageView = itemView.findViewById(R.id.audio_ivPlayPause)
        var audio_ivPause: ImageView = itemView.findViewById(R.id.audio_ivPause)
        var audio_seekBr: SeekBar = itemView.findViewById(R.id.audio_seekBr)
        var audio_userImg: ImageView = itemView.findViewById(R.id.audio_userImg)
        var audio_runTime: TextView = itemView.findViewById(R.id.audio_runTime)
        var audioLoadingProgress: ProgressBar = itemView.findViewById(R.id.audioLoadingProgress)
        var item_receive_imgLoading: LottieAnimationView = itemView.findViewById(R.id.item_receive_imgLoading)

    }
}
