// Stand-in for CountryCodePicker (com.rilixtech.widget.countrycodepicker, not served here): shows
// the selected country's flag and dialling code, lets the user choose another country from a small
// built-in table, and tells its listener whether the registered phone field holds a number of a
// valid length for that country as it is typed.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Judges validity only by counting the phone field's digits against the table's bounds, while the
 * library checks numbers with libphonenumber. India, for example, accepts exactly 10 digits, so
 * "98765 43210" passes however its digits run. Only the 19 countries in the table can be chosen.
 */
public class CountryCodePicker extends RelativeLayout {

    public interface PhoneNumberInputValidityListener {
        void onFinish(CountryCodePicker ccp, boolean isValidNumber);
    }

    // ISO code, name, dialling code, shortest and longest national number (digits).
    private static final String[] COUNTRIES = {
            "IN,India,91,10,10", "US,United States,1,10,10", "CA,Canada,1,10,10", "GB,United Kingdom,44,10,10",
            "AU,Australia,61,9,9", "AE,United Arab Emirates,971,8,9", "SA,Saudi Arabia,966,9,9",
            "PK,Pakistan,92,10,10", "BD,Bangladesh,880,10,10", "NP,Nepal,977,8,10", "LK,Sri Lanka,94,9,9",
            "ID,Indonesia,62,9,12", "PH,Philippines,63,10,10", "MY,Malaysia,60,9,10", "SG,Singapore,65,8,8",
            "DE,Germany,49,10,11", "FR,France,33,9,9", "BR,Brazil,55,10,11", "NG,Nigeria,234,10,10",
    };

    private final TextView label = new TextView(getContext());
    private String[] country = COUNTRIES[0].split(",");
    private TextView phoneView;
    private PhoneNumberInputValidityListener validityListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        label.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        addView(label, lp);
        setOnClickListener(v -> choose());
        show();
    }

    public void setDefaultCountryUsingNameCode(String nameCode) {
        for (String c : COUNTRIES)
            if (c.startsWith(nameCode.toUpperCase(Locale.ROOT) + ",")) country = c.split(",");
        show();
    }

    public String getSelectedCountryCode() {
        return country[2];
    }

    public void registerPhoneNumberTextView(TextView phoneView) {
        this.phoneView = phoneView;
        phoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validate();
            }
        });
    }

    public void setPhoneNumberInputValidityListener(PhoneNumberInputValidityListener listener) {
        validityListener = listener;
    }

    private void choose() {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < names.length; i++) {
            String[] c = COUNTRIES[i].split(",");
            names[i] = flag(c[0]) + "  " + c[1] + " (+" + c[2] + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(names, (d, which) -> {
            country = COUNTRIES[which].split(",");
            show();
        }).show();
    }

    private void show() {
        label.setText(flag(country[0]) + " +" + country[2]);
        validate();
    }

    private void validate() {
        if (phoneView == null || validityListener == null) return;
        String digits = phoneView.getText().toString().replaceAll("\\D", "");
        int len = digits.length();
        validityListener.onFinish(this, len >= Integer.parseInt(country[3]) && len <= Integer.parseInt(country[4]));
    }

    /** The flag emoji: the ISO code's letters as regional indicator symbols. */
    private static String flag(String iso) {
        return new String(Character.toChars(0x1F1E6 + iso.charAt(0) - 'A')) + new String(Character.toChars(0x1F1E6 + iso.charAt(1) - 'A'));
    }
}
