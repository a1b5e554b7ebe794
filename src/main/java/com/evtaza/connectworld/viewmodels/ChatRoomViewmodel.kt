/*
 * Sends and loads chat messages through a Retrofit API and copies them into a local Room database
 * so the chat screen can work from either source. The three network methods enqueue a call inside
 * viewModelScope. A usable result is posted to an Event-wrapped LiveData. A non-2xx status, a null
 * body, a false status flag or a transport error instead posts an ApiBasicModel to the one shared
 * failure LiveData. Each database method starts its own Thread and returns at once, and the
 * offline read posts its list to a separate LiveData. The DAO is taken from the AppDB singleton in
 * init, and observers read every stream through the read-only getters near the end.
 */
package com.evtaza.connectworld.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evtaza.connectworld.model.Chat
import com.evtaza.connectworld.model.ChatConversationResponse
import com.evtaza.connectworld.model.ChatRoomAddMsgResponse
import com.evtaza.connectworld.model.DiamondPurchaseSuccessModel
import com.evtaza.connectworld.model.NewUserProfileDetailModel
import com.evtaza.connectworld.model.User
import com.evtaza.connectworld.retrofit.API
import com.evtaza.connectworld.retrofit.RetrofitClient
import com.evtaza.connectworld.roomdb.dao.UserDao
import com.evtaza.connectworld.roomdb.db.AppDB
import com.evtaza.connectworld.roomdb.entitymodel.ChatCount
import com.evtaza.connectworld.utils.Event

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatRoomViewmodel(application: Application) : AndroidViewModel(application) {
    /**
     * Shared by every error path of addedMessage, getMessageOnline and getUserCallData, so an
     * observer cannot tell which request failed; the message is the HTTP reason phrase or the
     * Throwable's message, which can be null.
     */
    internal var failureLiveData ///Base MOdel Live Data
            : MutableLiveData<ApiBasicModel> =
        MutableLiveData<ApiBasicModel>()
    /**
     * Posted only when the body is non-null and its status flag is true.
     */
    internal var messageAddedLiveData ///Base MOdel Live Data
            : MutableLiveData<Event<ChatRoomAddMsgResponse>> =
        MutableLiveData<Event<ChatRoomAddMsgResponse>>()
    /**
     * Unlike the other two requests, this is posted for any non-null body without checking a
     * status flag.
     */
    internal var userDetailsLiveData ///Base MOdel Live Data
            : MutableLiveData<Event<NewUserProfileDetailModel>> =
        MutableLiveData<Event<NewUserProfileDetailModel>>()
    private var coinsPurchaseLiveData ///Base MOdel Live Data
            : MutableLiveData<Event<DiamondPurchaseSuccessModel>> =
        MutableLiveData<Event<DiamondPurchaseSuccessModel>>()
    internal var messageLiveData // Base Model Live Data
            : MutableLiveData<Event<ChatConversationResponse>> =
        MutableLiveData<Event<ChatConversationResponse>>()
    /**
     * Holds a plain List with no Event wrapper, filled from a background thread by
     * getMessagesOffline.
     */
    private var messageLiveDataOffline: MutableLiveData<List<Chat>> =
        MutableLiveData<List<Chat>>()
    private var messageLiveChatCount: MutableLiveData<ChatCount> =
        MutableLiveData<ChatCount>()
    /**
     * Assigned in init rather than at declaration; every offline method depends on myDao.
     */
    private var myDb: AppDB
    private var myDao: UserDao

    /**
     * The parts go to chatAddedMsg in a different order (addedTime, type, fileType, fileName,
     * message, conversationId) than they are declared here, so keep the two orders matched to the
     * API signature; fileName may be null.
     */
    fun addedMessage(
        userId: RequestBody, userTo: RequestBody,
        type: RequestBody, message: RequestBody,
        addedTime: RequestBody, fileType: RequestBody,
        conversationId: RequestBody, fileName: MultipartBody.Part?
    ) {
        // The coroutine only wraps enqueue, which returns at once. Cancelling viewModelScope does
        // not cancel a call already enqueued, and the callbacks use postValue so they can publish
        // from any thread.
        viewModelScope.launch {
            // A new API proxy is created on every send.
            val apiInterface: API =
                RetrofitClient.getLoginApiClient().create(API::class.java)
            apiInterface.chatAddedMsg(
                userId, userTo, addedTime, type, fileType,
                fileName, message, conversationId
            )
                .enqueue(object : Callback<ChatRoomAddMsgResponse?> {
                    override fun onResponse(
                        call: Call<ChatRoomAddMsgResponse?>,
                        response: Response<ChatRoomAddMsgResponse?>
                    ) {
                        // For a 2xx response whose status is false, response.message() is the HTTP
                        // reason phrase and not a server error text.
                        if (response.isSuccessful) {
                            val getResponse: ChatRoomAddMsgResponse? = response.body()
                            if (getResponse != null) {
                                if (getResponse.status) {
                                    messageAddedLiveData.postValue(Event(getResponse))
                                } else {
                                    failureLiveData.postValue(ApiBasicModel(false, response.message()))
                                }
                            } else {
                                failureLiveData.postValue(ApiBasicModel(false, response.message()))
                            }
                        } else {
                            failureLiveData.postValue(ApiBasicModel(false, response.message()))
                        }
                    }

                    override fun onFailure(
                        call: Call<ChatRoomAddMsgResponse?>,
                        t: Throwable
                    ) {
                        failureLiveData.postValue(ApiBasicModel(false, t.message))
                        Log.e("failureLiveData11", "failureLiveData")
                    }
                })
        }
    }

    fun saveMessageList(result: List<Chat>) {
        // Runs off the main thread, because Room rejects main-thread queries by default. Nothing
        // signals when the insert finishes, so an offline read started right after may not yet see
        // these rows.
        val thread = Thread { myDao.insertChatMessagesList(result) }
        thread.start()
    }

    fun saveMessageOffline(result: Chat) {
        val thread = Thread { myDao.insertChatMessages(result) }
        thread.start()
    }

    /**
     * Stores the chat partner's User row through the DAO's user-list insert.
     */
    fun saveMessageUserListOffline(result: User) {

        val thread = Thread { myDao.insertUserListForenterMessage(result) }
        thread.start()
    }

    /**
     * The DAO query is keyed only by conId and returns the whole stored conversation.
     */
    fun getMessagesOffline(conId: String,pageNo:Int) {

        val thread = Thread {
            // If two reads post before the main thread runs, observers receive only the last list,
            // as postValue keeps just the latest pending value.
            messageLiveDataOffline.postValue(
               myDao.getMessagesConversation(conId)
            )
        }
        thread.start()
    }

    fun updateReadStatusOffline(conId: String) {

        // Passes the fixed value 0 with conId to the DAO update; the call returns before the write
        // is done.
        val thread = Thread { myDao.update(0,conId) }
        thread.start()
    }
    /**
     * Also passes a fixed 0, together with the new message text, its time and conId, to the
     * user-list update.
     */
    fun updateLatestMessageOffline(msg:String,time:String,conId: String){
        val thread = Thread { myDao.updateUserListNotification(0,msg,time,conId) }
        thread.start()
    }


    /**
     * pageNo is sent to the server as given, so each call loads one page.
     */
    fun getMessageOnline( conversation: String,pageNo : Int) {
        viewModelScope.launch {
            val apiInterface: API =
                RetrofitClient.getLoginApiClient().create(API::class.java)
            apiInterface.chatConversation(conversation,pageNo)
                .enqueue(object : Callback<ChatConversationResponse?> {
                    override fun onResponse(
                        call: Call<ChatConversationResponse?>,
                        response: Response<ChatConversationResponse?>
                    ) {
                        if (response.isSuccessful) {
                            val getResponse: ChatConversationResponse? = response.body()
                            Log.e("isSuccessfulchatapi","isSuccessful")
                            if (getResponse != null) {
                                if (getResponse.status) {
                                    messageLiveData.postValue(Event(getResponse))
                                    // After posting, the returned page is saved locally.
                                    // saveMessageList starts its own thread, so the callback is
                                    // not blocked by the insert.
                                    saveMessageList(getResponse.chat)
                                } else {
                                    failureLiveData.postValue(ApiBasicModel(false, response.message()))
                                }
                            } else {
                                failureLiveData.postValue(ApiBasicModel(false, response.message()))
                            }
                        } else {
                            Log.e("failureLiveData", "failureLiveData")
                            failureLiveData.postValue(ApiBasicModel(false, response.message()))
                        }
                    }

                    override fun onFailure(
                        call: Call<ChatConversationResponse?>,
                        t: Throwable
                    ) {
                        failureLiveData.postValue(ApiBasicModel(false, t.message))
                        Log.e("failureLiveData11", "failureLiveData")
                    }
                })
        }
    }

    fun getUserCallData(toUserId: String?, userType: String?) {
        viewModelScope.launch {
            val apiInterface: API =
                RetrofitClient.getLoginApiClient().create(API::class.java)
            apiInterface.getProfileDetails(toUserId,userType)
                .enqueue(object : Callback<NewUserProfileDetailModel?> {
                    override fun onResponse(
                        call: Call<NewUserProfileDetailModel?>,
                        response: Response<NewUserProfileDetailModel?>
                    ) {
                        if (response.isSuccessful) {
                            val getResponse: NewUserProfileDetailModel? = response.body()
                            Log.e("isSuccessfulchatapi","isSuccessful")
                            if (getResponse != null) {
                                // A body whose own fields report failure still arrives here, so
                                // observers must inspect it themselves.
                                userDetailsLiveData.postValue(Event(getResponse))
                            } else {
                                failureLiveData.postValue(ApiBasicModel(false, response.message()))
                            }
                        } else {
                            Log.e("failureLiveData", "failureLiveData")
                            failureLiveData.postValue(ApiBasicModel(false, response.message()))
                        }
                    }

                    override fun onFailure(
                        call: Call<NewUserProfileDetailModel?>,
                        t: Throwable
                    ) {
                        failureLiveData.postValue(ApiBasicModel(false, t.message))
                        Log.e("failureLiveData11", "failureLiveData")
                    }
                })
        }
    }



    /**
     * The getters expose the mutable fields only as LiveData; each one returns the same object,
     * not a copy.
     */
    val messagesLiveData: LiveData<Event<ChatConversationResponse>>
        get() = messageLiveData

    val offlineMessagesLiveData: LiveData<List<Chat>>
        get() = messageLiveDataOffline
    val failureLiveDataForFrag: LiveData<ApiBasicModel>
        get() = failureLiveData
    val addedMessagesLiveData: LiveData<Event<ChatRoomAddMsgResponse>>
        get() = messageAddedLiveData
    /**
     * A function rather than a property, but it returns the same userDetailsLiveData instance.
     */
    fun getUserDetailsLiveData(): LiveData<Event<NewUserProfileDetailModel>> =
        userDetailsLiveData
    val coinPurchaseDetailsLiveData: LiveData<Event<DiamondPurchaseSuccessModel>>
        get() = coinsPurchaseLiveData

    val chatCountLiveData: LiveData<ChatCount>
        get() = messageLiveChatCount

    /**
     * Property initializers and init blocks run in the order they are written, so myDb and myDao
     * are set before any method can be called on a constructed instance.
     */
    init {
        myDb = AppDB.getInstance(application)
        myDao = myDb.getUserDao()
    }
}
