/*
 * Runs a one-to-one chat screen. It loads stored messages first and falls back to paged server
 * fetches, listens on a Firebase path for the other user's new messages, and sends messages and
 * attachments to both Firebase and the server. getBundle must run first, because every later step
 * reads its extras. ini then runs init before initViewModel (init assigns viewModel) and
 * fireBaseSetup before loadMessages and userLiveStatus, which use its references.
 * isHaveDataOffline picks which list backs the RecyclerView: instantMessagesList with setAdapter
 * when stored messages exist, otherwise tempinstantMessagesList with setAdapterOnline and scroll
 * paging. A successful Firebase write then triggers an FCM notification built from prefs and
 * extras.
 */
package com.evtaza.connectworld.activity

import android.app.Activity
import android.content.ContentValues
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
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.evtaza.connectworld.CompressImage
import com.evtaza.connectworld.Constants
import com.evtaza.connectworld.PrefsHelper
import com.evtaza.connectworld.R
import com.evtaza.connectworld.adapter.ChatMessageAdapter
import com.evtaza.connectworld.base.BaseCallActivity
import com.evtaza.connectworld.dialogfragment.BlockDialogFragment
import com.evtaza.connectworld.dialogfragment.CallConnectingDialog
import com.evtaza.connectworld.dialogfragment.NetworkDialogFragment
import com.evtaza.connectworld.firebase.FcmFeature
import com.evtaza.connectworld.listener.SettingsListener
import com.evtaza.connectworld.live.ConvertWordToNumber
import com.evtaza.connectworld.model.AllUserModeV1
import com.evtaza.connectworld.model.Chat
import com.evtaza.connectworld.model.ChatConversationResponse
import com.evtaza.connectworld.model.ChatRoomAddMsgResponse
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel
import com.evtaza.connectworld.model.LiveDetailModel
import com.evtaza.connectworld.model.Messages
import com.evtaza.connectworld.model.NewUserProfileDetailModel
import com.evtaza.connectworld.model.User
import com.evtaza.connectworld.roomdb.dao.UserDao
import com.evtaza.connectworld.roomdb.db.AppDB
import com.evtaza.connectworld.utility.callMainActivity
import com.evtaza.connectworld.utility.hideKeyboard
import com.evtaza.connectworld.utility.imageLoader
import com.evtaza.connectworld.utility.toast
import com.evtaza.connectworld.utils.CommonMethods
import com.evtaza.connectworld.utils.Event
import com.evtaza.connectworld.utils.NetworkMonitorUtil
import com.evtaza.connectworld.utils.Utils
import com.evtaza.connectworld.utils.preview.LivePreviewLayout
import com.evtaza.connectworld.viewmodels.ApiBasicModel
import com.evtaza.connectworld.viewmodels.ChatRoomViewmodel
import com.evtaza.connectworld.zego.view.activity.ZegoLiveViewPagerActivity
import com.evtaza.connectworld.zego.view.listener.PermissionListener
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener
import com.vanniktech.emoji.listeners.OnEmojiClickListener
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardOpenListener
import com.varunjohn1990.audio_record_view.AttachmentOption
import com.varunjohn1990.audio_record_view.AttachmentOptionsListener
import com.varunjohn1990.audio_record_view.AudioRecordView
import com.vdurmont.emoji.EmojiParser

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the adapter's image-click callback, the settings callbacks onSuccess and onFailed,
 * the network dialog's onNetwork, and the permission callbacks used by the call flow.
 */
class ChatRoomActivity : BaseCallActivity(), ChatMessageAdapter.ChatMessageAdapterInterface,
    SettingsListener, NetworkDialogFragment.Network, PermissionListener {

    /**
     * Set to false when an incoming message arrives while the list is scrolled away from the
     * newest item.
     */
    private var isNewMessage = true

    /**
     * Assigned in init; initViewModel and every click that calls the view model need init to have
     * run first.
     */
    private lateinit var  viewModel: ChatRoomViewmodel
    /**
     * Set in fireBaseSetup. loadMessages, the listener helpers and insertMessageInFirebase all
     * read it, so fireBaseSetup must run before any of them.
     */
    private lateinit var messageRef: DatabaseReference
    /**
     * Points at the other user's live detail node; only the userLiveStatus listener uses it.
     */
    private lateinit var databaseRef: DatabaseReference
    /**
     * Created in fireBaseSetup; callRequestLayoutHide uses it to load the caller's image.
     */
    private lateinit var commonMethods : CommonMethods
    /**
     * Replaced by a new adapter on each setAdapter or setAdapterOnline rebuild, and cleared in
     * onDestroy.
     */
    private var mMessageAdapter: ChatMessageAdapter? = null
    private var mAuths: FirebaseAuth? = null
    /**
     * Sends the push notification once a message write to Firebase completes without error.
     */
    private var fcmFeature: FcmFeature? = null

    private var blockDialogFragment: BlockDialogFragment? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Supplies the message field, send button, emoji button, attachment menu and voice-record
     * gesture that init wires up.
     */
    private var audioRecordView: AudioRecordView? = null
    var emojiPopup: EmojiPopup? = null

    /**
     * Taken from the user_id pref in init. Together with mToChatUserFireBaseId it forms the
     * per-pair path messages/current/other that is read and written.
     */
    private var mCurrentUserFirbaseId: String? = null
    /**
     * Same value as toUserId, so the other side of the Firebase path is the numeric user id passed
     * in the userId extra.
     */
    private var mToChatUserFireBaseId: String? = null

    /**
     * Page 0 replaces the online list; each loadMore raises it by one before the request, so that
     * page's results are appended.
     */
    var pageNumber : Int = 0
    var loading: Boolean = true
    /**
     * Item count recorded the last time the list grew. The scroll listener clears loading only
     * when itemCount rises above it.
     */
    var previousTotal: Int = 0
    var totalItemCount: Int? = null
    var firstVisibleItem : Int? = null
    var visibleItemCount: Int? = null
    var messageCount : Int? = null
    /**
     * Passed to limitToLast. On attach, the listener therefore receives only the last stored
     * message, and after that each newly added one.
     */
    internal var limitFirebase = 1

    var visibleThreshold = 50

    private var mProfilePic: String? = ""
    private var toName: String? = null
    private var mConversationId: String? = ""
    private var fromUserId: String? = ""
    private var toUserId: String? = ""
    private var toUserType: String? = ""
    /**
     * Read with default 0, so a missing userId extra makes toUserId the string "0".
     */
    private var toUserIdDbpupose: Long? = 0L
    private var intentWayFrom: String? = null
    private var toDeviceToken: String? = ""
    private var navFlag: String? = null
    private var energy : String ? = ""
    /**
     * Filled from a successful profile response. modelForCall is built from it and is what the
     * call and live viewer flows receive.
     */
    private var model: NewUserProfileDetailModel.ProfileDetail? = null
    private var modelForCall: AllUserModeV1.UsersBean? = null
    /**
     * Holds the caller from the latest call request event shown in callRequestLayout.
     */
    private var requestModel: AllUserModeV1.UsersBean? = null
    /**
     * Decides which payment-success dialog the coin purchase observer shows, and whether the
     * scratch_card_user pref is cleared.
     */
    private var scratchCardPurchase :Boolean = false
    private var scratchSuccess: String? = null
    private var scratchSuccessMessage: String? = null

    /**
     * Records which control asked for the profile: true from the live preview opens the live
     * viewer, false from the call button runs the call checks.
     */
    private var isChat :Boolean = false
    private var isStatus :Boolean = false
    /**
     * From the zego_url extra. It is the preview source in userLiveStatus and is also put in the
     * notification payload.
     */
    private var previewUrl : String ? = ""

    internal var isFirstTime = true
    /**
     * True when the first visible position is not 0. With the reversed layout, position 0 is the
     * newest message at the bottom, so true means the user is reading older messages.
     */
    private var isArrowVisble : Boolean = false

    private var myDb: AppDB? = null
    private var myDao: UserDao? = null
    private var user: User? = null
    /**
     * Starts true. It gates sending, paging, camera and gallery picks, and whether init attaches
     * the recording listener.
     */
    internal var isHaveNetwork = true
    /**
     * Kept so loadMessages and onDestroy can detach it; loadMessages removes the old one before
     * adding a new one, so at most one is attached through this field.
     */
    internal var mMessageListener: ChildEventListener? = null
    /**
     * True when the local store returned messages. It selects instantMessagesList and setAdapter
     * over tempinstantMessagesList and setAdapterOnline, and it turns scroll paging off.
     */
    private var isHaveDataOffline = true

    /**
     * Registered in onResume and unregistered in onDestroy; its result callback is set in
     * onCreate.
     */
    private val networkMonitor = NetworkMonitorUtil(this)

    private var valueEventListener: ValueEventListener? = null

    /**
     * Copied from Utils when the activity is constructed and dropped in onDestroy.
     */
    private var utilscallconnectingdialog: CallConnectingDialog? = Utils.callConnectingDialog

    private var mediaRecorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordPath: String? = null
    private var isRecording: Boolean = false
    /**
     * Image chosen from the camera or gallery; compressImage may replace it with the compressed
     * file before upload.
     */
    var file: File? = null

    /**
     * Backs the adapter when stored messages exist; index 0 holds the newest message.
     */
    private var instantMessagesList : MutableList<Chat>? = arrayListOf()
    /**
     * Backs the adapter on the online path; pages are appended at the end and new messages are
     * inserted at index 0.
     */
    private var tempinstantMessagesList : MutableList<Chat>? = arrayListOf()

    /**
     * Id of the last attachment option tapped, one of 101 to 104 as listed in init.
     */
    private var chooseAttachmentId: Int = 0
    private val callRequestHideHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the call request banner and lowers its elevation; callRequestLayoutHide schedules it
     * 10 seconds after each request.
     */
    private val callRequestHideRunnable = Runnable {
        findViewById<View>(R.id.callRequestLayout).visibility = View.GONE
        findViewById<View>(R.id.callRequestLayout).translationZ = 0F
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_message)
        // Logs the screen open against the current user's id.
        setFirebaseEvent(prefsHelper.getPref("user_id"),"event_chat_room_activity")
        getBundle()
        // Set the result callback to be invoked when the network changes.
        networkMonitor.result = { isAvailable, networkType ->
            when (isAvailable) {
                // Wi-Fi and cellular both report success; any other available network type does
                // nothing.
                true -> {
                    when (networkType) {
                        NetworkMonitorUtil.Type.WIFI -> {
                            networkResultHandler(this).onSuccess()
                        }
                        NetworkMonitorUtil.Type.CELLULAR -> {
                            networkResultHandler(this).onSuccess()
                        }
                        else -> { }
                    }
                }
                else -> {
                    // Reports a lost network through the same handler.
                    networkResultHandler(this).onFailed()
                }
            }
        }


        // When opened from a notification, or when GIFT_FLAG is empty, settings are fetched first.
        // This activity is the SettingsListener, and both onSuccess and onFailed can then call
        // ini. Otherwise ini runs at once.
        if(intentWayFrom == "notify" || Constants.GIFT_FLAG.isNullOrEmpty()) {
            Utils.SettingsAsync(
                this,
                prefsHelper,
                mFirebaseAnalytics,
                this,
                getCurrentVersionName()
            ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            ini()
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts network change callbacks each time the screen resumes.
        networkMonitor.register()
        hideKeyboard(this)
        Constants.msgCount = 1
    }

    private fun fireBaseSetup() {
        commonMethods = CommonMethods()
        mAuths = FirebaseAuth.getInstance()
        // Root of the chat messages tree, built from Constants.FIGURE_CHAT_V4 and "messages".
        messageRef = commonMethods.firebaseDatabaseReference(
            Constants.FIGURE_CHAT_V4, "messages"
        )
        // Built from Constants.LIVE_DETAIL and toUserId, so getBundle must already have set
        // toUserId.
        databaseRef = commonMethods.firebaseDatabaseReference(
            Constants.LIVE_DETAIL, toUserId
        )
        // Gets the same messages reference and prefs that the rest of the screen uses.
        fcmFeature = FcmFeature(mAuths, messageRef, prefsHelper)
    }

    /**
     * Starts with page 0 from the local store and marks the conversation read there. The offline
     * observer below decides whether to fall back to the server.
     */
    fun initViewModel(){
        pageNumber = 0
        loading = true
        viewModel.getMessagesOffline(mConversationId ?: "",pageNumber)
        viewModel.updateReadStatusOffline(mConversationId ?: "")

        // Handles server pages. Page 0 replaces tempinstantMessagesList and scrolls to the newest
        // item; later pages append to it.
        viewModel.messagesLiveData.observe(this, object : Observer<Event<ChatConversationResponse>?>{
            override fun onChanged(event: Event<ChatConversationResponse>?) {
                if(event?.content?.status == true){
                    isStatus = true
                    if(pageNumber == 0){
                        tempinstantMessagesList!!.clear()
                        tempinstantMessagesList!!.addAll(event.content.chat)
                        mMessageAdapter?.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.recyclerviewChat).scrollToPosition(0)
                    }else{
                        var start = tempinstantMessagesList!!.size
                        tempinstantMessagesList!!.addAll(event.content.chat)
                        if (!isHaveDataOffline) {
                            // Only on the online path does the adapter show
                            // tempinstantMessagesList. For example, 20 items plus a page of 20
                            // notifies an insert at 20 with count 20.
                            mMessageAdapter?.notifyItemRangeInserted(start,event.content.chat.size)
                        }
                    }
                }else{
                    // A failed status hides the whole message list.
                    isStatus = false
                    findViewById<RecyclerView>(R.id.recyclerviewChat).visibility = View.GONE
                }
            }
        })

        // Builds the call model from the profile. The isChat value set by the tapped control
        // decides between opening the live viewer and running the call checks.
        viewModel.userDetailsLiveData.observe(this, object : Observer<Event<NewUserProfileDetailModel>>{
            override fun onChanged(event: Event<NewUserProfileDetailModel>) {
                if(event.content.isStatus){
                    model = event.content.user_detail
                    toUserType =  event.content.user_type
                    modelForCall = AllUserModeV1.UsersBean(model!!.user_id,model!!.name,model!!.profile_image,model!!.age,model!!.level,model!!.device_token,model!!.call_rate,model!!.language,model!!.location,
                        toUserType, model!!.energy)
                    if(isChat){
                        val intent = Intent(this@ChatRoomActivity, ZegoLiveViewPagerActivity::class.java)
                        intent.putExtra("model",modelForCall as Parcelable)
                        startActivity(intent)
                    }else {
                        // Passes this activity as the permission listener, so the check ends in
                        // onPermissionGranted or onPermissionDenied.
                        checkCallCondition(modelForCall, this@ChatRoomActivity as PermissionListener)
                        checkCallOfflineData()
                    }
                }else{
                    // With no profile during a live preview tap, the preview and call button are
                    // hidden and the user is told the other side is offline.
                    if(isChat){
                        findViewById<LivePreviewLayout>(R.id.chatLivePreview).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llCallView).visibility = View.GONE
                        Toast.makeText(this@ChatRoomActivity,"User Offline",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

        // Receives a page from the local store. A non-empty page selects the offline path and
        // forces a rebuild; an empty one switches to the server for the same pageNumber.
        viewModel.offlineMessagesLiveData.observe(this, object : Observer<List<Chat>>{
            override fun onChanged(list: List<Chat>) {
                isStatus = true
                if(list.isNotEmpty()) {
                    isHaveDataOffline = true
                    instantMessagesList = list.toMutableList()
                    // Passes true so the rebuild happens even when the user has scrolled up.
                    setAdapter(true)
                }else{
                    isHaveDataOffline = false
                    loading = true
                    setFirebaseEvent(prefsHelper.getPref("user_id"),"api_chat_conversation.php")
                    viewModel.getMessageOnline(mConversationId?:"",pageNumber)
                }
            }
        })

        // Clears the uploading banner that sendAttachment shows for files when the request fails.
        viewModel.failureLiveDataForFrag.observe(this, object : Observer<ApiBasicModel?>{
            override fun onChanged(model: ApiBasicModel?) {
                Toast.makeText(applicationContext, model?.message, Toast.LENGTH_SHORT).show()
                findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.GONE
            }
        })

        viewModel.addedMessagesLiveData.observe(this, object : Observer<Event<ChatRoomAddMsgResponse>?>{
            override fun onChanged(event: Event<ChatRoomAddMsgResponse>?) {
                if(event?.content?.status == true){
                    isStatus = true
                    // Only file messages go to Firebase here, after the server upload returns.
                    // Text is written to Firebase before its server post, and
                    // insertMessageInFirebase posts to the server only for text, so this does not
                    // loop. toLong throws if addedTime is not numeric.
                    if(event.content.chatDetail.type == "file") {
                        insertMessageInFirebase(
                            event.content.chatDetail.message,
                            event.content.chatDetail.type,
                            event.content.chatDetail.addedTime.toLong(),
                            event.content.chatDetail.fileType
                        )
                    }
                }
            }
        })

        // On success, stores the returned diamond, level, energy and follow counts in prefs and
        // marks first_payment.
        viewModel.coinPurchaseDetailsLiveData.observe(this, object : Observer<Event<DiamondPurchaseSuccessModel>>{
            override fun onChanged(event: Event<DiamondPurchaseSuccessModel>) {
                if(event.content.isStatus){
                    toast(applicationContext, "Diamond Purchase success")
                    val item = event.content.user_detail
                    prefsHelper.savePref("diamond", item.total_diamond)
                    prefsHelper.savePref("level", item.level)
                    prefsHelper.savePref("energy", item.energy)
                    prefsHelper.savePref("following", item.following)
                    prefsHelper.savePref("followers", item.followers)
                    prefsHelper.savePref("first_payment", true)

                    if (scratchCardPurchase){
                        utils.scratchCardPaymentSuccessDialog(this@ChatRoomActivity,false)
                        prefsHelper.savePref("scratch_card_user", false)
                    }else{
                        utils.paymentSuccessDialog(prefsHelper, this@ChatRoomActivity)
                    }

                }else{
                    toast(applicationContext, "cannot purchase coins")
                }
            }
        })
    }

    /**
     * Reloads the current page from the local store; the result comes back through
     * offlineMessagesLiveData.
     */
    fun callOffline(){
        loading = true
        viewModel.getMessagesOffline(mConversationId ?: "",pageNumber)
    }

    fun callOnlineApi(){
        if(isHaveNetwork) {
            loading = true
            setFirebaseEvent(prefsHelper.getPref("user_id"), "api_chat_conversation.php")
            // Unlike initViewModel, this uses mConversationId!!, so a missing conversationId extra
            // throws here.
            viewModel.getMessageOnline(mConversationId!!, pageNumber)
        }else{
            toast(applicationContext,netWorkMessage)
        }
    }

    fun loadMore(){
        // Raises the page before the request; the response observer then appends it because it is
        // no longer 0.
        pageNumber++
        callOnlineApi()
    }

    fun getBundle() {
        mConversationId = intent.getStringExtra("conversationId")
        mProfilePic = intent.getStringExtra("profileImage")
        toName = intent.getStringExtra("name")
        intentWayFrom = intent.getStringExtra("intent_way_from")
        toUserIdDbpupose = intent.getLongExtra("userId", 0L)
        toDeviceToken = intent.getStringExtra("deviceToken")
        navFlag = intent.getStringExtra("navFlag")
        energy = intent.getStringExtra("energy")
        previewUrl = intent.getStringExtra("zego_url")
        // Converting the Long makes the id a decimal string, for example 0L becomes "0".
        toUserId = toUserIdDbpupose.toString()
        mToChatUserFireBaseId = toUserId
        // Global marker of the open conversation; each handler that leaves the screen resets it to
        // "".
        Constants.conversationId = mConversationId
    }

    fun init() {
        // Created first because the click listeners and initViewModel call it.
        viewModel = ViewModelProvider(this).get(ChatRoomViewmodel::class.java)
        audioRecordView = AudioRecordView()
        audioRecordView?.initView(findViewById(R.id.layoutMain))
        audioRecordView?.showCameraIcon(false)
        // Sets the layout the record view wraps, before the recycler and adapter are set up.
        audioRecordView!!.setContainerView(R.layout.layout_chat_message)
        setUpRecyclerView()
        // With pageNumber 0 this attaches an adapter over the still-empty online list.
        setAdapterOnline(false)

        // Reassigns the shared prefs helper before the user_id reads below.
        prefsHelper = PrefsHelper.getPrefsHelper(this)
        mCurrentUserFirbaseId = prefsHelper.getPref("user_id")

        // fromUserId and mCurrentUserFirbaseId hold the same user_id pref value.
        fromUserId = prefsHelper.getPref("user_id")

        blockDialogFragment = BlockDialogFragment()
        myDb = AppDB.getInstance(this)
        myDao = myDb?.getUserDao()

        findViewById<AppCompatTextView>(R.id.tvName).text = toName
        imageLoader(this,mProfilePic,findViewById<CircleImageView>(R.id.ivAvatar))

        if(toName == getString(R.string.app_name) + " Team" || toName == getString(R.string.app_name) + " Support")
            findViewById<AppCompatImageView>(R.id.chatMenu).visibility = View.GONE
        else
            findViewById<AppCompatImageView>(R.id.chatMenu).visibility = View.VISIBLE

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                Constants.conversationId = ""
                hideViews()
                // A Home navFlag returns to the previous screen; any other value goes to the main
                // activity.
                if (navFlag == "Home")
                    onBackPressed()
                else
                    callMainActivity(this@ChatRoomActivity)
            }
        })

        findViewById<CircleImageView>(R.id.ivAvatar)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                Constants.conversationId = ""
                hideViews()
                val intent = Intent(this@ChatRoomActivity, FullImageActivity::class.java)
                intent.putExtra("url", mProfilePic)
                startActivity(intent)
            }
        })

        findViewById<LinearLayout>(R.id.llName)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (toName != getString(R.string.app_name) + " Team" && toName != getString(R.string.app_name) + " Support"){
                    Constants.conversationId = ""
                    hideViews()
                    val intent = Intent(this@ChatRoomActivity, NewUiProfileActivity::class.java)
                    intent.putExtra("user_id", toUserId)
                    intent.putExtra("firebaseUserId",mToChatUserFireBaseId)
                    intent.putExtra("intent_from","chat")
                    startActivity(intent)
                }
            }
        })

        // Asks for the other user's call data. The profile observer continues with isChat false,
        // so the call checks run.
        findViewById<LinearLayout>(R.id.llCallView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                isChat = false
                Constants.conversationId = ""
                hideViews()
                viewModel.getUserCallData(toUserId,"")
                Utils.eventTracking("Cvc",prefsHelper)
            }
        })

        findViewById<LinearLayout>(R.id.llreport).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                Constants.conversationId = ""
                hideViews()
                val manager = supportFragmentManager
                // The dialog needs the user id before it is shown.
                blockDialogFragment!!.setUserID(toUserId)
                blockDialogFragment!!.show(manager, "block")
            }
        })

        findViewById<AppCompatImageView>(R.id.downArrow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Position 0 is the newest message because the layout is reversed.
                findViewById<RecyclerView>(R.id.recyclerviewChat).scrollToPosition(0)
            }
        })

        // Same profile request as the call button, but isChat true makes the observer open the
        // live viewer.
        findViewById<LivePreviewLayout>(R.id.chatLivePreview).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                isChat = true
                viewModel.getUserCallData(toUserId,"")
                Utils.eventTracking("Cl",prefsHelper)
            }
        })

        audioRecordView!!.messageView.setTextSize(14f)
        audioRecordView?.sendView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if(isHaveNetwork) {
                    // The trim drops leading and trailing characters up to space, including
                    // control characters. Emoji aliases then become Unicode characters.
                    val msg = getEmojiCodeFromMessage(
                        audioRecordView!!.messageView.text.toString().trim { it <= ' ' })
                    // The text is then passed through ConvertWordToNumber.parse and WithSeparator.
                    // The emptiness check below looks at msg, but the converted emojiMsg is what
                    // is sent, and emojiMsg!! throws if it is null.
                    val emojiMsg = ConvertWordToNumber.WithSeparator(ConvertWordToNumber.parse(msg))
                    if (!TextUtils.isEmpty(msg)) {
                        val currentTime = System.currentTimeMillis()
                        // The message type and file type are both "text", and the current epoch
                        // milliseconds serve as its time.
                        insertMessageInFirebase(emojiMsg!!, "text", currentTime, "text")
                    }
                }else{
                    toast(applicationContext, netWorkMessage)
                }
            }
        })

        findViewById<RecyclerView>(R.id.recyclerviewChat).setOnTouchListener(object : View.OnTouchListener{
          override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
              // Returning false leaves the touch to the RecyclerView, so scrolling still works
              // while the attachment menu closes.
              audioRecordView!!.hideAttachmentOptionView()
              return false
          }
        })

        audioRecordView!!.emojiView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                audioRecordView!!.hideAttachmentOptionView()
                // Closes the attachment menu first so the two panels are not open together.
                emojiPopup?.toggle()
            }
        })

        // Attaches to the message field; the icon switches to a keyboard while the popup shows and
        // back to the emoji icon when it closes.
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById<RelativeLayout?>(R.id.msgRoot))
            .setOnEmojiBackspaceClickListener(OnEmojiBackspaceClickListener { })
            .setOnEmojiClickListener(OnEmojiClickListener { _, _ -> })
            .setOnEmojiPopupShownListener(object  : OnEmojiPopupShownListener{override fun onEmojiPopupShown() { (audioRecordView!!.emojiView as ImageView).setImageResource(R.drawable.ic_keyboard)}})
            .setOnSoftKeyboardOpenListener(OnSoftKeyboardOpenListener { })
            .setOnEmojiPopupDismissListener(object : OnEmojiPopupDismissListener{override fun onEmojiPopupDismiss() { (audioRecordView!!.emojiView as ImageView).setImageResource(R.drawable.ic_emoji_grey)}})
            .setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener { })
            .build(audioRecordView!!.messageView)




        // The ids 101 to 104 are the values setupAttachment branches on.
        val attachmentOptionsList: MutableList<AttachmentOption> = ArrayList()
        attachmentOptionsList.add(
            AttachmentOption(
                101,
                "PDF/DOC",
                R.drawable.ic_attachment_document
            )
        )
        attachmentOptionsList.add(
            AttachmentOption(
                102,
                "Camera",
                R.drawable.ic_attachment_camera
            )
        )
        attachmentOptionsList.add(
            AttachmentOption(
                103,
                "Gallery",
                R.drawable.ic_attachment_gallery
            )
        )
        attachmentOptionsList.add(
            AttachmentOption(
                104,
                "Audio",
                R.drawable.ic_attachment_audio
            )
        )

        audioRecordView!!.setAttachmentOptions(attachmentOptionsList, object :
            AttachmentOptionsListener {
            override fun onClick(attachmentOption: AttachmentOption) {
                chooseAttachmentId = attachmentOption.id
                // A picker opens only on a tap where both permission checks return false;
                // otherwise the matching permission is requested instead. The camera request is
                // made only from Android M upward.
                if (checkReadWritePermissionChooseImage())
                    askReadWritePermission()
                else if (checkCameraPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        askCameraPermission()
                } else
                    setupAttachment(chooseAttachmentId)
            }
        })

        // The recording listener is attached only if the network flag is true when init runs;
        // otherwise the user is only shown a toast.
        if(isHaveNetwork) {
            audioRecordView!!.setRecordingListener(object : AudioRecordView.RecordingListener {
                override fun onRecordingStarted() {
                    // Recording starts only when checkAudioPermission returns false after the
                    // permission requests.
                    askAudioPermission()
                    askReadWritePermission()
                    if (!checkAudioPermission())
                        startRecording()
                }

                override fun onRecordingLocked() {
                }

                // Stops and tries to send under the same permission check; stopRecording still
                // enforces the minimum length.
                override fun onRecordingCompleted() {
                    audioRecordView!!.cameraView.visibility = View.GONE
                    if (!checkAudioPermission()) {
                        stopRecording(true)
                    }
                }

                // A cancelled recording is stopped and never sent.
                override fun onRecordingCanceled() {
                    audioRecordView!!.cameraView.visibility = View.GONE
                    stopRecording(false)
                }
            })
        }else{
            toast(applicationContext, netWorkMessage)
        }
    }

    private fun setUpRecyclerView() {
        linearLayoutManager = LinearLayoutManager(this)
        // Reversed with stackFromEnd false, so index 0 of the backing list is drawn at the bottom
        // and each list inserts new messages at index 0.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = false
        findViewById<RecyclerView>(R.id.recyclerviewChat).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerviewChat).addOnScrollListener(mRecyclerViewOnScrollListener)
    }

    private val mRecyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The number of child views currently laid out, used as the visible count in the
                // paging test below.
                visibleItemCount = findViewById<RecyclerView>(R.id.recyclerviewChat)?.childCount
                totalItemCount = linearLayoutManager.itemCount
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()


                // A null position also counts as away from the newest item, so the down arrow
                // shows.
                isArrowVisble = firstVisibleItem == null || firstVisibleItem != 0

                if (isArrowVisble)
                    findViewById<AppCompatImageView>(R.id.downArrow).visibility = View.VISIBLE
                else
                    findViewById<AppCompatImageView>(R.id.downArrow).visibility = View.GONE

                // Back at the newest item, the arrow turns gray again; loadMessages turns it green
                // when a message arrives while scrolled up.
                if(firstVisibleItem != null && firstVisibleItem == 0) {
                    findViewById<AppCompatImageView>(R.id.downArrow).setColorFilter(
                        ContextCompat.getColor(
                            this@ChatRoomActivity,
                            R.color.dark_gray
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }

                // Any growth of itemCount beyond previousTotal records the new total and clears
                // loading, whether the growth comes from a loaded page or a single new message.
                if (loading) {
                    if (totalItemCount!! > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount!!
                    }
                }
                // Paging runs only on the online path; stored conversations page through
                // callOffline instead.
                if (!loading && !isHaveDataOffline) {
                    // With visibleThreshold 50 this holds on short lists. Example: 30 items, 10
                    // visible, first visible 0 gives 30 - 10 = 20 <= 0 + 50, so loading turns true
                    // again and the next page is requested.
                    if (totalItemCount!! - visibleItemCount!! <= firstVisibleItem!! + visibleThreshold) {
                        Log.i("Yaeye!", "end called")
                        loading = true
                        loadMore()
                    }
                }
            }
        }

    private fun setupAttachment(tmpChooseAttachmentId: Int) {
        // The ids 101 to 104 fit in a byte, so the conversion keeps their values.
        when (tmpChooseAttachmentId.toByte()) {
            // Documents use request code 107, camera 104, gallery 105 and audio 106, and
            // onActivityResult branches on these codes.
            101.toByte() -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Any type is accepted, then EXTRA_MIME_TYPES narrows the picker to DOCX, DOC and
                // PDF.
                intent.type = "*/*"
                val mimeTypes = arrayOf(
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/msword",
                    "application/pdf"
                )
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(intent, 107)
            }
            102.toByte() -> if (isHaveNetwork){
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, "Image for MyLookPad")
                // Creates an empty MediaStore image entry for the camera to fill. onActivityResult
                // reads cameraUri for code 104, so it must stay set until the result arrives.
                cameraUri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                startActivityForResult(intent, 104)
            }else{
                toast(applicationContext, netWorkMessage)
            }
            103.toByte() -> if(isHaveNetwork){
                val galleryIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(galleryIntent, 105)
            }else{
                toast(applicationContext, netWorkMessage)
            }
            104.toByte() -> {
                // Any audio type is accepted; the result is sent with file type "audio".
                val intent = Intent()
                intent.action = Intent.ACTION_GET_CONTENT
                intent.type = "audio/*"
                startActivityForResult(intent, 106)
            }
        }
    }




    /**
     * Rebuilds the online adapter and jumps to the newest item for instant messages and for page
     * 0. In the shown code, false comes only from init.
     */
    fun setAdapterOnline(isInstant : Boolean) {
        if (isInstant){
            mMessageAdapter = ChatMessageAdapter(this, tempinstantMessagesList!!, false, this)
            findViewById<RecyclerView>(R.id.recyclerviewChat).adapter = mMessageAdapter
            mMessageAdapter?.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.recyclerviewChat).scrollToPosition(0)
        }else {
            if (pageNumber == 0) {
                mMessageAdapter = ChatMessageAdapter(this, tempinstantMessagesList!!, false, this)
                findViewById<RecyclerView>(R.id.recyclerviewChat).adapter = mMessageAdapter
                mMessageAdapter?.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.recyclerviewChat).scrollToPosition(0)
            } else {
                // On later pages it notifies an insert at the current adapter count instead of
                // rebuilding.
                val start = mMessageAdapter!!.getItemCount()
                mMessageAdapter!!.notifyItemRangeInserted(start,tempinstantMessagesList!!.size - 1)
            }
        }
    }

    /**
     * Rebuilds the offline adapter only when the user is at the newest item or isSend is true.
     * Otherwise the list still changes, but the view is left alone so the scroll position holds.
     */
    fun setAdapter(isSend : Boolean) {
        try {
            isFirstTime = true
            if(!isArrowVisble || isSend) {
                mMessageAdapter = ChatMessageAdapter(this, instantMessagesList!!, false, this)
                findViewById<RecyclerView>(R.id.recyclerviewChat).adapter = mMessageAdapter
                mMessageAdapter?.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.recyclerviewChat).scrollToPosition(0)
            }
        }catch (e : Exception){
            // A failure while rebuilding is logged, not rethrown, so an incoming message cannot
            // crash the screen here.
            Log.e("Chatroom", e.localizedMessage)
        }
    }

    private fun getEmojiCodeFromMessage(message: String): String? {
        // Turns aliases into characters, for example ":smile:" becomes the smiling face emoji.
        return EmojiParser.parseToUnicode(message)
    }

    /**
     * Listens on messages/current/other and handles only messages whose from differs from the
     * current user. Own messages are already added locally by insertMessageInFirebase.
     */
    fun loadMessages(){
        if (mCurrentUserFirbaseId != null && mToChatUserFireBaseId != null) {
            // Detaching the previous listener first keeps repeated ini calls from stacking
            // listeners.
            mMessageListener?.let { removeChildListener(it) }
            mMessageListener = object : ChildEventListener {
                override fun onChildAdded(p0: DataSnapshot, p1: String?) {
                    // getValue!! throws if the child cannot be read as Messages.
                    val messages: Messages = p0.getValue(Messages::class.java)!!

                    if (mCurrentUserFirbaseId != messages.from) {
                        val chat = Chat(0,mConversationId!!,messages.time,"0",messages.file?: "",toUserId?:"",messages.message,messages.type,mProfilePic?:"")
                        // Every incoming message is stored locally, whichever list is on screen.
                        viewModel.saveMessageOffline(chat)
                        if(isHaveDataOffline) {
                            // A message is added when the list is empty or its head item has a
                            // different addedTime. This skips the replayed last message, since its
                            // time equals the head loaded from storage.
                            if(instantMessagesList!!.isEmpty() || instantMessagesList!![0].addedTime != chat.addedTime) {
                                instantMessagesList?.add(0, chat)
                                if (instantMessagesList != null) {
                                    // Passing false means the view is rebuilt only if the user is
                                    // at the newest item.
                                    setAdapter(false)
                                    if(isArrowVisble) {
                                        // When scrolled up, the new message is signalled by
                                        // tinting the down arrow green instead of scrolling.
                                        isNewMessage = false
                                        findViewById<AppCompatImageView>(R.id.downArrow).setColorFilter(
                                            ContextCompat.getColor(
                                                this@ChatRoomActivity,
                                                R.color.green
                                            ), android.graphics.PorterDuff.Mode.SRC_IN
                                        )
                                    }
                                }
                            }
                        }else {
                            // Same duplicate test on the online list, whose adapter is always
                            // rebuilt and scrolled to the newest item.
                            if(tempinstantMessagesList!!.isEmpty() || tempinstantMessagesList!![0].addedTime != chat.addedTime) {
                                tempinstantMessagesList?.add(0, chat)
                                if (tempinstantMessagesList != null) {
                                    setAdapterOnline(true)
                                }
                            }
                        }
                    }
                }

                override fun onChildChanged(p0: DataSnapshot, p1: String?) {
                }

                override fun onCancelled(p0: DatabaseError) {
                }

                override fun onChildMoved(p0: DataSnapshot, p1: String?) {
                }

                override fun onChildRemoved(p0: DataSnapshot) {
                }

            }
            // Attaching delivers the last stored message at once; the time test above keeps it
            // from being added twice.
            addChildEventListener(mMessageListener!!)
        } else
            toast(applicationContext, interNalError)
    }

    /**
     * Shows the live preview and call button unless the other user's status is OFFLINE or BUSY. If
     * the node does not exist, the views keep their current state.
     */
    fun userLiveStatus(){
        valueEventListener?.let { removeLiveValueEventListener(it) }
        valueEventListener = object : ValueEventListener{
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val liveDetailModel = dataSnapshot.getValue(LiveDetailModel::class.java)!!
                    if (liveDetailModel.status.equals("OFFLINE")){
                        findViewById<LivePreviewLayout>(R.id.chatLivePreview).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llCallView).visibility = View.GONE
                    }
                    else if (liveDetailModel.status.equals("BUSY")){
                        findViewById<LivePreviewLayout>(R.id.chatLivePreview).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llCallView).visibility = View.GONE
                    }
                    else {
                        // Any status other than OFFLINE or BUSY loads previewUrl into the preview
                        // before it is shown.
                        findViewById<LivePreviewLayout>(R.id.chatLivePreview).setSource(previewUrl)
                        findViewById<LivePreviewLayout>(R.id.chatLivePreview).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llCallView).visibility = View.VISIBLE
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.e("MemberCountListener", "" + databaseError.code)
            }
        }
        addLiveValueEventListener(valueEventListener!!)
    }

    internal fun addChildEventListener(childEventListener: ChildEventListener) {
        // The add and remove helpers build the same query, so removal matches the listener that
        // was attached.
        messageRef.child(mCurrentUserFirbaseId!!).child(mToChatUserFireBaseId!!).limitToLast(limitFirebase).addChildEventListener(childEventListener)
    }

    internal fun removeChildListener(childEventListener: ChildEventListener) {
        messageRef.child(mCurrentUserFirbaseId!!).child(mToChatUserFireBaseId!!).limitToLast(limitFirebase).removeEventListener(childEventListener)
    }

    private fun addLiveValueEventListener(valueEventListener: ValueEventListener) {
        // Value listeners fire once with the current data and again on each change.
        databaseRef.addValueEventListener(valueEventListener)
    }

    private fun removeLiveValueEventListener(valueEventListener: ValueEventListener) {
        databaseRef.removeEventListener(valueEventListener)
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker leaves nothing to clean up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var selectedImagePath: String? = null
        var filemanagerstring: String? = null
        if (resultCode == Activity.RESULT_OK) {

            // Camera result: the path comes from the stored cameraUri, not from data, because the
            // capture was written to that entry.
            if (requestCode == 104) {
                filemanagerstring =
                    getPath(this, cameraUri)
                if (filemanagerstring != null) {
                    selectedImagePath = filemanagerstring
                    file = File(selectedImagePath)

                    val fileImage = getImageSizeInKb(file!!)

                    // A size above 5000, as returned by getImageSizeInKb, stops the upload after
                    // the toast.
                    if (fileImage > 5000){
                        Toast.makeText(applicationContext, "Please Select file below 10MB", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Camera images are compressed only below API 30; gallery images below are
                    // always compressed.
                    if (Build.VERSION.SDK_INT < 30){
                        compressImage()
                    }
                    // Sent as a file of type image with an empty message and the current epoch
                    // milliseconds as time.
                    sendAttachment(
                        fromUserId!!,
                        toUserId!!,
                        System.currentTimeMillis().toString(),
                        "file",
                        "image",
                        "",
                        file
                    )
                } else{
                    Toast.makeText(applicationContext, "path is null", Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 105){
                if (data != null) {
                    val selectedImageUri = data.data
                    if (selectedImageUri != null) {
                        // The picked content Uri must resolve to a file path; a null path stops
                        // with a toast.
                        selectedImagePath = getPath(this,selectedImageUri)
                        if (selectedImagePath != null){

                            file = File(selectedImagePath)

                            val fileImage = getImageSizeInKb(file!!)

                            if (fileImage > 5000){
                                Toast.makeText(applicationContext, "Please Select file below 10MB", Toast.LENGTH_SHORT).show()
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
                        }else{
                            Toast.makeText(applicationContext, "path is null", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(applicationContext, "uri is null", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(applicationContext, "data is null", Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 106 || requestCode == 107) {
                // An audio file or a document goes as it is; a document's file type is its extension.
                selectedImagePath = getPath(this, data?.data)
                if (selectedImagePath != null) {
                    sendAttachment(fromUserId!!, toUserId!!, System.currentTimeMillis().toString(), "file",
                        if (requestCode == 106) "audio" else File(selectedImagePath).extension, "", File(selectedImagePath))
                } else {
                    Toast.makeText(applicationContext, "path is null", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Posts a message to the server as multipart. Every text field is plain UTF-8, and the file
     * part, named file_name, is added only when a file is given. Text messages pass a null file,
     * so no file part is sent.
     */
    private fun sendAttachment(from: String, to: String, time : String, type : String, fileType: String, message : String, file : File?){
        if (type == "file")
            // File uploads show the uploading banner; insertMessageInFirebase or the failure
            // observer hides it again.
            findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.VISIBLE

        var part : MultipartBody.Part? = null
        var requestFile: RequestBody? = null

        requestFile =
            if(file != null)
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            else
                null

        if(requestFile != null) {
            part = MultipartBody.Part.createFormData(
                "file_name",
                file!!.name,
                requestFile
            )
        }

        val fromB = from.toRequestBody(multiPartType.toMediaType())
        val toB = to.toRequestBody(multiPartType.toMediaType())
        val timeB = time.toRequestBody(multiPartType.toMediaType())
        val typeB = type.toRequestBody(multiPartType.toMediaType())
        val fileTypeB = fileType.toRequestBody(multiPartType.toMediaType())
        val messageB = message.toRequestBody(multiPartType.toMediaType())
        // A null conversation id throws here, before the request is made.
        val conversationB = mConversationId!!.toRequestBody(multiPartType.toMediaType())

        setFirebaseEvent(prefsHelper.getPref("user_id"),"api_chat_add_message.php")
        // The view model receives the fields in its own order: type and message come before time.
        viewModel.addedMessage(fromB,toB,typeB,messageB,timeB,fileTypeB,conversationB,part)
    }

    private fun compressImage() {
        try {
            // Compression runs only when compressCurrentBitmapFile returns true, and the callback
            // then replaces this.file. Any exception is printed and the file is left unchanged.
            if(CompressImage.compressCurrentBitmapFile(this.file!!))
            CompressImage.compressBitmap(
                this,
                this.file!!,
            ){
                this.file = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes a message to both users' Firebase branches in one update, shows it locally at once,
     * and stores it offline. Text messages are also posted to the server and the input is cleared;
     * file messages arrive here only after their server upload.
     */
    private fun insertMessageInFirebase(
        message: String,
        mType: String,
        currentMilliSeconds: Long,
        fileType : String
    ) {
        if (mCurrentUserFirbaseId != null && mToChatUserFireBaseId != null) {
            // For example, current "12" and other "34" give "12/34" and "34/12", and the same push
            // key is used under both.
            val currentUserRef = mCurrentUserFirbaseId + "/" + mToChatUserFireBaseId
            val chatUserRef = mToChatUserFireBaseId + "/" + mCurrentUserFirbaseId

            val user_message_push = messageRef.child(mCurrentUserFirbaseId!!)
                .child(mToChatUserFireBaseId!!).push()
            // The push key is made on the client, so one key can name the message in both
            // branches.
            val push_id = user_message_push.key
            val messageMap = HashMap<String, Any?>()
            messageMap["message"] = message
            messageMap["seen"] = false
            messageMap["type"] = mType
            messageMap["time"] = currentMilliSeconds
            messageMap["from"] = mCurrentUserFirbaseId.toString()
            messageMap["file"] = fileType

            // mProfilePic!! throws if the profileImage extra was absent.
            val chat = Chat(0,mConversationId!!,currentMilliSeconds,"0",fileType,fromUserId?:"",message,mType,mProfilePic!!)

            findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.GONE
            viewModel.saveMessageOffline(chat)
            if(isHaveDataOffline) {
                // The local copy is inserted before the Firebase write, so the sender sees the
                // message even if the write later fails.
                instantMessagesList?.add(0,chat)
                setAdapter(true)
            }else {
                tempinstantMessagesList?.add(0, chat)
                setAdapterOnline(true)
            }

            val messageMap1 = HashMap<String, Any?>()
            messageMap1["message"] = message
            // The receiver's copy is stored with seen true and the sender's copy with seen false,
            // as set in the two maps.
            messageMap1["seen"] = true
            messageMap1["type"] = mType
            messageMap1["time"] = currentMilliSeconds
            messageMap1["from"] = mCurrentUserFirbaseId.toString()
            messageMap1["file"] = fileType

            val thirdpath = HashMap<String, Any>()
            // Keys are full child paths, so a single updateChildren on messageRef writes both
            // copies together.
            thirdpath[currentUserRef + "/" + push_id] = messageMap
            thirdpath[chatUserRef + "/" + push_id] = messageMap1

            if(mType == "text") {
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

            // The completion callback runs after the server accepts or rejects the update.
            messageRef.updateChildren(
                thirdpath,
                object : DatabaseReference.CompletionListener {
                    override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
                        // Notify the other user once the message is stored
                        if (databaseError == null) {
                            getName(message, currentMilliSeconds, "message", fileType)
                        }
                    }
                }
            )
        } else {
            toast(applicationContext, interNalError)
        }
    }

    private fun startRecording() {
        // Writes to the app's own music directory, with a name made unique by the current time.
        recordPath = ContextWrapper(this).getExternalFilesDir(Environment.DIRECTORY_MUSIC)
            .toString() + "/cutie_recording_" + System.currentTimeMillis() + ".mp3"
        try {
            mediaRecorder = MediaRecorder()
            mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            // The recorder's setters run in the required order: source, output format, encoder,
            // file, then prepare and start.
            mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder!!.setOutputFile(recordPath)
            mediaRecorder!!.prepare()
            mediaRecorder!!.start()
            isRecording = true
        } catch (e: IOException) {
            // On failure isRecording stays false, so stopRecording skips the stop and release.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Stops the recorder and sends the file as an audio attachment if sendRecording is true and it
     * lasts at least 2 seconds.
     */
    private fun stopRecording(sendRecording: Boolean) {
        var sendRecording = sendRecording
        if (mediaRecorder != null && isRecording) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // as with a very short press; that case releases the recorder and cancels the
                // send.
                mediaRecorder!!.stop()
                mediaRecorder!!.release()
                mediaRecorder = null
            }catch (e:RuntimeException){
                mediaRecorder!!.release()
                mediaRecorder = null
                Toast.makeText(applicationContext, "recording must be more than 2 Seconds!!!", Toast.LENGTH_SHORT).show()
                sendRecording = false
            }
            isRecording = false
        }
        if (sendRecording) {
            // Integer division: 1999 ms gives 1 and is rejected, 2000 ms gives 2 and is sent.
            // recordPath!! throws if recording never started.
            if (getRecordingDuration(recordPath!!) / 1000 >= 2) {
                recordFile = File(recordPath)
                sendAttachment(
                    fromUserId!!,
                    toUserId!!,
                    System.currentTimeMillis().toString() + "",
                    "file",
                    "audio",
                    "",
                    recordFile
                )
            } else
                Toast.makeText(applicationContext, "recording must be more than 2 Seconds", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the duration in milliseconds from the file's metadata; a missing value or an
     * IllegalArgumentException gives 0.
     */
    fun getRecordingDuration(path: String): Int {
        return try {
            val uri = Uri.parse(path)
            val m = MediaMetadataRetriever()
            try {
                m.setDataSource(this, uri)
                val duration = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                duration?.toInt() ?: 0
            } finally {
                // The retriever is released whether or not extraction succeeds.
                m.release()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        networkMonitor.unregister()
        mMessageAdapter = null
        Constants.conversationId = ""
        // Both listeners are set only after ini ran, so these null checks keep an early destroy
        // from touching the uninitialised Firebase references.
        if (mMessageListener != null)
            removeChildListener(mMessageListener!!)

        if(valueEventListener != null)
            removeLiveValueEventListener(valueEventListener!!)

        // Detaches the adapter so the RecyclerView no longer holds it.
        findViewById<RecyclerView>(R.id.recyclerviewChat).adapter = null
        utilscallconnectingdialog = null
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this)
        hideViews()
    }

    override fun onBackPressed() {
        // super may finish the activity; the branch below then either finishes it again or opens
        // the main activity.
        super.onBackPressed()
        Constants.conversationId = ""
        if (navFlag == "Home")
            finish()
        else
            callMainActivity(this)
    }

    private fun hideViews(){
        hideKeyboard(this)
        // Closes the attachment menu only if it is showing.
        if(audioRecordView != null) {
            audioRecordView?.run {
                if (attachmentView.visibility == View.VISIBLE)
                    hideAttachmentOptionView()
            }
        }
    }

    /**
     * Opens the tapped chat image full screen after closing the keyboard and menu.
     */
    override fun onImageItemClickResponse(image: String) {
        hideViews()
        val intent = Intent(this@ChatRoomActivity, OpenChatImageActivity::class.java)
        intent.putExtra("chatImage", image)
        startActivity(intent)
    }

    internal fun getName(
        msgNum: String,
        currentMilliSeconds: Long,
        froms: String,
        filetype: String
    ) {
        val name = prefsHelper.getPref("name")

        // name!! throws if no name pref is saved.
        getKey(name!!, msgNum, froms, currentMilliSeconds, filetype)
    }

    private fun getKey(
        name : String,
        jsonmessagevalue : String,
        from : String,
        currentMilliSeconds: Long,
        filetype: String
    ) {

        var jsonObject:JSONObject? = null
        // Only "message" builds a payload; any other value leaves jsonObject null and passes that
        // to sendNotification.
        when (from) {
            "message" -> jsonObject = makeJsonForNotification(
                name,
                jsonmessagevalue,
                from,
                currentMilliSeconds.toString(),
                filetype
            )
        }

        // Logs only whether the payload was built, not its contents.
        Log.d("thisisjsondata", "notification payload prepared: " + (jsonObject != null))
        fcmFeature?.sendNotification(jsonObject,this)
    }

    /**
     * Builds an FCM message that is addressed to the other user's device token and carries the
     * chat details in its data object. Each block catches its own JSONException, so a partly
     * filled object is still returned.
     */
    private fun makeJsonForNotification(name : String, message : String, from: String, currentMilliSeconds : String, filetype: String): JSONObject? {
        Gson().toJson(user)
        val jobj = JSONObject()
        try {
            jobj.put("user_name", name)
            jobj.put("type", from)
            jobj.put("chat_message", message)
            jobj.put("chat_file_type", filetype)
            jobj.put("conversation_id", mConversationId)
            jobj.put("added_time", currentMilliSeconds)
            jobj.put("admin_read", "0")
            jobj.put("online_status","0")
            jobj.put("zego_url",previewUrl)
            jobj.put("energy",energy)
            // Identifies the sender with the current user's id, picture and device token from
            // prefs.
            jobj.put("user_id", prefsHelper.getPref("user_id"))
            jobj.put("user_profile", prefsHelper.getPref("profile_picture"))
            jobj.put("device_token", prefsHelper.getPref("device_token"))

        }catch (e: JSONException) {
            e.printStackTrace()
        }
        val mainObj = JSONObject()
        try {
            // toDeviceToken comes from the deviceToken extra.
            mainObj.put("to", toDeviceToken)
            mainObj.put("data", jobj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return mainObj
    }

    override fun onStart() {
        super.onStart()
        // Registration here, with removal in onStop, limits event delivery to the time the screen
        // is visible.
        EventBus.getDefault().register(this)
        Utils.eventTracking("cr",prefsHelper)
    }

    /**
     * Called on the main thread for each posted UsersBean; null posts are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallRequest(model: AllUserModeV1.UsersBean?) {
        if (model != null) {
            callRequestLayoutHide(model)
        }
    }

    override fun callRequestLayoutHide(model: AllUserModeV1.UsersBean?) {
        requestModel = model
        findViewById<View>(R.id.callRequestLayout)?.visibility = View.VISIBLE
        // Raised elevation keeps the banner above the other views while it shows.
        findViewById<View>(R.id.callRequestLayout)?.translationZ = 16F

        if (model != null) {
            commonMethods.imageLoaderView(
                this,
                findViewById<CircleImageView>(R.id.live_call_requestImg),
                model.profile_image
            )
            findViewById<AppCompatTextView>(R.id.live_call_requestName).text =
                "" + model.name
        }

        // Removing the pending hide first restarts the 10 second timer; requests at 0 s and 6 s
        // hide the banner at 16 s.
        callRequestHideHandler.removeCallbacks(callRequestHideRunnable)
        callRequestHideHandler.postDelayed(callRequestHideRunnable, 10000L)
    }

    private fun ini(){
        // init must run before initViewModel, which uses the viewModel it creates. fireBaseSetup
        // must run before loadMessages and userLiveStatus, which use its references.
        init()
        initViewModel()
        fireBaseSetup()
        // Message listening starts 5 seconds later, and only if the activity has not been
        // destroyed by then.
        Handler(Looper.myLooper()!!).postDelayed({ if (!isDestroyed) loadMessages() }, 5000)
        userLiveStatus()
    }

    override fun onSuccess() {
        // A successful settings fetch starts the screen.
        ini()
    }

    override fun onFailed() {
        // When INTERNETCHECK is false the network dialog is shown, unless it is already added;
        // otherwise the screen starts anyway.
        if(!Constants.INTERNETCHECK){
            if (!networkDialogFragment!!.isAdded) {
                networkDialogFragment!!.setonDialogButtonClickListener("", this)
                networkDialogFragment!!.show(supportFragmentManager, "Network")
            }
        }else{
            ini()
        }
    }

    override fun onNetwork() {
        // Retries the settings fetch from the network dialog; its result comes back through
        // onSuccess or onFailed.
        Utils.SettingsAsync(this, prefsHelper, mFirebaseAnalytics, this, getCurrentVersionName())
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onPermissionGranted() {
        // Uses the call model built by the profile observer before the permission check began.
        checkStatusAndCall(modelForCall)
    }

    override fun onPermissionDenied() {
        showPermissionDialog()
    }

    companion object {
        /**
         * Media type for every text field that sendAttachment posts.
         */
        const val multiPartType = "text/plain;charset=utf-8"
        const val netWorkMessage = "Please Check Your Internet Connection"
        const val interNalError = "Internal server Error"
    }

}
