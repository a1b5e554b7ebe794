/*
 * Shows one received gift for a user: the user's photo, name and level, the gift's icon, name and
 * count, and a list of entries the view model fetches for that user and gift. The user fields and
 * the gift come from intent extras. initViewModel sends the request keyed by user id and gift id,
 * and getGiftData observes the view model's LiveData and rebuilds the list on each non-null
 * result. Tapping the gift row opens HostUserGiftActivity with the same gift.
 */
package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.EndUserGiftAdapter;
import com.evtaza.connectworld.adapter.ReceivedGiftAdapter;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.model.EndUserGiftModel;
import com.evtaza.connectworld.model.GiftCount;
import com.evtaza.connectworld.viewmodels.GiftViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EndUserGiftActivity extends BaseCallActivity implements View.OnClickListener, ReceivedGiftAdapter.GiftListener {
    private AppCompatImageView backBtn;
    private RecyclerView giftRecycler;
    private EndUserGiftAdapter adapter;
    private CircleImageView endUserProfileImg;
    private AppCompatTextView endUserName, endUserGiftName, headTxt, endUserGiftCount;
    private AppCompatImageView endUserGiftImg;
    private String userId, name, image;
    private GiftViewModel viewModel;
    /**
     * Parcelable read from the "gift" extra; initViewModel, initUI and the gift-row click all
     * dereference it without a null check, so the extra must be present.
     */
    private GiftCount.Gift gift;
    private LinearLayoutCompat giftLinear;
    private AppCompatTextView levelTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.blue));
        setContentView(R.layout.activity_end_user_gift);
        // init must run first because it finds the views and creates the view model; getIntentData
        // must run before initViewModel and initUI, which read userId and gift.
        init();
        setListener();
        getIntentData();
        initViewModel();
        initUI();
        setListener();
        getGiftData();
    }

    private void init() {
        giftRecycler = findViewById(R.id.giftRecycler);
        backBtn = findViewById(R.id.backBtn);
        endUserProfileImg = findViewById(R.id.endUserProfileImg);
        endUserName = findViewById(R.id.endUserName);
        endUserGiftName = findViewById(R.id.endUserGiftName);
        endUserGiftCount = findViewById(R.id.endUserGiftCount);
        endUserGiftImg = findViewById(R.id.endUserGiftImg);
        headTxt = findViewById(R.id.headTxt);
        giftLinear = findViewById(R.id.giftLinear);
        levelTxt= findViewById(R.id.levelTxt);

        giftRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewModel = new ViewModelProvider(this).get(GiftViewModel.class);
    }

    private void initViewModel() {
        // Results do not return here; they arrive through getMutableEndUserGiftData, which
        // getGiftData observes.
        viewModel.getReceivedGift(userId, gift.getGift_id());
    }

    private void getIntentData() {
        userId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        gift = getIntent().getParcelableExtra("gift");
        userLevel= getIntent().getStringExtra("user_level");
    }

    private void initUI() {
        commonMethods.imageLoaderView(this, endUserProfileImg, image);
        // The file extension picks the loader: an icon URL ending in ".svg" goes to the SVG
        // loader, and any other URL goes to the regular image loader.
        if (gift.getGift_icon().endsWith(".svg")) {
            commonMethods.imageLoaderSvg(this, endUserGiftImg, gift.getGift_icon());
        } else {
            commonMethods.imageLoaderView(this, endUserGiftImg, gift.getGift_icon());
        }
        headTxt.setText(getString(R.string.received, gift.getGift_name()));
        endUserName.setText(name);
        endUserGiftName.setText(gift.getGift_name());
        // The gift's count is formatted into the R.string.gift_count template.
        endUserGiftCount.setText(getString(R.string.gift_count, gift.getGift_count()));
        levelTxt.setText(userLevel);
    }

    private void setListener() {
        backBtn.setOnClickListener(this);
        giftLinear.setOnClickListener(this);
    }

    private void setupRecyclerview(List<EndUserGiftModel.GiftModel> data) {
        // Each non-null emission replaces the adapter with a new one holding the latest list,
        // instead of updating the old one.
        adapter = new EndUserGiftAdapter(this, data);
        giftRecycler.setAdapter(adapter);
        setupGiftRecyclerview();
    }

    private void setupGiftRecyclerview() {
        // Clearing the recycled pool drops view holders left over from the previous adapter before
        // the refresh.
        giftRecycler.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
    }

    private void getGiftData() {
        // The observer is bound to this activity's lifecycle; a null emission is ignored, so the
        // list keeps whatever it last showed.
        viewModel.getMutableEndUserGiftData().observe(this, data -> {
            if (data != null) {
                setupRecyclerview(data);
            }
        });
    }

    @Override
    public void onGiftSelect(GiftCount.Gift gift) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.giftLinear:
                // Forwards the same gift object under the same "gift" key that this screen read it
                // from.
                Intent giftIntent = new Intent(this, HostUserGiftActivity.class);
                giftIntent.putExtra("gift", gift);
                startActivity(giftIntent);
                break;
        }
    }
}
