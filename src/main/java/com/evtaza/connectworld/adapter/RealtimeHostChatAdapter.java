/*
 * Drives a live-room chat list in a RecyclerView with three row layouts, picked from each
 * RealtimeChatModel's type string: chat messages (plain, gift, lucky-gift and admin), incoming
 * call requests, and a summary of the last call. onCreateViewHolder inflates the layout for the
 * code that getItemViewType returns, and onBindViewHolder fills it. Message rows fill the
 * label_live_user_chat template, colour the name and message ranges with spans, and cover
 * "[level]" and "[diamond]" markers with inline drawables through replaceRes. Taps go out through
 * RealTimeCallListener to accept a call and through RealtimeHostChatListener for user taps and
 * reports. The constructor fills the shared Constants.LEVELDRAWABLE map, which binding checks to
 * decide whether a level badge can be drawn.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.enumclass.LiveChatEnum;
import com.evtaza.connectworld.gift.ui.CenterImageSpan;
import com.evtaza.connectworld.listener.RealTimeCallListener;
import com.evtaza.connectworld.model.CallDetailsModel;
import com.evtaza.connectworld.model.RealtimeChatModel;
import com.evtaza.connectworld.utils.AutoSizeUtils;
import com.evtaza.connectworld.utils.CommonMethods;
import com.evtaza.connectworld.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * A raw RecyclerView.Adapter, so onBindViewHolder gets a plain ViewHolder and casts it according
 * to its item view type.
 */
public class RealtimeHostChatAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int MESSAGE_VIEW_LAYOUT = 0;
    private final int CALL_VIEW_LAYOUT = 1;
    private final int LAST_CALL_VIEW_LAYOUT = 2;
    private final Context context;
    private final List<RealtimeChatModel> list;
    private final RealTimeCallListener listener;
    private final Activity activity;
    private final RealtimeHostChatListener chatListener;
    /**
     * Level key of the message row being bound. Each message bind resets it to a key present in
     * LEVELDRAWABLE or to "Lv0". Because it is shared by all rows, it only holds for the bind in
     * progress.
     */
    String level;
    /**
     * Holder of the message row bound most recently. The click wiring at the end of
     * onBindViewHolder reads this field, so it must be assigned earlier in the same call.
     */
    MessageViewHolder messageViewHolder;
    /**
     * Measured size of the level container, recorded on each message bind. A holder that has not
     * been laid out yet measures 0 by 0.
     */
    private int width;
    private int height;
    private boolean isLevelZero;

    private final CommonMethods commonMethods;


    /**
     * Holds the caller's list by reference, so getItemCount and binding always see its current
     * contents. Level keys that are missing from LEVELDRAWABLE fall back to "Lv0" at bind time.
     * Because "Lv0" itself never gets a badge, only Lv1 to Lv10 and Lv20 are drawn; for example,
     * "Lv15" shows no badge.
     */
    public RealtimeHostChatAdapter(Context context, List<RealtimeChatModel> list, RealTimeCallListener listener, RealtimeHostChatListener chatListener, Activity activity) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.chatListener = chatListener;
        this.activity = activity;
        commonMethods = new CommonMethods();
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

    @Override
    public int getItemViewType(int position) {
        // USER_CALL rows become call rows and USER_LAST_CALL rows become summary rows. Every other
        // type falls through to a message row, including gift, lucky-gift and admin entries.
        if (list.get(position).getType().equals(LiveChatEnum.USER_CALL.getValue())) {
            return CALL_VIEW_LAYOUT;
        } else if (list.get(position).getType().equals(LiveChatEnum.USER_LAST_CALL.getValue())) {
            return LAST_CALL_VIEW_LAYOUT;
        } else {
            return MESSAGE_VIEW_LAYOUT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the view itself, while the parent still
        // supplies the layout params.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == MESSAGE_VIEW_LAYOUT) {
            View view;
            view = layoutInflater.inflate(R.layout.realtime_chat_item_layout, parent, false);
            return new MessageViewHolder(view);
        } else if (viewType == LAST_CALL_VIEW_LAYOUT) {
            View view = layoutInflater.inflate(R.layout.realtime_last_call_item_layout, parent, false);
            return new LastCallViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.realtime_chat_call_item_layout, parent, false);
            return new CallViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // A holder marked non-recyclable is discarded rather than reused. State set on one row,
        // such as a hidden badge, red text or the missed-call icon, therefore never carries over
        // to another row, even though nothing resets it.
        holder.setIsRecyclable(false);
        RealtimeChatModel model = list.get(i);
        activity.getWindowManager().getDefaultDisplay();
        if (holder.getItemViewType() == MESSAGE_VIEW_LAYOUT) {
            messageViewHolder = (MessageViewHolder) holder;
            width = messageViewHolder.levelLinear.getMeasuredWidth();
            height = messageViewHolder.levelLinear.getMeasuredHeight();

            if (model != null) {
                // A badge is used only when both diamonds and level are non-null, the level is not
                // "Lv0", and LEVELDRAWABLE has an entry for it. For example, "Lv3" keeps "Lv3",
                // but "Lv12", or a null diamonds value, gives "Lv0".
                if (model.getAvailable_diamonds() != null && model.getLevel() != null) {
                    if (!model.getLevel().equals("Lv0") && Constants.LEVELDRAWABLE.containsKey(model.getLevel())) {
                        level = model.getLevel();
                        isLevelZero = false;
                    } else {
                        level = "Lv0";
                        isLevelZero = true;
                    }
                } else {
                    level = "Lv0";
                    isLevelZero = true;

                }

                String Username = model.getName();
                String message = model.getMessage();
                String messageFinal = ": " + message;


                // The level key itself goes into the level text view, so "Lv0" is shown there as
                // well.
                messageViewHolder.chatLevel.setText(Html.fromHtml(level));

                // Host styling takes priority over mention styling when a row is both.
                if (model.isHost()) {
                    messageViewHolder.chatConstraint.setBackgroundResource(R.drawable.realtime_host_chat_bg);
                } else if (model.isMentioned()) {
                    messageViewHolder.chatConstraint.setBackgroundResource(R.drawable.realtime_mention_chat_bg);
                } else {
                    messageViewHolder.chatConstraint.setBackgroundResource(R.drawable.realtime_chat_bg);
                }
                // Gift rows are recognised by the type "Gift" or "2". The second template argument
                // is the gift phrase followed by the recipient, e.g. " send 3 Rose to " + " " +
                // "Ann".
                if (model.getType().equals("Gift") || model.getType().equals("2")) {
                    String giftMessage = " send " + model.getGift().getCount() + " " + model.getGift().getName() + " to ";
                    String toUsername = model.getGift().getToName();

                    String finalCompleteMessage = activity.getResources().getString(R.string.label_live_user_chat,
                            Username, giftMessage + " "+toUsername);

                    // For Lv0, any "[level]" marker in the composed text is removed. For other
                    // levels it is left in place so replaceRes can cover it with the badge image.
                    if (level.equals("Lv0")) {
                        finalCompleteMessage = finalCompleteMessage.replace("[level]", "");
                    }

                    SpannableString ss = new SpannableString(finalCompleteMessage);
                    ForegroundColorSpan foregroundColorSpanUser = new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name));
                    // Each span range comes from indexOf, so it covers only the first occurrence
                    // of that text. If the recipient's name also appears earlier, for instance
                    // inside the sender's name, that earlier range is the one that gets coloured.
                    ss.setSpan(foregroundColorSpanUser, finalCompleteMessage.indexOf(Username), Username.length() + finalCompleteMessage.indexOf(Username), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan whiteColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.white));
                    ss.setSpan(whiteColorSpan, finalCompleteMessage.indexOf(giftMessage), giftMessage.length() + finalCompleteMessage.indexOf(giftMessage), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan foregroundColorSpanGift = new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name));
                    ss.setSpan(foregroundColorSpanGift, finalCompleteMessage.indexOf(toUsername), toUsername.length() + finalCompleteMessage.indexOf(toUsername), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    if (!level.equals("Lv0")) {
                        replaceRes(ss, finalCompleteMessage, "[level]", Constants.LEVELDRAWABLE.get(level));
                    }

                    messageViewHolder.chatName.setText(ss);
                } else {
                    // Admin rows use HTML font tags in a fixed gold colour instead of spans, and
                    // hide both the level badge and the report icon.
                    if (model.getName().equals("Admin")) {
                        String AdminName = getColoredSpanned(model.getName(), "#f4c11f");
                        String AdminMessage = getColoredSpanned(": " + model.getMessage(), "#f4c11f");


                        messageViewHolder.levelLinear.setVisibility(View.GONE);
                        messageViewHolder.chatreport.setVisibility(View.GONE);

                        messageViewHolder.chatName.setText(Html.fromHtml(AdminName + AdminMessage));
                    } else if (model.getType().equalsIgnoreCase(LiveChatEnum.LUCKY_GIFT.getValue())) {
                        messageViewHolder.chatreport.setVisibility(View.VISIBLE);
                        String completeMessage = activity.getResources().getString(R.string.label_live_user_chat,
                                Username, messageFinal);

                        if (level.equals("Lv0")) {
                            completeMessage = completeMessage.replace("[level]", "");
                        }

                        SpannableString ss = new SpannableString(completeMessage);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name));
                        ss.setSpan(foregroundColorSpan, completeMessage.indexOf(Username), Username.length() + completeMessage.indexOf(Username), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan explicitColor = new ForegroundColorSpan(activity.getResources().getColor(R.color.white));
                        ss.setSpan(explicitColor, completeMessage.indexOf(messageFinal), messageFinal.length() + completeMessage.indexOf(messageFinal), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (!level.equals("Lv0")) {
                            replaceRes(ss, completeMessage, "[level]", Constants.LEVELDRAWABLE.get(level));
                        }
                        // Append diamond icon
                        replaceRes(ss, completeMessage, "[diamond]", R.drawable.ic_diamond);
                        messageViewHolder.chatName.setText(ss);
                    }else {
                        // A plain user message. The report icon is shown so that chatListener can
                        // receive a report for this row.
                        messageViewHolder.chatreport.setVisibility(View.VISIBLE);
                        String completeMessage = activity.getResources().getString(R.string.label_live_user_chat,
                                Username, messageFinal);

                        if (level.equals("Lv0")) {
                            completeMessage = completeMessage.replace("[level]", "");
                        }

                        SpannableString ss = new SpannableString(completeMessage);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.realtime_chat_name));
                        ss.setSpan(foregroundColorSpan, completeMessage.indexOf(Username), Username.length() + completeMessage.indexOf(Username), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ForegroundColorSpan explicitColor = new ForegroundColorSpan(activity.getResources().getColor(R.color.white));
                        ss.setSpan(explicitColor, completeMessage.indexOf(messageFinal), messageFinal.length() + completeMessage.indexOf(messageFinal), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                        if (!level.equals("Lv0")) {
                            replaceRes(ss, completeMessage, "[level]", Constants.LEVELDRAWABLE.get(level));
                        }
                        messageViewHolder.chatName.setText(ss);
                    }





                }

            }
        } else if (holder.getItemViewType() == LAST_CALL_VIEW_LAYOUT) {
            LastCallViewHolder lastCallViewHolder = (LastCallViewHolder) holder;
            if (model != null) {
                String lastCallUserName = model.getLastCallUserName();
                String lastCallUserProfile = model.getLastCallUserProfile();
                String lastCallDuration = model.getLastCallDuration();
                String lastCallDiamondSpent = model.getLastCallDiamondSpent();
                String lastCallReceivedGift = model.getLastCallReceivedGift();
                String lastCallCard = model.getLastCallCard();
                lastCallViewHolder.lastCallUserName.setText(lastCallUserName);
                commonMethods.imageLoaderView(context, lastCallViewHolder.lastCallUserImg, lastCallUserProfile);
                // The duration string is parsed as whole units for Utils.getDuration. A null or
                // non-numeric value makes parseInt throw, so the server value must be numeric.
                lastCallViewHolder.lastCallChatDuration.setText(context.getString(R.string.last_call_duration, Utils.getDuration(Integer.parseInt(lastCallDuration))));
                lastCallViewHolder.lastCallChatBeans.setText(context.getString(R.string.last_call_beans, lastCallDiamondSpent));
                lastCallViewHolder.lastCallChatGift.setText(context.getString(R.string.last_call_gift, lastCallReceivedGift));
                lastCallViewHolder.lastCallCard.setText(context.getString(R.string.last_call_cards, lastCallCard));
            }

        } else if (holder instanceof CallViewHolder) {
            CallViewHolder callViewHolder = (CallViewHolder) holder;
            // Call rows read everything from the nested CallDetailsModel. If it is null, the
            // freshly inflated layout is shown unfilled.
            CallDetailsModel callDetailsModel = list.get(i).getCallDetailsModel();
            if (callDetailsModel != null) {
                commonMethods.imageLoaderView(context, callViewHolder.callUserImg, callDetailsModel.getFrom_user_profile());
                callViewHolder.callUserName.setText(callDetailsModel.getFrom_user_name() + "");
                callViewHolder.callUserCoinCount.setText("Diamond : " + callDetailsModel.getFrom_user_diamond_count());
                // The lambda captures the bind-time position i together with the details object
                // and passes both to onAcceptCall.
                callViewHolder.callUserAttenBtn.setOnClickListener(v -> {
                    listener.onAcceptCall(callDetailsModel, i);
                });
                // A missed call swaps the accept icon and replaces the diamond line with red
                // "Missed Call" text. The accept click set just above stays attached.
                if (model.isMissedCall()) {
                    callViewHolder.callUserAttenBtn.setImageResource(R.drawable.missed_call);
                    callViewHolder.callUserCoinCount.setText("Missed Call");
                    callViewHolder.callUserCoinCount.setTextColor(Color.RED);
                }
            }
        }
        // Runs after the content is filled and uses the messageViewHolder field set earlier in
        // this call. A name tap is wired only for non-Admin rows and only when chatListener
        // exists, and it is ignored for the types "3" and "request". A tap on the report icon
        // always reports the row with isReport set to true.
        if (holder.getItemViewType() == MESSAGE_VIEW_LAYOUT) {
            if (!model.getName().equals("Admin")) {
                if (chatListener != null) {
                    messageViewHolder.chatName.setOnClickListener(v -> {
                        if (!model.getType().equals("3") && !model.getType().equals("request"))
                            chatListener.onChatUserItemClick(model, false);
                    });
                }
            }
            messageViewHolder.chatreport.setOnClickListener(v -> {
                chatListener.onChatUserItemClick(model, true);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Every entry in the shared list is shown, with no cap.
        return list.size();
    }



    /**
     * Builds a font tag for Html.fromHtml. For example, ("Admin", "#f4c11f") gives "<font
     * color='#f4c11f'>Admin</font>".
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    /**
     * Scales the drawable to a height of 12sp while keeping its aspect ratio, then lays a centred
     * image span over the first occurrence of replaceStr in str. For example, a 60x20 drawable
     * with sp2px giving 36 is bounded to 108x36, since 36 / 20 * 60 = 108. str must match the text
     * of spannableString, or the span lands in the wrong place.
     */
    private final void replaceRes(SpannableString spannableString, String str, String replaceStr, int replace) {

        int start = str.indexOf(replaceStr);

        Drawable drawable = activity.getResources().getDrawable(replace);
        int drawableW = drawable.getIntrinsicWidth();
        int drawableH = drawable.getIntrinsicHeight();
        int W = AutoSizeUtils.sp2px(activity, 12.f);

        double s = W * 1.0;
        double h = drawableH * 1.0;
        double w = drawableW * 1.0;
        drawable.setBounds(0, 0, (int) (s / h * w), W);

        CenterImageSpan ca = new CenterImageSpan(drawable, 1);
        setSpan(replaceStr, start, spannableString, ca, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * The span runs from i to start plus the marker's length. replaceRes passes the same offset
     * for both, so the span covers exactly the marker.
     */
    public static void setSpan(String replaceStr, int start, SpannableString spannableString, Object obj, int i, int flag) {
        spannableString.setSpan(obj, i, (replaceStr.length() + start), flag);
    }

    /**
     * Views of an incoming-call row, looked up once when the row is inflated.
     */
    public class CallViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView callUserImg;
        private final AppCompatTextView callUserName;
        private final AppCompatTextView callUserCoinCount;
        private final AppCompatImageView callUserAttenBtn;
        ConstraintLayout missedcallConstraint;

        public CallViewHolder(@NonNull View itemView) {
            super(itemView);
            callUserImg = itemView.findViewById(R.id.callUserImg);
            callUserName = itemView.findViewById(R.id.callUserName);
            callUserCoinCount = itemView.findViewById(R.id.callUserCoinCount);
            callUserAttenBtn = itemView.findViewById(R.id.callUserAttenBtn);
            missedcallConstraint = itemView.findViewById(R.id.missedCallConstraint);
        }
    }

    /**
     * Views of a chat-message row. Its fields are package-visible because onBindViewHolder reaches
     * them through the shared messageViewHolder field.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView chatName;
        ConstraintLayout chatConstraint;
        LinearLayoutCompat levelLinear;
        AppCompatTextView chatLevel;
        AppCompatImageView chatStar;
        AppCompatImageView chatreport;

        public MessageViewHolder(@NonNull View itemView) {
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
     * Views of the last-call summary row. The summary text and bean, gift and card counts go into
     * the chat* IDs.
     */
    public class LastCallViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView lastCallUserName;
        private final CircleImageView lastCallUserImg;
        private final AppCompatTextView lastCallChatDuration;
        private final AppCompatTextView lastCallChatBeans;
        private final AppCompatTextView lastCallChatGift;
        private final AppCompatTextView lastCallCard;

        public LastCallViewHolder(@NonNull View itemView) {
            super(itemView);
            lastCallUserName = itemView.findViewById(R.id.lastCallUserName);
            lastCallUserImg = itemView.findViewById(R.id.lastCallUserImg);
            lastCallChatDuration = itemView.findViewById(R.id.chatDuration);
            lastCallChatBeans = itemView.findViewById(R.id.chatBeans);
            lastCallChatGift = itemView.findViewById(R.id.chatGift);
            lastCallCard = itemView.findViewById(R.id.chatCard);
        }
    }

    /**
     * isReport is true when the tap comes from the report icon, and false when it comes from the
     * user's name.
     */
    public interface RealtimeHostChatListener {
        void onChatUserItemClick(RealtimeChatModel model, boolean isReport);
    }
}
