/*
 * Loads a user's chatted-user list from the server and keeps users in the local Room database for
 * paged offline reading. callUsersList queues a Retrofit request whose callback posts either the
 * parsed response or an ApiBasicModel failure. The save methods and getUserList each run a DAO
 * call on a new thread, and getUserList posts the page it reads. Screens observe the three
 * LiveData fields through the getters.
 */
package com.evtaza.connectworld.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtaza.connectworld.model.User
import com.evtaza.connectworld.model.UserListResponse
import com.evtaza.connectworld.retrofit.API
import com.evtaza.connectworld.retrofit.RetrofitClient
import com.evtaza.connectworld.roomdb.dao.UserDao
import com.evtaza.connectworld.roomdb.db.AppDB
import com.evtaza.connectworld.utils.Event
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatUserListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Receives an ApiBasicModel carrying false and a message for network errors, non-2xx responses
     * and successful responses with an empty body.
     */
    private var failureLiveData = MutableLiveData<ApiBasicModel>()

    /**
     * Holds the latest page read from the database; getUserListLiveData and
     * getUserListLiveDataoffline both return this same object.
     */
    private var myCourseDetailsViewLiveData = MutableLiveData<Event<List<User>>>()
    private var myUserLiveData = MutableLiveData<Event<UserListResponse>>()

    private var myDb: AppDB
    private var myDao: UserDao

    init {
        myDb = AppDB.getInstance(application)
        myDao = myDb.getUserDao()
    }

    fun callUsersList(userId: String, pageNo: Int) {
        /* Calls the API to fetch data*/
        var myAPI = RetrofitClient.getLoginApiClient().create(API::class.java)
        myAPI.getChattedUsetList(userId, pageNo)
            .enqueue(object : Callback<UserListResponse> {
                override fun onFailure(call: Call<UserListResponse>, t: Throwable) {
                    failureLiveData.postValue(ApiBasicModel(false, t.message))
                    Log.e("failureLiveData11", "failureLiveData")
                }

                override fun onResponse(
                    call: Call<UserListResponse>, response: Response<UserListResponse>
                ) {
                    when {
                        response.isSuccessful -> {
                            // A successful response with no body is reported as a failure, and
                            // nothing is posted to myUserLiveData.
                            val responseCode = response.body() ?: run {
                                failureLiveData.postValue(ApiBasicModel(false, response.message()))
                                return
                            }
                            when {
                                responseCode.status -> {
                                    myUserLiveData.postValue(Event(responseCode))
                                }
                                else -> {

                                    // When the server's status flag is false, observers of
                                    // getUserLiveData receive null rather than an Event, so they
                                    // must handle a null value.
                                    myUserLiveData.postValue(null)
                                }
                            }
                        }
                        else -> {
                            failureLiveData.postValue(ApiBasicModel(false, response.message()))

                        }
                    }
                }
            })
    }

    fun saveCourseInfoInDb(myUserLiveData: List<User>) {
        // Each call starts its own thread, so an insert and a later getUserList are not ordered
        // against each other.
        Thread(Runnable {
            myDao.insertUser(myUserLiveData)
        }).start()
    }

    fun saveCourseInfoInDbs(myUserLiveData: User) {
        Thread(Runnable {
            myDao.insertUserListForenterMessage(myUserLiveData)
        }).start()
    }

    fun getUserList(page_no: Int) {
        Thread(Runnable {
            // The page size is fixed at 10, and page_no is passed to the DAO unchanged.
            var user = myDao.getUserListPagination(page_no, 10)
            myCourseDetailsViewLiveData.postValue(Event(user))
        }).start()
    }

    fun getUserListLiveData(): LiveData<Event<List<User>>> {
        return myCourseDetailsViewLiveData!!
    }


    fun getUserListLiveDataoffline(): LiveData<Event<List<User>>> {
        return myCourseDetailsViewLiveData!!
    }

    fun getUserLiveData(): LiveData<Event<UserListResponse>> {
        return myUserLiveData!!
    }

    fun getFailureLiveDataForFrag(): LiveData<ApiBasicModel> {
        return failureLiveData
    }

}
