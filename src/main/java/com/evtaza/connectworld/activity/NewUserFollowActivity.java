/*
 * Shows a three-column grid of users in one of three modes chosen by the IsFrom extra. The figures
 * mode reads a following list page by page from the local Room DAO. The profile-following mode
 * fetches another user's following list from the server. Every other value fetches followers,
 * either for a passed userId or for the signed-in user. onCreate picks the title and adapter and
 * loads page zero, and a scroll listener asks loadPage for the next page when a drag reaches the
 * end. The isLoading flag is shared by the listener and loadPage and gates every load, while taps
 * start follow or unfollow tasks through Utils.
 */
package com.evtaza.connectworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.NewFollowerListAdapter;
import com.evtaza.connectworld.adapter.NewFollowingListAdapter;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.databinding.ActivityNewUserFollowBinding;
import com.evtaza.connectworld.model.FollowerListModel;
import com.evtaza.connectworld.model.Followers;
import com.evtaza.connectworld.model.FollowingUsers;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.roomdb.entitymodel.FollowingUserModel;
import com.evtaza.connectworld.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for whichever adapter onCreate creates, and both onItemClick
 * overloads toggle follow state.
 */
public class NewUserFollowActivity extends BaseCallActivity implements NewFollowingListAdapter.OnItemClickListener,
        NewFollowerListAdapter.OnItemClickListener{
    ActivityNewUserFollowBinding binding;
    Activity activity;
    /**
     * Backing list for the follower adapter; loadPage appends each page to it, so it grows across
     * pages and nothing here clears it.
     */
    ArrayList<FollowerListModel> followerListModelArrayList=new ArrayList<>();
    /**
     * Backing list for the following adapter in both following modes, appended page by page from
     * Room or from the server.
     */
    ArrayList<FollowingUserModel> followingUserModelArrayList=new ArrayList<>();
    ArrayList<FollowingUsers.FollowerModel> followerModelArrayList=new ArrayList<>();
    NewFollowerListAdapter followerListAdapter;
    NewFollowingListAdapter followingListAdapter;
    /**
     * Holds the IsFrom extra, which must be present because onCreate and loadPage call equals on
     * it.
     */
    public String isFrom="";
    /**
     * Set in the profile-following and followers modes; the figures mode never sets it and reads
     * the DAO by page number alone.
     */
    String userId;
    /**
     * Filled by onScrolled from the grid layout manager to tell when the last item is on screen.
     */
    private int currentItems, totalItems, scrolledOutItems;
    private final boolean isFullListShowing=false;
    UserDao myDao;
    AppDB myDb;
    /**
     * Does double duty: a drag sets it true, reaching the end clears it and loads, and loadPage
     * ignores calls while it is true. The end-of-data branches also set it true, so nothing loads
     * until the next drag.
     */
    private boolean isLoading=false;
    private boolean isLastPage=false;
    private static final int PAGE_START=0;
    /**
     * currentPage is advanced by the scroll listener and stepped back by onFailure; TOTAL_PAGES is
     * read from preferences in onCreate.
     */
    private int TOTAL_PAGES=0,currentPage=0;
    API getFollower;
    private final Utils utils=new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityNewUserFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity=this;
        Intent intent=getIntent();
        isFrom=intent.getStringExtra("IsFrom");
        TOTAL_PAGES=prefsHelper.getPref(PrefsHelper.TOTAL_PAGE,0);
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        binding.rvFollower.setLayoutManager(gridLayoutManager);
        myDb=AppDB.Companion.getInstance(this);
        myDao=myDb.getUserDao();

        binding.imgClose.setOnClickListener(view -> {
            onBackPressed();
        });

        // The three branches decide which adapter exists, and loadPage tests isFrom the same way,
        // so it only touches the adapter created here.
        if (isFrom.equals(Constants.FIGURES))
        {
            binding.tvTitle.setText(getResources().getString(R.string.figures));
            followingListAdapter=new NewFollowingListAdapter(this,followingUserModelArrayList,this,prefsHelper);
            binding.rvFollower.setAdapter(followingListAdapter);
        }
        else if(isFrom.equals(Constants.FROM_PROFILE_FOLLOWING))
        {
            userId=intent.getStringExtra("userId");
            binding.tvTitle.setText(getResources().getString(R.string.following));
            followingListAdapter=new NewFollowingListAdapter(this,followingUserModelArrayList,this,prefsHelper);
            binding.rvFollower.setAdapter(followingListAdapter);
        }
        else
        {
            // Followers mode: another profile passes its userId, and any other IsFrom value shows
            // the signed-in user's own followers, with the id taken from preferences.
            if(isFrom.equals(Constants.FROM_PROFILE_FOLLOWERS))
                userId=intent.getStringExtra("userId");
            else
                userId=prefsHelper.getPref("user_id");
            binding.tvTitle.setText(getResources().getString(R.string.follower));
            followerListAdapter=new NewFollowerListAdapter(this, followerListModelArrayList, this,prefsHelper);
            binding.rvFollower.setAdapter(followerListAdapter);
        }

        binding.rvFollower.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag arms the end-of-list check below; other scroll state
                // changes leave the flag as it is.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isLoading=true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = gridLayoutManager.getChildCount();
                totalItems = gridLayoutManager.getItemCount();
                // For example, with 30 items, first visible position 18 and 12 cells on screen, 12
                // + 18 equals 30, so the last cell is showing.
                scrolledOutItems = gridLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the user has dragged to the end of the list
                if(isLoading && (currentItems+ scrolledOutItems == totalItems)) {
                    // This must be cleared before the call, because every branch of loadPage
                    // does nothing while isLoading is true.
                    isLoading=false;
                    // Advanced before loading; onFailure steps it back if the request fails.
                    currentPage++;
                    loadPage(currentPage);
                }
            }
        });

        // The first page loads once here, while isLoading still starts false.
        loadPage(PAGE_START);
    }

    private void loadPage(int page)
    {
        // Figures mode: pages come from the local database, keyed by the page number as a string.
        if(isFrom.equals(Constants.FIGURES))
        {
            // The DAO calls run on AsyncTask's background executor, and the list and views change
            // only inside runOnUiThread.
            AsyncTask.execute(() -> {
                // The flag is read on the background thread, so it holds whatever value it has
                // when the task actually runs.
                if(!isLoading)
                {
                    // Checks that the page has rows before fetching them; a page with no rows is
                    // taken as the end of the data.
                    boolean isData=myDao.getFollowingData(String.valueOf(page));
                    if(isData)
                    {
                        List<FollowingUserModel> pageWiseData=myDao.getPageWiseData(String.valueOf(page));
                        runOnUiThread(() -> {
                            binding.constNoRecord.setVisibility(View.GONE);
                            binding.rvFollower.setVisibility(View.VISIBLE);
                            followingUserModelArrayList.addAll(pageWiseData);
                            followingListAdapter.notifyDataSetChanged();
                        });
                    }
                    else {
                        // Marks the end, so no load runs until the next drag; the no-record view
                        // shows only if nothing was loaded at all.
                        isLoading = true;
                        isLastPage = true;
                        runOnUiThread(() -> {
                            if (followingUserModelArrayList.size() == 0) {
                                binding.constNoRecord.setVisibility(View.VISIBLE);
                                binding.rvFollower.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }
        else if(isFrom.equals(Constants.FROM_PROFILE_FOLLOWING))
        {
            if(!isLoading)
            {
                // A fresh API proxy is built from the login client for each request.
                getFollower = RetrofitClient.getLoginApiClient().create(API.class);
                getFollower.getFollowingUser(userId, page).enqueue(new Callback<FollowingUsers>() {
                    @Override
                    public void onResponse(Call<FollowingUsers> call, Response<FollowingUsers> response) {
                        FollowingUsers body=response.body();
                        // A missing body, as from an error response, ends the call without rolling
                        // back currentPage or setting the end flags.
                        if (body == null) return;
                        if(body.status)
                        {
                            binding.constNoRecord.setVisibility(View.GONE);
                            binding.rvFollower.setVisibility(View.VISIBLE);
                            // Each server item is copied into the Room entity type the adapter
                            // uses and tagged with the page it came from.
                            for(FollowingUsers.FollowerModel model : body.following)
                            {
                                FollowingUserModel followingUsersModel=new FollowingUserModel();
                                followingUsersModel.toUserId=model.user_id;
                                followingUsersModel.toName=model.to_name;
                                followingUsersModel.toProfilePic=model.to_image;
                                followingUsersModel.pages=page;
                                // One thread per row looks up the follow state in the DAO off the
                                // main thread, then refreshes the whole adapter. The row is added
                                // and shown before its flag is set.
                                Thread thread = new Thread() {
                                    public void run() {
                                        super.run();
                                        // The flag stored here is the negation of
                                        // Utils.checkFollowingUser, and onItemClick treats true as
                                        // a request to unfollow.
                                        followingUsersModel.followOrUnfollow = !Utils.checkFollowingUser(model.user_id, myDao);
                                        runOnUiThread(() -> followingListAdapter.notifyDataSetChanged());
                                    }
                                };
                                thread.start();
                                followingUserModelArrayList.add(followingUsersModel);
                            }
                            followingListAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // A false status ends paging the same way an empty page does in the
                            // figures mode.
                            isLoading=true;
                            isLastPage=true;
                            if (followingUserModelArrayList.size()==0) {
                                binding.constNoRecord.setVisibility(View.VISIBLE);
                                binding.rvFollower.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FollowingUsers> call, Throwable t) {
                        // Steps the page back so the next drag to the end retries it. If page 3
                        // fails, currentPage becomes 2 and the next increment asks for 3 again; a
                        // failed page 0 leaves it at -1, and the retry asks for 0.
                        currentPage = page - 1;
                        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
        else
        {
            if(!isLoading)
            {
                getFollower = RetrofitClient.getLoginApiClient().create(API.class);
                getFollower.getFollowers(userId, page).enqueue(new Callback<Followers>() {
                    @Override
                    public void onResponse(Call<Followers> call, Response<Followers> response) {
                        Followers body = response.body();
                        if (body == null) return;

                        // Followers replies signal success with statusMessage rather than the
                        // status field of the following reply.
                        if(body.statusMessage)
                        {
                            binding.constNoRecord.setVisibility(View.GONE);
                            binding.rvFollower.setVisibility(View.VISIBLE);

                            // Server items are added as they are, and each gets its follow flag
                            // from its own background thread, stored here without negation.
                            for(final FollowerListModel model : body.followerListModels)
                            {
                                Thread thread = new Thread() {
                                    public void run() {
                                        super.run();
                                        model.followOrUnfollow = Utils.checkFollowingUser(model.userId, myDao);
                                        runOnUiThread(() -> followerListAdapter.notifyDataSetChanged());
                                    }
                                };
                                thread.start();

                                followerListModelArrayList.add(model);
                            }
                            followerListAdapter.notifyDataSetChanged();
                            // On the user's own list, this stores the total number of followers
                            // loaded so far across all pages, not just this page.
                            if (userId.equals(prefsHelper.getPref("user_id")))
                                prefsHelper.savePref("followers",""+followerListModelArrayList.size());
                        }
                        else
                        {
                            isLoading=true;
                            isLastPage=true;
                            if (followerListModelArrayList.size()==0) {
                                binding.constNoRecord.setVisibility(View.VISIBLE);
                                binding.rvFollower.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Followers> call, Throwable t) {
                        // Same rollback as in the following request, so the failed page is asked
                        // for again on the next drag.
                        currentPage = page - 1;
                        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Taps from the following adapter: a true flag runs the unfollow task and false the follow
     * task, both on the shared thread pool so they don't queue behind other AsyncTasks. The list
     * isn't refreshed here.
     */
    @Override
    public void onItemClick(FollowingUserModel user) {
        //follow or unfollow user
        if(user.followOrUnfollow)
        {
            // The two tasks take their arguments in different orders. Unfollow takes picture, name
            // and id, while follow takes id, an empty string, name and picture. Concatenating with
            // an empty string turns a null field into the text null.
            new Utils.UnFollowUserAsync(prefsHelper,user.toProfilePic+"",user.toName+"",user.toUserId+"","",this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            new Utils.FollowUserAsync(prefsHelper, user.toUserId+"","",""+user.toName,user.toProfilePic+"",this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Same toggle for the follower adapter, using the follower's userId, fromName and fromImage.
     */
    @Override
    public void onItemClick(FollowerListModel follower) {
        //follow or unfollow user
        if(follower.followOrUnfollow)
        {
            new Utils.UnFollowUserAsync(prefsHelper,follower.fromImage+"",follower.fromName+"",follower.userId+"","",this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            new Utils.FollowUserAsync(prefsHelper, follower.userId+"","",""+follower.fromName,follower.fromImage+"",this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
