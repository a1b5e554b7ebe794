/*
 * Shows language names as single-choice rows, each with a radio button and an optional icon. The
 * chosen row is held in lastSelectPos, which starts at 0, so the first row appears checked before
 * any tap. Tapping either the radio button or the row stores the new position and copies that
 * row's text into the static ChooseLanguageActivity.language. It then rebinds every row so only
 * one stays checked, and asks the activity to rebuild its options menu. Icons are looked up in
 * langIconList by the displayed name: paths ending in ".svg" go to the SVG loader, and any other
 * path goes to the general image loader.
 */
package com.evtaza.connectworld.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.activity.ChooseLanguageActivity;
import com.evtaza.connectworld.utils.CommonMethods;

import java.util.HashMap;
import java.util.List;

public class ChooseLanguageAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Index of the checked row. This adapter writes ChooseLanguageActivity.language only from a
     * tap, not from this initial value.
     */
    int lastSelectPos = 0;
    List<String> langList;
    HashMap<String, String> langIconList;
    CommonMethods commonMethods;

    public ChooseLanguageAdapter(Activity activity, List<String> langList, HashMap<String, String> langIconList) {
        this.activity = activity;
        this.langList = langList;
        this.langIconList = langIconList;
        commonMethods = new CommonMethods();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_language_lyt, parent, false);
        return new ChooseLanguageAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        if (langList != null) {
            viewHolder.langTxt.setText(langList.get(position));

            // An empty map skips icon loading for every row; otherwise the key is the same string
            // shown in langTxt.
            if (!langIconList.isEmpty()) {
                String iconLang = langIconList.get(langList.get(position));
                if (iconLang.endsWith(".svg")) {
                    commonMethods.imageLoaderSvg(activity, viewHolder.langImg, iconLang);
                } else {
                    commonMethods.imageLoaderView(activity, viewHolder.langImg, iconLang);
                }
            }

            // Recomputed on every bind so a recycled holder does not carry over the checked state
            // of the row it showed before.
            viewHolder.radioButton.setChecked(lastSelectPos == position);
            // The holder is stored as the tag so the listener reads the holder's adapter position
            // at click time, not the position captured when it was bound.
            viewHolder.radioButton.setTag(viewHolder);
            viewHolder.radioButton.setOnClickListener(view -> {
                lastSelectPos = ((MyViewHolder) view.getTag()).getAdapterPosition();
                ChooseLanguageActivity.language = viewHolder.langTxt.getText().toString();
                // A full rebind is needed because the previously checked row must also be redrawn
                // as unchecked.
                notifyDataSetChanged();
                activity.invalidateOptionsMenu();
            });
            // The whole row repeats the radio button's handler, so a tap anywhere on it selects
            // the language.
            viewHolder.mainLyt.setTag(viewHolder);
            viewHolder.mainLyt.setOnClickListener(view -> {
                lastSelectPos = ((MyViewHolder) view.getTag()).getAdapterPosition();
                ChooseLanguageActivity.language = viewHolder.langTxt.getText().toString();
                notifyDataSetChanged();
                activity.invalidateOptionsMenu();
            });

            // Relies on setChecked above, so background, text colour and radio tint always agree
            // with lastSelectPos. The one-entry tint list makes the button white on the selected
            // background and black on the unselected one.
            if (viewHolder.radioButton.isChecked()) {
                viewHolder.mainLyt.setBackgroundResource(R.drawable.radio_btn_select);
                viewHolder.langTxt.setTextColor(Color.WHITE);
                ColorStateList colorStateList = new ColorStateList(new int[][]{{activity.getResources().getColor(R.color.black)}},
                        new int[]{activity.getResources().getColor(R.color.white)});
                viewHolder.radioButton.setButtonTintList(colorStateList);
            }else {
                viewHolder.mainLyt.setBackgroundResource(R.drawable.radio_btn_unselect);
                viewHolder.langTxt.setTextColor(Color.BLACK);
                ColorStateList colorStateList = new ColorStateList(new int[][]{{activity.getResources().getColor(R.color.white)}},
                        new int[]{activity.getResources().getColor(R.color.black)});
                viewHolder.radioButton.setButtonTintList(colorStateList);
            }
        }
    }

    @Override
    public int getItemCount() {
        return langList.size();
    }

    /**
     * Looks up the row's views once so binding does not search the layout again; mainLyt is the
     * tappable row container.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView langTxt;
        private final RadioButton radioButton;
        AppCompatImageView langImg;
        LinearLayoutCompat mainLyt;

        public MyViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioBtn);
            langTxt = view.findViewById(R.id.langTxt);
            langImg = view.findViewById(R.id.langImg);
            mainLyt = view.findViewById(R.id.recyclelyt);
        }
    }
}
