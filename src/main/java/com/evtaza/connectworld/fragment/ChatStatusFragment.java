/*
 * Shows a vertical, divider-separated list of users' stories built from JSON kept in preferences
 * under "story_data", with no network request. onCreateView wires the views, fills the list once,
 * and lets a swipe refresh parse the same stored JSON again. Tapping a row calls back into
 * onStatusClick, which opens the story viewer with only the tapped index.
 */
package com.evtaza.connectworld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.StoryViewerActivityOne;
import com.evtaza.connectworld.adapter.ChatStatusListAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.listener.HomeFeedStatusListener;
import com.evtaza.connectworld.model.StoryViewerModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatStatusFragment extends BaseFragment implements HomeFeedStatusListener {
    private RecyclerView statusRecycler;
    private ChatStatusListAdapter statusAdapter;
    /**
     * Final so the adapter, which receives this same list instance in init, always sees the
     * contents that getStoryData clears and refills.
     */
    private final List<StoryViewerModel> mStoryViewerModels = new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;

    public ChatStatusFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_chat_status, container, false);
        // init must run first, because getStoryData uses swipeRefresh and statusAdapter, which
        // init assigns.
        init(view);
        getStoryData();
      // A refresh rereads the stored JSON rather than fetching new data, so it shows changes only
      // if that preference has been updated elsewhere.
      swipeRefresh.setOnRefreshListener(() -> getStoryData());
        return view;
    }

    private void init(View view) {
      swipeRefresh = view.findViewById(R.id.swipeRefresh);
      statusRecycler = view.findViewById(R.id.statusRecycler);
      RecyclerView.LayoutManager layoutManager =
          new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
      statusRecycler.setLayoutManager(layoutManager);
      statusRecycler.addItemDecoration(
          new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
      statusAdapter = new ChatStatusListAdapter(getActivity(), mStoryViewerModels, this);
      statusRecycler.setAdapter(statusAdapter);
    }

    /**
     * Reads the stored JSON and refills the list with one model per "user_story" entry. Nothing is added when
     * "status" is false. A parse error or missing key is printed, and entries added before it stay
     * in the list.
     */
    private void getStoryData() {
      // Parsing below is synchronous, so the refresh spinner can be stopped before the work
      // starts.
      swipeRefresh.setRefreshing(false);
      mStoryViewerModels.clear();
      try {
        JSONObject jsonObject = new JSONObject(prefsHelper.getPref("story_data"));
        if (jsonObject.getBoolean("status")) {
          JSONArray storDescArray = jsonObject.getJSONArray("user_story");
          for (int i = 0; i < storDescArray.length(); i++) {
            JSONObject storydescObject = storDescArray.getJSONObject(i);
            JSONArray storyPostDataArray = storydescObject.getJSONArray("stories");
            StoryViewerModel model =
                new StoryViewerModel(storyPostDataArray, storydescObject.getString("user_name"),
                    storydescObject.getString("image"), storydescObject.getString("user_id"));
            mStoryViewerModels.add(model);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Notifies even after a caught error, so the adapter redraws from the cleared or partly
      // filled list.
      statusAdapter.notifyDataSetChanged();
    }

    @Override public void onStatusClick(int position) {
        Intent intent = new Intent(getActivity(), StoryViewerActivityOne.class);
        // Only the list index is passed. For example, tapping the third row sends 2, and no model
        // data goes with it.
        intent.putExtra("position",position);
        startActivity(intent);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter so the RecyclerView no longer references it once the fragment is
        // destroyed.
        statusRecycler.setAdapter(null);
    }
}
