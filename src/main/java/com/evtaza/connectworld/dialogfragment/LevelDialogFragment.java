/*
 * Shows a bottom sheet with a chat user's level, coin totals and a list of level milestones. All
 * of it comes from a RealtimeChatModel that the caller passes to setOnDialogButtonClickListener
 * before showing the sheet. onCreateView links the views, sets up click handling and then calls
 * setUI. setUI binds levelList to the adapter, fills it through setUpLevel and sets the text rows.
 * It then posts a task that sets the seek bar's range and progress. Tapping the mention row passes
 * the user's name back to the listener and closes the sheet.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.LevelAdapter;
import com.evtaza.connectworld.model.LevelModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class LevelDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private IndicatorSeekBar levelProgress;
    private RecyclerView levelRecycler;
    /**
     * Shared by reference with the adapter, so items that setUpLevel adds here are what the
     * RecyclerView shows; onDetach empties it again.
     */
    private final List<LevelModel> levelList = new ArrayList<>();
    private LevelAdapter adapter;
    private AppCompatTextView userLevelTxt,userNameTxt,availableCoinTxt,mentionTxt,purchasedCoinTitleTxt,
            availableCoinTitleTxt,purchasedCoinTxt,progressFrstLevelTxt,progressSecdLevelTxt;
    private AppCompatImageView closeBtn;
    /**
     * onClick calls this without a null check, so it must be set before the mention row can be
     * tapped.
     */
    LiveUserProfileDialog.LiveUserProfileListener listener;
    public PrefsHelper prefsHelper;
    /**
     * When this is null, setUI builds only the empty adapter and leaves every text, image and the
     * seek bar as the layout defines them.
     */
    private RealtimeChatModel model;
    private View lineView,lineView1;
    /**
     * Replaced in init by Constants.LEVEL_LIST; setUI uses it only to find the level label that
     * follows the user's current one.
     */
    private List<String> levelArrayList = new ArrayList<>();
    private CommonMethods commonMethods;
    private CircleImageView userProfileImg;

    public LevelDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to full width while its height follows the content;
        // requireNonNull throws if the fragment has no dialog at this point.
        Objects.requireNonNull(getDialog()).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A sheet that the system recreates has lost its caller's model and listener, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_level_layout, container, false);
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        init(view);
        setListener();
        setUI();
        return view;
    }

    /**
     * Only stores references; it must run before the view is created, because setUI reads model
     * during onCreateView.
     */
    public void setOnDialogButtonClickListener(RealtimeChatModel model, LiveUserProfileDialog.LiveUserProfileListener listener) {
        this.model = model;
        this.listener = listener;
    }

    //Links UI
    private void init(View v) {
        levelRecycler = v.findViewById(R.id.levelRecycler);
        levelProgress = v.findViewById(R.id.levelProgress);
        userLevelTxt = v.findViewById(R.id.userLevelTxt);
        userNameTxt = v.findViewById(R.id.userNameTxt);
        availableCoinTxt = v.findViewById(R.id.availableCoinTxt);
        purchasedCoinTitleTxt = v.findViewById(R.id.purchasedCoinTitleTxt);
        availableCoinTitleTxt = v.findViewById(R.id.availableCoinTitleTxt);
        purchasedCoinTxt = v.findViewById(R.id.purchasedCoinTxt);
        mentionTxt = v.findViewById(R.id.mentionTxt);
        lineView = v.findViewById(R.id.view);
        lineView1 = v.findViewById(R.id.view1);
        userProfileImg = v.findViewById(R.id.userProfileImg);
        closeBtn = v.findViewById(R.id.closeBtn);
        progressFrstLevelTxt = v.findViewById(R.id.progressFrstLevelTxt);
        progressSecdLevelTxt = v.findViewById(R.id.progressSecdLevelTxt);
        // Plain assignment, so this field now points at the shared constant list itself.
        levelArrayList = Constants.LEVEL_LIST;
        commonMethods = new CommonMethods();
    }

    //Sets a Listener
    private void setListener() {
        closeBtn.setOnClickListener(this);
        mentionTxt.setOnClickListener(this);
    }

    private void setUI() {
        adapter = new LevelAdapter(levelList);
        setupRecyclerview();
        // Every model getter below is reached only inside this check; user type is read without a
        // null guard.
        if (model!=null){
            setUpLevel(model.getUser_type());
            userNameTxt.setText(model.getName());

            // Type "1" uses card wording and type "2" uses bean wording; any other type keeps the
            // titles from the layout.
            if(model.getUser_type().equals("1")){
                purchasedCoinTitleTxt.setText("Total Earned Cards");
                availableCoinTitleTxt.setText("Available Earned Cards");
            }else if (model.getUser_type().equals("2")){
                purchasedCoinTitleTxt.setText("Total Earned Beans");
                availableCoinTitleTxt.setText("Available Earned Beans");
            }

            purchasedCoinTxt.setText(model.getPurchased_diamonds());
            availableCoinTxt.setText(model.getAvailable_diamonds());

            // When the profile is the signed-in user's own, the mention row and both dividers are
            // hidden, so users cannot mention themselves.
            if (model.getUser_id().equals(prefsHelper.getPref("user_id"))){
                lineView.setVisibility(View.INVISIBLE);
                lineView1.setVisibility(View.INVISIBLE);
                mentionTxt.setVisibility(View.INVISIBLE);
            }
            if(model.getImage()!=null){
                commonMethods.imageLoaderView(getActivity(),userProfileImg,model.getImage());
            }else {
                commonMethods.imageLoaderView(getActivity(),userProfileImg,Constants.DEFAULT_PROFILE_IMAGE);
            }
            if (model.getLevel()!=null){
                userLevelTxt.setText(model.getLevel());

                progressFrstLevelTxt.setText(model.getLevel());
                if(!model.getLevel().equals("Lv10")){
                    // The upper label is the entry right after the current level in LEVEL_LIST;
                    // for example, a level found at index 3 shows the entry at index 4.
                    progressSecdLevelTxt.setText(""+ levelArrayList.get(levelArrayList.indexOf(model.getLevel()) + 1));
                }else {
                    // For "Lv10" the list is not consulted and the upper label is fixed at "Lv20".
                    progressSecdLevelTxt.setText("Lv20");
                }
            }else {
                // A missing level is shown as "Lv0", with "Lv1" as the next step.
                userLevelTxt.setText("Lv0");

                progressFrstLevelTxt.setText("Lv0");
                progressSecdLevelTxt.setText("Lv1");
            }

            // View.post runs this on the UI thread once the bar is attached. Type "1" gets a fixed
            // 0 to 100 range, which matches the 100-card milestone in setUpLevel. Other types read
            // "min" and "max" strings from the LEVEL_JSONSTRING entry keyed by the level name. If
            // the key is missing or a value fails to parse, the error is printed and the bar keeps
            // its earlier range.
            levelProgress.post(()->{
                try {
                    if(model.getUser_type().equals("1")){
                        levelProgress.setMin(Float.parseFloat("0"));
                        levelProgress.setMax(Float.parseFloat("100"));
                    }else {
                        JSONObject jsonOBject = new JSONObject(Constants.LEVEL_JSONSTRING).getJSONObject(model.getLevel());
                        levelProgress.setMin(Float.parseFloat(jsonOBject.getString("min")));
                        levelProgress.setMax(Float.parseFloat(jsonOBject.getString("max")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so it runs even when the range lookup failed;
                // purchased diamonds must parse as an integer.
                levelProgress.setProgress(Integer.parseInt(model.getPurchased_diamonds()));
            });
        }
    }

    //Sets a adapter recycler view
    private void setupRecyclerview() {
        levelRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        levelRecycler.setAdapter(adapter);
        // Notifies the adapter after it is attached; setUpLevel fills the list afterwards, before
        // the first layout pass.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                dismiss();
                break;
            case R.id.mentionTxt:
                // Hands the viewed user's name back to the caller, then closes the sheet.
                listener.onMentionClick(model.getName());
                dismiss();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Emptying the list means a later setUpLevel call starts fresh instead of appending a
        // second copy of the milestones.
        levelProgress = null;
        levelList.clear();
    }

    /**
     * User type "1" gets two fixed milestones, an icon and rule for Lv0 and the "100 cards" rule
     * for Lv1. Every other type, including "2", copies all of Constants.LEVEL_MODEL_LIST.
     */
    private void setUpLevel(String userType) {
        if (userType.equals("1")){
            levelList.add(new LevelModel("Lv0","0 < 100",R.drawable.icon_card));
            levelList.add(new LevelModel("Lv1", "After Earned 100 Cards", R.drawable.ic_premium_lv_2));
        }else {
            levelList.addAll(Constants.LEVEL_MODEL_LIST);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter so the RecyclerView no longer holds it. A sheet that the phone
        // restored and the account page then replaced never made its view.
        if (levelRecycler != null)
            levelRecycler.setAdapter(null);
    }
}
