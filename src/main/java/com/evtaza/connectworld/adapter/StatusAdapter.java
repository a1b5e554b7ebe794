/*
 * Renders status entries as a profile image with a name under it. Image loading, with a Lottie
 * loading view, is handed to CommonMethods. Taps on the image report the row position to
 * HomeFeedStatusListener, which must resolve it against the same list.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.listener.HomeFeedStatusListener;
import com.evtaza.connectworld.model.StoryViewerModel;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.MyViewHolder> {
    private final CommonMethods commonMethods;
    private final Context context;
    private final List<StoryViewerModel> list;
    private final HomeFeedStatusListener listener;



    public StatusAdapter(Context context, List<StoryViewerModel> list, HomeFeedStatusListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.status_item_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StoryViewerModel model=list.get(position);
        // Logs every entry's image URL at error level, or "null" when the entry itself is null.
        Log.e("UserImg",""+(model!=null?model.getImage():null));
        if (model!=null){
            holder.statusName.setText(model.getName());
            // CommonMethods loads the image into statusProfileImg and drives loadingLottie, using
            // this adapter's context rather than the holder's.
            commonMethods.imageLoaderWithLottieAnimation(context,holder.statusProfileImg,holder.loadingLottie,model.getImage());
        }
        // Set even for null entries. It passes the position captured at bind time, which stays
        // fixed until the row is bound again.
        holder.statusProfileImg.setOnClickListener(view -> listener.onStatusClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView statusProfileImg;
        TextView statusName;
        LottieAnimationView loadingLottie;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            statusProfileImg=itemView.findViewById(R.id.statusProfileImg);
            statusName=itemView.findViewById(R.id.statusName);
            loadingLottie=itemView.findViewById(R.id.loadingLottie);
        }
    }
}
