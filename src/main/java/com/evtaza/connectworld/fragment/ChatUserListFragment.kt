/*
 * Shows a paged list of chat users in a RecyclerView and opens a chat room when a row is tapped.
 * After the view is created, initView sets up the layout manager, the scroll listener and a view
 * model scoped to the host activity. setupObserver then attaches the adapter and three LiveData
 * observers, and callFirstOfflineApi asks for page 0 of the offline list. Near the end of the
 * list, the scroll listener calls loadMore, which asks the offline or the network source for the
 * next page depending on isHaveOfflineData. Both sources fill the shared instantMessagesList shown
 * by the adapter, while loading and previousTotal control when the next page may be requested.
 */
package com.evtaza.connectworld.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.evtaza.connectworld.PrefsHelper
import com.evtaza.connectworld.R
import com.evtaza.connectworld.activity.ChatRoomActivity
import com.evtaza.connectworld.activity.NewMainActivity
import com.evtaza.connectworld.adapter.UserListAdapter
import com.evtaza.connectworld.base.BaseFragment
import com.evtaza.connectworld.model.User
import com.evtaza.connectworld.viewmodels.ChatUserListViewModel

/**
 * The adapter receives this fragment as its callback in setAdapter, so row taps arrive at
 * onUserItemClick.
 */
class ChatUserListFragment : BaseFragment(), UserListAdapter.UserListAdapterInterface {

    private val TAG = "chat list fragment"

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var userListAdapter: UserListAdapter
    /**
     * This same list instance is handed to the adapter, so the observers change it in place and
     * then notify the adapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private var instantMessagesList = mutableListOf<User>()
    private lateinit var ctx: Context
    private lateinit var viewModel: ChatUserListViewModel

    /**
     * These three fields are filled on each scroll event and read right afterwards; they stay null
     * until the first scroll.
     */
    var visibleItemCount: Int? = null
    var totalItemCount: Int? = null
    var firstVisibleItem: Int? = null
    /**
     * Page index sent to both sources; when it is 0 the observers replace the list instead of
     * appending to it.
     */
    var pagnumber = 0

    lateinit var prefsHelper: PrefsHelper
    private var currentUserid = ""
    /**
     * How many rows before the end of the list the next page is requested.
     */
    var visibleThreshold = 10
    var previousTotal = 0 // The total number of items in the dataset after the last load
    var loading = true // True if we are still waiting for the last set of data to load.
    /**
     * Starts true so the first pages come from the offline source; it turns false once an offline
     * page comes back empty, and from then on loadMore calls callApi.
     */
    var isHaveOfflineData = true
    private val mRecyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // childCount counts only the row views currently attached, not the whole dataset.
                visibleItemCount = requireView().findViewById<RecyclerView>(R.id.chatRecycler)?.childCount
                totalItemCount = linearLayoutManager.itemCount
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                // When the item count grows past previousTotal while loading is set, the last page
                // has arrived. For example, with previousTotal 0 and 20 items arriving,
                // previousTotal becomes 20 and loading becomes false.
                if (loading) {
                    if (totalItemCount!! > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount!!
                    }
                }
                // With 30 items, 8 attached children, first visible 15 and threshold 10, 30 - 8 =
                // 22 is at most 25, so the next page is requested and loading is set to true.
                if (!loading && totalItemCount!! - visibleItemCount!! <= firstVisibleItem!! + visibleThreshold) {
                    Log.i("Yaeye!", "end called")
                    loadMore()
                    loading = true
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so that it can later be cast to NewMainActivity to scope the view model and to
        // remove observers.
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }


    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }

        prefsHelper = PrefsHelper.getPrefsHelper(activity)

        // initView must run before setupObserver because the observers use viewModel, and the
        // first request comes last so the observers are registered before any data arrives.
        initView()

        setupObserver()

        callFirstOfflineApi()

        Log.e("onViewCreated", "onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume==>", "onResume")
    }

    /**
     * Sets loading, records an analytics event named after the endpoint, and requests page
     * pagnumber for currentUserid.
     */
    private fun callApi() {
        loading = true
        setFirebaseEvent(
            mFirebaseAnalytics,
            prefsHelper.getPref("user_id"),
            "api_chat_user_list1.php"
        )
        viewModel.callUsersList(currentUserid, pagnumber)
        // Removes only observers registered with the activity as owner; the fragment's own
        // observer is tied to viewLifecycleOwner and stays active.
        viewModel.getUserLiveData().removeObservers(ctx as NewMainActivity)
    }


    /**
     * Resetting pagnumber to 0 makes the offline observer replace the list rather than append to
     * it.
     */
    private fun callFirstOfflineApi() {
        loading = true
        pagnumber = 0
        viewModel.getUserList(pagnumber)
    }

    private fun callOfflineApi() {

        loading = true
        viewModel.getUserList(pagnumber)
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.getUserLiveData().removeObservers(ctx as NewMainActivity)
        // The fragment's view is already gone by the time onDestroy runs
        view?.findViewById<RecyclerView>(R.id.chatRecycler)?.adapter = null

    }

    /**
     * Uses requireView, so it can only run after onCreateView has returned a view.
     */
    fun initView() {
        prefsHelper = PrefsHelper.getPrefsHelper(activity)
        currentUserid = prefsHelper.getPref("user_id")

        linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.chatRecycler).layoutManager =
            linearLayoutManager
        // The listener reads linearLayoutManager, which is why the manager is assigned just before
        // this.
        requireView().findViewById<RecyclerView>(R.id.chatRecycler)
            .addOnScrollListener(mRecyclerViewOnScrollListener)

        // get viewmodel

        viewModel = ViewModelProvider(
            ctx as NewMainActivity
        )[ChatUserListViewModel::class.java]
    }

    /**
     * For example, after page 0, pagnumber becomes 1 and that page is requested from whichever
     * source isHaveOfflineData selects.
     */
    private fun loadMore() {
        pagnumber++
        // call api
        if (isHaveOfflineData){
            callOfflineApi()
        }else{
            callApi()
        }

    }

    private fun setupObserver() {
        // The adapter must exist before the observers below call its notify methods.
        setAdapter(false)
        viewModel.getUserLiveData().observe(viewLifecycleOwner,
            { it ->

                if (it != null && it.content?.status == true) {
                    requireView().findViewById<LinearLayout>(R.id.chat_noDataTxt).visibility =
                        View.GONE
                    requireView().findViewById<RecyclerView>(R.id.chatRecycler).visibility =
                        View.VISIBLE
                    // Network responses change the list only after the offline source has run out;
                    // while isHaveOfflineData is true, a successful response only switches the
                    // views to visible.
                    if (!isHaveOfflineData){
                        if (pagnumber == 0) {
                            instantMessagesList.clear()
                            instantMessagesList.addAll(it.content.users)
                            userListAdapter.notifyDataSetChanged()
                        } else {
                            // With 20 rows shown and 10 users received, this notifies an insert of
                            // 10 rows starting at position 20.
                            val curSize = instantMessagesList.size
                            instantMessagesList.addAll(it.content.users)
                            userListAdapter.notifyItemRangeInserted(
                                curSize, it.content.users.size
                            )
                        }
                    }
                } else {
                    // A null or unsuccessful response shows the empty state only for the first
                    // page, so a failed later page keeps the rows already shown.
                    if (pagnumber == 0) {
                        requireView().findViewById<LinearLayout>(R.id.chat_noDataTxt).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.chatRecycler).visibility =
                            View.GONE // note: no data message show here
                    }
                }

            })

        viewModel.getUserListLiveDataoffline().observe(viewLifecycleOwner,
            { it ->
                it?.getContentForFirsttimeOrNull()?.let { lit ->
                    if (lit.size > 0) {
                        isHaveOfflineData = true
                        requireView().findViewById<LinearLayout>(R.id.chat_noDataTxt).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.chatRecycler).visibility =
                            View.VISIBLE
                        if (pagnumber == 0) {
                            instantMessagesList.clear()
                            instantMessagesList.addAll(lit)
                            userListAdapter.notifyDataSetChanged()
                        } else {
                            // Append only users not already in the list
                            val curSize = instantMessagesList.size
                            for (i in lit.indices) {
                                // contains compares users with User's equals, so rows count as
                                // duplicates only by that comparison.
                                if (!instantMessagesList.contains(lit[i])) {
                                    instantMessagesList.add(userListAdapter.itemCount, lit[i])
                                }
                            }
                            // With 20 rows shown and 7 of 10 received users new, this notifies an
                            // insert of 7 rows starting at position 20.
                            userListAdapter.notifyItemRangeInserted(
                                curSize, instantMessagesList.size - curSize
                            )

                        }
                    } else {
                        // An empty offline page switches to the network and requests the same
                        // pagnumber at once; for example, an empty offline page 2 leads to callApi
                        // for page 2.
                        isHaveOfflineData = false
                        callApi()
                    }
                }
            })

        // Every failure event shows the empty state, whatever the current page.
        viewModel.getFailureLiveDataForFrag().observe(viewLifecycleOwner,
            { it ->
                requireView().findViewById<LinearLayout>(R.id.chat_noDataTxt).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.chatRecycler).visibility =
                    View.GONE
            })
    }

    private fun setAdapter(isOffline: Boolean) {
        // Any exception is only logged, so a failed adapter setup does not stop the fragment from
        // continuing.
        try {
            userListAdapter = UserListAdapter(requireContext(), instantMessagesList, this)
            requireView().findViewById<RecyclerView>(R.id.chatRecycler).adapter = userListAdapter
            userListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    /**
     * A null user is ignored; otherwise the user's fields are passed to ChatRoomActivity as
     * extras, with conversationId converted to a string.
     */
    override fun onUserItemClick(
        getResponceCall: User?
    ) {
        getResponceCall?.let {
            val intent = Intent(activity, ChatRoomActivity::class.java)
            intent.putExtra("conversationId", it.conversationId.toString())
            intent.putExtra("profileImage", it.profileImage)
            intent.putExtra("name", it.name)
            intent.putExtra("userId", it.userId)
            intent.putExtra("deviceToken", it.deviceToken)
            intent.putExtra("navFlag", "Home")
            intent.putExtra("energy", it.energy)
            intent.putExtra("zego_url", it.zegoUrl)
            startActivity(intent)
        }
    }
}
