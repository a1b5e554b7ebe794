/*
 * A chat-style message entry bar, built entirely in code rather than inflated from XML. Each
 * constructor calls init(), which builds one horizontal LinearLayout holding a single-line text
 * field and a send button. It then adds that row as the only child of this RelativeLayout. Callers
 * can find the two children with findViewById using the public id constants.
 */
package com.evtaza.connectworld.live;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.evtaza.connectworld.R;

public class LiveMessageEditLayout extends RelativeLayout {

    /**
     * Fixed ids assigned in init() so code holding this layout can call findViewById(EDIT_TEXT_ID)
     * or findViewById(BUTTON_ID) to read the text or attach a click listener.
     */
    public static final int EDIT_TEXT_ID = 0x10;
    public static final int BUTTON_ID = 0x20;

    private static final int BACKGROUND = R.drawable.chat_edit_bg;

    private static final int TEXT_SIZE = 16;
    private static final int TEXT_COLOR = Color.rgb(0xff, 0xff, 0xff);

    public LiveMessageEditLayout(Context context) {
        super(context);
        init();
    }

    public LiveMessageEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveMessageEditLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs once per instance from whichever constructor is used, so the row exists before the view
     * is attached or measured.
     */
    private void init() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundResource(BACKGROUND);
        // setPadding takes raw pixels, so the 24 px inset looks smaller on denser screens.
        container.setPadding(24, 24, 24, 24);
        // The children's weights add up to this sum: 4.4 for the text field and 0.6 for the
        // button. With both widths set to 0, the text field gets 4.4/5 = 88% of the inner width
        // and the button 12%.
        container.setWeightSum(5);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);

        AppCompatEditText editText = new AppCompatEditText(getContext());
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                4.4f
        );
        editText.setLayoutParams(editTextLayoutParams);
        editText.setId(EDIT_TEXT_ID);
        editText.setPadding(24, 12, 12, 12);
        editText.setHint(R.string.live_bottom_edit_hint);
        editText.setHintTextColor(getResources().getColor(R.color.gray));
        editText.setTextColor(getResources().getColor(R.color.white));
        // setTextSize with one argument is read as scaled pixels, so 16 follows the user's font
        // scale.
        editText.setTextSize(TEXT_SIZE);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Keeps input on one line, so the Enter key triggers the IME action below instead of
        // inserting a newline.
        editText.setSingleLine();
        editText.setLongClickable(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        container.addView(editText);

        AppCompatButton iv = new AppCompatButton(getContext());
        // Width 0 lets the 0.6 weight decide the width; the height is a fixed 100 pixels, not
        // density-scaled.
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(0, 100, .6f);
        iv.setLayoutParams(imageViewLayoutParams);
        iv.setId(BUTTON_ID);
        iv.setGravity(Gravity.BOTTOM);
        iv.setBackgroundResource(R.drawable.send);
        container.addView(iv);

        addView(container);
    }
}
