/*
 * Shows one chat conversation with a single other user and keeps it in step across a local message
 * store, a server API and the Firebase Realtime Database. Startup reads the fragment arguments,
 * then either loads app settings first (the result comes back through onSuccess or onFailed) or
 * goes straight to ini, which wires the views, registers the LiveData observers, builds the
 * Firebase references and, five seconds later, attaches a realtime listener for incoming messages.
 * History comes from the local store when it has rows (instantMessagesList); otherwise pages come
 * from the server (tempinstantMessagesList), and isHaveDataOffline records which list the screen
 * and new messages use. A text message is shown and saved locally, written to Firebase under both
 * users' paths and posted to the server API. A file is uploaded first and reaches Firebase only
 * when the server reports success; after each successful Firebase write, a push payload is built
 * and sent through FcmFeature.
 */
package com.evtaza.connectworld.fragment.bottom_chat

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.evtaza.connectworld.CompressImage
import com.evtaza.connectworld.Constants
import com.evtaza.connectworld.PrefsHelper
import com.evtaza.connectworld.R
import com.evtaza.connectworld.activity.FullImageActivity
import com.evtaza.connectworld.activity.NewUiProfileActivity
import com.evtaza.connectworld.activity.OpenChatImageActivity
import com.evtaza.connectworld.adapter.ChatMessageAdapter
import com.evtaza.connectworld.base.BaseCallActivity
import com.evtaza.connectworld.dialogfragment.BlockDialogFragment
import com.evtaza.connectworld.dialogfragment.CallConnectingDialog
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment
import com.evtaza.connectworld.firebase.FcmFeature
import com.evtaza.connectworld.listener.SettingsListener
import com.evtaza.connectworld.live.ConvertWordToNumber
import com.evtaza.connectworld.model.Chat
import com.evtaza.connectworld.model.Messages
import com.evtaza.connectworld.model.User
import com.evtaza.connectworld.roomdb.dao.UserDao
import com.evtaza.connectworld.roomdb.db.AppDB
import com.evtaza.connectworld.utility.callMainActivity
import com.evtaza.connectworld.utility.hideKeyboard
import com.evtaza.connectworld.utility.imageLoader
import com.evtaza.connectworld.utility.toast
import com.evtaza.connectworld.utils.CommonMethods
import com.evtaza.connectworld.utils.NetworkMonitorUtil
import com.evtaza.connectworld.utils.Utils
import com.evtaza.connectworld.viewmodels.ChatRoomViewmodel
import com.evtaza.connectworld.zego.service.base.ZegoBaseFragment
import com.evtaza.connectworld.zego.view.activity.ZegoHostLiveActivity
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.varunjohn1990.audio_record_view.AttachmentOption
import com.varunjohn1990.audio_record_view.AttachmentOptionsListener
import com.varunjohn1990.audio_record_view.AudioRecordView
import com.vdurmont.emoji.EmojiParser

import kotlinx.android.synthetic.main.fragment_bottom_chat_room.view.*

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives image taps from ChatMessageAdapter, the outcome of the settings load through onSuccess
 * and onFailed, and the retry request from the network dialog through onNetwork.
 */
class BottomChatRoomFragment : ZegoBaseFragment(),
    ChatMessageAdapter.ChatMessageAdapterInterface, SettingsListener, NetworkDialogFragment.Network {
    /**
     * Assigned in init from the hosting activity's ViewModelProvider, so initViewModel and every
     * send path depend on init having run first.
     */
    private lateinit var viewModel: ChatRoomViewmodel
    private var mMessageAdapter: ChatMessageAdapter? = null
    private var isStatus: Boolean = false
    /**
     * The signed-in user's id from the "user_id" preference; it is the first child key under the
     * messages node and the "from" value of outgoing messages, and incoming snapshots carrying it
     * are ignored.
     */
    private var mCurrentUserFirbaseIds: String? = null
    /**
     * Created in loadMessages and detached in onDestroy, which checks it for null because the
     * delayed attach may never have happened.
     */
    internal var mMessageListener: ChildEventListener? = null
    /**
     * Equal to toUserId, the decimal text of the "userId" argument; it is the second child key of
     * this conversation's Firebase path.
     */
    private var mToChatUserFireBaseId: String? = null
    /**
     * The "messages" node under Constants.FIGURE_CHAT_V4, assigned in fireBaseSetup; any read
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var messageRef: DatabaseReference
    private lateinit var ctx: Context
    /**
     * True while the newest message (adapter position 0) is not the first visible item; while it
     * is true, incoming messages do not rebuild the adapter and the down arrow is shown instead.
     */
    private var isArrowVisble: Boolean = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Filled from findFirstVisibleItemPosition on every scroll, which returns -1 when nothing is
     * laid out.
     */
    var firstVisibleItem: Int? = null
    private var toName: String? = null
    private var blockDialogFragment: BlockDialogFragment? = null
    private var mediaRecorder: MediaRecorder? = null
    private var isRecording = false
    private var recordPath: String? = null
    private var recordFile: File? = null
    private var audioRecordView: AudioRecordView? = null
    private var mAuths: FirebaseAuth? = null
    private var chooseAttachmentId = 0
    var emojiPopup: EmojiPopup? = null
    var file: File? = null
    private var myDao: UserDao? = null
    private var myDb: AppDB? = null
    private var intentWayFrom: String? = null
    private var scratchCardPurchase: Boolean = false
    private var user: User? = null
    var messageCount: Int? = null
    internal var isFirstTime = true
    internal var isHaveNetwork = true
    private var isNewMessage = true
    private var navFlag: String? = null
    /**
     * Created in onViewCreated, registered in onResume and unregistered in onDestroy, so its
     * lifetime spans the fragment and not only the view.
     */
    private var networkMonitor: NetworkMonitorUtil? = null
    private var mProfilePic: String? = ""
    /**
     * The conversation id from the arguments; every server call and local query is keyed by it,
     * and it is mirrored into Constants.conversationId while the room is open.
     */
    private var mConversationId: String? = ""
    private var fromUserId: String? = ""
    private var toUserId: String? = ""
    private var toUserType: String = ""
    private var previewUrl: String? = ""
    private var energy: String? = ""
    /**
     * Read with a default of 0, so a missing "userId" argument makes toUserId and the Firebase
     * peer key the string "0".
     */
    private var toUserIdDbpupose: Long = 0
    private var toDeviceToken: String? = ""
    /**
     * Chooses which message list the screen uses: true while the local store returns rows, false
     * once it comes back empty and server paging takes over. It starts true, so scroll paging
     * stays off until the offline result arrives.
     */
    private var isHaveDataOffline: Boolean = true
    private var fcmFeature: FcmFeature? = null
    /**
     * The server page last requested; 0 replaces the list, and any higher number appends to it.
     */
    var pageNumber = 0
    /**
     * Taken from Utils when the fragment is constructed and set to null in onDestroy.
     */
    private var utilscallconnectingdialog: CallConnectingDialog? = Utils.callConnectingDialog

    /**
     * Rows from the local store, newest at index 0; the offline observer replaces the whole list,
     * and setAdapter then builds a new adapter over the new object.
     */
    private var instantMessagesList: MutableList<Chat> = mutableListOf()
    /**
     * Server pages, newest at index 0 with older pages appended; the adapter holds this same
     * object, so it is changed in place and then notified.
     */
    private var tempinstantMessagesList: MutableList<Chat> = mutableListOf()

    /**
     * Runs before any view callback, so ctx is set for all later toasts, intents and adapters. The
     * androidx Fragment calls the Activity overload below from inside super.onAttach(context) when
     * the host is an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_chat_room, container, false)
    }

    /**
     * The analytics event is logged before anything else, and the arguments must be read before
     * the settings branch because intentWayFrom decides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseEvent(
            prefsHelper.getPref("user_id"),
            "event_chat_room_activity"
        )
        // The activity is cast to Context only to build the monitor; the callback below reacts
        // only to losing connectivity.
        networkMonitor = NetworkMonitorUtil(activity as Context)
        getBundle()
        // Only a lost connection is handled: with a positive messageCount the whole ini sequence
        // runs again, including a second delayed listener attach, and otherwise a toast is shown.
        // Regaining the connection does nothing here.
        networkMonitor!!.result = { isAvailable, _ ->
            if (!isAvailable) {
                if ((messageCount ?: 0) > 0) {
                    ini()
                } else {
                    requireContext().toast("Please Connect Your Internet Connection")
                }
            }
        }
        // Opened from a notification, or no gift flag yet: load the settings first
        if ((intentWayFrom.equals("notify") && !intentWayFrom.isNullOrEmpty()) || Constants.GIFT_FLAG.isNullOrEmpty()) {
            // Runs the settings request on the shared thread pool with this fragment as listener,
            // so the screen is initialised later from onSuccess or onFailed rather than here.
            Utils.SettingsAsync(
                activity as Context,
                prefsHelper,
                mFirebaseAnalytics,
                this,
                currentVersionName
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

        } else {
            ini()
        }
    }

    /**
     * Registering here pairs with the unregister in onDestroy; the monitor exists by now because
     * onViewCreated always runs before the first onResume.
     */
    override fun onResume() {
        super.onResume()

        networkMonitor!!.register()
        hideKeyboard()
        // Sets the shared counter in Constants to 1 each time the room comes to the front.
        Constants.msgCount = 1
    }

    /**
     * Builds the messages reference and an FcmFeature over that same reference; loadMessages,
     * insertMessageInFirebase and getKey all depend on these, so this has to run before the
     * delayed listener attach.
     */
    private fun fireBaseSetup() {
        commonMethods = CommonMethods()
        mAuths = FirebaseAuth.getInstance()
        messageRef = commonMethods.firebaseDatabaseReference(
            Constants.FIGURE_CHAT_V4,
            "messages"
        )

        fcmFeature = FcmFeature(
            mAuths, messageRef, prefsHelper
        )

    }

    /**
     * Resets paging to page 0 with loading set, asks the view model for the first local page and
     * marks the conversation read locally. The observers are tied to viewLifecycleOwner, so they
     * stop when the view is destroyed, and if a LiveData already holds a value, a new observer
     * receives it once active.
     */
    fun initViewModel() {
        pageNumber = 0
        loading = true
        viewModel.getMessagesOffline(mConversationId ?: "", pageNumber)
        viewModel.updateReadStatusOffline(mConversationId ?: "")
        viewModel.messagesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it.content != null && it.content.status) {
                isStatus = true
                // Page 0 replaces the server list and jumps to the newest message; a later page is
                // appended, and with the reversed layout it shows above the older end.
                if (pageNumber == 0) {
                    tempinstantMessagesList.clear()
                    tempinstantMessagesList.addAll((it.content).chat)
                    mMessageAdapter?.notifyDataSetChanged()
                    requireView().recyclerviewChat.scrollToPosition(0)
                } else {
                    // The count is taken before the append, so the insert range starts at the
                    // first new index: with 20 rows and a page of 20, this notifies positions 20
                    // to 39.
                    val curSize: Int? = mMessageAdapter?.itemCount
                    tempinstantMessagesList.addAll((it.content).chat)

                    mMessageAdapter?.notifyItemRangeInserted(
                        curSize!!,
                        (it.content).chat.size
                    )
                }
            } else {
                // A failed or empty first page hides the list entirely.
                isStatus = false
                if (pageNumber == 0) requireView().recyclerviewChat.visibility = View.GONE
            }
        })
        // An empty local result switches the screen to server mode and fetches pageNumber, which
        // is still 0 at this point, so the first server page arrives through messagesLiveData.
        viewModel.offlineMessagesLiveData.observe(viewLifecycleOwner, Observer {
            isStatus = true
            if (it.isNotEmpty()) {
                isHaveDataOffline = true
                instantMessagesList = it.toMutableList()
                setAdapter(true)
            } else {
                isHaveDataOffline = false
                loading = true
                setFirebaseEvent(
                    prefsHelper.getPref("user_id"),
                    "api_chat_conversation.php"
                )
                viewModel.getMessageOnline(mConversationId ?: "", pageNumber)
            }
        })
        // Any failure reported by the view model is shown as a toast and ends the upload indicator
        // that sendAttachment turned on.
        viewModel.failureLiveDataForFrag.observe(viewLifecycleOwner, Observer {
            Toast.makeText(activity as Context, it?.message, Toast.LENGTH_SHORT).show()
            requireView().uploadingLayout.visibility = View.GONE


        })
        // Only file results are written to Firebase here, using the message and time the server
        // returned; text was already written before its API call, so a text result needs no more
        // work.
        viewModel.addedMessagesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it.content != null && it.content.status) {
                isStatus = true
                if (it.content.chatDetail.type == "file") {
                    insertMessageInFirebase(
                        it.content.chatDetail.message,
                        it.content.chatDetail.type,
                        it.content.chatDetail.addedTime.toLong(),
                        it.content.chatDetail.fileType
                    )
                }
            } else {
                requireView().uploadingLayout.visibility = View.GONE
            }
        })
    }

    /**
     * mConversationId is forced non-null here, so this throws if the "conversationId" argument was
     * missing.
     */
    fun callOnlineApi() {
        if (isHaveNetwork) {
            loading = true
            setFirebaseEvent(
                prefsHelper.getPref("user_id"),
                "api_chat_conversation.php"
            )
            viewModel.getMessageOnline(mConversationId!!, pageNumber)
        } else {
            ctx.toast("Please Check Your Internet Connection")
        }
    }

    /**
     * The page number is raised before the request, so the first request triggered by scrolling
     * asks for page 1.
     */
    fun loadMore() {
        pageNumber++
        callOnlineApi()
    }


    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments; absent string keys simply become null.
     */
    fun getBundle() {
        mConversationId = requireArguments().getString("conversationId")
        mProfilePic = requireArguments().getString("profileImage")
        toName = requireArguments().getString("name")
        intentWayFrom = requireArguments().getString("intent_way_from")
        toUserIdDbpupose = requireArguments().getLong("userId", 0L)
        toDeviceToken = requireArguments().getString("deviceToken")
        navFlag = requireArguments().getString("navFlag")
        energy = requireArguments().getString("energy")
        previewUrl = requireArguments().getString("zego_url")
        toUserId = toUserIdDbpupose.toString()
        mToChatUserFireBaseId = toUserId
        // Published in Constants while the room is open; the back, avatar, name and report taps,
        // onBackPressed and onDestroy reset it to an empty string.
        Constants.conversationId = mConversationId
    }

    /**
     * Builds every view-level piece: the view model, the recorder bar, the list, preferences, the
     * database handle and all click, emoji, attachment and recording listeners.
     */
    fun init() {
        // The view model is scoped to the activity, and the cast throws ClassCastException unless
        // the host is a ZegoHostLiveActivity.
        viewModel =
            ViewModelProvider(activity as ZegoHostLiveActivity).get(ChatRoomViewmodel::class.java)
        audioRecordView = AudioRecordView()
        audioRecordView?.initView(view?.findViewById(R.id.layoutMain))
        audioRecordView?.showCameraIcon(false)
        audioRecordView!!.setContainerView(R.layout.layout_bottom_chat_message)
        setUpRecyclerView()
        // Runs before any data arrives; with pageNumber 0 it attaches an adapter over the
        // still-empty server list so the list has an adapter from the start.
        setAdapterOnline(false)
        prefsHelper = PrefsHelper.getPrefsHelper(activity as Context)
        mCurrentUserFirbaseIds = prefsHelper.getPref("user_id")
        fromUserId = prefsHelper.getPref("user_id")
        blockDialogFragment = BlockDialogFragment()
        myDb = AppDB.getInstance(activity as Context)
        myDao = myDb!!.getUserDao()
        // The header shows the name and picture passed in the arguments; no user lookup happens
        // here.
        requireView().tvName.text = toName
        ctx.imageLoader(mProfilePic, requireView().ivAvatar)
        // Each header action first clears the shared conversation id and hides the keyboard and
        // attachment panel, then leaves the room in its own way.
        requireView().ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Constants.conversationId = ""
                hideViews()
                NavHostFragment.findNavController(this@BottomChatRoomFragment).popBackStack()
            }
        })
        requireView().ivAvatar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Constants.conversationId = ""
                hideViews()
                val intent = Intent(activity as Context, FullImageActivity::class.java)
                intent.putExtra("url", mProfilePic)
                startActivity(intent)
            }
        })
        requireView().llName?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Constants.conversationId = ""
                hideViews()
                val intent = Intent(activity as Context, NewUiProfileActivity::class.java)
                intent.putExtra("user_id", toUserId)
                intent.putExtra("firebaseUserId", mToChatUserFireBaseId)
                intent.putExtra("intent_from", "chat")
                startActivity(intent)
            }
        })
        requireView().llreport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Constants.conversationId = ""
                hideViews()
                blockDialogFragment!!.setUserID(toUserId)
                blockDialogFragment!!.show(childFragmentManager, "block")
            }
        })
        // Position 0 is the newest message because the layout is reversed, so this jumps to the
        // latest message.
        requireView().downArrow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().recyclerviewChat.scrollToPosition(0)
            }
        })
        audioRecordView!!.messageView.textSize = 14F
        // Sending is refused while offline. Otherwise the text is trimmed of characters up to a
        // space, emoji aliases become Unicode characters and number words become digits; the empty
        // check runs on the text before the number conversion.
        audioRecordView?.sendView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isHaveNetwork) {
                    val message = getEmojiCodeFromMessage(
                        audioRecordView!!.messageView.text.toString().trim { it <= ' ' })
                    // Number words in the message are turned into digits
                    val convertedMessage =
                        ConvertWordToNumber.WithSeparator(ConvertWordToNumber.parse(message))
                    if (!TextUtils.isEmpty(message)) {
                        insertMessageInFirebase(
                            convertedMessage!!,
                            "text",
                            System.currentTimeMillis(),
                            "text"
                        )
                    }
                } else {
                    ctx.toast("Please Check Your Internet Connection")
                }
            }
        })

        // Returning false leaves the touch to the list, so scrolling still works while the
        // attachment panel is dismissed.
        requireView().recyclerviewChat.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                audioRecordView!!.hideAttachmentOptionView()

                return false
            }
        })
        audioRecordView!!.emojiView.setOnClickListener {
            audioRecordView!!.hideAttachmentOptionView()
            emojiPopup?.toggle()
        }
        // The popup is anchored to the msgRoot layout and types into the recorder's message field;
        // the shown and dismissed callbacks swap the button icon between keyboard and emoji.
        emojiPopup = EmojiPopup.Builder.fromRootView(requireView().findViewById<RelativeLayout>(R.id.msgRoot))
            .setOnEmojiBackspaceClickListener { }
            .setOnEmojiClickListener { _, _ -> }
            .setOnEmojiPopupShownListener(object : OnEmojiPopupShownListener {
                override fun onEmojiPopupShown() {
                    (audioRecordView!!.emojiView as ImageView).setImageResource(R.drawable.ic_keyboard)
                }
            })
            .setOnSoftKeyboardOpenListener { }
            .setOnEmojiPopupDismissListener(object : OnEmojiPopupDismissListener {
                override fun onEmojiPopupDismiss() {
                    (audioRecordView!!.emojiView as ImageView).setImageResource(R.drawable.ic_emoji_grey)
                }
            })
            .setOnSoftKeyboardCloseListener { }

            .build(  audioRecordView!!.messageView)


        // The ids 101 to 104 given to these options are the cases handled in setupAttachment.
        val attachmentOptionList = ArrayList<AttachmentOption>()
        attachmentOptionList.add(
            AttachmentOption(
                101,
                "PDF/DOC",
                R.drawable.ic_attachment_document
            )
        )
        attachmentOptionList.add(
            AttachmentOption(
                102,
                "Camera",
                R.drawable.ic_attachment_camera
            )
        )
        attachmentOptionList.add(
            AttachmentOption(
                103,
                "Gallery",
                R.drawable.ic_attachment_gallery
            )
        )
        attachmentOptionList.add(
            AttachmentOption(
                104,
                "Audio",
                R.drawable.ic_attachment_audio
            )
        )
        audioRecordView!!.setAttachmentOptions(
            attachmentOptionList,
            object : AttachmentOptionsListener {
                // The chosen id is stored first so the tap's intent is known; setupAttachment runs
                // only when both permission checks return false, because a true result leads to a
                // permission request instead. The camera request is made only on API 23 and later.
                override fun onClick(attachmentOption: AttachmentOption) {
                    chooseAttachmentId = attachmentOption.id
                    if (checkReadWritePermissionChooseImage()) {
                        askReadWritePermission()
                    } else {
                        if (checkCameraPermission()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                askCameraPermission()
                            }
                        } else {
                            setupAttachment(chooseAttachmentId)
                        }

                    }
                }
            })

        // The recording listener is installed only if the network flag is set when init runs;
        // otherwise the hold-to-record gesture has no handler and only a toast appears.
        if (isHaveNetwork) {
            audioRecordView!!.setRecordingListener(object :
                AudioRecordView.RecordingListener {
                // Both permission requests are made on every start, and recording begins only when
                // the audio check returns false, the same result that lets attachments proceed.
                override fun onRecordingStarted() {

                    askAudioPermission()
                    askReadWritePermission()
                    if (!checkAudioPermission()) {
                        startRecording()
                    }
                }

                override fun onRecordingLocked() {

                }

                // A completed gesture stops the recorder and tries to send, while a cancelled one
                // stops it without sending.
                override fun onRecordingCompleted() {

                    audioRecordView!!.cameraView.visibility = View.GONE
                    if (!checkAudioPermission()) {
                        stopRecording(true)
                    }
                }

                override fun onRecordingCanceled() {

                    audioRecordView!!.cameraView.visibility = View.GONE
                    stopRecording(false)
                }
            })
        } else
            ctx.toast("Please Check Your Internet Connection")

    }

    /**
     * With reverseLayout the item at index 0 is drawn at the bottom, which is why both lists keep
     * the newest message at index 0 and why scrollToPosition(0) shows the latest message.
     */
    private fun setUpRecyclerView() {
        linearLayoutManager = LinearLayoutManager(activity as Context)
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = false
        requireView().recyclerviewChat.layoutManager = linearLayoutManager
        requireView().recyclerviewChat.addOnScrollListener(mRecyclerViewOnScrollListener)
    }

    /**
     * Request codes: 107 for documents, 104 for the camera, 105 for the gallery, 106 for audio.
     */
    private fun setupAttachment(id: Int) {
        when (id) {
            101 -> {
                val docIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                docIntent.addCategory(Intent.CATEGORY_OPENABLE)
                docIntent.type = "*/*"
                docIntent.putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword",
                        "application/pdf"
                    )
                )
                startActivityForResult(docIntent, 107)
            }
            102 -> {
                if (isHaveNetwork) {
                    // An empty MediaStore image row is inserted to get a content URI that the
                    // camera app writes into; the result intent carries no data, so
                    // onActivityResult reads the image back through cameraUri.
                    val values1 = ContentValues()
                    values1.put(MediaStore.Images.Media.TITLE, "Image for MyLookPad")
                    cameraUri = ctx.contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1)
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    startActivityForResult(takePictureIntent, 104)
                } else {
                    ctx.toast("Please Check Your Internet Connection")
                }
            }
            103 -> {
                if (isHaveNetwork) {
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ),
                        105
                    )
                } else {
                    ctx.toast("Please Check Your Internet Connection")
                }
            }
            104 -> {
                val intent = Intent()
                intent.type = "audio/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(intent, 106)
            }
        }
    }

    /**
     * isInstant is used when a new message has been placed at index 0: a fresh adapter is built
     * and the list jumps to the newest message. The false branch does the same on page 0, and on
     * later pages it only notifies an insert.
     */
    fun setAdapterOnline(isInstant: Boolean) {
        if (isInstant) {
            mMessageAdapter =
                ChatMessageAdapter(ctx, tempinstantMessagesList, false, this)
            requireView().recyclerviewChat!!.adapter = mMessageAdapter
            mMessageAdapter?.notifyDataSetChanged()
            requireView().recyclerviewChat.scrollToPosition(0)

        } else {
            if (pageNumber == 0) {
                mMessageAdapter =
                    ChatMessageAdapter(ctx, tempinstantMessagesList, false, this)
                requireView().recyclerviewChat!!.adapter = mMessageAdapter
                mMessageAdapter?.notifyDataSetChanged()
                requireView().recyclerviewChat.scrollToPosition(0)
            } else {
                mMessageAdapter!!.notifyItemRangeInserted(
                    mMessageAdapter!!.itemCount,
                    tempinstantMessagesList.size - 1
                )
            }
        }
    }

    /**
     * Builds a new adapter over the local list each time. For an incoming message (isSend false)
     * the rebuild is skipped while the user is scrolled away from the newest item. Exceptions such
     * as requireView failing after the view is gone are only logged.
     */
    fun setAdapter(isSend: Boolean) {
        try {
            isFirstTime = true
            if (!isArrowVisble || isSend) {
                mMessageAdapter =
                    ChatMessageAdapter(ctx, instantMessagesList, false, this)
                requireView().recyclerviewChat!!.adapter = mMessageAdapter
                mMessageAdapter?.notifyDataSetChanged()
                requireView().recyclerviewChat.scrollToPosition(0)

            }
        } catch (e: Exception) {
            Log.e("Chatroom", e.localizedMessage)
        }
    }

    /**
     * Each scroll event updates the down-arrow state and, in server mode, decides whether to fetch
     * the next page.
     */
    private val mRecyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = requireView().recyclerviewChat?.childCount
                totalItemCount = linearLayoutManager.itemCount
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                // An empty list gives -1, which is not 0, so the arrow also shows then.
                isArrowVisble = firstVisibleItem == null || firstVisibleItem != 0

                if (isArrowVisble) {
                    requireView().downArrow.visibility = View.VISIBLE
                } else {
                    requireView().downArrow.visibility = View.GONE
                }
                // Reaching the newest message tints the arrow dark gray again, which undoes the
                // green tint set for an unread incoming message.
                if (firstVisibleItem != null && firstVisibleItem == 0) {
                    requireView().downArrow.setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            R.color.dark_gray
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    );
                }



                // While loading is set, any growth of the item count past previousTotal records
                // the new total and clears loading.
                if (loading) {
                    if (totalItemCount!! > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount!!
                    }
                }
                // Worked example with total 100, visible 10, first 45 and threshold 50: 100 - 10 =
                // 90, which is at most 95, so loading is set again and the next page is
                // requested.
                if (!loading && !isHaveDataOffline && (totalItemCount!! - visibleItemCount!!) <= (firstVisibleItem!! + visibleThreshold)) {

                    // End has been reached
                    Log.i("Yaeye!", "end called")
                    // loading is set before loadMore so the further scroll events of the same
                    // gesture cannot ask for the page again before the list grows. Paging only
                    // happens in server mode, so a local history is never extended from the
                    // server.
                    loading = true
                    loadMore()

                }
            }
        }
    var previousTotal = 0 // The total number of items in the dataset after the last load
    var visibleThreshold = 50 // The minimum amount of items to have below your current scroll position before loading more.

    var totalItemCount: Int? = null
    var visibleItemCount: Int? = null
    /**
     * Starts true so no page is requested until the first load has grown the item count past
     * previousTotal, which begins at 0.
     */
    var loading = true

    /**
     * Turns emoji aliases in the typed text into the Unicode characters they name; text without
     * aliases comes back unchanged.
     */
    private fun getEmojiCodeFromMessage(message: String): String {
        return EmojiParser.parseToUnicode(message)
    }

    /**
     * Listens only for messages the other user sends. Because the query is limited to the last
     * child, Firebase first delivers the newest existing message and then each new one. The time
     * check against index 0 drops that first delivery when it is already on screen: if index 0 has
     * time 1000 and the snapshot also has 1000, nothing is added.
     */
    fun loadMessages() {
        if (mCurrentUserFirbaseIds != null && mToChatUserFireBaseId != null) {
            mMessageListener = object : ChildEventListener {
                override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                    // The non-null assertion throws if the snapshot cannot be read as Messages.
                    val messageData = dataSnapshot.getValue(Messages::class.java)!!
                    // Only messages from the other user are added here
                    if (mCurrentUserFirbaseIds != messageData.from) {
                        // The peer's id is stored as the sender and the snapshot's file field goes
                        // into the file-type slot, matching how insertMessageInFirebase builds its
                        // local row.
                        val chat = Chat(
                            0,
                            mConversationId!!,
                            messageData.time,
                            "0",
                            messageData.file ?: "",
                            toUserId ?: "",
                            messageData.message,
                            messageData.type,
                            mProfilePic ?: ""
                        )
                        // The row is saved locally before the duplicate check, so it is stored
                        // even when it is not shown. When the active list is empty, the message is
                        // only saved, not displayed.
                        viewModel.saveMessageOffline(chat)
                        if (isHaveDataOffline) {
                            if (instantMessagesList.size > 0) {
                                if (instantMessagesList[0].addedTime.toString() != chat.addedTime.toString()) {
                                    instantMessagesList.add(0, chat)
                                    setAdapter(false)
                                    // While the user reads older messages, setAdapter(false)
                                    // leaves the view as it is, and the down arrow turns green
                                    // instead.
                                    if (isArrowVisble) {
                                        isNewMessage = false
                                        requireView().downArrow.setColorFilter(
                                            ContextCompat.getColor(
                                                ctx,
                                                R.color.green
                                            ), android.graphics.PorterDuff.Mode.SRC_IN
                                        )
                                    }

                                }
                            }
                        } else {
                            if (tempinstantMessagesList.isNotEmpty()) {
                                if (tempinstantMessagesList[0].addedTime.toString() != chat.addedTime.toString()) {
                                    tempinstantMessagesList.add(0, chat)
                                    setAdapterOnline(true)
                                }
                            }
                        }

                    }

                }

                override fun onChildChanged(
                    dataSnapshot: DataSnapshot,
                    previousChildName: String?
                ) {
                }

                override fun onChildRemoved(dataSnapshot: DataSnapshot) {}
                override fun onChildMoved(
                    dataSnapshot: DataSnapshot,
                    previousChildName: String?
                ) {
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            }
            addChildEventListener(mMessageListener!!)
        } else {
            ctx.toast("Internal server Error")
        }
    }

    /**
     * Both the add and the remove below build a query with this same limit, so the removal targets
     * the query the listener was added to.
     */
    internal var limitFirebase: Int = 1

    fun addChildEventListener(mMessageListener: ChildEventListener) {
        messageRef.child(mCurrentUserFirbaseIds!!)
            .child(mToChatUserFireBaseId!!).limitToLast(limitFirebase).addChildEventListener(
                mMessageListener
            )
    }

    fun removeChildListener(mMessageListener: ChildEventListener) {
        messageRef.child(mCurrentUserFirbaseIds!!)
            .child(mToChatUserFireBaseId!!).limitToLast(limitFirebase).removeEventListener(
                mMessageListener
            )
    }

    /**
     * Results are handled only on RESULT_OK: code 104 reads the camera image through cameraUri,
     * 105 reads the picked gallery image from the intent, and 106 and 107 send audio or a document
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 104) {
                val path: String? = BaseCallActivity.getPath(ctx, cameraUri)
                if (path != null) {
                    file = File(path)
                    // A file whose getImageSizeInKb value is over 5000 is rejected with a toast
                    // and nothing is sent.
                    if (getImageSizeInKb(file!!) > 5000) {
                        Toast.makeText(
                            ctx,
                            "Please Select file below 10MB",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Camera images are compressed only below API 30, while gallery images are
                    // always passed through compressImage.
                    if (Build.VERSION.SDK_INT < 30) {
                        compressImage()
                    }
                    // The upload is typed "file" with file type "image" and an empty message; the
                    // Firebase write follows only when addedMessagesLiveData reports success.
                    sendAttachment(
                        fromUserId!!,
                        toUserId!!,
                        System.currentTimeMillis().toString(),
                        "file",
                        "image",
                        "",
                        file
                    )
                } else {
                    Toast.makeText(
                        ctx,
                        "path is null",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestCode == 105) {
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        val path = BaseCallActivity.getPath(ctx, uri)
                        if (path != null) {
                            file = File(path)
                            if (getImageSizeInKb(file!!) > 5000) {
                                Toast.makeText(
                                    ctx,
                                    "Please Select file below 10MB",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            compressImage()
                            sendAttachment(
                                fromUserId!!,
                                toUserId!!,
                                System.currentTimeMillis().toString(),
                                "file",
                                "image",
                                "",
                                file
                            )
                        } else {
                            Toast.makeText(
                                ctx,
                                "path is null",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            ctx,
                            "uri is null",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        ctx,
                        "data is null",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestCode == 106 || requestCode == 107) {
                // An audio file or a document goes as it is; a document's file type is its extension.
                val path = BaseCallActivity.getPath(ctx, data?.data)
                if (path != null) {
                    sendAttachment(fromUserId!!, toUserId!!, System.currentTimeMillis().toString(), "file",
                        if (requestCode == 106) "audio" else File(path).extension, "", File(path))
                } else {
                    Toast.makeText(ctx, "path is null", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the multipart request for the add-message API: each text field becomes a UTF-8
     * text/plain part, and the file becomes a "file_name" form part only when a file is given. The
     * spinner is shown only for file uploads.
     */
    private fun sendAttachment(
        from: String,
        to: String,
        time: String,
        type: String,
        fileType: String,
        message: String,
        file: File?
    ) {
        if (type == "file")
            requireView().uploadingLayout.visibility = View.VISIBLE


        var body: RequestBody? = null
        var body1: MultipartBody.Part? = null
        if (file != null) {
            body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        }
        if (body != null) {
            body1 = MultipartBody.Part.createFormData(
                "file_name",
                file!!.name,
                body
            )
        }
        val requestBody1 =
            from.toRequestBody(
                "text/plain;charset=utf-8".toMediaType()
            )
        val requestBody2 =
            to.toRequestBody(
                "text/plain;charset=utf-8".toMediaType()
            )

        val requestBody3 =
            time.toRequestBody(
                "text/plain;charset=utf-8".toMediaType()
            )
        val requestBody4 =
            type.toRequestBody(
                "text/plain;charset=utf-8".toMediaType()
            )
        val requestBody5 =
            fileType.toRequestBody(
                "text/plain;charset=utf-8".toMediaType()
            )
        val requestBody6 =
            message.toRequestBody(
                "text/plain;charset=utf-8".toMediaType()
            )
        val requestBody7 =
            mConversationId!!.toRequestBody(
                "text/plain;charset=utf-8".toMediaType()
            )
        setFirebaseEvent(
            prefsHelper.getPref("user_id"),
            "api_chat_add_message.php"
        )
        // The view model receives the parts in a different order from their numbering: from, to,
        // type, message, time, file type, conversation id and then the file part.
        viewModel.addedMessage(
            requestBody1,
            requestBody2,
            requestBody4,
            requestBody6,
            requestBody3,
            requestBody5,
            requestBody7,
            body1
        )
    }

    /**
     * The field is replaced only through the callback, and only when compressCurrentBitmapFile
     * returns true; on any exception the stack trace is printed and the original file stays in
     * place.
     */
    private fun compressImage() {
        try {

            if (CompressImage.compressCurrentBitmapFile(file!!)) {
                CompressImage.compressBitmap(
                    ctx,
                    file!!
                ) {
                    file = it

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Writes one message to Firebase under both users and shows it locally. push() creates the key
     * on the client, so the same key is used in both paths. The sender's copy has seen false and
     * the recipient's copy seen true. The local echo comes first and is followed by the API call
     * for text, the Firebase write and, on success, the push notification.
     */
    private fun insertMessageInFirebase(
        message: String,
        mType: String,
        currentMilliSeconds: Long,
        fileType: String
    ) {
        if (mCurrentUserFirbaseIds != null && mToChatUserFireBaseId != null) {
            val currentUserRef = "$mCurrentUserFirbaseIds/$mToChatUserFireBaseId"
            val messageRefece = messageRef.child(mCurrentUserFirbaseIds!!).child(
                mToChatUserFireBaseId!!
            ).push()
            val pushId = messageRefece.key
            val messageMap = HashMap<String, Any>()
            messageMap["message"] = message
            messageMap["seen"] = false
            messageMap["type"] = mType
            messageMap["time"] = currentMilliSeconds
            messageMap["from"] = mCurrentUserFirbaseIds!!
            messageMap["file"] = fileType
            val chat = Chat(
                0,
                mConversationId!!,
                currentMilliSeconds,
                "0",
                fileType,
                fromUserId ?: "",
                message,
                mType,
                mProfilePic!!
            )
            // This hides the upload spinner, which for file messages ends the indicator shown in
            // sendAttachment.
            requireView().uploadingLayout.visibility = View.GONE
            viewModel.saveMessageOffline(chat)
            // The new message goes into whichever list is active, at index 0 so it appears at the
            // bottom as the newest message.
            if (isHaveDataOffline) {
                instantMessagesList.add(0, chat)
                setAdapter(true)
            } else {
                tempinstantMessagesList.add(0, chat)
                setAdapterOnline(true)
            }
            val recieverPath = "$mToChatUserFireBaseId/$mCurrentUserFirbaseIds"
            val recipientTopicMessageMap = HashMap<String, Any>()
            recipientTopicMessageMap["message"] = message
            recipientTopicMessageMap["seen"] = true
            recipientTopicMessageMap["type"] = mType
            recipientTopicMessageMap["time"] = currentMilliSeconds
            recipientTopicMessageMap["from"] = mCurrentUserFirbaseIds!!
            recipientTopicMessageMap["file"] = fileType
            val allUserMessageMap = HashMap<String, Any>()
            // With user 12, peer 34 and key K, the two entries are "12/34/K" and "34/12/K", so
            // each side reads the conversation under its own id first.
            allUserMessageMap["$currentUserRef/$pushId"] = messageMap
            allUserMessageMap["$recieverPath/$pushId"] = recipientTopicMessageMap
            // Only text is posted to the server from here, because file messages reach this method
            // after their upload already succeeded; the input box is cleared after that post.
            if (mType == "text") {
                sendAttachment(
                    fromUserId!!,
                    toUserId!!,
                    currentMilliSeconds.toString(),
                    "text",
                    "text",
                    message,
                    null
                )

                audioRecordView?.messageView?.setText("")
            }
            // updateChildren applies both paths as one write, and the notification is sent only
            // when that write reports no error.
            messageRef.updateChildren(allUserMessageMap) { databaseError, _ ->
                if (databaseError == null) getName(message, currentMilliSeconds, "message", fileType)
            }
        } else {
            ctx.toast("Internal server Error")
        }

    }

    /**
     * The output goes to the app's external music directory under a name with the current time in
     * milliseconds, so each recording gets a new file.
     */
    private fun startRecording() {
        val musicDirectory: String = ContextWrapper(ctx).getExternalFilesDir(
            Environment.DIRECTORY_MUSIC
        ).toString() + "/cutie_recording_" + System.currentTimeMillis() + ".mp3"
        recordPath = musicDirectory
        try {

            // MediaRecorder needs this order: source, output format, encoder, output file, prepare
            // and then start. isRecording is set only after start succeeds, so a failed prepare
            // leaves it false.
            mediaRecorder = MediaRecorder()
            mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder!!.setOutputFile(recordPath)
            mediaRecorder!!.prepare()
            mediaRecorder!!.start()
            isRecording = true
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Stops and releases the recorder and then sends the recording only if asked to and if it
     * lasts at least two seconds. If stop throws, as it does when no usable audio was captured,
     * the recorder is still released and the send is cancelled.
     */
    private fun stopRecording(isSend: Boolean) {
        var tempSend = isSend
        if (mediaRecorder != null) {
            if (isRecording) {
                try {

                    mediaRecorder!!.stop()
                    mediaRecorder!!.release()
                    mediaRecorder = null
                } catch (
                    re: RuntimeException
                ) {
                    Toast.makeText(
                        ctx,
                        "recording must be more than 2 Seconds!!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    tempSend = false
                    mediaRecorder!!.release()
                    mediaRecorder = null

                }

                isRecording = false
            }
        }
        if (tempSend) {
            // Milliseconds are divided as integers, so 1999 ms gives 1 and is rejected, while 2000
            // ms gives 2 and is sent.
            if (getRecordingDuration(recordPath!!) / 1000 >= 2) {
                recordFile = File(recordPath)
                sendAttachment(
                    fromUserId!!,
                    toUserId!!,
                    System.currentTimeMillis().toString(),
                    "file",
                    "audio", "",
                    recordFile
                )
            } else {
                Toast.makeText(
                    ctx,
                    "recording must be more than 2 Seconds",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }


    /**
     * Reads the duration in milliseconds from the file's metadata; a missing value or an
     * IllegalArgumentException from setDataSource gives 0, and the retriever is released in every
     * case.
     */
    fun getRecordingDuration(path: String): Int {
        val mmr = MediaMetadataRetriever()
        return try {
            val uri = Uri.parse(path)
            mmr.setDataSource(ctx, uri)
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val millSecond = durationStr?.toInt() ?: 0
            millSecond
        } catch (x:IllegalArgumentException) {
            x.printStackTrace()
            0
        } finally {
            mmr.release()
        }
    }

    /**
     * Clears the shared conversation id, detaches the realtime listener if it was created and
     * drops the adapter references, so later realtime events no longer reach this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        networkMonitor!!.unregister()
        mMessageAdapter = null
        Constants.conversationId = ""
        if (mMessageListener != null)
            removeChildListener(mMessageListener!!)
        view?.findViewById<RecyclerView>(R.id.recyclerviewChat)?.adapter = null
        utilscallconnectingdialog = null
    }


    /**
     * Hides the keyboard and attachment panel whenever the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        hideViews()

    }

    /**
     * The navFlag argument decides where back goes: "Home" finishes the hosting activity, and any
     * other value or null goes to the main activity.
     */
    override fun onBackPressed() {
        Constants.conversationId = ""
        if (navFlag.equals("Home")) {
            activity?.finish()
        } else
            ctx.callMainActivity()
    }

    private fun hideViews() {
        activity?.let { it.hideKeyboard() }
        audioRecordView?.hideAttachmentOptionView()
    }

    /**
     * Opens the tapped chat image in a separate activity, passing the image string unchanged as
     * "chatImage".
     */
    override fun onImageItemClickResponse(image: String) {
        hideViews()
        val bottomSheet = Intent(ctx, OpenChatImageActivity::class.java)
        bottomSheet.putExtra("chatImage", image)
        ctx.startActivity(bottomSheet)
    }


    /**
     * Takes the sender's display name from the "name" preference and forwards it with the message
     * details to getKey.
     */
    fun getName(msgNum: String, currentMilliSeconds: Long, froms: String, filetype: String) {
        val name =
            prefsHelper.getPref("name")
        getKey(name, msgNum, froms, currentMilliSeconds, filetype)

    }

    /**
     * A payload is built only when from is "message"; for any other value jsonData stays null and
     * is passed to sendNotification as it is.
     */
    private fun getKey(
        name: String,
        msgNum: String,
        from: String,
        currentMilliSeconds: Long,
        filetype: String
    ) {

        var jsonData: JSONObject? = null
        when (from) {
            "message" -> {
                jsonData = makeJsonForNotification(
                    name,
                    msgNum,
                    from,
                    currentMilliSeconds.toString(),
                    filetype
                )
            }
        }

        fcmFeature?.sendNotification(jsonData, ctx)
    }

    /**
     * Returns an object with "to" set to the peer's device token and "data" holding the message
     * fields and the sender's id, picture and token from preferences. org.json's put removes the
     * key when given null, so a null energy or zego_url leaves that key out of the payload.
     */
    private fun makeJsonForNotification(
        name: String,
        message: String,
        from: String,
        currentMilliSeconds: String,
        filetype: String
    ): JSONObject {
        val gson = Gson()
        gson.toJson(user)
        val jsonObject = JSONObject()
        try {
            jsonObject.put("user_name", name)
            jsonObject.put("type", from)
            jsonObject.put("chat_message", message)
            jsonObject.put("chat_file_type", filetype)
            jsonObject.put("conversation_id", mConversationId)
            jsonObject.put("added_time", currentMilliSeconds)
            jsonObject.put("admin_read", "0")
            jsonObject.put("online_status", "0")
            jsonObject.put("zego_url", previewUrl)
            jsonObject.put("energy", energy)
            jsonObject.put(
                "user_id",
                prefsHelper.getPref("user_id")
            )
            jsonObject.put(
                "user_profile",
                prefsHelper.getPref("profile_picture")
            )
            jsonObject.put(
                "device_token",
                prefsHelper.getPref("device_token")
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val mainDataObj = JSONObject()
        try {
            mainDataObj.put("to", toDeviceToken)
            mainDataObj.put("data", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return mainDataObj
    }

    /**
     * The androidx Fragment calls this overload from super.onAttach(context) when the host is an
     * activity, so the network dialog exists before onFailed can use it.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
        networkDialogFragment = NetworkDialogFragment()
    }

    /**
     * The order matters: init assigns the view model that initViewModel observes, and
     * fireBaseSetup builds the reference that loadMessages needs. The listener is attached five
     * seconds later and only if the view still exists, since a view destroyed in the meantime has
     * no lists to fill.
     */
    private fun ini() {
        init()
        initViewModel()
        fireBaseSetup()
        // The realtime listener is attached after a delay
        Handler(Looper.myLooper()!!).postDelayed({
            if (view != null) loadMessages()
        }, 5000)
    }

    /**
     * The settings loaded successfully, so the chat is initialised.
     */
    override fun onSuccess() {
        ini()
    }

    /**
     * When the connectivity flag in Constants is false, the network dialog is shown unless it is
     * already added, which prevents a second copy; otherwise the chat is initialised even though
     * the settings load failed.
     */
    override fun onFailed() {
        if (!Constants.INTERNETCHECK) {
            if (!networkDialogFragment.isAdded) {
                networkDialogFragment.setonDialogButtonClickListener("", this)
                networkDialogFragment.show(childFragmentManager, "Network")
            }
        } else {
            ini()
        }
    }

    /**
     * The dialog's retry runs the settings load again, and its outcome comes back through
     * onSuccess or onFailed.
     */
    override fun onNetwork() {
        Utils.SettingsAsync(activity as Context, prefsHelper, mFirebaseAnalytics, this, currentVersionName)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
