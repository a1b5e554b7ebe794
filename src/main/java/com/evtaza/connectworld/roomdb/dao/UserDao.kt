/*
 * Room access interface for one database, covering five areas: the conversation user list, chat
 * messages, call records, following users and per-date video shares. Room generates each method's
 * body from its annotation. Methods that return lists or entities run synchronously on the
 * caller's thread, except followingUsers, which hands a paging source to the Paging library. The
 * tables share no state in code; callers choose which area to read or clear.
 */
package com.evtaza.connectworld.roomdb.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evtaza.connectworld.model.CallerChat
import com.evtaza.connectworld.model.Chat
import com.evtaza.connectworld.model.User
import com.evtaza.connectworld.roomdb.entitymodel.CallOfflineData
import com.evtaza.connectworld.roomdb.entitymodel.ChatCount
import com.evtaza.connectworld.roomdb.entitymodel.FollowingUserModel
import com.evtaza.connectworld.roomdb.entitymodel.ShareModel

@Dao
interface UserDao {

    /**
     * Loads the whole userList table at once; use getUserListPagination for a limited slice.
     */
    @Query("SELECT * FROM userList ")
    fun getUserList(): MutableList<User>

    /**
     * SQLite reads LIMIT a,b as offset a, count b, so pageSize scales the offset and sets the
     * number of rows returned. With page_no 2 and pageSize 5 it skips 10 rows and returns rows
     * 11 to 15.
     */
    @Query("SELECT * FROM userList LIMIT  :pageSize* :page_no,:pageSize")
    fun getUserListPagination(page_no:Int,pageSize:Int): MutableList<User>

    @Query("select * from userList where user_id=:userId")
    fun getUserListConversation(userId: Long):User

    @Query("select count(user_id) from userList")
    fun getUserListConversationCount():Int

    /**
     * Matches only messages sent to the given id, newest first; compare getMessagesList, which
     * takes both directions.
     */
    @Query("select * from chat_messages where message_to =:chat_messages_to_message_from order by message_id desc ")
    fun getMessagesListuser(chat_messages_to_message_from:String):MutableList<Chat>

    @Query("select * from chat_messages where (conversation_id =:conversationid) order by message_id desc")
    fun getMessagesConversation(conversationid:String):MutableList<Chat>

    /**
     * Matches both sent and received messages for one id in ascending id order, so the oldest
     * message comes first, as a thread reads top to bottom.
     */
    @Query("select * from chat_messages where ( message_to =:chat_messages_to_message_from or message_from =:chat_messages_to_message_from) order by message_id asc")
    fun getMessagesList(chat_messages_to_message_from:String):MutableList<Chat>

    @Query("update userList set admin_read =:readStatus where user_id =:cid")
    fun update(readStatus: Int?,cid:String)

    /**
     * Marks the conversation row with a new read state, time and last message in one statement, so
     * the list preview changes together.
     */
    @Query("update userList set admin_read =:readStatus ,added_time =:time ,message =:msg where user_id =:cid")
    fun updateUserListNotification(readStatus: Int?,msg:String,time:String,cid:String)

    /**
     * REPLACE deletes any row with the same primary key before inserting, so a refreshed list
     * overwrites stale users instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: List<User>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserListForenterMessage(user: User)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatMessages(chat: Chat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatMessagesList(chats: List<Chat>)

    @Query("delete from chat_messages")
    fun deleteAllMessages()

    /**
     * Overload of the no-argument clear. It removes only messages addressed to the given id and
     * keeps those sent from it.
     */
    @Query("delete from chat_messages where message_to =:chat_messages_to_message_from")
    fun deleteAllMessages(chat_messages_to_message_from:String)

    /**
     * deleteUser, deleteOrderById and deleteCallerUser all run the same delete on userList by
     * user_id.
     */
    @Query("DELETE FROM userList WHERE user_id = :user_id")
    fun deleteUser(user_id: String)

    @Query("DELETE FROM userList WHERE user_id = :user_id")
    fun deleteOrderById(user_id: String)

    @Query("delete from userList")
    fun deleteAllUsers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatCount(chat: ChatCount)

    /**
     * Returns a single ChatCount. If the table holds several rows, Room maps only the first.
     */
    @Query("Select * FROM chatCount")
    fun getChatCount(): ChatCount

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallerChat(callerChat: CallerChat)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallOfflineData(callOfflineData: CallOfflineData)

    @Query("Select * FROM call_offline_data LIMIT 1")
    fun getCallOfflineData(): CallOfflineData

    /**
     * EXISTS yields 0 or 1, so despite the name this reports presence, not a row count.
     */
    @Query("Select EXISTS(SELECT * FROM call_offline_data)")
    fun getCallOfflineDataCount(): Int

    @Query("DELETE FROM call_offline_data")
    fun deleteCallDuration()

    @Query("DELETE FROM userList WHERE user_id =:callerUserId")
    fun deleteCallerUser(callerUserId: String)

    /**
     * True when caller_chat holds at least one row for the user id.
     */
    @Query("SELECT EXISTS(SELECT * FROM caller_chat WHERE user_id = :userId)")
    fun getCallerChat(userId: String): Boolean

    //following

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: FollowingUserModel)

    @Update
    fun update(users: FollowingUserModel)

    @Delete
    fun delete(users: FollowingUserModel)

    /**
     * Unlike insert, this uses Room's default ABORT conflict strategy, so a duplicate primary key
     * fails the insert.
     */
    @Insert
    fun insertAll(users: List<FollowingUserModel>)

    @Delete
    fun deleteAll(users: List<FollowingUserModel>)

    @Query("SELECT * FROM following_info")
    fun getAll(): MutableList<FollowingUserModel>

    @Query("DELETE FROM following_info")
    fun deleteFollowTable()

    /**
     * page_no is compared as a string parameter, so callers must pass the page in the same text
     * form it was stored with.
     */
    @Query("SELECT * FROM following_info where page_no =:page")
    fun getPageWiseData(page:String): MutableList<FollowingUserModel>

    @Query("SELECT EXISTS(SELECT * FROM following_info WHERE page_no = :page)")
    fun getFollowingData(page:String): Boolean

    /**
     * Paging source over following_info in page_no order. Room invalidates it when the table
     * changes, so a new page load picks up inserts and deletes.
     */
    @get:Query("SELECT * FROM following_info Order by page_no asc")
    val followingUsers: DataSource.Factory<Int, FollowingUserModel>

    @Query("SELECT EXISTS(SELECT * FROM following_info WHERE media_user = :userId)")
    fun getFollowingUser(userId: String): Boolean

    //video share
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addShare(videoPlay:ShareModel)

    @Update
    fun updateShare(videoPlay:ShareModel)

    @Delete
    fun deleteShare(videoPlay:ShareModel)

    @Query("Select * FROM video_share")
    fun getShare():MutableList<ShareModel>

    @Query("DELETE FROM video_share")
    fun deleteShareTable()

    /**
     * Dates match by exact string equality, so the caller's date format must equal the stored one.
     */
    @Query("SELECT EXISTS(SELECT * FROM video_share WHERE date = :date)")
    fun getIsShare(date:String):Boolean

    @Query("SELECT EXISTS(SELECT * FROM video_share WHERE enable = 1 and date = :date)")
    fun getIsEnable(date:String):Boolean

    @Query("SELECT * FROM video_share WHERE date = :date")
    fun getTodayShare(date:String):ShareModel

    /**
     * Returns how many rows were updated; 0 means no share exists for that date.
     */
    @Query("UPDATE video_share SET enable =:isenable WHERE date = :date")
    fun updateShareEnable(date:String,isenable:Boolean):Int

}
