/*
 * Bottom sheet of actions about one user, whose ID must be given through setUserID before the
 * sheet is shown. When the view is created, init asks Utils.checkBlocksItem whether that ID is
 * blocked and labels the block row as remove or add. onClick shows a toast, toggles the block
 * through PrefsHelper, opens a child ReportDialogFragment, or closes the sheet. The report dialog
 * calls onClickedReport with the chosen reason, which closes it and thanks the user.
 */
package com.evtaza.connectworld.dialogfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.utils.Utils;

public class  BlockDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, ReportDialogFragment.ReportListListener {
    /**
     * Created once in init and reused, so every report click shows the same instance.
     */
    private ReportDialogFragment reportDialogFragment;

    private AppCompatTextView turnOffNotify, movetoBlockView, report, cancelView;
    private PrefsHelper prefsHelper;
    /**
     * The ID is not kept in the arguments, so it is lost if the system recreates the fragment.
     */
    String userID;

    public BlockDialogFragment(){

        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_block_layout, container, false);
        init(mRootView);
        setListener();

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void init(View mRootView) {
        prefsHelper = PrefsHelper.getPrefsHelper(getActivity());
        turnOffNotify = mRootView.findViewById(R.id.turnOffNotify);
        movetoBlockView = mRootView.findViewById(R.id.movetoblock);
        report = mRootView.findViewById(R.id.report);
        cancelView = mRootView.findViewById(R.id.cancel);
        reportDialogFragment = new ReportDialogFragment();

        // The label is chosen once, when the view is created; it is never refreshed, because the
        // sheet closes after a toggle.
        if(Utils.checkBlocksItem(userID, prefsHelper, getActivity())){
            movetoBlockView.setText("Remove the blocklist");
        }else{
            movetoBlockView.setText("Move to blocklist");
        }
    }

    private void setListener() {
        turnOffNotify.setOnClickListener(this);
        movetoBlockView.setOnClickListener(this);
        report.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Stores the user ID. It must be called before show, because init reads userID when the view
     * is created.
     */
    public void setUserID(String userID) {
        this.userID= userID;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.turnOffNotify: {
                Toast.makeText(getActivity().getApplicationContext(), "Turn Off Notification", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.movetoblock: {
                // The block state is checked again at click time rather than taken from the label:
                // a blocked ID is removed and any other ID is added, and the sheet then closes.
                if(Utils.checkBlocksItem(userID, prefsHelper, getActivity())) {
                    prefsHelper.removeBlock(getActivity(), userID);
                    Toast.makeText(getActivity().getApplicationContext(), "Removed to BlockList", Toast.LENGTH_SHORT).show();
                }else{
                    prefsHelper.addBlock(getActivity(), userID);
                    Toast.makeText(getActivity().getApplicationContext(), "Moved to BlockList", Toast.LENGTH_SHORT).show();
                }
                dismiss();
                break;
            }
            case R.id.report: {
                // This sheet registers itself before every show so that onClickedReport receives
                // the chosen reason.
                reportDialogFragment.setonDialogButtonClickListener(this);
                // The child fragment manager ties the report dialog to this sheet's lifecycle.
                reportDialogFragment.show(getChildFragmentManager(), "Report");
                break;
            }
            case R.id.cancel: {
                this.dismiss();
                break;
            }

        }
    }

    @Override
    public void onClickedReport(String reason) {
            // The report dialog is closed before the reason is handled.
            reportDialogFragment.dismiss();

            // Only "Other", in any letter case, sends a report through Utils.sendReport; every
            // reason shows the same thank-you toast.
            if("Other".equalsIgnoreCase(reason)){
                new Utils();
                Utils.sendReport(getActivity(), prefsHelper);

                Toast.makeText(getActivity().getApplicationContext(), "Thank you for your report, we will deal with it as soon as possible", Toast.LENGTH_SHORT).show();
            }else{

                Toast.makeText(getActivity().getApplicationContext(), "Thank you for your report, we will deal with it as soon as possible", Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }
}
