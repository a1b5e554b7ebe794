/*
 * Binds call-history entries from ModelCalls into item_list_calls rows. Each bind starts a Glide
 * load of the caller's avatar into the row's circle image, with a shimmer drawable as placeholder,
 * and the request listener does the rest of the bind once the load settles. That step writes the
 * name and a line built from the duration, the day, the month and hour:minute, all derived from
 * the call's millisecond timestamp. It also picks a direction icon from receive_or_send and
 * isReceived, and a call-type icon from type.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.ModelCalls;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Call history rows. Each row stays behind a shimmer until Glide has loaded or failed to load the caller's avatar.
 */
public class CallsAdapter extends RecyclerView.Adapter<CallsAdapter.MyViewHolder> {

    private final Context context;
    private final List<ModelCalls> list;

    public CallsAdapter(Context context, List<ModelCalls> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_calls, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ModelCalls model = list.get(position);
        // A null entry starts no load, so its row keeps whatever a previous bind left in it.
        if (model != null) {

            // Content is hidden and the shimmer shown until onResourceReady. That callback
            // fills name, time and icons, and a failed image load runs it as well, so the row
            // leaves its shimmer state either way.
            holder.mainConstraint.setVisibility(View.GONE);
            holder.item_call_ShimmerLayout.setVisibility(View.VISIBLE);

            // Glide's into() on the same ImageView cancels the request a recycled holder made for
            // an earlier row, so only the latest load's callback fills the row.
            Glide.with(context)
                    .load(model.getImage())
                    .placeholder(Utils.getShimmerDrawable())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The failure path reuses the success code with a null drawable and
                            // data source; that code reads only the holder and the outer call
                            // model, so the nulls are never used. Returning false leaves the event
                            // to Glide's normal handling.
                            onResourceReady(null, model, target, null, isFirstResource);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.mainConstraint.setVisibility(View.VISIBLE);
                            holder.item_call_ShimmerLayout.setVisibility(View.GONE);

                            holder.name.setText(model.getName());
                            long time = model.getTime();
                            Calendar calendar = GregorianCalendar.getInstance();
                            calendar.setTimeInMillis(time);
                            // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy" in the
                            // device time zone. Splitting on spaces gives the day of week, month,
                            // day of month and clock time, and the clock time's first five
                            // characters are hours and minutes. For example, 0 ms in UTC gives
                            // "Thu Jan 01 00:00:00 UTC 1970", and a duration of "02:15" then shows
                            // as "02:15, 01 Jan, 00:00".
                            String s1 = calendar.getTime().toString();
                            String[] s2 = s1.split(" ");
                            String d = s2[0];
                            String m = s2[1];
                            String ms = s2[2];
                            String ts = s2[3].substring(0, 5);
                            String duration = model.getDuration();
                            holder.time.setText(duration + ", " + ms + " " + m + ", " + ts);
                            if (model.getReceive_or_send() != null) {
                                // An entry marked "receive" shows the missed-call icon when
                                // isReceived is "2" and the incoming icon when it is "1"; any
                                // other value leaves the previous icon. Any direction other than
                                // "receive" counts as outgoing, and a null direction sets no icon.
                                if (model.getReceive_or_send().equals("receive")) {
                                    if (model.isReceived().equals("2")) {
                                        holder.receiveOrSend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_missed_call, null));
                                    } else if (model.isReceived().equals("1")) {
                                        holder.receiveOrSend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_income_call, null));
                                    }
                                } else {
                                    holder.receiveOrSend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_outgoing_call, null));
                                }
                            }
                            if (model.getType() != null) {
                                // Only the exact string "Audio" gets the audio icon; any other
                                // non-null type gets the video icon.
                                if (model.getType().equals("Audio")) {
                                    holder.callIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_audio_call, null));
                                } else {
                                    holder.callIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_call, null));
                                }
                            }

                            return false;
                        }
                    })
                    .into(holder.profile);

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView name;
        private final AppCompatTextView time;
        private final CircleImageView profile;
        private final AppCompatImageView callIcon;
        private final AppCompatImageView receiveOrSend;
        private final ConstraintLayout mainConstraint;
        private final ShimmerFrameLayout item_call_ShimmerLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_call_Name);
            time = itemView.findViewById(R.id.item_call_TimeDuration);
            profile = itemView.findViewById(R.id.item_call_Img);
            callIcon = itemView.findViewById(R.id.item_call_CallAction);
            receiveOrSend = itemView.findViewById(R.id.item_call_OutCall);
            mainConstraint = itemView.findViewById(com.figure.livefriends.R.id.mainConstraint);
            item_call_ShimmerLayout = itemView.findViewById(R.id.item_call_ShimmerLayout);
        }
    }
}
