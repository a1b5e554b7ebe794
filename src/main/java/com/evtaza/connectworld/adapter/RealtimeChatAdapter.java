/*
 * Renders a live room's chat feed in a RecyclerView with two row kinds chosen by each model's item
 * type: text rows and follow-prompt rows. Text rows build a SpannableString from a formatted
 * string resource and color the sender and message parts. They swap a [level] or [diamond] token
 * for an inline drawable, taking level badges from the shared static Constants.LEVELDRAWABLE map
 * that the constructor fills. Taps on a row's name or report icon go back through
 * RealtimeChatListener with a flag saying which was tapped. Follow rows run a user check on a
 * background thread, then on the UI thread either start a follow request reported through
 * FollowAPIListener or re-enable the row. Each bind calls initialize() first, so the helpers and
 * DAO exist before any click handler reads them.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.PrefsHelper;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.gift.ui.CenterImageSpan;
import com.evtaza.connectworld.listener.FollowAPIListener;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.roomdb.dao.UserDao;
import com.evtaza.connectworld.roomdb.db.AppDB;
import com.evtaza.connectworld.utils.AutoSizeUtils;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;
import com.evtaza.connectworld.zego.view.fragment.ZegoLiveViewPagerFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RealtimeChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int MESSAGE_VIEW_LAYOUT = 0;
    private final int FOLLOW_VIEW_LAYOUT = 1;
    private final List<RealtimeChatModel> list;
    private final RealtimeChatListener chatListener;
    private final Activity activity;
    /**
     * Result of the last follow check, written on the UI thread after the background check
     * finishes; starts as true.
     */
    private boolean isFollow = true;

    CommonMethods commonMethods;
    CallDetailsModel callDetailsModel;
    public CountDownTimer countDownTimer;
    /**
     * Holder of the most recently bound follow row, kept so disableView() can reach it later; null
     * until a follow row is bound.
     */
    FollowCallViewHolder followCallViewHolder;
    FollowAPIListener followAPIListener;
    ZegoLiveViewPagerFragment fragment;

    private AppDB myDb;
    private UserDao myDao;
    public PrefsHelper prefsHelper;
    /**
     * level and isLevelZero are per-bind scratch state: every message bind sets both before
     * building text, so values from an earlier row are never read.
     */
    String fromUserProfile,level;
    private boolean  isLevelZero;

    /**
     * The list is stored by reference, not copied, so the caller owns it and must notify the
     * adapter after changing it.
     */
    public RealtimeChatAdapter(List<RealtimeChatModel> list, RealtimeChatListener chatListener, Activity activity,FollowAPIListener followAPIListener) {
        this.list = list;
        this.chatListener = chatListener;
        this.activity = activity;
        this.followAPIListener=followAPIListener;
        updateConstants();
    }

    /**
     * Fills the app-wide level-to-drawable map with twelve keys, Lv0 to Lv10 and Lv20. A level
     * missing here, such as Lv15, is handled like Lv0 when binding, so it shows no badge. Running
     * this again per adapter only overwrites the same keys.
     */
    void updateConstants() {

        Constants.LEVELDRAWABLE.put("Lv0", R.drawable.level_label_v0);
        Constants.LEVELDRAWABLE.put("Lv1", R.drawable.level_label_male_v1);
        Constants.LEVELDRAWABLE.put("Lv2", R.drawable.level_label_male_v2);
        Constants.LEVELDRAWABLE.put("Lv3", R.drawable.level_label_male_v3);
        Constants.LEVELDRAWABLE.put("Lv4", R.drawable.level_label_male_v4);
        Constants.LEVELDRAWABLE.put("Lv5", R.drawable.level_label_male_v5);
        Constants.LEVELDRAWABLE.put("Lv6", R.drawable.level_label_male_v6);
        Constants.LEVELDRAWABLE.put("Lv7", R.drawable.level_label_male_v7);
        Constants.LEVELDRAWABLE.put("Lv8", R.drawable.level_label_male_v8);
        Constants.LEVELDRAWABLE.put("Lv9", R.drawable.level_label_male_v9);
        Constants.LEVELDRAWABLE.put("Lv10", R.drawable.level_label_male_v10);
        Constants.LEVELDRAWABLE.put("Lv20", R.drawable.level_label_male_v20);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only MESSAGE_VIEW_LAYOUT gets the chat layout; every other view type falls through to
        // the follow layout.
        if (viewType == MESSAGE_VIEW_LAYOUT) {
            view = inflater.inflate(R.layout.realtime_chat_item_layout, parent, false);
            holder = new MyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.realtime_follow_chat_item_layout, parent, false);
            holder = new FollowCallViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recreated on every bind, so the follow click handler below finds a DAO and prefs helper.
        initialize();
        final RealtimeChatModel model = list.get(position);

        activity.getWindowManager().getDefaultDisplay();

        if (holder.getItemViewType() == MESSAGE_VIEW_LAYOUT) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            if (model != null) {
                // A badge is kept only when diamonds and level are both non-null, the level is not
                // Lv0 and the map has a drawable for it; e.g. Lv5 keeps its badge, while Lv15 or a
                // null diamond count becomes Lv0 with isLevelZero set.
                if (model.getAvailable_diamonds() != null && model.getLevel()!=null) {
                    if (!model.getLevel().equals("Lv0") && Constants.LEVELDRAWABLE.containsKey(model.getLevel())) {
                        isLevelZero=false;
                        level = model.getLevel();
                    } else {
                        level = "Lv0";
                        isLevelZero=true;
                    }
                }
                else {
                    level = "Lv0";
                    isLevelZero=true;
                }

                final String name = model.getName();
                final String msg = ": " + model.getMessage();

                // The label always shows the resolved level text, Lv0 included.
                viewHolder.chatLevel.setText(Html.fromHtml(level));
                viewHolder.levelLinear.setVisibility(View.VISIBLE);

                // Background depends on whether the message mentions the user or comes from the host

                if (model.isMentioned() == true) {
                    viewHolder.chatConstraint.setBackgroundResource(R.drawable.realtime_mention_chat_bg);
                } else if (model.isHost()==true) {
                    // Reached only when the message is not a mention, so a mention sent by the
                    // host still gets the mention background.
                    viewHolder.chatConstraint.setBackgroundResource(R.drawable.realtime_host_chat_bg);
                }
                else {
                    viewHolder.chatConstraint.setBackgroundResource(R.drawable.realtime_chat_bg);
                }

                // Gift rows match the literal type Gift or 2; the text becomes the sender, then
                // e.g. " send 3 Rose to ", then the recipient, each part colored on its own.
                if (model.getType().equals("Gift") || model.getType().equals("2")) {
                    viewHolder.chatreport.setVisibility(View.VISIBLE);
                    String msgToId = " send " + model.getGift().getCount() + " " + model.getGift().getName() + " to " ;
                    String to_id=model.getGift().getToName();
                    final String content = activity.getResources().getString(R.string.label_live_user_chat, name, msgToId +" "+to_id);

                    // Span offsets are taken from modifiedContent, the text ss1 actually holds, so
                    // they stay right whether or not the [level] token was stripped.
                    String modifiedContent = content;

                    if (isLevelZero) {
                        modifiedContent = content.replace("[level]", "");
                    }
                    SpannableString ss1 = new SpannableString(modifiedContent);
                    // indexOf returns the first match, so each color span covers the first place
                    // its text appears.
                    ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name)),
                            modifiedContent.indexOf(name), modifiedContent.indexOf(name) + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.white)),
                            modifiedContent.indexOf(msgToId), modifiedContent.indexOf(msgToId) + msgToId.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name)),
                            modifiedContent.indexOf(to_id), modifiedContent.indexOf(to_id) + to_id.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    if (!isLevelZero) {
                        // When a badge is shown, content and modifiedContent are the same text, so
                        // the [level] offset found in content is also valid in ss1.
                        replaceRes(ss1, content, "[level]", Constants.LEVELDRAWABLE.get(level));
                    }

                    viewHolder.chatName.setText(ss1);
                } else if (model.getType().equalsIgnoreCase(LiveChatEnum.LUCKY_GIFT.getValue())) {
                    viewHolder.chatreport.setVisibility(View.VISIBLE);
                    final String content = activity.getResources().getString(R.string.label_live_user_chat, name, msg);

                    String modifiedContent = content;

                    if (isLevelZero) {
                        modifiedContent = content.replace("[level]", "");
                    }
                    SpannableString ss1 = new SpannableString(modifiedContent);
                    ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name)),
                            modifiedContent.indexOf(name), modifiedContent.indexOf(name) + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.white)),
                            modifiedContent.indexOf(msg), modifiedContent.indexOf(msg) + msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (!isLevelZero) {
                        replaceRes(ss1, content, "[level]", Constants.LEVELDRAWABLE.get(level));
                    }

                    // Runs in both badge cases and searches modifiedContent, whose offsets match
                    // ss1.
                    replaceRes(ss1, modifiedContent, "[diamond]", R.drawable.ic_diamond);
                    viewHolder.chatName.setText(ss1);
                }
                else {
                    // Admin rows are chosen by sender name alone; their text is HTML in one gold
                    // color, with the badge and report icon hidden.
                    if (model.getName().equals("Admin")) {

                        String htmlTitle = getColoredSpanned(model.getName(), "#f4c11f");
                        String htmlMessage_one = getColoredSpanned(": " + model.getMessage(), "#f4c11f");


                        viewHolder.levelLinear.setVisibility(View.GONE);

                        viewHolder.chatreport.setVisibility(View.GONE);

                        viewHolder.chatName.setText(Html.fromHtml(htmlTitle + htmlMessage_one));

                    } else {
                        viewHolder.chatreport.setVisibility(View.VISIBLE);
                        // Ordinary messages get the same name and message coloring as lucky gifts,
                        // without the diamond swap.
                        final String content = activity.getResources().getString(R.string.label_live_user_chat, name, msg);

                        String modifiedContent = content;
                        if (isLevelZero) {
                            modifiedContent = content.replace("[level]", "");
                        }
                        SpannableString ss1 = new SpannableString(modifiedContent);
                        ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name)),
                                modifiedContent.indexOf(name), modifiedContent.indexOf(name) + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.white)),
                                modifiedContent.indexOf(msg), modifiedContent.indexOf(msg) + msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        if (!isLevelZero) {
                            replaceRes(ss1, content, "[level]", Constants.LEVELDRAWABLE.get(level));
                        }

                        viewHolder.chatName.setText(ss1);
                    }
                }

                // Admin rows clear any click listener left from an earlier bind of a recycled
                // view.
                if (!model.getName().equals("Admin")) {
                    // A name tap passes isForReport false; the report icon below passes true, so
                    // one listener method serves both.
                    viewHolder.chatName.setOnClickListener(view -> chatListener.onChatUserItemClick(model, false));
                } else {
                    viewHolder.chatName.setOnClickListener(null);
                }

                // Set on every row, Admin included, even though the icon is hidden for Admin.
                viewHolder.chatreport.setOnClickListener(view -> chatListener.onChatUserItemClick(model, true));
            }
        } else {
            // Saved in the field so disableView() can later grey out the last bound follow row.
            followCallViewHolder = (FollowCallViewHolder) holder;

            // Uses the helper created in initialize() to load the model's image into the circular
            // avatar.
            commonMethods.imageLoaderCircleImage(activity, followCallViewHolder.profileImg, model.getImage());

            followCallViewHolder.mainConstraint.setOnClickListener(view -> {
                // The row is disabled while the lookup runs on its own thread, and the result is
                // handled on the UI thread only after it finishes. Because of that, getValue() is never read before the result is set.
                view.setEnabled(false);
                // The check is given the Room DAO and is run on a plain Thread, off the main
                // thread.
                Utils.FollowUser callAsync = new Utils.FollowUser(model.getUser_id(), myDao);
                Thread thread = new Thread(() -> {
                    callAsync.run();
                    activity.runOnUiThread(() -> {
                isFollow = callAsync.getValue();
                // When the check returns false, a follow request starts on the shared AsyncTask
                // pool and the row is disabled with the disabled background; otherwise the tapped
                // view is re-enabled so the user can try again.
                if (isFollow == false) {
                        new Utils.FollowUserAsync(prefsHelper, model.getUser_id() + "",
                                model.getUser_type() + "",
                                model.getName() + "", model.getImage() + "",
                                view.getContext(), followAPIListener)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    ((FollowCallViewHolder) holder).mainConstraint.setEnabled(false);
                        ((FollowCallViewHolder) holder).followConstraint.setBackgroundResource(R.drawable.bg_follow_disable);
                    Toast.makeText(activity.getApplicationContext(), "follow successfully", Toast.LENGTH_SHORT).show();

                } else {
                    view.setEnabled(true);
                    Toast.makeText(activity.getApplicationContext(), "User Already followed", Toast.LENGTH_SHORT).show();
                }
                    });
                });
                thread.start();
            });
        }

    }


    /**
     * Called from every onBindViewHolder; it must run before any follow click, because that
     * handler reads myDao and prefsHelper.
     */
    public void initialize() {
        commonMethods = new CommonMethods();
        prefsHelper = PrefsHelper.getPrefsHelper(activity);
        myDb = AppDB.Companion.getInstance(activity);
        myDao = myDb.getUserDao();
    }

    /**
     * Affects only the last bound follow row, and does nothing if no follow row has been bound
     * yet.
     */
    public void disableView() {
        if (followCallViewHolder != null) {
            followCallViewHolder.mainConstraint.setEnabled(false);
            followCallViewHolder.followConstraint.setBackgroundResource(R.drawable.bg_follow_disable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 1 selects the follow row; every other value is a plain chat row.
        if (list.get(position).getItemType() == 1) {
            return FOLLOW_VIEW_LAYOUT;
        }
        return MESSAGE_VIEW_LAYOUT;
    }


    /**
     * Receives the tapped model, with true when the report icon was tapped and false when the name
     * was.
     */
    public interface RealtimeChatListener {
        void onChatUserItemClick(RealtimeChatModel model, boolean isForReport);
    }

    /**
     * Stores the given call details and its from-user profile value in fields.
     */
    public void getFromUserProfile( CallDetailsModel callDetailsModel) {
        fromUserProfile = callDetailsModel.getFrom_user_profile();
        this.callDetailsModel = callDetailsModel;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a chat row's views, looked up once when the row is created and reused on rebinds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView chatName, chatLevel;
        AppCompatImageView chatreport, chatStar;
        ConstraintLayout chatConstraint;
        LinearLayoutCompat levelLinear;

        public MyViewHolder(View itemView) {
            super(itemView);
            chatName = itemView.findViewById(R.id.chatName);
            chatConstraint = itemView.findViewById(R.id.messageConstraint);
            levelLinear = itemView.findViewById(R.id.levelLinear);
            chatLevel = itemView.findViewById(R.id.chatLevel);
            chatStar = itemView.findViewById(R.id.chatStar);
            chatreport = itemView.findViewById(R.id.chatreport);
        }
    }


    /**
     * Holds a follow row's avatar and its two clickable containers, looked up once at creation.
     */
    public class FollowCallViewHolder extends RecyclerView.ViewHolder {
        CircleImageView profileImg;
        ConstraintLayout followConstraint, mainConstraint;

        public FollowCallViewHolder(View itemView) {
            super(itemView);

            profileImg = itemView.findViewById(R.id.profile_img);
            followConstraint = itemView.findViewById(R.id.followConstraint);
            mainConstraint = itemView.findViewById(R.id.mainConstraint);

        }
    }


    /**
     * Wraps text in a font tag for Html.fromHtml; e.g. Admin with #f4c11f gives <font
     * color='#f4c11f'>Admin</font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    // Replaces the placeholder with an image scaled to a 12sp height
    private final void replaceRes(SpannableString ss1, String content, String target, int imgRes) {
        // Covers the first target in content with an image span. Height is fixed at 12sp in pixels
        // and width keeps the drawable's aspect ratio: a 60x20 drawable with s = 36 px gives scale
        // 1.8 and bounds 0,0,108,36.
        int startstar = content.indexOf(target);
        Drawable drawable = activity.getResources().getDrawable(imgRes);
        int intrinsicW = drawable.getIntrinsicWidth();
        int intrinsicH = drawable.getIntrinsicHeight();
        int s = AutoSizeUtils.sp2px(activity, 12F);
        final double scaleDouble = s * 1.0 / (intrinsicH * 1.0);
        drawable.setBounds(0, 0, (int) (intrinsicW * scaleDouble), s);
        ss1.setSpan(new CenterImageSpan(drawable, 1), startstar, startstar + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    public static void setSpan(String content, int indexOf, SpannableString ss1, Object span, int start, int flags) {
        ss1.setSpan(span, start, indexOf + content.length(), flags);
    }

}
