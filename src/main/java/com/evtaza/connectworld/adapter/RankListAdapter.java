/*
 * Binds leaderboard entries to rows whose name and rank text are filled only from Glide's result
 * callbacks, so text and avatar are revealed together. Each tap looks the entry up again by the
 * holder's current position and builds an AllUserModeV1.UsersBean from it. The bean goes to
 * ConversationListenerV1, as an avatar tap with the position or as a call tap. addZero pads
 * single-character ranks for display.
 */
package com.evtaza.connectworld.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.listener.ConversationListenerV1;
import com.evtaza.connectworld.model.AllUserModeV1;
import com.evtaza.connectworld.model.LeaderBoardModel;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Leaderboard rows. Each row stays behind a shimmer until its avatar load has finished, and offers avatar
 * and video-call taps.
 */
public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.MyViewHolder> {

    /**
     * The caller's list, held by reference and read on every bind and every tap.
     */
    private final List<LeaderBoardModel> mRankListModels;
    private final ConversationListenerV1 listener;
    /**
     * Scratch fields shared by all rows and overwritten on every tap, so they hold only the last
     * tapped entry and its bean.
     */
    private LeaderBoardModel model;
    private AllUserModeV1.UsersBean bean;

    public RankListAdapter(List<LeaderBoardModel> mRankListModels, ConversationListenerV1 listener) {
        this.mRankListModels = mRankListModels;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RankListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_ranklist, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RankListAdapter.MyViewHolder holder, final int position) {

        LeaderBoardModel item = mRankListModels.get(position);

        if(item!=null)
        {

            // Reset on every bind, because a recycled row may arrive revealed with the previous
            // entry's text. The text is replaced only when the new load reports back.
            holder.mainConstraint.setVisibility(View.INVISIBLE);
            holder.rankShimmerLayout.setVisibility(View.VISIBLE);

            // The row content is shown only once the avatar load has finished
            Glide.with(holder.rankUserImage.getContext())
                    .load(item.getProfile_image())
                    .placeholder(Utils.getShimmerDrawable())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The row is still shown with name and rank. Returning false leaves
                            // failure handling to Glide.
                            holder.mainConstraint.setVisibility(View.VISIBLE);
                            holder.rankShimmerLayout.setVisibility(View.INVISIBLE);
                            holder.rankUserName.setText(item.getName());
                            // Rank "7" becomes "07", while "12" stays "12", because only strings
                            // of exactly one character are padded.
                            holder.userRankTxt.setText((RankListAdapter.addZero(item.getRank(),1)));
                            holder.userRankTxt2.setText("Rank : "  + (RankListAdapter.addZero(item.getRank(),1)));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            holder.mainConstraint.setVisibility(View.VISIBLE);
                            holder.rankShimmerLayout.setVisibility(View.INVISIBLE);

                            holder.rankUserName.setText(item.getName());
                            holder.userRankTxt.setText((RankListAdapter.addZero(item.getRank(),1)));
                            holder.userRankTxt2.setText("Rank : "  + (RankListAdapter.addZero(item.getRank(),1)));
                            // Returning false lets Glide put the loaded drawable into
                            // rankUserImage as usual.
                            return false;
                        }
                    }).into(holder.rankUserImage);
        }

        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time rather than captured at bind, so a row that moved
            // after binding still reports its current entry.
            int pos = holder.getAbsoluteAdapterPosition();
            // NO_POSITION appears while the row is being removed or the data changed and has not
            // yet been laid out; the tap is then ignored.
            if (pos == RecyclerView.NO_POSITION) return;
            model = mRankListModels.get(pos);
            bean = new AllUserModeV1.UsersBean(model.getUser_id(),model.getName(),model.getProfile_image(),model.getDevice_token(),model.getCall_rate(),model.getUser_type());
            listener.onAvatarClick(bean,pos);
        });

        holder.videoCallConstraint.setOnClickListener(view -> {
            int pos = holder.getAbsoluteAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            model = mRankListModels.get(pos);
            bean = new AllUserModeV1.UsersBean(model.getUser_id(),model.getName(),model.getProfile_image(),model.getDevice_token(),model.getCall_rate(),model.getUser_type());
            // Unlike the avatar tap, the call tap passes no position, only the bean.
            listener.onCallClick(bean);
            // Block repeated call taps for a short while
            holder.videoCallConstraint.setEnabled(false);
            // Re-enabled after 2000 ms on the main thread. The captured holder means the re-enable
            // applies to this view even if it was rebound meanwhile.
            new Handler(Looper.getMainLooper()).postDelayed(() -> holder.videoCallConstraint.setEnabled(true), 2000);
        });

    }

    @Override
    public int getItemCount() {
        return mRankListModels.size();
    }

    public static String addZero(String str, int len) {
        // Pads with one leading zero only when str has exactly len characters. addZero("7", 1)
        // gives "07", while addZero("123", 1) stays "123". str must not be null.
        return str.length() == len ? "0" + str : str;
    }

    /**
     * Static, so holders keep no reference to the adapter; views are looked up once per inflated
     * row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView userRankTxt;
        private final AppCompatTextView rankUserName;
        private final AppCompatTextView userRankTxt2;
        private final CircleImageView rankUserImage;
        private final LinearLayoutCompat videoCallConstraint;
        private final ConstraintLayout mainConstraint;

        private final ShimmerFrameLayout rankShimmerLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            userRankTxt = itemView.findViewById(R.id.userRankTxt);
            rankUserName = itemView.findViewById(R.id.rankUserName);
            userRankTxt2 = itemView.findViewById(R.id.userRankTxt2);
            rankUserImage = itemView.findViewById(R.id.rankUserImage);
            videoCallConstraint = itemView.findViewById(R.id.videoCallConstraint);
            mainConstraint = itemView.findViewById(R.id.mainConstraint);
            rankShimmerLayout = itemView.findViewById(R.id.rankShimmerLayout);

        }
    }

}
