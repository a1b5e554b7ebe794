/*
 * Hosts four fixed tabs (Discover, recommended, Recent, Card) over a ViewPager2, synced the same
 * way in both directions, plus a balance badge that is refreshed from the server on every resume.
 * The balance callback signs the user out when no diamond count comes back, raises a global
 * premium flag at 1000 diamonds, shows a blocked-user alert when needed, sets the badge icon and
 * number by user type and caches the account counters in preferences. Tapping the badge opens the
 * shared diamond dialog, but only for user type "0". The dialog's plan listener is held in a
 * static field set by newInstance.
 */
package com.evtaza.connectworld.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.NewLoginActivity;
import com.evtaza.connectworld.adapter.PagerAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.dialogfragment.AlertPopupFragment;
import com.evtaza.connectworld.dialogfragment.DiamondDialogFragmentNew;
import com.evtaza.connectworld.model.AvailableChest;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "SearchFragment";
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private PagerAdapter adapter;
    private ConstraintLayout homeAddCoinConstraints;
    private AppCompatTextView homeTotalCoins;
    /**
     * Static, so it is shared by every instance: the last newInstance call wins, and an instance
     * made with the no-argument constructor still uses whatever listener was stored last.
     */
    static private DiamondDialogFragmentNew.DiamondCoinsPlansListener plansListener;
    private AppCompatImageView homeCoinImg;
    private ProgressBar homeCoinProgress;
    private AppCompatTextView tab_textView;
    AlertPopupFragment alertPopupFragment;
    /**
     * Read once in init and used by showIcons; "0" stands until init replaces it with the saved
     * preference.
     */
    String userType = "0";
    CardFragment cardFragment;

    public static SearchFragment newInstance(DiamondDialogFragmentNew.DiamondCoinsPlansListener onListener) {
        SearchFragment fragment = new SearchFragment();
        plansListener = onListener;
        return fragment;
    }

    public SearchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        init(v);
        setListener();
        getVerifyModel();
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    makeTabNotSelectedAtPosition(i);
                }
                makeTabSelectedAtPosition(tab.getPosition());
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            makeTabNotSelectedAtPosition(i);
        }
        try {
            // DEFAULT_TAB_FLAG must parse to an index from 0 to 3. A non-numeric value throws
            // NumberFormatException; an index outside that range makes getTabAt return null.
            // Either failure is caught and its message is shown as a toast. Moving the pager fires
            // onPageSelected, which selects the matching tab.
            makeTabSelectedAtPosition(Integer.parseInt(Constants.DEFAULT_TAB_FLAG));
            viewPager.setCurrentItem(Integer.parseInt(Constants.DEFAULT_TAB_FLAG));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity().getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }


        return v;
    }

    private void makeTabSelectedAtPosition(int position) {
        tab_textView = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_textView);
        tab_textView.setTextAppearance(getActivity(), R.style.CustomTablayout_selected_item);
        // The selected tab gets the heavy font and unselected tabs the light one, loaded from
        // assets on each call.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/arial_black.ttf");
        tab_textView.setTypeface(face);
    }

    private void makeTabNotSelectedAtPosition(int position) {
        tab_textView = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_textView);
        tab_textView.setTextAppearance(getActivity(), R.style.CustomTablayout_unselected_item);
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/arial_light.ttf");
        tab_textView.setTypeface(face);
    }


    private void setupViewPager(ViewPager2 viewPager) {
        // The four tabs added in init set the page count, and the pages are added below in the
        // same order as those tabs.
        adapter = new PagerAdapter(getActivity(), getActivity(), tabLayout.getTabCount());
        cardFragment = new CardFragment();
        adapter.addFragment(NewLiveFragment.newInstance(), "Discover");
        adapter.addFragment(new RecommandedFragment(), "Recommended");
        adapter.addFragment(new RecentFragment(), "Recent");
        adapter.addFragment(cardFragment, "Card");

        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(adapter);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
    }

    private void init(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);
        homeAddCoinConstraints = view.findViewById(R.id.homeAddCoinConstraints);
        homeTotalCoins = view.findViewById(R.id.homeTotalCoins);
        homeCoinImg = view.findViewById(R.id.homeCoinImg);
        homeCoinProgress = view.findViewById(R.id.homeCoinProgress);

        tabLayout.addTab(tabLayout.newTab().setText("Discover"));
        tabLayout.addTab(tabLayout.newTab().setText("Recoomanded"));
        tabLayout.addTab(tabLayout.newTab().setText("Recent"));
        tabLayout.addTab(tabLayout.newTab().setText("Card"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Only this value decides which counter showIcons displays; onClick reads the preference
        // again instead.
        userType = prefsHelper.getPref("user_type", "0");

    }

    private void setListener() {
        homeAddCoinConstraints.setOnClickListener(this);
    }


    /**
     * Clears the badge and shows the spinner until the callback ends. The request sends the saved
     * user id and user type, each defaulting to "0", and logs an analytics event named after the
     * endpoint.
     */
    private void getAvailableDiamonds() {
        homeCoinProgress.setVisibility(View.VISIBLE);
        homeTotalCoins.setText("");
        setFirebaseEvent(mFirebaseAnalytics, prefsHelper.getPref("user_id"), "api_user_available_coin.php");
        apiInterface = RetrofitClient.getLoginApiClient().create(API.class);
        apiInterface.getAvailableDiamond(prefsHelper.getPref("user_id", "0"), prefsHelper.getPref("user_type", "0"))
                .enqueue(new Callback<AvailableChest>() {
                    @Override
                    public void onResponse(Call<AvailableChest> call, Response<AvailableChest> response) {
                        // Any exception while handling the body, for example a diamond value that
                        // is not a number, is sent to Crashlytics, and the spinner is still hidden
                        // below.
                        try {
                            if (response.body() != null) {

                                if (response.body().isStatus()) {
                                    AvailableChest obj = response.body();

                                    // no diamond count: sign out and return to login
                                    if (obj.getAvailable_chest().getDiamond() == null) {
                                        FirebaseAuth.getInstance().signOut();
                                        prefsHelper.clearAllPref();
                                        Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                                        intent.putExtra("Blocked_user", false);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }

                                    // 1000 or more diamonds marks a premium user
                                    if (Integer.parseInt(obj.getAvailable_chest().getDiamond()) >= 1000) {
                                        Constants.PREMIUM_USER = true;
                                    }

                                    String blocked = prefsHelper.getPref(PrefsHelper.BLOCKED, "0");
                                    Log.e("Blocked", blocked);

                                    // When the server reports "1", the alert shows if the stored
                                    // flag was "0", or otherwise if commonMethods.isShowAlert() is
                                    // false. Example: stored "1", server "1", isShowAlert() true,
                                    // so no alert, and "1" is saved again. The preference ends
                                    // equal to the server value in every branch, because showAlert
                                    // saves it too.
                                    if (obj.getAvailable_chest().isBlocked().equals("1") && blocked.equals("0")) {

                                        showAlert(obj.getAvailable_chest().isBlocked());

                                    } else if (obj.getAvailable_chest().isBlocked().equals("1") && !commonMethods.isShowAlert()) {

                                        showAlert(obj.getAvailable_chest().isBlocked());

                                    } else {

                                        prefsHelper.savePref(PrefsHelper.BLOCKED, obj.getAvailable_chest().isBlocked());
                                    }

                                    showIcons(obj);

                                    // Counters are stored as the strings the server returned.
                                    prefsHelper.savePref("followers", obj.getAvailable_chest().getFollowers());
                                    prefsHelper.savePref("following", obj.getAvailable_chest().getFollowing());
                                    prefsHelper.savePref("diamond", obj.getAvailable_chest().getDiamond());
                                    prefsHelper.savePref("cards", obj.getAvailable_chest().getCards());
                                    prefsHelper.savePref("beans", obj.getAvailable_chest().getBean());
                                    prefsHelper.savePref("energy", obj.getAvailable_chest().getEnergy());
                                    prefsHelper.savePref("level", obj.getAvailable_chest().getLevel());

                                } else {
                                    // A response whose status is false still counts as received;
                                    // the badge shows "0".
                                    Toast.makeText(getActivity().getApplicationContext(), "false", Toast.LENGTH_SHORT).show();
                                    homeTotalCoins.setText("0");
                                }

                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), R.string.response_is_null, Toast.LENGTH_SHORT).show();
                                homeTotalCoins.setText("0");
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        // Outside the try block, so the spinner hides even when handling threw.
                        homeCoinProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<AvailableChest> call, Throwable t) {
                        // Network or parsing failures leave the badge at "0" instead of blank.
                        showApiError("TAG", t);
                        homeCoinProgress.setVisibility(View.GONE);
                        homeTotalCoins.setText("0");
                    }
                });
    }

    /**
     * A user type of "1" shows cards and "2" shows beans. Any other value, including the default
     * "0", shows diamonds.
     */
    public void showIcons(AvailableChest obj) {
        if (userType.equals("1")) {
            homeCoinImg.setImageResource(R.drawable.icon_card);
            homeTotalCoins.setText(obj.getAvailable_chest().getCards());
        } else if (userType.equals("2")) {
            homeCoinImg.setImageResource(R.drawable.ic_new_profile_bean);
            homeTotalCoins.setText(obj.getAvailable_chest().getBean());
        } else {
            homeCoinImg.setImageResource(R.drawable.ic_diamond);
            homeTotalCoins.setText(obj.getAvailable_chest().getDiamond());
        }
    }

    /**
     * Each call builds a new popup, shows it under the tag "alert" and stores the blocked status
     * it was given.
     */
    public void showAlert(String status) {
        alertPopupFragment = new AlertPopupFragment(getResources().getString(R.string.user_blocked), "blocked");
        alertPopupFragment.show(getActivity().getSupportFragmentManager(), "alert");
        prefsHelper.savePref(PrefsHelper.BLOCKED, status);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeAddCoinConstraints:
                // The isAdded() check stops the shared dialog instance from being shown a second
                // time while it is already on screen.
                if (prefsHelper.getPref("user_type").equalsIgnoreCase("0")
                        && !Utils.diamondDialogFragmentNew.isAdded()) {
                    Utils.diamondDialogFragmentNew.setonDialogButtonClickListener(plansListener, true);
                    Utils.diamondDialogFragmentNew.show(getFragmentManager(), "Add Coin");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balance, blocked state and cached counters are fetched again on every return to this
        // screen.
        getAvailableDiamonds();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The field is read when the posted task runs, after the current main-thread work, not
        // when it is posted.
        new Handler().post(() -> {
            viewPager.setAdapter(null);
        });
        super.onDestroyView();

    }
}
