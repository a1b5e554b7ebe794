/*
 * Shows incoming live calls as rows with the caller's name and round profile image, and passes a
 * tapped row's call model and position to a RealTimeCallListener through onAcceptCall. The adapter
 * reads the caller's list directly, so changes to that list appear only after the owner notifies
 * the adapter.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.listener.RealTimeCallListener;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.utils.CommonMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveCallListAdapter extends RecyclerView.Adapter<LiveCallListAdapter.MyViewHolder> {
    private final List<CallDetailsModel> list;
    private final Context context;
    private final CommonMethods commonMethods;
    private final RealTimeCallListener listener;
    public LiveCallListAdapter(Context context, List<CallDetailsModel> dataModelArrayList, RealTimeCallListener listener) {
        this.context = context;
        this.list = dataModelArrayList;
        this.listener = listener;
        // One CommonMethods instance is created per adapter and reused for every image load in
        // onBindViewHolder.
        commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_incoming_call_list,parent,false);
        return new LiveCallListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveCallListAdapter.MyViewHolder holder, int position) {

        holder.live_callName.setText(list.get(position).getFrom_user_name());

        String image=list.get(position).getFrom_user_profile();
        // The profile value must be non-null here, because toString is called on it before it is
        // handed to the image loader.
        commonMethods.imageLoaderView(context,holder.live_callImg,image.toString());

        holder.itemView.setOnClickListener(v -> {
            if(list.size()>0) {
                // The row is looked up by the holder's position at click time, and the listener
                // gets that same position.
                int clickedPosition = holder.getAbsoluteAdapterPosition();
                // NO_POSITION comes back when the holder is no longer tied to an adapter position.
                // The size check covers a list that shrank after this row was bound, so neither
                // case reaches list.get.
                if (clickedPosition != RecyclerView.NO_POSITION && clickedPosition < list.size()) {
                    CallDetailsModel modelTmp = list.get(clickedPosition);
                    listener.onAcceptCall(modelTmp, clickedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so rows added or removed elsewhere need a notify call
        // on this adapter before they show.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView live_callImg;
        AppCompatTextView live_callName;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            live_callImg=itemView.findViewById(R.id.live_callImg);
            live_callName=itemView.findViewById(R.id.live_callName);
        }
    }

}
