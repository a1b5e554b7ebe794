/*
 * Fills a RecyclerView with admin posts from the given list, inflating admin_post_list_item for
 * each row. Each bind sets the title, poster name and creation time as text, and loads the post
 * image and the poster avatar through CommonMethods.imageLoaderView. Taps on the share button and
 * on the post image go to the AdminPostListener with the post's title and URL. The list is kept by
 * reference, so whoever changes it must notify the adapter.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.model.AdminPostModel;
import com.evtaza.connectworld.utils.CommonMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdminPostAdapter extends RecyclerView.Adapter<AdminPostAdapter.MyViewHolder> {
    private final Context context;
    private final List<AdminPostModel> list;
    private final AdminPostListener listener;
    /**
     * One CommonMethods instance is made per adapter and reused for every row's image loads.
     */
    private final CommonMethods commonMethods;

    public AdminPostAdapter(Context context, List<AdminPostModel> list, AdminPostListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        commonMethods = new CommonMethods();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_post_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AdminPostModel model = list.get(position);
        // A null entry skips the whole bind, so a recycled row keeps the text, images and click
        // handlers of the post it showed before.
        if (model != null) {
            holder.adminPostTitle.setText(model.getTitle());
            holder.adminPostUserName.setText(model.getUser_name());
            holder.adminPostTime.setText(model.getCreated_at());

            commonMethods.imageLoaderView(context, holder.adminPostImg, model.getImage());
            commonMethods.imageLoaderView(context, holder.adminPostUserImg, model.getUser_profile());


            // Both listeners are set again on every bind, so a recycled row always reports the
            // post it currently shows.
            holder.adminPostShareBtn.setOnClickListener(view -> listener.onShareClick(model.getTitle(), model.getURL()));
            holder.adminPostImg.setOnClickListener(view -> listener.onFeedClick(model.getTitle(), model.getURL()));
        }
    }

    @Override
    public int getItemCount() {
        // Counts null entries too; they get a row that is not rebound.
        return list.size();
    }

    /**
     * Callbacks receive the post's title and URL rather than its position, so the receiver needs
     * no access to the list.
     */
    public interface AdminPostListener {
        void onShareClick(String title, String url);
        void onFeedClick(String title, String url);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adminPostImg;
        private final AppCompatTextView adminPostTitle;
        private final AppCompatTextView adminPostDesc;
        private final AppCompatTextView adminPostUserName;
        private final AppCompatTextView adminPostTime;
        private final CircleImageView adminPostUserImg;
        private final AppCompatImageView adminPostShareBtn;
        public MyViewHolder (@NonNull View itemView) {
            super(itemView);

            adminPostImg = itemView.findViewById(R.id.adminPostImg);
            adminPostTitle = itemView.findViewById(R.id.adminPostTitle);
            adminPostDesc = itemView.findViewById(R.id.adminPostDesc);
            adminPostUserName = itemView.findViewById(R.id.adminPostUserName);
            adminPostTime = itemView.findViewById(R.id.adminPostTime);
            adminPostUserImg = itemView.findViewById(R.id.adminPostUserImg);
            adminPostShareBtn = itemView.findViewById(R.id.adminPostShareBtn);

        }
    }
}
