/*
 * Offers a fixed list of report reasons in a bottom sheet, with a cancel text that closes it. The
 * reasons are shown in a RecyclerView through ReportAdapter, which is handed the
 * ReportListListener when the view is built. For that reason the listener must be set through
 * setonDialogButtonClickListener before the sheet shows.
 */
package com.evtaza.connectworld.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView dialogReportRecyclerView;
    private AppCompatTextView cancelTxt;
    /**
     * Kept across view creations and refilled by setData.
     */
    private final List<String> reportList = new ArrayList<>();
    private ReportListListener listener;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_dialog_layout, container, false);
        init(view);
        setListener();
        setData();
        return view;
    }

    private void init(View view) {
        dialogReportRecyclerView = view.findViewById(R.id.dialogReportRecyclerView);
        cancelTxt = view.findViewById(R.id.cancelTxt);
    }

    private void setListener() {
        cancelTxt.setOnClickListener(this);
    }

    public void setonDialogButtonClickListener(ReportListListener mListener) {
        this.listener = mListener;
    }

    private void setData() {
        // Clearing first means a recreated view still shows the six reasons once each, not twelve.
        reportList.clear();
        reportList.add("Pornographic");
        reportList.add("Illegal Avatar");
        reportList.add("Illegal Poster");
        reportList.add("Illegal or Violence");
        reportList.add("Endanger Personal Safety");
        reportList.add("Other");
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        dialogReportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the listener value as it is now; a later call to
        // setonDialogButtonClickListener does not reach this adapter.
        ReportAdapter reportAdapter = new ReportAdapter(getActivity(), reportList, listener);
        dialogReportRecyclerView.setAdapter(reportAdapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelTxt) {
            ReportDialogFragment.this.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops this fragment's reference to the caller's listener once detached.
        listener = null;
    }

    public interface ReportListListener {
        void onClickedReport(String reason);
    }
}
