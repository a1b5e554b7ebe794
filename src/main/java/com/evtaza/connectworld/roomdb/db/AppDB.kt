/*
 * Room database holding the seven entity tables that UserDao reads and writes, built once per
 * process through getInstance. Its schema version comes from a shared constant, and exportSchema
 * is off.
 */
package com.evtaza.connectworld.roomdb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evtaza.connectworld.model.CallerChat
import com.evtaza.connectworld.model.Chat
import com.evtaza.connectworld.model.User
import com.evtaza.connectworld.roomdb.dao.UserDao
import com.evtaza.connectworld.roomdb.entitymodel.CallOfflineData
import com.evtaza.connectworld.roomdb.entitymodel.ChatCount
import com.evtaza.connectworld.roomdb.entitymodel.FollowingUserModel
import com.evtaza.connectworld.roomdb.entitymodel.ShareModel
import com.evtaza.connectworld.utils.Constant

@Database(entities = [User::class, Chat::class, ChatCount::class,CallerChat::class,CallOfflineData::class,FollowingUserModel::class,ShareModel::class], version = Constant.DB_VERSION, exportSchema = false)
abstract class AppDB : RoomDatabase() {

    abstract fun getUserDao(): UserDao


    companion object {

        /**
         * Volatile so that a thread reading it outside the lock sees an instance another thread
         * has fully published.
         */
        @Volatile
        private var dbinstance: AppDB? = null

        /**
         * Double-checked locking: the fast path returns the cached instance, and the second check
         * inside synchronized stops two threads from building separate databases.
         */
        fun getInstance(context: Context): AppDB =
            dbinstance ?: synchronized(this) {
                // addMigrations() registers none, so any DB_VERSION change drops and recreates
                // every table, erasing stored users, chats and shares. The application context
                // keeps an activity from being retained.
                dbinstance ?: Room.databaseBuilder(context.applicationContext, AppDB::class.java, "milkyop")
                    .addMigrations()
                    .fallbackToDestructiveMigration()
                    .build().also { dbinstance = it }
            }
    }
}
