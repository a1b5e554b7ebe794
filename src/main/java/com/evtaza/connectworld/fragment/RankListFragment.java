/*
 * Shows a leaderboard fetched from the server: the first three rows fill a fixed podium of name
 * labels and images, and every row from index 3 on goes into a vertical RecyclerView list.
 * onCreateView wires the views in init, then fetch queues the request, whose callback fills
 * mRankListModelTopThree and mRankListModel and refreshes the adapter. A podium image tap finds
 * its entry through the integer tag fetch set on that image. Row avatar and call taps come through
 * the ConversationListenerV1 methods, since the fragment is handed to RankListAdapter as its
 * listener. onDestroyView empties both lists, so a recreated view starts from empty before fetch
 * appends again.
 */
package com.evtaza.connectworld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewUiProfileActivity;
import com.evtaza.connectworld.adapter.RankListAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.listener.ConversationListenerV1;
import com.evtaza.connectworld.listener.RedeemListener;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.LeaderBoardModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.zego.view.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankListFragment extends BaseFragment implements View.OnClickListener, ConversationListenerV1, PermissionListener {
    private final String TAG = RankListFragment.class.getSimpleName();
    private RecyclerView rankListRecyclerView;
    private API mapiInterface;
    /**
     * Backing list handed to RankListAdapter; rows are appended in place and the adapter notified,
     * so this same list object must stay in use for the adapter to see them.
     */
    private final List<LeaderBoardModel> mRankListModel = new ArrayList<>();
    /**
     * Podium entries in rank order; index 0 is first place, matching the tag fetch stores on each
     * podium image.
     */
    private final List<AllUserModeV1.UsersBean> mRankListModelTopThree = new ArrayList<>();
    private RankListAdapter mRankAdapter;
    private TextView rankOneUserName, rankTwoUserName, rankThreeUserName;
    private ImageView rankOneUserImage, rankTwoUserImage, rankThreeUserImage;
    LottieAnimationView rankOneIcon_imgLoading, rankTwoIcon_imgLoading, rankThreeIcon_imgLoading;
    private FirebaseAnalytics mFirebaseAnalytics;
    private PrefsHelper prefsHelper;
    private CommonMethods commonMethods;
    private LinearLayoutManager mLayoutManager;
    /**
     * Static, so the listeners passed to newInstance are shared by every instance; a later
     * newInstance call replaces them for all of them.
     */
    private static RedeemListener mRedeemListener;
    private static DiamondDialogFragmentNew.DiamondCoinsPlansListener mlistener;

    public RankListFragment() {
    }

    /**
     * Creates the fragment and records both listeners in the static fields rather than in an
     * arguments Bundle.
     */
    public static RankListFragment newInstance(DiamondDialogFragmentNew.DiamondCoinsPlansListener DiamondCoinsPlansListener, RedeemListener redeemListener) {
        RankListFragment fragment = new RankListFragment();
        mRedeemListener=redeemListener;
        mlistener = DiamondCoinsPlansListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranklist, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        // Order matters: init must create the views, adapter and commonMethods before fetch's
        // callback writes into them, and fetch needs mFirebaseAnalytics and prefsHelper set just
        // above.
        init(view);
        fetch();
        setListener();
        return view;

    }

    private void setListener() {
        rankOneUserImage.setOnClickListener(this);
        rankTwoUserImage.setOnClickListener(this);
        rankThreeUserImage.setOnClickListener(this);
    }

    private void init(View view) {
        this.rankListRecyclerView = view.findViewById(R.id.rankListRecyclerView);
        rankOneUserName = view.findViewById(R.id.rankOneUserName);
        rankOneUserImage = view.findViewById(R.id.rankOneIcon);
        rankOneIcon_imgLoading=view.findViewById(R.id.rankOneIcon_imgLoading);
        rankTwoIcon_imgLoading=view.findViewById(R.id.rankTwoIcon_imgLoading);
        rankThreeIcon_imgLoading=view.findViewById(R.id.rankThreeIcon_imgLoading);
        rankTwoUserName = view.findViewById(R.id.rankTwoUserName);
        rankTwoUserImage = view.findViewById(R.id.rankTwoIcon);
        rankThreeUserName = view.findViewById(R.id.rankThreeUserName);
        rankThreeUserImage = view.findViewById(R.id.rankThreeIcon);
        rankTwoUserImage.setOnClickListener(this);
        rankThreeUserImage.setOnClickListener(this);
        rankOneUserImage.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rankListRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter holds mRankListModel itself, which fetch later fills and then notifies.
        mRankAdapter = new RankListAdapter(mRankListModel,this);
        // The literal 1 is DividerItemDecoration's vertical orientation, drawing a divider between
        // stacked rows.
        rankListRecyclerView.addItemDecoration(new DividerItemDecoration(rankListRecyclerView.getContext(), 1));
        rankListRecyclerView.setAdapter(mRankAdapter);
        commonMethods = new CommonMethods();

    }

    private void fetch() {
        // Logs an analytics event for the leaderboard call, keyed by the stored user id, before
        // the request is queued.
        setFirebaseEvent(mFirebaseAnalytics, prefsHelper.getPref("user_id"), "api_leader_board.php");
        mapiInterface = RetrofitClient.getLoginApiClient().create(API.class);
        mapiInterface.getRankList().enqueue(new Callback<List<LeaderBoardModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<LeaderBoardModel>> call, @NonNull Response<List<LeaderBoardModel>> response) {

                // The body is re-serialized to JSON so names and image paths can be read by key;
                // if the body is null the string is "null", JSONArray rejects it, and the catch
                // below records the exception with the podium left unfilled.
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                try {
                    JSONArray jsonArray = new JSONArray(json);
                    // Exactly three podium places are filled. With fewer than three rows, get(i)
                    // throws at the first missing index; places already filled stay, the rest keep
                    // their layout defaults, and the catch records the exception.
                    for (int i = 0; i < 3; i++) {
                        AllUserModeV1.UsersBean userBean=new AllUserModeV1.UsersBean(response.body().get(i).getUser_id(),
                                response.body().get(i).getName(),
                                response.body().get(i).getProfile_image(),
                                response.body().get(i).getDevice_token(),
                                response.body().get(i).getCall_rate());
                        // Added before the JSON lookup so list index i lines up with the tag i set
                        // on the matching image; onClick relies on that pairing.
                        mRankListModelTopThree.add(userBean);
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (i == 0) {
                            rankOneUserName.setText(jsonObject.getString("name"));
                            // The tag is what makes the image act in onClick; an image left
                            // untagged is ignored there.
                            rankOneUserImage.setTag(i);
                            commonMethods.imageLoaderWithLottieAnimation(getActivity(),rankOneUserImage,rankOneIcon_imgLoading,jsonObject.getString("profile_image"));
                        } else if (i == 1) {
                            rankTwoUserName.setText(jsonObject.getString("name"));
                            commonMethods.imageLoaderWithLottieAnimation(getActivity(),rankTwoUserImage,rankTwoIcon_imgLoading,jsonObject.getString("profile_image"));
                            rankTwoUserImage.setTag(i);
                        } else {
                            rankThreeUserName.setText(jsonObject.getString("name"));
                            commonMethods.imageLoaderWithLottieAnimation(getActivity(),rankThreeUserImage,rankThreeIcon_imgLoading,jsonObject.getString("profile_image"));
                            rankThreeUserImage.setTag(i);
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // Rows from index 3 onward go to the list; with 10 rows, indices 3 to 9 give 7
                // list entries. The null check makes a null body add nothing, and this loop runs
                // even if the podium step failed.
                for (int i = 3; response.body() != null && i < response.body().size(); i++) {
                    // Copies each field into a new LeaderBoardModel rather than adding the
                    // response object itself.
                    LeaderBoardModel model = new LeaderBoardModel(response.body().get(i).getDiamond(), response.body().get(i).getCards(),
                            response.body().get(i).getBean(), response.body().get(i).getUser_id(),
                            response.body().get(i).getName(), response.body().get(i).getEmail(),
                            response.body().get(i).getAge(), response.body().get(i).getGender(),
                            response.body().get(i).getUser_bio(), response.body().get(i).getCall_rate(),
                            response.body().get(i).getProfile_image(), response.body().get(i).getVerification(),
                            response.body().get(i).getLevel_id(), response.body().get(i).getDevice_token(),
                            response.body().get(i).getRank(), response.body().get(i).getUser_type()
                    );
                    mRankListModel.add(model);

                }
                mRankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Call<List<LeaderBoardModel>> call, @NonNull Throwable t) {
                // Only reports the error; the list and podium are left as they were.
                showApiError(TAG, t);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only tagged podium images act; the tag is the podium index 0 to 2 set in fetch, read
        // back through toString and parseInt to index mRankListModelTopThree.
        if(v.getTag()!=null){
            Intent intent = new Intent(getActivity(), NewUiProfileActivity.class);
            AllUserModeV1.UsersBean userBean;
            userBean=mRankListModelTopThree.get(Integer.parseInt(v.getTag().toString()));
            intent.putExtra("user_id",userBean.getUser_id());
            intent.putExtra("model", userBean);
            intent.putExtra("intent_from","RankList Top Three");
            startActivity(intent);
        }
    }

    @Override
    public void onCallClick(AllUserModeV1.UsersBean allUserModeV1) {
        // Passes this fragment as the PermissionListener that receives the permission result.
        checkCallCondition(allUserModeV1,this);
    }

    @Override
    public void onChatItemClick(AllUserModeV1.UsersBean allUserModeV1, int position) {

    }

    @Override
    public void onChatClick(AllUserModeV1.UsersBean allUserModeV1, int position) {

    }

    /**
     * Opens the profile of a list row's user, marking the source as the list rather than the
     * podium value used in onClick.
     */
    @Override
    public void onAvatarClick(AllUserModeV1.UsersBean allUserModeV1, int position) {

        Intent intent;
        intent = new Intent(getActivity(), NewUiProfileActivity.class);
        intent.putExtra("user_id",allUserModeV1.getUser_id());
        intent.putExtra("model",allUserModeV1);
        intent.putExtra("intent_from","rank");
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both lists matters because fetch appends rather than replaces; without it a
        // recreated view would show the previous rows twice.
        rankListRecyclerView.setAdapter(null);
        mRankListModel.clear();
        if(mRankListModelTopThree.size()>0){
            mRankListModelTopThree.clear();
        }
    }

    @Override
    public void onPermissionGranted() {
        // Continues the call through checkStatusAndCall once permission is granted.
        checkStatusAndCall(allUserModeV1);
    }

    @Override
    public void onPermissionDenied() {

    }
}
