/*
 * First registration screen: takes a nickname and opens MaleRegisterSkipActivity as a quick, male
 * registration with empty email and Gmail extras. It also turns part of the consent checkbox label
 * into a link to the privacy policy and hides the keyboard when the background is touched.
 */
package com.evtaza.connectworld.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.animUtils.RippleBackground;
import com.evtaza.connectworld.base.BaseCallActivity;
import com.evtaza.connectworld.utils.Utils;

public class NameActivity extends BaseCallActivity implements View.OnClickListener, View.OnTouchListener {

    private ConstraintLayout mainConstraint;
    private AppCompatEditText nameEdTxt;
    private AppCompatCheckBox privacyCheckBox;
    private RippleBackground privacyRipple;
    private AppCompatButton nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);

        init();
        setListener();
        // Called after init because it sets text on privacyCheckBox.
        onClickTerms();
    }

    private void init() {
        mainConstraint = findViewById(R.id.mainConstraint);
        nameEdTxt = findViewById(R.id.nameEdTxt);
        privacyCheckBox = findViewById(R.id.privacyCheckBox);
        privacyRipple = findViewById(R.id.privacyRipple);
        nextBtn = findViewById(R.id.nextBtn);
    }

    private void setListener() {
        nextBtn.setOnClickListener(this);
        mainConstraint.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextBtn) {
            String name = nameEdTxt.getText().toString().trim();
            // The name is already trimmed, so input of only spaces counts as empty and shows an
            // error on the field instead of navigating.
            if (name.trim().length() != 0) {
                Intent intent = new Intent(NameActivity.this, MaleRegisterSkipActivity.class);
                intent.putExtra("name", name);
                // Type "quick" makes the next screen show the upload layout rather than a Gmail
                // photo; no mobile extra is added.
                intent.putExtra("type", "quick");
                intent.putExtra("email", "");
                intent.putExtra("gmailid", "");
                intent.putExtra("gmailimage", "");
                intent.putExtra("gender", "male");
                startActivity(intent);
            } else {
                nameEdTxt.setError("Please enter your nickname");
            }
        }
    }

    void onClickTerms() {
        SpannableString termsSpannableString = new SpannableString(getString(R.string.terms_txt));
        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the policy URL with ACTION_VIEW, leaving the choice of app to the system.
                String url = Constants.TASTIE_PRIVACY_POLICY;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Black, bold and underlined text marks the linked range inside the checkbox
                // label.
                ds.setColor(Color.BLACK);
                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                ds.setUnderlineText(true);
            }
        };
        // Offsets 56 to 76 (end exclusive) are fixed character positions in R.string.terms_txt; if
        // that text changes or is translated they must be updated, and a string shorter than 76
        // characters makes setSpan throw.
        termsSpannableString.setSpan(termsClickableSpan, 56, 76,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyCheckBox.setText(termsSpannableString);
        // LinkMovementMethod is required for the span to receive taps; without it the text is only
        // styled.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Utils.hideKeyboard(NameActivity.this, nameEdTxt);
        // Returning false leaves the touch unconsumed, so other handling of it still runs.
        return false;
    }
}
