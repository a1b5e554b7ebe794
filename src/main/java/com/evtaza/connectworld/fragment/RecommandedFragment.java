/*
 * Shows a tab strip with one tab per label ("All" first, then each entry of the language list)
 * over a ViewPager2 holding one language page per label, and keeps tab and page in step in both
 * directions. Picking a tab restyles every tab's custom text view as unselected, highlights the
 * chosen one and moves the pager. Settling on a page selects the matching tab, which runs the same
 * restyling. init must add the tabs before setupViewPager reads the tab count and attaches custom
 * views, and the styling helpers can only run after that. The first tab shown is the saved
 * "language" preference, defaulting to "Hindi".
 */
package com.evtaza.connectworld.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evtaza.connectworld.Constants;
import com.evtaza.connectworld.R;
import com.evtaza.connectworld.adapter.PagerAdapter;
import com.evtaza.connectworld.base.BaseFragment;
import com.evtaza.connectworld.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecommandedFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private PagerAdapter adapter;
    /**
     * Tab labels in page order; a tab index, a page index and an index into this list all refer to
     * the same label.
     */
    List<String> tabList;

    private AppCompatTextView tab_textView;


    public RecommandedFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.eventTracking("rmd", prefsHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recommanded, container, false);
        tabList = new ArrayList<>();
        tabList.add(0, "All");
        tabList.addAll(Constants.LANGUAGELIST);
        init(v);
        setListener();
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        // A tab becomes selected either by a tap or through onPageSelected below, so both paths
        // end here and restyle every tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    makeTabNotSelectedAtPosition(i);
                }
                makeTabSelectedAtPosition(tab.getPosition());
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
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            makeTabNotSelectedAtPosition(i);
        }
        // open the tab of the saved language, falling back to "All"
        int selectedTab = new ArrayList<>(tabList).indexOf(prefsHelper.getPref("language", "Hindi"));
        // indexOf gives -1 when the saved language is not among the labels, for example a value
        // missing from the language list, so the "All" tab at index 0 opens instead.
        if (selectedTab == -1)
            selectedTab = 0;
        tabLayout.selectTab(tabLayout.getTabAt(selectedTab));
        viewPager.setCurrentItem(selectedTab);
        // The first tab added is already selected, so selecting index 0 again only reaches
        // onTabReselected, which does nothing; the highlight is therefore applied here directly.
        makeTabSelectedAtPosition(selectedTab);
        return v;
    }

    private void setListener() {

    }

    private void makeTabSelectedAtPosition(int position) {
        // Needs the custom view set in setupViewPager; before that getCustomView() has nothing to
        // search. The field is overwritten on every call and keeps only the last tab styled.
        tab_textView = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_textView);
        tab_textView.setTextAppearance(getActivity(), R.style.CustomLanguageTablayout_selected_item);
    }

    private void makeTabNotSelectedAtPosition(int position) {
        tab_textView = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_textView);
        tab_textView.setTextAppearance(getActivity(), R.style.CustomLanguageTablayout_unselected_item);

    }


    private void setupViewPager(ViewPager2 viewPager) {
        // init has already added one tab per label, so the page count passed here equals
        // tabList.size().
        adapter = new PagerAdapter(getActivity(), getActivity(), tabLayout.getTabCount());
        for (int i = 0; i < tabList.size(); i++) {
            adapter.addFragment(LanguageFragment.newInstance(tabList.get(i)), tabList.get(i));
        }

        viewPager.setAdapter(adapter);
        // The pager does not save or restore its own state, so a recreated view always starts from
        // the selection made in onCreateView.
        viewPager.setSaveEnabled(false);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
    }

    private void init(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);

        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    }


    @Override
    public void onDestroyView() {
        // The old pager is copied to a local because init assigns a new one to the field if the
        // view is created again before the posted task runs.
        final ViewPager2 destroyedPager = viewPager;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                destroyedPager.setAdapter(null);
            }
        });
        super.onDestroyView();
    }
}
