/*
 * A bottom sheet that shows the diamond plans saved in preferences as a grid with three columns.
 * onCreateView inflates the layout and runs init, which creates the preferences helper and an
 * empty list. It then starts a background task that copies the stored plans into the list. After
 * that, the task posts the grid setup to the UI thread, so the adapter is created with the list
 * already full. The adapter is built with a null listener.
 */
package com.evtaza.connectworld.dialogfragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.DiamondPlanAdapterNew;
import com.evtaza.connectworld.databinding.FragmentDemoBinding;
import com.evtaza.connectworld.model.DiamondsPlanModel;
import com.evtaza.connectworld.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DemoFragment extends BottomSheetDialogFragment {

    public static DemoFragment newInstance() {
        return new DemoFragment();
    }

    private FragmentDemoBinding binding;
    private PrefsHelper prefsHelper;
    /**
     * Filled on a background thread before any adapter exists, so no change notification is
     * needed.
     */
    private List<DiamondsPlanModel.planBean> list;

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; the sheet spans the full width
        // and wraps its content in height.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDemoBinding.inflate(getLayoutInflater());
        init();
        // Runs on the thread pool instead of the serial queue, so other AsyncTasks cannot delay
        // it.
        new AddDiamondPlanAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return binding.getRoot();
    }

    private void init() {
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        list = new ArrayList<>();
        Utils.getSettingsData(prefsHelper);
    }

    private void setUpRecyclerView() {
        binding.planRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The second argument is null, so no plan listener is passed to the adapter.
        binding.planRecycler.setAdapter(new DiamondPlanAdapterNew(getActivity(), null, list));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter so the recycler lets go of it when the fragment is destroyed.
        binding.planRecycler.setAdapter(null);
    }

    public class AddDiamondPlanAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs before the grid is set up, so the adapter sees every plan when it is created.
            list.addAll(prefsHelper.getPlan());
            // The sheet may have been closed meanwhile, leaving no activity.
            Activity activity = getActivity();
            if (activity == null) return null;
            // Views may only be touched on the main thread, so the recycler setup is handed to the
            // UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setUpRecyclerView();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String voids) {
            super.onPostExecute(voids);

        }
    }


}
