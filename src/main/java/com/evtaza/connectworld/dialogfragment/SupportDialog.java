/*
 * Shows one dialog layout in three modes chosen by its fragment tag. "contact_admin" offers
 * WhatsApp and mail support contacts, and "already_agent" shows a single okay button with the
 * already-bound message. Any other tag shows an agent's photo, name and bio with accept and ignore
 * buttons that report to a listener. That agent mode needs setOnDialogButtonClickListener before
 * the view is built, and dismisses itself when no model was given. Constants.isSupportDialogShow
 * is set false both by the close button and by cancelling.
 */
package com.evtaza.connectworld.dialogfragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.databinding.SupportLayoutBinding;
import com.evtaza.connectworld.model.AgentBindDetailModel;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;

public class SupportDialog extends DialogFragment implements View.OnClickListener {


    SupportLayoutBinding supportLayoutBinding;
    PrefsHelper prefsHelper;
    OnButtonClickListener onButtonClickListener;
    CommonMethods commonMethods;
    /**
     * Stays null unless setOnDialogButtonClickListener ran; onCreateView uses that to detect the
     * agent mode without a model.
     */
    AgentBindDetailModel agentBindDetailModel;

    public SupportDialog() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        supportLayoutBinding = SupportLayoutBinding.inflate(getLayoutInflater());
        prefsHelper=PrefsHelper.getPrefsHelper(getContext());
        commonMethods= new CommonMethods();
        supportLayoutBinding.llright.setOnClickListener(this);
        supportLayoutBinding.llleft.setOnClickListener(this);
        supportLayoutBinding.CloseBtn.setOnClickListener(this);
        // The tag given to show() selects the mode here and again in onClick, so both branches
        // must use the same tag strings.
        if(getTag() != null && getTag().equals("contact_admin")){
            supportLayoutBinding.imgGmail.setVisibility(View.VISIBLE);
            supportLayoutBinding.imgWhatsapp.setVisibility(View.VISIBLE);
            supportLayoutBinding.btnGmail.setText(getResources().getString(R.string.gmail));
            supportLayoutBinding.btnWhatsapp.setText(getResources().getString(R.string.whatsapp));

        }else  if(getTag() != null && getTag().equals("already_agent")){
            // Hiding the right area leaves the left one, labelled okay, as the only action; in
            // this mode onClick just dismisses.
            supportLayoutBinding.llright.setVisibility(View.GONE);
            supportLayoutBinding.imgWhatsapp.setVisibility(View.GONE);
            supportLayoutBinding.btnWhatsapp.setText(getResources().getString(R.string.okay));
            supportLayoutBinding.tvDesc.setText(getResources().getString(R.string.already_binding_message));
        } else if (agentBindDetailModel == null) {
            // Recreated by the system: the agent and listener that the caller gave are gone.
            dismiss();
        } else {
            supportLayoutBinding.imgGmail.setVisibility(View.GONE);
            supportLayoutBinding.imgWhatsapp.setVisibility(View.GONE);
            // With the close button hidden, the agent mode offers only accept and ignore, and
            // neither dismisses the dialog itself.
            supportLayoutBinding.CloseBtn.setVisibility(View.GONE);
            commonMethods.imageLoaderCircleImage(supportLayoutBinding.circleImagesView.getContext(), supportLayoutBinding.circleImagesView, agentBindDetailModel.getProfile_image());
            supportLayoutBinding.tvName.setText("Agent Binding");
            supportLayoutBinding.tvAdmin.setText(agentBindDetailModel.getName());
            supportLayoutBinding.tvDesc.setText(agentBindDetailModel.getBio());
            supportLayoutBinding.btnGmail.setText(getResources().getString(R.string.ignore));
            supportLayoutBinding.btnWhatsapp.setText(getResources().getString(R.string.accept));
        }
        return supportLayoutBinding.getRoot();

    }

    /**
     * Both values live only in fields and are not saved, so they are lost when the system
     * recreates the dialog.
     */
    public void setOnDialogButtonClickListener(OnButtonClickListener listener, AgentBindDetailModel agentBindDetailModel) {
        this.onButtonClickListener = listener;
        this.agentBindDetailModel = agentBindDetailModel;

    }



    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or a touch outside closes it too, so the flag is reset as the close button does.
        Constants.isSupportDialogShow = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

  @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CloseBtn:
                Constants.isSupportDialogShow = false;
                dismiss();
                break;
            case R.id.llleft:

                if(getTag() != null && getTag().equals("contact_admin")){
                    Utils.openWhatsApp(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"), getActivity());
                }else  if(getTag() != null && getTag().equals("already_agent")){
                    dismiss();
                }else {
                    // The left area means accept in agent mode; closing the dialog is left to the
                    // listener.
                    onButtonClickListener.onAcceptIgnoreClick(true);
                }
                break;

            case R.id.llright:

                if(getTag() != null && getTag().equals("contact_admin")){
                    // The support mail goes out with the user's id and name from prefs and the
                    // subject "Need support".
                    Utils.supportToMail(prefsHelper.getPref("user_id"), prefsHelper.getPref("name"),false, getActivity(), "Need support");
                }else {
                    // Any tag other than "contact_admin" reaches here, reporting ignore as false.
                    onButtonClickListener.onAcceptIgnoreClick(false);
                }
                break;
        }

    }

    /**
     * Receives true for accept and false for ignore in the agent mode.
     */
    public interface OnButtonClickListener {
        public void onAcceptIgnoreClick(boolean isAccepted);
    }
}
