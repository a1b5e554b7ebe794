/*
 * A bottom sheet where the user picks a gift from server-loaded category tabs and a multiplier
 * from a horizontal strip, then sends it to another user. makeAPIcall fetches the gift catalogue,
 * creates one TabLayoutFragment per tab and passes the result to setData, which fills the
 * multiplier strip and wires up the pager and tabs. Gift picks arrive through the MyTabListner
 * callback and multiplier taps through TotalCoinsAdapter. Both store their choice in static
 * selection fields, which updateCoins and the send handler then read. Sending checks the stored
 * diamond balance, starts SendGiftAsync and hides the send button behind a 20-step countdown
 * driven by an Rx interval.
 */
package com.evtaza.connectworld.gift.fragment;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.gift.MyViewPager;
import com.evtaza.connectworld.gift.adapter.TotalCoinsAdapter;
import com.evtaza.connectworld.gift.listner.MyTabListner;
import com.evtaza.connectworld.gift.listner.onGiftsentListner;
import com.evtaza.connectworld.gift.model.CoinSelectionModel;
import com.evtaza.connectworld.gift.model.GiftModel;
import com.evtaza.connectworld.gift.model.SendGiftModelV1;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomStringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftFragmentBottomDialog extends BottomSheetDialogFragment implements DialogInterface.OnDismissListener {
    private RecyclerView rvTotalCoins;
    private AppCompatTextView availableCoinTv, countDownTv;
    private AppCompatTextView sendGift;
    boolean isHost;
    boolean isLive;
    AllUserModeV1.UsersBean model;
    PrefsHelper prefsHelper;
    public static String live_id = "";
    public static String to_UserId = "";
    private TotalCoinsAdapter totalCoinsAdapter;
    /**
     * Gift picked in a tab page. Null means nothing is picked, and the send button then only shows
     * a toast.
     */
    private GiftModel.Tab.CategoryItem selectedGifts;
    private ArrayList<GiftModel.Tab> alMainTab = new ArrayList<>();
    /**
     * Multiplier choices built from the catalogue's group gift values. Each entry's name is the
     * value as text, and that name is what gets multiplied and sent.
     */
    private final ArrayList<CoinSelectionModel> alTotalCoins = new ArrayList<>();
    private LinearLayout diamondLayout;
    private int availableDiamond = 0;
    /**
     * Index into alTotalCoins of the multiplier used for sending. It is static, so every instance
     * of the sheet shares it.
     */
    public static int GROUP_COIN_SELECTION_POSTION = 0;
    /**
     * These stay -1 until a tab page reports a gift pick. Prices are pushed to a page only once
     * all three are set.
     */
    public static int MAIN_ARRAY_SELECTION = -1;
    public static int SUB_ARRAY_SELECTION = -1;
    public static int ADAPTER_POSITION = -1;
    /**
     * Holds one page fragment per catalogue tab, in tab order, so a tab position indexes it
     * directly.
     */
    private final List<TabLayoutFragment> tablayoutList = new ArrayList<>();
    private MyTabListner callback;
    private LinearLayoutCompat giftMainLinear;

    public GiftFragmentBottomDialog() {
        // Used when the system recreates the sheet; onCreate then closes it.
    }

    /**
     * The listener receives send results, requests to open the plan dialog and the dismiss event.
     */
    public GiftFragmentBottomDialog(onGiftsentListner listener) {
        onGiftsentListner = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the sheet to the full width while its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialog);
        // A sheet that the system recreates has lost its caller's listener and user, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        prefsHelper = new PrefsHelper(getContext());
        rvTotalCoins = view.findViewById(R.id.rvTotalCoins);
        availableCoinTv = view.findViewById(R.id.availableCoinTv);
        countDownTv = view.findViewById(R.id.countDownTv);
        sendGift = view.findViewById(R.id.sendTv);
        diamondLayout = view.findViewById(R.id.diamondLayout);
        // A host sees the gifts but gets no send button.
        if (isHost) {
            sendGift.setVisibility(View.GONE);
        }
        // A missing preference falls back to "0", so the cached balance starts at zero.
        availableDiamond = Integer.parseInt(prefsHelper.getPref("diamond", "0"));
        diamondLayout.setOnClickListener(view1 -> {
            // Only a user_type of "0" is sent to the plan dialog when the balance area is tapped.
            if (prefsHelper.getPref("user_type").equals("0")) {
                if (onGiftsentListner != null) {
                    onGiftsentListner.onPlanDialog();
                }
            }
        });

        sendGift.setOnClickListener(view12 -> {
            if (selectedGifts != null) {
                // Cost is the gift's coin value times the selected multiplier, and it must leave
                // at least 10 diamonds. Example: coin "20" with multiplier "5" costs 100, which
                // passes with a stored balance of 110 (100 <= 100) but fails with 109.
                if ((Integer.parseInt(selectedGifts.getCoin()) * Integer.parseInt(alTotalCoins.get(GROUP_COIN_SELECTION_POSTION).getName())) <= (Integer.parseInt(prefsHelper.getPref("diamond", "0")) - 10)) {
                    // executeOnExecutor runs the task on the thread pool instead of queuing it
                    // behind other serial AsyncTasks.
                    new SendGiftAsync(selectedGifts.getGift_id(), alTotalCoins.get(GROUP_COIN_SELECTION_POSTION).getName(), selectedGifts).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // INVISIBLE keeps the button's space in the layout while the countdown text
                    // takes its turn.
                    sendGift.setVisibility(View.INVISIBLE);
                    countDownTv.setVisibility(View.VISIBLE);
                    CountDownTimer();
                } else {
                    Toast.makeText(getActivity(), "Insufficient diamond", Toast.LENGTH_SHORT).show();
                    if (prefsHelper.getPref("user_type").equals("0")) {
                        if (onGiftsentListner != null) {
                            onGiftsentListner.onPlanDialog();
                        }
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Please select any one Gift", Toast.LENGTH_SHORT).show();
            }
        });

        // Tab pages call this when a gift is tapped. A gift under 50 coins moves the multiplier to
        // index 1 if index 0 or 1 is selected. A gift of 50 or more moves it to index 0, unless
        // the user has already tapped a multiplier. Example: a gift with coin "30" while index 0
        // is selected calls updateCoins(1).
        callback = new MyTabListner() {
            @Override
            public void onClick(int mainPosition, int subArrayPosition, int adapterPosition, boolean isSelected, GiftModel.Tab.CategoryItem item) {
                MAIN_ARRAY_SELECTION = mainPosition;
                SUB_ARRAY_SELECTION = subArrayPosition;
                ADAPTER_POSITION = adapterPosition;
                selectedGifts = item;
                if (selectedGifts != null) {
                    // Reading indexes 0 and 1 needs the catalogue to supply at least two group
                    // gift values.
                    if (Integer.parseInt(selectedGifts.getCoin()) < 50 && ((alTotalCoins.get(0).isSelected()) || (alTotalCoins.get(1).isSelected()))) {
                        updateCoins(1);
                    } else if (Integer.parseInt(selectedGifts.getCoin()) >= 50
                            && !isTabClick) {
                        updateCoins(0);
                    }
                }
            }
        };
        availableCoinTv.setText(prefsHelper.getPref("diamond", "0"));

        makeAPIcall(view);
        return view;
    }

    /**
     * Selects the given multiplier, then clears any entry named "1" when position is 1, or any
     * entry named "11" otherwise. Other entries keep their flags. It then pushes the new
     * multiplier to the page holding the picked gift and redraws the strip.
     */
    public void updateCoins(int position) {
        alTotalCoins.get(position).setSelected(true);
        GROUP_COIN_SELECTION_POSTION = position;
        for (int i = 0; i < alTotalCoins.size(); i++) {
            if (position == 1) {
                if (alTotalCoins.get(i).getName().equals("1")) {
                    if (alTotalCoins.get(i).isSelected()) {
                        alTotalCoins.get(i).setSelected(false);
                    }
                }
            } else {
                if (alTotalCoins.get(i).getName().equals("11")) {
                    if (alTotalCoins.get(i).isSelected()) {
                        alTotalCoins.get(i).setSelected(false);
                    }
                }
            }
        }
        // A price update is only sent once a gift has been picked, so the index into tablayoutList
        // is valid.
        if (MAIN_ARRAY_SELECTION != -1 && SUB_ARRAY_SELECTION != -1 && ADAPTER_POSITION != -1) {
            tablayoutList.get(MAIN_ARRAY_SELECTION).callUpdatePrice(alTotalCoins.get(position).getName());
        }
        totalCoinsAdapter.notifyDataSetChanged();
    }

    /**
     * Runs once the catalogue arrives. The multiplier strip is always filled, but the pager and
     * tabs are only set up while the fragment is still attached to an activity.
     */
    private void setData(View view, GiftModel giftModel) {
        loadArrayList(giftModel);
        final TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        final MyViewPager viewPager = view.findViewById(R.id.pager);
        // Keeps pages up to eight positions away alive, so their fragments can still take price
        // updates.
        viewPager.setOffscreenPageLimit(8);
        if (getActivity() != null && isAdded()) {
            viewPager.setAdapter(new DemoCollectionPagerAdapter(getChildFragmentManager()));
            viewPager.setNestedScrollingEnabled(true);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The new tab shows no gift picked, so none is sent until one is.
                    selectedGifts = null;
                    // Clears the first selected item in the newly chosen tab's list, then resets
                    // that page's price display to Constants.GIFT_COUNT.
                    List<GiftModel.Tab.CategoryItem> subGift = alMainTab.get(tab.getPosition()).getCategoryItem();
                    for (int i = 0; i < subGift.size(); i++) {
                        if (subGift.get(i).isSelected()) {
                            subGift.get(i).setSelected(false);
                            break;
                        }
                    }
                    tablayoutList.get(tab.getPosition()).callUpdatePrice(Constants.GIFT_COUNT);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Page swipes move the tab indicator along with the pager.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }
    }


    /**
     * Serves the fragments already made in tablayoutList rather than new ones. Each fragment gets
     * the full tab list and its own index as arguments.
     */
    public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
        public DemoCollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            TabLayoutFragment f = tablayoutList.get(i);
            Bundle args = new Bundle();
            args.putSerializable("main_list", alMainTab);
            args.putSerializable("main_position", i);
            // The listener holds this dialog, which can't be saved with the page's arguments.
            f.setListener(callback);
            f.setArguments(args);
            return f;
        }

        @Override
        public int getCount() {
            // One page for each catalogue tab, matching the size of tablayoutList.
            return alMainTab.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return alMainTab.get(position).getCategoryName();
        }
    }

    /**
     * Adds one multiplier entry per group gift value, with the first one selected. An empty group
     * gift list makes get(0) below throw.
     */
    private void loadArrayList(GiftModel giftModel) {
        for (int i = 0; i < giftModel.getGroupgift().size(); i++) {
            if (i == 0)
                alTotalCoins.add(new CoinSelectionModel("" + giftModel.getGroupgift().get(i), giftModel.getGroupgift().get(i), true));
            else
                alTotalCoins.add(new CoinSelectionModel("" + giftModel.getGroupgift().get(i), giftModel.getGroupgift().get(i), false));
        }
        alTotalCoins.get(0).setSelected(true);
        GROUP_COIN_SELECTION_POSTION = 0;
        updateAdapter();
        // A horizontal grid with a span of 1 lays the multipliers out in a single scrolling row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rvTotalCoins.setLayoutManager(linearLayoutManager);
        rvTotalCoins.setAdapter(totalCoinsAdapter);
    }

    /**
     * Creates the strip's adapter and its tap handler. A tap sets isTabClick, so later picks of
     * gifts worth 50 or more no longer move the selection back to index 0.
     */
    void updateAdapter() {
        totalCoinsAdapter = new TotalCoinsAdapter(alTotalCoins, new TotalCoinsAdapter.CoinSelectListner() {

            @Override
            public void onSelectedPosition(int position) {
                isTabClick = true;
                for (int i = 0; i < alTotalCoins.size(); i++) {
                    alTotalCoins.get(i).setSelected(false);
                }

                if (alTotalCoins.get(position).isSelected()) {
                    alTotalCoins.get(position).setSelected(true);
                } else {
                    for (int i = 0; i < alTotalCoins.size(); i++) {
                        alTotalCoins.get(i).setSelected(false);
                    }
                    alTotalCoins.get(position).setSelected(true);
                    // Pushes the tapped multiplier to the page that holds the picked gift, once a
                    // gift has been chosen.
                    if (MAIN_ARRAY_SELECTION != -1 && SUB_ARRAY_SELECTION != -1 && ADAPTER_POSITION != -1) {
                        tablayoutList.get(MAIN_ARRAY_SELECTION).callUpdatePrice(alTotalCoins.get(position).getName());
                    }
                }
                GROUP_COIN_SELECTION_POSTION = position;
                totalCoinsAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Picks a uniformly random entry. An empty array makes nextInt throw IllegalArgumentException.
     */
    public int pickRandomAuthTokenLength(int[] authTokenLengthList) {
        Random random = new Random();
        int randomIndex = random.nextInt(authTokenLengthList.length);
        return authTokenLengthList[randomIndex];
    }

    /**
     * RandomStringUtils yields letters and digits, and toUpperCase leaves only A–Z and 0–9.
     */
    public static String generateRandomId(int length) {
        return RandomStringUtils.randomAlphanumeric(length).toUpperCase();
    }

    // Builds the token from random 9-char chunks interleaved with the pattern pieces for a randomly chosen length
    public String generateAuthToken() {
        String patterns[] = new String[5];
        // The chosen length selects which pattern array from Constants is woven into the token.
        int authTokenLength = pickRandomAuthTokenLength(Constants.AUTH_TOKEN_LENGTH);

        switch (authTokenLength) {
            case 40:
                patterns = Constants.AUTH_TOKEN_PATTERN_40;
                break;
            case 50:
                patterns = Constants.AUTH_TOKEN_PATTERN_50;
                break;
            case 60:
                patterns = Constants.AUTH_TOKEN_PATTERN_60;
                break;
        }
        StringBuilder builder = new StringBuilder();
        // The loop runs once more than there are pattern pieces. The last pass finds no piece, and
        // the caught out-of-bounds exception appends one random character instead. Example: three
        // pieces give 9+p+9+p+9+p+9+1 characters plus the pieces' own lengths.
        for (int i = 0; i < patterns.length + 1; i++) {
            builder.append(generateRandomId(9));
            try {
                builder.append(patterns[i]);
            } catch (IndexOutOfBoundsException ie) {
                builder.append(generateRandomId(1));
            }
        }
        return builder.toString();
    }

    /**
     * Its background step only enqueues the Retrofit call. The result is handled in the callback,
     * not in onPostExecute.
     */
    public class SendGiftAsync extends AsyncTask<String, String, String> {
        String gift_id;
        String gift_count;
        /**
         * Holds the gift captured at tap time, so a later pick in the sheet does not change which
         * item the response updates.
         */
        GiftModel.Tab.CategoryItem selectedGifts;


        public SendGiftAsync(String gift_id, String gift_count, GiftModel.Tab.CategoryItem selectedGifts) {
            this.gift_id = gift_id;
            this.gift_count = gift_count;
            this.selectedGifts = selectedGifts;
        }


        @Override
        protected String doInBackground(String... strings) {
            // Sender id and type come from preferences and the receiver from the model passed to
            // setData(model, ...). A fresh auth token is built for each request.
            RetrofitClient.getLoginApiClient().create(API.class).sendV1Gift(gift_id, prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"), model.getUser_id(), model.getUser_type(), gift_count, "YOUR_API_USERNAME", "YOUR_API_PASSWORD", generateAuthToken()).enqueue(new Callback<SendGiftModelV1>() {
                @Override
                public void onResponse(Call<SendGiftModelV1> call, Response<SendGiftModelV1> response) {
                    if (response.body() != null) {
                        if (response.body().isStatus()) {
                            // Records the sent count on the gift item before handing it to the
                            // listener.
                            selectedGifts.setTotalCounts(gift_count);
                            onGiftsentListner.onGiftsentSuccess(selectedGifts.getGift_name(), gift_count, response.body().getLucky_coin(), selectedGifts);
                            // Only in live mode does the balance returned by the server replace
                            // the stored one and update the display.
                            if (isLive) {
                                prefsHelper.savePref("diamond", response.body().getAvailable_diamond());
                                availableDiamond = Integer.parseInt(prefsHelper.getPref("diamond", "0"));
                                availableCoinTv.setText(prefsHelper.getPref("diamond", "0"));
                            }
                        } else {
                            // The application context lets the toast show even after the sheet has
                            // closed.
                            Toast.makeText(MilkyApplication.getInstance().getApplicationContext(), "Gift not sent : " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MilkyApplication.getInstance().getApplicationContext(), "Failed : " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SendGiftModelV1> call, Throwable t) {
                    Toast.makeText(MilkyApplication.getInstance().getApplicationContext(), "onFailed", Toast.LENGTH_SHORT).show();
                    Log.d("thisiserror", "" + t);
                }
            });
            // The enqueued call finishes on its own, so this result is never used.
            return null;
        }
    }

    /**
     * Starts from a fresh tab list and fetches the catalogue. On success it makes one page
     * fragment per tab before building the UI. Failure paths only show a toast and leave the sheet
     * without tabs.
     */
    private void makeAPIcall(View view) {
        alMainTab = new ArrayList<>();
        RetrofitClient.getLoginApiClient().create(API.class).getGiftsData().enqueue(new Callback<GiftModel>() {
            @Override
            public void onResponse(Call<GiftModel> call, Response<GiftModel> response) {
                if (response.body() != null) {
                    GiftModel currentGifts = response.body();
                    if (currentGifts.isStatus()) {
                        alMainTab.addAll(currentGifts.getTab());
                        for (int i = 0; i < alMainTab.size(); i++) {
                            tablayoutList.add(new TabLayoutFragment());
                        }

                        setData(view, currentGifts);
                    } else {
                        Toast.makeText(MilkyApplication.getInstance().getApplicationContext(), "" + currentGifts.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MilkyApplication.getInstance().getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GiftModel> call, Throwable t) {
                Toast.makeText(MilkyApplication.getInstance().getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    Disposable disposable;

    /**
     * Cancels any countdown still running, then ticks from 0 every 200 ms on the main thread.
     */
    public final void CountDownTimer() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        disposable = Observable.interval(0, 200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        setCountDown(aLong);
                    }
                });
    }


    public void setCountDown(Long aLong) throws Exception {
        // The remaining count is 20 minus the tick number. Ticks 0 to 19 show 20 down to 1, and
        // tick 20, about four seconds in, ends the countdown. Example: tick 5 shows 15.
        long milliesResult = 20 - aLong;
        if (milliesResult <= 0) {
            disposables();
        } else {
            countDownTv.setText(String.valueOf(milliesResult));
        }
    }

    /**
     * Stops the ticks and brings the send button back.
     */
    public final void disposables() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        countDownTv.setVisibility(View.GONE);
        sendGift.setVisibility(View.VISIBLE);
    }

    /**
     * Set only by the listener constructor. The no-argument constructor leaves it null.
     */
    onGiftsentListner onGiftsentListner;
    /**
     * Once any multiplier is tapped, this stays true for the rest of the sheet's life.
     */
    boolean isTabClick = false;

    /**
     * Must be called before the sheet is shown, because onCreateView reads isHost and sending
     * reads the model.
     */
    public void setData(AllUserModeV1.UsersBean model, boolean isHost, boolean isLive) {
        this.model = model;
        this.isHost = isHost;
        this.isLive = isLive;
    }

    @Override
    public void onDestroyView() {
        // Stops the interval so no tick touches the countdown views after they are destroyed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tells the listener each time the sheet is dismissed.
        onGiftsentListner.onGiftDismiss();
    }
}
