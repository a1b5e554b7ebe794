/*
 * Lists the gifts received by the user whose id comes in the "id" extra, in a five-column grid.
 * The view model loads data for that id, and the observer in getGiftData either fills the grid or
 * shows the no-record view when the result is null or empty. Tapping a gift opens
 * EndUserGiftActivity with that gift and the same id, name, image and level extras this screen
 * received.
 */
package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.ReceivedGiftAdapter;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.model.GiftCount;
import com.evtaza.connectworld.viewmodels.GiftViewModel;

import java.util.List;

public class GiftReceivedActivity extends BaseCallActivity implements View.OnClickListener, ReceivedGiftAdapter.GiftListener {

    private AppCompatImageView backBtn;
    private RecyclerView receivedGiftRecycler;
    private ReceivedGiftAdapter adapter;
    /**
     * name, image and userLevel are not shown here; they are only passed on in onGiftSelect.
     */
    private String userId, name, image,userLevel;
    private GiftViewModel viewModel;
    private ConstraintLayout constNoRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_received);
        init();
        // Must run before initViewModel, because loadData needs userId.
        getIntentData();
        initViewModel();
        setListener();
        getGiftData();
    }

    private void init() {
        receivedGiftRecycler = findViewById(R.id.receivedGiftRecycler);
        constNoRecord = findViewById(R.id.constNoRecord);
        backBtn = findViewById(R.id.backBtn);
        // The grid has five gifts per row.
        receivedGiftRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        viewModel = new ViewModelProvider(this).get(GiftViewModel.class);
    }

    private void initViewModel() {
        viewModel.loadData(userId);
    }

    private void getIntentData() {
        userId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        userLevel= getIntent().getStringExtra("user_level");

    }

    private void setListener() {
        backBtn.setOnClickListener(this);
    }

    private void setupRecyclerview(List<GiftCount.Gift> data) {
        // Each non-empty result hides the no-record view, in case an earlier empty result showed
        // it.
        constNoRecord.setVisibility(View.GONE);
        receivedGiftRecycler.setVisibility(View.VISIBLE);
        // This activity serves as both the context and the GiftListener, so taps on a gift arrive
        // at onGiftSelect.
        adapter = new ReceivedGiftAdapter(this, data, true, this, "giftReceived");
        receivedGiftRecycler.setAdapter(adapter);
        setupGiftRecyclerview();
    }

    private void setupGiftRecyclerview() {
        // Clearing the recycled pool drops view holders left over from the previous adapter.
        receivedGiftRecycler.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
    }

    private void getGiftData() {
        viewModel.getMutableGiftData().observe(this, data -> {
            if (data != null) {
                // A null list and an empty list both show the no-record view; a list of three
                // gifts goes to setupRecyclerview and fills the grid.
                if (data.size() == 0) {
                    constNoRecord.setVisibility(View.VISIBLE);
                    receivedGiftRecycler.setVisibility(View.GONE);
                } else {
                    setupRecyclerview(data);
                }
            } else {
                constNoRecord.setVisibility(View.VISIBLE);
                receivedGiftRecycler.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onGiftSelect(GiftCount.Gift gift) {
        // These extra keys match the ones EndUserGiftActivity reads in getIntentData.
        Intent giftIntent = new Intent(this, EndUserGiftActivity.class);
        giftIntent.putExtra("id", userId);
        giftIntent.putExtra("name", name);
        giftIntent.putExtra("image", image);
        giftIntent.putExtra("gift", gift);
        giftIntent.putExtra("user_level",userLevel);
        startActivity(giftIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
