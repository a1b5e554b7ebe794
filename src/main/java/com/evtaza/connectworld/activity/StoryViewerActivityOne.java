/*
 * Shows stories full screen as swipeable pages: one page per user read from the cached
 * "story_data" preference, plus a trailing page that closes the viewer. onCreate parses the JSON
 * into mStoryViewerModels before it builds the page labels, so NUM_PAGES is known when the adapter
 * is created. The adapter creates empty StoryViewerFragment instances and records each one by
 * position in mPageReferenceMap. Each page is filled later by a Handler callback that looks up its
 * fragment and calls updateView with all models, the page index and this activity as the listener.
 * nextPage, the OnPageChangeListener callback, advances one page, and pausing or reaching the last
 * page finishes the activity.
 */
package com.evtaza.connectworld.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.fragment.StoryViewerFragment;
import com.evtaza.connectworld.listener.OnPageChangeListener;
import com.evtaza.connectworld.model.StoryViewerModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.ExoplayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryViewerActivityOne extends BaseCallActivity implements OnPageChangeListener, Player.EventListener {

    /**
     * Belongs to this activity instance. getStoryData sets it to the number of users plus one.
     * If parsing fails, it stays 0.
     */
    private int NUM_PAGES = 0;
    ViewPager mViewPager;
    Context mContext;
    /**
     * Compared in onActivityResult; only results carrying this code and RESULT_OK get the no-video
     * checks.
     */
    private static final int REQUEST_CODE_NEW_MEDIA_FROM_DEVICE = 700;
    /**
     * Holds this activity so the page-fill Runnables can pass it to updateView as the page-change
     * listener.
     */
    OnPageChangeListener mOnPageChangeListener;
    API apiInterface;
    /**
     * Non-cancelable dialog shown while a page is being filled; it is created after getStoryData,
     * so showDialog must not be called before that point in onCreate.
     */
    ProgressDialog mProgressDialog;
    /**
     * Models of this instance. getStoryData appends to it and onDestroy clears it.
     */
    private final ArrayList<StoryViewerModel> mStoryViewerModels = new ArrayList<>();

    /**
     * One label per page; its size is the adapter's page count, so it must be filled before the
     * adapter is constructed.
     */
    ArrayList<String> mArrString;
    ViewPagerAdapter mAdapter;
    /**
     * The most recently scheduled page-fill callback; each page selection overwrites the
     * reference.
     */
    Runnable mRunnable;
    /**
     * Created on the main thread in onCreate; it delays page filling by 500 ms, and onDestroy
     * removes all of its pending callbacks.
     */
    Handler mHandler;

    PrefsHelper prefsHelper;

    /**
     * Maps a page position to the fragment getItem last created for it; recreating a position
     * overwrites its entry and nothing here removes entries.
     */
    HashMap<Integer, StoryViewerFragment> mPageReferenceMap;

    /**
     * Order matters here: getStoryData must run before the label loop, because the loop bound
     * NUM_PAGES comes from it. For example, two users give NUM_PAGES 3 and labels for positions 0
     * to 2, where position 2 is the closing page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_story_viewer);

        apiInterface = RetrofitClient.getApiClient().create(API.class);
        prefsHelper = PrefsHelper.getPrefsHelper(this);
        setFirebaseEvent(prefsHelper.getPref("user_id"), "event_story_viewer_activity");
        Intent iin = getIntent();
        // Page to open first, chosen by the caller; defaults to 0.
        int position = iin.getIntExtra("position", 0);

        mContext = StoryViewerActivityOne.this;

        mOnPageChangeListener = this;
        getStoryData();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Updating...");
        mProgressDialog.setCancelable(false);
        // Must exist before the adapter is attached, because getItem writes into it.
        mPageReferenceMap = new HashMap<Integer, StoryViewerFragment>();

        mArrString = new ArrayList<>();
        for (int i = 0; i < NUM_PAGES; i++) {
            mArrString.add("Position =" + i);
        }
        mHandler = new Handler();
        mAdapter
                = new StoryViewerActivityOne.ViewPagerAdapter(getSupportFragmentManager(), mArrString);
        mViewPager
                = findViewById(
                R.id.viewpager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);

        mViewPager
                .addOnPageChangeListener(
                        new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            // With 3 pages, selecting index 2 finishes; indexes 0 and 1 schedule a
                            // fill for that page.
                            @Override
                            public void onPageSelected(int position) {
                                // The extra last page closes the viewer
                                if (position == NUM_PAGES - 1) {
                                    finish();
                                } else {
                                    // The fragment is captured now, but the update runs 500 ms
                                    // later and passes the current item at that moment, which can
                                    // differ if the user swiped again in between.
                                    final StoryViewerFragment fragment
                                            = getFragment(
                                            mViewPager.getCurrentItem());
                                    String values = mArrString.get(mViewPager.getCurrentItem());

                                    showDialog();
                                    mRunnable = new Runnable() {
                                        @Override
                                        public void run() {

                                            fragment.updateView(mStoryViewerModels, mContext, mViewPager.getCurrentItem(), mOnPageChangeListener);

                                            hideDialog();
                                        }
                                    };
                                    mHandler.postDelayed(mRunnable, 500);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });


        // Initial fill for the starting page, delayed 500 ms in the same way as later selections.
        showDialog();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // No labels means no data or a parse failure, so there is no fragment to fill and
                // only the dialog is dismissed.
                if (mArrString.isEmpty()) {
                    hideDialog();
                    return;
                }

                final StoryViewerFragment fragment
                        = getFragment(
                        mViewPager.getCurrentItem());
                String values = mArrString.get(mViewPager.getCurrentItem());
                fragment.updateView(mStoryViewerModels, mContext, mViewPager.getCurrentItem(), mOnPageChangeListener);
                hideDialog();
            }
        };
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * Builds one StoryViewerModel per element of user_story from its stories array and its
     * user_name, image and user_id strings. Any exception, such as bad JSON or a missing key, is
     * caught and printed; models appended before the failure stay in the list. A false status
     * leaves both the list and NUM_PAGES unchanged.
     */
    private void getStoryData() {
        try {
            JSONObject jsonObject = new JSONObject(prefsHelper.getPref("story_data"));
            if (jsonObject.getBoolean("status")) {
                JSONArray jsonArray = jsonObject.getJSONArray("user_story");
                // The extra page is the trailing one that finishes the activity. This is set
                // after the loop, so a failure partway through leaves the count at 0.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject innerObject = jsonArray.getJSONObject(i);

                    JSONArray innerarray = innerObject.getJSONArray("stories");

                    StoryViewerModel storyViewerModel = new StoryViewerModel(innerarray, innerObject.getString("user_name"), innerObject.getString("image"), innerObject.getString("user_id"));
                    mStoryViewerModels.add(storyViewerModel);

                }
                NUM_PAGES =  jsonArray.length()+1;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showDialog() {

        mProgressDialog.show();
    }

    public void hideDialog() {
        mProgressDialog.dismiss();
    }


    /**
     * Returns null for a position whose fragment the adapter has not created yet.
     */
    public StoryViewerFragment getFragment(int position) {
        return mPageReferenceMap.get(position);
    }

    /**
     * setCurrentItem fires the onPageSelected listener for the new index, which either schedules
     * that page's fill or finishes on the last page.
     */
    @Override
    public void nextPage(int currentPage) {
        showDialog();
        mViewPager.setCurrentItem(currentPage + 1);
        hideDialog();
    }


    /**
     * Only successful results for request 700 are inspected; a null intent or a null data URI
     * shows the no-video alert, and any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_NEW_MEDIA_FROM_DEVICE) {
            if (data == null) {
                ExoplayerUtils.showAlertDialog(R.string.alert_no_video_chosen_title, R.string.alert_no_video_chosen_title, this);
                return;
            } else {
                if (data.getData() == null) {
                    ExoplayerUtils.showAlertDialog(R.string.alert_no_video_chosen_title, R.string.alert_no_video_chosen_title, this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        // Cleared before super so models from this viewing are released.
        mStoryViewerModels.clear();
        // Drops pending page-fill callbacks so that none run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mProgressDialog.dismiss();
        super.onDestroy();
    }


    /**
     * Page count is the label list's size; each page starts as a new, empty StoryViewerFragment
     * that is filled later by the activity's callbacks.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        List<String> mList;

        public ViewPagerAdapter(FragmentManager fm,
                                List<String> list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Fragment getItem(int position) {
            StoryViewerFragment myFragment = new StoryViewerFragment();
            // Registers the fragment so getFragment can find it by position; a recreated page
            // replaces the previous entry.
            mPageReferenceMap.put(position, myFragment);
            return myFragment;
        }

        /**
         * After the normal removal, a fragment whose position is at or beyond the current count is
         * also removed from its fragment manager, which applies after the label list shrinks.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (position >= getCount()) {
                FragmentManager manager
                        = ((Fragment) object).getFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                trans.remove((Fragment) object);
                trans.commit();
            }
        }

        /**
         * Uses the fragment's getTags value as its new position; a negative value returns
         * POSITION_NONE, so notifyDataSetChanged drops that page.
         */
        @Override
        public int getItemPosition(Object object) {
            int index = ((StoryViewerFragment) object).getTags();
            if (index >= 0) {
                return index;
            } else {
                return POSITION_NONE;
            }
        }

    }

    /**
     * Any pause finishes the activity, so the viewer is never resumed after leaving the screen.
     */
    @Override
    protected void onPause() {
        finish();
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
