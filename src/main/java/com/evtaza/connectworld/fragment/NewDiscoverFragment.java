/*
 * Builds a three-tab discover screen (Followed, Live, PK) and keeps its TabLayout and ViewPager2
 * in step through two listeners: choosing a tab moves the pager, and paging selects the tab. init
 * adds the tabs before setupViewPager runs, because the adapter is sized from the tab count and
 * each tab's custom view comes from the adapter. Tab styling swaps the text appearance and asset
 * font on each tab's custom text view.
 */
package com.evtaza.connectworld.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.PagerAdapter;
import com.evtaza.connectworld.base.BaseFragment;

public class NewDiscoverFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private PagerAdapter adapter;
    private AppCompatTextView tab_textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_discover, container, false);
        init(view);

        // setupViewPager must run before the styling below, since it installs the custom views
        // those methods look up.
        if (viewPager != null) {
            setupViewPager(viewPager);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resets every tab to the unselected style first, so only the chosen tab keeps the
                // selected style.
                for (int i = 0; i < tabLayout.getTabCount(); i++)
                    makeTabNotSelectedAtPosition(i);
                makeTabSelectedAtPosition(tab.getPosition());
                // This fires onPageSelected, which selects the already selected tab. That reaches
                // only the empty onTabReselected, so the two listeners do not loop.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Paging by swipe selects the matching tab, which then styles it through
                // onTabSelected.
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tabLayout.selectTab(tab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Initial styling marks tab 0, matching the pager's starting page 0.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            makeTabNotSelectedAtPosition(i);
        }
        makeTabSelectedAtPosition(0);
        return view;
    }

    private void makeTabSelectedAtPosition(int position) {
        tab_textView = tabLayout.getTabAt(position).getCustomView()
                .findViewById(R.id.tab_textView);
        tab_textView.setTextAppearance(getActivity(), R.style.CustomTablayout_selected_item);
        // The typeface is loaded from assets on each call, once for every tab touched.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/arial_black.ttf");
        tab_textView.setTypeface(typeface);
    }

    private void makeTabNotSelectedAtPosition(int position) {
        tab_textView = tabLayout.getTabAt(position).getCustomView()
                .findViewById(R.id.tab_textView);
        tab_textView.setTextAppearance(getActivity(), R.style.CustomTablayout_unselected_item);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/arial_light.ttf");
        tab_textView.setTypeface(typeface);
    }

    private void setupViewPager(ViewPager2 pager) {
        // The tab count is 3 here, because init has already added three tabs.
        adapter = new PagerAdapter(getActivity(), getActivity(), tabLayout.getTabCount());
        adapter.addFragment(new FollowedFragment(), "Followed");
        adapter.addFragment(new NewLiveFragment(), "Live");
        // The "PK" page gets a separate FollowedFragment instance.
        adapter.addFragment(new FollowedFragment(), "PK");
        pager.setAdapter(adapter);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab's custom view comes from the adapter, which is the view the styling methods
            // later search for tab_textView.
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    private void init(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);
        tabLayout.addTab(tabLayout.newTab().setText("Followed"));
        tabLayout.addTab(tabLayout.newTab().setText("Live"));
        tabLayout.addTab(tabLayout.newTab().setText("PK"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter when the view is destroyed, so the old pager no longer holds it.
        viewPager.setAdapter(null);
    }
}
