/*
 * Backs a ViewPager2 with fragments registered through addFragment, and builds a tab view that
 * shows the title registered at the same index. Fragments and titles sit in two lists filled
 * together, so position n in either refers to the same page.
 */
package com.evtaza.connectworld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evtaza.connectworld.R;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStateAdapter {

    private final Context context;
    int mTotalTabs;
    private final ArrayList<Fragment> arrayList = new ArrayList<>();
    private final ArrayList<String> myFragmentTitles = new ArrayList<>();

    public PagerAdapter(FragmentActivity fragmentActivity, Context context, int tabCount) {
        super(fragmentActivity);
        this.context = context;
        // mTotalTabs is stored, but the page count comes from the fragment list.
        this.mTotalTabs = tabCount;
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists are appended together so that their indexes stay aligned for createFragment
        // and getTabView.
        arrayList.add(fragment);
        myFragmentTitles.add(title);
    }


    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_selected_item_layout, null);
        AppCompatTextView tv = v.findViewById(R.id.tab_textView);
        tv.setText(myFragmentTitles.get(position));
        return v;
    }


    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for that index instead of building a new fragment.
        return arrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
