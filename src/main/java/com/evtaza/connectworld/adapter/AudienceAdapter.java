/*
 * Lists audience members from RealtimeChatModel entries, one audience_list_item_layout row each,
 * with the avatar loaded through CommonMethods and the name shown as text. The kick-out button is
 * shown only when the stored "user_type" preference is anything other than "0". Taps on the
 * kick-out button go to AudienceListener.onKickOut. Taps on the row, avatar or name go to
 * onProfileClick, each with the bound model.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.dialogfragment.LevelDialogFragment;
import com.evtaza.connectworld.listener.AudienceListener;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.utils.CommonMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.MyViewHolder> {

    private final Context context;
    private final List<RealtimeChatModel> list;
    private final AudienceListener listener;
    private final PrefsHelper prefsHelper;
    Activity activity;
    private final LevelDialogFragment levelDialogFragment;
    private final CommonMethods commonMethods;

    public AudienceAdapter(Context context, List<RealtimeChatModel> list, AudienceListener listener, PrefsHelper prefsHelper) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.prefsHelper = prefsHelper;


        // The cast throws ClassCastException unless the adapter is built with an Activity as its
        // context.
        activity = (Activity) context;
        levelDialogFragment = new LevelDialogFragment();
        commonMethods = new CommonMethods();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audience_list_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RealtimeChatModel model = list.get(position);
        // A null entry skips the bind, so a recycled row keeps the name, image, button state and
        // handlers it had before.
        if (model != null) {
            commonMethods.imageLoaderView(context, holder.audience_listImg, model.getImage());
            // Concatenating with an empty string shows a null name as the text "null" instead of
            // failing.
            holder.audience_listName.setText("" + model.getName());
            // The comparison is exact, so only the string "0" hides the button; any other stored
            // value shows it.
            if (!prefsHelper.getPref("user_type").equals("0")) {
                holder.audience_listKickOut.setVisibility(View.VISIBLE);
            } else {
                holder.audience_listKickOut.setVisibility(View.GONE);
            }
            // Set even when the button is hidden; a GONE view takes no taps, so this only fires
            // while the button is shown.
            holder.audience_listKickOut.setOnClickListener(view -> listener.onKickOut(model));

            // The row, the avatar and the name each get a listener reporting the same model, so a
            // tap on any of them opens that member's profile.
            holder.mainLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onProfileClick(model);
                }
            });
            holder.audience_listImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onProfileClick(model);
                }
            });
            holder.audience_listName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onProfileClick(model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Includes null entries, which get a row that is not rebound.
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView audience_listImg;
        AppCompatTextView audience_listName;
        CardView audience_listKickOut;
        ConstraintLayout mainLay;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            audience_listImg = itemView.findViewById(R.id.audience_listImg);
            audience_listName = itemView.findViewById(R.id.audience_listName);
            audience_listKickOut = itemView.findViewById(R.id.audience_listKickOut);
            mainLay = itemView.findViewById(com.figure.livefriends.R.id.mainConstraint);
        }

    }
}
