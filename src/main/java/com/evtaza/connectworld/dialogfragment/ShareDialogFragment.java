/*
 * Shows a bottom sheet that lists share rows read from the application's DAO, labels each row by
 * its date relative to today, and lets a row's share button start a WhatsApp text share.
 * onCreateView runs init, setUpRecycler, readShareData and getUpdateData in that order. When the
 * share activity returns RESULT_OK for request 108, the view model is asked to update cards. When
 * it then posts non-null user data, today's row is marked shared in the DB, the list is reloaded,
 * the card count and date go into prefs and the screen, and a success dialog opens. The activity
 * saved in onAttach serves resources, DAO access and UI-thread posting throughout.
 */
package com.evtaza.connectworld.dialogfragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.MilkyApplication;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.DayListAdapter;
import com.evtaza.connectworld.databinding.FragmentShareDialogBinding;
import com.evtaza.connectworld.fragmentdialog.CardSuccessDialog;
import com.evtaza.connectworld.roomdb.entitymodel.ShareModel;
import com.evtaza.connectworld.zego.viewmodel.CommonViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each row's share button reaches onShareClick through the adapter callback.
 */
public class ShareDialogFragment extends BottomSheetDialogFragment implements DayListAdapter.OnShareClickListener {
    private ShareDialogListner listner;
    private Activity activity;
    private PrefsHelper prefsHelper;
    private FragmentShareDialogBinding binding;
    private CommonViewModel commonViewModel;
    private DayListAdapter adapter;
    /**
     * The adapter holds this same instance, so the list is only ever cleared and refilled, never
     * replaced, and only on the UI thread.
     */
    private final List<ShareModel> shareModelArrayList = new ArrayList<>();
    /**
     * Today's date as dd/MM/yyyy, set in init; it is compared with each row's stored date and
     * passed to getTodayShare, so it must use the same format as the stored dates.
     */
    private String formattedDate = "";
    boolean isWhatsAppInstalled = false;

    public void setListener(ShareDialogListner listner) {
        this.listner = listner;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so it is sized here: full width, height fitted to
        // the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShareDialogBinding.inflate(getLayoutInflater());
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        // Scoped to this fragment, so the observer in getUpdateData and the getUpdateCard call in
        // onActivityResult share one instance.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // init must come first: it creates the adapter that setUpRecycler attaches and sets
        // formattedDate, which readShareData and getUpdateData rely on.
        init();
        setUpRecycler();
        readShareData();
        getUpdateData();
        return binding.getRoot();
    }

    private void init() {
        Date currentTime = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps the digits ASCII, so the string equals stored dates and formatDay
        // can split and parse it.
        formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(currentTime);
        adapter = new DayListAdapter(shareModelArrayList, activity, this);
        binding.availableCardTxt.setText(activity.getResources().getString(R.string.available_text, prefsHelper.getPref("cards")));
    }

    private void setUpRecycler() {
        binding.shareRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.shareRecycler.setAdapter(adapter);
    }

    private void readShareData() {
        AsyncTask.execute(() -> {
            // The rows are loaded off the main thread. The adapter's list is cleared, refilled and
            // notified only afterwards, on the UI thread.
            List<ShareModel> rows = new ArrayList<>(((MilkyApplication) activity.getApplication()).getMyDao().getShare());
            getShareData(rows);
            activity.runOnUiThread(() -> {
                if (shareModelArrayList.size() > 0) {
                    shareModelArrayList.clear();
                }
                shareModelArrayList.addAll(rows);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * The parameter shadows the field, so this relabels the background copy, not the adapter's
     * list. Only the row dated today is switched to enabled; other rows keep the enable flag they
     * were loaded with.
     */
    private void getShareData(List<ShareModel> shareModelArrayList) {
        for (int i = 0; i < shareModelArrayList.size(); i++) {
            if (formattedDate.equals(shareModelArrayList.get(i).getDate())) {
                shareModelArrayList.get(i).setDay(getString(R.string.today));
                shareModelArrayList.get(i).setEnable(true);
            } else {
                shareModelArrayList.get(i).setDay(formatDay(shareModelArrayList.get(i).getDate()));
            }
        }

    }

    private void openWhatsAppShare() {
        // The check runs on every tap, so an app installed or removed while the sheet is open is
        // noticed.
        isWhatsAppInstalled = whatsAppInstalledOrNot();
        if (isWhatsAppInstalled) {
            Constants.isProfileViewClick = true;
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            // The intent is bound to the WhatsApp package, which is why installation is checked
            // first instead of offering a chooser.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.whatsapp_share_message, getContext().getString(R.string.app_name)));
            // Request code 108 is the one onActivityResult matches before asking for a card
            // update.
            startActivityForResult(whatsappIntent, 108);
        } else
            Toast.makeText(getActivity(), "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
    }

    // Labels a dd/MM/yyyy date as tomorrow or yesterday when it is one day off today in the same month
    private String formatDay(String date) {
        // Example: today's fields split to day 10, month 4; a row with day 11, month 4 gets
        // Tomorrow, day 9 gets yesterday, and a row from another month keeps its raw date string.
        String[] dateNow = date.split("/");
        String[] today = formattedDate.split("/");
        if (Integer.parseInt(today[1]) == Integer.parseInt(dateNow[1])) {
            if (Integer.parseInt(dateNow[0]) - 1 == Integer.parseInt(today[0])) {
                date = getString(R.string.Tomorrow);
            } else if (Integer.parseInt(dateNow[0]) + 1 == Integer.parseInt(today[0])) {
                date = getString(R.string.yesterday);
            }
        }
        return date;
    }

    private void updateInDB(ShareModel data) {
        try {
            // The flags are set on the passed object before the background write, so the stored
            // row becomes shared and disabled.
            data.setShare(true);
            data.setEnable(false);
            AsyncTask.execute(() -> {
                ((MilkyApplication) activity.getApplication()).getMyDao().updateShare(data);
            });
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUpdateData() {
        commonViewModel.getMutableUserData().observe(getViewLifecycleOwner(), userData -> {
            if (userData != null) {
                AsyncTask.execute(() -> {
                    // This runs on a background thread. AsyncTask.execute uses the serial
                    // executor, so the update task queued inside updateInDB runs before the reload
                    // queued by readShareData.
                    updateInDB(((MilkyApplication) activity.getApplication()).getMyDao().getTodayShare(formattedDate));
                    readShareData();
                });
                // Prefs are written before the label is refreshed because the label text is read
                // back from the "cards" pref.
                prefsHelper.savePref("cards", userData.getAvailableCard());
                prefsHelper.savePref(PrefsHelper.LAST_CARD_DATE, userData.getCard_date());
                binding.availableCardTxt.setText(activity.getResources().getString(R.string.available_text, prefsHelper.getPref("cards")));
                CardSuccessDialog cardSuccessDialog = new CardSuccessDialog();
                // The child fragment manager ties the success dialog to this sheet's lifetime.
                cardSuccessDialog.show(getChildFragmentManager(), "card_collect");
            }
        });
    }

    private boolean whatsAppInstalledOrNot() {
        String uri = "com.whatsapp";
        boolean app_installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which is
            // what makes the result false.
            activity.getPackageManager().getApplicationInfo(uri, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the share counts; a cancelled share requests no card
        // update.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            commonViewModel.getUpdateCard(prefsHelper.getPref("user_id"), prefsHelper.getPref("user_type"));
        }
    }

    @Override
    public void onShareClick(ShareModel shareModel) {
        openWhatsAppShare();
    }

    public interface ShareDialogListner {
        void dismiss();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Kept for the background lambdas and for init, which runs after attach.
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // listner is called without a null check, so setListener has to be called before the
        // fragment detaches.
        listner.dismiss();
    }
}
