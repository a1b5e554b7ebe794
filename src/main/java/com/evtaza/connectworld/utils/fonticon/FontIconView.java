package com.evtaza.connectworld.utils.fonticon;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shows its text in the app's icon font (assets/iconfont.ttf), so a glyph code in
 * the text draws an icon that follows the text colour and size. Without that asset the default
 * typeface is kept.
 */
public class FontIconView extends AppCompatTextView {

    private static final String FONT_ASSET = "iconfont.ttf";

    // Loaded once; null when the asset is missing.
    private static Typeface iconFont;
    private static boolean loaded;

    public FontIconView(Context context) {
        super(context);
        init(context);
    }

    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (!loaded) {
            loaded = true;
            try {
                iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_ASSET);
            } catch (RuntimeException e) {
                iconFont = null;
            }
        }
        if (iconFont != null) {
            setTypeface(iconFont);
        }
    }
}
