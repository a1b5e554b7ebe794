/*
 * Holds a fixed number of banner slots stacked vertically, plus a queue of gifts and lucky wins
 * waiting for a free slot. Each addGift first tries to merge into a showing banner and otherwise
 * enqueues; showNext then hands queued items to free slots, top slot first. A slot stays busy from
 * show until its hide animation ends, and that end action calls showNext again, so the queue
 * drains with no timer of its own. Detaching from the window clears the queue and resets every
 * slot.
 */
package com.evtaza.connectworld.gift.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtaza.connectworld.animUtils.Ease;
import com.evtaza.connectworld.animUtils.EasingInterpolator;
import com.evtaza.connectworld.databinding.GiftChannelLayoutBinding;
import com.evtaza.connectworld.gift.model.Gift;
import com.evtaza.connectworld.gift.model.LuckyWinEntity;
import com.evtaza.connectworld.utils.AutoSizeUtils;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the gifts sent in a live or call as banners: the sender's picture and name, the gift and
 * its count. Two banners show at a time, one above the other; further gifts wait their turn. The
 * same sender sending the same gift again while its banner shows adds to the count, which pops,
 * and the banner stays up longer. A lucky win shows a banner with the diamonds won.
 */
public class GiftControlLayout extends LinearLayout {

    /**
     * Number of banner slots built in init; raising it adds more stacked banners with no other
     * change.
     */
    private static final int CHANNEL_COUNT = 2;
    /**
     * Time a banner stays up after it shows or after its last repeat, in milliseconds.
     */
    private static final long SHOW_TIME = 3000;
    /**
     * Used for the slide in, the gift fly-in and the fade out; the gift fly-in also waits half of
     * it.
     */
    private static final long SLIDE_TIME = 400;

    private final List<Channel> channels = new ArrayList<>();
    /**
     * Holds both Gift and LuckyWinEntity items; Channel.show treats anything that is not a Gift as
     * a LuckyWinEntity.
     */
    private final ArrayDeque<Object> queue = new ArrayDeque<>();
    private CommonMethods commonMethods;

    public GiftControlLayout(Context context) {
        super(context);
        init();
    }

    public GiftControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        commonMethods = new CommonMethods();
        for (int i = 0; i < CHANNEL_COUNT; i++) {
            Channel channel = new Channel();
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only slots after the first get a 6dp gap above them.
            params.topMargin = i == 0 ? 0 : AutoSizeUtils.dp2px(getContext(), 6);
            addView(channel.view, params);
            channels.add(channel);
        }
    }

    /**
     * A repeat of a showing gift never enters the queue; it only bumps that banner's count.
     */
    public void addGift(Gift gift) {
        if (!joinShowing(gift)) {
            queue.add(gift);
            showNext();
        }
    }

    /**
     * Lucky wins never merge with a banner, so each one always takes a slot of its own.
     */
    public void addGift(LuckyWinEntity luckyWin) {
        queue.add(luckyWin);
        showNext();
    }

    private void showNext() {
        for (Channel channel : channels) {
            // A queued gift that merges into a banner leaves this slot free, so the loop goes on
            // to the next item; a shown item sets busy and ends the loop. Each slot is filled in
            // turn, top slot first.
            while (!channel.busy && !queue.isEmpty()) {
                Object next = queue.poll();
                // A gift that was waiting joins its banner if that is showing by now.
                if (!(next instanceof Gift) || !joinShowing((Gift) next)) {
                    channel.show(next);
                }
            }
        }
    }

    // Adds the gift to the banner showing the same sender and gift, if there is one.
    private boolean joinShowing(Gift gift) {
        // Sender id and gift id joined by an underscore, for example sender 42 and gift "7" give
        // "42_7"; the same pair always gives the same key.
        String key = gift.getFromUserId() + "_" + gift.getGiftId();
        for (Channel channel : channels) {
            // Free slots and lucky-win slots hold a null comboKey, and equals(null) is false, so
            // they never match.
            if (key.equals(channel.comboKey)) {
                channel.addCount(gift.getCount());
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the queue first so that nothing shown now reappears on a later attach.
        queue.clear();
        for (Channel channel : channels) {
            channel.reset();
        }
        super.onDetachedFromWindow();
    }

    private void loadIcon(ImageView view, String url) {
        // The file extension alone picks the SVG loader; a null url goes to the ordinary loader.
        if (url != null && url.endsWith(".svg")) {
            commonMethods.imageLoaderSvg(getContext(), view, url);
        } else {
            commonMethods.imageLoaderView(getContext(), view, url);
        }
    }

    /**
     * One banner slot, built from gift_channel_layout.
     */
    private class Channel {
        final FrameLayout view;
        final GiftChannelLayoutBinding binding;
        /**
         * One Runnable instance per slot, so removeCallbacks in scheduleHide and reset can find
         * the one posted earlier.
         */
        final Runnable hideRunnable = this::hide;
        /**
         * True from show until the hide animation has ended; showNext only fills slots where this
         * is false.
         */
        boolean busy;
        // Sender and gift of the gift shown, or null while free or showing a lucky win.
        String comboKey;
        /**
         * Running total shown on the banner; addCount adds to it.
         */
        int count;

        Channel() {
            view = new FrameLayout(getContext());
            // Passing view as the parent attaches the inflated layout inside this slot's
            // FrameLayout.
            binding = GiftChannelLayoutBinding.inflate(LayoutInflater.from(getContext()), view);
            // INVISIBLE keeps the slot's space, so the lower banner does not move up when the
            // upper one empties.
            view.setVisibility(INVISIBLE);
        }

        void show(Object item) {
            busy = true;
            if (item instanceof Gift) {
                bindGift((Gift) item);
            } else {
                bindLuckyWin((LuckyWinEntity) item);
            }
            // Stops any leftover animation and undoes the fade and upward shift that hide left
            // behind, since slots are reused.
            view.animate().cancel();
            view.setAlpha(1f);
            view.setTranslationY(0f);
            // Starts one screen width off to the left, then eases back to its place.
            view.setTranslationX(-getResources().getDisplayMetrics().widthPixels);
            view.setVisibility(VISIBLE);
            view.animate().translationX(0f).setDuration(SLIDE_TIME)
                    .setInterpolator(new EasingInterpolator(Ease.BACK_OUT)).start();
            // The gift flies in after the banner.
            binding.ivGift.setAlpha(0f);
            // Before the first layout getWidth is 0, so the gift then starts only 60dp to the
            // left.
            binding.ivGift.setTranslationX(-binding.ivGift.getWidth() - AutoSizeUtils.dp2px(getContext(), 60));
            binding.ivGift.animate().alpha(1f).translationX(0f).setStartDelay(SLIDE_TIME / 2).setDuration(SLIDE_TIME)
                    .setInterpolator(new EasingInterpolator(Ease.CUBIC_OUT)).start();
            // Runs the count pop even for a lucky win, where popCount picks the win view instead.
            popCount();
            scheduleHide();
        }

        void bindGift(Gift gift) {
            // Setting the key is what lets later repeats of this sender and gift merge into this
            // slot.
            comboKey = gift.getFromUserId() + "_" + gift.getGiftId();
            count = gift.getCount();
            commonMethods.imageLoaderCircleImage(getContext(), binding.head, gift.getFromHead());
            loadIcon(binding.ivGift, gift.getIcon());
            binding.tvGiftTargetTo.setText(gift.getFromName());
            binding.toYou.setText("sent " + gift.getName() + " to " + gift.getToName());
            binding.giftCountX.setText("x");
            // Shows the count from the gift itself, so a first send of 3 shows "x 3".
            binding.giftCount.setText(String.valueOf(count));
            binding.llGiftCount.setVisibility(VISIBLE);
            binding.luckyNumWinView.setVisibility(GONE);
            binding.topwin.setVisibility(GONE);
        }

        void bindLuckyWin(LuckyWinEntity luckyWin) {
            // Clears any key left from an earlier gift so that no gift can merge into a lucky-win
            // banner.
            comboKey = null;
            commonMethods.imageLoaderCircleImage(getContext(), binding.head, luckyWin.getFromUserPic());
            loadIcon(binding.ivGift, luckyWin.getGiftUrl());
            binding.tvGiftTargetTo.setText("Lucky win");
            binding.toYou.setText(luckyWin.getGiftName());
            binding.tvWin.setText(luckyWin.getWinEnergy());
            binding.tvLuckyWinBottom.setText("diamonds");
            binding.llGiftCount.setVisibility(GONE);
            binding.luckyNumWinView.setVisibility(VISIBLE);
            binding.topwin.setVisibility(VISIBLE);
        }

        void addCount(int more) {
            // For example count 3 with more 2 becomes 5; there is no upper limit.
            count += more;
            binding.giftCount.setText(String.valueOf(count));
            popCount();
            scheduleHide();
        }

        void popCount() {
            // The count row is visible only for a gift, so a lucky win pops its win view instead.
            View countView = binding.llGiftCount.getVisibility() == VISIBLE ? binding.llGiftCount : binding.luckyNumWinView;
            countView.animate().cancel();
            // Jumps to 1.8 times size and bounces back to normal over 500ms.
            countView.setScaleX(1.8f);
            countView.setScaleY(1.8f);
            countView.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(500)
                    .setInterpolator(new EasingInterpolator(Ease.BOUNCE_OUT)).start();
        }

        void scheduleHide() {
            // Drops the pending hide before posting a new one, so each repeat restarts the full
            // wait: a gift at 0s with a repeat at 2s hides at 5s.
            view.removeCallbacks(hideRunnable);
            view.postDelayed(hideRunnable, SHOW_TIME);
        }

        void hide() {
            // No more repeats join once the banner starts leaving.
            comboKey = null;
            // Fades out while moving up by half its height.
            view.animate().alpha(0f).translationY(-view.getHeight() / 2f).setDuration(SLIDE_TIME)
                    .setInterpolator(new EasingInterpolator(Ease.QUAD_IN))
                    .withEndAction(() -> {
                        view.setVisibility(INVISIBLE);
                        // The slot becomes free only here, after the fade ends, and showNext then
                        // fills it from the queue right away.
                        busy = false;
                        showNext();
                    }).start();
        }

        /**
         * Frees the slot at once, without animation, and drops its pending hide so that it does
         * not call showNext later.
         */
        void reset() {
            view.removeCallbacks(hideRunnable);
            view.animate().cancel();
            binding.ivGift.animate().cancel();
            view.setVisibility(INVISIBLE);
            comboKey = null;
            busy = false;
        }
    }
}
