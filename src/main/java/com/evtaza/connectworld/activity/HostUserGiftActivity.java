/*
 * Shows the senders of one gift a host has received: the gift arrives as a Parcelable intent
 * extra, its icon and name fill the header, and its id is passed to GiftViewModel to request the
 * list. A LiveData observer then builds a fresh HostUserGiftAdapter for each non-null list it
 * delivers. The back button and the adapter's gift-select callback both close the screen.
 */
package com.evtaza.connectworld.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.EndUserGiftAdapter;
import com.evtaza.connectworld.adapter.HostUserGiftAdapter;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.model.GiftCount;
import com.evtaza.connectworld.model.HostUserGiftModel;
import com.evtaza.connectworld.viewmodels.GiftViewModel;

import java.util.List;

public class HostUserGiftActivity extends BaseCallActivity implements View.OnClickListener, EndUserGiftAdapter.GiftListener {

    private RecyclerView hostUserGiftRecycler;
    private AppCompatImageView backBtn, hostUserGiftImg;
    private AppCompatTextView headTxt, hostUserGiftName;
    private GiftViewModel viewModel;
    private GiftCount.Gift gift;
    private HostUserGiftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.blue));
        setContentView(R.layout.activity_host_user_gift);

        // Order matters: init creates the views and the ViewModel, getIntentData must set gift
        // before initViewModel and initUI read it, and the observer in getGiftData is attached
        // after the request is issued.
        init();
        getIntentData();
        initViewModel();
        initUI();
        setListener();
        getGiftData();
    }

    private void init() {
        hostUserGiftRecycler = findViewById(R.id.hostUserGiftRecycler);
        backBtn = findViewById(R.id.backBtn);
        hostUserGiftImg = findViewById(R.id.hostUserGiftImg);
        headTxt = findViewById(R.id.headTxt);
        hostUserGiftName = findViewById(R.id.hostUserGiftName);

        hostUserGiftRecycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        viewModel = new ViewModelProvider(this).get(GiftViewModel.class);
    }

    private void initViewModel() {
        // Starts the request for this gift's received list; results come back through
        // getMutableHostUserGiftData, which getGiftData observes.
        viewModel.getHostReceivedGift(gift.getGift_id());
    }

    private void getIntentData() {
        gift = getIntent().getParcelableExtra("gift");
    }

    private void initUI() {
        // The suffix check is case-sensitive, so an icon ending in ".SVG" goes to the regular
        // image loader.
        if (gift.getGift_icon().endsWith(".svg")) {
            commonMethods.imageLoaderSvg(HostUserGiftActivity.this, hostUserGiftImg,
                    gift.getGift_icon());
        } else {
            commonMethods.imageLoaderView(HostUserGiftActivity.this, hostUserGiftImg,
                    gift.getGift_icon());
        }

        headTxt.setText(getString(R.string.received, gift.getGift_name()));
        hostUserGiftName.setText(gift.getGift_name());
    }

    private void setListener() {
        backBtn.setOnClickListener(this);
    }

    private void setupRecyclerview(List<HostUserGiftModel.GiftModel> list) {
        // Each emission replaces the adapter outright, and passing this registers the activity as
        // the adapter's gift listener.
        adapter = new HostUserGiftAdapter(HostUserGiftActivity.this, list, this);
        hostUserGiftRecycler.setAdapter(adapter);
        setupGiftRecyclerview();
    }

    private void setupGiftRecyclerview() {
        // Clearing the recycled pool drops view holders kept from the previous adapter before the
        // refresh.
        hostUserGiftRecycler.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    private void getGiftData() {
        viewModel.getMutableHostUserGiftData().observe(this, list -> {
            // A null emission is ignored, so any list already shown stays in place.
            if (list != null) {
                setupRecyclerview(list);
            }
        });
    }

    @Override
    public void onGiftSelect() {
        finish();
    }
}
