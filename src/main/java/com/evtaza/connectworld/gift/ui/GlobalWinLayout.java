package com.evtaza.connectworld.gift.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evtaza.connectworld.animUtils.Ease;
import com.evtaza.connectworld.animUtils.EasingInterpolator;
import com.evtaza.connectworld.databinding.LayoutGlobalWinBinding;
import com.evtaza.connectworld.gift.model.GlobalWinGiftEntity;
import com.evtaza.connectworld.utils.CommonMethods;

/**
 * Banner announcing a lucky win anywhere in the app: who sent which gift and how many diamonds
 * it won. It slides in from the right, stays a few seconds and slides out to the left;
 * GlobalWinNotifyManager feeds it one win at a time. The go arrow shows when tapping may take the
 * viewer to the live where the win happened.
 */
public class GlobalWinLayout extends FrameLayout {

    private static final long SLIDE_TIME = 600;
    private static final long STAY_TIME = 4000;

    private LayoutGlobalWinBinding binding;
    private CommonMethods commonMethods;
    private GlobalWinGiftEntity data;
    private Runnable onHidden;
    private final Runnable slideOut = () -> animate().translationX(-getResources().getDisplayMetrics().widthPixels)
            .setDuration(SLIDE_TIME).setInterpolator(new EasingInterpolator(Ease.QUAD_IN))
            .withEndAction(this::hidden).start();

    public GlobalWinLayout(Context context) {
        super(context);
        init();
    }

    public GlobalWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GlobalWinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = LayoutGlobalWinBinding.inflate(LayoutInflater.from(getContext()), this);
        commonMethods = new CommonMethods();
        setVisibility(GONE);
    }

    /**
     * The win being shown, or null between wins.
     */
    public Object getData() {
        return data;
    }

    /**
     * Shows the win; onHidden runs once it has slid out (or the view left the window).
     */
    void show(GlobalWinGiftEntity entity, Runnable onHidden) {
        animate().cancel();
        data = entity;
        this.onHidden = onHidden;
        commonMethods.imageLoaderCircleImage(getContext(), binding.icon, entity.getFromUserPic());
        String giftUrl = entity.getGiftUrl();
        if (giftUrl != null && giftUrl.endsWith(".svg")) {
            commonMethods.imageLoaderSvg(getContext(), binding.giftIcon, giftUrl);
        } else {
            commonMethods.imageLoaderView(getContext(), binding.giftIcon, giftUrl);
        }
        binding.tv1.setText(entity.getFromNickName());
        binding.tv2.setText("sent");
        binding.contentLucky.setText("and won " + entity.getWinEnergy() + " diamonds!");
        binding.ivGo.setVisibility(entity.isGo ? VISIBLE : GONE);

        removeCallbacks(slideOut);
        setTranslationX(getResources().getDisplayMetrics().widthPixels);
        setVisibility(VISIBLE);
        animate().translationX(0f).setDuration(SLIDE_TIME).setInterpolator(new EasingInterpolator(Ease.CUBIC_OUT)).start();
        // Timed by the clock rather than the animation, so the stay is kept when animations are off.
        postDelayed(slideOut, SLIDE_TIME + STAY_TIME);
    }

    private void hidden() {
        setVisibility(GONE);
        data = null;
        Runnable callback = onHidden;
        onHidden = null;
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(slideOut);
        animate().cancel();
        hidden();
        super.onDetachedFromWindow();
    }
}
