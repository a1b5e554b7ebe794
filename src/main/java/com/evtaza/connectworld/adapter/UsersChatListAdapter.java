package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.User;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.GregorianCalendar;
import java.util.List;

/**
 * Each row keeps its content hidden behind a shimmer until the avatar image is ready, and only
 * then fills in its text fields.
 */
public class UsersChatListAdapter extends RecyclerView.Adapter<UsersChatListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<User> userList;
    private final ChatListener listener;

    public UsersChatListAdapter(Context mContext, List<User> userList, ChatListener listener) {
        this.mContext = mContext;
        this.userList = userList;
        this.listener = listener;
    }

    public interface ChatListener {
        void onChatClick(User user);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params resolve.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns before any view is touched, so the recycled row keeps whatever its
        // previous binding set.
        User user = userList.get(position);
        if (user == null) {
            return;
        }

        // These two lines reset visibility on every bind. onResourceReady reverses them, and a
        // failed image load runs it as well.
        holder.mainConstraint.setVisibility(View.GONE);
        holder.chatShimmerLayout.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(user.getProfileImage())
                .placeholder(Utils.getShimmerDrawable())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        onResourceReady(null, model, target, null, isFirstResource);
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.mainConstraint.setVisibility(View.VISIBLE);
                        holder.chatShimmerLayout.setVisibility(View.GONE);

                        // addedTime must be a decimal epoch-millisecond string, or parseLong
                        // throws NumberFormatException inside the Glide callback.
                        long time = Long.parseLong(user.getAddedTime());
                        // Date.toString() uses the device default time zone, as in "Tue Mar 05
                        // 14:05:33 GMT 2024". Token 3 is "14:05:33", which is cut to "14:05".
                        GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
                        cal.setTimeInMillis(time);
                        // HH:mm taken from the time field of Date.toString()
                        String timeMsg = String.valueOf(cal.getTime()).split(" ")[3].substring(0, 5);
                        holder.time.setText(timeMsg);

                        holder.nameTv.setText(user.getName());
                        // The fileType must not be null. A type other than these four leaves
                        // tvMessage and its icon as the previous binding left them.
                        if (user.getFileType().equals("text") || user.getFileType().equals("message")) {
                            // The empty-string concatenation turns a null message into the literal
                            // text "null" before HTML parsing.
                            holder.tvMessage.setText(HtmlCompat.fromHtml(user.getMessage() + "", HtmlCompat.FROM_HTML_MODE_LEGACY));
                            // Clears any image or audio icon left on this recycled row.
                            holder.tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        } else if (user.getFileType().equals("image")) {
                            holder.tvMessage.setText("Image");
                            holder.tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_image_grey), null, null, null);
                        } else if (user.getFileType().equals("audio")) {
                            holder.tvMessage.setText("Audio");
                            holder.tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_audio_grey), null, null, null);
                        }
                        // A zero count hides the badge. Any other value is shown as text.
                        if (user.getAdminRead() == 0) {
                            holder.tvMsgVound.setVisibility(View.GONE);
                        } else {
                            holder.tvMsgVound.setVisibility(View.VISIBLE);
                            holder.tvMsgVound.setText(user.getAdminRead() + "");
                        }
                        // Returning false lets Glide still set the drawable into avatarImg.
                        return false;
                    }
                })
                .into(holder.avatarImg);
        // The click listener is set outside the image callback, so taps work even while the
        // shimmer is showing.
        holder.itemView.setOnClickListener(v -> listener.onChatClick(user));
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks the row's views up once per inflation so binding doesn't repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarImg;
        AppCompatTextView nameTv, time, tvMessageCount, tvMessage, tvMsgVound;
        ConstraintLayout mainConstraint;
        ShimmerFrameLayout chatShimmerLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImg = itemView.findViewById(R.id.ivAvatar);
            nameTv = itemView.findViewById(R.id.tvName);
            time = itemView.findViewById(R.id.tvTime);
            tvMessageCount = itemView.findViewById(R.id.tvMessageCount);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvMsgVound = itemView.findViewById(R.id.tvCount);
            mainConstraint = itemView.findViewById(R.id.mainConstraint);
            chatShimmerLayout = itemView.findViewById(R.id.chatShimmerLayout);
        }
    }
}
