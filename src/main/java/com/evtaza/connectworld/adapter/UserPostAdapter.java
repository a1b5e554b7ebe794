/*
 * Shows a profile's posts in a grid, choosing what each cell shows by post_type. Audio posts show
 * the profile image with audio markers, videos a Bitmap loaded from the post URL, and images the
 * picture itself. Taps go to PostView by position. When the viewed profile is the logged-in
 * user's, a delete control opens a bottom sheet. Confirming removes the post from the list at once
 * and then sends the delete request through PostDeleteAsync. The positions field carries the row
 * from the delete tap to the sheet's listener.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.JsonElement;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.listener.PostView;
import com.evtaza.connectworld.model.NewUserProfileDetailModel;
import com.evtaza.connectworld.model.UserPostModel;
import com.evtaza.connectworld.retrofit.API;
import com.evtaza.connectworld.retrofit.RetrofitClient;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPostAdapter extends RecyclerView.Adapter<UserPostAdapter.ViewHolder> {

    /**
     * Mutated in place by removeItem.
     */
    ArrayList<UserPostModel> userPostModels;
    Context mContext;
    public PrefsHelper prefsHelper;
    private String imageUrl;
    /**
     * The viewed profile: its user_id decides whether the delete control shows, and its profile
     * image fills audio cells.
     */
    NewUserProfileDetailModel.ProfileDetail detail;
    private final PostView listener;
    /**
     * Adapter position of the row whose delete control was last tapped; written on that tap and
     * read when the sheet item is chosen.
     */
    int positions;
    private final CommonMethods commonMethods;

    public UserPostAdapter(Context mContext, ArrayList<UserPostModel> userPostModels, PostView listener, NewUserProfileDetailModel.ProfileDetail detail) {
        this.mContext = mContext;
        this.userPostModels = userPostModels;
        this.listener = listener;
        this.detail = detail;
        this.commonMethods = new CommonMethods();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.evtaza.connectworld.R.layout.inflate_gridview_postlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fetched again on every bind and kept in the public field.
        prefsHelper = PrefsHelper.getPrefsHelper(mContext);

        UserPostModel item = userPostModels.get(position);

        // A null post_type throws in this switch. Any type other than the three cases leaves the
        // recycled cell's views as they were.
        switch (item.getPost_type()) {
            case "audio": {

                holder.userImage.setVisibility(View.VISIBLE);
                holder.audioIndicateImage.setVisibility(View.VISIBLE);
                holder.audioIndicatePlayImage.setVisibility(View.VISIBLE);
                // Cancels any Glide load still aimed at imageView from an earlier use of this
                // holder, so it cannot appear over the audio cell.
                Glide.with(mContext).clear(holder.imageView);
                holder.imageView.setVisibility(View.GONE);
                holder.videoIndicate.setVisibility(View.GONE);
                commonMethods.imageLoaderView(mContext,holder.userImage,detail.getProfile_image());
                break;
            }
            case "video": {
                // Requests the post as a Bitmap; the cell's image and video marker only appear
                // once it arrives.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getPost())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // On failure the loading animation is left visible; returning
                                // false lets Glide finish the request as usual.
                                holder.loadingImage.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                holder.loadingImage.setVisibility(View.GONE);
                                holder.imageView.setVisibility(View.VISIBLE);
                                holder.videoIndicate.setVisibility(View.VISIBLE);
                                return false;
                            }

                        }).into(holder.imageView);
                break;
            }
            case "image": {

                Glide.with(mContext)
                        .load(item.getPost())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.loadingImage.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.loadingImage.setVisibility(View.GONE);
                                holder.imageView.setVisibility(View.VISIBLE);
                                // Image cells hide the audio markers a recycled audio cell may
                                // have left visible.
                                holder.audioIndicateImage.setVisibility(View.GONE);
                                holder.audioIndicatePlayImage.setVisibility(View.GONE);
                                return false;
                            }

                        }).into(holder.imageView);
                break;
            }
        }

        holder.itemView.setOnClickListener(v -> {
            // Passes the position captured at bind time.
            listener.onPostClick(v, position);
        });
        // The delete control shows only when the stored user_id pref equals the profile's user_id.
        if (!prefsHelper.getPref("user_id").equals(detail.getUser_id())) {
            holder.postDeleteLyt.setVisibility(View.GONE);
        } else {
            holder.postDeleteLyt.setVisibility(View.VISIBLE);
        }

        holder.postDeleteLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so it reflects removals since the bind; RecyclerView gives -1
                // if the holder is no longer bound.
                positions = holder.getAdapterPosition();
                showOptions(item.getpost_id());
            }
        });
    }

    /**
     * Builds a mini-kind thumbnail from the uri's file path; ThumbnailUtils returns null when it
     * cannot decode the file.
     */
    public static Bitmap getVideoThumbnail(Context context, Uri uri) {
        return ThumbnailUtils.createVideoThumbnail(uri.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
    }

    @Override
    public int getItemCount() {
        return userPostModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imageView;
        View videoIndicate;
        LottieAnimationView loadingImage,audioIndicateImage;
        ImageView userImage;
        AppCompatImageView audioIndicatePlayImage, deleteBtn;
        LinearLayoutCompat postDeleteLyt;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.evtaza.connectworld.R.id.userImageView);
            videoIndicate = itemView.findViewById(com.evtaza.connectworld.R.id.videoView);
            loadingImage = itemView.findViewById(com.evtaza.connectworld.R.id.loadingImage);
            userImage = itemView.findViewById(com.evtaza.connectworld.R.id.userImage);
            audioIndicateImage = itemView.findViewById(com.evtaza.connectworld.R.id.audioIndicateImage);
            audioIndicatePlayImage = itemView.findViewById(com.evtaza.connectworld.R.id.audioIndicatePlayImage);
            postDeleteLyt = itemView.findViewById(com.evtaza.connectworld.R.id.postDeleteLyt);
            deleteBtn = itemView.findViewById(com.evtaza.connectworld.R.id.deleteBtn);
        }
    }

    public void showOptions(String postID) {
        // getBottomSheet casts mContext to Activity. Any exception while building or showing the
        // sheet is printed, and no sheet appears.
        try {
            BottomSheet.Builder bottomSheet = getBottomSheet();
            bottomSheet.sheet(com.evtaza.connectworld.R.menu.menu_list);
            bottomSheet.listener(item -> {

                // The row leaves the list before the request starts, so the local removal does not
                // wait on or depend on the server's answer.
                if (com.evtaza.connectworld.R.id.action_take == item.getItemId()) {
                    removeItem(positions);
                    new PostDeleteAsync((Activity) mContext, postID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    Log.e("", "Don't Delete");
                }
                return false;
            });

            bottomSheet.show();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public BottomSheet.Builder getBottomSheet() {
        return new BottomSheet.Builder((Activity) mContext);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the positions captured by click handlers match
     * the shortened list again.
     */
    public void removeItem(int position) {
        userPostModels.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands a holder from one
        // position to another; after a removal every later row's type changes.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position.
        return position;
    }

    /**
     * Sends the delete request for one post id. Its background thread only enqueues the Retrofit
     * call.
     */
    public static class PostDeleteAsync extends AsyncTask<String, String, String> {
        private final static String TAG = PostDeleteAsync.class.getSimpleName();
        String postID;
        Activity activity;

        public PostDeleteAsync(Activity activity, String postID) {
            this.activity = activity;
            this.postID = postID;
        }

        @Override
        protected String doInBackground(String... strings) {


            API api = RetrofitClient.getLoginApiClient().create(API.class);
            Call<JsonElement> call = api.postDelete("" + postID);
            // enqueue returns at once, so doInBackground finishes before the server answers and
            // its null result carries nothing.
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    try {
                        // The body is parsed as a JSON object. A toast with its message appears
                        // only when status equals "true" ignoring case; other statuses and parse
                        // errors show nothing.
                        if (response.body() != null) {

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String status = jsonObject.getString("status");

                            if (status.equalsIgnoreCase("true")) {
                                Toast.makeText(activity, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Network failures are only logged.
                    Log.e(TAG, "PostDeleteAsync Error Message 2 : " + t.getMessage());


                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Adds nothing to the superclass; the outcome is handled in the Retrofit callback
            // instead.
            super.onPostExecute(s);

        }

    }

}
